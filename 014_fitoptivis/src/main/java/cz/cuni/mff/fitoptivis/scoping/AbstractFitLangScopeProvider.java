/*
 * Base scope provider that adds nothing to Xtext's delegating scoping.
 */
package cz.cuni.mff.fitoptivis.scoping;

import org.eclipse.xtext.scoping.impl.DelegatingScopeProvider;

public abstract class AbstractFitLangScopeProvider extends DelegatingScopeProvider {
}
