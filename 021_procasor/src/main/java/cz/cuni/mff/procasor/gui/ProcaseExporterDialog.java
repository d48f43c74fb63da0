/*
 * Shows generated procase text in an editable text area inside a dialog and lets the user save it.
 * actualize chooses the generator: with no use case it builds a behavior protocol for the whole
 * use-case model; with a use case it builds a UML state machine for that use case and the model's
 * system-under-design entity. The constructor must call create before initialize and actualize,
 * because both use the text area that create builds. Buttons and keys route through
 * actionPerformed.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.procases.ProcaseTasks;
import cz.cuni.mff.procasor.procases.UseCaseExpressionCorruptException;
import cz.cuni.mff.procasor.procases.UseCaseUnfitException;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Class for displaying and saving procase.
 * 
 * @aggregation of MainFrame
 * @aggregation of UseCaseModel
 * @aggregation of UseCase
 */
public class ProcaseExporterDialog extends JDialog
	implements ActionListener, KeyListener
{

	private MainFrame mainFrame;
	
	/**
	 * Read only by initialize; actualize fills the text area from its own local variable instead.
	 */
	private String s;
	
	private JButton saveButton;
	private JButton cancelButton;

	private JTextArea text;
	
	/**
	 * Source model for both generators; when useCase is null, the whole model is exported.
	 */
	protected UseCaseModel model;
	private UseCase useCase;
		
	//-----------------------------------------------------------
	
	ProcaseExporterDialog(MainFrame mainFrame,
		UseCaseModel model,
		UseCase useCase,
		String title)
	{
		
		super(mainFrame, title);

		this.mainFrame = mainFrame;
		this.model = model;
		this.useCase = useCase;

		create();
		initialize();
		actualize();
		
	}
	
	private void create(){

		getContentPane().setLayout(new BorderLayout());
		
		text = new JTextArea();
		text.setTabSize(4);
		
		getContentPane().add(new JScrollPane(text));

		
		saveButton = new JButton("Save");
		saveButton.setActionCommand("Save");
		saveButton.addActionListener(this);
		saveButton.addKeyListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		
		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(
				saveButton,
				BorderLayout.WEST
		);
		buttonPanel.add(
				cancelButton,
				BorderLayout.EAST
		);
	
		getContentPane().add(
				buttonPanel,
				BorderLayout.SOUTH
		);
	
	}
	
	private void initialize(){
		
		// Sizes the dialog to half the desktop width and two thirds of its height and centres it.
		// For an 800x600 desktop at (0,0), the dialog is 400x400 at (200,100).
		int w = mainFrame.desktop.getWidth();
		int h = mainFrame.desktop.getHeight();
		int x = mainFrame.desktop.getLocationOnScreen().x;
		int y = mainFrame.desktop.getLocationOnScreen().y;
		
		setSize(w / 2,(h * 2) / 3);
		setResizable(true);
		setLocation(x + (w / 4), y + h / 6);
		text.setText(s);
			
			if (text.getDocument().getLength() > 0)
				text.setCaretPosition(0);
			
			repaint();
	
	}
	
	protected void actualize(){

		String s = null;
		
		// On a generation error, a message box is shown and the method returns, leaving the text
		// area unchanged.
		if(useCase == null){
			try{
				s = ProcaseTasks.generateBehaviorProtocol(model);
			} catch(UseCaseExpressionCorruptException ex) {
				JOptionPane.showMessageDialog(
						null,
						"Error occured during generating procase.\n\n" + ex.getMessage(),
						"Error",
						JOptionPane.ERROR_MESSAGE
					);
				return;
			}
		}
		if(useCase != null){
			try{
				s = ProcaseTasks.generateUMLStateMachine((Entity)model.getUseCaseModelSuD(),useCase);
			} catch(UseCaseUnfitException ex) {
				JOptionPane.showMessageDialog(
						null,
						"Error occured during generating procase.\n\n" + ex.getMessage(),
						"Error",
						JOptionPane.ERROR_MESSAGE
					);
				return;
			}
		}
			
			text.setText(s);
			// Scrolls to the top and puts the caret at the start so long output is shown from its
			// first line.
			text.scrollRectToVisible(new Rectangle(1,1,1,1));
			text.setCaretPosition(0);
		
		repaint();
	}
	
	//-----------------------------------------------------------
	// Action Listener
	//-----------------------------------------------------------

	public void actionPerformed(ActionEvent e) {
	
		String action = e.getActionCommand();
		
		if("Save".equals(action)){
			// Saves whatever is currently in the text area, including the user's edits, not the
			// freshly generated text.
			Exporter.exportProcaseToTxt(text.getText(),mainFrame);
			return;
		}

		if("Cancel".equals(action)){
			this.dispose();
			return;
		}
	
		// Re-runs generation, replacing any edits in the text area.
		if("Actualize".equals(action)){
			actualize();
			return;
		}
		
	}
	
	//-----------------------------------------------------------
	// Key Listener
	//-----------------------------------------------------------

	public void keyPressed(KeyEvent e) {

		//Adjustment - if save button is in focus
		if (e.getComponent().equals(saveButton)) {
			// Escape closes the dialog from either focused button; Enter fires the focused
			// button's command.
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				dispose();
			}
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Calls the first registered action listener, which is this dialog as registered
				// in create, with the same command the button sends.
				saveButton.getActionListeners()[0].actionPerformed(
					new ActionEvent(
						saveButton, 0, "Save"
					)
				);
			}
		}
	
		//Adjustment - if cancel button is in focus
		if (e.getComponent().equals(cancelButton)) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				dispose();
			}
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				cancelButton.getActionListeners()[0].actionPerformed(
					new ActionEvent(
						cancelButton, 0, "Cancel"
					)
				);
			}
		}
	}
	
	public void keyReleased(KeyEvent arg0) {}
	
	public void keyTyped(KeyEvent arg0) {}

}
