package cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts;

import cz.cuni.mff.d3s.irm.model.design.diagram.part.DesignVisualIDRegistry;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.tooling.runtime.directedit.locator.CellEditorLocatorAccess;

/**
 * @generated
 */
public class DesignEditPartFactory implements EditPartFactory {

	/**
	 * @generated
	 */
	@Override
public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof View) {
			View view = (View) model;
			switch (DesignVisualIDRegistry.getVisualID(view)) {

				case IRMEditPart.VISUAL_ID:
					return new IRMEditPart(view);

				case InvariantEditPart.VISUAL_ID:
					return new InvariantEditPart(view);

				case AssumptionEditPart.VISUAL_ID:
					return new AssumptionEditPart(view);

				case ExchangeInvariantEditPart.VISUAL_ID:
					return new ExchangeInvariantEditPart(view);

				case ProcessInvariantEditPart.VISUAL_ID:
					return new ProcessInvariantEditPart(view);

				case ComponentEditPart.VISUAL_ID:
					return new ComponentEditPart(view);

				case AndNodeEditPart.VISUAL_ID:
					return new AndNodeEditPart(view);

				case OrNodeEditPart.VISUAL_ID:
					return new OrNodeEditPart(view);

				case ComponentNameEditPart.VISUAL_ID:
					return new ComponentNameEditPart(view);

				case InvariantDescriptionRefIDEditPart.VISUAL_ID:
					return new InvariantDescriptionRefIDEditPart(view);

				case AssumptionDescriptionRefIDEditPart.VISUAL_ID:
					return new AssumptionDescriptionRefIDEditPart(view);

				case ExchangeInvariantDescriptionRefIDEditPart.VISUAL_ID:
					return new ExchangeInvariantDescriptionRefIDEditPart(view);

				case ProcessInvariantDescriptionRefIDEditPart.VISUAL_ID:
					return new ProcessInvariantDescriptionRefIDEditPart(view);

				case ComponentComponentKnowledgeElementsCompartmentEditPart.VISUAL_ID:
					return new ComponentComponentKnowledgeElementsCompartmentEditPart(view);

				case KnowledgeEditPart.VISUAL_ID:
					return new KnowledgeEditPart(view);

				case CoordinatorEditPart.VISUAL_ID:
					return new CoordinatorEditPart(view);

				case MemberEditPart.VISUAL_ID:
					return new MemberEditPart(view);

				case RefinementEditPart.VISUAL_ID:
					return new RefinementEditPart(view);

				case DecompositionEditPart.VISUAL_ID:
					return new DecompositionEditPart(view);

				case ContributesEditPart.VISUAL_ID:
					return new ContributesEditPart(view);

				case AssumedEditPart.VISUAL_ID:
					return new AssumedEditPart(view);

				case KnowledgeTypeNameEditPart.VISUAL_ID:
					return new KnowledgeTypeNameEditPart(view);

				case CoordinatorNameEditPart.VISUAL_ID:
					return new CoordinatorNameEditPart(view);

				case MemberNameEditPart.VISUAL_ID:
					return new MemberNameEditPart(view);
			}
		}
		return createUnrecognizedEditPart(context, model);
	}

	/**
	 * @generated
	 */
	private EditPart createUnrecognizedEditPart(EditPart context, Object model) {
		// Handle creation of unrecognized child node EditParts here
		return null;
	}

	/**
	 * @generated
	 */
	public static CellEditorLocator getTextCellEditorLocator(ITextAwareEditPart source) {
		return CellEditorLocatorAccess.INSTANCE.getTextCellEditorLocator(source);
	}

}
