package cz.cuni.mff.d3s.multiver.locations;

import cz.cuni.mff.d3s.multiver.IntRange;

import java.util.Iterator;
import java.util.List;

/**
 * Container for all the offsets in a single method location that should be guarded.
 * 
 */
public class LocationOffset implements Iterable<Integer> {
	private List<IntRange> ranges;

	/**
	 * Initializes the location container with the given offset ranges.
	 */
	public LocationOffset(List<IntRange> ranges) {
		this.ranges = ranges;
	}

	@Override
	public Iterator<Integer> iterator() {
		return new Iterator<Integer>() {
			int outerIndex = 0;
			Iterator<Integer> currentIterator = null;

			@Override
			public boolean hasNext() {
				// This skips exhausted or empty ranges and moves the cursor forward. next() relies
				// on a preceding hasNext() call, because currentIterator is null until hasNext()
				// sets it.
				while (outerIndex < ranges.size()) {
					if (currentIterator == null) {
						currentIterator = ranges.get(outerIndex).iterator();
					}

					if (currentIterator.hasNext()) {
						return true;
					} else {
						currentIterator = null;
					}

					outerIndex += 1;
				}

				return false;
			}

			@Override
			public Integer next() {
				return currentIterator.next();
			}
		};
	}
}
