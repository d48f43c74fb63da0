/*
 * Expression node for an int constant: the value is stored at construction, the only
 * specialization returns it unchanged, and getType reports the shared int descriptor.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;

public abstract class IntLiteralNode extends ExpressionNode {

    private final int value;

    /**
     * Package-private; instances come from IntLiteralNodeGen.create.
     */
    IntLiteralNode(int value) {
        this.value = value;
    }

    @Specialization
    public int execute() {
        return value;
    }

    @Override
    public TypeDescriptor getType() {
        return IntDescriptor.getInstance();
    }
}
