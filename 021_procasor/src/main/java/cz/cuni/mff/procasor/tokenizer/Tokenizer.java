package cz.cuni.mff.procasor.tokenizer;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.helper.WordHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds camel-case event tokens from the words of a sentence's active semantics and files each
 * sentence under its token in the TokenStorage.
 */
public class Tokenizer implements Tokens {

    //hranice, kam ma algoritmus pokracovat
    private int percentsOfCommonToPerfomLerning = 80;
	private TokenStorage ts;
    private OppositeTokensManagement otm;
	//velikost seznamu
	private int sizeOfList = 10;
	
	/**
	 * Konstuktor tokenizeru. Vytvori potrebne struktury.
	 * 
	 */
	public Tokenizer(Project p,int t,int l) {

		// vytvori token storage
		ts = new TokenStorage(p);		
		// nastavi prah pro samotné tokenizování
		if(t<=100 && t>=0)
			percentsOfCommonToPerfomLerning=t;
		// A list size of zero or less keeps the default of 10. A threshold outside 0..100 keeps
		// the default of 80.
		if(l>0)
			sizeOfList=l;
		// nastavi opposite token system
		otm=new OppositeTokensManagement(percentsOfCommonToPerfomLerning,sizeOfList,ts);
		
	}

	/**
	 * Provadi setrizeni vsech tokenu podle nastaveneho tokenu. Je nastaven prah, podle ktereho
	 * se vybiraji jen ty nejpodobnejsi tokeny podle velikosti listu.
	 * @param newToken
	 * 			Token, podle ktereho ma byt setriden seznam tokenu
	 * @return
	 * 			Vraci seznam nejvhodnejsich tokenu do editacniho okna 
	 */
	private List makeTokenList(String newToken) {
		// nejprve vezme vsechny tokeny z datoveho uloziste
		List ret = new LinkedList();
		List tl = new LinkedList(ts.keySet());

		// An empty storage gives an empty list, not null.
		if (tl.isEmpty())
			return ret;

		//Vyjme se puvodni token, pokud se v seznamu vyskytuje, tak se nebude v tokenech objevovat
		if (tl.contains(newToken))
			tl.remove(newToken);

		// Sorts by the storage comparator built for newToken, then keeps at most sizeOfList
		// entries. With 25 tokens and size 10 the first 10 are kept; with 3 tokens all 3 are kept.
		Collections.sort(tl, ts.new tokenStorageComperator(newToken));
		ret.addAll(tl.subList(0, sizeOfList > tl.size() ? tl.size() : sizeOfList ));

		return ret;

	}

	/**
	 * Needs a non-empty string, since charAt(0) throws on an empty one. For example, "order" gives
	 * "Order".
	 */
	private static String firstToUpperCase(String s) {

	    return
               s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
	}

	/**
	 * Lowers only the first character: "PayOrder" gives "payOrder". It also needs a non-empty
	 * string.
	 */
	private static String firstToLowerCase(String s) {
		return s.substring(0, 1).toLowerCase() + s.substring(1);
	}

	
	/**
	 * Privatni metoda, ktera se pokusi rozparsovat vetu podle navrhu algoritmu
	 * 
	 * @param s
	 * 		Veta, ktera se ma rozparsovat
	 * @param b2
	 * 		Jestli se ma token ulozit k vete
	 * 
	 * @return String
	 */
	private String match(TypeSentence s, boolean b2) {
		String v = "";
		String o = "";
		int i=1;
		boolean verbWasUsed = false;
		boolean cond = false;
		// pokus o vzeti aktualni alternativy metody vety
		Semantics gs = (Semantics) s.getSentenceActiveSemantics();
		if (gs == null)
			return "";

		// For type 9 sentences the token is built only from words identified as 6, using their
		// surface form. Other sentences use lemmas of verbs (3) and nouns (4).
		if (SemanticsHelper.getSentenceType(gs) == SemanticsHelper.CONDITION)
			cond = true;

		// vezme slova ve vete
		List words = gs.getSemanticsWords().getWord();
		if (words == null)
			return "";

		
		if (cond == true) {
			for (Iterator it = words.iterator(); it.hasNext();) {
				Word w = (Word) it.next();

				if (WordHelper.getWordIdentifiedAs(w) == WordHelper.CONDITION_LABEL) {

					o += firstToUpperCase(w.getWordWord());
					if (b2 == true)
						w.setWordIndexInToken(i++);
				}
			}
		} else {

			for (Iterator it = words.iterator(); it.hasNext();) {
				Word w = (Word) it.next();

				// test na slovesa
				if (WordHelper.getWordIdentifiedAs(w) == WordHelper.VERB) {
					// The first verb goes into v and later verbs go into o, so the token is v + o.
					// The verb always leads, even when a noun comes before it: noun "order" then
					// verb "pay" gives "payOrder".
					if (verbWasUsed == false) {
						v += w.getWordLemma().toLowerCase();
						verbWasUsed = true;
					} else {
						o += firstToUpperCase(w.getWordLemma());
					}
				
					// zapis do tokenu podle kterych slov token sestavoval
					if(b2==true)
						w.setWordIndexInToken(i++);
				
					continue;
				}
				// Test na podstatna jmena
				if (WordHelper.getWordIdentifiedAs(w) == WordHelper.REPRESENTATIVE_OBJECT) {
					
					o += firstToUpperCase(w.getWordLemma());
					// zapis do tokenu podle kterych slov token sestavoval
					if(b2==true)
						w.setWordIndexInToken(i++);
				}
			}
		}
		// When no word qualifies, the method returns "" and nothing is written or stored.
		if (((v + o).equals("")))
			return "";

		// Word indices are written only in this case, numbered from 1 in the order the words were
		// appended. The token is also stored as generated and the sentence is filed under it.
		if(b2==true)
		{	((Semantics) s.getSentenceActiveSemantics()).setSemanticsEventToken(v+o);
			s.setSentenceTokenByHand(false);
			ts.update(s,v+o);

		}
		return v + o;
	}
	
	/**
	 * Metoda, ktera se pokusi provest porovnani prijateho tokenu
	 * a nejake vybrane vety. Jejim cilem je pokusit se syntakticky
	 * sparovat podle tokenu, aby byl jeste vice prizpusoben.
	 * 
	 * @param st
	 * 		Token, ktery byl vygenerovan algoritmem match
	 * @param sen
	 * 		Veta, ktera je spodobnovana
	 * 
	 * @return String
	 * 		Token nebo zadny token if neuspel
	 */
	private String learnedMatch(String st, TypeSentence sen,boolean b) {
		TypeSentence ret = null;
		if (st.equals("")) {
			return "";
		}
		// dotaz na nejblizsi token
		List l1 = makeTokenList(st);
		
		if (l1 == null) {
			return "";
		}
		
		// vybere jen nejblizsi token, pokud je jeste vetou vytvorenou algoritmem 
		String stt;
		TypeSentence poms;
		// Only the first sentence filed under each candidate is checked. Hand-set tokens are
		// skipped, because generated ones are the ones whose words carry token indices to learn
		// from.
		for (Iterator it = l1.iterator(); it.hasNext();) {
			stt = (String) it.next();
			poms = (TypeSentence) ((List) ts.tokenStorage.get(stt)).get(0);
			if (poms.isSentenceTokenByHand()==false) {
				ret = poms;
				break;
			}
		}

		// zadny vhodny token nebyl nalezen
		if (ret == null) {
			return "";
		}

		// porovna to s prahem
		
		String retSt=((Semantics)ret.getSentenceActiveSemantics()).getSemanticsEventToken();
		// The score is a percentage of the longer token's length, using integer division. If cmp
		// gives 9 against a maximum length of 10, that is 90, which passes a threshold of 80. The
		// maximum is nonzero because st is non-empty.
		int max=retSt.length()>st.length()?retSt.length():st.length();
		if (ts.cmp(retSt,st,false) * 100 / max > percentsOfCommonToPerfomLerning) {
			// pokud je prekoroceno, tak se snazime sladit veci dohromady
			List li= ((Semantics) ret.getSentenceActiveSemantics()).getSemanticsWords().getWord();
			List lisen= ((Semantics) sen.getSentenceActiveSemantics()).getSemanticsWords().getWord();		
			
			// With b false the learned token is only computed and returned; nothing on sen is
			// changed.
			String tok=learningToBuildToken(li,lisen,b);
			
				// vytvori novy token z uz naucenych veci
				if(b==true && tok.equals("")==false)
				{
						((Semantics)sen.getSentenceActiveSemantics()).setSemanticsEventToken(tok);
						ts.update(sen,tok);
						sen.setSentenceTokenByHand(false);
				}
					return tok;
			
		}
		return "";
	}
	
	/**
	 * Pomocna metoda, ktera zjisti, jestli je index j uz obsazen v poli.
	 * 
	 * @param j
	 * 			Hledany index
	 * @param pole
	 * 			Pole obsazenych indexu
	 * @return
	 */
	private boolean isUsed(int j, int[] pole) {
		for (int i = 0; i < pole.length; i++) {
			if (pole[i] == j)
				return true;
		}
		return false;

	}
	
	/**
	 * l1 holds the words of a sentence that already has a generated token, and l2 holds the new
	 * sentence. Both arrays are indexed by getWordIndexInSentence, so those values must lie within
	 * the size of their own list.
	 */
	private String learningToBuildToken(List l1, List l2, boolean b2) {
		// dalsi spodobnovani -- zde se musi zopakovat algrotimus, ale proti priblizneho syntaktickemu
		// sparovani
		// x -pravidlo
		// y -veta

		// index slova v tokenu pro kazde slovo vety, 0 - nenasel
		int[] settings = new int[l2.size()];
		for (int i = 0; i < settings.length; i++) {
			settings[i] = 0;
		}

		// Peskus aby nekolikatso slovo nedostalo stejny index;
		int[] indexes = new int[l1.size()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = -1;
		}

		// Vytvori eventualite, do kterych ma vstupit podle nalezeneho tokenu ve
		// vete
		int count = 0;

		Word element;
		List todo = new LinkedList();
		for (Iterator iter = l1.iterator(); iter.hasNext();) {
			element = (Word) iter.next();
			// Vytahne stringovou podobu slova ze slova pravidla (s exp. a
			// podmince)
			String st = element.getWordLemma();

			if (element.getWordIndexInToken() != 0) {
				count++;
				// Vytahne slova z tokenu
				boolean b = false;

				for (Iterator iterator = l2.iterator(); iterator.hasNext();) {
					Word w = (Word) iterator.next();
					
					

					if (w.getWordLemma().equals(st)) {
						// Nastavi indexy spravne
						settings[w.getWordIndexInSentence()] = element
								.getWordIndexInToken();

						indexes[element.getWordIndexInSentence()] = w
								.getWordIndexInSentence();

						b = true;



						break;
					}
				} // konec vyhledavni slova v expozici

				if (!b) {
					todo.add(element);
				}
			} // konec pokud ma index vetsi nez 0
		}// konec hledni podstatnych slov v uz vytvorene eventualite z naucenych
			// veci

		// --------------------------------------------------------
		// Zbyla slova
		// --------------------------------
		List temp = new ArrayList();
		for (Iterator iter = todo.iterator(); iter.hasNext();) {
			Word w = (Word) iter.next();

			String stt = w.getWordLemma();
			
			

			// --------------------------------- the same as above
			for (Iterator iterator = l2.iterator(); iterator.hasNext();) {
				Word w1 = (Word) iterator.next();
				

				// Second pass: candidates are unassigned sentence words of the same POS that are
				// not identified as 1 or 2. Among them, the one closest in lemma length wins.
				if (WordHelper.getWordIdentifiedAs(w1) == WordHelper.INDIRECT_OBJECT||WordHelper.getWordIdentifiedAs(w1) == WordHelper.SUBJECT) {
					continue;
				}
				
				// Slovo uz bylo prirazeno
				if (settings[w1.getWordIndexInSentence()] != 0) {
					continue;
				}

				// Test stejnosti slovnich druhu
				if (!w1.getWordPOS().equals(w.getWordPOS())) {
					continue;
				}

				temp.add(w1);

			}

			Word bestFitWord = findBestFitting(temp, stt.length(), indexes);
			temp.clear();
			// konec prochazeni podle slova
			if (bestFitWord != null) {
				settings[bestFitWord.getWordIndexInSentence()] = w
						.getWordIndexInToken();

				indexes[w.getWordIndexInSentence()] = bestFitWord
						.getWordIndexInSentence();

				// remove word from todo
				iter.remove();

			}

		}

		// --- konce hledani slov podle slovniho druhu

		// Zbytek slov - Hleda podle okoli
		// Hleda pouze podle prvniho okoli -- nevyhledava daky VP nebo NP
		// ZStane v todo
		// -- index bude nastaven 0 -- NECH ten postup
		for (Iterator iter = todo.iterator(); iter.hasNext();) {
			Word w = (Word) iter.next();

			// Hledani podle okolniho slova
			int pos = w.getWordIndexInSentence();

			// najde indexy
			for (pos = Math.min(w.getWordIndexInSentence() + 1, indexes.length - 1); pos < indexes.length - 1; pos++) {
				if (indexes[pos] == -1)
					continue;
				break;
			}
			int right = pos;

			for (pos = Math.max(w.getWordIndexInSentence() - 1, 0); pos > 0; pos--) {
				if (indexes[pos] == -1)
					continue;
				break;
			}
			int left = pos;

			// posledni indexi

			int fleft = indexes[left] == -1 ? 0 : indexes[left];
			int fright = indexes[right] == -1 ? l2.size() : indexes[right];

			if (fright < fleft) {
				int pom = fleft;
				fleft = fright;
				fright = pom;
			}

			// vyhleda v expozici podle zadanych indexu
			List rest = new ArrayList(l2.subList(fleft, fright));

			// Keeps only unassigned words not identified as 1 or 2.
			for (Iterator iterator = rest.iterator(); iterator.hasNext();) {
				Word element1 = (Word) iterator.next();

				// Odstranuje vsechny, ktere nevyhovuji
				if ((WordHelper.getWordIdentifiedAs(element1) != WordHelper.INDIRECT_OBJECT)
						&& (WordHelper.getWordIdentifiedAs(element1) != WordHelper.SUBJECT)
						&& settings[element1.getWordIndexInSentence()] == 0) {
					continue;
				}

				iterator.remove();
			}

			Word b = findBestFitting(rest, w.getWordLemma().length(), indexes);
			if (b != null) {
				settings[b.getWordIndexInSentence()] = w.getWordIndexInToken();

				indexes[w.getWordIndexInSentence()] = b.getWordIndexInSentence();

				// remove word from todo
				iter.remove();

			}
		}

		if (count == 0 || 100 - ((todo.size() * 100) / count) < percentsOfCommonToPerfomLerning) {
			return "";
		}

		// Poust podle settingu
		// poustet pokud je nastaveni vytahni slova z l2
		// seradit a poskladat token
		if (b2 == true) {
			// Word indices on l2 are overwritten only when b2 is true; with b2 false the result is
			// always "".
			for (Iterator iter = l2.iterator(); iter.hasNext();) {
				Word element1 = (Word) iter.next();

				// Nastaveni indexu
				int index = settings[element1.getWordIndexInSentence()];

				element1.setWordIndexInToken(index);

			}

			// Podminky pro tvorbu nekolikati podminky slovesa
			String[] www = new String[l2.size()];
			for (Iterator iter = l2.iterator(); iter.hasNext();) {
				Word element1 = (Word) iter.next();
				if (element1.getWordIndexInToken() == 0)
					continue;

				// A token index must be smaller than l2.size(), because it is used as a slot.
				// Lemmas are joined in token-index order: index 1 "pay" and index 2 "order" give
				// "PayOrder", then "payOrder".
				www[element1.getWordIndexInToken()] = element1.getWordLemma();

			}

			String out = "";
			for (int i = 0; i < www.length; i++) {

				if (www[i] == null) {
					continue;
				}

				out += firstToUpperCase((www[i]));
			}
			www = null;
			return firstToLowerCase(out);
		}
		return "";
	}

	/**
	 * Metoda, ktera se snazi najit slovo, ktere se nejvice podoba jinemu slovu.
	 * Toto je dulezite pro urcovani slov pro vytvoreni novych priorite.
	 * 
	 * Predpoklad: Stejny tok, smycka nad jednotlivymi slovy -- do diry zajde slovo, ktere se 
	 * nejvice podoba
	 * 
	 * @param l
	 * 			List slov, ktere zde muzou hrat roli nejleppiho
	 * @param length
	 * 			delka slova, ktere je porovnavano
	 * @param pole
	 * 			Array, ktere obsahuje obsazene sloty
	 * @return
	 * 			Word
	 */
	private Word findBestFitting(List l, int length, int[] pole) {
		// Returns the unused candidate with the smallest absolute difference in lemma length. On a
		// tie the earlier one is kept, and null is returned when none qualifies.
		Word bestFitWord = null;
		int divergence = Integer.MAX_VALUE;
		for (Iterator iter3 = l.iterator(); iter3.hasNext();) {
			// Vytahne slovo
			Word ww = (Word) iter3.next();

			String st = ww.getWordLemma();
			int k = ww.getWordIndexInSentence();
			// overi jestli uz je slovo pouzite
			if (isUsed(k, pole)) {
				continue;
			}

			// najde rozdil slov v poctu pismen
			if (((st.length() - length > 0 ? st.length() - length : length - st
					.length()) < divergence)) {
				divergence = st.length() - length > 0 ? st.length() - length
						: length - st.length();
				bestFitWord = ww;
			}
		}// konec pro nalezeni nejpodibnejsiho slova
		return bestFitWord;

	}
	
	/**
	 *  Metoda, ktera generuje tokeny pro aktualni sentence. Vraci vysledky tokenizace,
	 *  nebo null, pokud veta neni vhodneho typu.
	 *  
	 */
	public TokenizerResults doJob(TypeSentence s, Entity e,boolean b) {
		String st;
		String lt=null;
		
		if(s==null)
			return null;
		
		
		Semantics sem=(Semantics) s.getSentenceActiveSemantics();
		
		if(sem==null)
			return null;
		
		// Sentence types 4 through 8 get no token and return null.
		if( (SemanticsHelper.getSentenceType(sem)==SemanticsHelper.GOTO) || (SemanticsHelper.getSentenceType(sem)==SemanticsHelper.ABORT) || (SemanticsHelper.getSentenceType(sem)==SemanticsHelper.INCLUDE_USECASE) || (SemanticsHelper.getSentenceType(sem)==SemanticsHelper.TERMINATE_BRANCH) || (SemanticsHelper.getSentenceType(sem)==SemanticsHelper.TERMINATE_USECASE))
			{
				return null;
			}
			
		
		// A stored token is reused unless it is empty or b forces regeneration. lt falls back to
		// the plain match when learning yields nothing.
		if(sem.getSemanticsEventToken().equals("")||b==true)
			{
			// pokud je token blank to vybereme znova kazdy ze zadanych syntaktickych pravidel
			st=match(s,b);
		
				// pokus o dolad s naucenim
				lt=learnedMatch(st,s,b);
				if(lt.equals(""))
					lt=st;
		}
		else
		{
			st=sem.getSemanticsEventToken();
			lt=st;
		}
		// vrati seznam opacnych tokenu
		List pl=otm.prioriteTokens(s,e);
		// The sentence's own token is removed from the opposite-token candidates.
		if(pl.contains(st))
			pl.remove(st);
		
		return new TokenizerResults(makeTokenList(st),otm.orderedPrioriteTokens(pl,st),st,lt);
	}

	
	
	/**
	 * Provede operaci join mezi dvema vetami, ktere jsou ulozeny ve stejnem seznamu a maji 
	 * stejny token
	 * 
	 * @param st
	 * 		token spolecny 
	 * @param s2
	 * 		Prvek, ktery se ma pridat do seznamu
	 */
	public void join(String st,TypeSentence s2)
	{
		List l1=ts.get(st);
		if(l1.isEmpty())
			return;
		
		// provede dotaz do database stroage po prvni vete
		TypeSentence s1=(TypeSentence)l1.get(0);
		// When the first sentence under st has a generated token, its word indices are copied to
		// s2 by lemma. Otherwise s2's indices are cleared and s2 is marked as set by hand.
		if(s1.isSentenceTokenByHand()==false){
			tryToSetTokenIndexes(s1,s2);
			s2.setSentenceTokenByHand(false);
		}else{
			List l2=((Semantics) s2.getSentenceActiveSemantics()).getSemanticsWords().getWord();
			for (Iterator iterator = l2.iterator(); iterator.hasNext();) {
				Word w = (Word) iterator.next();
				w.setWordIndexInToken(0);
			}
			s2.setSentenceTokenByHand(true);
		}
				// zaradi ji k ostatnim vetam
		ts.update(s2,st);
		((Semantics)s2.getSentenceActiveSemantics()).setSemanticsEventToken(st);
	}
	
	/**
	 * Pomoc metoda pro join, zjistuje jestli je mozne veci zkratit, jinak to necha ve stejnem stavu
	 * 
	 * @param s1
	 * @param s2
	 */
	public void tryToSetTokenIndexes(TypeSentence s1,TypeSentence s2)
	{

		// s2's indices are cleared first, so only words matched here end up with an index.
		for (Iterator iterator = ((Semantics) s2.getSentenceActiveSemantics()).getSemanticsWords().getWord().iterator(); iterator.hasNext();) {
			Word w = (Word) iterator.next();
			w.setWordIndexInToken(0);
		}
		for (Iterator iterator = ((Semantics) s1.getSentenceActiveSemantics()).getSemanticsWords().getWord().iterator(); iterator.hasNext();) {
			Word w = (Word) iterator.next();
			
			if(w.getWordIndexInToken()!=0)
			{

				String st=w.getWordLemma();
				Word w3=null;
				boolean found=false;
				
				for (Iterator iter = ((Semantics) s2.getSentenceActiveSemantics()).getSemanticsWords().getWord().iterator(); iter.hasNext();) {
					w3 = (Word) iter.next();
					// Only the first s2 word with an equal lemma is used. If s1 has that lemma
					// twice, the same s2 word keeps the later index.
					if(w3.getWordLemma().equals(st)){
						found=true;
						break;
					}
					
				}
				
				if(found&&w3!=null)
					w3.setWordIndexInToken(w.getWordIndexInToken());
			}
		}
	}
	
	// call the storage to construct new token and one using words
	
	/**
	 * Metoda,která vytvoří token podle poskládaných slov. Tyto slova jsou dány seznamem slov.
	 * 
	 * @param l
	 * @param s
	 */
	public void constructedToken(List l,TypeSentence s)
	{
	    String t=new String();
	    // Indices start at 1 here, so 0 still means "not in the token". For example,
	    // ["Pay","order"] gives "payOrder". An empty list yields an empty token.
	    int i=1;
		for (Iterator iter = l.iterator(); iter.hasNext();) {
			Word w = (Word) iter.next();
			if(i==1)
			    t+=w.getWordLemma().toLowerCase();
			else
			    t+=firstToUpperCase(w.getWordLemma());
			w.setWordIndexInToken(i++);
		}
		
    		((Semantics)s.getSentenceActiveSemantics()).setSemanticsEventToken(t);

		s.setSentenceTokenByHand(false);
		ts.update(s,t);
	}
	
	/**
	 * Metoda, ktera je vyvolana tehdy kdyz bylo provedeno rucni pridani sentence. V tom
	 * pripade jsou slova v tokenu uplne pryc a token nemuze byt editovan kdyz nebylo
	 * stisknuto reset
	 * @param st nastaveny token
	 */
	public void writtenByHand(String st,TypeSentence s)
	{
		// nastavi flag ze je to tokenem
	    s.setSentenceTokenByHand(true);
		((Semantics)s.getSentenceActiveSemantics()).setSemanticsEventToken(st);
		// zaradi ji k ostatnim vetam
		ts.update(s,st);
	}
	
	/**
	 * Vrati mapu vsech tokenu a jim sparovanym tokenum
	 * @return
	 * 		Mapa
	 */
	public Map tokensAndSentences()
	{
		return ts.getTokenStorage();
	}
	
	/**
	 * Vrati vsechny tokeny, ktere jsou prirazeny k nekterE vete.
	 * @return
	 * 		Seznam stringu, reprezentujici tokeny
	 */
	public List allTokens()
	{
		List l=new ArrayList(ts.keySet());
		return l;
	}
	
	/**
	 * Opraci se spravou dat, odstrani prvek sentence, pokud byl v tokenu. Pokud ne, tak ho nezasahuje,
	 * postupuje se dale.
	 * 
	 * @param s
	 * 		Odstranovana sentence
	 */
	public void removingSentence(TypeSentence s)
	{
		ts.removingSentence(s);
	}
	
	
	/**
	 * Odstranuje sentence, ktere jsou spojene k use caseum.
	 * 
	 * @param uc
	 * 		Objekt usecase
	 */
	public void removingUseCase(UseCase uc)
	{
		ts.removingUseCase(uc);
	}
	
	public void removingModel(UseCaseModel m)
	{
		ts.removingUseCaseModel(m);
	}
	
	public void removingEntity(Entity e)
	{
		ts.removingEntity(e);
	}

	public int getPercentsOfCommonToPerfomLerning() {
		return percentsOfCommonToPerfomLerning;
	}

	public void setPercentsOfCommonToPerfomLerning(
			int percentsOfCommonToPerfomLerning) {
		// Unlike the constructor, the setters store the value without a range check.
		this.percentsOfCommonToPerfomLerning = percentsOfCommonToPerfomLerning;
	}

	public int getSizeOfList() {
		return sizeOfList;
	}

	public void setSizeOfList(int sizeOfList) {
		this.sizeOfList = sizeOfList;
	}
}
