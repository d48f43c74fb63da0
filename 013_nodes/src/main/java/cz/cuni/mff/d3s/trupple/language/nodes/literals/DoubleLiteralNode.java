/*
 * Expression node for a real literal: it returns the value fixed at construction and reports the
 * real type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

/**
 * Expression node with a fixed real value; its type is always the real descriptor.
 */
public abstract class DoubleLiteralNode extends ExpressionNode {

    private final double value;

    DoubleLiteralNode(double value) {
        this.value = value;
    }

    @Specialization
    public double execute() {
        return value;
    }

    @Override
    public TypeDescriptor getType() {
        // Returned whatever the value is, so even 3.0 reports as real, not as an integer.
        return RealDescriptor.getInstance();
    }
}
