/*
 * Stand-in for a Nabaztag rabbit, the Wi-Fi device that the controller of 023_volk serves. It
 * boots (downloads its boot code), locates its servers, pings with the user's actions, plays the
 * messages of the replies by fetching the files they point at, and posts recordings, printing
 * everything it receives. Messages are read as the plain-text lines the controller writes.
 */
package nabaztag;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Rabbit {
	private final String server;
	private final String mac;
	private final String serial;
	private final PrintStream out;
	private String pingAddress;
	private String broadAddress;
	/** Seconds between two pings, as the last ping interval command set it. */
	private int pingInterval = 10;
	/** True when the last reply held a message that played something. */
	private boolean played;
	/** True when the last reply held a reboot command. */
	private boolean reboot;
	/** The files fetched for the messages, by the URL the message names. */
	public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

	/**
	 * @param server the address of the boot server, e.g. http://127.0.0.1:6080
	 * @param mac the MAC address, e.g. 00:13:d3:00:00:01; without the colons it is the serial
	 */
	public Rabbit(String server, String mac, PrintStream out) {
		this.server = server;
		this.mac = mac;
		this.serial = mac.replace(":", "");
		this.out = out;
	}

	public String getSerial() {
		return serial;
	}

	public int getPingInterval() {
		return pingInterval;
	}

	/** Downloads the boot code and returns its size. */
	public int boot() throws IOException {
		byte[] code = request("GET", server, "/vl/bc.jsp?v=0.0.0.10&m=" + mac, null);
		out.println("boot code: " + code.length + " bytes");
		return code.length;
	}

	/** Asks the boot server for the ping and broadcast servers. */
	public void locate() throws IOException {
		String answer = new String(request("GET", server, "/vl/locate.jsp?sn=" + serial, null), StandardCharsets.US_ASCII);
		for (String line : answer.split("\r?\n")) {
			String[] words = line.split(" ", 2);
			if (words[0].equals("ping")) {
				pingAddress = words[1];
			} else if (words[0].equals("broad")) {
				broadAddress = words[1];
			}
		}
		out.println("located: ping " + pingAddress + ", broad " + broadAddress);
	}

	/**
	 * Pings with the user action (a character) and its argument, then carries out the commands of
	 * the reply.
	 *
	 * @return one line for each thing received
	 */
	public List<String> ping(char action, String arg) throws IOException {
		byte[] body = request("GET", pingAddress, "/vl/p4.jsp?sn=" + serial + "&sd=" + action + arg, null);
		List<String> got = new ArrayList<String>();
		played = false;
		reboot = false;
		if (body.length < 3 || body[0] != 0x7F) {
			throw new IOException("Not a command block: " + body.length + " bytes");
		}
		int i = 1;
		while (i < body.length && (body[i] & 0xFF) != 0xFF) {
			int type = body[i];
			int length = ((body[i + 1] & 0xFF) << 16) | ((body[i + 2] & 0xFF) << 8) | (body[i + 3] & 0xFF);
			byte[] payload = new byte[length];
			System.arraycopy(body, i + 4, payload, 0, length);
			i += 4 + length;
			if (type == 0x03) {
				pingInterval = payload[0] & 0xFF;
				got.add("ping interval " + pingInterval);
			} else if (type == 0x04) {
				got.add("ambient " + hex(payload));
			} else if (type == 0x09) {
				reboot = true;
				got.add("reboot");
			} else if (type == 0x0A) {
				for (String line : new String(payload, StandardCharsets.US_ASCII).split("\n")) {
					got.add("message " + line);
					if (line.startsWith("MU ") || line.startsWith("CH ")) {
						String url = line.substring(3);
						byte[] file = fetch(url);
						files.put(url, file);
						played = true;
						got.add(line.startsWith("MU ") ? "sound " + file.length + " bytes" : "choreography " + choreography(file));
					}
				}
			} else {
				got.add("command " + type + " " + hex(payload));
			}
		}
		for (String line : got) {
			out.println(line);
		}
		return got;
	}

	/** Posts a recorded sound. */
	public void record(byte[] sound) throws IOException {
		request("POST", pingAddress, "/vl/record.jsp?sn=" + serial, sound);
		out.println("recording sent: " + sound.length + " bytes");
	}

	/** Fetches a file a message points at; "broadcast/" stands for the broadcast server. */
	private byte[] fetch(String url) throws IOException {
		if (url.startsWith("broadcast/")) {
			return request("GET", broadAddress, url.substring("broadcast".length()), null);
		}
		URL u = new URL(url);
		return request("GET", u.getProtocol() + "://" + u.getAuthority(), u.getFile(), null);
	}

	/**
	 * Sends one HTTP/1.0 request, ends its output and returns the body of a 200 answer.
	 */
	private static byte[] request(String method, String base, String path, byte[] body) throws IOException {
		URL url = new URL(base.contains("://") ? base : "http://" + base);
		int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
		Socket socket = new Socket(url.getHost(), port);
		try {
			OutputStream o = socket.getOutputStream();
			String head = method + " " + path + " HTTP/1.0\r\nHost: " + url.getHost() + ":" + port + "\r\n"
					+ (body == null ? "" : "Content-Length: " + body.length + "\r\n") + "\r\n";
			o.write(head.getBytes(StandardCharsets.US_ASCII));
			if (body != null) {
				o.write(body);
			}
			o.flush();
			socket.shutdownOutput();
			byte[] all = socket.getInputStream().readAllBytes();
			int end = new String(all, StandardCharsets.ISO_8859_1).indexOf("\r\n\r\n");
			String status = new String(all, 0, Math.max(end, 0), StandardCharsets.ISO_8859_1).split("\r\n")[0];
			if (end < 0 || !status.contains(" 200 ")) {
				throw new IOException(method + " " + path + ": " + (end < 0 ? "no answer" : status));
			}
			byte[] result = new byte[all.length - end - 4];
			System.arraycopy(all, end + 4, result, 0, result.length);
			return result;
		} finally {
			socket.close();
		}
	}

	/**
	 * Reads the steps of a choreography file: a 4-byte length, then steps of a delay, an opcode
	 * and its arguments.
	 */
	private static String choreography(byte[] file) {
		StringBuilder sb = new StringBuilder();
		int i = 4;
		while (i + 1 < file.length && i < 4 + ((file[2] & 0xFF) << 8 | (file[3] & 0xFF))) {
			int op = file[i + 1];
			int args = op == 0x01 ? 1 : op == 0x07 ? 6 : op == 0x08 ? 3 : op == 0x11 ? 2 : 0;
			String name = op == 0x01 ? "tempo" : op == 0x07 ? "led" : op == 0x08 ? "ear" : op == 0x11 ? "earstep" : op == 0x10 ? "midi" : "op" + op;
			sb.append(sb.length() == 0 ? "" : ", ").append(name);
			for (int a = 0; a < args && a < 4; a++) {
				sb.append(' ').append(op == 0x11 && a == 1 ? file[i + 2 + a] : file[i + 2 + a] & 0xFF);
			}
			i += 2 + args;
		}
		return "[" + sb + "]";
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	/**
	 * Arguments: the boot server address (default http://127.0.0.1:6080) and the MAC address.
	 * Then each line of the standard input is a user action.
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		Rabbit rabbit = new Rabbit(args.length > 0 ? args[0] : "http://127.0.0.1:6080",
				args.length > 1 ? args[1] : "00:13:d3:00:00:01", System.out);
		rabbit.boot();
		rabbit.locate();
		final BlockingQueue<String> input = new LinkedBlockingQueue<String>();
		Thread reader = new Thread() {
			@Override
			public void run() {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				try {
					String line;
					while ((line = in.readLine()) != null) {
						input.add(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				input.add("quit");
			}
		};
		reader.setDaemon(true);
		reader.start();
		System.out.println("actions: click, double, ears <left> <right>, voice, done, timeout, record <file>, quit");
		char action = '0';
		String arg = "";
		while (true) {
			rabbit.ping(action, arg);
			if (rabbit.reboot) {
				rabbit.boot();
				rabbit.locate();
			}
			// a rabbit that has played a message reports its end
			action = rabbit.played ? '5' : '0';
			arg = "";
			String line = input.poll(rabbit.pingInterval, TimeUnit.SECONDS);
			if (line == null || line.trim().isEmpty()) {
				continue;
			}
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("click")) {
				action = '3';
			} else if (w[0].equals("double")) {
				action = '1';
			} else if (w[0].equals("voice")) {
				action = '2';
			} else if (w[0].equals("done")) {
				action = '5';
			} else if (w[0].equals("timeout")) {
				action = '6';
			} else if (w[0].equals("ears") && w.length == 3) {
				action = '8';
				arg = String.format("%02x%02x", Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			} else if (w[0].equals("record") && w.length == 2) {
				rabbit.record(Files.readAllBytes(Paths.get(w[1])));
			} else if (w[0].equals("quit")) {
				return;
			} else {
				System.out.println("unknown action: " + line);
			}
		}
	}
}
