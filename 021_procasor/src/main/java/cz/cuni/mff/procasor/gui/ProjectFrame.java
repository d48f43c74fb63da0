package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.ConceptualObject;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.EntityHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseHelper;
import cz.cuni.mff.procasor.procases.ProcaseTasks;
import cz.cuni.mff.procasor.procases.UseCaseExpressionCorruptException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** This class represents project frame and contains most of GUI of Project Explorer. */
public class ProjectFrame  extends InternalFrame implements ActionListener,
                                                    InternalFrameListener {

  private static final String MODEL_TITLE_NO_SELECTION = "No model is available";

  /**
   * This sets the preferred height of the description area in text rows. It is applied in
   * initialize().
   */
  private final int descriptionTextAreaRows = 3;    // number of preferred rows of description text area

  private TitledBorder modelsBorder;                // titled border for models panel

  /** main application frame */
  protected MainFrame mainFrame;
  /** actual project */
  protected Project project;
  /** internal name of saving. */
  protected String savingName;

  /** menus for different situations */
  private EntityPopupMenu entityMenu = new EntityPopupMenu(this);
  /**
   * The popup menus receive this frame while its fields are still unset. Their constructors only
   * store the reference and build their own items, and they read the frame's lists later, when
   * shown.
   */
  private UseCasePopupMenu useCaseMenu = new UseCasePopupMenu(this);
  private COPopupMenu coMenu = new COPopupMenu(this);

  // BUTTONS
  private JButton deleteModelButton;
  private JButton editModelButton;
  private JButton addUCButton;
  private JButton deleteUCButton;
  private JButton editEntityButton;
  private JButton addModelButton;
  private JButton editUCButton;
  private JButton deleteEntityButton;
  private JButton addCOButton;
  private JButton removeCOButton;
  private JButton newEntityButton;
  private JButton procaseButton;

  private JTextArea descriptionTextArea;  // text area for description
                                          // of project
  /** Visial list of entities. */
  protected ProjectFrameEntityList entityList;
  /** Tabbed pane containing models. */
  protected ProjectFrameModelPane modelTabbedPane;
  /** List of conceptual objects */
  protected ProjectFrameConceptualList coList;

  /** mouse listener listening for right and left click in project frame */
  protected PopupListener popupListener = new PopupListener(this);

  /** Creates Project Explorer. It is comes from main frame.
    * @param mainFrame main frame of application, needed for opening new internal frames
    * @param project actualy shown instance of project
    * @param savingName internal name of savings
    */
  ProjectFrame(MainFrame mainFrame, Project project, String savingName) {
    // The project must be non-null because its name is read for the title before any field is
    // assigned.
    super(mainFrame, "PROJECT: " + project.getProjectName());
    this.mainFrame = mainFrame;
    this.project = project;
    this.savingName = savingName;

    // create() must run before initialize(). initialize() dereferences the buttons,
    // descriptionTextArea, modelsBorder, entityList and coList, which only create() builds, so
    // swapping the two calls throws a NullPointerException.
    create();
    initialize();
  }

  /** Add certain parts to content pane. */
  private void create() {
    // creates splitPane with two parts (entity panel and conceptual objects panel)
    JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, createEntityPanel(), createRightPanel());
    // sets the devider in preffered position
    splitPane.setDividerLocation(mainFrame.desktop.getWidth() / 20 * 9);
    // specifies the priority of resizing for both parts of split pane
    splitPane.setResizeWeight(1.0);

    // creates borderLayout for content pane and adds splitPane to center
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(splitPane);
  }

  /** Does basic initialization of frame.
    */
  private void initialize() {
    // sets line wrapping and editable status for description text area
    descriptionTextArea.setLineWrap(true);
    descriptionTextArea.setWrapStyleWord(true);
    descriptionTextArea.setEditable(true);
    // sets preffared rows number for description text area
    descriptionTextArea.setRows(descriptionTextAreaRows);
    // adds document listener listening for changes of text of description text area
    descriptionTextArea.getDocument().addDocumentListener(new DescriptionDocumentListener());
    // sets location of frame and its size
    setLocation(20, 20);
    // The frame is two thirds of the desktop width and 60 pixels shorter than the desktop. For
    // example, 1200 x 800 gives 800 x 740, placed at (20, 20).
    setSize( 2*(mainFrame.desktop.getWidth()/3), mainFrame.desktop.getHeight() - 60);

    // SET THE ACTION, LABEL, MNEMONIC OF BUTTONS
    // button for creating new entity
    newEntityButton.setActionCommand("Add entity");
    newEntityButton.addActionListener(this);
    newEntityButton.setMnemonic(KeyEvent.VK_E);
    // button for editing selected entity
    editEntityButton.setActionCommand("Edit entity");
    editEntityButton.addActionListener(this);
    editEntityButton.setEnabled(false);
    // button for deleting selected entity
    deleteEntityButton.setActionCommand("Delete entity");
    deleteEntityButton.addActionListener(this);
    deleteEntityButton.setEnabled(false);
    // button for adding new use case model to selected entity
    addModelButton.setActionCommand("Add model");
    addModelButton.addActionListener(this);
    addModelButton.setEnabled(false);
    addModelButton.setMnemonic(KeyEvent.VK_M);
    // button for editing selected use case model
    editModelButton.setActionCommand("Edit model");
    editModelButton.addActionListener(this);
    // button for deleting selected use case model
    deleteModelButton.setActionCommand("Delete model");
    deleteModelButton.addActionListener(this);
    // button for generating procase of selected use case model
    procaseButton.setActionCommand("Procase");
    procaseButton.addActionListener(this);
    // button for adding new use case
    addUCButton.setActionCommand("Add UC");
    addUCButton.addActionListener(this);
    addUCButton.setMnemonic(KeyEvent.VK_U);
    addUCButton.setEnabled(false);
    // button for editing selected use case
    editUCButton.setActionCommand("Edit UC");
    editUCButton.addActionListener(this);
    editUCButton.setEnabled(false);
    // button for deleting selected use case
    deleteUCButton.setActionCommand("Delete UC");
    deleteUCButton.addActionListener(this);
    deleteUCButton.setEnabled(false);
    // button for adding new conceptual object
    addCOButton.setActionCommand("Add CO");
    addCOButton.addActionListener(this);
    addCOButton.setMnemonic(KeyEvent.VK_B);
    addCOButton.setToolTipText("Add new conceptual object.");
    // button for deleting existing conceptual object
    removeCOButton.setActionCommand("Delete CO");
    removeCOButton.addActionListener(this);
    removeCOButton.setToolTipText("Delete selected conceptual object.");
    // The remove button starts enabled only when there is at least one conceptual object. This
    // matches createRightPanel, which preselects index 0 in that case.
    if (project.getProjectConceptualObject().getConceptualObject().size() > 0) {
      removeCOButton.setEnabled(true);
    } else {
      removeCOButton.setEnabled(false);
    }

    // initializes model story border
    modelsBorder.setTitle(MODEL_TITLE_NO_SELECTION);

    // sets some values of buttons according to current model (if possible)
    changeSelectedEntity(null);
    changeSelecteModel(null);
    changeSelectedUseCase(null);

    // One PopupListener serves both lists. It tells them apart by comparing the event's component
    // with entityList, coList and the selected use case list.
    entityList.addMouseListener(popupListener);
    coList.addMouseListener(popupListener);
    this.addInternalFrameListener(this);

    // sets vlose operation of frame
    setDefaultCloseOperation(InternalFrame.DO_NOTHING_ON_CLOSE);
  }

  /** creates panel for storing description, entity and model panel
    * @return newly created panel
    */
  private JPanel createEntityPanel() {
    // creates main panel of entity part
    JPanel panel = new JPanel(new BorderLayout());

    // creates and adds description panel, panel with entities and models
    // and button panels
    createDescriptionPanel(panel);
    // One column with as many rows as added, so the entities panel and the models panel share the
    // height equally.
    JPanel splitPanel = new JPanel(new GridLayout(0 , 1));
    splitPanel.add(createEntitiesPanel());
    splitPanel.add(createModelsPanel());
    panel.add(splitPanel);
    panel.add(createButtonPanel(), BorderLayout.EAST);

    return panel;
  }

  /** creates all three panels with their buttons and align them with GridLayout.
    */
  private JPanel createButtonPanel() {
    // Three equal cells, one per button group. Each group sits in the NORTH slot of its own
    // BorderLayout panel, so the buttons keep their preferred height instead of stretching over
    // the whole cell.
    JPanel backPanel = new JPanel(new GridLayout(3 , 1));
    backPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

    JPanel entityButtonPanel = new JPanel(new GridLayout(3 , 1));
    entityButtonPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    entityButtonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Entity"), BorderFactory.createEmptyBorder(2,2,2,2)));
    newEntityButton = new JButton("Add    ", Icons.plusIcon);
    newEntityButton.setToolTipText("Add new enity.");
    deleteEntityButton = new JButton("Delete", Icons.redCrossIcon);
    deleteEntityButton.setToolTipText("Delete selected enity.");
    editEntityButton = new JButton("Edit     ", Icons.noIcon);
    editEntityButton.setToolTipText("Edit selected entity.");
    entityButtonPanel.add(newEntityButton);
    entityButtonPanel.add(deleteEntityButton);
    entityButtonPanel.add(editEntityButton);
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    panel.add(entityButtonPanel, BorderLayout.NORTH);
    backPanel.add(panel);

    JPanel modelButtonPanel = new JPanel(new GridLayout(4 , 1));
    modelButtonPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    modelButtonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Model"), BorderFactory.createEmptyBorder(2,2,2,2)));
    addModelButton = new JButton("Add    ", Icons.plusIcon);
    addModelButton.setToolTipText("Add new model to selected entity.");
    deleteModelButton = new JButton("Delete", Icons.redCrossIcon);
    deleteModelButton.setToolTipText("Delete selected model.");
    editModelButton = new JButton("Edit     ", Icons.noIcon);
    editModelButton.setToolTipText("Edit selected model.");
    procaseButton = new JButton("Pro-case");
    modelButtonPanel.add(addModelButton);
    modelButtonPanel.add(deleteModelButton);
    modelButtonPanel.add(editModelButton);
    modelButtonPanel.add(procaseButton);
    panel = new JPanel(new BorderLayout());
    panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    panel.add(modelButtonPanel, BorderLayout.NORTH);
    backPanel.add(panel);

    JPanel useCaseButtonPanel = new JPanel(new GridLayout(3 , 1));
    useCaseButtonPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    useCaseButtonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Use case"), BorderFactory.createEmptyBorder(2,2,2,2)));
    addUCButton = new JButton("Add    ", Icons.plusIcon);
    addUCButton.setToolTipText("Add new use case to selected model.");
    deleteUCButton = new JButton("Delete", Icons.redCrossIcon);
    deleteUCButton.setToolTipText("Delete selected use case.");
    editUCButton = new JButton("Edit     ", Icons.noIcon);
    editUCButton.setToolTipText("Edit selected use case.");
    useCaseButtonPanel.add(addUCButton);
    useCaseButtonPanel.add(deleteUCButton);
    useCaseButtonPanel.add(editUCButton);
    panel = new JPanel(new BorderLayout());
    panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    panel.add(useCaseButtonPanel, BorderLayout.NORTH);
    backPanel.add(panel);

    return backPanel;
  }

  /** selects first entity in entity list if possible.
    */
  protected void selectEntityIfPossible() {
    // Only the first entity in project order is chosen, and nothing happens for an empty project.
    // The list selection itself is not changed here.
    if (project.getProjectEntity().getEntity().size() > 0) {
      Entity entity = (Entity) project.getProjectEntity().getEntity().get(0);
      changeSelectedEntity(entity);
    }
  }

  /** creates panel for conceptual objects */
  private JPanel createRightPanel() {
    // panel containing conceptual objects part
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Conceptual objects"), BorderFactory.createEmptyBorder(5,5,5,5)));
    panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

    // visual list for conceptual objects
    coList = new ProjectFrameConceptualList(project.getProjectConceptualObject().getConceptualObject());
    // The first conceptual object is preselected so the list selection and the remove button's
    // initial state agree.
    if (project.getProjectConceptualObject().getConceptualObject().size() > 0) {
      coList.setSelectedIndex(0);
    }
    // adds to list listeners for disabling and enabling remove button
    coList.addListSelectionListener(new COListSelectionListener());
    // adds conceptual objects list to scroll pane with vertical scroll bar
    panel.add(new JScrollPane(coList));

    // creates buttons for adding and deleting conceptaul objects
    addCOButton = new JButton("Add    ", Icons.plusIcon);
    removeCOButton = new JButton("Delete", Icons.redCrossIcon);
    // panel for buttons
    JPanel buttonPanel = new JPanel(new BorderLayout());
    buttonPanel.add(addCOButton, BorderLayout.WEST);
    buttonPanel.add(removeCOButton, BorderLayout.EAST);
    buttonPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
    panel.add(buttonPanel, BorderLayout.SOUTH);


    return panel;
  }

  /** changes actual entity in frame to given. All necessarity interactions are performed - enabling and disabling of components, changing visual list of entity etc.
    * @param entity new selected entity
    */
  public void changeSelectedEntity(Entity entity) {
    // For a non-null entity, the model and use case buttons are left as they are. They are updated
    // by changeSelecteModel and changeSelectedUseCase. Pro-case is enabled with the entity, and
    // actionPerformed skips it when no model is selected.
    if (entity != null) {
      // enables buttons
      deleteEntityButton.setEnabled(true);
      editEntityButton.setEnabled(true);
      addModelButton.setEnabled(true);
      procaseButton.setEnabled(true);
      // changes model tabbed pane to selected entity
      modelTabbedPane.changeToEntity(entity);
    } else {
      // disables buttons
      deleteEntityButton.setEnabled(false);
      editEntityButton.setEnabled(false);
      addModelButton.setEnabled(false);
      editModelButton.setEnabled(false);
      deleteModelButton.setEnabled(false);
      procaseButton.setEnabled(false);
      addUCButton.setEnabled(false);
      editUCButton.setEnabled(false);
      deleteUCButton.setEnabled(false);
      // changes model to null - no selected entity
      modelTabbedPane.changeToEntity(entity);
    }
  }

  /** changes actual selected model in frame to given. All necessarity interactions are performed - enabling and disabling of components, changing visual list of models etc.
    * @param model new selected model
    */
  public void changeSelecteModel(UseCaseModel model) {
    if (model != null) {
      editModelButton.setEnabled(true);
      deleteModelButton.setEnabled(true);
      addUCButton.setEnabled(true);
      // enables and disables edit and delete for use cases
      if (model.getUseCaseModelUseCases().getUseCase().size() == 0) {
        deleteUCButton.setEnabled(false);
        editUCButton.setEnabled(false);
      } else {
        deleteUCButton.setEnabled(true);
        editUCButton.setEnabled(true);
      }
    } else {
      editModelButton.setEnabled(false);
      deleteModelButton.setEnabled(false);
      addUCButton.setEnabled(false);
      deleteUCButton.setEnabled(false);
      editUCButton.setEnabled(false);
    }
  }

  /** changes actual selected use case in frame to given. All necessarity interactions are performed - enabling and disabling of components, changing visual list of use cases etc.
    * @param useCase new selected useCase
    */
  public void changeSelectedUseCase(UseCase useCase) {
    if (useCase != null) {
      deleteUCButton.setEnabled(true);
      editUCButton.setEnabled(true);
    } else {
      deleteUCButton.setEnabled(false);
      editUCButton.setEnabled(false);
    }
  }

  /** adds to given panel new panel containing description text area.
    * @param p panel to which we want to add description panel.
    */
  private void createDescriptionPanel(JPanel p) {
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Description"), BorderFactory.createEmptyBorder(5,5,5,5)));

    // The text area starts with the project's current description.
    descriptionTextArea = new JTextArea(project.getProjectDescription());
    JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
    panel.add(scrollPane);

    p.add(panel, BorderLayout.NORTH);
  }

  /** creates panel containing entities
  */
  private JPanel createEntitiesPanel() {
    // creates container panel with title border
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Entities"), BorderFactory.createEmptyBorder(5,5,5,5)));
    panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

    // sets container to buttons, that are left from visual list
    JPanel leftPanel = new JPanel(new BorderLayout());
    leftPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

    // creates panel for buttons
    JPanel leftButtonPanel = new JPanel(new GridLayout(0 , 1));
    leftButtonPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

    // creates panel for visual list of entity
    JPanel centerPanel = new JPanel(new BorderLayout());
    centerPanel.setBackground(Color.WHITE);
    entityList = new ProjectFrameEntityList(project, this);
    // creates scroll pane for visual lsit of entities
    JScrollPane scrollPane = new JScrollPane(entityList);
    centerPanel.add(scrollPane);
    panel.add(centerPanel);
    return panel;
  }

  /** creates panel containing use case models
  */
  private JPanel createModelsPanel() {
    // creates container panel with title border
    JPanel backPanel = new JPanel(new BorderLayout(5,5));
    // modelsBorder is assigned inside this expression. initialize() and
    // ChangeModelTabbedPaneListener rely on it being set here.
    backPanel.setBorder(BorderFactory.createCompoundBorder(modelsBorder = BorderFactory.createTitledBorder("Use cases"), BorderFactory.createEmptyBorder(5,5,5,5)));

    // creates so called tabbed pane for models - tabs are labeled with names of models
    modelTabbedPane = new ProjectFrameModelPane(this);
    // Tabs stay in one scrollable row however many models the entity has.
    modelTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    modelTabbedPane.addChangeListener(new ChangeModelTabbedPaneListener());
    backPanel.add(modelTabbedPane);

    return backPanel;
  }

  /** adds new use case model to container of selected entity */
  protected void addModelToSelectedEntity(UseCaseModel useCaseModel) {
    modelTabbedPane.addModel(useCaseModel);
  }

  /** displays message door with given message. Parameter specifies if it is
    * warn or info message
    * @param message message to be displayed
    * @param warn parameter specifying if we have to display warning message
    */
  protected void showMessage(String message, boolean warn) {
    mainFrame.showMessage(message, warn);
  }

  /**
   * This is the size of the whole screen from the toolkit, not the size of the desktop pane.
   */
  protected Dimension getScreenSize() {
    return mainFrame.getToolkit().getScreenSize();
  }

  /**
   * Panel with list of use case models
   */
  private static class ModelPanel extends JPanel {


    JList list;

    private final ProjectFrame projectFrame;

    /**
     * Creates new panel with list of use case models
     */
    ModelPanel(ProjectFrame projectFrame) {
      super(new BorderLayout());
      this.projectFrame = projectFrame;
      createModelPanel();
    }

    /**
     * Creates visual list of use case models
     */
    private void createModelPanel() {
      // list containg use case models
      list = new JList() ;

      // creates panel for visual list
      JScrollPane scrollPane = new JScrollPane(list);
      JPanel panel = new JPanel(new BorderLayout());
      panel.setBackground(Color.WHITE);
      panel.add(scrollPane);
      add(panel);

    }
  }

   private class COListSelectionListener implements ListSelectionListener {

      /**
       * When list is changed, ths method is called
       */
      public void valueChanged(ListSelectionEvent e) {
        // -1 means nothing is selected, for example after the selected object was removed.
        if (coList.getSelectedIndex() != -1) {

          removeCOButton.setEnabled(true);
        } else {

          removeCOButton.setEnabled(false);
        }
      }
    }

  /**
   * Listener to change event of description text area
   */
  class DescriptionDocumentListener implements DocumentListener{

    /**
     * Method called when text of described document is changed with preservation of used styles
     */
    public void changedUpdate(DocumentEvent e){
      textChanged();
    }

    /**
     * Method called when text of described document is inserted
     */
    public void insertUpdate(DocumentEvent e){
      textChanged();
    }

    /**
     * Method called when text of described document is removed
     */
    public void removeUpdate(DocumentEvent e){
      textChanged();
    }

    /**
     * Method called when some changes has been done to actual document.
     * Sets description in actual project
     */
    private void textChanged() {
      // The whole text is copied into the project on every insert, remove or change event. This
      // listener does not set the SAVE flag.
      project.setProjectDescription(descriptionTextArea.getText());
    }
  }


  private class ChangeModelTabbedPaneListener implements ChangeListener{

    public void stateChanged(ChangeEvent e) {
      // The border title follows the selected tab. repaint() is needed because changing a
      // TitledBorder's title does not repaint the component it is drawn on.
      UseCaseModel model = modelTabbedPane.getSelectedModel();
      if (model != null) {
        modelsBorder.setTitle("Model: " + model.getUseCaseModelName());
        repaint();
      } else {
        modelsBorder.setTitle(MODEL_TITLE_NO_SELECTION);
        repaint();
      }
    }

  }

   /** Method called when some menu item is selected or button clicked. Specila function based on actionCommand of source component is performed.
    * @param event ActionEvent representing clicking
    */
  public void actionPerformed(ActionEvent event) {
    // These strings must match the action commands set on the buttons in initialize(). The popup
    // menus use their own commands and handle them in their own actionPerformed.
    String command = event.getActionCommand();
    if("Add entity".equals(command)){
      // The dialog receives a fresh entity with an empty name and description.
      new AddEntityDialog(project, mainFrame, EntityHelper.createEntity("", ""), "Add entity").setVisible(true);
    } else if ("Edit entity".equals(command)) {
      Entity entity = (Entity) entityList.getSelectedValue();
      if (entity != null) {
        new AddEntityDialog(project, mainFrame, entity, "Editing entity " + entity.getEntityName()).setVisible(true);
      }

    } else if ("Delete entity".equals(command)) {
      entityList.removeSelecteEntity();
      // The hierarchy view is refreshed only when mainFrame currently has one.
      if (mainFrame.hierarchy != null) {
        mainFrame.hierarchy.update();
      }
      // Each delete branch sets InnerSettings' SAVE flag.
      InnerSettings.setSAVE(true);

    } else if ("Add model".equals(command)) {
      Entity entity = (Entity) entityList.getSelectedValue();
      if (entity != null) {
        new AddModelDialog(mainFrame.projectFrame, null, entity).setVisible(true);
      }

    } else if ("Delete model".equals(command)) {
      entityList.removeUseCaseModel(modelTabbedPane.getSelectedModel());
      InnerSettings.setSAVE(true);

    } else if ("Edit model".equals(command)) {
      Entity entity = (Entity) entityList.getSelectedValue();
      UseCaseModel model = modelTabbedPane.getSelectedModel();
      if ((entity != null) && (model != null)) {
        new AddModelDialog(mainFrame.projectFrame, model, entity).setVisible(true);
      }

    } else if ("Add UC".equals(command)) {
      UseCaseModel model = modelTabbedPane.getSelectedModel();
      if (model != null) {
        new AddUseCaseDialog(mainFrame, model, UseCaseHelper.create("", "", model), "Adding new use case.").setVisible(true);
      }

    } else if ("Delete UC".equals(command)) {
      modelTabbedPane.removeSelectedUseCase();
      InnerSettings.setSAVE(true);

    } else if ("Edit UC".equals(command)) {
      mainFrame.addUseCase(modelTabbedPane.getSelectedUseCase());
    } else if ("Add CO".equals(command)) {
      new AddCObjectDialog(mainFrame, project, null).setVisible(true);

    } else if ("Delete CO".equals(command)) {
       coList.removeSelectedConceptualObject();
       InnerSettings.setSAVE(true);
    }

    // special command - Procase - generates behavior protocol and opens
    // new frame with it
    if ("Procase".equals(command)) {
      UseCaseModel model = modelTabbedPane.getSelectedModel();
      if (model != null) {
        String s = null;
        // Generation runs first, so a UseCaseExpressionCorruptException shows an error box and
        // returns before any dialog opens.
        try {
          s = ProcaseTasks.generateBehaviorProtocol(model);
        } catch (UseCaseExpressionCorruptException ex) {
          JOptionPane.showMessageDialog(null, "Error occured during generating procase.\n\n" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // The model's SuD is cast to Entity, so it must be an Entity or this throws
        // ClassCastException.
        String title = "Procase for entity: " + ((Entity)model.getUseCaseModelSuD()).getEntityName() + ", model: " + model.getUseCaseModelName();
        new ProcaseExporterDialog(mainFrame, model, null, title).setVisible(true);
      }
    }
  }

  // SOME METHODS FOR INTERNAL FRAME LISTENER
  /** Not used. */
  public void internalFrameOpened(InternalFrameEvent arg0) {
  }

  /** Called when frame is going to be closed. */
  public void internalFrameClosing(InternalFrameEvent arg0) {
    // Closing is left entirely to mainFrame.closeProject(). With DO_NOTHING_ON_CLOSE, this frame
    // does not close on its own.
    if (!mainFrame.closeProject()) {
    }
  }

  /** Not used. */
  public void internalFrameClosed(InternalFrameEvent arg0) {
  }

  /** Not used. */
  public void internalFrameIconified(InternalFrameEvent arg0) {
  }

  /** Not used. */
  public void internalFrameDeiconified(InternalFrameEvent arg0) {
  }

  /** Not used. */
  public void internalFrameActivated(InternalFrameEvent arg0) {
  }

  /** Not used. */
  public void internalFrameDeactivated(InternalFrameEvent arg0) {
  }



  /**
   * Listener for right mouse click and double click
   */
  static class PopupListener extends MouseAdapter {

    private final ProjectFrame projectFrame;

    private PopupListener(ProjectFrame projectFrame) {
      this.projectFrame = projectFrame;
    }

     /**
     * Called when mouse is pressed
     */
    public void mousePressed(MouseEvent e) {
        // The popup trigger is checked on both press and release because platforms differ in which
        // of the two events reports isPopupTrigger().
        maybeShowPopup(e);
    }

    /**
     * Called when mouse is released
     */
    public void mouseReleased(MouseEvent e) {
        maybeShowPopup(e);
    }

    /**
     * method for double click
     */
    public void mouseClicked(MouseEvent e) {
      // if is double click in entity list
      if ((e.getComponent().equals(projectFrame.entityList)) && (e.getClickCount() == 2)) {

        // get index in entity list
        int index = projectFrame.entityList.locationToIndex(e.getPoint());
        // if is last element or list is empty
        if ((index == -1)||(index == projectFrame.entityList.model.data.size() - 1)) {
          // get location and check if is under the last element
          Point p = projectFrame.entityList.indexToLocation(index);

          // A null point means the list is empty. Otherwise the click counts as below the list
          // when it is more than 16 pixels under the top of the last cell. For example, with the
          // last cell at y = 80, a click at y = 100 opens Add (80 < 84), while a click at y = 90
          // edits (80 < 74 is false).
          if (p == null || p.y < e.getPoint().y - 16) {
               new AddEntityDialog(projectFrame.project, projectFrame.mainFrame, EntityHelper.createEntity("", ""), "Add entity").setVisible(true);
               return;
          }

        }
        // are on some element
        if (index != -1) {
          // The first click of the double click has already selected the item, so the selection is
          // the one under the cursor.
          Entity entity = (Entity) projectFrame.entityList.getSelectedValue();
          if (entity != null) {
            new AddEntityDialog(projectFrame.project, projectFrame.mainFrame, entity, "Editing entity " + entity.getEntityName()).setVisible(true);
          }
          return;
        }
      }

      // if is click in use case list
      if (e.getComponent().equals(projectFrame.modelTabbedPane.getSelectedUseCaseList())) {
        ProjectFrameModelPaneModel.UseCaseList list = projectFrame.modelTabbedPane.getSelectedUseCaseList();
        if (e.getClickCount() == 2) {
          // get index in use case list
          int index = list.locationToIndex(e.getPoint());
          // if is last element or list is empty
          if ((index == -1)||(index == list.model.data.size() - 1)) {
            // get location and check if is under the last element
            Point p = list.indexToLocation(index);

            // The same 16-pixel rule as for the entity list decides between adding a use case and
            // editing the clicked one.
            if (p == null || p.y < e.getPoint().y - 16) {
              UseCaseModel model = projectFrame.modelTabbedPane.getSelectedModel();
              if (model != null) {
                new AddUseCaseDialog(projectFrame.mainFrame, model, UseCaseHelper.create("", "", model), "Adding new use case.").setVisible(true);
              }
              return;
            }

          }
          // are on some element
          if (index != -1) {
            projectFrame.mainFrame.addUseCase(projectFrame.modelTabbedPane.getSelectedUseCase());
            return;
          }

        }
      }
    }

    /**
     * Method testing if popup should be shown.
     * If it, popup is displayed.
     */
     private void maybeShowPopup(MouseEvent e) {

      if (e.isPopupTrigger()) {
        if (e.getComponent().equals(projectFrame.entityList)) {
          int index = projectFrame.entityList.locationToIndex(e.getPoint());
          // The item under the cursor is selected first, so actualize() and the menu actions work
          // on the clicked item rather than the earlier selection.
          projectFrame.entityList.setSelectedIndex(index);
          projectFrame.entityMenu.actualize();
          projectFrame.entityMenu.show(e.getComponent(), e.getX(), e.getY());
        } else if (e.getComponent().equals(projectFrame.modelTabbedPane.getSelectedUseCaseList())) {
          ProjectFrameModelPaneModel.UseCaseList list = projectFrame.modelTabbedPane.getSelectedUseCaseList();
          int index = list.locationToIndex(e.getPoint());
          list.setSelectedIndex(index);
          projectFrame.useCaseMenu.actualize();
          projectFrame.useCaseMenu.show(e.getComponent(), e.getX(), e.getY());
        } else if (e.getComponent().equals(projectFrame.coList)) {
          // The conceptual object menu does not move the selection. Its actions use whatever is
          // already selected.
          projectFrame.coMenu.actualize();
          projectFrame.coMenu.show(e.getComponent(), e.getX(), e.getY());

        }
      }
    }
  }

  /**
   * Popup menu for entity
   */
  private static class EntityPopupMenu extends JPopupMenu implements ActionListener {



    /** Item for editing selected entity.
    */
    private JMenuItem editItem;

    /** Item for removing selected entity.
    */
    private JMenuItem removeItem;

    /** Submenu containing use cases registered to selected entity.
    */
    private JMenu submenu;

    private final ProjectFrame projectFrame;

    EntityPopupMenu(ProjectFrame projectFrame) {
      super();
      this.projectFrame = projectFrame;


      // create menu items
      JMenuItem item = new javax.swing.JMenuItem("Add entity");
      item.setActionCommand("Add entity");
      item.addActionListener(this);
      add(item);

      editItem = new javax.swing.JMenuItem("Edit");
      editItem.setActionCommand("Edit");
      editItem.addActionListener(this);
      add(editItem);

      removeItem = new javax.swing.JMenuItem("Remove");
      removeItem.setActionCommand("Remove");
      removeItem.addActionListener(this);
      add(removeItem);

      addSeparator();

      submenu = new JMenu("Used in");
      add(submenu);

    }

    public void actionPerformed(ActionEvent event) {
      String action = event.getActionCommand();

      if ("Add entity".equals(action)) {
        new AddEntityDialog(projectFrame.project, projectFrame.mainFrame, EntityHelper.createEntity("", ""), "Add entity").setVisible(true);
        return;
      }

      if ("Edit".equals(action)) {
        Entity entity = (Entity) projectFrame.entityList.getSelectedValue();
        if (entity != null) {
          new AddEntityDialog(projectFrame.project, projectFrame.mainFrame, entity, "Editing entity " + entity.getEntityName()).setVisible(true);
        }
        return;
      }

      if ("Remove".equals(action)) {
        projectFrame.entityList.removeSelecteEntity();
        if (projectFrame.mainFrame.hierarchy != null) {
          projectFrame.mainFrame.hierarchy.update();
        }
        InnerSettings.setSAVE(true);
        return;
      }

      // items of submenu carry command "uc" followed by position of registered use case
      if (action.indexOf("uc") == 0) {
        Entity entity = (Entity) projectFrame.entityList.getSelectedValue();
        if (entity != null) {
          action = action.substring(2);

          try {
            int position = Integer.parseInt(action);
            // The position is range-checked against the current list. A non-numeric suffix makes
            // parseInt throw, which is caught and ignored, so nothing opens.
            if ((entity.getEntityRegistered().size() > position) && (position >= 0)) {
              UseCase uc = (UseCase) entity.getEntityRegistered().get(position);
              projectFrame.mainFrame.addUseCase(uc);
            }
          } catch (Exception e) {

          }
        }
        return;
      }

    }

    /** Enables or disables some components in popup menu depending on selected entity and actualizes submenu of registered use cases.
      */
    public void actualize() {
      Entity e = (Entity) projectFrame.entityList.getSelectedValue();
      if (e == null) {
        editItem.setEnabled(false);
        removeItem.setEnabled(false);
        submenu.setEnabled(false);
      } else {
        editItem.setEnabled(true);
        removeItem.setEnabled(true);

        // The submenu is rebuilt on every show so it lists exactly the selected entity's
        // registered use cases. With no entity selected, old items stay but the submenu is
        // disabled.
        submenu.removeAll();
        JMenuItem item;
        UseCase uc;
        int i = 0;
        for (Iterator iter = e.getEntityRegistered().iterator(); iter.hasNext(); ) {
          uc  = (UseCase) iter.next();
          item = new JMenuItem(uc.getUseCaseName());
          item.setActionCommand("uc" + i);
          item.addActionListener(this);
          submenu.add(item);
          i ++;
        }
        if (e.getEntityRegistered().size() > 0) {
          submenu.setEnabled(true);
        } else {
          submenu.setEnabled(false);
        }
      }
    }
  }

  /**
   * Popup menu for use case
   */
  private static class UseCasePopupMenu extends JPopupMenu implements ActionListener {



    /** Item for editing selected use case.
    */
    private JMenuItem editItem;

    /** Item for removing selected use case.
    */
    private JMenuItem removeItem;

    private JMenuItem analyzeItem;
    private JMenuItem reanalyzeItem;
    private JMenuItem exportItem;
    private JMenuItem umlItem;
    private final ProjectFrame projectFrame;


    UseCasePopupMenu(ProjectFrame projectFrame) {
      super();
      this.projectFrame = projectFrame;

      // create menu items
      JMenuItem item = new javax.swing.JMenuItem("Add use case");
      item.setActionCommand("Add use case");
      item.addActionListener(this);
      add(item);

      editItem = new javax.swing.JMenuItem("Edit");
      editItem.setActionCommand("Edit");
      editItem.addActionListener(this);
      add(editItem);

      removeItem = new javax.swing.JMenuItem("Remove");
      removeItem.setActionCommand("Remove");
      removeItem.addActionListener(this);
      add(removeItem);

      addSeparator();

      analyzeItem = new JMenuItem("Analyze unanalyzed steps");
      analyzeItem.setActionCommand("Analyze");
      analyzeItem.addActionListener(this);
      add(analyzeItem);

      addSeparator();

      reanalyzeItem = new JMenuItem("Reanalyze all steps");
      reanalyzeItem.setActionCommand("Reanalyze");
      reanalyzeItem.addActionListener(this);
      add(reanalyzeItem);

      addSeparator();

      exportItem =  new JMenuItem("Export use case to txt");
      exportItem.setActionCommand("Txt");
      exportItem.addActionListener(this);
      add(exportItem);

      umlItem = new JMenuItem("Export use case to UML");
      umlItem.setActionCommand("Uml");
      umlItem.addActionListener(this);
      add(umlItem);

    }

    public void actionPerformed(ActionEvent event) {
      String action = event.getActionCommand();

      // if is adding new use case
      if ("Add use case".equals(action)) {
        UseCaseModel model = projectFrame.modelTabbedPane.getSelectedModel();
        if (model != null) {
          new AddUseCaseDialog(projectFrame.mainFrame, model, UseCaseHelper.create("", "", model), "Adding new use case.").setVisible(true);
        }
        return;
      }

      // if is editing actual use case
      if ("Edit".equals(action)) {
        projectFrame.mainFrame.addUseCase(projectFrame.modelTabbedPane.getSelectedUseCase());
        return;
      }

      // if is removing actual use case
      if ("Remove".equals(action)) {
        projectFrame.modelTabbedPane.removeSelectedUseCase();
        InnerSettings.setSAVE(true);
        return;
      }

      // if is analyzing use case
      if ("Analyze".equals(action)) {
        // This item is enabled only when actualize() found a selected use case with at least one
        // unanalyzed step or branch step.
        ParsingProcess.analyzeUnanalyzedFromUseCase(projectFrame.modelTabbedPane.getSelectedUseCase());
        return;
      }

      // if is reanalyzing use case
      if ("Reanalyze".equals(action)) {
        ParsingProcess.reanalyzeUseCase(projectFrame.modelTabbedPane.getSelectedUseCase());
        return;
      }

      // if is exporting txt
      if ("Txt".equals(action)) {
        new ExporterDialog(projectFrame.mainFrame, null, projectFrame.modelTabbedPane.getSelectedUseCase()).setVisible(true);
        return;
      }

      // if is exporting uml
      if ("Uml".equals(action)) {
        UseCase useCase = projectFrame.modelTabbedPane.getSelectedUseCase();
        // There is no UML export without a selected use case.
        if (useCase == null) {return;}
        String title = "UML for use case: " + useCase.getUseCaseName();
        // The use case's model is cast to UseCaseModel, so it must be one.
        new ProcaseExporterDialog(projectFrame.mainFrame, (UseCaseModel) useCase.getUseCaseUseCaseModel(), useCase, title).setVisible(true);
      }
    }

    /** Enables or disables some components in popup menu depending on selected rue case.
      */
    public void actualize() {
      UseCase uc = projectFrame.modelTabbedPane.getSelectedUseCase();
      if (uc == null) {
        editItem.setEnabled(false);
        removeItem.setEnabled(false);
        analyzeItem.setEnabled(false);
        reanalyzeItem.setEnabled(false);
        exportItem.setEnabled(false);
        umlItem.setEnabled(false);
      } else {
        editItem.setEnabled(true);
        removeItem.setEnabled(true);

        // enable exports
        exportItem.setEnabled(true);
        // Text export, UML export and reanalysis need at least one ordinary step or branch step.
        if ((uc.getUseCaseUseCaseSteps().getUseCaseStep().size() > 0) || (uc.getUseCaseBranchSteps().getBranchStep().size() > 0)) {
          exportItem.setEnabled(true);
          umlItem.setEnabled(true);
          reanalyzeItem.setEnabled(true);
        } else {
          exportItem.setEnabled(false);
          umlItem.setEnabled(false);
          reanalyzeItem.setEnabled(false);
        }

        // if there is actual use case, see if it contains unanalyzed sentences
        UseCaseStep st;
        // The first unanalyzed step or branch step enables Analyze and returns at once. Anything
        // that must always run in actualize() has to come before these loops.
        for (Iterator iter1 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator(); iter1.hasNext();) {
          st = (UseCaseStep) iter1.next();
          if (!st.isSentenceAnalyzed()) {
            analyzeItem.setEnabled(true);
            return;
          }
        }
        BranchStep bst;
        for (Iterator iter1 = uc.getUseCaseBranchSteps().getBranchStep().iterator(); iter1.hasNext();) {
          bst = (BranchStep) iter1.next();
          if (!bst.isSentenceAnalyzed()) {
            analyzeItem.setEnabled(true);
            return;
          }
        }
        // This is reached only when every step and branch step is analyzed.
        analyzeItem.setEnabled(false);
      }
    }

  }

  /**
   * Popup menu for conceptual object
   */
  private static class COPopupMenu extends JPopupMenu implements ActionListener {



    /** Item for editing selected conceptual object.
    */
    private JMenuItem editItem;

    /** Item for removing selected conceptual object.
    */
    private JMenuItem removeItem;
    private final ProjectFrame projectFrame;


    COPopupMenu(ProjectFrame projectFrame){
      super();
      this.projectFrame = projectFrame;

      JMenuItem item = new javax.swing.JMenuItem("Add conceptual object");
      item.setActionCommand("Add conceptual object");
      item.addActionListener(this);
      add(item);

      editItem = new javax.swing.JMenuItem("Edit conceptual object");
      editItem.setActionCommand("Edit conceptual object");
      editItem.addActionListener(this);
      add(editItem);

      addSeparator();

      removeItem = new javax.swing.JMenuItem("Remove");
      removeItem.setActionCommand("Remove");
      removeItem.addActionListener(this);
      add(removeItem);
    }

    public void actionPerformed(ActionEvent event) {
      String action = event.getActionCommand();
      // if is adding conceptual object
      if ("Add conceptual object".equals(action)) {
        // null asks the dialog for a new conceptual object. The edit path below passes the
        // selected object's name instead.
        new AddCObjectDialog(projectFrame.mainFrame, projectFrame.project, null).setVisible(true);
        return;
      }
      // if is editing conceptual object
      if ("Edit conceptual object".equals(action)) {
        ConceptualObject o = (ConceptualObject) projectFrame.coList.getSelectedValue();
        if (o != null) {
          new AddCObjectDialog(projectFrame.mainFrame, projectFrame.project, o.getConceptualObjectName()).setVisible(true);
        }
        return;
      }

      // if is removing conceptual object
      if ("Remove".equals(action)) {
        projectFrame.coList.removeSelectedConceptualObject();
        InnerSettings.setSAVE(true);
        return;
      }
    }

    public void actualize() {
      int index = projectFrame.coList.getSelectedIndex();
      // -1 means no conceptual object is selected, so edit and remove are disabled.
      if (index == -1) {
        removeItem.setEnabled(false);
        editItem.setEnabled(false);
      } else {
        removeItem.setEnabled(true);
        editItem.setEnabled(true);
      }
    }
  }

}
