package cz.cuni.mff.d3s.irm.model.design.diagram.edit.policies;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The semantic edit policy of the diagram's elements: a delete request destroys
 * the host view's model element, removing it from its container.
 * 
 * @generated
 */
public class DesignBaseItemSemanticEditPolicy extends AbstractEditPolicy {

	/**
	 * @generated
	 */
	@Override
	public Command getCommand(Request request) {
		if (RequestConstants.REQ_DELETE.equals(request.getType())) {
			return getDestroyElementCommand();
		}
		return null;
	}

	/**
	 * Returns the command that removes the host's model element from its
	 * container, or null where it has none.
	 */
	protected Command getDestroyElementCommand() {
		final EObject element = ((View) getHost().getModel()).getElement();
		if (element == null || element.eContainer() == null) {
			return null;
		}
		return new Command() {
			private EObject container;

			private EStructuralFeature feature;

			private int index;

			@Override
			public void execute() {
				container = element.eContainer();
				feature = element.eContainmentFeature();
				List<?> list = (List<?>) container.eGet(feature);
				index = list.indexOf(element);
				list.remove(index);
			}

			@Override
			@SuppressWarnings("unchecked")
			public void undo() {
				List<EObject> list = (List<EObject>) container.eGet(feature);
				list.add(index, element);
			}
		};
	}

}
