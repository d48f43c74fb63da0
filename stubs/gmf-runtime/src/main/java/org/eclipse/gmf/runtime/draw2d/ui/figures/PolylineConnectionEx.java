/*
 * Stand-in for GMF draw2d UI's PolylineConnectionEx (GMF is not served): draw2d's polyline
 * connection, which draws the line, its style, width, colour and decorations.
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.PolylineConnection;

public class PolylineConnectionEx extends PolylineConnection {
}
