/*
 * Abstract sink for a slice of a byte array, given by an offset and a length.
 */
package unnamed;

public abstract class ByteWriter {
  public abstract void write(byte[] bytes, int offset, int length);
}
