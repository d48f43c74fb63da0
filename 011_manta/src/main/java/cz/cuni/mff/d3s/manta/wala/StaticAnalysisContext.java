/*
 * Bundles the WALA analysis objects (scope, options, cache, class hierarchy, call graph) with a
 * class and method cache and a type-name map, as public fields with no behaviour.
 */
package cz.cuni.mff.d3s.manta.wala;

import com.ibm.wala.ipa.callgraph.AnalysisCache;
import com.ibm.wala.ipa.callgraph.AnalysisOptions;
import com.ibm.wala.ipa.callgraph.AnalysisScope;
import com.ibm.wala.ipa.callgraph.CallGraph;
import com.ibm.wala.ipa.cha.IClassHierarchy;
import com.ibm.wala.types.TypeReference;

import java.util.Map;

public class StaticAnalysisContext {

	public AnalysisScope walaScope;
	public AnalysisOptions walaOptions;
	public AnalysisCache walaCache;
	public IClassHierarchy cha;
	public CallGraph clGraph;
	/**
	 * Looks up classes and methods by name, scanning its class hierarchy on a miss.
	 */
	public ClassMethodCache cmCache;

	public Map<TypeReference, String> typeRef2Name;

}
