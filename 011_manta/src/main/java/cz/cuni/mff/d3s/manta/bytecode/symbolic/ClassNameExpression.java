package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Class name expression. Stands for a class itself: the target of a static field access, the value of a class
 * literal, or the type of a new object.
 *
 */
public class ClassNameExpression extends Expression {

    // -- Public interface ----------------------------------

    /**
     * Plain class name, for example "java.lang.String".
     */
    public String className;

    public ClassNameExpression(String className) {
        this.className = className;
    }

    public String getAsString() {
        return this.className;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ClassNameExpression)) {
            return false;
        }

        ClassNameExpression other = (ClassNameExpression) obj;

        return this.className.equals(other.className);
    }

    @Override
    public int hashCode() {
        return this.className.hashCode();
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        return this.className;
    }

}
