/*
 * Runs natural-language use-case sentences through an external parser, a tree analyser and a
 * tokenizer, one at a time, on a background thread. Callers enqueue sentences with their use case
 * through parseStep or the bulk helpers. The daemon ParsingStepThread polls that shared static
 * queue and hands each item to parseSentence, which stores the parse tree and generated semantics
 * on the sentence and then refreshes the use-case frames. setProject must run first, since it
 * builds the tokenizer and analyser and starts the polling thread. startParser, restartParser and
 * closeParser drive the parser's lifecycle and its progress-bar display.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.BranchStepHelper;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.impl.UseCaseStepImpl;
import cz.cuni.mff.procasor.parsingTools.parser.Parser;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.tokenizer.Tokenizer;
import cz.cuni.mff.procasor.tokenizer.TokenizerResults;
import cz.cuni.mff.procasor.tokenizer.Tokens;
import cz.cuni.mff.procasor.treeAnalyser.AnalyserNotReadyException;
import cz.cuni.mff.procasor.treeAnalyser.AnalysisFailedException;
import cz.cuni.mff.procasor.treeAnalyser.ClassicTreeAnalyser;
import cz.cuni.mff.procasor.treeAnalyser.InvalidParseTreeException;
import cz.cuni.mff.procasor.treeAnalyser.TreeAnalyser;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

public class ParsingProcess {

	// parsing messages
	private static final String MESSAGE_PARSER_IS_RUNNING = "Parser is running";
	private static final String MESSAGE_PARSER_CLOSED = "Parser is closed";
	
	// queue of sentences waiting to be parsed
	private static List front = null;
	
	// parsing members
	protected static ParsingStepThread parsingThread = null;
	private static Parser parser;
	private static TreeAnalyser analyzer;
	private static Tokens tokenizer;
	private static MainFrame mainFrame;
	private static Project project;
	
	//-----------------------------------------------------------
	
	/**
	 * 
	 * @aggregation
	 */
	private static class ItemInFront {

		/**
		 * The sentence to parse, paired with the use case it belongs to, which the analyser and
		 * tokenizer need.
		 */
		private TypeSentence sentence;
		private UseCase useCase;

		//-----------------------------------------------------------
		
		public ItemInFront(TypeSentence sentence,UseCase useCase){
			
			this.sentence = sentence;
			this.useCase = useCase;
		}
		
		public TypeSentence getSentence(){
			
			return this.sentence;
		}

		public UseCase getUseCase() {
			
			return this.useCase;
		}
		
	}
	
	/**
	 * 
	 * @composition
	 */
	protected static class ParsingStepThread extends Thread{
		
		public void run(){
			
			// Polls with no exit: when there is no parser, the parser is not running, or the queue
			// is missing or empty, it sleeps one second; otherwise it parses exactly one queued
			// sentence per pass.
			for(;;){
				if(parser == null || !parser.isRunning || front == null || front.size() <= 0){
					try {
						sleep(1000);
					} catch(InterruptedException e) {
						/* do nothing */
					}
				} else {
					parseSentence();
				}
				
			}
		}
			
	}
	
	/**
	 * Shows the parser as off, on the event thread.
	 */
	private static void showParserOff(final MainFrame mainFrame) {
		// Defers the progress-bar update to the Swing event thread, because callers run on
		// background threads.
		SwingUtilities.invokeLater(new Runnable(){
			
			public void run(){
				setParserOff(mainFrame);
			}
			
		});
	}

	/**
	 * Touches Swing components directly, so it must run on the event thread; closeParser calls it
	 * directly and showParserOff calls it through invokeLater.
	 */
	private static void setParserOff(MainFrame mainFrame) {
		mainFrame.parserProgressBar.setStringPainted(true);
		mainFrame.parserProgressBar.setBackground(Color.WHITE);
		mainFrame.parserProgressBar.setForeground(Color.RED);
		mainFrame.parserProgressBar.setValue(Message.MAX_CNT_VALUE);
		mainFrame.parserProgressBar.setString("Parser off");
		mainFrame.parserProgressBar.setToolTipText("Click for parser console");
	}

	/**
	 *
	 * @composition
	 */
	private static class StartingParserThread extends Thread {

		private final MainFrame mainFrame;

		//-----------------------------------------------------------
		
		StartingParserThread(MainFrame mainFrame) {
			
			this.mainFrame = mainFrame;
		}
		
		//-----------------------------------------------------------

		public void run() {
			
			try{			
				// Marks the four parser tool slots with state 1 before init starts; closeParser
				// later resets the same four slots to 0.
				for(int i = 0; i < 4; i++)
					mainFrame.setParserToolsState(i, 1);
				// Treats a return value of 0 from init as success; any other value, or any
				// exception, shows the parser as off.
				if(ParsingProcess.parser.init() == 0){
					mainFrame.parserPopup.actualize();
					SwingUtilities.invokeLater(new Runnable(){
						
						public void run(){
							mainFrame.parserProgressBar.setString(MESSAGE_PARSER_IS_RUNNING);
							mainFrame.parserProgressBar.setValue(Message.MAX_CNT_VALUE);
							mainFrame.parserProgressBar.setBackground(Color.BLACK);
							mainFrame.parserProgressBar.setForeground(Color.GREEN);
						}
						
					});
					
				} else {
					showParserOff(mainFrame);
				}
			} catch(Exception e) {
				showParserOff(mainFrame);
			}

		}

	}
	
	/**
	 * 
	 * 
	 * @composition
	 */
	private static class ReStartingParserThread extends Thread {

		private final MainFrame mainFrame;
		
		//-----------------------------------------------------------
		
		ReStartingParserThread(MainFrame mainFrame) {
			
			this.mainFrame = mainFrame;
		}

		//-----------------------------------------------------------

		public void run() {

			// Does nothing when no parser exists or the parser is neither running nor starting;
			// any failure during restart shows the parser as off.
			if(ParsingProcess.isParserRunning()){
				try {
					ParsingProcess.parser.restart();
					mainFrame.parserPopup.actualize();
				} catch (Exception e) {
					showParserOff(mainFrame);
				}
			}
		}

	}

	/**
	 * Each call resets the queue, rebuilds the tokenizer and analyser for the project, and starts
	 * the polling thread if it is not already running.
	 */
	public static void setProject(final Project project)
		throws
			AnalyserNotReadyException 
	{
		
		// Uses a fresh list, so sentences queued for the previous project are dropped.
		front = new ArrayList();
		ParsingProcess.project = project;
		tokenizer = new Tokenizer(project, Settings.getTokensSimilarity(), Settings.getTokensCount());
		
		analyzer = new ClassicTreeAnalyser();
		analyzer.setProject(project);

		// Starts a new poller only when none exists or the old one has died. It is a daemon
		// thread, so its endless loop does not keep the JVM alive.
		if(parsingThread == null || !parsingThread.isAlive()){
			parsingThread = new ParsingStepThread();
			parsingThread.setDaemon(true);
			parsingThread.start();
		}
		
	}
	
	public static boolean isParserRunning(){
		if(parser == null)
			return false;
		// Counts a parser that is still starting as running, so startParser does not launch a
		// second starter and closeParser still acts on it.
		if(!parser.isRunning && !parser.isStarting)
			return false;

		return true;
	}
	
	public static Tokens getTokenizer(){
		// Builds the tokenizer lazily and caches it while a project is set. With no project, each
		// call returns a new tokenizer over an empty project and caches nothing.
		if(ParsingProcess.tokenizer != null)
			return ParsingProcess.tokenizer;

		if(project != null){
			ParsingProcess.tokenizer = new Tokenizer(
				project,
				Settings.getTokensSimilarity(),
				Settings.getTokensCount()
			);
			return tokenizer;
		} else {
			return new Tokenizer(
					ProjectHelper.createProject("", ""),
					Settings.getTokensSimilarity(),
					Settings.getTokensCount()
				);
		}

	}
	
	protected static void startParser(MainFrame mf) {
		
		// Creates the parser only once; its messages go to a sender bound to the first MainFrame
		// passed in.
		if (parser == null) {
			parser = new Parser(new ParserMessageSender(mf));
		}
		mainFrame = mf;
		// Starts the parser on its own thread so the caller is not blocked while init runs, and
		// begins with an empty queue.
		if (!isParserRunning()) {
			
			/* start new thread to start a parser */
			new StartingParserThread(mf).start();		
			ParsingProcess.front = new ArrayList();
		}
		
	}
	
	protected static void parseStep(TypeSentence sentence, UseCase useCase) {
		
		if(ParsingProcess.front == null)
			ParsingProcess.front = new ArrayList();

		// Locks the same list the poller locks. The lock is held for the whole of parseSentence,
		// so enqueueing waits while a sentence is being parsed.
		synchronized(ParsingProcess.front){
			boolean isInFront = false;
			for(Iterator iter = ParsingProcess.front.iterator(); iter.hasNext();){
				ItemInFront element = (ItemInFront) iter.next();
				// Compares sentences with equals; if an equal sentence is already waiting, this
				// one is not added, and the use case of the first entry is kept.
				if(sentence.equals(element.getSentence()))
					isInFront = true;
			}
				
			if(!isInFront){
	
				ItemInFront item = new ItemInFront(sentence, useCase);
				ParsingProcess.front.add(item);
			}
		}
	}
	
	private static void parseSentence() {

		// Keeps a local reference so the lock and the removal apply to the same list even if front
		// is replaced meanwhile.
		List queue = ParsingProcess.front;
		synchronized(queue){
		// Takes the head of the queue, so sentences are processed in the order they were enqueued.
		if(queue.size() > 0){
			ItemInFront item = (ItemInFront) queue.get(0);
			queue.remove(0);

			TypeSentence sentence = item.getSentence();
			UseCase useCase = item.getUseCase();
			
			Semantics generatedSemantics = null;
			TokenizerResults results = null;
			String sentenceText = sentence.getSentenceText();
			
			// Null or empty text skips parsing, but the SAVE flag and the frame refresh below
			// still run, with null tokenizer results.
			if (sentenceText != null && !"".equals(sentenceText)) {
				try {
					// Records the text before parsing, so it is kept even if the parser then
					// throws.
					sentence.setSentenceLastAnalyzedText(sentenceText);
					
					String treeXML = parser.parse(sentenceText);
					sentence.setSentenceParseTreeXML(treeXML);
					sentence.setSentenceAnalyzed(true);

					String id;
					// Any sentence that is not a UseCaseStepImpl is cast to BranchStep. The id is
					// the step id plus "GS", so a step id "5" gives "5GS".
					if (sentence instanceof UseCaseStepImpl) {
						id = new StringBuffer()
							.append(((UseCaseStep) sentence).getUseCaseStepId())
							.append("GS")
							.toString();
					} else {
						id = new StringBuffer()
							.append(((BranchStep) sentence).getBranchStepId())
							.append("GS")
							.toString();
					}
	
					analyzer.setUseCase(useCase);
					try {
						// branch steps that are conditions are analysed as conditions,
						// all other sentences as plain steps
						if (sentence instanceof UseCaseStepImpl) {
							generatedSemantics = analyzer
									.analyseStep(treeXML);
						} else {
							if (BranchStepHelper.isCondition((BranchStep)sentence))
								generatedSemantics = analyzer
										.analyseCondition(treeXML);
							else
								generatedSemantics = analyzer
										.analyseStep(treeXML);
						}
					} catch (InvalidParseTreeException e) {
						try {
							generatedSemantics = analyzer.minimalSemantics(treeXML);
						} catch (InvalidParseTreeException e2) {
							generatedSemantics = SemanticsHelper.createSemantics();
						}
					} catch (AnalyserNotReadyException e) {
						try {
							generatedSemantics = analyzer.minimalSemantics(treeXML);
						} catch (InvalidParseTreeException e2) {
							generatedSemantics = SemanticsHelper.createSemantics();
						}
					} catch (AnalysisFailedException e) {
						try {
							generatedSemantics = analyzer.minimalSemantics(treeXML);
						} catch (InvalidParseTreeException e2) {
							generatedSemantics = SemanticsHelper.createSemantics();
						}
					}
	
					if (generatedSemantics != null) {
						generatedSemantics.setSemanticsId(id);
						sentence
							.getSentenceGeneratedSemantics()
							.setSemantics(generatedSemantics);
						// Compares by identity. When the active semantics is the manual one, the
						// generated semantics replaces it and the sentence is flagged as in
						// conflict; otherwise it replaces the active semantics without a flag.
						if (
							sentence
								.getSentenceManualSemantics()
								.getSemantics()
								== sentence
									.getSentenceActiveSemantics()
								&& sentence.getSentenceActiveSemantics() != null
						) {
							sentence.setSentenceActiveSemantics(
									generatedSemantics);
							sentence.setSentenceHasConflict(true);
						} else {
							sentence.setSentenceActiveSemantics(
									generatedSemantics);
						}
					}
	
					try {
						// Tokenizes against the system-under-design entity of the use case's
						// model. Any exception leaves results null, and the frames are still
						// refreshed.
						results =
							tokenizer.doJob(
								sentence,
								(Entity) ((UseCaseModel) useCase.getUseCaseUseCaseModel()).getUseCaseModelSuD(),
								true
							);
					} catch (Exception e) {
						results = null;
					}
				} catch (RunningProcessException e) {
					// Sets the progress bar directly from the polling thread. The stack trace is
					// printed and the refresh below still runs, with null results.
					mainFrame.parserProgressBar.setString(MESSAGE_PARSER_CLOSED);
					mainFrame.parserProgressBar.setValue(Message.MAX_CNT_VALUE);
					mainFrame.parserProgressBar.setBackground(Color.BLACK);
					mainFrame.parserProgressBar.setForeground(Color.RED);
					e.printStackTrace();
				}
	
			}
			InnerSettings.setSAVE(true);
			mainFrame.actualizeAllUseCaseFrames(sentence, results, useCase);
		}
		} //synchronized
		
	}

	public static TokenizerResults getTokenizerResults(TypeSentence sentence, Entity entity) {
		
		try {
			// Passes false as the third argument of doJob; exceptions, including a null tokenizer
			// before setProject, yield null.
			return ParsingProcess.tokenizer.doJob(sentence,entity,false);
		} catch(Exception e) {
			return null;
		}		
	}

	public static TokenizerResults getTokenizerResultsWithAnalyze(TypeSentence sentence, Entity entity) {
		
		try {
			// Same as getTokenizerResults, but passes true, as parseSentence does.
			return ParsingProcess.tokenizer.doJob(sentence,entity,true);
		} catch(Exception e) {
			return null;
		}		
	}
	
	private static void removeFront(){
		if(ParsingProcess.front != null){
			synchronized(ParsingProcess.front){
				ParsingProcess.front.clear();
			}
		}
	}

	protected static void closeParser() {
		
		if(ParsingProcess.isParserRunning()){
			try{
				// Runs on the caller's thread. Both success and RunningProcessException empty the
				// queue and show the parser off.
				ParsingProcess.parser.close();
				mainFrame.parserPopup.actualize();

				for(int i = 0; i < 4; i++)
					mainFrame.setParserToolsState(i, 0);

				ParsingProcess.removeFront();
				setParserOff(mainFrame);
			} catch(RunningProcessException e2){
				ParsingProcess.removeFront();
				setParserOff(mainFrame);
			}
		}
	}

	protected static void restartParser(MainFrame mainFrame) {

		ReStartingParserThread reStartingThread = new ReStartingParserThread(mainFrame);
		reStartingThread.start();		
		// The restart runs asynchronously, while the queue is replaced at once, so pending
		// sentences are dropped.
		ParsingProcess.front = new ArrayList();
	}
		
	protected static void searchAndAnalyzeProject(Project project) {

		// Walks entity, use-case models, use cases, then their steps and branch steps, and
		// enqueues only sentences not yet marked analysed.
		for (Iterator iter1 = project.getProjectEntity().getEntity().iterator();
			iter1.hasNext();
		) {
			Entity entity = (Entity) iter1.next();

			for (Iterator iter2 = entity.getEntityModels().getUseCaseModel().iterator();
				iter2.hasNext();
			) {
				UseCaseModel model = (UseCaseModel) iter2.next();

				for (Iterator iter3 = model.getUseCaseModelUseCases().getUseCase().iterator();
					iter3.hasNext();
				) {
					UseCase useCase = (UseCase)iter3.next();
					
					for (Iterator iter4 = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
						iter4.hasNext();
					) {
						UseCaseStep useCaseStep = (UseCaseStep) iter4.next();
						if (!useCaseStep.isSentenceAnalyzed()) {
							parseStep(useCaseStep, useCase);
						}
					}
					
					for (Iterator iter5 = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
						iter5.hasNext();
					) {
						BranchStep branchStep = (BranchStep) iter5.next();
						if (!branchStep.isSentenceAnalyzed()) {
							parseStep(branchStep, useCase);
						}
					}
				}
			}
		}
	}

	/**
	 * Enqueues every step and branch step of the use case, analysed or not; duplicates already
	 * waiting are skipped by parseStep.
	 */
	public static void reanalyzeUseCase(UseCase useCase) {

		if(useCase == null)
			return;

		for (Iterator iter2 = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
			iter2.hasNext();
		) {
			TypeSentence step = (TypeSentence)iter2.next();
			parseStep(step, useCase);
		}

		for (Iterator iter3 = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
			iter3.hasNext();
		) {
			TypeSentence step = (TypeSentence)iter3.next();
			parseStep(step, useCase);
		}

		InnerSettings.setSAVE(true);
	}

	/**
	 * Like reanalyzeUseCase, but only sentences not yet marked analysed are enqueued.
	 */
	public static void analyzeUnanalyzedFromUseCase(UseCase useCase) {
		
		if(useCase == null)
			return;

		for (Iterator iter2 = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
			iter2.hasNext();
		) {
			TypeSentence step = (TypeSentence)iter2.next();
			if (!step.isSentenceAnalyzed())
				parseStep(step, useCase);
		}

		for (Iterator iter3 = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
			iter3.hasNext();
		) {
			TypeSentence step = (TypeSentence)iter3.next();
			if (!step.isSentenceAnalyzed())
				parseStep(step, useCase);
		}
		InnerSettings.setSAVE(true);
	}

}
