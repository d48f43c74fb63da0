/*
 * Common base that the helpers shown here extend; it overrides nothing from
 * GeneratedEditHelperBase.
 */
package cz.cuni.mff.d3s.irm.model.design.diagram.edit.helpers;

import org.eclipse.gmf.tooling.runtime.edit.helpers.GeneratedEditHelperBase;

public class DesignBaseEditHelper extends GeneratedEditHelperBase {

}
