package cz.cuni.mff.procasor.procases;

import java.util.Iterator;
import java.util.List;

/**
 * An exception thrown out from the ProcaseTasks public methods when they
 * are unable to process the given use case. It holds a list of all problems
 * that were found. Use method getMessage for getting a user-readable string
 * with all the errors.
 */
public class UseCaseUnfitException extends Exception {

	/**
	 * Kept by reference, so later changes to the caller's list show up in getMessage.
	 */
	private List problems;	// the problem list
	
	/**
	 * @see Exception#Exception()
	 * @param problemList The list of problem strings.
	 */
	public UseCaseUnfitException(List problemList) {
		super();
		problems = problemList;
	}

	/**
	 * Returns all errors connected to this exception into one string.
	 * @return Error messages. Separated by newlines.
	 * @see Throwable#getMessage()
	 */
	public String getMessage() {
		// Every problem, the last included, ends with a newline. An empty list yields an empty
		// string. Non-String elements fail the cast.
		StringBuffer message = new StringBuffer(); 
		
		Iterator p = problems.iterator();
		while (p.hasNext())
			message.append((String) p.next() + "\n");
		
		return message.toString();
	}
}
