/*
 * Exercises BCIServer over loopback: the server loop runs on a single-thread executor while the
 * test speaks its protocol. Each class request is a four-byte ASCII header followed by a
 * big-endian length and the class bytes. An INSA reply carries a length and the returned class,
 * which ASM then parses to see what was added, while an INSE reply carries nothing more. The first
 * test ends with QUIT and checks the served count, and the second checks that an unknown header
 * makes the loop throw.
 */
package cz.cuni.mff.d3s;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class BCIServerTest {

	/** A plain class with a nest member (Java 11+ attribute) and a branch. */
	public static class Plain {
		/**
		 * The branch gives value two return points, which is why two exit hooks are expected for
		 * it.
		 */
		int value(boolean b) {
			if (b) {
				return 1;
			}
			return 2;
		}
	}

	public interface Marker {
		void mark();
	}

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private BCIServer server;

	@AfterEach
	public void tearDown() throws IOException {
		executor.shutdownNow();
		server.close();
	}

	/** Runs the server loop as Program does; the future gives the number of requests served. */
	private Future<Integer> startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the listener.
		server = new BCIServer(InetAddress.getLoopbackAddress(), 0);
		return executor.submit(new Callable<Integer>() {
			public Integer call() throws Exception {
				server.waitForConnection();
				// Counting starts at one because the request that ends the loop makes
				// processRequest return false and is never counted inside it; here INSO, two INSG
				// and QUIT give 4.
				int served = 1;
				while (server.processRequest()) {
					served++;
				}
				return served;
			}
		});
	}

	@Test
	public void instrumentsObjectAndClassesUntilQuit() throws Exception {
		Future<Integer> loop = startServer();
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.listener.getLocalPort())) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());

			byte[] object = send(out, in, "INSO", classBytes(Object.class), "INSA");
			List<String> fields = new ArrayList<String>();
			new ClassReader(object).accept(new ClassVisitor(Opcodes.ASM9) {
				public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
					fields.add(name + ":" + desc + ":" + ((access & Opcodes.ACC_STATIC) != 0));
					return null;
				}
			}, 0);
			// Exactly one static boolean field is expected in the returned Object class.
			assertEquals(List.of("__JVMTIHooksEnabled__:Z:true"), fields);

			byte[] plain = send(out, in, "INSG", classBytes(Plain.class), "INSA");
			List<String> calls = new ArrayList<String>();
			new ClassReader(plain).accept(new ClassVisitor(Opcodes.ASM9) {
				public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
					return new MethodVisitor(Opcodes.ASM9) {
						public void visitMethodInsn(int op, String owner, String callee, String d, boolean itf) {
							if (callee.startsWith("__")) {
								calls.add(name + "->" + callee);
							}
						}
					};
				}
			}, 0);
			// Each method gets one entry hook and one exit hook per return: the constructor has
			// one return and value has two.
			assertEquals(List.of("<init>->__MethodEntryHook__", "<init>->__MethodExitHook__",
					"value->__MethodEntryHook__", "value->__MethodExitHook__", "value->__MethodExitHook__"), calls);

			send(out, in, "INSG", classBytes(Marker.class), "INSE");
			// QUIT is sent with no length or body and is answered with SUCC.
			out.write("QUIT".getBytes());
			assertEquals("SUCC", header(in));
			assertEquals(4, loop.get(10, TimeUnit.SECONDS));
		}
	}

	@Test
	public void unknownHeaderEndsTheLoop() throws Exception {
		Future<Integer> loop = startServer();
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.listener.getLocalPort())) {
			socket.getOutputStream().write("HELO".getBytes());
			// Future.get wraps the loop's failure in an ExecutionException, so the server's
			// exception is its cause.
			Exception e = assertThrows(Exception.class, () -> loop.get(10, TimeUnit.SECONDS));
			assertInstanceOf(BCIServerException.class, e.getCause());
			assertEquals("Invalid message HELO", e.getCause().getMessage());
		}
	}

	private static byte[] send(DataOutputStream out, DataInputStream in, String header, byte[] data, String reply)
			throws IOException {
		out.write(header.getBytes());
		out.writeInt(data.length);
		out.write(data);
		assertEquals(reply, header(in));
		if (!"INSA".equals(reply)) {
			return null;
		}
		byte[] result = new byte[in.readInt()];
		in.readFully(result);
		return result;
	}

	private static String header(DataInputStream in) throws IOException {
		byte[] header = new byte[4];
		in.readFully(header);
		return new String(header);
	}

	private static byte[] classBytes(Class<?> type) throws IOException {
		String name = type.getName();
		// The resource name is relative to the class's package; for Plain it is
		// BCIServerTest$Plain.class.
		try (InputStream stream = type.getResourceAsStream(name.substring(name.lastIndexOf('.') + 1) + ".class")) {
			return stream.readAllBytes();
		}
	}
}
