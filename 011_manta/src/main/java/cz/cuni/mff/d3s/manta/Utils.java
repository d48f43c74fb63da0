package cz.cuni.mff.d3s.manta;

import java.util.Set;

/**
 * Utility methods for flow analysis.
 * 
 */
public class Utils {
	
	/**
	 * Checks whether a jBC method has a return value or not, judging from its signature.
	 * 
	 * @param fullMethodSig  full method signature
	 * @return  <code>true</code> if the method has a return value, <code>false</code> otherwise
	 */
	public static boolean isMethodWithReturnValue(String fullMethodSig) {
		// Only the return descriptor at the very end is examined. "m(I)V" gives false and "m(V)I"
		// gives true, so the signature must end with its return type.
		if ( fullMethodSig.endsWith(")V") ) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * <p> Extracts the name of the class that a jBC method belongs to from its signature.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure.getMessage()Ljava/lang/String;} it extracts
	 *     {@code org.junit.internal.ArrayComparisonFailure}.
	 * 
	 * @param methodSig  full method signature
	 * @return  name of class the method belongs to (either plain name or jBC-style name)
	 */
	public static String extractClassName(String methodSig) {
		// The last dot separates the owner from the method name. This relies on the descriptor
		// using '/' and never '.'. A signature with no dot makes substring(0, -1) throw.
		int dotPos = methodSig.lastIndexOf('.');
		String className = methodSig.substring(0, dotPos);
		return className;
	}
	
	/**
	 * <p> Extracts the plain name of a jBC method from its signature.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure.getMessage()Ljava/lang/String;} it extracts
	 *     only {@code getMessage}.
	 * 
	 * @param methodSig  full method signature
	 * @return  plain name of the method (without class descriptor or parameter types list)
	 */
	public static String extractPlainMethodName(String methodSig) {
		int lastDotPos = methodSig.lastIndexOf('.');
		int openParenPos = methodSig.indexOf('(');
		// For "a.b.C.m(I)V", lastDotPos is 5 and openParenPos is 7, giving "m". A missing '('
		// makes the end index -1, which throws.
		String methodName = methodSig.substring(lastDotPos + 1, openParenPos);
		return methodName;
	}
	
	/**
	 * <p> Extracts the parameter type list and return type from a jBC method's signature.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure.getMessage()Ljava/lang/String;} it extracts
	 *     only {@code ()Ljava/lang/String;}.
	 * 
	 * @param fullMethodSig  full method signature
	 * @return  method parameter-return descriptor
	 */
	public static String extractMethodParamRetDescriptor(String fullMethodSig) {
		int openParenPos = fullMethodSig.indexOf('(');
		// A missing '(' makes substring(-1) throw.
		String mthParamRetDesc = fullMethodSig.substring(openParenPos);
		return mthParamRetDesc;
	}
	
	/**
	 * <p> Extracts the return type from a jBC method's signature.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure.getMessage()Ljava/lang/String;} it extracts
	 *     only {@code Ljava/lang/String;}.
	 * 
	 * @param fullMethodSig  full method signature
	 * @return  method return type
	 */
	public static String extractMethodReturnType(String fullMethodSig) {
		int closeParenPos = fullMethodSig.indexOf(')');
		// A missing ')' gives indexOf -1, so substring(0) returns the whole input instead of
		// throwing.
		String mthRetType = fullMethodSig.substring(closeParenPos + 1);
		return mthRetType;
	}
	
	/**
	 * <p> Extracts the name descriptor and parameter-return type from a jBC method's signature, but not the owner class
	 *     descriptor.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure.getMessage()Ljava/lang/String;} it extracts
	 *     only {@code getMessage()Ljava/lang/String;}.
	 * 
	 * @param methodSig  full method signature
	 * @return  method name-parameter-return descriptor
	 */
	public static String extractMethodNameDescriptor(String methodSig) {
		// a.b.C.m(L...;)Z -> m(L...;)Z
		int dotPos = methodSig.lastIndexOf('.');
		// With no dot, lastIndexOf gives -1 and +1 gives 0, so the whole input is returned.
		String methodNameDesc = methodSig.substring(dotPos + 1);
		return methodNameDesc;
	}
	
	/**
	 * <p> Extracts the package name of a full class name.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure} it extracts only
	 *     {@code org.junit.internal}.
	 * 
	 * @param fullClassName  full plain class name
	 * @return  name of package the class belongs to
	 */
	public static String extractPackageName(String fullClassName) {
		int dotPos = fullClassName.lastIndexOf('.');
		// A class in the default package has no dot, so substring(0, -1) throws.
		String packageName = fullClassName.substring(0, dotPos);
		return packageName;
	}
	
	/**
	 * <p> Extracts the short name of a class from its full name.
	 * <p> For example, from {@code org.junit.internal.ArrayComparisonFailure} it extracts only
	 *     {@code ArrayComparisonFailure}.
	 * 
	 * @param fullClassName  full plain class name
	 * @return  name of the class without its package
	 */
	public static String extractShortClassName(String fullClassName) {
		int dotPos = fullClassName.lastIndexOf('.');
		// With no dot, the whole name is returned unchanged.
		String shortClassName = fullClassName.substring(dotPos + 1);
		return shortClassName;
	}
	
	/**
	 * Checks if the given method is the constructor of an inner class.
	 * 
	 * @param ownerClassName  name of the class the method belongs to
	 * @param methodName      method name
	 * @return  <code>true</code> if this is the constructor of an inner class, <code>false</code> otherwise
	 */
	public static boolean isConstructorForInnerClass(String ownerClassName, String methodName) {
		// a '$' character in the owner class name marks an inner class
		if ( (methodName.equals("<init>")) && (ownerClassName.indexOf('$') != -1) ) {
			// Any '$' anywhere in the owner name counts, so every constructor of a class whose
			// name contains '$' matches.
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * <p> Extracts the full name of the enclosing class for an inner class (or for its constructor).
	 * <p> For example, from {@code edu.wustl.wutest.Jotter$1} it extracts {@code edu.wustl.wutest.Jotter}.
	 * 
	 * @param fullInnerClassName  full name of inner class
	 * @return  name of enclosing class
	 */
	public static String extractEnclosingClassNameForInnerClass(String fullInnerClassName) {
		// The first '$' is used, so "a.X$Y$1" yields the outermost class "a.X". A name without '$'
		// makes substring(0, -1) throw.
		int dollarPos = fullInnerClassName.indexOf('$');
		return fullInnerClassName.substring(0, dollarPos);
	}
	
	/**
	 * Converts a type name from its jBC descriptor format to a plain representation.
	 * 
	 * @param internalTypeName  type name in jBC descriptor format
	 * @return  plain type name
	 */
	public static String getPlainTypeName(String internalTypeName) {
		// check for array types.
		int curPos = 0;
		int arrayDims = 0;
		// Leading '[' characters are counted as array dimensions. An empty string, or one made
		// only of '[', runs past the end and throws.
		while ( internalTypeName.charAt(curPos) == '[' ) {
			++curPos;
			++arrayDims;
		}
		
		// get the plain name of the underlying type.
		StringBuffer plainTypeNameSB = new StringBuffer();
		// There is no default branch, so an unrecognised tag leaves the base name empty. For
		// example, "[Q" becomes "[]".
		switch( internalTypeName.charAt(curPos) ) {
		case 'B':
			plainTypeNameSB.append("byte");
			break;
		case 'C':
			plainTypeNameSB.append("char");
			break;
		case 'S':
			plainTypeNameSB.append("short");
			break;
		case 'I':
			plainTypeNameSB.append("int");
			break;
		case 'J':
			plainTypeNameSB.append("long");
			break;
		case 'F':
			plainTypeNameSB.append("float");
			break;
		case 'D':
			plainTypeNameSB.append("double");
			break; 
		case 'Z':
			plainTypeNameSB.append("boolean");
			break;
		case 'V':
			plainTypeNameSB.append("void");
			break;
		case 'L':
			// Everything from the 'L' to the end of the string is passed on. For example,
			// "[[Ljava/lang/String;" gives "java.lang.String" plus two "[]", which is
			// "java.lang.String[][]".
			String jBCClassName = internalTypeName.substring(curPos);
			String plainClassName = getPlainClassName(jBCClassName);
			plainTypeNameSB.append(plainClassName);
			break;
		}
		
		// append array dimensions to plain type name.
		if ( arrayDims > 0 ) {
			// Dimensions are appended after the base name to match Java source syntax.
			for ( int i = 0; i < arrayDims; ++i ) {
				plainTypeNameSB.append("[]");
			}
		}
		
		return plainTypeNameSB.toString();
	}
	
	/**
	 * <p> Converts class name from jBC format to plain class name.
	 * <p> For example, from {@code Ljava/lang/String;} it extracts only {@code java.lang.String}.
	 * 
	 * @param internalClassName  class name given in jBC descriptor format
	 * @return  class name in plain format
	 */
	public static String getPlainClassName(String internalClassName) {
		int endPos = internalClassName.length();
		// The trailing ';' is optional, so output of getInternalClassName(name, false) converts
		// back as well. An empty string makes charAt(-1) throw.
		if (internalClassName.charAt(endPos - 1) == ';') {
			--endPos;
		}
		// The first character is dropped without checking that it is 'L'.
		return internalClassName.substring(1, endPos).replace('/', '.');
	}
	
	/**
	 * Converts type name from plain format to jBC descriptor format. Works for both primitive types and
	 * class types, but not for array types.
	 * 
	 * @param plainTypeName  type name in plain format
	 * @return  type name in jBC descriptor format
	 */
	public static String getInternalTypeName(String plainTypeName) {
		// check for primitive type name.
		if ( plainTypeName.equals("boolean") ) {
			return "Z";
		}
		else if ( plainTypeName.equals("byte") ) {
			return "B";
		}
		else if ( plainTypeName.equals("char") ) {
			return "C";
		}
		else if ( plainTypeName.equals("int") ) {
			return "I";
		}
		else if ( plainTypeName.equals("short") ) {
			return "S";
		}
		else if ( plainTypeName.equals("long") ) {
			return "J";
		}
		else if ( plainTypeName.equals("float") ) {
			return "F";
		}
		else if ( plainTypeName.equals("double") ) {
			return "D";
		}
		else if ( plainTypeName.equals("void") ) {
			return "V";
		}
		
		// must be class type name.
		String internalClassName = getInternalClassName(plainTypeName);
		return internalClassName;
	}
	
	/**
	 * Converts class name from plain format to jBC descriptor format.
	 * 
	 * @param plainClassName  class name in plain format
	 * @return  class name in jBC descriptor format
	 */
	public static String getInternalClassName(String plainClassName) {
		return getInternalClassName(plainClassName, true);
	}
	
	/**
	 * Converts class name from plain format to jBC descriptor format, with or without ending semicolon.
	 * 
	 * @param plainClassName   class name in plain format
	 * @param withSemicolon    whether to include ending semicolon or not
	 * @return  class name in jBC descriptor format, with or without ending semicolon
	 */
	public static String getInternalClassName(String plainClassName, boolean withSemicolon) {
		// '$' is left unchanged, so "a.X$Y" becomes "La/X$Y;".
		String plainClassNameWithSlashes = plainClassName.replace('.', '/');
		String internalClassName = "L" + plainClassNameWithSlashes;
		if (withSemicolon) {
			internalClassName += ";";
		}
		return internalClassName;
	}
	
	/**
	 * Checks whether a type name in plain format represents an array type.
	 * 
	 * @param plainTypeName  type name in plain format
	 * @return  <code>true</code> if type name is for array type, <code>false</code> otherwise
	 */
	public static boolean isPlainArrayTypeName(String plainTypeName) {
		// all array type names end with "[]".
		return plainTypeName.endsWith("[]");
	}
	
	/**
	 * Extracts the element type descriptor from a plain array type name.
	 * 
	 * @param plainArrayTypeName  type name in plain format
	 * @return  type name of elements
	 */
	public static String getElementTypeFromArrayTypeName(String plainArrayTypeName) {
		// remove the last two characters from the type name to get the element type.
		return plainArrayTypeName.substring(0, plainArrayTypeName.length() - 2);
	}
	
	/**
	 * Checks whether a type name in plain format represents a primitive type.
	 * 
	 * @param plainTypeName  type name in plain format
	 * @return  <code>true</code> if type name is for primitive type, <code>false</code> otherwise
	 */
	public static boolean isPrimitiveType(String plainTypeName) {
		// "void" is not counted here, even though getInternalTypeName accepts it.
		if ( plainTypeName.equals("boolean") ) {
			return true;
		}
		else if ( plainTypeName.equals("byte") ) {
			return true;
		}
		else if ( plainTypeName.equals("char") ) {
			return true;
		}
		else if ( plainTypeName.equals("int") ) {
			return true;
		}
		else if ( plainTypeName.equals("short") ) {
			return true;
		}
		else if ( plainTypeName.equals("long") ) {
			return true;
		}
		else if ( plainTypeName.equals("float") ) {
			return true;
		}
		else if ( plainTypeName.equals("double") ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks whether a type name in plain format represents a numeric primitive type.
	 * 
	 * @param plainTypeName  type name in plain format
	 * @return  <code>true</code> if type name is for numeric primitive type, <code>false</code> otherwise
	 */
	public static boolean isNumericPrimitiveType(String plainTypeName) {
		// "char" and "boolean" are excluded, so only byte, short, int, long, float and double
		// count as numeric.
		if ( plainTypeName.equals("byte") ) {
			return true;
		}
		else if ( plainTypeName.equals("int") ) {
			return true;
		}
		else if ( plainTypeName.equals("short") ) {
			return true;
		}
		else if ( plainTypeName.equals("long") ) {
			return true;
		}
		else if ( plainTypeName.equals("float") ) {
			return true;
		}
		else if ( plainTypeName.equals("double") ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks whether a primitive type occupies two consecutive space slots on the Java stack.
	 * 
	 * @param plainTypeName  primitive type name in plain format
	 * @return  <code>true</code> if specified primitive type occupies two stack slots, <code>false</code> otherwise
	 */
	public static boolean isTypeWithSizeTwoWords(String plainTypeName) {
		// long and double occupy two JVM local-variable and operand-stack slots. Every other type,
		// including references, occupies one.
		if ( plainTypeName.equals("long") ) {
			return true;
		}
		else if ( plainTypeName.equals("double") ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks whether a {@link Number} object refers to a numeric value of integer type.
	 * 
	 * @param num  numeric object
	 * @return  <code>true</code> if {@link Number} object refers to an integer numeric value, <code>false</code> otherwise
	 */
	public static boolean isIntegerNumericValue(Number num) {
		// Only the four boxed integral types match. BigInteger and other Number subclasses return
		// false.
		if ( num instanceof Integer ) {
			return true;
		}
		else if ( num instanceof Long ) {
			return true;
		}
		else if ( num instanceof Byte ) {
			return true;
		}
		else if ( num instanceof Short ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks whether a {@link Number} object refers to a numeric value of floating-point type.
	 * 
	 * @param num  numeric object
	 * @return  <code>true</code> if {@link Number} object refers to a floating-point numeric value, <code>false</code> otherwise
	 */
	public static boolean isFloatingPointNumericValue(Number num) {
		// Only Float and Double match. BigDecimal returns false.
		if ( num instanceof Float ) {
			return true;
		}
		else if ( num instanceof Double ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks whether a method belongs to a Java standard library class (including WALA's models of such classes).
	 * 
	 * @param methodSig  full method signature
	 * @return  <code>true</code> if this is a standard method, <code>false</code> otherwise
	 */
	public static boolean isJavaStandardLibraryMethod(String methodSig) {
		// The trailing dot stops "javax." from matching "java.", which is why both prefixes are
		// listed. It also keeps "javafoo." from matching.
		if ( methodSig.startsWith("java.") ) {
			return true;
		}
		else if ( methodSig.startsWith("javax.") ) {
			return true;
		}
		else if ( methodSig.startsWith("com.ibm.wala.model.java.") ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks whether a class is part of the Java standard library (including WALA's models of such classes).
	 * 
	 * @param clsName  plain class name
	 * @return  <code>true</code> if this is a standard class, <code>false</code> otherwise
	 */
	public static boolean isJavaStandardLibraryClass(String clsName) {
		// Uses the same prefix list as isJavaStandardLibraryMethod, so the two methods must change
		// together.
		if ( clsName.startsWith("java.") ) {
			return true;
		}
		else if ( clsName.startsWith("javax.") ) {
			return true;
		}
		else if ( clsName.startsWith("com.ibm.wala.model.java.") ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Merely for debugging.
	 */
	public static void printTabs(int numTabs) {
		// Zero or a negative count prints nothing.
		for (int i = 0; i < numTabs; i++) {
			System.out.print('\t');
		}
	}
	
	/**
	 * Checks whether a string starts with some of the prefixes in a set.
	 * 
	 * @param prefixes   a set of string prefixes
	 * @param str        string to test against the prefixes
	 * @return  <code>true</code> if the string starts with some of the prefixes, <code>false</code> otherwise
	 */
	public static boolean existsMatchingPrefixInSet(Set<String> prefixes, String str) {
		// An empty set gives false. An empty-string prefix matches every string. A null prefix
		// makes startsWith throw.
		for (String pfx : prefixes) {
			if (str.startsWith(pfx)) {
				return true;
			}
		}
		return false;
	}
	
}
