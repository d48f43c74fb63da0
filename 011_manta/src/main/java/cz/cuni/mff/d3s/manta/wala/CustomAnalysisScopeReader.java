package cz.cuni.mff.d3s.manta.wala;

import com.ibm.wala.core.java11.Java9AnalysisScopeReader;
import com.ibm.wala.core.util.config.AnalysisScopeReader;
import com.ibm.wala.core.util.strings.Atom;
import com.ibm.wala.ipa.callgraph.AnalysisScope;
import com.ibm.wala.types.ClassLoaderReference;
import com.ibm.wala.util.config.FileOfClasses;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;

/**
 * Reads WALA analysis scopes. It hands on to WALA's own scope reader, except that a "stdlib" line takes the standard
 * library from the given JRE directory (its jar and jmod files) where one is set.
 *
 * Scope definition lines have the form "Loader,Language,type,path", for example
 * "Application,Java,binaryDir,target/classes" or "Primordial,Java,jrt,java.base".
 */
public class CustomAnalysisScopeReader {

    private static final AnalysisScopeReader WALA_READER = Java9AnalysisScopeReader.instance;

    /**
     * Creates a Java analysis scope from the scope file and the exclusions file.
     *
     * @param scopeFile path of the scope file (one definition line per line; empty lines and lines starting with
     *          '#' are skipped)
     * @param exclusionsFile file with the regular expressions of the classes to exclude, or null
     * @param optionalDirWithJRE directory with the JRE libraries, or null to use WALA's standard library lookup
     * @param javaLoader class loader used for looking up resources named in the scope
     */
    public static AnalysisScope readJavaScope(String scopeFile, File exclusionsFile, String optionalDirWithJRE,
            ClassLoader javaLoader) throws IOException {

        AnalysisScope scope = AnalysisScope.createJavaAnalysisScope();

        if (exclusionsFile != null) {
            InputStream exclIn = new FileInputStream(exclusionsFile);
            try {
                scope.setExclusions(new FileOfClasses(exclIn));
            }
            finally {
                exclIn.close();
            }
        }

        BufferedReader scopeReader = new BufferedReader(new FileReader(scopeFile));
        try {
            String line;
            while ((line = scopeReader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                processScopeDefLine(scope, line, optionalDirWithJRE, javaLoader);
            }
        }
        finally {
            scopeReader.close();
        }

        return scope;
    }

    /**
     * Adds one scope definition line to the scope.
     */
    public static void processScopeDefLine(AnalysisScope scope, String line, String optionalDirWithJRE,
            ClassLoader javaLoader) throws IOException {

        String[] parts = line.split(",");
        if (optionalDirWithJRE != null && parts.length >= 3 && parts[2].trim().equals("stdlib")) {
            ClassLoaderReference loader = scope.getLoader(Atom.findOrCreateUnicodeAtom(parts[0].trim()));
            File[] libFiles = new File(optionalDirWithJRE).listFiles();
            if (libFiles == null) {
                throw new IOException("[WALA] not a directory with JRE libraries: " + optionalDirWithJRE);
            }
            for (File libFile : libFiles) {
                if (libFile.getName().endsWith(".jar") || libFile.getName().endsWith(".jmod")) {
                    scope.addToScope(loader, new JarFile(libFile, false));
                }
            }
            return;
        }

        WALA_READER.processScopeDefLine(scope, javaLoader, line);
    }

}
