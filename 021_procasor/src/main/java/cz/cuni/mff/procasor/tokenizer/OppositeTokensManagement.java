/*
 * Chooses candidate event tokens for a use case sentence from the entity tree. prioriteTokens
 * finds the entity the sentence relates to and walks both parent chains to a shared ancestor. It
 * then gathers the tokens of that ancestor's subtree. orderedPrioriteTokens ranks a token list by
 * similarity to a new token, using the TokenStorage comparator, and keeps at most sizeOfList of
 * them. Tokens are read from the active semantics of each step and branch step in an entity's use
 * case models.
 */
package cz.cuni.mff.procasor.tokenizer;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class OppositeTokensManagement {
	
	int percents;
	/**
	 * Upper bound on how many tokens orderedPrioriteTokens returns.
	 */
	int sizeOfList;
	TokenStorage ts;
	
	public OppositeTokensManagement(int percentsOfCommonToPerfomLerning, int sizeOfList, TokenStorage tokenStorage){
		percents = percentsOfCommonToPerfomLerning;
		this.sizeOfList = sizeOfList;
		ts = tokenStorage;
	}
	
	public List orderedPrioriteTokens(List in, String newToken){
		List ret = new LinkedList();
		List tl = new ArrayList(in);
		// Empty input returns before sorting; otherwise a copy is sorted, so the caller's list
		// keeps its order.
		if (in.isEmpty()) return ret;
		
		// The comparator puts tokens with the higher cmp score against newToken first.
		Collections.sort(tl,ts.new tokenStorageComperator(newToken));
		
		// Keeps the first sizeOfList tokens, or all of them when fewer exist.
		ret.addAll(tl.subList(0, sizeOfList > tl.size() ? tl.size():sizeOfList ));
		return ret;	
	}
	
	//V tomto pripade priroritne tokeny su tokeny z nadradenych objektov
	public List prioriteTokens(TypeSentence s, Entity e){
		List ret = new LinkedList();
		
		// The other entity is the sentence's subject, falling back to its indirect object; with
		// neither there is nothing to prioritise.
		Entity f = (Entity) ((Semantics)s.getSentenceActiveSemantics()).getSemanticsSubject();
		if (f == null) f = (Entity) ((Semantics)s.getSentenceActiveSemantics()).getSemanticsIndirectObject();
		if (f == null) return ret;
		
		List l = getParentsPath(e);
		List k = getParentsPath(f);
		
		// Both paths end at a root, so walking back from their ends strips the shared ancestors,
		// after which l.get(i + 1) is the deepest common ancestor; if i did not move, the roots
		// differ and both whole trees are used. Example: e=C under B under A, f=D under B gives
		// l=[C,B,A], k=[D,B,A], the loop stops at i=0, and B's subtree is used.
		int i = l.size() - 1;
		int j = k.size() - 1;
		for (; i >= 0 && j >= 0 && l.get(i).equals(k.get(j)) ; i--, j--);
		if (i == (l.size() - 1)) 
		{
			ret.addAll(getSubEntitysTokens((Entity)l.get(l.size()-1)));	
			ret.addAll(getSubEntitysTokens((Entity)k.get(k.size()-1)));
		}
		else
		{
			ret.addAll(getSubEntitysTokens((Entity)l.get(i + 1)));
		}
		
		// Passing through a HashSet drops duplicate tokens but leaves their order undefined.
		Set set = new HashSet();
		set.addAll(ret);
		ret.clear();
		ret.addAll(set);
		
		return ret;
	}
	
	/**
	 * Returns e first, then each parent up to the root, which comes last.
	 */
	private List getParentsPath(Entity e){
		List l = new LinkedList();
		l.add(e);
		while(e.getEntityParent()!=null) {
			e = (Entity) e.getEntityParent();
			l.add(e);
		}
		return l;
	}
	
	
	public List getSubEntitysTokens(Entity e){
		List ret = new LinkedList(getEntityTokens(e));		
		// Breadth-first walk of all descendants; tokens are appended in visiting order and
		// duplicates are kept.
		List todo = new LinkedList(e.getEntityChildren());
		
		while(!todo.isEmpty()) {
			Entity f = (Entity) todo.get(0);
			todo.remove(0);
			ret.addAll(getEntityTokens(f));
			todo.addAll(f.getEntityChildren());
		}		
		return ret;	
	}
	
	
	/**
	 * Collects the event token of every step and branch step that has active semantics, without
	 * filtering empty or repeated tokens.
	 */
	public List getEntityTokens(Entity e) {
		List l = new LinkedList();
		for(Iterator it2 = (e.getEntityModels().getUseCaseModel()).iterator();it2.hasNext();){
			UseCaseModel m = (UseCaseModel)it2.next();			
			for(Iterator it3 =  m.getUseCaseModelUseCases().getUseCase().iterator(); it3.hasNext();){
				UseCase uc = (UseCase)it3.next();				
				for(Iterator it4 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator();it4.hasNext();){
					TypeSentence ucs = (TypeSentence) it4.next();						
					Semantics sem = (Semantics) ucs.getSentenceActiveSemantics();
					if (sem != null) l.add(sem.getSemanticsEventToken());
				}
				for(Iterator it41 = uc.getUseCaseBranchSteps().getBranchStep().iterator();it41.hasNext();){
					TypeSentence ucs = (TypeSentence) it41.next();						
					Semantics sem = (Semantics) ucs.getSentenceActiveSemantics();
					if (sem != null) l.add(sem.getSemanticsEventToken());
				}
			}
		}
		return l;
	
	}	
	
}
