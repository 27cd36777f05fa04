/*
 * Nano protobuf message holding an embedded CommonResp at field 1 and a string at field 2. Unknown
 * fields are kept through ExtendableMessageNano. readFrom parses tags until the input ends.
 * computeSerializedSize and writeTo skip fields that hold their defaults, a null message and an
 * empty string, and clear resets the fields to those defaults.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PayloadMessage3 extends ExtendableMessageNano<PayloadMessage3> {
    public CommonResp item;
    public String text;

    public PayloadMessage3() {
        this.clear();
    }

    public PayloadMessage3 clear() {
        this.item = null;
        this.text = "";
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public PayloadMessage3 readFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // A tag is the field number shifted left three bits plus the wire type, so 10 is field 1
        // and 18 is field 2, both length-delimited. readTag returns 0 at the end of input.
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                case 10:
                    // An existing item is reused, so a repeated field 1 merges into it rather than
                    // replacing it.
                    if (item == null) {
                        item = new CommonResp();
                    }
                    input.readMessage(item);
                    break;
                case 18:
                    text = input.readString();
                    break;
                default:
                    // storeUnknownField returns false on an end-group tag, which ends parsing at
                    // that point.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (item != null) {
            output.writeMessage(1, item);
        }
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        // Unknown fields are written after the known fields.
        super.writeTo(output);
    }
}
