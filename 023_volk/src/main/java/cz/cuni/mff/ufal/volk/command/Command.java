/*
 * Base for binary commands. Each subclass supplies a type byte and a payload, and writeCommand
 * frames them as one type byte, a three-byte big-endian length, then the payload.
 */
package cz.cuni.mff.ufal.volk.command;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public abstract class Command {
	public final UUID id = UUID.randomUUID();

	public abstract byte commandType();

	public abstract byte[] getBytes();

	public void writeCommand(OutputStream out) throws IOException {
		byte[] cmdBytes = getBytes();
		// A length of 2^24 bytes or more cannot fit in the three length bytes, so it is refused
		// with an IOException before anything is written.
		if ((cmdBytes.length & 0xFF000000) != 0)
			throw new IOException(String.format("Cannot send %d bytes to Nabaztag", cmdBytes.length));
		byte[] ts = new byte[4];
		ts[0] = commandType();
		ts[1] = (byte) ((cmdBytes.length & 0xFF0000) >> 16);
		ts[2] = (byte) ((cmdBytes.length & 0xFF00) >> 8);
		ts[3] = (byte) (cmdBytes.length & 0xFF);
		out.write(ts);
		out.write(getBytes());
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
