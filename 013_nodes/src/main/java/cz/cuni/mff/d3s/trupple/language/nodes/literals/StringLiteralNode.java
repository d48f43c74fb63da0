/*
 * Expression node for a string constant: the constructor wraps the Java string in a PascalString
 * once, the only specialization returns that same instance on every evaluation, and getType
 * reports the shared string descriptor.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.StringDescriptor;

public abstract class StringLiteralNode extends ExpressionNode {

    private final PascalString value;

    /**
     * The PascalString is built here, once per node, rather than on each evaluation.
     */
    StringLiteralNode(String value) {
        this.value = new PascalString(value);
    }

    @Specialization
    public PascalString execute() {
        return value;
    }

    @Override
    public TypeDescriptor getType() {
        return StringDescriptor.getInstance();
    }
}
