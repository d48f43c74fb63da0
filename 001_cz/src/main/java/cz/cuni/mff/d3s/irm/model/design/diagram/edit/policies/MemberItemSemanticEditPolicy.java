package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

/**
 * The semantic edit policy of the Member link.
 * 
 * @generated
 */
public class MemberItemSemanticEditPolicy extends DesignBaseItemSemanticEditPolicy {

}
