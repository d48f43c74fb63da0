/*
 * Stands for the value returned by a call, identified by the called method's signature together
 * with the caller location. Calls to the same method from different locations are therefore
 * distinct symbolic values. Equality, hashing and the text form all use both fields, which must be
 * non-null.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import cz.cuni.mff.d3s.manta.common.ProgramPoint;

/**
 * Method return value expression. Represents the value returned by a method call.
 *
 */
public class ReturnValueExpression extends Expression {

    public String methodSig;
    public ProgramPoint callerLoc;

    public ReturnValueExpression(String methodSig, ProgramPoint callerLoc) {
        this.methodSig = methodSig;
        this.callerLoc = callerLoc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ReturnValueExpression)) {
            return false;
        }

        ReturnValueExpression other = (ReturnValueExpression) obj;

        if (!this.methodSig.equals(other.methodSig)) {
            return false;
        }

        // Equality of locations is decided by ProgramPoint.equals.
        if (!this.callerLoc.equals(other.callerLoc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return (this.methodSig.hashCode() * 31) + this.callerLoc.hashCode();
    }

    @Override
    protected String createStringRepr() {
        // A signature m and location L render as "retval <m @ L>".
        return "retval <" + this.methodSig + " @ " + this.callerLoc.toString() + ">";
    }

}
