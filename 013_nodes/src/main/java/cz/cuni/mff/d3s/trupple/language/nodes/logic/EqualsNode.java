/*
 * Evaluates the left and right child expressions and compares them for equality. The generated
 * node picks the specialization whose parameter types match both results, and the result type is
 * always boolean.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

/**
 * The = operator on ordinals, reals, sets and pointers.
 */
@NodeInfo(shortName = "=")
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class EqualsNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    // Primitive pairs of the same kind compare by value with ==.
    @Specialization
    boolean equals(int left, int right) {
        return left == right;
    }

    @Specialization
    boolean equals(long left, long right) {
        return left == right;
    }

    @Specialization
    boolean equals(double left, double right) {
        // Real comparison is exact: 0.1 + 0.2 = 0.3 yields false, and NaN never equals itself.
        return left == right;
    }

    @Specialization
    boolean equals(char left, char right) {
        return left == right;
    }

    @Specialization
    boolean equals(boolean left, boolean right) {
        return left == right;
    }

    // Enum, set and pointer values compare through their own equals method, so what counts as
    // equal is whatever those classes define.
    @Specialization
    boolean equals(EnumValue left, EnumValue right) {
        return left.equals(right);
    }

    @Specialization
    boolean equals(SetTypeValue left, SetTypeValue right) {
        return left.equals(right);
    }

    @Specialization
    boolean equals(PointerValue left, PointerValue right) {
        return left.equals(right);
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
