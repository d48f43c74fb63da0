package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.BranchStepHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseStepHelper;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * This class models a table containing all steps of a use case.<p>
 * 
 * Columns of the table:
 * <ol>
 * <li>Empty column.</li>
 * <li>Step mark.</li>
 * <li>Step text.</li>
 * <li>Type of branch (action model only).</li>
 * <li>Empty column.</li>
 * </ol>
 * Steps are collected in the list <i>data</i>; they are <i>UseCaseStep</i> objects in the
 * description model and <i>BranchStep</i> objects in the action model. This class deals with
 * changes in the table.
 *
 */
public class UseCaseStepTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1890317038095908195L;

    /** Number of columns of the table if description model is shown. */
    private static final int NUM_COLUMNS = 4;

    /** Names of columns if description model is shown. */
    private static final String[] FIRST_COLUMN_NAMES = {"", "Mark",
            "Step text", ""};

    /** Names of columns if action model is shown. */
    private static final String[] SECOND_COLUMN_NAMES = {"", "Mark",
            "Step text", "Type", ""};

    /** Contains all steps from a use case.*/
    protected List data = null;

    /** True if step numbers are not being edited. */
    private boolean marking = false;

    /** True if description model is shown now, false if action model is shown now. */
    private boolean first = false;

    /**
     * The table this model serves; setValueAt reads its use case and selection and controls
     * editing through it.
     */
    private UseCaseStepTable table;

    /**
     * This constructor creates a new table model.
     * @param data 
     * @param first 
     * @param table 
     */
    UseCaseStepTableModel(List data, boolean first, UseCaseStepTable table) {
        this.first = first;
        this.data = data;
        this.table = table;
    }

    /**
     * Returns number of columns of this table.
     */
    public int getColumnCount() {
        // The description model has 4 columns; the action model adds the Type column, for 5.
        if (first) {
            return NUM_COLUMNS;
        }
        return NUM_COLUMNS + 1;
    }

    /**
     * Returns name of given column.
     */
    public String getColumnName(int column) {
        if (first) {
            // The column must be below getColumnCount(); the two name arrays have lengths 4 and 5
            // to match.
            return FIRST_COLUMN_NAMES[column];
        } else {
            return SECOND_COLUMN_NAMES[column];
        }
    }

    /**
     * Returns number of rows of this table - it is the number of steps. If there is no step, 1 is
     * returned.
     */
    public int getRowCount() {
        // With no steps, a single row 0 is reported; it equals data.size() and acts as the row
        // where the first step is typed.
        if (data.size() == 0) {
            return 1;
        }
        return data.size();
    }

    /**
     * Returns an object at given position.
     */
    public Object getValueAt(int row, int column) {
        // The new-step row has no step behind it, so every cell is blank.
        if (row == data.size()) {
            return "";
        }
        if (column == 1) { // marks
            if (first) {
                return ((UseCaseStep) data.get(row)).getSentenceStepMark();
            } else {
                return ((BranchStep) data.get(row)).getSentenceStepMark();
            }
        } else if (column == 2) {
            if (first) {
                return ((UseCaseStep) data.get(row)).getSentenceText();
            } else {
                return ((BranchStep) data.get(row)).getSentenceText();
            }
        } else if (!first && (column == 3)) {
            BranchStep step = (BranchStep) data.get(row);
            if (BranchStepHelper.isCondition(step)) {
                return step.getBranchStepTypeOfBranch();
            }
        }

        return "";
    }

    /**
     * Sets value at a given cell. If nothing is written in a cell and the row is new, nothing
     * happens. But if something is written in the new row, a new step is added to the end of
     * list of steps.
     */
    public void setValueAt(Object aValue, int row, int column) {

        // columns whose values cannot be set
        if ((column == 0) || ((column == 3) && first)) {
            // Column 0, and column 3 in the description model, never store a value.
            return;
        }
        // NUM_COLUMNS is 4, which is the last column of the action model; it never stores a value
        // either.
        if (column == 0 || column == NUM_COLUMNS) {
            return;
        }

        // if new step is being added
        if (row == data.size()) {
            // if some object was tried to add to a new row - add this object
            if ((aValue != null) && (!"".equals(aValue))) {
                // Only reached for a non-empty value in the new-step row; null or "" there creates
                // nothing.
                if (!Settings.isBatchMode()) 
                    table.firstEnter = false;
                String stepMark;
                if (first) { // if description model is shown
                    // With marking off, the mark stays empty. With it on, the first step gets "1"
                    // and later steps continue from the mark of the previous row.
                    stepMark = "";
                    // counts step mark
                    if (Settings.isMarking()) {
                        if (row == 0) {
                            stepMark = "1";
                        } else {
                            stepMark = UseCaseStepHelper.getNextStepMark((UseCaseStep) data
                                    .get(row - 1));
                        }
                    }

                    UseCaseStep step;
                    // if step was edited in first column
                    if (column == 1) {
                        // An edit in the Mark column uses the typed value as the mark with empty
                        // text. An edit in the text column uses the computed mark with the typed
                        // text.
                        step = UseCaseStepHelper
                                .create((String) aValue, "");
                        // if step was edited in second column
                    } else if (column == 2) {
                        step = UseCaseStepHelper.create(stepMark,
                                (String) aValue);
                        // if step was edited in third column
                    } else {
                        step = UseCaseStepHelper.create(stepMark, "");
                    }

                    // if first step is added it is correct
                    if ((row == 0) && ("1".equals(stepMark))) {
                        // Only a first step numbered "1" is flagged correct here; other new steps
                        // are not flagged by this method.
                        step.setSentenceIsStepMarkCorrect(true);
                    }

                    UseCaseStepHelper.save(step, table.useCase, -1);

                    // parse the step
                    ParsingProcess.parseStep(step, table.useCase);

                } else { // if action model is shown
                    stepMark = "";
                    // counts branch step mark
                    if (Settings.isMarking()) {
                        if (row == 0) {
                            // Action model marks start at "1a" rather than "1".
                            stepMark = "1a";
                        } else {
                            stepMark = BranchStepHelper
                                    .getNextStepMark((BranchStep) data.get(row - 1));
                        }
                    }

                    BranchStep step;
                    // if branch step was edited in first column
                    if (column == 1) {
                        step = BranchStepHelper.create((String) aValue, "");
                        // if step was edited in second column
                    } else if (column == 2) {
                        step = BranchStepHelper.create(stepMark, (String) aValue);
                        // if step was edited in third column
                    } else {
                        step = BranchStepHelper.create(stepMark, "");
                        // The only column left here is 3, so the typed value becomes the branch
                        // type.
                        step.setBranchStepTypeOfBranch((String) aValue);
                    }

                    // if first branch step is added it is correct
                    if ((row == 0) && ("1a".equals(stepMark))) {
                        step.setSentenceIsStepMarkCorrect(true);
                    }

                    BranchStepHelper.save(step, table.useCase, -1);
                    ParsingProcess.parseStep(step, table.useCase);
                }
                // Moves the focus to the text column and starts editing, so the new step's text
                // can be typed next.
                table.setColumnSelectionInterval(2, 2);
                table.startEditing(true);
                table.repaint();
                // Every change path in this model raises this flag through InnerSettings.setSAVE.
                InnerSettings.setSAVE(true);
            }

            // The new-row path ends here, with a repaint and no fireTableCellUpdated.
            return;
        }

        if (row == data.size()) {
            return;
        }

        if (column == 3) { // condition type
            String type = (String) aValue;
            // A type is applied only to the selected row, and only when the value is non-empty and
            // differs from the current type; otherwise only a repaint occurs.
            if (row == table.getSelectedRow()) {
                // if sth relevant was really cahnged
                if ((type != null) && (!"".equals(aValue))
                        && (!type.equals(((BranchStep) data.get(row)).getBranchStepTypeOfBranch()))) {
                    InnerSettings.setSAVE(true);
                    BranchStepHelper.setTypeOfBranchStep(((BranchStep) data.get(row)),
                        (String) aValue);
                }
            }
            table.repaint();
            return;

        } else if (column == 1) {
            // following statement changes a number of a step
            String mark = (String) aValue;
            // The mark is always stored, even if null or unchanged; only a real change raises the
            // save flag.
            if (first) {
                // if though something from a real use case was setted
                UseCaseStep step = ((UseCaseStep) data.get(row));
                if ((mark != null) && (!mark.equals(step.getSentenceStepMark()))) {
                    InnerSettings.setSAVE(true);
                }
                step.setSentenceStepMark(mark);
            } else {
                BranchStep step = ((BranchStep) data.get(row));
                // if though something from a real use case was setted
                if ((mark != null) && (!mark.equals(step.getSentenceStepMark()))) {
                    InnerSettings.setSAVE(true);
                }
                step.setSentenceStepMark(mark);
            }
        } else {
            // change the text of a step
            if (first) {
                UseCaseStep step = ((UseCaseStep) data.get(row));
                // aValue must be non-null here. The text is trimmed before storing, e.g. "  Clerk
                // opens form " is stored as "Clerk opens form".
                String s = aValue.toString();
                s = s.trim();
                step.setSentenceText(s);
                // information about last step's state
                if (!step.getSentenceText().equals(step.getSentenceLastAnalyzedText())) {
                    // The step is reanalysed only when the trimmed text differs from the last
                    // analysed text, so retyping the same text triggers no parse.
                    step.setSentenceAnalyzed(false);
                    InnerSettings.setSAVE(true);
                    table.repaint();
                    ParsingProcess.parseStep(step, table.useCase);
                }
            } else {
                String s = aValue.toString();
                s = s.trim();
                BranchStep step = ((BranchStep) data.get(row));
                step.setSentenceText(s);
                // information about last step's state
                if (!step.getSentenceText().equals(step.getSentenceLastAnalyzedText())) {
                    step.setSentenceAnalyzed(false);
                    InnerSettings.setSAVE(true);
                    table.repaint();
                    ParsingProcess.parseStep(step, table.useCase);
                }
            }
        }

        // Reached only for existing rows; the new-step path has already returned.
        fireTableCellUpdated(row, column);
    }

    /**
     * Determines if a specific cell is editable. If the cell is in first column, it is not
     * editable. Step marks are editable only if marking is off, the type column of the action
     * model only for conditions.
     */
    public boolean isCellEditable(int row, int col) {
        // text of a step is always editable
        if (col == 2) {
            return true;
        }
        // if step's number is editing and it is allowed
        if ((col == 1) && (!marking)) {
            // Marks are editable only while marking is false.
            return true;
        }
        if (col == 3) {
            if (first) {
                return true;
            } else {
                // if a condition of some branch is editing
                return (row < data.size())
                        && BranchStepHelper.isCondition((BranchStep) data.get(row));
            }
        }
        if (col == 4) {
            return true;
        }
        return false;
    }

    /**
     * This method says if marks of steps should be editable or not.
     * 
     * @param marking
     *            value setting editation of marks
     */
    public void setMarking(final boolean marking) {
        this.marking = marking;
    }
}
