package cz.cuni.mff.been.common;

/**
 * Helpers for arrays.
 */
public final class ArrayUtils {

	private ArrayUtils() {
	}

	/**
	 * Joins strings with a separator.
	 *
	 * @param separator put between two strings
	 * @param strings strings to join
	 * @return the joined string
	 */
	public static String join(String separator, String[] strings) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < strings.length; i++) {
			if (i > 0) {
				result.append(separator);
			}
			result.append(strings[i]);
		}
		return result.toString();
	}
}
