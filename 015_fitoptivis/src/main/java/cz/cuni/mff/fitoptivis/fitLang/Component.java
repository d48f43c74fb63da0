package cz.cuni.mff.fitoptivis.fitLang;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Component</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Component#getName <em>Name</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Component#getComponentRules <em>Component Rules</em>}</li>
 * </ul>
 */
public interface Component extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   */
  String getName();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.Component#getName <em>Name</em>}' attribute.
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Component Rules</b></em>' containment reference.
   * @return the value of the '<em>Component Rules</em>' containment reference.
   * @see #setComponentRules(ComponentRules)
   */
  ComponentRules getComponentRules();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.Component#getComponentRules <em>Component Rules</em>}' containment reference.
   * @param value the new value of the '<em>Component Rules</em>' containment reference.
   * @see #getComponentRules()
   */
  void setComponentRules(ComponentRules value);

} // Component
