package cz.cuni.mff.been.common.id;

/**
 * Identifier of a configuration screen; its value is a Long.
 */
public class SID extends ID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of the screen
	 */
	public SID(long value) {
		super(Long.valueOf(value));
	}
}
