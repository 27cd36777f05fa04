/*
 * Nano protobuf message with two int32 fields, numbered 1 and 2. Fields that hold 0 are neither
 * counted nor written, so computeSerializedSize and writeTo agree. Unknown fields are kept by the
 * superclass and written after the known ones.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPairMessage extends ExtendableMessageNano<IntPairMessage> {
    public int first;
    public int second;

    public IntPairMessage() {
        reset();
    }

    public IntPairMessage reset() {
        this.first = 0;
        this.second = 0;
        this.unknownFieldData = null;
        // The value -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Does not reset first, so fields absent from the input keep their current values.
     */
    public IntPairMessage mergeFields(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of 0 means the end of input.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type, (1<<3)|0, and tag 16 is field 2, (2<<3)|0.
            if (readTag != 8) {
                if (readTag != 16) {
                    // A false result from storeUnknownField, such as for an end-group tag, ends
                    // parsing here.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.second = codedInputByteBufferNano.readInt32();
                }
            } else {
                this.first = codedInputByteBufferNano.readInt32();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.first;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.second;
        return i2 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i2) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        mergeFields(codedInputByteBufferNano);
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.first;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        int i2 = this.second;
        if (i2 != 0) {
            codedOutputByteBufferNano.writeInt32(2, i2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
