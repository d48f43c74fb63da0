package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.impl.BranchStepImpl;
import cz.cuni.mff.procasor.core.impl.TypeSentenceImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;
import cz.cuni.mff.procasor.gui.ParsingProcess;
import cz.cuni.mff.procasor.tokenizer.Tokens;

import java.util.Iterator;
import java.util.List;

/**
 * A helping class to manage <code>BranchStep</code> objects.
 */
public class BranchStepHelper
{
    // Static helper, no instances
    private BranchStepHelper(){
    }
    
    /**
     * Type values are stored as these strings. isTypeExtension compares them ignoring case, while
     * setTypeOfBranchStep compares them exactly.
     */
    public static final String TYPE_EXTENSION = "extension";    
    public static final String TYPE_VARIATION = "variation";

    
    /**
     * Factory method to create a new BranchStep object with given <code>text</code>.
     * StepMark is set to <code>stepMark</code> and type of BranchStep to extension.
     * New and empty Semantics is created.
     * 
     * @param stepMark Step mark of the new BranchStep.
     * @param text Text of the new BranchStep as manually typed by a user.
     * @return A new BranchStep object.
     */
    public static BranchStep create(String stepMark, String text){
        // A new step has no parents or id yet. save assigns the id, and the links are made by the
        // caller.
        BranchStep branchStep = new BranchStepImpl();
        branchStep.setBranchStepHandlesIncludedUseCaseFailure(false);
        branchStep.setBranchStepTypeOfBranch(TYPE_EXTENSION);
       
        branchStep.setSentenceText(text);
        branchStep.setSentenceLastAnalyzedText("");
        branchStep.setSentenceStepMark(stepMark);
        
        branchStep.setSentenceParseTreeXML("");
        branchStep.setSentenceAnalyzed(false);
        branchStep.setSentenceIsStepMarkCorrect(false);
        branchStep.setSentenceHasConflict(false);
        branchStep.setSentenceTokenByHand(true);
        // The same Semantics object is used as both the generated and the active semantics, so
        // edits made through either one are seen by both. The manual wrapper holds no Semantics,
        // which save checks for.
        Semantics generatedSemantics = SemanticsHelper.createSemantics();        
        branchStep.setSentenceGeneratedSemantics(new TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl());
        branchStep.getSentenceGeneratedSemantics().setSemantics(generatedSemantics);
        branchStep
            .setSentenceManualSemantics(new TypeSentenceImpl.SentenceManualSemanticsTypeImpl());
        branchStep.setSentenceActiveSemantics(generatedSemantics);
        return branchStep;        
    }
    
    
    /**
     * Save a BranchStep into <code>useCase</code> to <code>position</code>.
     * If the position is less than zero or not less than the
     * number of BranchSteps, the BranchStep will be added to the end.
     */
    public static void save(BranchStep branchStep, UseCase useCase, int position){
        if (branchStep == null || useCase == null){
            return;
        }
        // Holding the use case's monitor keeps two saves that also lock it from picking the same
        // number.
        synchronized (useCase) {
            int max_id = 0;
            // Ids have the form <useCaseId>BS<n>. The number after the first "BS" is parsed, and
            // an unparsable id throws NumberFormatException. For example, existing ids ending in
            // BS1 and BS4 give BS5. An empty list gives BS1.
            Iterator iter = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
            while (iter.hasNext())
            {
                BranchStep element = (BranchStep) iter.next();
                String idString = element.getBranchStepId();
                int i = idString.indexOf("BS");
                int id = Integer.parseInt(idString.substring(i+2));
                if (id > max_id)
                {
                    max_id = id;
                }
            }
            max_id++;
            branchStep.setBranchStepId(useCase.getUseCaseId() + "BS" + max_id);
            // Semantics ids follow the step id with a "GS" or "MS" suffix, so they must be set
            // after the step id.
            if (branchStep.getSentenceGeneratedSemantics().getSemantics() != null){
                branchStep.getSentenceGeneratedSemantics().getSemantics().setSemanticsId(branchStep.getBranchStepId()+"GS");
            }
            if (branchStep.getSentenceManualSemantics().getSemantics() != null){
                branchStep.getSentenceManualSemantics().getSemantics().setSemanticsId(branchStep.getBranchStepId()+"MS");
            }
            // A position equal to size falls through to the append, which puts the step in the
            // same place.
            if (position >= 0 && position <
                    useCase.getUseCaseBranchSteps().getBranchStep().size()){
                useCase.getUseCaseBranchSteps().getBranchStep().add(position, branchStep);
            }
            else {
                useCase.getUseCaseBranchSteps().getBranchStep().add(branchStep);
            }
        }
        InnerSettings.setSAVE(true);                
    }

    
    
    /**
     * Remove the BranchStep from the list of all BranchSteps in <code>useCase</code>,
     * unlink it from its parents and children and clear goto targets pointing
     * at it in the semantics of the steps of <code>useCase</code>.
     */
    public static void remove(UseCase useCase, BranchStep branchStep){
        if (branchStep == null || useCase == null){
            return;
        }
        
        // let the tokenizer drop the sentence
        Tokens t = ParsingProcess.getTokenizer();
        if (t != null){
        	t.removingSentence(branchStep);
        }        
        
        //clear goto targets of use case steps that point at the removed step
        Iterator iter = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator();
        while (iter.hasNext())
        {
            TypeSentence step = (TypeSentence) iter.next();            
            Semantics gs = (Semantics) step.getSentenceGeneratedSemantics().getSemantics();
            Semantics ms = (Semantics) step.getSentenceManualSemantics().getSemantics();
            if (gs != null){
            	if (branchStep.equals(gs.getSemanticsGotoTarget())){
            		gs.setSemanticsGotoTarget(null);
            	}
            }
            if (ms != null){
            	if (branchStep.equals(ms.getSemanticsGotoTarget())){
            		ms.setSemanticsGotoTarget(null);
            	}
            }
        }

        //do the same for every BranchStep in the <code>useCase</code>
        Iterator branchIter = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
        while (branchIter.hasNext())
        {
            TypeSentence step = (TypeSentence) branchIter.next();            
            Semantics gs = (Semantics) step.getSentenceGeneratedSemantics().getSemantics();
            Semantics ms = (Semantics) step.getSentenceManualSemantics().getSemantics();
            if (gs != null){
            	if (branchStep.equals(gs.getSemanticsGotoTarget())){
            		gs.setSemanticsGotoTarget(null);
            	}
            }
            if (ms != null){
            	if (branchStep.equals(ms.getSemanticsGotoTarget())){
            		ms.setSemanticsGotoTarget(null);
            	}
            }
        }

        //remove all links from the children to the <code>branchStep</code>
        Iterator childIter = branchStep.getBranchStepChildren().iterator();
        while (childIter.hasNext())
        {
            BranchStep step = (BranchStep) childIter.next();
            step.getBranchStepParent().remove(branchStep);
        }
        //remove all links from parents to the <code>branchStep</code>
        if (branchStep.getBranchStepParent().size() > 0){
            if (branchStep.getBranchStepParent().get(0) instanceof UseCaseStep){                
                Iterator parentIter = branchStep.getBranchStepParent().iterator();
                while (parentIter.hasNext())
                {
                    UseCaseStep step = (UseCaseStep) parentIter.next();
                    step.getUseCaseStepStepBranches().remove(branchStep);
                }                
            }
            else {
                Iterator parentIter = branchStep.getBranchStepParent().iterator();
                while (parentIter.hasNext())
                {
                    BranchStep step = (BranchStep) parentIter.next();
                    step.getBranchStepChildren().remove(branchStep);
                }
            }
        }
        
        // The unsaved-changes flag is set even though the list removal happens after it.
        InnerSettings.setSAVE(true);
        
        useCase.getUseCaseBranchSteps().getBranchStep().remove(branchStep);
    }
    

    

    /**
     * Mark the BranchStep as "extension".
     */
    public static void setTypeExtension(BranchStep branchStep){
        branchStep.setBranchStepTypeOfBranch(TYPE_EXTENSION);
        InnerSettings.setSAVE(true);
    }

    

    /**
     * Mark the BranchStep as "variation".
     */
    public static void setTypeVariation(BranchStep branchStep){
        branchStep.setBranchStepTypeOfBranch(TYPE_VARIATION);
        InnerSettings.setSAVE(true);
    }
    

    
    /**
     * Return true if BranchStep is marked as extension, otherwise false.
     */
    public static boolean isTypeExtension(BranchStep branchStep){
        // The stored type must not be null. The match ignores case.
        return branchStep.getBranchStepTypeOfBranch().equalsIgnoreCase(TYPE_EXTENSION);
    }

    
    
    /**
     * Compute the step mark of the next step.
     */
    public static String getNextStepMark(BranchStep step){
        // An incorrect mark yields "", and reMarkSteps stops at an empty mark.
        if (step.isSentenceIsStepMarkCorrect()){
            String stepMark = step.getSentenceStepMark();
            char c = stepMark.charAt(stepMark.length()-1);
            // A trailing digit is incremented, for example "3a2" gives "3a3".
            if (c >= '0' && c <= '9'){
                int value = c - '0';
                int digitCount = 1;
                int multiplier = 1;
                for (int i = 2; i <= stepMark.length(); i++){
                    c = stepMark.charAt(stepMark.length()-i);
                    if (c >= '0' && c <= '9'){                        
                        multiplier *= 10;
                        value += (c - '0') * multiplier;
                        digitCount = i;
                    }
                    else {
                        break;
                    }                    
                }
                value++;
                return stepMark.substring(0, stepMark.length()-digitCount) + value;
            }
            else {
                // A trailing letter advances by one, for example "3a" gives "3b". 'z' stays 'z',
                // so marks after it repeat.
                if (c != 'z'){
                    c++;
                }                
                return stepMark.substring(0, stepMark.length()-1) + c;
            }
        }
        else {
            return "";
        }
    }
    
    
    
    /**
     * Compute the extension mark of this step.
     */
    public static String getExtensionStepMark(BranchStep step){
        // Marks alternate between digits and letters by level, for example "3" gives "3a" and "3a"
        // gives "3a1".
        String stepMark = step.getSentenceStepMark();
        char c = stepMark.charAt(stepMark.length()-1);
        if (c >= '0' && c <= '9'){
            return stepMark + "a";
        }
        else {
            return stepMark + "1";
        }
    }

    
    
    /**
     * @return True if the BranchStep is a condition, otherwise false.
     */
    public static boolean isCondition(BranchStep step) {
        if (step == null){
            return false;
        }
        else {
            if (step.isSentenceIsStepMarkCorrect()){
                String s = step.getSentenceStepMark().trim();
                // A condition is a step whose mark is correct and ends, after trimming, in a
                // letter.
                if (s.length() > 0 && Character.isLetter(s.charAt(s.length() - 1))) {
                    return true;
                } else {
                    return false;
                }                
            }
            else {
                return false;
            }
        }
    }
    

    
    /** 
     * @return True if this BranchStep can include failure i.e. if its first parent
     * is a UseCaseStep with a sub use case.
     */
    public static boolean canIncludeFailure(BranchStep step) {
        if (step == null){
            return false;
        }
        else {
            if (step.getBranchStepParent().size() > 0) {
                // Only the first parent is examined.
                if (step.getBranchStepParent().get(0) instanceof UseCaseStep){
                    if (((UseCaseStep) step.getBranchStepParent().get(0)).getSentenceSubUseCase() != null) {
                        return true;
                    } else {
                        return false;
                    }
                }
                else {
                    return false;
                }
    
            } else {
                return false;
            }
        }
    }    
    

    
    /**
     * Try to get a type of this BranchStep from the type of its parent.
     */
    public static void tryToSetTypeFromParent(BranchStep step) {
        if (step == null) return;
        // Conditions keep their own type. Other steps copy it only from a BranchStep parent, and a
        // UseCaseStep parent leaves it unchanged.
        if (isCondition(step)) return;
        Object parentObject;        
        if (step.getBranchStepParent().size() > 0) {
            if ((parentObject = step.getBranchStepParent().get(0)) instanceof BranchStep) {
                BranchStep parent = (BranchStep) parentObject;
                step.setBranchStepTypeOfBranch(parent.getBranchStepTypeOfBranch());
            }
        }                        
        
    }

    
    
    /**
     * Renumber this BranchStep and its following siblings starting with <code>mark</code>,
     * together with their descendants. Steps with special marks ("*" or "-") are
     * handled separately.
     */
    
    public static void reMarkSteps(UseCase useCase, BranchStep step, String mark) {
        if (step == null) return;
        if ("".equals(mark)) return;
        
        String m = step.getSentenceStepMark();
        if (m.indexOf('*') == -1 && m.indexOf('-') == -1){
        
            // Siblings are taken from the first parent's branch or child list.
            if (step.getBranchStepParent().size() <= 0) return;
            TypeSentence parent = (TypeSentence) step.getBranchStepParent().get(0);
            List data;
            if (parent instanceof UseCaseStep) {
                data = ((UseCaseStep) parent).getUseCaseStepStepBranches();
            } else {
                data = ((BranchStep) parent).getBranchStepChildren();
            }
            String newMark = mark;
            int i = data.indexOf(step);
            if (i >= 0) {
                // Renumbering runs from this step to the end of the sibling list. For example,
                // mark "2" gives the following siblings "3", "4" and so on, and each step's first
                // child restarts at "2a". The recursion on that first child covers its own
                // siblings.
                for (; i < data.size(); i++) {
                    BranchStep bs = (BranchStep) data.get(i);
                    bs.setSentenceStepMark(newMark);
                    bs.setSentenceIsStepMarkCorrect(true);
                    BranchStep branchStep = null;
                    if (bs.getBranchStepChildren().size() > 0) {
                        branchStep = (BranchStep) bs.getBranchStepChildren().get(0);
                    }
                    if (branchStep != null) {
                        reMarkSteps(useCase, branchStep, BranchStepHelper.getExtensionStepMark(bs));
                    }
                    newMark = BranchStepHelper.getNextStepMark(bs);
                }
            }
            
            // The flag is set even when the step is missing from the sibling list and nothing was
            // renumbered.
            InnerSettings.setSAVE(true);        
        }
        else {
            remarkSpecialSteps(useCase, step);
        }
    }
    

    
    /**
     * The step must have at least one parent. The parent's mark must be at least as long as the
     * prefix being replaced.
     */
    private static void remarkSpecialSteps(UseCase useCase, BranchStep step) {
        List parents = step.getBranchStepParent();
        TypeSentence s = (TypeSentence) parents.get(0);
        boolean parentSpec = false;
        String pM;
        pM = s.getSentenceStepMark();
        if (pM.indexOf('*') != -1 || pM.indexOf('-') != -1){
            parentSpec = true;
        }
        String mark = step.getSentenceStepMark();
        int index1 = mark.indexOf("-");
        int index = mark.indexOf("*");
        String newBeg = "";
        // With '*', the part of the mark before it is replaced by the same number of leading
        // characters of the parent's mark.
        if (index > 0) {
            newBeg = pM.substring(0, index);
        } else if (index1 > 0) {
            // With '-', the digits just before the '-' and everything before them are replaced.
            // The non-digit where the backward scan stops is kept. For example, mark "3a1-4" under
            // parent "5" becomes "5a1-4".
            int i;
            for (i = index1-1; i >= 0; i--) {
                if (mark.charAt(i) < '0' || mark.charAt(i) > '9') {
                    index1 = i;
                    break;
                }
            }
            index = index1;
            newBeg = pM.substring(0, index);
        } else {
            // A mark starting with '*' or '-' is kept as it is.
            index = 0;
        }

        String newMark = newBeg + mark.substring(index);

        step.setSentenceStepMark(newMark);
        // Children are renumbered the same way, without setting the unsaved-changes flag.
        Iterator iter = step.getBranchStepChildren().iterator();
        while (iter.hasNext())
        {
            BranchStep bs = (BranchStep) iter.next();
            remarkSpecialSteps(useCase, bs);
        }
    }

    
    
    /**
     * Change the type of a condition step and of its direct children to the given value.
     * Nothing is done if the step is not a condition.
     * 
     * @param step The main step.
     * @param value "variation"; any other value is taken as "extension".
     */
    public static void setTypeOfBranchStep(BranchStep step, String value) {
        if(!BranchStepHelper.isCondition(step)){
            return;
        }
        // Any value other than "variation" becomes "extension".
        if (!value.equals(BranchStepHelper.TYPE_VARIATION)){
            value = BranchStepHelper.TYPE_EXTENSION;
        }        
        if (!step.getBranchStepTypeOfBranch().equals(value)){
            InnerSettings.setSAVE(true);        
            step.setBranchStepTypeOfBranch(value);

            // Only direct children are changed. Deeper descendants keep their type.
            Iterator iter = step.getBranchStepChildren().iterator();
            while (iter.hasNext())
            {
                BranchStep s = (BranchStep) iter.next();                
                s.setBranchStepTypeOfBranch(value);
            }        
        }        
    }
    
}
