/*
 * A protobuf nano message with no declared fields. Merging keeps every field it reads as unknown
 * field data, where extension values can be looked up later.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ExtendableNanoMessage extends ExtendableMessageNano<ExtendableNanoMessage> {
    public ExtendableNanoMessage() {
        reset();
    }

    public ExtendableNanoMessage reset() {
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public ExtendableNanoMessage mergeFieldsFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is used up. storeUnknownField returning false also ends the
            // loop.
            if (tag == 0) break;
            if (!super.storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFieldsFrom(input);
    }
}
