package cz.cuni.mff.procasor.treeAnalyser;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An utility for extracting various patterns from parse tree.
 */
public class PathFinder {
	
	/**
	 * One XPath object is shared by every method here. JAXP XPath objects are not thread-safe, so
	 * these methods should not run concurrently.
	 */
	private static XPath xp = XPathFactory.newInstance().newXPath();
	
	/**
	 * Only static helpers, so no instances are made.
	 */
	private PathFinder() {}
		
	/**
	 * Finds ID attribute of the word.
	 * @param n Word node.
	 * @return The ID.
	 */
	public static int getWordID(Node n) throws InvalidParseTreeException {
		int id = -1;
		try {
			// A node with no attributes or no ID attribute throws NullPointerException, and an ID
			// like "x1" throws NumberFormatException. Every failure becomes
			// InvalidParseTreeException.
			String id_text = n.getAttributes().getNamedItem("ID").getNodeValue();
			id = Integer.parseInt(id_text);
			return id;

		} catch (NumberFormatException nfe) {
			// this should not happen
			throw new InvalidParseTreeException("Failed to find word's ID attribute.", nfe);
		} catch (DOMException dome) {
			// this should not happen
			throw new InvalidParseTreeException("Failed to find word's ID attribute.", dome);
		} catch (NullPointerException npe) {
			// attribute node not defined - this should not happen
			throw new InvalidParseTreeException("Failed to find word's ID attribute.", npe);
		}
	}
	
	/**
	 * Finds lemma attribute of the word.
	 * @param n Word node.
	 * @return The lemma.
	 */
	public static String getLemma(Node n) throws InvalidParseTreeException {
		try {
			return n.getAttributes().getNamedItem("LEMMA").getNodeValue();

		} catch (DOMException dome) {
			// this should not happen
			throw new InvalidParseTreeException("Failed to find word's lemma attribute.", dome);
		} catch (NullPointerException npe) {
			// attribute node not defined - this should not happen
			throw new InvalidParseTreeException("Failed to find word's lemma attribute.", npe);
		}
	}
	
	/**
	 * Finds part of speech attribute of the word.
	 * @param n Word node.
	 * @return The POS.
	 */
	public static String getPOS(Node n) throws InvalidParseTreeException {
		try {
			return n.getAttributes().getNamedItem("POS").getNodeValue();

		} catch (DOMException dome) {
			// this should not happen
			throw new InvalidParseTreeException("Failed to find word's POS attribute.", dome);
		} catch (NullPointerException npe) {
			// attribute node not defined - this should not happen
			throw new InvalidParseTreeException("Failed to find word's POS attribute.", npe);
		}
	}
	
	/**
	 * Finds all words in the parse tree.
	 * @param pt Document object of the parse tree.
	 * @return NodeList containing all words.
	 */
	public static NodeList getWordList(Document pt) {
		// Returns words at any depth, in document order.
		return pt.getElementsByTagName("word");
	}
	
	/**
	 * Finds the first noun phrase directly under the sentence node.
	 * @param pt Document object of the parse tree.
	 * @return Node object of the noun phrase.
	 */
	public static Node getTopNounPhrase(Document pt) throws InvalidParseTreeException {
		try {
			// The path is relative to the document, so the root element must be parseTree. Only a
			// noun phrase that is a direct child of SENTENCE matches.
			String topNounPath = "parseTree/node[@phr=\"SENTENCE\"]/node[@phr=\"NOUN_PHRASE\"]";
			// Returns null when there is no such phrase. getNouns accepts that null and returns
			// null.
			Node topNoun = ((NodeList) xp.evaluate(topNounPath, pt, XPathConstants.NODESET)).item(0);
			return topNoun;
			
		} catch (XPathExpressionException xpee) {
			// path to topmost noun phrase is wrong - this should not happen
			throw new InvalidParseTreeException("Failed to identify top noun phrase.", xpee);
		}
	}
	
	/**
	 * Finds all nouns under a node.
	 * @param superiorNode The node.
	 * @return NodeList of word nodes corresponding to the nouns.
	 */
	public static NodeList getNouns(Node superiorNode) throws InvalidParseTreeException {
		if (superiorNode == null) // no node to search in, so there are no nouns
			return null;
		
		try {
			String nounsPath = ".//word[@POS=\"NOUN\"]";
			NodeList nouns = (NodeList) xp.evaluate(nounsPath, superiorNode, XPathConstants.NODESET);
			return nouns;
			
		} catch (XPathExpressionException xpee) {
			// path to the nouns is wrong - this should not happen
			throw new InvalidParseTreeException("Failed to find nouns.", xpee);
		}
	}
	
	/**
	 * Finds all the verbs in the parse tree.
	 * @param pt Document object of the examined parse tree.
	 * @return NodeList of word nodes corresponding to the verbs.
	 */
	public static NodeList getVerbs(Document pt) throws InvalidParseTreeException {
		try {
			// path to any verb word node inside a verb phrase
			String verbPath = "parseTree//node[@phr=\"VERB_PHRASE\"]//word[@POS=\"VERB\"]";
			NodeList verbWords = (NodeList) xp.evaluate(verbPath, pt, XPathConstants.NODESET);
			
			return verbWords;
			
		} catch (XPathExpressionException xpee) {
			// path to verb phrase, verb word or both is wrong - this should not happen
			throw new InvalidParseTreeException("Failed to find verbs.", xpee);
		}
	}
	
	/**
	 * Finds all noun phrase nodes anywhere under the topmost verb phrase.
	 * @param pt Document object of the examined parse tree.
	 * @return NodeList of the noun phrase nodes.
	 */
	public static NodeList getNounPhrasesInTopVerbPhrase(Document pt) throws InvalidParseTreeException {
		try {
			// base part of the path
			String topVerbPath = "parseTree/node[@phr=\"SENTENCE\"]/node[@phr=\"VERB_PHRASE\"]";
			// item(0) is null when the sentence has no verb phrase directly under it.
			Node topVerbNode = ((NodeList) xp.evaluate(topVerbPath, pt, XPathConstants.NODESET)).item(0);
			
			// path to all noun phrases under top verb phrase, including nested ones
			String nounPhrasesPath = ".//node[@phr=\"NOUN_PHRASE\"]";
			NodeList nounPhrases = (NodeList) xp.evaluate(nounPhrasesPath, topVerbNode, XPathConstants.NODESET);
			
			return nounPhrases;

		} catch (XPathExpressionException xpee) {
			// path to top verb phrase or to noun phrases is wrong - this should not happen
			throw new InvalidParseTreeException("Failed to find noun phrases in top verb phrase.", xpee);
		}
	}
	
	/**
	 * Finds noun phrase that is under the given node, it does not contain
	 * other noun phrases and omits two given forbidden nodes.
	 * @param superior Superior node.
	 * @param forbidden1 First noun phrase to omit.
	 * @param forbidden2 Second noun phrase to omit.
	 * @return The noun phrase or null if there is no one.
	 */
	public static Node getBasicNounPhrase(Node superior, Node forbidden1, Node forbidden2) 
	throws InvalidParseTreeException 
	{
		try {
			String nounPhrasesPath = ".//node[@phr=\"NOUN_PHRASE\"]";
			// select all noun phrases under superior node
			NodeList nounPhrases = (NodeList) xp.evaluate(nounPhrasesPath, superior, XPathConstants.NODESET);
			// Returns the first noun phrase in document order that has no noun phrase below it.
			// Forbidden nodes are matched by identity, not by content.
			for (int c=0; c < nounPhrases.getLength(); c++) {
				// omit forbidden noun phrases
				if (nounPhrases.item(c) == forbidden1 || nounPhrases.item(c) == forbidden2)
					continue;
				
				// is there any noun phrase under the current one?
				NodeList nestedNounPhrases = (NodeList) xp.evaluate(nounPhrasesPath, nounPhrases.item(c), XPathConstants.NODESET);
				if (nestedNounPhrases.getLength() <= 0) {
					// current noun phrase qualifies
					return nounPhrases.item(c);
				}
			}
			// no qualifying noun phrase
			return null;
			
		} catch (XPathExpressionException xpee) {
			// path to noun phrase or nested phrase is wrong - this should not happen
			throw new InvalidParseTreeException("Failed to find basic noun phrase.", xpee);
		}
	}
}
