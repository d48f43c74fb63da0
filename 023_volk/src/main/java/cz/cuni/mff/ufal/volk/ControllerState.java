package cz.cuni.mff.ufal.volk;

/**
 * Enumeration of possible states of the {@link NabaztagController}.
 */
public enum ControllerState {
	/** The state of the Controller once it has been created. */
	STOPPED,
	/** The state of the Controller once it has started listening. */
	RUNNING
}
