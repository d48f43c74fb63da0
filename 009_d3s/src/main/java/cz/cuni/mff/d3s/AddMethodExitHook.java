/*
 * Inserts a call to the class's exit hook before each return instruction, guarded by the static
 * flag on java.lang.Object. The hook is handed the value about to be returned, as an Object, and
 * the original return still finds that value on the stack afterwards.
 */
package cz.cuni.mff.d3s;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class AddMethodExitHook extends MethodVisitor {

	private String className;
	
	public AddMethodExitHook(MethodVisitor mv, String className) {
		super(Opcodes.ASM9, mv);
		this.className = className;
	}
	
	// Before each return, passes a (boxed) copy of the return value to the exit hook.
	@Override
	public void visitInsn(int opcode) {
        // The six return opcodes, IRETURN through RETURN, are numbered one after another, so this
        // range test matches exactly those six.
        if (opcode >= Opcodes.IRETURN && opcode <= Opcodes.RETURN)
        {
    		mv.visitFieldInsn(Opcodes.GETSTATIC, "java/lang/Object", InstrumentationEngine.FieldHooksEnabledName, "Z");
            Label label = new Label();
            mv.visitJumpInsn(Opcodes.IFEQ, label);
	        switch (opcode)
	        {
	            case Opcodes.IRETURN:
	                // DUP keeps the int for the return while the copy is boxed; for example, a
	                // method returning 7 passes Integer 7 to the hook and still returns 7.
	                mv.visitInsn(Opcodes.DUP);
	                mv.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
	                mv.visitMethodInsn(Opcodes.INVOKESTATIC, className, InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", false);
	                break;
	            case Opcodes.LRETURN:
	                // Long and double values take two stack slots, so DUP2 is needed to copy the
	                // whole value.
	                mv.visitInsn(Opcodes.DUP2);
	                mv.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false);
	                mv.visitMethodInsn(Opcodes.INVOKESTATIC, className, InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", false);
	                break;
	            case Opcodes.FRETURN:
                    mv.visitInsn(Opcodes.DUP);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Float", "valueOf", "(F)Ljava/lang/Float;", false);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, className, InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", false);
	                break;
	            case Opcodes.DRETURN:
                    mv.visitInsn(Opcodes.DUP2);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Double", "valueOf", "(D)Ljava/lang/Double;", false);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, className, InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", false);
	                break;
	            case Opcodes.ARETURN:
                    mv.visitInsn(Opcodes.DUP);
	                mv.visitMethodInsn(Opcodes.INVOKESTATIC, className, InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", false);
	                break;
	            case Opcodes.RETURN:
                    // Void methods have nothing to pass, so null is pushed to fill the hook's
                    // single Object parameter.
                    mv.visitInsn(Opcodes.ACONST_NULL);
	                mv.visitMethodInsn(Opcodes.INVOKESTATIC, className, InstrumentationEngine.MethodExitHookName, "(Ljava/lang/Object;)V", false);
	                break;
	        }
	        // Both paths meet here with the stack as it was before the check.
	        mv.visitLabel(label);
        }
        mv.visitInsn(opcode);
    }

}
