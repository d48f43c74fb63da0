package cz.cuni.mff.d3s.trupple.language.nodes.builtin.io;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

/**
 * Written by hand in the form of the Truffle DSL output. Bit 0 of state_ marks a node that has not
 * run yet and bit 1 marks read(Object[]) active.
 */
@GeneratedBy(ReadlnBuiltinNode.class)
public final class ReadlnBuiltinNodeGen extends ReadlnBuiltinNode {

    @Children private final ExpressionNode[] arguments_;
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private ReadlnBuiltinNodeGen(ExpressionNode[] arguments) {
        this.arguments_ = arguments;
    }

    @Override
    @ExplodeLoop
    public void executeVoid(VirtualFrame frameValue) {
        // Each argument is evaluated once, in order, before the line is read.
        Object[] argumentsValue = new Object[arguments_.length];
        for (int i = 0; i < arguments_.length; i++) {
            argumentsValue[i] = arguments_[i].executeGeneric(frameValue);
        }
        if ((state_ & 0b10) == 0) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            state_ = 0b10 /* add-active read(Object[]) */;
        }
        read(argumentsValue);
    }

    @Override
    public NodeCost getCost() {
        return (state_ & ~1) == 0 ? NodeCost.UNINITIALIZED : NodeCost.MONOMORPHIC;
    }

    public static ReadlnBuiltinNode create(ExpressionNode[] arguments) {
        return new ReadlnBuiltinNodeGen(arguments);
    }
}
