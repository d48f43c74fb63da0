package cz.cuni.mff.procasor.core.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * グラマーに関する情報を提供するインターフェイス。
 */
public interface GrammarInfo {

    /**
     * 指定された要素用の unmarshaller を作成します。
     *
     * @param uri            要素の namespace
     * @param local          要素のローカル名
     * @param context        unmarshalling context
     * @return unmarshalling を実行するイベントハンドラ
     */
    UnmarshallingEventHandler createUnmarshaller( String uri, String local, UnmarshallingContext context );

    /**
     * 指定された名前のルート要素に対応するクラスを返します。
     * @param namespaceUri 要素の namespace
     * @param localName 要素のローカル名
     * @return 対応するクラス
     */
    Class getRootElement(String namespaceUri, String localName);

    /**
     * @return grammar の probe point です
     */
    String[] getProbePoints();

    /**
     * 指定された名前の要素をこのグラマーが認識するかどうかをテストします。
     *
     * @param uri
     *      テストされる要素の namespace。
     *
     * @param local
     *      テストされる要素の local name。
     *
     * @return
     *      認識する場合は true を返します。
     */
    boolean recognize(String uri, String local);

    /**
     * 指定されたインターフェイスのデフォルト実装クラスを返します。
     *
     * @param intfc
     *      対象の型
     * @return
     *      デフォルト実装の Class
     */
    Class getDefaultImplementation(Class intfc);

     /**
      * Grammar を返します。
      */
    Grammar getGrammar() throws JAXBException;

    /**
     * XMLSerializable にキャストします。
     */
    XMLSerializable castToXMLSerializable(Object objToCast);

    /**
     * ValidatableObject にキャストします。
     */
    ValidatableObject castToValidatableObject(Object objToCast);
}
