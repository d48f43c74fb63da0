package cz.cuni.mff.d3s.multiver;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Range of integers from (inclusive) to (exclusive); iterates its values in ascending order.
 */
public class IntRange implements Iterable<Integer> {

	public final int from;
	public final int to;

	public IntRange(int from, int to) {
		this.from = from;
		this.to = to;
	}

	@Override
	public Iterator<Integer> iterator() {
		return new Iterator<Integer>() {
			int next = from;

			@Override
			public boolean hasNext() {
				return next < to;
			}

			@Override
			public Integer next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				return next++;
			}
		};
	}
}
