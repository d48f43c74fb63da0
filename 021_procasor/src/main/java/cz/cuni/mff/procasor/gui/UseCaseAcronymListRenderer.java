package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.UseCase;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders a use case in a list or combo box by its acronym and name.
 */
public class UseCaseAcronymListRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		if (value instanceof UseCase) {
			UseCase useCase = (UseCase) value;
			value = useCase.getUseCaseAcronym() + " - " + useCase.getUseCaseName();
		}
		return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}
}
