/*
 * Pairs an entity with its name, or an alias, lowercased and split into words, so each word can be
 * matched on its own against parse-tree lemmas.
 */
package cz.cuni.mff.procasor.treeAnalyser;

import cz.cuni.mff.procasor.core.Entity;

/**
 * Reference to an entity together with its name split into words.
 */
public class EntityRef {

    private Entity entity;

    private String nameWords[];

    public EntityRef(Entity referencedEntity) {
        entity = referencedEntity;
        // Splitting on runs of whitespace turns "Bank  Clerk" into {"bank", "clerk"}, with no
        // empty word between them.
        nameWords = entity.getEntityName().toLowerCase().split("\\s+");
    }

    public EntityRef(Entity referencedEntity, String alias) {
        entity = referencedEntity;
        nameWords = alias.toLowerCase().split("\\s+");
    }

    /**
     * Word count lets entity lists be sorted so that longer names are tried first.
     */
    public int getWordCount() {
        return nameWords.length;
    }

    public Entity getEntity() {
        return entity;
    }

    public String[] getName() {
        return nameWords;
    }

}
