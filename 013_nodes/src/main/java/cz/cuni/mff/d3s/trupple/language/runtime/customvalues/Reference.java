package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.FrameSlot;

/**
 * A variable passed by reference (a var parameter): the frame that holds it and its slot.
 */
public class Reference {

    private final Frame fromFrame;
    private final FrameSlot frameSlot;

    public Reference(Frame fromFrame, FrameSlot frameSlot) {
        this.fromFrame = fromFrame;
        this.frameSlot = frameSlot;
    }

    public Frame getFromFrame() {
        return fromFrame;
    }

    public FrameSlot getFrameSlot() {
        return frameSlot;
    }
}
