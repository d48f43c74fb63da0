package cz.cuni.mff.procasor.procases;

import java.util.List;

/**
 * This interface represents objects that can be connected together via transitions.
 * 
 * Interface method <code>addIncoming</code> registers an "Incoming" Transition of the Connectable.
 *  
 * Interface method <code>addOutgoing</code> registers an "Outgoing" Transition of the Connectable.
 * 
 * Interface methods <code>removeIncoming</code> and <code>removeOutgoing</code> unregister
 * the corresponding transitions.
 *
 * 
 * @see Machine, InitialState, FinalState, State
 * 
 */
public interface Connectable {
	/**
	 * Codes returned by getType. Machine also returns INTERNAL_STATE.
	 */
	public static final int INTERNAL_STATE=0;
	public static final int INITIAL_STATE=1;
	public static final int FINAL_STATE=2;
	/**
	 * Inserts <code>t</code> transition into the list of incoming transitions.
	 * @param t transition to add into the list of incoming transitions
	 */
	public void addIncoming(Transition t);
	/**
	 * Inserts <code>t</code> transition into the list of outgoing transitions.
	 * @param t transition to add for the list of outcoming transitions
	 */
	public void addOutgoing(Transition t);
	/**
	 * Removes <code>t</code> transition from the list of incoming transitions.
	 * @param t transition to remove from the list of incoming transitions
	 */
	public void removeIncoming(Transition t);
	/**
	 * Removes <code>t</code> transition from the list of outgoing transitions.
	 * @param t transition to remove from the list of outcoming transitions
	 */
	public void removeOutgoing(Transition t);
	/**
	 * Both lists hold Transition objects registered through the add and remove methods above.
	 */
	public List getIncoming();
	public List getOutgoing();
	public String getName();
	/**
	 * The level is the one given at construction of the machine or state.
	 */
	public int getLevel();
	public int getType();
	
}
