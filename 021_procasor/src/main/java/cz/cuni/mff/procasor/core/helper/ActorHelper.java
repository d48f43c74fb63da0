package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.impl.ActorImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;

import java.util.Iterator;

/**
 * Helping class to manage <code>Actor</code> objects. The role of an actor is stored as its
 * number: 0 the system under discussion, 1 the primary actor, 2 a supporting actor.
 */
public final class ActorHelper {

    private ActorHelper() {
        // static helper, no instances
    }

    /** Names of the roles as the GUI shows them, indexed by the role number. */
    public static final String[] actorRoleNamesDisplaying = {
        "SuD", "Primary actor", "Supporting actor"
    };

    /**
     * Factory method to create a new actor of the given entity in the given role, and
     * registers the use case at the entity. The caller adds it to the actor list of the use case.
     */
    public static Actor create(Entity entity, UseCase useCase, int role) {
        Actor actor = new ActorImpl();
        actor.setActorEntity(entity);
        if (entity.getEntityRegistered().indexOf(useCase) == -1) {
            entity.getEntityRegistered().add(useCase);
        }
        setActorRole(actor, role);
        return actor;
    }

    /**
     * @return The role number of the actor, -1 if it has none.
     */
    public static int getActorRole(Actor actor) {
        try {
            return Integer.parseInt(actor.getActorRole());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void setActorRole(Actor actor, int role) {
        actor.setActorRole(String.valueOf(role));
        InnerSettings.setSAVE(true);
    }

    /**
     * Removes the actor from the actor list of the use case, and the use case from the
     * entity's registered use cases when no other actor of the use case has that entity.
     */
    public static void removeActor(Actor actor, UseCase useCase) {
        useCase.getUseCaseActor().getActor().remove(actor);
        Entity entity = (Entity) actor.getActorEntity();
        boolean actsStill = false;
        for (Iterator iter = useCase.getUseCaseActor().getActor().iterator(); iter.hasNext() && !actsStill;) {
            actsStill = entity.equals(((Actor) iter.next()).getActorEntity());
        }
        if (!actsStill) {
            entity.getEntityRegistered().remove(useCase);
        }
        InnerSettings.setSAVE(true);
    }
}
