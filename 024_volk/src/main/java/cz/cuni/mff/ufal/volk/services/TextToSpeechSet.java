/*
 * Holds a changeable set of text-to-speech services, each kept at most once and in insertion
 * order. Adding, removing and the language queries all lock the same sync object, so the set
 * cannot change during a query. languageSupported reports whether any service supports a language,
 * and supportedLanguages merges their lists in first-seen order.
 */
package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.Text;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Can use multiple text to speech instances for processing.
 */
public class TextToSpeechSet implements TextToSpeech {
    private static final Logger log = Logger.getLogger(TextToSpeechSet.class);
    
    private final Object sync = new Object();
    /**
     * LinkedHashSet keeps insertion order and ignores an equal service added a second time.
     */
    private final Set<TextToSpeech> underlying;
    
    public TextToSpeechSet() {
        underlying = new LinkedHashSet<TextToSpeech>();
    }
    
    /**
     * Returns false if an equal service is already present; null is rejected.
     */
    public boolean addUnderlyingService(TextToSpeech tts) {
        tts.getClass();
        
        synchronized(sync) {
            return underlying.add(tts);
        }
    }
    
    /**
     * Returns false when the service was not present; null is rejected.
     */
    public boolean removeUnderlyingService(TextToSpeech tts) {
        tts.getClass();
        
        synchronized(sync) {
            return underlying.remove(tts);
        }
    }
    
    @Override
    public boolean languageSupported(String language) {
        // A null language is rejected with NullPointerException before any service is asked.
        language.getClass();
        
        synchronized(sync) {
            for (TextToSpeech tts : underlying) {
                if (tts.languageSupported(language)) {
                    return true;
                }
            }
            
            return false;
        }
    }

    /**
     * Languages keep the order in which services and their lists yield them, without duplicates;
     * e.g. ["en","cs"] then ["cs","de"] gives ["en","cs","de"]. Each call builds a new list.
     */
    @Override
    public List<String> supportedLanguages() {
        List<String> supported = new ArrayList<String>(underlying.size());
        Set<String> alreadyAdded = new HashSet<String>(underlying.size());
        
        synchronized(sync) {
            for (TextToSpeech tts : underlying) {
                for (String language : tts.supportedLanguages()) {
                    if (!alreadyAdded.contains(language)) {
                        supported.add(language);
                        alreadyAdded.add(language);
                    }
                }
            }
            
            return supported;
        }
    }

    @Override
    public Speech process(Text text, String voice) {
        return null; 
    }
    
    @Override
    public List<String> availableVoices(String language) {
        return null;
    }
}
