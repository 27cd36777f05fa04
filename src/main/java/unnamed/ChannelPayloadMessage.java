/*
 * A protobuf nano message with five bytes fields and two int64 fields, numbered 1 to 7. clear sets
 * the defaults the constructor relies on, writeTo and computeSerializedSize skip every field still
 * at its default, and readFrom fills fields by wire tag until the input ends. writeTo and
 * computeSerializedSize test the same conditions in the same order, which the reported byte count
 * and the written bytes need in order to agree.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class ChannelPayloadMessage extends MessageNano {
    public byte[] bytes1 = null;
    public byte[] bytes2 = null;
    public long ms1 = 0L;
    public long ms2 = 0L;
    public byte[] bytes3 = null;
    public byte[] bytes4 = null;
    public byte[] bytes5 = null;

    public ChannelPayloadMessage() {
        clear();
    }

    public ChannelPayloadMessage clear() {
        this.bytes1 = WireFormatNano.EMPTY_BYTES;
        this.bytes2 = WireFormatNano.EMPTY_BYTES;
        this.ms1 = 0L;
        this.ms2 = 0L;
        this.bytes3 = WireFormatNano.EMPTY_BYTES;
        this.bytes4 = WireFormatNano.EMPTY_BYTES;
        this.bytes5 = WireFormatNano.EMPTY_BYTES;
        // Minus one marks the cached size as not yet computed, so the next size request recomputes
        // it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Arrays.equals compares content, so any zero-length array counts as the default and is
        // left off the wire, as a zero long is below; a reader then gets the default back.
        if (!Arrays.equals(this.bytes1, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.bytes1);
        }
        if (!Arrays.equals(this.bytes2, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.bytes2);
        }
        if (this.ms1 != 0L) {
            output.writeInt64(3, this.ms1);
        }
        if (this.ms2 != 0L) {
            output.writeInt64(4, this.ms2);
        }
        if (!Arrays.equals(this.bytes3, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.bytes3);
        }
        if (!Arrays.equals(this.bytes4, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.bytes4);
        }
        if (!Arrays.equals(this.bytes5, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, this.bytes5);
        }
        // Fields held by the base class are written after the known ones.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size and adds, for each non-default field, its tag plus
        // length-prefixed or varint cost; any change to a condition here must be mirrored in
        // writeTo.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.bytes1, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano
                    .computeBytesSize(1, this.bytes1);
        }
        if (!Arrays.equals(this.bytes2, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano
                    .computeBytesSize(2, this.bytes2);
        }
        if (this.ms1 != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(3, this.ms1);
        }
        if (this.ms2 != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(4, this.ms2);
        }
        if (!Arrays.equals(this.bytes3, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano
                    .computeBytesSize(5, this.bytes3);
        }
        if (!Arrays.equals(this.bytes4, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano
                    .computeBytesSize(6, this.bytes4);
        }
        if (!Arrays.equals(this.bytes5, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano
                    .computeBytesSize(7, this.bytes5);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Fields are overwritten only for tags present in the input; fields absent from it keep
        // their current values.
        readFrom(input);
        return this;
    }

    public ChannelPayloadMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as (field << 3) | type: field 1 with type
            // 2 (length-delimited) gives 10, field 3 with type 0 (varint) gives 24.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                case 10:
                    this.bytes1 = input.readBytes();
                    break;
                case 18:
                    this.bytes2 = input.readBytes();
                    break;
                case 24:
                    this.ms1 =
                            input.readInt64();
                    break;
                case 32:
                    this.ms2 =
                            input.readInt64();
                    break;
                case 42:
                    this.bytes3 = input.readBytes();
                    break;
                case 50:
                    this.bytes4 = input.readBytes();
                    break;
                case 58:
                    this.bytes5 = input.readBytes();
                    break;
                default:
                    // parseUnknownField skips a field it does not recognise and returns true; a
                    // false result ends parsing and keeps the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
