package cz.cuni.mff.fitoptivis;

/**
 * Initialization support for running Xtext languages without Equinox extension registry. The
 * generated FitLangStandaloneSetupGenerated registers the EPackage and the resource factory for
 * the file extension.
 */
public class FitLangStandaloneSetup extends FitLangStandaloneSetupGenerated {

	public static void doSetup() {
		new FitLangStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
