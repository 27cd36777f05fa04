/*
 * A protobuf-nano message with two optional fields: a nested PayloadMessage as field 1 and raw
 * bytes as field 2. parseFrom creates a fresh instance and lets MessageNano.mergeFrom drive
 * readFields. computeSerializedSize and writeTo both skip a null payload and empty data, so those
 * defaults stay off the wire.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class DataEnvelope extends MessageNano {
    public PayloadMessage payload;
    public byte[] data;
    
    public DataEnvelope() {
        clear();
    }
    
    public static DataEnvelope parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DataEnvelope(), input);
    }
    
    public DataEnvelope clear() {
        this.payload = null;
        this.data = WireFormatNano.EMPTY_BYTES;
        // -1 marks the serialized size as not yet computed, so a reused instance does not report a
        // stale size.
        this.cachedSize = -1;
        return this;
    }
    
    public DataEnvelope readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of the input, which ends the loop normally.
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // Reusing an existing payload means repeated field-1 occurrences merge into one
                // message instead of the last one replacing it.
                if (this.payload == null) {
                    this.payload = new PayloadMessage();
                }
                input.readMessage(this.payload);
            } else if (tag == 18) {
                this.data = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
        }
        // Arrays.equals compares contents, so any zero-length array counts as empty and is not
        // written.
        return !Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES) 
            ? size + CodedOutputByteBufferNano.computeBytesSize(2, this.data) 
            : size;
    }
    
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.payload != null) {
            output.writeMessage(1, this.payload);
        }
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.data);
        }
        super.writeTo(output);
    }
}
