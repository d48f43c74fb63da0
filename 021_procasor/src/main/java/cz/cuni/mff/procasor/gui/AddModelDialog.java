/*
 * Modal dialog for creating or editing a use case model: a name field, a wrapped expression area
 * with a button that opens ModelExpressionDialog, a description area, and Save and Cancel buttons.
 * The constructor builds the widgets, sizes and centres the dialog, and copies an existing model's
 * values in. Only after that does it attach document listeners to the name and expression, so each
 * later edit re-runs checkNames and enables or disables Save. Save first validates the expression
 * through UseCaseModelHelper. If that passes, it either updates the given model or creates and
 * saves a new one for the entity, then refreshes the project frame's entity list, sets the
 * InnerSettings save flag and disposes. Key listeners move focus from name to expression to
 * description to Save on Enter, and Escape disposes from the text fields and from the Save and
 * Cancel buttons.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.UseCaseModelHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AddModelDialog extends javax.swing.JDialog implements
        java.awt.event.ActionListener, java.awt.event.KeyListener {

    /**
     * Fixed dialog size in pixels, used by setSize and again to centre the dialog on the screen.
     */
    final int width = 300;

    final int height = 400;

    /**
     * Column count for the name field, which sets its preferred width.
     */
    final int chars = 20;

    /**
     * Reference the inner listener classes use to dispose this dialog.
     */
    AddModelDialog thisDialog = this;

    ProjectFrame projectFrame;

    JTextField nameTextField;

    protected JTextArea expressionTextField;

    JTextArea descriptionTextArea;

    protected JButton saveButton;

    protected JButton cancelButton;

    protected JButton editorButton;

    /**
     * Model being edited, or null when a new one is being created. checkNames compares models
     * against it by identity, and Save replaces it with the newly created model.
     */
    UseCaseModel useCaseModel;

    /**
     * Entity whose model list checkNames searches for clashes. A newly created model is given this
     * entity as its owner.
     */
    Entity entity;

    AddModelDialog(ProjectFrame projectFrame, UseCaseModel useCaseModel,
            Entity entity) {
        // The owner is the main frame, and the third argument makes the dialog modal, so
        // setVisible blocks the caller until dispose. The empty title is replaced in
        // initializeAddEntityDialog only when there is an entity.
        super(projectFrame.mainFrame, "", true);
        this.projectFrame = projectFrame;
        this.projectFrame.showMessage("Editing model.", false);
        this.entity = entity;
        this.useCaseModel = useCaseModel;
        // The widgets must exist before initializeAddEntityDialog and the text copying below use
        // them.
        createAddEntityDialog();
        initializeAddEntityDialog();
        // These fields are filled before the document listeners are attached, so the setText calls
        // do not run checkNames, and an edited model starts with Save enabled.
        if (this.useCaseModel != null) {
            nameTextField.setText(useCaseModel.getUseCaseModelName());
            expressionTextField.setText(useCaseModel
                    .getUseCaseModelUseCaseExpression());
            descriptionTextArea.setText(useCaseModel
                    .getUseCaseModelDescription());
        }

        // From here on, each insert, removal or change in the expression re-runs checkNames,
        // because an expression that duplicates another model's also blocks saving.
        this.expressionTextField.getDocument().addDocumentListener(
                this.new NameDocumentListener());

        this.expressionTextField.setLineWrap(true);
        this.expressionTextField.setWrapStyleWord(true);

        nameTextField.getDocument().addDocumentListener(
                this.new NameDocumentListener());
        // A new model starts with an empty name, which checkNames rejects, so Save stays disabled
        // until the first edit that passes.
        if (this.useCaseModel == null) {
            saveButton.setEnabled(false);
        }

    }

    private void createAddEntityDialog() {
        getContentPane().setLayout(new BorderLayout());
        JPanel backPanel = new JPanel();
        BorderLayout bl = new BorderLayout();
        backPanel.setLayout(bl);
        backPanel.setBorder(new EmptyBorder(2, 2, 2, 2));

        JPanel namePanel = new JPanel();
        // A single column with any number of rows stacks the label above the field.
        namePanel.setLayout(new GridLayout(0, 1));
        JLabel nameLabel = new JLabel("Model name: ");
        nameTextField = new JTextField(chars);
        // Pressing Enter in the name field moves focus on to the expression area.
        nameTextField.addActionListener(new NameEnterPressed());
        nameTextField.addKeyListener(new NameKeyListener());
        namePanel.add(nameLabel);
        namePanel.add(nameTextField);
        backPanel.add(namePanel, BorderLayout.NORTH);

        JPanel expressionAndTextPanel = new JPanel();
        // Two equal rows divide the centre between the expression block and the description block.
        expressionAndTextPanel.setLayout(new GridLayout(2, 1));

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        JLabel expressionLabel = new JLabel("Model expression: ");

        expressionTextField = new JTextArea();
        // Both listeners close the dialog on Escape, but only the dialog's own keyPressed handles
        // Enter.
        expressionTextField.addKeyListener(this);
        expressionTextField.addKeyListener(new NameKeyListener());

        panel.add(expressionLabel, BorderLayout.NORTH);
        panel.add(new JScrollPane(expressionTextField));

        JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        editorButton = new JButton("Expression editor");
        editorButton.setToolTipText("Open editor");
        editorButton.addActionListener(this);
        // actionPerformed matches this command string to open the expression editor.
        editorButton.setActionCommand("ExpEditor");
        p.add(editorButton);

        panel.add(p, BorderLayout.SOUTH);

        expressionAndTextPanel.add(panel);

        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        JLabel descriptionLabel = new JLabel("Model description: ");

        descriptionTextArea = new JTextArea();
        descriptionTextArea.addKeyListener(this);

        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);

        JScrollPane scrollPane = new JScrollPane(descriptionTextArea);

        panel.add(descriptionLabel, BorderLayout.NORTH);
        panel.add(scrollPane);
        expressionAndTextPanel.add(panel);
        backPanel.add(expressionAndTextPanel);
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        saveButton = new JButton("Save");
        // Each button gets exactly one action listener, and SaveButtonKeyListener relies on index
        // 0 being this save listener.
        saveButton.addActionListener(new SaveEntityListener());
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
        // Without an entity, the title stays the empty string passed to the superclass.
        if (entity != null) {
            setTitle(new StringBuffer().append("add model to ").append(
                    entity.getEntityName()).toString());
        }
        setResizable(false);
        setSize(width, height);
        Dimension d = projectFrame.getScreenSize();
        // Centres the dialog on the screen. For example, a 1920x1080 screen gives 960-150 = 810
        // and 540-200 = 340.
        setLocation(d.width / 2 - width / 2, d.height / 2 - height / 2);
    }

    /**
     * Passes only for a non-empty name when no other model of entity shares either the name or the
     * exact expression text. The model being edited is skipped by identity, so keeping its own
     * values is allowed. Without an entity only the non-empty name is checked.
     */
    private boolean checkNames() {
        String name = nameTextField.getText();
        String exp = expressionTextField.getText();
        if (name.length() > 0) {
            if (this.entity == null) {
                return true;
            }
            Iterator iter = this.entity.getEntityModels().getUseCaseModel()
                    .iterator();
            while (iter.hasNext()) {
                UseCaseModel m = (UseCaseModel) iter.next();
                // For a new model useCaseModel is null, so every model of the entity is compared.
                if (m != this.useCaseModel
                        && name.equals(m.getUseCaseModelName())) {
                    return false;
                }
                if (m != this.useCaseModel
                        && exp.equals(m.getUseCaseModelUseCaseExpression())) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Attached to both the name and the expression documents. Every event re-runs checkNames and
     * enables Save only when it passes.
     */
    class NameDocumentListener implements DocumentListener {

        /**
         * Gives notification that there was an update. Methods <code>insertUpdate<code>,
         * <code>removeUpdate</code>, and <code>changedUpdate</code> are
         * sometimes equivalent, so it is often appropriate to implement each of
         * these methods to perform the same operations. Often <code>changedUpdete</code>
         * does not need to do anything.
         *
         * @param e
         *            the document event
         * @see DocumentEvent
         */
        public void changedUpdate(DocumentEvent e) {
            textChanged(e);
        }

        /**
         * Gives notification that there was an insert into the document. The
         * range given by the <code>DocumentEvent</code> bounds the freshly
         * inserted region.
         *
         * @param e
         *            the document event
         * @see DocumentEvent
         */
        public void insertUpdate(DocumentEvent e) {
            textChanged(e);
        }

        /**
         * Gives notification that a portion of the document has been removed.
         * The range is given in terms of what the view last saw.
         *
         * @param e
         *            the document event
         * @see DocumentEvent
         */
        public void removeUpdate(DocumentEvent e) {
            textChanged(e);
        }

        /**
         * The event itself is not read: both fields are read afresh, whichever document changed.
         */
        private void textChanged(DocumentEvent e) {
            if (checkNames()) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        }
    }

    class SaveEntityListener implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // A non-null result is the error message to show. The early return keeps the dialog
            // open so the expression can be corrected.
            String value = UseCaseModelHelper.isExpressionCorrect(useCaseModel,
                    expressionTextField.getText());
            if (value != null) {
                JOptionPane.showMessageDialog(null, value,
                        "Error in expression", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // On the edit path the existing object is updated in place, so UseCaseModelHelper.save
            // is not called.
            if (useCaseModel != null) {
                useCaseModel.setUseCaseModelDescription(descriptionTextArea
                        .getText());
                useCaseModel.setUseCaseModelName(nameTextField.getText());
                useCaseModel.setUseCaseModelUseCaseExpression(expressionTextField.getText());

                projectFrame.entityList.updataUseCaseModel();
            } else {
                // The helper builds the model from the name, description and entity. The
                // expression is set separately, before the model is saved.
                useCaseModel = UseCaseModelHelper.create(nameTextField
                        .getText(), descriptionTextArea.getText(), entity);

                useCaseModel.setUseCaseModelUseCaseExpression(expressionTextField.getText());

                UseCaseModelHelper.save(useCaseModel);
                projectFrame.entityList.updataUseCaseModel();
            }

            // Both the edit path and the create path reach this line and set the InnerSettings
            // save flag.
            InnerSettings.setSAVE(true);

            thisDialog.dispose();
        }
    }

    class CancelEntityListener implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            thisDialog.dispose();
        }
    }

    class NameEnterPressed implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource().equals(nameTextField)) {
                expressionTextField.requestFocus();
            }
        }
    }

    /**
     * Escape handler shared by the name field and the expression area.
     */
    class NameKeyListener implements java.awt.event.KeyListener {

        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
        }

        public void keyReleased(java.awt.event.KeyEvent e) {
        }
    }

    /**
     * Invoked when a key has been pressed.
     *
     * @see KeyEvent#getKeyCode
     * @see KeyEvent#getKeyText
     */
    public void keyPressed(KeyEvent e) {
        // This listener is attached to both text areas, so the source component decides which
        // branch runs.
        if (e.getComponent().equals(descriptionTextArea)) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Consuming Enter stops it from adding a line break to the description before
                // focus moves to Save.
                e.consume();
                saveButton.requestFocus();
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
        } else if (e.getComponent().equals(expressionTextField)) {
            // Unlike in the description branch, Enter is not consumed here.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                descriptionTextArea.requestFocus();
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
        }

    }

    /**
     * Invoked when a key has been typed.
     *
     * @see KeyEvent#getKeyChar
     */
    public void keyTyped(KeyEvent e) {

    }

    /**
     * Invoked when a key has been released.
     *
     * @see KeyEvent#getKeyCode
     * @see KeyEvent#getKeyText
     */
    public void keyReleased(KeyEvent e) {

    }

    /**
     * Keyboard control for the focused Save button: Escape closes without saving, and Enter saves.
     */
    class SaveButtonKeyListener implements java.awt.event.KeyListener {

        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Calls the save listener directly with a null event, which SaveEntityListener
                // never reads. Validation and the possible error message therefore still apply.
                saveButton.getActionListeners()[0]
                        .actionPerformed(null);
            }
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
        }

        public void keyReleased(java.awt.event.KeyEvent e) {
        }
    }

    class CancelButtonKeyListener implements java.awt.event.KeyListener {

        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
            // Pressing Enter on Cancel closes the dialog, the same as clicking the button.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                thisDialog.dispose();
            }
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
        }

        public void keyReleased(java.awt.event.KeyEvent e) {
        }
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        if ("ExpEditor".equals(action)) {
            // The editor starts from the model's stored expression, not from the text currently in
            // the expression area. A new model opens the editor with an empty string.
            if(this.useCaseModel == null){
                (new ModelExpressionDialog(this.projectFrame.mainFrame, this,
                        this.useCaseModel, "")).setVisible(true);
            } else {
                (new ModelExpressionDialog(this.projectFrame.mainFrame, this,
                    this.useCaseModel, this.useCaseModel.getUseCaseModelUseCaseExpression())).setVisible(true);
            }
        }
    }
}
