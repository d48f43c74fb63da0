/*
 * Builds a pointer whose target type is char, allocates it, and sets a new PCharValue sized by the
 * argument as the value it points to. getType always reports the string type for the returned
 * pointer.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.string;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PCharValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.CharDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.StringDescriptor;

/**
 * Strings unit's stralloc(size): a pointer to a new empty null terminated string of the size.
 */
@NodeInfo(shortName = "stralloc")
@NodeChild("size")
public abstract class StrAllocNode extends ExpressionNode {

    @Specialization
    PointerValue strAlloc(long size) {
        // The pointer is created with the char descriptor as its target type.
        PointerValue pointer = new PointerValue(CharDescriptor.getInstance());
        pointer.allocate();
        // Math.toIntExact throws ArithmeticException when the requested size exceeds the int
        // range, so sizes beyond about 2.1 billion fail here rather than being truncated.
        pointer.setDereferenceValue(new PCharValue(Math.toIntExact(size)));
        // The caller receives the pointer, not the PCharValue.
        return pointer;
    }

    @Override
    public TypeDescriptor getType() {
        return StringDescriptor.getInstance();
    }
}
