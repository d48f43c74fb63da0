/*
 * Wraps a byte sequence so it can be serialized. The constructor copies its input, and reads go
 * through index access, range copies or an input stream over the stored bytes.
 */
package cz.cuni.mff.ufal.volk.utils;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class ByteArray implements Serializable {
  private static final long serialVersionUID = -8221378544532362637L;

  private final byte[] underlyingArray;

  public ByteArray(byte[] b) {
    Objects.requireNonNull(b);
    // Copying means later changes to the caller's array do not show up here.
    this.underlyingArray = Arrays.copyOf(b, b.length);
  }

  /**
   * from is inclusive and to is exclusive; a to past size() pads with zeros, so on 3 bytes
   * copy(1,5) returns 4 bytes, the last two zero.
   */
  public byte[] copy(int from, int to) {
    return Arrays.copyOfRange(underlyingArray, from, to);
  }

  public void copyTo(byte[] buffer, int offset) {
    copyTo(buffer, offset, 0, size());
  }

  public void copyTo(byte[] buffer, int offset, int from, int to) {
    Objects.requireNonNull(buffer);
    // If to is less than from, length is negative and nothing is copied.
    int length = to - from;
    for (int i = 0; i < length; i++) {
      buffer[offset + i] = underlyingArray[from + i];
    }
  }

  public int size() {
    return underlyingArray.length;
  }

  public byte get(int index) {
    return underlyingArray[index];
  }

  public ByteArrayInputStream getInputStream() {
    return new ByteArrayInputStream(underlyingArray);
  }

}
