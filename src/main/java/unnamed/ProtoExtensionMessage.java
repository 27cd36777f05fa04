package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * Declares no fields of its own; its data lives only in extensions and unknown fields.
 */
public final class ProtoExtensionMessage extends ExtendableMessageNano<ProtoExtensionMessage> {
    /** Keeps every field read as an unknown field (or extension), up to the end of input. */
    @Override
    public ProtoExtensionMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
