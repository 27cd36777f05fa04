package unnamed;

/** A utility class to parse a byte array as a bit string. */
public final class BitReader {

  /**
   * Reads stay within the first size bytes of data; ensureValid enforces that limit after each
   * move.
   */
  public byte[] data;
  public int size;

  // The offset of the current byte.
  public int bytePos;
  // The offset of the current bit within bytePos. 0 is MSB, 7 is LSB.
  public int bitOffset;

  public BitReader() {}

  /**
   * Returns a BitReader instance which starts with the beginning of {@code data}.
   *
   * @param data The byte array for reading.
   * @param size Number of bytes available in data array.
   */
  public BitReader(byte[] data, int size) {
    this.data = data;
    this.size = size;
  }

  /**
   * Returns a BitReader instance which starts with the beginning of {@code data}.
   *
   * @param data The byte array for reading.
   */
  public BitReader(byte[] data) {
    this(data, data.length);
  }

  public void setData(byte[] data, int size) {
    this.data = data;
    this.bytePos = 0;
    this.bitOffset = 0;
    this.size = size;
  }

  /** Sets the reading offset in bits. */
  public void setBitPosition(int position) {
    // Example: position 19 gives bytePos 2 and bitOffset 3.
    this.bytePos = position / 8;
    this.bitOffset = position - (bytePos * 8);
    ensureValid();
  }

  /** Gets the reading offset in bits. */
  public int getBitPosition() {
    return bytePos * 8 + bitOffset;
  }

  /** Gets the reading offset in bytes. Assumes the currently offset is byte aligned. */
  public int getBytePosition() {
    Assertions.checkState(bitOffset == 0);
    return bytePos;
  }

  /**
   * Skips the next {@code n} bits.
   */
  public void skipBits(int n) {
    // Example: at bitOffset 6, skipping 11 bits adds one byte and makes the offset 9, which
    // carries to one more byte at offset 1.
    int numOfBytesToSkip = n / 8;
    bytePos += numOfBytesToSkip;
    bitOffset += (n - (numOfBytesToSkip * 8));
    if (bitOffset > 7) {
      bytePos++;
      bitOffset -= 8;
    }
    ensureValid();
  }

  /**
   * Reads the next bit.
   *
   * @return {@code true} if the next bit is 1, {@code false} otherwise.
   */
  public boolean readBit() {
    // Bits are read MSB first: offset 0 tests 0x80 and offset 7 tests 0x01.
    boolean returnValue = (data[bytePos] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  public void skipBit() {
    bitOffset++;
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }
    ensureValid();
  }

  /** Returns the remaining number of bits. */
  public int bitsLeft() {
    // Example: size 4, bytePos 1 and bitOffset 3 leave 24 - 3 = 21 bits.
    return (size - bytePos) * 8 - bitOffset;
  }

  /**
   * Reads the next {@code numBits} bits and returns them in the least significant bits of an int.
   */
  public int readBits(int numBits) {
    // numBits must be 0 to 32. Zero is returned early because a Java shift by 32 is a shift by 0,
    // so the mask would keep all bits.
    if (numBits == 0) {
      return 0;
    }

    int returnValue = 0;

    // The loop takes whole bytes only while more than 8 bits remain. Example: at offset 5, reading
    // 6 bits takes the low 3 bits of this byte and the top 3 bits of the next.
    bitOffset += numBits;

    // Read as many bytes as necessary, turning them into an int
    while (bitOffset > 8) {
      bitOffset -= 8;
      int currentByte = (data[bytePos++] & 0xFF);
      returnValue |= currentByte << bitOffset;
    }

    // When the read ends exactly on a byte boundary, the shift is 0 and the whole current byte is
    // used before the carry below.
    returnValue |= (data[bytePos] & 0xFF) >> (8 - bitOffset);

    int mask = 0xFFFFFFFF >>> (32 - numBits);
    returnValue &= mask;

    if (bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }
    ensureValid();
    return returnValue;
  }

  /**
   * Skips the next {@code n} bytes.
   *
   * <p>Bits should be byte aligned.
   */
  public void skipBytes(int n) {
    // skipBytes and readBytes require byte alignment; an unaligned call fails the state check.
    Assertions.checkState(bitOffset == 0);
    bytePos += n;
    ensureValid();
  }

  /**
   * Reads the next {@code numBytes} bytes.
   *
   * <p>Bits should be byte aligned.
   *
   * @param bitBuffer The array in which to store the bytes.
   * @param offset The offset in the array at which to start writing the bytes.
   * @param numBytes The number of bytes to read.
   */
  public void readBytes(byte[] bitBuffer, int offset, int numBytes) {
    Assertions.checkState(bitOffset == 0);
    System.arraycopy(data, bytePos, bitBuffer, offset, numBytes);
    bytePos += numBytes;
    ensureValid();
  }

  /** Aligns reading to next byte boundary. */
  public void byteAlign() {
    if (bitOffset == 0) {
      return;
    }
    bitOffset = 0;
    bytePos++;
    ensureValid();
  }

  public final void ensureValid() {
    // The position may equal size only at bit 0, that is, exactly at the end of the data.
    Assertions.checkState(bytePos >= 0 && (bytePos < size || (bytePos == size && bitOffset == 0)));
  }
}
