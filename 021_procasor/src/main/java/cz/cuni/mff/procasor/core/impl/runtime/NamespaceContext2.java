package cz.cuni.mff.procasor.core.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extends NamespaceContext so callers can also declare prefixes, not only look them up.
 */
public interface NamespaceContext2 extends NamespaceContext {
    /**
     * namespace の prefix を宣言します。
     *
     * @param namespaceUri namespace URI
     * @param suggestion 割り当てる prefix の候補
     * @param requirePrefix prefix が必要かどうか
     * @return namespace に割り当てられた prefix
     */
    String declareNamespace(String namespaceUri, String suggestion, boolean requirePrefix);
}
