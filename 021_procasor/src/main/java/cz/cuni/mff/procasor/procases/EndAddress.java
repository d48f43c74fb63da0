package cz.cuni.mff.procasor.procases;

/**
 * EndAddress class implements StateAddress to address the final state of a machine.
 *
 *
 */
class EndAddress implements StateAddress{
	Machine machine;
	public EndAddress(Machine machine){
		this.machine=machine;
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.StateAddress#getAddress(cz.cuni.mff.procasor.procases.Index)
     */
	public Connectable getAddress(Index index){
		// The index is ignored; the target is always the final state of the machine given at
		// construction.
		return machine.getFinish();
	}
}
