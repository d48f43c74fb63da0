package cz.cuni.mff.been.resultsrepository;

/**
 * The implementation of background thread which is used for execution of R scripts.
 */
public class RBackgroundThread extends Thread {

	/**
	 * Runs the specific R script. Gets the specific R script, runs this script using the RManager and clears the RScriptsRunner record.
	 * 
	 * @param scriptCall
	 *            The script which should be executed.
	 */
	static void execNextScript(String scriptCall) {

		RManager rManager = RManager.getInstance();
		boolean rScripting = rManager.rScriptingEnabled();
		Logger.logDebug((rScripting ? "Running R function: " : "Would run R function:") + scriptCall);
		try {
			if (rScripting) {
				// try(..., silent = TRUE) turns an R error into a value instead of aborting the
				// call, and write sends that value to stderr.
				RManager.executeRCommand("write(try(" + scriptCall.trim() + ", silent = TRUE), file=stderr())");
			}
		} catch (Exception e) {
			Logger.logError("Exception when executing R:" + scriptCall + ", printing stackstrace.");
			e.printStackTrace();
		}
		// Cleared even after an exception or when scripting is disabled, so the runner never keeps
		// a finished event as the current one.
		RScriptsRunner.getInstance().clearActualEventRecord();
		Logger.logTrace(scriptCall + " finished.");
	}

	/**
	 * Runs the specific callback function. The callback function will be executed using this method. After the function is executed, this
	 * function clears the record in an RScriptRunner
	 * 
	 * @param callbackInterface
	 *            The callback interface which should be executed.
	 * @param callbackData
	 *            The data, which may be used for callback.
	 */
	private void execNextCallback(FileUploadCallbackInterface callbackInterface, Object callbackData) {

		Logger.logTrace("Running callback.");
		if (callbackInterface != null) {
			try {
				callbackInterface.callbackFunction(callbackData);
			} catch (RuntimeException e) {
				Logger.logError("Exception when executing callback, printing stackstrace.");
				e.printStackTrace();
			}
		} else {
			Logger.logError("Null function scheduled");
		}

		// Cleared even when the callback is null, for the same reason as after a script.
		RScriptsRunner.getInstance().clearActualEventRecord();

	}

	/**
	 * Collects the R scripts and runs one by one. If the thread is started, it inits and runs main loop of the thread. In this loop, the thread
	 * acquires semaphore, gets the event from RScriptsRunner record, and according to the type of the event, it runs the event - in the main
	 * loop no ordering is done - next script or callback is taken from top of the FIFO collection, and executed immediately.
	 */
	@Override
	public void run() {
		// The stop flag is checked only between events, so a thread blocked in acquire stays there
		// until a permit is released.
		while (RScriptsRunner.getInstance().getRunBackroundThread()) {
			// waiting for semaphore
			try {
				Logger.logTrace("Calling semahore acquire...");
				// One permit is expected per queued event. After an interrupt the loop still polls
				// the queue and may get null.
				RScriptsRunner.scriptsSemaphore.acquire();
			} catch (InterruptedException e) {
				Logger.logError("Error acquiring semaphore - interrupted : " + e.getMessage() + ".");
			}
			RREvent functionToRun = RScriptsRunner.getInstance().getNextEventFromQueue();
			if (functionToRun != null) {
				Logger.logTrace(RScriptsRunner.getInstance().getEventCount() + " more events in the queue.");
				if (functionToRun.getIsScript()) {
					execNextScript(functionToRun.getScriptToRun());
				} else {
					execNextCallback(functionToRun.getCallbackInterface(), functionToRun.getCallbackData());
				}
			} else {
				Logger.logWarning("\"null\" event scheduled to execute by R.");
			}
		}
	}

}
