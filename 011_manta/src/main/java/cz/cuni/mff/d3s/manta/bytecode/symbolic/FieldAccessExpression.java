package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Field access expression. Represents a read or write of a field of the target object, for example 'o.f'. For a
 * static field the target object is the ClassNameExpression of the owner class.
 *
 */
public class FieldAccessExpression extends Expression {

    // -- Public interface ----------------------------------

    public Expression targetObj;
    public String className;
    public String fieldName;
    public String fieldType;
    public boolean isStatic;

    public FieldAccessExpression(Expression targetObj, String className, String fieldName, String fieldType, boolean isStatic) {
        this.targetObj = targetObj;
        this.className = className;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.isStatic = isStatic;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof FieldAccessExpression)) {
            return false;
        }

        FieldAccessExpression other = (FieldAccessExpression) obj;

        if (this.isStatic != other.isStatic) {
            return false;
        }

        if (!this.fieldName.equals(other.fieldName)) {
            return false;
        }

        if (!this.className.equals(other.className)) {
            return false;
        }

        if (!this.fieldType.equals(other.fieldType)) {
            return false;
        }

        if (this.targetObj == null) {
            return other.targetObj == null;
        }

        return this.targetObj.equals(other.targetObj);
    }

    @Override
    public int hashCode() {
        int h = this.className.hashCode() * 31 + this.fieldName.hashCode();
        if (this.targetObj != null) {
            h = h * 31 + this.targetObj.hashCode();
        }
        return h;
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        // For example, "o.f".
        return this.targetObj + "." + this.fieldName;
    }

}
