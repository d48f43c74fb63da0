/*
 * Runs the benchmark's main with standard output captured in a buffer and checks that it prints
 * exactly three integer lines, each within the bound that the given arguments allow.
 */
package cz.cuni.mff.d3s.benchmarks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class VirtualCallsTest {

	@Test
	public void printsOneSumPerRound() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			VirtualCalls.main(new String[] { "1000", "3", "10" });
		} finally {
			// Restored in finally, so that a failing run does not leave later tests writing into
			// the buffer.
			System.setOut(out);
		}
		String[] lines = buffer.toString().trim().split("\\R");
		assertEquals(3, lines.length);
		for (String line : lines) {
			int sum = Integer.parseInt(line);
			// 333 calls per round, each returning 0 to 9
			assertTrue(sum >= 0 && sum <= 333 * 9, line);
		}
	}
}
