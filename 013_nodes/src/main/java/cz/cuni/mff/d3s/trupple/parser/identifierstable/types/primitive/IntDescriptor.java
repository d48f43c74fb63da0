/*
 * Describes the int type through one shared instance from getInstance. A new variable starts as
 * the Integer 0.
 */
package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The Pascal int type.
 */
public class IntDescriptor implements TypeDescriptor {

    private static final IntDescriptor SINGLETON = new IntDescriptor();

    private IntDescriptor() {
    }

    public static IntDescriptor getInstance() {
        return SINGLETON;
    }

    @Override
    public Object getDefaultValue() {
        return 0;
    }
}
