/*
 * Keeps the index of the chosen option; the value read and submitted is that option's id, never
 * its shown text.
 */
package cz.cuni.mff.been.benchmarkmanager.gui;

/**
 * A choice of one of several options; the value is the selected option's id.
 */
public class Select extends Item {

	private static final long serialVersionUID = 1L;

	private final Option[] options;
	private int selected;

	public Select(String label, Option[] options, int selected) {
		super(label);
		this.options = options;
		this.selected = selected;
	}

	public Option[] getOptions() {
		return options;
	}

	public String getSelectedId() {
		// The constructor does not check the index, so a selected value outside the options makes
		// this throw ArrayIndexOutOfBoundsException.
		return options[selected].getId();
	}

	@Override
	public String getValue() {
		return getSelectedId();
	}

	@Override
	public void setValue(String value) {
		// Linear search by id where the first match wins, e.g. ids a, b, a with value a select
		// index 0.
		for (int i = 0; i < options.length; i++) {
			if (options[i].getId().equals(value)) {
				selected = i;
				return;
			}
		}
		// An unknown id leaves the selection as it was.
		throw new IllegalArgumentException(getLabel() + ": no option \"" + value + "\"");
	}
}
