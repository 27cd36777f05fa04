/*
 * Pairs a byte array reference with an offset; both fields are final.
 */
package unnamed;

public final class ByteSpan
{
    public final byte[] bytes;
    public final int offset;
    
    public ByteSpan(final byte[] bytes, final int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
