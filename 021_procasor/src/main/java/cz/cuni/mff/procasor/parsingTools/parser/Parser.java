package cz.cuni.mff.procasor.parsingTools.parser;

import cz.cuni.mff.procasor.gui.ParserMessageSender;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.StartingProcessException;

/**
 * Drives the pipeline of the parser tools: a sentence goes through the tokenizer, the tagger,
 * the parser and the lemmatiser and comes back as the parse tree XML.
 */
public class Parser {

	/** True while the tools run. */
	public volatile boolean isRunning = false;
	/** True while the tools are being started. */
	public volatile boolean isStarting = false;

	/** Sends the messages to the GUI. */
	protected ParserMessageSender pmSender;

	public Parser(ParserMessageSender pmSender) {
		this.pmSender = pmSender;
	}

	/**
	 * Starts the tools.
	 *
	 * @return 0 when all tools started.
	 */
	public int init() throws StartingProcessException {
		throw new StartingProcessException(80, "Parser", "init", "The parser tools are not available.", null);
	}

	/**
	 * Parses one sentence.
	 *
	 * @return The parse tree XML.
	 */
	public String parse(String sentence) throws RunningProcessException {
		throw new RunningProcessException(90, "Parser", "parse", "The parser is not running.", null);
	}

	/** Closes the tools. */
	public void close() throws RunningProcessException {
		isRunning = false;
		isStarting = false;
	}

	/** Closes the tools and starts them again. */
	public void restart() throws StartingProcessException, RunningProcessException {
		close();
		init();
	}
	/**
	 * Converts a parse tree of the Collins parser to the parse tree XML of the tree analyser.
	 * A tree looks like "(TOP~sees~1~1 (S (NPB Mary/NNP ) (VP sees/VBZ ) ./PUNC. ) )": a label may
	 * carry head annotations after '~' and a leaf is word/TAG. The words get the given lemmas in
	 * their order, and the Penn tags and labels get the names the analyser looks for.
	 *
	 * @param tree The tree printed by the parser.
	 * @param lemmas Lemmas of the words, in the order of the words.
	 * @return The parse tree XML.
	 */
	public static String treeToXML(String tree, String[] lemmas) {
		StringBuffer xml = new StringBuffer("<parseTree>");
		java.util.StringTokenizer st = new java.util.StringTokenizer(tree, "() \t", true);
		int wordId = 0;
		boolean open = false;
		// one entry per open bracket: did it write a node element (TOP writes none)
		java.util.Stack nodes = new java.util.Stack();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals("(")) {
				open = true;
			} else if (token.equals(")")) {
				if (!nodes.isEmpty() && ((Boolean) nodes.pop()).booleanValue())
					xml.append("</node>");
			} else if (token.trim().length() == 0) {
				continue;
			} else if (open) {
				open = false;
				String label = token.indexOf('~') > 0 ? token.substring(0, token.indexOf('~')) : token;
				if (label.equals("TOP")) {
					nodes.push(Boolean.FALSE);
				} else {
					nodes.push(Boolean.TRUE);
					xml.append("<node phr=\"").append(phraseName(label)).append("\">");
				}
			} else {
				int slash = token.lastIndexOf('/');
				String word = slash > 0 ? token.substring(0, slash) : token;
				String tag = slash > 0 ? token.substring(slash + 1) : "";
				String lemma = lemmas != null && wordId < lemmas.length ? lemmas[wordId] : word.toLowerCase();
				xml.append("<word ID=\"").append(wordId++).append("\" LEMMA=\"").append(escape(lemma))
					.append("\" POS=\"").append(posName(tag)).append("\">")
					.append(escape(word)).append("</word>");
			}
		}
		xml.append("</parseTree>");
		return xml.toString();
	}

	/** Name of a phrase in the parse tree XML. */
	static String phraseName(String label) {
		if (label.equals("S") || label.equals("SINV") || label.equals("SQ") || label.equals("S1"))
			return "SENTENCE";
		if (label.startsWith("NP"))
			return "NOUN_PHRASE";
		if (label.equals("VP"))
			return "VERB_PHRASE";
		if (label.equals("PP"))
			return "PREPOSITIONAL_PHRASE";
		if (label.equals("ADJP"))
			return "ADJECTIVE_PHRASE";
		if (label.equals("ADVP"))
			return "ADVERB_PHRASE";
		if (label.startsWith("SBAR"))
			return "CLAUSE";
		return label;
	}

	/** Name of a part of speech in the parse tree XML. */
	static String posName(String tag) {
		if (tag.startsWith("NN"))
			return "NOUN";
		if (tag.startsWith("VB"))
			return "VERB";
		if (tag.equals("MD"))
			return "MODAL";
		if (tag.startsWith("JJ"))
			return "ADJECTIVE";
		if (tag.startsWith("RB") || tag.equals("WRB"))
			return "ADVERB";
		if (tag.equals("IN"))
			return "PREPOSITION";
		if (tag.equals("DT") || tag.equals("PDT") || tag.equals("WDT"))
			return "DETERMINER";
		if (tag.equals("TO"))
			return "TO";
		if (tag.equals("POS"))
			return "POSSESSIVE";
		if (tag.startsWith("PRP") || tag.startsWith("WP"))
			return "PRONOUN";
		if (tag.equals("CC"))
			return "CONJUNCTION";
		if (tag.equals("CD"))
			return "NUMBER";
		if (tag.equals("RP"))
			return "PARTICLE";
		if (tag.length() == 0 || !Character.isLetter(tag.charAt(0)) || tag.startsWith("PUNC")
				|| tag.equals("-LRB-") || tag.equals("-RRB-"))
			return "PUNCTUATION";
		return tag;
	}

	private static String escape(String s) {
		return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")
			.replaceAll("\"", "&quot;");
	}
}
