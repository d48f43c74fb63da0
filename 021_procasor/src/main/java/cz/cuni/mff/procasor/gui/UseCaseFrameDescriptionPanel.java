package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * This panel is placed in description tab panel in <code>UseCaseFrame</code>.
 * Two panels are placed inside.
 * <p>
 * One panel is <code>UseCaseFrameDescriptionAnalyze</code> at the east, where
 * is shown value of actually selected step. Second is <code>UseCaseFrameDescriptionEditing</code>,
 * which is panel for modification of name and acronym of use case.
 * </p>
 *
 * @see #actualize(TypeSentence)
 */
public class UseCaseFrameDescriptionPanel extends JPanel {
    /********************* ATTRIBUTES ********************/
    public UseCaseFrameDescriptionAnalyze analyze;

    /********************* CONSTRUCTORS ******************/
    /** Creates new UseCaseFrameDescriptionPanel. */
    public UseCaseFrameDescriptionPanel(MainFrame mainFrame, UseCase useCase,
        UseCaseFrame useCaseFrame) {
        super(new BorderLayout());
        // The analyze part starts with no step and shows the no-selection text until actualize()
        // is called.
        analyze = new UseCaseFrameDescriptionAnalyze(null);

        UseCaseFrameDescriptionEditing editing = new UseCaseFrameDescriptionEditing(mainFrame,
                useCase, useCaseFrame);
        JPanel mainpanel = new JPanel(new BorderLayout());
        mainpanel.add(editing, BorderLayout.WEST);
        mainpanel.add(analyze, BorderLayout.EAST);
        // Both parts sit in a panel placed WEST, so they keep their preferred widths and do not
        // stretch across the tab.
        add(mainpanel, BorderLayout.WEST);
    }

    /********************* LISTENERS *********************/
    /**
     * Method change the analyze panel into given sentence.
     *
     * @param sentence Sentence, which is used for filling the analyze panel.
     */
    protected void actualize(TypeSentence sentence) {
        // Only the analyze part follows the selected step. The editing part updates itself through
        // its document listeners.
        analyze.actualize(sentence);
    }
}
