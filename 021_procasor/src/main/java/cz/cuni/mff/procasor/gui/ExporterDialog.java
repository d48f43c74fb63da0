package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Exporter dialog presents exported content to plain text.
 */
public class ExporterDialog extends JDialog
implements ActionListener, KeyListener
{
    /**
     * Reference to main frame.
     */
    private MainFrame mainFrame;

    /**
     * Project to export.
     * It is used when command to export project is give.
     */
    private Project project;

    /**
     * Use case to export.
     * It is used when command to export use case is givem.
     */
    private UseCase useCase;

    /**
     * Button for saving exporting.
     */
    private JButton saveButton;

    /**
     * Button for canceling exporting.
     */
    private JButton cancelButton;

    /**
     * Text area where is exported content shown.
     */
    private JTextArea text;

    /**
     * Default constructor of the dialog.
     * Creates dialog with use case to export.
     * @param mainFrame reference to main fram
     * @param project project to export
     * @param useCase usecase to export
     */
    ExporterDialog(MainFrame mainFrame, Project project,
            UseCase useCase)
    {
        // The dialog is modal and owned by the main frame.
        super(mainFrame, "Exporter view:", true);
        this.mainFrame = mainFrame;
        this.project = project;
        this.useCase = useCase;
        create();
        // This must run after create(), because it fills the text area that create() builds.
        initialize();
    }

    /**
     * Creates dialog window.
     * All data are set.
     */
    private void create()
    {
        getContentPane().setLayout(new BorderLayout());

        this.text = new JTextArea();
        this.text.setTabSize(4);
        getContentPane().add(new JScrollPane(text));

        this.saveButton = new JButton("Save");
        this.saveButton.setActionCommand("Save");
        this.saveButton.addActionListener(this);
        this.saveButton.addKeyListener(this);

        this.cancelButton = new JButton("Cancel");
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(this);
        cancelButton.addKeyListener(this);

        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(this.saveButton, BorderLayout.WEST);
        buttonPanel.add(cancelButton, BorderLayout.EAST);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Sets dialog window properties (position, size, ...)
     */
    private void initialize()
    {
        // getLocationOnScreen needs the desktop to be showing on screen.
        int w = this.mainFrame.desktop.getWidth();
        int h = this.mainFrame.desktop.getHeight();
        int x = this.mainFrame.desktop.getLocationOnScreen().x;
        int y = this.mainFrame.desktop.getLocationOnScreen().y;

        // The dialog takes half the desktop width and two thirds of its height and is centred on
        // it. For example, an 800x600 desktop at (0,0) gives a 400x400 dialog at (200,100).
        setSize(w / 2, h * 2 / 3);
        setResizable(false);
        setLocation(x + w / 4, y + h / 6);

        // A project takes precedence, and the use case is used only when the project is null. If
        // both are null, the text is empty.
        if (this.project != null)
        { // project
            this.text.setText(Exporter.exportProject(this.project));
        }
        else
        { // use case
            this.text.setText(Exporter.exportUseCase(this.useCase));
        }

        // Moving the caret to the start scrolls the view to the top. This is skipped for empty
        // text.
        if (this.text.getDocument().getLength() > 0)
		{
			this.text.setCaretPosition(0);
		}

        repaint();
    }

    /**
     * Action listener.
     * @param e action even to react on
     */
    public void actionPerformed(ActionEvent e)
    {
        String action = e.getActionCommand();

        if ("Save".equals(action))
        { // save text into file
            JFileChooser fc = new JFileChooser(InnerSettings.PATH_EXPORT);

            if (fc.showSaveDialog(this.mainFrame) == JFileChooser.APPROVE_OPTION)
            {
                File f = fc.getSelectedFile();
                try
                {
                    FileWriter fw = new FileWriter(f);
                    try
                    {
                    // The text area content is saved, so any edits the user made there are kept
                    // instead of the export being regenerated.
                    String s = this.text.getText();
                    for (int i=0; i < s.length(); i++)
					{
						fw.write(s.charAt(i));
					}

                    }
                    finally
                    {
                        fw.close();
                    }
                }
                catch (IOException ex)
                {
                    JOptionPane.showMessageDialog(null,
                            "Can not save to selected file. " +
                                "Error occured.",
                            "Error",
                            JOptionPane.ERROR_MESSAGE);
                    // After a write failure the dialog stays open, so the user can try another
                    // file.
                    return ;
                }
                this.mainFrame.showMessage("Export was saved.",
                        false);
                dispose();
            }
            // Cancelling the file chooser also leaves the dialog open.
            return ;
        }
        if ("Cancel".equals(action))
        {
            dispose();
            return ;
        }
    }

    /**
     * React on some key pressing.
     * @param e key event that appeared
     */
    public void keyPressed(KeyEvent e)
    {
        // Keys are handled only while one of the buttons has focus. Escape closes the dialog from
        // either button.
        if (e.getComponent().equals(this.saveButton))
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                dispose();
            }
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Index 0 is this dialog, the only listener added in create(), so Enter follows
                // the same path as a click.
                this.saveButton.getActionListeners()[0].actionPerformed(new ActionEvent(this.saveButton, 0, "Save"));
            }
        }

        if (e.getComponent().equals(this.cancelButton))
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                dispose();
            }
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                this.cancelButton.getActionListeners()[0].actionPerformed(new ActionEvent(this.cancelButton, 0, "Cancel"));
            }
        }
    }

    /**
     * React on some key released.
     * @param e key event that appeared
     */
    public void keyReleased(KeyEvent e)
	{
	}

    /**
     * React on some key typed.
     * @param e key event that appeared
     */
    public void keyTyped(KeyEvent e)
	{
	}
}
