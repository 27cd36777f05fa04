/*
 * Protocol buffer nano message with a string, two integers and three byte arrays, read tag by tag
 * from a coded input and written in field-number order. clear resets every field to its default
 * and marks the cached size unknown. computeSerializedSize and writeTo skip the same
 * default-valued fields, so the size one reports matches the bytes the other writes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class BinaryPayloadMessage extends MessageNano {

  public String label;
  public long sequenceId;
  public byte[] dataBlob;
  public int flags;
  public byte[] extraBlob;
  public byte[] footerBlob;

  public BinaryPayloadMessage() {
    clear();
  }

  public BinaryPayloadMessage clear() {
    label = "";
    sequenceId = 0L;
    dataBlob = WireFormatNano.EMPTY_BYTES;
    flags = 0;
    extraBlob = WireFormatNano.EMPTY_BYTES;
    footerBlob = WireFormatNano.EMPTY_BYTES;
    // -1 tells the MessageNano base that the size must be recomputed before use.
    cachedSize = -1;
    return this;
  }

  public BinaryPayloadMessage parseFields(CodedInputByteBufferNano nano) throws IOException {
    while (true) {
      // Each tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16 is
      // field 2 varint, 26 is field 3, 32 is field 4, 42 is field 5 and 82 is field 10; 0 marks
      // the end of input.
      int tag = nano.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 10:
          label = nano.readString();
          break;
        case 16:
          sequenceId = nano.readInt64();
          break;
        case 26:
          dataBlob = nano.readBytes();
          break;
        case 32:
          flags = nano.readInt32();
          break;
        case 42:
          extraBlob = nano.readBytes();
          break;
        case 82:
          footerBlob = nano.readBytes();
          break;
        default:
          // Unknown fields are skipped; a false result, as for an end-group tag, ends parsing with
          // the fields read so far.
          if (!WireFormatNano.parseUnknownField(nano, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, label);
    }
    if (sequenceId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, sequenceId);
    }
    // Arrays.equals compares contents, so any zero-length array counts as empty, not just the
    // shared EMPTY_BYTES.
    if (!Arrays.equals(dataBlob, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, dataBlob);
    }
    if (flags != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, flags);
    }
    if (!Arrays.equals(extraBlob, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(5, extraBlob);
    }
    if (!Arrays.equals(footerBlob, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(10, footerBlob);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano nano) throws IOException {
    parseFields(nano);
    return this;
  }

  /**
   * Each condition here must match its counterpart in computeSerializedSize, or the size used for
   * output buffers no longer matches the bytes written.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano nano) throws IOException {
    if (!label.equals("")) {
      nano.writeString(1, label);
    }
    if (sequenceId != 0) {
      nano.writeInt64(2, sequenceId);
    }
    if (!Arrays.equals(dataBlob, WireFormatNano.EMPTY_BYTES)) {
      nano.writeBytes(3, dataBlob);
    }
    if (flags != 0) {
      nano.writeInt32(4, flags);
    }
    if (!Arrays.equals(extraBlob, WireFormatNano.EMPTY_BYTES)) {
      nano.writeBytes(5, extraBlob);
    }
    if (!Arrays.equals(footerBlob, WireFormatNano.EMPTY_BYTES)) {
      nano.writeBytes(10, footerBlob);
    }
    super.writeTo(nano);
  }
}
