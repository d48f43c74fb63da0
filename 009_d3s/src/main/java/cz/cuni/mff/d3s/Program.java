/*
 * Entry point taking a host and a port. It binds the server, serves one connection until a quit
 * request, reports server errors on standard error and closes the sockets.
 */
package cz.cuni.mff.d3s;

import java.io.IOException;
import java.net.InetAddress;

public class Program {

	public static void main(String[] args) throws IOException {
		BCIServer server = null;
		try {
			if (args.length != 2) {
				throw new BCIServerException("Invalid arguments length.");
			}
			// An unresolvable host name escapes main as an IOException rather than through the
			// catch below.
			InetAddress addr = InetAddress.getByName(args[0]);
			int port = 0;
			try {
				port = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				throw new BCIServerException("Invalid port", e);
			}
			server = new BCIServer(addr, port);
			server.waitForConnection();
			while (server.processRequest());
		} catch (BCIServerException exception) {
			System.err.println("BCIServer failed with error: ");
			System.err.println(exception.getMessage());
		} finally {
			if (server != null) {
				server.close();
			}
		}
	}
	
}
