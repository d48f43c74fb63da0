/*
 * Accepts text that Integer.parseInt reads after trimming, so " 42 " passes but "4.2" or values
 * beyond int range fail.
 */
package cz.cuni.mff.been.common;

/**
 * Accepts decimal integers.
 */
public class IntegerInputValidator implements InputValidator {

	private static final long serialVersionUID = 1L;

	@Override
	public String validate(String value) {
		try {
			Integer.parseInt(value.trim());
			return null;
		} catch (NumberFormatException e) {
			return "\"" + value + "\" is not an integer";
		}
	}
}
