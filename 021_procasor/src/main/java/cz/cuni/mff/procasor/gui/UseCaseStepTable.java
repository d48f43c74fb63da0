/*
 * Shows and edits the steps of one use case in a Swing table, either its main steps (isStepTable
 * true, UseCaseStep rows) or its branch steps (BranchStep rows). The rows come from the data list
 * of a UseCaseStepTableModel. Column 0 shows an analysis-status icon, column 1 the step mark,
 * column 2 the step text and the last column an "extend" button, with an extra extension/variation
 * column 3 in the branch table. Row and column selection changes start editing on the anchor cell,
 * and the editors write typed text straight into the selected sentence object. Two such tables in
 * one UseCaseFrame cooperate: selecting in one clears its sibling (stepTable or subStepTable), and
 * extending a main step jumps to the branch table. Changes to steps call
 * InnerSettings.setSAVE(true), and a right-click popup that is rebuilt before every show offers
 * analysis, remarking, include and goto links, import and export.
 */
package cz.cuni.mff.procasor.gui;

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
import cz.cuni.mff.procasor.core.helper.UseCaseStepHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Besides the JTable behaviour, the table handles mouse clicks (focusing the text editor), the
 * "extend" button action and column selection changes. It also overrides JTable's own
 * row-selection valueChanged.
 */
public class UseCaseStepTable extends JTable implements MouseListener, ActionListener, TableColumnModelListener {

   /**
    * Used both as the row height and to compute the scroll target in valueChanged, so the two stay
    * in step.
    */
   private static final int ROW_HEIGHT = 15;
   /**
    * Widths for the main-step table's four columns: icon, mark, text and button. Index 2 (text)
    * only gets a minimum width, so it takes the remaining space.
    */
   private static final int[] FIRST_COLUMN_WIDTH = {30,70,200,30};
   /**
    * Widths for the branch table's five columns; the extra 70 at index 3 is the
    * extension/variation type column.
    */
   private static final int[] SECOND_COLUMN_WIDTH = {30,70,200,70,30};
   /**
    * Reset to true by any selection change or text edit. TableKeyListener uses it so the first
    * Enter in the text column only reselects the cell, and the next Enter inserts a step.
    */
   protected boolean firstEnter = true;

   protected boolean firstBackspace = true;

   /**
    * When true, the next Enter release seen by TableKeyListener is ignored and the flag is
    * cleared.
    */
   protected boolean noEnter = false;
   /**
    * Points at this table. The static nested renderers, editors and listeners reach table members
    * through table.thisObject.
    */
   private UseCaseStepTable thisObject = this;
   /**
    * Chooses the row type for every cast in this class and the column layout: four columns for
    * main steps, five for branch steps.
    */
   private boolean isStepTable = false;
   /**
    * Its data list is the live list of step objects that rows index into; this class adds, removes
    * and moves entries in it directly.
    */
   protected UseCaseStepTableModel model;
   protected MainFrame mainFrame;
   protected UseCaseFrame useCaseFrame;
   /**
    * Template for pasteStep. Its nullness is passed to useCaseFrame.enableStepButtons after each
    * change.
    */
   private Object stepToCopy = null;
   public UseCase useCase;
   /**
    * Text field used as the cell editor of the mark column; it is also a popup source.
    */
   protected MarkEditor markEditor;
   /**
    * Text field used as the cell editor of the text column; it is created in initialize and is
    * also a popup source.
    */
   protected StepEditor stepEditor;
   private IconColumnRenderer iconRenderer;
   private Icon extensionIcon;
   private Vector analysisVector;
   private Vector tokenVector;
   /**
    * Field initializers run before the constructor body, so this listener and popupMenu already
    * exist when initialize registers them.
    */
   private PopupListener popupListener = new PopupListener(this);

   private StepPopupMenu popupMenu = new StepPopupMenu(this);
   /**
    * Panel behind the table. A right-click on it opens the popup with no row selected.
    */
   private JPanel backPanel;

   /**
    * The model must be installed before initialize, because the column model, and so every
    * getColumn call there, is built from it. markEditor is created here first because initialize
    * wraps it in a DefaultCellEditor and registers the popup listener on it.
    */
   protected UseCaseStepTable(List tableData, MainFrame mainFrame, UseCaseFrame useCaseFrame, UseCase useCase,
      boolean isStepTable, JPanel backPanel) {
      this.mainFrame = mainFrame;
      this.useCaseFrame = useCaseFrame;
      this.isStepTable = isStepTable;
      this.useCase = useCase;
      // The model receives this table and the table kind, which it uses to decide column count and
      // row content.
      model = new UseCaseStepTableModel(tableData, isStepTable, this);
      setModel(model);

      this.backPanel = backPanel;
      analysisVector = new Vector();
      tokenVector = new Vector();
      markEditor = new MarkEditor(this);
      initialize();
   }

   /**
    * Installs renderers and editors per column, then the selection mode and listeners.
    * setColumnWidth runs first, while the columns from the model are present.
    */
   private void initialize() {
      addMouseListener(this);
      setFocusable(true);
      setColumnWidth();
      setRowHeight(ROW_HEIGHT);
      // One renderer instance paints every icon cell, so each call must set the icon for its own
      // row.
      TableColumn iconColumn = getColumnModel().getColumn(0);
      iconColumn.setCellRenderer(iconRenderer = new IconColumnRenderer(this));
      TableColumn buttonColumn;
      // The button column is always the last column: index 3 in the main-step table and 4 in the
      // branch table.
      if (isStepTable) {
         buttonColumn = getColumnModel().getColumn(3);
      } else {
         buttonColumn = getColumnModel().getColumn(4);
      }

      // The renderer only draws the button. The clickable button comes from ButtonColumnEditor,
      // whose action reaches this table's actionPerformed with command "extend".
      buttonColumn.setCellRenderer(new ButtonColumnRenderer(this));

      buttonColumn.setCellEditor(new ButtonColumnEditor(this));
      TableColumn markColumn = getColumnModel().getColumn(1);
      markColumn.setCellRenderer(new MarkColumnRenderer(this));
      // DefaultCellEditor wraps the text field, so its value is committed when editing stops.
      markColumn.setCellEditor(new DefaultCellEditor(markEditor));
      TableColumn stepColumn = getColumnModel().getColumn(2);
      // stepEditor is assigned inside the call so it is non-null before the popup listener is
      // added to it below.
      stepColumn.setCellEditor(new DefaultCellEditor(stepEditor = new StepEditor(this)));

      // Only the branch table has a type column. Its combo box offers the two fixed values
      // "extension" and "variation".
      if (!isStepTable) {
         TableColumn extColumn = getColumnModel().getColumn(3);
         JComboBox comboBox = new JComboBox(new String[] {"extension","variation"});
         comboBox.setBackground(Color.white);
         extColumn.setCellEditor(new DefaultCellEditor(comboBox));
      }
      ListSelectionModel selectionModel = getSelectionModel();
      // With single selection, getSelectedRow identifies the one step that every action in this
      // class works on.
      selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      getColumnModel().addColumnModelListener(this);

      
      // The listener is registered on the table, both editors and the back panel, so a right-click
      // over an open editor or an empty area still opens the menu. maybeShowPopup converts editor
      // coordinates to table coordinates.
      addMouseListener(popupListener);
      markEditor.addMouseListener(popupListener);
      stepEditor.addMouseListener(popupListener);
      backPanel.addMouseListener(popupListener);
      // Handles Enter on the table itself; Backspace inside the text editor is handled by
      // StepEditor.
      addKeyListener(new TableKeyListener());
   }

   /**
    * Fixes every column except the text column by giving it equal preferred, maximum and minimum
    * widths. For example, the mark column is exactly 70 wide, while the text column is at least
    * 200 and may grow.
    */
   private void setColumnWidth() {
      TableColumn column = null;
      if (isStepTable) {
         for (int i = 0; i < 4; i++) {
            column = getColumnModel().getColumn(i);
            if (i != 2) column.setPreferredWidth(FIRST_COLUMN_WIDTH[i]);
            if (i != 2) column.setMaxWidth(FIRST_COLUMN_WIDTH[i]);
            column.setMinWidth(FIRST_COLUMN_WIDTH[i]);
         }
      } else {
         for (int i = 0; i < 5; i++) {
            column = getColumnModel().getColumn(i);
            if (i != 2) column.setPreferredWidth(SECOND_COLUMN_WIDTH[i]);
            if (i != 2) column.setMaxWidth(SECOND_COLUMN_WIDTH[i]);
            column.setMinWidth(SECOND_COLUMN_WIDTH[i]);
         }
      }
   }

   /**
    * Runs on every row selection change, including the programmatic setRowSelectionInterval calls
    * in this class. With nothing selected it only repaints. Otherwise it updates the frame's
    * buttons, clears the sibling table, opens the anchor cell for editing and scrolls to the row.
    */
   public void valueChanged(ListSelectionEvent e) {
      int row = getSelectedRow();
      int column = getSelectedColumn();
      int rowCount = getRowCount();
      firstEnter = true;
      // A row or column of -1 means no selection; firstEnter was reset just above in either case.
      if (row == -1 || column == -1) {
         repaint();
         return;
      }

      useCaseFrame.enableStepButtons(stepToCopy == null);
      // The two checks are exclusive. In a one-row table only the last-row branch runs, which
      // disables move-down and enables insert.
      if (row == rowCount -1) {
         useCaseFrame.moveDownButton.setEnabled(false);
         useCaseFrame.insertButton.setEnabled(true);
      } else if (row == 0) {
         useCaseFrame.moveUpButton.setEnabled(false);
      }

      // Keeps at most one of the frame's two tables with a selection and an open editor, so frame
      // actions apply to one step.
      if (isStepTable) {
         useCaseFrame.subStepTable.stopCellEditing();
         useCaseFrame.subStepTable.clearSelection();
      } else {
         useCaseFrame.stepTable.stopCellEditing();
         useCaseFrame.stepTable.clearSelection();
      }
      // Editing starts on the selection model's anchor cell, and focus moves into the editor.
      startEditing(true);
      // Scrolls to a zero-size rectangle at the bottom edge of the row. For example, row 3 gives y
      // = 15 × 4 = 60, which brings rows 0 to 3 into view.
      scrollRectToVisible(new Rectangle(new Point(0,ROW_HEIGHT * (row+1))));
      if (useCaseFrame != null) {
         useCaseFrame.actualize();
      }
      repaint();
   }

   /**
    * Adds a new step at the top of the model list directly, without the helpers' save. It then
    * selects row 0, which runs valueChanged and opens the new row for editing.
    */
   public void buttonInsertStep(String mark, String text) {
      if (isStepTable) {
         // The step class follows the table kind, matching the casts done by the getters below.
         model.data.add(0, UseCaseStepHelper.create(mark, text));
      } else {
         model.data.add(0, BranchStepHelper.create(mark, text));
      }

      useCaseFrame.enableStepButtons(stepToCopy == null);
      useCaseFrame.moveUpButton.setEnabled(false);
      // The new row is first, so move-up was disabled just above before the selection change.
      setRowSelectionInterval(0, 0);
      repaint();
   }

   /**
    * Returns null when nothing is selected or when the selected row lies at or past the end of the
    * data list. The renderers also treat such a row as holding no step.
    */
   public TypeSentence getSelectedSentence() {
      int index = getSelectedRow();
      if ((index == -1) || (index >= model.data.size())) {
         return null;
      } else {
         return (TypeSentence)model.data.get(index);
      }
   }

   /**
    * Returns null in the branch table, so callers can ask either table and get a step only from
    * the matching one.
    */
   public UseCaseStep getSelectedUseCaseStep() {
      if (isStepTable) {
         int index = getSelectedRow();
         if ((index == -1) || (index >= model.data.size())) {
            return null;
         } else {
            return (UseCaseStep)model.data.get(index);
         }
      } else {
         return null;
      }
   }

   /**
    * Mirror of getSelectedUseCaseStep: returns null in the main-step table.
    */
   public BranchStep getSelectedBranchStep() {
      if (!isStepTable) {
         int index = getSelectedRow();
         if ((index == -1) || (index >= model.data.size())) {
            return null;
         } else {
            return (BranchStep)model.data.get(index);
         }
      } else {
         return null;
      }
   }


   /**
    * True whenever any row is selected, even one past the data list.
    */
   public boolean isSelected() {
      if (getSelectedRow() != -1) {
         return true;
      } else {
         return false;
      }
   }


    /**
     * Copies the mark text into one bound step on every document change. The two setStep overloads
     * clear the other reference, so at most one step is written.
     */
    class MarkEditorListener implements DocumentListener {

        UseCaseStep useCaseStep = null;
        BranchStep branchStep = null;
        MarkEditor markEditor;

        MarkEditorListener(MarkEditor editor) {
            markEditor = editor;
        }

        /**
         * After this call, text changes are ignored until a step is bound again.
         */
        public void removeStep() {
            useCaseStep = null;
            branchStep = null;
        }

        public void setStep(UseCaseStep useCaseStep) {
            this.useCaseStep = useCaseStep;
            branchStep = null;
        }

        public void setStep(BranchStep branchStep) {
            this.branchStep = branchStep;
            useCaseStep = null;
        }

        public void changedUpdate(DocumentEvent e) {
            textChanged();
        }

        public void insertUpdate(DocumentEvent e) {
            textChanged();
        }

        public void removeUpdate(DocumentEvent e) {
            textChanged();
        }

        /**
         * Writes the whole current text each time, so the step's mark always equals the editor
         * text after any insert or remove.
         */
        private void textChanged() {
            if (useCaseStep != null) {
                useCaseStep.setSentenceStepMark(markEditor.getText());
            } else if (branchStep != null) {
                branchStep.setSentenceStepMark(markEditor.getText());
            }
        }
    }

   /**
    * Plain text field used by the mark column's DefaultCellEditor and recognised by PopupListener
    * as a popup source.
    */
   private static class MarkEditor extends JTextField {
      private final UseCaseStepTable table;

      MarkEditor(UseCaseStepTable table) {
         this.table = table;
      }

   }

   /**
    * Text editor for column 2. Its own document listener copies typed text into the selected
    * sentence, and its key listener deletes the step on Backspace in an empty field.
    */
   private static class StepEditor extends JTextField implements DocumentListener, KeyListener {
      /**
       * Set when Backspace is pressed on an empty text cell; it is read and cleared on key
       * release.
       */
      private boolean delete;
      private final UseCaseStepTable table;

      StepEditor(UseCaseStepTable table) {
         this.table = table;
         delete = false;
         // The editor listens to itself, so every edit in the cell reaches the selected sentence
         // immediately, not only when editing stops.
         this.getDocument().addDocumentListener(this);
         this.addKeyListener(this);
      }

      public void changedUpdate(DocumentEvent e) {
      }

      /**
       * Zero-length events carry no change and are skipped, here and in removeUpdate.
       */
      public void insertUpdate(DocumentEvent e) {
         if (e.getLength() > 0) {
            textChanged(e);
         }
      }

      public void removeUpdate(DocumentEvent e) {
         if (e.getLength() > 0) {
            textChanged(e);
         }
      }

      /**
       * Copies the editor text into the selected sentence unless the text is empty or already
       * equal. An emptied editor therefore leaves the stored text unchanged. A write resets
       * firstEnter, so the next Enter after typing is again treated as the first one.
       */
      private void textChanged(DocumentEvent e) {
         TypeSentence s = table.getSelectedSentence();
         if ((s != null) && !("".equals(table.stepEditor.getText())) && (!table.stepEditor.getText().equals(s.getSentenceText()))) {
            s.setSentenceText(table.stepEditor.getText());
            table.firstEnter = true;
            table.thisObject.repaint();
         }
      }

      /**
       * A trace for text "a": the first Backspace press sees "a", so delete is false, and then the
       * character is removed. The second press sees "" in column 2, sets delete, and the release
       * removes the whole step.
       */
      public void keyPressed(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            table.thisObject.getSelectedRow();
            int column = table.thisObject.getSelectedColumn();
            TypeSentence s = table.getSelectedSentence();
            // backspace in an empty step text removes the step on key release
            if ((s != null) && (column == 2) && "".equals(table.stepEditor.getText())) {
               delete = true;
            } else {
               delete = false;
            }
         }
      }

      /**
       * The flag is cleared before removal, so a further release cannot remove a second step. The
       * frame repaint refreshes the other table and the buttons.
       */
      public void keyReleased(KeyEvent e) {
         if (delete) {
            delete = false;
            table.removeStep();
            table.useCaseFrame.repaint();
         }
      }

      public void keyTyped(KeyEvent e) {
      }
   }

   /**
    * Enter handling on the table. In the text column the first Enter only reselects the same cell.
    * The next Enter inserts a step after the row and moves to the text column when marking is on,
    * or to the mark column otherwise. Enter in the mark column moves to the text column of the
    * same row.
    */
   class TableKeyListener implements KeyListener {

      public void keyTyped(KeyEvent e) {
      }

      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
         // Acting on release rather than press lets the check see the selection after the table's
         // own Enter handling.
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // A pending noEnter consumes exactly one Enter.
            if (noEnter) {
               noEnter = false;
               return;
            }
            int row = thisObject.getSelectedRow();
            int column = thisObject.getSelectedColumn();
            // In batch mode the reselect step is skipped, so a single Enter in the text column
            // inserts a new step.
            if (!Settings.isBatchMode() && (column == 2) && firstEnter) {
               thisObject.clearSelection();
               thisObject.setRowSelectionInterval(row,row);
               thisObject.setColumnSelectionInterval(2,2);
               firstEnter = false;
               return;
            }
            // The row read above is the row before insertion; insertNewStep saves the new step at
            // row + 1.
            if (column == 2) {
               insertNewStep(row);
               if (Settings.isMarking()) {
                  thisObject.setColumnSelectionInterval(2,2);
               } else {
                  thisObject.setColumnSelectionInterval(1,1);
               }
            } else if (column == 1) {
               thisObject.setColumnSelectionInterval(2,2);
               thisObject.setRowSelectionInterval(row,row);
            }
         }
      }
   }

   /**
    * Saves a new empty step after the given row through the helpers, then selects the new row's
    * text cell. With marking on, the new step gets the mark that follows the selected one, and
    * with remarking on, later steps are renumbered. In the branch table the step goes after the
    * selected branch's whole nested subtree.
    */
   public void insertNewStep(int position) {
      // -1 means "after the selected row". If nothing is selected this stays -1 and the step is
      // saved at index 0.
      if (position == - 1) {
         position = getSelectedRow();
      }
      TypeSentence sent = getSelectedSentence();
      // Size before insertion; it is compared with position after the new step is saved.
      int rowCount = model.data.size();
      String nextmark = "";
      // The main-step and branch paths differ in where the step goes and in which step the
      // remarking starts from.
      if (isStepTable) {
         if (Settings.isMarking()) {
            String stepMark = "";
            UseCaseStep s;
            if (sent != null) {

               // The new mark follows the selected step's mark. A non-empty result marks the new
               // step's mark as correct; an empty one leaves the default.
               stepMark = UseCaseStepHelper.getNextStepMark((UseCaseStep)sent);
               s = UseCaseStepHelper.create(stepMark,"");
               if (!("".equals(stepMark))) {
                  // Remarking below requires this flag, so steps after a new step with an empty
                  // mark keep their marks.
                  s.setSentenceIsStepMarkCorrect(true);

               }


               // The mark that should follow the new step, used at the end of the method to
               // renumber the steps after it.
               nextmark = UseCaseStepHelper.getNextStepMark(s);

            } else {

               s = UseCaseStepHelper.create("","");


            }
            // The helper inserts into the use case at index position + 1. For example, a selected
            // row 2 puts the new step at index 3.
            UseCaseStepHelper.save(s, useCase, position + 1);
            // After the insert, position < size - 2 guarantees that index position + 2, the step
            // right after the new one, exists. For example, with 6 steps and position 3, index 5
            // is renumbered onward from the mark after the new step.
            if (Settings.isRemarking() &&
               (position >= 0) && (position < model.data.size() - 2) && s.isSentenceIsStepMarkCorrect()) {
               UseCaseStep tmpUS = (UseCaseStep)model.data.get(position + 2);
               UseCaseStepHelper.reMarkSteps(useCase, tmpUS, UseCaseStepHelper.getNextStepMark(s));
            }

         } else {
            UseCaseStep s = UseCaseStepHelper.create("","");
            UseCaseStepHelper.save(s, useCase, position + 1);
         }
      } else {
         if (sent != null) {
            // descend to the last nested child of the selected branch step
            BranchStep tmpBS = (BranchStep)sent;
            while (tmpBS != null) {
               int c = tmpBS.getBranchStepChildren().size();
               if (c > 0) {
                  tmpBS = (BranchStep)tmpBS.getBranchStepChildren().get(c -1);
               } else {
                  break;
               }
            }

            if (tmpBS != null) {
               // position becomes the list index of the deepest last descendant, so position + 1
               // lands after the whole subtree. For example, if the selected branch is at index 3
               // and its last nested child is at index 6, the new step is saved at 7.
               position = model.data.indexOf(tmpBS);
            }
         }
         // The stepMark is taken from the originally selected branch, not from the descendant
         // found above.
         if (Settings.isMarking()) {
            String stepMark = "";
            BranchStep s;
            if (sent != null) {
               stepMark = BranchStepHelper.getNextStepMark((BranchStep)sent);
               s = BranchStepHelper.create(stepMark,"");

               if (!("".equals(stepMark))) {
                  s.setSentenceIsStepMarkCorrect(true);
               }


               nextmark = BranchStepHelper.getNextStepMark(s);

            } else {
               s = BranchStepHelper.create(stepMark,"");

            }
            // For branch steps the renumbering starts from the new step itself, using the mark it
            // was just given.
            BranchStepHelper.save(s, useCase, position + 1);
            if (Settings.isRemarking() &&
               (position >= 0) && (position < model.data.size() - 2) && s.isSentenceIsStepMarkCorrect()) {
               BranchStepHelper.reMarkSteps(useCase, s,
                  stepMark);
            }

         } else {
            BranchStep s = BranchStepHelper.create("","");
            BranchStepHelper.save(s, useCase, position + 1);
         }
      }

      // The frame's step buttons are refreshed for the new row count before the selection moves.
      useCaseFrame.enableStepButtons(stepToCopy == null);
      if (position == rowCount) {
         useCaseFrame.moveDownButton.setEnabled(false);
      }
      // Selecting the new row triggers valueChanged, which opens the cell editor. When position +
      // 1 is past the list end, the row at position is selected instead.
      if (position < model.data.size() - 1) {
         setRowSelectionInterval(position + 1,position + 1);
      } else {
         setRowSelectionInterval(position,position);
      }
      // Both branches select the text column, so the new step's text is edited next whatever the
      // marking setting.
      if (Settings.isMarking()) {
         setColumnSelectionInterval(2,2);
      } else {
         setColumnSelectionInterval(2,2);
      }
      // A second renumbering pass. It indexes the use case's own main-step or branch-step list at
      // position + 2 and renumbers from nextmark onward.
      if (Settings.isRemarking() && !("".equals(nextmark))) {
         if (isStepTable && (useCase.getUseCaseUseCaseSteps().getUseCaseStep().size() > (position + 2))) {
            UseCaseStep s = (UseCaseStep)useCase.getUseCaseUseCaseSteps().getUseCaseStep().get(position + 2);
            UseCaseStepHelper.reMarkSteps(useCase, s, nextmark);
            useCaseFrame.repaint();
         } else if (!isStepTable && (useCase.getUseCaseBranchSteps().getBranchStep().size() > (position + 2))) {
            BranchStep s = (BranchStep)useCase.getUseCaseBranchSteps().getBranchStep().get(position + 2);
            BranchStepHelper.reMarkSteps(useCase, s, nextmark);
            useCaseFrame.repaint();
         }

      }
      // Marks the document as changed, so a save is offered.
      InnerSettings.setSAVE(true);
   }


    /**
     * Inserts a copy of stepToCopy at the selected row directly into the model list, with new mark
     * and text strings, so the copy does not share them with the original. The original row shifts
     * down, and the selection moves to it at row + 1.
     */
    public void pasteStep() {
        int row = getSelectedRow();
        int rowCount = getRowCount();

        if (stepToCopy != null) {
            if (isStepTable) {
                UseCaseStep step = (UseCaseStep) stepToCopy;
                // The copy is created by the helper and receives the template's mark and text
                // only.
                model.data.add(row, UseCaseStepHelper.create(
                        new String(step.getSentenceStepMark()), step.getSentenceText().toString()));
            } else {
                BranchStep step = (BranchStep) stepToCopy;
                model.data.add(row, BranchStepHelper.create(
                        step.getSentenceStepMark().toString(), step.getSentenceText().toString()));
            }
            useCaseFrame.enableStepButtons(stepToCopy == null);
            if (row == rowCount - 1) {
                useCaseFrame.moveDownButton.setEnabled(false);
            }
            // row + 1 is the row that was selected before the paste.
            setRowSelectionInterval(row + 1, row + 1);
        }
    }

   /**
    * Removes the selected step through the helpers, reselects a neighbouring row, optionally
    * renumbers all main steps, then reopens the editor.
    */
   protected void removeStep() {
      int row = getSelectedRow();
      if (row == -1) {
         return;
      }
      // Finishes any open edit before the step leaves the list, so the editors work on rows that
      // still exist.
      stopCellEditing();
      if (isStepTable) {
         UseCaseStep s = getSelectedUseCaseStep();
         UseCaseStepHelper.remove(useCase, s);
      } else {
         BranchStep s = getSelectedBranchStep();
         BranchStepHelper.remove(useCase,s);
      }

      // After removal the following step has moved up into the same row, so that row is
      // reselected.
      if (row < model.data.size()) {
         setRowSelectionInterval(row,row);
      }
      // Removing the last row leaves row equal to the new size, so the previous row is selected.
      // For example, removing row 4 of 5 selects row 3. An emptied table keeps no selection.
      if (row == model.data.size()&& (model.data.size() > 0)) {
         setRowSelectionInterval(row - 1,row -1);
      }
      InnerSettings.setSAVE(true);

      // Renumbering always restarts from the first main step with mark "1", even when the removed
      // step was a branch step.
      if (Settings.isRemarking() && (useCase.getUseCaseUseCaseSteps().getUseCaseStep().size() > 0)) {
         UseCaseStep u = (UseCaseStep)useCase.getUseCaseUseCaseSteps().getUseCaseStep().get(0);
         UseCaseStepHelper.reMarkSteps(useCase, u, "1");
         useCaseFrame.repaint();
      }
      // Reopens editing on the anchor cell of the new selection and refreshes the frame.
      startEditing(true);
      useCaseFrame.actualize();
      repaint();
   }

    /**
     * Swaps the selected step with the one above by removing and reinserting it in the model list.
     * For example, row 3 moves to index 2 and the selection follows. Marks are not changed, and
     * rows 0 and past the list end are ignored.
     */
    public void moveUp() {
        int row = getSelectedRow();
        if ((row <= 0) || (row >= model.data.size())) {
            return;
        }
        stopCellEditing();
        Object o = model.data.get(row);
        model.data.remove(row);
        model.data.add(row - 1, o);
        setRowSelectionInterval(row - 1, row - 1);
        InnerSettings.setSAVE(true);
    }

    /**
     * Mirror of moveUp. The last data row cannot move down because index row + 1 must exist.
     */
    public void moveDown() {
        int row = getSelectedRow();
        if ((row < 0) || (row >= model.data.size() - 1)) {
            return;
        }
        stopCellEditing();
        Object o = model.data.get(row);
        model.data.remove(row);
        model.data.add(row + 1, o);
        setRowSelectionInterval(row + 1, row + 1);
        InnerSettings.setSAVE(true);
    }


    /**
     * Paints the status icon of a row from the sentence's conflict and analysis flags and from a
     * comparison of its current text with the last analysed text.
     */
    private static class IconColumnRenderer extends JLabel implements TableCellRenderer {

        private final UseCaseStepTable table;

        IconColumnRenderer(UseCaseStepTable table) {
            super(Icons.noIcon);
            this.table = table;
        }

        public Component getTableCellRendererComponent(JTable jTable, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            // Row -1 and the row at index data.size carry no step and get no icon.
            if ((row == -1) || (row == table.model.data.size())) {
                this.setIcon(null);
            } else {
                // The first match wins: a conflict, then a successful analysis, then empty text,
                // then never analysed (no parse tree and no last text), then failed analysis, then
                // waiting. Star icons mean the text was edited after the last analysis. The
                // empty-text case sets no tooltip, so the shared label keeps the one from the
                // previous cell.
                TypeSentence sentence = (TypeSentence) table.model.data.get(row);
                if (sentence.isSentenceHasConflict()) {
                    if (sentence.getSentenceText().equals(sentence.getSentenceLastAnalyzedText())) {
                        this.setToolTipText("Conflict during analyze.");
                        this.setIcon(Icons.warnIcon);
                    } else {
                        this.setToolTipText("Conflict before rewriting.");
                        this.setIcon(Icons.warnStarIcon);
                    }
                } else if (sentence.isSentenceAnalyzed()) {
                    if (sentence.getSentenceText().equals(sentence.getSentenceLastAnalyzedText())) {
                        this.setToolTipText("Correctly analyzed.");
                        this.setIcon(Icons.nikeIcon);
                    } else {
                        this.setToolTipText("Correctly analyzed before rewriting.");
                        this.setIcon(Icons.nikeStarIcon);
                    }
                } else if ("".equals(sentence.getSentenceText())) {
                    this.setIcon(Icons.greenSBallIcon);
                } else if (("".equals(sentence.getSentenceParseTreeXML())) &&
                        ("".equals(sentence.getSentenceLastAnalyzedText()))) {
                    this.setIcon(Icons.greenSStarBallIcon);
                    this.setToolTipText("Waiting for first analyze.");
                } else if (("".equals(sentence.getSentenceParseTreeXML())) &&
                        (!"".equals(sentence.getSentenceLastAnalyzedText())) &&
                            (sentence.getSentenceText().equals(sentence.getSentenceLastAnalyzedText()))) {
                    this.setIcon(Icons.redCrossIcon);
                    this.setToolTipText("Analyze failed.");
                } else if ("".equals(sentence.getSentenceParseTreeXML()) &&
                    !"".equals(sentence.getSentenceLastAnalyzedText()) &&
                        !sentence.getSentenceText().equals(sentence.getSentenceLastAnalyzedText())) {
                    this.setIcon(Icons.redCrossStarIcon);
                    this.setToolTipText("Analyze failed.");
                } else {
                    this.setToolTipText("Waiting for analyze.");
                    this.setIcon(Icons.nikeOrangeIcon);
                }
            }
            return this;
        }
    }


    /**
     * Paints the mark column as a text field showing the step's mark. A red border means the mark
     * is flagged incorrect, and the tooltip comes from SentenceHelper.isStepMarkCorrect.
     */
    private static class MarkColumnRenderer extends JTextField implements TableCellRenderer {

        private final UseCaseStepTable table;

        private MarkColumnRenderer(UseCaseStepTable table) {
            this.table = table;
        }

        public Component getTableCellRendererComponent(JTable jTable, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            this.setOpaque(true);
            this.setText("");
            if (row < table.model.data.size()) {
                if (table.isStepTable) {
                    UseCaseStep step = (UseCaseStep) table.model.data.get(row);
                    this.setText(step.getSentenceStepMark());
                    // isStepMarkCorrect is used here for its String result, which becomes the
                    // tooltip.
                    this.setToolTipText(SentenceHelper.isStepMarkCorrect(step, table.useCase));
                    this.setBorder(step.isSentenceIsStepMarkCorrect() ? null : BorderFactory.createLineBorder(Color.RED));
                } else {
                    BranchStep step = (BranchStep) table.model.data.get(row);
                    this.setText(step.getSentenceStepMark());
                    this.setToolTipText(SentenceHelper.isStepMarkCorrect(step, table.useCase));
                    // Called on every repaint of a branch mark cell, so painting may update the
                    // step's branch type from its parent.
                    BranchStepHelper.tryToSetTypeFromParent(step);
                    this.setBorder(step.isSentenceIsStepMarkCorrect() ? null : BorderFactory.createLineBorder(Color.RED));
                }
            } else {
                this.setBorder(null);
            }
            // selectionBackground is JTable's protected colour field, reached through thisObject
            // because this renderer is a static nested class.
            this.setBackground(isSelected ? table.thisObject.selectionBackground : Color.WHITE);
            return this;
        }
    }

    /**
     * Label renderer that shows a branch step's type with a leading space.
     */
    private static class ExtColumnRenderer extends JLabel implements TableCellRenderer {

        private final UseCaseStepTable table;

        private ExtColumnRenderer(UseCaseStepTable table) {
            this.table = table;
        }

        public Component getTableCellRendererComponent(JTable jTable, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            this.setOpaque(true);
            this.setText("");
            if (row < table.model.data.size()) {
                BranchStep step = (BranchStep) table.model.data.get(row);
                // Text is " " plus the branch type, for example " extension".
                this.setText(" " + step.getBranchStepTypeOfBranch());
                SentenceHelper.isStepMarkCorrect(step, table.useCase);
            } else {
                this.setBorder(null);
            }
            this.setBackground(isSelected ? table.thisObject.selectionBackground : Color.WHITE);
            return this;
        }
    }


    /**
     * Label renderer for step text with the same red-border rule as the mark column. It applies
     * only to rows below data.size - 1.
     */
    private static class TextColumnRenderer extends JLabel implements TableCellRenderer {

        private final UseCaseStepTable table;

        private TextColumnRenderer(UseCaseStepTable table) {
            this.table = table;
        }

        public Component getTableCellRendererComponent(JTable jTable, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            if (row < table.model.data.size() - 1) {
                if (table.isStepTable) {
                    UseCaseStep step = (UseCaseStep) table.model.data.get(row);
                    this.setText(step.getSentenceText());
                    this.setBorder(step.isSentenceIsStepMarkCorrect() ? null : BorderFactory.createLineBorder(Color.RED));
                } else {
                    BranchStep step = (BranchStep) table.model.data.get(row);
                    this.setText(step.getSentenceText());
                    this.setBorder(step.isSentenceIsStepMarkCorrect() ? null : BorderFactory.createLineBorder(Color.RED));
                }
            } else {
                this.setBorder(null);
            }
            this.setBackground(isSelected ? table.thisObject.selectionBackground : Color.WHITE);
            return this;

        }
    }

    /**
     * One shared button drawn in every row of the button column. It is only a picture; clicks are
     * handled by ButtonColumnEditor.
     */
    private static class ButtonColumnRenderer extends JButton implements TableCellRenderer {

        private final UseCaseStepTable table;

        ButtonColumnRenderer(UseCaseStepTable table) {
            super(Icons.arrowTurnedIcon);
            this.table = table;
            this.setBackground(Color.WHITE);
            this.setToolTipText("Add an extension.");
        }

        public Component getTableCellRendererComponent(JTable jTable, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // When the model list is empty, the renderer returns null instead of the button.
            if (table.thisObject.model.data.size() > 0) {
                return this;
            }
            return null;
        }
    }

   /**
    * Supplies the clickable button when a button cell is edited. The button sends command "extend"
    * to the table's actionPerformed, which acts on the selected row.
    */
   private static class ButtonColumnEditor extends AbstractCellEditor implements TableCellEditor {
      JButton button;
      private final UseCaseStepTable table;

      ButtonColumnEditor(UseCaseStepTable table) {
         this.table = table;
         button = new JButton(Icons.arrowTurnedIcon);
         button.setActionCommand("extend");
         button.addActionListener(table.thisObject);
         button.setBackground(Color.WHITE);
      }

      /**
       * The button column holds no value, so the editor reports null.
       */
      public Object getCellEditorValue() {
         return null;
      }

      public Component getTableCellEditorComponent(JTable jTable, Object value,
         boolean isSelected, int row, int column) {
         // The editor returns null instead of the button when the model list is empty.
         if (table.thisObject.model.data.size() > 0) {
            return button;
         }
         return null;

      }
   }

    /**
     * A click in the text column gives the step editor keyboard focus, so typing goes into the
     * cell.
     */
    public void mouseClicked(MouseEvent event) {
        Point p = event.getPoint();
        rowAtPoint(p);
        int col = columnAtPoint(p);
        if (col == 2) {
            stepEditor.requestFocus();
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

   /**
    * Stops the editor of the column now being edited: the column's own editor, or the default
    * editor for its class. Returns true when nothing is being edited, and false if stopping threw
    * any exception.
    */
   public boolean stopCellEditing() {
      try {
         int column = getEditingColumn();
         if (column > -1) {
            TableCellEditor cellEditor = getColumnModel().getColumn(column).getCellEditor();
            if (cellEditor == null) {
               // Columns without their own editor fall back to the table's default editor for the
               // column's class.
               cellEditor = getDefaultEditor(getColumnClass(column));
            }
            if (cellEditor != null) {
               cellEditor.stopCellEditing();
            }
         }
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Moves keyboard focus from the table onward. It is called only after editCellAt has succeeded,
    * so the editor component is in place when focus moves.
    */
   protected void transferFocusToEditor() {
      if (getManager().getCurrentFocusCycleRoot() != this) {
         transferFocusDownCycle();
      }
      transferFocus();
   }


   /**
    * Edits the anchor cell of the row and column selection models rather than getSelectedRow or
    * getSelectedColumn. JTable.editCellAt returns false for a -1 index, so with no anchor nothing
    * happens.
    */
   protected void startEditing(boolean transferFocus) {
      ListSelectionModel rsm = getSelectionModel();
      int anchorRow = rsm.getAnchorSelectionIndex();
      ListSelectionModel csm = getColumnModel().getSelectionModel();
      int anchorColumn = csm.getAnchorSelectionIndex();
      // Focus is only transferred when an editor actually opened.
      boolean startedEdit = editCellAt(anchorRow, anchorColumn);
      if (startedEdit && transferFocus) {
         transferFocusToEditor();
      }
   }


   private KeyboardFocusManager getManager() {
      return KeyboardFocusManager.getCurrentKeyboardFocusManager();
   }

    /**
     * Handles the "extend" button by adding an extension branch step for the selected row. From
     * the main-step table the step goes into the frame's branch table after the deepest last
     * branch of the nearest step, at or above the row, that has branches. From the branch table it
     * goes after the selected branch's deepest last descendant.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if ("extend".equals(command)) {
            String stepMark;
            int row = getSelectedRow();
            if (row == -1) {
                return;
            }
            if (isStepTable) {
                List data = model.data;
                int c = 0;
                UseCaseStep step = (UseCaseStep) data.get(row);
                // The default mark is the first extension mark of the step. If the step already
                // has branches, the mark instead follows the last one.
                stepMark = UseCaseStepHelper.getExtensionStepMark(step);
                BranchStep branchStep = null;
                c = step.getUseCaseStepStepBranches().size();
                if (c > 0) {
                    stepMark = BranchStepHelper.getNextStepMark((BranchStep) step.getUseCaseStepStepBranches().get(c - 1));
                }
                // find the deepest last branch step of the nearest preceding step that has branches
                UseCaseStep step2;
                for (int i = row; i >= 0; i--) {
                    step2 = (UseCaseStep) data.get(i);
                  if ((c = step2.getUseCaseStepStepBranches().size()) > 0) {
                      branchStep = (BranchStep) step2.getUseCaseStepStepBranches().get(c - 1);
                      while ((branchStep != null) &&
                            ((c = branchStep.getBranchStepChildren().size()) > 0)) {
                          branchStep = (BranchStep) branchStep.getBranchStepChildren().get(c - 1);
                      }
                      break;
                   }
                }

                // The index is looked up in the branch table's list. For example, if the deepest
                // branch found sits at index 4, the new step is saved at 5; if none is found,
                // position stays -1 and the step is saved at 0.
                int position = -1;
                if (branchStep != null) {
                    position = useCaseFrame.subStepTable.model.data.indexOf(branchStep);
                }
                if (position == -1) {
                    position = -1;
                }

                BranchStep newStep = BranchStepHelper.create(stepMark,"");
                BranchStepHelper.save(newStep, useCase, position + 1);

                stopCellEditing();
                clearSelection();
                useCaseFrame.subStepTable.requestFocus();
                // Focus and selection jump to the new row in the branch table, and its text cell
                // is opened for editing.
                useCaseFrame.subStepTable.setRowSelectionInterval(position + 1,position + 1);
                useCaseFrame.subStepTable.setColumnSelectionInterval(2,2);
                useCaseFrame.subStepTable.startEditing(true);
                useCaseFrame.actualize();
            } else {
                // Branch-table case: the new step follows the selected branch, or its deepest last
                // descendant when it has children.
                List data = model.data;
                int c = 0;
                BranchStep branchStep = (BranchStep) data.get(row);
                // Without children the mark is the selected branch's first extension mark, and the
                // step is saved right after the selected row.
                stepMark = BranchStepHelper.getExtensionStepMark(branchStep);
                c = branchStep.getBranchStepChildren().size();
                // With children the mark follows the last direct child, and the position moves
                // past the whole subtree.
                if (c > 0) {
                    stepMark = BranchStepHelper.getNextStepMark((BranchStep) branchStep.getBranchStepChildren().get(c - 1));
                    while ((branchStep != null) &&
                            ((c = branchStep.getBranchStepChildren().size()) > 0)) {
                        branchStep = (BranchStep) branchStep.getBranchStepChildren().get(c - 1);
                    }
                }
                int position = -1;
                if (branchStep != null) {
                    position = data.indexOf(branchStep);
                }
                if (position == -1) {
                    position = -1;
                }

                BranchStep newStep = BranchStepHelper.create(stepMark,"");
                BranchStepHelper.save(newStep, useCase, position + 1);

                // The new row is selected in this same table, which triggers valueChanged and
                // opens its editor.
                setRowSelectionInterval(position + 1,position + 1);
                setColumnSelectionInterval(2,2);
                useCaseFrame.actualize();
            }
        }
    }

    /**
     * Editing starts when the column now selected is the mark or the text column. The edited cell
     * is always the anchor cell; see startEditing.
     */
    public void columnSelectionChanged(ListSelectionEvent event) {
        // A column change makes the next Enter count as the first one again.
        firstEnter = true;
        int col = getSelectedColumn();
        if (col == 1 || col == 2) {
            startEditing(true);
        }
    }

    /**
     * Opens the step popup on right-click over the table, its editors or the back panel. It
     * selects the row and column under the pointer first, so the menu reflects that step.
     */
    private static class PopupListener extends MouseAdapter {
        private final UseCaseStepTable table;

        private PopupListener(UseCaseStepTable table) {
            this.table = table;
        }

        /**
         * isPopupTrigger is checked on both press and release because Swing reports the trigger on
         * either, depending on the platform.
         */
        public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

       /**
        * Only events from this table's own components open the menu; other clicks are ignored.
        */
       private void maybeShowPopup(MouseEvent e) {
            if (e.isPopupTrigger() &&
                  (table.thisObject.equals(e.getComponent()) || table.markEditor.equals(e.getComponent()) ||
                  table.stepEditor.equals(e.getComponent()) || table.backPanel.equals(e.getComponent()))) {
               int x = e.getX();
               int y = e.getY();
               // Clears the sibling table, so popup actions and the frame refer to this table's
               // step only.
               if (table.isStepTable) {
                  table.useCaseFrame.subStepTable.clearSelection();
                  table.useCaseFrame.subStepTable.requestFocus(false);
                  table.useCaseFrame.subStepTable.requestFocusInWindow(false);
               } else {
                  table.useCaseFrame.stepTable.clearSelection();
                  table.useCaseFrame.stepTable.requestFocus(false);
                  table.useCaseFrame.stepTable.requestFocusInWindow(false);
               }

               // translate editor coordinates into table coordinates
               if (table.backPanel.equals(e.getComponent())){
                  // A click on the back panel opens the menu with no row selected.
                  table.clearSelection();
                  

               } else if (table.markEditor.equals(e.getComponent())) {
                  table.thisObject.getLocation(table.markEditor.getLocationOnScreen());
                  // Editor coordinates become table coordinates by adding the editor's screen
                  // offset from the table. For example, an editor at screen x 300 over a table at
                  // x 100 with a click at x 5 gives table x 205.
                  x += table.markEditor.getLocationOnScreen().x - table.thisObject.getLocationOnScreen().x;
                  y += table.markEditor.getLocationOnScreen().y - table.thisObject.getLocationOnScreen().y;
               } else if (table.stepEditor.equals(e.getComponent())) {
                  table.thisObject.getLocation(table.stepEditor.getLocationOnScreen());
                  x += table.stepEditor.getLocationOnScreen().x - table.thisObject.getLocationOnScreen().x;
                  y += table.stepEditor.getLocationOnScreen().y - table.thisObject.getLocationOnScreen().y;

               }
               // Only columns 0 to 3 are selected, so a click on the branch table's button column
               // 4 leaves the column selection as it was.
               int col = table.columnAtPoint(new Point(x,y));
               if ((col >= 0) && (col <= 3)) {
                  table.setColumnSelectionInterval(col,col);
               }
               // A point on a data row selects it. Any other point ends with no row selected, so
               // actualize disables the step-specific items.
               int row = table.rowAtPoint(new Point(x,y));
               if ((row >= 0) && (row < table.model.data.size())) {
                  table.setRowSelectionInterval(row,row);
                  
               } else {
                  table.setRowSelectionInterval(0,0);
                  table.clearSelection();
                  
               }
               // The menu is rebuilt from the current selection just before it is shown.
               table.popupMenu.actualize();
               table.popupMenu.show(table.thisObject, x, y);

            } else if ((table.markEditor.equals(e.getComponent()) || table.stepEditor.equals(e.getComponent())) && (e.getButton() == MouseEvent.BUTTON1)) {
               int i = 0;
            }
        }
    }

   /**
    * Context menu for steps. Fixed items carry fixed action commands, and the dynamic include and
    * goto items use the "SUC" or "Goto" prefix followed by an id, all dispatched in
    * actionPerformed.
    */
   private static class StepPopupMenu extends JPopupMenu implements ActionListener {
      /**
       * Selection captured by the last actualize. Only "Discard manual changes" uses it instead of
       * reading the selection again.
       */
      private TypeSentence s;
      private JMenuItem addItem, removeItem, upItem, downItem, analyzeItem, analyzeAllItem,
            reanalyzeAllItem, backToGenerateItem, remarkItem, exportItem, importItem, conflictItem;
      private JMenuItem umlItem;

      private JCheckBoxMenuItem failureItem;

      private JMenu subUseCaseMenu, gotoMenu;

      private final UseCaseStepTable table;

      /**
       * The constructor only builds the items. Enabled states and the dynamic submenus are set
       * later in actualize.
       */
      StepPopupMenu(UseCaseStepTable table) {
         this.table = table;
         s = null;

         addItem = new JMenuItem("Add new ...");
         addItem.setActionCommand("Add");
         addItem.addActionListener(this);

         add(addItem);

         removeItem = new JMenuItem("Remove");
         removeItem.setActionCommand("Remove");
         removeItem.addActionListener(this);

         add(removeItem);

         addSeparator();

         upItem = new JMenuItem("Move up");
         upItem.setActionCommand("Move up");
         upItem.addActionListener(this);

         add(upItem);

         downItem = new JMenuItem("Move down");
         downItem.setActionCommand("Move down");
         downItem.addActionListener(this);

         add(downItem);

         addSeparator();

         analyzeItem = new JMenuItem("Analyze step");
         analyzeItem.setActionCommand("Analyze step");
         analyzeItem.addActionListener(this);

         add(analyzeItem);

         conflictItem = new JMenuItem("Solve conflict");
         conflictItem.setActionCommand("Conflict step");
         conflictItem.addActionListener(this);

         add(conflictItem);

         addSeparator();

         analyzeAllItem = new JMenuItem("Analyze unalyzed steps");
         analyzeAllItem.setActionCommand("Analyze all");
         analyzeAllItem.addActionListener(this);

         add(analyzeAllItem);

         reanalyzeAllItem = new JMenuItem("Reanalyze all steps");
         reanalyzeAllItem.setActionCommand("Reanalyze");
         reanalyzeAllItem.addActionListener(this);

         add(reanalyzeAllItem);

         addSeparator();

         backToGenerateItem = new JMenuItem("Discard manual changes");
         backToGenerateItem.setActionCommand("Generated");
         backToGenerateItem.addActionListener(this);

         add(backToGenerateItem);

         addSeparator();

         remarkItem = new JMenuItem("Remark all steps");
         remarkItem.setActionCommand("Remark");
         remarkItem.addActionListener(this);

         add(remarkItem);

         addSeparator();

         gotoMenu = new JMenu("Goto target:");
         add(gotoMenu);

         subUseCaseMenu = new JMenu("Included use case:");
         add(subUseCaseMenu);

         failureItem = new JCheckBoxMenuItem("Handles included use case failure");
         failureItem.setActionCommand("Failure");
         failureItem.addActionListener(this);

         add(failureItem);

         addSeparator();

         importItem = new JMenuItem("Import steps from file");
         importItem.setActionCommand("Import");
         importItem.addActionListener(this);

         add(importItem);

         addSeparator();

         exportItem = new JMenuItem("Export use case to txt");
         exportItem.setActionCommand("Txt");
         exportItem.addActionListener(this);

         add(exportItem);

         umlItem = new JMenuItem("Export use case to UML");
         umlItem.setActionCommand("Uml");
         umlItem.addActionListener(this);

         add(umlItem);
         
      }

      /**
       * Dispatches on the action command. The fixed commands act on the selected step or the whole
       * use case, and the prefixed commands carry the id of a use case or step to link.
       */
      public void actionPerformed(final ActionEvent event) {
         String action = event.getActionCommand();
         int row = table.getSelectedRow();
         if ("Add".equals(action)) {
            table.insertNewStep(row);
         } else if ("Remove".equals(action)) {
            table.removeStep();
         } else if ("Move up".equals(action)) {
            table.moveUp();
         } else if ("Move down".equals(action)) {
            table.moveDown();
         } else if ("Analyze step".equals(action)) {
            TypeSentence s = table.getSelectedSentence();
            if (s != null) {
               // The step is marked unanalysed and repainted before parsing, so its icon changes
               // at once.
               s.setSentenceAnalyzed(false);
               table.useCaseFrame.repaint();
               // The parse covers the selected sentence of this use case only.
               ParsingProcess.parseStep(s, table.useCase);
            }
         } else if ("Analyze all".equals(action)) {
            ParsingProcess.analyzeUnanalyzedFromUseCase(table.useCase);
         } else if ("Reanalyze".equals(action)) {
            // Clears the analysed flag on every main step and every branch step of the use case,
            // then starts a reanalysis of the whole use case.
            Iterator iter = table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
            UseCaseStep s;
            while (iter.hasNext()) {
               s = (UseCaseStep) iter.next();
               s.setSentenceAnalyzed(false);
            }
            Iterator iter1 = table.useCase.getUseCaseBranchSteps().getBranchStep().iterator();
            BranchStep s1;
            while (iter1.hasNext()) {
               s1 = (BranchStep) iter1.next();
               s1.setSentenceAnalyzed(false);
            }
           table.useCaseFrame.repaint();
           ParsingProcess.reanalyzeUseCase(table.useCase);
           
         } else if ("subUseCase".equals(action)) {
            // Opens the selected sentence's included use case in the main frame.
            TypeSentence s = table.getSelectedSentence();
            if (s != null) {
               UseCase uc = (UseCase) s.getSentenceSubUseCase();
               if (uc != null) {
                  table.mainFrame.addUseCase(uc);
               }
            }
            InnerSettings.setSAVE(true); 
         } else if ("Generated".equals(action)) {
            // Restores the generated semantics of the step cached at the last actualize, and
            // refreshes the tree panel when the frame has one.
            if (s != null) {
               SentenceHelper.returnToGeneratedSemnatics(s);
               if (table.useCaseFrame.treePanel != null) {
                  table.useCaseFrame.treePanel.recountNewSentence(s);
               }
                table.useCaseFrame.actualize();
            }
            InnerSettings.setSAVE(true);
         } else if ("Remark".equals(action)) {
            // The open edit is committed before the marks are rewritten. All main steps are then
            // renumbered from "1", starting at the first.
            table.stopCellEditing();
            if (table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().size() > 0) {
               UseCaseStep u = (UseCaseStep)table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().get(0);
                  UseCaseStepHelper.reMarkSteps(table.useCase, u, "1");
               table.useCaseFrame.repaint();
            }
            InnerSettings.setSAVE(true);
         } else if ("Txt".equals(action)) {
            new ExporterDialog(table.mainFrame,null,table.useCase).setVisible(true);

         } else if ("Uml".equals(action)) {
            // UML export needs a use case; without one the command does nothing.
            if (table.useCase == null) {
               return;
            }
            String title = "UML for use case: " + table.useCase.getUseCaseName();
            new ProcaseExporterDialog(table.mainFrame, (UseCaseModel) table.useCase.getUseCaseUseCaseModel(), table.useCase, title).setVisible(true);

         } else if ("Conflict step".equals(action)) {
            TypeSentence s = table.getSelectedSentence();
            if ((s != null) && s.isSentenceHasConflict()) {
               // Switches the frame to tab 1 only when the selected sentence has a conflict.
               table.useCaseFrame.tabbedPane.setSelectedIndex(1);
            }

         } else if ("Import".equals(action)) {
            // The reader may be null, which importStepsFromFileReader treats as nothing to import.
            table.importStepsFromFileReader(MenuActions.getImportedSteps(table.mainFrame));
            InnerSettings.setSAVE(true);
         } else if ("Failure".equals(action)) {
            // Applies only to a selected branch step. The checkbox state set in actualize becomes
            // the step's failure flag.
            BranchStep s = table.getSelectedBranchStep();
            if (s != null) {
               s.setBranchStepHandlesIncludedUseCaseFailure(failureItem.isSelected());
               InnerSettings.setSAVE(true); 
               // When checked, empty text becomes the fixed abort sentence; other text is replaced
               // only after the user confirms. Unchecking leaves the text as it is.
               if (failureItem.isSelected()) {
                  if ("".equals(s.getSentenceText())) {
                     s.setSentenceText("Included use case aborts");
                     table.stepEditor.setText("Included use case aborts");
                  } else {
                     int q = JOptionPane.showConfirmDialog(null, "Change step text to: \"Include use case aborts\"?", "Change text?", JOptionPane.YES_NO_OPTION);
                     if (q == JOptionPane.YES_OPTION) {
                     s.setSentenceText("Included use case aborts");
                     table.stepEditor.setText("Included use case aborts");
                     }
                   }
               }
               table.useCaseFrame.actualize();
            }
         } else if (action.indexOf("SUC") == 0) {
            // The id is everything after the three-letter prefix; for example, "SUC12" gives "12".
            String id = action.substring(3);
            Entity sud = (Entity)((UseCaseModel)table.useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD();
            Iterator iter = sud.getEntityModels().getUseCaseModel().iterator();
            while (iter.hasNext()) {
               UseCaseModel model = (UseCaseModel) iter.next();
               Iterator iterator = model.getUseCaseModelUseCases().getUseCase().iterator();
               while (iterator.hasNext()) {
                  UseCase uc = (UseCase) iterator.next();
                  // After linking, the step text is proposed as "Include use case" plus the
                  // acronym, set directly when empty and otherwise after confirmation. The method
                  // then returns.
                  if (id.equals(uc.getUseCaseId())) {
                     TypeSentence s = table.getSelectedSentence();
                     if (s != null) {
                        InnerSettings.setSAVE(true); 
                        s.setSentenceSubUseCase(uc);
                        if ("".equals(s.getSentenceText())) {
                           s.setSentenceText("Include use case " + uc.getUseCaseAcronym());
                           table.stepEditor.setText("Include use case " + uc.getUseCaseAcronym());
                        } else {
                        int q = JOptionPane.showConfirmDialog(null, "Change step text to: \"Include use case " +
                           uc.getUseCaseAcronym() +"\"?" , "Change text?", JOptionPane.YES_NO_OPTION);
                        if (q == JOptionPane.YES_OPTION) {
                           s.setSentenceText("Include use case " + uc.getUseCaseAcronym());
                           table.stepEditor.setText("Include use case " + uc.getUseCaseAcronym());
                        }
                       }
                        table.useCaseFrame.actualize();
                        InnerSettings.setSAVE(true);
                        return;
                     }
                  }
               }
            }
         } else if (action.indexOf("Goto") == 0) {
            // Command "Goto" followed by a step id. Main steps are searched first, then branch
            // steps, and the first step with that id becomes the goto target of the selected
            // sentence's active semantics.
            String id = action.substring(4);
            TypeSentence s = table.getSelectedSentence();
            if (s != null) {
                 // Nothing changes when the selected sentence has no active semantics; the loops
                 // then continue without a match.
                 Iterator iter = table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
                 while (iter.hasNext()) {
                    UseCaseStep step = (UseCaseStep) iter.next();
                    if (id.equals(step.getUseCaseStepId())) {
                       // The semantics gets the target and the GOTO sentence type. The text is
                       // proposed as continuing with the target's mark, and the sentence is parsed
                       // again.
                       Semantics as = (Semantics)s.getSentenceActiveSemantics();
                       if (as != null) {
                          InnerSettings.setSAVE(true);
                          as.setSemanticsGotoTarget(step);
                          SemanticsHelper.setSentenceType(as, SemanticsHelper.GOTO);
                          if ("".equals(s.getSentenceText())) {
                             s.setSentenceText("Use case continues with step " + step.getSentenceStepMark());
                             table.stepEditor.setText("Use case continues with step " + step.getSentenceStepMark());
                          } else {
                            int q = JOptionPane.showConfirmDialog(null, "Change step text to: \"Use case continues with step " +
                                        step.getSentenceStepMark() +"\"?" , "Change text?", JOptionPane.YES_NO_OPTION);
                                if (q == JOptionPane.YES_OPTION) {
                                    s.setSentenceText("Use case continues with step " + step.getSentenceStepMark());
                                    table.stepEditor.setText("Use case continues with step " + step.getSentenceStepMark());
                                }

                          }

                          table.useCaseFrame.actualize();
                          ParsingProcess.parseStep(s, table.useCase);
                          InnerSettings.setSAVE(true);
                          return;
                       }
                       }
                    }
                 // Branch steps are searched only when no main step matched with usable semantics.
                 Iterator iter1 = table.useCase.getUseCaseBranchSteps().getBranchStep().iterator();
                 while (iter1.hasNext()) {
                    BranchStep step = (BranchStep) iter1.next();
                    if (id.equals(step.getBranchStepId())) {
                       Semantics as = (Semantics)s.getSentenceActiveSemantics();
                       if (as != null) {
                          InnerSettings.setSAVE(true);
                          as.setSemanticsGotoTarget(step);
                          SemanticsHelper.setSentenceType(as, SemanticsHelper.GOTO);
                          if ("".equals(s.getSentenceText())) {
                             s.setSentenceText("Use case continues with step " + step.getSentenceStepMark());
                             table.stepEditor.setText("Use case continues with step " + step.getSentenceStepMark());
                          } else {
                            int q = JOptionPane.showConfirmDialog(null, "Change step text to: \"Use case continues with step " +
                                        step.getSentenceStepMark() +"\"?" , "Change text?", JOptionPane.YES_NO_OPTION);
                                if (q == JOptionPane.YES_OPTION) {
                                    s.setSentenceText("Use case continues with step " + step.getSentenceStepMark());
                                    table.stepEditor.setText("Use case continues with step " + step.getSentenceStepMark());
                                }

                          }

                          table.useCaseFrame.actualize();
                          ParsingProcess.parseStep(s, table.useCase);
                          InnerSettings.setSAVE(true);
                          return;
                       }
                       }
                    }
                 }
            }
         }

      /**
       * Sets enabled states and rebuilds the goto and include submenus from the current selection
       * and use case. It must run before each show, because item commands such as "Goto"+id depend
       * on the steps present at that moment.
       */
      public void actualize() {
         if (table.isStepTable) {
            addItem.setText("Add new use cas step.");
         } else {
            addItem.setText("Add new branch step");
         }
         s = table.getSelectedSentence();

         // Remark and both exports need at least one main or branch step in the use case.
         if ((table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().size() > 0) || (table.useCase.getUseCaseBranchSteps().getBranchStep().size() > 0)) {
            remarkItem.setEnabled(true);
            exportItem.setEnabled(true);
            umlItem.setEnabled(true);
         } else {
            remarkItem.setEnabled(false);
            exportItem.setEnabled(false);
            umlItem.setEnabled(false);
         }
         // Without a selected step every step-specific item and submenu is disabled.
         if (s == null) {
            removeItem.setEnabled(false);
            upItem.setEnabled(false);
            downItem.setEnabled(false);
            analyzeItem.setEnabled(false);
            subUseCaseMenu.setEnabled(false);
            backToGenerateItem.setEnabled(false);
            conflictItem.setEnabled(false);
            failureItem.setEnabled(false);
            gotoMenu.setEnabled(false);
         } else {
            gotoMenu.setEnabled(true);
            removeItem.setEnabled(true);
            upItem.setEnabled(true);
            downItem.setEnabled(true);

            // The single-step analyze item is enabled exactly when
            // ParsingProcess.isParserRunning() returns true.
            if (ParsingProcess.isParserRunning()) {
               analyzeItem.setEnabled(true);
            } else {
               analyzeItem.setEnabled(false);
            }

            if ((s).isSentenceHasConflict()) {
                conflictItem.setEnabled(true);
            } else {
                conflictItem.setEnabled(false);
            }

            // "Discard manual changes" is enabled only when the active semantics is the sentence's
            // manual semantics.
            Semantics as = (Semantics)s.getSentenceActiveSemantics();
            if ((as != null) && (s.getSentenceManualSemantics().getSemantics() != null) &&
                  (as.equals(s.getSentenceManualSemantics().getSemantics()))) {
               backToGenerateItem.setEnabled(true);
            } else {
               backToGenerateItem.setEnabled(false);
            }

            // Only branch steps that BranchStepHelper allows can carry the failure flag, and the
            // checkbox shows the step's current value.
            if ((s instanceof BranchStep) && BranchStepHelper.canIncludeFailure((BranchStep)s)) {
               failureItem.setEnabled(true);
               failureItem.setSelected(((BranchStep)s).isBranchStepHandlesIncludedUseCaseFailure());
            } else {
               failureItem.setEnabled(false);
            }

            // The goto menu is rebuilt each time. It shows the current target's mark, or a
            // disabled placeholder, plus a "Change to" list of every main and branch step, each
            // with a "Goto" command and the step id.
            gotoMenu.removeAll();
            if ((as != null) && (as.getSemanticsGotoTarget() != null)) {
               TypeSentence sent = (TypeSentence)as.getSemanticsGotoTarget();
               JMenuItem item = new JMenuItem(sent.getSentenceStepMark());
               item.setEnabled(true);
               item.addActionListener(this);
               gotoMenu.add(item);
            } else {
                 JMenuItem item = new JMenuItem("---");
               item.setEnabled(false);
               gotoMenu.add(item);
            }

            // Without active semantics there is nothing to hold a goto target, so the change list
            // is disabled.
            JMenu gMenu = new JMenu("Change to");
            if (as != null) {
               Iterator iter = table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
               while (iter.hasNext()) {
                  UseCaseStep step = (UseCaseStep) iter.next();
                  JMenuItem item = new JMenuItem(step.getSentenceStepMark());
                  item.setEnabled(true);
                  item.setActionCommand("Goto" + step.getUseCaseStepId());
                  item.addActionListener(this);
                  gMenu.add(item);
               }
               Iterator iter1 = table.useCase.getUseCaseBranchSteps().getBranchStep().iterator();
               while (iter1.hasNext()) {
                  BranchStep step = (BranchStep) iter1.next();
                  JMenuItem item = new JMenuItem(step.getSentenceStepMark());
                  item.setEnabled(true);
                  item.setActionCommand("Goto" + step.getBranchStepId());
                  item.addActionListener(this);
                  gMenu.add(item);
               }
            } else {
               gMenu.setEnabled(false);
            }
            gotoMenu.add(gMenu);

            JMenuItem item;
            // The include menu shows the current included use case, which opens it when chosen,
            // followed by a "Change to" menu grouped by use case model.
            subUseCaseMenu.removeAll();
            if (s.getSentenceSubUseCase() ==  null) {
               item = new JMenuItem("None use case is selected.");
               item.setEnabled(false);
               subUseCaseMenu.add(item);
            } else {
               UseCase u = (UseCase) s.getSentenceSubUseCase();
               item = new JMenuItem(u.getUseCaseName());
               item.setActionCommand("subUseCase");
               item.addActionListener(this);
               subUseCaseMenu.add(item);
            }

            // The change menu lists, per use case model of the SuD entity, every use case except
            // this one, each with command "SUC" and its id.
            JMenu menu = new JMenu("Change to");
            subUseCaseMenu.add(menu);

            Entity e = (Entity)((UseCaseModel)table.useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD();
            Iterator iterator = e.getEntityModels().getUseCaseModel().iterator();
            while (iterator.hasNext()) {
               UseCaseModel m = (UseCaseModel) iterator.next();
               JMenu mMenu = new JMenu(m.getUseCaseModelName());
               boolean enable = false;
               Iterator iterato = m.getUseCaseModelUseCases().getUseCase().iterator();
               while (iterato.hasNext()) {
                  UseCase u = (UseCase) iterato.next();
                  // The current use case is left out, so a step cannot include its own use case.
                  if (!(u.equals(table.useCase))) {
                     enable = true;
                        item = new JMenuItem(u.getUseCaseName());
                     item.setActionCommand("SUC" + u.getUseCaseId());
                     item.addActionListener(this);
                     mMenu.add(item);
                  }
               }
               // A model whose only use case is this one gets a disabled submenu.
               mMenu.setEnabled(enable);
               menu.add(mMenu);
            }
            subUseCaseMenu.add(menu);
            subUseCaseMenu.setEnabled(true);
         }

         // Reanalyze-all needs at least one step and a running parser; the two checks below
         // combine into that.
         boolean unanalyzed = false;

            if ((table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().size() > 0) || (table.useCase.getUseCaseBranchSteps().getBranchStep().size() > 0)) {
               reanalyzeAllItem.setEnabled(true);
               } else {
               reanalyzeAllItem.setEnabled(false);

            }

            if (reanalyzeAllItem.isEnabled()) {
                 if (ParsingProcess.isParserRunning()) {
                     reanalyzeAllItem.setEnabled(true);
                 } else {
                    reanalyzeAllItem.setEnabled(false);
                 }
            } else {
               reanalyzeAllItem.setEnabled(false);
            }

            // The labeled block lets the first loop skip the branch-step loop as soon as an
            // unanalysed main step is found. The plain break in the second loop ends only that
            // loop.
            Iterator iter = table.useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
          STEPLAB:
            {
                TypeSentence step;
                while (iter.hasNext()) {
                    step = (TypeSentence) iter.next();
                    if (!step.isSentenceAnalyzed()) {
                        unanalyzed = true;
                        break STEPLAB;
                    }
                }
                Iterator iter1 = table.useCase.getUseCaseBranchSteps().getBranchStep().iterator();
                while (iter1.hasNext()) {
                    step = (TypeSentence) iter1.next();
               if (!step.isSentenceAnalyzed()) {
                  unanalyzed = true;
                        break;
                    }
                }
            }


         // Analyze-all is enabled only when some step is unanalysed and the parser is running.
         if (unanalyzed) {
            if (ParsingProcess.isParserRunning()) {
               analyzeAllItem.setEnabled(true);
            } else {
                analyzeAllItem.setEnabled(false);
            }
            } else {
        analyzeAllItem.setEnabled(false);
         }
      }
   }

   // marks containing a non-digit letter become branch steps
   private void saveImportedStep(String mark, String text) {
      // Steps are saved into the use case through the helpers, not into this table's model list,
      // so an import from either table fills both step lists.
      if (SentenceHelper.includesStepNonDigitLetter(mark)) {
         BranchStep step = BranchStepHelper.create(mark, text);
         BranchStepHelper.save(step, useCase, -1);
      } else {
         UseCaseStep step = UseCaseStepHelper.create(mark, text);
         UseCaseStepHelper.save(step, useCase, -1);
      }
   }

   // each line is "<mark> <text>"
   private void importStepsFromFileReader(FileReader f) {
      // With no reader nothing is imported, and the save flag is left unchanged.
      if (f == null) {
         return;
      }
      try {
         int i;
         char c;
         boolean space = false;
         StringBuffer mark = new StringBuffer();
         StringBuffer text = new StringBuffer();
         // Both tables stop editing and drop their selection before steps are added, so no open
         // editor is tied to a row while the lists grow.
         useCaseFrame.stepTable.stopCellEditing();
         useCaseFrame.stepTable.clearSelection();
         useCaseFrame.subStepTable.stopCellEditing();
         useCaseFrame.subStepTable.clearSelection();
         // A record is saved when its '\n' is read or the file ends. With CRLF line ends the '\r' lands in the
         // text, where trim() removes it, or in the mark when the line has no space.
         while ((i = f.read()) != -1) {
            // A trace for the line "2a User enters data": characters before the first space go to
            // the mark ("2a") and everything after it goes to the text ("User enters data"). A
            // line without a space becomes a mark with empty text, and an empty line saves a step
            // with both empty.
            c = (char) i;
            // Each newline ends one record and resets the buffers and the space flag for the next
            // line.
            if (c == '\n') {
               space = false;
               saveImportedStep(mark.toString(), text.toString().trim());
               mark = new StringBuffer();
               text = new StringBuffer();
            } else if (!space) {
               if (c == ' ') {
                  space = true;
               } else {
                  mark.append(c);
               }
            } else {
               text.append(c);
            }
         }
         // Saves a last line that has no newline. A file ending in a newline leaves both buffers
         // empty here and adds nothing more.
         if ((mark.length() > 0) || (text.length() > 0)) {
            saveImportedStep(mark.toString(), text.toString().trim());
         }
         f.close();

      } catch (IOException e) {
         JOptionPane.showMessageDialog(null, "Error during importing.", "Error", JOptionPane.ERROR_MESSAGE);
         return;
      }
      // Marks the document changed once, after all imported steps are saved.
      InnerSettings.setSAVE(true);

      // The branch table is left with no selection, and the main-step table selects its first row
      // and opens it for editing.
      useCaseFrame.subStepTable.setRowSelectionInterval(0, 0);
      useCaseFrame.subStepTable.clearSelection();
      useCaseFrame.stepTable.setRowSelectionInterval(0, 0);
      useCaseFrame.stepTable.startEditing(true);
   }

}
