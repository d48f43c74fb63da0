/*
 * Models a binary arithmetic operation over two symbolic sub-expressions. Equality and hashing are
 * structural, recursing into the operator and both operands, and the text form is fully
 * parenthesized at each nesting level. All three fields must be non-null.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Arithmetic expression, combining two expressions with an operator.
 *
 */
public class ArithmeticExpression extends Expression {

    // -- Public interface ----------------------------------

    public String operator;
    public Expression value1;
    public Expression value2;

    public ArithmeticExpression(String operator, Expression value1, Expression value2) {
        this.operator = operator;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ArithmeticExpression)) {
            return false;
        }

        ArithmeticExpression other = (ArithmeticExpression) obj;

        // Operand order matters, so (a + b) and (b + a) are not equal.
        if (!this.operator.equals(other.operator)) {
            return false;
        }

        if (!this.value1.equals(other.value1)) {
            return false;
        }

        if (!this.value2.equals(other.value2)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // computed lazily and cached
        if (this.hash == 0) {
            // A zero hash means "not computed yet", so a hash that really is zero is recomputed on
            // each call. The fields must not change after the first call, because the cached value
            // is never refreshed.
            this.hash = this.operator.hashCode();
            this.hash = this.hash * 31 + this.value1.hashCode();
            this.hash = this.hash * 31 + this.value2.hashCode();
        }

        return this.hash;
    }

    // -- Private implementation ----------------------------

    private int hash;

    @Override
    protected  String createStringRepr() {
        // An operator "+" with operands a and b gives "(a + b)". SymbolicValue.toString caches
        // this string.
        return "(" + this.value1 + " " + this.operator + " " + this.value2 + ")";
    }

}
