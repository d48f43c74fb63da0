package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import cz.cuni.mff.d3s.manta.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Class contains helper methods that detect and transform various structural patterns of expressions. The common thing
 * about all implemented methods (with very few exceptions) is that they are defined recursively over subexpressions of
 * the input expression and compose analogous expression from all subexpressions.
 */
public class ExpressionUtils {

	/**
	 * It analyzes given expression and extracts from it the root object expression at the beginning of its access path.
	 * I. e. if the input expression is: 'o1.f1.f2', then the method returns 'o1'.
	 * If the input expression is an array access, e.g. 'ExprArrObj1[i1].f1', the 'ExprArrObj1' expression is returned.
	 *
	 * @param accessExpr
	 * @return
	 */
	public static Expression extractRootObjectAccessPath(Expression accessExpr){
		if (accessExpr instanceof FieldAccessExpression){
			FieldAccessExpression fieldExpr = (FieldAccessExpression)accessExpr;
			// Only the target chain is followed; array index expressions never yield the root.
			// Null input returns null.
			return extractRootObjectAccessPath(fieldExpr.targetObj);
		}
		if (accessExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrayExpr = (ArrayAccessExpression)accessExpr;
			return extractRootObjectAccessPath(arrayExpr.targetArrayObj);
		}
		return accessExpr;
	} 
	
	/**
	 * It constructs a new access expression equivalent to the given input fieldExpr, but starting its access path with a
	 * new root object expression that is specified by the newRootExpr argument. For instance, if the input fieldExpr is
	 * 'o1.f1.f2', and newRootExpr is 'x', then the output expression is 'x.f1.f2'.
	 * If the input expression is an array access, e.g. 'ExprArrObj1[i1].f1', the 'ExprArrObj1' expression is replaced with 
	 * the new root object expression
	 *
	 * @param fieldExpr
	 * @param newRootExpr
	 * @return
	 */
	public static FieldAccessExpression replaceRootObjectAccessPath(
			FieldAccessExpression fieldExpr,
			Expression newRootExpr) {
		// A target that is not a field or array access (local variable, class name, and so on) is
		// the root and is replaced outright.
		Expression newTargetObj = newRootExpr; 
		if (fieldExpr.targetObj instanceof FieldAccessExpression){
			newTargetObj = replaceRootObjectAccessPath((FieldAccessExpression)fieldExpr.targetObj,newRootExpr);
		}
		if (fieldExpr.targetObj instanceof ArrayAccessExpression){
			newTargetObj = replaceRootObjectAccessPath((ArrayAccessExpression)fieldExpr.targetObj,newRootExpr);
		}
		return new FieldAccessExpression(newTargetObj, fieldExpr.className, fieldExpr.fieldName, 
				fieldExpr.fieldType, fieldExpr.isStatic);
	}
	
	/**
	 * Array-access variant of the method above: the innermost target that is neither a field nor
	 * an array access is replaced by newRootExpr, while index expressions are kept unchanged. For
	 * 'a[i].f' with new root 'x' the result is 'x[i].f'.
	 */
	public static ArrayAccessExpression replaceRootObjectAccessPath(
			ArrayAccessExpression arrayExpr,
			Expression newRootExpr) {
		Expression newTargetArrayObj = newRootExpr; 
		if (arrayExpr.targetArrayObj instanceof FieldAccessExpression){
			newTargetArrayObj = replaceRootObjectAccessPath((FieldAccessExpression)arrayExpr.targetArrayObj,newRootExpr);
		}
		if (arrayExpr.targetArrayObj instanceof ArrayAccessExpression){
			newTargetArrayObj = replaceRootObjectAccessPath((ArrayAccessExpression)arrayExpr.targetArrayObj,newRootExpr);
		}
		return new ArrayAccessExpression(newTargetArrayObj, arrayExpr.arrayClassName, arrayExpr.elementIndex, 
				arrayExpr.elementType);
	}

	/**
	 * Skips only nested array accesses, so for 'a[i][j]' it returns 'a', but for 'o.f[i]' it
	 * returns 'o.f', unlike extractRootObjectAccessPath, which returns 'o'.
	 */
	public static Expression extractArrayObjectFromArrayAccessExpr(ArrayAccessExpression arrayExpr){
		ArrayAccessExpression curExpr = arrayExpr;
		while (curExpr.targetArrayObj instanceof ArrayAccessExpression){
			curExpr = (ArrayAccessExpression)curExpr.targetArrayObj;
		}
		return curExpr.targetArrayObj;
	}

	/**
	 * It checks if all occurrences of local variable reference expression in the given expressions belong to local 
	 * variables (reference expressions) from the given method
	 *
	 * @param expr
	 * @param mthSig
	 * @return
	 */
	public static boolean containsLocalVarsOnlyFromMethod(Expression expr, String mthSig){
		if (expr instanceof LocalVarExpression){
			LocalVarExpression lvExpr = (LocalVarExpression)expr;
			// A local variable of the right method falls through to the final 'true'. Null and
			// leaf expressions of other kinds also yield true.
			if (!lvExpr.methodSig.equals(mthSig))
				return false;
		}
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			return containsLocalVarsOnlyFromMethod(faExpr.targetObj,mthSig);
		}
		if (expr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)expr;
			return containsLocalVarsOnlyFromMethod(arrExpr.targetArrayObj,mthSig) &&
					containsLocalVarsOnlyFromMethod(arrExpr.elementIndex,mthSig);
		}
		if (expr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)expr;
			return containsLocalVarsOnlyFromMethod(arithmExpr.value1,mthSig) &&
					containsLocalVarsOnlyFromMethod(arithmExpr.value2,mthSig);
		}
		return true;
	}
	
	/**
	 * It checks if all occurrences of local variable reference expression in the given expressions belong to parameter 
	 * local variables (reference expressions) from the given method. The parameter variables are expected to be located
	 * in the beginning portion of variable frame of callee's stack frame, so this simple assumption is used as well to 
	 * identify them.
	 *
	 * @param expr
	 * @param mthSig
	 * @return
	 */
	public static boolean containsJustParamLocalVarsForMethod(Expression expr, String mthSig, int mthParamMaxSlot){
		// Parameter slots are counted inclusively from 0 to mthParamMaxSlot; in an instance method
		// slot 0 holds 'this', so it counts as a parameter here.
		if (expr instanceof LocalVarExpression){
			LocalVarExpression lvExpr = (LocalVarExpression)expr;
			if (!lvExpr.methodSig.equals(mthSig) || lvExpr.varSlot > mthParamMaxSlot)
				return false;
		}
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			return containsJustParamLocalVarsForMethod(faExpr.targetObj,mthSig,mthParamMaxSlot);
		}
		if (expr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)expr;
			return containsJustParamLocalVarsForMethod(arrExpr.targetArrayObj,mthSig,mthParamMaxSlot) &&
					containsJustParamLocalVarsForMethod(arrExpr.elementIndex,mthSig,mthParamMaxSlot);
		}
		if (expr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)expr;
			return containsJustParamLocalVarsForMethod(arithmExpr.value1,mthSig,mthParamMaxSlot) &&
					containsJustParamLocalVarsForMethod(arithmExpr.value2,mthSig,mthParamMaxSlot);
		}
		return true;
	}
	
	/**
	 * It analyzes if given expression is defined over a formal parameter of given method. It means that the given 
	 * expression contains some parameter variable (of given method) in its access path, its index expressions or its
	 * arithmetic operands.
	 * The parameter variables are expected to be located in the beginning portion of variable frame of callee's 
	 * stack frame, so this simple assumption is used as well to identify them.
	 * If the expression does not contain any formal parameters at all, 'false' is returned.
	 *
	 * @param expr
	 * @param mthSig
	 * @param mthParamMaxSlot
	 * @return
	 */
	public static boolean isExprOverFormalParamToMethod(Expression expr, String mthSig, int mthParamMaxSlot){
		if (expr instanceof LocalVarExpression){
			LocalVarExpression lvExpr = (LocalVarExpression)expr;
			// A local variable that does not match falls through to the final 'false'; any single
			// matching operand is enough for true.
			if (lvExpr.methodSig.equals(mthSig) && lvExpr.varSlot <= mthParamMaxSlot)
				return true;
		}
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			return isExprOverFormalParamToMethod(faExpr.targetObj,mthSig,mthParamMaxSlot);
		}
		if (expr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)expr;
			return isExprOverFormalParamToMethod(arrExpr.targetArrayObj,mthSig,mthParamMaxSlot) ||
					isExprOverFormalParamToMethod(arrExpr.elementIndex,mthSig,mthParamMaxSlot);
		}
		if (expr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)expr;
			return isExprOverFormalParamToMethod(arithmExpr.value1,mthSig,mthParamMaxSlot) ||
					isExprOverFormalParamToMethod(arithmExpr.value2,mthSig,mthParamMaxSlot);
		}
		return false;
	}
	
	/**
	 * It analyzes if given expression is defined over a return value from given method. It means that the given expression 
	 * contains some return value (of given method) in its access path, its index expressions or its arithmetic operands.
	 *
	 * @param expr
	 * @param mthSig
	 * @return
	 */
	public static boolean isExprOverReturnValueFromMethod(Expression expr, String mthSig){
		// Only ReturnValueExpression nodes are matched; other leaves yield false.
		if (expr instanceof ReturnValueExpression){
			ReturnValueExpression retExpr = (ReturnValueExpression)expr;
			if (retExpr.methodSig.equals(mthSig))
				return true;
		}
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			return isExprOverReturnValueFromMethod(faExpr.targetObj,mthSig);
		}
		if (expr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)expr;
			return isExprOverReturnValueFromMethod(arrExpr.targetArrayObj,mthSig) ||
					isExprOverReturnValueFromMethod(arrExpr.elementIndex,mthSig);
		}
		if (expr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)expr;
			return isExprOverReturnValueFromMethod(arithmExpr.value1,mthSig) ||
					isExprOverReturnValueFromMethod(arithmExpr.value2,mthSig);
		}
		return false;
	}
	
	/**
	 * Returns the declared type name for access-like expressions, or null when no type can be
	 * derived, such as for arithmetic and for constants other than strings and class names.
	 */
	public static String getAccessExprTypeName(Expression expr){
		if (expr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)expr;
			return arrExpr.elementType;
		}
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression fieldExpr = (FieldAccessExpression)expr;
			return fieldExpr.fieldType;
		}
		if (expr instanceof LocalVarExpression){
			LocalVarExpression lvExpr = (LocalVarExpression)expr;
			return lvExpr.varType;
		}
		if (expr instanceof ClassNameExpression){
			ClassNameExpression cnExpr = (ClassNameExpression)expr;
			return cnExpr.className;
		}
		if (expr instanceof NewObjectExpression){
			NewObjectExpression noExpr = (NewObjectExpression)expr;
			return noExpr.className.getAsString();
		}
		if (expr instanceof ReturnValueExpression){
			ReturnValueExpression retExpr = (ReturnValueExpression)expr;
			String mthRetType = Utils.extractMethodReturnType(retExpr.methodSig);
			return Utils.getPlainTypeName(mthRetType);
		}
		if (expr instanceof ConstantExpression){
			ConstantExpression constExpr = (ConstantExpression)expr;
			if (constExpr.value instanceof String){
				return "java.lang.String";
			}
			// A constant holding a class name is a Class object, hence java.lang.Class.
			if (constExpr.value instanceof ClassNameExpression){
				return "java.lang.Class";
			}
		}
		return null;
	}
	
	/**
	 * It checks if given expression contains given prefix expression (somewhere nested at any level 
	 * inside a particular access path, on either right or left side of a particular necessary index calculation). If it
	 * does so, it creates a new expression where the prefix is replaced with the 'newPrefix' expression.
	 *
	 * @param tgtExpr
	 * @param oldPrefix
	 * @param newPrefix
	 * @return
	 */
	public static Expression checkForPrefixAndReplace(Expression tgtExpr, Expression oldPrefix, Expression newPrefix){
		if (tgtExpr == null)
			return null;
		Expression newTgtExpr = tgtExpr;
		// Each node is first compared as a whole with oldPrefix; the outermost match wins and the
		// replaced part is not searched further.
		if (tgtExpr instanceof LocalVarExpression){
			LocalVarExpression lvExpr = (LocalVarExpression)tgtExpr;
			if (lvExpr.equals(oldPrefix))
				return newPrefix;
		}
		if (tgtExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)tgtExpr;
			if (faExpr.equals(oldPrefix))
				return newPrefix;
			Expression newTargetObj = checkForPrefixAndReplace(faExpr.targetObj,oldPrefix,newPrefix);
			// Field, array and arithmetic nodes are always rebuilt, even when nothing below them
			// matched; unmatched leaves are returned as the same instance.
			return new FieldAccessExpression(newTargetObj,faExpr.className,faExpr.fieldName,faExpr.fieldType,faExpr.isStatic);
		}
		if (tgtExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)tgtExpr;
			if (arrExpr.equals(oldPrefix))
				return newPrefix;
			Expression newTargetArrayObj = checkForPrefixAndReplace(arrExpr.targetArrayObj,oldPrefix,newPrefix);
			Expression newElementIndex = checkForPrefixAndReplace(arrExpr.elementIndex,oldPrefix,newPrefix);
			return new ArrayAccessExpression(newTargetArrayObj,arrExpr.arrayClassName,newElementIndex,arrExpr.elementType);
		}
		if (tgtExpr instanceof ReturnValueExpression){
			ReturnValueExpression retExpr = (ReturnValueExpression)tgtExpr;
			if (retExpr.equals(oldPrefix))
				return newPrefix;
		}
		if (tgtExpr instanceof NewObjectExpression){
			NewObjectExpression noExpr = (NewObjectExpression)tgtExpr;
			if (noExpr.equals(oldPrefix))
				return newPrefix;
		}
		if (tgtExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)tgtExpr;
			if (arithmExpr.equals(oldPrefix))
				return newPrefix;
			Expression newValue1 = checkForPrefixAndReplace(arithmExpr.value1,oldPrefix,newPrefix);
			Expression newValue2 = checkForPrefixAndReplace(arithmExpr.value2,oldPrefix,newPrefix);
			return new ArithmeticExpression(arithmExpr.operator, newValue1, newValue2);
		}
		// Covers leaf kinds not listed above, such as constants and class names.
		if (tgtExpr.equals(oldPrefix))
			return newPrefix;
		return newTgtExpr;
	}
	
	/**
	 * The method translates all appearances of each source expression (X) inside the given input expression (InputExpr)
	 * to a new target expression (NEW_X) in the new output expression (OutputExpr)
	 *
	 * @param inputExpr
	 * @param translationSource2Target
	 * @return
	 */
	public static Expression translateAllSubexpressions(
			Expression inputExpr,
			Map<Expression, Expression> translationSource2Target){
		// The whole expression is looked up first, so a mapping for an outer expression takes
		// precedence over mappings for its parts. The lookup relies on the keys' equals and
		// hashCode.
		if (translationSource2Target.containsKey(inputExpr))
			return translationSource2Target.get(inputExpr);
		if (inputExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)inputExpr;
			Expression newTargetObj = translateAllSubexpressions(faExpr.targetObj,translationSource2Target);
			return new FieldAccessExpression(newTargetObj,faExpr.className,faExpr.fieldName,faExpr.fieldType,faExpr.isStatic);
		}
		if (inputExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)inputExpr;
			Expression newTargetArrayObj = translateAllSubexpressions(arrExpr.targetArrayObj,translationSource2Target);
			Expression newElementIndex = translateAllSubexpressions(arrExpr.elementIndex,translationSource2Target);
			return new ArrayAccessExpression(newTargetArrayObj,arrExpr.arrayClassName,newElementIndex,arrExpr.elementType);
		}
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			Expression newValue1 = translateAllSubexpressions(arithmExpr.value1,translationSource2Target);
			Expression newValue2 = translateAllSubexpressions(arithmExpr.value2,translationSource2Target);
			return new ArithmeticExpression(arithmExpr.operator, newValue1, newValue2);
		}
		return inputExpr;
	}
	
	/**
	 * Given two expressions - tgtExpr and prefixExpr, checks if the second one is contained in some subexpression of the tgtExpr
	 *
	 * @param tgtExpr
	 * @param prefix
	 * @return
	 */
	public static boolean containsPrefix(Expression tgtExpr, Expression prefix){
		if (tgtExpr == null)
			return false;
		if (tgtExpr instanceof LocalVarExpression){
			LocalVarExpression lvExpr = (LocalVarExpression)tgtExpr;
			if (lvExpr.equals(prefix))
				return true;
		}
		if (tgtExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)tgtExpr;
			if (faExpr.equals(prefix))
				return true;
			// The search follows only the access path; for array accesses the index expression is
			// not searched.
			return containsPrefix(faExpr.targetObj,prefix);
		}
		if (tgtExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)tgtExpr;
			if (arrExpr.equals(prefix))
				return true;
			return containsPrefix(arrExpr.targetArrayObj,prefix);
		}
		if (tgtExpr instanceof ReturnValueExpression){
			ReturnValueExpression retExpr = (ReturnValueExpression)tgtExpr;
			if (retExpr.equals(prefix))
				return true;
		}
		if (tgtExpr.equals(prefix))
			return true;
		return false;
	}
	
	/**
	 * Method detects that an input expression contains two different subexpressions that access to one particular field. 
	 * The method returns 'true' if it detects such a duplicate and 'false' otherwise.
	 * @param inputExpr
	 * @return
	 */
	public static boolean containsDuplicateFieldAccessSubexpressions(Expression inputExpr){
		if (inputExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)inputExpr;
			// The target X is searched for an access to the same field whose own target has the
			// same type and owner as X. For 'o.next.next.next' (field next of type Node declared
			// in Node, o a local variable) X is 'o.next.next', whose target 'o.next' matches X in
			// type and owner, so true is returned; for 'o.next.next' the answer is false.
			if (containsFieldAccessWithPredecessor(faExpr.targetObj, faExpr.fieldName, faExpr.fieldType, faExpr.className, faExpr.targetObj))
				return true;
			return containsDuplicateFieldAccessSubexpressions(faExpr.targetObj);
		}
		if (inputExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)inputExpr;
			if (containsDuplicateFieldAccessSubexpressions(arrExpr.targetArrayObj))
				return true;
			if (containsDuplicateFieldAccessSubexpressions(arrExpr.elementIndex))
				return true;
		}
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			if (containsDuplicateFieldAccessSubexpressions(arithmExpr.value1))
				return true;
			if (containsDuplicateFieldAccessSubexpressions(arithmExpr.value2))
				return true;
		}
		return false;
	}
	
	/**
	 * An auxiliary method, checks if inputExpr contains an access to the given field (name, type and owner class) whose
	 * target object has the same shape as the predecessorExpr.
	 * @param inputExpr
	 * @param tgtFieldName
	 * @param tgtFieldType
	 * @param tgtOwnerClassName
	 * @param predecessorExpr
	 * @return
	 */
	private static boolean containsFieldAccessWithPredecessor(
			Expression inputExpr, 
			String tgtFieldName, 
			String tgtFieldType, 
			String tgtOwnerClassName, 
			Expression predecessorExpr){
		if (inputExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)inputExpr;
			if (faExpr.fieldName.equals(tgtFieldName) && 
					faExpr.fieldType.equals(tgtFieldType) && 
					faExpr.className.equals(tgtOwnerClassName)){
				// Field-access targets are compared only by type and owner class, not by full
				// equality, so paths through different objects of the same shape still count as
				// duplicates.
				if (faExpr.targetObj instanceof FieldAccessExpression && predecessorExpr instanceof FieldAccessExpression){
					FieldAccessExpression faTargetObj = (FieldAccessExpression)faExpr.targetObj;
					FieldAccessExpression faPredExpr = (FieldAccessExpression)predecessorExpr;
					if (faTargetObj.fieldType.equals(faPredExpr.fieldType) && faTargetObj.className.equals(faPredExpr.className))
						return true;
				}
				// Array targets must have equal index and element type; their innermost array
				// objects are then compared by type and owner only when both are field accesses.
				if (faExpr.targetObj instanceof ArrayAccessExpression && predecessorExpr instanceof ArrayAccessExpression){
					ArrayAccessExpression arrTargetObj = (ArrayAccessExpression)faExpr.targetObj;
					ArrayAccessExpression arrPredExpr = (ArrayAccessExpression)predecessorExpr;
					if (arrTargetObj.elementIndex.equals(arrPredExpr.elementIndex) && arrTargetObj.elementType.equals(arrPredExpr.elementType)){
						Expression arrayObj1 = extractArrayObjectFromArrayAccessExpr(arrTargetObj);
						Expression arrayObj2 = extractArrayObjectFromArrayAccessExpr(arrPredExpr);
						if (arrayObj1 instanceof FieldAccessExpression && arrayObj2 instanceof FieldAccessExpression){
							FieldAccessExpression faArrayObj1 = (FieldAccessExpression)arrayObj1;
							FieldAccessExpression faArrayObj2 = (FieldAccessExpression)arrayObj2;
							if (faArrayObj1.fieldType.equals(faArrayObj2.fieldType) && faArrayObj1.className.equals(faArrayObj2.className))
								return true;
						}
					}
				}
			}
			// The search continues down the access path even after a name match whose target shape
			// differed.
			return containsFieldAccessWithPredecessor(faExpr.targetObj, tgtFieldName, tgtFieldType, tgtOwnerClassName, predecessorExpr);
		}
		if (inputExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)inputExpr;
			if (containsFieldAccessWithPredecessor(arrExpr.targetArrayObj, tgtFieldName, tgtFieldType, tgtOwnerClassName, predecessorExpr))
				return true;
			if (containsFieldAccessWithPredecessor(arrExpr.elementIndex, tgtFieldName, tgtFieldType, tgtOwnerClassName, predecessorExpr))
				return true;
		}
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			if (containsFieldAccessWithPredecessor(arithmExpr.value1, tgtFieldName, tgtFieldType, tgtOwnerClassName, predecessorExpr))
				return true;
			if (containsFieldAccessWithPredecessor(arithmExpr.value2, tgtFieldName, tgtFieldType, tgtOwnerClassName, predecessorExpr))
				return true;
		}
		return false;
	}

	/**
	 * Method detects that an input expression contains two different subexpressions that are arithmetic expressions 
	 * over the same two values
	 * @param inputExpr
	 * @return
	 */
	public static boolean containsDuplicateArithmeticSubexpressions(Expression inputExpr){
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			// Only the operator and one shared operand are compared. For '(a + b) + b' the outer
			// operator is '+' and the inner 'a + b' also uses '+' with operand 'b', so true is
			// returned.
			if (containsArithmeticExpression(arithmExpr.value1, arithmExpr.operator, arithmExpr.value2))
				return true;
			if (containsArithmeticExpression(arithmExpr.value2, arithmExpr.operator, arithmExpr.value1))
				return true;
			if (containsDuplicateArithmeticSubexpressions(arithmExpr.value1))
				return true;
			if (containsDuplicateArithmeticSubexpressions(arithmExpr.value2))
				return true;
		}
		if (inputExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)inputExpr;
			if (containsDuplicateArithmeticSubexpressions(faExpr.targetObj))
				return true;
		}
		if (inputExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)inputExpr;
			if (containsDuplicateArithmeticSubexpressions(arrExpr.targetArrayObj))
				return true;
			if (containsDuplicateArithmeticSubexpressions(arrExpr.elementIndex))
				return true;
		}
		return false;
	}
	
	/**
	 * An auxiliary method, checks if inputExpr contains an arithmetic subexpression with the given operator that has
	 * tgtExpr as one of its operands.
	 * @param inputExpr
	 * @param tgtOp
	 * @param tgtExpr
	 * @return
	 */
	public static boolean containsArithmeticExpression(
			Expression inputExpr,
			String tgtOp,
			Expression tgtExpr){
		// Recurses only through arithmetic operands; arithmetic nested inside field or array
		// accesses is not inspected here.
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			if (arithmExpr.value1.equals(tgtExpr) && arithmExpr.operator.equals(tgtOp))
				return true;
			if (arithmExpr.value2.equals(tgtExpr) && arithmExpr.operator.equals(tgtOp))
				return true;
			if (containsArithmeticExpression(arithmExpr.value1,tgtOp,tgtExpr))
				return true;
			if (containsArithmeticExpression(arithmExpr.value2,tgtOp,tgtExpr))
				return true;
		}
		return false;
	}
	
	/**
	 * Given an expression in input, it checks that the expression is not null and contains no field or array access
	 * over a constant or an arithmetic expression
	 * @param expr
	 * @return
	 */
	public static boolean isValidExpression(Expression expr){
		// Null anywhere, including a missing array index or arithmetic operand, makes the whole
		// expression invalid.
		if (expr == null)
			return false;
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			// Fields and array elements cannot be reached through a constant or an arithmetic
			// value.
			if (faExpr.targetObj instanceof ConstantExpression)
				return false;
			if (faExpr.targetObj instanceof ArithmeticExpression)
				return false;
			return isValidExpression(faExpr.targetObj);
		}
		if (expr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)expr;
			if (arrExpr.targetArrayObj instanceof ConstantExpression)
				return false;
			if (arrExpr.targetArrayObj instanceof ArithmeticExpression)
				return false;
			return isValidExpression(arrExpr.targetArrayObj) && isValidExpression(arrExpr.elementIndex);
		}
		if (expr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)expr;
			return isValidExpression(arithmExpr.value1) && isValidExpression(arithmExpr.value2);
		}
		return true;
	}
	
	/**
	 * Given an expression inputExpr, the method checks if `inputExpr' contains subexpressions created over local variables 
	 * of some particular method, whose signature is specified by `oldMethodSig'. If so, it updates the method signatures
	 * within such subexpressions (from local variables) to a new method signature - `newMethodSig', and then updates 
	 * accordingly the new expression constructed from this input expression `inputExpr'
	 * @param inputExpr
	 * @param oldMethodSig
	 * @param newMethodSig
	 * @return
	 */
	public static Expression updateMethodSigsForLocalVars(Expression inputExpr, String oldMethodSig, String newMethodSig){
		// A null result means nothing was changed; callers must keep the original expression in
		// that case. Constants, class names and other leaves also yield null.
		if (inputExpr instanceof LocalVarExpression){
			LocalVarExpression lvInputExpr = (LocalVarExpression)inputExpr;
			if (lvInputExpr.methodSig.equals(oldMethodSig))
				return new LocalVarExpression(newMethodSig,lvInputExpr.varSlot,lvInputExpr.varName,lvInputExpr.varType);
		}
		if (inputExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)inputExpr;
			Expression newTargetObj = updateMethodSigsForLocalVars(faExpr.targetObj,oldMethodSig,newMethodSig);
			// An unchanged target makes the whole field access unchanged, so null is passed up.
			if (newTargetObj == null)
				return null;
			return new FieldAccessExpression(newTargetObj,faExpr.className,faExpr.fieldName,faExpr.fieldType,faExpr.isStatic);
		}
		if (inputExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)inputExpr;
			Expression newTargetArrayObj = updateMethodSigsForLocalVars(arrExpr.targetArrayObj,oldMethodSig,newMethodSig);
			Expression newElementIndex = updateMethodSigsForLocalVars(arrExpr.elementIndex,oldMethodSig,newMethodSig);
			// Only the changed part is replaced; the unchanged part is reused from the input.
			if (newTargetArrayObj == null && newElementIndex == null)
				return null;
			if (newTargetArrayObj == null)
				newTargetArrayObj = arrExpr.targetArrayObj;
			if (newElementIndex == null)
				newElementIndex = arrExpr.elementIndex;
			return new ArrayAccessExpression(newTargetArrayObj,arrExpr.arrayClassName,newElementIndex,arrExpr.elementType);
		}
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			Expression newValue1 = updateMethodSigsForLocalVars(arithmExpr.value1,oldMethodSig,newMethodSig);
			Expression newValue2 = updateMethodSigsForLocalVars(arithmExpr.value2,oldMethodSig,newMethodSig);
			if (newValue1 == null && newValue2 == null)
				return null;
			if (newValue1 == null)
				newValue1 = arithmExpr.value1;
			if (newValue2 == null)
				newValue2 = arithmExpr.value2;
			return new ArithmeticExpression(arithmExpr.operator, newValue1, newValue2);
		}
		return null;
	}
	
	/**
	 * Checks if an input expression expr refers to the class field (of a given name) through a static access
	 * @param expr
	 * @return
	 */
	public static boolean isStaticAccessExprOverClassField(Expression expr, String tgtClassName, String tgtFieldName){
		// The static access is recognised by a ClassNameExpression target; the isStatic flag and
		// the field's owner class are not consulted.
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			if (faExpr.targetObj instanceof ClassNameExpression){
				ClassNameExpression cnExpr = (ClassNameExpression)faExpr.targetObj;
				if (cnExpr.className.equals(tgtClassName) && faExpr.fieldName.equals(tgtFieldName))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * It detects patterns like O3.inner.this$N.f1, where 'inner' is a field of the outer class C1 holding an instance
	 * of an inner class C1$..., 'this$N' is the synthetic field of that inner class referring back to C1, and 'f1' is
	 * a field of C1. Such an expression is replaced by the direct access O3.f1.
	 *
	 * @param inputExpr
	 * @return
	 */
	public static Expression replaceFieldAccessesToOuterViaInnerByDirect(Expression inputExpr){
		if (inputExpr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)inputExpr;
			FieldAccessExpression F1 = faExpr;
			Expression O1 = F1.targetObj;
			String C1 = F1.className;
			if (O1 instanceof FieldAccessExpression && isSyntheticFieldAccessToOuterClass(O1,C1)){
				FieldAccessExpression F2 = (FieldAccessExpression)O1;
				Expression O2 = F2.targetObj;
				if (O2 instanceof FieldAccessExpression){
					FieldAccessExpression F3 = (FieldAccessExpression)O2;
					// F3 must be a field of C1 whose type is nested in C1. For
					// 'O3.inner.this$0.f1' with 'inner' of type 'C1$Inner' declared in C1 and 'f1'
					// declared in C1, the result is 'O3.f1' with F3's owner class and F1's name
					// and type.
					if (F3.className.equals(C1) && F3.fieldType.startsWith(C1 + "$")){
						Expression O3 = F3.targetObj;
						// The rewritten expression is returned directly, so O3 itself is not
						// scanned for further patterns.
						return new FieldAccessExpression(O3,F3.className,F1.fieldName,F1.fieldType,F1.isStatic);
					}
				}
			}
			// No match at this level: the node is rebuilt with its target rewritten recursively.
			Expression newTargetObj = replaceFieldAccessesToOuterViaInnerByDirect(faExpr.targetObj);
			return new FieldAccessExpression(newTargetObj,faExpr.className,faExpr.fieldName,faExpr.fieldType,faExpr.isStatic);
		}
		if (inputExpr instanceof ArrayAccessExpression){
			ArrayAccessExpression arrExpr = (ArrayAccessExpression)inputExpr;
			Expression newTargetArrayObj = replaceFieldAccessesToOuterViaInnerByDirect(arrExpr.targetArrayObj);
			Expression newElementIndex = replaceFieldAccessesToOuterViaInnerByDirect(arrExpr.elementIndex);
			return new ArrayAccessExpression(newTargetArrayObj,arrExpr.arrayClassName,newElementIndex,arrExpr.elementType);
		}
		if (inputExpr instanceof ArithmeticExpression){
			ArithmeticExpression arithmExpr = (ArithmeticExpression)inputExpr;
			Expression newValue1 = replaceFieldAccessesToOuterViaInnerByDirect(arithmExpr.value1);
			Expression newValue2 = replaceFieldAccessesToOuterViaInnerByDirect(arithmExpr.value2);
			return new ArithmeticExpression(arithmExpr.operator, newValue1, newValue2);
		}
		return inputExpr;
	}

	/**
	 * Matches a synthetic 'this$N' field declared in a class nested in outerClassName whose type
	 * is exactly outerClassName, e.g. 'this$0' in 'C1$Inner' of type 'C1'.
	 */
	public static boolean isSyntheticFieldAccessToOuterClass(Expression expr, String outerClassName){
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			if (faExpr.fieldName.startsWith("this$") &&
					faExpr.className.startsWith(outerClassName + "$") &&
					faExpr.fieldType.equals(outerClassName))
				return true;
		}
		return false;
	}
	
	/**
	 * True when the field's type name starts with its declaring class name followed by '$', e.g. a
	 * field of type 'C1$Inner' declared in C1. This is purely a string test on names.
	 */
	public static boolean isFieldAccessToInnerClassViaOuter(Expression expr){
		if (expr instanceof FieldAccessExpression){
			FieldAccessExpression faExpr = (FieldAccessExpression)expr;
			if (faExpr.fieldType.startsWith(faExpr.className + "$"))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns null for anything but a field access. Class.forName loads and initializes the owner
	 * class through the current class loader; getField finds only public fields, and get(null)
	 * requires a static field. Missing classes, fields or an 'ordinal' method throw. The result is
	 * the boxed int from Enum.ordinal().
	 */
	public static Object extractOrdinalValueForEnumItemAccess(Expression expr) throws Exception{
		if (!(expr instanceof FieldAccessExpression))
			return null;
		FieldAccessExpression faExpr = (FieldAccessExpression)expr;
		Class enumCls = Class.forName(faExpr.className);
		Field enumItemField = enumCls.getField(faExpr.fieldName);
		Object enumItemValue = enumItemField.get(null);
		// The null arrays select the no-argument 'ordinal' method and pass no arguments to it.
		Method enumOrdinalMethod = enumCls.getMethod("ordinal", (Class[])null);
		Object enumOrdinalValue = enumOrdinalMethod.invoke(enumItemValue,(Object[])null);
		return enumOrdinalValue;
	}	
	
	/**
	 * Yields the class name held by a constant whose value is a ClassNameExpression, the same case
	 * getAccessExprTypeName types as java.lang.Class; any other input gives null.
	 */
	public static String extractClassNameFromDirectClassAccess(Expression expr){
		if (!(expr instanceof ConstantExpression))
			return null;
		ConstantExpression constExpr = (ConstantExpression)expr;
		if (!(constExpr.value instanceof ClassNameExpression))
			return null;
		ClassNameExpression clsExpr = (ClassNameExpression)constExpr.value;
		return clsExpr.className;
	}
	
}
