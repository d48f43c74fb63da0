package cz.cuni.mff.ufal.volk;

import java.io.Closeable;
import java.io.IOException;

/**
 * 
 * Every component can implement this interface. It is supposed to be used by components that need some
 * initialization before it can be used.
 */
public interface Component extends Closeable {
    /**
     * initializes this object. This method may be called only once before close method is called
     * @throws IOException 
     */
    void open() throws IOException;
}
