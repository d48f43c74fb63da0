package cz.cuni.mff.procasor.procases;

/**
 * Represents address that could exactly point on a state.
 *
 */
class PreciseAddress implements StateAddress {

	Connectable c;

	public PreciseAddress(Connectable c) {
		this.c = c;
	}

	/**
	 * In this implementation it is needless to use index.
	 */
	public Connectable getAddress(Index index) {
		// The state is fixed at construction, so the index is ignored.
		return c;
	}
}
