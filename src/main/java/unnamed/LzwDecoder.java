/*
 * Decodes TIFF-style LZW data into a caller-supplied buffer, then optionally undoes horizontal
 * differencing. decode must run first, because it sets the input, output, cursors and table that
 * readCode, writeOutput and the table helpers share.
 */
package unnamed;

public class LzwDecoder {
    public int bitBuffer;
    public int bitCount;
    public int codeSize;
    /**
     * The index codeSize-9 selects a mask of codeSize low bits; for example, 9 selects 511.
     */
    public int[] codeMasks = {511, 1023, 2047, 4095};
    public byte[] input;
    public int inputPos;
    public int nextCode;
    public byte[] output;
    public int outputPos;
    public int predictor;
    public int samplesPerPixel;
    public byte[][] table;
    public int width;

    public LzwDecoder(int width, int predictor, int samplesPerPixel) {
        this.input = null;
        this.codeSize = 9;
        this.bitBuffer = 0;
        this.bitCount = 0;
        this.width = width;
        this.predictor = predictor;
        this.samplesPerPixel = samplesPerPixel;
    }

    public byte[] appendByte(byte[] input, byte value) {
        int length = input.length;
        byte[] bytes = new byte[length + 1];
        System.arraycopy(input, 0, bytes, 0, length);
        bytes[length] = value;
        return bytes;
    }

    /**
     * Does nothing once all 4096 slots are used. The code width grows when nextCode reaches 511,
     * 1023 or 2047, one code before the power of two.
     */
    public void addTableEntry(byte[] prefix) {
        byte[][] table = this.table;
        int nextCode = this.nextCode;
        if (nextCode >= table.length) {
            return;
        }
        this.nextCode = nextCode + 1;
        table[nextCode] = prefix;
        if (this.nextCode == 511) {
            this.codeSize = 10;
        } else if (this.nextCode == 1023) {
            this.codeSize = 11;
        } else if (this.nextCode == 2047) {
            this.codeSize = 12;
        }
    }

    /**
     * Works like addTableEntry, but stores a new array made of prefix followed by first.
     */
    public void addStringEntry(byte[] prefix, byte first) {
        if (this.nextCode >= this.table.length) {
            return;
        }
        int length = prefix.length + 1;
        byte[] b = new byte[length];
        System.arraycopy(prefix, 0, b, 0, prefix.length);
        b[prefix.length] = first;
        byte[][] table = this.table;
        int nextCode = this.nextCode;
        this.nextCode = nextCode + 1;
        table[nextCode] = b;
        if (this.nextCode == 511) {
            this.codeSize = 10;
        } else if (this.nextCode == 1023) {
            this.codeSize = 11;
        } else if (this.nextCode == 2047) {
            this.codeSize = 12;
        }
    }

    /**
     * Codes 256 and 257 stay null, because decode treats them as clear and end-of-data, so new
     * entries start at 258.
     */
    public void initTable() {
        this.table = new byte[4096][];
        for (int i = 0; i < 256; i++) {
            this.table[i] = new byte[1];
            this.table[i][0] = (byte) i;
        }
        this.nextCode = 258;
        this.codeSize = 9;
    }

    /**
     * Reads bits most significant first. One byte is always added, plus a second when fewer than
     * codeSize bits are buffered. For example, from 0 bits at width 9, it loads 16 bits, shifts
     * right 7, masks with 511 and leaves 7 bits.
     */
    public int readCode() {
        try {
            this.bitBuffer = (this.bitBuffer << 8) | (this.input[this.inputPos++] & 255);
            this.bitCount += 8;
            if (this.bitCount < this.codeSize) {
                this.bitBuffer = (this.bitBuffer << 8) | (this.input[this.inputPos++] & 255);
                this.bitCount += 8;
            }
            int i2 = this.bitCount - this.codeSize;
            int i3 = (this.bitBuffer >> i2) & this.codeMasks[this.codeSize - 9];
            this.bitCount -= this.codeSize;
            return i3;
        } catch (ArrayIndexOutOfBoundsException e) {
            return 257;
        }
    }

    public void writeOutput(byte[] values) {
        // Copies only as much as fits in the output, so extra bytes are dropped.
        int i = this.output.length - this.outputPos;
        if (values.length < i) {
            i = values.length;
        }
        System.arraycopy(values, 0, this.output, this.outputPos, i);
        this.outputPos += i;
    }

    public byte[] decode(byte[] input, byte[] output, int height) {
        // Input starting with bytes 0 and then 1 is rejected as the TIFF 5.0-style code format.
        if (input.length >= 2 && input[0] == 0 && input[1] == 1) {
            throw new UnsupportedOperationException(LocalizedStrings.getMessage("tiff.5.0.style.lzw.codes.are.not.supported"));
        }
        initTable();
        this.input = input;
        this.output = output;
        this.inputPos = 0;
        this.outputPos = 0;
        this.bitBuffer = 0;
        this.bitCount = 0;
        int oldCode = 0;
        while (true) {
            int code = readCode();
            if (code == 257 || this.outputPos >= output.length) {
                break;
            }
            if (code != 256) {
                // For a known code, decode emits its string and adds the previous string plus this
                // string's first byte.
                if (code < this.nextCode) {
                    byte[] entry = this.table[code];
                    writeOutput(entry);
                    addStringEntry(this.table[oldCode], entry[0]);
                } else {
                    if (code > this.nextCode) {
                        break;
                    }
                    byte[] previous = this.table[oldCode];
                    byte[] newEntry = appendByte(previous, previous[0]);
                    writeOutput(newEntry);
                    addTableEntry(newEntry);
                }
                oldCode = code;
                continue;
            }
            // Clear code: reset the table and emit the next code as is
            initTable();
            oldCode = readCode();
            // After a clear, the first code is emitted without adding an entry. Decoding stops if
            // that code has no single-byte entry.
            if (oldCode == 257 || this.table[oldCode] == null) {
                break;
            }
            writeOutput(this.table[oldCode]);
        }
        // Horizontal differencing predictor: undo the per-row deltas
        if (this.predictor == 2 && this.samplesPerPixel > 0) {
            for (int row = 0; row < height; row++) {
                int count = this.samplesPerPixel;
                int pos = (this.width * row + 1) * count;
                while (count < this.width * this.samplesPerPixel && pos < output.length) {
                    output[pos] += output[pos - this.samplesPerPixel];
                    pos++;
                    count++;
                }
            }
        }
        // Returns the same array the caller passed in, now filled.
        return output;
    }
}
