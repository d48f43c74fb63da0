package cz.cuni.mff.been.resultsrepository;

/**
 * One item of a numbered table: a numeric key and a string value.
 */
public class NumberedItem {

	private final long key;

	private final String value;

	public NumberedItem(long key, String value) {
		this.key = key;
		this.value = value;
	}

	public long getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
