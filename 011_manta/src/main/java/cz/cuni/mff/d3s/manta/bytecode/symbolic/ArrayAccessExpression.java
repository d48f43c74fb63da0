/*
 * Symbolic value of one array element, built from the expressions for the array and the index plus
 * the element's type name. Equality and hashing compare the array, index and element type, so
 * equal accesses collapse when used as keys in hash collections.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Array access expression. Represents an element of the target array object at the given index, for example 'a[i]'.
 *
 */
public class ArrayAccessExpression extends Expression {

    // -- Public interface ----------------------------------

    public Expression targetArrayObj;
    /**
     * Not compared in equals or hashCode: two accesses that differ only in this name are equal.
     */
    public String arrayClassName;
    public Expression elementIndex;
    public String elementType;

    public ArrayAccessExpression(Expression targetArrayObj, String arrayClassName, Expression elementIndex, String elementType) {
        this.targetArrayObj = targetArrayObj;
        this.arrayClassName = arrayClassName;
        this.elementIndex = elementIndex;
        this.elementType = elementType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ArrayAccessExpression)) {
            return false;
        }

        ArrayAccessExpression other = (ArrayAccessExpression) obj;

        if (!this.targetArrayObj.equals(other.targetArrayObj)) {
            return false;
        }

        if (!this.elementIndex.equals(other.elementIndex)) {
            return false;
        }

        if (!this.elementType.equals(other.elementType)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields that equals compares, using multiplier 31, so equal objects
        // get equal hashes. A null field throws NullPointerException here, as it does in equals.
        return (this.targetArrayObj.hashCode() * 31 + this.elementIndex.hashCode()) * 31 + this.elementType.hashCode();
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        // For example, "a[i]".
        return this.targetArrayObj + "[" + this.elementIndex + "]";
    }

}
