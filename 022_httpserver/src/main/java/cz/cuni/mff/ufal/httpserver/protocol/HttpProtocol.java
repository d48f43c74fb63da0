package cz.cuni.mff.ufal.httpserver.protocol;

/**
 * The enumeration of HTTP protocol versions.
 * 
 */
public enum HttpProtocol {
	HTTP_09("HTTP/0.9"),
	HTTP_10("HTTP/1.0"),
	HTTP_11("HTTP/1.1");
	
	private String str;
	private HttpProtocol(String str) {
		this.str = str;
	}
	
	@Override
	public String toString() {
		return str;
	}
	
	/**
	 * Gets the protocol from a string representation 
	 * of the protocol.
	 * 
	 * @param str the string representation of the protocol (e.g. {@code HTTP/0.9})
	 * @return the protocol represented by the string or {@code null}
	 *         if it does not match any of the known protocol versions
	 */
	public static HttpProtocol parse(String str) {
		for (HttpProtocol p : HttpProtocol.values()) {
			// The match is exact and case-sensitive, so "http/1.1" and a null argument both yield
			// null.
			if(p.str.equals(str)) {
				return p;
			}
		}
		return null;
	}
}
