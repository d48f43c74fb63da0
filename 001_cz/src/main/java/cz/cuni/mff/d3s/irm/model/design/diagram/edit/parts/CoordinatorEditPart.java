package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies.CoordinatorItemSemanticEditPolicy;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class CoordinatorEditPart extends ConnectionNodeEditPart implements ITreeBranchEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 4001;

	/**
	 * @generated
	 */
	public CoordinatorEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new CoordinatorItemSemanticEditPolicy());
	}

	/**
	 * @generated
	 */
	protected Connection createConnectionFigure() {
		return new CoordinatorFigure();
	}

	/**
	 * @generated
	 */
	public CoordinatorFigure getPrimaryShape() {
		return (CoordinatorFigure) getFigure();
	}

	/**
	 * @generated
	 */
	public class CoordinatorFigure extends PolylineConnectionEx {

		/**
		 * @generated
		 */
		public CoordinatorFigure() {
			super();
			this.setLineWidth(3);
			this.setLineStyle(Graphics.LINE_DASH);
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

}
