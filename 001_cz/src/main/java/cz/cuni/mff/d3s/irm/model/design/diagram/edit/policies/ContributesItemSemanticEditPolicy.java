package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

/**
 * The semantic edit policy of the Contributes link.
 * 
 * @generated
 */
public class ContributesItemSemanticEditPolicy extends DesignBaseItemSemanticEditPolicy {

}
