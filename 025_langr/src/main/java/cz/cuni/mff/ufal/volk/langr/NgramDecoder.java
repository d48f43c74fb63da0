/*
 * Breaks a simple substitution cipher using one character n-gram language model: train builds a
 * character-to-character table greedily, and the decode methods apply it. For each ciphertext
 * character, train tries every model character not yet assigned. It decodes the whole text with
 * that tentative table and keeps the candidate the model scores highest. The table is shared
 * mutable state, so instance decode results depend on the last train call. The static overloads
 * apply any table without an instance.
 */
package cz.cuni.mff.ufal.volk.langr;

import cz.cuni.mff.ufal.volk.langr.Utils.Pair;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

public class NgramDecoder implements CipherDecoder, Serializable {
	private static final long serialVersionUID = 1837173150497964402L;

	private final NgramLanguageModel model;
	
	public NgramDecoder(NgramLanguageModel model) {
		this.model = model;
	}

	/**
	 * Maps ciphertext characters to plaintext characters; each train call rebuilds it from empty.
	 */
	private final Map<Character, Character> substitutionTable = new HashMap<Character, Character>();
	
	public Map<Character, Character> getSubstitutionTable() {
		return Collections.unmodifiableMap(substitutionTable);
	}
	
	public void train(String encoded) {
		substitutionTable.clear();
		List<Pair<Character, Integer>> encodedFreq = getSortedCounts(encoded);
		List<Pair<Character, Double>> decodedFreq = Utils.getSortedItems(model.getCharacterProbabilities());
		int lastDecoded = decodedFreq.size() - 1;
		
		// Walks the encoded characters from the end of their sorted list; each one is fixed before
		// the next is tried, so earlier choices shape the scores of later ones.
		for(int i=(encodedFreq.size()-1); i>=0; i--) {
			double bestProb = Double.NEGATIVE_INFINITY;
			char encodedChar = encodedFreq.get(i).key;
			char bestCandidate = (char) 0;
			int selected = -1;
			boolean firstIter = true;
			for(int j=lastDecoded; j>=0; j--) { 
				if(firstIter) {
					// Assigned model characters are nulled in the list; nulls met first from the
					// end shrink lastDecoded so later passes skip them, keeping the mapping
					// one-to-one.
					if(decodedFreq.get(j) == null) {
						lastDecoded--;
					} else {
						firstIter = false;
					}
				}
				if(decodedFreq.get(j) == null) { continue; }
				char candidate = decodedFreq.get(j).key;
				substitutionTable.put(encodedChar, candidate);
				String decoded = decode(encoded);
				double prob = model.logProbability(decoded);
				if(prob > bestProb) {
					bestCandidate = candidate;
					bestProb = prob;
					selected = j;
				} else {
					// Restores the best candidate found so far, so after the loop the table holds
					// the winner for this character.
					substitutionTable.put(encodedChar, bestCandidate);
				}
			}
			// If every candidate scores negative infinity, the character is left mapped to char 0
			// and nothing is consumed; if no candidates remain, the inner loop does not run and
			// the character stays unmapped.
			if(selected >= 0) {
				decodedFreq.set(selected, null);
			}
		}
	}

	private List<Pair<Character, Integer>> getSortedCounts(String text) {
		Map<Character, Integer> charCounts = new HashMap<Character, Integer>();
		for(int i=0; i<text.length(); i++) {
			Utils.incrementIntValue(charCounts, text.charAt(i));
		}
		List<Pair<Character, Integer>> countVec = new Vector<Pair<Character,Integer>>(charCounts.size());
		for(Entry<Character, Integer> e : charCounts.entrySet()) {			
			countVec.add(new Pair<Character, Integer>(e.getKey(), e.getValue()));
		}	
		Collections.sort(countVec);
		return countVec;
	}
	
	public char decode(char encoded) {
		return decode(substitutionTable, encoded);
	}
	
	@Override
	public String decode(String encoded) {
		return decode(substitutionTable, encoded);
	}
	
	public static char decode(Map<Character, Character> substitutions, char encoded) {
		Character decoded = substitutions.get(encoded);
		// Characters without an entry are returned unchanged.
		if(decoded == null) { 
			return encoded; 
		} 
		return decoded;		
	}

	public static String decode(Map<Character, Character> substitutions, String text) {
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<text.length(); i++) {
			sb.append(decode(substitutions, text.charAt(i)));
		}
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return String.format("n-gram decoder: %s", substitutionTable == null ? "NULL" : substitutionTable.toString());
	}
}
