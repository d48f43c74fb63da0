/*
 * Listens for text lines and speaks the ones that start with a fixed keyword. The text after the
 * keyword is converted to speech as Czech through the "volk.tts" service and played on every
 * registered device.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.services.Services;
import cz.cuni.mff.ufal.volk.services.TextToSpeech;

import org.apache.log4j.Logger;

public class ReaderInputProcessor implements Listener<String> {
    private static final Logger log = Logger.getLogger(ReaderInputProcessor.class);
    private final NabaztagController controller;    
    private final String keyword;
    
    public ReaderInputProcessor(NabaztagController nab, String keyword) {
        if (nab == null) {
            throw new NullPointerException();
        }
        if (keyword == null) {
            throw new NullPointerException();
        }        
        this.controller = nab;
        this.keyword = keyword;
    }

    @Override
    public void process(String event) {
        // Escaping CR and LF keeps each traced event on a single log line.
        log.trace(String.format("process(event=%s)", event.replace("\r", "\\r").replace("\n", "\\n")));
        
        // The prefix test is case-sensitive; an event equal to the keyword yields empty text.
        if (!event.startsWith(keyword)) {
            return;
        }
        
        String text = event.substring(keyword.length());
        
        // The service is looked up on every matching event; a registered object of another type
        // makes the cast throw ClassCastException.
        TextToSpeech tts = (TextToSpeech) Services.registered().get("volk.tts");
        Speech s = tts.process(new Text("cs", text), null);
        
        for (NabaztagProxy nab: controller.getRegisteredBunnies()) {
            nab.playSound(s);
        }            
    }
}
