package cz.cuni.mff.d3s.manta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Global information for flow analysis.
 * 
 */
public class Configuration {
	
	/** Whether to produce more information for discovering potential problems. */
	public static final boolean DEBUG = false;
	
	/** Whether we are running tests. */
	public static boolean TEST = false;
	
	
	/** Name of main class of analyzed program. */
	public String targetMainClassName;
	
	/** Name descriptor of entry method in target program. */
	public String targetEntryMethodNameDesc;
	
	/** Name of test resources file to analyze, or <code>null</code> if no such file. */
	public String testResourcesFileName;
	
	/** Path of WALA scope file. */
	public String walaScopeFilePath;
	
	/** Path of WALA exclusion file. */
	public String walaExclusionFilePath;
	
	/** WALA scope definitions. */
	public List<String> walaScopeDefLines = new ArrayList<String>();
	
	/** Optional location of {@code rt.jar}. */
	public String optionalDirWithJRE;
	
	/** Optional path to the file with external information about methods' value flow. */
	public String externalFlowSpecFilePath;
	
	/** Package prefixes of target program. */
	public Set<String> applicationPackagePrefixes = new HashSet<String>();

	/** Package prefixes of library const. summaries, representing library methods that should be ignored. */
	public Set<String> ignoredLibraryPackagePrefixes = new HashSet<String>();
	
	/** Registered plugins. */
	public Map<String, String> pluginName2MainClass = new HashMap<String, String>();


	/* METHODS. */
	
	
	/**
	 * Adds the specified WALA scope definition line to the existing ones.
	 * 
	 * @param line  scope definition line to add
	 */
	public void addScopeDefLine(String line) {
		// Lines are kept in insertion order and duplicates are not filtered out.
		walaScopeDefLines.add(line);
	}
	
	/**
	 * Makes this configuration object well-formed.
	 */
	public void makeWellFormed() {
		// at the very least, the main class' package must be an application package for us
		applicationPackagePrefixes.add(Utils.extractPackageName(targetMainClassName));
	}
	
	/**
	 * Checks whether this is a method that we consider to be part of our target program.
	 * 
	 * @param methodSig  full method signature
	 * @return  <code>true</code> if it is our application method, <code>false</code> otherwise
	 */
	public boolean isExplicitApplicationMethod(String methodSig) {
		// This is a raw string prefix test with no package-boundary check, so the prefix "a.b"
		// also matches "a.bc.X.m()V". An empty prefix in the set matches every method.
		return Utils.existsMatchingPrefixInSet(applicationPackagePrefixes, methodSig); 
	}
	
	/**
	 * Checks whether this is a method that we should ignore (i.e., it begins with a prefix
	 * existing in {@link #ignoredLibraryPackagePrefixes}).
	 * 
	 * @param methodSig  full method signature
	 * @return  <code>true</code> if this is a method that we should ignore, <code>false</code>
	 *          otherwise
	 */
	public boolean isExplicitlyIgnoredLibraryMethod(String methodSig) {
		// Uses the same raw prefix matching as isExplicitApplicationMethod, so the same boundary
		// and empty-prefix behaviour applies.
		return Utils.existsMatchingPrefixInSet(ignoredLibraryPackagePrefixes, methodSig); 
	}

	/**
	 * Merely for debugging.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Configuration: \n");
		sb.append("	 target main class name = " + targetMainClassName + " \n");
		sb.append("	 target entry method name descriptor = " + targetEntryMethodNameDesc + " \n");
		sb.append("	 WALA scope file path = " + walaScopeFilePath + " \n");
		sb.append("	 WALA exclusion file path = " + walaExclusionFilePath + " \n");
		sb.append("\t WALA scope def lines = \n");
		// The collection fields are public and non-final, so they can be replaced with null. Each
		// one is checked before iterating so that printing never throws.
		if (walaScopeDefLines != null) {
			for (String line : walaScopeDefLines) {
				sb.append("\t\t " + line + " \n");
			}
		}
		sb.append("\t optional directory with JRE = " + optionalDirWithJRE + " \n");
		sb.append("\t external flow spec file path = " + externalFlowSpecFilePath + " \n");
		sb.append("\t application package prefixes = \n");
		if (applicationPackagePrefixes != null) {
			for (String prefix : applicationPackagePrefixes) {
				sb.append("\t\t " + prefix + " \n");
			}
		}
		sb.append("\t ignored library package prefixes = \n");
		if (ignoredLibraryPackagePrefixes != null) {
			for (String prefix : ignoredLibraryPackagePrefixes) {
				sb.append("\t\t " + prefix + " \n");
			}
		}
		sb.append("\t registered plugins (name => main class) = \n");
		if (pluginName2MainClass != null) {
			for (Map.Entry<String, String> me : pluginName2MainClass.entrySet()) {
				sb.append("\t\t " + me.getKey() + " => " + me.getValue() + " \n");
			}
		}
		return sb.toString();
	}
	
}
