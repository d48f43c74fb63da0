/*
 * Combines several text-to-speech services into one, trying them in the order of the collection
 * given at construction. Synthesis goes to the first service that supports the text's language,
 * while the language and voice lists of all services are merged, deduplicated and sorted.
 */
package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.UnsupportedLanguageException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Can use multiple text-to-speech instance to support more languages
 */
public class MultiTextToSpeech implements TextToSpeech {
    private final List<TextToSpeech> underlyingTts;
    
    /**
     * The collection is copied, so later changes to it do not affect this instance; null is
     * rejected.
     */
    public MultiTextToSpeech(Collection<TextToSpeech> ttsCollection) {
        ttsCollection.getClass();
        this.underlyingTts = new ArrayList<TextToSpeech>(ttsCollection);
    }
    
    @Override
    public boolean languageSupported(String language) {
        for (TextToSpeech tts : underlyingTts) {
            if (tts.languageSupported(language))
                return true;
        }
        
        return false;
    }

    @Override
    public List<String> supportedLanguages() {
        // TreeSet removes duplicates and sorts, e.g. ["en","cs"] and ["de","en"] become
        // ["cs","de","en"].
        TreeSet<String> languages = new TreeSet<String>();
        
        for (TextToSpeech tts : underlyingTts) {
            languages.addAll(tts.supportedLanguages());
        }
        
        return new ArrayList<String>(languages);
    }
    
    @Override
    public Speech process(Text text, String voice) {
        String language = text.getLanguage();
        
        // Only the first matching service is used and later ones are not tried; with no services
        // this always throws.
        for (TextToSpeech tts : underlyingTts) {
            if (tts.languageSupported(language)) {
                return tts.process(text, voice);
            }
        }
        
        throw new UnsupportedLanguageException(language);
    }
    
    @Override
    public List<String> availableVoices(String language) {
        TreeSet<String> voices = new TreeSet<String>();
        
        boolean supported = false;
        // A service that throws UnsupportedLanguageException is skipped; supported becomes true
        // once any service returns a list, even an empty one.
        for (TextToSpeech tts : underlyingTts) {
            try {
                voices.addAll(tts.availableVoices(language));
                supported = true;
            } catch (UnsupportedLanguageException e) {
                // this instance has no voices for the language
            }
        }
        if (!supported)
            throw new UnsupportedLanguageException(language);
        
        return new ArrayList<String>(voices);
    }
    
}
