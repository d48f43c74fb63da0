package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.impl.SemanticsImpl;
import cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Pomocna trida pro praci se semantickou anotaci.
 */
public class SemanticsHelper {
    /**
     * All members are static, so instances are never created.
     */
    private SemanticsHelper() { }
    
    /** TYPE CONSTANTS **/
    public static final int UNKNOWN = 0;
    /**
     * These values double as indices into stepTypeNames and the GUI arrays, so renumbering one
     * means reordering all of them.
     */
    public static final int REQUEST_RECEIVED = 1;
    public static final int REQUEST_SENT = 2;
    public static final int INTERNAL_ACTION = 3;
    public static final int GOTO = 4;
    public static final int ABORT = 5;
    public static final int TERMINATE_USECASE = 6;
    public static final int TERMINATE_BRANCH = 7;
    public static final int INCLUDE_USECASE = 8;
    public static final int CONDITION = 9;    
    
    
    /**
     * Uses the same prefix characters as doToken; GOTO, ABORT, both terminate types and
     * INCLUDE_USECASE all fall into '%'.
     */
    public static char getActionsTypeCharacter(Semantics sem) {
      char ret;
        /** najdi typ bodu anotace **/
        switch ( getSentenceType(sem) ) {
            /** tento bod je prijmem zpravy **/
            case(REQUEST_RECEIVED):
                ret='?';
                break;
            /** je zaslanim zpravy **/
            case(REQUEST_SENT) :
                ret='!';
                break;
            /** vnitrni akce nebo podminka **/
            case (INTERNAL_ACTION):
            case (CONDITION):
                ret='#';
                break;
            /** jinou nebo zadnou vrat % **/
            default:
                ret='%';
                break;
        }
        return ret;
    }
    
    /**
     * Tato mapa se pouzije na prevod nazvu typu kroku na jejich
     * ciselnou reprezentaci; klicem je retezec typu kroku.
     */
    private static Map stepTypeConstants=new HashMap(13);
    static {
        /** tato konstanta je pouzita, kdyz anotace nema znamy tip kroku **/
        stepTypeConstants.put("UNKNOWN",new Integer(UNKNOWN)); 

        /** zbytek jsou nadeklarovane **/
        stepTypeConstants.put("REQUEST_RECEIVED",new Integer(REQUEST_RECEIVED));                        
        stepTypeConstants.put("REQUEST_SENT",new Integer(REQUEST_SENT)); 
        stepTypeConstants.put("INTERNAL_ACTION",new Integer(INTERNAL_ACTION));
        stepTypeConstants.put("GOTO",new Integer(GOTO));
        stepTypeConstants.put("ABORT",new Integer(ABORT));
        stepTypeConstants.put("TERMINATE_USECASE",new Integer(TERMINATE_USECASE));
        stepTypeConstants.put("TERMINATE_BRANCH",new Integer(TERMINATE_BRANCH));        
        stepTypeConstants.put("CONDITION",new Integer(CONDITION));        
        stepTypeConstants.put("INCLUDE_USECASE",new Integer(INCLUDE_USECASE));
        }    
  
    
    /**
     * Nazvy typu kroku zobrazovane v GUI.
     */
     public static final String[] GUI_STEP_TYPES = {
        "Unknown",
        "Request receiving",
		"Request sending",
		"Internal",
		"Goto",
		"Abort",
		"Terminate usecase",
		"Terminate branch",
		"Include use case",
		    };

    public static final String[] GUI_STEP_TYPES_ALL = {
		"Unknown",
		"Request receiving",
		"Request sending",
		"Internal",
		"Goto",
		"Abort",
		"Terminate usecase",
		"Terminate branch",
		"Include use case",
		"Condition",
		};

    /**
     * Pole se pouzije k prevodu cisel typu kroku
     * na retezce, ktere se pak nastavuji do semantiky.
     */
    private static final String[] stepTypeNames = {
	    "UNKNOWN",
	    "REQUEST_RECEIVED",
	    "REQUEST_SENT",
	    "INTERNAL_ACTION",
	    "GOTO",
	    "ABORT",
	    "TERMINATE_USECASE",
	    "TERMINATE_BRANCH",
	    "INCLUDE_USECASE",
	    "CONDITION",
	    };
    
    /**
     * Prevede cislo udavajici typ kroku na retezec
     * a nastavi ho do semantiky; neplatne cislo ignoruje.
     */
    public static void setSentenceType(Semantics s, int type) {
        // An out-of-range number leaves the type already stored in the semantics unchanged, so the
        // call can silently do nothing.
        if (type >= 0 && type < stepTypeNames.length) {
            s.setSemanticsSentenceType( stepTypeNames[type] );
        }
    }
    
    /**
     * Ze semantiky ziska typ kroku a vrati jeho
     * ciselnou hodnotu; neznamy typ vrati jako 0.
     */
    public static int getSentenceType(Semantics s) {
        String role = s.getSemanticsSentenceType();
        // A null or unrecognised type string is not in the map, so it falls back to UNKNOWN (0).
        Integer t = (Integer)stepTypeConstants.get(role); 
        if (t == null) return 0;
        return t.intValue();
    }

    
    /**
     * Vytvori novou semantiku s neznamym typem kroku,
     * prazdnym tokenem udalosti a prazdnym seznamem slov.
     */
    public static Semantics createSemantics() {
        Semantics semantics =new SemanticsImpl();
        semantics.setSemanticsSentenceType("UNKNOWN");
        
        // An empty event token makes doToken produce only the type prefix, for example "?" or "#".
        semantics.setSemanticsEventToken("");
        
        semantics.setSemanticsWords( new TypeSemanticsImpl.SemanticsWordsTypeImpl() );        
        return semantics;
    }
    
    
    /**
     * Inserts at index and shifts later words right, so index must lie between 0 and the current
     * word count. The stored word also receives this index.
     */
    public static void addWord(Semantics semantics, int index,String word,String lemma,String pos ) {
        semantics.getSemanticsWords().getWord().add(index,WordHelper.createWord(index, word, lemma, pos));
        InnerSettings.setSAVE(true);
    }
    
    /**
     * Index must point to an existing word. Like addWord, this marks the document as needing to be
     * saved.
     */
    public static void markWord(Semantics semantics, int index, int role) {
        Word w = (Word) semantics.getSemanticsWords().getWord().get(index);
        WordHelper.setWordIdentifiedAs(w,role);
        InnerSettings.setSAVE(true);
    }
    
    public static int wordCount(Semantics semantics) {
        return semantics.getSemanticsWords().getWord().size();
    }
    
    public static Word getWord(Semantics semantics, int index) {
        return (Word) semantics.getSemanticsWords().getWord().get(index);
    }
    
    /**
     * vrati true, pokud ma tato semantika nenulovy subjekt
     */
    public static boolean hasSubject(Semantics semantics) {
        Entity subject;
        subject = (Entity) semantics.getSemanticsSubject();
        return subject != null;
    }
    
   
    
    /**
     * Vrati token odpovidajici anotaci v semantics;
     * pokud je semantics nebo ts null, vrati prazdny retezec.
     */
    public static String doToken(Semantics sem,TypeSentence ts) {    
        /** token kroku, ktery vratim **/
        String ret = new String();
        Entity e;
        UseCase uc;
        TypeSentence s;
        String spom;
        
        
        // A null semantics or sentence yields an empty token before the step type is looked up.
        if (sem == null  || ts== null) return "";
        /** token se sestavi podle typu kroku **/
        switch (SemanticsHelper.getSentenceType(sem)) {
        /** prijem pozadavku **/
	        case (REQUEST_RECEIVED) :
	            /** pokud v datovem objektu najdu zkratku subjektu, tak ji zapisu **/
	            ret = "?";
	            if  ( (e =  (Entity) sem.getSemanticsSubject())  != null ) { 
	                ret = ret + e.getEntityAcronym() +".";
	            }
	            if (( spom = sem.getSemanticsEventToken()) != null) {
	                ret=ret + setFirstLetterToLowerCase(spom);
	            }
                break;
            /** odeslani pozadavku **/
	        case (REQUEST_SENT) :
	            /** pokud je nepriamy objekt, zapisu jeho zkratku **/
	            ret = "!";
	            if  ( (e =   (Entity) sem.getSemanticsIndirectObject())  != null ) {
	                ret = ret +  e.getEntityAcronym() +".";
	            }
	            
	            if (( spom = sem.getSemanticsEventToken() ) != null) {
	                ret=ret + setFirstLetterToLowerCase(spom);
	            }
            break;
            /** vnitrni akce nebo podminka **/
	        case (CONDITION): 
	        case (INTERNAL_ACTION): 
	            ret="#";
	            if ((spom = sem.getSemanticsEventToken()) != null) {	                
	                ret=ret + setFirstLetterToLowerCase(spom);
	            }
	            break;
            /** skok na jiny krok **/
	        case (GOTO):
	            ret="%GOTO";
	            /** pripoj oznaceni ciloveho kroku **/
	            if ((s = (TypeSentence) sem.getSemanticsGotoTarget() )!=null) {
	                ret=ret + s.getSentenceStepMark();
	            }
	            break;
	        case (ABORT):
	            ret="%ABORT";
                break;
	        case (TERMINATE_USECASE):
                ret="%TERMINATE_USECASE";
                break;
	        case (TERMINATE_BRANCH):
                ret="%TERMINATE_BRANCH";
                break;
	        case (INCLUDE_USECASE):
                ret="%INCLUDE_USECASE";
                // The sub use case comes from the sentence ts, not from the semantics, so this is
                // the only branch that reads ts.
                if ( (uc =(UseCase) ts.getSentenceSubUseCase()) != null) {
                    ret=ret+uc.getUseCaseAcronym();
                }
                break;
            /** ostatni typy: % a token udalosti **/
	        default:
                ret="%";
                if ((spom = sem.getSemanticsEventToken()) != null) {
                    ret=ret + setFirstLetterToLowerCase(spom);
               }
            break;
        }
        /** odstran nepovolene znaky **/
        ret=eliminateWrongChars(ret);
        return ret;
    }
 
    
    /**
     * Null and empty strings are returned unchanged; later letters keep their case.
     */
    public static String setFirstLetterToLowerCase(String s) {
        if (s != null && s.length()>0) {
            return String.valueOf(s.charAt(0)).toLowerCase() + s.substring(1);
        }
        return s;
    }
    
    /**
     * Forbidden characters become spaces rather than being removed, and only the ends are trimmed,
     * so "#a(b)" becomes "#a b".
     */
    public static String eliminateWrongChars(String in) {
        String ret;
        ret= new String(in);
        ret=ret.replace('{',' ');
        ret=ret.replace('}',' ');
        ret=ret.replace('*',' ');
        ret=ret.replace('(',' ');
        ret=ret.replace(')',' ');
        ret=ret.replace('+',' ');
        ret=ret.replace(';',' ');
        ret=ret.replace('|',' ');
        ret=ret.trim();
    return ret;
    }   
    
    
   
    
    /**
     * je true, pokud je aktivni anotace vety totozna s vygenerovanou anotaci
     */
    public static boolean isGeneratedActiv(TypeSentence sentence ) { 
    	if (sentence.getSentenceActiveSemantics()==null) return false;
        // This compares references, so an equal but separate copy of the generated semantics
        // counts as not active.
        if  ( sentence.getSentenceActiveSemantics() == sentence.getSentenceGeneratedSemantics().getSemantics() ) {
            return true;
        }
        return false;
    }
        
}
