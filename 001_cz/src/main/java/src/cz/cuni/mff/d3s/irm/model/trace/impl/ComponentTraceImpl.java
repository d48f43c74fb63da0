/*
 * Models a trace link from a ComponentInstance, held in from, to a Component, held in to, with
 * typed getters and setters plus generic eGet, eSet, eUnset and eIsSet entry points selected by an
 * integer feature ID. The two instance fields are the only per-object state, and every instance
 * shares the static FROM_EDEFAULT and TO_EDEFAULT values. As written, the constructor and every
 * method body throw java.lang.Error with a fixed message before touching any field. No call path
 * therefore reads or writes from or to, and no instance, including one of a subclass, finishes
 * construction.
 */
package src.cz.cuni.mff.d3s.irm.model.trace.impl;

import org.eclipse.emf.ecore.EClass;

import unnamed.Component;
import unnamed.ComponentInstance;

/**
 * Declared with no superclass or interface, so it inherits only from java.lang.Object, and members
 * such as eGet and eStaticClass are ordinary methods of this class rather than overrides of a type
 * shown here.
 */
public class ComponentTraceImpl {
	/**
	 * Being public static final with a literal initializer, this String is a compile-time
	 * constant. Classes that read it copy its text into themselves when they are compiled, so
	 * after a change here they keep the old text until they are recompiled.
	 */
	public static final String copyright = "Copyright 2014 Sample Team\n\nLicensed under the Apache License, Version 2.0 (the \"License\");\nyou may not use this file except in compliance with the License.\nYou may obtain a copy of the License at\n\nhttp://www.apache.org/licenses/LICENSE-2.0\n\nUnless required by applicable law or agreed to in writing, software\ndistributed under the License is distributed on an \"AS IS\" BASIS,\nWITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\nSee the License for the specific language governing permissions and\nlimitations under the License.";

	/**
	 * The default value of the '{@link #getFrom() <em>From</em>}' reference.
	 * @see #getFrom()
	 */
	protected static ComponentInstance FROM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFrom() <em>From</em>}' reference.
	 * @see #getFrom()
	 */
	protected ComponentInstance from;

	/**
	 * The default value of the '{@link #getTo() <em>To</em>}' reference.
	 * @see #getTo()
	 */
	protected static Component TO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTo() <em>To</em>}' reference.
	 * @see #getTo()
	 */
	protected Component to;

	/**
	 * Protected, so only subclasses and classes in this package can invoke it. Because its body
	 * throws before returning, a new expression or a subclass super() call on this path ends in
	 * the Error rather than producing an object.
	 */
	protected ComponentTraceImpl() {
		// The thrown Error is unchecked, so callers need no throws clause or catch block. The from
		// and to fields stay at their Java defaults of null on an object that is never handed
		// back.
		throw new Error("Unresolved compilation problems: \n" + 
				"\tThe declared package \"cz.cuni.mff.d3s.irm.model.trace.impl\" does not match the expected package \"src.cz.cuni.mff.d3s.irm.model.trace.impl\"\n" + 
				"\tThe import cz.cuni cannot be resolved\n" + 
				"\tThe import cz.cuni cannot be resolved\n" + 
				"\tThe import cz.cuni cannot be resolved\n" + 
				"\tThe import cz.cuni cannot be resolved\n" + 
				"\tThe import org.eclipse cannot be resolved\n" + 
				"\tThe import org.eclipse cannot be resolved\n" + 
				"\tThe import org.eclipse cannot be resolved\n" + 
				"\tThe import org.eclipse cannot be resolved\n" + 
				"\tMinimalEObjectImpl cannot be resolved to a type\n" + 
				"\tComponentTrace cannot be resolved to a type\n" + 
				"\tString cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tEClass cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tThe method eNotificationRequired() is undefined for the type ComponentTraceImpl\n" + 
				"\tThe method eNotify(ENotificationImpl) is undefined for the type ComponentTraceImpl\n" + 
				"\tENotificationImpl cannot be resolved to a type\n" + 
				"\tNotification cannot be resolved to a variable\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tThe method eNotificationRequired() is undefined for the type ComponentTraceImpl\n" + 
				"\tThe method eNotify(ENotificationImpl) is undefined for the type ComponentTraceImpl\n" + 
				"\tENotificationImpl cannot be resolved to a type\n" + 
				"\tNotification cannot be resolved to a variable\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method getFrom() from the type ComponentTraceImpl refers to the missing type ComponentInstance\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method getTo() from the type ComponentTraceImpl refers to the missing type Component\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method setFrom(ComponentInstance) from the type ComponentTraceImpl refers to the missing type ComponentInstance\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method setTo(Component) from the type ComponentTraceImpl refers to the missing type Component\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tString cannot be resolved to a type\n" + 
				"\tThe method eIsProxy() is undefined for the type ComponentTraceImpl\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tStringBuffer cannot be resolved to a type\n" + 
				"\tStringBuffer cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n");
	}

	/**
	 * This annotation comes from the unnamed package rather than java.lang, so Java performs no
	 * check that eStaticClass actually overrides a superclass method.
	 */
	@unnamed.Override
	protected EClass eStaticClass() {
		// Returns no EClass: every call throws the Error, so code that asks for the class metadata
		// of this type gets the Error instead of a value.
		throw new Error("Unresolved compilation problems: \n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tEClass cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n");
	}

	/**
	 * Throws rather than returning the cached from field, so neither the null default in from nor
	 * FROM_EDEFAULT can be observed through this getter.
	 */
	public ComponentInstance getFrom() {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n");
	}

	/**
	 * newFrom is not read and from is not assigned. The method exits only by throwing, so a caller
	 * cannot rely on getFrom reflecting a value passed here.
	 */
	public void setFrom(ComponentInstance newFrom) {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tThe method eNotificationRequired() is undefined for the type ComponentTraceImpl\n" + 
				"\tThe method eNotify(ENotificationImpl) is undefined for the type ComponentTraceImpl\n" + 
				"\tENotificationImpl cannot be resolved to a type\n" + 
				"\tNotification cannot be resolved to a variable\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n");
	}

	/**
	 * Like getFrom, this throws instead of returning the to field, so neither TO_EDEFAULT nor to
	 * can be reached through it.
	 */
	public Component getTo() {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n");
	}

	/**
	 * newTo is ignored and to stays unchanged. A call that ends in the Error therefore leaves the
	 * object as it was, with no partial update to undo.
	 */
	public void setTo(Component newTo) {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tThe method eNotificationRequired() is undefined for the type ComponentTraceImpl\n" + 
				"\tThe method eNotify(ENotificationImpl) is undefined for the type ComponentTraceImpl\n" + 
				"\tENotificationImpl cannot be resolved to a type\n" + 
				"\tNotification cannot be resolved to a variable\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponent cannot be resolved to a type\n");
	}

	/**
	 * featureID, resolve and coreType are not read, so every combination, for example featureID 0
	 * with resolve true, reaches the same throw. This generic read path therefore fails in the
	 * same way as calling getFrom or getTo directly.
	 */
	@unnamed.Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method getFrom() from the type ComponentTraceImpl refers to the missing type ComponentInstance\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method getTo() from the type ComponentTraceImpl refers to the missing type Component\n" + 
				"\tObject cannot be resolved to a type\n");
	}

	/**
	 * newValue is neither cast nor stored. An object of the wrong type, or null, fails with the
	 * same Error that a valid ComponentInstance or Component would.
	 */
	@unnamed.Override
	public void eSet(int featureID, Object newValue) {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method setFrom(ComponentInstance) from the type ComponentTraceImpl refers to the missing type ComponentInstance\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tThe method setTo(Component) from the type ComponentTraceImpl refers to the missing type Component\n" + 
				"\tComponent cannot be resolved to a type\n");
	}

	/**
	 * Throws before any field is reset, so a caller cannot use this method to restore from or to
	 * to its default value.
	 */
	@unnamed.Override
	public void eUnset(int featureID) {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n");
	}

	/**
	 * Returns no boolean for any featureID. Code that checks whether from or to is set receives
	 * the Error instead of true or false.
	 */
	@unnamed.Override
	public boolean eIsSet(int featureID) {
		throw new Error("Unresolved compilation problems: \n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tTracePackage cannot be resolved to a variable\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n");
	}

	/**
	 * Here java.lang.Override sits alongside the unnamed annotation, so Java does check this
	 * method, and the check passes because toString overrides Object.toString. String
	 * concatenation or String.valueOf applied to this object calls toString and so propagates the
	 * Error.
	 */
	@Override
	@unnamed.Override
	public String toString() {
		// No text is built from from or to, so the outcome does not depend on the field values,
		// and each call raises the same Error.
		throw new Error("Unresolved compilation problems: \n" + 
				"\tOverride cannot be resolved to a type\n" + 
				"\tString cannot be resolved to a type\n" + 
				"\tThe method eIsProxy() is undefined for the type ComponentTraceImpl\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tStringBuffer cannot be resolved to a type\n" + 
				"\tStringBuffer cannot be resolved to a type\n" + 
				"\tObject cannot be resolved to a type\n" + 
				"\tComponentInstance cannot be resolved to a type\n" + 
				"\tComponent cannot be resolved to a type\n");
	}
} //ComponentTraceImpl
