/*
 * Pairs a source expression with the destination it is assigned to. Equality and hashing combine
 * both sides, so two statements match only when source and destination each match. Neither field
 * may be null, since equals, hashCode and toString dereference them.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

/**
 * Assignment statement that assigns the value (or symbolic expression) of the 'source' expression to the 'dest'
 * expression.
 *
 */
public class AssignmentStatement {

    // -- Public interface ----------------------------------

    public Expression source;
    public Expression dest;

    public AssignmentStatement(Expression source, Expression dest) {
        this.source = source;
        this.dest = dest;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof AssignmentStatement)) {
            return false;
        }

        AssignmentStatement other = (AssignmentStatement) obj;

        if (!this.source.equals(other.source)) {
            return false;
        }

        if (!this.dest.equals(other.dest)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The source is weighted by 31, so swapping source and dest usually changes the hash.
        return this.source.hashCode() * 31 + this.dest.hashCode();
    }

    @Override
    public String toString() {
        // Destination comes first: source x and dest y gives "y := x".
        return this.dest.toString() + " := " + this.source;
    }

}
