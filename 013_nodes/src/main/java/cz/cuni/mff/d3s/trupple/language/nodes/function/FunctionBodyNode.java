package cz.cuni.mff.d3s.trupple.language.nodes.function;

import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameSlotTypeException;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * A function's or procedure's body: runs the statements, then gives the value that they left in
 * the slot of the function's result (the variable named as the function).
 */
public abstract class FunctionBodyNode extends ExpressionNode {

    @Child private StatementNode bodyNode;

    /**
     * The frame whose body a typed read has just run. When that read fails, the node moves on to
     * the untyped read in the same frame, which then gives the slot's value without running the
     * body again.
     */
    private VirtualFrame bodyRunIn;

    FunctionBodyNode(StatementNode bodyNode) {
        this.bodyNode = bodyNode;
    }

    protected abstract FrameSlot getSlot();

    protected abstract TypeDescriptor getTypeDescriptor();

    @Specialization(guards = "isInt()", rewriteOn = FrameSlotTypeException.class)
    int executeIntFunction(VirtualFrame frame) throws FrameSlotTypeException {
        bodyNode.executeVoid(frame);
        bodyRunIn = frame;
        return frame.getInt(getSlot());
    }

    @Specialization(guards = "isLong()", rewriteOn = FrameSlotTypeException.class)
    long executeLongFunction(VirtualFrame frame) throws FrameSlotTypeException {
        bodyNode.executeVoid(frame);
        bodyRunIn = frame;
        return frame.getLong(getSlot());
    }

    @Specialization(guards = "isBoolean()", rewriteOn = FrameSlotTypeException.class)
    boolean executeBooleanFunction(VirtualFrame frame) throws FrameSlotTypeException {
        bodyNode.executeVoid(frame);
        bodyRunIn = frame;
        return frame.getBoolean(getSlot());
    }

    @Specialization(guards = "isChar()", rewriteOn = FrameSlotTypeException.class)
    char executeCharFunction(VirtualFrame frame) throws FrameSlotTypeException {
        bodyNode.executeVoid(frame);
        bodyRunIn = frame;
        return (char) frame.getObject(getSlot());
    }

    @Specialization(guards = "isDouble()", rewriteOn = FrameSlotTypeException.class)
    double executeDoubleFunction(VirtualFrame frame) throws FrameSlotTypeException {
        bodyNode.executeVoid(frame);
        bodyRunIn = frame;
        return frame.getDouble(getSlot());
    }

    @Specialization
    Object executeFunction(VirtualFrame frame) {
        if (bodyRunIn != frame)
            bodyNode.executeVoid(frame);
        bodyRunIn = null;
        return frame.getValue(getSlot());
    }

    @Override
    public TypeDescriptor getType() {
        return getTypeDescriptor();
    }
}
