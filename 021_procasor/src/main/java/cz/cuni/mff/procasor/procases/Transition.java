package cz.cuni.mff.procasor.procases;

/**
 * Essentially a link between two states (States or Events). Transitions register
 * themselves at their start and end on creation and cannot be moved to another
 * start or end.
 * 
 * The Transition has a name for later reference from the user's scope.
 */
public class Transition {
	private Expression exp;	// transition expression
	private Connectable s;	// start
	private Connectable e;	// end
	private String name;	// transition name
	
	/**
	 * The standard constructor. Registers the transition at its start and end.
	 * @param expression The transition expression.
	 * @param start The start of this transition.
	 * @param end The end of this transition.
	 */
	public Transition(Expression expression, Connectable start, Connectable end) {
		exp = expression;
		s = start;
		e = end;
		// Registration at both ends happens in the constructor. Building a Transition is enough to
		// link it, and discarding the object does not unlink it.
		s.addOutgoing(this);
		e.addIncoming(this);
		// Names start empty and are set only through rename.
		name = "";
	}

	/**
	 * This method unregisters the transition from its start and end.
	 */
	public void remove() {
		// The ends are not cleared, so getStart, getEnd and getExpression still work after
		// removal.
		s.removeOutgoing(this);
		e.removeIncoming(this);
	}
	
	/**
	 * Returns this transition's expression.
	 * @return The Expression over this transition.
	 */
	public Expression getExpression() {
		return exp;
	}
	
	/**
	 * Modifies this transition expression. Start and end cannot be changed.
	 * @param expression The new expression.
	 */
	public void modifyExpression(Expression expression) {
		exp = expression;
	}
	
	/**
	 * Determines whether both this and the other transitions go between
	 * the same points.
	 * @param other The transition to compare.
	 * @return True if both transitions connect the same states.
	 */
	public boolean equalsInEnds(Transition other) {
		// Ends are compared by identity, not by name.
		if ((s == other.getStart()) && (e == other.getEnd()))
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the connectable from which this transition leads.
	 * @return The transition's start.
	 */
	public Connectable getStart() {
		return s;
	}

	/**
	 * Returns the connectable to which this transition leads.
	 * @return The transition end.
	 */
	public Connectable getEnd() {
		return e;
	}
	
	/**
	 * Determines whether this transition is a loopback, that is leads from and
	 * to the same place.
	 * @return True if this is a loopback transition.
	 */
	public boolean isLoopback() {
		// Such a transition sits in both lists of the same state.
		return (s == e);
	}

	/**
	 * Returns the name of this transition.
	 * @return The name of the transition.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Changes the name of this transition.
	 * @param newName The new name of the transition.
	 */
	public void rename(String newName) {
		name = newName;
	}
}
