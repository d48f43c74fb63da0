package cz.cuni.mff.ufal.httpserver;

/**
 * This enumeration represents the state in which the HTTP server can be.
 * 
 * <p><br/>{@link #STOPPED} - the server is stopped
 * (there should be no pending requests and no descriptors should be opened)
 * <br/>{@link #STARTING} - the server is starting, soon, it will be ready
 * <br/>{@link #RUNNING} - the server is ready for accepting incoming requests
 * <br/>{@link #STOPPING} - the server is being shutdown
 * <br/>{@link #ERROR} - something went wrong, the server just appeared
 * in this state and now it will be shutdown</p>
 *
 */
public enum State {
	/**
	 * start() accepts only STOPPED and stop() accepts only RUNNING; no shown code leaves ERROR.
	 */
	STOPPED,
	STARTING,
	RUNNING,
	STOPPING,
	ERROR
}
