package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Listener;
import cz.cuni.mff.ufal.volk.Text;

/**
 * Listens to text input starting with a keyword, recognizes the language of the rest and prints the result to std.
 */
public class LanguageRecognizerInputProcessor implements Listener<String> {

    private final LanguageRecognizer<Text> underlying;
    private final String keyword;
    
    public LanguageRecognizerInputProcessor(LanguageRecognizer<Text> underlying, String keyword) {
        this.underlying = underlying;
        this.keyword = keyword;
    }
    
    @Override
    public void process(String event) {
        // Only events that start with the keyword are handled; the rest is recognized with an
        // unknown language and the result, possibly "null", is printed.
        if (event.startsWith(keyword)) {
            System.out.println(underlying.recognize(
                    new Text(null, event.substring(keyword.length()))));
        }
    }    
}
