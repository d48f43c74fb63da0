/*
 * Gives each rotation direction a fixed byte id: FORWARD 0, BACKWARD 1.
 */
package cz.cuni.mff.ufal.volk.nabaztag;

public enum RotationDirection {
	FORWARD((byte) 0),
	BACKWARD((byte) 1);

	private final byte id;

	public byte getId() {
		return id;
	}

	private RotationDirection(byte id) {
		this.id = id;
	}
}
