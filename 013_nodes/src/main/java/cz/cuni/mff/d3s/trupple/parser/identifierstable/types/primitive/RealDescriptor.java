/*
 * Describes the real type through one shared instance from getInstance. A new variable starts as
 * the Double 0.0.
 */
package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The Pascal real type.
 */
public class RealDescriptor implements TypeDescriptor {

    private static final RealDescriptor SINGLETON = new RealDescriptor();

    private RealDescriptor() {
    }

    public static RealDescriptor getInstance() {
        return SINGLETON;
    }

    @Override
    public Object getDefaultValue() {
        return 0.0;
    }
}
