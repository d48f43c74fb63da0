/*
 * Holds the state the running Pascal program shares through one instance: the Scanner that reads
 * its input and a table of unit subroutines. The table is keyed case-insensitively by unit and
 * subroutine name. Registration fills the table, and lookup fails loudly on a missing entry.
 */
package cz.cuni.mff.d3s.trupple.language;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;

/**
 * What the running Pascal program shares: its standard input and the subroutines of the units it
 * has loaded.
 */
public final class PascalLanguage {

    public static final PascalLanguage INSTANCE = new PascalLanguage();

    /**
     * Starts on standard input. setInput swaps it, for example to feed a program from a stream.
     */
    private Scanner input = new Scanner(System.in);
    private final Map<String, PascalSubroutine> unitSubroutines = new HashMap<>();

    private PascalLanguage() {
    }

    public Scanner getInput() {
        return input;
    }

    /**
     * Wraps the stream in a new Scanner. Anything the old Scanner buffered but did not yet return
     * is no longer read.
     */
    public void setInput(InputStream in) {
        this.input = new Scanner(in);
    }

    /**
     * The key is "unit.name" in lower case, so ("MyUnit", "Proc") is stored as "myunit.proc".
     * Registering the same pair again replaces the earlier subroutine.
     */
    public void registerUnitSubroutine(String unitIdentifier, String identifier, PascalSubroutine subroutine) {
        unitSubroutines.put(unitIdentifier.toLowerCase() + "." + identifier.toLowerCase(), subroutine);
    }

    /**
     * ("MYUNIT", "proc") builds the same lower-case key and finds the entry. A missing entry
     * throws IllegalArgumentException instead of returning null.
     */
    public PascalSubroutine getUnitSubroutine(String unitIdentifier, String identifier) {
        PascalSubroutine subroutine = unitSubroutines.get(unitIdentifier.toLowerCase() + "." + identifier.toLowerCase());
        if (subroutine == null) {
            throw new IllegalArgumentException("Unit " + unitIdentifier + " has no subroutine " + identifier);
        }
        return subroutine;
    }
}
