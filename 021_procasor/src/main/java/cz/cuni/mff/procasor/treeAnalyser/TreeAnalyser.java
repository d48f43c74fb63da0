package cz.cuni.mff.procasor.treeAnalyser;

import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.UseCase;

/**
 * The interface of a component that derives data from english text. Allows
 * parsing of steps and conditions into semantics.
 * 
 * For analysing, a project or a use case should be given.
 */
public interface TreeAnalyser {
	
	/**
	 * Includes a project in the analyser for purposes of keyword definition.
	 * @param project The included project.
	 */
	public void setProject(Project project);
	
	/**
	 * Or use this instead if you only need to analyse a single use case.
	 * @param usecase The included use case.
	 */
	public void setUseCase(UseCase usecase);
	
	/**
	 * Analyses a single step and returns its semantics.
	 * @param step A single step. Cannot be multiple sentences. Watch out for actor prefixes!
	 * @return Step's semantics.
	 * @throws InvalidParseTreeException If parse tree is in invalid format.
	 * @throws AnalyserNotReadyException If the analyser is not ready yet.
	 * @throws AnalysisFailedException If analysis fails because given step is mishandled.
	 */
	public Semantics analyseStep(String step)
			throws 	InvalidParseTreeException, 
			AnalyserNotReadyException,
			AnalysisFailedException;
	
	/**
	 * Analyses precondition of an use case.
	 * @param condition Condition contents.
	 * @return Condition's semantics.
	 * @throws InvalidParseTreeException If parse tree is in invalid format.
	 * @throws AnalyserNotReadyException If the analyser is not ready yet.
	 * @throws AnalysisFailedException If analysis fails because given condition is mishandled.
	 */
	public Semantics analyseCondition(String condition)
			throws 	InvalidParseTreeException,
			AnalyserNotReadyException,
			AnalysisFailedException;
	
	/**
	 * Guesses how obvious semantics of a step or a condition could look like.
	 * @param text A single step or a condition.
	 * @return Obvious minimal semantics.
	 */
	public Semantics minimalSemantics(String text) throws InvalidParseTreeException;
}
