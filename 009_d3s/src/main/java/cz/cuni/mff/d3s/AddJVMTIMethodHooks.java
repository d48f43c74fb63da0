/*
 * Rewrites a class so that its methods call two native static hooks declared on the class itself:
 * a no-argument entry hook, and an exit hook that receives the returned value as an Object.
 */
package cz.cuni.mff.d3s;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class AddJVMTIMethodHooks extends ClassVisitor {

	private String className;
	
	public AddJVMTIMethodHooks(ClassVisitor cv, String className) {
		super(Opcodes.ASM9, cv);
		this.className = className;
		// These are declared straight on the next visitor, so the hook methods are never wrapped
		// by visitMethod below.
		cv.visitMethod(
				Opcodes.ACC_PRIVATE + Opcodes.ACC_STATIC + Opcodes.ACC_NATIVE,
				InstrumentationEngine.MethodEntryHookName, "()V", null, null);
		cv.visitMethod(
				Opcodes.ACC_PRIVATE + Opcodes.ACC_STATIC + Opcodes.ACC_NATIVE,
				InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", null, null);
	}

	@Override
	public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
		MethodVisitor mv = cv.visitMethod(access, name, desc, signature, exceptions);
        mv = new AddMethodEntryHook(mv, className, name);
        mv = new AddMethodExitHook(mv, className);
        return mv;
	}

}
