/*
 * Opens the main window on the Swing event thread for each test with the sample project, and
 * closes it afterwards. Every Swing call and assertion runs inside invokeAndWait, so a failure on
 * the event thread reaches the test as an exception. Tests cover the project explorer, opening use
 * case frames, parent and child editing in the entity dialog, the actor table's roles and height,
 * token renaming in the token manager, and a full parse of a new step. The parse test starts the
 * external parser and polls shared model state while it works.
 */
package cz.cuni.mff.procasor.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.ActorHelper;
import cz.cuni.mff.procasor.core.helper.EntityHelper;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseStepHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The main window on the display of the tests (Xvfb, DISPLAY=:99) with the sample project.
 */
class MainFrameTest {

    /**
     * Written in open() and read by the tests; model is the first model of the first entity, and
     * withdraw is its first use case.
     */
    MainFrame mainFrame;
    Project project;
    UseCaseModel model;
    UseCase withdraw;

    @BeforeEach
    void open() throws Exception {
        project = ProjectHelper.loadProject(new File("projects/exampleProject.pro"));
        model = (UseCaseModel) ((Entity) project.getProjectEntity().getEntity().get(0))
            .getEntityModels().getUseCaseModel().get(0);
        withdraw = (UseCase) model.getUseCaseModelUseCases().getUseCase().get(0);
        // MainFrame is a Swing component, so it is built, shown and given the project on the event
        // thread. invokeAndWait makes the test wait until the project is set.
        SwingUtilities.invokeAndWait(() -> {
            mainFrame = new MainFrame();
            mainFrame.setVisible(true);
            mainFrame.setProject(project, "exampleProject");
        });
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // SAVE is switched off before closeProject, so closing does not depend on saving the
            // modified sample. This runs after failed tests too.
            InnerSettings.setSAVE(false);
            mainFrame.closeProject();
            mainFrame.dispose();
        });
    }

    @Test
    void projectExplorerShowsTheSampleProject() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("PROCASOR - Example project", mainFrame.getTitle());
            assertSame(project, mainFrame.projectFrame.project);
            assertEquals(2, mainFrame.projectFrame.entityList.getModel().getSize());
            ProjectFrameModelPane models = mainFrame.projectFrame.modelTabbedPane;
            assertEquals(1, models.getTabCount());
            assertEquals("Cash machine", models.getTitleAt(0));
            assertSame(model, models.getSelectedModel());
            assertEquals(2, models.getSelectedUseCaseList().getModel().getSize());
            assertSame(withdraw, models.getSelectedUseCase());
            assertEquals("PROJECT: Example project", mainFrame.tabbedPane.getTitleAt(0));
        });
    }

    @Test
    void useCaseFrameOpensOnceAndClosesWithTheProject() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // A second addUseCase for the same use case returns the frame already open. The two
            // internal frames are the project frame plus this one, and the use case tab is at
            // index 1.
            UseCaseFrame frame = mainFrame.addUseCase(withdraw);
            assertSame(frame, mainFrame.addUseCase(withdraw));
            assertEquals(2, mainFrame.internalFrames.size());
            assertEquals("Use case: Withdraw cash", mainFrame.tabbedPane.getTitleAt(1));
            assertEquals(4, frame.stepTable.getRowCount());
            InnerSettings.setSAVE(false);
            // closeProject returns true and drops the project, every internal frame and every tab.
            assertTrue(mainFrame.closeProject());
            assertNull(mainFrame.project);
            assertEquals(0, mainFrame.internalFrames.size());
            assertEquals(0, mainFrame.tabbedPane.getTabCount());
        });
    }

    @Test
    void noParentChosenInTheEntityDialogClearsTheParent() throws Exception {
        Entity atm = (Entity) project.getProjectEntity().getEntity().get(0);
        Entity customer = (Entity) project.getProjectEntity().getEntity().get(1);
        // The parent is set outside the event thread before the dialog opens, so the dialog starts
        // with a parent to clear.
        EntityHelper.setParent(customer, atm);
        SwingUtilities.invokeAndWait(() -> {
            AddEntityDialog dialog = new AddEntityDialog(project, mainFrame, customer, "Editing entity Customer");
            // component() returns the first JComboBox in depth-first order. Selecting index 0 must
            // remove the parent on both sides, as the two assertions after the block check.
            component(dialog.getContentPane(), JComboBox.class).setSelectedIndex(0);
            dialog.dispose();
        });
        assertNull(customer.getEntityParent());
        assertEquals(0, atm.getEntityChildren().size());
    }

    @Test
    void childRowOfTheEntityDialogKeepsOrReplacesOrDropsItsChild() throws Exception {
        Entity atm = (Entity) project.getProjectEntity().getEntity().get(0);
        Entity customer = (Entity) project.getProjectEntity().getEntity().get(1);
        Entity bank = EntityHelper.createEntity("Bank", "");
        EntityHelper.save(bank, project);
        EntityHelper.setParent(customer, atm);
        SwingUtilities.invokeAndWait(() -> {
            AddEntityDialog dialog = new AddEntityDialog(project, mainFrame, atm, "Editing entity ATM");
            JTable children = component(dialog.getContentPane(), JTable.class);
            // Starting and stopping an edit without a change keeps customer as the only child.
            children.editCellAt(0, 0);
            children.getCellEditor().stopCellEditing();
            assertEquals(List.of(customer), List.copyOf(atm.getEntityChildren()));
            // Replacing the child in row 0 makes bank the child and also clears customer's parent.
            children.setValueAt(bank, 0, 0);
            assertEquals(List.of(bank), List.copyOf(atm.getEntityChildren()));
            assertNull(customer.getEntityParent());
            // the table grows with an added child and shrinks with a removed one
            dialog.pack();
            children.setValueAt(customer, 1, 0);
            assertRowsShown(dialog, children, 3);
            children.setValueAt("---- REMOVE ----", 1, 0);
            assertRowsShown(dialog, children, 2);
            // Dropping the last child leaves the entity with no children, and neither former child
            // keeps a parent.
            children.setValueAt("---- REMOVE ----", 0, 0);
            dialog.dispose();
        });
        assertEquals(0, atm.getEntityChildren().size());
        assertNull(bank.getEntityParent());
        assertNull(customer.getEntityParent());
    }

    @Test
    void actorAddedInTheActorTableTakesTheRoleLeftFreeAndShows() throws Exception {
        Entity bank = EntityHelper.createEntity("Bank", ""), clerk = EntityHelper.createEntity("Clerk", "");
        EntityHelper.save(bank, project);
        EntityHelper.save(clerk, project);
        List actors = withdraw.getUseCaseActor().getActor();
        SwingUtilities.invokeAndWait(() -> {
            // Setting row 1 to the role name at index 2 leaves role 1 free, and bank, added in row
            // 2, receives role 1. After the roles are swapped back, clerk in row 3 receives role
            // 2.
            AddUseCaseDialogActorTable table = new AddUseCaseDialogActorTable(project, null, withdraw, null, null);
            table.setValueAt(ActorHelper.actorRoleNamesDisplaying[2], 1, 1);
            table.setValueAt(bank, 2, 0);
            assertEquals(1, ActorHelper.getActorRole((Actor) actors.get(2)));
            table.setValueAt(ActorHelper.actorRoleNamesDisplaying[2], 2, 1);
            table.setValueAt(ActorHelper.actorRoleNamesDisplaying[1], 1, 1);
            table.setValueAt(clerk, 3, 0);
            assertEquals(2, ActorHelper.getActorRole((Actor) actors.get(3)));
        });
    }

    @Test
    void actorTableGrowsAndShrinksWithItsActors() throws Exception {
        Entity bank = EntityHelper.createEntity("Bank", "");
        EntityHelper.save(bank, project);
        SwingUtilities.invokeAndWait(() -> {
            // The small frame sets the table's height through layout only. Its rows are one more
            // than the use case's actors: 4 with three actors, 3 after one is removed through this
            // table's own sentinel text.
            AddUseCaseDialogActorTable table = new AddUseCaseDialogActorTable(project, null, withdraw, null, null);
            JFrame frame = new JFrame();
            frame.add(new JScrollPane(table));
            frame.pack();
            frame.setSize(200, 60);
            frame.validate();
            table.setValueAt(bank, 2, 0);
            assertRowsShown(frame, table, 4);
            table.setValueAt("-- REMOVE --", 1, 0);
            assertRowsShown(frame, table, 3);
            frame.dispose();
        });
    }

    /** Lays the window out again and checks that the table is as high as its rows. */
    static void assertRowsShown(Window window, JTable table, int rows) {
        // validate lays the window out again after the row count changed, so getHeight reflects
        // the new rows. The comparison assumes every row has the default row height.
        window.validate();
        assertEquals(rows * table.getRowHeight(), table.getHeight());
    }

    /**
     * Depth-first search of the component tree that returns the first component of the given type,
     * or null. A matching container is returned itself without searching inside it.
     */
    static <T> T component(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            T found = type.isInstance(c) ? type.cast(c)
                : c instanceof Container ? component((Container) c, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void tokenIsRenamedAfterAMergeInTheTokenManager() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Selects row 0, column 5, merges that row with validateCard, and then renames the
            // cell at row 2, column 5. The value must read back unchanged, so renaming still works
            // after a merge.
            mainFrame.addTokenManager();
            TokenManager.TokenTable table = mainFrame.tokenManager.table;
            table.changeSelection(0, 5, false, false);
            mainFrame.tokenManager.mergeSelectedRowWith("validateCard");
            table.stopCellEditing();
            table.setValueAt("typeAmount", 2, 5);
            assertEquals("typeAmount", table.getValueAt(2, 5));
        });
    }

    @Test
    void stepIsAnalysedThroughTheParsingProcess() throws Exception {
        UseCaseStep step = UseCaseStepHelper.create("5", "Customer takes the cash.");
        UseCaseStepHelper.save(step, withdraw, -1);
        // Kept to spot, by identity, when the analysis replaces the step's semantics object.
        Object unanalysed = step.getSentenceActiveSemantics();
        UseCaseFrame[] frame = new UseCaseFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = mainFrame.addUseCase(withdraw));
        // Starting the parser does not block. The loop polls the progress bar text every 100 ms
        // for up to 60 s.
        ParsingProcess.startParser(mainFrame);
        try {
            for (int i = 0; i < 600 && !"Parser is running".equals(mainFrame.parserProgressBar.getString()); i++)
                Thread.sleep(100);
            assertTrue(ParsingProcess.isParserRunning());
            // parseStep returns before the analysis ends, so the analysed flag is polled for up to
            // 60 s. The semantics object is then polled for up to 10 s more.
            ParsingProcess.parseStep(step, withdraw);
            for (int i = 0; i < 600 && !step.isSentenceAnalyzed(); i++)
                Thread.sleep(100);
            assertTrue(step.isSentenceAnalyzed());
            // the step is marked analysed right after the parse, its analysed semantics follow
            for (int i = 0; i < 100 && step.getSentenceActiveSemantics() == unanalysed; i++)
                Thread.sleep(100);
            assertEquals("Customer takes the cash.", step.getSentenceLastAnalyzedText());
            assertTrue(step.getSentenceParseTreeXML().contains("LEMMA=\"take\" POS=\"VERB\""));
            assertEquals(SemanticsHelper.REQUEST_RECEIVED,
                SemanticsHelper.getSentenceType((cz.cuni.mff.procasor.core.Semantics) step.getSentenceActiveSemantics()));
            assertSame(project.getProjectEntity().getEntity().get(1),
                ((cz.cuni.mff.procasor.core.Semantics) step.getSentenceActiveSemantics()).getSemanticsSubject());
        } finally {
            // In finally, so the parser processes are closed even when an assertion or a timeout
            // fails the test.
            ParsingProcess.closeParser();
        }
    }
}
