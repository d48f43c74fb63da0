/*
 * Loads the Prolog theory from the classpath resource /pl/PatternLibrary.pl once, when the class
 * initializes. It then hands the text regenerated from that parsed Theory to tuProlog as this
 * library's theory, so every instance returns the same string.
 */
package cz.cuni.mff.ufal.volk.patterns;

import alice.tuprolog.Library;
import alice.tuprolog.Theory;

import java.io.IOException;
import java.io.InputStream;

/**
 * tuProlog library providing the pattern theory loaded from {@code /pl/PatternLibrary.pl}.
 */
public class PatternLibrary extends Library {

    private static final long serialVersionUID = -1846646149430240139L;

    private static Theory patternTheory;

    private static String patternTheoryString;

    static {
        InputStream in = PatternLibrary.class.getResourceAsStream("/pl/PatternLibrary.pl");
        try {
            try {
                patternTheory = new Theory(in);
                patternTheoryString = patternTheory.toString();
            } finally {
                // close runs in finally so the stream is released even if parsing throws.
                in.close();
            }
        } catch (IOException ex) {
            // Rethrown unchecked because a static initializer cannot throw IOException, so class
            // initialization fails instead.
            throw new RuntimeException("An IOException occurred while trying to initialize PatternLibrary", ex);
        }
    }

    /* (non-Javadoc)
     * @see alice.tuprolog.Library#getName()
     */
    @Override
    public String getName() {
        return "cz.cuni.mff.ufal.volk.patterns.PatternLibrary";
    }

    /* (non-Javadoc)
     * @see alice.tuprolog.Library#getTheory()
     */
    @Override
    public String getTheory() {
        return patternTheoryString;
    }
}
