package cz.cuni.mff.d3s.trupple.language.nodes.function;

import com.oracle.truffle.api.Truffle;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The main program's body. It runs in a frame of its own, made from the program's frame
 * descriptor, which is the global frame of the program; the value left in the slot is the
 * program's result.
 */
public abstract class MainFunctionBodyNode extends ExpressionNode {

    @Child private StatementNode body;
    private final FrameDescriptor frameDescriptor;

    MainFunctionBodyNode(StatementNode body, FrameDescriptor frameDescriptor) {
        this.body = body;
        this.frameDescriptor = frameDescriptor;
    }

    protected abstract FrameSlot getSlot();

    @Specialization
    Object execute() {
        VirtualFrame frame = Truffle.getRuntime().createVirtualFrame(new Object[0], frameDescriptor);
        body.executeVoid(frame);
        return frame.getValue(getSlot());
    }

    @Override
    public TypeDescriptor getType() {
        return null;
    }
}
