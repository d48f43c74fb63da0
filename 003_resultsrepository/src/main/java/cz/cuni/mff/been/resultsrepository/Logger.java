package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.task.Task;

/**
 * Simple class for uniform logging of the ResultsRepository module.
 */
public final class Logger {

	/**
	 * Reference to Task.
	 */
	private static Task task;

	/**
	 * Constructs the Logger object.
	 */
	private Logger() {
	}

	/**
	 * Initializes the Logger object.
	 */
	public static void initialize() {
		// Until this runs, or if the handle is null, every method below prints to System.err
		// instead of the task log.
		task = Task.getTaskHandle();
	}

	/**
	 * Logs the debug message.
	 * 
	 * @param message
	 *            Debug message.
	 */
	public static void logDebug(String message) {
		// Same fallback rule as in every log method: no task means plain stderr output without a
		// level.
		if (task == null) {
			System.err.println(message);
		} else {
			task.logDebug(message);
		}
	}

	/**
	 * Logs the error message.
	 * 
	 * @param message
	 *            Error message.
	 */
	public static void logError(String message) {
		if (task == null) {
			System.err.println(message);
		} else {
			task.logError(message);
		}
	}

	/**
	 * Logs the fatal error message.
	 * 
	 * @param message
	 *            Fatal message.
	 */
	public static void logFatal(String message) {
		if (task == null) {
			System.err.println(message);
		} else {
			task.logFatal(message);
		}
	}

	/**
	 * Logs the information message.
	 * 
	 * @param message
	 *            Information message.
	 */
	public static void logInfo(String message) {
		if (task == null) {
			System.err.println(message);
		} else {
			task.logInfo(message);
		}
	}

	/**
	 * Logs the trace message.
	 * 
	 * @param message
	 *            Trace message.
	 */
	public static void logTrace(String message) {
		if (task == null) {
			System.err.println(message);
		} else {
			task.logTrace(message);
		}
	}

	/**
	 * Logs the warning message.
	 * 
	 * @param message
	 *            Warning message.
	 */
	public static void logWarning(String message) {
		if (task == null) {
			System.err.println(message);
		} else {
			task.logWarning(message);
		}
	}

}
