/*
 * Shows the event token of one sentence and lets the user replace it in one of four sections: a
 * read-only generated token, merging (pick an existing token), mixing (build a token from the
 * sentence's words) and writing by hand. actualize(TypeSentence) stores the sentence and reloads
 * every list from ParsingProcess's tokenizer results for the use case model's SuD entity. Mouse
 * clicks call enablePart/disablePart so that only one section is active, and each section's panel
 * background records whether it is active. Action handlers pass the user's choice to
 * ParsingProcess.getTokenizer(), call actualize() to reload, and set InnerSettings' save flag.
 * List models are ListModelForList instances whose data lists the handlers change in place and
 * then wrap in a new model.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.helper.SentenceHelper;
import cz.cuni.mff.procasor.core.helper.WordHelper;
import cz.cuni.mff.procasor.tokenizer.TokenizerResults;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

public class TokenizerPanel extends JPanel implements ActionListener, MouseListener, ListSelectionListener, DocumentListener {
    /**
     * Taken from a new JList's default selection background so the custom word renderer highlights
     * rows the same way the other lists do.
     */
    private static final Color SELECTED_COLOR = new JList().getSelectionBackground();
    private static final String TOKEN_NOT_EDITABLE = "Token is not editble";
    private static final int ACTIVE_ROWS = 8;
    private static final int LIST_CELL_WIDTH = 175;
    private static final int LIST_CELL_HEIGHT = 16;
    private static final int FIELD_LENGTH = 20;

    /**
     * Background of the active section. enablePart and disablePart compare panel backgrounds
     * against this and pColor, so these colours also act as the per-section on/off flag.
     */
    private final Color aColor = new Color(230, 230, 230);
    private final Color pColor = InnerSettings.JPANEL_BORDER_COLOR;

    /**
     * Sentence whose token is shown; null until actualize(TypeSentence) is called, and every
     * editing handler returns early while it is null.
     */
    private TypeSentence currentSentence;
    private JLabel pointLabel;
    private JLabel doTokenLabel;
    private JLabel typeLabel;
    private JLabel actorLabel;
    private JPanel mergeingPanel;
    private JPanel mergeingButtonPanel;
    private TitledBorder mergeingBorder;
    private JPanel generatedPanel;
    private TitledBorder generatedBorder;
    private TitledBorder mixingBorder;
    private JPanel mixingPanel;
    private JPanel mixingButtonPanel1;
    private JPanel mixingButtonPanel2;
    private JPanel mp1;
    private JPanel mp;
    private JPanel mep;
    private JPanel mep1;
    private TitledBorder writeBorder;
    private JPanel writePanel;
    private JTextField writeField;
    private JButton mixingUseButton;
    private JButton mergeingUseButton;
    private JButton allTokensButton;
    private JButton writeUseButton;
    private JButton mixingLeftButton;
    private JButton mixingRightButton;
    private JButton mixingUpButton;
    private JButton mixingDownButton;
    private JList tokenList;
    private JList prioritedTokenList;
    private JList mixing1List;
    private JList mixing2List;
    private JScrollPane tokenPane;
    private JScrollPane prioritedTokenPane;
    private JScrollPane mixing1Pane;
    private JScrollPane mixing2Pane;
    private UseCaseFrame useCaseFrame;
    private MainFrame mainFrame;
    private JLabel mixT1L;
    private JLabel mixT2L;
    private JLabel merT1L;
    private JLabel merT2L;


    /**
     * The setup order matters: create() builds every component, initialize() wires listeners that
     * would hit null fields without it, and actualize() fills the lists (with no sentence yet it
     * shows the "not available" label and empty models). The enable/disable calls that follow
     * repeat what actualize() already did; the background guards make the repeat change nothing.
     */
    TokenizerPanel(UseCaseFrame useCaseFrame, MainFrame mainFrame) {
        super(new BorderLayout());
        this.useCaseFrame = useCaseFrame;
        this.mainFrame = mainFrame;

        setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        setBorder(new EmptyBorder(5, 5, 5, 5));

        create();
        initialize();
        actualize();
        enablePart(1);
        disablePart(2);
        disablePart(3);
        disablePart(4);
    }

    /**
     * The generated panel starts with the inactive colour and the other three with the active
     * colour. This is the opposite of the intended start state, so the first enablePart(1) and
     * disablePart(2..4) pass their colour guards and actually switch the controls.
     */
    private void initialize() {
        generatedPanel.setBackground(this.pColor);
        this.mixingPanel.setBackground(this.aColor);
        this.mergeingPanel.setBackground(this.aColor);
        this.writePanel.setBackground(this.aColor);

        // Each action command is the key that actionPerformed dispatches on, so a renamed command
        // must be renamed there as well.
        this.mergeingUseButton.setActionCommand("UseMerging");
        this.mergeingUseButton.addActionListener(this);

        this.mixingUseButton.setActionCommand("Use3");
        this.mixingUseButton.addActionListener(this);

        this.writeUseButton.setActionCommand("Use4");
        this.writeUseButton.addActionListener(this);

        this.allTokensButton.setActionCommand("All tokens");
        this.allTokensButton.addActionListener(this);

        this.mixingLeftButton.setActionCommand("Left");
        this.mixingLeftButton.addActionListener(this);

        this.mixingRightButton.setActionCommand("Right");
        this.mixingRightButton.addActionListener(this);

        this.mixingUpButton.setActionCommand("Up");
        this.mixingUpButton.addActionListener(this);

        this.mixingDownButton.setActionCommand("Down");
        this.mixingDownButton.addActionListener(this);

        this.tokenList.setFixedCellWidth(LIST_CELL_WIDTH);
        this.tokenList.setFixedCellHeight(LIST_CELL_HEIGHT);
        this.tokenList.setVisibleRowCount(ACTIVE_ROWS);
        this.tokenList.addListSelectionListener(this);
        this.tokenList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.prioritedTokenList.setFixedCellWidth(LIST_CELL_WIDTH);
        this.prioritedTokenList.setFixedCellHeight(LIST_CELL_HEIGHT);
        this.prioritedTokenList.setVisibleRowCount(ACTIVE_ROWS);
        this.prioritedTokenList.addListSelectionListener(this);
        this.prioritedTokenList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.mixing1List.setFixedCellWidth(LIST_CELL_WIDTH);
        this.mixing1List.setFixedCellHeight(LIST_CELL_HEIGHT);
        this.mixing1List.setVisibleRowCount(ACTIVE_ROWS);
        this.mixing1List.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.mixing1List.addListSelectionListener(this);
        this.mixing2List.setFixedCellWidth(LIST_CELL_WIDTH);
        this.mixing2List.setVisibleRowCount(ACTIVE_ROWS);
        this.mixing2List.setFixedCellHeight(LIST_CELL_HEIGHT);
        this.mixing2List.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.mixing2List.addListSelectionListener(this);
        // Only the two mixing lists hold Word objects and need the lemma renderer. The token lists
        // hold Strings and use the default renderer.
        this.mixing1List.setCellRenderer(new WordCellRenderer());
        this.mixing2List.setCellRenderer(new WordCellRenderer());

        // A mouse listener on every panel, list and button of a section lets a click anywhere in
        // that section activate it through mouseClicked.
        this.generatedPanel.addMouseListener(this);
        this.doTokenLabel.addMouseListener(this);
        this.mergeingPanel.addMouseListener(this);
        this.mergeingButtonPanel.addMouseListener(this);
        this.mergeingUseButton.addMouseListener(this);
        this.allTokensButton.addMouseListener(this);
        this.tokenList.addMouseListener(this);
        this.prioritedTokenList.addMouseListener(this);
        this.mixingPanel.addMouseListener(this);
        this.mixingButtonPanel1.addMouseListener(this);
        this.mixingButtonPanel2.addMouseListener(this);
        this.mixingUseButton.addMouseListener(this);
        this.mixingLeftButton.addMouseListener(this);
        this.mixingRightButton.addMouseListener(this);
        this.mixingUpButton.addMouseListener(this);
        this.mixingDownButton.addMouseListener(this);
        this.mixing1List.addMouseListener(this);
        this.mixing2List.addMouseListener(this);
        this.writePanel.addMouseListener(this);
        this.writeUseButton.addMouseListener(this);
        this.writeField.addMouseListener(this);
        // The document listener keeps the hand-written Use button enabled only while the field has
        // text. The action listener handles Enter in the field as the "WriteField" command.
        this.writeField.getDocument().addDocumentListener(this);
        this.writeField.setActionCommand("WriteField");
        this.writeField.addActionListener(this);
    }

    /**
     * Adds each String of the given list that the prioritized token list lacks, so duplicates (by
     * equals) are skipped. Example: data [a, b] plus [b, c] gives [a, b, c]. Elements must be
     * Strings because of the cast. The model's data list is changed in place and not replaced, and
     * the first row is selected whenever the list is not empty.
     */
    public void addToPrioritedtokenList(List list) {
        final List data = ((ListModelForList)this.prioritedTokenList.getModel()).data;

        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            final String s = (String)iter.next();

            if (data.indexOf(s) == -1) {
                data.add(s);
            }
        }
        if (data.size() > 0) {
            this.prioritedTokenList.setSelectedIndex(0);
        }
        repaint();
    }

    /**
     * Turns a section (1 generated, 2 merging, 3 mixing, 4 write) inactive, but only if its panel
     * currently has the active colour, so repeated calls are harmless. The merging lists lose
     * their selection here, so reactivating the section starts from enablePart's default pick.
     */
    protected void disablePart(int part) {
        switch (part) {
        case 1:
            if (this.generatedPanel.getBackground().equals(this.aColor)) {
                this.generatedPanel.setBackground(this.pColor);
                this.doTokenLabel.setEnabled(false);
            }
            break;
        case 2:
            if (this.mergeingPanel.getBackground().equals(this.aColor)) {
                this.mergeingPanel.setBackground(this.pColor);
                this.mergeingButtonPanel.setBackground(this.pColor);
                this.mergeingUseButton.setEnabled(false);
                this.allTokensButton.setEnabled(false);
                this.tokenPane.setEnabled(false);
                this.prioritedTokenPane.setEnabled(false);
                this.tokenList.clearSelection();
                this.tokenList.setEnabled(false);
                this.merT1L.setEnabled(false);
                this.merT2L.setEnabled(false);
                this.mep.setBackground(this.pColor);
                this.mep1.setBackground(this.pColor);
                this.prioritedTokenList.clearSelection();
                this.prioritedTokenList.setEnabled(false);
            }
            break;
        case 3:
            if (this.mixingPanel.getBackground().equals(this.aColor)) {
                this.mixingPanel.setBackground(this.pColor);
                this.mixingButtonPanel1.setBackground(this.pColor);
                this.mixingButtonPanel2.setBackground(this.pColor);
                this.mp.setBackground(this.pColor);
                this.mp1.setBackground(this.pColor);
                this.mixingUseButton.setEnabled(false);
                this.mixingRightButton.setEnabled(false);
                this.mixingLeftButton.setEnabled(false);
                this.mixingUpButton.setEnabled(false);
                this.mixingDownButton.setEnabled(false);
                this.mixing1List.setEnabled(false);
                this.mixT1L.setEnabled(false);
                this.mixT2L.setEnabled(false);
                this.mixing2List.setEnabled(false);
            }
            break;
        case 4:
            if (this.writePanel.getBackground().equals(this.aColor)) {
                this.writePanel.setBackground(this.pColor);
                this.writeField.setEnabled(false);
                this.writeUseButton.setEnabled(false);
                this.typeLabel.setEnabled(false);
                this.actorLabel.setEnabled(false);
                this.pointLabel.setEnabled(false);
            }
        }
    }

    /**
     * Mirror of disablePart: acts only when the section's panel has the inactive colour. Sections
     * 2 and 3 restore button states from current data instead of simply enabling everything.
     */
    private void enablePart(int part) {
        switch (part) {
        case 1:
            if (this.generatedPanel.getBackground().equals(this.pColor)) {
                this.generatedPanel.setBackground(this.aColor);
                this.doTokenLabel.setEnabled(true);
            }
            break;
        case 2:
            if (this.mergeingPanel.getBackground().equals(this.pColor)) {
                this.mergeingPanel.setBackground(this.aColor);
                this.mergeingButtonPanel.setBackground(this.aColor);
                this.mergeingUseButton.setEnabled(true);
                this.allTokensButton.setEnabled(true);
                this.tokenPane.setEnabled(true);
                this.prioritedTokenPane.setEnabled(true);
                this.tokenList.setEnabled(true);
                this.merT1L.setEnabled(true);
                this.merT2L.setEnabled(true);
                this.mep.setBackground(this.aColor);
                this.mep1.setBackground(this.aColor);
                this.prioritedTokenList.setEnabled(true);
                // Preselects the first prioritized token so that Use has something to join. JList
                // ignores this index when the list is empty.
                this.prioritedTokenList.setSelectedIndex(0);
            }
            break;
        case 3:
            if (this.mixingPanel.getBackground().equals(this.pColor)) {
                this.mixingPanel.setBackground(this.aColor);
                this.mp.setBackground(this.aColor);
                this.mp1.setBackground(this.aColor);
                this.mixingButtonPanel1.setBackground(this.aColor);
                this.mixingButtonPanel2.setBackground(this.aColor);

                // Button states are recomputed from the lists. Example: three words on the right
                // with row 2 selected gives Up on and Down off (2 is not below 3-1). With nothing
                // selected (-1), Down still passes -1 < 2, but the Down handler itself checks for
                // -1 and does nothing.
                if (this.mixing2List.getModel().getSize() > 0) {
                    this.mixingUseButton.setEnabled(true);
                } else {
                    this.mixingUseButton.setEnabled(false);
                }
                if (this.mixing1List.getSelectedIndex() != -1) {
                    this.mixingRightButton.setEnabled(true);
                } else {
                    this.mixingRightButton.setEnabled(false);
                }
                if (this.mixing2List.getSelectedIndex() != -1) {
                    this.mixingLeftButton.setEnabled(true);
                } else {
                    this.mixingLeftButton.setEnabled(false);
                }
                if (this.mixing2List.getSelectedIndex() > 0) {
                    this.mixingUpButton.setEnabled(true);
                } else {
                    this.mixingUpButton.setEnabled(false);
                }
                if (this.mixing2List.getSelectedIndex() < this.mixing2List.getModel().getSize() - 1) {
                    this.mixingDownButton.setEnabled(true);
                } else {
                    this.mixingDownButton.setEnabled(false);
                }
                this.mixing1List.setEnabled(true);
                this.mixT1L.setEnabled(true);
                this.mixT2L.setEnabled(true);
                this.mixing2List.setEnabled(true);
            }
            break;
        case 4:
            if (this.writePanel.getBackground().equals(this.pColor)) {
                this.writePanel.setBackground(this.aColor);
                this.writeField.setEnabled(true);
                // The hand-written Use button follows the field's text, just as textChanged does
                // while typing.
                if (this.writeField.getText().length() > 0) {
                    this.writeUseButton.setEnabled(true);
                } else {
                    this.writeUseButton.setEnabled(false);
                }
                this.typeLabel.setEnabled(true);
                this.actorLabel.setEnabled(true);
                this.pointLabel.setEnabled(true);
            }
            break;
        }
    }

    /**
     * Entry point for showing another sentence. It replaces the current sentence and rebuilds
     * every section from fresh tokenizer results.
     */
    public void actualize(TypeSentence sentence) {
        this.currentSentence = sentence;
        actualize();
    }

    /**
     * Asks ParsingProcess for tokenizer results against the SuD entity of the frame's use case
     * model. With results, it fills all lists from them and from the sentence's active semantics,
     * which is then dereferenced without a null check. Without results, it empties every list.
     * Either way it ends with only the generated section active.
     */
    private void actualize() {
        TokenizerResults results;

        if (this.currentSentence != null) {
            results = ParsingProcess.getTokenizerResults(this.currentSentence, (Entity)((UseCaseModel)this.useCaseFrame.useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD());
        } else {
            results = null;
        }
        if (results != null) {
            final Semantics semantics = (Semantics)this.currentSentence.getSentenceActiveSemantics();
            int type;
            String actor;
            Entity ent;

            this.doTokenLabel.setText(SentenceHelper.doToken(this.currentSentence));
            this.tokenList.setModel(new ListModelForList(results.getTokenList()));
            this.prioritedTokenList.setModel(new ListModelForList(results.getPrioriteTokens()));
            // The left mixing list starts with the filtered words of the active semantics, and the
            // right list (the token being built) starts empty, so a previous sentence's half-built
            // token never carries over.
            this.mixing1List.setModel(new ListModelForList(createListFromWordsForMixing(semantics.getSemanticsWords().getWord())));
            this.mixing2List.setModel(new ListModelForList(new ArrayList<>()));
            this.writeField.setText("");
            type = SemanticsHelper.getSentenceType(semantics);
            // Condition, internal action, unknown and request sent/received are the editable
            // types, the same set that mouseClicked requires before activating a section. Any
            // other type puts the not-editable tooltip on every editing control, and the else
            // branch removes it again.
            if (!(type == SemanticsHelper.CONDITION || type == SemanticsHelper.INTERNAL_ACTION || type == SemanticsHelper.UNKNOWN || type == SemanticsHelper.REQUEST_SENT || type == SemanticsHelper.REQUEST_RECEIVED)) {
                String message = "Token is not editble";
                this.mergeingPanel.setToolTipText(message);
                this.mergeingButtonPanel.setToolTipText(message);
                this.mergeingUseButton.setToolTipText(message);
                this.tokenList.setToolTipText(message);
                this.prioritedTokenList.setToolTipText(message);
                this.tokenPane.setToolTipText(message);
                this.prioritedTokenPane.setToolTipText(message);
                this.mixing1List.setToolTipText(message);
                this.mixing1Pane.setToolTipText(message);
                this.mixing2List.setToolTipText(message);
                this.mixing2Pane.setToolTipText(message);
                this.mixingButtonPanel1.setToolTipText(message);
                this.mixingButtonPanel2.setToolTipText(message);
                this.mixingDownButton.setToolTipText(message);
                this.mixingLeftButton.setToolTipText(message);
                this.mixingPanel.setToolTipText(message);
                this.mixingRightButton.setToolTipText(message);
                this.mixingUpButton.setToolTipText(message);
                this.mixingUseButton.setToolTipText(message);
                this.writePanel.setToolTipText(message);
                this.writeField.setToolTipText(message);
                this.writeUseButton.setToolTipText(message);
                this.pointLabel.setToolTipText(message);
                this.actorLabel.setToolTipText(message);
                this.typeLabel.setToolTipText(message);
            } else {
                this.mergeingPanel.setToolTipText(null);
                this.mergeingButtonPanel.setToolTipText(null);
                this.mergeingUseButton.setToolTipText(null);
                this.tokenList.setToolTipText(null);
                this.prioritedTokenList.setToolTipText(null);
                this.tokenPane.setToolTipText(null);
                this.prioritedTokenPane.setToolTipText(null);
                this.mixing1List.setToolTipText(null);
                this.mixing1Pane.setToolTipText(null);
                this.mixing2List.setToolTipText(null);
                this.mixing2Pane.setToolTipText(null);
                this.mixingButtonPanel1.setToolTipText(null);
                this.mixingButtonPanel2.setToolTipText(null);
                this.mixingDownButton.setToolTipText(null);
                this.mixingLeftButton.setToolTipText(null);
                this.mixingPanel.setToolTipText(null);
                this.mixingRightButton.setToolTipText(null);
                this.mixingUpButton.setToolTipText(null);
                this.mixingUseButton.setToolTipText(null);
                this.writePanel.setToolTipText(null);
                this.writeField.setToolTipText(null);
                this.writeUseButton.setToolTipText(null);
                this.pointLabel.setToolTipText(null);
                this.actorLabel.setToolTipText(null);
                this.typeLabel.setToolTipText(null);
            }
            // The actor suffix comes from the subject for a received request and from the indirect
            // object for a sent request. Other types, or a missing entity, leave it empty. The
            // type label then shows the type character followed by that acronym.
            actor = "";
            if (type == SemanticsHelper.REQUEST_RECEIVED) {
                ent = (Entity)semantics.getSemanticsSubject();
                if (ent != null) {
                    actor = ent.getEntityAcronym();
                }
            } else if (type == SemanticsHelper.REQUEST_SENT) {
                ent = (Entity)semantics.getSemanticsIndirectObject();
                if (ent != null) {
                    actor = ent.getEntityAcronym();
                }
            }
            this.typeLabel.setText(SemanticsHelper.getActionsTypeCharacter(semantics) + actor);
            enablePart(1);
            disablePart(2);
            disablePart(3);
            disablePart(4);
        } else {
            enablePart(1);
            disablePart(2);
            disablePart(3);
            disablePart(4);
            // Without results the label still shows the sentence's current token when there is a
            // sentence, and a fixed notice only when there is none.
            if (this.currentSentence == null) {
                this.doTokenLabel.setText("Token is not available");
            } else {
                this.doTokenLabel.setText(SentenceHelper.doToken(this.currentSentence));
            }
            this.tokenList.setModel(new ListModelForList(new ArrayList<>()));
            this.prioritedTokenList.setModel(new ListModelForList(new ArrayList<>()));
            this.mixing1List.setModel(new ListModelForList(new ArrayList<>()));
            this.mixing2List.setModel(new ListModelForList(new ArrayList<>()));
            this.writeField.setText("");
        }
        repaint();
    }

    /**
     * Keeps the words offered for mixing: text longer than one character and not identified as
     * subject or indirect object. Example: a one-letter word or the sentence's subject is dropped.
     * A null input gives an empty list, not null.
     */
    private List createListFromWordsForMixing(final List wList) {
        final List list = new ArrayList<>();

        if (wList != null) {
            for (Iterator iter = wList.iterator(); iter.hasNext(); ) {
                final Word word = (Word)iter.next();
                int type = WordHelper.getWordIdentifiedAs(word);

                // getWordWord() is dereferenced, so every element must be a Word with non-null
                // text.
                if (word.getWordWord().length() > 1 && type != WordHelper.INDIRECT_OBJECT && type != WordHelper.SUBJECT) {
                    list.add(word);
                }
            }
        }
        return list;
    }

    /**
     * Builds the layout. A west-anchored stack holds the generated and merging sections on top and
     * the mixing and write sections below. FlowLayout(0) is FlowLayout.LEFT, and the
     * "North"/"South"/"West" strings are BorderLayout constraints. Every component that later code
     * reads is stored in a field inside the same expression that creates it.
     */
    private void create() {
        JPanel backPanel1;
        JPanel backPanel2 = new JPanel(new BorderLayout());
        backPanel2.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        backPanel1 = new JPanel(new BorderLayout());
        backPanel1.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        this.generatedPanel = new JPanel(new GridLayout(0, 1));
        this.generatedPanel.setBorder(BorderFactory.createCompoundBorder(this.generatedBorder = BorderFactory.createTitledBorder("Generated token"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        JPanel panel = new JPanel(new FlowLayout(0));
        panel.setBackground(this.aColor);
        panel.add(this.doTokenLabel = new JLabel());
        this.generatedPanel.add(panel);
        backPanel1.add(this.generatedPanel, "North");
        this.mergeingPanel = new JPanel(new FlowLayout(0));
        this.mergeingPanel.setBorder(BorderFactory.createCompoundBorder(this.mergeingBorder = BorderFactory.createTitledBorder("Merging"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        this.mep = new JPanel(new BorderLayout());
        this.mep.add(this.merT1L = new JLabel("Most similar tokens"), "North");
        this.mep.add(this.tokenPane = new JScrollPane(this.tokenList = new JList()));
        this.mergeingPanel.add(this.mep);
        this.mep1 = new JPanel(new BorderLayout());
        this.mep1.add(this.merT2L = new JLabel("Tokens from opposite entities"), "North");
        this.mep1.add(this.prioritedTokenPane = new JScrollPane(this.prioritedTokenList = new JList()));
        this.mergeingPanel.add(this.mep1);
        // The two-row grid stacks "All tokens" above the merging Use button.
        this.mergeingButtonPanel = new JPanel(new GridLayout(2, 1));
        this.mergeingButtonPanel.add(this.allTokensButton = new JButton("All tokens"));
        this.mergeingButtonPanel.add(this.mergeingUseButton = new JButton("Use"));
        this.mergeingPanel.add(this.mergeingButtonPanel);
        backPanel1.add(this.mergeingPanel, "South");
        backPanel2.add(backPanel1, "North");
        backPanel1 = new JPanel(new BorderLayout());
        backPanel1.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        this.mixingPanel = new JPanel(new FlowLayout(0));
        this.mixingPanel.setBorder(BorderFactory.createCompoundBorder(this.mixingBorder = BorderFactory.createTitledBorder("Mixing"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        this.mp1 = new JPanel(new BorderLayout());
        this.mp1.add(this.mixT1L = new JLabel("Words used in sentence"), "North");
        this.mp1.add(this.mixing1Pane = new JScrollPane(this.mixing1List = new JList()));
        this.mixingPanel.add(this.mp1);
        this.mixingButtonPanel1 = new JPanel(new GridLayout(2, 1));
        this.mixingButtonPanel1.add(this.mixingRightButton = new JButton(Icons.arrowRightIcon));
        this.mixingButtonPanel1.add(this.mixingLeftButton = new JButton(Icons.arrowLeftIcon));
        this.mixingPanel.add(this.mixingButtonPanel1);
        this.mp = new JPanel(new BorderLayout());
        this.mp = new JPanel(new BorderLayout());
        this.mp.add(this.mixT2L = new JLabel("Words used in token"), "North");
        this.mp.add(this.mixing2Pane = new JScrollPane(this.mixing2List = new JList()));
        this.mixingPanel.add(this.mp);
        this.mixing2Pane.getViewport().setView(this.mixing2List);
        // The four-row grid holds Up, Down, an empty spacer label and the mixing Use button,
        // leaving a gap before Use.
        this.mixingButtonPanel2 = new JPanel(new GridLayout(4, 1));
        this.mixingButtonPanel2.add(this.mixingUpButton = new JButton(Icons.arrowUpIcon));
        this.mixingButtonPanel2.add(this.mixingDownButton = new JButton(Icons.arrowDownIcon));
        this.mixingButtonPanel2.add(new JLabel(""));
        this.mixingButtonPanel2.add(this.mixingUseButton = new JButton("Use"));
        this.mixingPanel.add(this.mixingButtonPanel2);
        backPanel1.add(this.mixingPanel, "North");
        // The single row p lines up the type label, actor label, a "." label, the text field and
        // the Use button, so the typed text appears after the type prefix.
        this.writePanel = new JPanel(new GridLayout(2, 1));
        this.writePanel.setBorder(BorderFactory.createCompoundBorder(this.writeBorder = BorderFactory.createTitledBorder("Write by hand"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        JPanel p = new JPanel();
        p.setOpaque(false);
        p.add(this.typeLabel = new JLabel(""));
        this.typeLabel.setBackground(Color.WHITE);
        p.add(this.actorLabel = new JLabel(""));
        this.actorLabel.setBackground(Color.WHITE);
        p.add(this.pointLabel = new JLabel("."));
        p.add(this.writeField = new JTextField(FIELD_LENGTH));
        this.writePanel.add(p);
        p.add(this.writeUseButton = new JButton("Use"));
        this.writePanel.add(p);
        backPanel1.add(this.writePanel, "South");
        backPanel2.add(backPanel1, "South");
        backPanel1 = new JPanel(new BorderLayout());
        backPanel1.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        backPanel1.add(backPanel2, "West");
        add(backPanel1, "North");
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        final String command = event.getActionCommand();

        if ("UseMerging".equals(command)) {
            if (this.currentSentence == null) return;
            final String s;

            // The tokenList selection takes priority. valueChanged keeps at most one of the two
            // lists selected, so in practice whichever list was clicked last supplies the token.
            // With neither selected, nothing happens.
            if (this.tokenList.getSelectedIndex() != -1) {
                s = this.tokenList.getSelectedValue().toString();
            } else if (this.prioritedTokenList.getSelectedIndex() != -1) {
                s = this.prioritedTokenList.getSelectedValue().toString();
            } else {
                return;
            }
            ParsingProcess.getTokenizer().join(s, this.currentSentence);
            actualize();
            InnerSettings.setSAVE(true);
            return;
        } else if ("All tokens".equals(command)) {
            if (this.currentSentence == null) return;
            new AllTokensDialog(this, this.mainFrame, null, this.currentSentence).setVisible(true);
            return;
        } else if ("Use3".equals(command)) {
            if (this.currentSentence == null) return;
            // The right mixing list's data, in its on-screen order, is the word sequence of the
            // constructed token, so Up/Down ordering affects the result.
            ParsingProcess.getTokenizer().constructedToken(((ListModelForList)this.mixing2List.getModel()).data, this.currentSentence);
            actualize();
            InnerSettings.setSAVE(true);
            return;
        } else if ("Use4".equals(command)) {
            // Writing by hand needs a sentence, a loaded use case and an active semantics. When
            // the sentence has no manual semantics yet, one is created from the generated
            // semantics before the text is applied.
            if (this.currentSentence != null && this.useCaseFrame.useCase != null && this.currentSentence.getSentenceActiveSemantics() != null) {
                final Semantics aSemantics = (Semantics)this.currentSentence.getSentenceActiveSemantics();

                if (this.currentSentence.getSentenceManualSemantics().getSemantics() == null) {
                    SentenceHelper.createManualSemanticsFromGenerated(this.currentSentence);
                }
                ParsingProcess.getTokenizer().writtenByHand(this.writeField.getText(), this.currentSentence);
                actualize();
                InnerSettings.setSAVE(true);
            }
            return;
        } else if ("Up".equals(command)) {
            final int index = this.mixing2List.getSelectedIndex();

            // Swaps the selected word with the one above it, then re-wraps the data in a new model
            // and reselects it. Example: index 2 moves to 1, and the rectangle at y = 1 * 16
            // scrolls that row into view.
            if (index > 0) {
                final List data = ((ListModelForList)this.mixing2List.getModel()).data;
                Object o = data.get(index);

                data.remove(index);
                data.add(index - 1, o);
                this.mixing2List.setModel(new ListModelForList(data));
                this.mixing2List.setSelectedIndex(index - 1);
                this.mixing2List.scrollRectToVisible(new Rectangle(0, (index - 1) * this.mixing2List.getFixedCellHeight(), 0, 0));
            }
            return;
        } else if ("Down".equals(command)) {
            final int index = this.mixing2List.getSelectedIndex();
            final List data = ((ListModelForList)this.mixing2List.getModel()).data;
            Object o;

            // Moves the selected word one row down. The scroll target (index + 2) * cellHeight is
            // the bottom edge of the new row: moving from 1 to 2 gives y = 48, the end of row 2's
            // 32 to 48 band, so the whole row is visible.
            if (index != -1 && index < data.size() - 1) {
                o = data.get(index);
                data.remove(index);
                data.add(index + 1, o);
                this.mixing2List.setModel(new ListModelForList(data));
                this.mixing2List.setSelectedIndex(index + 1);
                this.mixing2List.scrollRectToVisible(new Rectangle(0, (index + 2) * this.mixing2List.getFixedCellHeight(), 0, 0));
            }
            return;
        } else if ("Left".equals(command)) {
            final int index = this.mixing2List.getSelectedIndex();

            // Sends the selected word back to the end of the left list. When the right list
            // becomes empty, Use and Left are disabled because no token can be built. The
            // selection then moves to the previous row, or stays at 0 if a row remains: right [a,
            // b, c] minus index 0 gives [b, c] with b selected.
            if (index != -1) {
                List data2 = ((ListModelForList)this.mixing2List.getModel()).data;
                List data1 = ((ListModelForList)this.mixing1List.getModel()).data;

                data1.add(data2.get(index));
                data2.remove(index);
                if (data2.size() == 0) {
                    this.mixingUseButton.setEnabled(false);
                    this.mixingLeftButton.setEnabled(false);
                }
                this.mixing1List.setModel(new ListModelForList(data1));
                this.mixing2List.setModel(new ListModelForList(data2));
                if (index > 0) {
                    this.mixing2List.setSelectedIndex(index - 1);
                } else if (index >= 0 && index < data2.size()) {
                    this.mixing2List.setSelectedIndex(index);
                }
            }
            return;
        } else if ("Right".equals(command)) {
            final int index = this.mixing1List.getSelectedIndex();

            // Appends the selected left word to the token being built. Use is enabled, since the
            // right list now has at least one word. The left selection moves to a neighbouring row
            // in the same way as in Left.
            if (index != -1) {
                final List data2 = ((ListModelForList)this.mixing2List.getModel()).data;
                List data1 = ((ListModelForList)this.mixing1List.getModel()).data;

                data2.add(data1.get(index));
                if (data2.size() > 0) {
                    this.mixingUseButton.setEnabled(true);
                }
                data1.remove(index);
                this.mixing1List.setModel(new ListModelForList(data1));
                this.mixing2List.setModel(new ListModelForList(data2));
                if (index > 0) {
                    this.mixing1List.setSelectedIndex(index - 1);
                } else if (index >= 0 && index < data1.size()) {
                    this.mixing1List.setSelectedIndex(index);
                }
            }
        }
        // Resolves a sentence conflict in favour of the generated token. The manual semantics
        // takes the generated event token. If both semantics match in sentence type and point to
        // the same subject and indirect-object objects (identity, not equals), the manual
        // semantics is dropped, the generated one becomes active and the conflict is cleared.
        if ("Use1".equals(command)) {
            if (this.currentSentence == null) return;

            Semantics ms = (Semantics)this.currentSentence.getSentenceManualSemantics().getSemantics();
            Semantics gs = (Semantics)this.currentSentence.getSentenceGeneratedSemantics().getSemantics();

            if (ms != null && gs != null) {
                ms.setSemanticsEventToken(gs.getSemanticsEventToken());
                if (ms.getSemanticsSentenceType().equals(gs.getSemanticsSentenceType()) && ms.getSemanticsIndirectObject() == gs.getSemanticsIndirectObject() &&
                        ms.getSemanticsSubject() == gs.getSemanticsSubject()) {
                    this.currentSentence.getSentenceManualSemantics().setSemantics(null);
                    this.currentSentence.setSentenceActiveSemantics(gs);
                    this.currentSentence.setSentenceHasConflict(false);
                }
                actualize();
                this.useCaseFrame.repaint();
            }
            InnerSettings.setSAVE(true);
            return;
        } else if ("Use2".equals(command)) {
            // The reverse resolution: the generated semantics takes the manual event token. When
            // the two agree in the same way, the manual semantics becomes active and the conflict
            // is cleared. The manual copy is kept here.
            if (this.currentSentence == null) return;

            Semantics ms = (Semantics)this.currentSentence.getSentenceManualSemantics().getSemantics();
            Semantics gs = (Semantics)this.currentSentence.getSentenceGeneratedSemantics().getSemantics();
            Semantics as = (Semantics)this.currentSentence.getSentenceActiveSemantics();

            if (ms != null && gs != null) {
                gs.setSemanticsEventToken(ms.getSemanticsEventToken());
                if (ms.getSemanticsSentenceType().equals(gs.getSemanticsSentenceType()) && ms.getSemanticsIndirectObject() == gs.getSemanticsIndirectObject() &&
                        ms.getSemanticsSubject() == gs.getSemanticsSubject()) {
                    this.currentSentence.setSentenceActiveSemantics(ms);
                    this.currentSentence.setSentenceHasConflict(false);
                }
            }
            actualize();
            this.useCaseFrame.repaint();
            InnerSettings.setSAVE(true);
            return;
        } else if ("Continue".equals(command)) {
            this.useCaseFrame.tabbedPane.setSelectedIndex(1);
            return;
        } else if ("WriteField".equals(command)) {
            if (this.currentSentence == null || this.writeField.getText().length() == 0) return;
            this.useCaseFrame.stepTable.noEnter = true;
            ParsingProcess.getTokenizer().writtenByHand(this.writeField.getText(), this.currentSentence);
            actualize();
            InnerSettings.setSAVE(true);
            return;
        }
    }

    /**
     * Activates the section the clicked component belongs to and deactivates the others. Sections
     * 2 and 3 are enabled only for a current, conflict-free sentence of an editable type;
     * otherwise they are explicitly disabled. Clicking the generated section always succeeds.
     */
    public void mouseClicked(MouseEvent event) {
        final Component comp = event.getComponent();

        if (comp.equals(this.generatedPanel) || comp.equals(this.doTokenLabel)) {
            enablePart(1);
            disablePart(2);
            disablePart(3);
            disablePart(4);
            repaint();
        } else if (comp.equals(this.mergeingPanel) || comp.equals(this.mergeingUseButton) || comp.equals(this.mergeingButtonPanel) || comp.equals(this.allTokensButton) || comp.equals(this.tokenList) || comp.equals(this.prioritedTokenList) ||
                comp.equals(this.tokenPane) || comp.equals(this.prioritedTokenPane)) {
            int i = -1;

            if (this.currentSentence != null) {
                Semantics as = (Semantics)this.currentSentence.getSentenceActiveSemantics();
                i = SemanticsHelper.getSentenceType(as);
            }

            if (this.currentSentence != null && !this.currentSentence.isSentenceHasConflict() &&
                    (i == SemanticsHelper.INTERNAL_ACTION || i == SemanticsHelper.CONDITION || i == SemanticsHelper.REQUEST_RECEIVED || i == SemanticsHelper.REQUEST_SENT || i == SemanticsHelper.UNKNOWN)) {
                enablePart(2);
            } else {
                disablePart(2);
            }
            disablePart(3);
            disablePart(4);
            repaint();
        } else if (comp.equals(this.mixingPanel) || comp.equals(this.mixingButtonPanel1) || comp.equals(this.mixingButtonPanel2) || comp.equals(this.mixingUseButton) ||
                comp.equals(this.mixing1List) || comp.equals(this.mixing2List) || comp.equals(this.mixingDownButton) || comp.equals(this.mixingUpButton) || comp.equals(this.mixingLeftButton) || comp.equals(this.mixingRightButton)) {
            int i = -1;

            if (this.currentSentence != null) {
                Semantics as = (Semantics)this.currentSentence.getSentenceActiveSemantics();
                i = SemanticsHelper.getSentenceType(as);
            }

            if (this.currentSentence != null && !this.currentSentence.isSentenceHasConflict() &&
                    (i == SemanticsHelper.INTERNAL_ACTION || i == SemanticsHelper.CONDITION || i == SemanticsHelper.REQUEST_RECEIVED || i == SemanticsHelper.REQUEST_SENT || i == SemanticsHelper.UNKNOWN)) {
                enablePart(3);
            } else {
                disablePart(3);
            }
            disablePart(2);
            disablePart(4);
            repaint();
        } else if (comp.equals(this.writePanel) || comp.equals(this.writeField) || comp.equals(this.writeUseButton)) {
            // The write section also requires an active semantics. When the sentence qualifies but
            // its type is not editable, no branch runs and the section keeps its current state.
            if (this.currentSentence != null && !this.currentSentence.isSentenceHasConflict() && this.currentSentence.getSentenceActiveSemantics() != null) {
                final Semantics as = (Semantics)this.currentSentence.getSentenceActiveSemantics();
                final int i = SemanticsHelper.getSentenceType(as);

                if (i == SemanticsHelper.INTERNAL_ACTION || i == SemanticsHelper.CONDITION || i == SemanticsHelper.REQUEST_RECEIVED || i == SemanticsHelper.REQUEST_SENT || i == SemanticsHelper.UNKNOWN) {
                    enablePart(4);
                }
            } else {
                disablePart(4);
            }
            disablePart(2);
            disablePart(3);
            repaint();
        }
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    /**
     * Keeps selections and mixing buttons consistent. Each list handler first clears the other
     * list's selection, which re-enters this method for that list. The handler then sets its own
     * button states, overriding what the nested call just did. Example: selecting a left word
     * clears the right list, the nested call may enable Down, and the lines after it turn Down and
     * Up back off.
     */
    public void valueChanged(ListSelectionEvent event) {
        final Object o = event.getSource();

        if (o.equals(this.mixing1List)) {
            if (this.mixing1List.getSelectedIndex() == -1) {
                this.mixingRightButton.setEnabled(false);
            } else {
                this.mixing2List.clearSelection();
                this.mixingDownButton.setEnabled(false);
                this.mixingUpButton.setEnabled(false);
                // After a selection change the first index of the event is not -1, so selecting on
                // the left leaves only Right usable.
                if (event.getFirstIndex() != -1) {
                    this.mixingLeftButton.setEnabled(false);
                    this.mixingRightButton.setEnabled(true);
                } else {
                    this.mixingLeftButton.setEnabled(false);
                    this.mixingRightButton.setEnabled(false);
                }
            }
            return;
        } else if (o.equals(this.mixing2List)) {
            if (this.mixing2List.getSelectedIndex() != -1) {
                this.mixing1List.clearSelection();
            }

            int i = this.mixing2List.getSelectedIndex();

            if (i > 0) {
                this.mixingUpButton.setEnabled(true);
            } else {
                this.mixingUpButton.setEnabled(false);
            }
            // Up needs a row above and Down a row below the selection. Example: size 3, row 0
            // gives Up off and Down on.
            if (i < ((ListModelForList)this.mixing2List.getModel()).data.size() - 1) {
                this.mixingDownButton.setEnabled(true);
            } else {
                this.mixingDownButton.setEnabled(false);
            }
            if (event.getFirstIndex() != -1) {
                this.mixingLeftButton.setEnabled(true);
                this.mixingRightButton.setEnabled(false);
            } else {
                this.mixingLeftButton.setEnabled(false);
                this.mixingRightButton.setEnabled(false);
            }
            return;
        } else if (o.equals(this.tokenList) && this.tokenList.getSelectedIndex() != -1) {
            this.prioritedTokenList.clearSelection();
            return;
        } else if (o.equals(this.prioritedTokenList) && this.prioritedTokenList.getSelectedIndex() != -1) {
            this.tokenList.clearSelection();
            return;
        }
    }

    public void changedUpdate(DocumentEvent event) {
        textChanged(event);
    }

    public void insertUpdate(DocumentEvent event) {
        textChanged(event);
    }

    public void removeUpdate(DocumentEvent event) {
        textChanged(event);
    }

    /**
     * All three document callbacks come here. Any non-empty text enables Use and stops editing in
     * both step tables, so a pending cell edit is ended before a written token replaces the
     * sentence's token.
     */
    private void textChanged(DocumentEvent event) {
        final Document doc = event.getDocument();

        if (doc.equals(this.writeField.getDocument())) {
            if (this.writeField.getText().length() > 0) {
                this.writeUseButton.setEnabled(true);
                this.useCaseFrame.stepTable.stopCellEditing();
                this.useCaseFrame.subStepTable.stopCellEditing();
            } else {
                this.writeUseButton.setEnabled(false);
            }
        }
    }

    /**
     * Asks ParsingProcess for the sentence's tokenizer results with analysis against the SuD
     * entity and discards the returned value. Any effect comes from inside that call.
     */
    protected void removeFromResults(TypeSentence sentence) {
        ParsingProcess.getTokenizerResultsWithAnalyze(sentence, (Entity)((UseCaseModel)this.useCaseFrame.useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD());
    }

    /**
     * One label instance is reused for every row of the mixing lists. Each call resets opacity,
     * text and background so no state leaks between rows.
     */
    private static class WordCellRenderer extends JLabel implements ListCellRenderer {
        private WordCellRenderer() {}

        @Override
        public Component getListCellRendererComponent(JList jList, Object object, int row, boolean isSelected, boolean cellHasFocus) {
            setOpaque(true);
            // Shows the lemma, not the surface text, so list elements must be Word objects.
            setText(((Word)object).getWordLemma());
            setBorder(null);
            setBackground(isSelected ? SELECTED_COLOR : Color.WHITE);
            // Follows the list's enabled state, so rows of an inactive mixing section are drawn
            // disabled.
            setEnabled(jList.isEnabled());
            return this;
        }
    }
}
