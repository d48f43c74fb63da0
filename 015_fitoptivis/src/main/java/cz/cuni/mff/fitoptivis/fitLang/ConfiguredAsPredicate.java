package cz.cuni.mff.fitoptivis.fitLang;

/**
 * A representation of the model object '<em><b>Configured As Predicate</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate#getComponent <em>Component</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate#getConfiguration <em>Configuration</em>}</li>
 * </ul>
 */
public interface ConfiguredAsPredicate extends Predicate
{
  /**
   * Returns the value of the '<em><b>Component</b></em>' containment reference.
   * @return the value of the '<em>Component</em>' containment reference.
   * @see #setComponent(QualityExpression)
   */
  QualityExpression getComponent();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate#getComponent <em>Component</em>}' containment reference.
   * @param value the new value of the '<em>Component</em>' containment reference.
   * @see #getComponent()
   */
  void setComponent(QualityExpression value);

  /**
   * Returns the value of the '<em><b>Configuration</b></em>' attribute.
   * @return the value of the '<em>Configuration</em>' attribute.
   * @see #setConfiguration(String)
   */
  String getConfiguration();

  /**
   * Sets the value of the '{@link cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate#getConfiguration <em>Configuration</em>}' attribute.
   * @param value the new value of the '<em>Configuration</em>' attribute.
   * @see #getConfiguration()
   */
  void setConfiguration(String value);

} // ConfiguredAsPredicate
