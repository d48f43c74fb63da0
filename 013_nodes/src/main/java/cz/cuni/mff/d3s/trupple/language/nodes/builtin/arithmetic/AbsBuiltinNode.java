/*
 * The DSL generates the node and chooses the int, long or double version by the argument's runtime
 * type. The result keeps the argument's type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Builtin abs: the absolute value of an integer or a real.
 */
@NodeInfo(shortName = "abs")
@NodeChild("argument")
public abstract class AbsBuiltinNode extends ExpressionNode {

    protected abstract ExpressionNode getArgument();

    @Specialization
    int intAbsoluteValue(int value) {
        // Math.abs(Integer.MIN_VALUE) returns Integer.MIN_VALUE, because the positive value does
        // not fit in an int.
        return Math.abs(value);
    }

    @Specialization
    long longAbsoluteValue(long value) {
        return Math.abs(value);
    }

    @Specialization
    double doubleAbsoluteValue(double value) {
        // Math.abs turns -0.0 into 0.0 and leaves NaN as NaN.
        return Math.abs(value);
    }

    @Override
    public TypeDescriptor getType() {
        return getArgument().getType();
    }
}
