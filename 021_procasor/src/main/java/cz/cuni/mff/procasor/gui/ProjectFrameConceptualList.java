/*
 * Shows a single-selection list of conceptual objects, backed by a ListModelForList that wraps the
 * given list, so edits here change that same list. Add, rename and remove act on that backing list
 * and then notify the model or repaint, so the view stays in step with the data. Each row is drawn
 * as a label holding the object's name.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.ConceptualObject;
import cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl;

import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Extension of JList.
 * Instance contains list of all <code>ConceptualObjects</code> .
 * 
 *
 */
public class ProjectFrameConceptualList extends JList {

	private ListModelForList model;

	//-----------------------------------------------------------

	ProjectFrameConceptualList(List data) {

		super(new ListModelForList(data));
		model  = (ListModelForList) getModel();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setCellRenderer(new ConceptaulObjectListRenderer(this));
	}

	public void addConceptualObject(String text) {
		
		ConceptualObject o = new ConceptualObjectImpl();		
		o.setConceptualObjectName(text);
		
		// Appends to the backing list, notifies the model at the object's index, then selects the
		// new last row.
		model.data.add(o);
		model.itemAdded(model.data.indexOf(o));
		setSelectedIndex(model.data.size()-1);
	}
	
	public void rewriteConceptualObject(String text) {
		
		int index = getSelectedIndex();
		// With nothing selected, the rename is ignored.
		if (index == -1)
			return;	
		ConceptualObject o=
			(ConceptualObject) model.data.get(index);
		o.setConceptualObjectName(text);
		// Repaints because the model is not notified of a renamed item.
		repaint();
	}

	public void removeSelectedConceptualObject() {
		
		int index = getSelectedIndex();	
		model.data.remove(index);
		model.itemRemoved(index);
	
		// Keeps the selection at the same position, or moves it up when the last row was removed.
		// With 3 rows, removing index 2 selects index 1; removing the only row leaves nothing
		// selected.
		if (index < model.data.size())
			setSelectedIndex(index);
		else {
			if (index > 0)
				setSelectedIndex(index-1);
			}
	}

	static class ConceptaulObjectListRenderer extends JLabel implements ListCellRenderer {
		
		private final ProjectFrameConceptualList conceptualList;

		//-----------------------------------------------------------
		
		public ConceptaulObjectListRenderer(ProjectFrameConceptualList conceptualList) {
		
			this.conceptualList = conceptualList;
			// Opaque so the selection and normal background colours set below are actually
			// painted.
			setOpaque(true);
			setHorizontalAlignment(LEFT);
			setVerticalAlignment(CENTER);
		}
		
		//-----------------------------------------------------------

		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus)
		{
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
				} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
				}
				
			// Every value is cast to ConceptualObject, so the list must hold only such objects.
			setText(((ConceptualObject)value).getConceptualObjectName());
				
			return this;
		}
	}
	
}
