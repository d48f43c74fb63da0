package cz.cuni.mff.procasor.treeAnalyser;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.ConceptualObject;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.core.helper.ActorHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.core.helper.UseCaseHelper;
import cz.cuni.mff.procasor.core.helper.WordHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Recognises what words in the step are important and what these words
 * represent.
 *
 * <p>This class scans the whole step and
 * identifies main subject and indirect object (if any). Also finds the
 * verb and its direct object, but only their positions in the sentence,
 * not the real objects identifed.
 *
 */
public class ClassicTreeAnalyser implements TreeAnalyser {

    // XML parsing
    private DocumentBuilderFactory dbf;
    /**
     * One builder is reused for every parse. A DocumentBuilder is not thread-safe, so an analyser
     * should serve one thread at a time.
     */
    private DocumentBuilder db;

    // Set by setProject() and setUseCase()
    private Project currentProject;
    private UseCase currentUseCase;

    // Filled by refreshUseCaseInfo()
    private List/*EntityRef*/ entities;
    private List/*EntityRef*/ actors;
    private Entity systemUnderDesign;
    private Entity primaryActor;
    private List/*String[]*/ conceptuals;

    // Words that shouldn't be even considered for possibly being verbs.
    private final String paddingVerbs[] = {"ask", "be", "select", "choose",
                                            "decide", "s"};

    // Subjects that mean use case termination or branch termination
    private final String terminateSubjects[][] = {{"use", "case"}, {"extension"}, {"variation"}};

    // Subjects below this index terminate the whole use case,
    // the rest terminate a branch
    private static final int TERMINATE_SUBJECTS_BRANCH_INDEX = 1;

    // Verbs that mean termination
    private final String terminateVerbs[] = {"terminate", "end"};

    // Verbs that mean abort
    private final String abortVerbs[] = {"abort"};

    // Verbs that mean a jump to a different step
    private final String gotoVerbs[] = {"continue", "repeat",
                                        "resume", "retry"};

    /**
     * Construct a new analyser and initialise all structures necessary for
     * parsing XML.
     *
     * @throws AnalyserNotReadyException    Indicates that not everything
     * necessary has been initialised and parsing is impossible.
     */
    public ClassicTreeAnalyser() throws AnalyserNotReadyException {
        dbf = DocumentBuilderFactory.newInstance();
        // Entity expansion and loading of external entities and DTDs are switched off, so parsing
        // a tree never reads files or network resources it refers to. A parser that rejects any of
        // these features makes the constructor fail with AnalyserNotReadyException.
        dbf.setExpandEntityReferences(false);
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            db = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException pce) {
            throw new AnalyserNotReadyException("Failed to initialise the"
                    + " treeAnalyser.", pce);
        }
    }

    public void setProject(Project p) {
        currentProject = p;
    }

    public void setUseCase(UseCase uc) {
        currentUseCase = uc;
    }

    /**
     * Load information about entities, actors and conceptual objects.
     *
     * @throws AnalyserNotReadyException if the project or the use case
     * was not set.
     */
    private void refreshUseCaseInfo() throws AnalyserNotReadyException {
        // Rebuilt on every analyseStep call, so changes to the project or use case are seen by the
        // next step analysed.
        if (currentProject == null) {
            throw new AnalyserNotReadyException("Project not set.");
        }
        if (currentUseCase == null) {
            throw new AnalyserNotReadyException("Use case not set.");
        }

        entities = new ArrayList();
        actors = new ArrayList();
        conceptuals = new ArrayList();

        // Make a list of entities and a list of actors
        // (all entities except the system under design)
        for (Iterator a = currentUseCase.getUseCaseActor().getActor().iterator();
        a.hasNext();) {
            Actor actor = (Actor) a.next();
            Entity e = (Entity) actor.getActorEntity();

            // Roles other than 0, 1 and 2 are ignored.
            switch(ActorHelper.getActorRole(actor)) {
                case 0: // system under design
                    entities.add(new EntityRef(e));
                    systemUnderDesign = e;
                    break;
                case 1: // primary actor
                    // No break: the primary actor falls through, so it is also listed in entities
                    // and actors.
                    primaryActor = e;
                case 2: // secondary actor
                    entities.add(new EntityRef(e));
                    actors.add(new EntityRef(e));
                    break;
            }
        }
        // Aliases let steps name the system under design "system" and the primary actor "user",
        // besides their own names.
        entities.add(new EntityRef(systemUnderDesign, "system"));

        entities.add(new EntityRef(primaryActor, "user"));
        actors.add(new EntityRef(primaryActor, "user"));

        Comparator entityComparator = new Comparator() {
            /**
             * Longer names first.
             */
            public int compare(Object o1, Object o2) {
                // Longer names sort first, so "bank clerk" is tried before "clerk" can claim part
                // of it. For 2 words against 1 word, compare gives 1 - 2 = -1. Sorting is stable,
                // so names of equal length keep insertion order.
                return ((EntityRef)o2).getWordCount() -
                        ((EntityRef)o1).getWordCount();
            }
        };
        Collections.sort(entities, entityComparator);
        Collections.sort(actors, entityComparator);

        // Make a list of conceptual object names split into words
        Iterator c = currentProject.getProjectConceptualObject()
                                    .getConceptualObject().iterator();
        while(c.hasNext()) {
            ConceptualObject co = (ConceptualObject) c.next();
            // Conceptual names are lowercased and split on single spaces. Matching ignores case
            // anyway.
            String explodedName[] = co.getConceptualObjectName().
                    toLowerCase().split(" ");
            conceptuals.add(explodedName);
        }

        Comparator conceptualComparator = new Comparator() {
            /**
             * Longer names first.
             */
            public int compare(Object o1, Object o2) {
                return ((String[])o2).length -
                        ((String[])o1).length;
            }
        };
        Collections.sort(conceptuals, conceptualComparator);
    }

    /**
     * Parses a particular parse tree returning the results of the analysis.
     *
     * @param parseTree     The information from NLP backend, encoded in XML.
     *
     * @return An object with all neccessary information gained from the tree.
     *
     */
    public Semantics analyseStep(String parseTree)
                throws InvalidParseTreeException,
                        AnalyserNotReadyException,
                        AnalysisFailedException {

        // Only analyseStep needs a project and use case. analyseCondition and minimalSemantics
        // work from the tree alone.
        refreshUseCaseInfo();

        Semantics result = SemanticsHelper.createSemantics();

        InputSource treeSource = new InputSource(new StringReader(parseTree));

        try {
            Document doc = db.parse(treeSource);

            // Words must be added before any marking, since marking looks words up by id.
            fillWords(doc, result);

            Node subjectNode = findSubject(doc, result);

            // Termination is tried before goto, and either one lets a step without a subject
            // succeed.
            if (!SemanticsHelper.hasSubject(result)) {
                // A subject was not found, it could however be terminating
                // or goto step
                if (detectTermination(doc, result)) {
                    return result;
                } else if (detectGoto(doc, result)) {
                    return result;
                } else {
                    throw new AnalysisFailedException("Couldn't find subject.");
                }
            }

            Node indirectObjectNode = null;
            // Reference comparison. Any subject other than the system under design gives type 1.
            // With the system as subject, the step is type 2 if an actor is addressed, else type
            // 3.
            if (result.getSemanticsSubject() != systemUnderDesign) {
                // request receiving
                SemanticsHelper.setSentenceType(result, SemanticsHelper.REQUEST_RECEIVED);
            } else {
                indirectObjectNode = findIndirectObject(doc, result);
                if (indirectObjectNode == null) {
                    // internal action
                    SemanticsHelper.setSentenceType(result, SemanticsHelper.INTERNAL_ACTION);
                } else {
                    // request sending
                    SemanticsHelper.setSentenceType(result, SemanticsHelper.REQUEST_SENT);
                }
            }
            Node verbNode = findVerb(doc, result);

            if (verbNode == null) {
                throw new AnalysisFailedException("Couldn't find verb");
            }

            // Runs last because it needs the verb, subject and indirect object nodes.
            findRepresentativeObject(doc, result, 
                        verbNode, subjectNode, indirectObjectNode);

        } catch (SAXException saxe) {
            throw new InvalidParseTreeException(saxe);
        } catch (IOException ioe) {
            throw new InvalidParseTreeException(ioe);
        }

        return result;
    }

    /**
     * Marks every content word of a condition as a condition label (role 6) with sentence type 9.
     * No subject or verb is required, and no project or use case.
     */
    public Semantics analyseCondition(String parseTree)
                throws InvalidParseTreeException,
                       AnalyserNotReadyException,
                       AnalysisFailedException {

        Semantics result = SemanticsHelper.createSemantics();
        // condition
        SemanticsHelper.setSentenceType(result, SemanticsHelper.CONDITION);

        InputSource treeSource = new InputSource(new StringReader(parseTree));

        try {
            Document doc = db.parse(treeSource);

            NodeList words = PathFinder.getWordList(doc);
            for (int i = 0; i < words.getLength(); ++i) {
                Node word = words.item(i);
                int id = PathFinder.getWordID(word);
                String wordText = word.getTextContent();
                String wordLemma = PathFinder.getLemma(word);
                String wordPOS = PathFinder.getPOS(word);

                SemanticsHelper.addWord(result,
                            id,
                            wordText,
                            wordLemma,
                            wordPOS);

                String partOfSpeech = PathFinder.getPOS(word);
                boolean important = true;
                // Prepositions, punctuation, "to", possessive markers and the determiners "any"
                // and "the" stay unmarked.
                if (partOfSpeech.equals("PREPOSITION")
                 || partOfSpeech.equals("PUNCTUATION")
                 || partOfSpeech.equals("TO")
                 || partOfSpeech.equals("POSSESSIVE")) {
                    important = false;
                } else if (partOfSpeech.equals("DETERMINER")
                        && wordText.equalsIgnoreCase("any")) {
                    important = false;
                } else if (partOfSpeech.equals("DETERMINER")
                        && wordText.equalsIgnoreCase("the")) {
                    important = false;
                }
                // A word whose lemma is a padding verb also stays unmarked, whatever its part of
                // speech.
                for (int p = 0; p < paddingVerbs.length; ++p) {
                    if (wordLemma.equalsIgnoreCase(paddingVerbs[p])) {
                        important = false;
                        break;
                    }
                }
                if (important) {
                    // condition label
                    SemanticsHelper.markWord(result, id, WordHelper.CONDITION_LABEL);
                }
            }

        } catch (SAXException saxe) {
            throw new InvalidParseTreeException(saxe);
        } catch (IOException ioe) {
            throw new InvalidParseTreeException(ioe);
        }

        return result;

    }

    /**
     * Fallback result of type 0 that holds only the words, all unmarked.
     */
    public Semantics minimalSemantics(String parseTree)
            throws InvalidParseTreeException {

        Semantics result = SemanticsHelper.createSemantics();
        // unknown
        SemanticsHelper.setSentenceType(result, SemanticsHelper.UNKNOWN);

        InputSource treeSource = new InputSource(new StringReader(parseTree));

        try {
            Document doc = db.parse(treeSource);
            fillWords(doc, result);
        } catch (IOException ioe) {
            throw new InvalidParseTreeException(ioe);
        } catch (SAXException saxe) {
            throw new InvalidParseTreeException(saxe);
        }

        return result;
    }

    /**
     * Try to match an entity to a group of nodes so that all words match
     * with an id to output if the match is successfull.
     *
     * @param triedEntity   the entity we're looking for
     * @param suspects      nodes possibly containing words from
     *                      the triedEntity
     *
     * @return       An int array with word ids in the same order as they
     *               appear in the name of the entity. Null if no match
     *               found.
     *
     * @throws InvalidParseTreeException    Indicates that the parse tree was
     *                  invalid.
     */
    private int[] matchEntity(EntityRef triedEntity, NodeList suspects)
                throws InvalidParseTreeException {
        return matchName(triedEntity.getName(), suspects);
    }

    /**
     * Returns word ids in name order, or null unless every name word matches some suspect's lemma,
     * ignoring case. Example: name {"bank", "clerk"} over lemmas "the"(0), "bank"(1), "clerk"(2)
     * gives {1, 2}.
     */
    private int[] matchName(String[] name, NodeList suspects)
                throws InvalidParseTreeException {
        int matchedNodes[] = new int[name.length];
        for (int w = 0; w < name.length; ++w) {
            matchedNodes[w] = -1;
        }
        for (int n = 0; n < suspects.getLength(); ++n) {
            Node suspect = suspects.item(n);
            String suspectsWord = PathFinder.getLemma(suspect);
            for (int w = 0; w < name.length; ++w) {
                // No break: if a lemma occurs twice, the later suspect's id wins. A name that
                // repeats a word gets the same id in both slots.
                if (suspectsWord.equalsIgnoreCase(name[w])) {
                    matchedNodes[w] = PathFinder.getWordID(suspect);
                }
            }
        }
        boolean matched = true;
        for (int w = 0; w < name.length; ++w) {
            if (matchedNodes[w] == -1) {
                matched = false;
            }
        }

        if (matched) {
            return matchedNodes;
        } else {
            return null;
        }
    }

    /**
     * Extract all words from a parse tree and add them to result.
     *
     * <p> These words are later marked by specific roles in the step.
     *
     * @param doc       Parse tree as is.
     * @param result    Result to fill.
     */
    private void fillWords(Document doc, Semantics result)
                throws InvalidParseTreeException {

        NodeList words = PathFinder.getWordList(doc);
        for (int i = 0; i < words.getLength(); ++i) {
            Node word = words.item(i);
            int id = PathFinder.getWordID(word);
            String wordText = word.getTextContent();
            String wordLemma = PathFinder.getLemma(word);
            String wordPOS = PathFinder.getPOS(word);

            SemanticsHelper.addWord(result, id, wordText, wordLemma, wordPOS);
        }
    }

    /**
     * Identifies words that refer to the subject in this particular step.
     *
     * @param doc       Parse tree as is.
     * @param result    Result to fill.
     *
     * @return        Top noun phrase subtree.
     *
     * @throws InvalidParseTreeException    Perhaps the parse tree was invalid...
     */
    private Node findSubject(Document doc, Semantics result)
                throws InvalidParseTreeException {

        Node subjectNode = PathFinder.getTopNounPhrase(doc);

        NodeList subjectSuspects = PathFinder.getNouns(subjectNode);
        if (subjectSuspects == null) {
            // There were no nouns, no subject was found
        } else {
            int matchedNodes[] = null;
            // Entities are sorted longest-first, so the first match is the most specific name.
            for (Iterator e = entities.iterator(); e.hasNext();) {
                // Try all entities until one matches
                EntityRef triedEntity = (EntityRef) e.next();
                matchedNodes = matchEntity(triedEntity, subjectSuspects);

                if (matchedNodes != null) {
                    for (int w = 0; w < triedEntity.getWordCount(); ++w) {
                        // subject
                        SemanticsHelper.markWord(result, matchedNodes[w], WordHelper.SUBJECT);
                    }
                    result.setSemanticsSubject(triedEntity.getEntity());
                    return subjectNode;
                }
            }
        }

        // The noun phrase is returned even when no entity matched. The caller checks hasSubject.
        return subjectNode;
    }

    /**
     * Recognises steps such as "Use case ends" (type 6), "Extension terminates" (type 7) or
     * "Abort" with no noun (type 5). Only the first verb in the tree is checked.
     */
    private boolean detectTermination(Document doc, Semantics result)
                throws InvalidParseTreeException {

        Node subjectNode = PathFinder.getTopNounPhrase(doc);

        int subjectNodes[] = null;

        boolean terminateSubjectUseCase = false;
        boolean terminateSubjectBranch = false;

        boolean actionTerminate = false;
        boolean actionAbort = false;

        boolean noSubject = false;

        NodeList subjectSuspects = PathFinder.getNouns(subjectNode);
        if (subjectSuspects != null && subjectSuspects.getLength() != 0) {
            for (int t = 0; t < terminateSubjects.length; ++t) {
                subjectNodes = matchName(terminateSubjects[t], subjectSuspects);
                if (subjectNodes != null) {
                    // "use case" sits at index 0 and ends the whole use case. "extension" and
                    // "variation" end only a branch.
                    if (t < TERMINATE_SUBJECTS_BRANCH_INDEX) {
                        terminateSubjectUseCase = true;
                    } else {
                        terminateSubjectBranch = true;
                    }
                    break;
                }
            }
        } else {
            noSubject = true;
        }

        NodeList verbs = PathFinder.getVerbs(doc);
        Node verb = null;
        if (verbs.getLength() > 0) {
            verb = verbs.item(0);
            String verbWord = PathFinder.getLemma(verb);
            for (int t = 0; t < terminateVerbs.length; ++t) {
                if (verbWord.equalsIgnoreCase(terminateVerbs[t])) {
                    actionTerminate = true;
                    break;
                }
            }
            for (int a = 0; a < abortVerbs.length; ++a) {
                if (verbWord.equalsIgnoreCase(abortVerbs[a])) {
                    actionAbort = true;
                    break;
                }
            }
        }

        // Nouns that match no terminating subject make this false, so inside the block
        // subjectNodes is set whenever noSubject is false.
        if (((terminateSubjectUseCase
                || terminateSubjectBranch)
                    || noSubject) &&
            (actionTerminate
                || actionAbort)) {
            // The terminate and abort verb lists do not overlap, so at most one of the types below
            // is set.
            if (actionAbort) {
                // abort
                SemanticsHelper.setSentenceType(result, SemanticsHelper.ABORT);
            }
            if (actionTerminate && (terminateSubjectUseCase || noSubject)) {
                // terminate use case
                SemanticsHelper.setSentenceType(result, SemanticsHelper.TERMINATE_USECASE);
            }
            if (actionTerminate && terminateSubjectBranch) {
                // terminate branch
                SemanticsHelper.setSentenceType(result, SemanticsHelper.TERMINATE_BRANCH);
            }

            int verbIndex = PathFinder.getWordID(verb);
            // verb
            SemanticsHelper.markWord(result, verbIndex, WordHelper.VERB);

            if (!noSubject) {
                for (int w = 0; w < subjectNodes.length; ++w) {
                    // subject
                    SemanticsHelper.markWord(result, subjectNodes[w], WordHelper.SUBJECT);
                }
            }
            return true;
        }

        return false;

    }

    /**
     * Accepts a step with a goto verb and a step label, e.g. "Resume at step 3". The label's lemma
     * is looked up in the use case as the jump target. The last goto verb and the last label in
     * the sentence win, since the outer loop never stops early.
     */
    private boolean detectGoto(Document doc, Semantics result) {

        // Look for a goto verb and a step label
        int gotoVerbIndex = -1;
        int labelIndex = -1;
        for (int w = 0; w < SemanticsHelper.wordCount(result); ++w) {
            String word = SemanticsHelper.getWord(result, w).getWordLemma();
            for (int g = 0; g < gotoVerbs.length; ++g) {
                if (word.equalsIgnoreCase(gotoVerbs[g])) {
                    gotoVerbIndex = w;
                    break;
                }
            }
            if (Character.isDigit(word.charAt(0))
                    && Character.isDigit(word.charAt(word.length() - 1))) {
                // a label starts and ends with a digit
                labelIndex = w;
            }
        }

        if (gotoVerbIndex >= 0 && labelIndex >= 0) {
            // verb
            SemanticsHelper.markWord(result, gotoVerbIndex, WordHelper.VERB);
            // goto target
            SemanticsHelper.markWord(result, labelIndex, WordHelper.GOTO_TARGET);
            TypeSentence gotoTarget = UseCaseHelper.getStepByMark(currentUseCase,
                    SemanticsHelper.getWord(result, labelIndex).getWordLemma());
            result.setSemanticsGotoTarget(gotoTarget);
            // goto
            SemanticsHelper.setSentenceType(result, SemanticsHelper.GOTO);
            return true;
        }

        return false;

    }

    /**
     * Identifies the main verb itself and marks it in the results.
     * Returns its parent node, which findRepresentativeObject() uses to
     * locate the representative object.
     *
     * @param doc       Parse tree, as is.
     * @param result    Result to fill.
     *
     * @return          Parent node of the verb, or null if there is no verb.
     *
     * @throws InvalidParseTreeException    Perhaps the parse tree was
     * invalid...
     */
    private Node findVerb(Document doc, Semantics result)
                throws InvalidParseTreeException {

        NodeList verbSuspects = PathFinder.getVerbs(doc);

        if (verbSuspects.getLength() == 0) {
            // No verb in the whole sentence
            return null;

        } else {
            // Only the first verb is used, or the second if the first is a padding verb such as
            // "ask". A lone padding verb is kept.
            Node mainVerb = verbSuspects.item(0);

            if (verbSuspects.getLength() > 1) {
                // More verbs -> skip the first one if it is a padding verb
                String verbWord = PathFinder.getLemma(mainVerb);
                for (int p = 0; p < paddingVerbs.length; ++p) {
                    if (verbWord.equalsIgnoreCase(paddingVerbs[p])) {
                        mainVerb = verbSuspects.item(1);
                        break;
                    }
                }
            }

            int verbIndex = PathFinder.getWordID(mainVerb);
            // verb
            SemanticsHelper.markWord(result, verbIndex, WordHelper.VERB);
            return mainVerb.getParentNode();
        }
    }

    /**
     * Finds out who the indirect object refers to and marks all words
     * that belong
     *
     * @param doc       Parse tree, as is.
     * @param result    Result to fill.
     *
     * @return          The noun phrase subtree containing the indirect object
     * words or null if indirect object wasn't found.
     *
     * @throws InvalidParseTreeException    Perhaps the parse tree was invalid...
     */
    private Node findIndirectObject (Document doc, Semantics result)
                throws InvalidParseTreeException {

        NodeList indirectObjectNodeSuspects =
                PathFinder.getNounPhrasesInTopVerbPhrase(doc);

        // Phrases are tried in tree order and actors longest-first. The first non-possessive match
        // wins.
        for (int s = 0; s < indirectObjectNodeSuspects.getLength(); ++s) {
            Node indirectObjectNode = indirectObjectNodeSuspects.item(s);

            NodeList indirectObjectSuspects =
                PathFinder.getNouns(indirectObjectNode);
            if (indirectObjectSuspects == null) {
                continue;
            }
            int matchedNodes[] = null;
            for (Iterator a = actors.iterator(); a.hasNext();) {
                // Try all actors until one matches
                EntityRef triedActor = (EntityRef) a.next();
                matchedNodes = matchEntity(triedActor, indirectObjectSuspects);

                if (matchedNodes != null) {
                    // A possessive after the name, as in "user's account", means the actor owns
                    // something rather than receives the request, so the search moves on.
                    if (!isPossessive(result, matchedNodes)) {
                        for (int w = 0; w < matchedNodes.length; ++w) {
                            // indirect object
                            SemanticsHelper.markWord(result, matchedNodes[w], WordHelper.INDIRECT_OBJECT);
                        }
                        result.setSemanticsIndirectObject(triedActor.getEntity());
                        return indirectObjectNode;
                    }
                }
            }
        }

        // Indirect object wasn't found
        return null;
    }

    /**
     * Identify the representative object of the step and mark its words.
     *
     * @param doc            Parse tree, as is.
     * @param result         Result to fill.
     * @param verbNode       Parse tree node of the VERB.
     * @param subjectNode    Parse tree node of the subject NP.
     * @param indirectObjectNode    Parse tree node of the indirect object.
     *    <p>(null if no such one)
     *
     * @throws InvalidParseTreeException    Perhaps the parse tree was
     * invalid...
     */
    private void findRepresentativeObject(Document doc,
                Semantics result, Node verbNode, Node subjectNode,
                Node indirectObjectNode)
                        throws InvalidParseTreeException {

        Node representativeObjectNode = PathFinder.getBasicNounPhrase(
                    verbNode, subjectNode, indirectObjectNode);

        if (representativeObjectNode == null) {
            // Sentence doesn't have any direct object
        } else {
            boolean conceptualMatched = false;
            NodeList representativeObjectSuspects =
                PathFinder.getNouns(representativeObjectNode);
            if (representativeObjectSuspects == null) {
                return;
            }
            // Conceptual names are sorted longest-first. If none matches fully, every noun of the
            // phrase is marked instead.
            for (Iterator c = conceptuals.iterator(); c.hasNext();) {
                // Try all conceptual object names until one matches
                String[] triedName = (String[]) c.next();

                int matchedNodes[] =
                        matchName(triedName, representativeObjectSuspects);

                if (matchedNodes != null) {
                    for (int w = 0; w < triedName.length; ++w) {
                        // representative object
                        SemanticsHelper.markWord(result, matchedNodes[w], WordHelper.REPRESENTATIVE_OBJECT);
                    }
                    conceptualMatched = true;
                    break;
                }
            }

            if (!conceptualMatched) {
                // no conceptual object matched, so mark all the nouns
                for (int s = 0; s < representativeObjectSuspects.getLength(); 
                ++s) {
                    int objectIndex = PathFinder.getWordID(
                            representativeObjectSuspects.item(s));
                        // representative object
                        SemanticsHelper.markWord(result, objectIndex, WordHelper.REPRESENTATIVE_OBJECT);
                }
            }
            return;
        }
    }

    // Returns true if the word following the matched words is a possessive
    private boolean isPossessive(Semantics result, int[] nodeIDs) {
        // Checks the word right after the last matched word, relying on word ids equalling
        // positions in the word list. Ids {3, 4} check position 5. A name that ends the sentence
        // has no next word and gives false.
        int maxID = -1;
        for (int w = 0; w < nodeIDs.length; ++w) {
            if (nodeIDs[w] > maxID) {
                maxID = nodeIDs[w];
            }
        }
        List words = result.getSemanticsWords().getWord();
        if (words.size() <= maxID + 1) {
            return false;
        }
        Word next = (Word) words.get(maxID + 1);
        if (next.getWordPOS().equals("POSSESSIVE")) {
            return true;
        } else {
            return false;
        }
    }

}
