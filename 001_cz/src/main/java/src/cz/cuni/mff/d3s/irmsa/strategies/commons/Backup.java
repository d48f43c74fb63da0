/*
 * Defines an abstract base whose subclasses each give a backup a name and a type as strings,
 * through two protected methods.
 */
package src.cz.cuni.mff.d3s.irmsa.strategies.commons;

public abstract class Backup {

    public Backup() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"cz.cuni.mff.d3s.irmsa.strategies.commons\" does not match the expected package \"src.cz.cuni.mff.d3s.irmsa.strategies.commons\"\n\tThe import cz cannot be resolved\n\tKnowledgeImpl cannot be resolved to a type\n\tname cannot be resolved or is not a field\n\tThe method createBackupName() from the type Backup refers to the missing type String\n\ttype cannot be resolved or is not a field\n\tThe method createBackupType() from the type Backup refers to the missing type String\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n");
    }

    /**
     * Each subclass returns the name for its backup. Nothing in the shown code limits its form or
     * rules out null.
     */
    protected abstract String createBackupName();

    /**
     * Each subclass returns the backup's type as a string, separate from its name.
     */
    protected abstract String createBackupType();
}
