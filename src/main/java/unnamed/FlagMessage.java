/*
 * Holds a protobuf nano message with a boolean in field 1 and a nested PersistenceEmptyResp in
 * field 2, while the base class keeps unknown and extension fields. Parsing goes through
 * mergeFields. computeSerializedSize and writeTo skip the same default-valued fields, so the
 * computed size matches the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FlagMessage extends ExtendableMessageNano<FlagMessage> {
    public boolean flag;

    public PersistenceEmptyResp payload;

    public FlagMessage() {
        resetFields();
    }

    /**
     * Restores the defaults and drops stored unknown data; a cachedSize of -1 marks the serialized
     * size as not yet computed.
     */
    public FlagMessage resetFields() {
        flag = false;
        payload = null;

        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public FlagMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, which ends the loop.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 18 is field 2
                // length-delimited (2 << 3 | 2).
                case 8:
                    flag = input.readBool();
                    break;
                case 18:
                    // An existing payload is reused, so repeated field 2 entries merge into one
                    // message.
                    if (payload == null) {
                        payload = new PersistenceEmptyResp();
                    }
                    input.readMessage(payload);
                    break;
                default:
                    // When the base class cannot store the tag, parsing stops and returns the
                    // partly filled message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (flag) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
        }
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (flag) {
            output.writeBool(1, flag);
        }
        if (payload != null) {
            output.writeMessage(2, payload);
        }
        super.writeTo(output);
    }
}
