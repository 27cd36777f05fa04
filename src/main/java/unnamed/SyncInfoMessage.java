/*
 * Protocol-buffer nano message with six fields, numbered 1 to 5 and 200, that reads itself from a
 * coded input and writes itself back. A field still at its default (empty string, zero, null or
 * empty bytes) is neither counted by computeSerializedSize nor written by writeTo, so those two
 * methods must skip exactly the same cases. clear restores every default and marks the size as not
 * yet computed.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.Common.UserInfo;

import java.io.IOException;
import java.util.Arrays;

public final class SyncInfoMessage extends MessageNano {
    public int flags;
    public String name;
    public byte[] payload;
    public int sourceType;
    public long timestamp;
    public UserInfo userInfo;

    public SyncInfoMessage() {
        clear();
    }

    public SyncInfoMessage clear() {
        this.name = "";
        this.flags = 0;
        this.timestamp = 0;
        this.userInfo = null;
        this.sourceType = 0;
        this.payload = WireFormatNano.EMPTY_BYTES;
        // -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    public SyncInfoMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint, and 1602 = 200*8+2 is field 200
            // length-delimited. A tag of 0 means the input has ended.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 16) {
                this.flags = input.readInt32();
            } else if (tag == 24) {
                this.timestamp = input.readInt64();
            } else if (tag == 34) {
                // An existing userInfo is reused, so a repeated field 4 merges into it instead of
                // replacing it.
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                input.readMessage(this.userInfo);
            } else if (tag == 40) {
                this.sourceType = input.readUInt32();
            } else if (tag == 1602) {
                this.payload = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        int flags = this.flags;
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, flags);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        UserInfo info = this.userInfo;
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, info);
        }
        int sourceType = this.sourceType;
        if (sourceType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, sourceType);
        }
        byte[] payload = this.payload;
        // The payload is compared by content, so a freshly allocated zero-length array is also
        // left out.
        return !Arrays.equals(payload, WireFormatNano.EMPTY_BYTES) ? size + CodedOutputByteBufferNano.computeBytesSize(200, payload) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Merging is the same as parsing into this instance, so fields absent from the input keep
        // their current values.
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        int flags = this.flags;
        if (flags != 0) {
            output.writeInt32(2, flags);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            output.writeInt64(3, timestamp);
        }
        UserInfo info = this.userInfo;
        if (info != null) {
            output.writeMessage(4, info);
        }
        int sourceType = this.sourceType;
        if (sourceType != 0) {
            output.writeUInt32(5, sourceType);
        }
        byte[] payload = this.payload;
        if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(200, payload);
        }
        super.writeTo(output);
    }
}
