package cz.cuni.mff.ufal.volk;

/** 
 * Something that can listen to some data.
 * @param <T> The type of data that this listener is for
 */
public interface Listener<T> {
    /**
     * Called once for each item delivered to this listener.
     */
    void process(T item);
}
