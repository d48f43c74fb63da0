/*
 * Rewrites the bytes of one class with ASM, either by adding the hooks-enabled field or by adding
 * entry and exit hooks to its methods. Both paths stream the reader through the chosen visitor
 * into the writer and return the new bytes, so each engine serves one call.
 */
package cz.cuni.mff.d3s;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class InstrumentationEngine {

	private ClassReader classReader;
	private ClassWriter classWriter;
	
	public InstrumentationEngine(byte[] classData) {
		classReader = new ClassReader(classData);
		// COMPUTE_FRAMES rebuilds the stack map frames that the inserted conditional jumps
		// require, and passing the reader lets ASM reuse its constant pool.
		classWriter = new ClassWriter(classReader, ClassWriter.COMPUTE_FRAMES);
	}
	
	public static final String MethodEntryHookName = "__MethodEntryHook__";
	public static final String MethodExitHookName = "__MethodExitHook__";
	public static final String FieldHooksEnabledName = "__JVMTIHooksEnabled__";
	
	public byte[] instrumentObject() {
		ClassVisitor visitor = new AddFieldJVMTIHooksEnabled(classWriter);
		return performInstrumentation(visitor);
	}
	
	// Interfaces are left alone; an empty result signals that nothing was instrumented.
	public byte[] instrumentGeneric() {
		if ((classReader.getAccess() & Opcodes.ACC_INTERFACE) == 0) {
			ClassVisitor visitor = new AddJVMTIMethodHooks(classWriter, classReader.getClassName());
			return performInstrumentation(visitor);
		} else {
			return new byte[] {};
		}
	}
	
	private byte[] performInstrumentation(ClassVisitor visitor) {
		classReader.accept(visitor, 0);
		return classWriter.toByteArray();
	}
	
}
