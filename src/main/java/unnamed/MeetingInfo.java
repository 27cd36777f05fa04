/*
 * Protocol-buffer nano message for a meeting record with eight fields: name, kind, timestamp,
 * priority, a nested header, repeated items, flags and a byte size. clear sets every field to its
 * default, and mergeFrom reads wire data over the current values. writeTo and
 * computeSerializedSize emit and measure only the fields that differ from those defaults. Their
 * skip rules must stay identical, or the computed size will not match the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MeetingInfo extends MessageNano {
    public String name;
    public int kind;
    public long timestamp;
    public int priority;
    public MeetingHeader header;
    public MeetingItem[] items;
    public int flags;
    public long sizeBytes;

    public MeetingInfo() {
        this.clear();
    }

    public MeetingInfo clear() {
        this.name = "";
        this.kind = 0;
        this.timestamp = 0L;
        // Priority defaults to -1, not 0, so a priority of 0 is still written.
        this.priority = -1;
        this.header = null;
        this.items = MeetingItem.emptyArray();
        this.flags = 0;
        this.sizeBytes = 0L;
        // Resets the cached size so that a later size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MeetingInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        do {
            int tag;
            do {
                // Each tag packs the field number and wire type as (field << 3) | type. So 10 is
                // field 1 length-delimited, 16 is field 2 varint, and 42 and 50 are fields 5 and 6
                // as embedded messages. A tag of 0 marks the end of input.
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.kind = input.readInt32();
                        break;
                    case 24:
                        this.timestamp = input.readInt64();
                        break;
                    case 32:
                        this.priority = input.readInt32();
                        break;
                    case 42:
                        // A repeated header on the wire merges into the existing object rather
                        // than replacing it.
                        if (this.header == null) {
                            this.header = new MeetingHeader();
                        }

                        input.readMessage(this.header);
                        break;
                    case 50:
                        // Counts how many field-6 entries follow back to back, so the array grows
                        // once per run. For example, 2 stored items plus a run of 3 gives an array
                        // of 5, with the first 2 copied over.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int offset = this.items == null ? 0 : this.items.length;
                        MeetingItem[] newArr = new MeetingItem[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.items, 0, newArr, 0, offset);
                        }

                        while (offset < newArr.length - 1) {
                            newArr[offset] = new MeetingItem();
                            input.readMessage(newArr[offset]);
                            // Consumes the tag of the next item in the run. The last item is read
                            // after the loop without this step, since the outer loop reads the tag
                            // that follows it.
                            input.readTag();
                            ++offset;
                        }

                        newArr[offset] = new MeetingItem();
                        input.readMessage(newArr[offset]);
                        this.items = newArr;
                        break;
                    case 56:
                        this.flags = input.readUInt32();
                        break;
                    case 64:
                        this.sizeBytes = input.readUInt64();
                        break;
                    default:
                        // Unknown fields are skipped, and parsing stops when the helper reports
                        // false.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while (true);
        } while (true);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields still at their clear() defaults are left out of the output.
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }

        if (this.kind != 0) {
            output.writeInt32(2, this.kind);
        }

        if (this.timestamp != 0L) {
            output.writeInt64(3, this.timestamp);
        }

        if (this.priority != -1) {
            output.writeInt32(4, this.priority);
        }

        if (this.header != null) {
            output.writeMessage(5, this.header);
        }

        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                // Null slots in items are skipped rather than written as empty messages.
                if (this.items[i] != null) {
                    output.writeMessage(6, this.items[i]);
                }
            }

        }

        if (this.flags != 0) {
            output.writeUInt32(7, this.flags);
        }

        if (this.sizeBytes != 0L) {
            output.writeUInt64(8, this.sizeBytes);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds each field that writeTo would emit, under the
        // same conditions.
        int size = super.computeSerializedSize();
        int i;

        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }

        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
        }

        if (this.priority != -1) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.priority);
        }

        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.header);
        }

        if (this.items != null && this.items.length > 0) {
            for (i = 0; i < this.items.length; ++i) {
                if (this.items[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, this.items[i]);
                }
            }
        }

        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.flags);
        }

        if (this.sizeBytes != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, this.sizeBytes);
        }

        return size;
    }
}
