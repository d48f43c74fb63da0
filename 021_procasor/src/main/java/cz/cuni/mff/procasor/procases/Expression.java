package cz.cuni.mff.procasor.procases;

/**
 * This interface provides methods for different expressions printings and analyzing. It is basical class 
 * for representing tokens of the use case.   
 *
 */
public interface Expression{
    /**
     * Identation string used in expression pretty printing.
     */
	public static final String INDENT="\t";
	/**
	 * Returns pretty string representation of the expression.
	 * 
	 * @param prefix Prefix identation string.
	 * @param addNewLine Flag whether the newline is appended to the expression string.
	 * @return String representation of the expression.
	 */
	public String prettyPrint(String prefix,boolean addNewLine);
	/**
	 * Returns simple string repesentaion of the expression.
	 * 
	 * @return String representation of the expression.
	 */
	public String uglyPrint();
	/**
	 * Returns symbol for UML printing of expression. (ATOM - token, CHOICE - '+') 
	 * 
	 * @return String representation of the expression.
	 */
	public String umlPrint();
	/**
	 * Returns the number of input actions that matches the expression.
	 * 
	 * @return Number of input actions in expression.
	 */
	public int getLength();
	/**
	 * Returns the priority of the expression, which is used for printing expressions in the most suitable
	 * way. (ATOM - prioroty 5, CHOICE - priority 1)
	 * 
	 * @return Priority of expression.
	 */
	public int getPriority();
	
}
