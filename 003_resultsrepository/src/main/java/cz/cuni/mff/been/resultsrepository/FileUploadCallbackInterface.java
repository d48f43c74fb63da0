package cz.cuni.mff.been.resultsrepository;

/**
 * Called when a file upload has ended.
 */
public interface FileUploadCallbackInterface {

	/**
	 * @param data the data given with the upload
	 */
	void callbackFunction(Object data);
}
