package cz.cuni.mff.been.common.id;

/**
 * Identifier of an object (analysis, experiment, binary, run ...), a number.
 */
public abstract class OID extends ID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of the object
	 */
	protected OID(long value) {
		super(Long.valueOf(value));
	}
}
