/*
 * Builds the payload for command type 4. It is a zero-filled array whose length comes from the
 * chosen Type (22, 23 or 24 bytes). The array opens with 0x7F and three 0xFF bytes and ends with
 * the left and right bytes.
 */
package cz.cuni.mff.ufal.volk.command;

public class AmbientCommand extends Command {

	public enum Type {
		ITEM_1(22), ITEM_2(23), ITEM_3(24);

		final int length;

		private Type(int length) {
			this.length = length;
		}
	}

	private final Type type;
	private final byte left;
	private final byte right;

	public AmbientCommand(Type type, byte left, byte right) {
		this.type = type;
		this.left = left;
		this.right = right;
	}

	@Override
	public byte commandType() {
		return 0x04;
	}

	@Override
	public byte[] getBytes() {
		byte[] bytes = new byte[type.length];
		bytes[0] = 0x7F;
		bytes[1] = (byte) 0xFF;
		bytes[2] = (byte) 0xFF;
		bytes[3] = (byte) 0xFF;

		bytes[type.length - 2] = left;
		bytes[type.length - 1] = right;

		return bytes;
	}
}
