/*
 * Stand-in for GMF diagram UI's ConnectionNodeEditPart (GMF is not served): a GEF connection
 * edit part on a notation View whose figure is the subclass's connection figure, measured in
 * pixels (identity map mode).
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ConnectionNodeEditPart extends AbstractConnectionEditPart {

	private static final IMapMode PIXELS = new IMapMode() {
		public int DPtoLP(int deviceUnit) {
			return deviceUnit;
		}
	};

	public ConnectionNodeEditPart(View view) {
		setModel(view);
	}

	protected IFigure createFigure() {
		return createConnectionFigure();
	}

	protected abstract Connection createConnectionFigure();

	protected void createEditPolicies() {
		createDefaultEditPolicies();
	}

	/** Installs the edit policies of the part; subclasses add theirs after calling this. */
	protected void createDefaultEditPolicies() {
	}

	public IMapMode getMapMode() {
		return PIXELS;
	}
}
