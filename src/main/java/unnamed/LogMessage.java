/*
 * Holds one log record as a protobuf nano message and converts it to and from the wire format by
 * hand. readFrom loops over tags and appends repeated values to what the arrays already hold, so
 * mergeFrom on a filled message extends ids and tags rather than replacing them.
 * computeSerializedSize and writeTo walk the same fields in the same order, skip every field still
 * at its cleared default, and write ids unpacked with one tag per value. clear restores the
 * defaults and marks the cached size stale.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LogMessage extends MessageNano {
    public int[] ids;
    public int count = 0;
    public String[] tags;
    public String text = "";
    public long timestamp = 0;
    public int type = 0;

    public LogMessage() {
        clear();
    }

    public LogMessage clear() {
        this.text = "";
        this.count = 0;
        this.timestamp = 0L;
        this.ids = WireFormatNano.EMPTY_INT_ARRAY;
        this.type = 0;
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        // The value -1 tells MessageNano that the size is unknown and must be recomputed before
        // use.
        this.cachedSize = -1;
        return this;
    }

    public LogMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type. For example, 802 is field
            // 100 with length-delimited type 2, and 32 and 34 are field 4 in unpacked and packed
            // form.
            int tag = input.readTag();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.text = input.readString();
            } else if (tag == 16) {
                this.count = input.readInt32();
            } else if (tag == 24) {
                this.timestamp = input.readInt64();
            } else if (tag == 32) {
                // Counts how many field-4 entries follow back to back, so the array is grown only
                // once; the new values are appended after any ids already held.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                int[] current = this.ids;
                int i;
                if (current == null) {
                    i = 0;
                } else {
                    i = current.length;
                }
                length += i;
                int[] merged = new int[length];
                if (i != 0) {
                    System.arraycopy(current, 0, merged, 0, i);
                }
                // Between values the repeated tag is read and dropped; the last value is read
                // without it, so the loop's next readTag sees the following field.
                while (i < length - 1) {
                    merged[i] = input.readUInt32();
                    input.readTag();
                    i++;
                }
                merged[i] = input.readUInt32();
                this.ids = merged;
            } else if (tag == 34) {
                // packed encoding
                int limit = input.pushLimit(input.readRawVarint32());
                int position = input.getPosition();
                int n = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt32();
                    n++;
                }
                input.rewindToPosition(position);
                int[] current = this.ids;
                int i;
                if (current == null) {
                    i = 0;
                } else {
                    i = current.length;
                }
                n += i;
                int[] merged = new int[n];
                if (i != 0) {
                    System.arraycopy(current, 0, merged, 0, i);
                }
                for (; i < n; i++) {
                    merged[i] = input.readUInt32();
                }
                this.ids = merged;
                // Restores the outer limit so parsing resumes after the packed block.
                input.popLimit(limit);
            } else if (tag == 40) {
                this.type = input.readInt32();
            } else if (tag == 802) {
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 802);
                String[] current = this.tags;
                int i;
                if (current == null) {
                    i = 0;
                } else {
                    i = current.length;
                }
                length += i;
                String[] merged = new String[length];
                if (i != 0) {
                    System.arraycopy(current, 0, merged, 0, i);
                }
                for (; i < length - 1; i++) {
                    merged[i] = input.readString();
                    input.readTag();
                }
                merged[i] = input.readString();
                this.tags = merged;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        int i = this.count;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        long l = this.timestamp;
        if (l != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, l);
        }
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (i = 0; i < this.ids.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.ids[i]);
            }
            // Each unpacked id carries a one-byte tag, since 32 fits in a single varint byte.
            size = size + dataSize + this.ids.length * 1;
        }
        i = this.type;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, i);
        }
        if (this.tags != null && this.tags.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (i = 0; i < this.tags.length; i++) {
                String str = this.tags[i];
                if (str != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
            }
            // Tag 802 takes two varint bytes, so each non-null tag string adds 2; null entries are
            // neither counted here nor written.
            size = size + dataSize + dataCount * 2;
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Delegates to readFrom, so merging keeps its append behaviour for repeated fields.
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.text.equals("")) {
            output.writeString(1, this.text);
        }
        int i = this.count;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        long l = this.timestamp;
        if (l != 0L) {
            output.writeInt64(3, l);
        }
        if (this.ids != null) {
            for (i = 0; i < this.ids.length; i++) {
                output.writeUInt32(4, this.ids[i]);
            }
        }
        i = this.type;
        if (i != 0) {
            output.writeInt32(5, i);
        }
        if (this.tags != null) {
            for (i = 0; i < this.tags.length; i++) {
                String str = this.tags[i];
                if (str != null) {
                    output.writeString(100, str);
                }
            }
        }
        super.writeTo(output);
    }
}
