/*
 * Holds the JAXB runtime version string that EntityImpl.version refers to.
 */
package cz.cuni.mff.procasor.core.impl;

public class JAXBVersion {
  public static final java.lang.String version="1.0.4";
}
