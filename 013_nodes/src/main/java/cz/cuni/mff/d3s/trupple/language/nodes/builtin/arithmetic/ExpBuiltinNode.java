/*
 * Evaluates the single child as a double and returns e raised to it. The DSL builds the executing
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
 * Builtin exp: e to the power of the argument (a real).
 */
@NodeInfo(shortName = "exp")
@NodeChild("argument")
public abstract class ExpBuiltinNode extends ExpressionNode {

    @Specialization
    double exp(double value) {
        // Large arguments overflow quietly: exp(710) is already Infinity. Very negative ones
        // underflow to 0.0, and exp(0) is exactly 1.0.
        return Math.exp(value);
    }

    @Override
    public TypeDescriptor getType() {
        return RealDescriptor.getInstance();
    }
}
