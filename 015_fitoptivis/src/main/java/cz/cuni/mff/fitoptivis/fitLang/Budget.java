package cz.cuni.mff.fitoptivis.fitLang;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Budget</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Budget#getName <em>Name</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Budget#getQualityDefinitions <em>Quality Definitions</em>}</li>
 * </ul>
 */
public interface Budget extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   */
  String getName();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.Budget#getName <em>Name</em>}' attribute.
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Quality Definitions</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.SingleQualityDef}.
   * @return the value of the '<em>Quality Definitions</em>' containment reference list.
   */
  EList<SingleQualityDef> getQualityDefinitions();

} // Budget
