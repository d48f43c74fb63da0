/*
 * Holds the offset locations recorded for one method, which is identified by an exact name and a
 * descriptor prefix. LocationClass finds or creates instances through matches, LocationOffset
 * entries are appended through add, and iteration returns them in insertion order.
 */
package cz.cuni.mff.d3s.multiver.locations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Container for the monitored offset locations inside a single method.
 * 
 */
public class LocationMethod implements Iterable<LocationOffset> {
	private String methodNamePattern;
	private String methodDescPattern;
	private List<LocationOffset> offsetLocations;

	/**
	 * With both patterns null, matches returns false for any non-null method name, because the
	 * name test fails before startsWith is reached.
	 */
	public static final LocationMethod EMPTY = new LocationMethod(null, null);

	/**
	 * Initializes empty location container for the given method.
	 */
	public LocationMethod(String methodNamePattern, String methodDescPattern) {
		offsetLocations = new ArrayList<LocationOffset>();
		this.methodNamePattern = methodNamePattern;
		this.methodDescPattern = methodDescPattern;
	}

	public boolean matches(String methodName, String methodDesc) {
		// The name must match exactly but the descriptor only by prefix, so "(I)" matches both
		// "(I)V" and "(I)J".
		return methodName.equals(methodNamePattern) && methodDesc.startsWith(methodDescPattern);
	}

	public void add(LocationOffset offset) {
		offsetLocations.add(offset);

		// Prints on every add after the first, not only on the second.
		if (offsetLocations.size() > 1) {
			System.out.println("Warning: Two modifications inside single method. "
							+ "Stripped version will only reflect the first modification.");
		}
	}

	@Override
	public Iterator<LocationOffset> iterator() {
		return offsetLocations.iterator();
	}

	@Override
	public String toString() {
		return this.methodNamePattern + this.methodDescPattern;
	}
}
