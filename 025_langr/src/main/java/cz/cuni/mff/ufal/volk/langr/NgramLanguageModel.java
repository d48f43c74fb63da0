/*
 * Builds a character n-gram language model from text and scores strings by linear interpolation of
 * orders 0 to n. Text is fed through addString or addReader into raw substring counts.
 * updateProbabilities must then turn those counts into relative frequencies before any probability
 * is queried. The interpolation weights start uniform and can be re-estimated by smoothen from
 * held-out n-gram counts. logProbability and getSmoothedProbability read counts, frequencies and
 * weights together.
 */
package cz.cuni.mff.ufal.volk.langr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

public class NgramLanguageModel implements Serializable{
	private static final long serialVersionUID = 3807753089334327047L;
	
	private final String languageId; 
	private final int n;
	/**
	 * Index j holds counts of substrings of length j; index 0 stays empty.
	 */
	private final Vector<Map<String, Long>> ngramCounts;
	/**
	 * Uniform order-0 probability, one over the number of distinct characters; it is 0 until
	 * updateProbabilities runs.
	 */
	private double prob0;
	/**
	 * Index 1 holds each character's share of all characters, and index j > 1 the probability of
	 * an n-gram's last character given its first j-1. Index 0 holds only the empty key with prob0.
	 */
	private final Vector<Map<String, Double>> frequencies;
	/**
	 * Interpolation weights for orders 0 to n, e.g. 1/3 each for n=2 until smoothen changes them.
	 */
	private double[] lambda;

	/**
	 * Creates a new instance of NgramLanguageModel.
	 * 
	 * @param languageId
	 *        Identification of language for this model.
	 * @param n
	 *        Order of the n-grams that this model will use. n &gt; 0.
	 */
	public NgramLanguageModel(String languageId, int n) {
		// Throws NullPointerException on a null languageId.
		languageId.getClass();
		if(n < 1) {
			throw new InvalidParameterException("The n parameter is less than 1");
		}
		this.languageId = languageId;
		this.n = n;
		this.ngramCounts = new Vector<Map<String, Long>>();
		for(int i=0; i<=n; i++) {
			this.ngramCounts.add(new HashMap<String, Long>());
		}
		this.frequencies = new Vector<Map<String, Double>>();
		for(int i=0; i<=n; i++) {
			this.frequencies.add(new HashMap<String, Double>());
		}
		this.lambda = new double[n+1];
		for(int i=0; i<=n; i++) {
			this.lambda[i] = 1./(n+1);
		}
	} 

	public String getLanguageId() {
		return this.languageId;
	}
	
	public int getModelOrder() {
		return this.n;
	}

	/**
	 * Returns a map with raw (unsmoothed) n-gram frequencies.
	 */
	public Map<String, Double> getFrequencies(int n) {		
		return Collections.unmodifiableMap(this.frequencies.elementAt(n));
	}

	public Map<Character, Double> getCharacterProbabilities() {
		if(n < 1) { throw new UnsupportedOperationException(); }
		Map<Character, Double> probs = new HashMap<Character, Double>(frequencies.elementAt(1).size());
		for(Entry<String, Double> e : frequencies.elementAt(1).entrySet()) {			
			probs.put(e.getKey().charAt(0), e.getValue());
		}
		return probs;
	}
	
	/**
	 * Updates a language model with given string
	 */
	public void addString(String s) { 
		// Counts every substring of length 1 to n at each position; n-grams never cross separate
		// calls, so a reader's lines are modelled independently. E.g. n=2 and "abab" gives a:2,
		// b:2, ab:2, ba:1.
		for(int i=0; i<s.length(); i++) {
			for(int j=1; j<=n && i+j<=s.length(); j++) {
				String key = s.substring(i, i+j);
				Utils.incrementLongValue(this.ngramCounts.elementAt(j), key);
			}
		}
	}
	
	public void addReader(Reader r) throws IOException {
		BufferedReader br = new BufferedReader(r);
		String line;
		while((line = br.readLine()) != null) {
			addString(line);
		}		
	}
	
	/**
	 * Compiles added data into n-gram probabilities. 
	 */
	public void updateProbabilities() {
		
		// update raw (unsmoothed) frequencies and probabilities
		for(int i=1; i<=n; i++) {
			Map<String,Long> counts = this.ngramCounts.elementAt(i);			
			Map<String, Double> probs = this.frequencies.elementAt(i);			
			probs.clear();
			for(Entry<String,Long> e : counts.entrySet()) {
				double dcount = e.getValue();
				probs.put(e.getKey(), dcount);
			}
			if(i == 1) {
				// Unigram counts are divided by the total character count, so "abab" gives a = b =
				// 0.5.
				long sum = 0;
				for(long count : counts.values()) {
					sum += count;
				}
				for(Entry<String, Double> e : probs.entrySet()) {
					e.setValue(e.getValue() / sum);
				}
			} else {
				// Every counted j-gram's prefix was counted as a (j-1)-gram at the same position,
				// so the lookup below finds a value. With the "abab" counts, ab becomes 2/2 = 1.0
				// and ba 1/2 = 0.5.
				for(Entry<String, Double> e : probs.entrySet()) {
					String ngram = e.getKey();
					e.setValue(e.getValue() / this.ngramCounts.elementAt(i-1).get(ngram.substring(0, ngram.length()-1)).longValue());
				}
			}
		}
		// With the two distinct characters of "abab", prob0 is 0.5.
		this.prob0 = 1./frequencies.elementAt(1).size();
		this.frequencies.elementAt(0).put("", this.prob0);		
	}


	/**
	 * Give back unsmoothed conditional probability.
	 */
	public double getRawProbability(String text, int beginIndex, int order) {
		if(order < 0 || order > this.n) {
			throw new InvalidParameterException("The length parameter is not between 0 and n");
		}
		// Order 0 ignores the text and returns the uniform probability.
		if(order == 0) {
			return this.prob0;
		}
		// The requested substring must lie inside text, otherwise substring throws; an n-gram
		// never seen gets probability 0.
		Double prob = this.frequencies.elementAt(order).get(text.substring(beginIndex, beginIndex+order));
		if(prob == null) { 
			return 0.f;
		} 
		return prob.doubleValue();
	}
	
	/**
	 * Returns a smoothed probability of the n-gram.
	 */
	public double getSmoothedProbability(String text, int beginIndex) {
		if(beginIndex > text.length() + n) { return 0f; }
		// Mixes orders 0 to n over the n-gram starting at beginIndex, order i using its last i
		// characters. For "ab" with n=2 this is lambda0*prob0 + lambda1*P(b) + lambda2*P(b given
		// a).
		double prob = 0f;
		for(int i=0; i<=n; i++) {			
			double p = getRawProbability(text, beginIndex + n - i, i);
			prob += lambda[i]*p;
		}
		return prob;
	}

	/**
	 * Returns a smoothed probability of the n-gram.
	 */
	private double getSmoothedProbability(String text, int beginIndex, int length) {
		// Handles windows shorter than n at the start of a text; a full-length window goes to the
		// public overload with all weights.
		if(length == n) { return this.getSmoothedProbability(text, beginIndex); } 
		if(beginIndex + length > text.length()) { return 0f; } 
		
		// select just the corresponding lambdas
		double[] lambda = new double[length+1];
		// Renormalises the weights of orders 0 to length to sum to 1, so a short window still gets
		// a proper mixture; if they are all zero it falls back to equal weights.
		double sum = 0.;
		for(int i=0; i<=length; i++) {
			lambda[i] = this.lambda[i];
			sum += this.lambda[i];
		}
		for(int i=0; i<=length; i++) {
			if(sum > 0.) {
				lambda[i] /= sum;
			} else {
				lambda[i] = 1./(length+1);
			}
		}
		
		double prob = 0f;
		for(int i=0; i<=length; i++) {
			double p = getRawProbability(text, beginIndex + length - i, i);
			prob += lambda[i]*p;
		}
		return prob;
	}

	/**
	 * Returns a smoothed probability of the n-gram. 
	 */
	public double getSmoothedProbability(String ngram) {
		return getSmoothedProbability(ngram, 0);
	}
	
	/**
	 * Returns a cumulative logaritmic probability of the whole string.
	 */
	public double logProbability(String text) {
		// Empty text scores negative infinity rather than 0.
		if(text.length() == 0) { return Double.NEGATIVE_INFINITY; }
		// cross-entropy
		double logProb = 0.;
		// Each position i from 0 to the text length scores the window of up to n characters ending
		// there. For n=2 and "abc": i=0 uses only prob0, i=1 "a", i=2 "ab", i=3 "bc".
		for(int i=0; i<=text.length(); i++) {
			int beginIndex = (i-n) < 0 ? 0 : (i-n);
			int length = i >= n ? n : i;
			logProb += Math.log(getSmoothedProbability(text, beginIndex, length));
		}
		return logProb;
	}

	/**
	 * Smoothens probabilities using the Jelinek-Mercer smoothing algorithm.
	 */
	public void smoothen(Map<String, Integer> ngramCounts, double epsilon, int maxIterations) {
		// Re-estimates lambda by expectation maximisation on held-out counts of length-n n-grams,
		// turning each order's count-weighted expected share into the new weights. A null map
		// throws NullPointerException.
		ngramCounts.getClass();
		if(epsilon < 0f || epsilon > 1f) {
			throw new InvalidParameterException("The epsilon parameter must be between 0. and 1.");
		}
		if(maxIterations < 1) {
			throw new InvalidParameterException("The maxIterations parameter is less than 1");
		}
		
		double delta = 1; 
		// Stops once the largest change of any weight is at most epsilon, or after maxIterations
		// passes; each pass prints the current weights to standard output.
		for(int i=0; i<maxIterations && delta > epsilon; i++) {
			System.out.printf("smoothing: %d\t", i+1);
			for(int j=0; j<=n; j++) {
				System.out.printf("l[%d]=%f ", j, lambda[j]);
			}
			System.out.println();
			double[] expectedCounts = new double[n+1];			
			for(Entry<String, Integer> e : ngramCounts.entrySet()) {
				String ngram = e.getKey();
				// Entries are checked inside the pass, so an exception from a bad entry leaves the
				// weights of earlier passes in place.
				if(ngram == null || ngram.length() != n) {
					throw new InvalidParameterException("The ngramCounts map contains wrong n-grams");
				}
				if(e.getValue() == null || e.getValue().intValue() < 0) {
					throw new InvalidParameterException("The ngramCounts map contains null or negative counts");
				}
				int count = e.getValue().intValue();
				
				double smProb = getSmoothedProbability(ngram);
				for(int j=0; j<=n; j++) {
					// Order j's share is count*lambda_j*P_j over the mixed probability. E.g. count
					// 4, weights 1/3 and raw probabilities 0.5, 0.5, 1.0 give a mix of 2/3 and
					// shares 1, 1, 2, so the new weights are 0.25, 0.25, 0.5.
					expectedCounts[j] += lambda[j]*count*getRawProbability(ngram, n-j, j) / smProb;
				}
			}
			delta = 0f;
			double sum = 0.;
			for(double value : expectedCounts) {
				sum += value;				
			}
			// If no n-gram contributes, the weights stay as they are and the loop ends.
			if(sum <= 0.) { 
				System.out.printf("sum = %f!\n", sum);
				break;
			}			
			for(int j=0; j<=n; j++) {
				double nval = expectedCounts[j] / sum;
				double diff = Math.abs(nval - this.lambda[j]);
				if(diff > delta) { 
					delta = diff; 
				}
				this.lambda[j] = nval;				
			}
		}
	}
	
	@Override 
	public String toString() {
		return String.format("[%s] - LM", this.languageId);
	}
}
