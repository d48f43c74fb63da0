/*
 * Loads the sample project before each test and compares the generated texts. These are the
 * procase of the withdraw use case with its extension, an indented variant with a line prefix, the
 * model's behaviour protocol, XMI state machines for all use cases, and the plain text export.
 */
package cz.cuni.mff.procasor.procases;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;
import cz.cuni.mff.procasor.gui.Exporter;

import java.io.File;
import java.io.StringWriter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Procases, behaviour protocols, UML state machines and the text export of the sample project.
 */
class ProcaseTasksTest {

    Project project;
    Entity atm;
    UseCaseModel model;
    UseCase withdraw;

    @BeforeEach
    void load() throws Exception {
        project = ProjectHelper.loadProject(new File("projects/exampleProject.pro"));
        atm = (Entity) project.getProjectEntity().getEntity().get(0);
        model = (UseCaseModel) atm.getEntityModels().getUseCaseModel().get(0);
        withdraw = (UseCase) model.getUseCaseModelUseCases().getUseCase().get(0);
    }

    @Test
    void procaseOfUseCaseWithExtension() throws Exception {
        // The extension appears as a parenthesised + alternative between the rest of the main
        // scenario and the branch steps. Its lines are tab-indented, and trim() drops surrounding
        // whitespace only.
        assertEquals("?CUS.insertCard;\n#validateCard;\n(\n\t?CUS.enterAmount;\n\t!CUS.dispenseCash\n\t+\n"
            + "\t#cardInvalid;\n\t!CUS.ejectCard\n)", ProcaseTasks.generateProcase(withdraw).trim());
        // The prefix is put before each line, here ">".
        assertTrue(ProcaseTasks.generateIndentedProcase(withdraw, ">").startsWith(">?CUS.insertCard;\n>#validateCard;"));
    }

    @Test
    void behaviourProtocolFollowsModelExpression() throws Exception {
        // Whitespace is stripped, so only the structure is compared. Each use case in the model
        // expression (WC + CB)* is replaced by its procase, and the + and * stay.
        String protocol = ProcaseTasks.generateBehaviorProtocol(model).replaceAll("\\s", "");
        assertEquals("((?CUS.insertCard;#validateCard;(?CUS.enterAmount;!CUS.dispenseCash+#cardInvalid;!CUS.ejectCard))"
            + "+(?CUS.requestBalance;!CUS.showBalance))*", protocol);
    }

    @Test
    void umlStateMachinesOfAllUseCases() throws Exception {
        StringWriter writer = new StringWriter();
        // The XMI is written into the writer, and the returned string is empty for the sample.
        assertEquals("", ProcaseTasks.generateUMLStateMachines(project, writer));
        String xmi = writer.toString();
        assertTrue(xmi.startsWith("<?xml"));
        assertTrue(xmi.contains("<UML:StateMachine name=\"StateMachine_WC\""));
        assertTrue(xmi.contains("<UML:StateMachine name=\"StateMachine_CB\""));
        assertTrue(xmi.contains("name=\"ATM\""));
        // The single state machine variant names its machine after the use case acronym too.
        assertTrue(ProcaseTasks.generateUMLStateMachine(atm, withdraw).contains("StateMachine_WC"));
    }

    @Test
    void textExportListsScenarioExtensionsAndProcase() {
        String text = Exporter.exportProject(project);
        assertTrue(text.startsWith("Project: Example project"));
        assertTrue(text.contains("SuD: ATM\nPrimary actor: Customer"));
        assertTrue(text.contains("   2a. Card is invalid.\n      2a1. System ejects card to customer."));
        // The export nests branch steps under their step mark with three more spaces, and ends
        // each use case with its procase.
        assertTrue(text.contains("Procase:\n?CUS.requestBalance;\n!CUS.showBalance"));
    }
}
