package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.Expression;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Expression</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ExpressionImpl extends PredicateImpl implements Expression
{
  protected ExpressionImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return FitLangPackage.Literals.EXPRESSION;
  }

} //ExpressionImpl
