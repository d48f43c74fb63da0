/*
 * Serves a single TCP client. The constructor binds the listener, waitForConnection accepts one
 * connection into the socket field, and each processRequest then reads one request and writes its
 * reply on that socket, so it must follow waitForConnection. A request is a four-byte header,
 * optionally followed by an int length and that many bytes.
 */
package cz.cuni.mff.d3s;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class BCIServer {
	
	ServerSocket listener;
	Socket socket;
	
	public BCIServer(InetAddress addr, int port) throws BCIServerException {
		try {
			this.listener = new ServerSocket(port, 50, addr);
		} catch (IOException e) {
			throw new BCIServerException("Can't initialize listener.", e);
		}
	}
	
	public void waitForConnection() throws BCIServerException {
		try {
			this.socket = this.listener.accept();
		} catch (IOException e) {
			throw new BCIServerException("Can't accept connection.", e);
		}
	}
	
	public void close() throws IOException {
		if (socket != null) {
			socket.close();
		}
		if (listener != null) {
			listener.close();
		}
	}
	
	private final int REQUEST_MESSAGE_SIZE = 4;
	
	public boolean processRequest() throws BCIServerException {
		BCIServerRequest request = readRequest();
		sendResponse(request);
		// Returns false after a quit request, so the caller's loop stops.
		return !request.exitRequested();
	}
	
	private BCIServerRequest readRequest() throws BCIServerException {
		try {
			DataInputStream iStream = new DataInputStream(socket.getInputStream());
			byte [] headerbuffer = new byte[REQUEST_MESSAGE_SIZE];
			iStream.readFully(headerbuffer);
			BCIServerRequest request = new BCIServerRequest(headerbuffer);
			if (request.awaitsData()) {
				// DataInputStream reads the length as a big-endian four-byte int.
				int datalength = iStream.readInt();
				if (datalength < 0) {
					throw new BCIServerException("Invalid data length " + datalength);
				}
				request.setData(readData(iStream, datalength));
			}
			return request;
		} catch (IOException e) {
			throw new BCIServerException("Error in read.", e);
		}
	}

	private byte[] readData(DataInputStream iStream, int length) throws IOException {
		byte[] chunk = new byte[8192];
		// Data is read in chunks of at most 8192 bytes, so the buffer grows with the bytes
		// actually received rather than being sized from the declared length; a 20000-byte payload
		// takes at least three reads.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
		int remaining = length;
		while (remaining > 0) {
			int n = iStream.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0) {
				// A stream that ends before the declared length is reached becomes an
				// EOFException, which is reported as a read error by the caller.
				throw new EOFException();
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private boolean sendResponse(BCIServerRequest request) throws BCIServerException {
		try {
			request.sendResponse(new DataOutputStream(socket.getOutputStream()));
			return request.exitRequested();
		} catch (IOException e) {
			throw new BCIServerException("Error in write.", e);
		}
	}
}
