/*
 * Gives each ear a fixed byte id: RIGHT 0, LEFT 1.
 */
package cz.cuni.mff.ufal.volk.nabaztag;

public enum Ear {
	RIGHT((byte) 0),
	LEFT((byte) 1);

	private final byte id;

	private Ear(byte id) {
		this.id = id;
	}

	public byte getId() {
		return id;
	}
}
