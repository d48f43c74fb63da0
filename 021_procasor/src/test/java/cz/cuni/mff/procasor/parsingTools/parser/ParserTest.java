/*
 * Starts a Parser with the tools from the configuration and parses two sentences. init() must
 * return 0, set isRunning and report the running state four times. The XML trees are then read by
 * ClassicTreeAnalyser against the sample project to check sentence type, subject, indirect object
 * and words. A parser that was never started must throw RunningProcessException on parse.
 */
package cz.cuni.mff.procasor.parsingTools.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.gui.ParserMessageSender;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.treeAnalyser.ClassicTreeAnalyser;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * The parser pipeline through the tool stand-ins of stubs/procasor-* (config.xml).
 */
class ParserTest {

    /** Sender without a main frame. */
    static class Sender extends ParserMessageSender {
        /**
         * Counts the calls that report state 2; init is expected to cause four. Synchronized so
         * that an increment is not lost if calls come from more than one thread.
         */
        int running;

        Sender() {
            // A null main frame, so the parser runs without a GUI.
            super(null);
        }

        public synchronized void setParserToolsState(int tool, int state) {
            if (state == 2)
                running++;
        }
    }

    @Test
    void parsesSentencesToTreesTheAnalyserReads() throws Exception {
        Sender sender = new Sender();
        Parser parser = new Parser(sender);
        assertEquals(0, parser.init());
        assertTrue(parser.isRunning);
        assertEquals(4, sender.running);
        String received;
        String sent;
        // Both sentences are parsed before close(), which runs even if a parse throws, and
        // isRunning must be false afterwards.
        try {
            received = parser.parse("Customer inserts the card.");
            sent = parser.parse("System dispenses cash to customer.");
        } finally {
            parser.close();
        }
        assertFalse(parser.isRunning);
        assertTrue(received.startsWith("<parseTree><node phr=\"SENTENCE\"><node phr=\"NOUN_PHRASE\">"));
        assertTrue(received.contains("<word ID=\"1\" LEMMA=\"insert\" POS=\"VERB\">inserts</word>"));

        Project project = ProjectHelper.loadProject(new File("projects/exampleProject.pro"));
        Entity atm = (Entity) project.getProjectEntity().getEntity().get(0);
        Entity customer = (Entity) project.getProjectEntity().getEntity().get(1);
        ClassicTreeAnalyser analyser = new ClassicTreeAnalyser();
        analyser.setProject(project);
        // The analyser needs the project and use case before analyseStep, since the subject and
        // indirect object resolve to that project's entities.
        analyser.setUseCase((UseCase) ((UseCaseModel) atm.getEntityModels().getUseCaseModel().get(0))
            .getUseCaseModelUseCases().getUseCase().get(0));

        Semantics semantics = analyser.analyseStep(received);
        assertEquals(SemanticsHelper.REQUEST_RECEIVED, SemanticsHelper.getSentenceType(semantics));
        assertSame(customer, semantics.getSemanticsSubject());
        assertEquals(5, SemanticsHelper.wordCount(semantics));
        assertEquals("card", ((Word) semantics.getSemanticsWords().getWord().get(3)).getWordLemma());

        semantics = analyser.analyseStep(sent);
        assertEquals(SemanticsHelper.REQUEST_SENT, SemanticsHelper.getSentenceType(semantics));
        assertSame(atm, semantics.getSemanticsSubject());
        assertSame(customer, semantics.getSemanticsIndirectObject());
    }

    @Test
    void parsingNeedsARunningParser() throws Exception {
        Parser parser = new Parser(new Sender());
        // init() is never called, so parse throws; close() must still work on a parser that never
        // started.
        assertThrows(RunningProcessException.class, () -> parser.parse("Customer inserts card."));
        parser.close();
    }
}
