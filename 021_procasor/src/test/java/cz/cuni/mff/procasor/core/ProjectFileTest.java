/*
 * Loads the sample project, mutates it through the core helpers, saves it into a per-test
 * temporary directory and loads it again to check what survives. Objects that refer to each other
 * (SuD, actors, branch steps, goto targets, semantic subjects) must come back as the very same
 * loaded objects, which is checked with assertSame. Other tests check that removing a step, branch
 * step, actor or entity also clears every reference to it, so the saved file still loads. The last
 * tests cover JAXBException on a bad or missing file and the arithmetic of branch step marks.
 */
package cz.cuni.mff.procasor.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.procasor.core.helper.ActorHelper;
import cz.cuni.mff.procasor.core.helper.BranchStepHelper;
import cz.cuni.mff.procasor.core.helper.EntityHelper;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseStepHelper;
import cz.cuni.mff.procasor.procases.ProcaseTasks;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Saving and loading .pro files through the JAXB 1.0 binding, and the helpers that build them.
 */
class ProjectFileTest {

    /**
     * Relative path, so the tests must run from the module directory. They expect two entities,
     * the first owning a model whose first use case has four steps and three branch steps.
     */
    static final File SAMPLE = new File("projects/exampleProject.pro");

    /**
     * JUnit gives each test a fresh directory, so the two tests that both write goto.pro do not
     * see each other's file.
     */
    @TempDir
    Path dir;

    /**
     * Picks the first use case model of the first entity. The casts are needed because the
     * generated lists are raw, and an empty project makes get(0) throw.
     */
    private static UseCaseModel model(Project project) {
        Entity atm = (Entity) project.getProjectEntity().getEntity().get(0);
        return (UseCaseModel) atm.getEntityModels().getUseCaseModel().get(0);
    }

    @Test
    void saveAndLoadKeepTheWholeProject() throws Exception {
        Project project = ProjectHelper.loadProject(SAMPLE);
        File copy = dir.resolve("copy.pro").toFile();
        // Saving takes a path string while loading takes a File; the copy goes to the temporary
        // directory so the sample is never overwritten.
        ProjectHelper.save(project, copy.getPath());
        Project loaded = ProjectHelper.loadProject(copy);

        assertEquals("Example project", loaded.getProjectName());
        assertEquals(2, loaded.getProjectEntity().getEntity().size());
        Entity customer = (Entity) loaded.getProjectEntity().getEntity().get(1);
        assertEquals("CUS", customer.getEntityAcronym());
        UseCaseModel model = model(loaded);
        assertEquals("(WC + CB)*", model.getUseCaseModelUseCaseExpression());
        // assertSame rather than assertEquals: the SuD must resolve to the entity object held in
        // the loaded entity list, not to a second copy.
        assertSame(loaded.getProjectEntity().getEntity().get(0), model.getUseCaseModelSuD());
        UseCase withdraw = (UseCase) model.getUseCaseModelUseCases().getUseCase().get(0);
        assertSame(model, withdraw.getUseCaseUseCaseModel());
        assertEquals(4, withdraw.getUseCaseUseCaseSteps().getUseCaseStep().size());
        assertEquals(3, withdraw.getUseCaseBranchSteps().getBranchStep().size());

        // references between steps and semantics survive (IDREFs)
        UseCaseStep second = (UseCaseStep) withdraw.getUseCaseUseCaseSteps().getUseCaseStep().get(1);
        BranchStep extension = (BranchStep) withdraw.getUseCaseBranchSteps().getBranchStep().get(0);
        // The link is checked in both directions, from step to branch and from branch to parent,
        // since each direction is stored as its own reference.
        assertSame(extension, second.getUseCaseStepStepBranches().get(0));
        assertSame(second, extension.getBranchStepParent().get(0));
        assertEquals(2, extension.getBranchStepChildren().size());
        Semantics first = (Semantics) ((UseCaseStep) withdraw.getUseCaseUseCaseSteps().getUseCaseStep().get(0))
            .getSentenceActiveSemantics();
        assertSame(customer, first.getSemanticsSubject());
        assertEquals(4, first.getSemanticsWords().getWord().size());

        Actor primary = (Actor) withdraw.getUseCaseActor().getActor().get(1);
        assertSame(customer, primary.getActorEntity());
        // Generating the procase from the untouched sample and from the reloaded copy must give
        // the same text, so a round trip loses nothing the generator reads. The next assertion
        // requires the stored procase text to already match.
        assertEquals(ProcaseTasks.generateProcase((UseCase) model(ProjectHelper.loadProject(SAMPLE))
            .getUseCaseModelUseCases().getUseCase().get(0)), ProcaseTasks.generateProcase(withdraw));
        assertEquals(withdraw.getUseCaseProCase().getProCase().getProCaseText(),
            ProcaseTasks.generateProcase(withdraw));
    }

    @Test
    void newUseCaseSavesBeforeItsProcaseIsGenerated() throws Exception {
        // An empty second argument is accepted, and the new use case is saved before any procase
        // is generated. After reloading, its procase text comes back as the empty string rather
        // than missing.
        Project project = ProjectHelper.createProject("New", "");
        Entity entity = EntityHelper.createEntity("Shop", "");
        EntityHelper.save(entity, project);
        // Only after EntityHelper.save does the entity have a use case model at index 0 to create
        // the use case in.
        UseCaseModel model = (UseCaseModel) entity.getEntityModels().getUseCaseModel().get(0);
        UseCase useCase = UseCaseHelper.create("Buy", "", model);
        UseCaseHelper.save(useCase);
        File file = dir.resolve("new.pro").toFile();
        ProjectHelper.save(project, file.getPath());

        UseCase loaded = (UseCase) model(ProjectHelper.loadProject(file)).getUseCaseModelUseCases().getUseCase().get(0);
        assertEquals("Buy", loaded.getUseCaseName());
        assertEquals("", loaded.getUseCaseProCase().getProCase().getProCaseText());
    }

    @Test
    void actorsRegisterTheirUseCasesAndTheEntityCanBeRemoved() throws Exception {
        Project project = ProjectHelper.loadProject(SAMPLE);
        Entity atm = (Entity) project.getProjectEntity().getEntity().get(0);
        Entity customer = (Entity) project.getProjectEntity().getEntity().get(1);
        // In the sample, the customer's registered list holds exactly the model's use cases, in
        // the same order.
        assertEquals(model(project).getUseCaseModelUseCases().getUseCase(), customer.getEntityRegistered());
        UseCase deposit = UseCaseHelper.create("Deposit money", "", model(project));
        // Role value 1 is what the sample uses at actor index 1 of a use case, which is where the
        // primary actor is read from.
        Actor primary = ActorHelper.create(customer, deposit, 1);
        deposit.getUseCaseActor().getActor().add(primary);
        UseCaseHelper.setAcronym(deposit, "DM");
        UseCaseHelper.save(deposit);
        // UseCaseHelper.save registers the new use case with the SuD entity and with each actor's
        // entity. Removing the actor unregisters it from the customer only.
        assertTrue(atm.getEntityRegistered().contains(deposit));
        assertTrue(customer.getEntityRegistered().contains(deposit));
        ActorHelper.removeActor(primary, deposit);
        assertFalse(customer.getEntityRegistered().contains(deposit));
        assertTrue(atm.getEntityRegistered().contains(deposit));
        // No second UseCaseHelper.save here, yet the count reaches 3 (two sample use cases plus
        // Deposit money), so creating and adding the actor registers it again.
        deposit.getUseCaseActor().getActor().add(ActorHelper.create(customer, deposit, 1));
        assertEquals(3, customer.getEntityRegistered().size());

        File file = dir.resolve("deposit.pro").toFile();
        ProjectHelper.save(project, file.getPath());
        Project loaded = ProjectHelper.loadProject(file);
        customer = (Entity) loaded.getProjectEntity().getEntity().get(1);
        // The reloaded registered list keeps its order, so the new use case sits at index 2 after
        // the two from the sample.
        assertEquals("Deposit money", ((UseCase) customer.getEntityRegistered().get(2)).getUseCaseName());
        assertEquals(3, ((Entity) loaded.getProjectEntity().getEntity().get(0)).getEntityRegistered().size());

        // EntityHelper.remove only clears what refers to the customer; the entity list entry is
        // dropped separately. After the round trip, the withdraw use case keeps just one actor.
        EntityHelper.remove(customer, loaded);
        loaded.getProjectEntity().getEntity().remove(customer);
        ProjectHelper.save(loaded, file.getPath());
        UseCase withdraw = (UseCase) model(ProjectHelper.loadProject(file)).getUseCaseModelUseCases().getUseCase().get(0);
        assertEquals(1, withdraw.getUseCaseActor().getActor().size());
    }

    @Test
    void removedStepIsNoLongerAGotoTargetAndTheProjectSaves() throws Exception {
        Project project = ProjectHelper.loadProject(SAMPLE);
        UseCase withdraw = (UseCase) model(project).getUseCaseModelUseCases().getUseCase().get(0);
        List steps = withdraw.getUseCaseUseCaseSteps().getUseCaseStep();
        Semantics ends = (Semantics) ((BranchStep) withdraw.getUseCaseBranchSteps().getBranchStep().get(2))
            .getSentenceActiveSemantics();
        // The goto target is set just before the step is removed, so the helper must clear it.
        // Otherwise the save would write a reference to an element that is no longer in the
        // document.
        ends.setSemanticsGotoTarget(steps.get(3));
        UseCaseStepHelper.remove(withdraw, (UseCaseStep) steps.get(3));
        assertNull(ends.getSemanticsGotoTarget());

        File file = dir.resolve("goto.pro").toFile();
        ProjectHelper.save(project, file.getPath());
        withdraw = (UseCase) model(ProjectHelper.loadProject(file)).getUseCaseModelUseCases().getUseCase().get(0);
        assertEquals(3, withdraw.getUseCaseUseCaseSteps().getUseCaseStep().size());
    }

    @Test
    void loadRejectsFilesThatAreNoProject() throws Exception {
        File file = dir.resolve("bad.pro").toFile();
        FileWriter w = new FileWriter(file);
        // A well-formed document that declares an internal entity must fail to load with
        // JAXBException, as must a path that does not exist.
        w.write("<!DOCTYPE Project [<!ENTITY x \"y\">]><Project>&x;</Project>");
        w.close();
        assertThrows(JAXBException.class, () -> ProjectHelper.loadProject(file));
        assertThrows(JAXBException.class, () -> ProjectHelper.loadProject(dir.resolve("none.pro").toFile()));
    }

    @Test
    void nextBranchStepMarkCountsOverNine() throws Exception {
        // The number after the letter counts up in decimal, so 19 becomes 20 and 2 becomes 3. A
        // mark ending in its letter moves to the next letter, 3a to 3b. Once the mark is flagged
        // incorrect, the helper returns "".
        BranchStep step = BranchStepHelper.create("3a19", "");
        step.setSentenceIsStepMarkCorrect(true);
        assertEquals("3a20", BranchStepHelper.getNextStepMark(step));
        step.setSentenceStepMark("3a2");
        assertEquals("3a3", BranchStepHelper.getNextStepMark(step));
        step.setSentenceStepMark("3a");
        assertEquals("3b", BranchStepHelper.getNextStepMark(step));
        step.setSentenceIsStepMarkCorrect(false);
        assertEquals("", BranchStepHelper.getNextStepMark(step));
    }

    @Test
    void removedBranchStepIsNoLongerAGotoTargetAndTheProjectSaves() throws Exception {
        Project project = ProjectHelper.loadProject(SAMPLE);
        UseCase withdraw = (UseCase) model(project).getUseCaseModelUseCases().getUseCase().get(0);
        BranchStep ejects = (BranchStep) withdraw.getUseCaseBranchSteps().getBranchStep().get(1);
        Semantics dispense = (Semantics) ((UseCaseStep) withdraw.getUseCaseUseCaseSteps().getUseCaseStep().get(3))
            .getSentenceActiveSemantics();
        dispense.setSemanticsGotoTarget(ejects);
        // Removing the branch step must clear the goto target on the main step that pointed at it.
        // The reloaded use case then holds two of the original three branch steps.
        BranchStepHelper.remove(withdraw, ejects);
        assertTrue(dispense.getSemanticsGotoTarget() == null);

        File file = dir.resolve("goto.pro").toFile();
        ProjectHelper.save(project, file.getPath());
        withdraw = (UseCase) model(ProjectHelper.loadProject(file)).getUseCaseModelUseCases().getUseCase().get(0);
        assertEquals(2, withdraw.getUseCaseBranchSteps().getBranchStep().size());
    }
}
