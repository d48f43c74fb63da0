/*
 * Implements a modal dialog for typing the text of a conceptual object, in add mode when the given
 * text is null or edit mode otherwise. A document listener enables the Add/Save button only while
 * checkEntityName passes. Saving calls the project frame's coList to add or rewrite the object,
 * sets the save flag and disposes the dialog. Key listeners close the dialog on Escape, and Enter
 * moves focus from the field to the button or triggers the focused button.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCaseModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AddCObjectDialog extends JDialog {

    final int width = 240;
    final int height = 100;
    final int chars = 20;
    /**
     * Lets the inner listener classes dispose the outer dialog.
     */
    AddCObjectDialog thisDialog = this;
    Project project;
    MainFrame mainFrame;
    JTextField nameTextField;
    JTextArea descriptionTextArea;
    JButton saveButton;
    JButton cancelButton;
    UseCaseModel useCaseModel;
    Entity entity;
    /**
     * Original object text; null selects add mode, and a non-null value selects edit mode and is
     * prefilled into the field.
     */
    private String text;

    AddCObjectDialog(MainFrame mf, Project pr, String text) {
        super(mf, "Add conceptual object", true);
        this.text = text;
        mainFrame = mf;
        mainFrame.showMessage("Addign conceptual object.", false);
        project = pr;
        // create() must run first because the later steps use nameTextField and saveButton. The
        // prefill in initializeAddEntityDialog happens before the document listener is added, so
        // no event fires for it and the button is disabled explicitly. In edit mode the check
        // would fail anyway, since the field equals the original text.
        create();
        initializeAddEntityDialog();
        nameTextField.getDocument().addDocumentListener(new NameDocumentListener());
        saveButton.setEnabled(false);
    }

    private void create() {
        JPanel backPanel, panel;
        JLabel label;
        getContentPane().setLayout(new BorderLayout());

        backPanel = new JPanel(new BorderLayout());
        backPanel.setBorder(new EmptyBorder(2, 2, 2, 2));
        backPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        panel = new JPanel(new GridLayout(0, 1));
        label = new JLabel("Object text: ");
        nameTextField = new JTextField(chars);
        nameTextField.addActionListener(new NameEnterPressed());
        nameTextField.addKeyListener(new NameKeyListener());
        panel.add(label);
        panel.add(nameTextField);
        backPanel.add(panel, BorderLayout.NORTH);


        panel = new JPanel(new BorderLayout());
        saveButton = new JButton("Add");
        // In edit mode the same button reads "Save" but keeps the same listener.
        if (text != null) saveButton.setText("Save");
        saveButton.addActionListener(new SaveConceptualObjectListener());
        saveButton.addKeyListener(new SaveButtonKeyListener());
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelEntityListener());
        cancelButton.addKeyListener(new CancelButtonKeyListener());
        panel.add(saveButton, BorderLayout.WEST);
        panel.add(cancelButton, BorderLayout.EAST);
        backPanel.add(panel, BorderLayout.SOUTH);

        getContentPane().add(backPanel);
    }


    private void initializeAddEntityDialog() {
        if (entity != null)
            setTitle("add model to " + entity.getEntityName());
        setResizable(false);

        setSize(width, height);
        if (text != null) nameTextField.setText(text);
        // Centres the dialog on the size returned by the project frame's getScreenSize.
        Dimension d = mainFrame.projectFrame.getScreenSize();
        setLocation(d.width / 2 - width / 2, d.height / 2 - height / 2);
    }

    /**
     * Rejects an empty field, and in edit mode rejects unchanged text. With text "Order", a field
     * of "Order" gives false and "Orders" gives true. A field holding only spaces passes the
     * length check.
     */
    private boolean checkEntityName() {
        if (nameTextField.getText().length() < 1) return false;
        if (text != null)
            if (text.equals(nameTextField.getText())) return false;
        return true;
    }

    //Nested classes:

    class NameDocumentListener implements DocumentListener {

        public void changedUpdate(DocumentEvent e) {
            textChanged();
        }

        public void insertUpdate(DocumentEvent e) {
            textChanged();
        }

        public void removeUpdate(DocumentEvent e) {
            textChanged();
        }

        /**
         * Runs on every insert, remove or attribute change, so the button state always follows the
         * current field content.
         */
        private void textChanged() {
            if (checkEntityName()) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        }
    }

    class SaveConceptualObjectListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // The null check on text picks between adding a new object and rewriting the existing
            // one.
            if (text == null)
                mainFrame.projectFrame.coList.addConceptualObject(nameTextField.getText());
            else
                mainFrame.projectFrame.coList.rewriteConceptualObject(nameTextField.getText());
            // Sets the save flag after either change.
            InnerSettings.setSAVE(true);
            thisDialog.dispose();
        }
    }

    class CancelEntityListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            thisDialog.dispose();
        }
    }

    class NameEnterPressed implements ActionListener {

        /**
         * Enter in the text field only moves focus to the save button; a second Enter is then
         * handled by SaveButtonKeyListener.
         */
        public void actionPerformed(ActionEvent e) {
            saveButton.requestFocus();
        }
    }

    class NameKeyListener implements KeyListener {

        public void keyPressed(KeyEvent e) {
            // Key code 27 is Escape.
            if (e.getKeyCode() == 27)
                thisDialog.dispose();
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }
    }

    class SaveButtonKeyListener implements KeyListener {

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == 27)
                thisDialog.dispose();
            // Key code 10 is Enter. This calls the first registered action listener with a null
            // event, which relies on SaveConceptualObjectListener being added first in create()
            // and never reading its event argument.
            if (e.getKeyCode() == 10) {
                saveButton.getActionListeners()[0].actionPerformed(null);
            }
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }
    }

    class CancelButtonKeyListener implements KeyListener {

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == 27)
                thisDialog.dispose();
            // On the Cancel button, Enter closes the dialog just as Escape does.
            if (e.getKeyCode() == 10) {
                thisDialog.dispose();
            }
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }
    }
}
