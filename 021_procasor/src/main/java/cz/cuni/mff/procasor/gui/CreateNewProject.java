/*
 * Collects a project name and description in a modal dialog and creates the project from them.
 * Create stays disabled while the name field is empty, through a document listener on the name.
 * When pressed, Create builds the project with ProjectHelper.createProject, hands it to the main
 * frame and closes. Key listeners give a keyboard path: Enter moves from name to description to
 * Create, Escape closes from the name field, the description and both buttons, and Enter on Cancel
 * closes too. The components are built in create, and the button and document listeners are added
 * in initialize, so create must run first.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.helper.ProjectHelper;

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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class represents dialog in which user will write name and description of
 * his project.
 */
public class CreateNewProject
    extends JDialog
{
    /**
     * Fixed dialog size, used both for setSize and for centring on screen.
     */
    final int width = 240;
    final int height = 200;
    /**
     * Column count that sizes the name field.
     */
    final int chars = 20;
    JButton createButton;
    JButton cancelButton;
    JTextField nameTextField;
    JTextArea descriptionTextArea;
    CreateNewProject thisDialog = this;
    MainFrame mainFrame;

    /**
     * Constructor.
     *
     * @param mf Parent frame of this Dialog.
     */
    CreateNewProject(MainFrame mf)
    {
        super(mf, "Create new project:", true);
        mainFrame = mf;
        mainFrame.showMessage("Creating new project", false);
        create();
        initialize();
    }

    private void create()
    {
        this.getContentPane().setLayout(new BorderLayout());

        // Background panel
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBorder(new EmptyBorder(2, 2, 2, 2));

        // North panel
        JPanel panel = new JPanel(new GridLayout(0, 1));

        // Label section
        JLabel label = new JLabel("Project name:");

        // Text field section
        nameTextField = new JTextField(chars);
        nameTextField.addActionListener(new NameEnterPressed());
        nameTextField.addKeyListener(new NameEscapeListener());

        // Adds label and text field to panel
        panel.add(label);
        panel.add(nameTextField);

        // Adds panel to background panel
        backPanel.add(panel, BorderLayout.NORTH);

        // Center panel
        panel = new JPanel(new BorderLayout());

        // Label section
        label = new JLabel("Description:");

        // Text area section
        descriptionTextArea = new JTextArea();
        descriptionTextArea.addKeyListener(new DescriptionKeyListener());
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);

        JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        // Adds label and text area to panel
        panel.add(label, BorderLayout.NORTH);
        panel.add(scrollPane);

        // Adds panel to background panel
        backPanel.add(panel);

        // South panel
        panel = new JPanel(new BorderLayout());

        // Buttons section
        createButton = new JButton("Create");
        // Only key listeners are added here; the action listeners for both buttons are added in
        // initialize.
        createButton.addKeyListener(new ButtonCreateKeyListener());
        cancelButton = new JButton("Cancel");
        cancelButton.addKeyListener(new ButtonCancelKeyListener());

        // Adds buttons to panel
        panel.add(createButton, BorderLayout.WEST);
        panel.add(cancelButton, BorderLayout.EAST);

        // Adds panel to background panel
        backPanel.add(panel, BorderLayout.SOUTH);

        // Adds background panel to Dialog
        this.getContentPane().add(backPanel);
    }

    private void initialize()
    {
        this.setSize(width, height);
        this.setResizable(false);

        // Position in center of screen
        Dimension d = mainFrame.getToolkit().getScreenSize();
        // Centred on the whole screen, not the main frame; for a 1920 by 1080 screen the dialog is
        // placed at (840, 440).
        this.setLocation((d.width / 2) - (width / 2), (d.height / 2) - (height / 2));

        // Content
        nameTextField.getDocument().addDocumentListener(new NameDocumentListener());
        // Starts disabled because the name field is empty; the document listener enables it once a
        // character is typed.
        createButton.setEnabled(false);
        createButton.addActionListener(new CreateProject());
        cancelButton.addActionListener(new CancelProject());
    }

    private boolean checkProjectName()
    {
        // Only emptiness is checked, so a name made of spaces enables Create.
        if (nameTextField.getText().length() < 1)
        {
            return false;
        }

        return true;
    }

    class NameDocumentListener
        implements DocumentListener
    {
        @Override
        public void changedUpdate(DocumentEvent e)
        {
            textChanged();
        }

        @Override
        public void insertUpdate(DocumentEvent e)
        {
            textChanged();
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            textChanged();
        }

        private void textChanged()
        {
            // Runs on every insert, removal or attribute change, keeping the button state tied to
            // the current name text.
            if (checkProjectName() == true)
            {
                createButton.setEnabled(true);
            }
            else
            {
                createButton.setEnabled(false);
            }
        }
    }

    class CreateProject
        implements ActionListener
    {
        void create()
        {
            // The project is handed to the main frame before the dialog is disposed.
            mainFrame.setProject(ProjectHelper.createProject(nameTextField.getText(), descriptionTextArea.getText()), "");
            thisDialog.dispose();
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            create();
        }
    }

    class CancelProject
        implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            thisDialog.dispose();
        }
    }

    class NameEnterPressed
        implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Enter in the name field moves focus to the description only when the name is valid;
            // otherwise focus stays on the name.
            if (createButton.isEnabled())
            {
                descriptionTextArea.requestFocus();
            }
            else
            {
                nameTextField.requestFocus();
            }
        }
    }

    class DescriptionKeyListener
        implements KeyListener
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Consuming Enter stops the text area from inserting a line break; focus moves to
                // Create when the name is valid, otherwise back to the name.
                e.consume();
                if (createButton.isEnabled())
                {
                    createButton.requestFocus();
                }
                else
                {
                    nameTextField.requestFocus();
                }
            }

            // Escape closes the dialog without creating a project.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                thisDialog.dispose();
            }
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
        }
    }

    class NameEscapeListener
        implements KeyListener
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                thisDialog.dispose();
            }
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
        }
    }

    class ButtonCancelKeyListener
        implements KeyListener
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                thisDialog.dispose();
            }

            // Enter on the focused Cancel button closes the dialog, the same as Escape.
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                thisDialog.dispose();
            }
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
        }
    }

    class ButtonCreateKeyListener
        implements KeyListener
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                thisDialog.dispose();
            }

            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Calls the first action listener directly with a null event. This works because
                // CreateProject, added first in initialize, ignores its event.
                createButton.getActionListeners()[0].actionPerformed(null);
            }
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
        }
    }
}
