package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public interface WwRedenvelopes {

  /**
   * The field numbers in the comments below are the wire identifiers; changing one breaks
   * compatibility with data already encoded.
   */
  public static final class HongBaoRecvInfo extends
      ExtendableMessageNano<HongBaoRecvInfo> {

    private static volatile HongBaoRecvInfo[] _emptyArray;
    /**
     * Double-checked locking on the volatile field gives all callers one shared zero-length array.
     */
    public static HongBaoRecvInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoRecvInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // uint64 vid = 1;
    public long vid;

    // uint64 amount = 2;
    public long amount;

    // uint32 recvtime = 3;
    public int recvtime;

    // uint32 hongbaotype = 4;
    public int hongbaotype;

    // string hongbaoid = 5;
    public java.lang.String hongbaoid;

    // bytes hbticket = 6;
    public byte[] hbticket;

    // uint32 subhongbaotype = 7;
    public int subhongbaotype;

    // uint32 globalgroup = 8;
    public int globalgroup;

    // uint32 hbsendtime = 9;
    public int hbsendtime;

    // bytes sendername = 10;
    public byte[] sendername;

    // uint32 qyhbsubtype = 11;
    public int qyhbsubtype;

    // bytes hbtypewording = 12;
    public byte[] hbtypewording;

    // uint32 sceneid = 13;
    public int sceneid;

    public HongBaoRecvInfo() {
      clear();
    }

    /**
     * Resets every field to its proto3 default; the constructor relies on this to give strings and
     * byte arrays non-null values.
     */
    public HongBaoRecvInfo clear() {
      vid = 0L;
      amount = 0L;
      recvtime = 0;
      hongbaotype = 0;
      hongbaoid = "";
      hbticket = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      subhongbaotype = 0;
      globalgroup = 0;
      hbsendtime = 0;
      sendername = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      qyhbsubtype = 0;
      hbtypewording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      sceneid = 0;
      unknownFieldData = null;
      // -1 marks the cached serialized size as stale, so it is recomputed on next use.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each test here must match the one in writeTo, since callers size the output buffer from
      // this result; zero and empty values are never written.
      if (vid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, vid);
      }
      if (amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, amount);
      }
      // uint32 values are held in a Java int; values above 2^31 - 1 look negative in Java but are
      // still encoded as unsigned.
      if (recvtime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, recvtime);
      }
      if (hongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(4, hongbaotype);
      }
      // hongbaoid must not be null, as this call would throw.
      if (!hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, hongbaoid);
      }
      // Arrays.equals compares contents, so any zero-length array is skipped, not only the shared
      // empty instance; a null array would pass this test, so byte fields must stay non-null.
      if (!java.util.Arrays.equals(hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(6, hbticket);
      }
      if (subhongbaotype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(7, subhongbaotype);
      }
      if (globalgroup != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(8, globalgroup);
      }
      if (hbsendtime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(9, hbsendtime);
      }
      if (!java.util.Arrays.equals(sendername, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(10, sendername);
      }
      if (qyhbsubtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(11, qyhbsubtype);
      }
      if (!java.util.Arrays.equals(hbtypewording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(12, hbtypewording);
      }
      if (sceneid != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(13, sceneid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (vid != 0L) {
        output.writeUInt64(1, vid);
      }
      if (amount != 0L) {
        output.writeUInt64(2, amount);
      }
      if (recvtime != 0) {
        output.writeUInt32(3, recvtime);
      }
      if (hongbaotype != 0) {
        output.writeUInt32(4, hongbaotype);
      }
      if (!hongbaoid.equals("")) {
        output.writeString(5, hongbaoid);
      }
      if (!java.util.Arrays.equals(hbticket, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, hbticket);
      }
      if (subhongbaotype != 0) {
        output.writeUInt32(7, subhongbaotype);
      }
      if (globalgroup != 0) {
        output.writeUInt32(8, globalgroup);
      }
      if (hbsendtime != 0) {
        output.writeUInt32(9, hbsendtime);
      }
      if (!java.util.Arrays.equals(sendername, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(10, sendername);
      }
      if (qyhbsubtype != 0) {
        output.writeUInt32(11, qyhbsubtype);
      }
      if (!java.util.Arrays.equals(hbtypewording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(12, hbtypewording);
      }
      if (sceneid != 0) {
        output.writeUInt32(13, sceneid);
      }
      // Unknown fields kept by mergeFrom are written after the known ones.
      super.writeTo(output);
    }

    @Override
    public HongBaoRecvInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // This does not clear first: fields absent from the input keep their current values, and a
      // field seen twice keeps the last value read.
      while (true) {
        // Each tag packs field number and wire type as (field << 3) | type, so 42 is field 5 with
        // type 2 (length-delimited) and 104 is field 13 with type 0 (varint).
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, so parsing ends normally.
          case 0:
            return this;
          default: {
            // Unrecognized fields are kept so they are written back out; a false return ends this
            // message, as at an end-group tag.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            vid = input.readUInt64();
            break;
          }
          case 16: {
            amount = input.readUInt64();
            break;
          }
          case 24: {
            recvtime = input.readUInt32();
            break;
          }
          case 32: {
            hongbaotype = input.readUInt32();
            break;
          }
          case 42: {
            hongbaoid = input.readString();
            break;
          }
          case 50: {
            hbticket = input.readBytes();
            break;
          }
          case 56: {
            subhongbaotype = input.readUInt32();
            break;
          }
          case 64: {
            globalgroup = input.readUInt32();
            break;
          }
          case 72: {
            hbsendtime = input.readUInt32();
            break;
          }
          case 82: {
            sendername = input.readBytes();
            break;
          }
          case 88: {
            qyhbsubtype = input.readUInt32();
            break;
          }
          case 98: {
            hbtypewording = input.readBytes();
            break;
          }
          case 104: {
            sceneid = input.readUInt32();
            break;
          }
        }
      }
    }

    public static HongBaoRecvInfo parseFrom(
        byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Malformed input throws InvalidProtocolBufferNanoException instead of returning a partial
      // message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoRecvInfo(), data);
    }

    public static HongBaoRecvInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoRecvInfo().mergeFrom(input);
    }
  }

  public static final class HongBaoClientMeta extends
      ExtendableMessageNano<HongBaoClientMeta> {

    private static volatile HongBaoClientMeta[] _emptyArray;
    public static HongBaoClientMeta[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HongBaoClientMeta[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 convType = 1;
    public int convType;

    // uint64 convId = 2;
    public long convId;

    public HongBaoClientMeta() {
      clear();
    }

    public HongBaoClientMeta clear() {
      convType = 0;
      convId = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // convType is a signed int32, so a negative value is sign-extended to a 10-byte varint: -1
      // costs 11 bytes with its tag, while 1 costs 2.
      if (convType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, convType);
      }
      if (convId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, convId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The test must stay the same as in computeSerializedSize so the written bytes match the
      // computed size.
      if (convType != 0) {
        output.writeInt32(1, convType);
      }
      if (convId != 0L) {
        output.writeUInt64(2, convId);
      }
      super.writeTo(output);
    }

    @Override
    public HongBaoClientMeta mergeFrom(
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
          case 8: {
            convType = input.readInt32();
            break;
          }
          case 16: {
            convId = input.readUInt64();
            break;
          }
        }
      }
    }

    public static HongBaoClientMeta parseFrom(
        byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HongBaoClientMeta(), data);
    }

    public static HongBaoClientMeta parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HongBaoClientMeta().mergeFrom(input);
    }
  }

}
