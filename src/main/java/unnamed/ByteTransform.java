/*
 * Contract for a step that maps one byte array to another, with a ByteSource passed alongside.
 */
package unnamed;

public interface ByteTransform {
	byte[] transform(byte[] data, ByteSource source);
}
