package cz.cuni.mff.been.benchmarkmanager.gui;

import cz.cuni.mff.been.common.InputValidator;

/**
 * A text input, checked by a validator when a value is submitted.
 */
public class Input extends Item {

	private static final long serialVersionUID = 1L;

	/**
	 * Width of the input field.
	 */
	public enum Size {
		SMALL,
		LARGE
	}

	private final Size size;
	private final InputValidator validator;
	private String value;

	public Input(String label, String value, Size size, InputValidator validator) {
		super(label);
		this.value = value;
		this.size = size;
		this.validator = validator;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		String error = validator == null ? null : validator.validate(value);
		if (error != null) {
			throw new IllegalArgumentException(getLabel() + ": " + error);
		}
		this.value = value.trim();
	}
}
