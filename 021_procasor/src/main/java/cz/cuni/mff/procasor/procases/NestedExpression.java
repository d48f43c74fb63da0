/*
 * Prints a starting atomic expression followed by a braced block holding an inner expression. The
 * pretty form indents the inner expression one tab deeper than the start.
 */
package cz.cuni.mff.procasor.procases;

public class NestedExpression implements Expression {

	private AtomicExpression start;
	private Expression inner;

	public NestedExpression(AtomicExpression s, Expression i) {
		this.start = s;
		this.inner = i;
	}

	public String prettyPrint(String prefix, boolean addNewLine) {
		StringBuffer text = new StringBuffer();

		text.append(start.prettyPrint(prefix, false) + "{\n");

		text.append(inner.prettyPrint(prefix + "\t", true));

		text.append(prefix + "}");

		if (addNewLine) {
			text.append("\n");
		}
		return text.toString();
	}


	public String uglyPrint() {
		return new StringBuffer().append(start.uglyPrint()).append('{').append(inner.uglyPrint()).append('}').toString();
	}

	public String umlPrint() {
		return "{}";
	}


	/**
	 * The length is the inner expression's length plus one for the starting call.
	 */
	public int getLength() {
		return inner.getLength() + 1;
	}


	public int getPriority() {
		return 0;
	}
}
