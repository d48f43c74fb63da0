/*
 * Stand-in for the GMF tooling runtime's DiagramUpdater (GMF is not served): the semantic
 * children and the links of a notation View.
 */
package org.eclipse.gmf.tooling.runtime.update;

import java.util.List;

import org.eclipse.gmf.runtime.notation.View;

public interface DiagramUpdater {

	List<? extends UpdaterNodeDescriptor> getSemanticChildren(View view);

	List<? extends UpdaterLinkDescriptor> getContainedLinks(View view);

	List<? extends UpdaterLinkDescriptor> getIncomingLinks(View view);

	List<? extends UpdaterLinkDescriptor> getOutgoingLinks(View view);
}
