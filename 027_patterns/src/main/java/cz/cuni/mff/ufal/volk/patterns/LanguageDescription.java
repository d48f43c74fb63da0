package cz.cuni.mff.ufal.volk.patterns;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Prolog description of a language: the word forms patterns inflect lexemes to, as
 * {@code form(Lexeme, Form, [Feature = Value, ...])} facts.
 */
public class LanguageDescription {

    /**
     * A language without word forms.
     */
    public static final LanguageDescription EMPTY = new LanguageDescription("");

    private final String theory;

    /**
     * Reads the description (UTF-8 Prolog text) from the stream; the stream is not closed.
     */
    public LanguageDescription(InputStream in) throws IOException {
        this(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    private LanguageDescription(String theory) {
        this.theory = theory;
    }

    String getTheory() {
        return theory;
    }
}
