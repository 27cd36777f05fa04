/*
 * Single-method contract that maps a byte array and a count to an int index.
 */
package unnamed;

public interface ByteMatcher {
  public int findIndex(byte[] data, int count);
}
