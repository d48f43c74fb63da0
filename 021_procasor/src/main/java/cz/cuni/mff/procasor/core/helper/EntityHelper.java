package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.impl.EntityImpl;
import cz.cuni.mff.procasor.core.impl.TypeEntityImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;

import java.util.Iterator;

/**
 * This is the helping class used to manage <code>Entity</code> objects.
 */
public final class EntityHelper {

    private EntityHelper() {
        // static helper, no instances
    }

    /**
     * Factory method to create a new Entity object. 
     * 
     * @param name Name of the entity.
     * @param description Description of the entity.
     * @return A new Entity object.
     */
    public static Entity createEntity(String name, String description) {

        Entity entity = new EntityImpl();
        entity.setEntityName(name);
        entity.setEntityDescription(description);
        entity.setEntityModels(new TypeEntityImpl.EntityModelsTypeImpl());
        entity.setEntityAcronym("");
        
        return entity;
    }

    /**
     * Save the entity into the project. ID of the entity will be equal to
     * maximal ID of existing entities plus one. Also save an empty default UseCaseModel to
     * the entity.
     * 
     * @see UseCaseModelHelper#save
     */
    public static void save(Entity entity, Project project) {
        if (entity == null || project == null){
            return;
        }
        synchronized (project) {
            int max_id = 0;
            Iterator iter = project.getProjectEntity().getEntity().iterator();
            while (iter.hasNext()) {
                Entity element = (Entity) iter.next();

                // Entity ids are decimal strings, and a non-numeric id throws
                // NumberFormatException. For example, existing ids "1" and "3" give "4".
                int id = Integer.parseInt(element.getEntityId());
                if (id > max_id) {
                    max_id = id;
                }
            }
            max_id++;
            entity.setEntityId(Integer.toString(max_id));
            UseCaseModelHelper.save(UseCaseModelHelper.create("default",
                    "default model", entity));
            // the default model gets id "P<maxid>M0"
            ((UseCaseModel) entity.getEntityModels().getUseCaseModel().get(0))
                    .setUseCaseModelId("P" + max_id + "M" + 0);
            project.getProjectEntity().getEntity().add(entity);
            InnerSettings.setSAVE(true);
        }
    }    
    
    
    /**
     * Detach an entity before removal. Remove all models (use case models)
     * from the entity. Remove the entity from all use cases which have this
     * entity registered. And remove it as a parent from all its children 
     * (do not remove the children). 
     */
    public static void remove(Entity entity, Project project) {
        // Each helper call must take the item out of the list it reads from, otherwise these loops
        // never end.
        while (entity.getEntityModels().getUseCaseModel().size() > 0) {
            UseCaseModelHelper.remove(
                    (UseCaseModel) entity.getEntityModels().getUseCaseModel()
                    .get(0), project);
        }
        while (entity.getEntityRegistered().size() > 0) {
            UseCaseHelper.removeEntityFromUseCase((UseCase) entity
                    .getEntityRegistered().get(0), entity);
        }
        Entity parent;
        if ((parent = (Entity) entity.getEntityParent()) != null) {
            parent.getEntityChildren().remove(entity);
        }
        // Children keep their place in the project and only lose their parent link. The entity
        // itself is not removed from the project here.
        Iterator iterate = entity.getEntityChildren().iterator();
        while (iterate.hasNext()) {
            ((Entity) iterate.next()).setEntityParent(null);
        }
        InnerSettings.setSAVE(true);
    }

    
    
    /** 
     * Add <code>child</code> to the <code>entity</code> as a child.
     */
    public static void addChidren(Entity entity, Entity child) {
        boolean isAmongParents = false;
        Entity e = entity;
        // This walks up the entity's ancestors to the root. If the child is found among them, the
        // entity's parent link is cut so the new link makes no cycle.
        while (e != null && !isAmongParents) {
            if (child.equals((Entity) e.getEntityParent())) {
                isAmongParents = true;
            }
            e = (Entity) e.getEntityParent();
        }

        if (isAmongParents) {
            ((Entity) entity.getEntityParent()).getEntityChildren().remove(
                    entity);
            entity.setEntityParent(null);
        }

        // The indexOf check keeps the child from being listed twice.
        if (entity.getEntityChildren().indexOf(child) == -1) {
            entity.getEntityChildren().add(child);
        }
        child.setEntityParent(entity);
        InnerSettings.setSAVE(true);
    }    
    
    
    /**
     * Assign <code>parent</code> as a parent to <code>entity</code>
     * and assign <code>entity</code> as a children to <code>parent</code>
     */
    public static void setParent(Entity entity, Entity parent) {
        boolean isAmongChildren = false;
        Entity e = parent;
        // If the entity is an ancestor of the new parent, the parent is detached from its own
        // parent first. For example, when A is the parent of B, setParent(A, B) detaches B from A
        // and then makes B the parent of A.
        while (e != null && !isAmongChildren) {
            if (entity.equals((Entity) e.getEntityParent())) {
                isAmongChildren = true;
            }
            e = (Entity) e.getEntityParent();
        }
        if (isAmongChildren) {
            ((Entity) parent.getEntityParent()).getEntityChildren().remove(
                    parent);
            parent.setEntityParent(null);
        }

        if (parent.getEntityChildren().indexOf(entity) == -1) {
            parent.getEntityChildren().add(entity);
        }
        entity.setEntityParent(parent);
        InnerSettings.setSAVE(true);
    }

    /**
     * Return true iff the name is not empty string and is unique inside the project
     */
    public static boolean isNameCorrect(Entity entity, String name, Project project) {
        if (name.length() == 0){
            return false;
        }
            
        Iterator iter = project.getProjectEntity().getEntity().iterator();
        while (iter.hasNext()) {
            Entity element = (Entity) iter.next();
            // Entities are compared by identity, so keeping an entity's own name passes. A null
            // entity checks against all entities. The match is case-sensitive.
            if (entity != element && name.equals(element.getEntityName())) {
                return false;
            }
        }
        return true;
    }    
    
    
    /**
     * Return true iff the acronym is not an empty string, is unique within the project,
     * starts with a letter and contains only alphanumeric characters.
     */
    public static boolean isAcronymCorrect(Entity entity, String name, Project project) {
        if (name.length() == 0){
            return false;
        }
        
        // This allows ASCII letters and digits only, starting with a letter.
        if (!name.matches("[a-zA-Z][a-zA-Z0-9]*")){
            return false;
        }
        
        Iterator iter = project.getProjectEntity().getEntity().iterator();
        while (iter.hasNext()) {
            Entity element = (Entity) iter.next();
            if (entity != element && name.equals(element.getEntityAcronym())) {
                return false;
            }
        }
        return true;
    }
}
