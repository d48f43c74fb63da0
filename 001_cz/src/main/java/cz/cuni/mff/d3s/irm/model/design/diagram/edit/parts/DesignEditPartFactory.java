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

				case 1000:
					return new IRMEditPart(view);

				case 2013:
					return new InvariantEditPart(view);

				case 2010:
					return new AssumptionEditPart(view);

				case 2009:
					return new ExchangeInvariantEditPart(view);

				case 2008:
					return new ProcessInvariantEditPart(view);

				case 2014:
					return new ComponentEditPart(view);

				case 2011:
					return new AndNodeEditPart(view);

				case 2012:
					return new OrNodeEditPart(view);

				case 5011:
					return new ComponentNameEditPart(view);

				case 5010:
					return new InvariantDescriptionRefIDEditPart(view);

				case 5009:
					return new AssumptionDescriptionRefIDEditPart(view);

				case 5008:
					return new ExchangeInvariantDescriptionRefIDEditPart(view);

				case 5007:
					return new ProcessInvariantDescriptionRefIDEditPart(view);

				case 7002:
					return new ComponentComponentKnowledgeElementsCompartmentEditPart(view);

				case 3001:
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

				case 5005:
					return new KnowledgeTypeNameEditPart(view);

				case 6001:
					return new CoordinatorNameEditPart(view);

				case 6002:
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
