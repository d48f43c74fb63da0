package cz.cuni.mff.ufal.volk;

/**
 * Indicates that a component could not be initialized, e.g. that a resource
 * or a folder it needs could not be prepared.
 */
public class InitializationException extends RuntimeException {
    private static final long serialVersionUID = 2409263946251946522L;

    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
