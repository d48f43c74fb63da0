package cz.cuni.mff.d3s.trupple.language.nodes;

import com.oracle.truffle.api.Truffle;
import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The nodes a parser would add around the library's nodes: a fixed value, a var argument, an
 * argument list and a statement sequence.
 */
public final class TestNodes {

    private TestNodes() {
    }

    public static VirtualFrame frame(FrameDescriptor descriptor, Object... arguments) {
        return Truffle.getRuntime().createVirtualFrame(arguments, descriptor);
    }

    /** A value of any kind (set, pointer, enum, file, ...). */
    public static ExpressionNode value(Object value) {
        return new ExpressionNode() {
            @Override
            public Object executeGeneric(VirtualFrame frame) {
                return value;
            }

            @Override
            public TypeDescriptor getType() {
                return null;
            }
        };
    }

    /** The variable in the slot of the current frame, passed by reference. */
    public static ExpressionNode reference(FrameSlot slot) {
        return new ExpressionNode() {
            @Override
            public Object executeGeneric(VirtualFrame frame) {
                return new Reference(frame.materialize(), slot);
            }

            @Override
            public TypeDescriptor getType() {
                return null;
            }
        };
    }

    /** The values of the nodes as one Object[] argument list. */
    public static ExpressionNode arguments(ExpressionNode... nodes) {
        return new ExpressionNode() {
            @Override
            public Object executeGeneric(VirtualFrame frame) {
                Object[] values = new Object[nodes.length];
                for (int i = 0; i < nodes.length; i++) {
                    values[i] = nodes[i].executeGeneric(frame);
                }
                return values;
            }

            @Override
            public TypeDescriptor getType() {
                return null;
            }
        };
    }

    public static StatementNode block(StatementNode... statements) {
        return new StatementNode() {
            @Override
            public void executeVoid(VirtualFrame frame) {
                for (StatementNode statement : statements) {
                    statement.executeVoid(frame);
                }
            }
        };
    }
}
