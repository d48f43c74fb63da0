package cz.cuni.mff.ufal.volk.patterns;

import java.util.ArrayList;
import java.util.List;

import alice.tuprolog.Int;
import alice.tuprolog.InvalidLibraryException;
import alice.tuprolog.InvalidTheoryException;
import alice.tuprolog.NoSolutionException;
import alice.tuprolog.Prolog;
import alice.tuprolog.SolveInfo;
import alice.tuprolog.Struct;
import alice.tuprolog.Term;
import alice.tuprolog.Theory;
import alice.tuprolog.Var;

/**
 * A text template with slots {@code =name=} and, after the first unescaped {@code #}, a Prolog
 * theory of {@code cond([...])} clauses that choose the slots' values (see PatternLibrary.pl).
 * The escapes {@code \=}, {@code \\} and {@code \#} stand for the characters themselves.
 */
public class Pattern {

    /**
     * The result of an evaluation that no condition satisfies.
     */
    private static final String FAILED = "?null";

    /**
     * The template: literal texts at even indices, slot names at odd ones.
     */
    private final List<String> parts = new ArrayList<String>();

    private final Prolog engine = new Prolog();

    public Pattern(LanguageDescription description, String pattern) {
        StringBuilder part = new StringBuilder();
        int i = 0;
        for (; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\\' && i + 1 < pattern.length()) {
                part.append(pattern.charAt(++i));
            } else if (c == '=') {
                parts.add(part.toString());
                part.setLength(0);
            } else if (c == '#') {
                break;
            } else {
                part.append(c);
            }
        }
        parts.add(part.toString());
        if (parts.size() % 2 == 0) {
            throw new IllegalArgumentException("Unterminated slot in pattern: " + pattern);
        }
        String theory = i < pattern.length() ? pattern.substring(i + 1) : "";
        try {
            engine.loadLibrary(new PatternLibrary());
            engine.addTheory(new Theory(description.getTheory()));
            engine.addTheory(new Theory(theory));
        } catch (InvalidLibraryException ex) {
            throw new IllegalStateException(ex);
        } catch (InvalidTheoryException ex) {
            throw new IllegalArgumentException("Invalid theory in pattern: " + pattern, ex);
        }
    }

    /**
     * Fills the template. The arguments are name, value pairs; a value starting with '@' is a
     * lexeme to be inflected, a number is a number, anything else an atom.
     *
     * @return the text, or "?null" when no condition holds (e.g. a name given twice)
     */
    public String evaluate(String... nameValuePairs) {
        List<Term> bindings = new ArrayList<Term>();
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            bindings.add(new Struct("-", new Struct(nameValuePairs[i]), toTerm(nameValuePairs[i + 1])));
        }
        List<Term> slots = new ArrayList<Term>();
        for (int i = 1; i < parts.size(); i += 2) {
            slots.add(new Struct(parts.get(i)));
        }
        Var values = new Var("Values");
        SolveInfo info = engine.solve(new Struct("pattern_values",
                new Struct(bindings.toArray(new Term[0])), new Struct(slots.toArray(new Term[0])), values));
        if (!info.isSuccess()) {
            return FAILED;
        }
        StringBuilder out = new StringBuilder(parts.get(0));
        try {
            Struct list = (Struct) info.getVarValue("Values").getTerm();
            for (int i = 1; i < parts.size(); i += 2) {
                out.append(toText(list.getArg(0))).append(parts.get(i + 1));
                list = (Struct) list.getArg(1).getTerm();
            }
        } catch (NoSolutionException ex) {
            return FAILED;
        }
        return out.toString();
    }

    private static Term toTerm(String value) {
        if (value.startsWith("@")) {
            return new Struct("lexeme", new Struct(value.substring(1)));
        }
        try {
            return new Int(Integer.parseInt(value));
        } catch (NumberFormatException ex) {
            return new Struct(value);
        }
    }

    private static String toText(Term value) {
        Term term = value.getTerm();
        if (term instanceof Struct && ((Struct) term).isAtom()) {
            return ((Struct) term).getName();
        }
        return term.toString();
    }
}
