/*
 * Stand-in for the GMF tooling runtime's UpdaterLinkDescriptor (GMF is not served): a link
 * that a diagram shows between a source and a destination element, with its element type.
 */
package org.eclipse.gmf.tooling.runtime.update;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class UpdaterLinkDescriptor extends UpdaterNodeDescriptor {

	private final EObject source;

	private final EObject destination;

	private final IElementType elementType;

	public UpdaterLinkDescriptor(EObject source, EObject destination, EObject linkElement,
			IElementType elementType, int linkVID) {
		super(linkElement, linkVID);
		this.source = source;
		this.destination = destination;
		this.elementType = elementType;
	}

	public EObject getSource() {
		return source;
	}

	public EObject getDestination() {
		return destination;
	}

	public IElementType getElementType() {
		return elementType;
	}
}
