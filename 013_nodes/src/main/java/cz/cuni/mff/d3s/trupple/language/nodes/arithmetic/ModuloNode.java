/*
 * The DSL generates the node and picks int or long by the operand values. Mixed int and long
 * operands are widened to long by the implicit cast.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The mod operator on integers; the result takes the sign of the left operand.
 */
@NodeInfo(shortName = "mod")
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class ModuloNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    // A zero right operand throws ArithmeticException. Example: -7 mod 3 gives -1.
    @Specialization
    int mod(int left, int right) {
        return left % right;
    }

    @Specialization
    long mod(long left, long right) {
        return left % right;
    }

    // The static type follows the same widening as + and *.
    @Override
    public TypeDescriptor getType() {
        return getWiderType(getLeftNode().getType(), getRightNode().getType());
    }
}
