/*
 * Compares the two child results with < for each supported kind of value and returns boolean.
 * Numbers and chars use Java ordering, booleans put false below true, enums use their own
 * lessThan, and sets get a proper-subset test.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

/**
 * The < operator on ordinals and reals; on sets it tells a proper subset.
 */
@NodeInfo(shortName = "<")
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class LessThanNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    @Specialization
    boolean lessThan(int left, int right) {
        return left < right;
    }

    @Specialization
    boolean lessThan(long left, long right) {
        return left < right;
    }

    @Specialization
    boolean lessThan(double left, double right) {
        return left < right;
    }

    @Specialization
    boolean lessThan(char left, char right) {
        return left < right;
    }

    // Only false < true holds: left false with right true gives true, and every other pair gives
    // false.
    @Specialization
    boolean lessThan(boolean left, boolean right) {
        return !left && right;
    }

    @Specialization
    boolean lessThan(EnumValue left, EnumValue right) {
        return left.lessThan(right);
    }

    // Proper subset: [1] < [1, 2] is true because it is a subset and differs, while [1, 2] < [1,
    // 2] is false since the sets are equal.
    @Specialization
    boolean lessThan(SetTypeValue left, SetTypeValue right) {
        return left.isSubsetOf(right) && !left.equals(right);
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
