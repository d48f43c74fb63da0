package cz.cuni.mff.d3s.trupple.language.nodes;

import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.CharDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.LongDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

/**
 * Base of the nodes that compute a value. The typed execute methods throw
 * {@link UnexpectedResultException} when the value is of another type.
 */
public abstract class ExpressionNode extends StatementNode {

    /** The static type of the value this node computes. */
    public abstract TypeDescriptor getType();

    public abstract Object executeGeneric(VirtualFrame frame);

    @Override
    public void executeVoid(VirtualFrame frame) {
        executeGeneric(frame);
    }

    public int executeInt(VirtualFrame frame) throws UnexpectedResultException {
        return PascalTypesGen.expectInteger(executeGeneric(frame));
    }

    public long executeLong(VirtualFrame frame) throws UnexpectedResultException {
        return PascalTypesGen.expectLong(executeGeneric(frame));
    }

    public boolean executeBoolean(VirtualFrame frame) throws UnexpectedResultException {
        return PascalTypesGen.expectBoolean(executeGeneric(frame));
    }

    public char executeChar(VirtualFrame frame) throws UnexpectedResultException {
        return PascalTypesGen.expectCharacter(executeGeneric(frame));
    }

    /** The type of a numeric operation on two operands: real, else long, else the left one's. */
    protected static TypeDescriptor getWiderType(TypeDescriptor left, TypeDescriptor right) {
        if (left == RealDescriptor.getInstance() || right == RealDescriptor.getInstance()) {
            return RealDescriptor.getInstance();
        } else if (left == LongDescriptor.getInstance() || right == LongDescriptor.getInstance()) {
            return LongDescriptor.getInstance();
        }
        return left;
    }

    /* The guards of the nodes that read a value of their static type (variables, fields, results). */

    protected boolean isInt() {
        return getType() == IntDescriptor.getInstance();
    }

    protected boolean isLong() {
        return getType() == LongDescriptor.getInstance();
    }

    protected boolean isDouble() {
        return getType() == RealDescriptor.getInstance();
    }

    protected boolean isChar() {
        return getType() == CharDescriptor.getInstance();
    }

    protected boolean isBoolean() {
        return getType() == BooleanDescriptor.getInstance();
    }
}
