package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

/**
 * The semantic edit policy of the Decomposition link.
 * 
 * @generated
 */
public class DecompositionItemSemanticEditPolicy extends DesignBaseItemSemanticEditPolicy {

}
