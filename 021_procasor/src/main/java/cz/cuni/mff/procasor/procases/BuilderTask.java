package cz.cuni.mff.procasor.procases;

/**
 * BuilderTask class represents a deferred creation of a transition between two addressed states.
 * The states are resolved through the index when the task is performed.
 *
 */
class BuilderTask{
	public Expression expression;
	public StateAddress startAddress;
	public StateAddress endAddress;
	public BuilderTask(Expression e,StateAddress a,StateAddress b){
		expression=e;
		startAddress=a;
		endAddress=b;
	}
	public void perform(Index index){
		// Both addresses are resolved only when the task is performed, so steps added to the index
		// after this task was created can still be endpoints.
		new Transition(expression,startAddress.getAddress(index),endAddress.getAddress(index));
	}
}
