package cz.cuni.mff.procasor.procases;

/**
 * FinalState class represents state, which is used as a finish state in machines.
 *
 */
public class FinalState extends State{
	public FinalState(int stateLevel){
		// Every final state is named "final"; Machine.collapse prefixes it with the machine name.
		super("final", stateLevel);
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.State#getType()
     */
	public int getType(){
		return FINAL_STATE;
	}
}
