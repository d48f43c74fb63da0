package cz.cuni.mff.procasor.procases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a single state of a normalized state machine built
 * for a use case procase derivation. It stores all incoming and outgoing transition,
 * implements methods for state removal and preparing it for removal.
 * 
 * States are merely transition containers. They provide methods for shortening
 * transitions and removing loopbacks, but basic transition manipulation must be
 * done from the Transition class.
 */
public class State implements Connectable {
	/**
	 * A loopback is registered in both incoming and outgoing of the same state.
	 */
	private List incoming;	// incoming transitions
	private List outgoing;	// outgoing transitions
	private String name;	// state name
	private int level;	// extension ID
	
	/**
	 * The standard constructor. Initializes the state with name and extension ID.
	 * @param stateName The name of the new state.
	 * @param stateLevel The extension ID.
	 */
	public State(String stateName, int stateLevel) {
		incoming = new ArrayList(); 
		outgoing = new ArrayList();
		name = stateName;
		level = stateLevel;
	}

	/**
	 * @see Connectable#addIncoming(Transition)
	 */
	public void addIncoming(Transition t) {
		incoming.add(t);
	}
	
	/**
	 * @see Connectable#addOutgoing(Transition)
	 */
	public void addOutgoing(Transition t) {
		outgoing.add(t);
	}
	
	/**
	 * @see Connectable#removeIncoming(Transition)
	 */
	public void removeIncoming(Transition t) {
		incoming.remove(t);
	}
	
	/**
	 * @see Connectable#removeOutgoing(Transition)
	 */
	public void removeOutgoing(Transition t) {
		outgoing.remove(t);
	}
	
	/**
	 * @see Connectable#removeTransitions()
	 */
	public void removeTransitions() {
		// The transitions are copied first because Transition.remove edits these same lists. A
		// loopback appears twice in the copy, and its second removal finds nothing to remove.
		List toRemove = new ArrayList();
		
		Iterator i = incoming.iterator();
		while (i.hasNext())
			toRemove.add((Transition) i.next());
		
		i = outgoing.iterator();
		while (i.hasNext())
			toRemove.add((Transition) i.next());
		
		i = toRemove.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();
			t.remove();
		}
	}
	
	/**
	 * @see Connectable#countOutgoing()
	 */
	public int countOutgoing() {
		return outgoing.size();
	}
	
	/**
	 * @see Connectable#countIncoming()
	 */
	public int countIncoming() {
		// Loopbacks are not counted here, though countOutgoing does count them.
		int incomingCount = 0;
		
		Iterator i = incoming.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();
			if (!t.isLoopback()) incomingCount++;
		}
		
		return incomingCount;
	}
	
	/**
	 * @see Connectable#replaceLoopbacks()
	 */
	public void replaceLoopbacks() {
		// Removal is deferred until after iteration, since Transition.remove modifies incoming and
		// outgoing.
		List toRemove = new ArrayList();
		
		// for each incoming
		Iterator i = incoming.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();

			// find a loopback
			if (t.isLoopback()) {

				// take repeated expression and prepend it to the other outgoing expressions
				Expression repeated = RepetitionExpression.create(t.getExpression());
				Iterator j = outgoing.iterator();
				while (j.hasNext()) {
					Transition loop = (Transition) j.next();
					// The loopback itself is also in outgoing and must not get its own repetition
					// prepended.
					if (loop == t) continue;
					Expression suffix = loop.getExpression();
					Expression complete = SequenceExpression.create(repeated, suffix);
					// Example: loop x and exits a, b become x*; a and x*; b.
					loop.modifyExpression(complete);
				}

				// delete loop link
				toRemove.add(t);
			}
		}
		
		i = toRemove.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();
				t.remove();
		}
	}
	
	/**
	 * @see Connectable#replaceCouples()
	 */
	public void replaceCouples() {
		List toRemove = new ArrayList();
		
		// for all points/loops
		Iterator i = outgoing.iterator();
		while (i.hasNext()) {
			Transition thisOne = (Transition) i.next();
			
			// search for similar point/loop link
			Iterator j = outgoing.iterator();
			Transition otherOne = null;
			// Advances j to thisOne's position, so only later transitions are compared and each
			// pair is merged once. thisOne is always in outgoing, so this loop ends.
			while (true) {
				otherOne = (Transition) j.next();
				if (thisOne == otherOne) break;
			}

			while (j.hasNext()) {
				otherOne = (Transition) j.next();
				if (!thisOne.equalsInEnds(otherOne)) continue;
			
				// create choice expression
				Expression thisChoice = thisOne.getExpression();
				Expression otherChoice = otherOne.getExpression();
				Expression complete = ChoiceExpression.create(thisChoice, otherChoice);
			
				// modify and remove unnecessary
				otherOne.modifyExpression(complete);
				// The merged expression lives on the later transition. With three parallel
				// transitions a, b, c, this yields a + b, then (a + b) + c on the last one, and
				// only that one survives.
				toRemove.add(thisOne);
				break;
			}
		}
		
		i = toRemove.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();
			t.remove();
		}
	}
	
	/**
	 * @see Connectable#multiplyTransitions()
	 */
	public void multiplyTransitions() {
		// for all incoming
		Iterator i = incoming.iterator();
		// Loopbacks must be replaced first. A transition starting or ending at this state would be
		// registered into the lists being iterated here. The original transitions are not removed
		// here.
		while (i.hasNext()) {
			Transition first = (Transition) i.next();
		
			// for all outgoing
			Iterator j = outgoing.iterator();
			while (j.hasNext()) {
				Transition second = (Transition) j.next();
			
				// create sequence expression
				Expression complete = SequenceExpression.create(first.getExpression(), second.getExpression());
			
				// create a new transition (it registers itself at its ends)
				new Transition(complete, first.getStart(), second.getEnd());
			}
		}
	}
	
	/**
	 * @see Connectable#firstIncoming()
	 */
	public Transition firstIncoming() {
		// Throws IndexOutOfBoundsException when there is no incoming transition.
		return (Transition) incoming.get(0);
	}
	
	/**
	 * @see Connectable#firstOutgoing()
	 */
	public Transition firstOutgoing() {
		// Throws IndexOutOfBoundsException when there is no outgoing transition.
		return (Transition) outgoing.get(0);
	}

	/**
	 * Returns all incoming transitions to this state. The list is not
	 * guaranteed to be in any particular order.
	 * @return List of incoming transitions.
	 */
	public List getIncoming() {
		return incoming;
	}
	
	/**
	 * Returns all outgoing transitions from this state. The list is not
	 * guaranteed to be in any particular order.
	 * @return List of outgoing transitions.
	 */
	public List getOutgoing() {
		return outgoing;
	}
	
	/**
	 * Returns the name of this state. The value should be unique for each state to reduce confusion.
	 * @return The name of the state.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Changes the name of this state.
	 * @param newName The new name of the state.
	 */
	public void rename(String newName) {
		name = newName;
	}
	
	/**
	 * Returns the level (extension ID) of the state.
	 * @return The extension ID.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @see Connectable#getType()
	 */
	public int getType() {
		return INTERNAL_STATE;
	}
	
	/**
	 * Debug dump to standard output of the state's name and each transition in compact form.
	 */
	public void print() {
		System.out.println(getName());
		
		Iterator i = incoming.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();
			System.out.println("<--[" + t.getExpression().uglyPrint() + "]--" + t.getStart().getName());
		}

		i = outgoing.iterator();
		while (i.hasNext()) {
			Transition t = (Transition) i.next();
			System.out.println("--[" + t.getExpression().uglyPrint() + "]-->" + t.getEnd().getName());
		}
	}
}
