package cz.cuni.mff.d3s.trupple.parser.identifierstable.types;

/**
 * Describes a Pascal type: what nodes report from getType and what they use to build a fresh
 * value of the type.
 */
public interface TypeDescriptor {

    /** A fresh value of this type, as a newly declared variable holds it. */
    Object getDefaultValue();
}
