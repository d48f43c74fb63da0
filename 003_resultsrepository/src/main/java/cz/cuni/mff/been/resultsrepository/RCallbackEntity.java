package cz.cuni.mff.been.resultsrepository;

/**
 * Enumeration type with all possible types of entities which can have some callback functions pending.
 */
public enum RCallbackEntity {
	/**
	 * Value for Run entity.
	 */
	RUN,
	/**
	 * Value for Binary entity.
	 */
	BINARY,
	/**
	 * Value for Experiment entity.
	 */
	EXPERIMENT,
	/**
	 * Value for Analysis entity.
	 */
	ANALYSIS;

	@Override
	public String toString() {
		// The lowercase names are the text form used for entities. The default branch is never
		// reached for the four constants.
		String retval = new String();

		switch (this) {
			case RUN:
				retval="run";
				break;
			case BINARY:
				retval="binary";
				break;
			case EXPERIMENT:
				retval="experiment";
				break;
			case ANALYSIS:
				retval="analysis";
				break;
			default:
				retval= "invalid entity";
		}
	
		return retval;
	}
}
