/*
 * Represents a direction as a set of shared instances, UP, DOWN and NO, each able to give its
 * opposite and a byte coefficient. Its private constructor lets only classes nested inside it
 * extend it.
 */
package src.cz.cuni.mff.d3s.irmsa.strategies.commons;

public abstract class Direction {

    private Direction(String name, int ordinal) {
        /* never called */
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"cz.cuni.mff.d3s.irmsa.strategies.commons\" does not match the expected package \"src.cz.cuni.mff.d3s.irmsa.strategies.commons\"\n\tImplicit super constructor Enum(String, int) is undefined for default constructor. Must define an explicit constructor\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
    }

    /**
     * Each subclass chooses which Direction counts as its opposite.
     */
    public abstract Direction opposite();

    /**
     * The coefficient is a byte, so its value must lie between -128 and 127.
     */
    public abstract byte getCoef();

    /**
     * UP, DOWN and NO are public, non-final static fields, so code anywhere can reassign them.
     */
    public static Direction UP;

    public static Direction DOWN;

    public static Direction NO;

}
