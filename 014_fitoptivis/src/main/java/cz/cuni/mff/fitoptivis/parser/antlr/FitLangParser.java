/*
 * Top-level FitLang parser that wraps the internal ANTLR parser and starts from the Model rule
 * unless another rule is requested. Whitespace and both comment kinds are hidden from the first
 * token, and the injected grammar access is passed to every internal parser it creates.
 */
package cz.cuni.mff.fitoptivis.parser.antlr;

import com.google.inject.Inject;

import cz.cuni.mff.fitoptivis.parser.antlr.internal.InternalFitLangParser;
import cz.cuni.mff.fitoptivis.services.FitLangGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class FitLangParser extends AbstractAntlrParser {

	@Inject
	private FitLangGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected InternalFitLangParser createParser(XtextTokenStream stream) {
		return new InternalFitLangParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "Model";
	}

	public FitLangGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	/**
	 * Allows supplying grammar access outside Guice; createParser reads whichever instance is set
	 * at that time.
	 */
	public void setGrammarAccess(FitLangGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
