package cz.cuni.mff.fitoptivis.fitLang;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>System</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.System#getName <em>Name</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.System#getSubComponents <em>Sub Components</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.System#getIndependentPredicates <em>Independent Predicates</em>}</li>
 * </ul>
 */
public interface System extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   */
  String getName();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.System#getName <em>Name</em>}' attribute.
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Sub Components</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate}.
   * @return the value of the '<em>Sub Components</em>' containment reference list.
   */
  EList<SubComponentPredicate> getSubComponents();

  /**
   * Returns the value of the '<em><b>Independent Predicates</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.IndependentPredicate}.
   * @return the value of the '<em>Independent Predicates</em>' containment reference list.
   */
  EList<IndependentPredicate> getIndependentPredicates();

} // System
