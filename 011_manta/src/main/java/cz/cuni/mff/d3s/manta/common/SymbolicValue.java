package cz.cuni.mff.d3s.manta.common;

/**
 * Symbolic value. For more information take a look at the Expression class
 *
 */
public abstract class SymbolicValue {

    @Override
    public String toString() {
        // The text is cached on the first toString. An Expression whose public fields change
        // afterwards still prints the old text.
        if (null == strRep){
            strRep = createStringRepr();
        }
        return strRep;
    }

    // -- Private implementation ----------------------------

    protected String strRep = null;
    protected SymbolicValue() { }
    protected abstract String createStringRepr();

}
