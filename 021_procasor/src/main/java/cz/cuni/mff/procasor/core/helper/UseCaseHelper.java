package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.ProCase;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.impl.ProCaseImpl;
import cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl;
import cz.cuni.mff.procasor.core.impl.UseCaseImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;
import cz.cuni.mff.procasor.gui.ParsingProcess;
import cz.cuni.mff.procasor.tokenizer.Tokens;

import java.util.Iterator;
import java.util.List;

/**
 * Use case helper class.
 */
public class UseCaseHelper {

    /** Use case helper constructor. */
    private UseCaseHelper() {}

    /**
     * Get link to a sentence (a step or a branch) from use case by its step mark.
     * @param useCase Use case from which the step is searched.
     * @param mark Step mark.
     * @return Sentence or null if no sentence with step mark is found in this use case.
     */
    public static TypeSentence getStepByMark(UseCase useCase, String mark) {
        // Marks compare case-insensitively, and main steps are searched before branch steps, so on
        // a clash the main step is returned.
        for (Iterator iter = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator(); iter.hasNext();) {
            TypeSentence element = (TypeSentence) iter.next();
            if (element.getSentenceStepMark().equalsIgnoreCase(mark)) {
                return element;
            }
        }
        for (Iterator iter = useCase.getUseCaseBranchSteps().getBranchStep().iterator(); iter.hasNext();) {
            TypeSentence element = (TypeSentence) iter.next();
            if (element.getSentenceStepMark().equalsIgnoreCase(mark)) {
                return element;
            }
        }
        return null;
    }
    /**
     * Creates instance of use case and assigns it name, description and link to whole model.
     * @param name Use case name.
     * @param description Use case description.
     * @param useCaseModel Reference to whole use case model.
     * @return Created use case.
     */
    public static UseCase create(String name, String description, UseCaseModel useCaseModel) {
        // A new use case starts with empty step and branch lists, an empty ProCase, and one actor
        // built from the model's SuD entity.
        UseCase useCase;
        useCase = new UseCaseImpl();
        useCase.setUseCaseName(name);
        useCase.setUseCaseDescription(description);
        useCase.setUseCaseUseCaseModel(useCaseModel);
        useCase.setUseCaseActor(new TypeUseCaseImpl.UseCaseActorTypeImpl());
        useCase.setUseCaseUseCaseSteps(new TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl());
        useCase.setUseCaseBranchSteps(new TypeUseCaseImpl.UseCaseBranchStepsTypeImpl());
        // An empty acronym makes the first setAcronym skip rewriting the model expression, because
        // there is no old acronym to replace yet.
        useCase.setUseCaseAcronym("");
        useCase.setUseCaseProCase(new TypeUseCaseImpl.UseCaseProCaseTypeImpl());
        ProCase proCase = new ProCaseImpl();
        proCase.setProCaseText("");
        useCase.getUseCaseProCase().setProCase(proCase);
        // The SuD actor is always the first entry in the actor list of a freshly created use case.
        Actor sud = ActorHelper.create((Entity) useCaseModel.getUseCaseModelSuD(), useCase, 0);
        useCase.getUseCaseActor().getActor().add(sud);
        return useCase;
    }

    /**
     * Store use case in use cases model.
     * @param useCase Use case to store.
     */
    public static void save(UseCase useCase) {
        if (useCase == null) {
            return;
        }
        // The scan and the add share one lock on the model, so two saves through this method
        // cannot pick the same number.
        UseCaseModel model = (UseCaseModel) useCase.getUseCaseUseCaseModel();
        synchronized (model) {
            int max_id = 0;
            for (Iterator iter = model.getUseCaseModelUseCases().getUseCase().iterator(); iter.hasNext();) {
                UseCase element = (UseCase) iter.next();
                String ucId = element.getUseCaseId();
                // The number is whatever follows the first "UC" in the id. For example, ids
                // "P3M1UC2" and "P3M1UC5" give max_id 5, so the new id is "P3M1UC6".
                ucId = ucId.substring(ucId.indexOf("UC") + 2);
                int id = Integer.parseInt(ucId);
                if (id > max_id) {
                    max_id = id;
                }
            }
            // An empty model yields UC1. Because the number is max + 1, removing the
            // highest-numbered use case lets its number be used again.
            max_id += 1;
            useCase.setUseCaseId(model.getUseCaseModelId() + "UC" + max_id);
            model.getUseCaseModelUseCases().getUseCase().add(useCase);
        }
        InnerSettings.setSAVE(true);
    }
    /**
     * Remove use case from its use case model. All links to this use case are removed.
     * @param useCase Use case to be removed.
     * @param project Project which contains a project entity with all contain elements.
     * @return Always true.
     */
    public static boolean remove(UseCase useCase, Project project) {
        ((UseCaseModel) useCase.getUseCaseUseCaseModel()).getUseCaseModelUseCases().getUseCase().remove(useCase);
        
        // The use case is already out of its model's list here, so the scan below never visits its
        // own steps.
        List actors = useCase.getUseCaseActor().getActor();
        // reset info about registering this use case at some entities
        Iterator iter = actors.iterator();
        while (iter.hasNext()) {
            Actor actor = (Actor) iter.next();
            ((Entity) actor.getActorEntity()).getEntityRegistered().remove(useCase);
        }
        // search references to this use case for all other use cases
        for (Iterator iter1 = project.getProjectEntity().getEntity().iterator(); iter1.hasNext();) {
            Entity entity = (Entity) iter1.next();
            for (Iterator iter2 = entity.getEntityModels().getUseCaseModel().iterator(); iter2.hasNext();) {
                UseCaseModel model = (UseCaseModel) iter2.next();
                for (Iterator iter3 = model.getUseCaseModelUseCases().getUseCase().iterator(); iter3.hasNext();) {
                    UseCase uc = (UseCase) iter3.next();
                    for (Iterator iter4 = uc.getUseCaseUseCaseSteps().getUseCaseStep().iterator(); iter4.hasNext();) {
                        TypeSentence step = (TypeSentence) iter4.next();
                        // Only the sub-use-case link is cleared. The steps themselves stay in
                        // their use cases.
                        if (useCase.equals(step.getSentenceSubUseCase())) {
                            step.setSentenceSubUseCase(null);
                        }
                    }
                    for (Iterator iter5 = uc.getUseCaseBranchSteps().getBranchStep().iterator(); iter5.hasNext();) {
                        TypeSentence step = (TypeSentence) iter5.next();
                        if (useCase.equals(step.getSentenceSubUseCase())) {
                            step.setSentenceSubUseCase(null);
                        }
                    }
                }
            }
        }
        InnerSettings.setSAVE(true);
        return true;
    }
/**
     * Removes link to given entity from all its elements i.e. steps and actors.
     * @param useCase Use case in which should happen removing.
     * @param entity Entity to be removed. 
     */
    public static void removeEntityFromUseCase(UseCase useCase, Entity entity) {
        // A null entity leaves everything unchanged, including the tokenizer.
        if (entity == null) {
            return;
        }
        // The tokenizer exists only while parsing is set up. Without one, only the model links are
        // cleared.
        Tokens t = ParsingProcess.getTokenizer();
        if (t != null) {
            t.removingEntity(entity);
        }
        // Only subject and indirect object are cleared, in both generated and manual semantics.
        // Other roles that refer to the entity are kept.
        for (Iterator iter = useCase.getUseCaseUseCaseSteps().getUseCaseStep().iterator(); iter.hasNext();) {
            TypeSentence sentence = (TypeSentence) iter.next();
            Semantics s = (Semantics) sentence.getSentenceGeneratedSemantics().getSemantics();
            if (s != null) {
                if (entity.equals(s.getSemanticsIndirectObject())) {
                    s.setSemanticsIndirectObject(null);
                }
                if (entity.equals(s.getSemanticsSubject())) {
                    s.setSemanticsSubject(null);
                }
            }
            s = (Semantics) sentence.getSentenceManualSemantics().getSemantics();
            if (s != null) {
                if (entity.equals(s.getSemanticsIndirectObject())) {
                    s.setSemanticsIndirectObject(null);
                }
                if (entity.equals(s.getSemanticsSubject())) {
                    s.setSemanticsSubject(null);
                }
            }
        }
        for (Iterator iter = useCase.getUseCaseBranchSteps().getBranchStep().iterator(); iter.hasNext();) {
            TypeSentence sentence = (TypeSentence) iter.next();
            Semantics s = (Semantics) sentence.getSentenceGeneratedSemantics().getSemantics();
            if (s != null) {
                if (entity.equals(s.getSemanticsIndirectObject())) {
                    s.setSemanticsIndirectObject(null);
                }
                if (entity.equals(s.getSemanticsSubject())) {
                    s.setSemanticsSubject(null);
                }
            }
            s = (Semantics) sentence.getSentenceManualSemantics().getSemantics();
            if (s != null) {
                if (entity.equals(s.getSemanticsIndirectObject())) {
                    s.setSemanticsIndirectObject(null);
                }
                if (entity.equals(s.getSemanticsSubject())) {
                    s.setSemanticsSubject(null);
                }
            }
        }
        // Only the first actor bound to the entity is removed. The break must follow the remove,
        // because advancing this iterator after the list has changed would throw
        // ConcurrentModificationException.
        for (Iterator iter = useCase.getUseCaseActor().getActor().iterator(); iter.hasNext();) {
            Actor actor = (Actor) iter.next();
            if (entity.equals(actor.getActorEntity())) {
                useCase.getUseCaseActor().getActor().remove(actor);
                entity.getEntityRegistered().remove(useCase);
                break;
            }
        }
        InnerSettings.setSAVE(true);
    }


    /**
     * Checks acronym of use case. It counts only with the use cases in given use cases model.
     * @param useCase Correct use case.
     * @param name tested acronym.
     * @param model Use cases model.
     * @return True if acronym is correct.
     */
    public static boolean isAcronymCorrect(UseCase useCase, String name, UseCaseModel model) {
        if (model == null) {
            return false;
        }
        if (name.length() == 0) {
            return false;
        }
        // An acronym must begin with a letter and continue with letters or digits only. For
        // example, "UC1" passes, while "1UC" and "U-C" fail.
        if (!name.matches("[a-zA-Z][a-zA-Z0-9]*")) {
            return false;
        }

        for (Iterator iter = model.getUseCaseModelUseCases().getUseCase().iterator(); iter.hasNext();) { 
            UseCase element = (UseCase) iter.next();
            // The check compares identity, so a use case may keep its own acronym without that
            // counting as a duplicate.
            if (useCase != element) {
                if (name.equals(element.getUseCaseAcronym())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks name of use case. It counts only with the use cases in given use cases model.
     * @param useCase Correct use case.
     * @param name tested name.
     * @param model Use cases model.
     * @return True if name is correct.
     */
    public static boolean isNameCorrect(UseCase useCase, String name, UseCaseModel model) {
       if (name.length() == 0) {
            return false;
        }
        for (Iterator iter = model.getUseCaseModelUseCases().getUseCase().iterator(); iter.hasNext();) {
            UseCase uc = (UseCase) iter.next();
            if (uc != useCase) {
                // Names are compared case-sensitively, and the use case being edited is skipped.
                if (name.equals(uc.getUseCaseName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Set the acronym of use case. The acronym in the use cases model expression is updated accordingly.
     * @param useCase use case in which is to be set the acronym.
     * @param acronym new acronym of use case.
     */
    public static void setAcronym(UseCase useCase, String acronym) {
        UseCaseModel model = (UseCaseModel) useCase.getUseCaseUseCaseModel();
        String expr = model.getUseCaseModelUseCaseExpression();
        String oa = useCase.getUseCaseAcronym();
        // Only occurrences with a space on both sides are rewritten. For example, " A B " becomes
        // " X B " when A is renamed to X.
        if (oa != null && !"".equals(oa)) {
            expr = expr.replaceAll(" " + oa + " ", " " + acronym + " ");
        }
        model.setUseCaseModelUseCaseExpression(expr);
        useCase.setUseCaseAcronym(acronym);
    }    
}
