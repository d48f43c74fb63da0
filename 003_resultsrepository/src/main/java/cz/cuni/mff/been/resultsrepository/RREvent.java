package cz.cuni.mff.been.resultsrepository;

/**
 * An event queued for the R background thread: an R call, or a callback with its data.
 */
public class RREvent {

	private final String scriptToRun;

	private final FileUploadCallbackInterface callbackInterface;

	private final Object callbackData;

	/**
	 * @param scriptToRun
	 *            the R call
	 */
	RREvent(String scriptToRun) {
		this.scriptToRun = scriptToRun;
		this.callbackInterface = null;
		this.callbackData = null;
	}

	/**
	 * @param callbackInterface
	 *            the callback
	 * @param callbackData
	 *            its data
	 */
	RREvent(FileUploadCallbackInterface callbackInterface, Object callbackData) {
		this.scriptToRun = null;
		this.callbackInterface = callbackInterface;
		this.callbackData = callbackData;
	}

	public boolean getIsScript() {
		return scriptToRun != null;
	}

	public String getScriptToRun() {
		return scriptToRun;
	}

	public FileUploadCallbackInterface getCallbackInterface() {
		return callbackInterface;
	}

	public Object getCallbackData() {
		return callbackData;
	}
}
