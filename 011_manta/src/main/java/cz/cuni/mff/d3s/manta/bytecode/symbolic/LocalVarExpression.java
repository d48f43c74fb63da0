package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Local variable expression. Represents a local variable (slot) of the given method. The variable is identified by the
 * method, its slot and its name; the type is carried along for the analyses.
 *
 */
public class LocalVarExpression extends Expression {

    // -- Public interface ----------------------------------

    public String methodSig;
    public int varSlot;
    public String varName;
    public String varType;

    public LocalVarExpression(String methodSig, int varSlot, String varName, String varType) {
        this.methodSig = methodSig;
        this.varSlot = varSlot;
        this.varName = varName;
        this.varType = varType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof LocalVarExpression)) {
            return false;
        }

        LocalVarExpression other = (LocalVarExpression) obj;

        if (this.varSlot != other.varSlot) {
            return false;
        }

        if (!this.varName.equals(other.varName)) {
            return false;
        }

        if (!this.methodSig.equals(other.methodSig)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return (this.methodSig.hashCode() * 31 + this.varSlot) * 31 + this.varName.hashCode();
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        // For example, "x" for the variable 'x'.
        return this.varName;
    }

}
