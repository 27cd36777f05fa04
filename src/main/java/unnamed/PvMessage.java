/*
 * Protocol-buffer nano message with five scalar fields and one repeated string field. clear resets
 * every field to its proto default. mergeFromStream reads tagged fields until the input ends or an
 * unknown tag cannot be stored. computeSerializedSize and writeTo skip any field still at its
 * default, so the two must stay in step: each field written must be counted under the same field
 * number.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PvMessage extends ExtendableMessageNano<PvMessage> {
  public long timestampMs;
  public String clientId;
  public String sessionId;
  public long version;
  public String payload;
  public String[] tags;

  public PvMessage() {
    clear();
  }

  /**
   * Also drops unknown fields and resets cachedSize to -1 so the next size request recomputes it;
   * the constructor calls this, so fresh messages start at defaults.
   */
  public PvMessage clear() {
    timestampMs = 0L;
    clientId = "";
    sessionId = "";
    version = 0L;
    payload = "";
    tags = WireFormatNano.EMPTY_STRING_ARRAY;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  public PvMessage mergeFromStream(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
    while (true) {
      // A tag is field number times eight plus wire type: 8 is field 1 varint, 18 is field 2
      // length-delimited, and so on up to 50 for field 6. A tag of 0 means the input is exhausted.
      int tag = inputByteBufferNano.readTag();
      if (tag == 0) {
        return this;
      }

      if (tag == 8) {
        this.timestampMs = inputByteBufferNano.readInt64();
      } else if (tag == 18) {
        this.clientId = inputByteBufferNano.readString();
      } else if (tag == 26) {
        this.sessionId = inputByteBufferNano.readString();
      } else if (tag == 32) {
        this.version = inputByteBufferNano.readInt64();
      } else if (tag == 42) {
        this.payload = inputByteBufferNano.readString();
      } else if (tag == 50) {
        // Counts the field-6 entries that follow back to back, then reads them into a grown copy
        // of tags. Each read but the last also consumes the next tag, and the tag after the last
        // entry is left for the outer readTag. Example: three entries in a row with one existing
        // tag give an array of four.
        int length = WireFormatNano.getRepeatedFieldArrayLength(inputByteBufferNano, 50);
        int currentLength = this.tags == null ? 0 : this.tags.length;
        String[] newArr = new String[currentLength + length];
        if (currentLength != 0) {
          System.arraycopy(this.tags, 0, newArr, 0, currentLength);
        }
        while (currentLength < newArr.length - 1) {
          newArr[currentLength] = inputByteBufferNano.readString();
          inputByteBufferNano.readTag();
          ++currentLength;
        }
        newArr[currentLength] = inputByteBufferNano.readString();
        this.tags = newArr;
      } else if (!super.storeUnknownField(inputByteBufferNano, tag)) {
        return this;
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.timestampMs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestampMs);
    }
    if (!this.clientId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.clientId);
    }
    if (!this.sessionId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.sessionId);
    }
    if (this.version != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.version);
    }
    if (!this.payload.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.payload);
    }
    if (this.tags != null && this.tags.length > 0) {
      int dataCount = 0;
      int size2 = 0;
      for (int i = 0; i < this.tags.length; ++i) {
        String elem = this.tags[i];
        if (elem != null) {
          ++size2;
          dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(elem);
        }
      }
      // Tag 50 encodes in one byte, hence one byte per non-null element on top of each string's
      // length-prefixed size; null entries are skipped here and in writeTo alike.
      size += dataCount + 1 * size2;
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
    return this.mergeFromStream(inputByteBufferNano);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano outputByteBufferNano) throws IOException {
    if (this.timestampMs != 0L) {
      outputByteBufferNano.writeInt64(1, this.timestampMs);
    }
    if (!this.clientId.equals("")) {
      outputByteBufferNano.writeString(2, this.clientId);
    }
    if (!this.sessionId.equals("")) {
      outputByteBufferNano.writeString(3, this.sessionId);
    }
    if (this.version != 0L) {
      outputByteBufferNano.writeInt64(4, this.version);
    }
    if (!this.payload.equals("")) {
      outputByteBufferNano.writeString(5, this.payload);
    }
    if (this.tags != null && this.tags.length > 0) {
      for (int i = 0; i < this.tags.length; ++i) {
        String elem = this.tags[i];
        if (elem != null) {
          outputByteBufferNano.writeString(6, elem);
        }
      }
    }
    // Unknown fields kept during parsing are written after the known ones.
    super.writeTo(outputByteBufferNano);
  }
}
