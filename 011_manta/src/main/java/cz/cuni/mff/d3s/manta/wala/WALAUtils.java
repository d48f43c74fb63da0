package cz.cuni.mff.d3s.manta.wala;

import com.ibm.wala.classLoader.CallSiteReference;
import com.ibm.wala.classLoader.IBytecodeMethod;
import com.ibm.wala.classLoader.IClass;
import com.ibm.wala.classLoader.IField;
import com.ibm.wala.classLoader.IMethod;
import com.ibm.wala.classLoader.Language;
import com.ibm.wala.classLoader.ShrikeCTMethod;
import com.ibm.wala.ipa.callgraph.AnalysisCacheImpl;
import com.ibm.wala.ipa.callgraph.AnalysisOptions;
import com.ibm.wala.ipa.callgraph.AnalysisScope;
import com.ibm.wala.ipa.callgraph.CGNode;
import com.ibm.wala.ipa.callgraph.CallGraph;
import com.ibm.wala.ipa.callgraph.Entrypoint;
import com.ibm.wala.ipa.callgraph.impl.DefaultEntrypoint;
import com.ibm.wala.ipa.callgraph.impl.Util;
import com.ibm.wala.ipa.callgraph.propagation.SSAPropagationCallGraphBuilder;
import com.ibm.wala.ipa.cha.ClassHierarchyFactory;
import com.ibm.wala.ipa.cha.IClassHierarchy;
import com.ibm.wala.shrike.shrikeBT.IInstruction;
import com.ibm.wala.ssa.IR;
import com.ibm.wala.ssa.SSAInstruction;
import com.ibm.wala.types.TypeName;
import com.ibm.wala.types.TypeReference;
import com.ibm.wala.types.generics.ClassTypeSignature;
import com.ibm.wala.types.generics.TypeArgument;
import com.ibm.wala.types.generics.TypeSignature;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.Utils;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Static helpers over WALA. Every lookup goes through the StaticAnalysisContext and its caches, so
 * initLibrary must run first.
 */
public class WALAUtils
{

    /**
     * Initialize the library.
     *
     * @return Static analysis context configured with the analysis scope
     * read from the files specified in {@code cfg}.
     */
    public static StaticAnalysisContext initLibrary(Configuration cfg) throws Exception
    {
        // create the analysis context
        StaticAnalysisContext staCtx = new StaticAnalysisContext();

        // create the scope from the main scope file that includes parameters for the analysis
        staCtx.walaScope = createAnalysisScope(cfg.walaScopeFilePath,
                                               cfg.walaExclusionFilePath,
                                               cfg.walaScopeDefLines,
                                               cfg.optionalDirWithJRE);

        // create the class hierarchy information
        staCtx.cha = makeClassHierarchy(staCtx.walaScope);

        // prepare the class and method transparent cache
        // so the time consuming lookups are not necessary
        staCtx.cmCache = new ClassMethodCache(staCtx.cha);
        staCtx.cmCache.initialize();

        // get the main class based on passing arguments
        Set<Entrypoint> entryPoints = new HashSet<Entrypoint>();
        // The class cache must be initialized before this lookup, because findClass goes through
        // it. A name ending in "[]" or an unknown class gives null, which is reported as an
        // exception.
        IClass mainCls = WALAUtils.findClass(cfg.targetMainClassName, staCtx);
        if (mainCls == null) {
            throw new Exception("main class not found in analysis scope: " + cfg.targetMainClassName);
        }
        // create the entry method signature
        String targetEntryMethodSig = cfg.targetMainClassName + "." + cfg.targetEntryMethodNameDesc;
        // run a loop to find the target entry method in all class methods
        IMethod tgtMth = null;
        // getAllMethods includes inherited methods. The first method whose full signature exactly
        // equals the main class name, a dot and the configured name and descriptor wins.
        for (IMethod mth : mainCls.getAllMethods()) {
            String mthSig = mth.getSignature();
            // check if this is the method
            if (mthSig.equals(targetEntryMethodSig)) {
                tgtMth = mth;
                break;
            }
        }
        // create entry methods based on what we found
        if (tgtMth != null) {
            entryPoints.add(new DefaultEntrypoint(tgtMth, staCtx.cha));
        }
        // The options must be created after the entrypoint set is filled, because they are built
        // from that set.
        staCtx.walaOptions = new AnalysisOptions(staCtx.walaScope, entryPoints);

        // initialization of analysis options
        staCtx.walaOptions.setHandleStaticInit(true);
        // With reflection handling off, calls made through reflection produce no call graph edges.
        staCtx.walaOptions.setReflectionOptions(AnalysisOptions.ReflectionOptions.NONE);

        // initialize caches for pointer analysis
        staCtx.walaCache = new AnalysisCacheImpl();

        // hashmap for caching type name strings
        staCtx.typeRef2Name = new HashMap<TypeReference, String>();

        return staCtx;
    }

    //
    // WALA initialization functions
    //

    /**
     * Create the analysis scope based on the two passed text files,
     * return the created scope.
     *
     * @param walaScopeFilePath Class and Jar scope + other information file path.
     * @param walaExclusionFilePath File specifying which classes to exclude from the scope.
     * @param walaScopeDefLines Additional scope definition lines (may be null).
     * @param optionalDirWithJRE Directory containing the JRE libraries. Optional.
     * @return Fully built analysis scope object.
     * @throws Exception If something goes wrong (e.g. input file not found)
     */
    private static AnalysisScope createAnalysisScope(
                String walaScopeFilePath,
                String walaExclusionFilePath,
                List<String> walaScopeDefLines,
                String optionalDirWithJRE
            ) throws Exception
    {
        AnalysisScope scope = null;

        // Extra definition lines are applied afterwards to the same scope, so they add to what the
        // scope file defines.
        scope = CustomAnalysisScopeReader.readJavaScope(walaScopeFilePath,
                                                        new File(walaExclusionFilePath),
                                                        optionalDirWithJRE,
                                                        WALAUtils.class.getClassLoader());

        // add possible additional scope definition lines
        if (walaScopeDefLines != null) {
            for (String line : walaScopeDefLines) {
                CustomAnalysisScopeReader.processScopeDefLine(scope,
                                                              line,
                                                              optionalDirWithJRE,
                                                              WALAUtils.class.getClassLoader());
            }
        }

        return scope;
    }

    /**
     * Create the class hierarchy based on the analysis scope.
     *
     * @param scope Analysis scope information.
     * @return Generated class hierarchy.
     * @throws Exception If something goes wrong.
     */
    private static IClassHierarchy makeClassHierarchy(AnalysisScope scope) throws Exception
    {
        IClassHierarchy cha = ClassHierarchyFactory.make(scope);

        return cha;
    }

    /**
     * Needs a context from initLibrary. Builds a 0-1-CFA call graph over the configured
     * entrypoints and stores it in the context; the call graph queries below depend on it.
     */
    public static void buildCallGraphPointers(StaticAnalysisContext staCtx) throws Exception
    {
        SSAPropagationCallGraphBuilder cgBuilder = null;
        // create the call graph builder via util function
        cgBuilder = Util.makeVanillaZeroOneCFABuilder(Language.JAVA,
                                                      staCtx.walaOptions,
                                                      staCtx.walaCache,
                                                      staCtx.cha,
                                                      staCtx.walaScope);

        // build the call graph and pointer analysis
        staCtx.clGraph = cgBuilder.makeCallGraph(staCtx.walaOptions, null);
    }

    //
    // TYPE / CLASS  NAME HANDLING METHODS
    //

    /**
     * Get the specified class name as a string, transformed to the plain
     * representation used in source code.
     *
     * @param typeRef Class type information.
     * @return String with the name of the specified class or null.
     */
    public static String getClassName(TypeReference typeRef, StaticAnalysisContext staCtx)
    {
        return getTypeNameStr(typeRef, staCtx);
    }

    /**
     * Get the specified class name as a string.
     *
     * @param cls Class object.
     * @param cmCache Cache for classes.
     * @return String with the name of the specified class
     * @throws Exception In case of errors in classes.
     */
    public static String getClassName(IClass cls, ClassMethodCache cmCache) throws Exception
    {
        if (cls == null) {
            return null;
        }

        // need to lookup cached name
        String cnStr = cmCache.clsObj2Name.get(cls);
        if (cnStr == null) {
            // convert to name string
            cnStr = getTypeNameStr(cls.getName());
            cmCache.clsObj2Name.put(cls, cnStr);
        }
        return cnStr;
    }

    public static String getTypeNameStr(TypeName typeName) throws Exception
    {
        String internalTypeNameStr = typeName.toString();
        // convert the internal name to the plain form
        return Utils.getPlainTypeName(internalTypeNameStr);
    }

    public static String getTypeNameStr(TypeReference typeRef, StaticAnalysisContext staCtx)
    {
        if (typeRef == null) {
            return null;
        }

        // A failed conversion is logged and returns null without caching, so the next call retries
        // it.
        String typeStr = staCtx.typeRef2Name.get(typeRef);
        if (typeStr != null) {
            return typeStr;
        }

        try {
            // get TypeName object
            TypeName typeClass = typeRef.getName();
            // convert to name string
            typeStr = getTypeNameStr(typeClass);
            staCtx.typeRef2Name.put(typeRef, typeStr);
            return typeStr;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static boolean hasMethodReturnValue(String tgtMethodSig, StaticAnalysisContext staCtx) throws Exception
    {
        IMethod tgtMth = findMethod(tgtMethodSig, staCtx);
        // An unresolved signature is treated as having a return value.
        if (tgtMth == null) {
            return true;
        }
        // get return type
        return tgtMth.getReturnType() != TypeReference.Void;
    }

    public static List<String> getReturnTypeParamNames(IMethod mth) throws Exception
    {
        if (mth.getReturnType() == TypeReference.Void) {
            return Collections.emptyList();
        }

        // The method must be a ShrikeCTMethod, or the cast throws. A null generic signature means
        // the return type has no type arguments to report.
        ShrikeCTMethod mthCT = (ShrikeCTMethod)mth;
        if (mthCT.getMethodTypeSignature() == null) {
            return Collections.emptyList();
        }
        return getTypeSigParamNames(mthCT.getMethodTypeSignature().getReturnType());
    }

    public static List<String> getArgumentTypeParamNames(IMethod mth, int argIndex) throws Exception
    {
        ShrikeCTMethod mthCT = (ShrikeCTMethod)mth;
        if (mthCT.getMethodTypeSignature() == null) {
            return Collections.emptyList();
        }

        // Generic signature arguments exclude the receiver, so argIndex is 0 for the first
        // declared argument. An index outside the array throws.
        TypeSignature[] argTypes = mthCT.getMethodTypeSignature().getArguments();
        if (argTypes == null) {
            return Collections.emptyList();
        }
        else {
            return getTypeSigParamNames(argTypes[argIndex]);
        }
    }

    private static List<String> getTypeSigParamNames(TypeSignature typeSig) throws Exception
    {
        List<String> typeArgsStr = new ArrayList<String>();
        // Only class type signatures carry type arguments. Arrays, type variables and primitives
        // give an empty list. Map<String,Integer> gives two plain names.
        if (typeSig instanceof ClassTypeSignature) {
            ClassTypeSignature clsTypeSig = (ClassTypeSignature)typeSig;
            TypeArgument[] typeArgs = clsTypeSig.getTypeArguments();
            if (typeArgs != null) {
                for (TypeArgument ta : typeArgs) {
                    typeArgsStr.add(Utils.getPlainTypeName(ta.toString()));
                }
            }
        }
        return typeArgsStr;
    }

    //
    // METHOD MANIPULATION FUNCTIONS
    //


    public static int getMethodParamCount(String methodSig, StaticAnalysisContext staCtx) throws Exception
    {
        // The signature must resolve, and the count includes the receiver for instance methods.
        IMethod mth = findMethod(methodSig, staCtx);
        return mth.getNumberOfParameters();
    }

    /**
     * Get the slot index of last parameter for the specified method signature.
     * The count is 0 based and includes all parameters reported by WALA.
     * Long/double takes two slots.
     *
     * @param methodSig Method signature in the usual format ("com.test.SomeClass.method(I)J").
     * @param staCtx Static analysis context.
     * @return Slot of the last argument or -1 if there are no arguments.
     * @throws Exception In case of error.
     */
    public static int getMethodParamMaxSlot(String methodSig,
                                            StaticAnalysisContext staCtx) throws Exception
    {
        // The slot count starts at -1 so that the first parameter lands in slot 0. WALA's
        // parameter list includes the receiver for instance methods, and long and double take two
        // slots each. For an instance method with descriptor (IJ)V, the receiver takes slot 0, the
        // int slot 1 and the long slots 2-3, so 3 is returned. A static method with no parameters
        // returns -1.
        IMethod mth = findMethod(methodSig, staCtx);
        int maxSlot = -1;
        for (int i = 0; i < mth.getNumberOfParameters(); i++) {
            // need to also check for long/double types which take two slots
            TypeReference paramType = mth.getParameterType(i);
            if (paramType == TypeReference.Long || paramType == TypeReference.Double) {
                maxSlot += 2;
            }
            else {
                maxSlot++;
            }
        }
        return maxSlot;
    }

    //
    // CLASS AND METHOD LOOKUP FUNCTIONS
    //

    public static IClass findClass(String className, StaticAnalysisContext staCtx)
            throws Exception
    {
        // Array class names are rejected before the cache is consulted.
        if (className.endsWith("[]")) {
            // ignore array classes
            return null;
        }
        try {
            return staCtx.cmCache.findClass(className);
        }
        catch (IllegalArgumentException ex) {
            // unknown class
            return null;
        }
    }
    public static IMethod findMethod(String tgtMethodSig, StaticAnalysisContext staCtx)
            throws Exception
    {
        try {
            return staCtx.cmCache.findMethod(tgtMethodSig);
        }
        catch (IllegalArgumentException ex) {
            // unknown class or method
            return null;
        }
    }

    public static boolean existsMethod(String tgtMethodSig, StaticAnalysisContext staCtx)
    {
        // Any lookup exception counts as "does not exist".
        try {
            IMethod mth = findMethod(tgtMethodSig, staCtx);
            if (mth == null) {
                return false;
            }
            else {
                return true;
            }
        }
        catch (Exception ex) {
            return false;
        }
    }

    public static List<String> getMethodSigsForSuperclasses(String mthSig, StaticAnalysisContext staCtx) throws Exception
    {
        List<String> supMthSigs = new ArrayList<String>();

        // need to find the appropriate class
        String clsName = Utils.extractClassName(mthSig);
        IClass cls = WALAUtils.findClass(clsName, staCtx);
        if (cls == null) {
            return supMthSigs;
        }

        // process superclasses
        String mthNameDesc = Utils.extractMethodNameDescriptor(mthSig);
        // Every ancestor up to the root is listed, nearest first, whether or not it declares the
        // method.
        for (IClass supCls = cls.getSuperclass(); supCls != null; supCls = supCls.getSuperclass()) {
            String supClsName = getClassName(supCls, staCtx.cmCache);
            supMthSigs.add(supClsName + "." + mthNameDesc);
        }

        return supMthSigs;
    }

    public static List<String> getMethodSigsForInterfaces(String mthSig, StaticAnalysisContext staCtx) throws Exception
    {
        List<String> itfMthSigs = new ArrayList<String>();

        // need to find the appropriate class
        String clsName = Utils.extractClassName(mthSig);
        IClass cls = WALAUtils.findClass(clsName, staCtx);
        if (cls == null) {
            return itfMthSigs;
        }

        // process direct and indirect interfaces
        String mthNameDesc = Utils.extractMethodNameDescriptor(mthSig);
        // Includes superinterfaces, so indirectly implemented interfaces are listed too.
        for (IClass itfCls : cls.getAllImplementedInterfaces()) {
            String itfClsName = getClassName(itfCls, staCtx.cmCache);
            itfMthSigs.add(itfClsName + "." + mthNameDesc);
        }

        return itfMthSigs;
    }

    public static Set<String> getMethodSigsForSubclasses(String mthSig, StaticAnalysisContext staCtx) throws Exception
    {
        Set<String> subMthSigs = new HashSet<String>();

        // need to find the appropriate class
        String clsName = Utils.extractClassName(mthSig);
        IClass cls = WALAUtils.findClass(clsName, staCtx);
        if (cls == null) {
            return subMthSigs;
        }

        // process all subclasses
        String mthNameDesc = Utils.extractMethodNameDescriptor(mthSig);
        for (IClass subCls : staCtx.cha.computeSubClasses(cls.getReference())) {
            String subClsName = getClassName(subCls, staCtx.cmCache);
            subMthSigs.add(subClsName + "." + mthNameDesc);
        }

        return subMthSigs;
    }

    //
    // FIELD MANIPULATION FUNCTIONS
    //
    /**
     * Get field information for the specified field based on its name and the name of the class where it is defined.
     *
     * @param className Class name where the field is defined.
     * @param tgtFieldName Field name to be looked for.
     * @param staCtx Analysis context.
     * @return Field information or {@code null} if it does not exist.
     * @throws Exception If something goes wrong.
     */
    public static IField getField(String className,
                                  String tgtFieldName,
                                  StaticAnalysisContext staCtx
            ) throws Exception
    {
        IClass cls = WALAUtils.findClass(className, staCtx);
        if (cls == null) {
            return null;
        }

        // look for the target field
        for (IField fld : cls.getAllFields()) {
            // get field info
            String fldName = fld.getName().toUnicodeString();

            // compare field name
            if (tgtFieldName.equals(fldName)) {
                return fld;
            }
        }

        return null;
    }

    /**
     * Check whether the specified class has an instance field with the given name.
     *
     * @param className Class name.
     * @param tgtFieldName Field name to be looked for.
     * @param staCtx Analysis context.
     * @return {@code true} if the instance field exists.
     * @throws Exception If something goes wrong.
     */
    public static boolean existsInstanceField(String className,
                                              String tgtFieldName,
                                              StaticAnalysisContext staCtx
            ) throws Exception
    {
        // The class must resolve; no null check is made before iterating.
        IClass cls = WALAUtils.findClass(className, staCtx);

        for (IField instanceField : cls.getAllInstanceFields()) {
            String fieldName = instanceField.getName().toUnicodeString();
            if (tgtFieldName.equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    //
    // CLASS FUNCTIONS
    //

    /**
     * Get all the classes in the class hierarchy of the class in which a specified field is defined.
     *
     * @param className Name of the class in which the field is defined.
     * @param tgtFieldName Field name to be looked for.
     * @param staCtx Analysis context.
     * @return Set of names of superclasses with the field and of all subclasses.
     * @throws Exception If something goes wrong.
     */
    public static Set<String> getRelatedClassesInHierarchyWithField(String className,
                                                                    String tgtFieldName,
                                                                    StaticAnalysisContext staCtx
            ) throws Exception
    {
        Set<String> relatedClasses = new HashSet<String>();
        IClass cls = WALAUtils.findClass(className, staCtx);
        if (cls == null) {
            return relatedClasses;
        }

        // process superclasses, check which superclasses define the field and add them
        for (IClass superCls = cls.getSuperclass(); superCls != null; superCls = superCls.getSuperclass()) {
            // get superclass name
            String superClsName = getClassName(superCls, staCtx.cmCache);

            // determine if this superclass has the matching field
            for (IField fld : superCls.getAllFields()) {
                // get field info
                String fieldName = fld.getName().toUnicodeString();

                // compare field name
                if (tgtFieldName.equals(fieldName)) {
                    // add the superclass
                    relatedClasses.add(superClsName);
                    break;
                }
            }
        }

        // process subclasses and add all of them
        for (IClass subCls : staCtx.cha.computeSubClasses(cls.getReference())) {
            // get subclass name
            String subClsName = getClassName(subCls, staCtx.cmCache);
            // always add subclass TODO: filter based on field?
            relatedClasses.add(subClsName);
        }

        return relatedClasses;
    }

    /**
     * Find class where the specified field is defined. Start from the given class and search up
     * through superclasses (if any).
     *
     * @param inputClassName Class where to start search (and may be member of the field).
     * @param tgtFieldName Field name.
     * @param staCtx Analysis context.
     * @return Name of the class in which the target field is defined.
     * @throws Exception If something goes wrong.
     */
    public static String findDeclaringClassForField(String inputClassName,
                                                    String tgtFieldName,
                                                    StaticAnalysisContext staCtx
            ) throws Exception
    {
        // need to lookup class
        IClass inputCls = findClass(inputClassName, staCtx);

        // process superclasses, check which superclass defines the field - and return that one
        IClass declaringCls = inputCls;
        // Climbs only while each superclass still has a field of that name and stops at the first
        // one that does not. getAllFields also includes inherited fields, so this finds the
        // topmost ancestor in an unbroken chain that sees the name. The input class itself is
        // never checked: if its direct superclass lacks the field, the input class name is
        // returned whether or not it has the field. The input class must resolve, or this
        // dereferences null.
        for (IClass superCls = declaringCls.getSuperclass(); superCls != null; superCls = superCls.getSuperclass()) {
            // determine if this superclass has the matching field
            boolean declaresField = false;
            for (IField fld : superCls.getAllFields()) {
                // get field info
                String fieldName = fld.getName().toUnicodeString();

                // compare field name
                if (tgtFieldName.equals(fieldName)) {
                    declaresField = true;
                    break;
                }
            }

            if (declaresField) {
                declaringCls = superCls;
            }
            else {
                break;
            }
        }

        // get name of class and return
        String declaringClsName = getClassName(declaringCls, staCtx.cmCache);
        return declaringClsName;
    }

    /**
     * Find class where the specified method is defined.
     * Find the method with the given name and descriptor in the current starting class
     * and all superclasses.
     *
     * @param inputClassName Class where to start search.
     * @param tgtMethodNameDesc Method name and descriptor.
     * @param staCtx Analysis context.
     * @return Name of the class in which the target method is declared or {@code null}.
     * @throws Exception If something goes wrong.
     */
    public static String findDeclaringClassForMethod(String inputClassName,
                                                     String tgtMethodNameDesc,
                                                     StaticAnalysisContext staCtx
            ) throws Exception
    {
        // need to lookup class
        IClass inputCls = findClass(inputClassName, staCtx);

        // process superclasses, check which superclass defines the method - and return that one
        for (IClass curCls = inputCls; curCls != null; curCls = curCls.getSuperclass()) {
            // look for a method with matching signature
            for (IMethod mth : curCls.getDeclaredMethods()) {
                // get name+desc
                String mthSig = mth.getSignature();
                String mthNameDesc = Utils.extractMethodNameDescriptor(mthSig);

                if (tgtMethodNameDesc.equals(mthNameDesc)) {
                    // found it
                    return WALAUtils.getClassName(curCls, staCtx.cmCache);
                }
            }
        }

        return null;
    }

    /**
     * Checks if the input class is the required class, a subclass of it, or implements it as an interface.
     *
     * @param inputClsName Input class name.
     * @param reqSupItfClsName Required superclass or interface name.
     * @return {@code true} if the input class is subclass(indirect also) of the required superclass
     * or implements the required interface.
     */
    public static boolean existsSubtypeRelationBetweenClasses(String inputClsName,
                                                              String reqSupItfClsName,
                                                              StaticAnalysisContext staCtx
            ) throws Exception
    {
        // Primitive names would otherwise reach the class lookup.
        if (Utils.isPrimitiveType(inputClsName)) {
            return false;  // special case for bad signatures
        }

        IClass inputCls = WALAUtils.findClass(inputClsName, staCtx);
        IClass reqSupItfCls = WALAUtils.findClass(reqSupItfClsName, staCtx);
        if (inputCls == null || reqSupItfCls == null) {
            return false;
        }

        // Equal names count as a match only after both classes have resolved.
        if (inputClsName.equals(reqSupItfClsName)) {
            // trivial case
            return true;
        }

        // iterate over all superclasses and check for match
        for (IClass supCls = inputCls.getSuperclass(); supCls != null; supCls = supCls.getSuperclass()) {
            String supClsName = getClassName(supCls, staCtx.cmCache);
            if (supClsName.equals(reqSupItfClsName)) {
                return true;
            }
        }

        // check all interfaces and their superinterfaces
        for (IClass itfCls : inputCls.getAllImplementedInterfaces()) {
            String itfClsName = getClassName(itfCls, staCtx.cmCache);
            if (itfClsName.equals(reqSupItfClsName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isAbstractMethod(String tgtMethodSig, StaticAnalysisContext staCtx) throws Exception
    {
        IMethod tgtMthObj = WALAUtils.findMethod(tgtMethodSig, staCtx);
        // An unresolved method is reported as not abstract.
        if (tgtMthObj == null) {
            return false;  // something fishy
        }

        return tgtMthObj.isAbstract();
    }

    /**
     * Find object instances marked as arguments in a method.
     * The look only for arguments and so the index starts from 0 for the first argument which is also
     * returned. In case {@code this} is involved (normal methods), it is skipped and not counted.
     *
     * @param mth Method for which to search for arguments.
     * @param tgtPlainTypeNames Plain names for classes to search for.
     * @param staCtx Static analysis context.
     * @return Argument indexes (1st = 0) for passed in {@code tgtPlainTypeNames}.
     */
    public static List<Integer> findArgumentsOfTypes(IMethod mth,
                                               String[] tgtPlainTypeNames,
                                               StaticAnalysisContext staCtx )
    {
        List<Integer> collectedArgumentIndexes = new ArrayList<Integer>();

        // process only parameter types relevant to the method
        int paramIdxBase = 0;
        // Instance methods report the receiver as parameter 0, so scanning starts at 1 and the
        // returned indexes are shifted back. Example: for instance m(String,int,String) with
        // target "java.lang.String", WALA indexes 1 and 3 match and 0 and 2 are returned. A
        // parameter whose name cannot be resolved gives null and never matches.
        if (!mth.isStatic()) {
            // increase because first parameter is "this"
            paramIdxBase = 1;
        }
        for (int curParamIndex = paramIdxBase; curParamIndex < mth.getNumberOfParameters(); curParamIndex++) {
            // check if parameter is of the specified type
            TypeReference curParamType = mth.getParameterType(curParamIndex);
            String curParamTypeName = getTypeNameStr(curParamType, staCtx);

            for (String plainTypeName : tgtPlainTypeNames) {
                if (plainTypeName.equals(curParamTypeName)) {
                    collectedArgumentIndexes.add(Integer.valueOf(curParamIndex - paramIdxBase));
                    break;
                }
            }
        }

        return collectedArgumentIndexes;
    }


    //// INSTRUCTION MANIPULATION FUNCTIONS

    public static int getInsnBytecodePos(CGNode mthNode, int insnIndex)
    {
        return getInsnBytecodePos(mthNode.getMethod(), insnIndex);
    }

    /*
     * Some analysis structures handle bytecode methods by using the instruction index for identification.
     * This function returns the bytecode position for such index.
     *
     * @param mth Method to check for.
     * @param insnIndex Instruction identification index for mth.
     * @return Position in the bytecode array representing instruction at index insnIndex in method mth.
     */
    public static int getInsnBytecodePos(IMethod mth, int insnIndex)
    {
        try {
            // using this function on supported object (will throw exception if not)
            return ((IBytecodeMethod)mth).getBytecodeIndex(insnIndex);
        }
        catch(Exception ex) {
            return -1;
        }
    }

    //// ANALYSIS FUNCTIONS

    /**
     * Get all method signatures of the relevant class in the class hierarchy matching a specified prefix.
     *
     * @param mthSigPrefix Prefix of method signatures to match.
     * @param staCtx Static analysis context.
     * @param relevantClassName Name of the class whose methods are considered.
     * @return All methods with specified prefix as strings.
     * @throws Exception If something goes wrong.
     */
    public static Set<String> getAllMethodSignaturesForPrefix(String mthSigPrefix,
                                                              StaticAnalysisContext staCtx,
                                                              String relevantClassName
            ) throws Exception
    {
        Set<String> mthSignatures = new HashSet<String>();

        // iterate over the classes in the hierarchy and compare signatures
        for (IClass cls : staCtx.cha) {
            // get class name
            String clsName = getClassName(cls, staCtx.cmCache);

            // ignore classes other than the relevant class
            if (!relevantClassName.equals(clsName)) {
                continue;
            }

            // process all methods
            for (IMethod mth : cls.getAllMethods()) {
                // get full signature
                String methodSig = mth.getSignature();

                if (methodSig.startsWith(mthSigPrefix)) {
                    // match found !
                    mthSignatures.add(methodSig);
                }
            }
        }

        return mthSignatures;
    }

    /**
     * Find all implementations of a (abstract) method introduced in interface.
     *
     * @param inputMethodSig Signature for method declared in interface.
     * @param staCtx Static analysis context to get the classes from.
     * @return All method signatures for the specified method in implementing classes.
     */
    public static Set<String> gatherAllImplementingMethodsForAbsItf(String inputMethodSig,
                                                                    StaticAnalysisContext staCtx
            ) throws Exception
    {
        // input class + method
        String inputClsName = Utils.extractClassName(inputMethodSig);
        String mthNameDesc = Utils.extractMethodNameDescriptor(inputMethodSig);
        Set<String> implMethodSigs = new HashSet<String>();

        IClass inputCls = null;
        try {
            inputCls = findClass(inputClsName, staCtx);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return implMethodSigs;
        }
        if (inputCls == null) {
            return implMethodSigs;
        }

        // get all implementing classes
        Set<IClass> relevantClasses = new HashSet<IClass>();
        // An interface is expanded to its implementors, and any other class to its subclasses. The
        // interface's own signature is kept only when its method is a bytecode method, that is,
        // when it has a body.
        if (inputCls.isInterface()) {
            relevantClasses.addAll(staCtx.cha.getImplementors(inputCls.getReference()));
            // if the interface method has bytecode (a body) then include it as well
            IMethod inputMth = findMethod(inputMethodSig, staCtx);
            if (inputMth instanceof IBytecodeMethod) {
                implMethodSigs.add(inputMethodSig);
            }
        }
        else {
            relevantClasses.addAll(staCtx.cha.computeSubClasses(inputCls.getReference()));
        }

        // now lookup matching methods in the discovered classes
        for (IClass cls : relevantClasses) {
            // A signature is built for every concrete class whether it declares the method or only
            // inherits it, so the result names the class the call would be made on, not the class
            // that holds the code.
            if (cls.isAbstract() || cls.isInterface()) {
                continue;  // ignore abstract classes and interfaces
            }
            // get class name
            String clsName = getClassName(cls.getReference(), staCtx);
            implMethodSigs.add(clsName + "." + mthNameDesc);
        }

        return implMethodSigs;
    }

    /**
     * Get all nested method calls from a specified method that match the passed prefixes.
     * Do BFS over the call graph starting at the input root method and stop once we hit the prefix.
     *
     * @param inputMethodSig Signature of the root method.
     * @param prefixes Prefixes to look for in nested methods from the input method.
     * @param staCtx Static analysis context to get the classes from.
     * @return All methods called from within the input method that match the passed prefixes.
     * @throws Exception If something goes wrong.
     */
    public static Set<String> gatherNestedMethodCallsWithPrefix(String inputMethodSig,
                                                                Set<String> prefixes,
                                                                StaticAnalysisContext staCtx
                                                                ) throws Exception
    {
        Set<String> nestedMethods = new HashSet<String>();

        LinkedList<String> mthWorklist = new LinkedList<String>();
        mthWorklist.add(inputMethodSig);
        Set<String> visitedMthSigs = new HashSet<String>();

        // Signatures are marked visited when they are taken off the worklist, not when they are
        // added. So a signature can be queued more than once before it is first processed and is
        // then expanded again. The visited check still stops recursion from looping forever. The
        // root is never matched against the prefixes, and a callee that matches is recorded but
        // not expanded further.
        while (!mthWorklist.isEmpty()) {
            // get current method from worklist
            String curMthSig = mthWorklist.removeFirst();
            visitedMthSigs.add(curMthSig);

            IMethod curMth = null;
            // Only IllegalArgumentException from the lookup is skipped; any other exception ends
            // the whole search. The call graph must already be built by buildCallGraphPointers.
            try {
                curMth = findMethod(curMthSig, staCtx);
            }
            catch (IllegalArgumentException ex) {
                // may happen - can just ignore
                continue;
            }
            if (curMth == null) {
                continue;
            }

            // iterate over all nodes in the call graph representing the current method
            for (CGNode curMthNode : staCtx.clGraph.getNodes(curMth.getReference())) {
                // iterate over call sites
                Iterator<CallSiteReference> callSitesIt = curMthNode.iterateCallSites();
                while (callSitesIt.hasNext()) {
                    CallSiteReference callSite = callSitesIt.next();
                    // get all possible target nodes for the call site
                    for (CGNode calleeNode : staCtx.clGraph.getPossibleTargets(curMthNode, callSite)) {
                        // check if the callee method matches the specified prefixes
                        IMethod calleeMth = calleeNode.getMethod();
                        String calleeMthSig = calleeMth.getSignature();
                        if (Utils.existsMatchingPrefixInSet(prefixes, calleeMthSig)) {
                            nestedMethods.add(calleeMthSig);
                        }
                        else {
                            // add to list to process if not visited yet
                            if (!visitedMthSigs.contains(calleeMthSig)) {
                                mthWorklist.add(calleeMthSig);
                            }
                        }
                    }
                }
            }
        }

        return nestedMethods;
    }

    //
    // DEBUGGING FUNCTIONS
    //

    private static void printCallGraph(CallGraph clGraph, int maxLevel)
    {
        System.out.println("CALL GRAPH");
        System.out.println("==========");

        CGNode entryNode = clGraph.getFakeRootNode();
        printCallGraphNode(clGraph, entryNode, "method: ", maxLevel, 0);

        System.out.println("");
    }

    private static void printCallGraphNode(CallGraph clGraph, CGNode node, String prefix, int maxLevel, int curLevel)
    {
        // Depth is bounded by maxLevel rather than by cycle detection, so recursive calls repeat
        // until that depth. A maxLevel of 0 prints only the fake root, and each level adds a tab.
        if (curLevel > maxLevel) {
            return;
        }

        System.out.println(prefix + node.getMethod().getSignature());
        Iterator<CallSiteReference> callSitesIt = node.iterateCallSites();
        while (callSitesIt.hasNext()) {
            CallSiteReference callSite = callSitesIt.next();
            Set<CGNode> targetNodes = clGraph.getPossibleTargets(node, callSite);
            for (CGNode tgtNode : targetNodes) {
                printCallGraphNode(clGraph, tgtNode, "\t" + prefix, maxLevel, curLevel + 1);
            }
        }
    }

    public static void printMethodInstructions(IMethod mth, PrintStream outStream) throws Exception
    {
        // The method must be a bytecode method with Shrike instructions, or the cast throws.
        IBytecodeMethod<IInstruction> bcMth = (IBytecodeMethod<IInstruction>)mth;
        IInstruction[] mthInstructions = bcMth.getInstructions();


        outStream.println("instructions for method: " + mth.getSignature());
        for (int curInsnIdx = 0; curInsnIdx < mthInstructions.length; curInsnIdx++) {
            // print index and instruction itself
            outStream.println("    "
                    + String.format("% 4d", curInsnIdx ) + " : "
                    + mthInstructions[curInsnIdx].toString());
        }
    }

    private static void printAllMethodsIR(CallGraph clGraph)
    {
        Set<String> printedMethods = new HashSet<String>();

        System.out.println("METHOD SSA IR");
        System.out.println("=============");

        // Several nodes can share one method, so only the IR of the first node seen for each
        // signature is printed.
        for (CGNode node : clGraph) {
            // check if we already printed this method
            String methodSig = node.getMethod().getSignature();
            if (printedMethods.contains(methodSig)) {
                continue;
            }

            printMethodIR(node, methodSig);

            // add into printed methods
            printedMethods.add(methodSig);
        }

        System.out.println("");
    }

    private static void printMethodIR(CGNode mthNode, String mthSig)
    {
        IR methodIR = mthNode.getIR();

        // Nodes without IR produce no output.
        if (methodIR == null) {
            // print nothing
            return;
        }

        System.out.println("method signature = " + mthSig);
        SSAInstruction[] instructions = methodIR.getInstructions();
        for (int ssaIndex = 0; ssaIndex < instructions.length; ssaIndex++) {
            // get corresponding bytecode position
            int insnPos = getInsnBytecodePos(mthNode, ssaIndex);

            if (instructions[ssaIndex] == null) {
                System.out.println("\t " + insnPos + ": null");
            } else {
                System.out.println("\t " + insnPos + ": " + instructions[ssaIndex].toString());
            }
        }
    }

}
