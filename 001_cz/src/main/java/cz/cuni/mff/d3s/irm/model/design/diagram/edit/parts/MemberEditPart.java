package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies.MemberItemSemanticEditPolicy;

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
public class MemberEditPart extends ConnectionNodeEditPart implements ITreeBranchEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 4002;

	/**
	 * @generated
	 */
	public MemberEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	@Override
protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new MemberItemSemanticEditPolicy());
	}

	/**
	 * @generated
	 */
	@Override
protected Connection createConnectionFigure() {
		return new MemberFigure();
	}

	/**
	 * @generated
	 */
	public MemberFigure getPrimaryShape() {
		return (MemberFigure) getFigure();
	}

	/**
	 * @generated
	 */
	public class MemberFigure extends PolylineConnectionEx {

		/**
		 * @generated
		 */
		public MemberFigure() {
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
