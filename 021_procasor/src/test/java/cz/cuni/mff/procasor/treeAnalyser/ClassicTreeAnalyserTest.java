/*
 * Feeds hand-built parse-tree XML to ClassicTreeAnalyser and checks the Semantics it returns: the
 * sentence type, subject, indirect object and word count. Before each test, setUp loads the
 * example project and takes its first two entities. It then points the analyser at the first use
 * case of the first entity's first use case model. Every analyseStep and analyseCondition call
 * below relies on that project and use case already being set.
 */
package cz.cuni.mff.procasor.treeAnalyser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Step semantics from parse tree XML, for the use case "Withdraw cash" of the sample project.
 */
class ClassicTreeAnalyserTest {

    ClassicTreeAnalyser analyser;
    /**
     * Entity 0 of the example project; a step whose subject word is "System" is expected to
     * resolve to this very object.
     */
    Entity atm;
    /**
     * Entity 1 of the example project; the noun "customer" is expected to resolve to it, both as
     * subject and as indirect object.
     */
    Entity customer;

    /**
     * Builds one leaf element, e.g. word(0, "System", "system", "NOUN") gives <word ID="0"
     * LEMMA="system" POS="NOUN">System</word>. IDs are zero-based word positions. Text is inserted
     * unescaped, so it must hold no XML special characters.
     */
    static String word(int id, String text, String lemma, String pos) {
        return "<word ID=\"" + id + "\" LEMMA=\"" + lemma + "\" POS=\"" + pos + "\">" + text + "</word>";
    }

    @BeforeEach
    void setUp() throws Exception {
        // The path is resolved against the working directory, so the tests must run from the
        // folder holding the projects directory.
        Project project = ProjectHelper.loadProject(new File("projects/exampleProject.pro"));
        // The order of entities in the project file decides which one is the system and which the
        // actor in every test.
        atm = (Entity) project.getProjectEntity().getEntity().get(0);
        customer = (Entity) project.getProjectEntity().getEntity().get(1);
        UseCaseModel model = (UseCaseModel) atm.getEntityModels().getUseCaseModel().get(0);
        analyser = new ClassicTreeAnalyser();
        analyser.setProject(project);
        analyser.setUseCase((UseCase) model.getUseCaseModelUseCases().getUseCase().get(0));
    }

    @Test
    void systemSendingToActorIsRequestSent() throws Exception {
        // Encodes "System prints receipt for customer ."; the prepositional phrase nests inside
        // the verb phrase, and the punctuation word is a direct child of the sentence.
        String tree = "<parseTree><node phr=\"SENTENCE\">"
            + "<node phr=\"NOUN_PHRASE\">" + word(0, "System", "system", "NOUN") + "</node>"
            + "<node phr=\"VERB_PHRASE\">" + word(1, "prints", "print", "VERB")
            + "<node phr=\"NOUN_PHRASE\">" + word(2, "receipt", "receipt", "NOUN") + "</node>"
            + "<node phr=\"PREPOSITIONAL_PHRASE\">" + word(3, "for", "for", "PREPOSITION")
            + "<node phr=\"NOUN_PHRASE\">" + word(4, "customer", "customer", "NOUN") + "</node></node></node>"
            + word(5, ".", ".", "PUNCTUATION") + "</node></parseTree>";
        Semantics semantics = analyser.analyseStep(tree);
        assertEquals(SemanticsHelper.REQUEST_SENT, SemanticsHelper.getSentenceType(semantics));
        assertSame(atm, semantics.getSemanticsSubject());
        // The customer is reached only through "for"; with the system as subject this yields
        // REQUEST_SENT.
        assertSame(customer, semantics.getSemanticsIndirectObject());
        // Six words, IDs 0 to 5: the punctuation word is counted too.
        assertEquals(6, SemanticsHelper.wordCount(semantics));
    }

    @Test
    void actorAsSubjectIsRequestReceivedAndSystemAloneIsInternal() throws Exception {
        String received = "<parseTree><node phr=\"SENTENCE\"><node phr=\"NOUN_PHRASE\">" + word(0, "Customer", "customer", "NOUN")
            + "</node><node phr=\"VERB_PHRASE\">" + word(1, "takes", "take", "VERB") + "<node phr=\"NOUN_PHRASE\">"
            + word(2, "card", "card", "NOUN") + "</node></node></node></parseTree>";
        Semantics semantics = analyser.analyseStep(received);
        assertEquals(SemanticsHelper.REQUEST_RECEIVED, SemanticsHelper.getSentenceType(semantics));
        assertSame(customer, semantics.getSemanticsSubject());

        // Only the subject's word element is swapped, so the change of sentence type below comes
        // from the subject alone.
        String internal = received.replace(word(0, "Customer", "customer", "NOUN"), word(0, "System", "system", "NOUN"));
        semantics = analyser.analyseStep(internal);
        assertEquals(SemanticsHelper.INTERNAL_ACTION, SemanticsHelper.getSentenceType(semantics));
        // The tree has no prepositional phrase, so there is no indirect object.
        assertNull(semantics.getSemanticsIndirectObject());
    }

    @Test
    void endingUseCaseAndConditions() throws Exception {
        // The subject noun phrase holds two nouns, "Use" and "case", and the verb lemma is "end".
        String ends = "<parseTree><node phr=\"SENTENCE\"><node phr=\"NOUN_PHRASE\">" + word(0, "Use", "use", "NOUN")
            + word(1, "case", "case", "NOUN") + "</node><node phr=\"VERB_PHRASE\">" + word(2, "ends", "end", "VERB")
            + "</node></node></parseTree>";
        assertEquals(SemanticsHelper.TERMINATE_USECASE, SemanticsHelper.getSentenceType(analyser.analyseStep(ends)));
        // The same tree through analyseCondition gives CONDITION, not termination, so the entry
        // point decides the type here.
        assertEquals(SemanticsHelper.CONDITION, SemanticsHelper.getSentenceType(analyser.analyseCondition(ends)));
    }

    @Test
    void stepsWithoutSubjectOrTreeFail() {
        // "Card" matches neither entity, so no subject can be found and analysis fails.
        String noSubject = "<parseTree><node phr=\"SENTENCE\"><node phr=\"NOUN_PHRASE\">" + word(0, "Card", "card", "NOUN")
            + "</node><node phr=\"VERB_PHRASE\">" + word(1, "works", "work", "VERB") + "</node></node></parseTree>";
        assertThrows(AnalysisFailedException.class, () -> analyser.analyseStep(noSubject));
        // Unclosed XML is reported with a different exception type than a well-formed tree that
        // cannot be analysed.
        assertThrows(InvalidParseTreeException.class, () -> analyser.analyseStep("<parseTree><node>"));
    }
}
