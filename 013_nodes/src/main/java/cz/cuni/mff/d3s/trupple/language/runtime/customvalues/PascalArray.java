package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import java.lang.reflect.Array;

/**
 * A Pascal array kept as a Java array (int[], char[], Object[] of nested arrays, ...). Pascal
 * arrays are values: an assignment stores a deep copy.
 */
public class PascalArray {

    private final Object data;

    public PascalArray(Object data) {
        this.data = data;
    }

    public PascalArray createDeepCopy() {
        return new PascalArray(copyValue(data));
    }

    /**
     * Copies a value of value semantics (arrays, records, sets, strings); other values are shared.
     */
    public static Object copyValue(Object value) {
        if (value instanceof PascalArray) {
            return ((PascalArray) value).createDeepCopy();
        } else if (value instanceof RecordValue) {
            return ((RecordValue) value).createDeepCopy();
        } else if (value instanceof SetTypeValue) {
            return ((SetTypeValue) value).createDeepCopy();
        } else if (value instanceof PascalString) {
            return ((PascalString) value).createDeepCopy();
        } else if (value instanceof PointerValue) {
            return ((PointerValue) value).copy();
        } else if (value instanceof Object[]) {
            Object[] copy = ((Object[]) value).clone();
            for (int i = 0; i < copy.length; ++i) {
                copy[i] = copyValue(copy[i]);
            }
            return copy;
        } else if (value != null && value.getClass().isArray()) {
            int length = Array.getLength(value);
            Object copy = Array.newInstance(value.getClass().getComponentType(), length);
            System.arraycopy(value, 0, copy, 0, length);
            return copy;
        }
        return value;
    }
}
