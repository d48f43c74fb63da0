/*
 * Evaluates the single child as a double and rounds it to a long, with halves going away from
 * zero. getType always reports the long type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.LongDescriptor;

/**
 * Builtin round: a real rounded to the nearest integer, halves away from zero.
 */
@NodeInfo(shortName = "round")
@NodeChild("argument")
public abstract class RoundBuiltinNode extends ExpressionNode {

    @Specialization
    long round(double value) {
        // Math.round alone rounds halves toward positive infinity, so a negative value is mirrored
        // first. For -2.5 this gives -(round(2.5)) = -3, whereas Math.round(-2.5) would give -2.
        return value < 0 ? -Math.round(-value) : Math.round(value);
    }

    @Override
    public TypeDescriptor getType() {
        return LongDescriptor.getInstance();
    }
}
