/*
 * Declares nothing of its own; it behaves exactly like DesignBaseEditHelper.
 */
package cz.cuni.mff.d3s.irm.model.design.diagram.edit.helpers;

public class KnowledgeEditHelper extends DesignBaseEditHelper {
}
