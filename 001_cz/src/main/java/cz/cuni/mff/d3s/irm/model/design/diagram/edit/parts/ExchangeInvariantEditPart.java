package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The Exchange Invariant node.
 * 
 * @generated
 */
public class ExchangeInvariantEditPart extends AbstractGraphicalEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2009;

	/**
	 * @generated
	 */
	public ExchangeInvariantEditPart(View view) {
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
