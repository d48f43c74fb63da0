package cz.cuni.mff.been.common.id;

/**
 * Identifier of a plugin.
 */
public class PEID extends OID {

	private static final long serialVersionUID = 1L;

	/**
	 * @param value number of a plugin
	 */
	public PEID(long value) {
		super(value);
	}
}
