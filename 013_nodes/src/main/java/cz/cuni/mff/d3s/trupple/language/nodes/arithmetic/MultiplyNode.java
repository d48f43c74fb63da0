/*
 * The DSL generates the node and picks a specialization from the operands' runtime types in
 * declared order. int, long and double products follow Java arithmetic, and two sets give their
 * intersection.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The * operator: the product of numbers, the intersection of sets.
 */
@NodeInfo(shortName = "*")
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class MultiplyNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    // The int product wraps on overflow. For example, 65536 * 65536 gives 0.
    @Specialization
    int mul(int left, int right) {
        return left * right;
    }

    @Specialization
    long mul(long left, long right) {
        return left * right;
    }

    @Specialization
    double mul(double left, double right) {
        return left * right;
    }

    // Set intersection is done by SetTypeValue.
    @Specialization
    SetTypeValue mul(SetTypeValue left, SetTypeValue right) {
        return left.intersect(right);
    }

    @Override
    public TypeDescriptor getType() {
        // Real wins over long, and long wins over the left operand's type.
        return getWiderType(getLeftNode().getType(), getRightNode().getType());
    }
}
