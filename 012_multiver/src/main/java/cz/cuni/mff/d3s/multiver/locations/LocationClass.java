package cz.cuni.mff.d3s.multiver.locations;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Container for all the monitored method locations inside a single class.
 * 
 */
public class LocationClass implements Iterable<LocationMethod> {
	private String classPattern;
	private Set<LocationMethod> methodLocations;

	public static final LocationClass EMPTY = new LocationClass(null);

	/**
	 * Initializes empty location container for the given class.
	 */
	public LocationClass(String classPattern) {
		methodLocations = new HashSet<LocationMethod>();
		this.classPattern = classPattern;
	}

	/**
	 * Checks whether the class pattern matches the given class name
	 */
	public boolean matches(String className) {
		// A "/" is prepended to both strings, so a match must start at a package boundary. Pattern
		// "Foo" matches "a/b/Foo" but not "a/b/MyFoo".
		return ("/" + className).endsWith("/" + classPattern);
	}

	/**
	 * Creates a new method location inside this class. If one already exists, it
	 * will be returned.
	 */
	public LocationMethod createLocationForMethod(String methodName, String methodDesc) {

		LocationMethod locMethod = null;
		// This is a linear scan because lookup must use matches (descriptor prefix).
		// LocationMethod does not override equals, so the set compares by identity.
		for (LocationMethod iter : methodLocations) {
			if (iter.matches(methodName, methodDesc)) {
				locMethod = iter;
				break;
			}
		}

		if (locMethod == null) {
			locMethod = new LocationMethod(methodName, methodDesc);
			methodLocations.add(locMethod);
		}

		return locMethod;
	}

	/**
	 * Iterator for all method locations
	 */
	@Override
	public Iterator<LocationMethod> iterator() {
		return methodLocations.iterator();
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof LocationClass) {
			return matches(((LocationClass) other).classPattern);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return classPattern.hashCode();
	}

	@Override
	public String toString() {
		return classPattern;
	}
}
