/*
 * Evaluates the single child as a double and returns its cosine. The DSL generates the executing
 * subclass around this one specialization, and getType always reports the real type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

/**
 * Builtin cos: the cosine of an angle in radians (a real).
 */
@NodeInfo(shortName = "cos")
@NodeChild("argument")
public abstract class CosBuiltinNode extends ExpressionNode {

    @Specialization
    double cos(double value) {
        // The angle is in radians, so cos(0) is 1.0 and cos(pi) is -1.0 up to rounding. Infinite
        // or NaN input yields NaN rather than an exception.
        return Math.cos(value);
    }

    @Override
    public TypeDescriptor getType() {
        return RealDescriptor.getInstance();
    }
}
