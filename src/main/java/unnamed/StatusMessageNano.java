/*
 * Protobuf nano message with five fields: a string (field 1), two int32 fields (2 and 4), an int64
 * (3) and a uint32 (5). Each field has a default (empty text, zero numbers, type -1) that clear
 * restores. mergeFromStream reads tags until the input ends. writeTo and computeSerializedSize
 * both skip any field still at its default, and they must keep the same skip rules so that the
 * computed size matches the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusMessageNano extends MessageNano {
    public String text = "";
    public int count = 0;
    public long timestamp = 0;
    public int type = -1;
    public int flags = 0;

    public StatusMessageNano() {
        this.clear();
    }

    public StatusMessageNano clear() {
        this.text = "";
        this.count = 0;
        this.timestamp = 0;
        this.type = -1;
        this.flags = 0;
        // -1 marks the cached size as not yet computed, so the next size query in MessageNano
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return mergeFromStream(codedInputByteBufferNano);
    }

    public StatusMessageNano mergeFromStream(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type: 10 is field 1
            // length-delimited, and 16, 24, 32 and 40 are fields 2 to 5 as varints. Tag 0 means
            // the input has ended. A repeated tag overwrites the earlier value.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (readTag != 16) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    // Unknown tags are skipped; parseUnknownField returns false on
                                    // an end-group tag, which stops parsing and returns the
                                    // message as read so far.
                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                        break;
                                    }
                                } else {
                                    this.flags = codedInputByteBufferNano.readUInt32();
                                }
                            } else {
                                this.type = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.timestamp = codedInputByteBufferNano.readInt64();
                        }
                    } else {
                        this.count = codedInputByteBufferNano.readInt32();
                    }
                } else {
                    this.text = codedInputByteBufferNano.readString();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.text.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.text);
        }
        int i = this.count;
        if (i != 0) {
            // As int32, a negative count is encoded as a 10-byte varint plus its tag.
            codedOutputByteBufferNano.writeInt32(2, i);
        }
        long j = this.timestamp;
        if (j != 0) {
            codedOutputByteBufferNano.writeInt64(3, j);
        }
        int i2 = this.type;
        // Because type defaults to -1, a value of 0 is written explicitly while -1 is omitted, and
        // a reader that gets no field 4 keeps -1.
        if (i2 != -1) {
            codedOutputByteBufferNano.writeInt32(4, i2);
        }
        // flags is written as uint32, so a negative int takes 5 varint bytes as its unsigned
        // 32-bit value, not 10 as with int32.
        int i3 = this.flags;
        if (i3 != 0) {
            codedOutputByteBufferNano.writeUInt32(5, i3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.text.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        int i = this.count;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        long j = this.timestamp;
        if (j != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, j);
        }
        int i2 = this.type;
        if (i2 != -1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, i2);
        }
        int i3 = this.flags;
        // Example: flags = 1 adds one tag byte and one varint byte, 2 bytes in all.
        return i3 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(5, i3) : computeSerializedSize;
    }
}
