/*
 * Holds set elements in a LinkedHashSet after normalize turns each Integer into a Long, so 1 and
 * 1L are one element and a lookup with either matches. union and intersect start from a copy of
 * this set, so both operands stay unchanged.
 */
package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A Pascal set. Integer elements are kept as longs, so 1 and 1L are the same element.
 */
public class SetTypeValue {

    private final Set<Object> data = new LinkedHashSet<>();

    public SetTypeValue(Object... elements) {
        for (Object element : elements) {
            data.add(normalize(element));
        }
    }

    private static Object normalize(Object element) {
        // Without this step, Long.equals(Integer) is false, and {1} would not contain 1L.
        return element instanceof Integer ? (Object) ((Integer) element).longValue() : element;
    }

    public boolean contains(Object element) {
        return data.contains(normalize(element));
    }

    public SetTypeValue union(SetTypeValue other) {
        SetTypeValue result = createDeepCopy();
        result.data.addAll(other.data);
        return result;
    }

    public SetTypeValue intersect(SetTypeValue other) {
        SetTypeValue result = createDeepCopy();
        result.data.retainAll(other.data);
        return result;
    }

    /**
     * Not strict: every set is a subset of itself.
     */
    public boolean isSubsetOf(SetTypeValue other) {
        return other.data.containsAll(data);
    }

    public SetTypeValue createDeepCopy() {
        return new SetTypeValue(data.toArray());
    }

    @Override
    public boolean equals(Object other) {
        // Set equality ignores insertion order, so {2, 1} equals {1, 2}.
        return other instanceof SetTypeValue && data.equals(((SetTypeValue) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return Arrays.toString(data.toArray());
    }
}
