/*
 * Expression node for a char constant: the value is fixed at construction, the only specialization
 * returns it on every evaluation, and getType reports the shared char descriptor.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.CharDescriptor;

public abstract class CharLiteralNode extends ExpressionNode {

    private final char value;

    /**
     * Package-private, so code outside this package builds these nodes through
     * CharLiteralNodeGen.create.
     */
    CharLiteralNode(char value) {
        this.value = value;
    }

    @Specialization
    public char execute() {
        return value;
    }

    @Override
    public TypeDescriptor getType() {
        return CharDescriptor.getInstance();
    }
}
