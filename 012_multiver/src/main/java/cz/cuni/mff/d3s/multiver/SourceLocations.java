package cz.cuni.mff.d3s.multiver;

import cz.cuni.mff.d3s.multiver.locations.LocationClass;
import cz.cuni.mff.d3s.multiver.locations.LocationMethod;
import cz.cuni.mff.d3s.multiver.locations.LocationOffset;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * Contains source location database.
 */
public class SourceLocations implements Iterable<LocationClass> {

	/**
	 * Iteration order of a HashSet is unspecified, so when several class patterns match one name,
	 * which one get returns is not fixed.
	 */
	private Set<LocationClass> locations;
	private int totalCount;

	{
		locations = new HashSet<>();
		totalCount = 0;
	}

	/**
	 * Reuses the first existing entry whose matches accepts this pattern string as a name;
	 * otherwise adds a new entry.
	 */
	public LocationClass createLocationForClass(String className) {
		LocationClass locClass = null;
		for (LocationClass iter : locations) {
			if (iter.matches(className)) {
				locClass = iter;
				break;
			}
		}
		if (locClass == null) {
			locClass = new LocationClass(className);
			locations.add(locClass);
		}
		return locClass;
	}

	/*
	 * Adds a location from patterns and ranges
	 */
	public void add(String classPattern, String methodNamePattern, String methodDescPattern, List<IntRange> ranges) {
		createLocationForClass(classPattern)
			.createLocationForMethod(methodNamePattern, methodDescPattern)
			.add(new LocationOffset(ranges));
		// Counts every add, including repeats for the same class and method, so totalSize is the
		// number of offset locations.
		totalCount++;
	}

	/*
	 * Adds a location from SourceLocation specification
	 */
	public void add(SourceLocation location) {
		add(location.className, location.methodName, location.methodDesc, location.range);
	}

	/*
	 * Returns location of class
	 */
	public LocationClass get(String className) {
		for (LocationClass classLoc : locations) {
			if (classLoc.matches(className)) {
				return classLoc;
			}
		}
		// Returns EMPTY instead of null so that callers can iterate the result without a null
		// check.
		return LocationClass.EMPTY;
	}

	/*
	 * Returns location of method
	 */
	public LocationMethod get(String className, String methodName, String methodDesc) {
		for (LocationMethod methodLoc : get(className)) {
			if (methodLoc.matches(methodName, methodDesc)) {
				return methodLoc;
			}
		}
		// EMPTY, not null, whether the class or the method is unmatched.
		return LocationMethod.EMPTY;
	}

	/*
	 * Returns count of locations
	 */
	public int totalSize() {
		return totalCount;
	}

	@Override
	public Iterator<LocationClass> iterator() {
		return locations.iterator();
	}
}
