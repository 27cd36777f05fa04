/*
 * Holds one protocol buffer message in the nano runtime's style and converts it to and from the
 * wire format. Wire fields 1 to 22 map to public members. clear sets every member to its default,
 * and mergeFields reads tagged values from a stream into them. computeSerializedSize and writeTo
 * emit only the members that differ from those defaults, in field-number order, followed by any
 * unknown fields kept while parsing. The nested messages are created lazily during parsing, and
 * tags is a repeated string field. parseFrom turns a byte array into a fresh instance.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class RecordPayload extends ExtendableMessageNano<RecordPayload> {
  /**
   * Field 1, an unsigned 32-bit varint; the value 0 is treated as absent and is never written.
   */
  public int version;
  public byte[] iconData;
  public String name;
  public String description;
  public byte[] thumbnail;
  public String author;
  public byte[] extraData;
  public byte[] signature;
  public String title;
  /**
   * Field 10, a nested message; null means absent.
   */
  public CloudDiskFileInfo ownerInfo;
  public RoomSettings settings;
  public byte[] payloadL;
  public byte[] payloadM;
  public byte[] payloadN;
  public byte[] payloadO;
  public byte[] payloadP;
  /**
   * Field 17, a signed int32; a negative value takes ten bytes on the wire, as with any int32
   * varint.
   */
  public int status;
  public byte[] payloadR;
  public byte[] payloadS;
  public byte[] payloadT;
  /**
   * Field 21, a repeated string; null entries are skipped both when sizing and when writing.
   */
  public String[] tags;
  /**
   * Field 22, a second RoomSettings message kept apart from settings (field 11).
   */
  public RoomSettings detail;

  /**
   * Starting from defaults keeps the string members non-null, which the equals checks in
   * computeSerializedSize and writeTo need.
   */
  public RecordPayload() {
    this.clear();
  }

  /**
   * Parses one complete serialized message into a new instance; malformed or truncated input
   * raises InvalidProtocolBufferNanoException.
   */
  public static RecordPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (RecordPayload) MessageNano.mergeFrom(new RecordPayload(), data);
  }

  /**
   * Resets every member to the default that the size and write paths treat as absent, and returns
   * this for chaining.
   */
  public RecordPayload clear() {
    this.version = 0;
    this.iconData = WireFormatNano.EMPTY_BYTES;
    this.name = "";
    this.description = "";
    this.thumbnail = WireFormatNano.EMPTY_BYTES;
    this.author = "";
    this.extraData = WireFormatNano.EMPTY_BYTES;
    this.signature = WireFormatNano.EMPTY_BYTES;
    this.title = "";
    this.ownerInfo = null;
    this.settings = null;
    this.payloadL = WireFormatNano.EMPTY_BYTES;
    this.payloadM = WireFormatNano.EMPTY_BYTES;
    this.payloadN = WireFormatNano.EMPTY_BYTES;
    this.payloadO = WireFormatNano.EMPTY_BYTES;
    this.payloadP = WireFormatNano.EMPTY_BYTES;
    this.status = 0;
    this.payloadR = WireFormatNano.EMPTY_BYTES;
    this.payloadS = WireFormatNano.EMPTY_BYTES;
    this.payloadT = WireFormatNano.EMPTY_BYTES;
    this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
    this.detail = null;
    // Drops any unknown fields kept from an earlier parse.
    this.unknownFieldData = null;
    // The value -1 marks the size as not yet computed, so the next size query recomputes it.
    this.cachedSize = -1;
    return this;
  }

  /**
   * Reads tag/value pairs until the input ends. It does not clear first: scalar, string and bytes
   * fields that appear again overwrite earlier values, while nested messages and tags accumulate.
   */
  public RecordPayload mergeFields(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, which ends the message.
        case 0:
          return this;
        // Each case value is a wire tag, equal to field number times 8 plus wire type: 8 is field
        // 1 as a varint, 18 is field 2 length-delimited, and 136 is field 17 as a varint.
        case 8:
          this.version = input.readUInt32();
          break;
        case 18:
          this.iconData = input.readBytes();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.description = input.readString();
          break;
        case 42:
          this.thumbnail = input.readBytes();
          break;
        case 50:
          this.author = input.readString();
          break;
        case 58:
          this.extraData = input.readBytes();
          break;
        case 66:
          this.signature = input.readBytes();
          break;
        case 74:
          this.title = input.readString();
          break;
        case 82:
          // An existing ownerInfo is reused, so a repeated field 10 merges into it instead of
          // replacing it; settings and detail follow the same rule.
          if (this.ownerInfo == null) {
            this.ownerInfo = new CloudDiskFileInfo();
          }

          input.readMessage(this.ownerInfo);
          break;
        case 90:
          if (this.settings == null) {
            this.settings = new RoomSettings();
          }

          input.readMessage(this.settings);
          break;
        case 98:
          this.payloadL = input.readBytes();
          break;
        case 106:
          this.payloadM = input.readBytes();
          break;
        case 114:
          this.payloadN = input.readBytes();
          break;
        case 122:
          this.payloadO = input.readBytes();
          break;
        case 130:
          this.payloadP = input.readBytes();
          break;
        case 136:
          this.status = input.readInt32();
          break;
        case 146:
          this.payloadR = input.readBytes();
          break;
        case 154:
          this.payloadS = input.readBytes();
          break;
        case 162:
          this.payloadT = input.readBytes();
          break;
        case 170: {
          // Counts the field-21 entries that follow back to back, starting with the current one,
          // then rewinds, so the array is grown once for the whole run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
          int index;
          if (this.tags == null) {
            index = 0;
          } else {
            index = this.tags.length;
          }

          // Example: with 2 existing tags and 3 consecutive entries on the wire, newLength is 5,
          // the old 2 are copied, and indexes 2 to 4 are filled.
          int newLength = arrayLength + index;
          String[] newTags = new String[newLength];
          if (index != 0) {
            System.arraycopy(this.tags, 0, newTags, 0, index);
          }

          // Every entry except the last is followed by the next entry's tag, which is consumed
          // here; the tag after the last entry is left for the outer readTag.
          for (; index < newLength - 1; index++) {
            newTags[index] = input.readString();
            input.readTag();
          }

          newTags[index] = input.readString();
          this.tags = newTags;
          break;
        }
        case 178:
          if (this.detail == null) {
            this.detail = new RoomSettings();
          }

          input.readMessage(this.detail);
          break;
        default:
          // storeUnknownField keeps unrecognized fields in unknownFieldData for writeTo to emit,
          // and returns false on an end-group tag, which ends this message.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    // The base size covers the stored unknown fields.
    int size = super.computeSerializedSize();
    // A field counts only when it differs from its clear() default; these tests must mirror
    // writeTo exactly, or the cached size will not match the bytes written.
    if (this.version != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, this.version);
    }

    // Arrays.equals compares contents, so any zero-length array counts as empty, not just the
    // shared EMPTY_BYTES instance.
    if (!Arrays.equals(this.iconData, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, this.iconData);
    }

    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
    }

    if (!this.description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
    }

    if (!Arrays.equals(this.thumbnail, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(5, this.thumbnail);
    }

    if (!this.author.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.author);
    }

    if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(7, this.extraData);
    }

    if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(8, this.signature);
    }

    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.title);
    }

    if (this.ownerInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.ownerInfo);
    }

    if (this.settings != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.settings);
    }

    if (!Arrays.equals(this.payloadL, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(12, this.payloadL);
    }

    if (!Arrays.equals(this.payloadM, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(13, this.payloadM);
    }

    if (!Arrays.equals(this.payloadN, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(14, this.payloadN);
    }

    if (!Arrays.equals(this.payloadO, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(15, this.payloadO);
    }

    if (!Arrays.equals(this.payloadP, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(16, this.payloadP);
    }

    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.status);
    }

    if (!Arrays.equals(this.payloadR, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(18, this.payloadR);
    }

    if (!Arrays.equals(this.payloadS, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(19, this.payloadS);
    }

    if (!Arrays.equals(this.payloadT, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(20, this.payloadT);
    }

    // Example: tags {"a", null, "bc"} gives dataSize 2 + 3 = 5 (a length byte plus the UTF-8 bytes
    // for each) and count 2, so 9 is added.
    if (this.tags != null && this.tags.length > 0) {
      int dataSize = 0;
      int count = 0;
      for (int index = 0; index < this.tags.length; index++) {
        String tag = this.tags[index];
        if (tag != null) {
          count++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
        }
      }

      // every non-null element carries a two-byte tag for field 21
      size = size + dataSize + count * 2;
    }

    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(22, this.detail);
    }

    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    this.mergeFields(input);
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.version != 0) {
      output.writeUInt32(1, this.version);
    }

    if (!Arrays.equals(this.iconData, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, this.iconData);
    }

    if (!this.name.equals("")) {
      output.writeString(3, this.name);
    }

    if (!this.description.equals("")) {
      output.writeString(4, this.description);
    }

    if (!Arrays.equals(this.thumbnail, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(5, this.thumbnail);
    }

    if (!this.author.equals("")) {
      output.writeString(6, this.author);
    }

    if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(7, this.extraData);
    }

    if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(8, this.signature);
    }

    if (!this.title.equals("")) {
      output.writeString(9, this.title);
    }

    if (this.ownerInfo != null) {
      output.writeMessage(10, this.ownerInfo);
    }

    if (this.settings != null) {
      output.writeMessage(11, this.settings);
    }

    if (!Arrays.equals(this.payloadL, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(12, this.payloadL);
    }

    if (!Arrays.equals(this.payloadM, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(13, this.payloadM);
    }

    if (!Arrays.equals(this.payloadN, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(14, this.payloadN);
    }

    if (!Arrays.equals(this.payloadO, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(15, this.payloadO);
    }

    if (!Arrays.equals(this.payloadP, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(16, this.payloadP);
    }

    if (this.status != 0) {
      output.writeInt32(17, this.status);
    }

    if (!Arrays.equals(this.payloadR, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(18, this.payloadR);
    }

    if (!Arrays.equals(this.payloadS, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(19, this.payloadS);
    }

    if (!Arrays.equals(this.payloadT, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(20, this.payloadT);
    }

    // Each non-null tag is written as its own field-21 entry, not packed, which matches the
    // per-entry reading in mergeFields.
    if (this.tags != null && this.tags.length > 0) {
      int index = 0;

      while (true) {
        if (index >= this.tags.length) {
          break;
        }

        String tag = this.tags[index];
        if (tag != null) {
          output.writeString(21, tag);
        }

        ++index;
      }
    }

    if (this.detail != null) {
      output.writeMessage(22, this.detail);
    }

    // Unknown fields kept from parsing are written last.
    super.writeTo(output);
  }
}
