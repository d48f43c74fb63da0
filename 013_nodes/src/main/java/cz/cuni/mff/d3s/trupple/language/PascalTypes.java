package cz.cuni.mff.d3s.trupple.language;

import com.oracle.truffle.api.dsl.ImplicitCast;
import com.oracle.truffle.api.dsl.TypeSystem;

import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

/**
 * The type system of the Pascal nodes: integers widen to long and to double, and a char can stand
 * where a string is expected. {@link PascalTypesGen} holds the checks and casts the nodes call.
 */
@TypeSystem({int.class, long.class, boolean.class, char.class, double.class})
public class PascalTypes {

    @ImplicitCast
    public static long castIntToLong(int value) {
        return value;
    }

    @ImplicitCast
    public static double castIntToDouble(int value) {
        return value;
    }

    @ImplicitCast
    public static double castLongToDouble(long value) {
        return value;
    }

    @ImplicitCast
    public static PascalString castCharToString(char value) {
        return new PascalString(String.valueOf(value));
    }
}
