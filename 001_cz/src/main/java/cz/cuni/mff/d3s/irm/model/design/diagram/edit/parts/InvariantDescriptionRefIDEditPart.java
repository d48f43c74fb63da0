package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The description and refID label of an Invariant node.
 * 
 * @generated
 */
public class InvariantDescriptionRefIDEditPart extends AbstractGraphicalEditPart implements ITextAwareEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 5010;

	/**
	 * @generated
	 */
	public InvariantDescriptionRefIDEditPart(View view) {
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
