package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The name label of a Component node.
 * 
 * @generated
 */
public class ComponentNameEditPart extends AbstractGraphicalEditPart implements ITextAwareEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 5011;

	/**
	 * @generated
	 */
	public ComponentNameEditPart(View view) {
		setModel(view);
	}

	/**
	 * @generated
	 */
	@Override
	protected IFigure createFigure() {
		return new Label();
	}

	/**
	 * @generated
	 */
	@Override
	protected void createEditPolicies() {
	}

}
