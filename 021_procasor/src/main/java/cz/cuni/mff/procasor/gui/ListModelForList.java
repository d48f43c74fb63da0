package cz.cuni.mff.procasor.gui;

import java.util.List;

import javax.swing.AbstractListModel;

/**
 * List model over a java.util.List that the callers edit directly through <code>data</code>
 * and then announce with itemAdded, itemRemoved or itemChanged.
 */
public class ListModelForList extends AbstractListModel {

	/** The listed objects. */
	public List data;

	public ListModelForList(List data) {
		this.data = data;
	}

	public int getSize() {
		return data.size();
	}

	public Object getElementAt(int index) {
		return data.get(index);
	}

	/** An item was added at the given index. */
	public void itemAdded(int index) {
		fireIntervalAdded(this, index, index);
	}

	/** An item was removed from the given index. */
	public void itemRemoved(int index) {
		fireIntervalRemoved(this, index, index);
	}

	/** Items were changed - the whole list is repainted. */
	public void itemChanged() {
		fireContentsChanged(this, 0, Math.max(0, data.size() - 1));
	}
}
