/*
 * Accumulates choreography steps in an in-memory byte stream and packages them for sending. Each
 * append method checks its arguments, throws IllegalArgumentException when one is out of range,
 * and writes one fixed-size step in call order. clear empties the stream so the builder can be
 * reused. getBytes wraps the current steps without consuming them, so it can be called again after
 * more appends.
 */
package cz.cuni.mff.ufal.volk.message;

import cz.cuni.mff.ufal.volk.nabaztag.Ear;
import cz.cuni.mff.ufal.volk.nabaztag.Led;
import cz.cuni.mff.ufal.volk.nabaztag.RotationDirection;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.Logger;

public class ChoreographyBuilder {
	private static Logger log = Logger.getLogger(ChoreographyBuilder.class);
	private ByteArrayOutputStream outputBytes;

	public ChoreographyBuilder() { outputBytes = new ByteArrayOutputStream(); }

	public void clear() {
		log.trace("clear");
		this.outputBytes.reset();
	}

	public void appendTempo(int tempo) {
		log.trace(String.format("appendTempo(%d)", tempo));
		if (tempo < 1 || tempo > 255)
			throw new IllegalArgumentException("The tempo parameter is not between 1 and 255");

		// Three bytes: a zero delay byte, opcode 1, then the tempo value.
		byte[] bytes =	new byte[3]; bytes[1] = 0x01; bytes[2] = (byte) tempo;

		outputBytes.write(bytes, 0, bytes.length);
	}

	public void appendLed(int delay, Led led, int red, int green, int blue) {
		log.trace(String.format("appendLed(%d, %s, %h, %h, %h)", delay, led, red, green, blue));
		checkParameter("delay", delay, 0, 255);
		checkParameter("red", red, 0, 255);
		checkParameter("green", green, 0, 255);
		checkParameter("blue", blue, 0, 255);

		// Eight bytes: delay, opcode 7, LED id, red, green, blue, then two zero bytes.
		byte[] bytes =	new byte[8];
		bytes[0] = (byte)delay;
		bytes[1] = 0x07;
		bytes[2] = led.getId();
		bytes[3] = (byte)red;
		bytes[4] = (byte)green;
		bytes[5] = (byte)blue;

		outputBytes.write(bytes, 0, bytes.length);
	}

	public void appendEarPosition(int delay, Ear ear, int position, RotationDirection direction) {
		checkParameter("delay", delay, 0, 255);
		log.trace(String.format("appendEarPosition(%s, %h, %s)", ear, position, direction));
		checkParameter("position", position, 0, 18);

		// Five bytes: delay, opcode 8, ear id, position and direction id.
		byte[] bytes = new byte[] { (byte) delay, 0x08, ear.getId(), (byte) position, direction.getId() };

		outputBytes.write(bytes, 0, bytes.length);
	}

	public void appendEarStep(Ear ear, int step) {
		log.trace(String.format("appendEarStep(%s, %d)", ear, step));
		// The range -128..127 matches a signed byte, so the cast keeps the value; for example -3
		// is written as 0xFD.
		checkParameter("step", step, -128, 127);

		// Four bytes: a zero delay byte, opcode 0x11, ear id, then the step.
		byte[] bytes =	new byte[4];
		bytes[1] = 0x11;
		bytes[2] = ear.getId();
		bytes[3] = (byte)step;

		outputBytes.write(bytes, 0, bytes.length);
	}

	public void appendRandomMidi(int delay) {
		log.trace(String.format("appendRandomMidi(%d)", delay));
		checkParameter("delay", delay, 0, 255);
		final byte[] bytes = new byte[] { (byte) delay, 0x10 };

		outputBytes.write(bytes, 0, bytes.length);
	}

	public byte[] getBytes() {
		final byte[] bytes = outputBytes.toByteArray();

		// Four length bytes go in front and four zero bytes after the steps; 10 bytes of steps
		// give an 18-byte result starting 00 00 00 0A.
		final byte[] result = new byte[bytes.length + 8];

		int length = bytes.length;
		// Stores the length big-endian: it takes the low byte, then shifts right eight bits for
		// each higher byte.
		result[3] = (byte)(length & 0x000000FF); length = length >> 8;
		result[2] = (byte)(length & 0x000000FF); length = length >> 8;
		result[1] = (byte)(length & 0x000000FF); length = length >> 8;
		result[0] = (byte)(length & 0x000000FF);

		for (int i = 0; i < bytes.length; i++)
			result[4 + i] = bytes[i];

		return result;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	private static void checkParameter(String name, int value, int min, int max) {
		if (value < min || value > max)
			throw new IllegalArgumentException(String.format("The %s parameter is not between %d and %d", name, min, max));
	}
}
