package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Expression;

import java.util.List;

/**
 * Acts as an extended version of the LanguageRecognizer. Instead of returning just a language it returns
 * a ranked list of possible languages.
 */
public interface LanguageRecognizerExtended<T extends Expression> extends LanguageRecognizer<T> {
    /**
     * One candidate language with its score. compareTo looks at the rating only, with the lower
     * rating first.
     */
    static class Hypothesis implements Comparable<Hypothesis> {
        public final String language;
        public final double rating;
        
        public Hypothesis(String language, double rating) {
            // A null language throws NullPointerException.
            language.getClass();
            
            this.language = language;
            this.rating = rating;
        }

        @Override
        public int compareTo(Hypothesis o) {
            return Double.compare(this.rating, o.rating);
        }
    }
    
    /**
     * Recognizes what language it is possibly in.
     * @param item the item whose language should be recognized
     * @param maxAnswers the maximum number of answers the resulting list may return
     * @return an unmodifiable list of the hypotheses in descending order
     * {@link LanguageRecognizer#recognize(Expression)}
     */
    List<Hypothesis> recognize(T item, int maxAnswers);
    
    /**
     * Builds the single-answer recognize on recognize(item, 1): null for an empty list, otherwise
     * the first hypothesis's language.
     */
    abstract static class AbstractLanguageRecognizerExtended<T extends Expression> implements LanguageRecognizerExtended<T> {
        @Override
        public String recognize(T item) {
            List<Hypothesis> rec = recognize(item, 1);
            
            if (rec.size() == 0)
                return null;
            else
                return rec.get(0).language;
        }
    }
}
