/*
 * Stand-in for GMF diagram UI's ITextAwareEditPart (GMF is not served): an edit part showing
 * editable text in its figure.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.GraphicalEditPart;

public interface ITextAwareEditPart extends GraphicalEditPart {
}
