package cz.cuni.mff.procasor.tokenizer;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;

import java.util.List;
import java.util.Map;

/**
 * Operations on the token store: generate, join, set a token by hand or from chosen words, and
 * drop sentences when their owners are removed.
 */
public interface Tokens {

	// one the basic methods
	public TokenizerResults doJob(TypeSentence s,Entity e,boolean b);
	
	// more methods
	public Map tokensAndSentences();
	public List allTokens();
	
	// join
	public void join(String st,TypeSentence s2);
	
	// new token 
	public void constructedToken(List l,TypeSentence s);
	public void writtenByHand(String st, TypeSentence s);
	
	
	public int getPercentsOfCommonToPerfomLerning();
	/**
	 * The threshold is a percentage, where 0..100 is meaningful. The list size caps how many
	 * similar tokens are offered.
	 */
	public void setPercentsOfCommonToPerfomLerning(
				int percentsOfCommonToPerfomLerning);
	public int getSizeOfList();
	public void setSizeOfList(int sizeOfList);
	
	
	// remove sentence -- because of GUI manipulation
	public void removingSentence(TypeSentence s);
	// remove usecase -- because of GUI manipulation
	public void removingUseCase(UseCase uc);	
	public void removingModel(UseCaseModel m);
	public void removingEntity(Entity e);
}
