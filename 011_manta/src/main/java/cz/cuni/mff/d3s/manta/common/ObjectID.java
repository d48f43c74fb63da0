package cz.cuni.mff.d3s.manta.common;

/**
 * Object ID is a unique reference associated with only one object.
 *
 */
public abstract class ObjectID {

    @Override
    public String toString() {
        // The string is built once and cached. Later changes to subclass state are not reflected.
        if (null == strRep){
            strRep = createStringRepr();
        }
        return strRep;
    }

    // -- Private implementation ----------------------------

    protected String strRep = null;

    protected ObjectID() {};

    protected abstract String createStringRepr();

}
