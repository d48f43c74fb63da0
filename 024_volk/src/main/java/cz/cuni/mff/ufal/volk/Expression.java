package cz.cuni.mff.ufal.volk;

import java.io.Serializable;

/**
 * Represent an expression in an unified way. It is intended to be inherited by classes that represent
 * some kind of natural expression - either text or speech. All implementors must be serializable.
 */
public interface Expression extends Serializable {
    /**
     * The language identifier; Text allows null for an unknown language.
     */
    String getLanguage();
}
