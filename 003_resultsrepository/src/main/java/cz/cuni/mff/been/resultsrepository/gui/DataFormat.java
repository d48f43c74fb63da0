package cz.cuni.mff.been.resultsrepository.gui;

import java.io.Serializable;

/**
 * An import or export format: its id and a description for the user.
 */
public class DataFormat implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;

	private final String description;

	public DataFormat(String id, String description) {
		this.id = id;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return description;
	}
}
