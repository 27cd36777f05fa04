/*
 * Holds one unsigned 32-bit count and reads and writes it as protobuf field 1 with the nano
 * runtime. Zero is the default, so it is left out of both the computed size and the output. The
 * constructor calls clear, so a new message starts at zero with no cached size.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage extends MessageNano {

    public CountMessage clear() {
        value = 0;
        cachedSize = -1; //清缓存大小
        return this;
    }

    /**
     * Reads tags until tag 0, which marks the end of input. It does not reset value first, so a
     * merge whose input has no field 1 keeps the old value.
     */
    public CountMessage readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // When the skip helper reports it cannot go on, parsing stops and returns what
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field number 1 shifted left three bits, combined with varint wire type
                // 0.
                case 8:
                    value = in.readUInt32();
                    break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For value 300 this adds one tag byte plus two varint bytes, 3 in all.
        if (value != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, value); //计算数据长度
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        readFrom(in);
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (value != 0) {
            out.writeUInt32(1, value);
        }
        super.writeTo(out);
    }

    public int value;

    public CountMessage() {
        clear();
    }

}
