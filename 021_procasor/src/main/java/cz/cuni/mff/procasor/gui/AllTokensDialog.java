/*
 * Lists every use case step and branch step of every use case, across all use case models of all
 * project entities, in a modal dialog. Each row holds a step, its use case name (shown only on
 * that use case's first row), the step mark and text, and the active semantics event token. The
 * constructor builds the buttons and the table, preselects the first row if there is one, then
 * sizes the dialog against the main frame's desktop. On Use, the selected row's token is joined
 * into the given sentence through the ParsingProcess tokenizer. The tokenizer panel, the use case
 * frames and the optional manager are then updated, and the save flag is set before the dialog
 * closes.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.UseCaseStep;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * This class represents dialog in which user can see all tokens in project and choose one from them.
 */
public class AllTokensDialog
    extends JDialog
    implements ActionListener
{
    /**
     * Headers used both for the table's initial placeholder and by getColumnName.
     */
    private static final String[] COLUMN_NAMES = { "Use case", "Step", "Token" };
    /**
     * Preferred widths for columns 0 and 1; the constructor gives the token column only a minimum
     * width.
     */
    private static final int[] COLUMN_WIDTHS = { 100, 100, 150 };
    private TokenizerPanel tokenizerPanel;
    private MainFrame mainFrame;
    private JList tokens;
    protected JButton useButton;
    private TypeSentence sentence;
    private TokenManager manager;
    private AllTokenTable table;

    private AllTokensDialog thisDialog = this;

    /**
     * Construction.
     *
     * @param tokeznizerPanel Parent of dialog.
     * @param mainFrame Parent of dialog.
     * @param manager Token manager to update, may be null.
     * @param sentence Sentence the chosen token is joined with.
     */
    AllTokensDialog(
       TokenizerPanel tokeznizerPanel,
       MainFrame mainFrame,
       TokenManager manager,
       TypeSentence sentence)
    {
        // Modal and owned by the main frame, so the caller blocks until Use or Cancel disposes the
        // dialog.
        super(mainFrame, "Choose tokens:", true);

        this.tokenizerPanel = tokeznizerPanel;
        this.mainFrame = mainFrame;
        this.sentence = sentence;
        this.manager = manager;

        this.create();
        this.initialize();
    }

    private void create()
    {
        this.getContentPane().setLayout(new BorderLayout());

        useButton = new JButton("Use");
        useButton.setActionCommand("Use");
        useButton.addActionListener(this);

        JButton cancelButton = new JButton("Cancel");
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(this);

        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(useButton, BorderLayout.WEST);
        buttonPanel.add(cancelButton, BorderLayout.EAST);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        table = new AllTokenTable(this);
        this.getContentPane().add(new JScrollPane(table));

        // Use is enabled only when there is at least one row; the first row is preselected so Use
        // works without a click.
        if (table.model.data.size() > 0)
        {
            table.setRowSelectionInterval(0, 0);
            useButton.setEnabled(true);
        }
        else
        {
            useButton.setEnabled(false);
        }
    }

    /**
     * Initialization of dialog.
     */
    public void initialize()
    {
        // getLocationOnScreen needs the desktop to be showing. With a 1200 by 900 desktop at (0,
        // 0), the dialog is 600 by 600 at (300, 150), centred on the desktop.
        int w = mainFrame.desktop.getWidth();
        int h = mainFrame.desktop.getHeight();
        int x = mainFrame.desktop.getLocationOnScreen().x;
        int y = mainFrame.desktop.getLocationOnScreen().y;

        this.setSize(w / 2, h * 2 / 3);
        this.setResizable(true);
        this.setLocation(x + (w / 4), y + (h / 6));
    }

    @Override
    public void actionPerformed(
        ActionEvent event)
    {
        String command = event.getActionCommand();

        if ("Use".equals(command))
        {
            int row = table.getSelectedRow();

            // With no selection nothing happens and the dialog stays open.
            if (row == -1)
            {
                return;
            }

            // Only a non-empty token is joined into the target sentence.
            String s = table.getToken(row);

            if ((s != null) && (s.length() > 0))
            {
                ParsingProcess.getTokenizer().join(s, sentence);
            }

            // Only when a tokenizer panel was given is its part 1 disabled and every use case
            // frame refreshed.
            if (tokenizerPanel != null)
            {
                tokenizerPanel.disablePart(1);
                mainFrame.actualizeAllUseCaseFrames();
            }

            // Checked after the join, so the target sentence's active semantics at that point
            // decides the merge; s may be empty here.
            if ((manager != null) && (sentence.getSentenceActiveSemantics() != null))
            {
                manager.mergeSelectedRowWith(s);
            }

            // Set whether or not a join happened, then the dialog closes.
            InnerSettings.setSAVE(true);
            thisDialog.dispose();
        }

        // Closes without joining or changing the save flag.
        if ("Cancel".equals(command))
        {
            thisDialog.dispose();

            return;
        }
    }

    /**
     * Table in this dialog.
     */
    protected static class AllTokenTable
        extends JTable
    {
        /**
         * Kept so the dialog can read the row list and the row getters can reach the maps.
         */
        AllTokenTableModel model;
        private final AllTokensDialog dialog;

        /**
         * Construction.
         *
         * @param dialog Parent of this table.
         */
        protected AllTokenTable(
            final AllTokensDialog dialog)
        {
            // The one-row array model passed to super is replaced at once; setModel rebuilds the
            // three columns from the new model and its getColumnName.
            super(new String[][] { { "", "", "" } }, COLUMN_NAMES);

            this.dialog = dialog;
            setModel(model = new AllTokenTableModel(dialog));

            for (int i = 0; i < 3; i++)
            {
                TableColumn column = this.getColumnModel().getColumn(i);
                column.setMinWidth(50);

                if (i != 2)
                {
                    column.setPreferredWidth(COLUMN_WIDTHS[i]);
                }
            }

            // Single selection keeps getSelectedRow tied to the one row that Use acts on.
            this.selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        /**
         * Makes table actual.
         */
        protected void actualize()
        {
            model.actualize();
        }

        /**
         * Gets use case by row.
         *
         * @param row Number of row with token.
         *
         * @return UseCase which is at this Row.
         */
        protected UseCase getUseCase(
            int row)
        {
            if (row != -1)
            {
                // Uses map2, which holds every row's use case, not map, which holds only each use
                // case's first row.
                return (UseCase) model.map2.get(model.data.get(row));
            }

            return null;
        }

        /**
         * Gets token by row (if exists).
         *
         * @param row Number of row with token.
         *
         * @return Token which is at this Row.
         */
        protected String getToken(
            int row)
        {
            // Returns "" both for no selection and for a sentence without active semantics;
            // actionPerformed treats both as nothing to join.
            if (row == -1)
            {
                return "";
            }

            Semantics as = (Semantics) ((TypeSentence) model.data.get(row)).getSentenceActiveSemantics();

            if (as != null)
            {
                return as.getSemanticsEventToken();
            }
            else
            {
                return "";
            }
        }

        /**
         * Gets sentence with chosen token.
         *
         * @param row Number of row with token.
         *
         * @return Sentence of used token.
         */
        protected TypeSentence getSentence(
            int row)
        {
            if (row == -1)
            {
                return null;
            }

            return (TypeSentence) model.data.get(row);
        }
    }

    /**
     * Class representing table model for table in dialog.
     */
    private static class AllTokenTableModel
        extends AbstractTableModel
    {
        /**
         * Rows in project walk order; both steps and branch steps are cast to TypeSentence when
         * read, so both kinds must be TypeSentence objects.
         */
        List data;
        private Project project;
        /**
         * Maps only the first row of each use case to it, so column 0 names a use case once at the
         * head of its rows.
         */
        protected Map map;
        /**
         * Maps every row to its use case.
         */
        protected Map map2;
        private boolean hasPrimaryActor;
        private final AllTokensDialog dialog;

        /**
         * Constructor.
         *
         * @param dialog Parent of this model.
         */
        AllTokenTableModel(
            final AllTokensDialog dialog)
        {
            this.dialog = dialog;
            data = new ArrayList();
            map = new HashMap();
            map2 = new HashMap();
            hasPrimaryActor = false;
            // The project is read once here, so later actualize calls walk this same object even
            // if the main frame holds another project.
            project = dialog.mainFrame.project;
            this.actualize();
        }

        /**
         * Actualization of table.
         */
        protected void actualize()
        {
            // The list is replaced and the maps cleared, so repeated calls do not pile up rows.
            data = new ArrayList();
            map.clear();
            map2.clear();

            // With no project the table stays empty, and create then disables Use.
            if (project == null)
            {
                return;
            }

            Entity e;
            UseCaseModel m;
            UseCase uc;
            BranchStep br;
            UseCaseStep step;
            int i;
            Iterator iter = project.getProjectEntity().getEntity().iterator(), iterator, iterator1, iterator2;

            while (iter.hasNext())
            {
                e = (Entity) iter.next();

                iterator = e.getEntityModels().getUseCaseModel().iterator();

                while (iterator.hasNext())
                {
                    m = (UseCaseModel) iterator.next();

                    iterator1 = m.getUseCaseModelUseCases().getUseCase().iterator();

                    while (iterator1.hasNext())
                    {
                        uc = (UseCase) iterator1.next();
                        // One counter per use case, shared by both loops, so a branch step gets
                        // the name only when the use case has no plain steps. Example: zero steps
                        // and two branch steps; the first branch step shows the name.
                        i = 0;

                        iterator2 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator();

                        while (iterator2.hasNext())
                        {
                            step = (UseCaseStep) iterator2.next();

                            if (i == 0)
                            {
                                map.put(step, uc);
                            }

                            map2.put(step, uc);
                            data.add(step);
                            i++;
                        }

                        iterator2 = uc.getUseCaseBranchSteps().getBranchStep().iterator();

                        while (iterator2.hasNext())
                        {
                            br = (BranchStep) iterator2.next();

                            if (i == 0)
                            {
                                map.put(br, uc);
                            }

                            map2.put(br, uc);

                            data.add(br);
                            i++;
                        }
                    }
                }
            }
        }

        @Override
        public int getColumnCount()
        {
            return 3;
        }

        @Override
        public int getRowCount()
        {
            return data.size();
        }

        @Override
        public String getColumnName(
            int column)
        {
            return COLUMN_NAMES[column];
        }

        @Override
        public Object getValueAt(
            int row,
            int column)
        {
            // Out-of-range rows read as empty text instead of failing.
            if ((row < 0) || (row >= data.size()))
            {
                return "";
            }

            if (column == 0)
            {
                UseCase uc = (UseCase) map.get(data.get(row));

                if (uc != null)
                {
                    return uc.getUseCaseName();
                }
                else
                {
                    return "";
                }
            }

            if (column == 1)
            {
                TypeSentence s = (TypeSentence) data.get(row);

                // For example, mark "2" and text "User logs in" give "2  - User logs in".
                return s.getSentenceStepMark() + "  - " + s.getSentenceText();
            }

            if (column == 2)
            {
                Semantics as = (Semantics) ((TypeSentence) data.get(row)).getSentenceActiveSemantics();

                if (as != null)
                {
                    return as.getSemanticsEventToken();
                }
                else
                {
                    return "";
                }
            }

            return "";
        }
    }
}
