package cz.cuni.mff.procasor.procases;

/**
 * IndexItem class represents step description that is stored in the index during use case transformation. It stores 
 * collection of states referred by the step such as pre-state (state that specifies waiting for the step - precondition),
 * post-state (state after the step performing including its result - postcondition) and also the follower ---
 * the connectable that logically follows this step.
 *  
 * 
 */
class IndexItem{
    private Connectable pre; 
    private Connectable post; 
    private Connectable follower; 
	public IndexItem(Connectable preState,Connectable postState){
	    pre=preState;
	    post=postState;
	    // The follower stays null until setFollower is called, so readers must expect null before
	    // that.
	    follower=null;
	}
	public Connectable getPreState(){
	    return pre;
	}
	public Connectable getPostState(){
	    return post;
	}
	public Connectable getFollower(){
	    return follower;
	}
	public void setFollower(Connectable f){
	    follower=f;
	}
}
