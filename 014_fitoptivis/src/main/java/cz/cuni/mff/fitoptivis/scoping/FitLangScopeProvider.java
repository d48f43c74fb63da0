/*
 * Concrete FitLang scope provider with no rules, so inherited delegation applies.
 */
package cz.cuni.mff.fitoptivis.scoping;

public class FitLangScopeProvider extends AbstractFitLangScopeProvider {

}
