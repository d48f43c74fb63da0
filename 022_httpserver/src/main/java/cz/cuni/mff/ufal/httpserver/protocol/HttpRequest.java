package cz.cuni.mff.ufal.httpserver.protocol;

import cz.cuni.mff.ufal.httpserver.IncorrectHttpRequestException;
import cz.cuni.mff.ufal.volk.utils.MixedAsciiInputStream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A class representing a HTTP request
 * obeying to RFC-1945.
 * 
 * An instance is populated with the information
 * present in the header of the request.
 * 
 * The data that has been send with a non-GET request
 * can be read from the {@link #getInputStream()}.
 * 
 */
public class HttpRequest {
	
	/**
	 * A requested resource
	 */
	private final URI requestedUri;
	
	/**
	 * The method used to access the resource
	 */
	private final HttpMethod method;
	
	/**
	 * The protocol version.
	 */
	private final HttpProtocol protocol;
	
	/**
	 * Creates a new instance of {@code HttpRequest}
	 * by parsing a header of the HTTP request by calling
	 * {@code HttpRequest(in, "&")}.
	 * 
	 * @throws IncorrectHttpRequestException if the stream does not obey to the RFC-1945.
	 */
	public HttpRequest(InputStream in) throws IncorrectHttpRequestException {
		this(in, "&");
	}
	
	/**
	 * Creates a new instance of {@code HttpRequest} by parsing a HTTP request.
	 * 
	 * @param in an input stream containing a HTTP request obeying to RFC-1945
	 * @param separator the regular expression indicating how the query parameters are separated,
	 *        if {@code null} is set, the query parameters are not parsed at all
	 * @throws IncorrectHttpRequestException if the stream does not obey to the RFC-1945
	 *         or if an I/O error occurs when using the
	 * 		   input stream
	 */
	public HttpRequest(InputStream in, String separator) throws IncorrectHttpRequestException {
		// The buffered stream is kept as the body stream; its buffer may already hold body bytes,
		// so the body must be read through getInputStream, not the raw stream.
		MixedAsciiInputStream cin = new MixedAsciiInputStream(new BufferedInputStream(in));
		this.inputStream = cin;
		try {
			// The line splits on single whitespace characters: "GET /a HTTP/1.0" gives three
			// parts, while a double space or a two-part line such as "GET /a" is rejected.
			String[] firstLine = cin.nextLine().split("[\\s]");
			if (firstLine.length != 3) {
				throw new IncorrectHttpRequestException("The first line of the request does not contain three elements");
			}
			method = HttpMethod.parse(firstLine[0]);
			if (method == null) {
				throw new IncorrectHttpRequestException("Unknown request method");
			}
			try {
				requestedUri = new URI(firstLine[1]);
			} catch (URISyntaxException e) {
				throw new IncorrectHttpRequestException("The URI has incorrect syntax", e);
			}
			// With a null separator the query map stays empty.
			if (separator != null) {
				try {
					parseQuery(queryParameters, requestedUri.getRawQuery(), separator);
				} catch (UnsupportedEncodingException e) {
					throw new IncorrectHttpRequestException("The encoding of the query is not supported", e);
				}
			}
			// The protocol is checked after the URI and the query, so a bad query is reported
			// before an unknown protocol.
			protocol = HttpProtocol.parse(firstLine[2]);
			if (protocol == null) {
				throw new IncorrectHttpRequestException("Unsupported protocol");
			}
			
			String line;
			// Headers end at the first empty line, and the body begins right after it in the same
			// stream.
			while (!(line = cin.nextLine()).isEmpty()) {
				// The split is at the first colon and drops spaces after it: "Host: a:80" gives
				// "Host" and "a:80". Names keep their case, and a repeated name keeps its last
				// value.
				String[] keyValuePair = line.split(":[\\s]*", 2);
				if (keyValuePair.length != 2) {
					throw new IncorrectHttpRequestException("Incorrect header line");
				}
				headers.put(keyValuePair[0], keyValuePair[1]);
			}
		} catch (IOException e) {
			throw new IncorrectHttpRequestException("Cannot read the stream", e);
		}
	}
	
	/**
	 * Gets the HTTP method with which the {@link #getRequestedUri() reqested resource}
	 * has been accessed.
	 * 
	 * @return the HTTP method
	 */
	public HttpMethod getMethod() {
		return this.method;
	}
	
	/**
	 * Gets the requested URI in a class which can extract the query parameters
	 * from the query string as well.
	 * 
	 * @return the requested URI
	 */
	public URI getRequestedUri() {
		return requestedUri;
	}
	
	/**
	 * Gets the HTTP protocol that is going to be used
	 * in the response.
	 * 
	 * @return the HTTP protocol used in the response
	 */
	public HttpProtocol getProtocol() {
		return this.protocol;
	}
	
	private final Map<String, String> queryParameters = new HashMap<String, String>();
	/**
	 * Field initializers run before the constructor body, so these views exist before the maps are
	 * filled and reflect every later put.
	 */
	private Map<String, String> unmodifiableQueryParameters = Collections.unmodifiableMap(queryParameters);
	
	/**
	 * Provides a map with the query parameters parsed from the URI.
	 * 
	 * <p>The map is read-only.</p>
	 * 
	 * @return an read-only map containing the query parameters
	 */
	public Map<String, String> getQueryParameters() {
		return unmodifiableQueryParameters;
	}
	
	private final Map<String, String> postParameters = new HashMap<String, String>();
	private final Map<String, String> unmodifiablePostParameters = Collections.unmodifiableMap(postParameters);
	
	/**
	 * Provides a map with the post parameters.
	 * 
	 * <p>A post parameter is a parameter passes through the
	 * {@link #getInputStream() input stream}.</p>
	 * 
	 * <p>The provided map is read-only.</p>
	 * 
	 * @return a read-only map containing the post parameters
	 */
	public Map<String, String> getPostParameters() {
		return unmodifiablePostParameters;
	}
	
	/**
	 * The data associated with this field can be used
	 * only once.
	 */
	private final InputStream inputStream;
		
	/**
	 * Gets the data that has been sent in the body of the {@code POST}
	 * method.
	 * 
	 * <p>The data in the input stream can be used only once.</p>
	 * 
	 * @return an input stream used to read the data send with the {@code POST} method
	 */
	public InputStream getInputStream() {
		return inputStream;
	}
	
	/**
	 * Names and values are decoded only after splitting, so an encoded %26 or %3D does not act as
	 * a separator.
	 */
	private static final String DEFAULT_QUERY_ENCODING = "utf-8";
	private static void parseQuery ( Map<String, String> parameters, String rawQuery, String separator ) 
			throws IncorrectHttpRequestException, UnsupportedEncodingException {
		if(rawQuery == null) {
			return;
		}
		// The separator is a regular expression: "a=1&b=2" gives {a=1, b=2}, while "a", "a=" and
		// "a=1=2" are rejected. A repeated key keeps its last value.
		for(String keyValuePair : rawQuery.split(separator)) {
			String[] spl = keyValuePair.split("=");
			if(spl.length != 2) {
				throw new IncorrectHttpRequestException("The query part of the request is incorrect");
			}
			try {
				parameters.put(URLDecoder.decode(spl[0], DEFAULT_QUERY_ENCODING),URLDecoder.decode(spl[1], DEFAULT_QUERY_ENCODING));
			} catch (IllegalArgumentException e) {
				throw new IncorrectHttpRequestException("The query part of the request is incorrect", e);
			}
		}
	}

	private final Map<String, String> headers = new HashMap<String, String>();
	private Map<String, String> unmodifiableHeaders = Collections.unmodifiableMap(headers);
	
	public Map<String, String> getHeaders() {
		return unmodifiableHeaders;
	}
}
