package cz.cuni.mff.ufal.volk;

/**
 * Chooses what happens when a sending queue has reached its maximum size.
 */
public enum MaxQueueExceededBehavior {
	/**
	 * When the maximum size of the sending queue is reached, remove old outstanding requests from the queue to allow new requests to be added at the end of
	 * the queue.
	 */
	RemoveOldRequests,
	/**
	 * When the maximum size of the sending queue is reached, ignore newly incoming requests.
	 */
	IgnoreNewRequests
}
