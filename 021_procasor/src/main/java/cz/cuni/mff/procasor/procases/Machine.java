package cz.cuni.mff.procasor.procases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Machine class represents a graph of states and transitions describing the use case structure.
 * Machines can contain other machines, that are used in structure construction.
 * 
 * Machine consists of:
 *  - initial state
 *  - finish state
 *  - set of internal states each with incoming and outgoing transitions
 *  - set of submachines
 *  
 *  Methods of machine provide creation of machine structure, its checking and simplifications.
 * 
 *
 */
public class Machine implements Connectable{
	private List internalStates=new ArrayList();
	private List submachines=new ArrayList();
	private List incoming,outgoing;
	private State start,finish;
	private Connectable abortHandler;
	private Machine parentMachine;
	private int depth,level;
	private String name;
	public Machine(Machine parent,int machineLevel){
		start=new InitialState(machineLevel);
		finish=new FinalState(machineLevel);
		incoming=new ArrayList();
		outgoing=new ArrayList();
		abortHandler=null;
		parentMachine=parent;
		name="";		
		level=machineLevel;
		// A top-level machine has a null parent. Dereferencing it throws, which yields depth 0; a
		// child's depth is its parent's plus one.
		try{
			depth=parent.depth+1;
		}catch (Exception e){
			depth=0;
		}
	}
	/**
	 * Compacts and collapses all submachines into this machine and then eliminates internal states one by one
	 * (cheapest first), replacing loopbacks and couples of transitions on the way.
	 */
	public void compact(){
		// Submachines are reduced first and then merged into this machine. The list is then
		// cleared so none is collapsed twice.
		Iterator s=submachines.iterator();
		while(s.hasNext()){
			Machine submachine=(Machine)s.next();
			submachine.compact();				
			submachine.collapse();							
		}
		submachines=new ArrayList();		
		removeUnreachableStates();
		// Each round removes one internal state, so the loop ends with only start and finish left.
		while(internalStates.size()>0){
			eliminateLoopbacks();
			eliminateCouples();
			State cheapest=chooseCheapest();
			eliminateState(cheapest);
		}
		// A final pass merges the remaining parallel start-to-finish transitions, which
		// finalExpression needs to find a single one.
		eliminateLoopbacks();
		eliminateCouples();
	}
	/**
	 * Collapses this machine into its parent machine.
	 */
	public void collapse(){
		Iterator i;
		List toDelete=new ArrayList();
		// Incoming transitions are redirected to this machine's start and outgoing ones leave from
		// its finish. This connects the parent's states directly.
		i=incoming.iterator();
		while(i.hasNext()){
			Transition incomingTransition=(Transition)i.next();
			new Transition(incomingTransition.getExpression(),
					incomingTransition.getStart(),start);				
			toDelete.add(incomingTransition);
		}
		i=outgoing.iterator();
		while(i.hasNext()){
			Transition outgoingTransition=(Transition)i.next();
			new Transition(outgoingTransition.getExpression(),
					finish,outgoingTransition.getEnd());				
			toDelete.add(outgoingTransition);
		}
		// Removal is deferred until both loops are done, so neither list is changed while it is
		// iterated.
		i=toDelete.iterator();
		while(i.hasNext()){
			Transition del=(Transition)i.next();
			del.remove();
		}
		// Requires a parent. States move into it with the machine name as prefix, so start of
		// machine "A" becomes "Ainitial".
		parentMachine.addState(start);
		start.rename(name+start.getName());
		i=internalStates.iterator();
		while(i.hasNext()){
			State s=(State)i.next();
			parentMachine.addState(s);
			s.rename(name+s.getName());
		}
		parentMachine.addState(finish);
		finish.rename(name+finish.getName());		
	}
	/**
	 * Linearizes and collapses all submachines into this machine and removes unreachable states.
	 * To produce regular expression, call function <code>finalExpression</code> on linearized machine.
	 */
	public void linearize(){
		Iterator s=submachines.iterator();
		while(s.hasNext()){
			Machine submachine=(Machine)s.next();
			submachine.linearize();		
			submachine.collapse();							
		}
		submachines=new ArrayList();		
		removeUnreachableStates();
	}
	/**
	 * Returns the expression of the single transition leading from the start to the finish state. If there is no
	 * such single transition, this function returns null.
	 * 
	 * @return Regular expression that describes the machine.
	 */
	public Expression finalExpression(){
		// Succeeds only when start and finish are joined by one and the same transition and by
		// nothing else.
		if((start.countOutgoing()==1)&&(finish.countIncoming()==1)){
			Transition finalTransition=start.firstOutgoing();
			if(finalTransition!=finish.firstIncoming())
				return null;
			return finalTransition.getExpression();
		} else
			return null;			
	}
	private void removeUnreachableStates(){
		boolean found;
		// Repeated because removing a state can leave its successors with no incoming transition.
		do{
			found=false;
			List toRemove=new ArrayList();
			Iterator s=internalStates.iterator();
			while(s.hasNext()){
				State state=(State)s.next();
				if(state.countIncoming()==0)
					toRemove.add(state); 
			}
			Iterator r=toRemove.iterator();
			while(r.hasNext()){
				State removed=(State)r.next();
				removeState(removed);
			}
			if(toRemove.size()>0)
				found=true;
		}while(found);
	}
	private void eliminateLoopbacks(){
		Iterator i=internalStates.iterator();
		while(i.hasNext()){
			((State)i.next()).replaceLoopbacks();			
		}
	}
	private void eliminateCouples(){
		// Start is included so parallel transitions leaving it are merged as well.
		start.replaceCouples();
		Iterator i=internalStates.iterator();
		while(i.hasNext()){
			((State)i.next()).replaceCouples();			
		}
	}
	private State chooseCheapest(){
		Iterator s=internalStates.iterator();
		// Returns null only when there are no internal states; compact never calls it then.
		if(!s.hasNext())return null;
		State state, cheapest;
		int cheapestPrize, prize;
		cheapest=(State)s.next();
		// The cost is incoming times outgoing, e.g. 2 in and 3 out gives 6, which keeps the number
		// of new transitions low.
		cheapestPrize=cheapest.countIncoming()*cheapest.countOutgoing();
		while(s.hasNext()){
			state=(State)s.next();
			prize=state.countIncoming()*state.countOutgoing();
			// Strict comparison: on a tie, the state earlier in the list is kept.
			if(prize < cheapestPrize){
				cheapest=state;
				cheapestPrize=prize;
			}
		}
		return cheapest;
	}
	private void eliminateState(State s){
		// The state's transitions are combined into direct ones that bypass it before it is
		// removed.
		s.multiplyTransitions();
		removeState(s);
	}
	
	private void removeState(final State s){
		s.removeTransitions();
		internalStates.remove(s);
	}
	/**
	 * Other methods cast these elements to State, so only State objects may be added.
	 */
	public void addState(Connectable s){
		internalStates.add(s);
	}
	public void addIncoming(Transition t){
		incoming.add(t);
	}
	public void addOutgoing(Transition t){
		outgoing.add(t);
	}
	public void removeIncoming(Transition t){
		incoming.remove(t);
	}
	public void removeOutgoing(Transition t){
		outgoing.remove(t);
	}
	public void setAbortHandler(Connectable handler){
		abortHandler=handler;
	}
	public Connectable getAbortHandler(){
		return abortHandler;
	}
	public void setParentMachine(Machine parent){
		parentMachine=parent;
		// The same depth rule as the constructor applies. Depths of existing submachines are not
		// updated.
		try{
			depth=parent.depth+1;
		}catch (Exception e){
			depth=0;
		}
	}
	public int getDepth(){
		return depth;
	}
	public int getLevel(){
		return level;
	}
	public Machine getParentMachine(){
		return parentMachine;
	}
	public State getFinish(){
		return finish;
	}
	public State getStart(){
		return start;
	}
	public List getInternalStates(){
		return internalStates;
	}
	public List getIncoming(){
	    return incoming;
	}
	public List getOutgoing(){
	    return outgoing;
	}
	public void addSubMachine(Machine subMachine){
		submachines.add(subMachine);
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Connectable#getType()
     */
	public int getType(){
		// A machine reports the internal type, the same as an ordinary state.
		return Connectable.INTERNAL_STATE;
	}
	/**
	 * Method prints this Machine and submachines
	 */
	public void print(){
		State s;
		Machine submachine;
		start.print();
		for(Iterator i = internalStates.iterator(); i.hasNext();){
			s = (State)i.next();
			s.print();
		}
		finish.print();
		for(Iterator si = submachines.iterator(); si.hasNext();){
			submachine = (Machine)si.next();
			System.out.println("Submachine"+submachine.hashCode());
			// recursion
			submachine.print();
		}
	}
	/* (non-Javadoc)
     * @see cz.cuni.mff.procasor.procases.Connectable#getName()
     */
	public String getName(){
		return "machine "+name;
	}
	public void setName(String newName){ 
		name=newName;
	}
}
