/*
 * Nano protobuf message with count as uint32 field 1, title as string field 2 and description as
 * string field 3. clear resets them to 0 and empty strings, readFrom reads tags until the input
 * ends, and computeSerializedSize and writeTo both leave out default values. Those two methods
 * must apply the same tests, or the size will not match the bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TitledItem2 extends MessageNano {
    /**
     * Lazily created shared empty array; volatile lets the double-checked setup in
     * getSharedInstances publish it safely to other threads.
     */
    public static volatile TitledItem2[] sharedInstances;

    public int count;
    public String description;
    public String title;

    public TitledItem2() {
        clear();
    }

    public static TitledItem2[] getSharedInstances() {
        if (sharedInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (sharedInstances == null) {
                    sharedInstances = new TitledItem2[0];
                }
            }
        }
        return sharedInstances;
    }

    public TitledItem2 readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 with length-delimited
            // wire type 2.
            if (readTag == 8) {
                this.count = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 18) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag != 26) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.description = codedInputByteBufferNano.readString();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.count;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        // title and description must not be null here; clear sets both to empty strings.
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        return !this.description.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.description) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.count;
        if (i != 0) {
            codedOutputByteBufferNano.writeUInt32(1, i);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.title);
        }
        if (!this.description.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.description);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public TitledItem2 clear() {
        this.count = 0;
        this.title = "";
        this.description = "";
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return readFrom(codedInputByteBufferNano);
    }
}
