package cz.cuni.mff.ufal.volk.langr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Helpers for counting and sorting map entries.
 */
public class Utils {

	/**
	 * A key with its value; pairs compare by value, ascending.
	 */
	public static class Pair<K, V extends Comparable<? super V>> implements Comparable<Pair<K, V>> {
		public final K key;
		public final V value;

		public Pair(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public int compareTo(Pair<K, V> other) {
			return value.compareTo(other.value);
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}
	}

	/**
	 * The map's entries as pairs sorted by value, ascending, in a new mutable list.
	 */
	public static <K, V extends Comparable<? super V>> List<Pair<K, V>> getSortedItems(Map<K, V> map) {
		List<Pair<K, V>> items = new ArrayList<Pair<K, V>>(map.size());
		for (Entry<K, V> e : map.entrySet()) {
			items.add(new Pair<K, V>(e.getKey(), e.getValue()));
		}
		Collections.sort(items);
		return items;
	}

	public static <K> void incrementIntValue(Map<K, Integer> map, K key) {
		Integer value = map.get(key);
		map.put(key, value == null ? 1 : value + 1);
	}

	public static <K> void incrementLongValue(Map<K, Long> map, K key) {
		Long value = map.get(key);
		map.put(key, value == null ? 1L : value + 1L);
	}

	/**
	 * The key with the greatest count, or null for an empty map.
	 */
	public static <K> K selectMostFrequent(Map<K, Integer> map) {
		K best = null;
		int bestCount = Integer.MIN_VALUE;
		for (Entry<K, Integer> e : map.entrySet()) {
			if (e.getValue() > bestCount) {
				best = e.getKey();
				bestCount = e.getValue();
			}
		}
		return best;
	}
}
