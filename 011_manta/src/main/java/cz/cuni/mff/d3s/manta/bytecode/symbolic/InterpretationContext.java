package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * State of the symbolic interpretation of one method: the expression stack of the active control flow branch, the
 * instruction being interpreted, the branches waiting at their target instructions and the local variables in scope.
 *
 */
public class InterpretationContext {

    /**
     * Symbolic expression stack of the active branch; the top of the stack is the first element.
     */
    public LinkedList<Expression> exprStack;

    public int curInsnIndex;
    public int nextInsnIndex;

    /**
     * ID of the active control flow branch, and the highest ID given so far.
     */
    public int curBranchID;
    public int maxBranchID;

    /**
     * Data of the branches that resume at the given instruction index (targets of the jumps seen so far). Each one
     * keeps the expression stacks that the jumps bring to the target.
     */
    public Map<Integer, ControlFlowBranchData> insnIndex2BranchData;

    /**
     * IDs of the branches whose control flow reaches the given instruction index by a jump or an exception.
     */
    public Map<Integer, Set<Integer>> insnIndex2IncomingBranchIDs;

    /**
     * Local variables in scope, by their slot.
     */
    public Map<Integer, LocalVarExpression> slot2LocalVar;

    /**
     * Slots whose variable name was taken from the method's local variable table (only those go out of scope
     * before the end of the method).
     */
    public Set<Integer> slotsWithTableNames;

    public InterpretationContext() {
        exprStack = new LinkedList<Expression>();
        insnIndex2BranchData = new HashMap<Integer, ControlFlowBranchData>();
        insnIndex2IncomingBranchIDs = new HashMap<Integer, Set<Integer>>();
        slot2LocalVar = new HashMap<Integer, LocalVarExpression>();
        slotsWithTableNames = new HashSet<Integer>();
    }

    /**
     * Clears the state, so that the interpretation of a method starts at its first instruction on branch 0.
     */
    public void reset() {
        exprStack.clear();
        curInsnIndex = 0;
        nextInsnIndex = 0;
        curBranchID = 0;
        maxBranchID = 0;
        insnIndex2BranchData.clear();
        insnIndex2IncomingBranchIDs.clear();
        slot2LocalVar.clear();
        slotsWithTableNames.clear();
    }

}
