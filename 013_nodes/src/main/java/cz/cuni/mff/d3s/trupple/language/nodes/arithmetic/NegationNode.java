/*
 * The DSL generates the node. It negates an int, a long or a real and keeps the operand's type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The unary minus.
 */
@NodeInfo(shortName = "-")
@NodeChild("argument")
public abstract class NegationNode extends ExpressionNode {

    protected abstract ExpressionNode getArgument();

    @Specialization
    int neg(int value) {
        // Negating Integer.MIN_VALUE gives Integer.MIN_VALUE again, as Java int arithmetic wraps.
        return -value;
    }

    @Specialization
    long neg(long value) {
        return -value;
    }

    @Specialization
    double neg(double value) {
        return -value;
    }

    @Override
    public TypeDescriptor getType() {
        // The result has the same static type as the operand.
        return getArgument().getType();
    }
}
