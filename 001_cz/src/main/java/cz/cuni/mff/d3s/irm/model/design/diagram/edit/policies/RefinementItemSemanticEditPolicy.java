package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

/**
 * The semantic edit policy of the Refinement link.
 * 
 * @generated
 */
public class RefinementItemSemanticEditPolicy extends DesignBaseItemSemanticEditPolicy {

}
