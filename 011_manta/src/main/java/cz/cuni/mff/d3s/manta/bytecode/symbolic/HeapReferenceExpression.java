package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Heap reference expression. Represents a reference to an object in the heap, identified by its object ID
 * and type descriptor.
 *
 */
public class HeapReferenceExpression extends Expression {

    // -- Public interface ----------------------------------

    public long objectID;

    /**
     * Type descriptor of the referenced object.
     */
    public String descriptor;

    public HeapReferenceExpression(long objectID, String descriptor) {
        this.objectID = objectID;
        this.descriptor = descriptor;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof HeapReferenceExpression)) {
            return false;
        }

        HeapReferenceExpression other = (HeapReferenceExpression) obj;

        if (this.objectID != other.objectID) {
            return false;
        }

        // descriptor must be non-null because it is dereferenced here.
        if (!this.descriptor.equals(other.descriptor)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of objectID are used and descriptor is ignored. Objects equal by
        // equals still hash alike, but IDs 1 and 2^32+1 collide at hash 1.
        return (int) this.objectID;
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        // For example, descriptor "LFoo;" with ID 5 prints "LFoo;@5".
        return this.descriptor + "@" + this.objectID;
    }

}
