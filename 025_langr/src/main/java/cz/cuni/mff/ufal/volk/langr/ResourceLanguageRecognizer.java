/*
 * Loads a serialized LanguageRecognizer from the classpath resource /model/ plus name, looked up
 * through the given class, and delegates recognition to it.
 */
package cz.cuni.mff.ufal.volk.langr;

import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.services.LanguageRecognizer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;

public class ResourceLanguageRecognizer implements LanguageRecognizer<Text> {

	private final LanguageRecognizer<Text> underlying;
	
	public ResourceLanguageRecognizer(String name) throws IOException, ClassNotFoundException {
		this(name, ResourceLanguageRecognizer.class);
	} 
	
	@SuppressWarnings("unchecked")
	public ResourceLanguageRecognizer(String name, Class<?> type) throws IOException, ClassNotFoundException {
		// A missing resource makes getResource return null, so opening it fails with
		// NullPointerException; a stored object that is not a LanguageRecognizer fails the cast.
		URL inResource = type.getResource("/model/"+name);
		InputStream inStream = inResource.openStream();
		try {
			ObjectInputStream in = new ObjectInputStream(inStream);
			try {
				underlying = (LanguageRecognizer<Text>)in.readObject();
			} finally {
				in.close();
			}		
		} finally {
			inStream.close();
		}
	}
	
	@Override
	public String recognize(Text item) {
		return underlying.recognize(item);
	}
}
