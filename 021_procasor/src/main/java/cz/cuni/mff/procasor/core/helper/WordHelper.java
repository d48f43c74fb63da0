/*
 * Converts a word's role between three forms that share one index: the int constants, the
 * role-name strings stored on a Word, and GUI labels. setWordIdentifiedAs writes the name for a
 * role index onto a Word and raises the save flag. getWordIdentifiedAs reads it back through the
 * map, and getGuiIdentifesAs uses that result to pick a label.
 */
package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.impl.WordImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for word. Implementation of independent operations connected to selected
 * element word.
 */
public class WordHelper {

    /** Possible word types in semantics. */
    public static final int NOT_IMPORTANT = 0;
    public static final int SUBJECT = 1;
    public static final int INDIRECT_OBJECT = 2;
    public static final int VERB = 3;
    public static final int REPRESENTATIVE_OBJECT = 4;
    public static final int GOTO_TARGET = 5;
    public static final int CONDITION_LABEL = 6;

    /** Map of strings and their number. Converting string to int . */
    private static Map wordRoleConstants;

    /**
     * Indexed by role constant, so entry i must name the constant whose value is i; for example,
     * entry 3 is "VERB".
     */
    private static final String[] wordRoleNames = new String[] {
                "NOT_IMPORTANT",
                "SUBJECT",
                "INDIRECT_OBJECT",
                "VERB",
                "REPRESENTATIVE_OBJECT",
                "GOTO_TARGET",
                "CONDITION_LABEL"
            };
    /**
     * Kept in the same order as wordRoleNames, so a decoded role index picks the matching label.
     */
    public static final String[] GUI_WORD_TYPES = new String[] {
                "N/imp ",
                "Subject",
                "Indirect o.",
                "Verb",
                "Representative o.",
                "Goto target",
                "Condition label"
            };
    static {
        // Inverse of wordRoleNames, used by getWordIdentifiedAs to turn a stored name back into
        // its int.
        wordRoleConstants = new HashMap(10);
        wordRoleConstants.put("NOT_IMPORTANT", new Integer(NOT_IMPORTANT));
        wordRoleConstants.put("SUBJECT", new Integer(SUBJECT));
        wordRoleConstants.put("INDIRECT_OBJECT", new Integer(INDIRECT_OBJECT));
        wordRoleConstants.put("VERB", new Integer(VERB));
        wordRoleConstants.put("REPRESENTATIVE_OBJECT", new Integer(REPRESENTATIVE_OBJECT));
        wordRoleConstants.put("GOTO_TARGET", new Integer(GOTO_TARGET));
        wordRoleConstants.put("CONDITION_LABEL", new Integer(CONDITION_LABEL));
        
    }
    
/** Word helper constructor. */
    private WordHelper() {
    }

    /**
     * Role is set through setWordIdentifiedAs, so creating a word also raises the save flag.
     */
    static public Word createWord(int index, String word, String lemma, String pos) {
            Word w;
            w = new WordImpl();
            w.setWordIndexInSentence(index);
            w.setWordWord(word);
            w.setWordLemma(lemma);
            w.setWordPOS(pos);
            setWordIdentifiedAs(w, NOT_IMPORTANT);
            w.setWordIndexInToken(0);
            return w;
        }


    /**
     * Role 0 and out-of-range values are stored as an empty string, not as "NOT_IMPORTANT"; for
     * example, role 7 stores "".
     */
    public static void setWordIdentifiedAs(Word w, int role) {
        if ((role > 0) && (role < wordRoleNames.length)) {
            w.setWordIdentifiesAs(wordRoleNames[role]);
        } else {
            w.setWordIdentifiesAs("");
        }
        InnerSettings.setSAVE(true);
    }

    /**
     * Empty or unknown names are not in the map and decode as NOT_IMPORTANT, so a role stored as 0
     * reads back as 0.
     */
    public static int getWordIdentifiedAs(Word w) {
        String role = w.getWordIdentifiesAs();
        Integer r = (Integer) wordRoleConstants.get(role);
        if (r == null) {
            return NOT_IMPORTANT;
        } else {
            return r.intValue();
        }
    }

    /**
     * The decoded role is always between 0 and 6, so the index stays inside the seven labels.
     */
    public static String getGuiIdentifesAs(Word word) {
        return GUI_WORD_TYPES[getWordIdentifiedAs(word)];
    }

}
