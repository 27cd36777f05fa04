/*
 * Protobuf nano message with three string fields, numbers 1 to 3, each defaulting to the empty
 * string. readFrom parses them from a coded input, keeping other fields as unknown data, and
 * computeSerializedSize and writeTo emit only the non-empty strings, followed by the stored
 * unknown fields.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StringTripleMessage extends ExtendableMessageNano<StringTripleMessage> {
    public String first;
    public String second;
    public String third;

    public StringTripleMessage() {
        this.reset();
    }

    public StringTripleMessage reset() {
        this.first = "";
        this.second = "";
        this.third = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public StringTripleMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        boolean keepReading;
        do {
            tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0)
                return this;
            switch(tag) {
                // Tags 10, 18 and 26 are field numbers 1, 2 and 3 shifted left by three with wire
                // type 2, length-delimited.
                case 10:
                    this.first = input.readString();
                    keepReading = true;
                    break;
                case 18:
                    this.second = input.readString();
                    keepReading = true;
                    break;
                case 26:
                    this.third = input.readString();
                    keepReading = true;
                    break;
                default:
                    // Reading stops when storeUnknownField returns false.
                    keepReading = this.storeUnknownField(input, tag);
            }
        } while(keepReading);

        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings are left out here as in writeTo, so the size matches what writeTo emits.
        if (!this.first.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.first);

        if (!this.second.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.second);

        if (!this.third.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.third);

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.first.equals(""))
            output.writeString(1, this.first);

        if (!this.second.equals(""))
            output.writeString(2, this.second);

        if (!this.third.equals(""))
            output.writeString(3, this.third);

        // Unknown fields kept by readFrom are written after the known ones.
        super.writeTo(output);
    }
}
