package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * A Pascal pointer: nil, or a cell on the heap that new made for a value of its inner type. A copy
 * points at the same cell.
 */
public class PointerValue {

    private final TypeDescriptor innerType;
    private Object[] heapCell;

    public PointerValue(TypeDescriptor innerType) {
        this.innerType = innerType;
    }

    /** new(p): a fresh cell holding the inner type's default value. */
    public void allocate() {
        heapCell = new Object[] {innerType.getDefaultValue()};
    }

    /** dispose(p): the pointer becomes nil. */
    public void dispose() {
        if (heapCell == null) {
            throw new IllegalStateException("Dispose of a nil pointer");
        }
        heapCell = null;
    }

    public Object getDereferenceValue() {
        return cell()[0];
    }

    public void setDereferenceValue(Object value) {
        cell()[0] = value;
    }

    private Object[] cell() {
        if (heapCell == null) {
            throw new IllegalStateException("Dereference of a nil pointer");
        }
        return heapCell;
    }

    public PointerValue copy() {
        PointerValue copy = new PointerValue(innerType);
        copy.heapCell = heapCell;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointerValue && heapCell == ((PointerValue) other).heapCell;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(heapCell);
    }
}
