package cz.cuni.mff.ufal.httpserver.protocol;

/**
 * The enumeration of HTTP request methods.
 * 
 */
public enum HttpMethod {
	GET,
	HEAD,
	POST,
	PUT,
	DELETE,
	OPTIONS,
	TRACE;
	
	/**
	 * Gets the method from its name in the request line.
	 * 
	 * @param str the name of the method (e.g. {@code GET})
	 * @return the method or {@code null} if it does not match any of the known methods
	 */
	public static HttpMethod parse(String str) {
		for (HttpMethod m : HttpMethod.values()) {
			if (m.name().equals(str)) {
				return m;
			}
		}
		return null;
	}
}
