package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.UseCase;

/**
 * Class that simply gives information about one use case that will be included in whole use case.
 * It is used by MachineBuilder.
 * 
 */
class MachineToInclude {

	public UseCase useCase;
	public Machine machine;
	public Machine parentMachine;
	public boolean useNesting;
	public String abortHandler;

	public MachineToInclude(Machine m, Machine parent, UseCase uc, boolean nest, String ah) {
		machine = m;
		parentMachine = parent;
		useCase = uc;
		useNesting = nest;
		abortHandler = ah;
	}

	/**
	 * Runs after the parent's tasks, so the handler mark is already indexed. It then builds the
	 * sub-machine recursively with the same nesting flag.
	 */
	public void perform(Index index) {

		machine.setParentMachine(parentMachine);

		if (abortHandler != null) {
			machine.setAbortHandler(index.getStep(abortHandler).getPreState());
		}

		MachineBuilder.createMachine(machine, useCase, useNesting);
	}
}
