/*
 * A protobuf nano message with three repeated uint64 fields, numbered 1, 2 and 3 and stored as
 * long arrays. Parsing accepts each field in both unpacked form (one tag per value) and packed
 * form (one length-prefixed block), and appends to any values already present. Serialization
 * always writes the unpacked form, followed by any unknown fields stored during parsing.
 * cachedSize is reset to -1 by clear to mark the size as not yet computed.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A message with three repeated uint64 fields.
 */
public final class RepeatedLongFieldsMessage extends
        ExtendableMessageNano<RepeatedLongFieldsMessage> {

    /**
     * Field numbers 1, 2 and 3 respectively; uint64 values above Long.MAX_VALUE appear as negative
     * longs.
     */
    public long[] values1;
    public long[] values2;
    public long[] values3;

    public RepeatedLongFieldsMessage() {
        clear();
    }

    /**
     * Clears all fields in the RepeatedLongFieldsMessage.
     */
    public RepeatedLongFieldsMessage clear() {
        // Shared empty arrays rather than null, so the parser's append logic starts from length 0.
        values1 = WireFormatNano.EMPTY_LONG_ARRAY;
        values2 = WireFormatNano.EMPTY_LONG_ARRAY;
        values3 = WireFormatNano.EMPTY_LONG_ARRAY;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public RepeatedLongFieldsMessage mergeFromInput(CodedInputByteBufferNano inputInput)
            throws IOException {

        while (true) {
            // A tag is the field number shifted left by 3, combined with the wire type. For
            // example, 8 is field 1 as a varint, 10 is field 1 length-delimited, and 16, 18, 24
            // and 26 are the same pairs for fields 2 and 3. A tag of 0 means end of input.
            int tag = inputInput.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Counts how many consecutive tags equal to 8 come next, starting with the one
                    // already read. For example, with 2 stored values and 3 such tags, the new
                    // array has length 5: the first 2 are copied and 3 are read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputInput, 8);
                    int i = this.values1 == null ? 0 : this.values1.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values1, 0, newArray, 0, i);
                    }
                    // Each value except the last is followed by the repeated tag, which is
                    // consumed here. The final value is read after the loop, so the tag that
                    // follows it is left for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = inputInput.readUInt64();
                        inputInput.readTag();
                    }
                    newArray[i] = inputInput.readUInt64();
                    this.values1 = newArray;
                    break;
                }
                case 10: {
                    // Packed form takes two passes. The first counts the varints within the length
                    // limit to size the array; the stream is then rewound and the values are read
                    // for real. popLimit restores the outer limit afterwards.
                    int limit = inputInput.pushLimit(inputInput.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = inputInput.getPosition();
                    while (inputInput.getBytesUntilLimit() > 0) {
                        inputInput.readUInt64();
                        arrayLength++;
                    }
                    inputInput.rewindToPosition(startPos);
                    int i = this.values1 == null ? 0 : this.values1.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values1, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = inputInput.readUInt64();
                        i++;
                    }
                    this.values1 = newArray;
                    inputInput.popLimit(limit);
                    break;
                }
                case 16: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputInput, 16);
                    int i = this.values2 == null ? 0 : this.values2.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values2, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = inputInput.readUInt64();
                        inputInput.readTag();
                    }
                    newArray[i] = inputInput.readUInt64();
                    this.values2 = newArray;
                    break;
                }
                case 18: {
                    int limit = inputInput.pushLimit(inputInput.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = inputInput.getPosition();
                    while (inputInput.getBytesUntilLimit() > 0) {
                        inputInput.readUInt64();
                        arrayLength++;
                    }
                    inputInput.rewindToPosition(startPos);
                    int i = this.values2 == null ? 0 : this.values2.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values2, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = inputInput.readUInt64();
                        i++;
                    }
                    this.values2 = newArray;
                    inputInput.popLimit(limit);
                    break;
                }
                case 24: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputInput, 24);
                    int i = this.values3 == null ? 0 : this.values3.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values3, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = inputInput.readUInt64();
                        inputInput.readTag();
                    }
                    newArray[i] = inputInput.readUInt64();
                    this.values3 = newArray;
                    break;
                }
                case 26: {
                    int limit = inputInput.pushLimit(inputInput.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = inputInput.getPosition();
                    while (inputInput.getBytesUntilLimit() > 0) {
                        inputInput.readUInt64();
                        arrayLength++;
                    }
                    inputInput.rewindToPosition(startPos);
                    int i = this.values3 == null ? 0 : this.values3.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values3, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = inputInput.readUInt64();
                        i++;
                    }
                    this.values3 = newArray;
                    inputInput.popLimit(limit);
                    break;
                }
                default: {
                    // Unrecognised fields are kept as unknown field data; a false result stops
                    // parsing and returns the message.
                    if (!super.storeUnknownField(inputInput, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Tags for fields 1 to 3 with wire type 0 fit in one byte, so each element costs one tag
        // byte plus its varint. For example, values1 {1, 300} gives 1 + 2 + 2 = 5 bytes.
        int size = super.computeSerializedSize();
        if (this.values1 != null && this.values1.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.values1.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.values1[i]);
            }
            size += dataSize;
            size += 1 * this.values1.length;
        }
        if (this.values2 != null && this.values2.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.values2.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.values2[i]);
            }
            size += dataSize;
            size += 1 * this.values2.length;
        }
        if (this.values3 != null && this.values3.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.values3.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.values3[i]);
            }
            size += dataSize;
            size += 1 * this.values3.length;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        return mergeFromInput(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano outputInput) throws IOException {
        // Every element is written with its own tag, in unpacked form, which matches the
        // one-byte-per-element count in computeSerializedSize.
        if (this.values1 != null && this.values1.length > 0) {
            for (int i = 0; i < this.values1.length; i++) {
                outputInput.writeUInt64(1, this.values1[i]);
            }
        }
        if (this.values2 != null && this.values2.length > 0) {
            for (int i = 0; i < this.values2.length; i++) {
                outputInput.writeUInt64(2, this.values2[i]);
            }
        }
        if (this.values3 != null && this.values3.length > 0) {
            for (int i = 0; i < this.values3.length; i++) {
                outputInput.writeUInt64(3, this.values3[i]);
            }
        }
        // Unknown fields kept during parsing are written after the three known fields.
        super.writeTo(outputInput);
    }
}
