package cz.cuni.mff.d3s.manta.wala;

import com.ibm.wala.classLoader.IClass;
import com.ibm.wala.classLoader.IMethod;
import com.ibm.wala.ipa.cha.IClassHierarchy;

import cz.cuni.mff.d3s.manta.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class is a cache for classes and methods, i.e. all classes and methods in a class hierarchy.
 *
 */
public class ClassMethodCache {

	private IClassHierarchy cha;
	
	// Class Signature -> IClass
	protected Map<String, IClass> clsName2Obj;
	
	protected Map<IClass, String> clsObj2Name;

	// Method Signature -> IMethod
	protected Map<String, IMethod> mthSig2Obj;
	
	public ClassMethodCache(IClassHierarchy cha) {
		this.cha = cha;
		
		this.clsName2Obj = new HashMap<String, IClass>();
		this.clsObj2Name = new HashMap<IClass, String>();
		this.mthSig2Obj = new HashMap<String, IMethod>();
	}
	
	/**
	 * Populates initial maps of classes and methods.
	 */
	public void initialize() throws Exception {
		Iterator<IClass> clsIt = cha.iterator();
		while (clsIt.hasNext()) {
			IClass cls = clsIt.next();
			updateClassInfo(cls);
		}
	}
	
	/**
	 * After this, lookups fall back to scanning the hierarchy again.
	 */
	public void clear() {
		this.clsName2Obj.clear();
		this.mthSig2Obj.clear();
	}

	
	/**
	 * Adds information about the specific class to class and method maps.
	 */
	private void updateClassInfo(IClass tgtCls) throws Exception {
		// get class name
		String tgtClsName = WALAUtils.getClassName(tgtCls, this);
		this.clsName2Obj.put(tgtClsName, tgtCls);
		this.clsObj2Name.put(tgtCls, tgtClsName);
		
		// Add information from interfaces
		Collection<IClass> allInterfaces = tgtCls.getAllImplementedInterfaces();
		for (IClass itfCls : allInterfaces) {
			for (IMethod mth : itfCls.getDeclaredMethods()) {
				String mthSig = mth.getSignature();
				String mthNameDesc = Utils.extractMethodNameDescriptor(mthSig);
				
				// we store class-version of the name (with the class name)
				this.mthSig2Obj.put(tgtClsName + "." + mthNameDesc, mth);
			}
		}
		
		// Add information from superclasses
		LinkedList<IClass> clsSuperList = new LinkedList<IClass>();
		
		IClass curCls = tgtCls;
		while (curCls != null) {
			// addFirst reverses the upward walk into root-first order.
			clsSuperList.addFirst(curCls);
			curCls = curCls.getSuperclass();
		}
		
		// The list runs root first, so a method redeclared in a subclass is put later and replaces
		// the inherited entry; the same holds over interface methods put above. For C extends B,
		// the order is root, B, C, and C's version is kept.
		for (IClass cls : clsSuperList) {
			for (IMethod mth : cls.getDeclaredMethods()) {
				String mthSig = mth.getSignature();
				String mthNameDesc = Utils.extractMethodNameDescriptor(mthSig);
				
				// we store class-version of the name (with the class name)
				this.mthSig2Obj.put(tgtClsName + "." + mthNameDesc, mth);
			}
		}
	}
	
	/**
	 * Returns a class with the specified signature. If not possible, exception is thrown.
	 */
	public IClass findClass(String clsSig) throws Exception {
		IClass cls = this.clsName2Obj.get(clsSig);
		if (cls == null) {
			// On a cache miss, this scans the whole hierarchy linearly.
			cls = tryLoadClass(clsSig);
		}
		if (cls == null) {
			// throw exception - no such class
			throw new IllegalArgumentException("[WALA] class not found: " + clsSig);
		}
		return cls;
	}
	
	/**
	 * Tries to load a class with such a signature. If succeeds, returns the class. Otherwise returns null.
	 * 
	 * @param clsSig Class signature
	 */
	private IClass tryLoadClass(String clsSig) throws Exception {
		// iterate the cha to find the class
		Iterator<IClass> clsIt = cha.iterator();
		while (clsIt.hasNext()) {
			IClass cls = clsIt.next();
			String clsName = WALAUtils.getClassName(cls, this);
			if (clsSig.equals(clsName)) {
				// Registering the class also registers its methods under its name, which
				// tryLoadMethod relies on.
				updateClassInfo(cls);
				return this.clsName2Obj.get(clsName);
			}
		}
		
		// if we are here, we have not found a class of such name
		return null;
	}
	
	/**
	 * Returns a method with the specified signature (which is of the format <class-name>.<method.name><method-desc>) or throws an exception, if such a method is not found.
	 */
	public IMethod findMethod(String mthSig) throws Exception {
		IMethod mth = this.mthSig2Obj.get(mthSig);
		if (mth == null) {
			// try to load the method
			mth = tryLoadMethod(mthSig);
		}
		if (mth == null) {
			// no such method - throwing exception
			throw new IllegalArgumentException("[WALA] method not found: " + mthSig);
		}
		return mth;
	}
	
	/**
	 * Tries to load a method with such a signature. If succeeds, returns the method. Otherwise returns null.
	 * 
	 * @param tgtMethodSig Method signature
	 */
	private IMethod tryLoadMethod(String tgtMethodSig) throws Exception {
		// lookup the class of the method
		String tgtClassName = Utils.extractClassName(tgtMethodSig);
		// Throws if the class is unknown, so the error reports the class, not the method. If the
		// class is found but the method is not, null comes back and findMethod throws.
		findClass(tgtClassName);
		
		// now the method should be registered
		return this.mthSig2Obj.get(tgtMethodSig);
	}
		
}
