package cz.cuni.mff.procasor.procases;

/**
 * NestedCall represents call of an another tree shape machine. Because few nested calls representing the same usecase
 * may appear in the tree, the procase will not be inserted directly to this state. This class is there to collect
 * (or let to collect) the information about calling the usecase (machine) for later processing.
 *
 */
public class NestedCall extends Machine {

	private AtomicExpression call;

	/**
	 *	String parameter represents the call of the usecase.
	 */
	public NestedCall(Machine parent, int level, String startingCall) {
		// Parent and level are set as for any machine. The call string is kept as an atomic
		// expression for later processing.
		super(parent, level);

		call = new AtomicExpression(startingCall);
	}

}
