package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.crt;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

/**
 * Written by hand in the form of the Truffle DSL output. Bit 0 of state_ marks a node that has not
 * run yet and bit 1 marks keyPressed active.
 */
@GeneratedBy(KeyPressedNode.class)
public final class KeyPressedNodeGen extends KeyPressedNode {

    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private KeyPressedNodeGen() {
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        if ((state_ & 0b10) == 0) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            state_ = 0b10 /* add-active keyPressed */;
        }
        return keyPressed(frameValue);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeBoolean(frameValue);
    }

    @Override
    public NodeCost getCost() {
        return (state_ & ~1) == 0 ? NodeCost.UNINITIALIZED : NodeCost.MONOMORPHIC;
    }

    public static KeyPressedNode create() {
        return new KeyPressedNodeGen();
    }
}
