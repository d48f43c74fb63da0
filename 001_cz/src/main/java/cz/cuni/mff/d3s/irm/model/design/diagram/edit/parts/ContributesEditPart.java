package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies.ContributesItemSemanticEditPolicy;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

/**
 * @generated
 */
public class ContributesEditPart extends ConnectionNodeEditPart implements ITreeBranchEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 4005;

	/**
	 * @generated
	 */
	public ContributesEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	@Override
protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ContributesItemSemanticEditPolicy());
	}

	/**
	 * @generated
	 */
	@Override
protected Connection createConnectionFigure() {
		return new ContributesFigure();
	}

	/**
	 * @generated
	 */
	public ContributesFigure getPrimaryShape() {
		return (ContributesFigure) getFigure();
	}

	/**
	 * @generated
	 */
	public class ContributesFigure extends PolylineConnectionEx {

		/**
		 * @generated
		 */
		public ContributesFigure() {
			super();
			this.setLineWidth(2);
			this.setLineStyle(Graphics.LINE_DASH);
			this.setForegroundColor(THIS_FORE);
			this.setTargetDecoration(this.createTargetDecoration());
		}

		/**
		 * @generated
		 */
		private RotatableDecoration createTargetDecoration() {
			org.eclipse.draw2d.PolylineDecoration df = new org.eclipse.draw2d.PolylineDecoration();
			return df;
		}

	}

	/**
	 * @generated
	 */
	static final Color THIS_FORE = new Color(null, 80, 80, 80);

}
