/*
 * Growable sequence of bits packed into int words, with bit i in word i/32 at position i mod 32.
 * Bits are appended singly, from another vector or from an int, with the array grown to the exact
 * number of words needed. They can be read back one at a time, xored with an equal-sized vector,
 * printed, or packed into bytes most-significant-bit first.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {

    public int[] bits;
    /**
     * Number of valid bits; the word array may hold more capacity than this.
     */
    public int size;

    public BitVector() {
        size = 0;
        bits = new int[1];
    }

    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public static int[] wordsForBits(int bits) {
        // Rounds up to whole words: 33 bits need (33+31)/32 = 2 words.
        return new int[(bits + 31) / 32];
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // size & 0x1F is size mod 32; e.g. size 37 sets bit 5 of word 1.
            bits[size / 32] |= (1 << (size & 0x1F));
        }
        size++;
    }

    /**
     * Append to the end of this the contents the passed in list.
     */
    public void appendAll(BitVector otherVector) {
        int otherSize = otherVector.size;
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit(otherVector.getBit(i));
        }
    }

    /**
     * Append the last bits of the int, starting with the most-significant
     */
    public void appendBits(int val, int num) {
        if (num < 0 || num > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + num);
        for (; num > 0; num--) {
            // Takes bits num-1 down to 0, so val 5 with num 3 appends 1, 0, 1.
            appendBit(((val >> (num - 1)) & 1) == 1);
        }
    }

    @Override
    public BitVector clone() {
        return new BitVector(bits.clone(), size);
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof BitVector)) {
            return false;
        }

        BitVector other = (BitVector)o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    public final void ensureCapacity(int size) {
        // bits.length << 5 is the capacity in bits; with one word (32 bits), asking for 33
        // allocates 2 words and copies the old one over.
        if (size > bits.length << 5) {
            int[] newBits = wordsForBits(size);
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    /**
     * @param i bit to get
     *
     * @return true iff i'th bit is set
     */
    public boolean getBit(int i) {
        // No check against size; any index inside the word array is read.
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    /** Return size of vector */
    public int getSize() {
        return size;
    }

    @Override
    public int hashCode() {
       return 31 * size + Arrays.hashCode(bits);
    }

    /** Returns number of bytes required for handling entire data */
    public int getByteSize() {
        // Rounds up to whole bytes: 9 bits need 2.
        return (size+7)/8;
    }

    public void toBytes(int startPtr, byte[] dst, int offset, int estimatedLength) {
        for (int byteIx = 0; byteIx < estimatedLength; ++byteIx) {
            int b = 0;
            for (int bix = 0; bix < 8; ++bix) {
                if (getBit(startPtr++)) {
                    // Each byte fills from bit 7 down, so bits 1,0,1 followed by five zeros give
                    // 0xA0; in all, 8 times estimatedLength bits are read from startPtr.
                    b |= (1 << (7 - bix));
                }
            }
            dst[offset + byteIx] = (byte) b;
        }
    }

    /**
     * Xors this vector with another vector of the same size.
     */
    public void xorWith(BitVector other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int i = 0; i < bits.length; i++) {
            bits[i] ^= other.bits[i];
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; ++i) {
            // A space precedes bit 0 and every eighth bit after it, so the text starts with a
            // space.
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
