package cz.cuni.mff.procasor.core.impl.runtime;

/**
 * unmarshal 可能な実装クラスをマークするインターフェイス。
 *
 */
public interface UnmarshallableObject {

    /**
     * このクラスを unmarshal する Handler を生成します。
     *
     * @param context generic unmarshalling context
     * @return unmarshall するハンドラを返します
     */
    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
