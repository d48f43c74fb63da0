/*
 * Evaluates the single child as a double and returns its sine. The DSL builds the executing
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
 * Builtin sin: the sine of an angle in radians (a real).
 */
@NodeInfo(shortName = "sin")
@NodeChild("argument")
public abstract class SinBuiltinNode extends ExpressionNode {

    @Specialization
    double sin(double value) {
        // The angle is in radians, so sin(0) is 0.0 and sin(pi/2) is 1.0 up to rounding. Infinite
        // or NaN input yields NaN.
        return Math.sin(value);
    }

    @Override
    public TypeDescriptor getType() {
        return RealDescriptor.getInstance();
    }
}
