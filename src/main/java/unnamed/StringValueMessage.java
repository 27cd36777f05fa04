/*
 * Protocol buffer nano message with one string field, number 1. readFrom parses field 1 and keeps
 * other fields as unknown data, and writeTo and computeSerializedSize emit field 1 only when it is
 * not empty.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StringValueMessage extends ExtendableMessageNano<StringValueMessage> {
    public String value;

    public StringValueMessage() {
        clear();
    }

    public StringValueMessage clear() {
        this.value = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public StringValueMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input.
            if (tag == 0)
                return this;
            switch (tag) {
                // 10 is field 1 with wire type 2 (length-delimited), so (1 << 3) | 2.
                case 10: {
                    this.value = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are kept for writing back later. If super cannot store one,
                    // parsing stops and returns what has been read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (!value.equals(""))
            result += CodedOutputByteBufferNano.computeStringSize(1, value);
        return result;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty value is not written, so it reads back as the default "". Unknown fields are
        // written after field 1.
        if (!value.equals(""))
            output.writeString(1, value);
        super.writeTo(output);
    }
}
