/*
 * Shows the analysis of one selected scenario step: its mark and text, its sentence type, its
 * subject and indirect-object entity names, and its token string. create builds three titled boxes
 * (Step, Analyzed as, Token) and stacks them at the top of the panel. initialize makes the step
 * area read-only and shows the no-selection text. After that, content changes only through
 * actualize, which refills every area from a TypeSentence or clears them all when given null.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.helper.SentenceHelper;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * This panel is placed in description tab panel in <code>UseCaseFrame</code>.
 * <p> This panel shows sentence that is selected. It visualize
 * texts of sentence, type of sentence, izdentified entities and token
 * creating sentence.</p>
 *
 */
public class UseCaseFrameDescriptionAnalyze extends JPanel {
    /* ******************* STATIC ***********************/
    private static final String NO_SELECTION = "None step is selected.";
    /* ******************* ATTRIBUTES *******************/
    private JTextArea nameArea;
    private JTextArea typeArea;
    private JTextArea subjectArea;
    private JTextArea objectArea;
    private JTextArea tokenArea;
    private JButton   treeButton;
    private JButton   tokenButton;

    /* ******************* CONSTRUCTORS *****************/
    /**
     * Creates new UseCaseFrameDescriptionAnalyze to actualizing by given <code>UseCaseStep</code>
     *
     * @param useCaseStep UseCaseStep actualy selsected. Actual description will be visualized.
     */
    public UseCaseFrameDescriptionAnalyze(UseCaseStep useCaseStep) {
        // create must run before initialize, because initialize configures nameArea and calls
        // actualize, and both write to text areas that only create assigns.
        super(new BorderLayout());

        create();
        initialize();
    }

    /* ******************* SERVICES *********************/
    private void create() {
        setLayout(new BorderLayout());
        setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        
        /* part 1 */
        // layout card panel partial
        JPanel backPanel1 = new JPanel(new BorderLayout());
        backPanel1.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        JPanel panel1 = new JPanel(new BorderLayout());
        panel1.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        panel1.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Step"),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        // Four rows and fifteen columns set the preferred size of the step text. Assigning inside
        // add keeps the reference that actualize later writes to.
        panel1.add(nameArea = new JTextArea(4, 15), BorderLayout.NORTH);
        nameArea.setLineWrap(true);
        nameArea.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
	backPanel1.add(panel1, BorderLayout.NORTH);

        /* part 2 */
        JPanel panel2 = new JPanel(new BorderLayout());
        panel2.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        panel2.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Analyzed as"),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        // type
        JPanel p    = new JPanel(new BorderLayout());
        // t is reused for each caption. The Type, Subject and Indirect object captions are text
        // areas made read-only and given the panel background so they look like labels, while the
        // value area below each one is kept in a field.
        JTextArea t = null;

        p.add(t = new JTextArea("Type:"), BorderLayout.NORTH);
        t.setEditable(false);
        t.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        p.add(typeArea = new JTextArea(), BorderLayout.SOUTH);
        panel2.add(p, BorderLayout.NORTH);
        typeArea.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        typeArea.setWrapStyleWord(true);

        // subject
        p = new JPanel(new BorderLayout());
        p.add(t = new JTextArea("\nSubject: "), BorderLayout.NORTH);
        t.setEditable(false);
        t.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        p.add(subjectArea = new JTextArea(), BorderLayout.SOUTH);
        // Added without a constraint, so the subject row takes the BorderLayout center, between
        // type at north and indirect object at south.
        panel2.add(p);
        subjectArea.setLineWrap(true);
        subjectArea.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        subjectArea.setWrapStyleWord(true);

        // object
        p = new JPanel(new BorderLayout());
        p.add(t = new JTextArea("\nIndirect object: "), BorderLayout.NORTH);
        t.setEditable(false);
        t.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        p.add(objectArea = new JTextArea(), BorderLayout.SOUTH);
	panel2.add(p, BorderLayout.SOUTH);
        objectArea.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        objectArea.setLineWrap(true);
        objectArea.setWrapStyleWord(true);
	backPanel1.add(panel2, BorderLayout.SOUTH);

        /* part 3  */
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        panel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Token"),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        panel.add(tokenArea = new JTextArea());
        tokenArea.setBackground(InnerSettings.JPANEL_BORDER_COLOR);

        /* the resulting panel */
        JPanel backPanel2 = new JPanel(new BorderLayout());
        backPanel2.setBackground(InnerSettings.JPANEL_BORDER_COLOR);
        // Adding the combined panel at NORTH keeps the boxes at their preferred height at the top,
        // instead of stretching them to fill the tab.
        backPanel2.add(backPanel1, BorderLayout.NORTH);
        backPanel2.add(panel, BorderLayout.SOUTH);
        add(backPanel2, BorderLayout.NORTH);
    }

    private void initialize() {
        setBorder(new EmptyBorder(5, 5, 5, 5));
        nameArea.setWrapStyleWord(true);
        nameArea.setEditable(false);
        // Called with null so the panel starts by showing the no-selection message with every
        // result area empty.
        actualize(null);
    }

    /**
     * Method change this panel to given sentence. It visualize results of this sentence.
     *
     * @param sentence Sentence, which is used for filling area in jthis panel.
     */
    protected void actualize(TypeSentence sentence) {
        // Null means no step is selected in either scenario table. Every area is rewritten so
        // nothing from the previously shown step remains.
        if (sentence == null) {
            nameArea.setText(NO_SELECTION);
            typeArea.setText("");
            subjectArea.setText("");
            objectArea.setText("");
            tokenArea.setText("");
        } else {
            Semantics semantics = (Semantics) sentence.getSentenceActiveSemantics();

            // For a step mark of 3 and the text "User logs in", the area shows "3 - User logs in".
            nameArea.setText(new StringBuffer().append(sentence.getSentenceStepMark())
                                               .append(" - ")
                                               .append(sentence.getSentenceText())
                                               .toString());
            tokenArea.setText(SentenceHelper.doToken(sentence));
            // The defaults are written first, so they stay visible when the sentence has no active
            // semantics or its semantics lack a subject or indirect object.
            subjectArea.setText("   none");
            objectArea.setText("   none");
            typeArea.setText("   unknown");

            if (semantics != null) {
                // The type code from SemanticsHelper is used as an index into
                // TreePanel.STEP_TYPES_ALL, so it must fall within that array's bounds. The
                // three-space prefix matches the indent of the defaults.
                typeArea.setText(new StringBuffer().append("   ")
                                                   .append(TreePanel.STEP_TYPES_ALL[SemanticsHelper.getSentenceType(semantics)])
                                                   .toString());

                if (semantics.getSemanticsSubject() != null) {
                    // The subject is cast to Entity and only its name is shown; the indirect
                    // object below is handled the same way.
                    subjectArea.setText(new StringBuffer().append("   ")
                                                          .append(((Entity) semantics.getSemanticsSubject()).getEntityName())
                                                          .toString());
                }

                if (semantics.getSemanticsIndirectObject() != null) {
                    objectArea.setText(new StringBuffer().append("   ")
                                                         .append(((Entity) semantics.getSemanticsIndirectObject()).getEntityName())
                                                         .toString());
                }
            }
        }
    }
}
