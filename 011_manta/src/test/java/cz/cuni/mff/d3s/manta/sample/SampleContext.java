/*
 * Builds the WALA analysis context for the Aliases sample once and hands the same instance to
 * every test. The call graph is built right after the library is loaded, so tests that walk it can
 * rely on it being there.
 */
package cz.cuni.mff.d3s.manta.sample;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;
import cz.cuni.mff.d3s.manta.wala.WALAUtils;

/**
 * The analysis context of the sample program (Aliases), set up once for all tests.
 */
public class SampleContext {

    public static final String CLS = "cz.cuni.mff.d3s.manta.sample.Aliases";

    private static Configuration config;
    private static StaticAnalysisContext context;

    /**
     * Returns a new Configuration on each call, so a test may change its copy without touching the
     * shared context; the scope file path is relative to the working directory.
     */
    public static Configuration config() {
        Configuration cfg = new Configuration();
        cfg.targetMainClassName = CLS;
        cfg.targetEntryMethodNameDesc = "main([Ljava/lang/String;)V";
        cfg.walaScopeFilePath = "src/test/resources/sample-scope.txt";
        cfg.walaExclusionFilePath = "wala/exclusions.txt";
        return cfg;
    }

    /**
     * Synchronized lazy set-up. The field is assigned only after both WALA steps succeed, so if
     * one throws, the field stays null and the next call tries again.
     */
    public static synchronized StaticAnalysisContext context() throws Exception {
        if (context == null) {
            config = config();
            StaticAnalysisContext ctx = WALAUtils.initLibrary(config);
            WALAUtils.buildCallGraphPointers(ctx);
            context = ctx;
        }
        return context;
    }

    /**
     * Calls context() first, because config is set only during the first set-up.
     */
    public static Configuration sharedConfig() throws Exception {
        context();
        return config;
    }

}
