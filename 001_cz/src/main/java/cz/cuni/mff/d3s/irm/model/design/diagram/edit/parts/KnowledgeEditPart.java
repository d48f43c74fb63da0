package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The Knowledge node in a component's knowledge compartment.
 * 
 * @generated
 */
public class KnowledgeEditPart extends AbstractGraphicalEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 3001;

	/**
	 * @generated
	 */
	public KnowledgeEditPart(View view) {
		setModel(view);
	}

	/**
	 * @generated
	 */
	@Override
	protected IFigure createFigure() {
		return new RectangleFigure();
	}

	/**
	 * @generated
	 */
	@Override
	protected void createEditPolicies() {
	}

}
