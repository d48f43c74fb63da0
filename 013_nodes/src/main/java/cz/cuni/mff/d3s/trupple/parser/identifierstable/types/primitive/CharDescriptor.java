/*
 * Describes the char type through one shared instance from getInstance. A new variable starts as
 * '\0', the character PCharValue reads as the end of its text.
 */
package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The Pascal char type.
 */
public class CharDescriptor implements TypeDescriptor {

    private static final CharDescriptor SINGLETON = new CharDescriptor();

    private CharDescriptor() {
    }

    public static CharDescriptor getInstance() {
        return SINGLETON;
    }

    @Override
    public Object getDefaultValue() {
        return '\0';
    }
}
