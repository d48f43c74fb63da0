/*
 * Writes one record field, whose name is fixed when the node is built; Truffle's DSL evaluates the
 * record and value children and picks a specialization by the value's runtime type. Primitives are
 * stored as they are, a pointer as a copy that shares its cell, and anything else through
 * PascalArray.copyValue.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalArray;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;

/**
 * r.field := value: stores a field of a record.
 */
@NodeChildren({@NodeChild("recordNode"), @NodeChild("valueNode")})
public abstract class AssignToRecordField extends StatementNode {

    // RecordValue.set checks this name on every write, and a name the record lacks throws
    // IllegalArgumentException.
    private final String identifier;

    AssignToRecordField(String identifier) {
        this.identifier = identifier;
    }

    @Specialization
    void assignInt(RecordValue record, int value) {
        record.set(identifier, value);
    }

    @Specialization
    void assignLong(RecordValue record, long value) {
        record.set(identifier, value);
    }

    @Specialization
    void assignDouble(RecordValue record, double value) {
        record.set(identifier, value);
    }

    @Specialization
    void assignChar(RecordValue record, char value) {
        record.set(identifier, value);
    }

    @Specialization
    void assignBoolean(RecordValue record, boolean value) {
        record.set(identifier, value);
    }

    @Specialization
    void assignPointer(RecordValue record, PointerValue value) {
        record.set(identifier, value.copy());
    }

    // Catches strings, sets, records, arrays and enums, so the field gets its own copy of
    // value-type data while the rest is shared.
    @Specialization
    void assignGeneric(RecordValue record, Object value) {
        record.set(identifier, PascalArray.copyValue(value));
    }
}
