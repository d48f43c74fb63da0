package cz.cuni.mff.been.benchmarkmanager.plugins;

import java.io.IOException;
import java.net.URI;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Resolves the entities (DTDs) of a plugin's XML files against the plugin's folder: the parser
 * hands over system IDs already made absolute against the document, so an entity is looked up
 * by its file name in the plugin's folder.
 */
public class PluginEntityResolver {

	private final URI base;

	/**
	 * @param baseURI URI of the plugin's folder, ending with '/'
	 */
	public PluginEntityResolver(String baseURI) {
		this.base = URI.create(baseURI);
	}

	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		URI uri = base.resolve(systemId.substring(systemId.lastIndexOf('/') + 1));
		try {
			InputSource source = new InputSource(uri.toURL().openStream());
			source.setPublicId(publicId);
			source.setSystemId(uri.toString());
			return source;
		} catch (IOException e) {
			throw new SAXException("Cannot read entity " + systemId + " from " + uri, e);
		}
	}
}
