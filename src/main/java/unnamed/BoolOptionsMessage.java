/*
 * Holds five boolean options as a nano protobuf message and converts them to and from the wire
 * format. readFields, reached through mergeFrom, fills the flags from fields 1 to 5 and hands
 * every other field to the base class as unknown data. writeTo and computeSerializedSize emit and
 * measure only the flags that are true, plus the base class's unknown fields, so the two must stay
 * in step.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class BoolOptionsMessage extends ExtendableMessageNano<BoolOptionsMessage> {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public boolean fifthFlag;

    public BoolOptionsMessage() {
        reset();
    }

    /**
     * Sets every flag to false, drops stored unknown fields and sets cachedSize to -1 so an
     * earlier serialized size is not reused; the constructor relies on it for the initial state.
     */
    public BoolOptionsMessage reset() {
        firstFlag = false;
        secondFlag = false;
        thirdFlag = false;
        fourthFlag = false;
        fifthFlag = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public BoolOptionsMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left by three plus wire type 0 (varint), so 8, 16,
            // 24, 32 and 40 are fields 1 to 5; tag 0 means the input has ended.
            switch (tag) {
                case 0:
                    return this;

                case 8:
                    firstFlag = input.readBool();
                    break;

                case 16:
                    secondFlag = input.readBool();
                    break;

                case 24:
                    thirdFlag = input.readBool();
                    break;

                case 32:
                    fourthFlag = input.readBool();
                    break;

                case 40:
                    fifthFlag = input.readBool();
                    break;

                default:
                    // Any other tag is kept as unknown data; when the base class reports false,
                    // reading stops and the message is returned as it stands.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return this.readFields(codedInputByteBufferNano);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A false flag is skipped because false is the default and reads back the same when
        // absent; computeSerializedSize applies the same tests so the size matches what is
        // written.
        if (firstFlag)
            codedOutputByteBufferNano.writeBool(1, firstFlag);
        if (secondFlag)
            codedOutputByteBufferNano.writeBool(2, secondFlag);
        if (thirdFlag)
            codedOutputByteBufferNano.writeBool(3, thirdFlag);
        if (fourthFlag)
            codedOutputByteBufferNano.writeBool(4, fourthFlag);
        if (fifthFlag)
            codedOutputByteBufferNano.writeBool(5, fifthFlag);
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int tempSize = super.computeSerializedSize();
        if (firstFlag) {
            tempSize += CodedOutputByteBufferNano.computeBoolSize(1, firstFlag);
        }
        if (secondFlag) {
            tempSize += CodedOutputByteBufferNano.computeBoolSize(2, secondFlag);
        }
        if (thirdFlag) {
            tempSize += CodedOutputByteBufferNano.computeBoolSize(3, thirdFlag);
        }
        if (fourthFlag) {
            tempSize += CodedOutputByteBufferNano.computeBoolSize(4, fourthFlag);
        }
        if (fifthFlag) {
            tempSize += CodedOutputByteBufferNano.computeBoolSize(5, fifthFlag);
        }
        return tempSize;
    }
}
