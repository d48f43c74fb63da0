/*
 * Holds the two lists that Tokenizer.doJob returns: the nearest stored tokens and the ordered
 * priority tokens.
 */
package cz.cuni.mff.procasor.tokenizer;

import java.util.List;

public class TokenizerResults {

	/**
	 * At most sizeOfList stored tokens, sorted by similarity to the sentence's token, which is
	 * itself left out.
	 */
	private List tokenList;
	private List prioriteTokens;
	
	public TokenizerResults(List tl,List pt,String st,String lt)
	{
		tokenList=tl;
		prioriteTokens=pt;
	}

	public List getPrioriteTokens() {
		return prioriteTokens;
	}

	public List getTokenList() {
		return tokenList;
	}
}
