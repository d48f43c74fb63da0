/*
 * Squares the single child's value, with the DSL choosing among int, long and double
 * specializations by the value's runtime type. getType forwards the argument's own type, so the
 * square keeps the argument's type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Builtin sqr: the square of an integer or a real.
 */
@NodeInfo(shortName = "sqr")
@NodeChild("argument")
public abstract class SqrBuiltinNode extends ExpressionNode {

    /**
     * Implemented by the DSL to return the child node, so that getType can ask it for its type.
     */
    protected abstract ExpressionNode getArgument();

    @Specialization
    int integerSquareValue(int value) {
        // Integer products wrap on overflow without any error. For example, 50000 * 50000 does not
        // fit in an int and comes out as -1794967296.
        return value * value;
    }

    @Specialization
    long longSquareValue(long value) {
        return value * value;
    }

    @Specialization
    double doubleSquareValue(double value) {
        // For doubles, large values go to Infinity rather than wrapping.
        return value * value;
    }

    @Override
    public TypeDescriptor getType() {
        return getArgument().getType();
    }
}
