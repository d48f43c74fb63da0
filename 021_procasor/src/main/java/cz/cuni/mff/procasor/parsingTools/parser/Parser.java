package cz.cuni.mff.procasor.parsingTools.parser;

import cz.cuni.mff.procasor.gui.Message;
import cz.cuni.mff.procasor.gui.ParserMessageSender;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.StartingProcessException;
import cz.cuni.mff.procasor.parsingTools.parser.parserExtend.CollinsParser;
import cz.cuni.mff.procasor.parsingTools.parser.parserExtend.MXPostTagger;
import cz.cuni.mff.procasor.parsingTools.parser.parserExtend.MorphA;
import cz.cuni.mff.procasor.parsingTools.parser.parserExtend.Tokenizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Drives the pipeline of the parser tools: a sentence goes through the tokenizer, the tagger and
 * the parser, the words of the tree through the lemmatiser, and the tree comes back as the parse
 * tree XML the tree analyser reads. Each tool is a ParserTool thread with its own process; the
 * tools are joined by pipes.
 */
public class Parser {

	/** Longest wait for the tools to start or to answer, in milliseconds. */
	private static final long TIMEOUT = 60000;

	/** True while the tools run. */
	public volatile boolean isRunning = false;
	/** True while the tools are being started. */
	public volatile boolean isStarting = false;

	/** Sends the messages to the GUI. */
	protected ParserMessageSender pmSender;
	/** Records of the tools: starts, processed sentences and errors. */
	protected InfoQueue infoQueue;
	/** Tokenizer, tagger, parser, lemmatiser. */
	protected ParserTool[] tools;

	/** Sentences to the tokenizer. */
	private PrintWriter sentences;
	/** Trees from the parser. */
	private BufferedReader trees;
	/** Words to the lemmatiser. */
	private PrintWriter words;
	/** Lemmas from the lemmatiser. */
	private BufferedReader lemmas;

	public Parser(ParserMessageSender pmSender) {
		this.pmSender = pmSender;
	}

	/**
	 * Starts the tools and waits until all of them report their start.
	 *
	 * @return 0 when all tools started.
	 */
	public synchronized int init() throws StartingProcessException {
		// a start asked for while a restart was starting the tools finds them running
		if (isRunning)
			return 0;
		isStarting = true;
		try {
			infoQueue = new InfoQueue();
			PipedOutputStream toTokenizer = new PipedOutputStream();
			PipedOutputStream toTagger = new PipedOutputStream();
			PipedOutputStream toParser = new PipedOutputStream();
			PipedOutputStream fromParser = new PipedOutputStream();
			PipedOutputStream toMorphA = new PipedOutputStream();
			PipedOutputStream fromMorphA = new PipedOutputStream();
			sentences = new PrintWriter(toTokenizer);
			trees = new BufferedReader(new InputStreamReader(new PipedInputStream(fromParser)));
			words = new PrintWriter(toMorphA);
			lemmas = new BufferedReader(new InputStreamReader(new PipedInputStream(fromMorphA)));
			tools = new ParserTool[] {
				new Tokenizer(new PipedInputStream(toTokenizer), toTagger, infoQueue, pmSender),
				new MXPostTagger(new PipedInputStream(toTagger), toParser, infoQueue, pmSender),
				new CollinsParser(new PipedInputStream(toParser), fromParser, infoQueue, pmSender),
				new MorphA(new PipedInputStream(toMorphA), fromMorphA, infoQueue, pmSender)
			};
		} catch (IOException e) {
			isStarting = false;
			throw new StartingProcessException(80, "Parser", "init", e.toString(), null);
		} catch (ParseException e) {
			isStarting = false;
			throw new StartingProcessException(80, "Parser", "init", "A parser tool could not be created.", e);
		}
		for (int i = 0; i < tools.length; i++) {
			tools[i].setDaemon(true);
			tools[i].start();
		}
		int started = 0;
		long end = System.currentTimeMillis() + TIMEOUT;
		while (started < tools.length) {
			InfoRecord record = nextRecord(end);
			if (record == null || !record.success) {
				closeTools();
				isStarting = false;
				String msg = record == null ? "The parser tools did not start in time." : record.name + ": " + record.message;
				pmSender.sendMessage(new Message(82, Message.ERROR, Message.USER, "Parser", "init", msg, null));
				throw new StartingProcessException(82, "Parser", "init", msg, record == null ? null : record.exception);
			}
			if (record.message.endsWith("started properly.")) {
				started++;
				pmSender.setParserToolsState(toolIndex(record.id), 2);
			}
		}
		isStarting = false;
		isRunning = true;
		pmSender.sendMessage(new Message(84, Message.RUNNING, Message.USER, "Parser", "init", "Parser is running.", null));
		return 0;
	}

	/** Index of a tool (its state icon) from the id of its records. */
	private static int toolIndex(int id) {
		switch (id) {
		case InfoQueue.TOKENIZER: return 0;
		case InfoQueue.MXPOSTTAGGER: return 1;
		case InfoQueue.COLLINSPARSER: return 2;
		default: return 3;
		}
	}

	/** The next record of the tools, null if none came until <code>end</code>. */
	private InfoRecord nextRecord(long end) {
		while (infoQueue.size() == 0) {
			if (System.currentTimeMillis() > end)
				return null;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return infoQueue.drop();
	}

	/** Reads a line of a tool; fails when a tool reported an error or nothing came in time. */
	private String readLine(BufferedReader reader, String what) throws RunningProcessException {
		long end = System.currentTimeMillis() + TIMEOUT;
		try {
			while (!reader.ready()) {
				while (infoQueue.size() > 0) {
					InfoRecord record = infoQueue.drop();
					if (!record.success)
						throw new RunningProcessException(91, "Parser", "parse",
							record.name + ": " + record.message, record.exception);
				}
				if (System.currentTimeMillis() > end)
					throw new RunningProcessException(92, "Parser", "parse", "No " + what + " came in time.", null);
				Thread.sleep(10);
			}
			String line = reader.readLine();
			if (line == null)
				throw new RunningProcessException(93, "Parser", "parse", "The " + what + " stream was closed.", null);
			return line;
		} catch (IOException e) {
			throw new RunningProcessException(94, "Parser", "parse", e.toString(), null);
		} catch (InterruptedException e) {
			throw new RunningProcessException(95, "Parser", "parse", e.toString(), null);
		}
	}

	/**
	 * Parses one sentence.
	 *
	 * @return The parse tree XML.
	 */
	public synchronized String parse(String sentence) throws RunningProcessException {
		if (!isRunning)
			throw new RunningProcessException(90, "Parser", "parse", "The parser is not running.", null);
		sentences.println(sentence.replace('\n', ' ').replace('\r', ' '));
		sentences.flush();
		try {
			String tree = readLine(trees, "parse tree");
			// the words of the tree, one a line, to the lemmatiser
			List leaves = new ArrayList();
			StringTokenizer st = new StringTokenizer(tree, "() ");
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				int slash = token.lastIndexOf('/');
				if (slash > 0)
					leaves.add(token.substring(0, slash));
			}
			String[] lemma = new String[leaves.size()];
			for (int i = 0; i < lemma.length; i++) {
				words.println(leaves.get(i));
				words.flush();
				lemma[i] = readLine(lemmas, "lemma").trim();
			}
			return treeToXML(tree, lemma);
		} catch (RunningProcessException e) {
			// the pipes may still hold output of this sentence; the tools are ended
			isRunning = false;
			closeTools();
			throw e;
		}
	}

	/** Closes the tools. */
	public synchronized void close() throws RunningProcessException {
		isRunning = false;
		isStarting = false;
		if (tools == null)
			return;
		ParseException failure = closeTools();
		pmSender.sendMessage(new Message(86, Message.CLOSING, Message.USER, "Parser", "close", "Parser is closed.", null));
		if (failure != null)
			throw new RunningProcessException(96, "Parser", "close", "A parser tool did not close properly.", failure);
	}

	/** Ends the processes of the tools and their threads. */
	private ParseException closeTools() {
		ParseException failure = null;
		sentences.close();
		words.close();
		for (int i = 0; i < tools.length; i++) {
			try {
				tools[i].terminateParserTool();
			} catch (ParseException e) {
				failure = e;
			}
			tools[i].interrupt();
		}
		tools = null;
		return failure;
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
