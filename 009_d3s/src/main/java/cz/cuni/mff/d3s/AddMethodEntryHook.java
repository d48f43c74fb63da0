/*
 * Inserts one guarded call to the class's entry hook per method. Ordinary methods get it when the
 * body starts, and constructors get it right after their first method call. The added field makes
 * sure it is emitted only once.
 */
package cz.cuni.mff.d3s;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class AddMethodEntryHook extends MethodVisitor {

	private String className;
	private String methodName;
	private boolean added = false;
	
	public AddMethodEntryHook(MethodVisitor mv, String className, String methodName) {
		super(Opcodes.ASM9, mv);
		this.className = className;
		this.methodName = methodName;
	}
	
	// Calls the entry hook only when the global flag on java.lang.Object is set.
	private void addMethodEntryHook() {
		mv.visitFieldInsn(Opcodes.GETSTATIC, "java/lang/Object", InstrumentationEngine.FieldHooksEnabledName, "Z");
        Label label = new Label();
        // IFEQ skips the call when the flag is false by jumping to the label placed after it.
        mv.visitJumpInsn(Opcodes.IFEQ, label);
		mv.visitMethodInsn(Opcodes.INVOKESTATIC, className,
				InstrumentationEngine.MethodEntryHookName, "()V", false);
		mv.visitLabel(label);
		added = true;
	}
	
	@Override
	public void visitCode() {
		mv.visitCode();
		if (!added) {
			if (!("<init>".equals(methodName))) {
				addMethodEntryHook();
			}
		}
	}
	
	@Override
	public void visitMethodInsn(int opcode, String owner, String name, String desc, boolean itf) {
		// Calls inserted by the exit-hook visitor, which wraps this one, also arrive here, so once
		// added is set they pass through unchanged.
		if (added) {
			mv.visitMethodInsn(opcode, owner, name, desc, itf);
		} else {
			// In constructors the hook goes after the first call (the super/this constructor call).
			if ("<init>".equals(methodName)) {
				mv.visitMethodInsn(opcode, owner, name, desc, itf);
				addMethodEntryHook();
			}
		}
	}

}
