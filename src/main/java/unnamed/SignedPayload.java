/*
 * A protobuf nano message with two fields: payload as bytes field 1 and timestamp as unsigned
 * 64-bit field 2. reset restores the defaults, an empty byte array and 0, and clears unknown
 * fields and the cached size. Serialization skips a field that holds its default, so
 * computeSerializedSize and writeTo must keep the same checks. Parsing reads tags until the end of
 * input and hands unrecognized tags to the parent class to keep.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class SignedPayload extends ExtendableMessageNano<SignedPayload> {
    public byte[] payload;
    public long timestamp;

    public SignedPayload() {
        reset();
    }

    public SignedPayload reset() {
        this.payload = WireFormatNano.EMPTY_BYTES;
        this.timestamp = 0;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public SignedPayload mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, length-delimited, since (1 << 3) | 2 = 10; tag
            // 16 is field 2 with wire type 0, varint, since (2 << 3) | 0 = 16.
            if (tag == 10) {
                this.payload = input.readBytes();
            } else if (tag != 16) {
                // storeUnknownField returns false for an end-group tag, which ends this message.
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.timestamp = input.readUInt64();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Arrays.equals compares contents, so any empty array is skipped, not only the shared
        // EMPTY_BYTES instance.
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.payload);
        }
        long j = this.timestamp;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(2, j);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SignedPayload mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return mergeFields(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(1, this.payload);
        }
        long j = this.timestamp;
        if (j != 0) {
            codedOutputByteBufferNano.writeUInt64(2, j);
        }
        // Unknown fields kept while parsing are written after the known ones.
        super.writeTo(codedOutputByteBufferNano);
    }
}
