package cz.cuni.mff.ufal.volk.services;

import java.util.List;

/**
 * An interface implemented by implementors proccessing some data depending on the language
 * they support.
 */
public interface LanguageItemProcessor {
    /**
     * Recognizes if the provided language is supported by this processor
     * @param language the language stored in ISO639_1 format
     * @return true, if the language is supported or false, if the language is not supported
     */
    boolean languageSupported(String language);
    
    /**
     * An enumeration of the languages supported by this processor.
     * @return an unmodifiable list of the languages stored in the ISO639_1 format
     */
    List<String> supportedLanguages();
}
