/*
 * Type-checks like any binary node but fails when run. The static type is the left operand's.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Stands for a binary operation that has no meaning for its operands; running it is an error.
 */
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class InvalidBinaryExpressionNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    // Only long pairs reach this specialization, and ints do too through the implicit int-to-long
    // cast. It throws, with both operand values in the message.
    @Specialization
    Object executeGeneric(long left, long right) {
        throw new UnsupportedOperationException("Invalid binary operation on " + left + " and " + right);
    }

    @Override
    public TypeDescriptor getType() {
        return getLeftNode().getType();
    }
}
