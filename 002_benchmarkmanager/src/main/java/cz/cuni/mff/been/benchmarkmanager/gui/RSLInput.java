/*
 * Holds the text of an RSL host condition and accepts a new one only if ParserWrapper parses it; a
 * rejected value leaves the old text in place and surfaces as an IllegalArgumentException prefixed
 * with the label.
 */
package cz.cuni.mff.been.benchmarkmanager.gui;

import cz.cuni.mff.been.common.rsl.ParseException;
import cz.cuni.mff.been.common.rsl.ParserWrapper;

/**
 * An input for an RSL condition; a submitted value must parse.
 */
public class RSLInput extends Item {

	private static final long serialVersionUID = 1L;

	private String value;

	public RSLInput(String label, String value) {
		super(label);
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		try {
			ParserWrapper.parseString(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(getLabel() + ": " + e.getMessage());
		}
		// Stored as typed, without trimming; the parsed condition is discarded, since only the
		// check matters.
		this.value = value;
	}
}
