/*
 * Protocol-buffer nano message with four string fields numbered 1 to 4. An empty string means
 * unset: such fields are neither counted nor written. Parsing overwrites only the fields present
 * in the input and keeps unknown fields for re-serialization.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StringFieldsNano extends ExtendableMessageNano<StringFieldsNano> {
  public String name;
  public String path;
  public String key;
  public String value;

  public StringFieldsNano() {
    reset();
  }

  public StringFieldsNano reset() {
    this.name = "";
    this.path = "";
    this.key = "";
    this.value = "";
    this.unknownFieldData = null;
    // -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
    return this;
  }

  public StringFieldsNano readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is the field number times 8 plus wire type 2 for length-delimited strings, so 10,
      // 18, 26 and 34 are fields 1 to 4; tag 0 means the input ended.
      int tag_b = input.readTag();
      switch (tag_b) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.path = input.readString();
          break;
        case 26:
          this.key = input.readString();
          break;
        case 34:
          this.value = input.readString();
          break;
        default:
          // Unknown fields are stored so writeTo can emit them again; if storing declines, parsing
          // stops and returns what was read so far.
          if (!super.storeUnknownField(input, tag_b)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();

    // Empty strings are skipped here and in writeTo alike, so the computed size matches the bytes
    // written.
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (!this.path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.path);
    }
    if (!this.key.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.key);
    }
    if (!this.value.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.value);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.path.equals("")) {
      output.writeString(2, this.path);
    }
    if (!this.key.equals("")) {
      output.writeString(3, this.key);
    }
    if (!this.value.equals("")) {
      output.writeString(4, this.value);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }
}
