/*
 * Reads a variable straight from the current frame's slot, without walking to any enclosing frame.
 * The guard picks the typed read that matches the variable's type, and the generic read covers the
 * rest.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameUtil;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Reads a variable of the current subroutine from its frame slot, by the variable's type.
 */
public abstract class ReadLocalVariableNode extends ExpressionNode {

    protected abstract FrameSlot getSlot();

    protected abstract TypeDescriptor getTypeDescriptor();

    /**
     * FrameUtil's safe getters expect the slot to already hold that kind. They do not convert, so
     * an int read of a slot written with setLong fails.
     */
    @Specialization(guards = "isInt()")
    int readInt(VirtualFrame frame) {
        return FrameUtil.getIntSafe(frame, getSlot());
    }

    @Specialization(guards = "isLong()")
    long readLong(VirtualFrame frame) {
        return FrameUtil.getLongSafe(frame, getSlot());
    }

    @Specialization(guards = "isDouble()")
    double readDouble(VirtualFrame frame) {
        return FrameUtil.getDoubleSafe(frame, getSlot());
    }

    /**
     * Char goes through getValue and a cast because chars are written to slots with setObject, not
     * with a primitive setter.
     */
    @Specialization(guards = "isChar()")
    char readChar(VirtualFrame frame) {
        return (char) frame.getValue(getSlot());
    }

    @Specialization(guards = "isBoolean()")
    boolean readBoolean(VirtualFrame frame) {
        return FrameUtil.getBooleanSafe(frame, getSlot());
    }

    @Specialization
    Object readGeneric(VirtualFrame frame) {
        return frame.getValue(getSlot());
    }

    @Override
    public TypeDescriptor getType() {
        return getTypeDescriptor();
    }
}
