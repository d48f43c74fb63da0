package cz.cuni.mff.procasor.procases;

/**
 * The void expression is used whenever it is necessary to indicate that there
 * is nothing in the given place. From a correctly created use case for machine
 * creation, it should never happen that a NULL transition is built.
 */
public class VoidExpression implements Expression {
	/**
	 * This constructor does nothing. The expression is devoid of any instance data.
	 * Some outer class must take care of it and not create the repetition expression
	 * around the empty one.
	 */
	public VoidExpression() {
	}

	/**
	 * @see Expression#prettyPrint(String, boolean)
	 */
	public String prettyPrint(String prefix, boolean addNewLine) {
		// The prefix is applied even to this single token, keeping indentation consistent inside
		// pretty-printed blocks.
		if (addNewLine)
			return prefix + "NULL\n";
		else
			return prefix + "NULL";
	}

	/**
	 * @see Expression#uglyPrint()
	 */
	public String uglyPrint() {
		return "NULL";
	}

	/**
	 * @see Expression#umlPrint()
	 */
	public String umlPrint() {
		// Contributes nothing to UML output.
		return "";
	}

	/**
	 * @see Expression#getLength()
	 */
	public int getLength() {
		// Zero, so void parts never add to an enclosing expression's length.
		return 0;
	}

	/**
	 * @see Expression#getPriority()
	 */
	public int getPriority() {
		// The highest priority shown here, so a void operand is never parenthesized.
		return 5;
	}
}
