/*
 * Shows and edits the semantic analysis of one use-case sentence: the step type, the actor or goto
 * target that goes with that type, and, when the sentence is flagged as conflicting, the manual
 * analysis next to the active one. setSentence stores the sentence and its use case, and actualize
 * copies the active and manual Semantics into the combo boxes and labels. actionPerformed works
 * the other way: it turns combo-box and button events into edits of those Semantics. After each
 * edit it refreshes the owning TreePanel and the description panel and raises the InnerSettings
 * save flag. create must build the widgets before actualize runs, because actualize only fills and
 * shows widgets that already exist.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.BranchStepHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.helper.SentenceHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Listens to its own mouse clicks to open the tree popup, and to every combo box and button it
 * creates, so a single actionPerformed dispatches on the action command string.
 */
public class TreePanelAnalyze extends JPanel implements MouseListener,
	ActionListener {

    /**
     * Label of the last actor choice, which stands for "no entity"; choosing it stores null in the
     * semantics.
     */
    protected static final String		NONE	    = "None";

    /**
     * Extra step-type item appended after the normal step types, only for branch steps that are
     * conditions.
     */
    protected static final String		CONDITION   = "condition";

    private static final Color			BACKGROUND_COLOR = InnerSettings.JPANEL_BORDER_COLOR;

    /**
     * Text shown as the conflict token when the sentence has no manual semantics.
     */
    private static final String			NONE_TOKEN  = "";

    /**
     * Owning tree panel; it supplies the popup and the use-case frame, and it is refreshed after
     * every edit.
     */
    private TreePanel			treePanel;

    private TypeSentence			sentence;

    private UseCase				useCase;

    private JComboBox			stepComboBox;

    /**
     * Step-type choice for the manual semantics, shown only inside the conflict panel.
     */
    private JComboBox			stepConflictBox;

    private JComboBox			actorComboBox;

    /**
     * Actor or goto-target choice for the manual semantics; its action command is switched by
     * actualize in the same way as actorComboBox.
     */
    private JComboBox			actorConflictBox;

    private JLabel				tokenLabel;

    private JLabel				actorLabel;

    private JLabel				actorCLabel;

    private JLabel				tokenCLabel;

    private JButton				use1Button;

    private JButton				use2Button;

    /**
     * Wraps the manual-semantics widgets and is shown only while the sentence has a conflict.
     */
    private JPanel				conflictPanel;

    /**
     * create must run before actualize because actualize uses the widgets it builds. No sentence
     * is set yet, so this first actualize call just hides the panel.
     */
    public TreePanelAnalyze(TreePanel treePanel) {
	super(new BorderLayout());
	this.treePanel = treePanel;
	create();
	actualize();
	addMouseListener(this);
    }

    /**
     * Only stores the values. Nothing on screen changes until actualize is called next.
     */
    public void setSentence(TypeSentence sentence, UseCase current) {
	this.sentence = sentence;
	this.useCase = current;
    }

    /**
     * Rebuilds every widget from the current sentence and hides the whole panel when there is no
     * sentence, no use case or no active semantics. The combo boxes are filled from the use case's
     * actor and step lists, so a selected position maps back to the same position in those lists.
     */
    protected void actualize() {

	if (this.sentence == null || this.useCase == null) {
	    this.setVisible(false);
	    return;
	}

	// Everything in the upper half of the panel reflects the active semantics. The manual
	// semantics is used only for the conflict half.
	Semantics as = (Semantics) this.sentence.getSentenceActiveSemantics();
	if (as == null) {
	    this.setVisible(false);
	    return;
	}

	// The token text is built from the sentence itself, not from the selected semantics.
	this.tokenLabel.setText(SentenceHelper.doToken(this.sentence));

	// May be null when no manual analysis exists; the conflict branch checks for that before
	// building the token label.
	Semantics ms = (Semantics) this.sentence.getSentenceManualSemantics()
		.getSemantics();
	Semantics gs = (Semantics) this.sentence
		.getSentenceGeneratedSemantics().getSemantics();
	int index;

	this.setVisible(true);
	// Listeners are removed while items and selections are changed from code, so that these
	// programmatic changes do not reach actionPerformed and write back into the semantics.
	this.stepComboBox.removeActionListener(this);

	this.actorComboBox.removeActionListener(this);

	// The actor box is cleared and refilled on every call, so items from an earlier sentence do
	// not remain.
	this.actorComboBox.removeAllItems();

	// condition set
	if (this.sentence instanceof BranchStep
		&& BranchStepHelper.isCondition((BranchStep) this.sentence)) {
	    // A condition branch step is forced to the CONDITION type before its type is read,
	    // whatever the analysis said.
	    SemanticsHelper.setSentenceType(as, SemanticsHelper.CONDITION);
	}

	// This type number is used as the combo-box position, so it also decides which list, if any,
	// is shown below.
	index = SemanticsHelper.getSentenceType(as);

	// The upper bound includes the item count, so a type one past the last step type is still
	// accepted. It is then shown as the appended CONDITION item, or reset to 0 below.
	if (index >= 0 && index <= this.stepComboBox.getItemCount()) {
	    // Only this case keeps the extra item. The box is disabled so the user cannot change the
	    // type of a condition.
	    if (index == 9
		    && this.sentence instanceof BranchStep
		    && BranchStepHelper.isCondition((BranchStep) this.sentence)) {
		// The item is appended only when the box holds just the standard types, so repeated calls
		// never add it twice.
		if (this.stepComboBox.getItemCount() == TreePanel.STEP_TYPES.length) {
		    this.stepComboBox.addItem(CONDITION);
		}
		this.stepComboBox.setEnabled(false);
	    } else {
		this.stepComboBox.setEnabled(true);
		// A box left holding CONDITION from a previous condition sentence drops it again.
		if (this.stepComboBox.getItemCount() > TreePanel.STEP_TYPES.length) {
		    this.stepComboBox.removeItem(CONDITION);
		}
		// With the extra item removed, a type equal to the item count has no entry. It is reset to
		// 0 and written back into the semantics, so the display and the data agree.
		if (index == this.stepComboBox.getItemCount()) {
		    index = 0;
		    SemanticsHelper.setSentenceType(as, index);
		}
	    }

	    this.stepComboBox.setSelectedIndex(index);
	}

	// Listener is re-added only after the selection has been set.
	this.stepComboBox.addActionListener(this);

	// For type 1 the list edits the subject ("ActorRec"). For type 2 it edits the indirect object
	// ("ActorSend"). The command tells actionPerformed which field to change.
	if (index == 1 || index == 2) {

	    this.actorLabel.setText("Actor is ");
	    boolean select = false;
	    if (index == 1) {
		this.actorComboBox.setActionCommand("ActorRec");
	    } else {
		this.actorComboBox.setActionCommand("ActorSend");
	    }

	    // Actors are added in list order, so combo position i is actor i of the use case, and NONE
	    // is added last at position equal to the actor count.
	    Iterator iter = this.useCase.getUseCaseActor().getActor()
		    .iterator();
	    while (iter.hasNext()) {
		Actor element = (Actor) iter.next();
		Entity entity = (Entity) element.getActorEntity();
		this.actorComboBox.addItem(entity.getEntityName());
		// The match uses object identity, so only the exact entity referenced by the semantics is
		// selected.
		if (entity == as.getSemanticsSubject() && index == 1) {
		    this.actorComboBox
			    .setSelectedIndex(this.actorComboBox
				    .getItemCount() - 1);
		    select = true;
		}
		if (entity == as.getSemanticsIndirectObject() && index == 2) {
		    this.actorComboBox
			    .setSelectedIndex(this.actorComboBox
				    .getItemCount() - 1);
		    select = true;
		}
	    }

	    // add none actor to comboBox
	    this.actorComboBox.addItem(NONE);
	    // When no actor matched, the NONE entry added just above is selected, so the display shows
	    // that no entity is set.
	    if (!select) {
		this.actorComboBox.setSelectedIndex(this.actorComboBox
			.getItemCount() - 1);
	    }

	    this.actorComboBox.addActionListener(this);
	    this.actorComboBox.setVisible(true);
	    this.actorLabel.setVisible(true);

	} else {
	    // Type 4 reuses the same combo box to pick a goto target instead of an actor.
	    if (index == 4) {
		this.actorLabel.setText("Goto target is ");
		this.actorComboBox.setActionCommand("ActorGoto");
		boolean select = false;

		// Use-case steps go first and branch steps after them. actionPerformed relies on this
		// order to split a selected position back into the two lists.
		Iterator iter = this.useCase.getUseCaseUseCaseSteps()
			.getUseCaseStep().iterator();
		while (iter.hasNext()) {
		    UseCaseStep step = (UseCaseStep) iter.next();
		    this.actorComboBox.addItem(step.getSentenceStepMark());
		    if (step == as.getSemanticsGotoTarget()) {
			this.actorComboBox.setSelectedIndex(this.actorComboBox
				.getItemCount() - 1);
			select = true;
		    }
		}

		// Example: with 3 use-case steps, the first branch step ends up at position 3.
		iter = this.useCase.getUseCaseBranchSteps().getBranchStep()
			.iterator();
		while (iter.hasNext()) {
		    BranchStep step = (BranchStep) iter.next();
		    this.actorComboBox.addItem(step.getSentenceStepMark());
		    if (step == as.getSemanticsGotoTarget()) {
			this.actorComboBox.setSelectedIndex(this.actorComboBox
				.getItemCount() - 1);
			select = true;
		    }
		}

		this.actorComboBox.addActionListener(this);
		this.actorComboBox.setVisible(true);
		this.actorLabel.setVisible(true);
	    }

	    else {
		// Other types have no second value, so the actor row and both Use buttons are hidden.
		this.actorComboBox.setVisible(false);
		this.actorLabel.setVisible(false);
		this.use1Button.setVisible(false);
		this.use2Button.setVisible(false);
	    }
	}

	// The conflict half repeats the same steps for the manual semantics, using the conflict
	// widgets and the "C" action commands.
	if (this.sentence.isSentenceHasConflict()) {
	    this.conflictPanel.setVisible(true);

	    this.use1Button.setVisible(true);
	    this.use2Button.setVisible(true);

	    // Without manual semantics the token label is set to the empty NONE_TOKEN text.
	    if (ms != null) {
		this.tokenCLabel
			.setText(SemanticsHelper.doToken(ms, this.sentence));
	    } else {
		this.tokenCLabel.setText(NONE_TOKEN);
	    }

	    // Listeners are detached here for the same reason as for the upper combo boxes.
	    this.stepConflictBox.removeActionListener(this);
	    this.actorConflictBox.removeActionListener(this);

	    this.actorConflictBox.removeAllItems();

	    // The checks and resets below match those for the active type; a reset to 0 is written
	    // into the manual semantics.
	    int index2 = SemanticsHelper.getSentenceType(ms);

	    if (index2 >= 0 && index2 <= this.stepConflictBox.getItemCount()) {
		if (index2 == 9
			&& this.sentence instanceof BranchStep
			&& BranchStepHelper.isCondition((BranchStep) this.sentence)) {
		    if (this.stepConflictBox.getItemCount() == TreePanel.STEP_TYPES.length) {
			this.stepConflictBox.addItem(CONDITION);
		    }
		    this.stepConflictBox.setEnabled(false);
		} else {
		    this.stepConflictBox.setEnabled(true);
		    if (this.stepConflictBox.getItemCount() > TreePanel.STEP_TYPES.length) {
			this.stepConflictBox.removeItem(CONDITION);
		    }
		    if (index2 == this.stepConflictBox.getItemCount()) {
			index2 = 0;
			SemanticsHelper.setSentenceType(ms, index2);
		    }
		}

		this.stepConflictBox.setSelectedIndex(index2);
	    }

	    this.stepConflictBox.addActionListener(this);

	    // Type 1 edits the manual subject and type 2 the manual indirect object, chosen by the
	    // commands "ActorCRec" and "ActorCSend".
	    if (index2 == 1 || index2 == 2) {

		this.actorCLabel.setText("Actor is ");
		boolean select = false;
		if (index2 == 1) {
		    this.actorConflictBox.setActionCommand("ActorCRec");
		} else {
		    this.actorConflictBox.setActionCommand("ActorCSend");
		}

		Iterator iter = this.useCase.getUseCaseActor().getActor()
			.iterator();
		while (iter.hasNext()) {
		    Actor element = (Actor) iter.next();
		    Entity entity = (Entity) element.getActorEntity();
		    this.actorConflictBox.addItem(entity.getEntityName());
		    if (entity == ms.getSemanticsSubject() && index2 == 1) {
			this.actorConflictBox
				.setSelectedIndex(this.actorConflictBox
					.getItemCount() - 1);
			select = true;
		    }
		    if (entity == ms.getSemanticsIndirectObject()
			    && index2 == 2) {
			this.actorConflictBox
				.setSelectedIndex(this.actorConflictBox
					.getItemCount() - 1);
			select = true;
		    }
		}

		// add none actor to comboBox
		this.actorConflictBox.addItem(NONE);
		if (!select) {
		    this.actorConflictBox
			    .setSelectedIndex(this.actorConflictBox
				    .getItemCount() - 1);
		}

		this.actorConflictBox.addActionListener(this);
		this.actorConflictBox.setVisible(true);
		this.actorCLabel.setVisible(true);

	    } else {
		// The goto list is built in the same order as the upper one: use-case steps, then branch
		// steps.
		if (index2 == 4) {
		    this.actorCLabel.setText("Goto target is ");
		    this.actorConflictBox.setActionCommand("ActorCGoto");
		    boolean select = false;

		    Iterator iter = this.useCase.getUseCaseUseCaseSteps()
			    .getUseCaseStep().iterator();
		    while (iter.hasNext()) {
			UseCaseStep step = (UseCaseStep) iter.next();
			this.actorConflictBox.addItem(step
				.getSentenceStepMark());
			if (step == ms.getSemanticsGotoTarget()) {
			    this.actorConflictBox
				    .setSelectedIndex(this.actorConflictBox
					    .getItemCount() - 1);
			    select = true;
			}
		    }

		    // Branch steps follow the use-case steps, so their positions start at the use-case
		    // step count.
		    iter = this.useCase.getUseCaseBranchSteps().getBranchStep()
			    .iterator();
		    while (iter.hasNext()) {
			BranchStep step = (BranchStep) iter.next();
			this.actorConflictBox.addItem(step.getSentenceStepMark());
			if (step == ms.getSemanticsGotoTarget()) {
			    this.actorConflictBox
				    .setSelectedIndex(this.actorConflictBox
					    .getItemCount() - 1);
			    select = true;
			}
		    }

		    this.actorConflictBox.addActionListener(this);
		    this.actorConflictBox.setVisible(true);
		    this.actorCLabel.setVisible(true);
		}

		else {
		    this.actorConflictBox.setVisible(false);
		    this.actorCLabel.setVisible(false);
		}
	    }

	} else {
	    // Without a conflict the Use buttons and the whole manual section are hidden.
	    this.use1Button.setVisible(false);
	    this.use2Button.setVisible(false);

	    this.conflictPanel.setVisible(false);

	    this.actorConflictBox.setVisible(false);
	    this.actorCLabel.setVisible(false);
	}

    }

    /**
     * Builds the layout: the token box at the top, then the analysis rows and, under them, the
     * conflict panel. Each row sits in the WEST of a BorderLayout panel so it stays left-aligned
     * and is not stretched.
     */
    private void create() {

	setBackground(InnerSettings.JPANEL_BORDER_COLOR);

	JPanel analysisPanel = new JPanel(new BorderLayout());
	analysisPanel.setBackground(BACKGROUND_COLOR);
	analysisPanel.setBorder(BorderFactory.createCompoundBorder(
		BorderFactory.createTitledBorder("Analyzis result:"),
		BorderFactory.createEmptyBorder(5, 5, 5, 5)));

	// A single-column grid with as many rows as are added.
	JPanel p = new JPanel(new GridLayout(0, 1));

	JPanel panel = new JPanel();
	panel.setBackground(BACKGROUND_COLOR);
	panel.add(new JLabel("Step is a "));

	// Items come straight from TreePanel.STEP_TYPES, so a selected position is the step-type
	// number that actionPerformed stores.
	this.stepComboBox = new JComboBox(TreePanel.STEP_TYPES);
	this.stepComboBox.setBackground(Color.WHITE);
	this.stepComboBox.addActionListener(this);
	this.stepComboBox.setActionCommand("Type");
	panel.add(stepComboBox);

	panel.add(new JLabel(" action."));

	// Wrapping the flow panel in BorderLayout WEST keeps the row at its preferred width.
	JPanel p2 = new JPanel(new BorderLayout());
	p2.setBackground(BACKGROUND_COLOR);
	p2.add(panel, BorderLayout.WEST);
	p.add(p2);

	panel = new JPanel();

	panel.setBackground(BACKGROUND_COLOR);
	this.actorLabel = new JLabel("Subject is ");
	panel.add(actorLabel);

	this.actorComboBox = new JComboBox();
	// No branch of actionPerformed handles "Actor", so events are ignored until actualize sets one
	// of the specific commands.
	this.actorComboBox.setActionCommand("Actor");

	this.actorComboBox.addActionListener(this);
	this.actorComboBox.setBackground(Color.WHITE);
	panel.add(actorComboBox);

	p2 = new JPanel(new BorderLayout());
	p2.setBackground(BACKGROUND_COLOR);
	p2.add(panel, BorderLayout.WEST);
	p.add(p2);

	// The button that takes over the generated analysis lives in the upper analysis section.
	JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	this.use1Button = new JButton("Use");
	this.use1Button.setToolTipText("Use new generated analysis.");
	this.use1Button.setActionCommand("Use1");
	this.use1Button.addActionListener(this);
	buttonPanel.add(use1Button);
	p.add(buttonPanel);

	analysisPanel.add(p, BorderLayout.WEST);

	JPanel tokenizerPanel = new JPanel(new BorderLayout());

	tokenizerPanel.setBorder(BorderFactory.createCompoundBorder(
		BorderFactory.createTitledBorder("Token:"),
		BorderFactory.createEmptyBorder(5, 5, 5, 5)));

	tokenizerPanel.setBackground(BACKGROUND_COLOR);

	this.tokenLabel = new JLabel();
	this.tokenLabel.setForeground(InnerSettings.TOKEN_LABEL_COLOR);
	tokenizerPanel.add(this.tokenLabel, BorderLayout.WEST);

	// Built with the same rows as the analysis section, plus the token text of the manual
	// semantics.
	this.conflictPanel = new JPanel(new BorderLayout(0, 1));
	this.conflictPanel.setBackground(BACKGROUND_COLOR);
	this.conflictPanel.setBorder(BorderFactory.createCompoundBorder(
		BorderFactory.createTitledBorder("Conflicting manual changes"),
		BorderFactory.createEmptyBorder(5, 5, 5, 5)));

	p = new JPanel(new GridLayout(0, 1));

	panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	panel.add(new JLabel("Token: "));
	this.tokenCLabel = new JLabel("");
	this.tokenCLabel.setForeground(Color.BLUE);
	panel.add(this.tokenCLabel);
	p.add(panel);

	panel = new JPanel();
	panel.setBackground(BACKGROUND_COLOR);
	panel.add(new JLabel("Step is a "));

	// Uses the same step-type list, so positions mean the same type numbers as in stepComboBox.
	this.stepConflictBox = new JComboBox(TreePanel.STEP_TYPES);
	this.stepConflictBox.setBackground(Color.WHITE);
	this.stepConflictBox.addActionListener(this);
	this.stepConflictBox.setActionCommand("TypeC");
	panel.add(stepConflictBox);

	panel.add(new JLabel(" action."));

	p2 = new JPanel(new BorderLayout());
	p2.setBackground(BACKGROUND_COLOR);
	p2.add(panel, BorderLayout.WEST);
	p.add(p2);

	panel = new JPanel();

	panel.setBackground(BACKGROUND_COLOR);
	this.actorCLabel = new JLabel("Subject is ");
	panel.add(actorCLabel);

	this.actorConflictBox = new JComboBox();
	// No branch of actionPerformed handles "SubjectC"; actualize replaces it with "ActorCRec",
	// "ActorCSend" or "ActorCGoto".
	this.actorConflictBox.setActionCommand("SubjectC");

	this.actorConflictBox.addActionListener(this);
	this.actorConflictBox.setBackground(Color.WHITE);
	panel.add(actorConflictBox);

	p2 = new JPanel(new BorderLayout());
	p2.setBackground(BACKGROUND_COLOR);
	p2.add(panel, BorderLayout.WEST);
	p.add(p2);

	buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	this.use2Button = new JButton("Use");
	this.use2Button.setToolTipText("Use manual changes.");
	this.use2Button.setActionCommand("Use2");
	this.use2Button.addActionListener(this);
	buttonPanel.add(use2Button);
	p.add(buttonPanel);

	this.conflictPanel.add(p, BorderLayout.WEST);

	// The token panel goes north of this panel; the analysis and conflict sections are stacked in
	// the south.
	JPanel backPanel2 = new JPanel(new BorderLayout());
	add(tokenizerPanel, BorderLayout.NORTH);
	backPanel2.add(analysisPanel, BorderLayout.NORTH);
	backPanel2.add(this.conflictPanel, BorderLayout.SOUTH);
	add(backPanel2, BorderLayout.SOUTH);
    }

    /**
     * Its handler is empty; the combo boxes created here report to the outer class's
     * actionPerformed.
     */
    private class StepComboBoxListner implements ActionListener {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.
	 * ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0) {

	}

    }

    /**
     * Its handler is empty as well; events go to the outer actionPerformed.
     */
    private class IObjectComboBoxListner implements ActionListener {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.
	 * ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0) {
	     
	}

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
	// Only a right-button click opens the tree panel's popup, at the click position relative to
	// this panel.
	if (e.getButton() == MouseEvent.BUTTON3) {
	    this.treePanel.popup.init(this, e.getX(), e.getY());
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent arg0) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent arg0) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent arg0) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent arg0) {

    }

    /**
     * Applies one user edit chosen by the action command. Edits from the upper widgets go to the
     * active semantics, and edits from the conflict widgets go only to the manual semantics. Every
     * handled command returns right after its own refresh.
     */
    public void actionPerformed(ActionEvent event) {

	// Without a sentence, a use case or active semantics, no command is handled, not even
	// "Continue".
	if (this.sentence == null || this.useCase == null
		|| this.sentence.getSentenceActiveSemantics() == null)
	    return;
	Semantics aSemantics = (Semantics) this.sentence.getSentenceActiveSemantics();
	// True when the active semantics equals the generated one. Editing it then first goes through
	// createManualSemanticsFromGenerated, so the change lands in a manual copy.
	boolean gen = false;
	if (aSemantics.equals(this.sentence.getSentenceGeneratedSemantics()
		.getSemantics())) {
	    gen = true;
	}

	// source JComboBox
	String command = event.getActionCommand();
	// Selected combo-box position; -1 means nothing is selected and the command is dropped.
	int index;

	// step type
	if ("Type".equals(command)) {
	    // The position is the new type number, because the box lists STEP_TYPES in order.
	    index = this.stepComboBox.getSelectedIndex();

	    // nothing selected
	    if (index == -1) {
		return;
	    }

	    // Selecting the type that is already set changes nothing, but the view is still refreshed
	    // and marked for saving.
	    if (SemanticsHelper.getSentenceType(aSemantics) != index) {
		if (gen) {
		    SentenceHelper.createManualSemanticsFromGenerated(this.sentence);
		}
		// The active semantics is read again after the helper call, so the edit goes to whichever
		// semantics is active now.
		aSemantics = (Semantics) this.sentence.getSentenceActiveSemantics();

		// Only type 4 uses a goto target. Any other type clears it, so no stale target stays
		// behind.
		if (index != 4) {
		    aSemantics.setSemanticsGotoTarget(null);
		}
		SemanticsHelper.setSentenceType(aSemantics, index);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    // Marks the model as changed so that it will be saved.
	    InnerSettings.setSAVE(true);
	    return;
	}

	// actor sender
	if ("ActorSend".equals(command)) {
	    // Positions below the actor count are actor indexes. The NONE entry sits one past the last
	    // actor.
	    index = this.actorComboBox.getSelectedIndex();
	    if (index == -1) {
		return;
	    }

	    Entity entity;
	    // NONE is checked by its label first, so its position, which equals the actor count, is
	    // never passed to get.
	    if (NONE.equals(this.actorComboBox.getSelectedItem())) {
		entity = null;
	    } else {
		// Example: with actors A and B, position 1 gives B's entity.
		Actor actor = (Actor) this.useCase.getUseCaseActor()
			.getActor().get(index);
		if (actor != null) {
		    entity = (Entity) actor.getActorEntity();
		} else {
		    entity = null;
		}
	    }

	    // Compared by identity, so a new manual copy is made only when the chosen entity really
	    // differs.
	    if (aSemantics.getSemanticsIndirectObject() != entity) {
		if (gen) {
		    SentenceHelper.createManualSemanticsFromGenerated(this.sentence);
		}
		aSemantics = (Semantics) this.sentence.getSentenceActiveSemantics();
		aSemantics.setSemanticsIndirectObject(entity);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// actor subject
	if ("ActorRec".equals(command)) {
	    // select actor
	    index = this.actorComboBox.getSelectedIndex();
	    if (index == -1) {
		return;
	    }

	    Entity entity;
	    if (NONE.equals(this.actorComboBox.getSelectedItem())) {
		entity = null;
	    } else {
		Actor actor = (Actor) this.useCase.getUseCaseActor()
			.getActor().get(index);
		if (actor != null) {
		    entity = (Entity) actor.getActorEntity();
		} else {
		    entity = null;
		}
	    }

	    // The same copy-then-edit steps as for the indirect object, applied to the subject.
	    if (aSemantics.getSemanticsSubject() != entity) {
		if (gen) {
		    SentenceHelper.createManualSemanticsFromGenerated(this.sentence);
		}
		aSemantics = (Semantics) this.sentence.getSentenceActiveSemantics();
		aSemantics.setSemanticsSubject(entity);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// branch step goto target
	if ("ActorGoto".equals(command)) {
	    // select goto target
	    index = this.actorComboBox.getSelectedIndex();
	    // Positions are split by the use-case step count: lower ones are use-case steps, higher
	    // ones are branch steps.
	    if (index == -1) {
		return;
	    }

	    TypeSentence step;
	    // A NONE label clears the goto target.
	    if (NONE.equals(this.actorComboBox.getSelectedItem())) {
		step = null;
	    } else {
		// Example: with 3 use-case steps, position 2 is the third use-case step.
		if (index < this.useCase.getUseCaseUseCaseSteps()
			.getUseCaseStep().size()) {
		    step = (UseCaseStep) this.useCase.getUseCaseUseCaseSteps()
			    .getUseCaseStep().get(index);
		} else {
		    // Example: with 3 use-case steps, position 4 becomes branch index 1, the second branch
		    // step.
		    index -= this.useCase.getUseCaseUseCaseSteps()
			    .getUseCaseStep().size();
		    step = (BranchStep) this.useCase.getUseCaseBranchSteps()
			    .getBranchStep().get(index);
		}
	    }

	    // The target is replaced only when a different step object is selected, so an unchanged
	    // selection does not create a manual copy.
	    if (aSemantics.getSemanticsGotoTarget() != step) {
		if (gen) {
		    SentenceHelper.createManualSemanticsFromGenerated(this.sentence);
		}
		aSemantics = (Semantics) this.sentence.getSentenceActiveSemantics();
		aSemantics.setSemanticsGotoTarget(step);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// conflict step type
	if ("TypeC".equals(command)) {
	    // get manual and generated semantics if exists
	    Semantics ms = (Semantics) this.sentence
		    .getSentenceManualSemantics().getSemantics();
	    Semantics gs = (Semantics) this.sentence
		    .getSentenceGeneratedSemantics().getSemantics();
	    // Conflict edits need both analyses; if either is missing the event is ignored without a
	    // refresh.
	    if (ms == null || gs == null) {
		return;
	    }

	    // Unlike "Type", the manual type is changed directly; no copy is made and goto targets are
	    // not cleared.
	    index = this.stepConflictBox.getSelectedIndex();
	    if (index < 0) {
		return;
	    }

	    // set manual type
	    if (SemanticsHelper.getSentenceType(ms) != index) {
		// The stored type is the combo position, matching the STEP_TYPES order.
		SemanticsHelper.setSentenceType(ms, index);
	    }
	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// conflict actor sender
	if ("ActorCSend".equals(command)) {
	    // get manual and generated semantics if exists
	    Semantics ms = (Semantics) this.sentence
		    .getSentenceManualSemantics().getSemantics();
	    Semantics gs = (Semantics) this.sentence
		    .getSentenceGeneratedSemantics().getSemantics();
	    // The manual indirect object is edited in place; the active semantics is left alone.
	    if (ms == null || gs == null) {
		return;
	    }

	    index = this.actorConflictBox.getSelectedIndex();
	    if (index == -1) {
		return;
	    }

	    Entity entity;
	    if (NONE.equals(this.actorConflictBox.getSelectedItem())) {
		entity = null;
	    } else {
		Actor actor = (Actor) this.useCase.getUseCaseActor()
			.getActor().get(index);
		if (actor != null) {
		    entity = (Entity) actor.getActorEntity();
		} else {
		    entity = null;
		}
	    }

	    // Position-to-actor mapping is the same as for "ActorSend": NONE is matched by label and
	    // stored as null.
	    if (ms.getSemanticsIndirectObject() != entity) {
		ms.setSemanticsIndirectObject(entity);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// conflict actor subject
	if ("ActorCRec".equals(command)) {
	    // get manual and generated semantics if exists
	    Semantics ms = (Semantics) this.sentence
		    .getSentenceManualSemantics().getSemantics();
	    Semantics gs = (Semantics) this.sentence
		    .getSentenceGeneratedSemantics().getSemantics();
	    if (ms == null || gs == null) {
		return;
	    }
	    // select actor
	    index = this.actorConflictBox.getSelectedIndex();
	    if (index == -1) {
		return;
	    }

	    Entity entity;
	    if (NONE.equals(this.actorConflictBox.getSelectedItem())) {
		entity = null;
	    } else {
		Actor actor = (Actor) this.useCase.getUseCaseActor()
			.getActor().get(index);
		if (actor != null) {
		    entity = (Entity) actor.getActorEntity();
		} else {
		    entity = null;
		}
	    }

	    // The manual subject is set from the conflict combo; the active semantics is not touched.
	    if (ms.getSemanticsSubject() != entity) {
		ms.setSemanticsSubject(entity);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// conflict branch step goto target
	if ("ActorCGoto".equals(command)) {
	    // get manual and generated semantics if exists
	    Semantics ms = (Semantics) this.sentence
		    .getSentenceManualSemantics().getSemantics();
	    Semantics gs = (Semantics) this.sentence
		    .getSentenceGeneratedSemantics().getSemantics();
	    if (ms == null || gs == null) {
		return;
	    }

	    // select goto target
	    index = this.actorConflictBox.getSelectedIndex();
	    if (index == -1) {
		return;
	    }
	    TypeSentence step;

	    if (NONE.equals(this.actorConflictBox.getSelectedItem())) {
		step = null;
	    } else {
		// The position is split between use-case steps and branch steps as in "ActorGoto".
		if (index < this.useCase.getUseCaseUseCaseSteps()
			.getUseCaseStep().size()) {
		    step = (UseCaseStep) this.useCase.getUseCaseUseCaseSteps()
			    .getUseCaseStep().get(index);
		} else {
		    index -= this.useCase.getUseCaseUseCaseSteps()
			    .getUseCaseStep().size();
		    step = (BranchStep) this.useCase.getUseCaseBranchSteps()
			    .getBranchStep().get(index);
		}
	    }

	    // Only the manual goto target changes here.
	    if (ms.getSemanticsGotoTarget() != step) {
		ms.setSemanticsGotoTarget(step);
	    }

	    this.treePanel.actualize();
	    this.treePanel.useCaseFrame.descriptionPanel
		    .actualize(this.sentence);
	    InnerSettings.setSAVE(true);
	    return;
	}

	// use new generated analysis
	if ("Use1".equals(command)) {
	    // get manual and generated semantics if exists
	    Semantics ms = (Semantics) this.sentence
		    .getSentenceManualSemantics().getSemantics();
	    Semantics gs = (Semantics) this.sentence
		    .getSentenceGeneratedSemantics().getSemantics();

	    // Settles the conflict in favour of the generated analysis. Nothing changes unless both
	    // analyses exist, but the frame is still repainted and marked for saving.
	    if (ms != null && gs != null) {
		// Copies the four generated fields into the manual object before the sentence's manual
		// slot is cleared.
		ms.setSemanticsGotoTarget(gs.getSemanticsGotoTarget());
		ms.setSemanticsIndirectObject(gs.getSemanticsIndirectObject());
		ms.setSemanticsSentenceType(gs.getSemanticsSentenceType());
		ms.setSemanticsSubject(gs.getSemanticsSubject());

		// After this the sentence has no manual semantics, the generated one is active and the
		// conflict flag is cleared, so actualize hides the conflict panel.
		this.sentence.getSentenceManualSemantics().setSemantics(null);
		this.sentence.setSentenceActiveSemantics(gs);
		this.sentence.setSentenceHasConflict(false);

		// This panel is refreshed directly; the rest of the frame is only repainted.
		actualize();
	    }

	    this.treePanel.useCaseFrame.repaint();
	    InnerSettings.setSAVE(true);
	    return;
	}

	// use manual changes
	if ("Use2".equals(command)) {
	    // get manual and generated semantics if exists
	    Semantics ms = (Semantics) this.sentence
		    .getSentenceManualSemantics().getSemantics();
	    Semantics gs = (Semantics) this.sentence
		    .getSentenceGeneratedSemantics().getSemantics();

	    // Settles the conflict in favour of the manual analysis and runs the tokenizer and
	    // analysis again for this sentence, using the use-case model's SuD entity.
	    if (ms != null && gs != null) {
		// The manual semantics becomes active, so later edits in the upper section change it
		// directly.
		this.sentence.setSentenceActiveSemantics(ms);
		this.sentence.setSentenceHasConflict(false);

		//re-analyze
		ParsingProcess.getTokenizerResultsWithAnalyze(this.sentence,
			(Entity) ((UseCaseModel) this.useCase
				.getUseCaseUseCaseModel()).getUseCaseModelSuD());
	    }

	    // The tree panel is refreshed with this sentence and use case, since re-analysis may have
	    // changed what is shown.
	    this.treePanel.actualize(sentence, useCase);
	    this.treePanel.useCaseFrame.repaint();
	    InnerSettings.setSAVE(true);
	    return;
	}

	// analyzis process is done and we can continue
	if ("Continue".equals(command)) {

	    // Switches the frame's tabbed pane to the tab at index 2.
	    this.treePanel.useCaseFrame.tabbedPane.setSelectedIndex(2);

	    return;
	}

    }
}
