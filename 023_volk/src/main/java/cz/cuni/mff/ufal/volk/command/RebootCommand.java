/*
 * Command type 9 with an empty payload, so only the four header bytes go out.
 */
package cz.cuni.mff.ufal.volk.command;

public class RebootCommand extends Command {
	@Override
	public byte commandType() {
		return 0x09;
	}

	@Override
	public byte[] getBytes() {
		return new byte[0];
	}
}
