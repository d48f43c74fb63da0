package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class represents renderer for entity list box. Selected rows are highlighted
 * whether or not the list has focus.
 */
public class EntityListCellRenderer
    extends JLabel
    implements ListCellRenderer
{
    /**
     * Read once from a fresh JList when the class loads.
     */
    private static final Color SELECTED_COLOR = new JList().getSelectionBackground();

    /**
     * Every item must be an Entity, or the cast below fails.
     */
    @Override
    public Component getListCellRendererComponent(
        JList jList,
        Object object,
        int row,
        boolean isSelected,
        boolean hasFocus)
    {
        // JLabel is transparent by default, and without this the background is not painted.
        setOpaque(true);

        // Setting value of renderer label to entity name.
        setText(((Entity) object).getEntityName());

        setBorder(null);

        // Background color depends on selection only
        setBackground(isSelected ? SELECTED_COLOR : Color.WHITE);

        return this;
    }
}
