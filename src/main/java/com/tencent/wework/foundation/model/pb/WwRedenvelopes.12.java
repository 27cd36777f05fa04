package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 * Nested message types for red envelope ranking and for Lishi, system and acknowledged
 * hongbao messages, each with its serialization, size computation and parsing logic.
 */
public interface WwRedenvelopes {

  /**
   * Message with eight optional scalar fields, numbered 1 to 8. A field holding its default value
   * ("", 0 or an empty byte array) is never written, so a reader cannot tell "absent" from "set to
   * default".
   */
  public static final class HongBaoAckedMsgContent extends
      ExtendableMessageNano<HongBaoAckedMsgContent> {

    private static volatile HongBaoAckedMsgContent[] _emptyArray;
    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the array exists.
     * All callers then share one zero-length array.
     */
    public static HongBaoAckedMsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoAckedMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // string hongbaoid = 1;
    public String hongbaoid;

    // uint32 hongbaotype = 2;
    public int hongbaotype;

    // uint32 subtype = 3;
    public int subtype;

    // bytes hbticket = 4;
    public byte[] hbticket;

    // uint32 subhongbaotype = 5;
    public int subhongbaotype;

    // uint64 corpappid = 6;
    public long corpappid;

    // uint32 qyhbsubtype = 7;
    public int qyhbsubtype;

    // uint32 senceid = 8;
    public int senceid;

    public HongBaoAckedMsgContent() {
      clear();
    }

    /**
     * Resets every field to the same defaults that writeTo skips, so a freshly cleared message
     * serializes to zero bytes.
     */
    public HongBaoAckedMsgContent clear() {
      hongbaoid = "";
      hongbaotype = 0;
      subtype = 0;
      hbticket = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      subhongbaotype = 0;
      corpappid = 0L;
      qyhbsubtype = 0;
      senceid = 0;
      // Drops any unknown fields kept from an earlier parse, so they are not written back out.
      unknownFieldData = null;
      // -1 marks the size as not yet computed, forcing it to be recomputed after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Starts from the size of the retained unknown fields, which super.writeTo appends after the
      // known ones.
      int size = super.computeSerializedSize();
      // Each check here must match the one in writeTo, or the computed size will disagree with the
      // bytes written. String fields must be non-null, since equals on a null reference throws
      // NullPointerException.
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, this.subtype);
      }
      // Arrays.equals compares contents, so any zero-length array is skipped, not only the shared
      // EMPTY_BYTES instance.
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.hbticket);
      }
      if (this.subhongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(5, this.subhongbaotype);
      }
      // uint64 is kept in a signed long. Values above 2^63-1 appear negative in Java but still
      // encode as their unsigned bit pattern.
      if (this.corpappid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(6, this.corpappid);
      }
      if (this.qyhbsubtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(7, this.qyhbsubtype);
      }
      if (this.senceid != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(8, this.senceid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        output.writeUInt32(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        output.writeUInt32(3, this.subtype);
      }
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.hbticket);
      }
      if (this.subhongbaotype != 0) {
        output.writeUInt32(5, this.subhongbaotype);
      }
      if (this.corpappid != 0L) {
        output.writeUInt64(6, this.corpappid);
      }
      if (this.qyhbsubtype != 0) {
        output.writeUInt32(7, this.qyhbsubtype);
      }
      if (this.senceid != 0) {
        output.writeUInt32(8, this.senceid);
      }
      // Unknown fields go after all known fields, so a message parsed and rewritten keeps data
      // this class does not model.
      super.writeTo(output);
    }

    @Override
    public HongBaoAckedMsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        // A tag is (field number << 3) | wire type. For example, field 1 as a string gives 1<<3|2
        // = 10, and field 2 as a varint gives 2<<3|0 = 16.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message.
          case 0:
            return this;
          default: {
            // storeUnknownField keeps an unrecognised field and returns false only on an end-group
            // tag, which stops parsing this message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // If a field appears more than once, the last value read wins. Fields missing from the
            // input keep whatever value this object already held.
            this.hongbaoid = input.readString();
            break;
          }
          case 16: {
            // uint32 is read into a signed int, so 4294967295 on the wire becomes -1 in Java.
            // writeUInt32 writes it back as the same 32 bits.
            this.hongbaotype = input.readUInt32();
            break;
          }
          case 24: {
            this.subtype = input.readUInt32();
            break;
          }
          case 34: {
            // Field 4 uses wire type 2 (length-delimited): 4<<3|2 = 34.
            this.hbticket = input.readBytes();
            break;
          }
          case 40: {
            this.subhongbaotype = input.readUInt32();
            break;
          }
          case 48: {
            this.corpappid = input.readUInt64();
            break;
          }
          case 56: {
            this.qyhbsubtype = input.readUInt32();
            break;
          }
          case 64: {
            this.senceid = input.readUInt32();
            break;
          }
        }
      }
    }

    public static HongBaoAckedMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads until end of input or an end-group tag. The stream is not required to be exhausted.
      return new HongBaoAckedMsgContent().mergeFrom(input);
    }

    public static HongBaoAckedMsgContent parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses the whole array into a new instance. Malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoAckedMsgContent(), data);
    }
  }

  /**
   * Message for a system hongbao notice: an id, three uint32 type fields and a display string.
   */
  public static final class HongBaoSysMsgContent extends
      ExtendableMessageNano<HongBaoSysMsgContent> {

    private static volatile HongBaoSysMsgContent[] _emptyArray;
    public static HongBaoSysMsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoSysMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // string hongbaoid = 1;
    public String hongbaoid;

    // uint32 hongbaotype = 2;
    public int hongbaotype;

    // uint32 subtype = 3;
    public int subtype;

    // string displaytext = 4;
    public String displaytext;

    // uint32 subhongbaotype = 5;
    public int subhongbaotype;

    public HongBaoSysMsgContent() {
      clear();
    }

    public HongBaoSysMsgContent clear() {
      hongbaoid = "";
      hongbaotype = 0;
      subtype = 0;
      displaytext = "";
      subhongbaotype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, this.subtype);
      }
      // displaytext follows the same rule as hongbaoid: it must be non-null, and an empty string
      // is not written.
      if (!this.displaytext.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.displaytext);
      }
      if (this.subhongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(5, this.subhongbaotype);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      if (this.hongbaotype != 0) {
        output.writeUInt32(2, this.hongbaotype);
      }
      if (this.subtype != 0) {
        output.writeUInt32(3, this.subtype);
      }
      if (!this.displaytext.equals("")) {
        output.writeString(4, this.displaytext);
      }
      if (this.subhongbaotype != 0) {
        output.writeUInt32(5, this.subhongbaotype);
      }
      super.writeTo(output);
    }

    @Override
    public HongBaoSysMsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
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
          case 10: {
            this.hongbaoid = input.readString();
            break;
          }
          case 16: {
            this.hongbaotype = input.readUInt32();
            break;
          }
          case 24: {
            this.subtype = input.readUInt32();
            break;
          }
          case 34: {
            this.displaytext = input.readString();
            break;
          }
          case 40: {
            this.subhongbaotype = input.readUInt32();
            break;
          }
        }
      }
    }

    public static HongBaoSysMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoSysMsgContent().mergeFrom(input);
    }

    public static HongBaoSysMsgContent parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoSysMsgContent(), data);
    }
  }

  /**
   * Message with six fields. Fields 2 and 4 are raw bytes, and field 6 is a signed int32.
   */
  public static final class LiShiMsgContent extends
      ExtendableMessageNano<LiShiMsgContent> {

    private static volatile LiShiMsgContent[] _emptyArray;
    public static LiShiMsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LiShiMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // string hongbaoid = 1;
    public String hongbaoid;

    // bytes hbticket = 2;
    public byte[] hbticket;

    // string url = 3;
    public String url;

    // bytes wishing = 4;
    public byte[] wishing;

    // string lishiconfigid = 5;
    public String lishiconfigid;

    // int32 tickettype = 6;
    public int tickettype;

    public LiShiMsgContent() {
      clear();
    }

    public LiShiMsgContent clear() {
      hongbaoid = "";
      hbticket = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      url = "";
      wishing = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      lishiconfigid = "";
      tickettype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.hbticket);
      }
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.url);
      }
      if (!java.util.Arrays.equals(this.wishing, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.wishing);
      }
      if (!this.lishiconfigid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.lishiconfigid);
      }
      // Negative int32 values are sign-extended to 64 bits, so computeInt32Size counts 10 bytes
      // for them, not 5.
      if (this.tickettype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(6, this.tickettype);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      if (!java.util.Arrays.equals(this.hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.hbticket);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!java.util.Arrays.equals(this.wishing, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.wishing);
      }
      if (!this.lishiconfigid.equals("")) {
        output.writeString(5, this.lishiconfigid);
      }
      // Must stay writeInt32 to match computeInt32Size above; a mismatched encoder would change
      // the byte count.
      if (this.tickettype != 0) {
        output.writeInt32(6, this.tickettype);
      }
      super.writeTo(output);
    }

    @Override
    public LiShiMsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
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
          case 10: {
            this.hongbaoid = input.readString();
            break;
          }
          // In this message hbticket is field 2, giving tag 2<<3|2 = 18, not the 34 used by
          // HongBaoAckedMsgContent.
          case 18: {
            this.hbticket = input.readBytes();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34: {
            this.wishing = input.readBytes();
            break;
          }
          case 42: {
            this.lishiconfigid = input.readString();
            break;
          }
          // Field 6 as a varint gives 6<<3|0 = 48. readInt32 restores negative values written by
          // writeInt32.
          case 48: {
            this.tickettype = input.readInt32();
            break;
          }
        }
      }
    }

    public static LiShiMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new LiShiMsgContent().mergeFrom(input);
    }

    public static LiShiMsgContent parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LiShiMsgContent(), data);
    }
  }

  /**
   * Rank entry pairing a uint64 vid with a uint32 yearcnt. When both are zero it serializes to
   * zero bytes.
   */
  public static final class RecvHongBaoRankItem extends
      ExtendableMessageNano<RecvHongBaoRankItem> {

    private static volatile RecvHongBaoRankItem[] _emptyArray;
    public static RecvHongBaoRankItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecvHongBaoRankItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // uint64 vid = 1;
    public long vid;

    // uint32 yearcnt = 2;
    public int yearcnt;

    public RecvHongBaoRankItem() {
      clear();
    }

    public RecvHongBaoRankItem clear() {
      vid = 0L;
      yearcnt = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.vid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, this.vid);
      }
      if (this.yearcnt != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.yearcnt);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.vid != 0L) {
        output.writeUInt64(1, this.vid);
      }
      if (this.yearcnt != 0) {
        output.writeUInt32(2, this.yearcnt);
      }
      super.writeTo(output);
    }

    @Override
    public RecvHongBaoRankItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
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
          // Field 1 as a varint: 1<<3|0 = 8.
          case 8: {
            this.vid = input.readUInt64();
            break;
          }
          case 16: {
            this.yearcnt = input.readUInt32();
            break;
          }
        }
      }
    }

    public static RecvHongBaoRankItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new RecvHongBaoRankItem().mergeFrom(input);
    }

    public static RecvHongBaoRankItem parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RecvHongBaoRankItem(), data);
    }
  }
}
