package bciclient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the native JVMTI agent that is the client of the bytecode instrumentation server
 * (009_d3s): it speaks the server's protocol from the command line.
 *
 * Usage: BCIClient host port outDir [file.class ...]
 *
 * Sends INSO with the running JVM's java/lang/Object class file, INSG with each given class file,
 * then QUIT. Each rewritten class is written to outDir under the name of its input file.
 */
public class BCIClient {

	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.err.println("Usage: BCIClient host port outDir [file.class ...]");
			System.exit(2);
		}
		File outDir = new File(args[2]);
		outDir.mkdirs();
		try (Socket socket = new Socket(args[0], Integer.parseInt(args[1]))) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] object;
			try (InputStream stream = Object.class.getResourceAsStream("Object.class")) {
				object = stream.readAllBytes();
			}
			request(out, in, "INSO", object, new File(outDir, "Object.class"));
			for (int i = 3; i < args.length; i++) {
				File input = new File(args[i]);
				request(out, in, "INSG", Files.readAllBytes(input.toPath()), new File(outDir, input.getName()));
			}
			out.write("QUIT".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			System.out.println("QUIT -> " + readHeader(in));
		}
	}

	private static void request(DataOutputStream out, DataInputStream in, String header, byte[] data,
			File result) throws IOException {
		out.write(header.getBytes(StandardCharsets.US_ASCII));
		out.writeInt(data.length);
		out.write(data);
		out.flush();
		String reply = readHeader(in);
		if ("INSA".equals(reply)) {
			byte[] rewritten = new byte[in.readInt()];
			in.readFully(rewritten);
			Files.write(result.toPath(), rewritten);
			System.out.println(header + " -> INSA, " + rewritten.length + " bytes written to " + result);
		} else {
			System.out.println(header + " -> " + reply);
		}
	}

	private static String readHeader(DataInputStream in) throws IOException {
		byte[] header = new byte[4];
		in.readFully(header);
		return new String(header, StandardCharsets.US_ASCII);
	}
}
