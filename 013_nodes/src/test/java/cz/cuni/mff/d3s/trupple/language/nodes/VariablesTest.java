/*
 * Exercises the Pascal interpreter's variable nodes by building small node trees by hand and
 * executing them against one frame. It covers assignment, local, global and reference reads,
 * array, record and pointer access, and constants. JUnit creates a new instance for each test
 * method, so every test starts with its own descriptor, slots x and s, and frame. Besides checking
 * the values the nodes return, several tests check what ends up stored in the frame. They assert
 * that assignment stores a copy, so a change made through the variable does not reach the value it
 * was assigned from.
 */
package cz.cuni.mff.d3s.trupple.language.nodes;

import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.frame;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.value;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.AddNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.allocation.DisposeBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.allocation.NewBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.CharLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.IntLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.StringLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.ReadIndexNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadConstantNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadDereferenceNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadFromArrayNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadFromRecordNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadGlobalVariableNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadLocalVariableNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadReferenceVariableNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.AssignReferenceNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.AssignToArrayNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.AssignToDereferenceNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.AssignToRecordFieldNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.SimpleAssignmentNodeGen;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.constant.ConstantDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.CharDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.LongDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.StringDescriptor;

class VariablesTest {

    private final FrameDescriptor descriptor = new FrameDescriptor();
    private final FrameSlot x = descriptor.addFrameSlot("x");
    private final FrameSlot s = descriptor.addFrameSlot("s");
    /**
     * Initialized after the two slots, so the frame is built from a descriptor that already holds
     * x and s.
     */
    private final VirtualFrame frame = frame(descriptor);

    @Test
    void assignmentAndLocalRead() {
        // x := 2 + 3; then x := x + 1
        SimpleAssignmentNodeGen.create(AddNodeGen.create(IntLiteralNodeGen.create(2), IntLiteralNodeGen.create(3)), x).executeVoid(frame);
        // The same read node is used inside the second addition and again for the final check, so
        // it sees x both before and after the reassignment.
        ExpressionNode readX = ReadLocalVariableNodeGen.create(x, IntDescriptor.getInstance());
        SimpleAssignmentNodeGen.create(AddNodeGen.create(readX, IntLiteralNodeGen.create(1)), x).executeVoid(frame);
        // 2 + 3 stores 5, then 5 + 1 stores 6, which this read node now returns.
        assertEquals(6, readX.executeGeneric(frame));
        // The slot s is not tied to strings; here it takes a char.
        SimpleAssignmentNodeGen.create(CharLiteralNodeGen.create('q'), s).executeVoid(frame);
        assertEquals('q', ReadLocalVariableNodeGen.create(s, CharDescriptor.getInstance()).executeGeneric(frame));
        // x held an int and now takes a long; the following reads expect the long back.
        SimpleAssignmentNodeGen.create(value(7L), x).executeVoid(frame);
        assertEquals(7L, ReadLocalVariableNodeGen.create(x, LongDescriptor.getInstance()).executeGeneric(frame));
        // The descriptor passed to the read node does not change the result here: reading with the
        // string descriptor still yields the stored long 7L.
        assertEquals(7L, ReadLocalVariableNodeGen.create(x, StringDescriptor.getInstance()).executeGeneric(frame));
    }

    @Test
    void assignmentStoresCopiesOfValues() {
        // The literal's value is kept so it can be compared after the variable has been changed.
        PascalString literal = (PascalString) StringLiteralNodeGen.create("abc").executeGeneric(frame);
        SimpleAssignmentNodeGen.create(value(literal), s).executeVoid(frame);
        ExpressionNode readS = ReadLocalVariableNodeGen.create(s, StringDescriptor.getInstance());
        // s[0] := 'X' changes the variable, not the value it was assigned from
        AssignToArrayNodeGen.create(readS, new ReadIndexNode(IntLiteralNodeGen.create(1), 1), CharLiteralNodeGen.create('X')).executeVoid(frame);
        assertEquals("Xbc", readS.executeGeneric(frame).toString());
        // The source of the assignment still reads "abc", so the variable got a separate string.
        assertEquals("abc", literal.toString());
        int[] array = {1, 2, 3};
        SimpleAssignmentNodeGen.create(value(array), x).executeVoid(frame);
        // A Java array assigned to a variable is stored as a different array object.
        assertNotSame(array, frame.getValue(x));
        SetTypeValue set = new SetTypeValue(1);
        SimpleAssignmentNodeGen.create(value(set), x).executeVoid(frame);
        // A set is copied too: the contents are equal but the object is not the same.
        assertEquals(set, frame.getValue(x));
        assertNotSame(set, frame.getValue(x));
    }

    @Test
    void globalReadFromASubroutineFrame() {
        // The value is written straight into the outer frame, without an assignment node.
        frame.setInt(x, 42);
        FrameDescriptor local = new FrameDescriptor();
        // The subroutine frame has an empty descriptor and is built together with the materialized
        // outer frame, so x can only come from the outer frame.
        VirtualFrame subroutineFrame = frame(local, frame.materialize());
        assertEquals(42, ReadGlobalVariableNodeGen.create(x, IntDescriptor.getInstance()).executeGeneric(subroutineFrame));
        // The same global read also works when executed directly in the outer frame.
        assertEquals(42, ReadGlobalVariableNodeGen.create(x, IntDescriptor.getInstance()).executeGeneric(frame));
    }

    @Test
    void varParameterWritesBack() {
        frame.setInt(x, 1);
        FrameDescriptor local = new FrameDescriptor();
        FrameSlot parameter = local.addFrameSlot("p");
        VirtualFrame subroutineFrame = frame(local);
        // The parameter slot holds a Reference that pairs the caller's materialized frame with
        // slot x; this is how a var parameter is modeled here.
        subroutineFrame.setObject(parameter, new Reference(frame.materialize(), x));
        // Reads through the reference, so it returns the caller's current x.
        ExpressionNode readP = ReadReferenceVariableNodeGen.create(parameter, IntDescriptor.getInstance());
        // p := p + 10 inside the subroutine changes x of the caller
        AssignReferenceNodeGen.create(AddNodeGen.create(readP, IntLiteralNodeGen.create(10)), parameter).executeVoid(subroutineFrame);
        // 1 + 10 = 11 is written through the reference into the caller's slot x.
        assertEquals(11, frame.getValue(x));
        assertEquals(11, readP.executeGeneric(subroutineFrame));
        // Writing a string through the same reference is accepted, and the caller's x then holds a
        // PascalString equal to "text".
        AssignReferenceNodeGen.create(StringLiteralNodeGen.create("text"), parameter).executeVoid(subroutineFrame);
        assertEquals(new PascalString("text"), frame.getValue(x));
    }

    @Test
    void arrayElements() {
        double[] reals = new double[3];
        // The node wraps the Java array itself, so writes through it show up in reals.
        ExpressionNode array = value(reals);
        // a[2] := 1.5 in an array indexed 1..3
        AssignToArrayNodeGen.create(array, new ReadIndexNode(IntLiteralNodeGen.create(2), 1), value(1.5)).executeVoid(frame);
        // Index 2 with lower bound 1 is element 1; the other elements keep their default 0.
        assertArrayEquals(new double[] {0, 1.5, 0}, reals);
        assertEquals(1.5, ReadFromArrayNodeGen.create(array, new ReadIndexNode(IntLiteralNodeGen.create(2), 1), RealDescriptor.getInstance()).executeGeneric(frame));
        Object[] matrix = {new int[] {1, 2}, new int[] {3, 4}};
        // The char index 'b' with lower bound 'a' selects row 1, which is {3, 4}; this
        // intermediate read is given a null descriptor.
        ExpressionNode row = ReadFromArrayNodeGen.create(value(matrix), new ReadIndexNode(CharLiteralNodeGen.create('b'), 'a'), null);
        // Index 1 with lower bound 0 selects the second element of {3, 4}, which is 4.
        assertEquals(4, ReadFromArrayNodeGen.create(row, new ReadIndexNode(value(1L), 0), IntDescriptor.getInstance()).executeGeneric(frame));
        // Index 4 with lower bound 1 is element 3 of a three-element array, and the Java bounds
        // exception comes out of the node unchanged.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                        () -> ReadFromArrayNodeGen.create(array, new ReadIndexNode(IntLiteralNodeGen.create(4), 1), null).executeGeneric(frame));
    }

    @Test
    void recordFields() {
        // LinkedHashMap keeps the fields in declaration order, a then b.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("a", 0);
        fields.put("b", new PascalString(""));
        RecordValue record = new RecordValue(fields);
        // Every value(record) node here refers to the same RecordValue, so writes through one node
        // are seen by reads through another.
        AssignToRecordFieldNodeGen.create("a", value(record), IntLiteralNodeGen.create(5)).executeVoid(frame);
        AssignToRecordFieldNodeGen.create("b", value(record), StringLiteralNodeGen.create("x")).executeVoid(frame);
        assertEquals(5, ReadFromRecordNodeGen.create(value(record), IntDescriptor.getInstance(), "a").executeGeneric(frame));
        assertEquals(new PascalString("x"), ReadFromRecordNodeGen.create(value(record), StringDescriptor.getInstance(), "b").executeGeneric(frame));
        // Reading a field the record does not have raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ReadFromRecordNodeGen.create(value(record), IntDescriptor.getInstance(), "c").executeGeneric(frame));
        // a record assigned to another variable is a copy
        SimpleAssignmentNodeGen.create(value(record), x).executeVoid(frame);
        // After the record has been copied into x, setting field a of the source to 6 leaves the
        // copy at 5.
        AssignToRecordFieldNodeGen.create("a", value(record), IntLiteralNodeGen.create(6)).executeVoid(frame);
        assertEquals(5, ((RecordValue) frame.getValue(x)).get("a"));
    }

    @Test
    void pointersNewDereferenceDispose() {
        // The pointer is created with the descriptor of the type it points to.
        PointerValue pointer = new PointerValue(IntDescriptor.getInstance());
        ExpressionNode p = value(pointer);
        // new gives p a target; an int target starts at 0, as the next read shows.
        NewBuiltinNodeGen.create(p).executeVoid(frame);
        ExpressionNode dereference = ReadDereferenceNodeGen.create(p, IntDescriptor.getInstance());
        assertEquals(0, dereference.executeGeneric(frame));
        // Writes 9 into the target that p points to.
        AssignToDereferenceNodeGen.create(p, IntLiteralNodeGen.create(9)).executeVoid(frame);
        // q := p; q^ is p^
        SimpleAssignmentNodeGen.create(p, x).executeVoid(frame);
        PointerValue q = (PointerValue) frame.getValue(x);
        // Assignment copies the pointer object, but the copy shares the target, so q still sees 9.
        assertNotSame(pointer, q);
        assertEquals(9, q.getDereferenceValue());
        DisposeBuiltinNodeGen.create(p).executeVoid(frame);
        // After dispose, the dereference node built earlier throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> dereference.executeGeneric(frame));
    }

    @Test
    void constants() {
        ExpressionNode constant = ReadConstantNodeGen.create(3.25, new ConstantDescriptor(RealDescriptor.getInstance()));
        assertEquals(3.25, constant.executeGeneric(frame));
        ExpressionNode text = ReadConstantNodeGen.create(new PascalString("t"), new ConstantDescriptor(StringDescriptor.getInstance()));
        assertEquals(new PascalString("t"), text.executeGeneric(frame));
        // getType returns the descriptor wrapped inside the ConstantDescriptor, not the wrapper
        // itself.
        assertSame(StringDescriptor.getInstance(), text.getType());
    }
}
