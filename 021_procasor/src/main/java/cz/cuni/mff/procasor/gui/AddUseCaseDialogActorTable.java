/*
 * Shows the actors of one use case as table rows, followed by a trailing "..." row for adding an
 * actor. Column 0 edits an actor's entity through a combo box that is refilled just before each
 * edit. It offers the row's current entity, every project entity that is not the model's SuD and
 * not already an actor of this use case, and finally REMOVE. Column 1 edits the role through a
 * combo box of role names. The private TableModel reads and changes the use case's actor list in
 * place and tracks whether some actor has role 1. After an edit it repaints the table and
 * whichever parent frame or dialog was given, and sets the InnerSettings save flag.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.ActorHelper;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * This class represents table for actors connected to use case.
 */
public class AddUseCaseDialogActorTable
    extends JTable
{
    /**
     * Appended as the last item of the entity box; setValueAt checks for this value to delete the
     * row's actor instead of changing its entity.
     */
    private static String REMOVE = "-- REMOVE --";
    private static String[] COLUMN_NAMES = { "Entity", "Role" };
    /**
     * Reference to this table that the static TableModel uses to repaint it after each edit.
     */
    private final AddUseCaseDialogActorTable thisObject = this;
    private UseCase useCase;
    /**
     * Editor box for column 0, shared by every row; its items are rebuilt in isCellEditable, so
     * its contents depend on the row being edited.
     */
    private JComboBox possiblaActorsBox;
    private AddUseCaseDialogActorTable table = this;
    /**
     * Either parent may be null; setValueAt repaints only the ones that are set.
     */
    private UseCaseFrame parent;
    private AddUseCaseDialog parent2;
    private Project project;

    /**
     * Construction.
     *
     * @param project Project for this table.
     * @param entity Entity of this use case.
     * @param useCase Use case for this table.
     * @param parent Frame for possible actualize.
     * @param parent2 Dialog for possible actualize.
     */
    AddUseCaseDialogActorTable(
        Project project,
        Entity entity,
        UseCase useCase,
        UseCaseFrame parent,
        AddUseCaseDialog parent2)
    {
        this.useCase = useCase;
        this.project = project;
        this.parent = parent;
        this.parent2 = parent2;
        // With the default JTable constructor the columns are created from the model here, so both
        // columns exist before getColumn(1) and getColumn(0) are called below.
        setModel(new TableModel(this));
        TableColumn column = this.getColumnModel().getColumn(1);
        JComboBox comboBox = new JComboBox();

        comboBox.setBackground(Color.WHITE);

        // Names are listed from index 1 on, so the index 0 name, shown only in row 0, cannot be
        // chosen; setValueAt maps the index 1 name to role 1 and any other name to role 2.
        for (int i = 1; i < (ActorHelper.actorRoleNamesDisplaying.length); i++)
        {
            comboBox.addItem(ActorHelper.actorRoleNamesDisplaying[i]);
        }

        column.setCellEditor(new DefaultCellEditor(comboBox));
        column.setMinWidth(50);
        column.setPreferredWidth(130);
        column = this.getColumnModel().getColumn(0);
        possiblaActorsBox = new JComboBox();
        possiblaActorsBox.setRenderer(new Renderers.EntityCellRenderer());
        // Gives the new box its first set of items; later refills go through isCellEditable.
        setPossibleActors();
        column.setCellEditor(new DefaultCellEditor(possiblaActorsBox));
        column.setMinWidth(50);
        column.setPreferredWidth(130);
    }

    /**
     * Method for filling box with actors possible to add.
     */
    private void setPossibleActors()
    {
        possiblaActorsBox.setBackground(Color.WHITE);

        Entity entity;
        Actor actor;
        boolean possible = true;
        // Walks every project entity and keeps it only if it passes two checks; items are
        // appended, so a caller reusing the box must clear it first. Example: entities A, B and C,
        // SuD A, one actor on B; the box gets C, then REMOVE.
        Iterator iterate = project.getProjectEntity().getEntity().iterator();

        while (iterate.hasNext())
        {
            possible = true;
            entity = (Entity) iterate.next();

            // Compared by identity, so only the very same Entity object as the SuD is excluded.
            if (entity == ((UseCaseModel) useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD())
            {
                possible = false;
            }

            Iterator iter = useCase.getUseCaseActor().getActor().iterator();

            // The loop stops at the first actor using this entity, because possible has turned
            // false.
            while (iter.hasNext() && possible)
            {
                actor = (Actor) iter.next();

                if (entity == actor.getActorEntity())
                {
                    possible = false;
                }
            }

            if (possible)
            {
                possiblaActorsBox.addItem(entity);
            }
        }

        // REMOVE always comes after all offered entities.
        possiblaActorsBox.addItem(REMOVE);
    }

    /**
     * Local class representing table model for table in dialog.
     */
    private static class TableModel
        extends AbstractTableModel
    {
        List data;
        /**
         * True while some actor has role 1; setValueAt uses it to give a newly added actor role 2
         * if true and role 1 if false.
         */
        private boolean hasPrimaryActor;
        private final AddUseCaseDialogActorTable dialog;

        /**
         * Construction.
         *
         * @param dialog Table owning this model.
         */
        TableModel(
            final AddUseCaseDialogActorTable dialog)
        {
            this.dialog = dialog;
            hasPrimaryActor = false;
            data = dialog.useCase.getUseCaseActor().getActor();

            Actor actor;
            Iterator iter = data.iterator();

            while (iter.hasNext())
            {
                actor = (Actor) iter.next();

                // Sets the starting flag from the roles the use case already holds.
                if (ActorHelper.getActorRole(actor) == 1)
                {
                    hasPrimaryActor = true;
                }
            }
        }

        @Override
        public int getColumnCount()
        {
            return 2;
        }

        @Override
        public int getRowCount()
        {
            // The extra row at index data.size() is the "..." placeholder for adding an actor.
            return data.size() + 1;
        }

        @Override
        public Object getValueAt(
            int row,
            int column)
        {
            if (row == data.size())
            {
                if (column == 0)
                {
                    return "...";
                }
                else
                {
                    return "";
                }
            }

            if (column == 0)
            {
                return ((Entity) ((Actor) data.get(row)).getActorEntity()).getEntityName();
            }
            else
            {
                // Row 0 always shows the index 0 name, whatever role is stored; other rows index
                // the name array by their role number, so that number must lie within the array.
                if (row == 0)
                {
                    return ActorHelper.actorRoleNamesDisplaying[0];
                }
                else
                {
                    int role = ActorHelper.getActorRole((Actor) data.get(row));

                    return ActorHelper.actorRoleNamesDisplaying[role];
                }
            }
        }

        @Override
        public boolean isCellEditable(
            int row,
            int col)
        {
            // Neither cell of row 0 can be edited.
            if (row == 0)
            {
                return false;
            }

            // The placeholder's entity cell locks once there are as many actors as project
            // entities; for example, 3 entities and 3 actors leave nothing to add.
            if (
                (row == data.size()) && (col == 0) &&
                    (data.size() == dialog.project.getProjectEntity().getEntity().size()))
            {
                return false;
            }

            // A role cannot be picked on the placeholder row; a new actor gets its role when it is
            // added.
            if ((row == data.size()) && (col == 1))
            {
                return false;
            }

            // Also used to prepare the entity editor before it opens. The row's own entity goes in
            // first, then the free entities and REMOVE, so the current value stays selectable. The
            // placeholder row gets only free entities and REMOVE.
            if (col == 0)
            {
                dialog.possiblaActorsBox.removeAllItems();

                if (row != data.size())
                {
                    dialog.possiblaActorsBox.addItem(((Actor) data.get(row)).getActorEntity());
                }

                dialog.setPossibleActors();
            }

            return true;
        }

        @Override
        public void setValueAt(
            Object aValue,
            int row,
            int column)
        {
            // equals is called on aValue, so a null value is not accepted here.
            if (aValue.equals(REMOVE))
            {
                // REMOVE chosen on the placeholder row changes nothing, and the method returns
                // before the repaint and save flag below.
                if (row == data.size())
                {
                    return;
                }

                // Removing the role 1 actor clears the flag, so the next added actor gets role 1.
                if (ActorHelper.getActorRole(((Actor) data.get(row))) == 1)
                {
                    hasPrimaryActor = false;
                }

                ActorHelper.removeActor((Actor) data.get(row), dialog.useCase);
                fireTableRowsDeleted(row, row);
            }
            else
            {
                // Choosing an entity on the placeholder row appends a new actor. In an empty use
                // case the first added actor gets role 1 and the flag is set; a second added actor
                // gets role 2.
                if (row == data.size())
                {
                    if (hasPrimaryActor)
                    {
                        data.add(
                            ActorHelper.create(
                                (Entity) aValue,
                                dialog.useCase,
                                2));
                    }
                    else
                    {
                        data.add(
                            ActorHelper.create(
                                (Entity) aValue,
                                dialog.useCase,
                                1));
                        hasPrimaryActor = true;
                    }

                    fireTableRowsInserted(row, row);
                }
                else
                {
                    if (column == 0)
                    {
                        // The use case moves from the old entity's registered use cases to the new
                        // one's. The box offers no entity that another actor of the use case has.
                        ((Entity) ((Actor) data.get(row)).getActorEntity()).getEntityRegistered().remove(dialog.useCase);
                        ((Actor) data.get(row)).setActorEntity(aValue);
                        ((Entity) aValue).getEntityRegistered().add(dialog.useCase);
                    }
                    else
                    {
                        // Choosing the index 1 name gives this row role 1 and role 2 to every
                        // other row from 1 on; row 0 is skipped. Example: rows 0 to 3, choice on
                        // row 2; rows 1 and 3 become role 2.
                        if (ActorHelper.actorRoleNamesDisplaying[1].equals(aValue))
                        {
                            ActorHelper.setActorRole(
                                (Actor) data.get(row),
                                1);
                            hasPrimaryActor = true;

                            for (int i = 1; i < data.size(); i++)
                            {
                                if (i != row)
                                {
                                    ActorHelper.setActorRole(
                                        (Actor) data.get(i),
                                        2);
                                }
                            }
                        }
                        else
                        {
                            // Any other name gives role 2, clearing the flag if this row held role
                            // 1.
                            if (ActorHelper.getActorRole(((Actor) data.get(row))) == 1)
                            {
                                hasPrimaryActor = false;
                            }

                            ActorHelper.setActorRole(
                                (Actor) data.get(row),
                                2);
                        }
                    }

                    // Scrolls to y = (row + 2) * 16; for example, row 3 gives y 80.
                    dialog.table.scrollRectToVisible(new Rectangle(0, (row + 2) * 16, 0, 0));

                    if (dialog.parent != null)
                    {
                        dialog.parent.repaint();
                    }

                    if (dialog.parent2 != null)
                    {
                        dialog.parent2.repaint();
                    }
                }
            }

            // Reached after every branch except the REMOVE-on-placeholder return, so every
            // accepted change repaints the table and sets the save flag.
            dialog.thisObject.repaint();
            InnerSettings.setSAVE(true);
        }
    }
}
