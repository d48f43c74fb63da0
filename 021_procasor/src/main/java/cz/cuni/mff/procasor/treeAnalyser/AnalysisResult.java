package cz.cuni.mff.procasor.treeAnalyser;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.helper.WordHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the information about the words belonging to a particular step. 
 *
 */
public class AnalysisResult {

    /**
     * List of included words.
     */
    private List/*Word*/ wordList;

    /**
     * Indicates the type of the step.
     */
    private int stepType;

    /** Subject of this step, if contained. */
    private Entity subject;

    /**
     * Indirect object of this step, if contained.
     *
     * <p>(representative object stands for the direct object)
     */
    private Entity indirectObject;

    /**
     * Construct a new result.
     */
    public AnalysisResult() {
        // Starts with no words and step type 0, which print() shows as "unknown".
        wordList = new ArrayList();
        stepType = 0;
    }

    /**
     * Adds the word to the included words.
     *
     * <p>The index of the word must be specified if the words come in
     * different order than in the sentence, eg. if early words are
     * found last.
     *
     * @param index    Index of the word in the same a NodeList would be.
     * @param word     Value (spelling) of the word from the parse tree.
     * @param lemma    Canonical form of the word.
     * @param pos      Part of speech of the word.
     */
    public void addWord(int index, String word, String lemma, String pos) {
        // Words are kept sorted by their index in the sentence, so they may arrive in any order.
        // Adding words in sentence order with indexes 0, 1, 2... keeps list positions equal to
        // word indexes.
        int at = 0;
        while (at < wordList.size()
                && ((Word) wordList.get(at)).getWordIndexInSentence() < index)
            at++;
        wordList.add(at, WordHelper.createWord(index, word, lemma, pos));
    }

    /**
     * Mark the word as important for understanding of this step.
     *
     * @param index    Index as passed when adding the word
     * @param role     What role does the word play in this step?
     */
    public void markWord(int index, int role) {
        // The index is a list position. It matches the index given to addWord only while positions
        // and word indexes agree.
        Word w = (Word) wordList.get(index);
        WordHelper.setWordIdentifiedAs(w, role);
    }

    /**
     * Returns list of all words.
     *
     * @return     List of words with all collected information.
     */
    public List getWords() {
        // Returns the live list, so changes made by the caller affect this result.
        return wordList;
    }

    /**
     * Returns a particular word from the step and all the information
     * about that.
     *
     * @param index    Index of the word within the step.
     * @return         Word with all the collected information.
     */
    public Word word(int index) {
        return (Word)wordList.get(index);
    }

    /**
     * Returns count of all words included.
     *
     * @return     Count of words.
     */
    public int wordCount() {
        return wordList.size();
    }

    /**
     * Returns the code for the type of this step.
     *
     * @return     Codified type of this step.
     */
    public int getStepType() {
        return stepType;
    }

    /**
     * Set the type of this step.
     *
     * @param type     Codified type of this step.
     */
    public void setStepType(int type) {
        stepType = type;
    }

    /**
     * Returns subject of this step.
     *
     * <p>If there was no subject, subject is set to null.
     *
     * @return     Entity, subject of this step.
     */
    public Entity getSubject() {
        return subject;
    }

    /**
     * Returns true if the subject has been identified.
     *
     * <p>If there was no subject, subject is set to null.
     *
     * @return     True if the subject has been filled.
     */
    public boolean hasSubject() {
        return subject != null;
    }

    /**
     * Set subject of this step.
     *
     * @param s    Entity, subject of this step.
     */
    public void setSubject(Entity s) {
        subject = s;
    }

    /**
     * Returns indirect object of this step.
     *
     * <p>If there was no indirect object, indirectObject is set to null.
     *
     * @return     Entity, indirect object of this step.
     */
    public Entity getIndirectObject() {
        return indirectObject;
    }

    /**
     * Returns true if the indirect object has been identified.
     *
     * <p>If there was no indirect object, indirectObject is set to null.
     *
     * @return     True if the indirect object has been filled.
     */
    public boolean hasIndirectObject() {
        return indirectObject != null;
    }

    /**
     * Set indirect object of this step.
     *
     * @param o    Entity, indirect object of this step.
     */
    public void setIndirectObject(Entity o) {
        indirectObject = o;
    }

    /**
     * Prints the structure of this result to System.out.
     */
    public void print() {
        // Indexed by the role passed to markWord, so roles must lie in 0 to 6.
        String wordRoles[] = {
            "not important",
            "subject", 
            "indirect object",
            "verb", 
            "representative object",
            "goto target",
            "condition label"};
        // Indexed by stepType, so only types 0 to 8 can be printed. Any other value throws
        // ArrayIndexOutOfBoundsException.
        String stepTypes[] = {
            "unknown",
            "request receiving",
            "request sending",
            "internal",
            "goto",
            "abort",
            "terminate usecase",
            "terminate branch",
            "condition"};

        System.out.println("Step is a " + stepTypes[stepType] + " action.");
        if (hasSubject())
            System.out.println("Subject refers to entity "
                                + subject.getEntityName());
        if (hasIndirectObject())
            System.out.println("Indirect object refers to entity "
                                + indirectObject.getEntityName());
        for (Iterator it = wordList.iterator(); it.hasNext();) {
            Word w = (Word) it.next();
            System.out.println(w.getWordIndexInSentence() + ": "
                            + w.getWordWord() + " ... " 
                            + wordRoles[WordHelper.getWordIdentifiedAs(w)]);
        }
    }

}
