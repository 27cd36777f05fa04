/*
 * Encodes and decodes a flat tagged binary format: a -17 marker byte, a 4-byte big-endian length,
 * a run of values each led by a one-byte type tag, and a trailing 4-byte value count. Writer
 * appends tagged values through a DataOutputStream and patches the length in toByteArray. Reader
 * reads the count from the end first and uses one per value, so readValue, readByTag and readWith
 * stop yielding data once it is used up. Objects go between a tag 9 marker and Writable or
 * Readable callbacks that handle their fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TlvCodec {
    /**
     * Nine bytes, the marker and eight zeros; getHeader hands out this same array.
     */
    public static byte[] header = {-17,0,0,0,0,0,0,0,0};

    public static Reader newReader(byte[] bytes)
            throws IOException {
        // Only the marker byte is checked; an empty array throws ArrayIndexOutOfBoundsException at
        // bytes[0].
        if ((bytes == null) || (bytes[0] != -17)) {
            return null;
        }
        return new Reader(bytes);
    }

    public static byte[] getHeader() {
        return header;
    }

    public static class Reader {
        public ByteArrayInputStream input;
        public DataInputStream data;
        /**
         * Values left according to the trailing count; each readByTag or readWith call that finds
         * it positive uses one.
         */
        public int remaining;

        public Reader(byte[] bytes)
                throws IOException {
            // The value count is stored in the last four bytes.
            this.remaining = readIntAt(bytes, bytes.length - 4);
            this.input = new ByteArrayInputStream(bytes);
            this.data = new DataInputStream(this.input);
            // The marker byte and the 4-byte length are skipped so the next read is the first tag.
            this.data.readByte();
            this.data.readInt();
        }

        public final int readIntAt(byte[] bytes, int offset) {
            // Big-endian: each byte is shifted and masked so a negative byte does not sign-extend;
            // bytes 0, 0, 1, 2 give 258.
            return (bytes[offset] << 24 & 0xFF000000 | bytes[(offset + 1)] << 16 & 0xFF0000 | bytes[(offset + 2)] << 8 & 0xFF00) | bytes[(offset + 3)] & 0xFF;
        }

        public Object readValue()
                throws IOException {
            return readByTag(readTag());
        }

        public void readWith(TlvCodec.Readable readable)
                throws IOException {
            // An object entry uses one from the count here; its fields use more as the callback
            // reads them.
            if (this.remaining > 0) {
                this.remaining -= 1;
                readable.read(this);
            }
        }

        /**
         * Raw reads: neither readInt nor readTag changes remaining.
         */
        public int readInt()
                throws IOException {
            return this.data.readInt();
        }

        public byte readTag()
                throws IOException {
            return this.data.readByte();
        }

        public Object readByTag(byte tag)
                throws IOException {
            // Once the count is used up, null comes back and the tag's value is not read. Tags
            // without a branch below also return null and read nothing but still use one from the
            // count; 9, 10 and -1 are left to the caller through the is...Tag checks.
            if (this.remaining > 0) {
                this.remaining -= 1;
                if (tag == 0) {
                    // Writer stores 49 for true and 48 for false; any byte other than 49 reads as
                    // false.
                    return this.data.readByte() == 49;
                }
                if (tag == 1) {
                    return this.data.readByte();
                }
                if (tag == 3) {
                    return this.data.readShort();
                }
                if (tag == 4) {
                    return this.data.readInt();
                }
                if (tag == 5) {
                    return this.data.readFloat();
                }
                if (tag == 6) {
                    return this.data.readLong();
                }
                if (tag == 7) {
                    return this.data.readDouble();
                }
                if (tag == 8) {
                    // A string is an int byte length followed by the bytes; length 0 returns an
                    // empty string without reading further.
                    int length = this.data.readInt();
                    if (length == 0) {
                        return "";
                    }
                    byte[] bytes = new byte[length];
                    this.data.read(bytes, 0, length);
                    return new String(bytes);
                }
            }
            return null;
        }

        public boolean isNullTag(byte tag) {
            return tag == 10;
        }

        public boolean isEndTag(byte tag) {
            return tag == -1;
        }

        public boolean isObjectTag(byte tag) {
            return tag == 9;
        }
    }

    public static abstract interface Readable {
        public abstract TlvCodec.Readable read(TlvCodec.Reader reader)
                throws IOException;
    }

    public static abstract interface Writable {
        public abstract void write(TlvCodec.Writer writer)
                throws IOException;
    }

    public static class Writer {
        public DataOutputStream out;
        public ByteArrayOutputStream buffer;
        /**
         * Values written so far, appended by toByteArray; writeObject counts the object and each
         * of its fields.
         */
        public int count;

        public Writer()
                throws IOException {
            this.count = 0;
            this.buffer = new ByteArrayOutputStream();
            this.out = new DataOutputStream(this.buffer);
            // The length is written as 0 and patched by fillLength once the total size is known.
            this.out.writeByte(-17);
            this.out.writeInt(0);
        }

        // Stores the payload length after the leading marker byte.
        public final void fillLength(byte[] bytes) {
            // The stored length leaves out the marker and the length field but includes the
            // trailing count: one writeInt gives 14 bytes in all and a stored length of 9.
            int length = bytes.length - 4 - 1;
            bytes[1] = ((byte) (length >> 24 & 0xFF));
            bytes[2] = ((byte) (length >> 16 & 0xFF));
            bytes[3] = ((byte) (length >> 8 & 0xFF));
            bytes[4] = ((byte) (length & 0xFF));
        }

        public Writer writeByte(byte value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(1);
            this.out.writeByte(value);
            return this;
        }

        public Writer writeDouble(double value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(7);
            this.out.writeDouble(value);
            return this;
        }

        public Writer writeFloat(float value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(5);
            this.out.writeFloat(value);
            return this;
        }

        public Writer writeInt(int value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(4);
            this.out.writeInt(value);
            return this;
        }

        public Writer writeLong(long value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(6);
            this.out.writeLong(value);
            return this;
        }

        public Writer writeObject(TlvCodec.Writable writable)
                throws IOException {
            this.count += 1;
            // The tag goes out before the callback so the reader meets it ahead of the fields; an
            // object with two int fields adds 3 to the count.
            this.out.writeByte(9);
            writable.write(this);
            return this;
        }

        public Writer writeString(String value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(8);
            byte[] bytes = value.getBytes("UTF-8");
            // The prefix is the UTF-8 byte length, not the character count.
            this.out.writeInt(bytes.length);
            this.out.write(bytes);
            return this;
        }

        public Writer writeShort(short value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(3);
            this.out.writeShort(value);
            return this;
        }

        public Writer writeBoolean(boolean value)
                throws IOException {
            this.count += 1;
            this.out.writeByte(0);
            this.out.writeByte(value ? 49 : 48);
            return this;
        }

        public byte[] toByteArray()
                throws IOException {
            // The count goes last, where Reader looks for it in the final four bytes; a second
            // call would append another count.
            this.out.writeInt(this.count);
            this.out.flush();
            byte[] bytes = this.buffer.toByteArray();
            fillLength(bytes);
            this.out.close();
            this.buffer.close();
            return bytes;
        }
    }
}
