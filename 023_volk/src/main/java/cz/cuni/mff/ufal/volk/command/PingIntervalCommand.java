/*
 * Command type 3. Its payload is one byte holding the interval, which the constructor limits to
 * 1..255 so it fits in that byte unsigned.
 */
package cz.cuni.mff.ufal.volk.command;

public class PingIntervalCommand extends Command {
	private final int interval;

	public PingIntervalCommand(int interval) {
		if (interval < 1 || interval > 255)
			throw new IllegalArgumentException("The interval parameter is not within the allowed range");
		this.interval = interval;
	}

	@Override
	public byte commandType() {
		return 0x03;
	}

	@Override
	public byte[] getBytes() {
		byte b = 0;
		b |= (interval & 0xff);
		return new byte[] { b };
	}

}
