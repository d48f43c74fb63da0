package cz.cuni.mff.ufal.volk.il;

/**
 * Something that can interpret a node to an action.
 */
public interface Interpreter {
    /**
     * Performs the action that the given node describes.
     */
    void interpret(Node node);
}
