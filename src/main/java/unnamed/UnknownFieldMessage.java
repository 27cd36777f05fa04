/*
 * A nano protobuf message with no declared fields: parsing keeps every field as unknown field
 * data, which the extendable base writes back when serializing. readFrom does the parsing, and
 * mergeFrom delegates to it.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class UnknownFieldMessage extends ExtendableMessageNano<UnknownFieldMessage> {

    public UnknownFieldMessage() {
        reset();
    }

    public UnknownFieldMessage reset() {
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    public UnknownFieldMessage readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input; storeUnknownField returning false, on an end-group tag,
            // also stops reading.
            if (tag == 0) {
                break;
            }
            if (!super.storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }
}
