package cz.cuni.mff.been.common.id;

/**
 * Identifier of an analysis.
 */
public class AID extends OID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of an analysis
	 */
	public AID(long value) {
		super(value);
	}
}
