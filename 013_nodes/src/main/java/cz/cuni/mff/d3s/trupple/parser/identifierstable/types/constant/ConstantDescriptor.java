package cz.cuni.mff.d3s.trupple.parser.identifierstable.types.constant;

import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * The type of a named constant: the type of its value.
 */
public class ConstantDescriptor implements TypeDescriptor {

    private final TypeDescriptor innerType;

    public ConstantDescriptor(TypeDescriptor innerType) {
        this.innerType = innerType;
    }

    public TypeDescriptor getInnerType() {
        return innerType;
    }

    @Override
    public Object getDefaultValue() {
        return innerType.getDefaultValue();
    }
}
