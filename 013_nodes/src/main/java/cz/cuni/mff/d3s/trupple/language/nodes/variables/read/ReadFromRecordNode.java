/*
 * Evaluates the record child and returns the field named by the node's identifier. The guard picks
 * a typed read that unboxes the field's value, and the generic read returns it as stored.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Reads a field of a record.
 */
@NodeChild("record")
public abstract class ReadFromRecordNode extends ExpressionNode {

    protected abstract TypeDescriptor getReturnType();

    protected abstract String getIdentifier();

    /**
     * The field is looked up by name on each execution, and the cast expects the box to match the
     * guarded kind exactly, otherwise it throws ClassCastException.
     */
    @Specialization(guards = "isInt()")
    int readInt(RecordValue record) {
        return (int) record.get(getIdentifier());
    }

    @Specialization(guards = "isLong()")
    long readLong(RecordValue record) {
        return (long) record.get(getIdentifier());
    }

    @Specialization(guards = "isDouble()")
    double readDouble(RecordValue record) {
        return (double) record.get(getIdentifier());
    }

    @Specialization(guards = "isChar()")
    char readChar(RecordValue record) {
        return (char) record.get(getIdentifier());
    }

    @Specialization(guards = "isBoolean()")
    boolean readBoolean(RecordValue record) {
        return (boolean) record.get(getIdentifier());
    }

    @Specialization
    Object readGeneric(RecordValue record) {
        // The fallback: nothing is cast, so any kind of field value is returned unchanged.
        return record.get(getIdentifier());
    }

    @Override
    public TypeDescriptor getType() {
        return getReturnType();
    }
}
