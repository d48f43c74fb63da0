/*
 * Tests the crt, dos, strings and graph unit routines and halt, each against an effect outside the
 * interpreter. These are the clock, today's date, a created file, memory behind a pointer, an AWT
 * window and a child JVM's exit code. Only the date and time routines, which write through
 * references, need frame slots; the other nodes run with a null frame. The exec test needs
 * /usr/bin/touch and the graph test needs a display.
 */
package cz.cuni.mff.d3s.trupple.language.nodes;

import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.frame;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.reference;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp.HaltBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.crt.DelayNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.crt.KeyPressedNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos.ExecNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos.GetDateNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos.GetMsCountNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos.GetTimeNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.graph.CloseGraphNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.graph.InitGraphNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.string.StrAllocNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.CharLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.IntLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.StringLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.ReadIndexNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadDereferenceNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadFromArrayNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.AssignToArrayNodeGen;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

class UnitsTest {

    @Test
    void crtDelayWaitsAndDosCountsMilliseconds() {
        // The count is a long in milliseconds; delay(120) must advance it by at least 100.
        ExpressionNode count = GetMsCountNodeGen.create();
        long before = (long) count.executeGeneric(null);
        DelayNodeGen.create(IntLiteralNodeGen.create(120)).executeVoid(null);
        assertTrue((long) count.executeGeneric(null) - before >= 100);
    }

    @Test
    void dosDateAndTimeGoToTheVariables() {
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot[] slots = new FrameSlot[4];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = descriptor.addFrameSlot("v" + i);
        }
        VirtualFrame frame = frame(descriptor);
        LocalDate today = LocalDate.now();
        GetDateNodeGen.create(reference(slots[0]), reference(slots[1]), reference(slots[2]), reference(slots[3])).executeVoid(frame);
        assertEquals(today.getYear(), frame.getValue(slots[0]));
        assertEquals(today.getMonthValue(), frame.getValue(slots[1]));
        assertEquals(today.getDayOfMonth(), frame.getValue(slots[2]));
        // Java numbers weekdays from 1 (Monday) to 7 (Sunday); % 7 maps these to 0 for Sunday
        // through 6 for Saturday, which GetDate must match.
        assertEquals(today.getDayOfWeek().getValue() % 7, frame.getValue(slots[3]));
        // Only the first slot, the hour from 0 to 23, and the last, hundredths from 0 to 99, are
        // checked, and both must hold Integers.
        GetTimeNodeGen.create(reference(slots[0]), reference(slots[1]), reference(slots[2]), reference(slots[3])).executeVoid(frame);
        int hour = (int) frame.getValue(slots[0]);
        int sec100 = (int) frame.getValue(slots[3]);
        assertTrue(hour >= 0 && hour < 24 && sec100 >= 0 && sec100 < 100);
    }

    @Test
    void dosExecRunsTheProgramWithLiteralArguments(@TempDir Path directory) {
        File created = directory.resolve("made-by-exec").toFile();
        // The first literal names the program and the second is its single argument; the file must
        // exist once executeVoid returns.
        ExecNodeGen.create(StringLiteralNodeGen.create("/usr/bin/touch"), StringLiteralNodeGen.create(created.getPath())).executeVoid(null);
        assertTrue(created.exists());
    }

    @Test
    void stringsStrAllocGivesAPointerToANullTerminatedString() {
        // The pointer is made once and wrapped in a fixed-value node, so every read and write
        // below reaches the same allocated string.
        ExpressionNode pointer = value(StrAllocNodeGen.create(IntLiteralNodeGen.create(4)).executeGeneric(null));
        ExpressionNode string = ReadDereferenceNodeGen.create(pointer, null);
        // After 'h' at index 0 and 'i' at index 1, toString of the string gives "hi", stopping
        // before the unwritten characters.
        AssignToArrayNodeGen.create(string, new ReadIndexNode(IntLiteralNodeGen.create(0), 0), CharLiteralNodeGen.create('h')).executeVoid(null);
        AssignToArrayNodeGen.create(string, new ReadIndexNode(IntLiteralNodeGen.create(1), 0), CharLiteralNodeGen.create('i')).executeVoid(null);
        assertEquals('i', ReadFromArrayNodeGen.create(string, new ReadIndexNode(IntLiteralNodeGen.create(1), 0), null).executeGeneric(null));
        assertEquals("hi", ((PointerValue) pointer.executeGeneric(null)).getDereferenceValue().toString());
    }

    @Test
    void graphWindowOpensAndCloses() {
        assertNotNull(System.getenv("DISPLAY"), "the graph test needs a display: bash scripts/start-services.sh && export DISPLAY=:99");
        InitGraphNodeGen.create(IntLiteralNodeGen.create(0), IntLiteralNodeGen.create(0), StringLiteralNodeGen.create("")).executeVoid(null);
        // Takes the first AWT frame that is showing; findFirst().get() throws
        // NoSuchElementException if InitGraph opened none.
        Frame window = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
        ExpressionNode keyPressed = KeyPressedNodeGen.create();
        assertFalse((boolean) keyPressed.executeGeneric(null));
        // dispatchEvent delivers the key press to the window right away on this thread, so the
        // next keyPressed call sees it.
        window.dispatchEvent(new KeyEvent(window, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        assertTrue((boolean) keyPressed.executeGeneric(null));
        // the key is taken: a second wait waits for a new key
        assertFalse((boolean) keyPressed.executeGeneric(null));
        CloseGraphNodeGen.create().executeVoid(null);
        assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(Frame::isShowing));
    }

    /** Halts a program in a JVM of its own: halt ends the process with its exit code. */
    public static void main(String[] args) {
        // halt ends this JVM with the code from args[0]; exit code 99 appears only if halt
        // returns.
        HaltBuiltinNodeGen.create(IntLiteralNodeGen.create(Integer.parseInt(args[0]))).executeVoid(null);
        System.exit(99);
    }

    @Test
    void haltEndsTheProgramWithItsExitCode() throws Exception {
        // The child uses the same java executable and class path, so the interpreter classes load
        // there too. waitFor returns the child's exit code, expected to be the 3 passed as the
        // argument.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), UnitsTest.class.getName(), "3").inheritIO().start();
        assertEquals(3, process.waitFor());
    }
}
