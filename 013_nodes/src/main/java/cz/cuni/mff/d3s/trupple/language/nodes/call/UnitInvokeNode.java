/*
 * Calls a subroutine that a unit provides: each argument expression is evaluated in the caller's
 * frame, the results are collected in order, and the subroutine is looked up by unit identifier
 * and subroutine identifier and called with them. The type this node reports is the return type
 * passed in at construction.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.call;

import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.ExplodeLoop;

import cz.cuni.mff.d3s.trupple.language.PascalLanguage;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Calls a subroutine of a unit: the arguments are evaluated in order and handed to the subroutine
 * that the unit registered under the identifier.
 */
public abstract class UnitInvokeNode extends ExpressionNode {

    private final String identifier;
    private final String unitIdentifier;
    @Children private final ExpressionNode[] argumentNodes;
    private final TypeDescriptor returnType;

    UnitInvokeNode(String identifier, String unitIdentifier, ExpressionNode[] argumentNodes, TypeDescriptor returnType) {
        this.identifier = identifier;
        this.unitIdentifier = unitIdentifier;
        this.argumentNodes = argumentNodes;
        this.returnType = returnType;
    }

    @Specialization
    @ExplodeLoop
    Object invoke(VirtualFrame frame) {
        // One slot per argument node, filled left to right; with no argument nodes the subroutine
        // is called with an empty array.
        Object[] arguments = new Object[argumentNodes.length];
        for (int i = 0; i < argumentNodes.length; i++) {
            arguments[i] = argumentNodes[i].executeGeneric(frame);
        }
        // The lookup runs on every execution, not once when the node is built.
        return PascalLanguage.INSTANCE.getUnitSubroutine(unitIdentifier, identifier).call(arguments);
    }

    @Override
    public TypeDescriptor getType() {
        return returnType;
    }
}
