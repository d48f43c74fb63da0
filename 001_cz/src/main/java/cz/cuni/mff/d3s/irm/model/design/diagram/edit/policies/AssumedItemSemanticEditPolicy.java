package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

/**
 * The semantic edit policy of the Assumed link.
 * 
 * @generated
 */
public class AssumedItemSemanticEditPolicy extends DesignBaseItemSemanticEditPolicy {

}
