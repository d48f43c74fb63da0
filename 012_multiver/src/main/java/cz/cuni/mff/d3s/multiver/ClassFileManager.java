package cz.cuni.mff.d3s.multiver;

import cz.cuni.mff.d3s.multiver.locations.LocationOffset;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodNode;

/*
 * Manager class for handling class file transforming.
 */
class ClassFileManager {

	/** Copies instruction list into new one, making only shallow
	 * copy of the contained objects. This can be done, since we work with
	 * nodes and they are not used in additional structures.
	 */
	private static InsnList instructionsShallowCopy(InsnList instructions) {
		InsnList copy = new InsnList();
		for (int i = 0; i < instructions.size(); i++) {
			copy.add(instructions.get(i));
		}
		return copy;
	}


	/*
	 * Remove instructions from a given method from a location offset
	 */
	public static void removeInstructionsFromMethod(MethodNode method, LocationOffset toRemove) {
		// Offsets are looked up in this copy, so that index positions are unaffected by removals
		// from method.instructions.
		InsnList oldInstructions = instructionsShallowCopy(method.instructions);
		int curIdx = 0;
		// Offsets count only real instructions; frame, label and line-number nodes are passed over
		// without being counted. Example: in [Label, LineNumber, ALOAD, Label, RETURN], offset 1
		// is RETURN at list index 4. If toRemove is empty, this stays -1 and nothing is removed.
		int firstToRemoveAdjusted = -1; // This has to be adjusted for every meta info instruction (from our location of interest)
		Iterator<Integer> trmIt = toRemove.iterator();
		if (trmIt.hasNext()) {
			firstToRemoveAdjusted = trmIt.next();
		}

		// Find beginning - for this, we must pass through metainfo from the start!
		// Otherwise, they disappear, as they are tied to instructions!
		for (; curIdx < firstToRemoveAdjusted; curIdx++) {
			AbstractInsnNode curInsn = oldInstructions.get(curIdx);
			while (curInsn instanceof FrameNode || curInsn instanceof LabelNode ||
					curInsn instanceof LineNumberNode) {
				curIdx++;
				firstToRemoveAdjusted++;
				curInsn = oldInstructions.get(curIdx);
			}
		}

		// Remove marked instructions
		int lastRemoved = -1;
		for (Integer rmIdx : toRemove) {
			// The real instructions between the previous offset and this one stay.
			for (int skip = lastRemoved == -1 ? 0 : rmIdx - lastRemoved - 1; skip > 0; curIdx++) {
				AbstractInsnNode insn = oldInstructions.get(curIdx);
				if (!(insn instanceof FrameNode || insn instanceof LabelNode || insn instanceof LineNumberNode)) {
					skip--;
				}
			}
			AbstractInsnNode curInsn = oldInstructions.get(curIdx);
			while (curInsn instanceof FrameNode || curInsn instanceof LabelNode ||
					curInsn instanceof LineNumberNode) {
				curIdx++;
				curInsn = oldInstructions.get(curIdx);
			}
			method.instructions.remove(curInsn);
			lastRemoved = rmIdx;
			curIdx++;
		}
	}

	/*
	 * Saves class to a given stream
	 */
	public static boolean saveClassToStream(ClassNode classNode, OutputStream stream) {
		// COMPUTE_FRAMES makes ASM recompute stack map frames and max stack and locals, because
		// the removals leave the existing ones out of date.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		try {
			stream.write(writer.toByteArray());
			return true;
		} catch (IOException e) {
			e.printStackTrace(System.err);
			return false;
		}
	}

}
