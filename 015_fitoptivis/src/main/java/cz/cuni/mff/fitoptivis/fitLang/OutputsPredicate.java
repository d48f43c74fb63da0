package cz.cuni.mff.fitoptivis.fitLang;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Outputs Predicate</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getChannel <em>Channel</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getName <em>Name</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getArray <em>Array</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getPredicates <em>Predicates</em>}</li>
 * </ul>
 */
public interface OutputsPredicate extends EObject
{
  /**
   * Returns the value of the '<em><b>Channel</b></em>' reference.
   * @return the value of the '<em>Channel</em>' reference.
   * @see #setChannel(Channel)
   */
  Channel getChannel();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getChannel <em>Channel</em>}' reference.
   * @param value the new value of the '<em>Channel</em>' reference.
   * @see #getChannel()
   */
  void setChannel(Channel value);

  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   */
  String getName();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getName <em>Name</em>}' attribute.
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Array</b></em>' containment reference.
   * @return the value of the '<em>Array</em>' containment reference.
   * @see #setArray(ArrayIndex)
   */
  ArrayIndex getArray();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getArray <em>Array</em>}' containment reference.
   * @param value the new value of the '<em>Array</em>' containment reference.
   * @see #getArray()
   */
  void setArray(ArrayIndex value);

  /**
   * Returns the value of the '<em><b>Predicates</b></em>' containment reference.
   * @return the value of the '<em>Predicates</em>' containment reference.
   * @see #setPredicates(PredicateBlock)
   */
  PredicateBlock getPredicates();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate#getPredicates <em>Predicates</em>}' containment reference.
   * @param value the new value of the '<em>Predicates</em>' containment reference.
   * @see #getPredicates()
   */
  void setPredicates(PredicateBlock value);

} // OutputsPredicate
