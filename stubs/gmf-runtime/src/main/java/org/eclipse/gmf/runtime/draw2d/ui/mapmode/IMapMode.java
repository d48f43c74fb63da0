/*
 * Stand-in for GMF draw2d UI's IMapMode (GMF is not served): converts device units (pixels)
 * to the diagram's logical units.
 */
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

public interface IMapMode {

	int DPtoLP(int deviceUnit);
}
