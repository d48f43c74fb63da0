package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.EntityHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseModelHelper;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * JList over the project's entities with single selection. Every selection change is forwarded to
 * the owning ProjectFrame.
 */
public class ProjectFrameEntityList extends JList {

    /** Data Model that stores list of entities. */
    protected ListModelForList model;
    /** Project that stores entities (project). */
    private Project project;
    /** Internal frame of this project. */
    private ProjectFrame projectFrame;
    /** Copy of this class used in other class. */
    ProjectFrameEntityList list = this;

    /**
     *Sets List - its layout, storage for data and frame of project.
     *
     * @param owner frame to which this panel belongs to.
     * @param proj project loaded for this form.
     */
    ProjectFrameEntityList(Project proj, ProjectFrame owner) {
        super(new ListModelForList(proj.getProjectEntity().getEntity()));
        projectFrame = owner;
        project = proj;
        // The model field is set by casting getModel(), because the super() call must come first
        // and cannot assign fields.
        model = (ListModelForList) getModel();
        initialize();
    }

    /** Sets selection mode and cell renderer, adds listener. */
    private void initialize() {
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Preselects the first row only when there is one. The selection listener is added later,
        // so this preselection does not call the project frame.
        if (project.getProjectEntity().getEntity().size() > 0) {
            setSelectedIndex(0);
        }
        setCellRenderer(new ProjectFrameEntityList.EntityListRenderer(this));
        addListSelectionListener(new EntityListSelectionListener());
    }

    /** Sets the list model of this list again. */
    public void actualizate() {
        // Reinstalling the same model makes the list re-read it. JList.setModel also clears the
        // selection.
        setModel(model);
    }

    /** @return Selected entity in this list. */
    public Entity getSelectedEntity() {
        return (Entity) getSelectedValue();
    }

    /** Adds new entity to this list's model. */
    public void addEntity(Entity entity) {
        // An entity already in the list is not appended again, but itemAdded is still reported at
        // its existing index.
        if (model.data.indexOf(entity) == -1) {
            model.data.add(entity);
        }
        model.itemAdded(model.data.indexOf(entity));
        // Selects the last row, which is the new entity when it was appended. The selection
        // listener then passes it to the frame.
        setSelectedIndex(model.data.size() - 1);
    }

    /** Update entities (because some name was changed via properties window). */
    public void updateEntities() {
        model.itemChanged(); // nastavim je znova - aby je zaktualizoval
    }

    /** Updates model panes after adding new use case model. */
    public void addUseCaseModel(UseCaseModel useCaseModel) {
        projectFrame.modelTabbedPane.actualize();
    }

    /** Updates model panes after updating model. */
    public void updataUseCaseModel() {
        projectFrame.modelTabbedPane.actualize();
    }

    /** Removes selected use case model. */
    public void removeUseCaseModel(UseCaseModel useCaseModel) {
        int result = 0;
        // The warning text depends on whether the model still holds use cases. Both branches ask
        // the same yes/no question.
        if (!useCaseModel.getUseCaseModelUseCases().getUseCase().isEmpty()) {
            result = JOptionPane.showConfirmDialog(projectFrame,
                    "Do you really want to delete selected model with all its use cases?\nThey couldn't be restored in future.", "Delete model?", JOptionPane.YES_NO_OPTION);
        } else {
            result = JOptionPane.showConfirmDialog(projectFrame,
                    "Do you really want to delete selected model?", "Delete model?", JOptionPane.YES_NO_OPTION);
        }

        if (result == JOptionPane.YES_OPTION) {
            // Order: remove from the project, drop the tab, then refresh the remaining tabs.
            UseCaseModelHelper.remove(useCaseModel, project);
            projectFrame.modelTabbedPane.removeSelectedModel();
            projectFrame.modelTabbedPane.actualize();
        }
    }

    /** Removes selected entity. */
    public void removeSelecteEntity() {
        Entity entity = getSelectedEntity();
        if (entity != null) {
            int result = 0;
            boolean withModels = false;
            // ma model?
            if (!entity.getEntityModels().getUseCaseModel().isEmpty()) { // whole list
                Iterator iter = entity.getEntityModels().getUseCaseModel().iterator();
                while (iter.hasNext()) { // all models
                    UseCaseModel mod = (UseCaseModel) iter.next();
                    if (mod.getUseCaseModelUseCases().getUseCase().size() > 0) {
                        withModels = true;
                    }
                }
            }
            if (withModels) {
                result = JOptionPane.showConfirmDialog(projectFrame,
                        "Do you really want to delete selected entity? \nThere are some use cases among its models.", "Delete entity?", JOptionPane.YES_NO_OPTION);
            } else {
                // The "acts in some use cases" warning is reached only when no model holds use
                // cases.
                if (entity.getEntityRegistered().size() > 0) {
                    result = JOptionPane.showConfirmDialog(projectFrame,
                            "Do you really want to delete selected entity?\nEntity acts is some use cases.", "Delete entity?", JOptionPane.YES_NO_OPTION);
                } else {
                    result = JOptionPane.showConfirmDialog(projectFrame,
                            "Do you really want to delete selected entity?\n", "Delete entity?", JOptionPane.YES_NO_OPTION);
                }
            }
            if (result == JOptionPane.YES_OPTION) {
                int selectedIndex = getSelectedIndex();
                EntityHelper.remove((Entity) model.data.get(selectedIndex), project);
                model.data.remove(selectedIndex);
                model.itemRemoved(selectedIndex);

                // After removal, the next item has moved up, so the same index is kept if it
                // exists. Otherwise the previous row is selected. For 3 items, removing index 2
                // selects 1. Removing the only item clears the selection.
                if (selectedIndex < model.data.size()) {
                    setSelectedIndex(selectedIndex);
                } else if (selectedIndex > 0) {
                    setSelectedIndex(selectedIndex - 1);
                } else {
                    clearSelection();
                }

            }
        }
    }

    /**
     * A listener for list selection events (when selection on List is changed
     * this class calls the entity form update and new selected cell is given in
     * event parameter).
     */
    class EntityListSelectionListener implements ListSelectionListener {

        /**
         * When selected entity on List is changed, finds selected entity and
         * sends it to the project frame.
         */
        public void valueChanged(ListSelectionEvent e) {
            // The entity is null when the selection was cleared, and it is passed on as is.
            projectFrame.changeSelectedEntity(ProjectFrameEntityList.this.getSelectedEntity());
        }
    }

    /**
     * A cell renderer for entityList cells - its only JLabel with name of
     * entity --- selected cells use the list's selection colors, other cells
     * the list's normal colors.
     */
    static class EntityListRenderer extends JLabel implements ListCellRenderer {

        private final ProjectFrameEntityList entityList;

        /** Creates a new entity list renderer. */
        public EntityListRenderer(ProjectFrameEntityList entityList) {
            this.entityList = entityList;
            // JLabel is not opaque by default, so without this the cell background colours would
            // not be painted.
            setOpaque(true);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
        }

        /**
         * Fills JLabel in cell with the background if cell is selected and with
         * name of the entity, sets its description as tool tip and returns that
         * label.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // One label is reused for every cell, so both branches must set colours. Otherwise the
            // previous cell's colours would carry over.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            Entity ent = (Entity) value;
            setText(ent.getEntityName());
            // The description must not be null here. An empty description gives no tooltip, and
            // null resets the previous cell's tooltip.
            if (ent.getEntityDescription().length() > 0) { // ma description
                setToolTipText(ent.getEntityDescription());
            } else {
                setToolTipText(null);
            }
            return this;
        }
    }
}
