/*
 * A protobuf-nano message that wraps one optional nested message, OpenSpaceOrAlbumQrCodePageParam,
 * as field 1. writeTo and computeSerializedSize cover that field plus any retained unknown fields,
 * and readFrom parses it back.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;

import java.io.IOException;

public final class OpenSpaceQrCodeParam extends ExtendableMessageNano<OpenSpaceQrCodeParam> {
    public FlutterEnterpriseDisk.OpenSpaceOrAlbumQrCodePageParam openSpaceParam;

    public OpenSpaceQrCodeParam() {
        clear();
    }

    public OpenSpaceQrCodeParam clear() {
        openSpaceParam = null;
        unknownFieldData = null;
        // A value of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null field is omitted from the output, and the superclass then appends any unknown
        // fields.
        if (openSpaceParam != null) {
            output.writeMessage(1, openSpaceParam);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (openSpaceParam != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, openSpaceParam);
        }
        return size;
    }

    public OpenSpaceQrCodeParam readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Parsing stops at tag 0, which marks end of input. It also stops when
            // storeUnknownField returns false, for example on an end-group tag.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). A repeated
                // occurrence merges into the existing object, because a new one is only created
                // when the field is null.
                case 10: {
                    if (openSpaceParam == null) {
                        openSpaceParam = new FlutterEnterpriseDisk.OpenSpaceOrAlbumQrCodePageParam();
                    }
                    input.readMessage(openSpaceParam);
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readFrom(input);
        return this;
    }
}
