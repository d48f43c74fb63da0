/*
 * Shows every main and branch step of every use case in the project as one table row, with its
 * entity, model, use case, step text, a token prefix and the editable event token, and lets the
 * user rename or merge tokens. TokenTableModel flattens the project tree into a row list plus two
 * step-to-use-case maps, and TokenTable uses them for row lookups and starts the cell editor
 * whenever the token column is selected. Committed edits go to setValueAt, which renames through
 * the tokenizer. The popup menu shows a step in its use case frame, edits it or merges it, and the
 * merging flag is shared between mergeSelectedRowWith and setValueAt. Each change sets the save
 * flag.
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
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.tokenizer.Tokens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Acts as its own listener for the Close button; the table, editor, popup listener and popup menu
 * each hold a reference back to it.
 */
public class TokenManager extends InternalFrame  implements ActionListener {
	/**
	 * Column indexes 0 to 5 are used as bare numbers throughout the model, table and renderer, so
	 * reordering this array means changing those checks too; column 4 has no title and shows the
	 * token prefix.
	 */
	private static final String[] COLUMN_NAMES = {
		"Entity", "Model", "Use case", "Step", "", "Token"
	};
    /**
     * Preferred widths are applied only to columns 0, 1, 3 and 4; the use case column keeps its
     * default width and takes the spare space.
     */
    private static final int[] COLUMN_WIDTHS = {
    	100, 60, 100, 150, 50, 150
    };

	/**
	 * Built once; actualize enables or disables its items again each time it is shown.
	 */
	private TMPopupMenu tmPopupMenu = new TMPopupMenu(this);

	/**
	 * Map from token string to the list of sentences carrying it, taken from the tokenizer when
	 * the frame is built; it stays empty when no tokenizer exists.
	 */
	Map tokens = new HashMap();
	/**
	 * Handed to the merge dialog so it can reach this frame from inside the popup menu.
	 */
	TokenManager thisObject = this;
	/**
	 * True between a merge and the next commit of the token column; while it is set, setValueAt
	 * skips renaming and clears it.
	 */
	private boolean merging = false;

	protected TokenTable table;
	
	// The editing component.
	protected tokenEditor editor;
	
	/**
	 * The order matters: create builds the table, whose constructor assigns editor, and initialize
	 * then registers the popup listener on that editor, which would be null if initialize ran
	 * first.
	 */
	TokenManager(MainFrame mainFrame) {
		super(mainFrame, "Token manager");
		Tokens t = ParsingProcess.getTokenizer();
		if (t != null) {
			tokens = t.tokensAndSentences();
		}
		create();
		initialize();
	}
	
    /**
     * Ends any pending edit first so its value is committed through setValueAt, then joins the
     * selected row's sentence with the given token, puts the sentence's resulting token into the
     * editor and restarts editing on the same row. Nothing happens when no row is selected; with
     * no tokenizer, a null sentence or null text, editing still restarts and the save flag is
     * still set.
     */
    protected void mergeSelectedRowWith(String text) {
    	int index = table.getSelectedRow();
    	if (index == -1) 
    		return;
    	
    	TypeSentence sent = table.getSentence(index);
    	
    	table.stopCellEditing();
    	Tokens t = ParsingProcess.getTokenizer();
    	if (t != null && sent != null && text != null) {
    		// Set after the pending edit has been committed, so the next column 5 commit clears
    		// this flag instead of renaming the token again.
    		merging = true;
    		t.join(text, sent);
    		
    		// The editor still holds the text from before the join; this shows the token the
    		// sentence carries afterwards, so the restarted edit starts from it.
    		editor.setText(((Semantics)sent.getSentenceActiveSemantics()).getSemanticsEventToken());
    	}

    	// Restarts editing at the anchor cell and moves keyboard focus into the editor.
    	table.startEditing(true);
    	table.setRowSelectionInterval(index, index);
    	InnerSettings.setSAVE(true);

    	repaint();
   }
	
	/**
	 * Rebuilds every row from the project and repaints the frame.
	 */
	public void actualize() {
		table.actualize();
		repaint();
	}	
	
	public void create() {
		// create frame
		getContentPane().setLayout(new BorderLayout());

		// The table goes into a plain panel rather than straight into the scroll pane, so the
		// scroll pane does not install its header. The header is added to the top of the frame by
		// hand and stays in place while rows scroll, and the white panel fills the space below the
		// last row.
		table = new TokenTable(this);
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBackground(Color.WHITE);
		panel.add(table);
		getContentPane().add(table.getTableHeader(), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(panel));
		
		// buttons
		JPanel buttonPanel = new JPanel(new BorderLayout());
		JButton closeButton = new JButton("Close");
		closeButton.setActionCommand("Close");
		closeButton.addActionListener(this);
		buttonPanel.add(closeButton, BorderLayout.EAST);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Fills the whole desktop and attaches one shared popup listener to both the table and the
	 * token editor, so a right click also works while a cell is being edited.
	 */
	public void initialize() {
		setLocation(0, 0);
		setSize(mainFrame.desktop.getWidth(), mainFrame.desktop.getHeight());
		
		// register popup listeners to controls that may popup a context menu
		PopupListener pl = new PopupListener(this);
		editor.addMouseListener(pl);
		table.addMouseListener(pl);
	}

	/**
	 * Table bound to a TokenTableModel; selecting a cell in the token column (5) starts editing
	 * there at once, and the helpers map a row back to its sentence, use case or token.
	 */
	protected static class TokenTable extends JTable {	
		TokenTableModel model;	
		
		private final TokenManager manager;
		
		TokenTable(TokenManager manager) {
			// The one-row array model only satisfies the JTable constructor; setModel replaces it
			// right away, and the columns are recreated from TokenTableModel.
			super(new String[][] {
					{ "", "" ,"", "", "", "" }
				}, COLUMN_NAMES);
			this.manager = manager;
			setModel(model = new TokenTableModel(manager));
			// Sets widths for columns 0 to 4 and caps the prefix column at 150 pixels.
			for (int i = 0; i < 5; i++) {
				TableColumn column = getColumnModel().getColumn(i);
				column.setMinWidth(50);
				if (i != 2)
					column.setPreferredWidth(COLUMN_WIDTHS[i]);
				if (i == 4)
					column.setMaxWidth(150);
			}
			
			// ve mnou zaregistrovany editor
			TableColumn stepColumn = getColumnModel().getColumn(5);
			// Installs a text field as the token column's editor and stores it in manager.editor,
			// which is where that field gets its value.
			stepColumn.setCellEditor(new DefaultCellEditor(manager.editor = new tokenEditor(manager))); 
			
			// Column 4 gets its own right-aligned renderer so the prefix sits next to the token in
			// column 5.
			TableColumn tokenColumn = getColumnModel().getColumn(4);
			tokenColumn.setCellRenderer(new TokenColumnRenderer());

			// Single selection makes getSelectedRow the one row that every action works on.
			getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		/**
		 * Rebuilds the model's rows and then fires the change event so the table picks up the new
		 * row list.
		 */
		protected void actualize() {
			model.actualize();
			model.fireTableDataChanged();
		}
		
		// moves the keyboard focus into the cell editor
        protected void transferFocusToEditor() {
        	if (getManager().getCurrentFocusCycleRoot() != this) {
        		transferFocusDownCycle();
        	}
        	transferFocus();
    	}
        
        /**
         * Edits the cell at the row and column anchors of the two selection models; editCellAt
         * refuses cells that isCellEditable rejects, and focus moves only when an edit actually
         * started.
         */
        public void startEditing(boolean transferFocus) {
            ListSelectionModel rsm = getSelectionModel();
            int anchorRow = rsm.getAnchorSelectionIndex();
            ListSelectionModel csm = getColumnModel().getSelectionModel();
            int anchorColumn = csm.getAnchorSelectionIndex();
            boolean startedEdit = editCellAt(anchorRow, anchorColumn);
            if (startedEdit && transferFocus) {
            	transferFocusToEditor();
            }
        }
        
		private KeyboardFocusManager getManager() {
            return KeyboardFocusManager.getCurrentKeyboardFocusManager();
        }
		
		/**
		 * Overrides the table's column-selection listener so that moving to column 5 opens the
		 * editor; any other column only repaints.
		 */
		public void columnSelectionChanged(ListSelectionEvent event) {
            // The column now selected, not the start of the changed range.
            int col = getSelectedColumn();
            if (col == 5) {
            	startEditing(true);
            }
            repaint();
        }
		
		/**
		 * Row-selection counterpart: when a row is picked while column 5 is selected, editing
		 * starts straight away, and with no selected row nothing is edited.
		 */
		public void valueChanged(ListSelectionEvent e) {
			int row = getSelectedRow();
            int column = getSelectedColumn();
			if (row != -1 && column == 5) {
				startEditing(true);
			}     
            repaint();
        }
		
		/**
		 * Uses map2, which holds every row, so any row resolves to its use case; -1 gives null.
		 */
		protected UseCase getUseCase(int row) {
			if (row != -1) {
				return (UseCase)model.map2.get(model.data.get(row));
			}
			return null;
		}

		/**
		 * Returns the full event token of the row's active semantics, or an empty string for -1 or
		 * when there is no active semantics.
		 */
		protected String getToken(int row) {
			if (row == -1)
				return "";
			
			Semantics as = (Semantics)((TypeSentence)model.data.get(row)).getSentenceActiveSemantics();
			if (as != null) {
				return as.getSemanticsEventToken();
			}
			return "";
		} 
		
		protected TypeSentence getSentence(int row) {
			if (row == -1)
				return null;
			
			return (TypeSentence)model.data.get(row);
		} 
		
		/**
		 * Commits the edit through the editor of the column being edited and falls back to the
		 * default editor for that column's class; nothing happens when no cell is being edited.
		 * Returns true unless the commit throws, in which case the exception is swallowed and
		 * false is returned.
		 */
		public boolean stopCellEditing() {
            try {
            	int column = getEditingColumn();
            	if (column > -1) {
            		TableCellEditor cellEditor = getColumnModel().getColumn(column).getCellEditor();
                    if (cellEditor == null) {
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
		 * Draws column 4 as a right-aligned label that is white unless the row is selected; it
		 * reads the text from the model again rather than using the value passed in.
		 */
		private class TokenColumnRenderer implements TableCellRenderer {
			public Component getTableCellRendererComponent(JTable table,
                    Object color,
                    boolean isSelected, 
                    boolean hasFocus, int row, int column) {
				JLabel label = new JLabel();
				label.setOpaque(true);
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				label.setText((String)model.getValueAt(row, 4));
				label.setBackground(isSelected ? manager.table.selectionBackground : Color.WHITE);
				return label;
			}
		}
	}

	/**
	 * Flattens the project into a list of steps and keeps two maps from step to use case. map
	 * holds only the first row of each use case, which the name columns use to print entity, model
	 * and use case names once per group, while map2 holds every row.
	 */
	private static class TokenTableModel extends AbstractTableModel {
		List data;
		private Project project;
		protected Map map, map2;
		private boolean hasPrimaryActor;
		
		private final TokenManager manager;
		
		/**
		 * Walks entities, their use case models and their use cases in list order, adding each use
		 * case's main steps followed by its branch steps. A fresh list is made and both maps are
		 * cleared, so rows never pile up across calls; a null project leaves the table empty.
		 */
		protected void actualize() {
			data = new ArrayList();
			map.clear();
			map2.clear();
			
			if (project == null) {
				return;
			}
			Iterator iter = project.getProjectEntity().getEntity().iterator();
			while (iter.hasNext()) {
				Entity e = (Entity) iter.next();
				Iterator iterator = e.getEntityModels().getUseCaseModel().iterator();
				while (iterator.hasNext()) {
					UseCaseModel m = (UseCaseModel) iterator.next();
					Iterator iterator1 = m.getUseCaseModelUseCases().getUseCase().iterator();
					while (iterator1.hasNext()) {
						UseCase uc = (UseCase) iterator1.next();
						// The counter runs across both loops, so when a use case has no main steps
						// its first branch step becomes the row that carries the names.
						int i = 0;
						
						Iterator iterator2 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
						while (iterator2.hasNext()) {
							UseCaseStep step = (UseCaseStep) iterator2.next();
							if (i == 0) {
								map.put(step, uc);
							}
							map2.put(step, uc);
							data.add(step);
							i++;
						}
						Iterator iterator21 = uc.getUseCaseBranchSteps().getBranchStep().iterator();
						while (iterator21.hasNext()) {
							BranchStep step = (BranchStep) iterator21.next();
							if (i == 0) {
								map.put(step, uc);
							}
							map2.put(step, uc);
							data.add(step);
							i++;
						}
					}
				}
			}
		}
		
		TokenTableModel(TokenManager manager) {
			this.manager = manager;
			data = new ArrayList();
			map = new HashMap();
			map2 = new HashMap();
			hasPrimaryActor = false;
			// The project is read once here; later calls to actualize walk this same reference.
			project = manager.mainFrame.project;
			actualize();
	    }

		public int getColumnCount() {
			return COLUMN_NAMES.length;
		}

		public int getRowCount() {
			return data.size();
		}

		public String getColumnName(int column) {
			return COLUMN_NAMES[column];
		}

		public Object getValueAt(int row, int column) {
			// Rows outside the list give an empty string instead of throwing.
			if (row < 0 || row >= data.size())
				return "";
			
			// The entity name shows only on a row that has a map entry, whose use case is first in
			// its model and whose model is first in its entity, which is the entity's first row.
			if (column == 0) {
				UseCase uc = (UseCase)(map.get(data.get(row)));
				if (uc !=  null) {
					UseCaseModel model = (UseCaseModel)uc.getUseCaseUseCaseModel();
					if (model.getUseCaseModelUseCases().getUseCase().indexOf(uc) == 0) {
						Entity e = (Entity)model.getUseCaseModelSuD();
						if (e.getEntityModels().getUseCaseModel().indexOf(model) == 0) { 
							return e.getEntityName();
						}
					}
				}
				return "";
			} else if (column == 1) {
				UseCase uc = (UseCase)(map.get(data.get(row)));
				if (uc !=  null) {
					UseCaseModel model = (UseCaseModel)uc.getUseCaseUseCaseModel();
					if (model.getUseCaseModelUseCases().getUseCase().indexOf(uc) == 0) { 
						return model.getUseCaseModelName();
					}
					return "";
				}
				return "";
			} else if (column == 2) { 
				UseCase uc = (UseCase)(map.get(data.get(row)));
				if (uc !=  null) { 
					return uc.getUseCaseName();
				}
				return "";
			} else if (column == 3) { 
				// For example, step mark 3 and text "User logs in" give "3  - User logs in".
				TypeSentence s = (TypeSentence)data.get(row);
				return new StringBuffer().append(s.getSentenceStepMark()).append("  - ")
						.append(s.getSentenceText()).toString();
			}  else if (column == 4) { 
				TypeSentence sentence = (TypeSentence)data.get(row);
				Semantics as = (Semantics)sentence.getSentenceActiveSemantics();
				if (as != null) {
					String s = SemanticsHelper.doToken(as, sentence);
					// show the token prefix up to and including the first dot
					int index = s.indexOf("."); 
					// With no dot only the first character is shown, so "abc" gives "a", and an
					// empty token gives "".
					if (index == -1) {
						if (s.length() > 0) {
							return s.substring(0, 1);
						}
						return "";
					}
						// "abc.def" gives "abc."; when the dot is the last character, as in
						// "abc.", the whole token is returned, which is the same prefix.
						if (index + 1 < s.length()) {
							return s.substring(0, index+1);
						} else {
							return s;
						}
				}
				return "";
			} else if (column == 5) { 
				// Column 5 shows the raw event token stored on the active semantics, not the
				// doToken result used for column 4.
				Semantics as = (Semantics)((TypeSentence)data.get(row)).getSentenceActiveSemantics();
				if (as != null) {
					return as.getSemanticsEventToken();
				}
				return "";
			}
			return "";
		}
		
		/**
		 * Only the token column is editable, and only for sentences whose active semantics is one
		 * of five types; the popup menu's actualize repeats the same test for its Edit and Merge
		 * items.
		 */
		public boolean isCellEditable(int row, int col) {
			if (col == 5) {
				TypeSentence s = (TypeSentence)data.get(row);
				if (s != null) {	
					Semantics as = (Semantics)s.getSentenceActiveSemantics();
					if (as != null) {	
						int t = SemanticsHelper.getSentenceType(as);
						if (t == SemanticsHelper.INTERNAL_ACTION || t == SemanticsHelper.UNKNOWN 
								|| t == SemanticsHelper.REQUEST_RECEIVED || t == SemanticsHelper.REQUEST_SENT
								|| t == SemanticsHelper.CONDITION) {
							return true;
						}
					}
				}
			}
			return false;
		}
		
		/**
		 * Commits a token edit. An unchanged value only clears the merging flag. Otherwise, unless
		 * a merge is pending, it renames this sentence, or every sentence sharing the old token
		 * when more than one does and the user answers yes. Closing the dialog abandons the edit
		 * without setting the save flag. While merging is set, the value is dropped and the flag
		 * is cleared.
		 */
		public void setValueAt(Object aValue, int row, int column) {
			if (column != 5)
				return;
			
			if (row < 0 || row >= data.size()) 
				return;
			
			TypeSentence s = (TypeSentence)data.get(row);
			Semantics as = (Semantics)s.getSentenceActiveSemantics();
			Tokens t = ParsingProcess.getTokenizer();
			if (t == null || s == null || as == null) {
				return;
			}

			// A commit that leaves the text unchanged is not a rename, so it returns before the
			// save flag is set.
			if (as.getSemanticsEventToken().equals((String)aValue)) {
				manager.merging = false;
				return;
			}			
			
			Map tokens = t.tokensAndSentences();
			List l = (List)tokens.get(as.getSemanticsEventToken());
			
			// NO_OPTION is the default, so a token held by at most one sentence is renamed for
			// this sentence only, without asking.
			int all = JOptionPane.NO_OPTION;	
			if (!manager.merging) {
				if (l != null) {
					if (l.size() > 1) { 
						all = JOptionPane.showConfirmDialog(
								manager.mainFrame, "Do you want to rename all tokens, with the same name?", 
								"Change all tokens?", JOptionPane.YES_NO_OPTION);
						if (all == JOptionPane.CLOSED_OPTION) {
							return;
						}
					}
					if (all == JOptionPane.NO_OPTION) { 
						t.writtenByHand((String)aValue, s);
					} else {
						// Each pass reads entry 0, so the loop ends only once writtenByHand has
						// taken that sentence out of l, the list stored under the old token.
						while (l.size() > 0) {
							TypeSentence sent = (TypeSentence)l.get(0);
							t.writtenByHand((String)aValue, sent);
						}
						manager.repaint();
					}
				} else {
					t.writtenByHand((String)aValue, s);
				}
			} else {
				manager.merging = false;
			}
			InnerSettings.setSAVE(true);
		}
	}

	/**
	 * Close disposes the frame; other commands are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		if ("Close".equals(action)) {
			dispose();
			return;
		}
	}
	
	/**
	 * Shows the context menu for both the table and the token editor; checking on press and on
	 * release covers platforms that report the popup trigger on either event.
	 */
	private static class PopupListener extends MouseAdapter {
		private final TokenManager manager;
		
        private PopupListener(TokenManager manager) {
			this.manager = manager;
		}

		public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e) {
            if (e.isPopupTrigger()) {
            	int x = e.getX();
				int y = e.getY();
            	int index;
            	
            	// Over the editor, the event coordinates are relative to the editor, so its
            	// location is added to place the menu in table coordinates, and the selected row
            	// is used.
            	if (e.getComponent().equals(manager.editor)) {
            		index = manager.table.getSelectedRow();
            		x+= manager.editor.getLocation().x;
            		y+= manager.editor.getLocation().y;
            	} else {
            		// Over the table, the row under the pointer is selected first so the menu acts
            		// on the clicked row; a click below the last row leaves the selection as it
            		// was.
            		index = manager.table.rowAtPoint(new Point(x, y));
            		if (index != -1) {
            			manager.table.setRowSelectionInterval(index, index);
            		}
            	}
            	
                // The items are re-enabled for the current row before the menu appears.
                manager.tmPopupMenu.actualize();
                manager.tmPopupMenu.show(manager.table, x, y);
			}
        
        }
    }	
	
	/**
	 * Context menu whose actions all work on the table's selected row.
	 */
	private static class TMPopupMenu extends JPopupMenu implements ActionListener {
		private JMenuItem mergeItem, showItem, editItem;
		private final TokenManager manager;
		
		TMPopupMenu(TokenManager manager) {
			this.manager = manager;
			showItem = new JMenuItem("Show in scenario");
			showItem.setActionCommand("Show");
			showItem.addActionListener(this);
			add(showItem);
			
			addSeparator();
		
			editItem = new JMenuItem("Edit token");
			editItem.setActionCommand("Edit");
			editItem.addActionListener(this);
			add(editItem);
			
			mergeItem = new JMenuItem("Merge with token:");
			mergeItem.setActionCommand("Merge");
			mergeItem.addActionListener(this);
			add(mergeItem);
		}
		
		public void actionPerformed(ActionEvent event) {
			String action = event.getActionCommand();
			int index = manager.table.getSelectedRow();
			
			// Gets the use case's frame from the main frame, switches it to tab 2 and selects the
			// step: main steps in stepTable, branch steps in subStepTable after the main selection
			// is cleared. The step is looked up in the use case's own list, so a step not found
			// there selects nothing.
			if ("Show".equals(action)) {
            	if (index != -1) {
            		UseCase uc = manager.table.getUseCase(index);
            		if (uc != null) {
            			UseCaseFrame frame = manager.mainFrame.addUseCase(uc);
            			frame.tabbedPane.setSelectedIndex(2);
            			TypeSentence s = manager.table.getSentence(index);
            			if (s != null) {
            				if (s instanceof UseCaseStep) {
                                int i = uc.getUseCaseUseCaseSteps().getUseCaseStep().indexOf(s);
    	                		if (i != -1) {
    	                			frame.stepTable.setRowSelectionInterval(i, i);
    	                		} 
            				} else {
                                int i = uc.getUseCaseBranchSteps().getBranchStep().indexOf(s);
    	                		if (i != -1) {
    	                	        frame.stepTable.clearSelection();
    	                			frame.subStepTable.setRowSelectionInterval(i, i);
    	                		}
            				}
                    	}
            		}
            	}
				return;				
			} 
			
			if ("Edit".equals(action)) {
            	if (index != -1) {
            		// jeste musim nastavit, aby zrovna editace probihala pres oznacenou polozku
					manager.table.setRowSelectionInterval(index, index);
            		manager.table.startEditing(true);
            	}
				return;				
			}			
			
			// Starts editing on the selected row, then opens the dialog with this frame and the
			// row's sentence; the item is enabled only when a row is selected.
			if ("Merge".equals(action)) {
				String itemToken = action.substring(1);
				TypeSentence sent = manager.table.getSentence(index);
				manager.table.startEditing(true);
            	new AllTokensDialog(null, manager.mainFrame, manager.thisObject, sent).setVisible(true);
        	}
		}

		/**
		 * Enables every item for a row whose token is editable (the same five types as
		 * isCellEditable), only Show for any other row, and nothing when no row is selected.
		 */
		public void actualize() {
			int index = manager.table.getSelectedRow();
			if (index == -1) {
				mergeItem.setEnabled(false);
				showItem.setEnabled(false);
				editItem.setEnabled(false);
			} else {
				TypeSentence s = (TypeSentence)manager.table.model.data.get(index);
				if (s != null) {
					Semantics as = (Semantics)s.getSentenceActiveSemantics();
					if (as != null) {	
						int t = SemanticsHelper.getSentenceType(as);
						if (t == SemanticsHelper.INTERNAL_ACTION 
								|| t == SemanticsHelper.UNKNOWN 
								|| t == SemanticsHelper.REQUEST_RECEIVED 
								|| t == SemanticsHelper.REQUEST_SENT
								|| t == SemanticsHelper.CONDITION) {
							showItem.setEnabled(true);
							editItem.setEnabled(true);
			            	mergeItem.setEnabled(true);
							return;
						} 
					}
				}
        		showItem.setEnabled(true);
				editItem.setEnabled(false);
				mergeItem.setEnabled(false);
			}
		}
	}

	/**
	 * Text field used as the token column's editor; PopupListener compares event sources with it
	 * to tell editor clicks from table clicks.
	 */
	protected static class tokenEditor extends JTextField {
		private final TokenManager manager;
		
		protected tokenEditor(TokenManager manager) {
			this.manager = manager;
		}
	}	
}
