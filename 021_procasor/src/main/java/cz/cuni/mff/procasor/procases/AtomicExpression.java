package cz.cuni.mff.procasor.procases;

/**
 * AtomicExpression class represents single expression, which cannot be splitted into
 * several expressions anymore. It consists of its token only.
 *
 *
 */
public class AtomicExpression implements Expression {
	private String token;
	
	public AtomicExpression(String token){
		this.token=token;
	}
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.procases.Expression#prettyPrint(java.lang.String, boolean)
	 */
	public String prettyPrint(String prefix,boolean addNewLine){
		if (addNewLine)
			return prefix+token+"\n";
		return prefix+token;
	}
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.procases.Expression#uglyPrint()
	 */
	public String uglyPrint(){
		return token;
	}
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.procases.Expression#umlPrint()
	 */
	public String umlPrint(){
		return token;
	}
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.procases.Expression#getLength()
	 */
	public int getLength(){
		// An atom stands for exactly one input action; ChoiceExpression sums these.
		return 1;
	}
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.procases.Expression#getPriority()
	 */
	public int getPriority(){
		// Highest priority, so a choice never puts an atom in brackets (5 is not <= 1).
		return 5;
	}
}
