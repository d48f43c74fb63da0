/*
 * Static helpers called by the DSL nodes. The expect methods unbox one exact boxed type, or throw
 * UnexpectedResultException carrying the value so the caller can go back to its generic path. The
 * specializeImplicit methods map a value to the bit of its source type. Once a node keeps these
 * bits as state, the isImplicit and asImplicit methods accept only types whose bit is set and
 * convert them through the PascalTypes casts.
 */
package cz.cuni.mff.d3s.trupple.language;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

/**
 * Checks and casts of {@link PascalTypes} in the form the node classes call them. An implicit cast
 * code is a bit set of the source types seen: for long 0b1 = long, 0b10 = int; for double 0b1 =
 * double, 0b10 = int, 0b100 = long; for PascalString 0b1 = PascalString, 0b10 = char.
 */
@GeneratedBy(PascalTypes.class)
public final class PascalTypesGen {

    /**
     * Only static members, so no instance is needed.
     */
    private PascalTypesGen() {
    }

    /**
     * Matches a Boolean only. Every other value, null included, comes back inside the exception.
     */
    public static boolean expectBoolean(Object value) throws UnexpectedResultException {
        if (value instanceof Boolean) {
            return (boolean) value;
        }
        throw new UnexpectedResultException(value);
    }

    public static char expectCharacter(Object value) throws UnexpectedResultException {
        if (value instanceof Character) {
            return (char) value;
        }
        throw new UnexpectedResultException(value);
    }

    public static int expectInteger(Object value) throws UnexpectedResultException {
        if (value instanceof Integer) {
            return (int) value;
        }
        throw new UnexpectedResultException(value);
    }

    public static long expectLong(Object value) throws UnexpectedResultException {
        if (value instanceof Long) {
            return (long) value;
        }
        throw new UnexpectedResultException(value);
    }

    /**
     * Returns 0 when no cast to long applies, for example for a Double. A node then knows the
     * value cannot take this path.
     */
    public static int specializeImplicitLong(Object value) {
        if (value instanceof Long) {
            return 0b1;
        } else if (value instanceof Integer) {
            return 0b10;
        }
        return 0;
    }

    /**
     * With state 0b11 both Long and Integer pass. With 0b10 a Long is refused even though it is
     * already a long.
     */
    public static boolean isImplicitLong(int state, Object value) {
        return ((state & 0b1) != 0 && value instanceof Long) || ((state & 0b10) != 0 && value instanceof Integer);
    }

    /**
     * Example: state 0b10 and Integer 7 give 7L. A value whose bit is missing from the state falls
     * through to the throw.
     */
    public static long asImplicitLong(int state, Object value) {
        if ((state & 0b1) != 0 && value instanceof Long) {
            return (long) value;
        } else if ((state & 0b10) != 0 && value instanceof Integer) {
            return PascalTypes.castIntToLong((int) value);
        }
        // Invalidates the compiled code before the throw, so the failing path runs in the
        // interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new IllegalArgumentException("Illegal type ");
    }

    /**
     * Same cases as asImplicitLong. A mismatch throws UnexpectedResultException instead, so the
     * caller can pick another specialization.
     */
    public static long expectImplicitLong(int state, Object value) throws UnexpectedResultException {
        if ((state & 0b1) != 0 && value instanceof Long) {
            return (long) value;
        } else if ((state & 0b10) != 0 && value instanceof Integer) {
            return PascalTypes.castIntToLong((int) value);
        }
        throw new UnexpectedResultException(value);
    }

    /**
     * Checked in order: Double, then Integer, then Long. Each value maps to exactly one bit.
     */
    public static int specializeImplicitDouble(Object value) {
        if (value instanceof Double) {
            return 0b1;
        } else if (value instanceof Integer) {
            return 0b10;
        } else if (value instanceof Long) {
            return 0b100;
        }
        return 0;
    }

    public static boolean isImplicitDouble(int state, Object value) {
        return ((state & 0b1) != 0 && value instanceof Double) || ((state & 0b10) != 0 && value instanceof Integer)
                        || ((state & 0b100) != 0 && value instanceof Long);
    }

    /**
     * Example: state 0b100 and Long 3 give 3.0. A long above 2^53 may lose low digits in the
     * conversion to double.
     */
    public static double asImplicitDouble(int state, Object value) {
        if ((state & 0b1) != 0 && value instanceof Double) {
            return (double) value;
        } else if ((state & 0b10) != 0 && value instanceof Integer) {
            return PascalTypes.castIntToDouble((int) value);
        } else if ((state & 0b100) != 0 && value instanceof Long) {
            return PascalTypes.castLongToDouble((long) value);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new IllegalArgumentException("Illegal type ");
    }

    /**
     * A Character maps to 0b10, so a char can be passed where a Pascal string is expected.
     */
    public static int specializeImplicitPascalString(Object value) {
        if (value instanceof PascalString) {
            return 0b1;
        } else if (value instanceof Character) {
            return 0b10;
        }
        return 0;
    }

    public static boolean isImplicitPascalString(int state, Object value) {
        return ((state & 0b1) != 0 && value instanceof PascalString) || ((state & 0b10) != 0 && value instanceof Character);
    }

    public static PascalString asImplicitPascalString(int state, Object value) {
        if ((state & 0b1) != 0 && value instanceof PascalString) {
            return (PascalString) value;
        } else if ((state & 0b10) != 0 && value instanceof Character) {
            // Builds a new one-character PascalString on each call.
            return PascalTypes.castCharToString((char) value);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        throw new IllegalArgumentException("Illegal type ");
    }
}
