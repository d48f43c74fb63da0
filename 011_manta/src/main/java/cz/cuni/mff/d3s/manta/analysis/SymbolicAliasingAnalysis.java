/*
 * Computes, for each program point of the given methods, which symbolic expressions may refer to
 * the same object. analyzeProgram runs the symbolic bytecode interpreter twice. The first run uses
 * AssignmentsCollector to snapshot the reference assignments live at each point; these become
 * two-way alias sets that are then closed over transitive and array-element aliasing. The second
 * run uses FieldAccessCollector, whose recorded field accesses add aliases between an accessed
 * object and a synthetic this$0 access. Results are kept per method signature in a TreeMap ordered
 * by ProgramPoint, so queries, which are only meaningful after analyzeProgram, fall back to the
 * nearest recorded point at or before the requested one.
 */
package cz.cuni.mff.d3s.manta.analysis;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.Utils;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ArithmeticExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ArrayAccessExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.AssignmentStatement;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ConstantExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ExecutionVisitor;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.Expression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ExpressionUtils;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.FieldAccessExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.LocalVarExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.NewObjectExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ReturnValueExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.SymbolicByteCodeInterpreter;
import cz.cuni.mff.d3s.manta.common.ProgramPoint;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class SymbolicAliasingAnalysis {

    /**
     * Configuration and context are held only to be handed to
     * SymbolicByteCodeInterpreter.processReachableMethods in both passes of analyzeProgram.
     */
    private Configuration config;
    private StaticAnalysisContext staCtx;

    /**
     * Final result: method signature to a map ordered by ProgramPoint, whose values map each
     * expression to the set of expressions it may alias; the TreeMap ordering is what lets lookups
     * fall back to the closest earlier point through floorKey.
     */
    private Map<String, TreeMap<ProgramPoint, Map<Expression, Set<Expression>>>> mthSigPP2ExprAliases;
    /**
     * Filled by AssignmentsCollector: for each program point with a store, a copy of the
     * assignments still in scope when that point was last visited.
     */
    private Map<ProgramPoint, List<AssignmentStatement>> pp2SymbAssignments;
    /**
     * Filled by FieldAccessCollector: for each get or put point, a copy of the accepted
     * inner-class field accesses still in scope there.
     */
    private Map<ProgramPoint, List<FieldAccessExpression>> pp2FieldAccessesInner;


    public SymbolicAliasingAnalysis(Configuration cfg, StaticAnalysisContext ctx) {
        config = cfg;
        staCtx = ctx;
        mthSigPP2ExprAliases = new HashMap<String, TreeMap<ProgramPoint, Map<Expression, Set<Expression>>>>();
        pp2SymbAssignments = new HashMap<ProgramPoint, List<AssignmentStatement>>();
        pp2FieldAccessesInner = new HashMap<ProgramPoint, List<FieldAccessExpression>>();
    }


    // ================================================
    // Public API


    public void analyzeProgram(Set<String> relevantMethodSignatures) throws Exception {

        // The first interpreter pass fills pp2SymbAssignments only through the collector's
        // callbacks; the loop below reads that map, so the pass must finish first.
        AssignmentsCollector assignCollector = new AssignmentsCollector();
        SymbolicByteCodeInterpreter.processReachableMethods(config, staCtx, assignCollector, relevantMethodSignatures);

        for (Entry<ProgramPoint, List<AssignmentStatement>> mePPSA : pp2SymbAssignments.entrySet()) {
            ProgramPoint pp = mePPSA.getKey();
            List<AssignmentStatement> assignments = mePPSA.getValue();

            // saveCurrentAssignments always stores a new list, so this is only a guard; each point
            // gets a fresh alias map built from its own snapshot without reusing other points.
            if (assignments == null) continue;

            Map<Expression, Set<Expression>> expr2Aliases = new HashMap<Expression, Set<Expression>>();

            // Constants, arithmetic results and primitive-typed locals on either side cannot carry
            // object references, so such assignments are dropped; other kinds, such as field or
            // array accesses, pass through regardless of their type.
            for (AssignmentStatement assignStmt : assignments) {

                // Skip uninteresting statements
                // Skip statements with non-reference types

                if ((assignStmt.source instanceof ConstantExpression) || (assignStmt.source instanceof ArithmeticExpression)) {
                    continue;
                }
                if (assignStmt.source instanceof LocalVarExpression) {
                    LocalVarExpression lvExpr = (LocalVarExpression) assignStmt.source;
                    if (Utils.isPrimitiveType(lvExpr.varType)) continue;
                }

                if ((assignStmt.dest instanceof ConstantExpression) || (assignStmt.dest instanceof ArithmeticExpression)) {
                    continue;
                }
                if (assignStmt.dest instanceof LocalVarExpression) {
                    LocalVarExpression lvExpr = (LocalVarExpression) assignStmt.dest;
                    if (Utils.isPrimitiveType(lvExpr.varType)) continue;
                }

                // Add the destination expression to the aliases set of its source expression
                Set<Expression> srcAliases = expr2Aliases.get(assignStmt.source);
                // Aliasing is recorded in both directions, so a store of y into x yields both
                // x->{y} and y->{x} before the closure runs.
                if (srcAliases == null) {
                    srcAliases = new HashSet<Expression>();
                    expr2Aliases.put(assignStmt.source, srcAliases);
                }
                // Besides the destination itself, the form returned by
                // ExpressionUtils.replaceFieldAccessesToOuterViaInnerByDirect is added, so lookups
                // by either form find the alias; both additions are skipped when the destination
                // is already present.
                if (!srcAliases.contains(assignStmt.dest)) {
                    srcAliases.add(assignStmt.dest);
                    srcAliases.add(ExpressionUtils.replaceFieldAccessesToOuterViaInnerByDirect(assignStmt.dest));
                }

                // Add the source expression to the aliases set of its destination expression
                Set<Expression> dstAliases = expr2Aliases.get(assignStmt.dest);
                if (dstAliases == null) {
                    dstAliases = new HashSet<Expression>();
                    expr2Aliases.put(assignStmt.dest, dstAliases);
                }
                // Same pairing in the reverse direction, again also adding the rewritten form of
                // the source.
                if (!dstAliases.contains(assignStmt.source)) {
                    dstAliases.add(assignStmt.source);
                    dstAliases.add(ExpressionUtils.replaceFieldAccessesToOuterViaInnerByDirect(assignStmt.source));
                }
            }

            // Find aliases-over-aliases, i.e., find transitive aliases

            // Fixed-point algorithm - iterate as many times as necessary to find ALL transitive aliases
            boolean changed = false;
            // Each pass widens every set with the aliases of its members until a whole pass adds
            // nothing. Example, ignoring rewritten forms: stores b=a and c=b give a->{b},
            // b->{a,c}, c->{b}; a picks up a and c through b, and further passes spread the same
            // way until, whatever the HashMap order, each of a, b and c maps to {a,b,c}, so an
            // expression ends up listed among its own aliases.
            while (true) {
                // For each expression e in expr2aliases
                for (Entry<Expression, Set<Expression>> meE2A : expr2Aliases.entrySet()) {
                    Expression expr = meE2A.getKey();
                    Set<Expression> oldAliases = meE2A.getValue();
                    // New members are gathered separately and merged after the scan, because
                    // oldAliases is being iterated and must not change during that loop.
                    Set<Expression> newAliases = new HashSet<Expression>();
                    // For each expression e2 \in expr2aliases[e]
                    for (Expression oldAE : oldAliases) {
                        // new aliases of e = for each a \in expr2aliases[e2], add a as a new alias of e
                        Set<Expression> candidateAliases = expr2Aliases.get(oldAE);
                        if (candidateAliases != null) {
                            for (Expression cndAE : candidateAliases) {
                                if (!oldAliases.contains(cndAE)) {
                                    newAliases.add(cndAE);
                                    changed = true;
                                }
                            }
                        }

                        // find transitive aliases over array element aliases
                        Set<Expression> transitiveArrElemAliases = getTransitiveAliasesOverArrayElementAccesses(oldAE, expr2Aliases);
                        // Array element aliases are new expressions built on the fly rather than
                        // read from the map, so this call is the only way they enter a set.
                        for (Expression tranAE : transitiveArrElemAliases) {
                            if (!oldAliases.contains(tranAE)) {
                                newAliases.add(tranAE);
                                changed = true;
                            }
                        }
                    }
                    // Replacing the value of an existing key does not change the map's structure,
                    // so the enclosing entrySet iteration stays valid; later entries in the same
                    // pass already see the widened set.
                    if (!newAliases.isEmpty()) {
                        newAliases.addAll(oldAliases);
                        expr2Aliases.put(expr, newAliases);
                    }
                }

                // changed is reset only after a full pass, so a single addition anywhere forces
                // another pass over every entry.
                if (!changed) break;
                changed = false;
            } // while (true)

            // Store the resolved aliases for the current ProgramPoint
            TreeMap<ProgramPoint, Map<Expression, Set<Expression>>> pp2ExprAliases = mthSigPP2ExprAliases.get(pp.methodSig);
            // Alias maps of all points in one method share one TreeMap, which the query methods
            // and the second phase search by floorKey.
            if (pp2ExprAliases == null) {
                pp2ExprAliases = new TreeMap<ProgramPoint, Map<Expression, Set<Expression>>>();
                mthSigPP2ExprAliases.put(pp.methodSig, pp2ExprAliases);
            }
            pp2ExprAliases.put(pp, expr2Aliases);

        } // for

        // Finally, find aliases over accesses to outer objects from inner class field acccesses

        FieldAccessCollector accessCollector = new FieldAccessCollector();
        // The second pass runs the interpreter again over the same methods, this time only to fill
        // pp2FieldAccessesInner; the loop below builds on the alias maps stored above.
        SymbolicByteCodeInterpreter.processReachableMethods(config, staCtx, accessCollector, relevantMethodSignatures);


        // Every get or put point has an entry, even with an empty list, so an alias map is created
        // at such points too.
        for (Entry<ProgramPoint, List<FieldAccessExpression>> mePPFA : pp2FieldAccessesInner.entrySet()) {
            ProgramPoint pp = mePPFA.getKey();
            List<FieldAccessExpression> fieldAccesses = mePPFA.getValue();

            if (fieldAccesses == null) continue;

            TreeMap<ProgramPoint, Map<Expression, Set<Expression>>> pp2ExprAliases = mthSigPP2ExprAliases.get(pp.methodSig);
            if (pp2ExprAliases == null) {
                pp2ExprAliases = new TreeMap<ProgramPoint, Map<Expression, Set<Expression>>>();
                mthSigPP2ExprAliases.put(pp.methodSig, pp2ExprAliases);
            }

            Map<Expression, Set<Expression>> expr2Aliases = pp2ExprAliases.get(pp);
            if (expr2Aliases == null) {

                // floorKey is called before pp is inserted, so it returns the closest earlier
                // point of this method rather than pp itself; with points ordered p1 < p2 < p3 and
                // maps at p1 and p3, an access at p2 starts from a copy of p1's map.
                ProgramPoint recPP = pp2ExprAliases.floorKey(pp);
                expr2Aliases = new HashMap<Expression, Set<Expression>>();

                pp2ExprAliases.put(pp, expr2Aliases);

                if (recPP != null) {
                    Map<Expression, Set<Expression>> recExpr2Aliases = pp2ExprAliases.get(recPP);

                    // Gotta make sure to copy the sets of aliases and not keep references to the same sets...
                    for (Entry<Expression, Set<Expression>> meREA : recExpr2Aliases.entrySet()) {
                        Expression recExpr = meREA.getKey();
                        Set<Expression> recAliases = meREA.getValue();
                        
                        Set<Expression> copyRecAliases = new HashSet<Expression>(recAliases);
                        
                        expr2Aliases.put(recExpr, copyRecAliases);
                    }
                }
            }

            // For a recorded access e.f, the object e is paired in both directions with a
            // synthetic non-static access to the field named this$0 on e.f; these pairs are added
            // after the closure above and are not themselves closed transitively.
            for (FieldAccessExpression faExprInner : fieldAccesses) {

                // Construct synthetic field accesses to the this$0 field of the inner class
                FieldAccessExpression faExprSynth = new FieldAccessExpression(faExprInner, faExprInner.fieldType, "this$0", faExprInner.className, false);

                // Construct an inner-outer alias between these two field accesses
                Expression exprOuter = faExprInner.targetObj;

                //alias[e1] = e2
                Set<Expression> aliasesOuter = expr2Aliases.get(exprOuter);
                if (aliasesOuter == null) {
                    aliasesOuter = new HashSet<Expression>();
                    expr2Aliases.put(exprOuter, aliasesOuter);
                }
                aliasesOuter.add(faExprSynth);


                //alias[e2] = e1
                Set<Expression> aliasesSynth = expr2Aliases.get(faExprSynth);
                if (aliasesSynth == null) {
                    aliasesSynth = new HashSet<Expression>();
                    expr2Aliases.put(faExprSynth, aliasesSynth);
                }
                aliasesSynth.add(exprOuter);
            } // for innerFAs

        } // for FAs per PPs


    } // analyzeProgram()


    /**
     * Reports whether a lookup at desiredPP would find an entry for expr, using the method's map
     * at the closest recorded point at or before it; true is returned even if the stored set is
     * empty, and false before analyzeProgram has run or for a point earlier than any recorded one.
     */
    public boolean definesAliasesForExpression(ProgramPoint desiredPP, Expression expr) {

        Map<Expression, Set<Expression>> expr2Aliases = null;

        TreeMap<ProgramPoint, Map<Expression, Set<Expression>>> pp2ExprAliases = mthSigPP2ExprAliases.get(desiredPP.methodSig);
        if (pp2ExprAliases == null) return false;

        ProgramPoint actualPP = pp2ExprAliases.floorKey(desiredPP);
        if (actualPP == null) return false;

        expr2Aliases = pp2ExprAliases.get(actualPP);
        if (expr2Aliases == null) return false;

        Set<Expression> aliases = expr2Aliases.get(expr);
        if (aliases == null) return false;

        return true;
    }


    /**
     * Uses the same floor lookup as definesAliasesForExpression; every miss yields the shared
     * immutable empty set, while a hit returns the stored set itself, so changes made through it
     * alter later lookups.
     */
    public Set<Expression> getAliasesForExpression(ProgramPoint desiredPP, Expression expr) {

        Map<Expression, Set<Expression>> expr2Aliases = null;

        TreeMap<ProgramPoint, Map<Expression, Set<Expression>>> pp2ExprAliases = mthSigPP2ExprAliases.get(desiredPP.methodSig);
        if (pp2ExprAliases == null) return (Set<Expression>) Collections.EMPTY_SET;

        ProgramPoint actualPP = pp2ExprAliases.floorKey(desiredPP);
        if (actualPP != null) expr2Aliases = pp2ExprAliases.get(actualPP);

        if (expr2Aliases == null) {
            return (Set<Expression>) Collections.EMPTY_SET;
        }

        Set<Expression> aliases = expr2Aliases.get(expr);
        if (aliases == null) {
            return (Set<Expression>) Collections.EMPTY_SET;
        }

        return aliases;
    }

    // ================================================
    // Private class methods


    private static Set<Expression> getTransitiveAliasesOverArrayElementAccesses(Expression inputExpr, Map<Expression, Set<Expression>> expr2aliases) {

        // Builds new array element expressions that alias members of inputExpr's alias set by
        // swapping their array object for one of its aliases. Example: with x->{a[i]} and a->{b},
        // strategy one yields b[i]. With x->{a[i][j]}, a[i]->{c[k]} and c->{d}, the recursive call
        // on a[i] returns d[k], and strategy two yields d[k][j]. The result is not stored here;
        // the caller merges it.
        Set<Expression> transitiveArrElemAliases = new HashSet<Expression>();

        Set<Expression> currentInputAliases = expr2aliases.get(inputExpr);
        // A missing entry counts as no aliases, which makes the result empty.
        if (currentInputAliases == null) currentInputAliases = (Set<Expression>) Collections.EMPTY_SET;

        // Only aliases that are array element accesses contribute; any other kind is passed over.
        for (Expression curAE : currentInputAliases) {
            // Strategy no. 1 - find transitive array aliases based on the aliases of the array object
            if (curAE instanceof ArrayAccessExpression) {
                ArrayAccessExpression curArrAE = (ArrayAccessExpression) curAE;

                Set<Expression> currentTgtArrObjAliases = expr2aliases.get(curArrAE.targetArrayObj);
                if (currentTgtArrObjAliases != null) {
                    for (Expression curTgtArrObjAE : currentTgtArrObjAliases) {
                        ArrayAccessExpression newArrAE = new ArrayAccessExpression(curTgtArrObjAE, curArrAE.arrayClassName, curArrAE.elementIndex, curArrAE.elementType);
                        transitiveArrElemAliases.add(newArrAE);
                    }
                }

                // Strategy no. 2 - find transitive aliases over multi-array chains
                Set<Expression> recursiveTgtArrObjAliases = getTransitiveAliasesOverArrayElementAccesses(curArrAE.targetArrayObj, expr2aliases);
                for (Expression recTgtArrObjAE : recursiveTgtArrObjAliases) {
                    ArrayAccessExpression newArrAE = new ArrayAccessExpression(recTgtArrObjAE, curArrAE.arrayClassName, curArrAE.elementIndex, curArrAE.elementType);
                    transitiveArrElemAliases.add(newArrAE);
                }

            }
        }

        return transitiveArrElemAliases;
    }

    // ==================================================================
    // Private classes


    class AssignmentsCollector implements ExecutionVisitor {

        /**
         * Assignments seen so far in the interpreter's run and not yet dropped by a scope end;
         * each save copies this list under the current point.
         */
        private List<AssignmentStatement> curAssignments;

        public AssignmentsCollector() {
            curAssignments = new ArrayList<AssignmentStatement>();
        }

        /**
         * Loads, gets, invokes, object creations, returns and branch changes record nothing here;
         * only the three store kinds below add assignments.
         */
        public void visitArrayLoadInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType) {

        }

        public void visitArrayStoreInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType, Expression newValue) {

            // An array store becomes an assignment of the stored value to the element expression
            // built from array, index and element type, after which the list is saved for this
            // point.
            ArrayAccessExpression arrayElement = new ArrayAccessExpression(arrayObj, arrayClassName, elementIndex, elementType);
            AssignmentStatement symbAssign = new AssignmentStatement(newValue, arrayElement);
            curAssignments.add(symbAssign);

            saveCurrentAssignments(pp);
        }


        public void visitGetInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic) {

        }

        public void visitInvokeInsn(ProgramPoint pp, String methodSig, boolean isStaticCall, boolean isInterfaceCall,  boolean isAbstractCall, Expression obj, List<Expression> arguments, ReturnValueExpression retValue) throws Exception {

        }

        public void visitLoadInsn(ProgramPoint pp, LocalVarExpression localVar) {

        }

        public void visitNewInsn(ProgramPoint pp, NewObjectExpression newObj) {

        }

        public void visitPutInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic, Expression newValue) {

            // A field store is recorded the same way, its target being a field access on obj.
            FieldAccessExpression objField = new FieldAccessExpression(obj, className, fieldName, fieldType, isStatic);
            AssignmentStatement symbAssign = new AssignmentStatement(newValue, objField);
            curAssignments.add(symbAssign);

            saveCurrentAssignments(pp);
        }

        public void visitReturnInsn(ProgramPoint pp, Expression retValue) {

        }

        public void visitStoreInsn(ProgramPoint pp, LocalVarExpression localVar, Expression newValue) {

            // A local store pairs the stored value with the local variable itself.
            AssignmentStatement symbAssign = new AssignmentStatement(newValue, localVar);
            curAssignments.add(symbAssign);

            saveCurrentAssignments(pp);
        }

        /**
         * When variables leave scope, every assignment with one of them as a prefix of either side
         * is removed; nothing is saved here, so the removal shows only in the next snapshot.
         */
        public void visitLocalVarScopeEnd(ProgramPoint pp, Set<LocalVarExpression> leavingVars) {

            for (LocalVarExpression lv : leavingVars) {
                Iterator<AssignmentStatement> asIt = curAssignments.iterator();
                while (asIt.hasNext()) {
                    AssignmentStatement stmt = asIt.next();

                    boolean shouldRemove = false;

                    if (ExpressionUtils.containsPrefix(stmt.source, lv)) shouldRemove = true;
                    else if (ExpressionUtils.containsPrefix(stmt.dest, lv)) shouldRemove = true;

                    if (shouldRemove) asIt.remove();
                }
            }
        }

        public void visitNewActiveBranch(int oldBranchID, int newBranchID, Set<Integer> mergedBranchIDs) {

        }

        private void saveCurrentAssignments(ProgramPoint pp) {

            // Always update assignments for the current ProgramPoint, to overwrite previous values
            List<AssignmentStatement> assignmentsCopy = new ArrayList<AssignmentStatement>(curAssignments);
            // The copy matters because curAssignments keeps changing afterwards, and the list kept
            // for pp must reflect the state at the time of this save.
            pp2SymbAssignments.put(pp, assignmentsCopy);

        }
    }


    class FieldAccessCollector implements ExecutionVisitor {

        /**
         * Inner-class field accesses seen so far in the interpreter's run and still in scope.
         */
        private List<FieldAccessExpression> curFieldAccessesInner;

        public FieldAccessCollector() {
            curFieldAccessesInner = new ArrayList<FieldAccessExpression>();
        }

        public void visitArrayLoadInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType) {

        }

        public void visitArrayStoreInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType, Expression newValue) {

        }


        /**
         * Gets and puts are handled alike: the access is kept only if
         * ExpressionUtils.isFieldAccessToInnerClassViaOuter accepts it, but the snapshot is saved
         * either way, so each such point gets an entry.
         */
        public void visitGetInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic) {

            FieldAccessExpression faExpr = new FieldAccessExpression(obj, className, fieldName, fieldType, isStatic);

            if (ExpressionUtils.isFieldAccessToInnerClassViaOuter(faExpr)) {
                curFieldAccessesInner.add(faExpr);
            }

            saveCurrentFieldAccesses(pp);
        }

        public void visitInvokeInsn(ProgramPoint pp, String methodSig, boolean isStaticCall, boolean isInterfaceCall,  boolean isAbstractCall, Expression obj, List<Expression> arguments, ReturnValueExpression retValue) throws Exception {

        }

        public void visitLoadInsn(ProgramPoint pp, LocalVarExpression localVar) {

        }

        public void visitNewInsn(ProgramPoint pp, NewObjectExpression newObj) {

        }

        public void visitPutInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic, Expression newValue) {

            FieldAccessExpression faExpr = new FieldAccessExpression(obj, className, fieldName, fieldType, isStatic);

            if (ExpressionUtils.isFieldAccessToInnerClassViaOuter(faExpr)) {
                curFieldAccessesInner.add(faExpr);
            }

            saveCurrentFieldAccesses(pp);
        }

        public void visitReturnInsn(ProgramPoint pp, Expression retValue) {

        }

        public void visitStoreInsn(ProgramPoint pp, LocalVarExpression localVar, Expression newValue) {

        }

        /**
         * Drops accesses that have a leaving variable as prefix; as in AssignmentsCollector, the
         * change appears only with the next save.
         */
        public void visitLocalVarScopeEnd(ProgramPoint pp, Set<LocalVarExpression> leavingVars) {

            for (LocalVarExpression lv : leavingVars) {
                Iterator<FieldAccessExpression> faIt = curFieldAccessesInner.iterator();
                while (faIt.hasNext()) {
                    FieldAccessExpression faExpr = faIt.next();

                    if (ExpressionUtils.containsPrefix(faExpr, lv)) faIt.remove();
                }
            }
        }

        public void visitNewActiveBranch(int oldBranchID, int newBranchID, Set<Integer> mergedBranchIDs) {

        }

        private void saveCurrentFieldAccesses(ProgramPoint pp) {

            // Always update field accesses for the current ProgramPoint, to overwrite previous values
            List<FieldAccessExpression> accessesCopy = new ArrayList<FieldAccessExpression>(curFieldAccessesInner);
            // A copy is stored so that later additions and removals leave the list kept for pp
            // unchanged.
            pp2FieldAccessesInner.put(pp, accessesCopy);

        }
    }

}
