package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Expression;
import cz.cuni.mff.ufal.volk.UnsupportedLanguageException;
import cz.cuni.mff.ufal.volk.il.Node;

/**
 * Something that can understand an input and return its output in the IL format.
 * The purpose of this interface is to unify the interface of all functionalities of VoLK.
 */
public interface Understander<T extends Expression> {
    /**
     * Returns the expression as an IL node tree, or throws UnsupportedLanguageException for a
     * language it cannot handle.
     */
    Node understand(T expression) throws UnsupportedLanguageException;
}
