/*
 * Truffle's DSL generates the executable node. It tries the specializations in their declared
 * order on the runtime types of the two children. Two ints stay int. Through the PascalTypes
 * implicit casts, an int with a long uses the long version and any mix with a real uses the double
 * version. Two sets give their union.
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
 * The + operator: the sum of numbers, the union of sets.
 */
@NodeInfo(shortName = "+")
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class AddNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    // The int sum wraps on overflow as Java int arithmetic does. There is no switch to long.
    @Specialization
    int add(int left, int right) {
        return left + right;
    }

    @Specialization
    long add(long left, long right) {
        return left + right;
    }

    @Specialization
    double add(double left, double right) {
        return left + right;
    }

    @Specialization
    SetTypeValue add(SetTypeValue left, SetTypeValue right) {
        return left.union(right);
    }

    // The static type comes from the operand types, not from the values. Integer plus real is
    // real, integer plus long is long.
    @Override
    public TypeDescriptor getType() {
        return getWiderType(getLeftNode().getType(), getRightNode().getType());
    }
}
