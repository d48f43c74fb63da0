package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Class contains hierarchy of entities shown as tree.
 */
public class Hierarchy extends InternalFrame
{
    /**
     * Reference to main frame.
     * Needed for entering to shown hierarchy of fram.
     */
    MainFrame mainFrame;

    /**
     * Button for closing window.
     */
    JButton closeButton;

    /**
     * Tree containing entities.
     */
    HierarchyTree tree;

    /**
     * Reference to this window.
     * To make access to it from inner classes.
     */
    private final Hierarchy thisObject = this;


    /**
     * Simple constructor of the window.
     * Sets default information into window parts.
     * @param mf main frame
     */
    Hierarchy(MainFrame mf)
    {
        super(mf, "Hierarchy of entities.");
        this.mainFrame = mf;
        create();
        initialize();
    }

    /**
     * Creates all parts of window.
     * All components are created and set.
     */
    private void create()
    {
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBorder(new EmptyBorder(2, 2, 2, 2));

        this.tree = new HierarchyTree(this, this.createNodes());
        JScrollPane treeView = new JScrollPane(this.tree);
        backPanel.add(treeView);

        this.closeButton = new JButton("Close");
        this.closeButton.addActionListener(new ClosingButtonListener());
        backPanel.add(this.closeButton, BorderLayout.SOUTH);

        getContentPane().add(backPanel);
    }

    /**
     * Sets necessary properties of window.
     * Method called once after creation.
     */
    private void initialize()
    {
        // The window fills the right quarter of the desktop at full height. For example, a
        // 1200x800 desktop gives 300x800 at x=900.
        setSize(this.mainFrame.desktop.getWidth() / 4,
                this.mainFrame.desktop.getHeight());
        setLocation(this.mainFrame.desktop.getWidth() * 3 / 4,
                0);
        addInternalFrameListener(new ClosingListener());
    }

    /**
     * Creates tree containing entities.
     * Tree is shown in frame.
     * @return root of the tree
     */
    private DefaultMutableTreeNode createNodes()
    {
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("Entities");

        // Only entities without a parent become top-level nodes. Their descendants are attached
        // under them by makeSubtree, so each child appears once, under its parent.
        Iterator iterate = this.mainFrame.project.getProjectEntity().
                getEntity().iterator();
        while (iterate.hasNext())
        { // for each entity
            Entity e = (Entity)iterate.next();
            // root of hierarchy
            if (e.getEntityParent() == null)
            {
                top.add(this.makeSubtree(e));

            }
        }
        return top;
    }

    /**
     * Creates subtree of given entity.
     * @param entity given entity
     * @return node of root of subtree representing given entity
     */
    private DefaultMutableTreeNode makeSubtree(Entity entity)
    {
        // Nodes hold only the entity name, not the entity itself.
        DefaultMutableTreeNode node =
                new DefaultMutableTreeNode(entity.getEntityName());

        // Recursion assumes the child links form a tree, because a cycle would never end.
        Iterator iterate = entity.getEntityChildren().iterator();
        while (iterate.hasNext())
        {
            node.add(this.makeSubtree((Entity)iterate.next()));
        }

        return node;
    }

    /**
     * Updates shown tree with entities.
     */
    protected void update()
    {
        // The whole tree is rebuilt from the current project, and the old expansion state is not
        // kept.
        TreeModel treeModel = new DefaultTreeModel(this.createNodes());
        this.tree.setModel(treeModel);
    }


    /**
     * Listener for closing button.
     * For closing frame when appropriate button is pressed.
     */
    private class ClosingButtonListener implements ActionListener
    {
        /**
         * Default listening method.
         * Closes frame.
         * @param event event to listen upon
         */
        public void actionPerformed(ActionEvent event)
        {
            // The main frame's reference is cleared here too, because dispose() fires only
            // internalFrameClosed, not the closing event handled below.
            Hierarchy.this.mainFrame.hierarchy = null;
            Hierarchy.this.thisObject.dispose();
        }
    }

    /**
     * Listener for closing frame.
     * For setting reference to frame to null.
     */
    class ClosingListener implements InternalFrameListener
    {
        public void internalFrameActivated(InternalFrameEvent e) {
        }
        public void internalFrameClosed(InternalFrameEvent e) {
        }
        public void internalFrameClosing(InternalFrameEvent e) {
            // This runs when the frame is closed with its own close control.
            Hierarchy.this.mainFrame.hierarchy = null;
        }
        public void internalFrameDeactivated(InternalFrameEvent e) {
        }
        public void internalFrameDeiconified(InternalFrameEvent e) {
        }
        public void internalFrameIconified(InternalFrameEvent e) {
        }
        public void internalFrameOpened(InternalFrameEvent e) {
        }
    }


    /**
     * Tree to show in frame.
     */
    static class HierarchyTree extends JTree {
        /**
         * Reference to parent hierarchy.
         */
        private final Hierarchy hierarchy;

        /**
         * Simple constructor of the tree.
         * @param hierarchy reference to parent hierarchy
         * @param root root to tree
         */
        HierarchyTree(Hierarchy hierarchy, DefaultMutableTreeNode root)
        {
            super(root);
            this.hierarchy = hierarchy;
        }
    }
}
