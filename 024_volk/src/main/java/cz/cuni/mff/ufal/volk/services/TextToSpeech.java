package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.Text;

import java.util.List;

/**
 * Speaks text in the languages it reports as supported; the voices for a language come from
 * availableVoices and are passed to process.
 */
public interface TextToSpeech extends LanguageItemProcessor {
    /**
     * Converts the specified text to speech
     * @param text
     * @param voice
     * @return the provided text as speech
     */
    Speech process(Text text, String voice);
    
    /**
     * Retrieves a list of all voices available at the specified language of this object.
     * @param language the language in ISO639_1 format form which the list is needed
     * @return unmodifiable list of voice identifiers valid for->
     * {@code process(Text, Voice)}
     * @throws UnsupportedLanguageException if this object does not support the specified language
     */
    List<String> availableVoices(String language);
}
