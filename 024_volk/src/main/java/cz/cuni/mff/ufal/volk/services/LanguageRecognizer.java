package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Expression;

/**
 * Something that can tell in which language a text is.
 */
public interface LanguageRecognizer<T extends Expression> {
    /**
     * Recognizes in which language the specified data is.
     * @param item
     * @return an ISO639_1  2-letter code or null, if the language cannot be recognized
     */
    String recognize(T item);
}
