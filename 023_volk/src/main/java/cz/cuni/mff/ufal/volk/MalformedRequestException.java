package cz.cuni.mff.ufal.volk;

/**
 * Indicates that a request of a Bunny lacks a parameter or carries a value
 * that cannot be interpreted.
 */
public class MalformedRequestException extends Exception {
	private static final long serialVersionUID = -3032496727403474915L;

	public MalformedRequestException(String message) {
		super(message);
	}
}
