package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.TypeUseCaseStep;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * FitnessChecker class provides static function <code>checkUseCase</code> to checks parsed use case
 * for its fitness to be transformed into regular expressions. 
 *
 */
public class FitnessChecker{
    private FitnessChecker(){}
    /**
     * Returns list of strings with descsription of problems with the use case transformation.
     * 
     * @param useCase The use case to check. 
     * @return The list of strings with problem descriptions.
     */
	public static List checkUseCase(UseCase useCase){
		// An empty list means no problem was found.
		List problems=new ArrayList();
		// Main steps are checked before branch steps, so their problems come first in the list.
		Iterator u=useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
		while(u.hasNext())
		    checkStep((TypeSentence)u.next(),problems);
		Iterator b=useCase.getUseCaseBranchSteps().getBranchStep().iterator();
		while(b.hasNext())
		    checkStep((TypeSentence)b.next(),problems);
		return problems;
	}
	/**
	 * Checks the single step. If the step is not fitted problem description is added to the list of problems.
	 * 
	 * @param step TypeSentence to check
	 * @param problems List of problems of the use case transformation
	 */
	public static void checkStep(TypeSentence step,List problems){
	    Semantics semantics=(Semantics)step.getSentenceActiveSemantics();
		int type=SemanticsHelper.getSentenceType(semantics);
		String mark=step.getSentenceStepMark();
		// Type codes come from SemanticsHelper. Codes not listed here impose no requirement.
		switch(type){
		    case SemanticsHelper.UNKNOWN: // action type not set
		        problems.add("Action type of step "+mark+" is not set.");
		        break;
		    case SemanticsHelper.REQUEST_RECEIVED:
		    case SemanticsHelper.REQUEST_SENT:
		    case SemanticsHelper.INTERNAL_ACTION:
	        case SemanticsHelper.CONDITION:
		        // An empty token counts as missing.
		        if(semantics.getSemanticsEventToken().length()<1)
			        problems.add("Step "+mark+" doesn't have a token. Step of this type must have a token.");
			    break;
		    case SemanticsHelper.GOTO: // goto
		        if(semantics.getSemanticsGotoTarget()==null)
			        problems.add("Goto action in step "+mark+" has no target.");
		        break;
			case SemanticsHelper.INCLUDE_USECASE: // use case inclusion
			    if(step.getSentenceSubUseCase()==null)
		            problems.add("Use case including action "+mark+" has no included use case set.");
		        break;
			case SemanticsHelper.TERMINATE_BRANCH: // branch termination
			    // A single step of this type can add two problems.
			    if(step instanceof TypeUseCaseStep)
			        problems.add("Can't have a branch terminating action in the main succes scenario (step "+mark+").");
			    if(semantics.getSemanticsEventToken().length()<1)
			        problems.add("Step "+mark+" doesn't have a token. Step of this type must have a token.");
			    break;
			default:
			    break;
		}
	}
}
