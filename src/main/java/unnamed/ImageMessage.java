/*
 * Converts a protobuf-nano message with three nested messages, two numeric fields and a byte
 * payload to and from the wire format. clear resets every field to its default, and the
 * constructor relies on it. writeTo and computeSerializedSize test the same conditions, so the
 * size they report matches the bytes written. readFields reads tags until the input ends and fills
 * fields in place, and parseFrom runs it on a fresh instance.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class ImageMessage extends MessageNano {

    public BinaryPayloadMessage primary;
    public ShareDocEventInfo secondary;
    public int count;
    public long timestamp;
    public byte[] payload;
    public ExtraInfo extra;

    public ImageMessage() {
        clear();
    }

    public ImageMessage clear() {
        primary = null;
        secondary = null;
        count = 0;
        timestamp = 0L;
        payload = WireFormatNano.EMPTY_BYTES;
        extra = null;
        // Setting the cached size to -1 marks it unknown, so MessageNano computes it again before
        // it is next used.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.primary != null) {
            output.writeMessage(1, this.primary);
        }
        if (this.secondary != null) {
            output.writeMessage(2, this.secondary);
        }
        // A field that holds its default (null, 0 or an empty array) is not written, so a reader
        // gets the default back for an absent field.
        if (this.count != 0) {
            output.writeInt32(3, this.count);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(4, this.timestamp);
        }
        // Arrays.equals compares contents, so any zero-length payload is left out, not only the
        // shared empty instance.
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(15, this.payload);
        }
        if (this.extra != null) {
            output.writeMessage(16, this.extra);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each condition here must match the one in writeTo, or the length prefix written for this
        // message as a nested field would not match its bytes.
        int size = super.computeSerializedSize();
        if (this.primary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
        }
        if (this.secondary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondary);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
        }
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(15, this.payload);
        }
        if (this.extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.extra);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Fields that are absent from the input keep their current values, because readFields
        // never clears them.
        readFields(input);
        return this;
    }

    public ImageMessage readFields(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input. Each tag is (field number << 3) | wire type,
            // so 10 is field 1 length-delimited, 24 is field 3 varint, and 122 is 15 << 3 | 2.
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // An existing nested message is reused, so a repeated field 1 merges into it
                    // and does not replace it.
                    if (this.primary == null) {
                        this.primary = new BinaryPayloadMessage();
                    }
                    input.readMessage(this.primary);
                    break;
                }
                case 18: {
                    if (this.secondary == null) {
                        this.secondary = new ShareDocEventInfo();
                    }
                    input.readMessage(this.secondary);
                    break;
                }
                case 24: {
                    this.count = input.readInt32();
                    break;
                }
                case 32: {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 122: {
                    // A later occurrence of field 15 replaces any payload read before it.
                    this.payload = input.readBytes();
                    break;
                }
                case 130: {
                    if (this.extra == null) {
                        this.extra = new ExtraInfo();
                    }
                    input.readMessage(this.extra);
                    break;
                }
                default: {
                    // Unknown fields are skipped. parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static ImageMessage parseFrom(byte[] bytes)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ImageMessage(), bytes);
    }

}
