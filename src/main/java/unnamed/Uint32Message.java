/*
 * A protobuf nano message with one uint32 value in field 1: readFields parses it from tagged input
 * and skips unknown fields, while writeTo and computeSerializedSize emit the field only when it is
 * non-zero, so a zero value takes no bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Uint32Message extends MessageNano {
  public int value;

  public Uint32Message() {
    clear();
  }

  public Uint32Message clear() {
    value = 0;
    // -1 marks the cached size as not yet computed, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  public Uint32Message readFields(CodedInputByteBufferNano codedInput) throws IOException {
    int tag;
    // A tag of 0 means the input is exhausted and ends the loop.
    while ((tag = codedInput.readTag()) != 0) {
      switch (tag) {
        // field 1, varint
        case 8:
          this.value = codedInput.readUInt32();
          break;
        default:
          // Returns early when parseUnknownField reports it cannot skip this field, keeping what
          // was read so far.
          if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
            return this;
          }
          break;
      }
    }
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    if (value != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, value);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
    return readFields(codedInput);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (value != 0) {
      output.writeUInt32(1, value);
    }
    super.writeTo(output);
  }
}
