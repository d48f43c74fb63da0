/*
 * Turns a raw input string into an interpreted meaning in three steps. The recognizer picks a
 * language for the text, the understander parses the text tagged with that language into a Node,
 * and that Node is handed to the interpreter listener. All three collaborators are required at
 * construction and fixed afterwards.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.il.Node;
import cz.cuni.mff.ufal.volk.services.LanguageRecognizer;
import cz.cuni.mff.ufal.volk.services.Understander;

import org.apache.log4j.Logger;

public class NabaztagInputProcessor implements Listener<String> {
	private static final Logger log = Logger.getLogger(NabaztagInputProcessor.class);
	private final LanguageRecognizer<Text> recognizer;
	private final Understander<Text> understander;
	private final Listener<Node> interpreter;
	
	public NabaztagInputProcessor(LanguageRecognizer<Text> recognizer, Understander<Text> understander, Listener<Node> interpreter) {
		if (recognizer == null) throw new NullPointerException();
		if (understander == null) throw new NullPointerException();
		if (interpreter == null) throw new NullPointerException();

		this.recognizer = recognizer;
		this.understander = understander;
		this.interpreter = interpreter;
	}

	@Override
	public void process(String event) {
		
		// The first Text carries no language because the language is what the recognizer
		// determines; a second Text is then built with it.
		Text input = new Text(null, event);
		String language = recognizer.recognize(input);
		
		Node node = understander.understand(new Text(language, event));
		
		interpreter.process(node);
	}
}
