/*
 * Static helpers that read and write 16- and 32-bit integers at an offset in a byte array, in
 * little- or big-endian order, plus a UTF-8 conversion for text keys. None checks bounds, so the
 * offset plus the value's width must fit the array, or ArrayIndexOutOfBoundsException is thrown.
 */
package unnamed;

public class ByteArrayUtil {
    /** Adds a 16-bit value to the little-endian value at offset, carrying into the high byte. */
    public static final void addUint16LE(byte[] buffer, int offset, int value) {
        int low = buffer[offset] & 255;
        int inc_low = value & 255;
        // c is the carry out of the low byte. For low byte 0xFF and value 0x0001, (255 + 1) >>> 8
        // = 1, so the bytes FF 01 become 00 02, which is 0x01FF + 1 = 0x0200.
        int c = (low + inc_low) >>> 8;
        int low2 = buffer[offset] + inc_low;
        buffer[offset] = (byte) low2;
        // The high byte is written only when there is a carry or the value has a high byte. A
        // carry out of the high byte is dropped, so the sum wraps at 16 bits.
        if (c > 0 || (65280 & value) != 0) {
            buffer[offset + 1] = (byte) (buffer[offset + 1] + ((value >>> 8) & 255) + c);
        }
    }

    public static final short readUint16LE(byte[] buffer, int offset) {
        // The result is a signed short, so stored values above 0x7FFF come back negative; mask
        // with 0xFFFF to get the unsigned value.
        return (short) ((short) ((short) ((buffer[offset + 1] & 255) + 0) << 8) + (buffer[offset] & 255));
    }

    public static final void writeUint16LE(byte[] buffer, int offset, short value) {
        buffer[offset] = (byte) (value & 255);
        buffer[offset + 1] = (byte) (value >>> 8);
    }

    public static final int readInt32BE(byte[] buffer, int offset) {
        return ((buffer[offset + 3] & 255) + ((((((0 + (buffer[offset] & 255)) << 8) + (buffer[offset + 1] & 255)) << 8) + (buffer[offset + 2] & 255)) << 8)) & (-1);
    }

    public static final void writeInt32BE(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) ((value >>> 24) & 255);
        buffer[offset + 1] = (byte) ((value >>> 16) & 255);
        buffer[offset + 2] = (byte) ((value >>> 8) & 255);
        buffer[offset + 3] = (byte) (value & 255);
    }

    public static final void writeInt32LE(byte[] buffer, int offset, int value) {
        buffer[offset + 3] = (byte) (value >>> 24);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset] = (byte) (value & 255);
    }

    public static final long readUint32LE(byte[] buffer, int offset) {
        // The value is built in an int, which goes negative when the top byte is 0x80 or more. The
        // long mask then clears the sign extension, so bytes 00 00 00 80 give 2147483648.
        return ((buffer[offset] & 255) + ((((((buffer[offset + 3] & 255) << 8) + (buffer[offset + 2] & 255)) << 8) + (buffer[offset + 1] & 255)) << 8)) & 4294967295L;
    }

    public static final int readInt32LE(byte[] buffer, int offset) {
        return (buffer[offset + 3] & 255) << 24 | (buffer[offset + 2] & 255) << 16 | (buffer[offset + 1] & 255) << 8 | (buffer[offset] & 255);
    }

    /** The bytes of a key given as text (its UTF-8 bytes, as the file previews store a text key); null for null. */
    public static byte[] fromString(String text) {
        return text == null ? null : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
