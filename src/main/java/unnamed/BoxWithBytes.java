/*
 * Passes the stream to the base class, then reads the buffer's first eight bytes as little-endian
 * values.
 */
package unnamed;

public class BoxWithBytes extends BaseStream {
	public BoxWithBytes(BaseStream st, byte[] buf) {
		super(st);
		ByteArrayUtil.readInt32LE(buf,0);
		ByteArrayUtil.readUint16LE(buf,4);
		ByteArrayUtil.readUint16LE(buf,6);
	}
}
