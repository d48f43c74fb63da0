package cz.cuni.mff.ufal.volk;

/**
 * Indicates that the type of the given input is not supported by an instance that
 * throws this exception.
 * It is recommended for an instance that throws this exception to print
 * the information about the input type passed to it so that it can be
 * investigated what happened.
 */
public class UnsupportedInputTypeException extends UnsupportedOperationException {
    private static final long serialVersionUID = -4833545447314130626L;

    /**
     * Leaves message and cause unset, so this form cannot carry the input type the class comment
     * recommends reporting.
     */
    public UnsupportedInputTypeException() {
    }

    public UnsupportedInputTypeException(String message) {
        super(message);
    }

    public UnsupportedInputTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedInputTypeException(Throwable cause) {
        super(cause);
    }
}
