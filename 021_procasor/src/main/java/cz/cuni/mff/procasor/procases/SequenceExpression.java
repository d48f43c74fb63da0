package cz.cuni.mff.procasor.procases;

import java.util.ArrayList;
import java.util.List;

/**
 * The sequence expression consists of a number of steps (arbitrary expressions)
 * which are performed one after another. The steps are separated by the sequence
 * operator when printed.
 */
public class SequenceExpression implements Expression {
	private List sequence;	// sequence of step expressions
	
	/**
	 * Private constructor; sequence expressions are built by the static creation method.
	 */
	private SequenceExpression() {
		sequence = new ArrayList();
	}

	/**
	 * Adds a step to the end of the sequence. If the step is also a sequence expression,
	 * all steps from that expression are imported to this one. This means that the sequence
	 * can never contain a direct descendant that is a sequence expression.
	 * @param e The step to add.
	 */
	private void addStep(Expression e) {
		// Nested sequences are flattened. So create(a; b, c) holds [a, b, c], and a sequence step
		// never needs parentheses.
		if ((e instanceof SequenceExpression)) {
			List eSteps = ((SequenceExpression) e).getSteps();
			for (int i = 0; i < eSteps.size(); i++)
				sequence.add((Expression) eSteps.get(i));
		}
		else
			sequence.add(e);
	}
	
	/**
	 * Creates a sequence expression out of two expressions. Returns one of them, if the other is
	 * the void expression.
	 * @param s1 The first step.
	 * @param s2 The second step.
	 * @return Joined expression.
	 */
	public static Expression create(Expression s1, Expression s2) {
		// create(void, void) returns the second void, so joining two empties stays void.
		if ((s1 instanceof VoidExpression))
			return s2;
		
		if ((s2 instanceof VoidExpression))
			return s1;
		
		// Both steps are non-void here, so a sequence built by create always has at least two
		// steps.
		SequenceExpression s = new SequenceExpression();
		s.addStep(s1);
		s.addStep(s2);
		return s;
	}

	/**
	 * @see Expression#prettyPrint(String, boolean)
	 */
	public String prettyPrint(String prefix, boolean addNewLine) {
		StringBuffer text = new StringBuffer();

		// The empty case prints NULL, matching the void expression.
		if (sequence.size() == 0)
			text.append(prefix + "NULL");
		else {
			for (int i = 0; i < sequence.size(); i++) {
				Expression e = (Expression) sequence.get(i);
				// Steps with priority 3 or less are parenthesized. A repetition (priority 4)
				// prints bare, as in a; b*.
				if (e.getPriority() <= getPriority()) {
					text.append(prefix + "(\n");
					text.append(e.prettyPrint(prefix + "\t", true));
					text.append(prefix + ")");
				}
				else
					text.append(e.prettyPrint(prefix, false));
				
				if (i < sequence.size() - 1)
					text.append(";\n");
			}
		}
		
		if (addNewLine) text.append("\n");
		return text.toString();
	}

	/**
	 * @see Expression#uglyPrint()
	 */
	public String uglyPrint() {
		if (sequence.size() == 0)
			return "NULL";
		else {
			StringBuffer text = new StringBuffer();
			for (int i = 0; i < sequence.size(); i++) {
				Expression e = (Expression) sequence.get(i);
				if (e.getPriority() <= getPriority()) text.append('(');
				text.append(e.uglyPrint());
				if (e.getPriority() <= getPriority()) text.append(')');
				if (i < sequence.size() - 1)
					text.append("; ");
			}
			return text.toString();
		}
	}

	/**
	 * @see Expression#umlPrint()
	 */
	public String umlPrint() {
		return ";";
	}

	/**
	 * @see Expression#getLength()
	 */
	public int getLength() {
		int length = 0;
		for (int i = 0; i < sequence.size(); i++) {
			Expression e = (Expression) sequence.get(i);
			// Void steps contribute 0, so the length counts only real steps.
			length += e.getLength();
		}
		return length;
	}

	/**
	 * @see Expression#getPriority()
	 */
	public int getPriority() {
		return 3;
	}
	
	/**
	 * Returns the List of expressions in this sequence.
	 * @return The sequence of steps.
	 */
	public List getSteps() {
		// This is the live list, not a copy. addStep copies elements out of it into the new
		// sequence.
		return sequence;
	}
}
