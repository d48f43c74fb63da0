/*
 * Evaluates the pointer child and returns the value it points at. The guards choose a typed read
 * when one applies and the generic read otherwise, and the reported type is the return type given
 * to the node.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Reads p^: the value the pointer points at.
 */
@NodeChild("pointerNode")
public abstract class ReadDereferenceNode extends ExpressionNode {

    protected abstract TypeDescriptor getReturnType();

    /**
     * The typed reads unbox with a cast, so the pointed-at value must be held in the matching box;
     * a Long read on the int path throws ClassCastException.
     */
    @Specialization(guards = "isInt()")
    int dereferenceInt(PointerValue pointer) {
        return (int) pointer.getDereferenceValue();
    }

    @Specialization(guards = "isLong()")
    long dereferenceLong(PointerValue pointer) {
        return (long) pointer.getDereferenceValue();
    }

    @Specialization(guards = "isDouble()")
    double dereferenceDouble(PointerValue pointer) {
        return (double) pointer.getDereferenceValue();
    }

    @Specialization(guards = "isChar()")
    char dereferenceChar(PointerValue pointer) {
        return (char) pointer.getDereferenceValue();
    }

    @Specialization(guards = "isBoolean()")
    boolean dereferenceBoolean(PointerValue pointer) {
        return (boolean) pointer.getDereferenceValue();
    }

    @Specialization
    Object dereferenceGeneric(PointerValue pointer) {
        // No cast here, so any other kind of pointed-at value passes through as stored.
        return pointer.getDereferenceValue();
    }

    @Override
    public TypeDescriptor getType() {
        return getReturnType();
    }
}
