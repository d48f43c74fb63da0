/*
 * Two list cell renderers draw each cell as an opaque label, white when unselected and in the
 * default `JList` selection colour when selected. One shows a word's lemma. The other shows an
 * entity's name, or `toString()` for any other value. Each renderer returns the same label
 * instance for every cell, so the text and background must be set again on each call.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Word;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderers for dialog that lists all words in the project
 * and for dialog of entities of active sentence.
 * 
 *
 */
public class Renderers {

	/**
	 * Read once when the class loads, from a new `JList`, so selection follows the look-and-feel
	 * default in force at that moment.
	 */
	private static final Color SELECTED_COLOR = new JList().getSelectionBackground();

	public static class WordCellRenderer extends JLabel implements ListCellRenderer {

		private final Renderers renderers;

		public WordCellRenderer(Renderers renderers) {
			this.renderers = renderers;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
		 *      java.lang.Object, int, boolean, boolean)
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
			setOpaque(true);
			// The list model must hold only `Word` objects; any other value fails this cast with a
			// `ClassCastException`.
			setText(((Word) value).getWordLemma());
			setBorder(null);
			setBackground(isSelected ? SELECTED_COLOR : Color.WHITE);
			return this;
		}
	}

	public static class EntityCellRenderer extends JLabel implements ListCellRenderer {

		/**
		 * {@inheritDoc}
		 * 
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
		 *      java.lang.Object, int, boolean, boolean)
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
			setOpaque(true);
			// Non-entity values fall back to `toString()`, so the value must not be null.
			if (value instanceof Entity) {
				setText(((Entity) value).getEntityName());
			}
			else {
				setText(value.toString());
			}
			setBorder(null);
			setBackground(isSelected ? SELECTED_COLOR : Color.WHITE);
			return this;
		}
	}

}
