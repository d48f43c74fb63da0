/*
 * Content-assist parser for partial editing that starts from a chosen grammar rule instead of the
 * whole model. initializeFor must be called first to store that rule. getFollowElements then calls
 * the matching entry method on the internal parser by reflection and returns the follow elements
 * that parser collected.
 */
package cz.cuni.mff.fitoptivis.ide.contentassist.antlr;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.xtext.AbstractRule;
import org.eclipse.xtext.ide.editor.contentassist.antlr.FollowElement;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.AbstractInternalContentAssistParser;
import org.eclipse.xtext.ide.editor.partialEditing.IPartialEditingContentAssistParser;
import org.eclipse.xtext.util.PolymorphicDispatcher;

public class PartialFitLangContentAssistParser extends FitLangParser implements IPartialEditingContentAssistParser {
	
	private AbstractRule rule;
	
	@Override
	public void initializeFor(AbstractRule rule) {
		this.rule = rule;
	}
	
	@Override
	protected Collection<FollowElement> getFollowElements(AbstractInternalContentAssistParser parser) {
		// With no rule, or with an unresolved proxy, there is no entry point to call, so no
		// proposals result.
		if(rule == null || rule.eIsProxy()) {
			return Collections.emptyList();
		}
		// For a rule named Model this yields entryRuleModel, which is looked up as a zero-argument
		// method on the given parser.
		String methodName = "entryRule" + rule.getName();
		PolymorphicDispatcher<Collection<FollowElement>> dispatcher =
			new PolymorphicDispatcher<Collection<FollowElement>>(methodName, 0, 0, Collections.singletonList(parser));
		// The return value is ignored, because running the entry rule fills the parser's
		// follow-element list, which is read next.
		dispatcher.invoke();
		return parser.getFollowElements();
	}

}
