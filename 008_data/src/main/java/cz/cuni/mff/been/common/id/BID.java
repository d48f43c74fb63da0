package cz.cuni.mff.been.common.id;

/**
 * Identifier of a binary.
 */
public class BID extends OID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of a binary
	 */
	public BID(long value) {
		super(value);
	}
}
