/*
 * Returns a named constant's value, held as an Object since construction. The guard chooses a
 * typed read that casts the stored value, and the reported type is the inner type of the
 * constant's descriptor.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.constant.ConstantDescriptor;

/**
 * Reads a named constant's value.
 */
public abstract class ReadConstantNode extends ExpressionNode {

    private final Object constant;

    ReadConstantNode(Object constant) {
        this.constant = constant;
    }

    protected abstract ConstantDescriptor getTypeDescriptor();

    /**
     * Each cast requires the stored box to match exactly: a constant held as an Integer cannot go
     * through the long path, because the cast would throw ClassCastException.
     */
    @Specialization(guards = "isInt()")
    int readInt() {
        return (int) constant;
    }

    @Specialization(guards = "isLong()")
    long readLong() {
        return (long) constant;
    }

    @Specialization(guards = "isDouble()")
    double readDouble() {
        return (double) constant;
    }

    @Specialization(guards = "isChar()")
    char readChar() {
        return (char) constant;
    }

    @Specialization(guards = "isBoolean()")
    boolean readBoolean() {
        return (boolean) constant;
    }

    @Specialization
    Object readGeneric() {
        return constant;
    }

    @Override
    public TypeDescriptor getType() {
        return getTypeDescriptor().getInnerType();
    }
}
