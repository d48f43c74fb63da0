/*
 * Builds the injector for language-server use by mixing the runtime module with the IDE module, so
 * that editor services are available on top of the core language bindings.
 */
package cz.cuni.mff.fitoptivis.ide;

import com.google.inject.Guice;
import com.google.inject.Injector;

import cz.cuni.mff.fitoptivis.FitLangRuntimeModule;
import cz.cuni.mff.fitoptivis.FitLangStandaloneSetup;

import org.eclipse.xtext.util.Modules2;

/**
 * Initialization support for running Xtext languages as language servers.
 */
@SuppressWarnings("all")
public class FitLangIdeSetup extends FitLangStandaloneSetup {
  @Override
  public Injector createInjector() {
    FitLangRuntimeModule _fitLangRuntimeModule = new FitLangRuntimeModule();
    FitLangIdeModule _fitLangIdeModule = new FitLangIdeModule();
    // In the mixin, later modules override earlier ones, so an IDE binding wins over a runtime
    // binding for the same type.
    return Guice.createInjector(Modules2.mixin(_fitLangRuntimeModule, _fitLangIdeModule));
  }
}
