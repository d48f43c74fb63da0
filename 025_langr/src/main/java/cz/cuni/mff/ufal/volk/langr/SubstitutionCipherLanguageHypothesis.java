/*
 * Adds a character substitution table to a language hypothesis, holding the mapping a decoder
 * learned for that language.
 */
package cz.cuni.mff.ufal.volk.langr;

import cz.cuni.mff.ufal.volk.services.LanguageRecognizerExtended;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SubstitutionCipherLanguageHypothesis extends LanguageRecognizerExtended.Hypothesis implements Serializable {
	private static final long serialVersionUID = -3824097353496927352L;

	public SubstitutionCipherLanguageHypothesis(String languageId, double rating) {
		super(languageId, rating);
	}

	private final Map<Character, Character> substitutions = new HashMap<Character, Character>();
	
	/**
	 * Returns the internal map itself, so changes by callers show in the hypothesis.
	 */
	public Map<Character, Character> getSubstitutionTable() { return substitutions; }
	
	public void setSubstitutionTable(Map<Character, Character> substitutions) {
		// Copies the entries, so later changes to the source map do not reach this hypothesis.
		this.substitutions.clear();
		this.substitutions.putAll(substitutions);
	}
}
