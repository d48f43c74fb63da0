/*
 * Checked exception whose four constructors pass an optional message and cause straight to
 * Exception, adding no fields or logic of its own.
 */
package cz.cuni.mff.procasor.gui.exception;

public class TreeConverterException extends Exception {
    public TreeConverterException() {
        super();
    }
    public TreeConverterException(String message) {
        super(message);
    }
    public TreeConverterException(String message, Throwable cause) {
        super(message, cause);
    }
    /**
     * With only a cause given, Exception derives the message from the cause's toString, or leaves
     * it null when the cause is null.
     */
    public TreeConverterException(Throwable cause) {
        super(cause);
    }
}
