/*
 * Identifies a text's language by scoring its character n-gram counts against one
 * NgramLanguageModel per language and ranking the results. train builds the models from a corpus
 * directory and must run first, since it also fixes the n used to count n-grams in queried text.
 * In SubstitutionCipher mode each model first learns a character substitution for the text through
 * NgramDecoder and scores the decoded n-grams. The resulting hypotheses carry that learned table.
 */
package cz.cuni.mff.ufal.volk.langr;

import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.services.LanguageRecognizerExtended;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class NgramLanguageRecognizer implements LanguageRecognizerExtended<Text>, Serializable {
	private static final long serialVersionUID = 2297459406404130161L;
	
	public static enum Mode { 
		Normal("norm"),
		SubstitutionCipher("sc");
		private final String str;
		private Mode(String str) { this.str = str; }
		/**
		 * Unknown strings, including null, map to Normal.
		 */
		public static Mode fromString(String str) {
			for(Mode m : values()) {
				if(m.str.equals(str)) { return m;}
			}
			return Mode.Normal;
		}
	}
	private Mode mode;
	
	public NgramLanguageRecognizer() { this(Mode.Normal); }
	
	public NgramLanguageRecognizer(Mode mode) { this.mode = mode; }
	
	/**
	 * Expects source to contain subdirectories named train and smooth; each file under train
	 * becomes one language. A smooth file with the same language id supplies held-out text for
	 * that model's weights. If source is not a directory, the existing models are kept.
	 */
	public void train(File source, int n) throws FileNotFoundException, IOException {
		if(!source.isDirectory()) { return; }
		this.n = n;
		languageModels.clear();
		
		// find train/ and smooth/ directories
		File train = null;
		File smooth = null;
		for(File dir : source.listFiles()) {			
			if(!dir.isDirectory()) { continue; } if(!dir.isDirectory()) { continue; }
			if(dir.getName().equals("train")) { train = dir; }
			if(dir.getName().equals("smooth")) { smooth = dir; }
		}
		
		// Models were already cleared, so without a train directory the recognizer has no
		// languages.
		if(train == null) { return; }
		for(File corpus : train.listFiles()) {
			if(!corpus.isFile()) { continue; }
			String languageId = getLanguageId(corpus);
			// Files mapping to the same id, such as en and en.txt, keep only the first one listed.
			if(languageModels.containsKey(languageId)) { continue; } 
			NgramLanguageModel model = new NgramLanguageModel(languageId, n);
			Reader corpusReader = new FileReader(corpus);
			try { model.addReader(corpusReader); } finally { corpusReader.close(); }
			model.updateProbabilities();
			languageModels.put(languageId, model);
		}
		
		if(smooth == null) { return; }
		for(File corpus : smooth.listFiles()) {
			String languageId = getLanguageId(corpus);
			NgramLanguageModel model = languageModels.get(languageId);
			if(model == null) { continue; }
			BufferedReader reader = new BufferedReader(new FileReader(corpus));
			try { 
				Map<String, Integer> ngrams = countNgrams(reader, n);
				// Weights are re-estimated until they change by at most 1E-4, or for 1000 passes.
				model.smoothen(ngrams, 1E-4, 1000);
			} finally {
				reader.close();
			}
		}
	}

	private static String getLanguageId(File corpus) {
		String fileName = corpus.getName();
		// Strips a trailing .txt, so de.txt and de both give the id de.
		return fileName.endsWith(".txt") ? fileName.substring(0, fileName.length()-4) : fileName; 
	}
	
	private final Map<String, NgramLanguageModel> languageModels = new HashMap<String, NgramLanguageModel>();
	private int n = 0;
	private int resultLimit = 0;
	public void setResultLimit(int resultLimit) { this.resultLimit = resultLimit; }
	public int getResultLimit() { return resultLimit; }
	
	private static void addNGramCounts(Map<String, Integer> counts, String s, int n) {
		// Counts only full windows of length n, so a string shorter than n yields an empty map;
		// when read from a reader, n-grams do not span lines.
		for(int i=0; i<=s.length()-n; i++) {			
			Utils.incrementIntValue(counts, s.substring(i, i+n));
		}
	}

	private static Map<String, Integer> countNgrams( String s, int n ) {
		final Map<String, Integer> counts = new HashMap<String,Integer>();
		addNGramCounts(counts, s, n);
		return counts;
	}
	
	private static Map<String, Integer> countNgrams(BufferedReader r, int n) throws IOException {
		final Map<String, Integer> counts = new HashMap<String,Integer>();
		String line;
		while((line = r.readLine()) != null) {
			addNGramCounts(counts, line, n);
		}
		return counts;
	}
		
	private List<Hypothesis> recognize(Map<String, Integer> ngramCounts) {		
		List<Hypothesis> hyp = new ArrayList<Hypothesis>();
		for(NgramLanguageModel model : languageModels.values()) {
			hyp.add(new Hypothesis(model.getLanguageId(), getRating(ngramCounts, model)));
		}
		return hyp;
	}
	
	/**
	 * Log-likelihood of the counted n-grams under the model: e.g. "ab" seen 3 times with
	 * probability 0.1 adds about -6.91. An empty count map rates 0.
	 */
	private double getRating(Map<String, Integer> ngramCounts, NgramLanguageModel model) {
		double rate = 0.;
		for(Entry<String, Integer> e : ngramCounts.entrySet()) {
			double prob = model.getSmoothedProbability(e.getKey());
			rate += e.getValue() * Math.log(prob);
		}
		return rate;
	}
	
	private List<Hypothesis> recognizeWithSubstitionCipher(Map<String, Integer> ngramCounts, String text) {
		List<Hypothesis> hyp = new ArrayList<Hypothesis>();
		for(NgramLanguageModel model : languageModels.values()) {
			NgramDecoder decoder = new NgramDecoder(model);
			// The decoder learns its table from the whole text, then each counted n-gram is
			// rewritten through it before rating.
			decoder.train(text);
			Map<String, Integer> decodedNgramCounts = new HashMap<String, Integer>(ngramCounts.size()); 
			for(Entry<String, Integer> e : ngramCounts.entrySet()) {				
				decodedNgramCounts.put(decoder.decode(e.getKey()), e.getValue());
			}
			SubstitutionCipherLanguageHypothesis newHyp = new SubstitutionCipherLanguageHypothesis(model.getLanguageId(), 
					getRating(decodedNgramCounts, model));
			newHyp.setSubstitutionTable(decoder.getSubstitutionTable());
			hyp.add(newHyp);
		}
		return hyp;
	}
	
	@Override
	public String recognize(Text item) {
		// Returns the first language of the ranked list, or null when no models exist.
		List<Hypothesis> hyps = recognize(item, 1);
		if(hyps.size() > 0) {
			return hyps.get(0).language;
		}
		return null;
	}

	@Override
	public List<Hypothesis> recognize(Text text, int max) {		
		text.getClass();
		Map<String, Integer> counts = countNgrams(text.getText(), n);
		List<Hypothesis> result;
		if(mode == Mode.SubstitutionCipher) {
			result = recognizeWithSubstitionCipher(counts, text.getText());
		} else {		
			result = recognize(counts);
		}
		// Sorting by Hypothesis's natural order and reversing puts the highest-ranked entry under
		// that ordering first.
		Collections.sort(result);
		Collections.reverse(result);
		// Keeps only the first max entries; a max of zero or less yields an empty list.
		if(result.size() > max) {
			List<Hypothesis> shortResult = new ArrayList<Hypothesis>();
			for(int i=0; i<max; i++) {
				shortResult.add(result.get(i));
			}
			return shortResult;
		}
		return result;
	}

	public List<Hypothesis> recognize(Reader reader) {
		try {			
			// Always scores in Normal mode, whatever mode was set; on an IOException it prints the
			// trace and returns null. The reader is not closed here.
			Map<String, Integer> counts = countNgrams(new BufferedReader(reader), n);
			return recognize(counts);
		} catch(IOException e) {
			e.printStackTrace();
			return null;			 
		}
	}
}
