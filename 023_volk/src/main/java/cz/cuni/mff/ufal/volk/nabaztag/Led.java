/*
 * Assigns the five LED positions consecutive byte ids 0 to 4, in declaration order.
 */
package cz.cuni.mff.ufal.volk.nabaztag;

public enum Led {
	BOTTOM((byte) 0),
	LEFT((byte) 1),
	CENTER((byte) 2),
	RIGHT((byte) 3),
	NOSE((byte) 4);

	private final byte id;

	public byte getId() {
		return id;
	}

	private Led(byte id) {
		this.id = id;
	}
}
