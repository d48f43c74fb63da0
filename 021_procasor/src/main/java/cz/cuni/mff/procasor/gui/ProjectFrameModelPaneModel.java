package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.UseCaseHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel for one use case model: a scrolling, single-selection list of its use cases. Selection
 * changes go to the project frame.
 */
public class ProjectFrameModelPaneModel extends JPanel {

    /** Model of this pane - in model pane is list of use cases (concrete - list from this mode). */
    public UseCaseModel useCaseModel;
    /** List of use cases. */
    UseCaseList useCaseList;
    /** Project frame this panel belongs to. */
    ProjectFrame projectFrame;

    /**
     *Sets the pane - its model and frame of project.
     *
     * @param model use case model shown in this pane.
     * @param owner frame to which this panel belongs to.
     */
    ProjectFrameModelPaneModel(UseCaseModel model, ProjectFrame owner) {
        useCaseModel = model;
        projectFrame = owner;
        create();
    }

    /** Returns List with use cases. */
    protected UseCaseList getUseCaseList() {
        return useCaseList;
    }

    /** @return Selected use case in this list. */
    public UseCase getSelectedUseCase() {
        return useCaseList.getSelectedUseCase();
    }

    /** Create model pane. */
    private void create() {
        setLayout( new BorderLayout());
        // The list is built over the model's own use case list.
        useCaseList = new UseCaseList(this, useCaseModel.getUseCaseModelUseCases().getUseCase());
        JScrollPane listScroller = new JScrollPane(useCaseList);
        add (listScroller);
        // The project frame's shared mouse listener is attached to the list, not to the panel.
        useCaseList.addMouseListener(projectFrame.popupListener);
        // Runs after the list exists so the initial selection is applied.
        actualize();
    }

    /** Reset list of use cases. */
    protected void actualize() {
        // The selection is read before the refresh and restored afterwards. With none, the first
        // row is selected if any exist. An index still within the list is kept. Otherwise the
        // row above is selected, e.g. selected 5 with 5 rows selects 4.
        int selectedIndex = useCaseList.getSelectedIndex();
        useCaseList.updateUseCases();
        if (selectedIndex == -1) {
            if (useCaseModel.getUseCaseModelUseCases().getUseCase().size() > 0) {
                useCaseList.setSelectedIndex(0);
            }
        } else if (selectedIndex < useCaseList.getModel().getSize()) {
                useCaseList.setSelectedIndex(selectedIndex);
        } else if (selectedIndex > 0) {
                useCaseList.setSelectedIndex(selectedIndex - 1);
        }
    }

    /** Adds new use case to this panel's list. */
    public void addUseCase(UseCase useCase) {
        useCaseList.addUseCase(useCase);
    }

    /** Updates name of use case. */
    public void updateUseCases() {
        useCaseList.updateUseCases(); // nastavim je znova - aby je zaktualizoval
    }

    /** Removes selected use case. */
    public void removeSelectedUseCase() {
        useCaseList.removeSelecteUseCase();
    }

    /**
     * List of use cases of the model shown in this pane.
     */
    protected static class UseCaseList extends JList {

        /** Data Model that stores list of use cases. */
        protected ListModelForList model;
        /** Model pane of this list. */
        private final ProjectFrameModelPaneModel modelPane;

        /** Create new use case list with selected model and list of use cases. */
        UseCaseList(ProjectFrameModelPaneModel pane, List useCases) {
            super(new ListModelForList(useCases));
            modelPane = pane;
            model = (ListModelForList) getModel();
            // modelPane is assigned before initialize, which reads modelPane.useCaseModel.
            initialize();
        }

        /** Sets selection mode and cell renderer, adds listener. */
        private void initialize() {
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            if (modelPane.useCaseModel.getUseCaseModelUseCases().getUseCase().size() > 0) {
                setSelectedIndex(0);
            }
            setCellRenderer(new ProjectFrameModelPaneModel.UseCaseList.UseCaseListRenderer(this));
            addListSelectionListener(new UseCaseListSelectionListener());
        }

        /** Adds new use case to this panel's list. */
        protected void addUseCase(UseCase useCase) {
            // Duplicates are not appended. Unlike the entity list, selection moves to the use
            // case's actual index.
            if (model.data.indexOf(useCase) == -1) {
                model.data.add(useCase);
            }
            model.itemAdded(model.data.indexOf(useCase));
            setSelectedIndex(model.data.indexOf(useCase));
        }

        /** Updates name of use case. */
        protected void  updateUseCases() {
            model.itemChanged(); // nastavim je znova - aby je zaktualizoval
        }

        /** Removes selected use case from this panel's list. */
        protected void removeSelecteUseCase() {
            // The index is taken before the dialog and reused after removal.
            int selectedIndex = getSelectedIndex();
            UseCase useCase = (UseCase) getSelectedValue();
            if (useCase != null) {
                int result = 0;
                // A use case counts as empty only with neither branch steps nor use case steps.
                if (useCase.getUseCaseBranchSteps().getBranchStep().isEmpty() && useCase.getUseCaseUseCaseSteps().getUseCaseStep().isEmpty()) {
                    result = JOptionPane.showConfirmDialog(modelPane.projectFrame,
                            "Do you really want to delete selected use case?", "Delete use case?", JOptionPane.YES_NO_OPTION);
                } else {
                    result = JOptionPane.showConfirmDialog(modelPane.projectFrame,
                            "Do you really want to delete selected use case? Use case is not empty.", "Delete use case?", JOptionPane.YES_NO_OPTION);
                }
                if (result == JOptionPane.YES_OPTION) {
                    UseCaseHelper.remove(useCase, modelPane.projectFrame.project);
                    model.itemRemoved(selectedIndex);
                    // Keeps the same index if a row remains there, else the previous one. Removing
                    // the only row selects nothing.
                    if (selectedIndex < model.data.size()) {
                        setSelectedIndex(selectedIndex);
                    } else if (selectedIndex > 0) {
                        setSelectedIndex(selectedIndex - 1);
                    }
                }
            }
        }

        /** @return Selected use case on this list. */
        public UseCase getSelectedUseCase() {
            return (UseCase) getSelectedValue();
        }

        /**
         * A cell renderer for use case list cells - its only JLabel with name of
         * use case - selected cells use the list's selection colors, other
         * cells the list's normal colors.
         */
        private static class UseCaseListRenderer extends JLabel implements ListCellRenderer {

            private final UseCaseList useCaseList;

            /** Creates a new use case list renderer. */
            public UseCaseListRenderer(UseCaseList list) {
                useCaseList = list;
                // Opaque so the selection background is painted.
                setOpaque(true);
                setHorizontalAlignment(LEFT);
                setVerticalAlignment(CENTER);
            }

            /**
             * Fills JLabel in cell with the background if cell is selected and
             * with name of the use case, sets its description as tool tip and
             * returns that label.
             */
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The shared label needs both colour branches on every call.
                if (isSelected) {
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                } else {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
                UseCase useCase = (UseCase) value;
                setText(useCase.getUseCaseName());
                // The description must not be null. Null clears a tooltip left by an earlier cell.
                if (useCase.getUseCaseDescription().length() > 0) { // ma description
                    setToolTipText(useCase.getUseCaseDescription());
                } else {
                    setToolTipText(null);
                }
                return this;
            }
        }

        private class UseCaseListSelectionListener implements ListSelectionListener {

            /**
             * When selected use case on List is changed, finds selected use case
             * and sends it to the project frame.
             */
            public void valueChanged(ListSelectionEvent e) {
                // Null when nothing is selected. The frame receives it unchanged.
                UseCase use = getSelectedUseCase();
                modelPane.projectFrame.changeSelectedUseCase(use);
            }
        }
    }
}
