/*
 * Protobuf nano message with one uint64 field, number 1. Zero is the default and is neither
 * written nor counted in the size. Unknown fields are kept and written back after it.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Uint64Message extends ExtendableMessageNano<Uint64Message> {
    public long value;

    public Uint64Message() {
        clear();
    }

    public Uint64Message clear() {
        value = 0L;
        unknownFieldData = null;
        // -1 marks the cached serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public Uint64Message parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with the varint wire type; parsing stops at tag 0, which is end
                // of input, or when storeUnknownField returns false.
                if (tag == 8) {
                    value = input.readUInt64();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long value = this.value;

        // Uses the same zero check as writeTo, so the computed size matches the bytes written.
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        parseFields(input);
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long value = this.value;

        if (value != 0) {
            output.writeUInt64(1, value);
        }

        super.writeTo(output);
    }
}
