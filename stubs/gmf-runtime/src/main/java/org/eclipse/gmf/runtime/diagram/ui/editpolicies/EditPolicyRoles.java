/*
 * Stand-in for GMF diagram UI's EditPolicyRoles (GMF is not served): the role keys under which
 * edit policies are installed.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public interface EditPolicyRoles {

	/** The role of the policy that edits the semantic (model) element. */
	String SEMANTIC_ROLE = "SemanticPolicy";
}
