package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The Or Node node.
 * 
 * @generated
 */
public class OrNodeEditPart extends AbstractGraphicalEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2012;

	/**
	 * @generated
	 */
	public OrNodeEditPart(View view) {
		setModel(view);
	}

	/**
	 * @generated
	 */
	@Override
	protected IFigure createFigure() {
		return new Ellipse();
	}

	/**
	 * @generated
	 */
	@Override
	protected void createEditPolicies() {
	}

}
