/*
 * Stand-in for GMF emf.type's IElementType (GMF is not served): a kind of model element that a
 * diagram creates and edits, with its id and the EClass of its elements.
 */
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EClass;

public interface IElementType {

	String getId();

	EClass getEClass();
}
