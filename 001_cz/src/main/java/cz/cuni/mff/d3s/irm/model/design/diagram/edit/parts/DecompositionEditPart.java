package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies.DecompositionItemSemanticEditPolicy;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

/**
 * @generated
 */
public class DecompositionEditPart extends ConnectionNodeEditPart implements ITreeBranchEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 4004;

	/**
	 * @generated
	 */
	public DecompositionEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	@Override
protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new DecompositionItemSemanticEditPolicy());
	}

	/**
	 * @generated
	 */
	@Override
protected Connection createConnectionFigure() {
		return new DecompositionFigure();
	}

	/**
	 * @generated
	 */
	public DecompositionFigure getPrimaryShape() {
		return (DecompositionFigure) getFigure();
	}

	/**
	 * @generated
	 */
	public class DecompositionFigure extends PolylineConnectionEx {

		/**
		 * @generated
		 */
		public DecompositionFigure() {
			super();
			this.setLineWidth(2);
			this.setForegroundColor(THIS_FORE);
			this.setSourceDecoration(this.createSourceDecoration());
		}

		/**
		 * @generated
		 */
		private RotatableDecoration createSourceDecoration() {
			org.eclipse.draw2d.PolygonDecoration df = new org.eclipse.draw2d.PolygonDecoration();
			df.setFill(true);
			PointList pl = new PointList();
			pl.addPoint(DecompositionEditPart.this.getMapMode().DPtoLP(-1), DecompositionEditPart.this.getMapMode().DPtoLP(1));
			pl.addPoint(DecompositionEditPart.this.getMapMode().DPtoLP(0), DecompositionEditPart.this.getMapMode().DPtoLP(0));
			pl.addPoint(DecompositionEditPart.this.getMapMode().DPtoLP(-1), DecompositionEditPart.this.getMapMode().DPtoLP(-1));
			pl.addPoint(DecompositionEditPart.this.getMapMode().DPtoLP(-2), DecompositionEditPart.this.getMapMode().DPtoLP(0));
			pl.addPoint(DecompositionEditPart.this.getMapMode().DPtoLP(-1), DecompositionEditPart.this.getMapMode().DPtoLP(1));
			df.setTemplate(pl);
			df.setScale(DecompositionEditPart.this.getMapMode().DPtoLP(7), DecompositionEditPart.this.getMapMode().DPtoLP(3));
			return df;
		}

	}

	/**
	 * @generated
	 */
	static final Color THIS_FORE = new Color(null, 0, 0, 0);

}
