/*
 * Feeds Czech commands to SwiplUnderstander and walks the resulting Node trees. The verb is the
 * root word, the mood is an attribute, and complements hang under role names such as with, how,
 * dir_obj, adj and on, as lists. A sentence outside the grammar comes back as a single node, and
 * another language is refused.
 */
package cz.cuni.mff.ufal.volk.nlp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.UnsupportedLanguageException;
import cz.cuni.mff.ufal.volk.il.Node;

/** Runs SWI-Prolog through JPL (Debian's swi-prolog-java) on the module's grammar. */
public class SwiplUnderstanderTest {

	/** One understander, as the program has: SWI-Prolog loads a grammar file into one module only. */
	private static final SwiplUnderstander understander = new SwiplUnderstander("cs", "pl/nlu_simple_cs/sentence.pl");

	@Test
	public void understandsTheDemoSentences() {
		// The imperative "mávni" should map to wave with mood imp, and the ear with its adjective
		// should sit under with.
		Node wave = understander.understand(new Text("cs", "mávni levým uchem"));
		assertEquals("wave", wave.getWord());
		assertEquals("imp", wave.getAttributes().get("mood"));
		Node ear = wave.getChildren().get("with").get(0);
		assertEquals("ear", ear.getWord());
		assertEquals("left", ear.getChildren().get("adj").get(0).getWord());

		// A null language and a capitalised first word are still accepted.
		Node switchOn = understander.understand(new Text(null, "Červeně rozsviť levé světýlko na bříšku"));
		assertEquals("switch_on", switchOn.getWord());
		assertEquals("red", switchOn.getChildren().get("how").get(0).getWord());
		List<Node> objects = switchOn.getChildren().get("dir_obj");
		assertEquals(1, objects.size());
		assertEquals("led", objects.get(0).getWord());
		assertEquals("left", objects.get(0).getChildren().get("adj").get(0).getWord());
		assertEquals("belly", objects.get(0).getChildren().get("on").get(0).getWord());

		// The indicative form "máváš" gives mood ind rather than imp.
		assertEquals("ind", understander.understand(new Text("cs", "máváš pravým uchem")).getAttributes().get("mood"));
	}

	@Test
	public void sentenceOutsideTheGrammarIsNotUnderstood() {
		Node node = understander.understand(new Text("cs", "dobrý den"));
		assertEquals("dobrý den", node.getWord());
		// The fallback node keeps the whole input as its word and carries dna set to "true".
		assertEquals("true", node.getAttributes().get("dna"));
	}

	@Test
	public void otherLanguageIsRefused() {
		// The understander was built for "cs", so an "en" text is refused before any parsing.
		assertThrows(UnsupportedLanguageException.class, () -> understander.understand(new Text("en", "wave your left ear")));
	}
}
