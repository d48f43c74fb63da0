/*
 * Maps each palette constant to a fixed byte id returned by getId.
 */
package cz.cuni.mff.ufal.volk.nabaztag;

public enum ChoreographyPallette {
	DEFAULT((byte) 0),
	PAL_1((byte) 1);

	private final byte id;

	public byte getId() {
		return id;
	}

	private ChoreographyPallette(byte id) {
		this.id = id;
	}
}
