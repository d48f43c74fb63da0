package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.benchmarkmanager.plugins.PluginEntityResolver;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class parses the plugin's main configuration file.
 * It allows to retrieve benchmark name, version and description (optional).
 */
public class ConfigParserAdapter extends DefaultHandler {

	private final static String ELEMENT_BENCHMARK = "benchmark";

	private final static String ELEMENT_DESCRIPTION = "description";

	private final static String BENCHMARK_NAME = "name";

	private final static String BENCHMARK_VERSION = "version";

	/**
	 * True if <code>startElement</code> encountered description element.
	 */
	private boolean descActive = false;

	/**
	 * Holds the name parsed from the configfile.
	 */
	private StringBuffer benchmarkName = new StringBuffer();

	/**
	 * Holds the version parsed from the configfile.
	 */
	private StringBuffer benchmarkVersion = new StringBuffer();

	/**
	 * Holds the description parsed from the configfile. Is not
	 * present in every configfile (it's optional).
	 */
	private StringBuffer benchmarkDescription = new StringBuffer();

	/*
	 * We need to resolve relative paths to benchmark DTD file.
	 * PluginEntityResolver helps us to deal with this problem.
	 */
	private PluginEntityResolver resolver;

	/**
	 * Private so that every instance has a resolver for resolveEntity.
	 */
	private ConfigParserAdapter() {}

	/**
	 * Default constructor.
	 * @param baseURI - base uri which is used to resolve relative paths.
	 */
	public ConfigParserAdapter(String baseURI) {
		resolver = new PluginEntityResolver(baseURI);
	}

	/**
	 * Parses XML tag <code>tag</code>.
	 * @param uri - Namespace URI
	 * @param localName - local Name
	 * @param qName - qualified name
	 * @param atts - attributes present in the <code>tag</code> tag
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// Matched on qName, so a prefixed element name does not match. A missing attribute gives
		// null, which StringBuffer appends as the text "null".
		if (qName.equals(ELEMENT_BENCHMARK)) {
			// Attribute name of benchmark was found
			benchmarkName.append(atts.getValue(BENCHMARK_NAME));
			// Attribute version of benchmark was found
			benchmarkVersion.append(atts.getValue(BENCHMARK_VERSION));
		} else if (qName.equals(ELEMENT_DESCRIPTION)) {
			// Description present in the configfile.
			descActive = true;
		}
	}

	/**
	 * Character method.
	 * Because we don't want to take every single whitespace into account,
	 * we consider only description <code>characters</code>.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// SAX may deliver one text node in several calls, so the pieces are appended. Text outside
		// description is ignored.
		if (descActive) {
			benchmarkDescription.append(ch, start, length);
		}
	}

	/**
	 * Resets name, version and description buffers.
	 */
	public void reset() {

		// Buffers accumulate across parses, so call this before reusing the handler for another
		// file. descActive is cleared only by a closing description tag.
		benchmarkName.delete(0, benchmarkName.length());
		benchmarkVersion.delete(0, benchmarkVersion.length());
		benchmarkDescription.delete(0, benchmarkDescription.length());
	}

	/**
	 * At the end of description, we change flag.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// Elements nested inside description keep descActive set, so their text is collected too.
		if (qName.equals(ELEMENT_DESCRIPTION)) {
			descActive = false;
		}

	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId)
	throws SAXException {

		// Relative DTD paths are resolved against the baseURI given to the constructor.
		return resolver.resolveEntity(publicId, systemId);

	}

	/**
	 * Retrieves the benchmark plugin name.
	 * @return name of plugin's benchmark
	 */
	public String getBenchmarkName() {

		// Unlike version and description, the name is not trimmed.
		return benchmarkName.toString();
	}

	/**
	 * Retrieves the benchmark plugin version.
	 * @return version of plugin's benchmark
	 */
	public String getBenchmarkVersion() {

		return benchmarkVersion.toString().trim();

	}

	/**
	 * Retrieves the benchmark plugin description.
	 * @return description of plugin's benchmark
	 */
	public String getBenchmarkDescription() {

		// Trimmed to drop the newlines and indentation around the description text.
		return benchmarkDescription.toString().trim();
	}

	@Override
	public void unparsedEntityDecl(String name, String publicId,
			String systemId, String notationName) throws SAXException {
		System.out.println("Entity: " + name);
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
		System.out.println("Skipped Entity: " + name);
	}
}
