package cz.cuni.mff.d3s.irm.model.design.diagram.part;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.tooling.runtime.update.UpdaterNodeDescriptor;

/**
 * @generated
 */
public class DesignNodeDescriptor extends UpdaterNodeDescriptor {

	/**
	 * @generated
	 */
	public DesignNodeDescriptor(EObject modelElement, int visualID) {
		super(modelElement, visualID);
	}

}
