/*
 * Declares no members; all its editing behavior comes from DesignBaseEditHelper.
 */
package cz.cuni.mff.d3s.irm.model.design.diagram.edit.helpers;

public class AssumedEditHelper extends DesignBaseEditHelper {
}
