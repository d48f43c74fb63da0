/*
 * Launches Main in a separate JVM as an end-to-end check. It uses a scratch folder with a copied
 * configuration that points at a free loopback port and holds absolute paths into 026_nlp. A
 * Rabbit client boots and pings against that port. The test then drives the application through
 * its standard input: "say" yields a sound, Czech commands yield choreographies, "lang" prints the
 * detected language, and "exit" must end the process with status 0 and close the port.
 */
package cz.cuni.mff.ufal.volkapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nabaztag.Rabbit;

import org.junit.jupiter.api.Test;

/**
 * Starts the application as the README does, on the shipped configuration with another loopback
 * port, and talks to it with the stand-in rabbit. Needs espeak-ng.
 */
class VolkappTest {

	/**
	 * Each command is one UTF-8 line; flushing makes the child see it now rather than when the
	 * buffer fills.
	 */
	private static void write(Process app, String line) throws IOException {
		OutputStream in = app.getOutputStream();
		in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		in.flush();
	}

	/** Pings until a reply holds a line starting with the prefix; returns the lines received. */
	private static List<String> pingUntil(Rabbit rabbit, String prefix) throws IOException, InterruptedException {
		List<String> all = new ArrayList<String>();
		// Up to 100 pings, 200 ms apart (about 20 s), before failing with every line seen.
		for (int i = 0; i < 100; i++) {
			for (String line : rabbit.ping('0', "")) {
				all.add(line);
				if (line.startsWith(prefix)) {
					return all;
				}
			}
			Thread.sleep(200);
		}
		throw new AssertionError("no " + prefix + " in " + all);
	}

	@Test
	void appServesTheRabbitFromTheConsoleAndClosesOnTheExitWord() throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed so the application
		// can bind that port itself.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		File work = new File("target/volkapp-run").getAbsoluteFile();
		work.mkdirs();
		String config = new String(Files.readAllBytes(new File("volkapp.config.xml").toPath()), StandardCharsets.UTF_8);
		Files.write(new File(work, "volkapp.config.xml").toPath(),
				config.replace("127.0.0.1:6080", "127.0.0.1:" + port)
						.replace("../026_nlp/", new File("../026_nlp").getAbsolutePath() + "/").getBytes(StandardCharsets.UTF_8));
		Files.copy(new File("bootcode.bin").toPath(), new File(work, "bootcode.bin").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		File log = new File(work, "out.log");

		// Under Maven Surefire the test class path is held in its own property; java.class.path is
		// the fallback.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process app = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Dfile.encoding=UTF-8", "-cp", classPath, Main.class.getName())
				.directory(work).redirectErrorStream(true).redirectOutput(log).start();
		try {
			Rabbit rabbit = new Rabbit("http://127.0.0.1:" + port, "00:13:d3:00:00:02", new PrintStream(OutputStream.nullOutputStream()));
			// Boot is retried up to 101 times, 300 ms apart, while the application starts; a dead
			// process rethrows at once. The boot reply must be as long as bootcode.bin.
			for (int i = 0; ; i++) {
				try {
					assertEquals(new File("bootcode.bin").length(), rabbit.boot());
					break;
				} catch (IOException e) {
					if (i == 100 || !app.isAlive()) throw e;
					Thread.sleep(300);
				}
			}
			rabbit.locate();
			// After locate, the first ping should carry the ping interval of 1.
			assertTrue(rabbit.ping('0', "").contains("ping interval 1"));

			write(app, "say dobrý den");
			pingUntil(rabbit, "sound ");
			byte[] wav = rabbit.files.values().iterator().next();
			assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));

			// The files are cleared so that the greeting's sound does not stay among the later
			// downloads.
			rabbit.files.clear();
			write(app, "červeně rozsviť levé světýlko na bříšku");
			List<String> got = pingUntil(rabbit, "choreography ");
			// pingUntil returns right after the matching line, so that line is the last one; the
			// red LED request becomes "led 1 255 0 0".
			assertTrue(got.get(got.size() - 1).startsWith("choreography [led 1 255 0 0, midi]"), got.toString());
			write(app, "mávni levým uchem");
			got = pingUntil(rabbit, "choreography ");
			assertTrue(got.get(got.size() - 1).startsWith("choreography [earstep 1 17, midi]"), got.toString());
			// an indicative sentence is answered by speech
			write(app, "mává levým uchem");
			pingUntil(rabbit, "sound ");

			write(app, "lang dobrý den, jak se máte");
			write(app, "exit");
			assertTrue(app.waitFor(60, TimeUnit.SECONDS), "the application has not ended");
			assertEquals(0, app.exitValue());
			String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
			// The "lang" command should print the recognized language, cs, on a line of its own.
			assertTrue(out.contains("\ncs\n"), out);
			// the controller is closed
			assertThrows(IOException.class, () -> new Socket("127.0.0.1", port).close());
		} finally {
			// The child process is killed even when an assertion fails, so no application is left
			// holding the port.
			app.destroyForcibly();
		}
	}
}
