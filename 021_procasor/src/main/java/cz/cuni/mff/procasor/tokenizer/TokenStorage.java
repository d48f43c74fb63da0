/*
 * Indexes use case sentences by their event token. The constructor walks every entity, use case
 * model, use case, step and branch step of a project, and files each sentence with a non-empty
 * token under that token. The first sentence in each list acts as its head; removing it promotes a
 * sentence with matching word lemmas or marks the rest as set by hand. cmp scores how alike two
 * strings are and backs the comparator used to rank tokens. The removing methods cascade from
 * entity down to single sentences, and update re-files a sentence under a new token.
 */
package cz.cuni.mff.procasor.tokenizer;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.Word;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TokenStorage {
	
	/**
	 * Maps each token string to the list of sentences carrying it, in insertion order.
	 */
	public Map tokenStorage;
	
	public TokenStorage(Project p){	
		tokenStorage = new HashMap();
		String st;
		for(Iterator it1 = p.getProjectEntity().getEntity().iterator();it1.hasNext();)
		{
			Entity e = (Entity)it1.next();	
			for(Iterator it2 = e.getEntityModels().getUseCaseModel().iterator();it2.hasNext();)
			{
				UseCaseModel m = (UseCaseModel)it2.next();
				for(Iterator it3 =  m.getUseCaseModelUseCases().getUseCase().iterator(); it3.hasNext();)
				{
					UseCase uc = (UseCase)it3.next();
					for(Iterator it4 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator();it4.hasNext();){
						TypeSentence ucs = (TypeSentence) it4.next();
						
						Semantics sem;
						if ((sem = (Semantics) ucs.getSentenceActiveSemantics()) != null) 
						{
							if (!(st = sem.getSemanticsEventToken()).equals("")) addToken(ucs, st);
						}
					}					
					for(Iterator it41 = uc.getUseCaseBranchSteps().getBranchStep().iterator();it41.hasNext();){
						TypeSentence ucs = (TypeSentence) it41.next();
						
						Semantics sem;
						if ((sem = (Semantics) ucs.getSentenceActiveSemantics()) != null) 
						{
							if (!(st = sem.getSemanticsEventToken()).equals("")) addToken(ucs, st);
						}
					}					
				}
			}
		}
	}
	
	
	public class tokenStorageComperator implements Comparator {
		
		
		String newS;
		
		public tokenStorageComperator(String s){
			newS = s;
		}
		
		
		@Override
		public int compare(Object arg0, Object arg1) {
			String s0 = (String) arg0; 
			String s1 = (String) arg1;
			// Subtracting in this order sorts by descending similarity to newS.
			return cmp(newS, s1,true) - cmp(newS, s0, true);
		}

	}
	

	// Similarity score: sums the (optionally squared) lengths of common substrings longer than one character
	public int cmp(String word, String row, boolean squared)
	{
		// Cell [i][j] is true when word's i-th and row's j-th characters match, so runs of true
		// cells along a diagonal are common substrings.
		boolean matches[][] = new boolean[word.length()][row.length()];

		for (int i = 0; i < matches.length; i++)
			for (int j = 0; j < matches[i].length; j++)
				if (word.charAt(i) == row.charAt(j)) matches[i][j] = true;

		// Each run is cleared as it is walked from its first cell, so it counts once; runs of
		// length one are ignored and the score starts at 1. Example: "abc" against "abd" has one
		// run "ab" of length 2, giving 1 + 4 = 5 squared or 1 + 2 = 3 plain; an empty string
		// scores 1.
		int res = 1, k = 0;
		for (int i = 0; i < matches.length; i++)
			for(int j = 0; j < matches[i].length; j++) 
			{
				for (k = 0; i+k < matches.length && j+k < matches[i].length && matches[i+k][j+k]; k++) matches[i+k][j+k] = false;
				if (k > 1) if (squared) res += fce(k); else res += k;
			}
	return res;
	}
	
	
	public int fce(int i){
		return i*i;
	}
	
	
	public void addToken(TypeSentence s , String st){
		// Null or empty tokens and null sentences are ignored; the same sentence may be added to a
		// list more than once.
		if (st == null || st.equals("")) return;
		if (s==null) return;
		List w;
		Object ti = tokenStorage.get(st);
		if (ti==null){
			w = new LinkedList();
			w.add(s);
			tokenStorage.put(st, w);
		}else {
			((List)ti).add(s);
		}
	}
	
	
	/**
	 * Stops after the first token whose list holds s. If s is that list's head, reorder chooses a
	 * successor; otherwise s is simply removed, and a list left empty drops its token. Keys with
	 * null or empty lists met along the way are removed too.
	 */
	public void removingSentence(TypeSentence s){
		List v;
		for (Iterator it = tokenStorage.keySet().iterator() ; it.hasNext();){			
			String st  = (String)it.next();
			v= (List) tokenStorage.get(st);
			if (v == null || v.isEmpty() ) {
				tokenStorage.remove(st);
			}else{
				if (v.contains(s)){
					if (v.get(0).equals(s)){
						reorder(v,s,st);							
					}
					else{
						v.remove(s);
					}
					if (v.isEmpty()) {
						tokenStorage.remove(st);
					}						
					break;
				}			
			}		
		}		
	}
	
	/**
	 * Picks the first remaining sentence whose words contain, by lemma, every word of s with a
	 * non-zero index in the token, and moves it to the head. If none qualifies, including when the
	 * list is empty, every remaining sentence is flagged as tokenised by hand.
	 */
	private void reorder(List v, TypeSentence s, String tok){
		//TODO reordering List v by most similarity with List l
		v.remove(s);
		
		TypeSentence newS = null;
		List l = ((Semantics)s.getSentenceActiveSemantics()).getSemanticsWords().getWord();
		for (Iterator iter = v.iterator(); iter.hasNext();)
		{
			boolean continueLookUp = true;
			TypeSentence sen =  (TypeSentence)iter.next();
			List l2 = ((Semantics)sen.getSentenceActiveSemantics()).getSemanticsWords().getWord();
			for (Iterator iterator = l.iterator(); iterator.hasNext();)
			{
				
				Word w = (Word)iterator.next();
				
				if (w.getWordIndexInToken() == 0){
					continue;
				}
				
				String st = w.getWordLemma();
				
				
				boolean wordFound = false;
				for (Iterator iter1 = l2.iterator(); iter1.hasNext();)
				{
					Word w2 = (Word)iter1.next();
					
					if (w2.getWordLemma().equals(st)){
						wordFound = true;
						break;
					}
				}
				
				if (wordFound){
					continue;
				}else{
					continueLookUp = false;
					break;
				}
				
			}
			if (continueLookUp){
				newS = sen;
				break;
			}
			
		}
		
		if (newS != null){
			v.remove(newS);
			v.add(0, newS);
		}else {
			for (Iterator iter = v.iterator(); iter.hasNext();)
			{
				TypeSentence sen =  (TypeSentence)iter.next();
				sen.setSentenceTokenByHand(true);
			}
		}		
	}	
	
	/**
	 * Removes every step and then every branch step of the use case from the index.
	 */
	public void removingUseCase(UseCase uc){
		for(Iterator it4 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator();it4.hasNext();){
			TypeSentence ucs = (TypeSentence) it4.next();
			removingSentence(ucs);
		}
		
		for(Iterator it41 = uc.getUseCaseBranchSteps().getBranchStep().iterator();it41.hasNext();){
			TypeSentence ucs = (TypeSentence) it41.next();
			removingSentence(ucs);
		}
	}
	
	public void removingUseCaseModel(UseCaseModel m){
		for(Iterator it3 =  m.getUseCaseModelUseCases().getUseCase().iterator(); it3.hasNext();){
			UseCase uc = (UseCase)it3.next();
			removingUseCase(uc);
		}
	}	
	
	public void removingEntity(Entity e){
		for(Iterator it2 = (e.getEntityModels().getUseCaseModel()).iterator();it2.hasNext();){
			UseCaseModel m = (UseCaseModel)it2.next();
			removingUseCaseModel(m);
		}
	}
	
	
	
	/**
	 * These accessors expose the live map; get returns null for an unknown token.
	 */
	public Set keySet(){
		return tokenStorage.keySet();
	}
	
	public List get(String st){
		return (List) tokenStorage.get(st);
	}
	
	public Map getTokenStorage(){
		return tokenStorage;
	}
	
	public void update(TypeSentence s, String st){
		// Because removal comes first, the sentence ends up at the tail of its new token's list.
		removingSentence(s);
		addToken(s, st);
	}
	
}
