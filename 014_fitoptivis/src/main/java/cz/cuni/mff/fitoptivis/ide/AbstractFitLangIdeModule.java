/*
 * Guice bindings for FitLang editor services. Content assist uses the FitLang lexer and parser,
 * proposal conflicts are checked through ANTLR, prefixes are matched as qualified names, and
 * renaming uses the stock rename service and strategy. Xtext finds these methods by their
 * bind/configure name prefixes, so renaming a method silently drops its binding.
 */
package cz.cuni.mff.fitoptivis.ide;

import com.google.inject.Binder;
import com.google.inject.name.Names;

import cz.cuni.mff.fitoptivis.ide.contentassist.antlr.FitLangParser;
import cz.cuni.mff.fitoptivis.ide.contentassist.antlr.internal.InternalFitLangLexer;

import org.eclipse.xtext.ide.DefaultIdeModule;
import org.eclipse.xtext.ide.editor.contentassist.FQNPrefixMatcher;
import org.eclipse.xtext.ide.editor.contentassist.IPrefixMatcher;
import org.eclipse.xtext.ide.editor.contentassist.IProposalConflictHelper;
import org.eclipse.xtext.ide.editor.contentassist.antlr.AntlrProposalConflictHelper;
import org.eclipse.xtext.ide.editor.contentassist.antlr.IContentAssistParser;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.Lexer;
import org.eclipse.xtext.ide.refactoring.IRenameStrategy2;
import org.eclipse.xtext.ide.server.rename.IRenameService2;
import org.eclipse.xtext.ide.server.rename.RenameService2;

@SuppressWarnings("all")
public abstract class AbstractFitLangIdeModule extends DefaultIdeModule {
  public void configureContentAssistLexer(final Binder binder) {
    // The named key sets the content-assist lexer apart from the lexer used for regular parsing,
    // so each can be bound to its own class.
    binder.<Lexer>bind(Lexer.class).annotatedWith(Names.<String>named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST")).to(InternalFitLangLexer.class);
  }
  
  public Class<? extends IContentAssistParser> bindIContentAssistParser() {
    return FitLangParser.class;
  }
  
  public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
    return AntlrProposalConflictHelper.class;
  }
  
  /**
   * A typed prefix can match any segment of a dotted qualified name, not only the start of the
   * whole name.
   */
  public Class<? extends IPrefixMatcher> bindIPrefixMatcher() {
    return FQNPrefixMatcher.class;
  }
  
  public Class<? extends IRenameService2> bindIRenameService2() {
    return RenameService2.class;
  }
  
  /**
   * Pairs the default rename strategy with the rename service bound just above.
   */
  public Class<? extends IRenameStrategy2> bindIRenameStrategy2() {
    return IRenameStrategy2.DefaultImpl.class;
  }
}
