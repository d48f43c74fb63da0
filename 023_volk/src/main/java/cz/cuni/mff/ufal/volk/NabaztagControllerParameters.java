/*
 * Holds the controller's configuration as a mutable bean: a local directory, a temporary
 * directory, an HTTP address and port, a list of RMI names and a boot code path. Each value has a
 * plain getter and setter, and only the name list is checked.
 */
package cz.cuni.mff.ufal.volk;

import java.util.ArrayList;
import java.util.List;

public class NabaztagControllerParameters {
  private String localDirectory;
  
  private String tempDirectory;
  
  private String httpAddress;
  
  private int httpPort;
  
  private List<String> rmiNames;
  
  private String bootCodePath;
  
  public String getLocalDirectory() {
    return localDirectory;
  }
  
  public void setLocalDirectory(String localDirectory) {
    this.localDirectory = localDirectory;
  }
  
  public String getTempDirectory() {
    return tempDirectory;
  }
  
  public void setTempDirectory(String tempDirectory) {
    this.tempDirectory = tempDirectory;
  }
  
  public int getHttpPort() {
    return httpPort;
  }
  
  public void setHttpPort(int httpPort) {
    this.httpPort = httpPort;
  }
  
  /**
   * Creates an empty list on the first call when none was set, so callers can add names to the
   * returned list directly and never get null.
   */
  public List<String> getRmiNames() {
    if (rmiNames == null)
      rmiNames = new ArrayList<String>();
    return rmiNames;
  }
  
  /**
   * Null is rejected, so the field can be null only before the first getRmiNames call; the given
   * list itself is stored, so later changes to it show through the getter.
   */
  public void setRmiNames(List<String> rmiNames) {
    if (rmiNames == null)
      throw new NullPointerException();
    this.rmiNames = rmiNames;
  }

  public void setHttpAddress(String address) {
    this.httpAddress = address;
  }
  
  public String getHttpAddress() {
    return this.httpAddress;
  }

  public void setBootCodePath(String bootCodePath) {
    this.bootCodePath = bootCodePath;
  }
  
  public String getBootCodePath() {
    return bootCodePath;
  }
}
