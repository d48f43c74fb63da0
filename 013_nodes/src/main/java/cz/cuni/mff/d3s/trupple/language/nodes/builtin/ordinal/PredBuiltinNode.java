/*
 * Returns the value just before the argument, with the DSL picking the overload by the child's
 * runtime type: int, long, char, boolean or EnumValue. For the four primitive kinds, stepping
 * below the first value throws instead of wrapping. getType forwards the argument's own type,
 * since the result has the same type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Builtin pred: the preceding value of an ordinal type. The first value of a type has none.
 */
@NodeInfo(shortName = "pred")
@NodeChild("argument")
public abstract class PredBuiltinNode extends ExpressionNode {

    /**
     * Implemented by the DSL to return the child node, which getType consults.
     */
    protected abstract ExpressionNode getArgument();

    @Specialization
    int pred(int value) {
        // decrementExact throws ArithmeticException at Integer.MIN_VALUE instead of wrapping
        // around to Integer.MAX_VALUE.
        return Math.decrementExact(value);
    }

    @Specialization
    long pred(long value) {
        // The same overflow check is applied at Long.MIN_VALUE.
        return Math.decrementExact(value);
    }

    @Specialization
    char pred(char value) {
        // char is unsigned, so without this check the predecessor of character 0 would wrap to
        // 65535.
        if (value == Character.MIN_VALUE) {
            throw new IllegalArgumentException("Pred of the first char");
        }
        return (char) (value - 1);
    }

    @Specialization
    boolean pred(boolean value) {
        // Only true has a predecessor, which is false; pred(false) is rejected.
        if (!value) {
            throw new IllegalArgumentException("Pred of false");
        }
        return false;
    }

    @Specialization
    EnumValue pred(EnumValue value) {
        // How the enum steps back, and what happens at its first value, is left to
        // EnumValue.getPrevious.
        return value.getPrevious();
    }

    @Override
    public TypeDescriptor getType() {
        // The result type equals the argument type, e.g. pred of a char is a char.
        return getArgument().getType();
    }
}
