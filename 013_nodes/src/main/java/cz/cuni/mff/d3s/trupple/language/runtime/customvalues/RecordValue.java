/*
 * Keeps a record's fields in a LinkedHashMap, in the order the given map yields them. The set of
 * field names is fixed at construction, because set checks through get that a name exists before
 * it writes.
 */
package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Pascal record: its fields by identifier. Records are values: an assignment stores a deep copy.
 */
public class RecordValue {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public RecordValue(Map<String, Object> fields) {
        this.fields.putAll(fields);
    }

    public Object get(String identifier) {
        if (!fields.containsKey(identifier)) {
            throw new IllegalArgumentException("The record has no field " + identifier);
        }
        return fields.get(identifier);
    }

    public void set(String identifier, Object value) {
        get(identifier);
        fields.put(identifier, value);
    }

    public RecordValue createDeepCopy() {
        RecordValue copy = new RecordValue(fields);
        // setValue replaces values without touching the keys, so writing while iterating is
        // allowed; each field gets copyValue's copy.
        for (Map.Entry<String, Object> field : copy.fields.entrySet()) {
            field.setValue(PascalArray.copyValue(field.getValue()));
        }
        return copy;
    }
}
