package cz.cuni.mff.fitoptivis;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension
 * registry. The bindings themselves are in the generated AbstractFitLangRuntimeModule.
 */
public class FitLangRuntimeModule extends AbstractFitLangRuntimeModule {
}
