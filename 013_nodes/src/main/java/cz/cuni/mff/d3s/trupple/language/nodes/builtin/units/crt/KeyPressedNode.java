/*
 * Evaluates to the boolean that PascalGraphMode.keyPressed returns at the moment of each
 * evaluation, without reading the frame.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.crt;

import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.graphics.PascalGraphMode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

public abstract class KeyPressedNode extends ExpressionNode {
    @Specialization
    boolean keyPressed(VirtualFrame frame) {
        return PascalGraphMode.keyPressed();
    }

    @Override
    public TypeDescriptor getType() {
        // The declared boolean type matches what the specialization returns, so callers type-check
        // the call as a boolean expression.
        return BooleanDescriptor.getInstance();
    }
}
