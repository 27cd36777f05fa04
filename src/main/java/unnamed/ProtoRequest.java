/*
 * Nano protobuf message with an int32 rank as field 1, a string title as field 2 and a nested
 * ProtoExtra as field 3, plus retained unknown fields. Fields at their defaults (0, empty string,
 * null) are not written, and computeSerializedSize counts exactly the fields that writeTo emits.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoRequest extends ExtendableMessageNano<ProtoRequest> {
  public int rank;

  public String title;

  public ProtoExtra extra;

  public ProtoRequest() {
    super();
    clear();
  }

  public ProtoRequest clear() {
    rank = 0;
    title = "";
    extra = null;
    unknownFieldData = null;
    // -1 marks the cached size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (rank != 0) {
      output.writeInt32(1, rank);
    }
    if (!title.equals("")) {
      output.writeString(2, title);
    }
    if (extra != null) {
      output.writeMessage(3, extra);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (rank != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, rank);
    }
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, title);
    }
    if (extra != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, extra);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    readFields(input);
    return this;
  }

  public ProtoRequest readFields(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input is exhausted.
        case 0:
          return this;
        default: {
          // Unknown tags are kept in unknownFieldData; a false return ends parsing.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Each tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
        // varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited.
        case 8: {
          rank = input.readInt32();
          break;
        }
        case 18: {
          title = input.readString();
          break;
        }
        case 26: {
          // A repeated field 3 merges into the existing ProtoExtra instead of replacing it.
          if (extra == null) {
            extra = new ProtoExtra();
          }
          input.readMessage(extra);
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes surface as InvalidProtocolBufferNanoException.
   */
  public static ProtoRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ProtoRequest(), data);
  }
}
