package cz.cuni.mff.been.common;

import java.io.Serializable;

/**
 * State of a file upload: how many bytes came, whether it has ended, and its error if it failed.
 */
public class UploadStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long bytesTransferred;

	private final boolean finished;

	private final String error;

	public UploadStatus(long bytesTransferred, boolean finished, String error) {
		this.bytesTransferred = bytesTransferred;
		this.finished = finished;
		this.error = error;
	}

	public long getBytesTransferred() {
		return bytesTransferred;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * @return the error of a failed upload, null otherwise
	 */
	public String getError() {
		return error;
	}

	@Override
	public String toString() {
		return bytesTransferred + " bytes" + (finished ? (error == null ? ", finished" : ", failed: " + error) : ", running");
	}
}
