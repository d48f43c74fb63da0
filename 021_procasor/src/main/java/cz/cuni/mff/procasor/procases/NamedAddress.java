package cz.cuni.mff.procasor.procases;

/**
 * Class represents address that points at one of the return states of the steps.
 *
 */
class NamedAddress implements StateAddress {

	String mark;
	boolean pre;

	public NamedAddress(String mark, boolean pre) {
		this.mark = mark;
		this.pre = pre;
	}

	/**
	 * Resolved only when called, so the step may be indexed after this address is created. pre
	 * selects the pre-state, otherwise the post-state.
	 */
	public Connectable getAddress(Index index) {
		IndexItem item = index.getStep(mark);
		if (pre) {
			return item.getPreState();
		} else {
			return item.getPostState();
		}
	}
}
