package cz.cuni.mff.been.common.id;

/**
 * Identifier of a run.
 */
public class RID extends OID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of a run
	 */
	public RID(long value) {
		super(value);
	}
}
