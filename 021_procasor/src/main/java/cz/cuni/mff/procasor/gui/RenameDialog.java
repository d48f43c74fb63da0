package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Project;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog which allows change a project name.
 * 
 *
 */
public class RenameDialog extends JDialog implements ActionListener, DocumentListener, KeyListener {

	/** Name of text field.*/
	private static final String NAME = "New name: ";

	/** Length of the text field.*/
	private static final int FIED_LENGTH = 20;

	/** Text field where to write the name of the project.*/
	private JTextField nameTextField;

	/** Button for saving changes.*/
	private JButton saveButton;

	/** Button for closing this window.*/
	private JButton cancelButton;

	/** Current project. */
	private Project project;

	/** Main frame of this application - parent of this frame.*/
	private MainFrame mainFrame;

	/**
	 * Creates dialog.
	 *
	 * @param mainFrame
	 * 		Main frame of this application.
	 * @param project
	 * 		Current project.
	 */
	public RenameDialog(MainFrame mainFrame, Project project) {
		// Modal, so the caller's setVisible(true) blocks until one of the paths below hides the
		// dialog. The dialog is hidden, not disposed.
		super(mainFrame,"Rename project.",true);
		this.project = project;
		this.mainFrame = mainFrame;
		create();
		initialize();
	}

	/**
	 * Initializes this dialog.
	 */
	private void initialize() {
		// Save starts disabled because the field starts empty. The document listener enables it
		// once text is typed.
		saveButton.setEnabled(false);
		// pack() must run before getSize(), otherwise the size is still zero and centering is off.
		// For example, a 1920x1080 screen and a 300x100 dialog give (810,490).
		pack();
		setResizable(false);
		Dimension d1 = mainFrame.getToolkit().getScreenSize();
		Dimension d2 = getSize();
		setLocation(d1.width / 2 - d2.width / 2, d1.height / 2 - d2.height / 2);
	}

	/**
	 * Lays out components in this dialog.
	 */
	private void create() {
		getContentPane().setLayout(new BorderLayout());
		JPanel backPanel = new JPanel(new BorderLayout());
		backPanel.setBorder(new EmptyBorder(2, 2, 2, 2));
		backPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

		JPanel panel = new JPanel();
		panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
		JLabel label = new JLabel(NAME);
		nameTextField = new JTextField(FIED_LENGTH);
		// The field and both buttons share one key listener for Escape and Enter.
		nameTextField.addKeyListener(this);
		nameTextField.getDocument().addDocumentListener(this);
		panel.add(label);
		panel.add(nameTextField);
		backPanel.add(panel, BorderLayout.NORTH);

		panel = new JPanel(new BorderLayout());
		panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
		saveButton = new JButton("Save");
		saveButton.setActionCommand("Save");
		saveButton.addActionListener(this);
		saveButton.addKeyListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		panel.add(saveButton, BorderLayout.WEST);
		panel.add(cancelButton, BorderLayout.EAST);
		backPanel.add(panel, BorderLayout.SOUTH);
		getContentPane().add(backPanel);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		if ("Save".equals(s)) {
			// The name is set only when there is a project and a non-empty name, but the save flag
			// is raised and the dialog hidden in every case.
			if (project != null) {
				if (checkProjectName()) {
					project.setProjectName(nameTextField.getText());
					mainFrame.projectNameHasChanged();
				}
			}
			InnerSettings.setSAVE(true);
			setVisible(false);
			return;
		}
		if ("Cancel".equals(s)) {
			setVisible(false);
			return;
		}
	}

	/**
	 * Checks whether name of the project is correct.
	 *
	 * @return
	 * 		True if the name is correct, false otherwise.
	 */
	private boolean checkProjectName() {
		// Only empty text is rejected; a name made of spaces passes.
		if (nameTextField.getText().length() < 1) {
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e) {
		textChanged();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e) {
		textChanged();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e) {
		textChanged();
	}

	/**
	 * Checks correctness of the name.
	 * Enable/disable the button "Save".
	 */
	private void textChanged() {
		// Runs on every insert, remove and attribute change, so the button always matches the
		// current text.
		if (checkProjectName()) {
			saveButton.setEnabled(true);
		}
		else {
			saveButton.setEnabled(false);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) {
		return;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
		Object o = e.getSource();
		// Escape closes the dialog from any of the three components without renaming.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			setVisible(false);
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter in the text field only moves focus to Save, so a rename needs a second Enter
			// or a click.
			if (o.equals(nameTextField)) {
				saveButton.requestFocus();
				return;
			}
			if (o.equals(saveButton)) {
				// Index 0 is this dialog, the only listener create() adds to the Save button, so
				// this runs the same path as a click.
				saveButton.getActionListeners()[0].actionPerformed(new ActionEvent(saveButton, 0, "Save"));
			}
			if (o.equals(cancelButton)) {
				setVisible(false);
				return;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {
		return;
	}
}
