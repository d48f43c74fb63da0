/*
 * Stand-in for the GMF tooling runtime's CellEditorLocatorAccess (GMF is not served): gives the
 * locator that lays a text cell editor over the figure of a text edit part.
 */
package org.eclipse.gmf.tooling.runtime.directedit.locator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.jface.viewers.CellEditor;

public class CellEditorLocatorAccess {

	public static final CellEditorLocatorAccess INSTANCE = new CellEditorLocatorAccess();

	public CellEditorLocator getTextCellEditorLocator(final ITextAwareEditPart source) {
		return new CellEditorLocator() {
			public void relocate(CellEditor celleditor) {
				IFigure figure = source.getFigure();
				Rectangle rect = figure.getBounds().getCopy();
				figure.translateToAbsolute(rect);
				celleditor.getControl().setBounds(rect.x, rect.y, rect.width, rect.height);
			}
		};
	}
}
