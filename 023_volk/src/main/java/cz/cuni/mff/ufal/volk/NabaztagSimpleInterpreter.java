/*
 * Turns a parsed sentence node into actions on every registered device. Negated sentences are
 * ignored, and a non-imperative one makes the devices speak a localized message from the resource
 * bundle. Otherwise a choreography is built from the verb: "switch_on" adds LED colour steps for
 * the named positions, "wave" adds ear steps for the named ears, and random MIDI is always
 * appended before the same bytes are sent to each device.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.il.Node;
import cz.cuni.mff.ufal.volk.message.ChoreographyBuilder;
import cz.cuni.mff.ufal.volk.nabaztag.Ear;
import cz.cuni.mff.ufal.volk.nabaztag.Led;
import cz.cuni.mff.ufal.volk.services.Services;
import cz.cuni.mff.ufal.volk.services.TextToSpeech;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class NabaztagSimpleInterpreter implements Listener<Node> {
    private static final Logger log = Logger.getLogger(NabaztagSimpleInterpreter.class);
    
    /**
     * The bundle uses the locale current when this instance is created; later locale changes do
     * not affect it.
     */
    private final ResourceBundle messages = ResourceBundle.getBundle("volk/resources/messages", ApplicationSettings.getCurrent().getLocale());    
    private final NabaztagController controller;
    
    public NabaztagSimpleInterpreter(NabaztagController controller) {
        if (controller == null) {
            throw new NullPointerException();
        }
        this.controller = controller;
    }

    @Override
    public void process(Node node) {
        log.info("trying to interprete: " + node.toString());
        
        // Comparing from the literal side treats a missing "dna" attribute as not negated.
        if ("true".equals(node.getAttributes().get("dna"))) {
            //do not acknowledge negations
            return;
        }
        
        String mood = node.getAttributes().get("mood");
        
        log.trace("mood=" + mood);
        
        // A missing mood is treated as non-imperative.
        if (!"imp".equals(mood)) {
            //only imperative language is supported
            
            String message = messages.getString("nsi.imperative.only");
            
            TextToSpeech tts = Services.get("volk.tts", TextToSpeech.class);
            Speech soundMessage = tts.process(
                    new Text(ApplicationSettings.getCurrent().getLocale().getLanguage(), message), null);
            
            for (NabaztagProxy nab: controller.getRegisteredBunnies()) {
                nab.playSound(soundMessage);
            }                        
            return;
        }        
        
        ChoreographyBuilder cb = new ChoreographyBuilder();
        
        // Yellowish default used when no colour word matches; colour words are applied in order
        // and the last match wins, so "red" then "blue" gives 0, 0, 255.
        int red = 100, green = 100, blue = 0;
		
        if (node.getWord().equals("switch_on")) {
        	List<Node> what = node.getChildren().get("dir_obj");
        	
        	if (what != null) {
        	for (Node led: what) {
        		if (!led.getWord().equals("led")) {
        			continue;
        		}
        		
        		// Colours come from the verb node's "how" children, not from the LED node, so
        		// every LED named in the sentence gets the same colour.
        		List<Node> colors = node.getChildren().get("how");
        		
        		if (colors != null) {
					for (Node color: colors) {
						if (color.getWord().equals("red")) {
							red = 255;
							green = 0;
							blue = 0;
						}
						
						if (color.getWord().equals("green")) {
							red = 0;
							green = 255;
							blue = 0;
						}	
						
						if (color.getWord().equals("blue")) {
							red = 0;
							green = 0;
							blue = 255;
						}

						if (color.getWord().equals("yellow")) {
							red = 255;
							green = 255;
							blue = 0;
						}	
					}
        		}
				
				// Each recognised position adds one LED step at time 0; unknown adjectives add
				// nothing.
				List<Node> adjs = led.getChildren().get("adj");
				
				if (adjs != null) {
					for (Node adj: adjs) {
						if (adj.getWord().equals("left")) {
							cb.appendLed(0, Led.LEFT, red, green, blue);
						}
						
						if (adj.getWord().equals("right")) {
							cb.appendLed(0, Led.RIGHT, red, green, blue);
						}	
						
						if (adj.getWord().equals("top")) {
							cb.appendLed(0, Led.NOSE, red, green, blue);
						}	
						
						if (adj.getWord().equals("bottom")) {
							cb.appendLed(0, Led.CENTER, red, green, blue);
						}										
					}
				}				
        	}
        	}
        }
        
        if (node.getWord().equals("wave")) {
        	List<Node> with = node.getChildren().get("with");
        	
        	if (with != null) {
				for (Node obj: with) {
					if (!obj.getWord().equals("ear")) {
						continue;
					}
					
					List<Node> adjs = obj.getChildren().get("adj");
					
					if (adjs != null) {
						for (Node adj: adjs) {
							if (adj.getWord().equals("left")) {
								cb.appendEarStep(Ear.LEFT, 17);
							}
							
							if (adj.getWord().equals("right")) {
								cb.appendEarStep(Ear.RIGHT, 17);
							}	
						}
					}					
				}    		
        	}
        }
				
        // Appended even when no LED or ear step was added, so every imperative sentence produces a
        // choreography.
        cb.appendRandomMidi(10);
                
        for (NabaztagProxy nab: controller.getRegisteredBunnies()) {
            // cb.getBytes() is called once per device.
            nab.playChoreography(cb.getBytes());
        }        
	}
}
