/*
 * Sets up the analysis for a benchmark class, builds the WALA library and call graph, and prints
 * answers to three queries: the implementations of an abstract method, a subtype check and the
 * calls nested under main. It then runs the aliasing analysis on two methods and replays the
 * symbolic interpretation of those methods, printing each local or array store together with the
 * aliases of its destination. The visitor reads the aliasing results, so analyzeProgram must
 * finish before the interpretation starts. The scope and exclusion paths are relative, so the
 * working directory decides which files are read.
 */
package cz.cuni.mff.d3s.manta.example;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.analysis.SymbolicAliasingAnalysis;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ArrayAccessExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ExecutionVisitor;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.Expression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.LocalVarExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.NewObjectExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ReturnValueExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.SymbolicByteCodeInterpreter;
import cz.cuni.mff.d3s.manta.common.ProgramPoint;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;
import cz.cuni.mff.d3s.manta.wala.WALAUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * README example: analyses 010_benchmarks' VirtualCalls (scope wala/scope.txt, run from the 011_manta folder).
 */
public class VirtualCallsExample {

    public static void main(String[] args) throws Exception {
        String cls = "cz.cuni.mff.d3s.benchmarks.VirtualCalls";

        Configuration cfg = new Configuration();
        cfg.targetMainClassName = cls;
        cfg.targetEntryMethodNameDesc = "main([Ljava/lang/String;)V";
        cfg.walaScopeFilePath = "wala/scope.txt";
        cfg.walaExclusionFilePath = "wala/exclusions.txt";

        // The call graph is built into the same context, and its clGraph is read on the next line.
        StaticAnalysisContext ctx = WALAUtils.initLibrary(cfg);
        WALAUtils.buildCallGraphPointers(ctx);
        System.out.println("call graph nodes: " + ctx.clGraph.getNumberOfNodes());

        // The names are put into a TreeSet, so they print in sorted order on every run.
        System.out.println("implementations of Base.method(): "
                + new TreeSet<String>(WALAUtils.gatherAllImplementingMethodsForAbsItf(cls + "$Base.method()I", ctx)));
        System.out.println("Impl3 is a Base: "
                + WALAUtils.existsSubtypeRelationBetweenClasses(cls + "$Impl3", cls + "$Base", ctx));
        System.out.println("methods called from main with prefix " + cls + "$: "
                + new TreeSet<String>(WALAUtils.gatherNestedMethodCallsWithPrefix(cls + ".main([Ljava/lang/String;)V",
                        java.util.Collections.singleton(cls + "$"), ctx)));

        Set<String> mthSigs = new HashSet<String>();
        mthSigs.add(cls + ".main([Ljava/lang/String;)V");
        // The return type is written as a JVM descriptor with slashes, giving
        // "get_impl(I)Lcz/cuni/mff/d3s/benchmarks/VirtualCalls$Base;" after the class name.
        mthSigs.add(cls + ".get_impl(I)L" + cls.replace('.', '/') + "$Base;");
        // The variable is final so the anonymous visitor below can capture it.
        final SymbolicAliasingAnalysis aliasing = new SymbolicAliasingAnalysis(cfg, ctx);
        aliasing.analyzeProgram(mthSigs);

        // print each reference store with the aliases of its destination at that point
        SymbolicByteCodeInterpreter.processReachableMethods(cfg, ctx, new ExecutionVisitor() {
            public void visitStoreInsn(ProgramPoint pp, LocalVarExpression localVar, Expression newValue) {
                print(pp, localVar, newValue);
            }
            // An array store is printed with the element access as its destination, so the query
            // asks for the aliases of arr[index] and not of the whole array.
            public void visitArrayStoreInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType, Expression newValue) {
                print(pp, new ArrayAccessExpression(arrayObj, arrayClassName, elementIndex, elementType), newValue);
            }
            private void print(ProgramPoint pp, Expression dest, Expression newValue) {
                // A store is printed only where the analysis defines aliases for its destination
                // at that point; the other stores are skipped.
                if (aliasing.definesAliasesForExpression(pp, dest)) {
                    System.out.println(pp + "  " + dest + " := " + newValue + "  aliases " + aliasing.getAliasesForExpression(pp, dest));
                }
            }
            // The remaining callbacks do nothing, because only stores are printed.
            public void visitArrayLoadInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType) { }
            public void visitGetInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic) { }
            public void visitPutInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic, Expression newValue) { }
            public void visitInvokeInsn(ProgramPoint pp, String methodSig, boolean isStaticCall, boolean isInterfaceCall, boolean isAbstractCall, Expression obj, List<Expression> arguments, ReturnValueExpression retValue) { }
            public void visitLoadInsn(ProgramPoint pp, LocalVarExpression localVar) { }
            public void visitNewInsn(ProgramPoint pp, NewObjectExpression newObj) { }
            public void visitReturnInsn(ProgramPoint pp, Expression retValue) { }
            public void visitLocalVarScopeEnd(ProgramPoint pp, Set<LocalVarExpression> leavingVars) { }
            public void visitNewActiveBranch(int oldBranchID, int newBranchID, Set<Integer> mergedBranchIDs) { }
        }, mthSigs);
    }

}
