/*
 * Turns text into a Node tree by querying SWI-Prolog through JPL. When the class loads, it copies
 * a bundled predef.pl resource to a temporary file and consults it. On the first understand call,
 * each instance consults its grammar file into its own randomly named module. understand splits
 * the text into lowercased atoms and calls parse(List, Tree) in that module. The first solution's
 * Tree is converted recursively into Node objects, and a failed parse yields a fallback node
 * marked dna.
 */
package cz.cuni.mff.ufal.volk.nlp;

import cz.cuni.mff.ufal.volk.InitializationException;
import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.UnsupportedLanguageException;
import cz.cuni.mff.ufal.volk.il.Node;
import cz.cuni.mff.ufal.volk.services.Understander;
import cz.cuni.mff.ufal.volk.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jpl.Atom;
import jpl.Compound;
import jpl.JPLException;
import jpl.Query;
import jpl.Term;
import jpl.Util;
import jpl.Variable;

import org.apache.log4j.Logger;

public class SwiplUnderstander implements Understander<Text> {
	
	private static final Logger log = Logger.getLogger(SwiplUnderstander.class);
	
	/**
	 * Only null checks run here; no Prolog work happens until the first understand call.
	 */
	public SwiplUnderstander(String language, String plGrammar) {
		if (language == null) {
			throw new NullPointerException("language");
		}
		if (plGrammar == null) {
			throw new NullPointerException("plGrammar");
		}
		
		this.language = language;
		this.plGrammar = plGrammar;				
	}
	
	/**
	 * Dashes are stripped from the random UUID, leaving a lowercase name of letters, digits and
	 * underscores. Each instance gets its own module, so grammars consulted by different instances
	 * do not share predicates.
	 */
	private final String moduleName = "module_" + UUID.randomUUID().toString().replace("-", "");	
	private final String language;
	private final String plGrammar; 
	private boolean swiplInitialized = false;
	private Query consultGrammar;
	private static final String TREE_NAME = "Tree";

	static {
		// predef.pl file dump
		URL predefUrl = SwiplUnderstander.class.getResource("/nlu_prolog/pl/predef.pl");
		File predefTemp;
		try {
			// The resource is copied to a real file because consult needs a filesystem path;
			// deleteOnExit removes that file when the JVM ends.
			predefTemp = File.createTempFile("predef", ".pl");
			predefTemp.deleteOnExit();						
			InputStream in = predefUrl.openStream();
			if (in == null) {
				throw new InitializationException("Could not open /nlu_prolog/pl/predef.pl resource file");
			}
			final OutputStream out = new FileOutputStream(predefTemp);
			try {
				long copied = Utils.copy(in, out);
				log.trace(String.format("%d bytes copied from %s to %s", copied, predefUrl.toString(), predefTemp.toString()));
			}
			finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			
			// Throwing here aborts class initialization, so no instance can be created afterwards.
			throw new InitializationException("An IOException was thrown during initialization of SwiplUnderstander class", e);
		}		
		
		// swipl consult predef.pl
		String command = String.format("consult('%s').", predefTemp.getAbsolutePath());
		// Backslashes in Windows paths become forward slashes so they are not read as escape
		// sequences inside the quoted Prolog atom.
		command = command.replace('\\', '/');
		Query module  = new Query(command);
		// hasSolution actually runs the consult; its boolean result is ignored.
		module.hasSolution();
		log.info("predefined predicates read");
	}

	/**
	 * The flag is set only after the consult returns, so a JPLException during consulting leaves
	 * it false and the next call tries again.
	 */
	private void initializeSwiplIfNeeded() {
		if (!swiplInitialized) {
			log.info("consulting main grammar file...");
			// The module-qualified form moduleName:'file' loads the grammar into this instance's
			// module; plGrammar is inserted between single quotes unchanged.
			consultGrammar = new Query("consult(" + moduleName + ":'" + plGrammar + "')");
			consultGrammar.open();
			consultGrammar.getSolution();						
			consultGrammar.close();
			swiplInitialized = true;
			log.info("main grammar file consulted");		
		}
	}

	@Override
	public Node understand(Text item) throws UnsupportedLanguageException {
		if (item == null) {
			throw new NullPointerException("item");
		}
		
		// check if understander could parse
		// TODO: mozno bi sa to nemalo kontrolovat
		if ((item.getLanguage() != null) && (!item.getLanguage().equals(this.language))) {
			throw new UnsupportedLanguageException(item.getLanguage());
		}
		
		try {			
			initializeSwiplIfNeeded();
			
			// For example, "mávni  levým uchem" gives three tokens, while a leading space would
			// add an empty first token that createPrologList drops.
			String[] tokens = item.getText().split("[\\s]+");
			Term pl = createPrologList(tokens);
			
			// The query is call_from_module(module_…, parse(Tokens, Tree)); the binding of Tree is
			// later read back by that name in getNode(Hashtable).
			Query qs = new Query(
                              "call_from_module", new Term[] {
                              new Atom(moduleName),
                              new Compound ("parse", new Term[] {pl, new Variable(TREE_NAME)})});
			
			log.info("executing query call_from_module");
			qs.open();		
			try {
				// Only the first solution is used. close in the finally block releases the query
				// even if node conversion throws.
				if (qs.hasMoreElements()) {
					log.trace("qs.hasMoreElements = true");
					Object result = qs.nextElement();
					if ((result != null) && (result instanceof Hashtable<?,?>)) {
						return getNode((Hashtable<?,?>)result);						
					} else {
						log.warn("the query result cannot be cast to java.util.Hashtable, returning DNA");
						return getDnaNode(item);						
					}										
				} else {
					log.trace("qs.hasMoreElements = false, returning DNA");
					return getDnaNode(item);					
				}
			} finally {
				qs.close();
			}
		} catch (JPLException e) {
			throw new RuntimeException("Internal prolog exception, see the cause for details", e);
		}
	}

	/**
	 * Fallback node that uses the whole input text as its semantics, a single attribute dna=true
	 * and null children.
	 */
	private Node getDnaNode(Text item) {
		Map<String, String> dna = new HashMap<>(1);
		dna.put("dna", "true");
		return new Node(item.getText(), dna, null);
	}

	protected Node getNode(Hashtable<?,?> solution) {
		 Term cmp = (Term)solution.get(TREE_NAME);
		 return getNode(cmp);
	}

	/**
	 * Expects a term with three arguments: semantics, an attribute list and a list of child
	 * groups, with JPL arguments indexed from 1.
	 */
	private Node getNode(Term cmp) {
		Map<String, List<Node>> children = getNodes(cmp.arg(3));
		String sem = cmp.arg(1).toString();
		Map<String, String> attr = getAttr(cmp.arg(2));
		return new Node(sem, attr, children);
	}

	/**
	 * Each element supplies a key and a value, both rendered with toString; if a key repeats, the
	 * last value wins.
	 */
	private Map<String, String> getAttr(Term t) {
		Term[] terms = Util.listToTermArray(t);
		Map<String, String> res = new HashMap<>(terms.length);
		for (Term term : terms) {
            res.put(term.arg(1).toString(), term.arg(2).toString());
		}
		return res;
	}

	/**
	 * Groups that share a name are merged in order. For example, two groups named obj holding one
	 * and two children give a single obj entry with three nodes. An empty list yields an empty
	 * map.
	 */
	private Map<String, List<Node>> getNodes(Term t) {
		Map<String, List<Node>> result = new HashMap<>();		
		Term[] terms = Util.listToTermArray(t);
		for (Term term : terms) {
			String sem = term.arg(1).toString();
			Term[] children = Util.listToTermArray(term.arg(2));
			List<Node> childNodes = new ArrayList<>(children.length);
			for (Term child : children) {				
				childNodes.add(getNode(child));
			}
			if (result.containsKey(sem)) {
				List<Node> oldNodes = result.get(sem); 
				for (Node n : childNodes)
					oldNodes.add(n);
			}
			else
				result.put(sem, childNodes);
			
		}
		return result;
	}

	/**
	 * Tokens are lowercased using the default locale and empty ones are skipped, so ["Mávni", "",
	 * "uchem"] becomes the Prolog list [mávni, uchem].
	 */
	private Term createPrologList(String[] tokens) {
		List<Term> list = new ArrayList<>(tokens.length);
		for(String token : tokens) {
			if (!token.isEmpty())
				list.add(new Atom(token.toLowerCase()));
		}
		return Util.termArrayToList(list.toArray(new Term[0]));
	}	

}
