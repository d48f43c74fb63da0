package cz.cuni.mff.d3s.multiver;

import cz.cuni.mff.d3s.multiver.locations.LocationClass;
import cz.cuni.mff.d3s.multiver.locations.LocationMethod;
import cz.cuni.mff.d3s.multiver.locations.LocationOffset;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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
	private Map<String, LocationClass> locationsByPattern;
	private int totalCount;

	{
		locations = new HashSet<>();
		locationsByPattern = new HashMap<>();
		totalCount = 0;
	}

	/**
	 * Reuses the existing entry created for exactly this pattern string;
	 * otherwise adds a new entry.
	 */
	public LocationClass createLocationForClass(String className) {
		LocationClass locClass = locationsByPattern.get(className);
		if (locClass == null) {
			locClass = new LocationClass(className);
			locations.add(locClass);
			locationsByPattern.put(className, locClass);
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
	 * Returns location of method, with the offsets of every class pattern that matches
	 */
	public LocationMethod get(String className, String methodName, String methodDesc) {
		LocationMethod found = LocationMethod.EMPTY;
		for (LocationClass classLoc : locations) {
			if (!classLoc.matches(className)) {
				continue;
			}
			for (LocationMethod methodLoc : classLoc) {
				if (methodLoc.matches(methodName, methodDesc)) {
					if (found != LocationMethod.EMPTY) {
						// A short and a package-qualified pattern both name this class
						LocationMethod both = new LocationMethod(methodName, methodDesc);
						for (LocationOffset offset : found) {
							both.add(offset);
						}
						for (LocationOffset offset : methodLoc) {
							both.add(offset);
						}
						methodLoc = both;
					}
					found = methodLoc;
					break;
				}
			}
		}
		// EMPTY, not null, whether the class or the method is unmatched.
		return found;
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
