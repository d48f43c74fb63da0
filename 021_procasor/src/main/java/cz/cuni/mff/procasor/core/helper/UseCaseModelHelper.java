package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl;
import cz.cuni.mff.procasor.core.impl.UseCaseModelImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;
import cz.cuni.mff.procasor.gui.ParsingProcess;
import cz.cuni.mff.procasor.tokenizer.Tokens;

import java.util.Iterator;

/**
 * Helper class for use cases model. Implementation of independent operations connected to selected
 * element use cases model.
 */
public final class UseCaseModelHelper {

    /** use case model helper constructor. */
    private UseCaseModelHelper() {
    }

    /**
     * Creates instance of use case model and assigns it name, description and link to entity.
     * @param name use case model name.
     * @param description User case description.
     * @param entity Reference to entity.
     * @return Created use case model.
     */
    public static UseCaseModel create(String name, String description, Entity entity) {
        UseCaseModel useCaseModel;
        useCaseModel = new UseCaseModelImpl();
        useCaseModel.setUseCaseModelName(name);
        useCaseModel.setUseCaseModelDescription(description);
        useCaseModel.setUseCaseModelUseCaseExpression("");
        useCaseModel.setUseCaseModelSuD(entity);
        useCaseModel.setUseCaseModelUseCases(
                new TypeUseCaseModelImpl.UseCaseModelUseCasesTypeImpl());
        return useCaseModel;
    }

    /**
     * Store use case model in entity.
     * @param useCaseModel use case model to store.
     */
    public static void save(UseCaseModel useCaseModel) {
        if (useCaseModel == null) {
            return;
        }
        Entity entity = (Entity) useCaseModel.getUseCaseModelSuD();
        // The scan and the add share one lock on the entity, so two saves through this method
        // cannot pick the same number.
        synchronized (entity) {
            int max_id = 0;
            for (Iterator iter = entity.getEntityModels().getUseCaseModel().iterator(); iter.hasNext();) {
                UseCaseModel element = (UseCaseModel) iter.next();
                String ucId = element.getUseCaseModelId();
                // The number is whatever follows the first "M" in the id. For example, entity id 3
                // with models "P3M1" and "P3M4" gives "P3M5".
                ucId = ucId.substring(ucId.indexOf("M") + 1);
                int id = Integer.parseInt(ucId);
                if (id > max_id) {
                    max_id = id;
                }
            }
            // An entity with no models yields M1. Removing the highest-numbered model lets its
            // number be used again.
            max_id += 1;
            useCaseModel.setUseCaseModelId("P" + entity.getEntityId() + "M" + max_id);
            entity.getEntityModels().getUseCaseModel().add(useCaseModel);
        }
        InnerSettings.setSAVE(true);
    }

    /**
     * Remove use case model and all use cases it contains.
     * @param useCaseModel use case model to be removed.
     * @param project Project which contains a project entity with all contain elements.
     */
    public static void remove(UseCaseModel useCaseModel, Project project) {
        if (useCaseModel == null) {
            return;
        }
        Tokens t = ParsingProcess.getTokenizer();
        if (t != null) {
            t.removingModel(useCaseModel);
        }
        // UseCaseHelper.remove deletes the use case from this same list. Taking element 0 each
        // time avoids iterating a list that shrinks on every call.
        while (useCaseModel.getUseCaseModelUseCases().getUseCase().size() > 0) {
            UseCase uc = (UseCase) useCaseModel.getUseCaseModelUseCases().getUseCase().get(0);
            UseCaseHelper.remove(uc, project);
        }
        // The model is detached from its entity only after all its use cases, and their references
        // elsewhere in the project, are gone.
        Entity parent = (Entity) useCaseModel.getUseCaseModelSuD();
        parent.getEntityModels().getUseCaseModel().remove(useCaseModel);
        InnerSettings.setSAVE(true);
    }

    /** Check if the expression is correct i.e. all bracket resp. acronyms are correct.
     * @param model Use case model where the expression is to be checked.
     * @param expr Expression to check.
     * @return null if it is correct or error message if not correct.
     */
    public static String isExpressionCorrect(UseCaseModel model, String expr) {
        StringBuffer s = new StringBuffer(expr);
        // An empty expression is accepted.
        if (s.length() == 0) {
            return null;
        }
        // Bracket depth must never drop below zero and must end at zero.
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '(') {
                count++;
            }
            if (s.charAt(i) == ')') {
                count--;
            }
            if (count < 0) {
                return "Right bracket is missing.";
            }
        }
        if (count > 0) {
            return "Left bracket is missing.";
        }
        // A token starts at a letter and ends at the first character that is not a letter or
        // digit, or at the end of the string. For example, "(A1 B)C" yields A1, B and C. Digit-led
        // runs are never checked.
        int pos = -1;
        for (int i = 0; i < s.length(); i++) {
            if (Character.isLetter(s.charAt(i)) && (pos == -1)) {
                pos = i;
            }
            if (((!Character.isLetterOrDigit(s.charAt(i))) && (pos != -1))
                || ((i == (s.length() - 1)) && (pos != -1) && (Character.isLetterOrDigit(s.charAt(i))))) {
                String acronym = s.substring(pos, i);
                if ((i == (s.length() - 1)) && (Character.isLetterOrDigit(s.charAt(i)))) {
                    acronym = s.substring(pos);
                }
                boolean isCorrect = false;
                // With a null model no acronym can match, so any expression containing a letter is
                // reported as incorrect.
                if (model != null) {
                    for (Iterator iter = model.getUseCaseModelUseCases().getUseCase().iterator(); iter.hasNext();) {
                    UseCase uc = (UseCase) iter.next();
                    if (uc.getUseCaseAcronym().equals(acronym)) {
                         isCorrect = true;
                    }
                 }
                }
                if (!isCorrect) {
                    return "Acronym " + acronym + " is not correct";
                }
                pos = -1;
            }
        }
        return null;
    }
}
