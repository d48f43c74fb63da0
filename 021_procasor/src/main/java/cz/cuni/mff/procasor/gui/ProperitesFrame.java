/*
 * Builds a modal dialog that shows the values held in Settings, lets the user edit them and writes
 * them back. The constructor first lays out the check boxes, text fields and buttons, then loads
 * their current values from Settings, so the fields exist before they are filled. One listener,
 * this dialog itself, handles every check box and button by action command. Ticking the marking
 * box turns the remarking box on or off. Save checks the three number fields, copies every value
 * into Settings, calls Settings.save and closes. Cancel closes without writing anything.
 */
package cz.cuni.mff.procasor.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A class which is responsible for setting and updating Settings and save it.
 */
public class ProperitesFrame extends JDialog implements ActionListener {

    /** Checkboxes for setting value. */
    private JCheckBox automaticMarkingBox, automaticReMarkingBox, batchModeBox,
            startParserBox;
    /** Fields for write value to.*/
    private JTextField autoSaveField, tokensCountField, similarityField;
    /** Buttons for save and cancel. */
    JButton saveButton, cancelButton;
    /** Parent frame, which calls this frame. */
    private MainFrame mainFrame;

    /**
     * Creates the modal properties dialog.
     * 
     * @param owner parent or owner of this dialog
     */
    ProperitesFrame(MainFrame owner) {
        // The dialog is modal, so it blocks input to the owner while shown; the constructor itself
        // does not display it.
        super(owner, "Properties", true);
        mainFrame = owner;
        // create must run before initialize, because initialize reads the fields that create
        // assigns.
        create();
        initialize();
    }

    /** Create frame and add all components. */
    private void create() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        // A single column with no fixed row count gives each section (Editing, Tokens, Parser,
        // Auto save) an equal share of the height.
        JPanel backPanel = new JPanel(new GridLayout(0,1));
        /* adding parts */
        JPanel editingPanel = new JPanel(new GridLayout(3,1));
        editingPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Editing"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        editingPanel.add(automaticMarkingBox = new JCheckBox("Automatic marking"));
        automaticMarkingBox.setActionCommand("Marking");
        automaticMarkingBox.addActionListener(this);
        editingPanel.add(automaticReMarkingBox = new JCheckBox("Automatic remarking"));
        automaticReMarkingBox.setActionCommand("Remarking");
        automaticReMarkingBox.addActionListener(this);
        editingPanel.add(batchModeBox = new JCheckBox("Batch mode"));
        batchModeBox.setActionCommand("Batch");
        batchModeBox.addActionListener(this);
        backPanel.add(editingPanel);
        JPanel tokensPanel = new JPanel(new GridLayout(0,1));
        tokensPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Tokens"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel("Number of tokens in listing window:"));
        panel.add(tokensCountField = new JTextField(5));
        tokensPanel.add(panel);
        panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel("Similitarity in learning:"));
        panel.add(similarityField = new JTextField(5));
        panel.add(new JLabel("%"));
        tokensPanel.add(panel);
        backPanel.add(tokensPanel);
        JPanel parserPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        parserPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Parser"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        parserPanel.add(startParserBox = new JCheckBox("Start parser at start up"));
        startParserBox.setActionCommand("Parser");
        startParserBox.addActionListener(this);
        backPanel.add(parserPanel);
        JPanel savePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        savePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Auto save"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        savePanel.add(new JLabel("Save  every:"));
        savePanel.add(autoSaveField = new JTextField(5));
        savePanel.add(new JLabel("minutes.  (0 - not saving)"));
        backPanel.add(savePanel);
        JPanel buttonPanel = new JPanel(new BorderLayout()); // panel with buttons
        buttonPanel.add(saveButton = new JButton("Save"), BorderLayout.EAST);
        saveButton.setActionCommand("Save");
        saveButton.addActionListener(this);
        buttonPanel.add(cancelButton = new JButton("Cancel"), BorderLayout.WEST);
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(this);
        getContentPane().add(backPanel);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // The dialog has a fixed size of 400 by 400.
        int w = 400;
        int h = 400;

		// Position checking and setting - The pane is in the middle of the desktop
        int w1 = mainFrame.desktop.getWidth();
        int h1 = mainFrame.desktop.getHeight();
        if ((w <= w1) && (h <= h1)) {
            setLocation(mainFrame.desktop.getLocationOnScreen().x + w1 / 2 - w / 2, mainFrame.desktop.getLocationOnScreen().y + h1 / 2 - h / 2);
        } else {
            setLocation(50, 50);
        }
        setSize(w, h);
    }

    /** Setting frame with values from Settings. */
    private void initialize() {
        // The remarking box is enabled only while marking is on, the same rule that
        // actionPerformed applies.
        if (Settings.isMarking()) { // automatic marking
            automaticMarkingBox.setSelected(true);
            automaticReMarkingBox.setEnabled(true);
        } else {
            automaticMarkingBox.setSelected(false);
            automaticReMarkingBox.setEnabled(false);
        }
        // Remarking is loaded on its own, so it can be ticked while the box is disabled.
        if (Settings.isRemarking()) { // automatic remarking
            automaticReMarkingBox.setSelected(true);
        } else {
            automaticReMarkingBox.setSelected(false);
        }
        if (Settings.isStartParserAtStartUp()) { // parser
            startParserBox.setSelected(true);
        } else {
            startParserBox.setSelected(false);
        }
        if (Settings.isBatchMode()) { // batch mode
            batchModeBox.setSelected(true);
        } else {
            batchModeBox.setSelected(false);
        }
        // The numbers are shown as decimal text, which the Save branch parses back.
        autoSaveField.setText("" + Settings.getAutosave()); // autosave
        tokensCountField.setText("" + Settings.getTokensCount()); // tokens count
        similarityField.setText("" + Settings.getTokensSimilarity()); // tokens similarity
    }

    /** Action for buttons (Save and Cancel) and the marking check box. */
    public void actionPerformed(ActionEvent event) {
		// Only the Marking, Save and Cancel commands change anything here. The other check boxes
		// are read only when Save is pressed.
		String command = event.getActionCommand();
        if ("Marking".equals(command)) { // changing automatic marking
            if (automaticMarkingBox.isSelected()) {
                automaticReMarkingBox.setEnabled(true); // remarking can be only when marking is selected
            } else {
                automaticReMarkingBox.setEnabled(false);
            }
            return;
        }
        if ("Save".equals(command)) { // save was pushed
            try {
                // An empty or non-numeric field makes parseInt throw NumberFormatException, and
                // the catch below handles it. Zero passes the check. Only negative values are
                // rejected.
                int autosave = Integer.parseInt(autoSaveField.getText());
                if (autosave < 0) {
                    throw new Exception(); // catch will display error mesage
                } else {
                    // Each value is written to Settings as soon as it passes. If a later field
                    // fails, the earlier values are already set, but Settings.save is skipped and
                    // the dialog stays open.
                    Settings.setAutosave(autosave);
                }
                int tokens = Integer.parseInt(tokensCountField.getText());
                if (tokens < 0) {
                    throw new Exception(); // catch will display error mesage
                } else {
                    Settings.setTokensCount(tokens);
                }
                int similarity = Integer.parseInt(similarityField.getText());
                if (similarity < 0) {
                    throw new Exception(); // catch will display error mesage
                } else {
                    Settings.setTokensSimilarity(similarity);

                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(mainFrame, "Values in \"Tokens\" and \"Autosave\" must be positive numbers",
                                "Values are not correct", JOptionPane.ERROR_MESSAGE);
                // Returning here keeps the dialog open so the user can correct the value.
                return;
            }

            Settings.setBatchMode(batchModeBox.isSelected());

            // The remarking state is stored as ticked even when its box is disabled.
            Settings.setRemarking(automaticReMarkingBox.isSelected());
            Settings.setMarking(automaticMarkingBox.isSelected());

            Settings.setStartParserAtStartUp(startParserBox.isSelected());

            // The number fields and the check box states all reach Settings before save persists
            // them, with mainFrame passed in.
            Settings.save(mainFrame);
            dispose();
        } else if ("Cancel".equals(command)) { // cancel was pushed
            dispose();
        }
    }
}
