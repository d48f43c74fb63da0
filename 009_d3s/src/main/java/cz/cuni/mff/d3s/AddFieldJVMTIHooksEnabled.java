/*
 * Declares the public static boolean hooks-enabled field that both inserted hook checks read from
 * java.lang.Object.
 */
package cz.cuni.mff.d3s;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class AddFieldJVMTIHooksEnabled extends ClassVisitor {

	public AddFieldJVMTIHooksEnabled(ClassVisitor cv) {
		super(Opcodes.ASM9, cv);
		cv.visitField(Opcodes.ACC_PUBLIC + Opcodes.ACC_STATIC,
				InstrumentationEngine.FieldHooksEnabledName, "Z", null, false);
	}
	
}
