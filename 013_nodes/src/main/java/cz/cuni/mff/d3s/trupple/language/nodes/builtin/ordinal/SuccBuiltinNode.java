/*
 * Returns the value just after the argument, with the DSL picking the overload by the child's
 * runtime type: int, long, char, boolean or EnumValue. For the four primitive kinds, stepping past
 * the last value throws instead of wrapping. getType forwards the argument's own type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Builtin succ: the following value of an ordinal type. The last value of a type has none.
 */
@NodeInfo(shortName = "succ")
@NodeChild("argument")
public abstract class SuccBuiltinNode extends ExpressionNode {

    /**
     * Implemented by the DSL to return the child node, which getType consults.
     */
    protected abstract ExpressionNode getArgument();

    @Specialization
    int succ(int value) {
        // incrementExact throws ArithmeticException at Integer.MAX_VALUE instead of wrapping
        // around to Integer.MIN_VALUE.
        return Math.incrementExact(value);
    }

    @Specialization
    long succ(long value) {
        // The same overflow check is applied at Long.MAX_VALUE.
        return Math.incrementExact(value);
    }

    @Specialization
    char succ(char value) {
        // char is unsigned, so without this check the successor of character 65535 would wrap to
        // 0.
        if (value == Character.MAX_VALUE) {
            throw new IllegalArgumentException("Succ of the last char");
        }
        return (char) (value + 1);
    }

    @Specialization
    boolean succ(boolean value) {
        // Only false has a successor, which is true; succ(true) is rejected.
        if (value) {
            throw new IllegalArgumentException("Succ of true");
        }
        return true;
    }

    @Specialization
    EnumValue succ(EnumValue value) {
        // How the enum steps forward, and what happens at its last value, is left to
        // EnumValue.getNext.
        return value.getNext();
    }

    @Override
    public TypeDescriptor getType() {
        return getArgument().getType();
    }
}
