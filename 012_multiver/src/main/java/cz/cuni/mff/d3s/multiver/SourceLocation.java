/*
 * Holds one parsed location: class name, method name, optional method descriptor and a list of
 * integer ranges, filled by the static parser from the command-line location syntax.
 */
package cz.cuni.mff.d3s.multiver;

import java.util.ArrayList;
import java.util.List;

/*
 * Represents a location, which should be saved into various variants.
 * This class supports conjuction of simple integer ranges as well
 * ad method name or description.
 * Parsing of source locations happens in parseLocation method.
 */
public class SourceLocation {

	public String className;
	public String methodName;
	public String methodDesc;
	public List<IntRange> range;

	private static final String CLASS_METHOD_SEPARATOR	= "#";
	private static final String METHOD_DESC_SEPARATOR	= "(";
	private static final String DESC_RANGE_SEPARATOR	= ":";
	private static final String FROM_TO_SEPARATOR		= "-";
	private static final String RANGE_SEPARATOR 		= ",";

	public SourceLocation(String className, String methodName, String methodDesc) {
		this.className = className;
		this.methodName = methodName;
		this.methodDesc = methodDesc;
		this.range = new ArrayList<>();
	}

	public void addRange(int from, int to) {
		range.add(new IntRange(from, to));
	}

	/*
	 * Parses location string in format
	 *
	 * [package/]class#method[(desc)]:{from-to,from-to,single,single,...}
	 *
	 * into source location object
	 */
	public static SourceLocation parseLocation(String location) throws SourceLocationParseException {
		int classBegin = 0;
		// The class name is everything before the first '#'; any later '#' stays in the method
		// part.
		int classEnd = location.indexOf(CLASS_METHOD_SEPARATOR, classBegin);
		if (classEnd == -1) {
			throw new SourceLocationParseException("Missing '" + CLASS_METHOD_SEPARATOR + "' after class name.");
		}
		String className = location.substring(classBegin, classEnd);
		int methodBegin = classEnd + CLASS_METHOD_SEPARATOR.length();
		int methodEnd = location.indexOf(DESC_RANGE_SEPARATOR, methodBegin);
		if (methodEnd == -1) {
			throw new SourceLocationParseException("Missing '" + DESC_RANGE_SEPARATOR + "' after method specification.");
		}
		String methodName;
		String methodDesc;
		// The descriptor, if present, starts at the first '(' and keeps it, ending at the ':'; for
		// pkg/Foo#bar(I)V:3,5-8 the parts are pkg/Foo, bar and (I)V.
		int methodDescBegin = location.indexOf(METHOD_DESC_SEPARATOR, methodBegin);
		if (methodDescBegin == -1) {
			methodName = location.substring(methodBegin, methodEnd);
			methodDesc = "";
		} else {
			methodName = location.substring(methodBegin, methodDescBegin);
			methodDesc = location.substring(methodDescBegin, methodEnd);
		}
		SourceLocation result = new SourceLocation(className, methodName, methodDesc);

		// Process ranges
		String[] ranges = location.substring(methodEnd + DESC_RANGE_SEPARATOR.length()).split(RANGE_SEPARATOR);

		// An empty range part, as in A#m: with nothing after the colon, reaches parseInt as an
		// empty string and is reported as an invalid range.
		for (String rangeStr : ranges) {
			int fromToSeparator = rangeStr.indexOf(FROM_TO_SEPARATOR);
			try {
				if (fromToSeparator == -1) {
					int index = Integer.parseInt(rangeStr);
					// A single index i is stored as the range i to i+1, so 3 becomes 3-4, while
					// 5-8 is kept as given.
					result.addRange(index, index + 1);
				} else {
					// A leading minus leaves the text before the separator empty, so negative
					// numbers are rejected; spaces and values beyond the int range also fail
					// parseInt.
					int from = Integer.parseInt(rangeStr.substring(0, fromToSeparator));
					int to = Integer.parseInt(rangeStr.substring(fromToSeparator + FROM_TO_SEPARATOR.length()));
					result.addRange(from, to);
				}
			} catch (NumberFormatException e) {
				// Each NumberFormatException becomes the checked parse exception naming the
				// offending part.
				throw new SourceLocationParseException("Invalid range specification in '" + rangeStr + "'.");
			}
		}
		return result;
	}
}
