package cz.cuni.mff.procasor.procases;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class which maps step marks to the states of the steps. It is used for resolving state addresses.
 * 
 *
 */
class Index{
    /**
     * A mark may map to several items, kept in the order they were added.
     */
    private Map steps=new HashMap(); //< Mapping: step mark->List<IndexItem>
	public Index(){}
	public IndexItem getStep(String mark){
	    // Returns the first item added for the mark. An unknown mark throws NullPointerException,
	    // because the map returns null.
	    return (IndexItem)((List)steps.get(mark)).get(0);
	}
	public List getSteps(String mark){
	    // Returns null for an unknown mark.
	    return (List)steps.get(mark);
	}
	public void addStep(String mark,IndexItem step){
	    List list=(List)steps.get(mark);
	    if(list==null){
	        list=new ArrayList();
	        steps.put(mark, list);
	    }
	    list.add(step);
	}
}
