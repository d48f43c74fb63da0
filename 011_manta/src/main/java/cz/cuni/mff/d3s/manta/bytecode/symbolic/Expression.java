package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import cz.cuni.mff.d3s.manta.common.SymbolicValue;

/**
 * Symbolic expression. Can be, for example
 *  - a heap reference expression
 *  - a method return value expression
 *  - an arithmetic expression
 *
 */
public abstract class Expression extends SymbolicValue {

}
