/*
 * Runs a real HttpServer on a free loopback port and talks to it over raw sockets, checking both
 * the answer bytes and what the handler saw. The echo handler records the parsed method, path,
 * query, headers and body into the shared seen map, and the test reads that map once send has
 * returned. After each test, stop checks that the server reaches STOPPED. The cases cover
 * percent-decoding, request bodies, several malformed requests, retrying start after a bind
 * failure, and the status line that close writes when the handler wrote nothing.
 */
package cz.cuni.mff.ufal.httpserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.ufal.httpserver.protocol.HttpMethod;
import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HttpServerTest {
	private HttpServer server;
	private int port;
	/**
	 * Filled by the handler on a server thread; tests read it only after send has returned the
	 * whole answer.
	 */
	private final Map<String, Object> seen = new HashMap<String, Object>();

	private void start(HttpRequestHandler handler) throws IOException {
		// Port 0 makes the system pick a free port; the socket is closed at once so the server can
		// bind that number.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new HttpServer(handler);
		server.setPort(port);
		server.setThreadCount(2);
		server.start();
	}

	@AfterEach
	void stop() {
		// Runs after every test, including the busy-port test, which assigns server itself.
		server.stop();
		assertEquals(State.STOPPED, server.getState());
	}

	/** Sends the raw request, half-closes the socket and returns the whole answer. */
	private String send(String raw) throws IOException {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			OutputStream out = socket.getOutputStream();
			// ISO_8859_1 maps each byte to one char and back, so raw request and answer bytes
			// survive unchanged.
			out.write(raw.getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			// Half-closing tells the server the request has ended, which is how the truncated "GET
			// /a" request ends. readAllBytes then waits until the server closes the connection.
			socket.shutdownOutput();
			return new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}

	private final HttpRequestHandler echo = new HttpRequestHandler() {
		@Override
		public void process(HttpRequest request, HttpResponse response) {
			seen.put("method", request.getMethod());
			seen.put("path", request.getRequestedUri().getPath());
			// Copies are taken while the request is live, so later changes to the request's maps
			// do not alter what the test sees.
			seen.put("query", new HashMap<String, String>(request.getQueryParameters()));
			seen.put("headers", new HashMap<String, String>(request.getHeaders()));
			try {
				byte[] body = request.getInputStream().readAllBytes();
				seen.put("body", new String(body, StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			// The value 5 is the length of "hello". Headers go out before the writer is used; the
			// text reaches the socket when the writer is flushed by HttpResponse.close.
			response.putHeader(HttpResponse.StandardHeader.CONTENT_LENGTH, "5");
			response.writeHeaders();
			response.getPrintWriter().print("hello");
		}
	};

	@Test
	void getWithQuery() throws IOException {
		start(echo);
		// "%301" decodes to "01": "%30" is the character 0, followed by a literal 1.
		String answer = send("GET /vl/p4.jsp?sn=0013d3&sd=%301 HTTP/1.0\r\nHost: localhost:80\r\n\r\n");
		assertEquals("HTTP/1.0 200 OK\r\nContent-Length: 5\r\n\r\nhello", answer);
		assertEquals(HttpMethod.GET, seen.get("method"));
		assertEquals("/vl/p4.jsp", seen.get("path"));
		Map<String, String> query = new HashMap<String, String>();
		query.put("sn", "0013d3");
		query.put("sd", "01");
		assertEquals(query, seen.get("query"));
		assertEquals("localhost:80", ((Map<?, ?>) seen.get("headers")).get("Host"));
		// A GET with no body still yields a readable, empty body stream.
		assertEquals("", seen.get("body"));
	}

	@Test
	void postWithBody() throws IOException {
		start(echo);
		// The body is 4 + 2 + 5 = 11 bytes, and its inner CRLF is kept as body. The answer is
		// HTTP/1.0 even though the request says 1.1, because writeHeaders always writes HTTP_10.
		String answer = send("POST /vl/record.jsp?sn=1 HTTP/1.1\r\nContent-Length: 11\r\n\r\nbody\r\nbytes");
		assertTrue(answer.startsWith("HTTP/1.0 200 OK\r\n"), answer);
		assertEquals(HttpMethod.POST, seen.get("method"));
		assertEquals("body\r\nbytes", seen.get("body"));
		assertEquals("11", ((Map<?, ?>) seen.get("headers")).get("Content-Length"));
	}

	@Test
	void malformedRequestsReachNoHandler() throws IOException {
		start(echo);
		// In turn: an unknown method, a query parameter without "=", an unknown version, a header
		// without a colon, and a request line cut short. Each gets an empty answer and no status
		// line.
		assertEquals("", send("FETCH /a HTTP/1.0\r\n\r\n"));
		assertEquals("", send("GET /a?x HTTP/1.0\r\n\r\n"));
		assertEquals("", send("GET /a HTTP/2.0\r\n\r\n"));
		assertEquals("", send("GET /a HTTP/1.0\r\nno header\r\n\r\n"));
		assertEquals("", send("GET /a"));
		// The echo handler never ran for any of them, so no method was recorded.
		assertNull(seen.get("method"));
	}

	@Test
	void startOnABusyPortCanBeRetried() throws IOException {
		server = new HttpServer(echo);
		try (ServerSocket busy = new ServerSocket(0)) {
			port = busy.getLocalPort();
			server.setPort(port);
			// The held socket makes binding fail; once it is closed, the same server object starts
			// normally.
			assertThrows(IOException.class, server::start);
		}
		server.start();
		assertTrue(send("GET /a HTTP/1.0\r\n\r\n").startsWith("HTTP/1.0 200 OK\r\n"));
	}

	@Test
	void closeWritesTheStatusNobodyWrote() throws IOException {
		start(new HttpRequestHandler() {
			@Override
			public void process(HttpRequest request, HttpResponse response) {
				response.setStatus(HttpResponse.Status.NOT_FOUND);
			}
		});
		// The handler only sets a status; close writes the status line and the blank line, with no
		// headers.
		assertEquals("HTTP/1.0 404 Not Found\r\n\r\n", send("GET /missing HTTP/1.0\r\n\r\n"));
	}
}
