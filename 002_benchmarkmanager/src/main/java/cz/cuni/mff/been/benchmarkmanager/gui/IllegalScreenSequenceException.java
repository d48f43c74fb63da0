package cz.cuni.mff.been.benchmarkmanager.gui;

/**
 * Thrown when screens are submitted out of the wizard's order.
 */
public class IllegalScreenSequenceException extends Exception {

	private static final long serialVersionUID = 1L;

	public IllegalScreenSequenceException(String message) {
		super(message);
	}
}
