/*
 * Reads a var parameter. The slot in the current frame holds a Reference, and the value is read
 * from the frame and slot that Reference names, so the callee sees the caller's variable. The
 * guard picks a typed read, and the generic read returns the value as stored.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameUtil;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Reads a var parameter: its slot holds a Reference to the variable that was passed.
 */
public abstract class ReadReferenceVariableNode extends ExpressionNode {

    protected abstract FrameSlot getSlot();

    protected abstract TypeDescriptor getTypeDescriptor();

    /**
     * The slot must hold a Reference; any other object in it makes the cast throw
     * ClassCastException.
     */
    private Reference getReference(VirtualFrame frame) {
        return (Reference) frame.getValue(getSlot());
    }

    @Specialization(guards = "isInt()")
    int readIntReference(VirtualFrame frame) {
        Reference reference = getReference(frame);
        // Reading through the Reference each time means a change made by AssignReferenceNode, or
        // by the caller's own code, is seen on the next read.
        return FrameUtil.getIntSafe(reference.getFromFrame(), reference.getFrameSlot());
    }

    @Specialization(guards = "isLong()")
    long readLongReference(VirtualFrame frame) {
        Reference reference = getReference(frame);
        return FrameUtil.getLongSafe(reference.getFromFrame(), reference.getFrameSlot());
    }

    @Specialization(guards = "isDouble()")
    double readDoubleReference(VirtualFrame frame) {
        Reference reference = getReference(frame);
        return FrameUtil.getDoubleSafe(reference.getFromFrame(), reference.getFrameSlot());
    }

    @Specialization(guards = "isChar()")
    char readCharReference(VirtualFrame frame) {
        Reference reference = getReference(frame);
        // Char values sit in the target slot as objects, so this reads with getValue and casts.
        return (char) reference.getFromFrame().getValue(reference.getFrameSlot());
    }

    @Specialization(guards = "isBoolean()")
    boolean readBooleanReference(VirtualFrame frame) {
        Reference reference = getReference(frame);
        return FrameUtil.getBooleanSafe(reference.getFromFrame(), reference.getFrameSlot());
    }

    @Specialization
    Object readReference(VirtualFrame frame) {
        Reference reference = getReference(frame);
        return reference.getFromFrame().getValue(reference.getFrameSlot());
    }

    @Override
    public TypeDescriptor getType() {
        return getTypeDescriptor();
    }
}
