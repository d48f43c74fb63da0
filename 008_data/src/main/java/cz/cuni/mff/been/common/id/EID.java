package cz.cuni.mff.been.common.id;

/**
 * Identifier of an experiment.
 */
public class EID extends OID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of an experiment
	 */
	public EID(long value) {
		super(value);
	}
}
