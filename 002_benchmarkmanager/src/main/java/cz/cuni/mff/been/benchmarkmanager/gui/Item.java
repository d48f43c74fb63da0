package cz.cuni.mff.been.benchmarkmanager.gui;

import java.io.Serializable;

/**
 * An item of a configuration screen: a labelled value the user edits.
 */
public abstract class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String label;

	protected Item(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * The value as text, as the user sees it.
	 */
	public abstract String getValue();

	/**
	 * Submits a value typed by the user.
	 *
	 * @throws IllegalArgumentException when the item rejects the value
	 */
	public abstract void setValue(String value);
}
