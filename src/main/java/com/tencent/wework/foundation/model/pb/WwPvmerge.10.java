package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface WwPvmerge {

  public static final class PVMergeSdkBuff extends ExtendableMessageNano<PVMergeSdkBuff> {
    private static volatile PVMergeSdkBuff[] _emptyArray;
    public String openGroupId;
    public String serverGroupId;
    public int routeId;
    public int roomid;
    public long roomkey;
    public byte[] sessionPhoneNum;
    public byte[] sessionPhoneCode;
    public int scene;
    public int sdkenginetype;
    public int sdkengineSubType;

    /**
     * This uses double-checked lazy creation. The volatile field lets other threads see the array
     * once it is set. The shared zero-length array cannot be modified, so reusing it is harmless.
     */
    public static PVMergeSdkBuff[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVMergeSdkBuff[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Every field starts at its default, so the null-sensitive checks in serialization hold for a
     * new instance.
     */
    public PVMergeSdkBuff() {
      super();
      clear();
    }

    public PVMergeSdkBuff clear() {
      openGroupId = "";
      serverGroupId = "";
      routeId = 0;
      roomid = 0;
      roomkey = 0;
      sessionPhoneNum = WireFormatNano.EMPTY_BYTES;
      sessionPhoneCode = WireFormatNano.EMPTY_BYTES;
      scene = 0;
      sdkenginetype = 0;
      // The default here is 1, not 0. Serialization skips a value of 1, not 0, so a sender that
      // sets 0 writes field 10 explicitly. A reader that gets no field 10 keeps 1.
      sdkengineSubType = 1;
      unknownFieldData = null;
      // -1 marks the cached size as not yet computed, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // String fields must not be null, because equals would throw NullPointerException. Empty
      // strings are treated as unset and are not written.
      if (!this.openGroupId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.openGroupId);
      }
      if (!this.serverGroupId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.serverGroupId);
      }
      // routeId is encoded as unsigned. A negative int still round-trips through readUInt32 as the
      // same bit pattern.
      if (this.routeId != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.routeId);
      }
      // Under int32 encoding, a negative roomid, scene or sdkenginetype takes 10 bytes on the
      // wire.
      if (this.roomid != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomid);
      }
      if (this.roomkey != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomkey);
      }
      // An empty byte array counts as unset and is not written.
      if (!Arrays.equals(this.sessionPhoneNum, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(6, this.sessionPhoneNum);
      }
      if (!Arrays.equals(this.sessionPhoneCode, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(7, this.sessionPhoneCode);
      }
      if (this.scene != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.scene);
      }
      if (this.sdkenginetype != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.sdkenginetype);
      }
      // This must stay in step with the default in clear() and with the check in writeTo, or the
      // size and the written bytes will disagree.
      if (this.sdkengineSubType != 1) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.sdkengineSubType);
      }
      return size;
    }

    /**
     * The conditions here must match computeSerializedSize field for field. Fields are written in
     * field-number order.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.openGroupId.equals("")) {
        output.writeString(1, this.openGroupId);
      }
      if (!this.serverGroupId.equals("")) {
        output.writeString(2, this.serverGroupId);
      }
      if (this.routeId != 0) {
        output.writeUInt32(3, this.routeId);
      }
      if (this.roomid != 0) {
        output.writeInt32(4, this.roomid);
      }
      if (this.roomkey != 0) {
        output.writeInt64(5, this.roomkey);
      }
      if (!Arrays.equals(this.sessionPhoneNum, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, this.sessionPhoneNum);
      }
      if (!Arrays.equals(this.sessionPhoneCode, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, this.sessionPhoneCode);
      }
      if (this.scene != 0) {
        output.writeInt32(8, this.scene);
      }
      if (this.sdkenginetype != 0) {
        output.writeInt32(9, this.sdkenginetype);
      }
      if (this.sdkengineSubType != 1) {
        output.writeInt32(10, this.sdkengineSubType);
      }
      // Unknown fields kept from parsing are written after all known fields.
      super.writeTo(output);
    }

    /**
     * This does not reset fields first. Fields absent from the input keep their current values,
     * and a field that appears twice keeps the last value read.
     */
    @Override
    public PVMergeSdkBuff mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2 is a
        // length-delimited field 1, and 80 = (10 << 3) | 0 is a varint field 10.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Unrecognised tags are kept in unknownFieldData so they can be written back out. A
            // false return ends the message, for example on an end-group tag.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.openGroupId = input.readString();
            break;
          }
          case 18: {
            this.serverGroupId = input.readString();
            break;
          }
          case 24: {
            this.routeId = input.readUInt32();
            break;
          }
          case 32: {
            this.roomid = input.readInt32();
            break;
          }
          case 40: {
            this.roomkey = input.readInt64();
            break;
          }
          case 50: {
            this.sessionPhoneNum = input.readBytes();
            break;
          }
          case 58: {
            this.sessionPhoneCode = input.readBytes();
            break;
          }
          case 64: {
            this.scene = input.readInt32();
            break;
          }
          case 72: {
            this.sdkenginetype = input.readInt32();
            break;
          }
          case 80: {
            this.sdkengineSubType = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * This throws InvalidProtocolBufferNanoException if the data is not a well-formed message.
     */
    public static PVMergeSdkBuff parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVMergeSdkBuff(), data);
    }

    /**
     * Reads until the end of input or an end-group tag, not just one field.
     */
    public static PVMergeSdkBuff parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new PVMergeSdkBuff().mergeFrom(input);
    }
  }

  public static final class PVMergeMember extends ExtendableMessageNano<PVMergeMember> {
    private static volatile PVMergeMember[] _emptyArray;
    public long vid;
    public String phonenum;
    public String areacode;
    public int pvtype;
    public String username;
    public String corpname;
    public String headurl;
    public long convid;
    public int convtype;
    public int failreason;
    public long corpid;
    public int voipFlag;
    public long b2Bchainid;

    public static PVMergeMember[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVMergeMember[0];
          }
        }
      }
      return _emptyArray;
    }

    public PVMergeMember() {
      super();
      clear();
    }

    /**
     * All defaults are zero or the empty string, so a cleared member serializes to nothing but any
     * stored unknown fields.
     */
    public PVMergeMember clear() {
      vid = 0;
      phonenum = "";
      areacode = "";
      pvtype = 0;
      username = "";
      corpname = "";
      headurl = "";
      convid = 0;
      convtype = 0;
      failreason = 0;
      corpid = 0;
      voipFlag = 0;
      b2Bchainid = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Unsigned 64-bit fields are held in a signed long. Values above Long.MAX_VALUE appear
      // negative in Java but keep their bits when written.
      if (this.vid != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
      }
      if (!this.phonenum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.phonenum);
      }
      if (!this.areacode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.areacode);
      }
      if (this.pvtype != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.pvtype);
      }
      if (!this.username.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.username);
      }
      if (!this.corpname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.corpname);
      }
      if (!this.headurl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.headurl);
      }
      if (this.convid != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(8, this.convid);
      }
      if (this.convtype != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(9, this.convtype);
      }
      // failreason and voipFlag use int32, so negative values cost 10 bytes. The other int fields
      // here use uint32.
      if (this.failreason != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.failreason);
      }
      if (this.corpid != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(11, this.corpid);
      }
      if (this.voipFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.voipFlag);
      }
      if (this.b2Bchainid != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(13, this.b2Bchainid);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.vid != 0) {
        output.writeUInt64(1, this.vid);
      }
      if (!this.phonenum.equals("")) {
        output.writeString(2, this.phonenum);
      }
      if (!this.areacode.equals("")) {
        output.writeString(3, this.areacode);
      }
      if (this.pvtype != 0) {
        output.writeUInt32(4, this.pvtype);
      }
      if (!this.username.equals("")) {
        output.writeString(5, this.username);
      }
      if (!this.corpname.equals("")) {
        output.writeString(6, this.corpname);
      }
      if (!this.headurl.equals("")) {
        output.writeString(7, this.headurl);
      }
      if (this.convid != 0) {
        output.writeUInt64(8, this.convid);
      }
      if (this.convtype != 0) {
        output.writeUInt32(9, this.convtype);
      }
      if (this.failreason != 0) {
        output.writeInt32(10, this.failreason);
      }
      if (this.corpid != 0) {
        output.writeUInt64(11, this.corpid);
      }
      if (this.voipFlag != 0) {
        output.writeInt32(12, this.voipFlag);
      }
      if (this.b2Bchainid != 0) {
        output.writeUInt64(13, this.b2Bchainid);
      }
      // Unknown fields follow the 13 known fields.
      super.writeTo(output);
    }

    @Override
    public PVMergeMember mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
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
          // 8 = (1 << 3) | 0, a varint field 1.
          case 8: {
            this.vid = input.readUInt64();
            break;
          }
          case 18: {
            this.phonenum = input.readString();
            break;
          }
          case 26: {
            this.areacode = input.readString();
            break;
          }
          case 32: {
            this.pvtype = input.readUInt32();
            break;
          }
          case 42: {
            this.username = input.readString();
            break;
          }
          case 50: {
            this.corpname = input.readString();
            break;
          }
          case 58: {
            this.headurl = input.readString();
            break;
          }
          case 64: {
            this.convid = input.readUInt64();
            break;
          }
          case 72: {
            this.convtype = input.readUInt32();
            break;
          }
          case 80: {
            this.failreason = input.readInt32();
            break;
          }
          case 88: {
            this.corpid = input.readUInt64();
            break;
          }
          case 96: {
            this.voipFlag = input.readInt32();
            break;
          }
          // 104 = (13 << 3) | 0, the highest field number in this message.
          case 104: {
            this.b2Bchainid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static PVMergeMember parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVMergeMember(), data);
    }

    public static PVMergeMember parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new PVMergeMember().mergeFrom(input);
    }
  }
}
