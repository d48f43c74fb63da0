package cz.cuni.mff.procasor.procases;

/**
 * An exception thrown on an ill-formed connector expression.
 */
public class UseCaseExpressionCorruptException extends Exception {

	/**
	 * @see Exception#Exception(String)
	 * @param message The error message.
	 */
	public UseCaseExpressionCorruptException(String message) {
		// The message is passed unchanged to Exception.
		super(message);
	}	
}
