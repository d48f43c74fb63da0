package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

/**
 * A null terminated string of a fixed capacity, as strings unit's stralloc gives it.
 */
public class PCharValue {

    private final char[] data;

    public PCharValue(int size) {
        this.data = new char[size];
    }

    public char getValueAt(int index) {
        return data[index];
    }

    public void setValueAt(int index, char c) {
        data[index] = c;
    }

    @Override
    public String toString() {
        int length = 0;
        while (length < data.length && data[length] != '\0') {
            ++length;
        }
        return new String(data, 0, length);
    }
}
