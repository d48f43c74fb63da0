/*
 * Evaluates the single child as a double and returns its square root. The DSL builds the executing
 * subclass around the one specialization, and getType always reports the real type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

/**
 * Builtin sqrt: the square root (a real).
 */
@NodeInfo(shortName = "sqrt")
@NodeChild("argument")
public abstract class SqrtBuiltinNode extends ExpressionNode {

    @Specialization
    double sqrt(double value) {
        // A negative argument gives NaN instead of throwing: sqrt(-4) is NaN, while sqrt(16) is
        // 4.0.
        return Math.sqrt(value);
    }

    @Override
    public TypeDescriptor getType() {
        return RealDescriptor.getInstance();
    }
}
