/*
 * Tests one host attribute for equality with a value.
 */
package cz.cuni.mff.been.common.rsl;

/**
 * Condition "attribute == value".
 */
public class EqualsCondition extends Condition {

	private static final long serialVersionUID = 1L;

	private final String attribute;
	private final String value;

	public EqualsCondition(String attribute, String value) {
		this.attribute = attribute;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Backslashes are escaped before quotes so the added escapes are not doubled; value a"b
		// prints as attr == "a\"b", which ParserWrapper unescapes back to a"b.
		return attribute + " == \"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
