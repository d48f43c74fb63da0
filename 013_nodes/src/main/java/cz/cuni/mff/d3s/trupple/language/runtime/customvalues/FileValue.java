package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Scanner;

/**
 * A Pascal text file on a local path: assign names it, reset opens it for reading and rewrite
 * creates it empty.
 */
public class FileValue {

    private String path;
    private Scanner input;

    public void assign(String path) {
        this.path = path;
        closeInput();
    }

    public void reset() {
        closeInput();
        try {
            input = new Scanner(new File(path));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Cannot reset file " + path, e);
        }
    }

    public void rewrite() {
        closeInput();
        try {
            new PrintWriter(path).close();
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Cannot rewrite file " + path, e);
        }
    }

    private void closeInput() {
        if (input != null) {
            input.close();
            input = null;
        }
    }

    private Scanner getInput() {
        if (input == null) {
            throw new IllegalStateException("File " + path + " is not open for reading");
        }
        return input;
    }

    public boolean isEof() {
        return isEof(getInput());
    }

    public boolean isEoln() {
        return isEoln(getInput());
    }

    public static boolean isEof(Scanner input) {
        return !input.hasNextLine();
    }

    /** True at the end of a line: nothing but the line end (or the input's end) is left on it. */
    public static boolean isEoln(Scanner input) {
        return input.findInLine("(?=.)") == null;
    }
}
