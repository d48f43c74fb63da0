package cz.cuni.mff.ufal.httpserver;

import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;

import java.io.IOException;
import java.net.Socket;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Handles a single request coming from the HTTP server.
 */
class HttpServerRequestHandler implements Runnable {
	private static final Logger log = Logger.getLogger(HttpServerRequestHandler.class);
	
	/**
	 * A socket from which the request will be read and to which the
	 * response will be written after processing by the handler in this
	 * class.
	 */
	private final Socket socket;
	
	/**
	 * A {@link HttpRequestHandler} instance that will process the request.
	 */
	private final HttpRequestHandler handler;
	
	/**
	 * Constructs a {@code HttpServerRequestHandler} instance that handles
	 * a single request from a socket.
	 * 
	 * @param socket a connected client socket
	 * @param handler a {@link HttpRequestHandler} instance that will process
	 *        the request from the client socket, when done with processing,
	 *        the data is sent automatically back to the client socket
	 */
	public HttpServerRequestHandler(Socket socket, HttpRequestHandler handler) {
		this.socket = socket;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The random id only ties together the trace lines of one request.
		UUID id = UUID.randomUUID();
		log.trace("Starting to process the request " + id);
		try {
			// read the request
			final HttpRequest request = new HttpRequest(socket.getInputStream());
			final HttpResponse response = new HttpResponse(socket.getOutputStream());

			// run the handler
			handler.process(request, response);
			
			// The response is closed only when the handler returns normally; the finally block
			// closes the socket on every path.
			response.close();
			log.trace(String.format("The request %s was successfully processed", id.toString()));
		} catch (IOException e) {
			log.error("an I/O exception occurred", e);
		} catch (Throwable e) {
			log.error("an exception occurred", e);
		} finally {
			try {
				// One connection serves exactly one request.
				socket.close();
			} catch (IOException e) {
				log.error("the socket could not be closed, an I/O exception occurred", e);
			}
		}
	}
}
