/*
 * Language recognizer that reports one fixed language for every expression, with rating 1.0; the
 * inherited single-answer recognize therefore returns that language.
 */
package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrivialLanguageRecognizer extends LanguageRecognizerExtended.AbstractLanguageRecognizerExtended<Expression> {
    private final List<LanguageRecognizerExtended.Hypothesis> defaultLanguageList;
    
    /**
     * The one-element list is built once and shared by all calls; a null default language is
     * rejected.
     */
    public TrivialLanguageRecognizer(String defaultLanguage) {
        defaultLanguage.getClass();
        
        List<LanguageRecognizerExtended.Hypothesis> dl = new ArrayList<LanguageRecognizerExtended.Hypothesis>(1);
        dl.add(new LanguageRecognizerExtended.Hypothesis(defaultLanguage, 1.0));
        
        this.defaultLanguageList = Collections.unmodifiableList(dl);
    }
    
    /**
     * Only checks that item is non-null; the same list comes back whatever maxAnswers is.
     */
    @Override
    public List<LanguageRecognizerExtended.Hypothesis> recognize(Expression item, int maxAnswers) {
        item.getClass();
        
        return defaultLanguageList;
    }
}
