/*
 * Checked exception carrying a readable message about a malformed location string.
 */
package cz.cuni.mff.d3s.multiver;

public class SourceLocationParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public SourceLocationParseException(String s) {
		super(s);
	}
}
