/*
 * Reads a variable from the outermost frame. It reaches that frame from the current one by
 * following the chain of enclosing frames passed as first arguments, then reads the slot with a
 * typed read chosen by the guards, or with the generic read.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameUtil;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Reads a variable of the main program. A subroutine's frame gets the frame that encloses it as
 * its first argument; the main program's frame, the outermost one, has none.
 */
public abstract class ReadGlobalVariableNode extends ExpressionNode {

    protected abstract FrameSlot getSlot();

    protected abstract TypeDescriptor getTypeDescriptor();

    /**
     * Walks outwards while the first argument is a Frame. For example, Q nested in P has P's frame
     * as argument 0, P has the main frame, and the main frame, created with no arguments, ends the
     * walk.
     */
    protected static Frame getGlobalFrame(Frame frame) {
        Frame global = frame;
        while (global.getArguments().length > 0 && global.getArguments()[0] instanceof Frame) {
            global = (Frame) global.getArguments()[0];
        }
        return global;
    }

    @Specialization(guards = "isInt()")
    int readInt(VirtualFrame frame) {
        return FrameUtil.getIntSafe(getGlobalFrame(frame), getSlot());
    }

    @Specialization(guards = "isLong()")
    long readLong(VirtualFrame frame) {
        return FrameUtil.getLongSafe(getGlobalFrame(frame), getSlot());
    }

    @Specialization(guards = "isDouble()")
    double readDouble(VirtualFrame frame) {
        return FrameUtil.getDoubleSafe(getGlobalFrame(frame), getSlot());
    }

    /**
     * Chars are read through getValue and a cast, because char writes such as
     * AssignReferenceNode's store them with setObject.
     */
    @Specialization(guards = "isChar()")
    char readChar(VirtualFrame frame) {
        return (char) getGlobalFrame(frame).getValue(getSlot());
    }

    @Specialization(guards = "isBoolean()")
    boolean readBoolean(VirtualFrame frame) {
        return FrameUtil.getBooleanSafe(getGlobalFrame(frame), getSlot());
    }

    @Specialization
    Object readGeneric(VirtualFrame frame) {
        return getGlobalFrame(frame).getValue(getSlot());
    }

    @Override
    public TypeDescriptor getType() {
        return getTypeDescriptor();
    }
}
