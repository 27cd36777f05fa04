/*
 * Nano protobuf message holding an int type as field 1 and a byte array as field 2. clear sets
 * both to their defaults, readFrom fills fields from tags until the input ends, and
 * computeSerializedSize and writeTo both leave out fields at their defaults. Those two methods
 * must test the same conditions, or the computed size will not match the written bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class BinaryPayload extends MessageNano {

    private static final int TYPE_FIELD_NUM = 1;
    private static final int DATA_FIELD_NUM = 2;

    /**
     * 二进制数据类型
     */
    public int type;

    /**
     * 二进制数据内容
     */
    public byte[] data;

    /**
     * Parses into a fresh instance, so fields missing from the bytes keep the defaults set by
     * clear.
     */
    public static BinaryPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BinaryPayload(), data);
    }

    public BinaryPayload() {
        clear();
    }

    public BinaryPayload clear() {
        type = 0;
        data = WireFormatNano.EMPTY_BYTES;
        // -1 marks the serialized size as not yet computed, so MessageNano computes it again when
        // asked.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public BinaryPayload readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits, combined with the wire type; 0
            // means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false return ends parsing here and keeps the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Field 1 with varint wire type 0, so the tag value is 8.
                case TYPE_FIELD_NUM << 3: {
                    type = input.readInt32();
                    break;
                }
                // length-delimited wire type
                case (DATA_FIELD_NUM << 3) | 2: {
                    data = input.readBytes();
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int cachedSize = super.computeSerializedSize();
        if (type != 0) {
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(TYPE_FIELD_NUM, type);
        }
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
            cachedSize += CodedOutputByteBufferNano.computeBytesSize(DATA_FIELD_NUM, data);
        }
        return cachedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) {
            output.writeInt32(TYPE_FIELD_NUM, type);
        }
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(DATA_FIELD_NUM, data);
        }
        super.writeTo(output);
    }
}
