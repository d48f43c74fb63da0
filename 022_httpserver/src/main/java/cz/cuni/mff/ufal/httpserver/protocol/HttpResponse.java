package cz.cuni.mff.ufal.httpserver.protocol;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class representing a HTTP response.
 * 
 * The status and the headers are set first and sent by {@link #writeHeaders()};
 * the body is then written to {@link #getOutputStream()} or {@link #getPrintWriter()}.
 * 
 */
public class HttpResponse {
	
	/**
	 * The status codes sent by the server.
	 */
	public enum Status {
		OK(200, "OK"),
		BAD_REQUEST(400, "Bad Request"),
		FORBIDDEN(403, "Forbidden"),
		NOT_FOUND(404, "Not Found"),
		INTERNAL_SERVER_ERROR(500, "Internal Server Error");
		
		private final int code;
		private final String reason;
		
		private Status(int code, String reason) {
			this.code = code;
			this.reason = reason;
		}
		
		public int getCode() {
			return code;
		}
		
		@Override
		public String toString() {
			return code + " " + reason;
		}
	}
	
	/**
	 * The header names the server sets.
	 */
	public enum StandardHeader {
		CONTENT_LENGTH("Content-Length");
		
		private final String name;
		
		private StandardHeader(String name) {
			this.name = name;
		}
		
		@Override
		public String toString() {
			return name;
		}
	}
	
	private final OutputStream out;
	
	private Status status = Status.OK;
	
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	
	private boolean headersWritten = false;
	
	private PrintWriter printWriter;
	
	/**
	 * Creates a response written to the given stream.
	 * 
	 * @param out the stream of the connection
	 */
	public HttpResponse(OutputStream out) {
		this.out = new BufferedOutputStream(out);
	}
	
	public Status getStatus() {
		return status;
	}
	
	public void setStatus(Status status) {
		this.status = status;
	}
	
	public void putHeader(StandardHeader header, String value) {
		headers.put(header.toString(), value);
	}
	
	/**
	 * Writes the status line and the headers, followed by the empty line.
	 * 
	 * @throws IllegalStateException if the headers have already been written
	 */
	public void writeHeaders() {
		if (headersWritten) {
			throw new IllegalStateException("The headers have already been written");
		}
		headersWritten = true;
		StringBuilder sb = new StringBuilder();
		sb.append(HttpProtocol.HTTP_10).append(' ').append(status).append("\r\n");
		for (Map.Entry<String, String> header : headers.entrySet()) {
			sb.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
		}
		sb.append("\r\n");
		try {
			out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Gets the stream the body is written to; the headers must be written first.
	 * 
	 * @return the stream of the response body
	 */
	public OutputStream getOutputStream() {
		return out;
	}
	
	/**
	 * Gets a writer of the response body; what it holds is flushed by {@link #close()}.
	 * 
	 * @return the writer of the response body
	 */
	public PrintWriter getPrintWriter() {
		if (printWriter == null) {
			printWriter = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
		}
		return printWriter;
	}
	
	/**
	 * Writes the headers if nobody did, then flushes the body.
	 * The stream itself is closed with the connection.
	 * 
	 * @throws IOException if the response cannot be written
	 */
	public void close() throws IOException {
		if (!headersWritten) {
			writeHeaders();
		}
		if (printWriter != null) {
			printWriter.flush();
		}
		out.flush();
	}
}
