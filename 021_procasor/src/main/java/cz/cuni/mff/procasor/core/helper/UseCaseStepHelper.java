package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.impl.TypeSentenceImpl;
import cz.cuni.mff.procasor.core.impl.UseCaseStepImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;
import cz.cuni.mff.procasor.gui.ParsingProcess;
import cz.cuni.mff.procasor.tokenizer.Tokens;

import java.util.Iterator;

/** Helper class for use cases step. Implementation of independent operations connected to selected
 * element use cases step.
 */
public final class UseCaseStepHelper {

    /** use case step helper constructor. */
    private UseCaseStepHelper() {
    }

    /**
     * Creates instance of use case step and assigns it step mark and text.
     * @param stepMark This step mark.
     * @param text Use case step text.
     * @return Created use case step.
     */
    public static UseCaseStep create(String stepMark, String text) {
        // The generated semantics instance is also set as the active one. The manual wrapper holds
        // no semantics yet, so save gives it no "MS" id.
        UseCaseStep useCaseStep = new UseCaseStepImpl();
        useCaseStep.setSentenceText(text);
        useCaseStep.setSentenceLastAnalyzedText("");
        useCaseStep.setSentenceStepMark(stepMark);
        useCaseStep.setSentenceParseTreeXML("");
        useCaseStep.setSentenceAnalyzed(false);
        useCaseStep.setSentenceIsStepMarkCorrect(false);
        useCaseStep.setSentenceHasConflict(false);
        useCaseStep.setSentenceTokenByHand(true);
        Semantics generatedSemantics = SemanticsHelper.createSemantics();
        useCaseStep.setSentenceGeneratedSemantics(new TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl());
        useCaseStep.getSentenceGeneratedSemantics().setSemantics(generatedSemantics);
        useCaseStep.setSentenceManualSemantics(new TypeSentenceImpl.SentenceManualSemanticsTypeImpl());
        useCaseStep.setSentenceActiveSemantics(generatedSemantics);
        return useCaseStep;
    }

    /**
     * Store use case step in use case.
     * @param useCaseStep Use case step to store.
     * @param useCase Use case in which the use case step is stored.
     * @param position Index in list where the use case step should be inserted.
     * An index out of range appends the step at the end.
     */
    public static void save(UseCaseStep useCaseStep, UseCase useCase, int position) {
        if ((useCaseStep == null) || (useCase == null)) {
            return;
        }
        synchronized (useCase) {
            int max_id = 0;
            for (Iterator iter = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator(); iter.hasNext();) {
                UseCaseStep element = (UseCaseStep) iter.next();
                String idString = element.getUseCaseStepId();
                // The number is whatever follows the first "US". For example, use case "P3M1UC2"
                // with steps US1 and US3 gives the new step "P3M1UC2US4", with semantics id
                // "P3M1UC2US4GS".
                int id = Integer.parseInt(idString.substring(idString.indexOf("US") + 2));
                if (id > max_id) {
                    max_id = id;
                }
            }
            max_id += 1;
            useCaseStep.setUseCaseStepId(useCase.getUseCaseId() + "US" + max_id);
            // Semantics ids derive from the step id, so they must be assigned after it.
            if (useCaseStep.getSentenceGeneratedSemantics().getSemantics() != null) {
                useCaseStep.getSentenceGeneratedSemantics().getSemantics().setSemanticsId(useCaseStep.getUseCaseStepId() + "GS");
            }
            if (useCaseStep.getSentenceManualSemantics().getSemantics() != null) {
            useCaseStep.getSentenceManualSemantics().getSemantics().setSemanticsId(useCaseStep.getUseCaseStepId() + "MS");
            }
            // A position equal to the size, or a negative one, appends the step just as an
            // out-of-range index does.
            if ((position < 0) || (position >= useCase.getUseCaseUseCaseSteps().getUseCaseStep().size())) {
                useCase.getUseCaseUseCaseSteps().getUseCaseStep().add(useCaseStep);
            } else {
                useCase.getUseCaseUseCaseSteps().getUseCaseStep().add(position, useCaseStep);
            }
        }
        InnerSettings.setSAVE(true);
    }

    /**
     * Remove use case step from use case.
     * Step is removed from branches in which it is contained.
     * @param useCase Use case to  which step belongs.
     * @param useCaseStep use case step to be removed.
     */
    public static void remove(UseCase useCase, UseCaseStep useCaseStep) {
        if ((useCaseStep == null) || (useCase == null)) {
            return;
        }
        // The tokenizer is told before any model links change.
        Tokens t = ParsingProcess.getTokenizer();
        if (t != null) {
            t.removingSentence(useCaseStep);
        }
        for (Iterator iter = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator(); iter.hasNext();) {
            TypeSentence step = (TypeSentence) iter.next();
            Semantics gs = (Semantics) step.getSentenceGeneratedSemantics().getSemantics();
            Semantics ms = (Semantics) step.getSentenceManualSemantics().getSemantics();
            if ((gs != null) && useCaseStep.equals(gs.getSemanticsGotoTarget())) {
                gs.setSemanticsGotoTarget(null);
            }
            if ((ms != null) && useCaseStep.equals(ms.getSemanticsGotoTarget())) {
                ms.setSemanticsGotoTarget(null);
            }
        }
        for (Iterator iter = useCase.getUseCaseBranchSteps().getBranchStep().iterator(); iter.hasNext();) {
            TypeSentence step = (TypeSentence) iter.next();
            Semantics gs = (Semantics) step.getSentenceGeneratedSemantics().getSemantics();
            Semantics ms = (Semantics) step.getSentenceManualSemantics().getSemantics();
            if (gs != null && useCaseStep.equals(gs.getSemanticsGotoTarget())) {
                gs.setSemanticsGotoTarget(null);
            }
            if (ms != null && useCaseStep.equals(ms.getSemanticsGotoTarget())) {
                ms.setSemanticsGotoTarget(null);
            }
        }
        // The step is detached from every branch it belongs to before it leaves the use case's
        // step list.
        for (Iterator iter = useCaseStep.getUseCaseStepStepBranches().iterator(); iter.hasNext();) {
            BranchStep step = (BranchStep) iter.next();
            step.getBranchStepParent().remove(useCaseStep);
        }
        useCase.getUseCaseUseCaseSteps().getUseCaseStep().remove(useCaseStep);
        InnerSettings.setSAVE(true);
    }

    /**
     * Findes new step mark inside use cases which is substitute to the old step mark after remove operation.
     * @param step Step from which should be merged.
     * @return Next step mark or empty string if mark is not correct.
     */
    public static String getNextStepMark(UseCaseStep step) {
        // Only a mark flagged as correct is treated as an integer, for example "3" gives "4". A
        // flagged mark that is not numeric makes parseInt throw NumberFormatException.
        if (step.isSentenceIsStepMarkCorrect()) {
            String stepMark = step.getSentenceStepMark();
            int newStepMark = Integer.parseInt(stepMark);
            newStepMark++;
            return Integer.toString(newStepMark);
        } else {
            return "";
        }
    }

    /**
     * Findes new step mark inside use cases for the first step inside branch.
     * @param step Step from which should be merged.
     * @return First step mark of the branch.
     */
    public static String getExtensionStepMark(UseCaseStep step) {
        // The first branch mark appends "a" to the step mark, for example "3" gives "3a".
        String stepMark = step.getSentenceStepMark();
            return stepMark + "a";
    }

    /** Resets marks of steps i.e. numbering is refreshed. Updates all steps using same markers.
     * And set save status.
     * @param useCase Use case in which are updatet steps.
     * @param step Start step. Starting from this step the steps are upated.
     * @param mark Mark neccessary for Resteps..
     */
    public static void reMarkSteps(UseCase useCase, UseCaseStep step, String mark) {
        String newMark;
        if (step == null) {
            return;
        }
        // A step that is not in this use case's main step list leaves all marks unchanged.
        int position = useCase.getUseCaseUseCaseSteps().getUseCaseStep().indexOf(step);
        if (position < 0) {
            return;
        }
        newMark = mark;
        for (; position < useCase.getUseCaseUseCaseSteps().getUseCaseStep().size(); position++) {
            step = (UseCaseStep) useCase.getUseCaseUseCaseSteps().getUseCaseStep().get(position);
            step.setSentenceStepMark(newMark);
            // Only the first branch of each step is renumbered from here, starting at that step's
            // extension mark.
            if (step.getUseCaseStepStepBranches().size() > 0) {
                 BranchStepHelper.reMarkSteps(useCase,
                        (BranchStep) step.getUseCaseStepStepBranches().get(0), getExtensionStepMark(step));
            }
            // The next mark depends on the correctness flag, which this loop does not update. Once
            // a step is not flagged, every later step gets an empty mark.
            newMark = getNextStepMark(step);
        }
        InnerSettings.setSAVE(true);
    }
}
