/*
 * Implements the file-assign builtin as a node with two child expressions, a file and a path. It
 * calls the inherited assignFile once the file is a FileValue and the path can be converted to a
 * PascalString. In stateBits, bit 0 marks the uninitialized node, bit 1 is set once assignFile is
 * active, and bits 2 and 3 hold the conversion code used to obtain the PascalString. Inputs that
 * do not match go through executeAndSpecialize, which records the state under the node lock or
 * throws.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

import java.util.concurrent.locks.Lock;

@GeneratedBy(AssignBuiltinNode.class)
public final class AssignBuiltinNodeGen extends AssignBuiltinNode {

    @Child
    private ExpressionNode file;
    @Child
    private ExpressionNode path;
    @CompilerDirectives.CompilationFinal
    private int stateBits = 1;

    private AssignBuiltinNodeGen(final ExpressionNode fileNode, final ExpressionNode pathNode) {
        this.file = fileNode;
        this.path = pathNode;
    }

    @Override
    public void executeVoid(final VirtualFrame frameValue) {
        final int stateBitsValue = this.stateBits;
        // Both children are evaluated before any type test, so each runs once per call even when
        // the node then specializes with those same values.
        final Object file_ = this.file.executeGeneric(frameValue);
        final Object path_ = this.path.executeGeneric(frameValue);
        if ((stateBitsValue & 0b10) != 0 /* is-active assignFile(FileValue, PascalString) */ && file_ instanceof FileValue) {
            final FileValue autoCastFile = (FileValue) file_;
            // The path is converted with the code recorded at specialization; a value that needs a
            // different conversion falls through to specialization.
            if (PascalTypesGen.isImplicitPascalString((stateBitsValue & 0b1100) >>> 2 /* extract-implicit-state_0 pascalString(Object) */, path_)) {
                final PascalString autoCastPath = PascalTypesGen.asImplicitPascalString((stateBitsValue & 0b1100) >>> 2 /* extract-implicit-state_0 pascalString(Object) */, path_);
                assignFile(autoCastFile, autoCastPath);
                return;
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        this.executeAndSpecialize(file_, path_);
    }

    /**
     * Takes the values already computed, so no child is evaluated again. On success it ORs in the
     * conversion code and bit 1 and unlocks before assignFile runs; otherwise it throws
     * UnsupportedSpecializationException naming both children.
     */
    private void executeAndSpecialize(final Object file_, final Object path_) {
        final Lock lock_ = this.getLock();
        boolean hasLock = true;
        lock_.lock();
        try {
            int stateBitsValue = this.stateBits & 0xfffffffe;
            /* Execution of different 'execute' variants lead into specialization. */
            if (file_ instanceof FileValue) {
                final FileValue autoCastFile = (FileValue) file_;
                int implicitPascalStringCast0;
                if ((implicitPascalStringCast0 = PascalTypesGen.specializeImplicitPascalString(path_)) != 0) {
                    final PascalString autoCastPath = PascalTypesGen.asImplicitPascalString(implicitPascalStringCast0, path_);
                    this.stateBits = (stateBitsValue = stateBitsValue | implicitPascalStringCast0 << 2 /* add-implicit-state_0 pascalString(Object) */) | 0b10 /* add-active assignFile(FileValue, PascalString) */;
                    lock_.unlock();
                    hasLock = false;
                    assignFile(autoCastFile, autoCastPath);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {this.file, this.path}, file_, path_);
        } finally {
            if (hasLock) {
                lock_.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // With a single specialization, any initialized state counts as monomorphic.
        final int stateBitsValue = this.stateBits & ~1;
        if (stateBitsValue == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static AssignBuiltinNode create(final ExpressionNode fileNode, final ExpressionNode pathNode) {
        return new AssignBuiltinNodeGen(fileNode, pathNode);
    }
}
