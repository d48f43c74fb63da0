package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;

/**
 * Callbacks for each kind of request a Bunny sends. Every method except rfid and localResource may
 * reject a request by throwing MalformedRequestException.
 */
public interface NabaztagHttpListener {
	/** This method is called whenever the Bunny performs a boot request. */
	public void boot(HttpRequest request, HttpResponse response) throws MalformedRequestException;

	/** This method is called when the Bunny performs a locate request. */
	public void locate(HttpRequest request, HttpResponse response) throws MalformedRequestException;
	
	/** This method is called when the Bunny performs a ping request. */
	public void ping(HttpRequest request, HttpResponse response) throws MalformedRequestException;
	
	/** This method is called when the Bunny performs a record request. */
	public void record(HttpRequest request, HttpResponse response) throws MalformedRequestException;
	
	/** This method is called whenever an RFID tag is recognized by the Bunny. */
	public void rfid(HttpRequest request, HttpResponse response);
	
	/**
	 * This method is called when resources from the local directory are requested.
	 * @param resource The file the Bunny requested.
	 */
	public void localResource(HttpRequest request, HttpResponse response, String resource);
}
