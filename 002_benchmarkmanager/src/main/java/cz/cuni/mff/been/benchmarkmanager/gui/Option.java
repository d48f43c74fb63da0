package cz.cuni.mff.been.benchmarkmanager.gui;

import java.io.Serializable;

/**
 * An option of a select: an id and the text shown.
 */
public class Option implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String text;

	public Option(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return text;
	}
}
