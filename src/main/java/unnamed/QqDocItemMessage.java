/*
 * Nano protobuf message holding one optional nested doc item as field 1. readFrom reads tags until
 * input ends, merging each field-1 occurrence into the same docItem, and keeps other fields
 * through the base class so writeTo emits them again after field 1.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Tcntdoc;

import java.io.IOException;

public final class QqDocItemMessage extends ExtendableMessageNano<QqDocItemMessage> {

    public Tcntdoc.QQDocItem docItem;

    public QqDocItemMessage() {
        clear();
    }

    public QqDocItemMessage clear() {
        docItem = null;
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public QqDocItemMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Field 1, length-delimited
            if (tag == 10) {
                // Reusing an existing item makes a repeated field 1 merge into it rather than
                // replace it.
                if (docItem == null) {
                    docItem = new Tcntdoc.QQDocItem();
                }
                input.readMessage(docItem);
            } else {
                // A false result, such as for an end-group tag, ends the read and returns what was
                // parsed so far.
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (docItem != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(
                    1, docItem);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (docItem != null) {
            output.writeMessage(1, docItem);
        }
        super.writeTo(output);
    }
}
