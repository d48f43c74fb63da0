/*
 * Runs the eSpeak NG wrapper against the real executable. It checks that process returns a WAV
 * carrying the text's language and the fixed format, that voices are listed per language, and that
 * an unsupported language or an unknown voice fails.
 */
package cz.cuni.mff.ufal.volk.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.UnsupportedLanguageException;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Needs Debian's espeak-ng on the PATH. */
class EspeakTextToSpeechTest {
	private final EspeakTextToSpeech tts = new EspeakTextToSpeech("espeak-ng");

	@Test
	void speaksCzechAsWav() {
		Speech s = tts.process(new Text("cs", "Dobrý den, králíku."), null);
		assertEquals("cs", s.getLanguage());
		assertEquals("wav/signed-integer", s.getFormat());
		// The RIFF magic sits at bytes 0 to 3; bytes 4 to 7 hold the chunk size, so the WAVE form
		// type is read from 8 to 11.
		assertEquals("RIFF", new String(s.getData().copy(0, 4), StandardCharsets.US_ASCII));
		assertEquals("WAVE", new String(s.getData().copy(8, 12), StandardCharsets.US_ASCII));
		assertTrue(s.getData().size() > 10000, "a second of speech at least");
		// the WAV is one that sox takes
		assertEquals("wav/unsigned-integer", new SoxSpeechConverter("sox").convert(s, "wav/unsigned-integer").getFormat());
	}

	@Test
	void languagesAndVoices() {
		assertTrue(tts.languageSupported("cs"));
		assertTrue(tts.availableVoices("cs").contains("zlw/cs"));
		// 44 bytes is the size of a plain PCM WAV header, so a larger result holds at least some
		// samples.
		assertTrue(tts.process(new Text("cs", "ahoj"), "zlw/cs").getData().size() > 44);
		// The language check in process rejects "xx" before espeak-ng is asked to speak.
		assertThrows(UnsupportedLanguageException.class, () -> tts.process(new Text("xx", "ahoj"), null));
		assertThrows(UnsupportedLanguageException.class, () -> tts.availableVoices("xx"));
		// A voice given explicitly skips the language check, so the failure must come from
		// espeak-ng's non-zero exit, which run turns into RuntimeException.
		assertThrows(RuntimeException.class, () -> tts.process(new Text("cs", "ahoj"), "no/voice"));
	}
}
