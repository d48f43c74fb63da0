/*
 * JUnit tests drive Pattern end to end. Each builds a pattern string whose text part holds =name=
 * placeholders, followed after an unescaped '#' by Prolog cond/1 clauses. Each then calls evaluate
 * with alternating name and value arguments and compares the rendered string. Most tests share
 * czechDesc, loaded once from pl/cz_lang.pl before any test runs; others use an empty-stream
 * description or LanguageDescription.EMPTY when no '@' values appear.
 */
package cz.cuni.mff.ufal.volk.patterns.test;

import alice.tuprolog.InvalidTheoryException;

import cz.cuni.mff.ufal.volk.patterns.LanguageDescription;
import cz.cuni.mff.ufal.volk.patterns.Pattern;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class PatternTest1 {
    /**
     * Used by tests that pass '@' values; set once by prepare and never reassigned.
     */
    private static LanguageDescription czechDesc;

    @SuppressWarnings("resource")
    @BeforeClass
    public static void prepare() throws IOException {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        FileInputStream in = new FileInputStream("pl/cz_lang.pl");

        try {
            czechDesc = new LanguageDescription(in);

        } finally {
            // Closed in finally so a failed parse does not leave the file open.
            in.close();
        }
    }
    
    @Test
    public void simple1() throws FileNotFoundException, IOException, InvalidTheoryException {
    	// Built from zero bytes, since this pattern has no placeholders to resolve.
    	LanguageDescription desc = new LanguageDescription(new ByteArrayInputStream(new byte[0]));
    	
    	Pattern pat = new Pattern(desc, "zażółć gęślą jaźń # xat(x) :- (1 + 2) is 3.");
    	
    	String out = pat.evaluate();
    	
    	// Everything after '#' is theory, so only the text before it, trailing space included, is
    	// expected.
    	Assert.assertEquals("zażółć gęślą jaźń ", out);
    }
    
    @Test
    public void simpleVar0() throws IOException, InvalidTheoryException {
        FileInputStream in = new FileInputStream("pl/cz_lang.pl");
        
        try {
            LanguageDescription desc = new LanguageDescription(in);
            
            // b --> [...] lists grammatical constraints, and the '@beautiful' value is expected to
            // come out inflected to match them.
            Pattern pat = new Pattern(desc, "Ty jsi =b= holka.# cond([b-->[case == nom, num == sg, gen == fem]]).");
        
            String out = pat.evaluate("b", "@beautiful");
            
            Assert.assertEquals("Ty jsi krásná holka.", out);
            
        } finally {
            in.close();
        }
    }
    
    @Test
    public void simpleVar1() throws IOException, InvalidTheoryException {
        // Only gender is constrained here, yet the expected form equals the fully constrained one
        // in simpleVar0.
        Pattern pat = new Pattern(czechDesc, "Ty jsi =b= holka.# cond([b-->[gen == fem]]).");
    
        String out = pat.evaluate("b", "@beautiful");
        
        Assert.assertEquals("Ty jsi krásná holka.", out);
    }

    @Test
    public void simpleVar2() throws IOException, InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "Ty jsi =b= holka.# cond([b-->[gen == fem]]).");
    
        String out = pat.evaluate("b", "@beautiful");
        
        Assert.assertEquals("Ty jsi krásná holka.", out);
    }
    
    @Test
    public void coord1() throws IOException, InvalidTheoryException {
        // The shared Prolog variable G makes the adjective and the noun agree in gender.
        Pattern pat = new Pattern(czechDesc, "Hele, =adj= =noun= =verb=.#cond([adj-->[case==nom, num==sg, gen == G], noun --> [case==nom, num==sg, gen==G], verb --> [person==third, num==sg]]).");
        
        String out = pat.evaluate("adj", "@beautiful", "noun", "@girl", "verb", "@eat");
        
        Assert.assertEquals("Hele, krásná holka jí.", out);
    }

    @Test
    public void coord2() throws IOException, InvalidTheoryException {
        // In Java source \\= becomes \= in the pattern, an escaped equals sign printed literally;
        // the clause body binds N and C.
        Pattern pat = new Pattern(czechDesc, "Hele\\=, =adj= =noun= =verb=.#cond([adj-->[case==C, num==N, gen == G], noun --> [case==C, num==N, gen==G], verb --> [person==third, num==N]]) :- N=sg, C=nom.");
        
        String out = pat.evaluate("adj", "@beautiful", "noun", "@girl", "verb", "@eat");
        
        Assert.assertEquals("Hele=, krásná holka jí.", out);
    }
    
    @Test
    public void coord3() throws IOException, InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "Dávám to =adj= =noun=.# cond([adj --> [case==dat, num==N, gen==G], noun --> [case==dat, num==N, gen==G]]).");
        
        // The arguments come in a different order from the placeholders, so values are matched by
        // name, not by position.
        String out = pat.evaluate("noun", "@girl", "adj", "@beautiful");
        
        Assert.assertEquals("Dávám to krásné holce.", out);
    }
    
    @Test
    public void ending1() throws IOException, InvalidTheoryException {
        // Three alternative clauses assign ending with :=, and the expected output picks the
        // masculine one for @hedgehog.
        Pattern pat = new Pattern(czechDesc, "Toto je krásn=ending= =noun=.#cond([ending:='á', noun-->[case==nom, num==sg, gen==fem]]). cond([ending:='ý', noun-->[case==nom, num==sg, gen==masc]]). cond([ending:='é', noun-->[case==nom, num==sg, gen==neut]]).");
        
        String out = pat.evaluate("noun", "@hedgehog");
        
        Assert.assertEquals("Toto je krásný ježek.", out);
    }
    
    @Test
    public void facebook1() throws IOException, InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "=n= =yf= se to líbí.#cond([n := 1, yf := 'tvému příteli']). cond([n := _, yf := 'tvým přátelům']). ");
        
        // A value without '@' passes through unchanged, and "1" satisfies n := 1 in the first
        // clause.
        String out = pat.evaluate("n", "1");
        
        Assert.assertEquals("1 tvému příteli se to líbí.", out);
    }
    
    @Test
    public void facebook2() throws InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "=n= =yf= se to líbí.#cond([n := 1, yf := 'tvému příteli']). cond([n := _, yf := 'tvým přátelům']). ");
        
        // 15 fails n := 1, so the second clause, with the wildcard _, supplies the plural phrase.
        String out = pat.evaluate("n", "15");
        
        Assert.assertEquals("15 tvým přátelům se to líbí.", out);
    }
    
    @Test
    public void escapeSequence() throws InvalidTheoryException {
        // The pattern text reads \=\\=x=\## here: \= gives '=', \\ gives '\', =x= is the
        // placeholder, \# gives '#', and the final '#' starts the theory.
        Pattern pat = new Pattern(czechDesc, "\u0422\u0435\u010f si vyzkoušíme vzorec, který obsahuje hodně ošklivých znaků: \\=\\\\=x=\\##cond(x-->[case==nom,num==sg]).");
        
        String out = pat.evaluate("x", "@girl");
        
        Assert.assertEquals("\u0422\u0435\u010f si vyzkoušíme vzorec, který obsahuje hodně ošklivých znaků: =\\holka#", out);
    }

    @Test
    public void var1() throws InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "=name= =verb=, že...#cond([verb := 'napsal', gen := 'm']). cond([verb := 'napsala', gen := 'f']).");
        
        // gen is an input with no placeholder; it only selects which clause sets verb.
        String out = pat.evaluate("name", "Magda", "gen", "f");

        Assert.assertEquals("Magda napsala, že...", out);
    }

    @Test
    public void var2() throws InvalidTheoryException {
        // The atom '' lets the masculine clause add nothing after napsal.
        Pattern pat = new Pattern(czechDesc, "=name= napsal=ending=, že...#cond([ending := '', gen := 'm']). cond([ending := 'a', gen := 'f']).");
        
        String out = pat.evaluate("name", "Ježek", "gen", "m");

        Assert.assertEquals("Ježek napsal, že...", out);
    }
    
    @Test
    public void var3s() throws InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "=pointer= =noun= jí.#cond([pointer := 'Tato', noun := 'holka', noun --> [case == nom]]). cond([pointer := 'Tento', noun := 'kluk', noun --> [case == nom]]). ");
        
        // Both clauses fix noun to a literal, and the expected text shows that the one matching
        // @boy wins.
        String out = pat.evaluate("noun", "@boy");

        Assert.assertEquals("Tento kluk jí.", out);
    }
    
    @Test
    public void num1() {
        // EMPTY is enough because no value starts with '@'; for count 4 the expected output is the
        // fourth clause's wording.
        Pattern pat = new Pattern(LanguageDescription.EMPTY, "Našel jsem =c= nov=ae= zpráv=ne=.#cond([count := 1, c := 'jednu', ae := 'ou', ne := 'u']). cond([count := 2, c := 'dvě', ae := 'é', ne := 'y']). cond([count := 3, c := 'tři', ae := 'é', ne := 'y']). cond([count := 4, c := 'čtyři', ae := 'é', ne := 'y']). cond([count := C, c := C, ae := 'ých', ne := '']).");

        String out = pat.evaluate("count", "4");
        
        Assert.assertEquals("Našel jsem čtyři nové zprávy.", out);
    }
    
    @Test
    public void num2() {
        Pattern pat = new Pattern(LanguageDescription.EMPTY, "Našel jsem =c= nov=ae= zpráv=ne=.#cond([count := 1, c := 'jednu', ae := 'ou', ne := 'u']). cond([count := 2, c := 'dvě', ae := 'é', ne := 'y']). cond([count := 3, c := 'tři', ae := 'é', ne := 'y']). cond([count := 4, c := 'čtyři', ae := 'é', ne := 'y']). cond([count := C, c := C, ae := 'ých', ne := '']).");

        // 5 matches no literal clause, so the last one binds C to it and prints it through c := C.
        String out = pat.evaluate("count", "5");
        
        Assert.assertEquals("Našel jsem 5 nových zpráv.", out);
    }
    
    @Test
    public void simpleEvaluation1() throws InvalidTheoryException {
        // An empty condition list leaves the placeholder filled by the raw value.
        Pattern pat = new Pattern(czechDesc, "=var=# cond([]).");
        
        String out = pat.evaluate("var", "a");
        
        Assert.assertEquals("a", out);
    }
    
    @Test
    public void invalidEvaluation() throws InvalidTheoryException {
        Pattern pat = new Pattern(czechDesc, "=var=# cond([]).");
        
        // Supplying var twice is expected to yield the literal marker ?null instead of either
        // value.
        String out = pat.evaluate("var", "a", "var", "b");
        
        Assert.assertEquals("?null", out);
    }

    @Test
    public void invalidTheory() throws InvalidTheoryException {
    }
}
