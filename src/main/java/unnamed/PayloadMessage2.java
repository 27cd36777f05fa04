/*
 * Carries one int32 (field 1, value) and one byte string (field 2, data) in the protobuf nano wire
 * format. writeTo and computeSerializedSize apply the same default checks, so a zero value or
 * empty data is neither written nor counted. mergeFrom reads fields back until the input ends.
 * parseFrom builds a fresh instance and merges the given bytes into it.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class PayloadMessage2 extends MessageNano {
    public byte[] data;
    public int value;

    public PayloadMessage2() {
        // A new instance starts at the defaults: value 0, empty data and an unknown cached size.
        clear();
    }

    public PayloadMessage2 clear() {
        this.value = 0;
        this.data = WireFormatNano.EMPTY_BYTES;
        // -1 marks the cached size as not yet computed, so it is worked out again when next
        // needed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.value != 0) {
            output.writeInt32(1, this.value);
        }
        // Arrays.equals compares contents, so any zero-length array counts as empty, not only the
        // shared EMPTY_BYTES instance.
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.data);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here mirrors the one in writeTo, so the computed size matches the bytes
        // actually written.
        if (this.value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
        }
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.data);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PayloadMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of input. Tag 8 is field 1 as a varint (1 << 3 | 0),
                // and tag 18 is field 2 length-delimited (2 << 3 | 2).
                case 0:
                    return this;
                case 8:
                    // If a field appears more than once, each occurrence overwrites the last, so
                    // the final one wins.
                    this.value = input.readInt32();
                    break;
                case 18:
                    this.data = input.readBytes();
                    break;
                default:
                    // Other fields are skipped and not kept. parseUnknownField returns false on an
                    // end-group tag, which also ends the read.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Bytes that do not parse make this throw InvalidProtocolBufferNanoException.
     */
    public static PayloadMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PayloadMessage2(), data);
    }
}
