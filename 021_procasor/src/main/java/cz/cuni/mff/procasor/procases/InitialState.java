package cz.cuni.mff.procasor.procases;

/**
 * InitialState class represents state, which is used as a start state in machines.
 *
 */
public class InitialState extends State{
	public InitialState(int stateLevel){
		// Every initial state is named "initial"; Machine.collapse prefixes it with the machine
		// name.
		super("initial", stateLevel);
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.State#getType()
     */
	public int getType(){
		return INITIAL_STATE;
	}
}
