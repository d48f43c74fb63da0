package cz.cuni.mff.fitoptivis.ide;

/**
 * Use this class to register ide components.
 */
@SuppressWarnings("all")
public class FitLangIdeModule extends AbstractFitLangIdeModule {
}
