package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.helper.EntityHelper;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Entity's children panel used in add entity dialog (AddEntityDialog).
 *@see AddEntityDialog
 */
public class AddEntityDialogChildrenPanel extends JTable 
{
	/**
	 * String used for removing children from entity
	 */
    private static String REMOVE = "---- REMOVE ----";
    /**
     * Height of the table rows
	 */
	private static int ROW_HEIGHT = 16;
	/**
	 * ComboBox for possible children
	 */
    private JComboBox possibleChildrenBox;
    /**
     * Project which contains selected Entity.
     * @see Entity
     */
    private Project project;

    /**
     * Entity which containts this children panel.
     * @see Entity
     */
    private Entity entity;
    /**
     * AddEntityDialog which contains this children panel.
     * @see AddEntityDialog
     */
    private AddEntityDialog parentDialog;
    
	/**
	 * Reference to this children table.
	 */
	AddEntityDialogChildrenPanel table = this;
    
    /**
     * Creates and initialize children table with given values.
     * @param project The children table project.
     * @param entity The children table entity..
     */
    AddEntityDialogChildrenPanel(Project project, Entity entity, AddEntityDialog parentDialog)
    {
    	this.project = project;
    	this.entity = entity;
		this.parentDialog = parentDialog;
    	
    	// The model must be set before column 0 is fetched, because the table creates its columns
    	// from the model.
    	setModel(new TableModel(this));
    	setRowHeight(ROW_HEIGHT);
    	
    	// Create children table editor, which offers possible children
    	TableColumn column = getColumnModel().getColumn(0);
    	possibleChildrenBox = new JComboBox();
    	possibleChildrenBox.setRenderer(new Renderers.EntityCellRenderer());
    	possibleChildrenBox.setBackground(Color.WHITE);
    	// One combo box serves as the editor for every row. isCellEditable() empties and refills
    	// it before each edit.
    	column.setCellEditor(new DefaultCellEditor(possibleChildrenBox));
    }
    
    /**
     * Set possible children of entity.
     * @param row Entity children row.
     * @param rowCount Entity children row count.
     * return true if we can set children, otherwise returns false.
     */
	private boolean setPossibleChildren(int row, int rowCount)
    {
		//Returns false, if there are not any children at all
		boolean retValue = false;
		// Without a project nothing is offered and no cell can be edited.
		if(project != null)
		{
			//Sets the children table editor, which offers possibile children
			Iterator iter = project.getProjectEntity().getEntity().iterator();
			while(iter.hasNext())
			{
				Entity element = (Entity)iter.next();
				// don't reference self and don't duplicate children
				if(entity != element && entity.getEntityChildren().indexOf(element) == -1)
				{
					possibleChildrenBox.addItem(element);
					retValue = true;
				}
			}
			// if there were children (or we are updating existing child), add option to remove children
			if(retValue || row < rowCount)
			{
				possibleChildrenBox.addItem(REMOVE);
				retValue = true;
			}
		}

		return retValue;
    }
    
    /**
     * Actualizes the table model and repaints the parent dialog.
     */
    public void actualize()
    {
		((TableModel)getModel()).data = entity.getEntityChildren();
		parentDialog.repaint();	
    }

/**
 * AbstractTableModel for children panel (AddEntityDialogChildrenPanel).
 * @see AddEntityDialogChildrenPanel
 * @see AbstractTableModel
 */
    private static class TableModel extends AbstractTableModel
    {
    	/**
    	 * List of entity children.
    	 */
    	List data;
    	
		/**
		 * AddEntityDialogChildrenPanel which contains this TableModel.
		 * @see AddEntityDialogChildrenPanel
		 */
		private final AddEntityDialogChildrenPanel panel;
    	
		/**
		 * Creates TableModel.
		 * @param panel panel with entity children.
		 * @see AddEntityDialogChildrenPanel
		 */
    	TableModel(AddEntityDialogChildrenPanel panel) 
    	{
    		this.panel = panel;
    		data = panel.entity.getEntityChildren();
    	}
    	
		/**
		 * Returns number of columns.
		 * @return number of columns.
		 */
    	public int getColumnCount()
    	{
    		// single column, children panel isn't really a table
    		return 1;
    	}
    	
		/**
		 * Number of table rows.
		 * @return number of table rows.
		 */
    	public int getRowCount()
    	{
    		// one more than the number of children, for offering new children
    		return data.size() + 1;
    	}
    	
		/**
		 * Returns value at row, col in table.
		 * @return value at row, col in table.
		 */
    	public Object getValueAt(int row, int col) 
    	{
    		// new child row
    		if(row == data.size())
    		{
    			// The extra last row at index data.size() is the placeholder for adding a child.
    			// With 2 children, rows 0 and 1 show names, row 2 shows "...", and getRowCount()
    			// returns 3.
    			return "...";
    		}
    		// existing child row
    		else
    		{
    			return ((Entity)data.get(row)).getEntityName();
    		}
    	}
    	
    	/**
    	 * Set possible children when cell at row, col is editable.
    	 */
    	public boolean isCellEditable(int row, int col) 
    	{
    		// Refilling here means the editor's choices reflect the children as they are when the
    		// edit starts.
    		panel.possibleChildrenBox.removeAllItems();
    		// An existing row offers its own child first, so an edit that chooses nothing keeps it.
    		if(row < data.size()) panel.possibleChildrenBox.addItem(data.get(row));
    		return panel.setPossibleChildren(row, getRowCount());
    	}
    	
    	/**
    	 * Actualizes the table when children values are set.
    	 */
    	public void setValueAt(Object aValue, int row, int column)
    	{
    		// remove children row
    		if(REMOVE.equals(aValue))
    		{
    			// ignore attempts to remove the 'add new child' row
    			if(row == data.size()) return;
    			// Removal acts on the data list by index, while adding goes through EntityHelper.
    			// Both apply at once, not on Save. The removed child loses its parent.
    			((Entity)data.remove(row)).setEntityParent(null);
    			fireTableRowsDeleted(row, row);
    		}

    		// add selected child
    		else
    		{
    			boolean newRow = row == data.size();
    			// an edited row takes the selected child in place of its own
    			if(row < data.size() && data.get(row) != aValue) ((Entity)data.set(row, aValue)).setEntityParent(null);
    			EntityHelper.addChidren(panel.entity, (Entity)aValue);
    			if(newRow) fireTableRowsInserted(row, row);
    			// Refreshes the parent combo box so it shows the entity's parent again after the
    			// child is attached.
    			panel.parentDialog.actualizeParent();
    		}
			
    		// scroll to the visible row
    		panel.scrollRectToVisible(new Rectangle(new Point(0, ROW_HEIGHT*(row+1))));
    		// repaint modified model
			panel.parentDialog.repaint();	
    		// select the new child row
    		panel.setRowSelectionInterval(data.size(), data.size());
    	}
    }
}
