package cz.cuni.mff.procasor.procases;

/**
 * The repetition expression repeats the inner expression an arbitrary number of times
 * (including zero). A special case is the empty repetition expression - the repetition
 * expression repeating the void expression, since it performs as the void expression
 * itself. This is acceptable, since we do not need to represent iteration, only ramification
 * and repetition.
 */
public class RepetitionExpression implements Expression {
	private Expression inner;	// the repeated expression
	
	/**
	 * This constructor creates the true repetition expression. It should be used only
	 * from the static creation method, after the test for the empty expression.
	 * @param expression The expression to repeat.
	 */
	private RepetitionExpression(Expression expression) {
		inner = expression;
	}

	/**
	 * This static method creates the repetition expression. Should the repeated
	 * expression be the void expression or already a repetition, it is returned
	 * instead of a new repetition.
	 * @param inner The expression to repeat.
	 * @return The repetition expression, or the void expression.
	 */
	public static Expression create(Expression inner) {
		// Repeating a repetition adds nothing: (x*)* equals x*. The existing object is returned as
		// is.
		if ((inner instanceof RepetitionExpression))
			return inner;
		
		// Repeating the void expression is still void, so no repetition ever wraps a
		// VoidExpression.
		if ((inner instanceof VoidExpression))
			return inner;
		
		return new RepetitionExpression(inner);
	}

	/**
	 * @see Expression#prettyPrint(String, boolean)
	 */
	public String prettyPrint(String prefix, boolean addNewLine) {
		StringBuffer text = new StringBuffer();

		// Inner expressions binding no tighter than repetition (priority 4 or less) are wrapped.
		// For example, a sequence a; b prints as (a; b)*, while a void-priority inner prints bare.
		if (inner.getPriority() <= getPriority()) {
			text.append(prefix + "(\n");
			text.append(inner.prettyPrint(prefix + "\t", true));
			text.append(prefix + ")*");
		}
		else
			text.append(inner.prettyPrint(prefix, false) + "*");
		
		if (addNewLine) text.append("\n");
		return text.toString();
	}

	/**
	 * @see Expression#uglyPrint()
	 */
	public String uglyPrint() {
		StringBuffer text = new StringBuffer();
		if (inner.getPriority() <= getPriority()) text.append('(');
		text.append(inner.uglyPrint());
		if (inner.getPriority() <= getPriority()) text.append(')');
		text.append('*');
		return text.toString();
	}

	/**
	 * @see Expression#umlPrint()
	 */
	public String umlPrint() {
		// Only the operator is emitted. The operands are not part of the UML form.
		return "*";
	}

	/**
	 * @see Expression#getLength()
	 */
	public int getLength() {
		// The star counts as one unit of length. For example, a sequence of lengths 2 and 1 under
		// a star gives 4.
		return inner.getLength() + 1;
	}

	/**
	 * @see Expression#getPriority()
	 */
	public int getPriority() {
		return 4;
	}
}
