package cz.cuni.mff.d3s.trupple.language.nodes.variables;

import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;

/**
 * The position of an array element: the ordinal value of the index expression less the lower bound
 * of the array's index type, so that the first element is at 0.
 */
public class ReadIndexNode extends ExpressionNode {

    @Child private ExpressionNode indexNode;
    private final int lowerBound;

    public ReadIndexNode(ExpressionNode indexNode, int lowerBound) {
        this.indexNode = indexNode;
        this.lowerBound = lowerBound;
    }

    @Override
    public Object executeGeneric(VirtualFrame frame) {
        Object index = indexNode.executeGeneric(frame);
        int ordinal;
        if (index instanceof Long) {
            ordinal = Math.toIntExact((long) index);
        } else if (index instanceof Character) {
            ordinal = (char) index;
        } else if (index instanceof Boolean) {
            ordinal = (boolean) index ? 1 : 0;
        } else if (index instanceof EnumValue) {
            ordinal = ((EnumValue) index).getOrdinalValue();
        } else {
            ordinal = (int) index;
        }
        return ordinal - lowerBound;
    }

    @Override
    public TypeDescriptor getType() {
        return IntDescriptor.getInstance();
    }
}
