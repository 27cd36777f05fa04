/*
 * A protocol buffer nano message with nine fields: priority, timestamp, label, text, payload and
 * version, two repeated item lists, and a nested detail message. clear resets every field to its
 * default, and the constructor relies on it. mergeFromBuffer reads tagged fields until the input
 * ends. computeSerializedSize and writeTo skip the same default or null values, so the computed
 * size matches the bytes written. Unknown tags are kept by the extendable base class and written
 * after the known fields.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class NanoPayloadMsg extends ExtendableMessageNano<NanoPayloadMsg> {
    public NanoItemMsg[] extraItems;
    public NanoDetailMsg detail;
    public NanoItemMsg[] items;
    public byte[] payload;
    public int priority;
    public String text;
    public long timestamp;
    public String label;
    public long version;

    public NanoPayloadMsg() {
        clear();
    }

    /**
     * Builds a fresh message and merges all of data into it; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static NanoPayloadMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NanoPayloadMsg(), data);
    }

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed. Strings and bytes reset to
     * empty values, never null, which the equals checks in computeSerializedSize and writeTo
     * depend on.
     */
    public NanoPayloadMsg clear() {
        this.priority = 0;
        this.timestamp = 0L;
        this.label = "";
        this.items = NanoItemMsg.emptyArray();
        this.extraItems = NanoItemMsg.emptyArray();
        this.text = "";
        this.payload = WireFormatNano.EMPTY_BYTES;
        this.version = 0L;
        this.detail = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public NanoPayloadMsg mergeFromBuffer(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three, plus the wire type. So 8 is field 1
            // as a varint, 26 is field 3 length-delimited, 64 is field 8 as a varint and 74 is
            // field 9 length-delimited. Tag 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.priority = input.readUInt32();
                    break;
                case 16:
                    this.timestamp = input.readUInt64();
                    break;
                case 26:
                    this.label = input.readString();
                    break;
                case 34:
                    // Counts how many consecutive field 4 entries follow (34 is field 4 with wire
                    // type 2), so the array grows once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    NanoItemMsg[] oldItems = this.items;
                    int length = oldItems == null ? 0 : oldItems.length;
                    // new entries go after the ones already read
                    int i = length;
                    // With 2 items already read and 3 more ahead, this gives a 5-slot array whose
                    // new messages go into slots 2 to 4.
                    NanoItemMsg[] newArray = new NanoItemMsg[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(oldItems, 0, newArray, 0, length);
                    }
                    while (true) {
                        int last = newArray.length - 1;
                        // Each entry except the last is followed by reading the next tag, which is
                        // known to be another field 4 tag. The last entry is read without it, so
                        // the outer loop reads whatever tag comes next.
                        if (i < last) {
                            newArray[i] = new NanoItemMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        } else {
                            newArray[last] = new NanoItemMsg();
                            input.readMessage(newArray[last]);
                            this.items = newArray;
                            break;
                        }
                    }
                    break;
                case 42:
                    // Same batching as for field 4, applied to field 5 entries with tag 42.
                    int extraArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    NanoItemMsg[] oldExtraItems = this.extraItems;
                    int extraLength = oldExtraItems == null ? 0 : oldExtraItems.length;
                    int extraIndex = extraLength;
                    NanoItemMsg[] newExtraArray = new NanoItemMsg[extraArrayLength + extraLength];
                    if (extraLength != 0) {
                        System.arraycopy(oldExtraItems, 0, newExtraArray, 0, extraLength);
                    }
                    while (true) {
                        int last = newExtraArray.length - 1;
                        if (extraIndex < last) {
                            newExtraArray[extraIndex] = new NanoItemMsg();
                            input.readMessage(newExtraArray[extraIndex]);
                            input.readTag();
                            extraIndex++;
                        } else {
                            newExtraArray[last] = new NanoItemMsg();
                            input.readMessage(newExtraArray[last]);
                            this.extraItems = newExtraArray;
                            break;
                        }
                    }
                    break;
                case 50:
                    this.text = input.readString();
                    break;
                case 58:
                    this.payload = input.readBytes();
                    break;
                case 64:
                    this.version = input.readUInt64();
                    break;
                case 74:
                    // A repeated field 9 merges into the existing detail instead of replacing it,
                    // following protobuf merge rules.
                    if (this.detail == null) {
                        this.detail = new NanoDetailMsg();
                    }
                    input.readMessage(this.detail);
                    break;
                default:
                    // Tags not known here are stored so they can be written back; when the base
                    // class does not store one, parsing stops and returns what has been read.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the size of the stored unknown fields, then adds each field under the same
        // conditions that writeTo uses.
        int size = super.computeSerializedSize();
        int i = this.priority;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        long j = this.timestamp;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, j);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        NanoItemMsg[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int index = 0;
            while (true) {
                NanoItemMsg[] currentItems = this.items;
                if (index >= currentItems.length) {
                    break;
                }
                NanoItemMsg item = currentItems[index];
                // Null slots in the item arrays are skipped both here and in writeTo, so they
                // produce no bytes.
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, item);
                }
                index++;
            }
        }
        NanoItemMsg[] extraArray = this.extraItems;
        if (extraArray != null && extraArray.length > 0) {
            int extraIndex = 0;
            while (true) {
                NanoItemMsg[] currentExtraItems = this.extraItems;
                if (extraIndex >= currentExtraItems.length) {
                    break;
                }
                NanoItemMsg extraItem = currentExtraItems[extraIndex];
                if (extraItem != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, extraItem);
                }
                extraIndex++;
            }
        }
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.text);
        }
        // The payload is compared by content with the empty array, so any non-empty payload is
        // counted.
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(7, this.payload);
        }
        long versionValue = this.version;
        if (versionValue != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, versionValue);
        }
        NanoDetailMsg detailMsg = this.detail;
        return detailMsg != null ? size + CodedOutputByteBufferNano.computeMessageSize(9, detailMsg) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Library entry point; it delegates to mergeFromBuffer, which returns the concrete
        // NanoPayloadMsg type.
        return mergeFromBuffer(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order from 1 to 9, and stored unknown fields come last
        // through the base class.
        int i = this.priority;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        long j = this.timestamp;
        if (j != 0) {
            output.writeUInt64(2, j);
        }
        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }
        NanoItemMsg[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int index = 0;
            while (true) {
                NanoItemMsg[] currentItems = this.items;
                if (index >= currentItems.length) {
                    break;
                }
                NanoItemMsg item = currentItems[index];
                if (item != null) {
                    output.writeMessage(4, item);
                }
                index++;
            }
        }
        NanoItemMsg[] extraArray = this.extraItems;
        if (extraArray != null && extraArray.length > 0) {
            int extraIndex = 0;
            while (true) {
                NanoItemMsg[] currentExtraItems = this.extraItems;
                if (extraIndex >= currentExtraItems.length) {
                    break;
                }
                NanoItemMsg extraItem = currentExtraItems[extraIndex];
                if (extraItem != null) {
                    output.writeMessage(5, extraItem);
                }
                extraIndex++;
            }
        }
        if (!this.text.equals("")) {
            output.writeString(6, this.text);
        }
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, this.payload);
        }
        long versionValue = this.version;
        if (versionValue != 0) {
            output.writeUInt64(8, versionValue);
        }
        NanoDetailMsg detailMsg = this.detail;
        if (detailMsg != null) {
            output.writeMessage(9, detailMsg);
        }
        super.writeTo(output);
    }
}
