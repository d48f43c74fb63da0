/*
 * Describes the boolean type through one shared instance; the private constructor leaves
 * getInstance as the only source. A new variable starts as false.
 */
package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The Pascal boolean type.
 */
public class BooleanDescriptor implements TypeDescriptor {

    private static final BooleanDescriptor SINGLETON = new BooleanDescriptor();

    private BooleanDescriptor() {
    }

    public static BooleanDescriptor getInstance() {
        return SINGLETON;
    }

    @Override
    public Object getDefaultValue() {
        return false;
    }
}
