/*
 * Evaluates the single child as a long and tests whether it is odd. getType always reports the
 * boolean type, regardless of the argument.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

/**
 * Builtin odd: whether an integer is odd.
 */
@NodeInfo(shortName = "odd")
@NodeChild("argument")
public abstract class OddBuiltinNode extends ExpressionNode {

    @Specialization
    boolean odd(long value) {
        // The comparison is != 0 rather than == 1 because Java's remainder keeps the dividend's
        // sign. For example, -3 % 2 is -1, and that must still count as odd.
        return value % 2 != 0;
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
