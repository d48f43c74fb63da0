/*
 * Immutable, serializable key and value pair from a metadata file; both fields are fixed by the
 * constructor and only read afterwards.
 */
package cz.cuni.mff.been.resultsrepository.gui;

import java.io.Serializable;

/**
 * One key - value pair of a metadata file.
 */
public class MetadataItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final String value;

	public MetadataItem(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
