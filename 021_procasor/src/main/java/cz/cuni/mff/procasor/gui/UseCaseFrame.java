package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.gui.exception.TreeConverterException;
import cz.cuni.mff.procasor.tokenizer.TokenizerResults;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * UseCaseFrame is frame for visualization of one use case. It is <code>InternalFrame</code>, that can be placed in main <code>JTabbed</code> pane. 
 * <p> Use case frame
 * is frame for view one use case. There are tables with main and alternative scenaria. These
 * tables controll modeling scenario of use case. In other panel there are tabs, which
 * allows look to scenario in preety form(description) as parsed tree or as tokenizer window.
 * By moving selection in table, the description tab is actualized.</p>
 *
 */
public class UseCaseFrame extends InternalFrame implements ActionListener, ChangeListener {

    /********************* STATIC ************************/
    private static final String FIRST_TABLE_TITLE = "  Main scenario:";
    private static final String SECOND_TABLE_TITLE = "  Extensions and variations:";
    private static final double sizeRatio = 0.90; // initial size ratio
    private static final int MINIMUM_LEFT_PANEL_WIDTH = 460;
    /********************* ATTRIBUTES ********************/
    JButton moveUpButton;
    JButton moveDownButton;
    JButton deleteButton;
    JButton insertButton;
    MainFrame mainFrame;
    UseCase useCase;
    UseCaseStepTable stepTable;
    UseCaseStepTable subStepTable;
    JPanel resultPanel;
    TreePanel treePanel;
    public UseCaseFrameDescriptionPanel descriptionPanel;
    public TokenizerPanel tokenizerPanel;
    private UseCaseFrameProcasePanel procasePanel;
    protected JTabbedPane tabbedPane;

    /********************* CONSTRUCTORS ******************/
    /**
     * Creates new initialized frame for the given use case. The use case is
     * then source for all labels and texts in this <code>UseCaseFrame</code>.
     * The given frame is used as addressee place for all messages created by this object.
     *
     * @param mainFrame
     *            MainFrame which contains this frame and where this frame sends info messages.
     * @param useCase
     *            UseCase filled in this frame.
     */
    UseCaseFrame(MainFrame mainFrame, final UseCase useCase) {
        // The "Use case: " prefix here is the same one UseCaseFrameDescriptionEditing uses when it
        // rebuilds the frame and tab titles after a rename, so the two places must stay in step.
        super(mainFrame, new StringBuffer().append("Use case: ")
                    .append(useCase.getUseCaseName()).toString());
        this.mainFrame = mainFrame;
        this.useCase = useCase;

        // create() must run before initialize(), because initialize() sets listeners on the
        // buttons and selects rows in stepTable, and both are built in create().
        create();
        initialize();
    }

    /********************* SERVICES **********************/
    /** Creates the split pane with scenario tables on the left and analyze tabs on the right. */
    private void create() {
        // Java evaluates arguments left to right, so the step tables exist before the analyze
        // panels are built and given this frame.
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                true, createTablePanel(), createAnalyzePanel());
        splitPane.setBackground(InnerSettings.JSPLITPANE_BORDER_COLOR);
        // The left side holding the tables starts 460 pixels wide.
        splitPane.setDividerLocation(MINIMUM_LEFT_PANEL_WIDTH);
        getContentPane().add(splitPane);
    }

    /**
     * Creates scenario tables, buttons attached to theirs.
     *
     * @return Panel with tables for scenario creation and this buttons.
     */
    private JPanel createTablePanel() {
        // main panel
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        // table pannel
        // title 1        
        JPanel firstTablePanel = new JPanel(new BorderLayout());
        firstTablePanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        JLabel label = new JLabel(FIRST_TABLE_TITLE);
        firstTablePanel.add(label, BorderLayout.NORTH);

        JPanel firstTableBackPanel = new JPanel(new BorderLayout());
        // table 1        
        stepTable = new UseCaseStepTable(this.useCase.getUseCaseUseCaseSteps()
                                    .getUseCaseStep(), mainFrame, this, useCase,
                true, firstTableBackPanel);

        firstTableBackPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        firstTableBackPanel.add(stepTable);
        // The header is added by hand because the table sits inside a JPanel, not directly in the
        // scroll pane's viewport, and a JTable only installs its own header when it is the
        // viewport view.
        firstTableBackPanel.add(stepTable.getTableHeader(), BorderLayout.NORTH);

        JScrollPane scrollPane = new JScrollPane(firstTableBackPanel);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setOpaque(true);
        firstTablePanel.add(scrollPane);

        // table pannel
        // title 2
        JPanel secondTablePanel = new JPanel(new BorderLayout());
        secondTablePanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        label = new JLabel(SECOND_TABLE_TITLE);
        secondTablePanel.add(label, BorderLayout.NORTH);

        // table 2
        subStepTable = new UseCaseStepTable(this.useCase.getUseCaseBranchSteps()
                                    .getBranchStep(), mainFrame, this, useCase,
                false, secondTablePanel);

        JPanel secondTableBackPanel = new JPanel(new BorderLayout());
        secondTableBackPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        secondTableBackPanel.add(subStepTable);
        secondTableBackPanel.add(subStepTable.getTableHeader(),
            BorderLayout.NORTH);

        scrollPane = new JScrollPane(secondTableBackPanel);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setBackground(InnerSettings.JSCROLLPANE_BORDER_COLOR);
        secondTablePanel.add(scrollPane);

        // split panel
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                firstTablePanel, secondTablePanel);
        splitPane.setBackground(InnerSettings.JSPLITPANE_BORDER_COLOR);
        // The divider starts at half the desktop height. If the desktop has not been laid out yet,
        // getHeight() is 0 and the divider starts at the top.
        splitPane.setDividerLocation(mainFrame.desktop.getHeight() / 2);

        // panel for buttons
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        moveUpButton = new JButton("Up", Icons.arrowUpIcon);
        moveDownButton = new JButton("Down", Icons.arrowDownIcon);
        deleteButton = new JButton("Delete", Icons.redCrossIcon);
        insertButton = new JButton("Add", Icons.plusIcon);

        buttonPanel.add(moveUpButton);
        buttonPanel.add(moveDownButton);
        // The buttons appear in the order Up, Down, Add, Delete, not in the order they were
        // created.
        buttonPanel.add(insertButton);
        buttonPanel.add(deleteButton);

        panel.add(splitPane);
        panel.add(buttonPanel, BorderLayout.SOUTH);

        return panel;
    }

    /**
     * Created tabbedPanel of description, tree panel, parser panel. 
     *
     * @return tabbed pane of modeling,tree ...
     */
    private JTabbedPane createAnalyzePanel() {
        tabbedPane = new JTabbedPane();

        // tree panel        
        resultPanel = new JPanel(new BorderLayout());

        // If this fails, treePanel stays null and the "Parsed tree" tab shows an empty scroll
        // pane.
        try {
            treePanel = new TreePanel(this);
        } catch (TreeConverterException e) {
            JOptionPane.showMessageDialog(null,
                new StringBuffer()
                    .append("Error occured during initialization of tree painter.\n")
                    .append("No trees will shown. Error in javax.xml.parser.DocumentBuilderFactory initialization.\n\n")
                    .append(e.getMessage()).toString(), "Error creating ",
                JOptionPane.ERROR_MESSAGE);
        }

        JScrollPane scrollPane = new JScrollPane(treePanel);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        resultPanel.add(scrollPane);

        /* description panel */
        descriptionPanel = new UseCaseFrameDescriptionPanel(mainFrame, useCase,
                this);
        // The order of the tabs fixes their indices: 0 description, 1 parsed tree, 2 token, 3
        // pro-case. actualize() and stateChanged() rely on these numbers, so adding or reordering
        // tabs means changing both.
        tabbedPane.add("Description", new JScrollPane(descriptionPanel));

        /* resulting tree panel */
        tabbedPane.add("Parsed tree", resultPanel);

        // tokenPanel        
        tokenizerPanel = new TokenizerPanel(this, mainFrame);
        tabbedPane.add("Token", new JScrollPane(tokenizerPanel));

        // procasePanel
        procasePanel = new UseCaseFrameProcasePanel(mainFrame, useCase);
        tabbedPane.add("Pro-case", new JScrollPane(procasePanel));

        // This runs before initialize() registers this frame as change listener, so selecting the
        // first tab here does not trigger an actualize.
        tabbedPane.setSelectedIndex(0);

        return tabbedPane;
    }

    /** Sets visibile size of internal frame. */
    private void initialize() {
        int width  = mainFrame.desktop.getWidth();
        int height = mainFrame.desktop.getHeight();

        // This leaves a 10-pixel margin on every side. For example, an 800x600 desktop gives a
        // 780x580 frame at (10,10). If either side is under 30 pixels, the frame fills the
        // desktop.
        if ((width >= 30) && (height >= 30)) {
            setLocation(10, 10);
            setSize(width - 20, height - 20);
        } else {
            setLocation(0, 0);
            setSize(width, height);
        }

        // set window visible
        setVisible(true);

        // set tool button listeners
        moveUpButton.setActionCommand("Up");
        moveUpButton.addActionListener(this);
        moveDownButton.setActionCommand("Down");
        moveDownButton.addActionListener(this);
        deleteButton.setActionCommand("Delete");
        deleteButton.addActionListener(this);
        insertButton.setActionCommand("Add");
        insertButton.addActionListener(this);

        // All four buttons start disabled. enableStepButtons() turns all of them on together.
        disableStepButtons();

        // select steps in tables
        if (Settings.isMarking()) {
            stepTable.setColumnSelectionInterval(2, 2);
        } else {
            stepTable.setColumnSelectionInterval(1, 1);
        }

        // The last step is selected. For example, with 5 steps row 4 is selected.
        if (stepTable.model.data.size() > 0) {
            stepTable.setRowSelectionInterval(stepTable.model.data.size() -
                1, stepTable.model.data.size() - 1);
        } else {
            stepTable.setRowSelectionInterval(0, 0);
        }

        // The tab listener is added last, so none of the setup above fires stateChanged().
        tabbedPane.addChangeListener(this);
    }

    /**
     * Enables editing buttons.
     *
     */
    protected void enableStepButtons(boolean copy) {
        moveUpButton.setEnabled(true);
        moveDownButton.setEnabled(true);
        deleteButton.setEnabled(true);
        insertButton.setEnabled(true);
    }

    /**
     * Disable editing buttons. Buttons cant be disables, when any step isnt
     * selected, any step cant be moved,deleted which isnt selceted.
     *
     */
    protected void disableStepButtons() {
        moveUpButton.setEnabled(false);
        moveDownButton.setEnabled(false);
        deleteButton.setEnabled(false);
        insertButton.setEnabled(false);
    }

    /**
     * New steps snad substeps again parsed a new parsed sentence is added to model.
     * If the sentence belongs to the use case of this frame, the tree is recounted
     * by the new sentence and the tabbed panes are actualized.
     *
     * @param sentence Parsed sentence has been added to model.
     * @param results Token from this sentence.
     * @param useCase UseCase to which this sentence has been added.
     */
    public void addNewAnalyzedSentence(TypeSentence sentence,
        TokenizerResults results, UseCase useCase) {
        // Sentences that belong to other use cases are ignored.
        if (this.useCase.equals(useCase)) {
            // The tree is recounted whatever tab is open. After that, actualize() refreshes only
            // the tab that is currently selected.
            if (treePanel != null) {
                treePanel.recountNewSentence(sentence);
            }
            actualize();
            repaint();
        }
    }

    /**
     * This method actualize all elements in this usecase frame. It is needed, when state of
     * scenario was changed. Treepanel for old scenario isnt then possible shown, it has to be made
     * by actual version. The same coul be told about procase panel, ... . Some window can be only
     * not actualized... .
     */
    public void actualize() {
        // Only the visible tab is refreshed here. The other tabs catch up through stateChanged()
        // when they are selected. The final repaint() is reached only when the index matches no
        // tab, for example -1 when no tab is selected.
        TypeSentence sentence = getSelectedSentence();
        int      index    = tabbedPane.getSelectedIndex();

        if (index == 0) { // actualize description panel
            descriptionPanel.actualize(sentence);

            return;
        }

        if (index == 1) { // actualize tree panel

            if (treePanel != null) {
                treePanel.actualize(sentence, useCase);
            }

            return;
        }

        if (index == 2) { // actualize tokenizer panel
            tokenizerPanel.actualize(sentence);

            return;
        }

        if (index == 3) { // actualize procase panel
            procasePanel.actualize();

            return;
        }
repaint();
    }

    /**
     * Returns TypeSentence which is showned at the tabbed panel.
     *
     * @return TypeSentence which should be visualized.
     */
    public TypeSentence getSelectedSentence() {
        // A selection in the main scenario table wins over one in the extensions table. The result
        // is null when neither table has a selected step.
        UseCaseStep useCaseStep = stepTable.getSelectedUseCaseStep();
        BranchStep  branchStep  = subStepTable.getSelectedBranchStep();

        if (useCaseStep != null) {
            return (TypeSentence) useCaseStep;
        } else {
            if (branchStep != null) {
                return (TypeSentence) branchStep;
            } else {
                return null;
            }
        }
    }
    /********************* LISTENERS *********************/
    /**
     * Invoked when an action occurs. For situation, when button is pushed,
     * this function decide which button was pushed and calls fitting method
     * of panel. These buttons are : [Up,Down,Add,Delete]
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();

        // The main table is checked first. If neither table is selected, the button does nothing.
        if (command.equals("Up")) {
            if (stepTable.isSelected()) {
                stepTable.moveUp();
                stepTable.repaint();
            } else if (subStepTable.isSelected()) {
                subStepTable.moveUp();
                subStepTable.repaint();
            }

            return;
        }

        if (command.equals("Down")) {
            if (stepTable.isSelected()) {
                stepTable.moveDown();
                stepTable.repaint();
            } else if (subStepTable.isSelected()) {
                subStepTable.moveDown();
                subStepTable.repaint();
            }

            return;
        }

        if (command.equals("Delete")) {
            if (stepTable.isSelected()) {
                stepTable.removeStep();
            } else if (subStepTable.isSelected()) {
                subStepTable.removeStep();
            }

            stepTable.repaint();
            subStepTable.repaint();

            return;
        }

        if (command.equals("Copy")) {
            // not supported
        }

        if (command.equals("Paste")) {
            // not supported
        }

        if (command.equals("Add")) {
            if (stepTable.isSelected()) {
                stepTable.insertNewStep( -1);
                stepTable.repaint();
            } else if (subStepTable.isSelected()) {
                subStepTable.insertNewStep( -1);
                subStepTable.repaint();
            }

            return;
        }
    }

    /**
     * When change state of <code>JTabbed Panel</code>, an actualizing of this panel is needed. This is
     * done in this method. Now only control of chosen panel is done. Description, tree,
     * tokenizer and procase panels are actualized this way. Actualizing is done by calling method of panel
     * actualize.
     *
     * @param e ChannegeEvent source of change of panel
     */
    public void stateChanged(javax.swing.event.ChangeEvent e) {
        // change of tab state
        if (tabbedPane.equals(e.getSource())) {
            // This uses the same index-to-tab mapping as actualize(). Change events from any other
            // source are ignored.
            TypeSentence sentence = getSelectedSentence();
            int      index    = tabbedPane.getSelectedIndex();

            if (index == 0) { // actualize description panel
                descriptionPanel.actualize(sentence);

                return;
            }

            if (index == 1) { // actualize tree panel
                if (treePanel != null) {
                    treePanel.actualize(sentence, useCase);
                }

                return;
            }

            if (index == 2) { // actualize tokenizer panel
                tokenizerPanel.actualize(sentence);

                return;
            }

            if (index == 3) { // actualize procase panel
                procasePanel.actualize();

                return;
            }
        }
    }
}
