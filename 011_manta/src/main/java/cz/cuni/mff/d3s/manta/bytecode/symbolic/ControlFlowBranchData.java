package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A class for capturing information necessary for control flow branch processing. Basically acts as a structure
 * to which various values can be stored and retrieved.
 *
 */
public class ControlFlowBranchData {

    /**
     * The value -1 marks an index that has not been set yet.
     */
    public int resumeInsnIndex = -1;
    public int curInsnIndex = -1;
    public int nextInsnIndex = -1;

    /**
     * curStackNum selects an entry in fullExprStacks. Its initial -1 selects none.
     */
    public List<LinkedList<Expression>> fullExprStacks = new ArrayList<LinkedList<Expression>>();
    public int curStackNum = -1;

}
