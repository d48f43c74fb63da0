package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.procases.ProcaseDerivationException;
import cz.cuni.mff.procasor.procases.ProcaseTasks;
import cz.cuni.mff.procasor.procases.UseCaseUnfitException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

/**
 * Displays a generated procase.
 * 
 */
public class UseCaseFrameProcasePanel extends JPanel {
    /**
     * Passed to the exporter as the second argument whenever the shown text is saved.
     */
    private MainFrame mainFrame;

    private UseCase useCase;

    private JTextArea text;

    private ProcasePopupMenu popupMenu;

    /**
     * Creates a new instance of procase panel.
     * 
     * @param mainFrame
     * @param useCase
     */
    UseCaseFrameProcasePanel(final MainFrame mainFrame, final UseCase useCase) {
        this.mainFrame = mainFrame;
        this.useCase = useCase;

        // Must run before the listener is added below, because it is what assigns this.text.
        create();
        this.popupMenu = new ProcasePopupMenu(this);
        this.text.addMouseListener(new PopupListener(this));
        // Read-only: the text is replaced only by actualize().
        this.text.setEditable(false);
    }

    private void create() {
        this.setLayout(new BorderLayout());
        this.text = new JTextArea();
        this.text.setLineWrap(true);
        this.text.setWrapStyleWord(true);
        this.text.setTabSize(4);
        this.add(this.text);
    }

    /**
     * Generates ProCase of this use case and displays it.
     */
    protected void actualize() {
        String s;
        try {
            // On success the generated text is also stored in the use case's procase. On either
            // exception only the message is shown, and the stored procase text is left as it was.
            s = ProcaseTasks.generateProcase(this.useCase);
            this.useCase.getUseCaseProCase().getProCase().setProCaseText(s);
        } catch (ProcaseDerivationException e) {
            s = "Error during procase generation. \n\n" + e.getMessage();
        } catch (UseCaseUnfitException e) {
            s = "Error during procase generation. \n\n" + e.getMessage();
        }
        // Success and error text go to the same area, so an error message also counts as content
        // for the save items.
        this.text.setText(s);
    }

    /**
     * Context menu for the text area. The first item saves the shown text; the second puts the use
     * case head before it.
     */
    private static class ProcasePopupMenu extends JPopupMenu implements ActionListener {
        /** Menu item Save. */
        private JMenuItem saveItem;

        /** Menu item Save with description. */
        private JMenuItem saveWithItem;

        /** Panel this popup menu belongs to. */
        private final UseCaseFrameProcasePanel panel;

        /**
         * Creates a popup menu for Procase panel.
         * 
         * @param panel
         */
        ProcasePopupMenu(final UseCaseFrameProcasePanel panel) {
            this.panel = panel;

            saveItem = new JMenuItem("Save to file");
            saveItem.setActionCommand("Save");
            saveItem.addActionListener(this);
            this.add(saveItem);

            saveWithItem = new JMenuItem("Save to file with description");
            saveWithItem.setActionCommand("SaveW");
            saveWithItem.addActionListener(this);
            this.add(saveWithItem);
        }

        /**
         * Handles occurence of an action.
         * 
         * @param event
         *            the ActionEvent that occured
         */
        public void actionPerformed(final ActionEvent event) {
            String action = event.getActionCommand();

            if ("Save".equals(action)) {
                // Exports exactly what is displayed, not a newly generated procase.
                Exporter.exportProcaseToTxt(panel.text.getText(), panel.mainFrame);
                return;
            }
            if ("SaveW".equals(action)) {
                // Order of the output is the use case head, then a "Procase:" label, then the
                // displayed text.
                StringBuffer s = Exporter.createHeadOfExport(panel.useCase);
                s.append("\n\nProcase:\n");
                Exporter.exportProcaseToTxt(s.toString() + panel.text.getText(), panel.mainFrame);
                return;
            }
        }

        /**
         * Enables the save items only if the panel shows some text.
         */
        public void actualize() {
            if (panel.text.getText().length() > 0) {
                saveItem.setEnabled(true);
                saveWithItem.setEnabled(true);
            } else {
                saveItem.setEnabled(false);
                saveWithItem.setEnabled(false);
            }
        }
    }

    /**
     * Shows the panel's popup menu when a mouse event is the platform's popup trigger.
     */
    private static class PopupListener extends MouseAdapter {

        private final UseCaseFrameProcasePanel panel;

        private PopupListener(final UseCaseFrameProcasePanel panel) {
            this.panel = panel;
        }

        /**
         * Invoked when a mouse button has been pressed on a component.
         * 
         * @param e
         *            the MouseEvent that occured
         */
        public void mousePressed(final MouseEvent e) {
            // Some platforms raise the popup trigger on press and others on release, so both are
            // checked.
            maybeShowPopup(e);
        }

        /**
         * Invoked when a mouse button has been released on a component.
         * 
         * @param e
         *            the MouseEvent that occured
         */
        public void mouseReleased(final MouseEvent e) {
            maybeShowPopup(e);
        }

        /**
         * Handles mouse pressing and releasing.
         * 
         * @param e
         *            the MouseEvent that occured
         */
        private void maybeShowPopup(final MouseEvent e) {
            if (e.isPopupTrigger()) {
                // Refreshes the enabled state from the current text just before the menu is shown.
                panel.popupMenu.actualize();
                panel.popupMenu.show(e.getComponent(), e.getX(), e.getY());
                return;
            }
        }
    }
}
