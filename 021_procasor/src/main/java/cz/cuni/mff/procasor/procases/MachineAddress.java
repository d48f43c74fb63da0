package cz.cuni.mff.procasor.procases;

/**
 * MachineAddress class implements StateAddress to address a machine.
 *
 *
 */
class MachineAddress implements StateAddress{
	Machine machine;
	public MachineAddress(Machine machine){
		this.machine=machine;
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.StateAddress#getAddress(cz.cuni.mff.procasor.procases.Index)
     */
	public Connectable getAddress(Index index){
		// The index is ignored; the machine itself is the endpoint.
		return machine;
	}
}
