package cz.cuni.mff.procasor.procases;

import java.util.ArrayList;
import java.util.List;

/**
 * ChoiceExpression class represents expressions that express choice between several expressions. Thus it contains the
 * list of choice elements. It provides basic methods for expression's elements manipulation as well as simple
 * construction method <code>create</code>, which is used when several expressions are being combined into one.
 *
 *
 */
public class ChoiceExpression implements Expression{
	/**
	 * Kept flat: addChoice never stores a ChoiceExpression as an element.
	 */
	private List choice=new ArrayList(); //< of Expression
	private ChoiceExpression(){}
	private void addChoice(Expression e){
	    // Nested choices are flattened: create(create(a,b),c) holds [a,b,c], not [[a,b],c].
	    if(e instanceof ChoiceExpression){
		    List eChoices = ((ChoiceExpression)e).getChoices();
		    for(int i=0;i<eChoices.size();i++)
		   	    choice.add((Expression)eChoices.get(i));			    
		} else
		    choice.add(e);
	}
	/**
	 * Creates ChoiceExpression from given two Expressions.
	 * 
	 * @param c1 The first expresssion
	 * @param c2 The second expresssion
	 * @return Resulting ChoiceExpression
	 */
	public static Expression create(Expression c1,Expression c2){
		// The constructor is private and create always adds two operands, so every choice has at
		// least two elements.
		ChoiceExpression c=new ChoiceExpression();
		c.addChoice(c1);
		c.addChoice(c2);
		return c;
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Expression#prettyPrint(java.lang.String, boolean)
     */
	public String prettyPrint(String prefix,boolean addNewLine){
		StringBuffer text=new StringBuffer();
		for(int i=0;i<choice.size();i++){
			Expression e=(Expression)choice.get(i);
			// Elements whose priority is not above this one's (1) are bracketed. Atoms (5) never
			// are, so three atoms print as "a + b + c".
			if(e.getPriority()<=getPriority()){
				text.append(prefix+"(\n");
				text.append(e.prettyPrint(prefix+"\t",true));
				text.append(prefix+")");
			} else
				text.append(e.prettyPrint(prefix,false));
			if(i<choice.size()-1)
				text.append("\n"+prefix+"+\n");
		}
		if(addNewLine)text.append("\n");		
		return text.toString();
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Expression#uglyPrint()
     */
	public String uglyPrint(){
		StringBuffer text=new StringBuffer();
		for(int i=0;i<choice.size();i++){
			Expression e=(Expression)choice.get(i);
			if(e.getPriority()<=getPriority())
				text.append('(');
			text.append(e.uglyPrint());
			if(e.getPriority()<=getPriority())
				text.append(')');
			if(i<choice.size()-1)
				text.append(" + ");
		}
		return text.toString();
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Expression#umlPrint()
     */
	public String umlPrint(){
		// Only the operator is used as the UML label; the elements are not included.
		return "+";
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Expression#getLength()
     */
	public int getLength(){
		int length=0;
		for(int i=0;i<choice.size();i++){
			Expression e=(Expression)choice.get(i);
			// The length is the sum over all elements: "a + b" of two atoms gives 2.
			length+=e.getLength();
		}
		return length;
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Expression#getPriority()
     */
	public int getPriority(){
		return 1;
	}
	/**
	 * Returns the list of elements of this expression. 
	 * 
	 * @return List of expression elements.
	 */
	public List getChoices(){
	    // The internal list itself is returned, so changes to it alter this expression.
	    return choice;
	}
}
