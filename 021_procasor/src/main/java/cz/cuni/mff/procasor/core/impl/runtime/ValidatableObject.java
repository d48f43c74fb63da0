package cz.cuni.mff.procasor.core.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * validation をサポートする実装クラスをマークするためのインターフェイス。
 * 
 */
public interface ValidatableObject extends XMLSerializable {

    /**
     * このオブジェクトを validate する validator を返します。
     * 
     * @return Raw Validator
     */
    DocumentDeclaration createRawValidator();

    /**
     * このオブジェクトの主要な interface クラスを返します。
     * 
     * @return 主要な interface クラス
     */
    public Class getPrimaryInterface();
}
