package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

/**
 * The semantic edit policy of the Coordinator link.
 * 
 * @generated
 */
public class CoordinatorItemSemanticEditPolicy extends DesignBaseItemSemanticEditPolicy {

}
