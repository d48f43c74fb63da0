/*
 * Identifies an allocated object or array by its class name and the program point of its
 * allocation, so two expressions built for the same allocation site are equal and hash alike,
 * whichever instruction refers to them later.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import cz.cuni.mff.d3s.manta.common.ProgramPoint;

/**
 * New object expression. Represents the object (or array) allocated at the given program point.
 *
 */
public class NewObjectExpression extends Expression {

    // -- Public interface ----------------------------------

    public ClassNameExpression className;
    /**
     * Program point of the allocating instruction, which tells apart objects of one class made at
     * different sites.
     */
    public ProgramPoint allocLoc;

    public NewObjectExpression(ClassNameExpression className, ProgramPoint allocLoc) {
        this.className = className;
        this.allocLoc = allocLoc;
    }

    /**
     * Both className and allocLoc must be non-null on this side, or the comparison throws a
     * NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof NewObjectExpression)) {
            return false;
        }

        NewObjectExpression other = (NewObjectExpression) obj;

        if (!this.className.equals(other.className)) {
            return false;
        }

        if (!this.allocLoc.equals(other.allocLoc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.className.hashCode() * 31 + this.allocLoc.hashCode();
    }

    // -- Private implementation ----------------------------

    @Override
    protected String createStringRepr() {
        // For example, "new java.lang.Object @ <sig:4>".
        return "new " + this.className + " @ <" + this.allocLoc + ">";
    }

}
