package cz.cuni.mff.been.common;

import java.io.Serializable;

/**
 * Checks a value typed into an input.
 */
public interface InputValidator extends Serializable {

	/**
	 * @return null when the value is valid, else the reason why not
	 */
	String validate(String value);
}
