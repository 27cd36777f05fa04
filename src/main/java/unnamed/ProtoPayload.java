/*
 * A protobuf-nano message with three optional fields: field 1 is int32 code, field 2 is bytes
 * payload and field 3 is uint64 timestamp. Parsing, size calculation and writing share one rule. A
 * field equal to its default (zero or an empty byte array) is left off the wire, so
 * computeSerializedSize must agree with writeTo byte for byte.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class ProtoPayload extends MessageNano {

    /**
     * A shared zero-length array, created lazily under the library lock. The volatile double check
     * publishes at most one array.
     */
    public static volatile ProtoPayload[] cachedInstances;

    public static ProtoPayload[] getInstances() {
        if (cachedInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedInstances == null) {
                    cachedInstances = new ProtoPayload[0];
                }
            }
        }
        return cachedInstances;
    }

    public int code;
    public byte[] payload;
    public long timestamp;

    public ProtoPayload() {
        clear();
    }

    public ProtoPayload clear() {
        code = 0;
        payload = WireFormatNano.EMPTY_BYTES;
        timestamp = 0L;
        // -1 marks the cached size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public ProtoPayload mergeFromInput(CodedInputByteBufferNano input) throws IOException {
        for(;;) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the input and ends the loop.
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped; a false result, such as an end-group tag, stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }

                    break;
                // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as
                // a varint, 18 is field 2 length-delimited and 24 is field 3 as a varint.
                case 8:
                    code = input.readInt32();
                    break;
                case 18:
                    payload = input.readBytes();
                    break;
                case 24:
                    timestamp = input.readUInt64();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }

        // Arrays.equals compares contents, so any zero-length payload counts as the default, not
        // only the shared EMPTY_BYTES instance.
        if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
        }

        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, timestamp);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFromInput(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }

        if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, payload);
        }

        if (timestamp != 0L) {
            output.writeUInt64(3, timestamp);
        }

        super.writeTo(output);
    }
}
