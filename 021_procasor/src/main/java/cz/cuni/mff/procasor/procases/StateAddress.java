package cz.cuni.mff.procasor.procases;

/**
 * This interface is used for finding the address of a created state. When using
 * Machine.pushEvent method, the transitions between the events are NOT created
 * automatically. The decision where to put an event node cannot be made without
 * the knowledge of the entire system. Therefore, the transitions must be created
 * manually after the event is placed properly. The path for placing the event
 * is often given by certain positional data, e.g. the Index interface, and a
 * StateAddress serves for finding the address of the previously created event.
 */
interface StateAddress {

	/**
	 * Returns the address of the state which was placed by the Index-based insertion method.
	 * @param index The Index to work with.
	 * @return The placed state.
	 */
	public Connectable getAddress(Index index);
}
