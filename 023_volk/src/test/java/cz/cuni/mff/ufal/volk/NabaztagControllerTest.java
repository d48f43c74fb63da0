/*
 * Starts a NabaztagControllerImpl on a free loopback port before each test and drives it with a
 * Rabbit client that boots, locates, pings with action characters, records sound and fetches
 * files. Each test then checks the events logged by a recording listener and the reply lines the
 * rabbit got. Once per class, services installs a Spring bean factory holding the text-to-speech
 * service and Czech settings, which Services and ApplicationSettings read statically. The
 * controller's listeners are BasicNabaztagEventListener, whose answers show up in ping replies,
 * and recorder, which logs each event as a short string. Further tests push speech, reader input
 * and language trees through the controller, refuse malformed requests, and bound concurrent
 * requests by pool size.
 */
package cz.cuni.mff.ufal.volk;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.ufal.volk.boot.BootCodeLoaderMock;
import cz.cuni.mff.ufal.volk.boot.DefaultBootCodeLoader;
import cz.cuni.mff.ufal.volk.events.BasicNabaztagEventListener;
import cz.cuni.mff.ufal.volk.events.NabaztagEventListener;
import cz.cuni.mff.ufal.volk.il.Node;
import cz.cuni.mff.ufal.volk.services.EspeakTextToSpeech;
import cz.cuni.mff.ufal.volk.services.Services;
import cz.cuni.mff.ufal.volk.services.Understander;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nabaztag.Rabbit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.support.StaticListableBeanFactory;

/** Runs the controller on loopback against the stand-in rabbit; needs espeak-ng. */
class NabaztagControllerTest {
	/** A relative working folder, resolved against the module folder. */
	private static final String WORK = "target/rabbit-work";

	/**
	 * Wrapped in synchronizedList so appends from listener calls and reads in assertions go
	 * through one lock.
	 */
	private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private final List<Speech> recorded = new ArrayList<Speech>();
	private NabaztagControllerImpl controller;
	private Rabbit rabbit;
	private int port;

	@BeforeAll
	static void services() {
		Map<String, Object> services = new HashMap<String, Object>();
		services.put(Services.TEXT_TO_SPEECH, new EspeakTextToSpeech("espeak-ng"));
		ApplicationSettings settings = new ApplicationSettings();
		// The Czech locale matches the "cs" language the interpreter test expects the understander
		// to receive.
		settings.setLocale(new java.util.Locale("cs"));
		StaticListableBeanFactory factory = new StaticListableBeanFactory();
		factory.addBean(Services.SERVICES, services);
		factory.addBean("applicationSettings", settings);
		Services.setFactory(factory);
		ApplicationSettings.setFactory(factory);
	}

	@BeforeEach
	void open() throws IOException {
		new File(WORK).mkdirs();
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// The basic listener comes first, then recorder. Both field initialisers have run by the
		// time open is called.
		controller = new NabaztagControllerImpl(Arrays.asList(new BasicNabaztagEventListener(), recorder));
		// The same address, with the freshly picked port, is given to the Rabbit so its requests
		// reach this controller.
		controller.setListenerAddress("http://127.0.0.1:" + port);
		controller.setWorkingFolder(WORK);
		// Serves an empty boot code; with it, the boot test expects 0 from rabbit.boot().
		controller.setBootCodeLoader(new BootCodeLoaderMock());
		controller.open();
		// The rabbit's log goes to a null stream. Its serial is reported to listeners without
		// colons, as 0013d3000001.
		rabbit = new Rabbit("http://127.0.0.1:" + port, "00:13:d3:00:00:01", new PrintStream(OutputStream.nullOutputStream()));
	}

	@AfterEach
	void close() throws IOException {
		controller.close();
		// Also covers the pool-size test, which closes and reopens the controller on the same
		// port.
		assertEquals(ControllerState.STOPPED, controller.getState());
	}

	private final NabaztagEventListener recorder = new NabaztagEventListener() {
		public void onStarted(NabaztagProxy sender) { events.add("started " + sender.getSerial()); }
		public void onClick(NabaztagProxy sender) { events.add("click"); }
		public void onDoubleClick(NabaztagProxy sender) { events.add("double"); }
		public void onSoundRecorded(NabaztagProxy sender, Speech s) { events.add("recorded"); recorded.add(s); }
		public void onEarsMoved(NabaztagProxy sender, int left, int right) { events.add("ears " + left + " " + right); }
		public void onVoiceInterrupted(NabaztagProxy sender) { events.add("voice"); }
		public void onCompleted(NabaztagProxy sender) { events.add("completed"); }
		public void onTimeout(NabaztagProxy sender) { events.add("timeout"); }
	};

	/**
	 * Prefix matching is used because reply lines carry varying parts such as file names.
	 */
	private static boolean contains(List<String> lines, String prefix) {
		for (String line : lines) {
			if (line.startsWith(prefix)) return true;
		}
		return false;
	}

	@Test
	void rabbitBootsLocatesAndPingsWithEachAction() throws IOException {
		assertEquals(0, rabbit.boot());
		rabbit.locate();
		assertEquals(Arrays.asList("started 0013d3000001"), events);
		assertEquals(1, controller.getRegisteredBunnies().size());

		// the basic listener's start: ping interval and the centre LED
		List<String> got = rabbit.ping('0', "");
		// The first plain ping after locating gets the basic listener's start reply.
		assertTrue(got.contains("ping interval 1"), got.toString());
		assertTrue(got.contains("message CL 0x02646464h"), got.toString());
		assertEquals(1, rabbit.getPingInterval());

		// a click is answered with the basic listener's choreography
		got = rabbit.ping('3', "");
		assertTrue(contains(got, "choreography [tempo 100, ear 1 0 0"), got.toString());
		rabbit.ping('1', "");
		// "050a" is read as two hex digits per ear: 0x05 = 5 for the left ear and 0x0a = 10 for
		// the right, as in "ears 5 10".
		rabbit.ping('8', "050a");
		got = rabbit.ping('2', "");
		assertTrue(contains(got, "sound "), got.toString());
		rabbit.ping('5', "");
		rabbit.ping('6', "");
		// The plain ping '0' raises no event, so the list follows the order of the other pings
		// exactly.
		assertEquals(Arrays.asList("started 0013d3000001", "click", "double", "ears 5 10", "voice", "completed", "timeout"), events);
		// a plain ping with nothing queued gets a wait message
		assertEquals(Arrays.asList("message ID 1", "message MW"), rabbit.ping('0', ""));
	}

	@Test
	void queuedSoundReachesTheRabbitAsAFileItFetches() throws IOException {
		rabbit.locate();
		rabbit.ping('0', "");
		byte[] data = "RIFF sound".getBytes(StandardCharsets.US_ASCII);
		// Only one bunny is registered, so exactly one sound is queued.
		for (NabaztagProxy proxy : controller.getRegisteredBunnies()) {
			proxy.playSound(new Speech("cs", "wav/signed-integer", data));
		}
		List<String> got = rabbit.ping('0', "");
		// The sound is offered as a URL under broadcast/local/temp/, and the wait message comes
		// last.
		assertTrue(contains(got, "message MU broadcast/local/temp/sound"), got.toString());
		assertEquals("message MW", got.get(got.size() - 1));
		assertEquals(1, rabbit.files.size());
		// The rabbit fetched exactly one file, holding the same bytes that were queued.
		assertArrayEquals(data, rabbit.files.values().iterator().next());
		// the served temporary file is removed
		String name = rabbit.files.keySet().iterator().next().substring("broadcast/local/temp/".length());
		// Checked in WORK, the folder the controller was given as its working folder.
		assertFalse(new File(WORK, name).exists());
	}

	@Test
	void recordingReachesTheListeners() throws IOException {
		rabbit.locate();
		rabbit.ping('0', "");
		byte[] sound = new byte[] { 1, 2, 3, 4, 5 };
		rabbit.record(sound);
		assertEquals(1, recorded.size());
		assertArrayEquals(sound, recorded.get(0).getData().copy(0, 5));
		// Both the first five bytes and the total size of five show the recording arrived whole.
		assertEquals(5, recorded.get(0).getData().size());
		// after a recording even the end of a message gets a wait message
		assertEquals(Arrays.asList("message ID 1", "message MW"), rabbit.ping('5', ""));
		// A second completion ping gets an empty reply, so the wait message after a recording is
		// sent once.
		assertEquals(Collections.emptyList(), rabbit.ping('5', ""));
	}

	@Test
	void readerSpeaksTheLinesWithItsKeyword() throws IOException {
		rabbit.locate();
		rabbit.ping('0', "");
		ReaderInputProcessor reader = new ReaderInputProcessor(controller, "say");
		// This line holds "say" only at its end and gets the plain wait reply; the next line leads
		// with the keyword and is spoken.
		reader.process("nothing to say");
		assertEquals(Arrays.asList("message ID 1", "message MW"), rabbit.ping('0', ""));
		reader.process("say dobrý den");
		rabbit.ping('0', "");
		byte[] wav = rabbit.files.values().iterator().next();
		// The fetched file is the synthesised speech, which starts with the RIFF header.
		assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
	}

	@Test
	void interpreterTurnsCommandsIntoChoreographies() throws IOException {
		rabbit.locate();
		rabbit.ping('0', "");
		final Map<String, Node> trees = new HashMap<String, Node>();
		Map<String, List<Node>> ledChildren = new HashMap<String, List<Node>>();
		ledChildren.put("adj", Arrays.asList(new Node("left", null, null)));
		Map<String, List<Node>> children = new HashMap<String, List<Node>>();
		children.put("dir_obj", Arrays.asList(new Node("led", null, ledChildren)));
		children.put("how", Arrays.asList(new Node("red", null, null)));
		// An imperative switch_on whose direct object is "led" with adjective "left", and whose
		// "how" child is "red".
		trees.put("rozsviť levou diodu červeně", new Node("switch_on", Collections.singletonMap("mood", "imp"), children));
		trees.put("dioda svítí", new Node("shine", Collections.singletonMap("mood", "ind"), null));
		// The language detector always answers "cs". The understander checks that this language is
		// passed on and looks up the tree by the exact text.
		NabaztagInputProcessor processor = new NabaztagInputProcessor(text -> "cs",
				new Understander<Text>() {
					public Node understand(Text expression) {
						assertEquals("cs", expression.getLanguage());
						return trees.get(expression.getText());
					}
				}, new NabaztagSimpleInterpreter(controller));

		processor.process("rozsviť levou diodu červeně");
		List<String> got = rabbit.ping('0', "");
		assertTrue(got.contains("message PL 01"), got.toString());
		// The left LED appears as led 1, with red as 255 0 0, preceded by a pallette message.
		assertTrue(contains(got, "choreography [led 1 255 0 0, midi]"), got.toString());

		processor.process("dioda svítí");
		got = rabbit.ping('0', "");
		// The indicative sentence is answered with a sound line rather than an LED choreography.
		assertTrue(contains(got, "sound "), got.toString());
	}

	/** Sends a raw request and returns the status line of the answer. */
	private String status(String request) throws IOException {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			socket.getOutputStream().write(request.getBytes(StandardCharsets.US_ASCII));
			socket.shutdownOutput();
			// Only the status line is kept; an empty answer would give "".
			return new String(socket.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).split("\r\n")[0];
		}
	}

	@Test
	void wrongRequestsAreRefused() throws IOException {
		assertEquals("HTTP/1.0 404 Not Found", status("GET /vl/unknown.jsp HTTP/1.0\r\n\r\n"));
		// The p4 ping lacks "sn". The next two lines carry an unknown action character "x", and
		// ear positions "zz" that are not hex.
		assertEquals("HTTP/1.0 400 Bad Request", status("GET /vl/p4.jsp?sd=0 HTTP/1.0\r\n\r\n"));
		assertEquals("HTTP/1.0 400 Bad Request", status("GET /vl/p4.jsp?sn=1&sd=x HTTP/1.0\r\n\r\n"));
		assertEquals("HTTP/1.0 400 Bad Request", status("GET /vl/p4.jsp?sn=1&sd=8zz HTTP/1.0\r\n\r\n"));
		// A boot request without a serial is refused.
		assertEquals("HTTP/1.0 400 Bad Request", status("GET /vl/bc.jsp?v=1 HTTP/1.0\r\n\r\n"));
		// A path climbing out of the temporary folder with ".." is not found, while a file
		// elsewhere under /local is forbidden.
		assertEquals("HTTP/1.0 404 Not Found", status("GET /local/temp/../../pom.xml HTTP/1.0\r\n\r\n"));
		assertEquals("HTTP/1.0 403 Forbidden", status("GET /local/other.wav HTTP/1.0\r\n\r\n"));
	}

	@Test
	void threadPoolSizeBoundsTheRequestsServedAtOnce() throws IOException {
		controller.close();
		// The pool size is set between close and open, so the reopened controller runs with one
		// request thread.
		controller.setThreadPoolSize(1);
		controller.open();
		// a connection that sends nothing holds the only request thread, so a second request waits
		try (Socket idle = new Socket("127.0.0.1", port); Socket waiting = new Socket("127.0.0.1", port)) {
			waiting.getOutputStream().write("GET /vl/unknown.jsp HTTP/1.0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			waiting.setSoTimeout(1000);
			// No answer arrives within the 1000 ms timeout, because the idle connection keeps the
			// only thread.
			assertThrows(SocketTimeoutException.class, () -> waiting.getInputStream().read());
		}
	}

	@Test
	void defaultBootCodeLoaderServesItsFile() throws IOException {
		File file = new File(WORK, "bootcode.bin");
		Files.write(file.toPath(), new byte[] { 9, 8, 7 });
		// The file is three bytes long, so the loaded boot code has size 3.
		assertEquals(3, new DefaultBootCodeLoader(file.getPath()).loadBootCode("1", "2").size());
		// A missing file's IOException is rethrown as InitializationException.
		assertThrows(InitializationException.class, () -> new DefaultBootCodeLoader(WORK + "/none").loadBootCode("1", "2"));
	}
}
