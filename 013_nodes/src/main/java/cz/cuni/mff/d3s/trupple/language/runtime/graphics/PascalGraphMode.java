/*
 * Keeps one static window and a key flag, shared between the Swing event thread and the
 * interpreter. start and close run on the event thread through invokeAndWait, so each returns only
 * once the window exists or is gone. start does nothing while a window is already open.
 */
package cz.cuni.mff.d3s.trupple.language.runtime.graphics;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The graph unit's screen: a window opened by initgraph and closed by closegraph. It also notes the
 * keys pressed in it for crt's keypressed.
 */
public class PascalGraphMode {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private static JFrame window;
    /**
     * volatile because the key listener writes it on the event thread and keyPressed reads it on
     * another thread.
     */
    private static volatile boolean keyPressed;

    public static void start() {
        runInWindowThread(() -> {
            if (window == null) {
                window = new JFrame("graph");
                window.setSize(WIDTH, HEIGHT);
                window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                window.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        PascalGraphMode.keyPressed = true;
                    }
                });
                window.setVisible(true);
            }
        });
    }

    public static void close() {
        runInWindowThread(() -> {
            if (window != null) {
                window.dispose();
                window = null;
                keyPressed = false;
            }
        });
    }

    /**
     * Consumes the flag: several presses before one call give a single true, then false until the
     * next press.
     */
    public static boolean keyPressed() {
        if (!keyPressed) {
            return false;
        }
        keyPressed = false;
        return true;
    }

    private static void runInWindowThread(Runnable action) {
        try {
            SwingUtilities.invokeAndWait(action);
        } catch (Exception e) {
            throw new IllegalStateException("Graph mode failed", e);
        }
    }
}
