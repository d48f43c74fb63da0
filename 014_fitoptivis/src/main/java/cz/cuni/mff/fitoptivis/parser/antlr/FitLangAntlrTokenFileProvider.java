/*
 * Loads FitLang's ANTLR token definitions from the classpath. The result is null if the resource
 * is absent, and the caller closes the stream.
 */
package cz.cuni.mff.fitoptivis.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class FitLangAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		return classLoader.getResourceAsStream("cz/cuni/mff/fitoptivis/parser/antlr/internal/InternalFitLang.tokens");
	}
}
