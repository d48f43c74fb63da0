/*
 * Names one upload by a numeric id; two handles are equal exactly when their ids match, so a
 * handle can serve as a hash map key.
 */
package cz.cuni.mff.been.common;

import java.io.Serializable;

/**
 * Identifies one file upload.
 */
public class UploadHandle implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long id;

	public UploadHandle(long id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UploadHandle && ((UploadHandle) o).id == id;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR of its halves, e.g. id 1L << 32 gives 1.
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public String toString() {
		return "upload " + id;
	}
}
