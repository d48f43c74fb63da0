/*
 * Non-modal dialog for creating or editing a use case within a use case model. It shows name,
 * acronym and description fields above an AddUseCaseDialogActorTable built for the model's SuD
 * entity, plus Save and Cancel. An empty use case name marks a new use case, which starts with
 * Save disabled. Document listeners on the name and acronym re-run checkNames on every edit; it
 * validates both through UseCaseHelper and reports problems in the main frame's status line. Save
 * copies the fields into the use case, then either saves a new one and adds it to the model tabbed
 * pane or refreshes the tabs for an existing one, and finally notifies the main frame and
 * disposes.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.UseCaseHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AddUseCaseDialog extends JDialog {
    final int width = 350;

    final int height = 400;

    final int chars = 20;

    public static final String[] ROLES = {"primary actor",
        "secundary actor"};

    /**
     * Visible row count of the description area, which sets its preferred height inside the scroll
     * pane.
     */
    final int descriptionTextAreaRows = 3;

    Vector columnNames;

    AddUseCaseDialog thisDialog = this;

    MainFrame mainFrame;

    JTextField nameTextField;

    JTextField acronymField;

    JTextArea descriptionTextArea;

    JButton saveButton;

    JButton cancelButton;

    /**
     * Use case being shown, which must be non-null. A new one arrives with an empty name, and
     * dispose, Cancel, Save and initialize all test that name to tell a new use case from an
     * existing one.
     */
    UseCase useCase;

    Vector tableData;
    
    /**
     * Model the use case belongs to, which must be non-null: create reads its SuD, and the name
     * and acronym checks are made against it.
     */
    UseCaseModel useCaseModel;

    /**
     * Table of acting entities, built in create for the model's SuD and this use case.
     */
    AddUseCaseDialogActorTable table;

    AddUseCaseDialog(MainFrame mainFrame, UseCaseModel useCaseModel, UseCase useCase,
        String title) {
        // This superclass constructor creates a non-modal dialog, so showing it does not block the
        // caller.
        super(mainFrame, title);
        this.mainFrame = mainFrame;
        this.useCase = useCase;
        this.useCaseModel = useCaseModel;
        // create must run first, because initialize fills in and wires up the fields it builds.
        create();
        initialize();
        // Closing the window calls the overridden dispose, so closing from the title bar also
        // removes a new use case.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * A new use case closed without Save is removed, so the entities of its actors do not keep it
     * among their registered use cases.
     */
    public void dispose() {
        if (useCase.getUseCaseName().equals("")) {
            UseCaseHelper.remove(useCase, mainFrame.project);
        }
        super.dispose();
    }

    private void create() {
        getContentPane().setLayout(new BorderLayout());
        JPanel backPanel = new JPanel();
        BorderLayout bl = new BorderLayout();
        backPanel.setLayout(bl);
        backPanel.setBorder(new EmptyBorder(2, 2, 2, 2));
        backPanel.add(createNameAndDescriptionPanel(), BorderLayout.NORTH);
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBackground(Color.WHITE);
        // The model's SuD is cast to Entity for the table, and this dialog is passed as the last
        // argument.
        table = new AddUseCaseDialogActorTable(mainFrame.project,
                 (Entity)useCaseModel.getUseCaseModelSuD(),
                 useCase,
                 null,
                 this);
        panel.add(table);
        JScrollPane panelScroll = new JScrollPane(panel);
        panelScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        backPanel.add(panelScroll);
        backPanel.add(createButtons(), BorderLayout.SOUTH);
        getContentPane().add(backPanel);
    }

    private void initialize() {
        // A non-empty name means an existing use case. Its values are shown, and Save stays
        // enabled because the listeners are attached only after this block.
        if (!useCase.getUseCaseName().equals("")) {
            nameTextField.setText(useCase.getUseCaseName());
            acronymField.setText(useCase.getUseCaseAcronym());
            descriptionTextArea.setText(useCase.getUseCaseDescription());
            setTitle(new StringBuffer().append("editing: ").append(
                    useCase.getUseCaseName()).toString());
        } else {
            saveButton.setEnabled(false);
            setTitle("Create new use case:");
        }

        // One listener instance serves both the name and the acronym documents, so editing either
        // field re-checks both.
        DocumentListener nd = new NameDocumentListener();
        nameTextField.getDocument().addDocumentListener(nd);
        // Enter in the name field moves focus to the acronym, and Enter in the acronym moves it to
        // the description.
        ActionListener n = new NameEnterPressed();
        nameTextField.addActionListener(n);
        KeyListener nk = new NameKeyListener();
        nameTextField.addKeyListener(nk);
        nameTextField.requestFocus();

        acronymField.addActionListener(n);
        acronymField.addKeyListener(nk);
        acronymField.getDocument().addDocumentListener(nd);

        descriptionTextArea.addKeyListener(new DescriptionKeyListener());
        table.addKeyListener(new TableKeyListener());
        saveButton.addKeyListener(new ButtonKeyListener());
        cancelButton.addKeyListener(new ButtonKeyListener());

        setSize(width, height);
        // Centres the dialog on the screen. For example, a 1280x1024 screen gives 640-175 = 465
        // and 512-200 = 312.
        Dimension d = this.mainFrame.getToolkit().getScreenSize();
        setLocation(d.width / 2 - width / 2, d.height / 2 - height / 2);
    }

    private JPanel createButtons() {
        JPanel backPanel = new JPanel();
        BorderLayout bl = new BorderLayout();
        backPanel.setLayout(bl);
        saveButton = new JButton("Save");
        saveButton.addActionListener(this.new SaveEntityListener());
        backPanel.add(saveButton, BorderLayout.WEST);
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(this.new CancelEntityListener());
        backPanel.add(cancelButton, BorderLayout.EAST);
        return backPanel;
    }

    private JPanel createNameAndDescriptionPanel() {
        JPanel backPanel = new JPanel();
        BorderLayout bl = new BorderLayout();
        backPanel.setLayout(bl);
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(0, 1));
        JLabel label = new JLabel("Use case name: ");
        nameTextField = new JTextField(chars);
        panel.add(label);
        panel.add(nameTextField);
        backPanel.add(panel, BorderLayout.NORTH);
        label = new JLabel("Use case acronym: ");
        acronymField = new JTextField(chars);
        panel.add(label);
        panel.add(acronymField);
    
        backPanel.add(panel, BorderLayout.NORTH);
    
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        label = new JLabel("Use case description: ");
        descriptionTextArea = new JTextArea();
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);
        descriptionTextArea.setRows(descriptionTextAreaRows);
        JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        panel.add(label, BorderLayout.NORTH);
        panel.add(scrollPane);
        backPanel.add(panel);
        // The label sits at the bottom of this top block, so it appears directly above the actor
        // table.
        backPanel.add(new JLabel("Acting entities:"), BorderLayout.SOUTH);
        return backPanel;
    }

    private boolean checkNames() {
        // The name is checked before the acronym, so when both are invalid only the name message
        // is shown.
        if (!UseCaseHelper.isNameCorrect(useCase, nameTextField.getText(), useCaseModel)) {
            this.mainFrame.showMessage("Name is not correct.",true);
            return false;
        } else if (!UseCaseHelper.isAcronymCorrect(useCase, acronymField.getText(), useCaseModel)) {
            this.mainFrame.showMessage("Acronym is not correct.",true);
            return false;
        } else {
            // Clears the status line once both checks pass.
            mainFrame.showMessage("",false);
            return true;
        }
    }

    class NameDocumentListener implements javax.swing.event.DocumentListener {

        /**
         * Gives notification that there was an update. Methods
         * <code>insertUpdate<code>, <code>removeUpdate</code>, and 
         * <code>changedUpdate</code> are sometimes equivalent, so it is often
         * appropriate to implement each of these methods to perform the same
         * operations. Often <code>changedUpdete</code> does not need to do
         * anything.
         *
         * @param e the document event
         *
         * @see DocumentEvent
         */
        public void changedUpdate(javax.swing.event.DocumentEvent e) {
            textChanged();
        }

        /**
         * Gives notification that there was an insert into the document. The
         * range given by the <code>DocumentEvent</code> bounds the freshly
         * inserted region.
         *
         * @param e the document event
         *
         * @see DocumentEvent
         */
        public void insertUpdate(javax.swing.event.DocumentEvent e) {
            textChanged();
        }

        /**
         * Gives notification that a portion of the document has been removed.
         * The range is given in terms of what the view last saw.
         *
         * @param e the document event
         *
         * @see DocumentEvent
         */
        public void removeUpdate(javax.swing.event.DocumentEvent e) {
            textChanged();
        }

        /**
         * The event is ignored: both fields are re-read and Save follows the combined result.
         */
        private void textChanged() {
            if (checkNames()) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        }
    }

    class SaveEntityListener implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Setting the name here is what keeps the dispose below from removing the new use
            // case, as long as the entered name is non-empty.
            if (useCase.getUseCaseName().equals("")) {
                useCase.setUseCaseName(nameTextField.getText());
                useCase.setUseCaseDescription(descriptionTextArea.getText());
                UseCaseHelper.setAcronym(useCase, acronymField.getText());
                // Only a new use case is saved through the helper and added to the tabbed pane. An
                // existing one is changed in place and the tabs are refreshed.
                UseCaseHelper.save(useCase);
                mainFrame.projectFrame.modelTabbedPane.addUseCase(useCase);                
            } else {
                useCase.setUseCaseName(nameTextField.getText());
                useCase.setUseCaseDescription(descriptionTextArea.getText());
                UseCaseHelper.setAcronym(useCase, acronymField.getText());
                mainFrame.projectFrame.modelTabbedPane.actualizeUseCases();
            }
            InnerSettings.setSAVE(true);
            mainFrame.showMessage(new StringBuffer().append("Use case ").append(useCase.getUseCaseName()).append(
            " was saved").toString(),false);
            // On both paths the main frame is given the use case before the dialog closes.
            mainFrame.addUseCase(useCase);
            thisDialog.dispose();
        }
    }

    class CancelEntityListener implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Cancel passes the use case to UseCaseHelper.remove before closing only when it is
            // new. The Escape paths only dispose, which removes a new use case as well.
            if (useCase.getUseCaseName().equals("")) {
                UseCaseHelper.remove(useCase, mainFrame.project);
            }
            thisDialog.dispose();
        }
    }

    private class NameEnterPressed implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource().equals(acronymField)) {
                descriptionTextArea.requestFocus();
            } else {
                acronymField.requestFocus();
            }
        }
    }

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

    class DescriptionKeyListener implements java.awt.event.KeyListener {
        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Consuming Enter stops it from adding a line break, and focus moves on to the
                // actor table.
                e.consume();
                table.requestFocus();
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
        }

        public void keyReleased(java.awt.event.KeyEvent e) {
        }
    }

    class TableKeyListener implements java.awt.event.KeyListener {
        public void keyPressed(java.awt.event.KeyEvent e) {
            // Enter on the table only moves focus to Save; it does not save.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                saveButton.requestFocus();
            }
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
     * Attached to both Save and Cancel. Enter on either one runs that button's listener, and Escape
     * closes, removing only a new use case.
     */
    class ButtonKeyListener implements java.awt.event.KeyListener {

        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                thisDialog.dispose();
            }
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Only one action listener is added to each button, so index 0 is its own
                // listener. Both ignore their event, so null is accepted.
                ((JButton) e.getSource()).getActionListeners()[0].actionPerformed(null);                    
            }
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
        }

        public void keyReleased(java.awt.event.KeyEvent e) {
        }
    }
}
