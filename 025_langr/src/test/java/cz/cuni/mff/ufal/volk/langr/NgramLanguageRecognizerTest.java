/*
 * Exercises the n-gram language recognizer. A recognizer trained on the data folder picks Czech
 * for a Czech sentence and ranks English first for an English one. In "sc" mode it still ranks a
 * letter-shifted English text as English through a substitution-cipher hypothesis. A bigram model
 * scores a seen character sequence above one ending in an unseen character. The model loaded from
 * the langr.model resource tells German from Czech.
 */
package cz.cuni.mff.ufal.volk.langr;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringReader;
import java.util.List;

import org.junit.jupiter.api.Test;

import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.services.LanguageRecognizerExtended.Hypothesis;

public class NgramLanguageRecognizerTest {

	@Test
	public void trainedRecognizerRanksTheLanguages() throws Exception {
		NgramLanguageRecognizer recognizer = new NgramLanguageRecognizer(NgramLanguageRecognizer.Mode.fromString("norm"));
		// The data folder is resolved against the working directory, which is the module's folder
		// when the tests run.
		recognizer.train(new File("data"), 5);
		assertEquals("cs", recognizer.recognize(new Text(null, "Večer jsme šli s babičkou na procházku kolem řeky.")));
		// The second argument asks for the three best hypotheses; the test expects the best first,
		// with a strictly higher rating than the runner-up.
		List<Hypothesis> ranking = recognizer.recognize(new Text(null, "We went for a walk along the river with grandmother."), 3);
		assertEquals(3, ranking.size());
		assertEquals("en", ranking.get(0).language);
		assertTrue(ranking.get(0).rating > ranking.get(1).rating);
	}

	@Test
	public void cipherModeRecognizesAnEncipheredSentence() throws Exception {
		NgramLanguageRecognizer recognizer = new NgramLanguageRecognizer(NgramLanguageRecognizer.Mode.fromString("sc"));
		recognizer.train(new File("data"), 5);
		String plain = "tomorrow afternoon we are taking the children to the zoo. the film was so long that i nearly "
				+ "fell asleep in the cinema. open the window, it is terribly hot in the room. there is a small grocery "
				+ "shop at the end of the street where we buy milk and bread every morning. my friend lives in a house "
				+ "with a big garden and in the summer we sit there in the evening and talk about everything.";
		StringBuilder enciphered = new StringBuilder();
		for (char c : plain.toCharArray()) {
			// Each lowercase letter is shifted by 7 modulo 26; for example 't' (19) gives 26 mod
			// 26 = 0, which is 'a'. Spaces and punctuation are kept, so the word boundaries
			// survive.
			enciphered.append(c < 'a' || c > 'z' ? c : (char) ('a' + (c - 'a' + 7) % 26));
		}
		List<Hypothesis> ranking = recognizer.recognize(new Text(null, enciphered.toString()), 3);
		assertEquals("en", ranking.get(0).language);
		// The winner must come from the cipher path, not from plain n-gram scoring of the shifted
		// text.
		assertInstanceOf(SubstitutionCipherLanguageHypothesis.class, ranking.get(0));
	}

	@Test
	public void theLastCharacterCountsInTheScore() throws Exception {
		// An order-2 model is trained on one short sentence.
		NgramLanguageModel model = new NgramLanguageModel("en", 2);
		model.addReader(new StringReader("the cat sat on the mat"));
		model.updateProbabilities();
		// Both strings share "th", so the scores can differ only through the last character; 'q'
		// never follows 'h' in the training text.
		assertTrue(model.logProbability("the") > model.logProbability("thq"));
	}

	@Test
	public void resourceRecognizerLoadsTheShippedModel() throws Exception {
		ResourceLanguageRecognizer recognizer = new ResourceLanguageRecognizer("langr.model");
		assertEquals("de", recognizer.recognize(new Text(null, "Wir sind gestern mit dem Zug nach Hause gefahren.")));
		assertEquals("cs", recognizer.recognize(new Text(null, "Zhasni světlo v ložnici.")));
	}
}
