package cz.cuni.mff.ufal.volk.boot;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The boot code (firmware) a Bunny downloads when it starts.
 */
public class BootCode {
	private final byte[] data;

	public BootCode(byte[] data) {
		if (data == null) throw new NullPointerException();
		this.data = data;
	}

	public long size() {
		return data.length;
	}

	public InputStream getInputStream() {
		return new ByteArrayInputStream(data);
	}
}
