/*
 * Negates the boolean result of its single child and reports the boolean type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

/**
 * The not operator.
 */
@NodeInfo(shortName = "not")
@NodeChild("argument")
public abstract class NotNode extends ExpressionNode {

    protected abstract ExpressionNode getArgument();

    /**
     * Only a boolean argument is handled; any other kind of value matches no specialization, so
     * not is never applied bitwise to integers here.
     */
    @Specialization
    boolean logicalNot(boolean value) {
        return !value;
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
