/*
 * Immutable wrapper for a four-byte unsigned value stored least significant byte first, with
 * static helpers converting between longs and byte arrays. Equality and hashing depend only on the
 * wrapped value.
 */
package unnamed;

public final class ZipLong implements Cloneable {
    public final long value;
    public static final ZipLong LOCAL_FILE_HEADER_SIGNATURE = new ZipLong(67324752L);
    public static final ZipLong CENTRAL_DIRECTORY_SIGNATURE = new ZipLong(33639248L);
    public static final ZipLong DATA_DESCRIPTOR_SIGNATURE = new ZipLong(134695760L);
    public static byte[] toBytes(long val) {
        byte[] buf = new byte[4];
        writeBytes(val, buf, 0);
        return buf;
    }
    public static long fromBytes(byte[] bytes) {
        return fromBytes(bytes, 0);
    }
    /**
     * Reads four bytes at offset, lowest first, masking each so sign extension is removed; bytes
     * 0x01, 0x00, 0x00, 0x80 give 0x80000001, which is 2147483649. Offset plus 3 must lie within
     * the array.
     */
    public static long fromBytes(byte[] bytes, int offset) {
        return ((long)(bytes[offset + 3] << 24) & 0xff000000L)
                + ((long)(bytes[offset + 2] << 16) & 0xff0000L)
                + ((long)(bytes[offset + 1] << 8) & 0xff00L)
                + ((long)bytes[offset] & 0xffL);
    }
    /**
     * Writes the low 32 bits of n, lowest byte first, into buf from offset to offset plus 3;
     * higher bits are dropped.
     */
    public static void writeBytes(long n, byte[] buf, int offset) {
        buf[offset++] = (byte) ((n & 0xff));
        buf[offset++] = (byte) ((n & 0xff00) >> 8);
        buf[offset++] = (byte) ((n & 0xff0000) >> 16);
        buf[offset] = (byte) ((n & 0xff000000L) >> 24);
    }
    public ZipLong(long value) {
        this.value = value;
    }
    public ZipLong(byte[] bytes) {
        this(bytes, 0);
    }
    public ZipLong(byte[] bytes, int offset) {
        this.value = ZipLong.fromBytes(bytes, offset);
    }
    public byte[] toBytes() {
        return ZipLong.toBytes(this.value);
    }
    @Override
    public Object clone() {
        // The class implements Cloneable, so the catch exists only to satisfy the checked
        // exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException cnfe) {
            throw new RuntimeException(cnfe);
        }
    }
    public long getValue() {
        return this.value;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ZipLong)) {
            return false;
        }
        return this.value == ((ZipLong) o).getValue();
    }
    @Override
    public int hashCode() {
        // Keeps only the low 32 bits, so values that are equal always hash alike.
        return (int) this.value;
    }
    @Override
    public String toString() {
        return "ZipLong value: " + this.value;
    }
}
