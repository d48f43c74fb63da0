package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

/**
 * A Pascal string. Its characters can be changed one by one (s[i] := c), so an assignment stores a
 * copy of it.
 */
public class PascalString {

    private String value;

    public PascalString(String value) {
        this.value = value;
    }

    public char getValueAt(int index) {
        return value.charAt(index);
    }

    public void setValueAt(int index, char c) {
        StringBuilder builder = new StringBuilder(value);
        builder.setCharAt(index, c);
        value = builder.toString();
    }

    public PascalString createDeepCopy() {
        return new PascalString(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PascalString && value.equals(((PascalString) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
