package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The knowledge elements compartment of a Component node.
 * 
 * @generated
 */
public class ComponentComponentKnowledgeElementsCompartmentEditPart extends AbstractGraphicalEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 7002;

	/**
	 * @generated
	 */
	public ComponentComponentKnowledgeElementsCompartmentEditPart(View view) {
		setModel(view);
	}

	/**
	 * @generated
	 */
	@Override
	protected IFigure createFigure() {
		return new Figure();
	}

	/**
	 * @generated
	 */
	@Override
	protected void createEditPolicies() {
	}

}
