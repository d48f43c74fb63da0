/*
 * Describes the long type through one shared instance from getInstance. A new variable starts as
 * the Long 0L, not an Integer.
 */
package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The Pascal long type.
 */
public class LongDescriptor implements TypeDescriptor {

    private static final LongDescriptor SINGLETON = new LongDescriptor();

    private LongDescriptor() {
    }

    public static LongDescriptor getInstance() {
        return SINGLETON;
    }

    @Override
    public Object getDefaultValue() {
        return 0L;
    }
}
