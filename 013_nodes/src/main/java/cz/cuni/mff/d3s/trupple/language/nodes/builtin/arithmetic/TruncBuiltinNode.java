/*
 * Evaluates the single child as a double and drops its fraction, giving a long. getType always
 * reports the long type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.LongDescriptor;

/**
 * Builtin trunc: the integer part of a real.
 */
@NodeInfo(shortName = "trunc")
@NodeChild("argument")
public abstract class TruncBuiltinNode extends ExpressionNode {

    @Specialization
    long truncate(double value) {
        // The cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2. NaN becomes 0, and
        // values beyond the long range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        return (long) value;
    }

    @Override
    public TypeDescriptor getType() {
        return LongDescriptor.getInstance();
    }
}
