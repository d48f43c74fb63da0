/*
 * Recognises a single equality condition with one regular expression and builds an EqualsCondition
 * from it; any other text raises ParseException.
 */
package cz.cuni.mff.been.common.rsl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses RSL conditions: {@code attribute == "value"} (the value may also stand unquoted).
 */
public class ParserWrapper {

	/**
	 * Group 1 is the attribute (a letter or underscore first, dots allowed), group 2 a quoted
	 * value with backslash escapes, group 3 an unquoted value without spaces or quotes.
	 */
	private static final Pattern EQUALS = Pattern.compile(
			"\\s*([A-Za-z_][A-Za-z_0-9.]*)\\s*==\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^\\s\"]+))\\s*");

	public static Condition parseString(String text) throws ParseException {
		Matcher m = EQUALS.matcher(text);
		// matches() needs the whole text to fit, so "name == x y" fails.
		if (!m.matches()) {
			throw new ParseException("Invalid RSL condition: " + text);
		}
		// Only quoted values are unescaped: quoted a\\b yields a\b, while an unquoted value is
		// taken as is.
		String value = m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3);
		return new EqualsCondition(m.group(1), value);
	}
}
