package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.UseCaseHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This panel is placed in description tab panel in <code>UseCaseFrame</code>.
 * <p> This panel shows fields for use case name, acronym and description and a table
 * of acting entities. These fields are used for modeling of use cases. By changing of
 * text fields, changes can be seen in <code>:projectFrame</code>, it at least is actualized.
 *
 */
public class UseCaseFrameDescriptionEditing extends JPanel implements DocumentListener {
    /********************* STATIC ************************/
    private final int LENGTH_OF_NAME_FIELD = 15;
    private final String[] ROLES = AddUseCaseDialog.ROLES;
    final int DESCRIPTION_AREA_ROWS = 4;
    /********************* ATTRIBUTES ********************/
    private MainFrame mainFrame;
    private UseCaseFrame useCaseFrame;
    private UseCase useCase;

    // items for first - left table
    private JTextField nameTextField;
    private JTextField acronymTextField;
    private JTextArea descriptionTextArea;
    private AddUseCaseDialogActorTable table;

    /********************* CONSTRUCTORS ******************/
    /** Creates new UseCaseFrameDescriptionEditing. */
    public UseCaseFrameDescriptionEditing(MainFrame mainFrame, UseCase useCase, UseCaseFrame useCaseFrame) {
        this.mainFrame = mainFrame;
        this.useCase = useCase;
        this.useCaseFrame = useCaseFrame;

        // create() must run first, because initialize() fills the fields that create() builds.
        create();
        initialize();

    }

    /********************* SERVICES **********************/
    private void create() {
        setLayout(new BorderLayout());
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBorder(new EmptyBorder(5,5,5,5));
        
        backPanel.add(createNameAndDescriptionPanel(), BorderLayout.NORTH);

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        JPanel mainPanel = new JPanel(new BorderLayout());

        // table
        table = new AddUseCaseDialogActorTable(mainFrame.project,
                (Entity) ((UseCaseModel) useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD(), useCase,
                useCaseFrame, null);        
        panel.add(table);            

        // scroll pannel
        JScrollPane scrollPane = new JScrollPane(panel);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        backPanel.add(scrollPane);
        add(backPanel);
    }

    private void initialize() {
        this.setBackground(Color.white);
        
        // Each field's text is set before its listener is added, so loading the current values
        // does not run textChanged() and mark the project as changed.
        nameTextField.setText(useCase.getUseCaseName());
        nameTextField.getDocument().addDocumentListener(this);

        acronymTextField.setText(useCase.getUseCaseAcronym());
        acronymTextField.getDocument().addDocumentListener(this);

        descriptionTextArea.setText(useCase.getUseCaseDescription());
        descriptionTextArea.getDocument().addDocumentListener(this);
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);
        descriptionTextArea.setRows(DESCRIPTION_AREA_ROWS);

        setMinimumSize(new Dimension(500,100));
    }

    /**
     * Creates panel wich enable change name, acronym and description of usecase.
     *
     * @return JPanel tought for modifing name and acronym
     */
    private JPanel createNameAndDescriptionPanel() {
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        
        // filling main panel   
        // filling and adding filed for use case name
        JLabel label = new JLabel("Use case name: ");
        nameTextField = new JTextField(LENGTH_OF_NAME_FIELD);
        panel.add(label);
        panel.add(nameTextField);
        backPanel.add(panel, BorderLayout.NORTH);

        // filling and adding filed for use case acronym
        label = new JLabel("Use case acronym: ");
        acronymTextField = new JTextField(LENGTH_OF_NAME_FIELD);
        panel.add(label);
        panel.add(acronymTextField);
        backPanel.add(panel, BorderLayout.NORTH);
                
        // filling and adding field for description        
        panel = new JPanel(new BorderLayout());
        panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        
        label = new JLabel("Use case description: ");
        descriptionTextArea = new JTextArea();
        JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
        panel.add(label, BorderLayout.NORTH);
        panel.add(scrollPane);        
        backPanel.add(panel);
        
        backPanel.add(new JLabel("Acting entities:"),BorderLayout.SOUTH);
       
        return backPanel;
    }

    /**
     * Check names of use case and acronym.
     *
     * @return boolean
     *      True if all names are correct, othervise is false.
     */
    private boolean checkNames() {
        // test of name
        if (!UseCaseHelper.isNameCorrect(useCase, nameTextField.getText(),
                    ((UseCaseModel) useCase.getUseCaseUseCaseModel()))) {
            mainFrame.showMessage("Name is not correct.", true);
            return false;
        }

        // alert hasn been saved
        mainFrame.showMessage("Changes was saved.", false);

        // test of acronymus
        if (!UseCaseHelper.isAcronymCorrect(useCase,
                    acronymTextField.getText(),
                    (UseCaseModel) useCase.getUseCaseUseCaseModel())) {
            mainFrame.showMessage("Acronym is not correct.", true);

            return false;
        }

        // alert hasn been saved
        mainFrame.showMessage("Changes was saved.", false);

        return true;
    }

    /*****************************************************************
     * DOCUMENT LISTENER INTERFACE
     **********************************************************************/
    /** Document listener method. Delegates to the text change handling. */
    public void changedUpdate(DocumentEvent e) {
        // Every edit in any of the three fields goes through the full name and acronym check, and
        // is stored if both pass.
        textChanged();
    }

    /**
     * The document listener method. When a text in one of fields has changed,
     * new value are set as name, acronym of usecase. The project frame tree is actualized,
     * the tabbed panel name is actualize.
     */
    public void insertUpdate(DocumentEvent e) {
        textChanged();
    }

    /** Document listener method. Delegates to the text change handling. */
    public void removeUpdate(DocumentEvent e) {
        textChanged();
    }

    /**
     * The document listener method. When a text in one of fields has changed,
     * new value are set as name, acronym of usecase. The project frame tree is actualized,
     * the tabbed panel name is actualize.
     */
    private void textChanged() {
        // Nothing is stored unless both name and acronym pass. A description edit is kept only
        // while the current name and acronym are valid.
        if (checkNames()) { // changes was corrects
            // setting names
            useCase.setUseCaseName(nameTextField.getText());
            useCase.setUseCaseDescription(descriptionTextArea.getText());
            // The acronym is set through UseCaseHelper, not through a plain setter on the use
            // case.
            UseCaseHelper.setAcronym(useCase, acronymTextField.getText());

            // The project view is refreshed so it shows the new name and acronym.
            mainFrame.projectFrame.modelTabbedPane.actualizeUseCases();

            // actualize tab name            
            int index = mainFrame.internalFrames.indexOf(useCaseFrame);

            if (index != -1) {
                mainFrame.tabbedPane.setTitleAt(index,
                    new StringBuffer().append("Use case: ")
                                      .append(useCase.getUseCaseName())
                                      .toString());
            }

            // actualize frame
            useCaseFrame.setTitle(new StringBuffer().append("Use case: ")
                                                    .append(useCase.getUseCaseName())
                                                    .toString());

            // alert changes has been saved
            InnerSettings.setSAVE(true);
        }
    }
}
