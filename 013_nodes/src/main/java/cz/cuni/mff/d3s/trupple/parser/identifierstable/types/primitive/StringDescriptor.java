/*
 * Describes the string type through one shared instance from getInstance. Each call to
 * getDefaultValue makes a new empty PascalString; since a PascalString can change in place, two
 * fresh variables never start out sharing one.
 */
package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive;

import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The Pascal string type.
 */
public class StringDescriptor implements TypeDescriptor {

    private static final StringDescriptor SINGLETON = new StringDescriptor();

    private StringDescriptor() {
    }

    public static StringDescriptor getInstance() {
        return SINGLETON;
    }

    @Override
    public Object getDefaultValue() {
        return new PascalString("");
    }
}
