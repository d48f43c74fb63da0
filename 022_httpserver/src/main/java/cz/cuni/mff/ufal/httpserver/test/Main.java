/*
 * Runs a demo server on port 16000 whose handler prints each request's method, path, query
 * parameters and headers to standard output, then answers with headers and a fixed text body. The
 * main thread blocks on the console until a key is read, then stops the server.
 */
package cz.cuni.mff.ufal.httpserver.test;

import cz.cuni.mff.ufal.httpserver.HttpRequestHandler;
import cz.cuni.mff.ufal.httpserver.HttpServer;
import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;

public class Main {
	public static void main(String[] args) throws InterruptedException, IOException {
		HttpServer server = new HttpServer(new HttpRequestHandler() {
			@Override
			public void process(HttpRequest request, HttpResponse response) {
				System.out.println("New incomming connection:");
				System.out.println(String.format("method: %s", request.getMethod()));
				System.out.println(String.format("path: %s", request.getRequestedUri().getPath()));
				for(Map.Entry<String, String> param : request.getQueryParameters().entrySet()) {
					System.out.println(String.format("p %s = %s", param.getKey(), param.getValue()));
				}
				for(Map.Entry<String, String> header : request.getHeaders().entrySet()) {
					System.out.println(String.format("h %s : %s", header.getKey(), header.getValue()));
				}
				// Headers are written before the body stream is used, so they come first in the
				// reply.
				response.writeHeaders();
				PrintStream cout = new PrintStream(response.getOutputStream());
				cout.println("hahaosiem?\nko, zdohc");
			}
		});
		// The port must be set before start, since setPort throws IllegalStateException unless the
		// server is STOPPED.
		server.setPort(16000);
		server.start();
		System.out.println("The server was successfully run, press ENTER to stop...");
		// Returns after reading a single byte, such as the newline from ENTER.
		System.in.read();
		server.stop();
	}
}
