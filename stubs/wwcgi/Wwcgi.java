// Stand-in for the maker's protocol classes (wwcgi), which no registry serves: nano messages with the fields
// that the project's code reads and writes. WWReqHead is only passed through (serialized for native code,
// parsed from its reply), so it declares no field and keeps every field it receives as unknown field data.
package wwcgi;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** Nano protocol buffer messages of the Wwcgi schema, as the app passes them on. */
public interface Wwcgi {

    final class WWReqHead extends ExtendableMessageNano<WWReqHead> {

        public WWReqHead() {
            clear();
        }

        public WWReqHead clear() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public WWReqHead mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static WWReqHead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWReqHead(), data);
        }
    }
}
