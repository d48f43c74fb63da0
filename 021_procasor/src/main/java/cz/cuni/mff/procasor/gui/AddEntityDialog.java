package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.helper.EntityHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog for Entities actions.
 * It creates and manages panels for entity information (such as name and description)
 * and panel for listing children.
 */
public class AddEntityDialog extends JDialog
{
	/**
	 * "-- NONE --" string parent entity.
	 */
	private final String NONE = "-- NONE --";
	/**
	 * Fixed Dialog constants.
	 */
	private static final int width = 240, height = 450; 
	/**
	 * Width of name and description text field (number of characters). 
	 */
	private static final int chars = 20;
	/**
	 * Description text area number of rows.
	 */
	private static final int descriptionTextAreaRows = 3;
	/**
	 * Entity name text field.
	 */
	private JTextField nameTextField;
	/**
	 * Entity acronym text field.
	 */
	private JTextField acronymTextField;
	/**
	 * Entity description text area.
	 */
	private JTextArea descriptionTextArea;
	/**
	 * Used for save Entity changes.
	 * @see SaveEntityListener
	 */
	private JButton saveButton;
	/**
	 * Used for cancel Entity changes.
	 * @see CancelEntityListener
	 */
	private JButton cancelButton;
	/**
	 * Used for selection parent Entity.
	 */
	private ParentComboBox parentList;
	/**
	 * Entity, which is used in AddEntityDialog.
	 */
	private Entity entity;
	/**
	 * Main frame of procasor application.
	 * @see MainFrame
	 */
	private MainFrame mainFrame;
	/**
	 * Project which contains entity.
	 * @see Project
	 */
	private Project project;
	/**
	 * Dialog reference used in listeners.
	 */
	private AddEntityDialog thisDialog = this;
	/**
	 * Panel which lists children of selected Entity.
	 * @see AddEntityDialogChildrenPanel
	 */
	private AddEntityDialogChildrenPanel childrenPanel;
	
	/**
	 * Constructor of AddEntityDialog.
	 * Sets the other instance variables with given values and creates dialog.
	 * @param project Selected project.
	 * @param mainFrame Main frame of application.
	 * @param entity Entity for editing or new Entity for insert.
	 * @param title Dialog title.
	 * @see Entity
	 */
	AddEntityDialog(Project project, MainFrame mainFrame, Entity entity, String title) 
	{
		super(mainFrame, title);
		this.mainFrame = mainFrame;
		this.entity = entity;
		this.project = project;
		// Entity, project and main frame must already be set here, because create() builds the
		// parent combo box and the children table, and both read them.
		create();
		// initialize() must run after create(), as it fills and enables the fields and buttons
		// that create() builds.
		initialize();
	}
	
	/**
	 * Creates and sets panels and lisners for AddEntityDialog.
	 */
	private void create()
	{
		getContentPane().setLayout(new BorderLayout());
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(2, 2, 2, 2));
		
		panel.add(createNameAndDescriptionPanel(), BorderLayout.NORTH);
		// Added with no constraint, so it goes to BorderLayout.CENTER and takes whatever height
		// the north and south panels leave. It is built after the name panel, so parentList
		// already exists when the children table calls actualizeParent().
		panel.add(createParentAndChildrenDialog());
		panel.add(createButtonPanel(), BorderLayout.SOUTH);
		
		getContentPane().add(panel);
	}	
	
	/**
	 * Initialize panels for existing or new Entity.
	 */
	private void initialize()
	{
		// If we're creating new entity, dialog name is "Create new enity:" otherwise it's the entity name
		if(entity.getEntityName().equals(""))
		{
			// An empty name marks a new entity. Save stays disabled until the name listener
			// accepts the typed name and acronym.
			setTitle("Create new enity:");
			saveButton.setEnabled(false);
		}
		else
		{
			//entity exists and its data are showed
			nameTextField.setText(entity.getEntityName());
			acronymTextField.setText(entity.getEntityAcronym());
			descriptionTextArea.setText(entity.getEntityDescription());
			setTitle(entity.getEntityName());
			saveButton.setEnabled(true);
		}
		setSize(width, height);
		
		//Dialog is moved to the center of screen
		Dimension d = mainFrame.getToolkit().getScreenSize();
		// Centres the dialog on the screen. On a 1920x1080 screen this is x = 960 - 120 = 840 and
		// y = 540 - 225 = 315.
		setLocation(d.width/2 - width/2, d.height/2 - height/2);
		
		// The listener is attached only after the fields are filled, so the prefilled name and
		// acronym of an existing entity are not validated when the dialog opens. One listener
		// serves both fields, so any edit rechecks the name and the acronym together.
		NameDocumentListener listener = new NameDocumentListener();
		nameTextField.getDocument().addDocumentListener(listener);
		acronymTextField.getDocument().addDocumentListener(listener);
		nameTextField.requestFocus();
	}

	/**
	 * Creates and sets name and description panel.
	 * @returns JPanel which contains name and description panels.
	 */
	private JPanel createNameAndDescriptionPanel()
	{
		JPanel backPanel = new JPanel(new BorderLayout());
		
		//name panel
		JPanel panel = new JPanel(new GridLayout(0, 1));
		JLabel label = new JLabel("Entity name: ");
		nameTextField = new JTextField(chars);
		nameTextField.addActionListener(new NameEnterPressed());
		nameTextField.addKeyListener(new NameKeyListener());
		panel.add(label);
		panel.add(nameTextField);

		//acronym panel
		acronymTextField = new JTextField(chars);
		acronymTextField.addActionListener(new AcronymEnterPressed());
		// The acronym field shares the name field's key listener only so that ESCAPE closes the
		// dialog here too.
		acronymTextField.addKeyListener(new NameKeyListener());
		panel.add(new JLabel("Acronym:"));
		panel.add(acronymTextField);
		backPanel.add(panel, BorderLayout.NORTH);
		
		//description panel
		panel = new JPanel(new BorderLayout());
		label = new JLabel("Entity description: ");
		descriptionTextArea = new JTextArea();
		// A text area sends no action event on Enter, so a key listener handles Enter and ESCAPE
		// here.
		descriptionTextArea.addKeyListener(new DescriptionKeyListener());
		descriptionTextArea.setLineWrap(true);
		descriptionTextArea.setWrapStyleWord(true);
		descriptionTextArea.setRows(descriptionTextAreaRows);
		JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		panel.add(label, BorderLayout.NORTH);
		panel.add(scrollPane);
		backPanel.add(panel);

		//parent panel
		panel = new JPanel(new GridLayout(0, 1));
		// The combo box reads dialog.entity and dialog.project while it is built.
		parentList = new ParentComboBox(this);
		panel.add(new JLabel("Parent:"));
		panel.add(parentList);
		
		panel.add(new JLabel("Children:"));
		backPanel.add(panel, BorderLayout.SOUTH);
		
		return backPanel;
	}
	
	/**
	 * Creates parent and children panels.
	 * @return JScrollPane
	 */
	private JScrollPane createParentAndChildrenDialog()
	{
		JPanel backPanel = new JPanel(new BorderLayout());
		backPanel.setBackground(Color.WHITE);
		
		//children
		childrenPanel = new AddEntityDialogChildrenPanel(project, entity, this);
		backPanel.add(childrenPanel);
		
		//ScrollPane
		JScrollPane scrollPane = new JScrollPane(backPanel);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		return scrollPane;
	}
	
	/**
	 * Creates save and cancel buttons panel.
	 * @return panel which contains save and cancel buttons
	 */
	private JPanel createButtonPanel()
	{
		JPanel panel = new JPanel(new BorderLayout());
		saveButton = new JButton("Save");
		saveButton.addActionListener(new SaveEntityListener());
		saveButton.addKeyListener(new SaveButtonKeyListener());
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new CancelEntityListener());
		cancelButton.addKeyListener(new CancelButtonKeyListener());
		panel.add(saveButton, BorderLayout.WEST);
		panel.add(cancelButton, BorderLayout.EAST);
		return panel;
	}
	
	/**
	 * Actualizes parent combo box.
	 */
	public void actualizeParent()
	{
		parentList.actualize();
	}

	/**
	 * Combo box which listes entities, which can be parent of selected entity.
	 */
	private static class ParentComboBox extends JComboBox
	{
		/**
		 * AddEntityDialog which contains combo box.
		 */
		private final AddEntityDialog dialog;

		/**
		 * Creates combo box client listeners, sets the instance variables and initialize ParentComboBox.
		 * @param dialog the dialog which contains combo box.
		 */
		ParentComboBox(AddEntityDialog dialog)
		{
			this.dialog = dialog;
			initialize();
			actualize();
		}
		
		
		/**
		 * Sets selected element of combo box.
		 */
		public void actualize()
		{
			if(dialog.entity != null)
			{
				if(dialog.entity.getEntityParent() == null)
					setSelectedItem(dialog.NONE);
				else 
					setSelectedItem(dialog.entity.getEntityParent());
			}
		}
		
		/**
		 * Sets displaer combo box items.
		 * It also sets combo box listeners and renderer.
		 */
		private void initialize()
		{
			setBackground(Color.WHITE);
			//insert new parent element to combo box
			addItem(dialog.NONE);
			// NONE is added first, so it is the default selection. The edited entity is left out
			// so it cannot be picked as its own parent.
			Iterator iter = dialog.project.getProjectEntity().getEntity().iterator();
			while(iter.hasNext())
			{
				Entity element = (Entity)iter.next();
				//skip the edited entity itself
				if(!element.equals(dialog.entity))
					addItem(element);
			}
			// Listeners are attached only after the items are added, so filling the list cannot
			// call EntityHelper.setParent.
			setRenderer(new Renderers.EntityCellRenderer());
			addKeyListener(new ParentListKeyListener());
			addActionListener(new ParentActionListener());
		}

		/**
		 * KeyListener, which is added ParentComboBox client.
		 */
		private class ParentListKeyListener implements KeyListener
		{
			@Override
			public void keyPressed(KeyEvent e) 
			{
				if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					dialog.thisDialog.dispose();
				}
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					dialog.saveButton.requestFocus();
				}
			}

			public void keyTyped(KeyEvent e) {}

			public void keyReleased(KeyEvent e) {}
		}
		
		/**
		 * ActionListener which is added parent combo box.
		 */
		private class ParentActionListener implements ActionListener
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Choosing NONE clears the parent; choosing no item does nothing.
				if(dialog.NONE.equals(getSelectedItem()))
				{
					Entity parent = (Entity)dialog.entity.getEntityParent();
					if(parent != null)
					{
						parent.getEntityChildren().remove(dialog.entity);
						dialog.entity.setEntityParent(null);
						InnerSettings.setSAVE(true);
					}
				}
				else if(getSelectedItem() != null)
				{
					// The parent is changed on the entity at once, not on Save, so Cancel or
					// ESCAPE does not undo it.
					EntityHelper.setParent(
						dialog.entity,
						(Entity)getSelectedItem()
					);
					// Re-selects whatever parent the entity holds after setParent.
					actualize();
				}
			}
		}
	}
	
	/**
	 * ActionListener which saves Entity changes.
	 */
	class SaveEntityListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The stored name, not the text field, tells a new entity from an existing one. Only a
			// new one is saved into the project and added to the entity list.
			if(entity.getEntityName().equals(""))
			{
				entity.setEntityName(nameTextField.getText());
				entity.setEntityAcronym(acronymTextField.getText());
				entity.setEntityDescription(descriptionTextArea.getText());
				EntityHelper.save(entity, project);
				mainFrame.projectFrame.entityList.addEntity(entity);
			}
			else 
			{
				entity.setEntityName(nameTextField.getText());
				entity.setEntityAcronym(acronymTextField.getText());
				entity.setEntityDescription(descriptionTextArea.getText());			
				mainFrame.projectFrame.modelTabbedPane.actualizeUseCases();
			}
			InnerSettings.setSAVE(true);
			mainFrame.projectFrame.modelTabbedPane.actualize();
			// The hierarchy view is updated only when it exists.
			if(mainFrame.hierarchy != null)
				mainFrame.hierarchy.update();
			mainFrame.actualizeAllUseCaseFrames();

			//entity dialog is closed
			thisDialog.dispose();
		}
	}
	
	/**
	 * ActionListener which cancel Entity changes (closes its dialog).
	 */
	class CancelEntityListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			//cancel button listener
			//entity dialog is closed
			thisDialog.dispose();
		}
	}
	
	/**
	 * DocumentListener which help to make shure, that the entity name
	 * and acronym are valid and unique.
	 */
	class NameDocumentListener implements DocumentListener
	{
		public void changedUpdate(DocumentEvent e) 
		{
			textChanged();
		}

		public void insertUpdate(DocumentEvent e)
		{
			textChanged();
		}

		public void removeUpdate(DocumentEvent e) 
		{
			textChanged();
		}
		
		/**
		 * Checks if entity name and acronym are correct.
		 */
		private void textChanged()
		{
			// The name is checked first, and the acronym only when the name passes, so at most one
			// error message shows. Save is enabled only when both pass.
			if(!EntityHelper.isNameCorrect(entity, nameTextField.getText(), project))
			{
				mainFrame.showMessage("Name is not correct.", true);
				saveButton.setToolTipText("Name is not correct.");
				saveButton.setEnabled(false);
			}
			else if(EntityHelper.isAcronymCorrect(entity, acronymTextField.getText(), project))
			{
				saveButton.setEnabled(true);
				mainFrame.showMessage("", false);
			}
			else
			{
				mainFrame.showMessage("Acronym is not correct.", true);
				saveButton.setToolTipText("Acronym is not correct.");
				saveButton.setEnabled(false);
			}
		}
	}
	
	/**
	 * Nice feature, that when user press enter in name textfield
	 * the focus is set acronym text field.
	 */
	class NameEnterPressed implements ActionListener
	{
		public void actionPerformed(ActionEvent e) 
		{
			acronymTextField.requestFocus();
		}
	}
	
	/**
	 * Nice feature, that when user press enter in acronym text field 
	 * the focus is set description text area.
	 */
	
	class AcronymEnterPressed implements ActionListener
	{
		public void actionPerformed(ActionEvent e) 
		{
			descriptionTextArea.requestFocus();
		}
	}	
	
	/**
	 * Nice feature, that when user press ESCAPE in name text field
	 * cancel edition.
	 */
	class NameKeyListener implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				//entity dialog is closed
				thisDialog.dispose();
			}
		}

		public void keyTyped(KeyEvent e) {}

		public void keyReleased(KeyEvent e) {}
	}
	
	/**
	 * Nice feature, that when user press enter in description text area 
	 * the focus is set parent combo box, and cancel when ESCAPE is pressed.
	 */
	class DescriptionKeyListener implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				e.consume();
				parentList.requestFocus();
			}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				//entity dialog is closed
				thisDialog.dispose();
			}
		}

		public void keyTyped(KeyEvent e) {}

		public void keyReleased(KeyEvent e) {}
	}
	
	/**
	 * Nice feature, that when user press enter when save button is in focus 
	 * the entity is saved, or cancel when ESCAPE is pressed.
	 */
	class SaveButtonKeyListener implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				//entity dialog is closed
				thisDialog.dispose();
			}
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				//save button listener
				saveButton.getActionListeners()[0].actionPerformed(null);
			}
		}
		public void keyTyped(KeyEvent e) {}
		public void keyReleased(KeyEvent e) {}
	}
	
	/**
	 * Nice feature, that when user press enter or ESCAPE when cancel button is in focus
	 * the dialog for Entity editation is closed.
	 */
	class CancelButtonKeyListener implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				//cancel button listener
				thisDialog.dispose();
			}
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				//cancel button listener
				thisDialog.dispose();
			}
		}
		public void keyTyped(KeyEvent e) {}
		public void keyReleased(KeyEvent e) {}
	}
}
