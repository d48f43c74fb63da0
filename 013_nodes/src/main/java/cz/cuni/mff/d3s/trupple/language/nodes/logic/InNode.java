/*
 * Tests set membership. The left child may give a value of any type, while the right child must
 * give a set, and the set's contains method decides the boolean result.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

/**
 * The in operator: whether the value is an element of the set.
 */
@NodeInfo(shortName = "in")
@NodeChildren({@NodeChild("leftNode"), @NodeChild("rightNode")})
public abstract class InNode extends ExpressionNode {

    protected abstract ExpressionNode getLeftNode();

    protected abstract ExpressionNode getRightNode();

    // Object on the left lets ordinals of every kind reach contains; a right side that is not a
    // SetTypeValue matches no specialization.
    @Specialization
    boolean inOperation(Object value, SetTypeValue set) {
        return set.contains(value);
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
