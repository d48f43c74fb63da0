package cz.cuni.mff.ufal.httpserver;

import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;

/**
 * The interface that needs to be implemented by those who want to process
 * requests coming from instances of {@link HttpServer}.
 * 
 */
public interface HttpRequestHandler {	
	/**
	 * Processes an incoming request.
	 * 
	 * @param request the request parsed in form of {@link HttpRequest}
	 * @param response the response represented by {@link HttpResponse}
	 * object instance
	 */
	abstract public void process(HttpRequest request, HttpResponse response);
}
