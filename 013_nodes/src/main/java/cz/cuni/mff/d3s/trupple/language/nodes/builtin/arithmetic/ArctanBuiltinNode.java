/*
 * Evaluates the single child as a double and returns its arc tangent in radians. The Truffle DSL
 * builds the executing subclass around the one specialization, and getType always reports the real
 * type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

/**
 * Builtin arctan: the arc tangent, in radians (a real).
 */
@NodeInfo(shortName = "arctan")
@NodeChild("argument")
public abstract class ArctanBuiltinNode extends ExpressionNode {

    @Specialization
    double doubleArctanValue(double value) {
        // Math.atan maps every finite input into the open range -pi/2 to pi/2: atan(1) is about
        // 0.785 and atan(Infinity) is pi/2. NaN stays NaN.
        return Math.atan(value);
    }

    @Override
    public TypeDescriptor getType() {
        return RealDescriptor.getInstance();
    }
}
