/*
 * Checked exception for a parse tree that cannot be read, able to wrap the XML parser's SAX or I/O
 * failure as its cause.
 */
package cz.cuni.mff.procasor.treeAnalyser;

public class InvalidParseTreeException extends Exception {
    public InvalidParseTreeException(String message) {
       super(message);
    }
    public InvalidParseTreeException(Throwable cause) {
       super("Parse tree is invalid. See included cause exception for details.",
       cause);
    }
    public InvalidParseTreeException(String message, Throwable cause) {
       super(message, cause);
    }
}
