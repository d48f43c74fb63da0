package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.Word;
import cz.cuni.mff.procasor.gui.InnerSettings;

import java.util.Iterator;

/**
 *
 * Class <code>SentenceHelper</code> serves as number of helper functions for
 * the handling of the <code>Sentence</code> instances.
 *
 */
public class SentenceHelper {

    private SentenceHelper() {
    }

    /**
     * Returns a semantics type (from SemanticsType) of the sentence.
     */
    public static String getActiveTypeOfSentence(TypeSentence sentence) {
        // Callers get "" rather than null when no semantics is active.
        if (sentence.getSentenceActiveSemantics() == null) {
            return "";
        }

        return ((Semantics) sentence.getSentenceActiveSemantics()).getSemanticsSentenceType();
    }

    /**
     * Validates the step mark and stores the result in the step.
     *
     * @return null if the mark is correct, otherwise an error message
     */
    public static String isStepMarkCorrect(UseCaseStep useCaseStep, UseCase useCase) {
        // The flag is stored whether or not the mark passed; the parent searches skip steps whose
        // flag is false.
        boolean result = false;

        String res = validMark(useCaseStep, useCase);
        if (res == null) {
            result = true;
        }

        // assign the result
        useCaseStep.setSentenceIsStepMarkCorrect(result);

        Iterator iterate = useCaseStep.getUseCaseStepStepBranches().iterator();
        while (iterate.hasNext()) {
            TypeSentence nextStep = (TypeSentence) iterate.next();
            nextStep.getSentenceStepMark();
        }

        return res;
    }

    /**
     * parseInt rejects surrounding spaces and null and accepts a leading '+'. Uniqueness compares
     * text, not value, so "3" and "03" both pass as different marks.
     */
    private static String validMark(UseCaseStep useCaseStep, UseCase useCase) {
        String mark = useCaseStep.getSentenceStepMark();

        // check positive integer
        int markInt;
        try {
            markInt = Integer.parseInt(mark);
        } catch (NumberFormatException e) {
            return "Uncorrect format: Step mark has to be number.";
        }
        if (markInt <= 0) {
            return "The value of the stepMark have to be greater than zero.";
        }
        // check uniqueness
        Iterator iterate = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
        while (iterate.hasNext()) {
            UseCaseStep nextStep = (UseCaseStep) iterate.next();
            if (nextStep == useCaseStep) {
                continue;
            }
            if (mark.equals(nextStep.getSentenceStepMark())) {
                return "The stepMark value is not unique.";
            }
        }

        return null;
    }

    /**
     * Rebuilds the step's links from scratch. It is first taken out of every children list, so a
     * failing mark leaves it under no parent. Parents are accepted only if their own mark flag is
     * set, so parents need to be validated before their children.
     */
    public static String isStepMarkCorrect(BranchStep branchStep, UseCase useCase) {

        // remove the branch Step from all the branchStepParents list before the "uncorrect" situation
        removeFromChildrenLists(branchStep, useCase);

        String mark = branchStep.getSentenceStepMark();
        // The trimmed mark is stored back, so the uniqueness test and the sibling ordering compare
        // the stored text.
        mark = mark.trim();
        branchStep.setSentenceStepMark(mark);

        boolean result = false;

        String res = checkBranchStepMark1(branchStep, useCase);
        if (res == null) {
            result = true;
        }

        Iterator iterate = branchStep.getBranchStepParent().iterator();
        while (iterate.hasNext()) {
            TypeSentence nextStep = (TypeSentence) iterate.next();
            nextStep.getSentenceStepMark();
        }

        iterate = branchStep.getBranchStepChildren().iterator();
        while (iterate.hasNext()) {
            TypeSentence nextStep = (TypeSentence) iterate.next();
            nextStep.getSentenceStepMark();
        }

        branchStep.setSentenceIsStepMarkCorrect(result);

        return res;
    }

    /**
     * Takes the step out of every use case step's and branch step's children list; always returns
     * true.
     */
    private static boolean removeFromChildrenLists(BranchStep branchStep, UseCase useCase) {
        // traverse useCaseSteps
        Iterator iterate = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
        while (iterate.hasNext()) {
            UseCaseStep nextStep = (UseCaseStep) iterate.next();
            nextStep.getSentenceStepMark();

            nextStep.getUseCaseStepStepBranches().remove(branchStep);
        }
        // traverse BranchSteps
        iterate = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
        while (iterate.hasNext()) {
            BranchStep nextStep = (BranchStep) iterate.next();
            nextStep.getSentenceStepMark();

            nextStep.getBranchStepChildren().remove(branchStep);
        }
        return true;
    }

    /**
     * The checks run in this order so that cutLast and the parent search only see marks of a known
     * shape. The parent list is cleared only after every check before it has passed.
     */
    private static String checkBranchStepMark1(BranchStep branchStep, UseCase useCase) {

        // check valid Signs
        if (!hasCorrectCharacters(branchStep.getSentenceStepMark())) {
            return "The stepMark contains illegal characters.";
        }

        // check format
        if (!validMarkFormat(branchStep.getSentenceStepMark())) {
            return "Uncorrect format of the stepMark.";
        }

        // check uniqueness
        if (!isBranchStepMarkUnique(branchStep, useCase)) {
            return "StepMark is not unique.";
        }

        // check non-zero
        if (hasZero(branchStep.getSentenceStepMark())) {
            return "Value of number in the StepMArk can not be zero.";
        }

        // cut last parameter
        String cMark = cutLast(branchStep.getSentenceStepMark());

        // For marks already accepted by validMarkFormat, cutLast does not yield null; this only
        // guards the parse.
        if (cMark == null) {
            return "Error while parsing the stepMark";
        }

        // clear the parent list.
        branchStep.getBranchStepParent().clear();

        // find parents
        if (!setParents(cMark, branchStep, useCase)) {
            return "The parent step could not be found.";
        }
        return null;
    }

    /**
     * Flags any digit group that starts with '0', because state S means "not inside a number".
     * "3a0" and "2-05a" are flagged, "10a" is not.
     */
    private static boolean hasZero(String mark) {
        char state = 'S';

        for (int i = 0; i < mark.length(); i++) {
            char c = mark.charAt(i);
            switch (state) {
                case 'S':
                    if (c == '0') {
                        return true;
                    }
                    if (c > '0' && c <= '9') {
                        state = 'N';
                    }
                    break;
                case 'N':
                    if (c < '0' || c > '9') {
                        state = 'S';
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Cut the last part of string representing branch step mark
     *
     * @param mark	from which the last section should be cut
     * @return	prefix mark e.g. (23a -> 23)
     */
    private static String cutLast(String mark) {
        // Removes one trailing letter ("23a" -> "23") or the whole trailing digit run ("3a12" ->
        // "3a", "*a1" -> "*a"). It returns null for an all-digit mark ("12") or one ending in any
        // other character ("3a*").
        char chr;
        String result = null;
        int index = 0;

        chr = mark.charAt(mark.length() - 1);

        // cut off the last alphabetical character
        if (chr >= 'a' && chr <= 'z') {
            result = mark.substring(0, mark.length() - 1);
            return result;
        }

        // cut off numbers and find the character
        if (chr >= '0' && chr <= '9') {

            // find the non-number character before
            for (int i = mark.length() - 1; i >= 0; i--) {
                char ch = mark.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    index = i;
                } else {
                    break;
                }
            }
            // index stays 0 when the trailing digits start the mark, which leaves result null.
            if (index > 0) {
                result = mark.substring(0, index);
            }

            return result;
        }

        return null;
    }

    /**
     * Allows only ASCII digits, lowercase a-z, '*' and '-'. An empty mark passes here and is
     * rejected by validMarkFormat.
     */
    private static boolean hasCorrectCharacters(String mark) {
        for (int i = 0; i < mark.length(); i++) {
            char c = mark.charAt(i);
            if (c < '0' || c > '9') {
                if (c < 'a' || c > 'z') {
                    if (c != '*' && c != '-') {
                        return false;
                    }

                }

            }
        }
        return true;
    }

    /**
     * Test the uniqueness of the mark
     *
     */
    private static boolean isBranchStepMarkUnique(BranchStep branchStep, UseCase useCase) {
        // Only other branch steps are compared, by exact text. Plain numbers, the use case step
        // form, never pass validMarkFormat, so the two kinds cannot collide.
        branchStep.getSentenceStepMark();

        Iterator iterate = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
        while (iterate.hasNext()) {
            BranchStep nextStep = (BranchStep) iterate.next();
            nextStep.getSentenceStepMark();

            if (branchStep == nextStep) {
                continue;
            }
            if (branchStep.getSentenceStepMark().equals(nextStep.getSentenceStepMark())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the mark with a simple state machine starting in state S.
     * A mark consisting of a plain number is not a valid branch step mark.
     *
     */
    private static boolean validMarkFormat(String mark) {
        // Checks the branch mark's shape with states S (start), N (digits), C (letter), '*', '-'
        // and M (digits after '-'). A mark must start with a digit or '*'. It may not be a bare
        // number (startingState stays 1). It may not end in '-', in range digits or in '*'. "3a",
        // "3a1", "2-5a", "*a" and "3a*b" pass; "3", "2-5", "3a*", "3ab" and "" fail.
        char state = 'S';
        char chr;
        int startingState = 1;

        for (int i = 0; i < mark.length(); i++) {
            chr = mark.charAt(i);

            switch (state) {
                // Start
                case 'S':
                    if (chr >= '0' && chr <= '9') {
                        state = 'N';
                        break;
                    }
                    if (chr == '*') {
                        state = '*';
                        startingState = 0;
                        break;
                    }
                    return false;
                case 'N':
                    // numbers
                    if (chr >= '0' && chr <= '9') {
                        state = 'N';
                        break;
                    }
                    // characters
                    if (chr >= 'a' && chr <= 'z') {
                        state = 'C';
                        startingState = 0;
                        break;
                    }
                    // dash
                    if (chr == '-') {
                        state = '-';
                        break;
                    }
                    return false;

                case 'C':
                    // numbers
                    if (chr >= '0' && chr <= '9') {
                        state = 'N';
                        break;
                    }
                    // star
                    if (chr == '*') {
                        state = '*';
                        break;
                    }
                    return false;

                case '*':
                    // characters
                    if (chr >= 'a' && chr <= 'z') {
                        state = 'C';
                        break;
                    }

                    return false;
                case '-':
                    if (chr >= '0' && chr <= '9') {
                        state = 'M';
                        break;
                    }
                    return false;
                case 'M':
                    // numbers
                    if (chr >= '0' && chr <= '9') {
                        break;
                    }
                    // characters
                    if (chr >= 'a' && chr <= 'z') {
                        state = 'C';
                        startingState = 0;
                        break;
                    }
                    return false;
            }

        }

        if (state == '-' || state == 'M' || state == '*') {
            return false;
        }

        if (state == 'S') {
            return false;
        }

        if (state == 'N') {
            if (startingState == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     *
     * @return true if at least one parent was found and set, otherwise false
     */
    private static boolean setParents(String cMark, BranchStep branchStep, UseCase useCase) {
        // start when the child step mark is NUMBER
        if (isNumber(cMark)) {
            // A plain-number prefix, such as "3" from "3a", names one use case step. isNumber is
            // tested first, so all-digit prefixes never reach isWildCard.
            int num = Integer.parseInt(cMark);
            if (num <= 0) {
                return false;
            }
            if (!setParentUseCaseStep(num, branchStep, useCase)) {
                return false;
            } else {
                return true;
            }

        }

        // "*" alone or a digit range such as "2-5" links to several use case steps. Any other
        // prefix is matched against branch step marks.
        if (isWildCard(cMark)) {
            if (!setWildcardParents(cMark, branchStep, useCase)) {
                return false;
            } else {
                return true;
            }
        }

        // start when the child step mark contains CHARACTERS
        if (!findBranchStepParents(cMark, branchStep, useCase)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Links only the first validated use case step whose mark equals num by value, so a step
     * marked "03" is the parent of "3a".
     */
    private static boolean setParentUseCaseStep(int num, BranchStep branchStep, UseCase useCase) {
        UseCaseStep nextStep = null;
        boolean parentExist = false;

        Iterator iterate = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
        while (iterate.hasNext()) {
            nextStep = (UseCaseStep) iterate.next();
            String pMark = nextStep.getSentenceStepMark();

            if (!nextStep.isSentenceIsStepMarkCorrect()) {
                continue;
            }

            int pNum = 0;

            try {
                pNum = Integer.parseInt(pMark);
            } catch (NumberFormatException e) {
                nextStep = null;
                continue;
            }

            if (pNum == num) {
                branchStep.getBranchStepParent().add(nextStep);
                addChildren(nextStep, branchStep);
                parentExist = true;
                break;
            } else {
                nextStep = null;
            }

        }
        if (!parentExist) {
            return false;
        }
        return true;
    }

    /* add the branchStep into the children list keeping the order
     * 
     * @param nextStep 	parent
     * @param branchStep	child
     */
    private static void addChildren(UseCaseStep nextStep, BranchStep branchStep) {
        // A child already in the list keeps its place and is not added twice.
        if (nextStep.getUseCaseStepStepBranches().contains(branchStep)) {
            return;
        }
        // Branches are kept sorted by the part of the child mark after the parent mark, compared
        // as strings. With "3a" and "3c" under "3", a new "3b" goes to index 1. The child mark is
        // expected to start with the parent mark.
        String mark = nextStep.getSentenceStepMark();

        // get the postfix of the new mark
        String branch = branchStep.getSentenceStepMark().substring(mark.length(), branchStep.getSentenceStepMark().length());

        // go through and add the branch Step into the branches
        Iterator iterate = nextStep.getUseCaseStepStepBranches().iterator();
        int pos = 0;
        while (iterate.hasNext()) {
            BranchStep sibling = (BranchStep) iterate.next();
            String pMark = sibling.getSentenceStepMark();

            // postfix of the old mark
            String sib = pMark.substring(mark.length(), pMark.length());

            // find the position for the insertion of the new name
            if (branch.compareTo(sib) < 0) {
                break;
            }
            pos++;
        }

        // add the new branchStep into the list of branches
        nextStep.getUseCaseStepStepBranches().add(pos, branchStep);

    }

    /**
     * Finds correct position for the parents and set them to the childs
     *
     */
    private static boolean findBranchStepParents(String cMark, BranchStep branchStep, UseCase useCase) {
        // Only branch steps flagged correct are candidates. Unlike the use case step search, every
        // match is linked, not just the first.
        boolean existsParent = false;
        Iterator iterate = useCase.getUseCaseBranchSteps().getBranchStep().iterator();

        while (iterate.hasNext()) {
            BranchStep nextStep = (BranchStep) iterate.next();
            String pMark = nextStep.getSentenceStepMark();

            // skip nextStep that is not mark ok
            if (!nextStep.isSentenceIsStepMarkCorrect()) {
                continue;
            }

            BranchStepMark brMark;
            int num;

            // the last part of the mark is star, dash or number
            if (isLastWildCard(cMark)) {
                brMark = new BranchStepMark();
                brMark.parseMark(cMark);

                // With a nonzero wildcard, the parsed rest must also lie in num1..num2 inclusive;
                // otherwise any int rest matches.
                if (brMark.wildcard != 0) {
                    // check the prefix of the marks if it is equal (the number of characters)
                    if (pMark.indexOf(brMark.preMark) != 0) {
                        continue;
                    }

                    // take the postfix of the parent mark
                    String postfixMark = pMark.substring(brMark.preMark.length());

                    // check if the postfix is a number
                    try {
                        num = Integer.parseInt(postfixMark);
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    // check that the final postfix is within the bounds
                    if (num >= brMark.num1 && num <= brMark.num2) {
                        addWildCardChild(nextStep, branchStep);
                        branchStep.getBranchStepParent().add(nextStep);
                        existsParent = true;
                    }
                } else {

                    // check the prefix of the marks if it is equal (the number of characters)
                    if (pMark.indexOf(brMark.preMark) != 0) {
                        continue;
                    }

                    // take the postfix of the parent mark
                    String postfixMark = pMark.substring(brMark.preMark.length());

                    // check if the postfix is a number
                    try {
                        num = Integer.parseInt(postfixMark);
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    // wildcard
                    addWildCardChild(nextStep, branchStep);
                    branchStep.getBranchStepParent().add(nextStep);
                    existsParent = true;

                }
            } else {
                // Otherwise the prefix must equal the candidate mark exactly, e.g. "3a" from "3a1"
                // links to branch step "3a".
                if (cMark.compareTo(pMark) == 0) {
                    addChildren(nextStep, branchStep);
                    branchStep.getBranchStepParent().add(nextStep);
                    existsParent = true;
                }
            }
        }
        return existsParent;
    }

    /**
     * Compares whole marks, not postfixes. It moves past a sibling only while that sibling's own
     * prefix ends in a wildcard, so wildcard-linked children stay together at the front, ordered
     * by full mark.
     */
    private static void addWildCardChild(BranchStep nextStep, BranchStep branchStep) {
        if (nextStep.getBranchStepChildren().contains(branchStep)) {
            return;
        }
        nextStep.getSentenceStepMark();

        // the whole new mark
        String branch = branchStep.getSentenceStepMark();

        // go through and add the branch Step into the branches
        Iterator iterate = nextStep.getBranchStepChildren().iterator();
        int pos = 0;
        while (iterate.hasNext()) {
            BranchStep sibling = (BranchStep) iterate.next();
            String pMark = sibling.getSentenceStepMark();

            String sib = pMark;

            String tmp = cutLast(pMark);
            // can't jump over wildcards
            if (!isLastWildCard(tmp)) {
                break;
            }

            // find the position for the insertion of the new name
            if (branch.compareTo(sib) >= 0) {
                pos++;
            } else {
                break;
            }
        }

        // add the new branchStep into the list of branches
        nextStep.getBranchStepChildren().add(pos, branchStep);

    }

    /**
     * Every sibling whose prefix ends in a wildcard is passed over, so exactly matched children
     * are sorted by postfix only after that front group.
     */
    private static void addChildren(BranchStep nextStep, BranchStep branchStep) {
        if (nextStep.getBranchStepChildren().contains(branchStep)) {
            return;
        }
        String mark = nextStep.getSentenceStepMark();

        // get the postfix of the new mark
        String branch = branchStep.getSentenceStepMark().substring(mark.length(), branchStep.getSentenceStepMark().length());

        // go through and add the branch Step into the branches
        Iterator iterate = nextStep.getBranchStepChildren().iterator();
        int pos = 0;
        while (iterate.hasNext()) {
            BranchStep sibling = (BranchStep) iterate.next();
            String pMark = sibling.getSentenceStepMark();

            // postfix of the old mark
            String sib = pMark.substring(mark.length(), pMark.length());

            String tmp = cutLast(pMark);
            // can't jump over wildcards
            if (isLastWildCard(tmp)) {
                pos++;
                continue;
            }
            // find the position for the insertion of the new name
            if (branch.compareTo(sib) < 0) {
                break;
            }
            pos++;
        }

        // add the new branchStep into the list of branches
        nextStep.getBranchStepChildren().add(pos, branchStep);
    }

    /**
     * Supports only one * wildcard and numbers.
     *
     */
    private static boolean setWildcardParents(String cMark, BranchStep branchStep, UseCase useCase) {
        boolean existsParent = false;
        // "*" alone makes every validated use case step a parent. The sort key is the parent mark
        // plus the second character of the branch mark, e.g. "*a" under step "4" sorts as "4a".
        if (cMark.charAt(0) == '*' && cMark.length() == 1) {
            Iterator iterate = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
            while (iterate.hasNext()) {
                UseCaseStep nextStep = (UseCaseStep) iterate.next();
                String pMark = nextStep.getSentenceStepMark();

                if (!nextStep.isSentenceIsStepMarkCorrect()) {
                    continue;
                }

                addChildren(nextStep, pMark + branchStep.getSentenceStepMark().charAt(1), branchStep);
                branchStep.getBranchStepParent().add(nextStep);
                existsParent = true;
            }
            if (!existsParent) {
                return false;
            } else {
                return true;
            }
        }
        BranchStepMark brMark;
        int num;

        brMark = new BranchStepMark();
        brMark.parseWildcard(cMark);
        Iterator iterate = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
        while (iterate.hasNext()) {
            UseCaseStep nextStep = (UseCaseStep) iterate.next();
            nextStep.getSentenceStepMark();

            if (!nextStep.isSentenceIsStepMarkCorrect()) {
                continue;
            }

            // take the postfix of the parent mark
            try {
                // A failed parse here ends the whole search with false instead of skipping the
                // step.
                num = Integer.parseInt(nextStep.getSentenceStepMark().trim());
            } catch (NumberFormatException e) {
                return false;
            }

            // check that the final postfix is within the bounds
            if (num >= brMark.num1 && num <= brMark.num2) {
                // The sort key is the parent number followed by preMark as parseWildcard left it.
                addChildren(nextStep, num + brMark.preMark, branchStep);
                branchStep.getBranchStepParent().add(nextStep);
                existsParent = true;
            }

        }
        if (!existsParent) {
            return false;
        } else {
            return true;
        }

    }

    private static void addChildren(UseCaseStep nextStep, String childMark, BranchStep branchStep) {
        if (nextStep.getUseCaseStepStepBranches().contains(branchStep)) {
            return;
        }
        String mark = nextStep.getSentenceStepMark();

        // get the postfix of the new mark
        String branch = childMark.substring(mark.length(), childMark.length());

        // go through and add the branch Step into the branches
        Iterator iterate = nextStep.getUseCaseStepStepBranches().iterator();
        int pos = 0;
        while (iterate.hasNext()) {
            BranchStep sibling = (BranchStep) iterate.next();
            String pMark = sibling.getSentenceStepMark();

            // postfix of the old mark
            String sib = pMark.substring(mark.length(), pMark.length());

            String tmp = cutLast(pMark);
            // can't jump over wildcards
            if (!isLastWildCard(tmp)) {
                break;
            }
            // find the position for the insertion of the new name
            if (branch.compareTo(sib) < 0) {
                break;
            }
            pos++;
        }

        // add the new branchStep into the list of branches
        nextStep.getUseCaseStepStepBranches().add(pos, branchStep);
    }

    /**
     * Return true if the last part of the mark is star or number preceeded by
     * dash
     */
    private static boolean isLastWildCard(String mark) {
        // True when the mark ends in '*' or ends in digits directly preceded by '-'. "3a*" and
        // "2-5" give true; "3a2", "3a" and "12" give false.
        if (mark.charAt(mark.length() - 1) == '*') {
            return true;
        }
        char c;
        c = mark.charAt(mark.length() - 1);
        int i = -1;
        if (c >= '0' && c <= '9') {
            for (i = mark.length() - 1; i >= 0; i--) {
                c = mark.charAt(i);
                if (c >= '0' && c <= '9') {
                } else {
                    break;
                }
            }
        }

        if (i >= 0) {
            c = mark.charAt(i);
            if (c == '-') {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses int parsing, so "+5" counts, while a digit string beyond int range does not.
     */
    private static boolean isNumber(String text) {
        try {
            int i = Integer.parseInt(text);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    private static boolean isWildCard(String cMark) {
        // True for "*" alone, or for digits, '-' and digits filling the whole mark. "2-5" and "2-"
        // give true; "2-5a" and "*a" give false.
        if (cMark.charAt(0) == '*' && cMark.length() == 1) {
            return true;
        }
        // it has to be a number
        char c;
        c = cMark.charAt(0);
        int i = -1;
        if (c >= '0' && c <= '9') {
            for (i = 0; i < cMark.length(); i++) {
                c = cMark.charAt(i);
                if (c >= '0' && c <= '9') {
                } else {
                    break;
                }
            }
        }

        if (i >= 0) {
            c = cMark.charAt(i);
            if (c == '-') {
                i++;
                // only digits may follow the '-' up to the end
                int k = 0;
                for (k = i; k < cMark.length(); k++) {
                    c = cMark.charAt(k);
                    if (c >= '0' && c <= '9') {
                    } else {
                        break;
                    }
                }
                if (k == cMark.length()) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;

    }

    public static String doToken(TypeSentence s) {
        return SemanticsHelper.doToken((Semantics) s.getSentenceActiveSemantics(), s);
    }

    /**
     * The manual semantics takes over the original Word objects, and the generated one receives
     * fresh copies. References held to the original words therefore now point into the manual
     * semantics.
     */
    public static Semantics createManualSemanticsFromGenerated(TypeSentence sentence) {
        Semantics generated = (Semantics) sentence.getSentenceGeneratedSemantics().getSemantics();

        if (generated == null) {
            return null;
        }

        //Create an duplicate of a generated - create mid-way
        Semantics manual = SemanticsHelper.createSemantics();

        // set parameters
        manual.setSemanticsEventToken(generated.getSemanticsEventToken());
        manual.setSemanticsGotoTarget(generated.getSemanticsGotoTarget());
        String id = generated.getSemanticsId();
        // Replaces the last two characters of the id, e.g. "x7GS" becomes "x7MS"; the id needs at
        // least two characters.
        id = id.substring(0, id.length() - 2) + "MS";
        manual.setSemanticsId(id);
        manual.setSemanticsIndirectObject(generated.getSemanticsIndirectObject());
        manual.setSemanticsSentenceType(generated.getSemanticsSentenceType());
        manual.setSemanticsSubject(generated.getSemanticsSubject());

        //transfer word objects from generated to manual
        manual.getSemanticsWords().getWord().addAll(generated.getSemanticsWords().getWord());
        // Cleared only after addAll, because both lists hold the same instances until then.
        // Generated ends with exactly one copy per moved word.
        generated.getSemanticsWords().getWord().clear();

        //add duplicated words
        Iterator iter = manual.getSemanticsWords().getWord().iterator();
        while (iter.hasNext()) {
            Word oWord = (Word) iter.next();
            Word word = WordHelper.createWord(oWord.getWordIndexInSentence(), oWord.getWordWord(), oWord.getWordLemma(), oWord.getWordPOS());
            word.setWordIndexInToken(oWord.getWordIndexInToken());
            word.setWordIdentifiesAs(oWord.getWordIdentifiesAs());
            generated.getSemanticsWords().getWord().add(word);
        }

        sentence.setSentenceActiveSemantics(manual);
        sentence.getSentenceManualSemantics().setSemantics(manual);

        InnerSettings.setSAVE(true);
        return manual;
    }

    /**
     * This is complex operation. It reverts sentence back to generated
     * semantics.
     *
     * Warning: parameter sentence is inserted partially into UseCaseStep or
     * BranchStep, so this object is dependant.
     */
    public static void returnToGeneratedSemnatics(TypeSentence sentence) {
        // Nothing changes if either semantics is missing.
        Semantics ms = (Semantics) sentence.getSentenceManualSemantics().getSemantics();
        Semantics gs = (Semantics) sentence.getSentenceGeneratedSemantics().getSemantics();
        if ((ms == null) || (gs == null)) {
            return;
        }

        //propagate to generated parameters from manual, where it is necessary
        if (ms.getSemanticsWords().getWord().size() != gs.getSemanticsWords().getWord().size()) {
            // Words are paired by index, so a differing count aborts the revert with nothing
            // changed.
            return;
        }

        for (int i = 0; i < ms.getSemanticsWords().getWord().size(); i++) {
            Word w1 = (Word) ms.getSemanticsWords().getWord().get(i);
            Word w2 = (Word) gs.getSemanticsWords().getWord().get(i);
            w1.setWordIdentifiesAs(w2.getWordIdentifiesAs());
            w1.setWordIndexInSentence(w2.getWordIndexInSentence());
            w1.setWordIndexInToken(w2.getWordIndexInToken());
            w1.setWordLemma(w2.getWordLemma());
            w1.setWordPOS(w2.getWordPOS());
            w1.setWordWord(w2.getWordWord());
        }
        // The generated values were written onto the manual Word objects, and that container is
        // handed back. The word instances survive the revert with generated contents, and the
        // copies made when going manual are dropped.
        gs.setSemanticsWords(ms.getSemanticsWords());

        // After the revert no manual semantics remains, and the conflict flag is cleared.
        sentence.getSentenceManualSemantics().setSemantics(null);
        sentence.setSentenceActiveSemantics(gs);

        sentence.setSentenceHasConflict(false);
        InnerSettings.setSAVE(true);
    }

    /**
     * True when any character is not an ASCII digit; an empty mark gives false.
     */
    public static boolean includesStepNonDigitLetter(String mark) {
        int i = 0;
        while (i < mark.length()) {
            if ((mark.charAt(i) >= '0') && (mark.charAt(i) <= '9')) {
            } else {
                return true;
            }
            i++;
        }
        return false;
    }
}
