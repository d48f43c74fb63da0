/*
 * Walks a Swing component tree depth-first to pick out components by type or by label, so tests
 * can drive the client's screens as a player would. find collects the matches, and button and
 * texts build on it.
 */
package cz.cuni.mff.java.abaku.klient;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Finds the components of the client's screens, as a player sees them.
 */
final class Screens {

    /**
     * Order is depth-first, each container's children in getComponents order, so the list indexes
     * callers use follow that order. A matching container is both added and searched.
     */
    static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : find(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        // Null when no button carries exactly this text, so a caller that clicks the result throws
        // NullPointerException.
        return null;
    }

    static List<String> texts(Container root) {
        List<String> texts = new ArrayList<>();
        for (JLabel l : find(root, JLabel.class)) {
            texts.add(l.getText());
        }
        return texts;
    }
}
