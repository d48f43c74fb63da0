/*
 * Starts one in-process Server per test JVM on a port found by binding a throwaway socket, and
 * opens object-stream connections to it. port() is the entry point: its first call starts the
 * server thread, and each Connection calls it, so no test has to start the server itself.
 */
package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Constants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the real Server once for the tests (on a free port, with a properties file as its only argument) and opens
 * connections to it the way the client and the console do.
 */
public final class TestServer {
    private static int port;

    /**
     * Synchronized so concurrent first calls start only one server; port stays 0 until that first
     * call.
     */
    public static synchronized int port() throws IOException {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            Path properties = Files.createTempFile("abaku", ".properties");
            Files.writeString(properties, "PORT=" + port + "\n");
            // Daemon thread, so a Server.main that keeps running does not hold the JVM open; the
            // IOException is rethrown unchecked because a Runnable cannot throw it.
            Thread server = new Thread(() -> {
                try {
                    Server.main(new String[] {properties.toString()});
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            server.setDaemon(true);
            server.start();
        }
        return port;
    }

    /**
     * A connection that speaks the objects of the game protocol, as klient.Window does.
     */
    static final class Connection implements AutoCloseable {
        final Socket socket;
        final ObjectOutputStream out;
        final ObjectInputStream in;

        Connection(Constants.TypeOfConnection type) throws Exception {
            int p = port();
            Socket s = null;
            // The server may not be listening yet, so connecting retries every 100 ms; the 101st
            // failure (i == 100, about 10 s) rethrows its IOException.
            for (int i = 0; s == null; i++) {
                try {
                    s = new Socket("localhost", p);
                } catch (IOException e) {
                    if (i == 100) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
            socket = s;
            // A read blocked for more than 60 s fails with SocketTimeoutException instead of
            // hanging the test.
            socket.setSoTimeout(60000);
            // Output is created before input because the ObjectInputStream constructor blocks
            // until the peer's stream header arrives.
            out = new ObjectOutputStream(socket.getOutputStream());
            in = new ObjectInputStream(socket.getInputStream());
            send(type);
        }

        void send(Object o) throws IOException {
            // reset clears the back-reference table, so an object sent again, such as a reused
            // array, goes out in full and not as a reference to its first copy.
            out.reset();
            out.writeObject(o);
            out.flush();
        }

        Object read() throws Exception {
            return in.readObject();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
