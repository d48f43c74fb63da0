/*
 * Expression node for a boolean constant: the value is fixed at construction, the only
 * specialization returns it on each evaluation, and getType reports the shared boolean descriptor.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

public abstract class LogicLiteralNode extends ExpressionNode {

    private final boolean value;

    /**
     * Package-private; nodes are created through LogicLiteralNodeGen.create.
     */
    LogicLiteralNode(boolean value) {
        this.value = value;
    }

    @Specialization
    public boolean execute() {
        return value;
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
