package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.subroutine;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The type of a procedure or function value. A variable of it holds no subroutine at first.
 */
public class SubroutineDescriptor implements TypeDescriptor {

    @Override
    public Object getDefaultValue() {
        return null;
    }
}
