/*
 * Builds a modal settings dialog, loads the current static `Settings` values into it, and writes
 * the edited values back when the user saves. The constructor builds the widgets and registers
 * this dialog as their action listener, then copies `Settings` into them; that order matters
 * because the copying step uses the widget fields the building step assigns. `actionPerformed`
 * then handles three things. A marking toggle enables or disables the remarking box. Save checks
 * the three numeric fields, stores every value in `Settings`, persists them through
 * `Settings.save` and closes the dialog. Cancel closes the dialog without storing anything.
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
 * Frame with settings.
 * 
 *
 */
public class PropertiesFrame extends JDialog implements ActionListener {

	private JCheckBox automaticMarkingBox;

	private JCheckBox automaticReMarkingBox;

	private JCheckBox batchModeBox;

	private JCheckBox startParserBox;

	private JTextField autoSaveField;

	private JTextField tokensCountField;

	private JTextField similarityField;

	JButton saveButton;

	JButton cancelButton;
	
	private MainFrame mainFrame;

	/**
	 * The main frame is the dialog's owner and also the parent of error messages; `create()` reads
	 * its `desktop` component to position the dialog.
	 */
	PropertiesFrame(MainFrame mainFrame) {
		super(mainFrame,"Properties",true);
		this.mainFrame = mainFrame;
		create();
		initialize();
	}

	private void create() {
		getContentPane().setLayout(new BorderLayout());

		getContentPane().setBackground(InnerSettings.JPANEL_BORDER_COLOR);
		JPanel backPanel = new JPanel(new GridLayout(0,1));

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
		panel.add(new JLabel("Percents of similarity to perform token learning:"));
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

		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(saveButton = new JButton("Save"), BorderLayout.EAST);
		saveButton.setActionCommand("Save");
		saveButton.addActionListener(this);
		buttonPanel.add(cancelButton = new JButton("Cancel"), BorderLayout.WEST);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this);

		getContentPane().add(backPanel);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// set location in the window
		int w = 400;
		int h = 400;
		// The 400x400 dialog is centred on the desktop when the desktop is large enough. For
		// example, a 1000x800 desktop at screen point (100,50) gives x = 100+500-200 = 400 and y =
		// 50+400-200 = 250. Otherwise the dialog falls back to (50,50).
		int w1 = mainFrame.desktop.getWidth();
		int h1 = mainFrame.desktop.getHeight();
		if (w <= w1 && h <= h1) {
			setLocation(mainFrame.desktop.getLocationOnScreen().x + w1 / 2 - w / 2, mainFrame.desktop.getLocationOnScreen().y + h1 / 2 - h / 2);
		}
		else {
			setLocation(50, 50);
		}
		setSize(w, h);
	}

	private void initialize() {
		// The remarking box is clickable only while marking is on, matching the "Marking" branch
		// of `actionPerformed`. Its selected state is still loaded from `Settings` even when the
		// box is disabled.
		if (Settings.isMarking()) {
			automaticMarkingBox.setSelected(true);
			automaticReMarkingBox.setEnabled(true);
		}
		else {
			automaticMarkingBox.setSelected(false);
			automaticReMarkingBox.setEnabled(false);
		}
		if (Settings.isRemarking()) {
			automaticReMarkingBox.setSelected(true);
		}
		else {
			automaticReMarkingBox.setSelected(false);
		}
		if (Settings.isStartParserAtStartUp()) {
			startParserBox.setSelected(true);
		}
		else {
			startParserBox.setSelected(false);
		}
		if (Settings.isBatchMode()) {
			batchModeBox.setSelected(true);
		}
		else {
			batchModeBox.setSelected(false);
		}
		// Numbers are shown as decimal text, and the Save branch parses this text back with
		// `Integer.parseInt`.
		autoSaveField.setText(Settings.getAutosave() + "");
		tokensCountField.setText(Settings.getTokensCount() + "");
		similarityField.setText(Settings.getTokensSimilarity() + "");
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// The commands come from `setActionCommand` in `create()`. "Remarking", "Batch" and
		// "Parser" match no branch, so those boxes are only read when Save is pressed.
		String s = e.getActionCommand();
		if ("Marking".equals(s)) {
			if (automaticMarkingBox.isSelected()) {
				automaticReMarkingBox.setEnabled(true);
			}
			else {
				automaticReMarkingBox.setEnabled(false);
			}
			return;
		}
		if ("Save".equals(s)) {
			int i;
			try {
				// All three fields are parsed and checked before any setter runs, so a failure
				// leaves every numeric setting unchanged. For example, autosave "5" and tokens
				// "-1" throws at the tokens check, shows the error and keeps the dialog open.
				// Empty or non-numeric text fails through `NumberFormatException` in the same
				// catch. Zero passes, and the autosave label gives 0 as "not saving".
				i = Integer.parseInt(autoSaveField.getText());
				if (i < 0) {
					throw new Exception();
				}
				int tokens = Integer.parseInt(tokensCountField.getText());
				if (tokens < 0) {
					throw new Exception();
				}
				int similarity = Integer.parseInt(similarityField.getText());
				if (similarity < 0) {
					throw new Exception();
				}
				Settings.setAutosave(i);
				Settings.setTokensCount(tokens);
				Settings.setTokensSimilarity(similarity);
			}
			catch (Exception exc) {
				JOptionPane.showMessageDialog(mainFrame, "Values in \"Tokens\" and \"Autosave\" must be positive numbers", "Values are not correct", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The check boxes are stored only after the numeric values are accepted.
			// `Settings.save` then writes everything to the config file and reports success or
			// failure through the main frame.
			Settings.setBatchMode(batchModeBox.isSelected());
			Settings.setRemarking(automaticReMarkingBox.isSelected());
			Settings.setMarking(automaticMarkingBox.isSelected());
			Settings.setStartParserAtStartUp(startParserBox.isSelected());
			Settings.save(mainFrame);
			dispose();
			return;
		}
		if ("Cancel".equals(s)) {
			// Cancel only closes the dialog: edits exist only in the widgets, so `Settings` keeps
			// its previous values.
			dispose();
			return;
		}
	}
}
