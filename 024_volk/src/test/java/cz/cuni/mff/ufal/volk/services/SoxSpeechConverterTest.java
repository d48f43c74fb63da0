/*
 * Checks SoxSpeechConverter on a WAV built in memory. Converting to 8-bit unsigned keeps the
 * language and gives the expected header size and sample values. An unknown target format is
 * refused with IllegalArgumentException, and bytes that are not a WAV make the conversion fail.
 */
package cz.cuni.mff.ufal.volk.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.utils.ByteArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Needs Debian's sox on the PATH. */
class SoxSpeechConverterTest {
	private final SoxSpeechConverter sox = new SoxSpeechConverter("sox");

	/** A mono 16-bit PCM WAV at 8 kHz holding a square wave. */
	private static byte[] wav(int samples) {
		// The header takes 44 bytes, then 2 bytes per sample; WAV fields are little-endian.
		ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after its own 8 bytes: 44 + 2n − 8 = 36 + 2n.
		b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples);
		b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
		// PCM tag 1, one channel, 8000 Hz, byte rate 8000 × 2 = 16000, block align 2, 16 bits per
		// sample.
		b.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
		b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
		for (int i = 0; i < samples; i++) {
			// The sign flips every 10 samples, so sample 0 is 8000 and sample 10 is −8000, the two
			// values read back below.
			b.putShort((short) ((i / 10) % 2 == 0 ? 8000 : -8000));
		}
		return b.array();
	}

	@Test
	void convertsToEightBitUnsigned() {
		Speech out = sox.convert(new Speech("cs", "wav/signed-integer", wav(400)), "wav/unsigned-integer");
		assertEquals("cs", out.getLanguage());
		assertEquals("wav/unsigned-integer", out.getFormat());
		ByteArray data = out.getData();
		assertEquals("RIFF", new String(data.copy(0, 4), StandardCharsets.US_ASCII));
		// Offset 34 is bits per sample: 12 bytes of RIFF header, 8 for "fmt " and its size, then
		// 14 bytes of format fields.
		assertEquals(8, data.get(34));
		// 400 one-byte samples after a 44-byte header give 444, so no extra chunk is expected.
		assertEquals(44 + 400, data.size());
		// 8000 becomes about 128 + 8000 / 256 = 159 unsigned, -8000 about 97 (sox dithers)
		assertEquals(159, data.get(44) & 0xFF, 2);
		assertEquals(97, data.get(44 + 10) & 0xFF, 2);
	}

	@Test
	void rejectsUnknownTargetsAndFailingConversions() {
		Speech in = new Speech(null, "wav/signed-integer", wav(10));
		assertThrows(IllegalArgumentException.class, () -> sox.convert(in, "mp3"));
		// Three bytes cannot hold a WAV header, so sox fails on them.
		Speech garbage = new Speech(null, "wav/signed-integer", new byte[] { 1, 2, 3 });
		assertThrows(RuntimeException.class, () -> sox.convert(garbage, "wav/signed-integer"));
	}
}
