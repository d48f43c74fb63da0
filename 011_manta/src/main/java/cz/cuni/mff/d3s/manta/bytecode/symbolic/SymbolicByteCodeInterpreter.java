package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import com.ibm.wala.classLoader.IBytecodeMethod;
import com.ibm.wala.classLoader.IMethod;
import com.ibm.wala.ipa.callgraph.CGNode;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A simple symbolic bytecode interpreter. Its only function is the processReachableMethods() method.
 *
 */
public class SymbolicByteCodeInterpreter {

    /**
     * Symbolically interprets each relevant bytecode method found in the call graph, once per method signature,
     * using the supplied ExecutionVisitor.
     *
     * @param config configuration object
     * @param staCtx static analysis context with global analysis-related information
     * @param execVisitor execution visitor to be used for callbacks on interesting instructions
     * @param relevantMethodSignatures set of method signatures of the methods that are relevant to the analysis
     *          being run. Only methods from the set are interpreted.
     * @throws Exception in case there is any error that occurs during the interpretation
     */
    public static void processReachableMethods(Configuration config, StaticAnalysisContext staCtx,
            ExecutionVisitor execVisitor, Set<String> relevantMethodSignatures)
            throws Exception {

        // This holds the signatures already interpreted, shared across all call graph nodes.
        Set<String> processedMethods = new HashSet<String>();

        // Methods are interpreted in call graph iteration order. An empty relevantMethodSignatures
        // set means nothing is interpreted.
        Iterator<CGNode> cgnIt = staCtx.clGraph.iterator();
        while(cgnIt.hasNext()) {
            IMethod mth = cgnIt.next().getMethod();

            // skip methods that are not bytecode methods
            if(!(mth instanceof IBytecodeMethod)) {
                continue;
            }
            IBytecodeMethod bcMth = (IBytecodeMethod) mth;
            String mthSig = bcMth.getSignature();

            // skip methods irrelevant to the analysis
            if(!relevantMethodSignatures.contains(mthSig)) {
                continue;
            }
            // the call graph may contain several nodes for the same method; interpret each method only once
            if(processedMethods.contains(mthSig)) {
                continue;
            }
            // A method is marked before it is interpreted. An exception from processMethod ends
            // the whole loop, so the remaining methods are not interpreted.
            processedMethods.add(mthSig);

            // A new context is created per method, so no interpretation state carries over from
            // the previous method.
            InterpretationContext iptCtx = new InterpretationContext();
            iptCtx.reset();

            ExecutionSimulator.processMethod(bcMth, iptCtx, execVisitor, config, staCtx);
        }
    }

}
