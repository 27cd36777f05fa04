/*
 * Protobuf nano message with one string field, number 1; an empty string is the default and is
 * left out of the encoding.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StringValueMessage2 extends ExtendableMessageNano<StringValueMessage2> {
    public String value;

    public StringValueMessage2() {
        clear();
    }

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed.
     */
    public StringValueMessage2 clear() {
        this.value = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public StringValueMessage2 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type; tag 0 means the end of
                // input.
                if (tag != 10) {
                    // Unknown fields are kept; a false result, such as on an end-group tag, stops
                    // reading.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.value = input.readString();
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Matches writeTo: an empty value adds no bytes.
        if (!this.value.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.value);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        readFrom(codedInputByteBufferNano);
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.value.equals("")) {
            output.writeString(1, this.value);
        }
        super.writeTo(output);
    }
}
