package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The diagram of an IRM.
 * 
 * @generated
 */
public class IRMEditPart extends AbstractGraphicalEditPart {

	/**
	 * @generated
	 */
	public static final String MODEL_ID = "Design";

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 1000;

	/**
	 * @generated
	 */
	public IRMEditPart(View view) {
		setModel(view);
	}

	/**
	 * @generated
	 */
	@Override
	protected IFigure createFigure() {
		return new FreeformLayer();
	}

	/**
	 * @generated
	 */
	@Override
	protected void createEditPolicies() {
	}

}
