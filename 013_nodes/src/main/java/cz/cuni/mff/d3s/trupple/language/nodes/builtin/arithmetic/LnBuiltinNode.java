/*
 * Evaluates the single child as a double and returns its natural logarithm. The DSL generates the
 * executing subclass around this one specialization, and getType always reports the real type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

/**
 * Builtin ln: the natural logarithm (a real).
 */
@NodeInfo(shortName = "ln")
@NodeChild("argument")
public abstract class LnBuiltinNode extends ExpressionNode {

    @Specialization
    double ln(double value) {
        // No exception is raised for bad input. ln(0) gives -Infinity and any negative argument
        // gives NaN, which then flows on into later arithmetic.
        return Math.log(value);
    }

    @Override
    public TypeDescriptor getType() {
        return RealDescriptor.getInstance();
    }
}
