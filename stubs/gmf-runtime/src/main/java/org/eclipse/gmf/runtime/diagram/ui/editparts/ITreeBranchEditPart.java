/*
 * Stand-in for GMF diagram UI's ITreeBranchEditPart (GMF is not served): marks a connection
 * edit part that may be routed as a tree branch.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

public interface ITreeBranchEditPart {
}
