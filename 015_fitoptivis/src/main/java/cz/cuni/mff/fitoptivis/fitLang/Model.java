package cz.cuni.mff.fitoptivis.fitLang;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Model</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Model#getBudgets <em>Budgets</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Model#getChannels <em>Channels</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Model#getComponents <em>Components</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.Model#getSystems <em>Systems</em>}</li>
 * </ul>
 */
public interface Model extends EObject
{
  /**
   * Returns the value of the '<em><b>Budgets</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.Budget}.
   * @return the value of the '<em>Budgets</em>' containment reference list.
   */
  EList<Budget> getBudgets();

  /**
   * Returns the value of the '<em><b>Channels</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.Channel}.
   * @return the value of the '<em>Channels</em>' containment reference list.
   */
  EList<Channel> getChannels();

  /**
   * Returns the value of the '<em><b>Components</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.Component}.
   * @return the value of the '<em>Components</em>' containment reference list.
   */
  EList<Component> getComponents();

  /**
   * Returns the value of the '<em><b>Systems</b></em>' containment reference list.
   * The list contents are of type {@link cz.cuni.mff.fitoptivis.fitLang.System}.
   * @return the value of the '<em>Systems</em>' containment reference list.
   */
  EList<cz.cuni.mff.fitoptivis.fitLang.System> getSystems();

} // Model
