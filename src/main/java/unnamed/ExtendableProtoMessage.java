package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * Declares no fields of its own; data is carried only as extensions.
 */
public final class ExtendableProtoMessage extends ExtendableMessageNano<ExtendableProtoMessage> {
    /** Keeps every field read as an unknown field (or extension), up to the end of input. */
    @Override
    public ExtendableProtoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
