package cz.cuni.mff.d3s.manta.common;

/**
 * Program point: a position (bytecode index) within a method. Program points are ordered by the method signature
 * first and by the position second, so the points of one method form a contiguous run in their bytecode order.
 *
 */
public class ProgramPoint implements Comparable<ProgramPoint> {

    public String methodSig;
    public int insnPos;

    public ProgramPoint(String methodSig, int insnPos) {
        this.methodSig = methodSig;
        this.insnPos = insnPos;
    }

    public int compareTo(ProgramPoint other) {
        int res = this.methodSig.compareTo(other.methodSig);
        if (res != 0) {
            return res;
        }
        return Integer.compare(this.insnPos, other.insnPos);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProgramPoint)) {
            return false;
        }

        ProgramPoint other = (ProgramPoint) obj;

        return (this.insnPos == other.insnPos) && this.methodSig.equals(other.methodSig);
    }

    @Override
    public int hashCode() {
        return this.methodSig.hashCode() * 31 + this.insnPos;
    }

    @Override
    public String toString() {
        return this.methodSig + ":" + this.insnPos;
    }

}
