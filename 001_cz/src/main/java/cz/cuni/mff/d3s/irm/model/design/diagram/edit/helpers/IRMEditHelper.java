/*
 * Empty subclass, so everything it does comes from DesignBaseEditHelper.
 */
package cz.cuni.mff.d3s.irm.model.design.diagram.edit.helpers;

public class IRMEditHelper extends DesignBaseEditHelper {
}
