/*
 * Rewrites in place each 4-byte word, counted from offset, whose fourth byte is 235. Its 24-bit
 * little-endian field, times 4, gets the word's position added (encoding) or subtracted
 * (decoding), and the result is stored back divided by 4 with bits above 24 dropped. ip carries
 * the position, starting at startOffset + 8, across calls. convert returns the bytes scanned, a
 * multiple of 4, and leaves any trailing partial word unexamined.
 */
package unnamed;

public final class X86BranchConverter implements BranchFilter {
    public final boolean encoding;
    public int ip;

    public X86BranchConverter(boolean encoding, int startOffset) {
        this.encoding = encoding;
        this.ip = startOffset + 8;
    }

    @Override // BranchFilter
    public int convert(byte[] buffer, int offset, int length) {
        int i;
        int i2 = offset;
        int i3 = (length + offset) - 4;
        while (i2 <= i3) {
            if ((buffer[i2 + 3] & 255) == 235) {
                int v = (((buffer[i2 + 2] & 255) << 16) | ((buffer[i2 + 1] & 255) << 8) | (buffer[i2] & 255)) << 2;
                if (this.encoding) {
                    // Example: ip 8 and a field of 1 at offset 4; encoding gives 8 + 4 + 4 = 16,
                    // stored as 4, and decoding 16 gives 16 − 12 = 4, stored back as 1.
                    i = (this.ip + (i2 - offset)) + v;
                } else {
                    i = v - (this.ip + (i2 - offset));
                }
                int v2 = i >>> 2;
                buffer[i2 + 2] = (byte) (v2 >>> 16);
                buffer[i2 + 1] = (byte) (v2 >>> 8);
                buffer[i2] = (byte) v2;
            }
            i2 += 4;
        }
        int i4 = i2 - offset;
        this.ip += i4;
        return i4;
    }
}
