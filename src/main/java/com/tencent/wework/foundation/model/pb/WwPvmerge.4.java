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

  public static final class VoipMeetingAddMemberReq extends
      ExtendableMessageNano<VoipMeetingAddMemberReq> {

    private static volatile VoipMeetingAddMemberReq[] _emptyArray;
    /**
     * Double-checked locking: the volatile field makes a thread that sees it non-null also see the
     * finished array. One shared zero-length array serves as the default for every repeated field
     * of this type.
     */
    public static VoipMeetingAddMemberReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VoipMeetingAddMemberReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated PVMergeMember members = 1;
    public PVMergeMember[] members;

    // optional int32 addType = 2;
    public int addType;

    // optional uint64 meetingId = 3;
    public long meetingId;

    // optional string sdkdeviceid = 4;
    public String sdkdeviceid;

    // optional bytes code = 5;
    public byte[] code;

    // repeated MeetingWxId wxidlists = 6;
    public MeetingWxId[] wxidlists;

    public VoipMeetingAddMemberReq() {
      clear();
    }

    /**
     * Resets every field to its default and returns this for chaining; cachedSize of -1 marks the
     * serialized size as not yet computed.
     */
    public VoipMeetingAddMemberReq clear() {
      members = PVMergeMember.emptyArray();
      addType = 0;
      meetingId = 0L;
      sdkdeviceid = "";
      code = WireFormatNano.EMPTY_BYTES;
      wxidlists = MeetingWxId.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo alike; both methods must test the same
      // conditions, or the computed size will not match the bytes written.
      if (members != null && members.length > 0) {
        for (int i = 0; i < members.length; i++) {
          PVMergeMember element = members[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      // Fields at their default of zero, empty string or empty bytes are left off the wire, so a
      // receiver cannot tell them from unset fields.
      if (addType != 0) {
        // A negative addType is sign-extended to a ten-byte varint.
        size += CodedOutputByteBufferNano.computeInt32Size(2, addType);
      }
      // uint64 values above Long.MAX_VALUE are held as negative longs; only zero is omitted, so
      // they are still written.
      if (meetingId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, meetingId);
      }
      // sdkdeviceid must not be null, since equals is called on it.
      if (!sdkdeviceid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, sdkdeviceid);
      }
      // Arrays.equals compares content, so any zero-length array is treated as empty and omitted,
      // not only the shared constant.
      if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, code);
      }
      if (wxidlists != null && wxidlists.length > 0) {
        for (int i = 0; i < wxidlists.length; i++) {
          MeetingWxId element = wxidlists[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (members != null && members.length > 0) {
        for (int i = 0; i < members.length; i++) {
          PVMergeMember element = members[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (addType != 0) {
        output.writeInt32(2, addType);
      }
      if (meetingId != 0L) {
        output.writeUInt64(3, meetingId);
      }
      if (!sdkdeviceid.equals("")) {
        output.writeString(4, sdkdeviceid);
      }
      if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, code);
      }
      if (wxidlists != null && wxidlists.length > 0) {
        for (int i = 0; i < wxidlists.length; i++) {
          MeetingWxId element = wxidlists[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      // Unknown fields are written last, after all known fields.
      super.writeTo(output);
    }

    @Override
    public VoipMeetingAddMemberReq mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown fields are kept and written back after the known ones by super.writeTo; a
            // false return ends parsing, as for an end-group tag.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is the field number shifted left by three plus the wire type: 10 is field 1
          // length-delimited, 16 is field 2 varint, 24 is field 3 varint, and 34, 42 and 50 are
          // fields 4, 5 and 6, all length-delimited.
          case 10: {
            // The length counts this tag plus every identical tag that follows back to back, then
            // rewinds the input, so one allocation covers the whole run. With 2 members already
            // held and 3 entries in a row, the new array has 5 slots.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // New entries are appended after those already held, so merging twice accumulates
            // members rather than replacing them.
            int i = members == null ? 0 : members.length;
            PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
            if (i != 0) {
              System.arraycopy(members, 0, newArray, 0, i);
            }
            // Every entry but the last consumes the next tag 10 here, since the counted run
            // guarantees one follows; the last entry leaves tag reading to the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PVMergeMember();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PVMergeMember();
            input.readMessage(newArray[i]);
            members = newArray;
            break;
          }
          case 16: {
            addType = input.readInt32();
            break;
          }
          case 24: {
            meetingId = input.readUInt64();
            break;
          }
          case 34: {
            sdkdeviceid = input.readString();
            break;
          }
          case 42: {
            code = input.readBytes();
            break;
          }
          case 50: {
            // Tag 50 is field 6 and uses the same run counting and appending as members.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = wxidlists == null ? 0 : wxidlists.length;
            MeetingWxId[] newArray = new MeetingWxId[i + arrayLength];
            if (i != 0) {
              System.arraycopy(wxidlists, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MeetingWxId();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MeetingWxId();
            input.readMessage(newArray[i]);
            wxidlists = newArray;
            break;
          }
        }
      }
    }

    public static VoipMeetingAddMemberReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses a whole byte array; malformed input raises InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new VoipMeetingAddMemberReq(), data);
    }

    public static VoipMeetingAddMemberReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads until the input ends or an end-group tag appears, so the caller must bound the input
      // to this one message.
      return new VoipMeetingAddMemberReq().mergeFrom(input);
    }
  }

  public static final class VoipMeetingAddMemberRsp extends
      ExtendableMessageNano<VoipMeetingAddMemberRsp> {

    private static volatile VoipMeetingAddMemberRsp[] _emptyArray;
    public static VoipMeetingAddMemberRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VoipMeetingAddMemberRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes voipBuffer = 1;
    public byte[] voipBuffer;

    // repeated PVMergeMember failMembers = 2;
    public PVMergeMember[] failMembers;

    // optional MeetingAppoint meetingAppoint = 3;
    public VoipConference.MeetingAppoint meetingAppoint;

    public VoipMeetingAddMemberRsp() {
      clear();
    }

    public VoipMeetingAddMemberRsp clear() {
      voipBuffer = WireFormatNano.EMPTY_BYTES;
      failMembers = PVMergeMember.emptyArray();
      meetingAppoint = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(voipBuffer, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, voipBuffer);
      }
      if (failMembers != null && failMembers.length > 0) {
        for (int i = 0; i < failMembers.length; i++) {
          PVMergeMember element = failMembers[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      // meetingAppoint is written whenever it is non-null, even if all its own fields are
      // defaults, so its presence reaches the receiver.
      if (meetingAppoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, meetingAppoint);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(voipBuffer, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, voipBuffer);
      }
      if (failMembers != null && failMembers.length > 0) {
        for (int i = 0; i < failMembers.length; i++) {
          PVMergeMember element = failMembers[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (meetingAppoint != null) {
        output.writeMessage(3, meetingAppoint);
      }
      super.writeTo(output);
    }

    @Override
    public VoipMeetingAddMemberRsp mergeFrom(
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
          case 10: {
            // Tag 10 is field 1 as bytes; tag 26 below is field 3 as an embedded message.
            voipBuffer = input.readBytes();
            break;
          }
          case 18: {
            // Tag 18 is field 2 length-delimited, parsed with the same run counting and appending
            // as members.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = failMembers == null ? 0 : failMembers.length;
            PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
            if (i != 0) {
              System.arraycopy(failMembers, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PVMergeMember();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PVMergeMember();
            input.readMessage(newArray[i]);
            failMembers = newArray;
            break;
          }
          case 26: {
            // A repeated occurrence of field 3 merges into the existing instance instead of
            // replacing it, unlike the scalar fields, where the last value read wins.
            if (meetingAppoint == null) {
              meetingAppoint = new VoipConference.MeetingAppoint();
            }
            input.readMessage(meetingAppoint);
            break;
          }
        }
      }
    }

    public static VoipMeetingAddMemberRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VoipMeetingAddMemberRsp(), data);
    }

    public static VoipMeetingAddMemberRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new VoipMeetingAddMemberRsp().mergeFrom(input);
    }
  }

  public static final class TmVoipMeetingCliReportReq extends
      ExtendableMessageNano<TmVoipMeetingCliReportReq> {

    private static volatile TmVoipMeetingCliReportReq[] _emptyArray;
    public static TmVoipMeetingCliReportReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TmVoipMeetingCliReportReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 meetingId = 1;
    public long meetingId;

    // optional bytes data = 2;
    public byte[] data;

    public TmVoipMeetingCliReportReq() {
      clear();
    }

    public TmVoipMeetingCliReportReq clear() {
      meetingId = 0L;
      data = WireFormatNano.EMPTY_BYTES;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (meetingId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingId);
      }
      if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, data);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (meetingId != 0L) {
        output.writeUInt64(1, meetingId);
      }
      if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, data);
      }
      super.writeTo(output);
    }

    @Override
    public TmVoipMeetingCliReportReq mergeFrom(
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
          // Tag 8 is field 1 as a varint; tag 18 is field 2 length-delimited.
          case 8: {
            meetingId = input.readUInt64();
            break;
          }
          case 18: {
            data = input.readBytes();
            break;
          }
        }
      }
    }

    public static TmVoipMeetingCliReportReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TmVoipMeetingCliReportReq(), data);
    }

    public static TmVoipMeetingCliReportReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TmVoipMeetingCliReportReq().mergeFrom(input);
    }
  }

  public static final class TmVoipMeetingCliReportRsp extends
      ExtendableMessageNano<TmVoipMeetingCliReportRsp> {

    private static volatile TmVoipMeetingCliReportRsp[] _emptyArray;
    public static TmVoipMeetingCliReportRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TmVoipMeetingCliReportRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    public TmVoipMeetingCliReportRsp() {
      clear();
    }

    /**
     * This message has no known fields; anything parsed is kept only as unknown field data.
     */
    public TmVoipMeetingCliReportRsp clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public TmVoipMeetingCliReportRsp mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      // With no known fields, every tag other than 0 goes to storeUnknownField.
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
        }
      }
    }

    public static TmVoipMeetingCliReportRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TmVoipMeetingCliReportRsp(), data);
    }

    public static TmVoipMeetingCliReportRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TmVoipMeetingCliReportRsp().mergeFrom(input);
    }
  }

  public static final class ShareDocFileInfo extends
      ExtendableMessageNano<ShareDocFileInfo> {

    private static volatile ShareDocFileInfo[] _emptyArray;
    public static ShareDocFileInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareDocFileInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes fileName = 1;
    public byte[] fileName;

    // optional uint64 sharerId = 2;
    public long sharerId;

    // optional uint32 startTime = 3;
    public int startTime;

    // optional uint32 endTime = 4;
    public int endTime;

    public ShareDocFileInfo() {
      clear();
    }

    public ShareDocFileInfo clear() {
      fileName = WireFormatNano.EMPTY_BYTES;
      sharerId = 0L;
      startTime = 0;
      endTime = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(fileName, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, fileName);
      }
      if (sharerId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, sharerId);
      }
      // uint32 values above 2147483647 are held as negative ints; 4294967295 reads back as -1 and
      // is still written as a five-byte unsigned varint.
      if (startTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, startTime);
      }
      if (endTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(fileName, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, fileName);
      }
      if (sharerId != 0L) {
        output.writeUInt64(2, sharerId);
      }
      if (startTime != 0) {
        output.writeUInt32(3, startTime);
      }
      if (endTime != 0) {
        output.writeUInt32(4, endTime);
      }
      super.writeTo(output);
    }

    @Override
    public ShareDocFileInfo mergeFrom(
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
          // Tag 10 is fileName as bytes; 16, 24 and 32 are the varint fields 2, 3 and 4.
          case 10: {
            fileName = input.readBytes();
            break;
          }
          case 16: {
            sharerId = input.readUInt64();
            break;
          }
          case 24: {
            startTime = input.readUInt32();
            break;
          }
          case 32: {
            endTime = input.readUInt32();
            break;
          }
        }
      }
    }

    public static ShareDocFileInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShareDocFileInfo(), data);
    }

    public static ShareDocFileInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ShareDocFileInfo().mergeFrom(input);
    }
  }
}
