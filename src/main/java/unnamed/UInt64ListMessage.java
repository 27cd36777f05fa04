/*
 * Nano-protobuf message with two repeated uint64 fields, fileIds as field 1 and fileSizes as field
 * 2. writeTo emits each value with its own tag, and computeSerializedSize counts the same bytes.
 * readFrom accepts both that unpacked form and the packed form, appending to whatever the arrays
 * already hold. The extendable base class keeps unknown fields, and they are written back after
 * the known ones.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UInt64ListMessage extends ExtendableMessageNano<UInt64ListMessage> {
    public long[] fileIds;

    public long[] fileSizes;

    public UInt64ListMessage() {
        reset();
    }

    /**
     * Arrays start empty, not null, and cachedSize -1 marks the size as not yet computed.
     */
    public UInt64ListMessage reset() {
        this.fileIds = WireFormatNano.EMPTY_LONG_ARRAY;
        this.fileSizes = WireFormatNano.EMPTY_LONG_ARRAY;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // The base size covers only the stored unknown fields.
        int size = super.computeSerializedSize();
        {
            int dataSize = 0;
            if (this.fileIds != null && this.fileIds.length > 0) {
                for (int i = 0; i < this.fileIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.fileIds[i]);
                }
                size += dataSize;
                // Each element adds one tag byte, since the tags of fields 1 and 2 fit in one
                // byte; for example fileIds {5, 300} costs 1 + 2 value bytes plus 2 tag bytes, 5
                // in all.
                size += 1 * this.fileIds.length;
            }
        }
        {
            int dataSize = 0;
            if (this.fileSizes != null && this.fileSizes.length > 0) {
                for (int i = 0; i < this.fileSizes.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.fileSizes[i]);
                }
                size += dataSize;
                size += 1 * this.fileSizes.length;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public UInt64ListMessage readFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tags combine field number and wire type: 8 and 16 are single varints of fields 1 and
            // 2, and 10 and 18 are their packed, length-delimited forms.
            int tag = input.readTag();
            switch (tag) {
                case 0: // Done.
                    return this;
                default: {
                    // A tag the base class will not store, such as an end-group tag, ends this
                    // message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Counts this run of consecutive tag-8 entries so all of them are read in one
                    // go; a tag is read after every value but the last, whose following tag the
                    // outer loop reads.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // New values are appended after any existing ones, so merging twice
                    // concatenates the lists.
                    int i = this.fileIds == null ? 0 : this.fileIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.fileIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt64();
                    this.fileIds = newArray;
                    break;
                }
                case 10: {
                    // pushLimit bounds the packed payload; a first pass counts its varints, then
                    // the stream rewinds to read them into an array of exactly that size.
                    final int length = input.readRawVarint32();
                    final int oldLimit = input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength = 0;
                    final int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.fileIds == null ? 0 : this.fileIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.fileIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.fileIds = newArray;
                    // Restores the outer limit so parsing continues after the packed block.
                    input.popLimit(oldLimit);
                    break;
                }
                // Same unpacked handling as tag 8, for fileSizes.
                case 16: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.fileSizes == null ? 0 : this.fileSizes.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.fileSizes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt64();
                    this.fileSizes = newArray;
                    break;
                }
                // Same packed handling as tag 10, for fileSizes.
                case 18: {
                    final int length = input.readRawVarint32();
                    final int oldLimit = input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength = 0;
                    final int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.fileSizes == null ? 0 : this.fileSizes.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.fileSizes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.fileSizes = newArray;
                    input.popLimit(oldLimit);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Values are always written unpacked, one tag per value, which matches the
        // one-byte-per-element tag count in computeSerializedSize.
        if (this.fileIds != null && this.fileIds.length > 0) {
            for (int i = 0; i < this.fileIds.length; i++) {
                output.writeUInt64(1, this.fileIds[i]);
            }
        }
        if (this.fileSizes != null && this.fileSizes.length > 0) {
            for (int i = 0; i < this.fileSizes.length; i++) {
                output.writeUInt64(2, this.fileSizes[i]);
            }
        }
        // Unknown fields kept during parsing are written after the known ones.
        super.writeTo(output);
    }
}
