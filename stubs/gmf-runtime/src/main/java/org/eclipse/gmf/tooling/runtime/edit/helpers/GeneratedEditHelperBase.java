/*
 * Stand-in for the GMF tooling runtime's GeneratedEditHelperBase (GMF is not served): the base
 * of a diagram's generated edit helpers.
 */
package org.eclipse.gmf.tooling.runtime.edit.helpers;

public class GeneratedEditHelperBase {
}
