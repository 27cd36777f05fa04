/*
 * Protocol buffer nano message with one string field, number 1; the ExtendableMessageNano base
 * keeps unrecognised fields so they are written out again.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TextMessage extends ExtendableMessageNano<TextMessage> {

    public String text;

    public TextMessage() {
        reset();
    }

    public TextMessage reset() {
        text = "";
        unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public TextMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals the end of the input.
                case 0:
                    return this;
                default: {
                    // storeUnknownField returns false on an end-group tag, which ends this
                    // message; other unknown fields are kept.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }

                    break;
                }
                // 0xa is field 1 with the length-delimited wire type: (1 << 3) | 2.
                case 0xa: {
                    text = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty text is the default and is neither counted here nor written by writeTo, so the two
        // stay consistent.
        size += !text.equals("") ? CodedOutputByteBufferNano.computeStringSize(1, text) : 0;
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }

}
