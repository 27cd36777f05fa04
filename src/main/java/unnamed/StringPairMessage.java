/*
 * A protobuf nano message holding two strings, field 1 in first and field 2 in second, both empty
 * by default. readFields parses tagged fields until the input ends. writeTo and
 * computeSerializedSize emit only non-empty strings, so an empty string and an absent field encode
 * the same way.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StringPairMessage extends ExtendableMessageNano<StringPairMessage> {
    public String first;
    public String second;

    public StringPairMessage() {
        this.reset();
    }

    public StringPairMessage reset() {
        this.first = "";
        this.second = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields missing from the input keep their current values, so merging into a used message
     * keeps earlier data; call reset first for a fresh parse.
     */
    public StringPairMessage readFields(CodedInputByteBufferNano input) throws IOException {
        int fieldTag = 0;
        while (true) {
            fieldTag = input.readTag();
            switch (fieldTag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); 18 is field
                // 2 encoded the same way.
                case 10: {
                    this.first = input.readString();
                    break;
                }
                case 18: {
                    this.second = input.readString();
                    break;
                }
                default: {
                    // Other fields are kept in unknownFieldData. When storeUnknownField returns
                    // false, parsing stops and the message read so far is returned.
                    if (super.storeUnknownField(input, fieldTag)) {
                        break;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.first.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.first);
        }
        if (!this.second.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.second);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.first.equals("")) {
            output.writeString(1, this.first);
        }
        if (!this.second.equals("")) {
            output.writeString(2, this.second);
        }
        // Unknown fields kept from parsing are written after the two known fields.
        super.writeTo(output);
    }
}
