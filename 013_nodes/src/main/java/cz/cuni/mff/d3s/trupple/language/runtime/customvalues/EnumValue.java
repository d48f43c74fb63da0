/*
 * Holds one value of an enumerated type as an index into the type's identifier array. pred and
 * succ build new values over the same array and leave this one unchanged.
 */
package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import java.util.Arrays;

/**
 * A value of an enumerated type: the type's identifiers in their order and the index of this one.
 */
public class EnumValue {

    private final String[] identifiers;
    private final int index;

    public EnumValue(String[] identifiers, int index) {
        this.identifiers = identifiers;
        this.index = index;
    }

    public int getOrdinalValue() {
        return index;
    }

    public EnumValue getPrevious() {
        if (index == 0) {
            throw new IllegalArgumentException("Pred of the first value of an enum: " + this);
        }
        return new EnumValue(identifiers, index - 1);
    }

    public EnumValue getNext() {
        // Example: with {red, green, blue}, succ of blue has index 2 == length - 1 and throws,
        // while succ of red gives green.
        if (index == identifiers.length - 1) {
            throw new IllegalArgumentException("Succ of the last value of an enum: " + this);
        }
        return new EnumValue(identifiers, index + 1);
    }

    /**
     * Compares indexes only, so both values should come from the same type.
     */
    public boolean lessThan(EnumValue other) {
        return index < other.index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EnumValue && index == ((EnumValue) other).index
                        && Arrays.equals(identifiers, ((EnumValue) other).identifiers);
    }

    /**
     * The index alone is enough, since equal values have equal indexes.
     */
    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return identifiers[index];
    }
}
