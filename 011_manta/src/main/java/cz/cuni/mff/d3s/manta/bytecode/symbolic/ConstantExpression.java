package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Constant expression. The value is a number, a String, a ClassNameExpression (for a class literal such as
 * 'Foo.class'), or null.
 *
 */
public class ConstantExpression extends Expression {

    // -- Public interface ----------------------------------

    public Object value;

    public ConstantExpression(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ConstantExpression)) {
            return false;
        }

        ConstantExpression other = (ConstantExpression) obj;

        if (this.value == null) {
            return other.value == null;
        }

        return this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return (this.value == null) ? 0 : this.value.hashCode();
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        if (this.value instanceof String) {
            return "\"" + this.value + "\"";
        }
        return String.valueOf(this.value);
    }

}
