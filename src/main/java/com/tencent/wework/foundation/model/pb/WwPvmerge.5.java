package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public interface WwPvmerge {
  /**
   * Two uint64 fields; zero values are left off the wire, so an all-zero instance serializes to no
   * bytes.
   */
  public static final class MeetingWxId extends
      ExtendableMessageNano<MeetingWxId> {

    private static volatile MeetingWxId[] _emptyArray;
    public static MeetingWxId[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MeetingWxId[0];
          }
        }
      }
      return _emptyArray;
    }

    // uint64 xid = 1;
    public long xid;

    // uint64 gid = 2;
    public long gid;

    public MeetingWxId() {
      clear();
    }

    /**
     * Resets every field to its default so the instance can be reused for another mergeFrom;
     * returns this for chaining.
     */
    public MeetingWxId clear() {
      xid = 0L;
      gid = 0L;
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero is the default and is never written, so a zero xid and an absent one parse the same.
      // These conditions must match writeTo exactly, since this size is used to size the output.
      if (xid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, xid);
      }
      if (gid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, gid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Same conditions as computeSerializedSize. Fields go out in ascending number, with unknown
      // fields last via super.writeTo.
      if (xid != 0L) {
        output.writeUInt64(1, xid);
      }
      if (gid != 0L) {
        output.writeUInt64(2, gid);
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.MeetingWxId mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the merge.
          case 0:
            return this;
          // Unknown tags are kept in unknownFieldData and written back by super.writeTo, so fields
          // this class does not know survive a parse and reserialize. storeUnknownField returns
          // false on an end-group tag, which stops the merge.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
          // varint, 16 is field 2 as a varint.
          case 8: {
            // If the same scalar field appears more than once, the last value read wins.
            xid = input.readUInt64();
            break;
          }
          case 16: {
            gid = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete buffer; malformed input raises InvalidProtocolBufferNanoException.
     */
    public static MeetingWxId parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MeetingWxId(), data);
    }

    /**
     * Reads from the current position until end of input or an end-group tag; no length prefix is
     * read first.
     */
    public static MeetingWxId parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new MeetingWxId().mergeFrom(input);
    }
  }

  public static final class GetWWCustomerServiceRsp extends
      ExtendableMessageNano<GetWWCustomerServiceRsp> {

    private static volatile GetWWCustomerServiceRsp[] _emptyArray;
    public static GetWWCustomerServiceRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetWWCustomerServiceRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    // uint64 vid = 1;
    public long vid;

    // bytes name = 2;
    public byte[] name;

    // bytes faceUrl = 3;
    public byte[] faceUrl;

    // uint64 corpid = 4;
    public long corpid;

    // int32 status = 5;
    public int status;

    // uint64 fwid = 6;
    public long fwid;

    public GetWWCustomerServiceRsp() {
      clear();
    }

    public GetWWCustomerServiceRsp clear() {
      vid = 0L;
      // EMPTY_BYTES is the unset value for bytes fields; writers compare against it by content.
      name = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      faceUrl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      corpid = 0L;
      status = 0;
      fwid = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // uint64 values live in a signed long, so values above Long.MAX_VALUE appear negative in
      // Java but encode the same bits.
      if (vid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, vid);
      }
      // The comparison is by content, so any zero-length name counts as unset and is omitted.
      if (!java.util.Arrays.equals(name, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, name);
      }
      if (!java.util.Arrays.equals(faceUrl, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, faceUrl);
      }
      if (corpid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(4, corpid);
      }
      // A negative status is sign-extended to 64 bits and takes 10 bytes on the wire.
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, status);
      }
      if (fwid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(6, fwid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (vid != 0L) {
        output.writeUInt64(1, vid);
      }
      if (!java.util.Arrays.equals(name, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, name);
      }
      if (!java.util.Arrays.equals(faceUrl, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, faceUrl);
      }
      if (corpid != 0L) {
        output.writeUInt64(4, corpid);
      }
      if (status != 0) {
        output.writeInt32(5, status);
      }
      if (fwid != 0L) {
        output.writeUInt64(6, fwid);
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.GetWWCustomerServiceRsp mergeFrom(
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
            vid = input.readUInt64();
            break;
          }
          // 18 is field 2 with wire type 2 (length-delimited), 26 is field 3 likewise; 32, 40 and
          // 48 are fields 4, 5 and 6 as varints.
          case 18: {
            name = input.readBytes();
            break;
          }
          case 26: {
            faceUrl = input.readBytes();
            break;
          }
          case 32: {
            corpid = input.readUInt64();
            break;
          }
          case 40: {
            status = input.readInt32();
            break;
          }
          case 48: {
            fwid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static GetWWCustomerServiceRsp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetWWCustomerServiceRsp(), data);
    }

    public static GetWWCustomerServiceRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetWWCustomerServiceRsp().mergeFrom(input);
    }
  }

  public static final class GetWWCustomerServiceReq extends
      ExtendableMessageNano<GetWWCustomerServiceReq> {

    private static volatile GetWWCustomerServiceReq[] _emptyArray;
    public static GetWWCustomerServiceReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetWWCustomerServiceReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 reserved = 1;
    public int reserved;

    public GetWWCustomerServiceReq() {
      clear();
    }

    public GetWWCustomerServiceReq clear() {
      reserved = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A nonzero reserved is written as field 1 like any other int32; zero is omitted.
      if (reserved != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, reserved);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (reserved != 0) {
        output.writeInt32(1, reserved);
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.GetWWCustomerServiceReq mergeFrom(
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
            reserved = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetWWCustomerServiceReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetWWCustomerServiceReq(), data);
    }

    public static GetWWCustomerServiceReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetWWCustomerServiceReq().mergeFrom(input);
    }
  }

  public static final class PVRemoteControlActionData extends
      ExtendableMessageNano<PVRemoteControlActionData> {

    /**
     * Action type codes. No field of this message holds one; sessionId, toVid and fromVid are the
     * only fields.
     */
    public static final int ActionTypenNone = 0;
    public static final int ActionTypeRequestControlling = 1;
    public static final int ActionTypeAcceptRequestControlling = 2;
    public static final int ActionTypeRejectRequestControlling = 3;
    public static final int ActionTypeEndControllingSession = 4;

    private static volatile PVRemoteControlActionData[] _emptyArray;
    public static PVRemoteControlActionData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVRemoteControlActionData[0];
          }
        }
      }
      return _emptyArray;
    }

    // bytes sessionId = 1;
    public byte[] sessionId;

    // uint64 toVid = 2;
    public long toVid;

    // uint64 fromVid = 3;
    public long fromVid;

    public PVRemoteControlActionData() {
      clear();
    }

    public PVRemoteControlActionData clear() {
      sessionId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      toVid = 0L;
      fromVid = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // An empty sessionId is omitted, like zero toVid and fromVid.
      if (!java.util.Arrays.equals(sessionId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(1, sessionId);
      }
      if (toVid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, toVid);
      }
      if (fromVid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(3, fromVid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(sessionId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, sessionId);
      }
      if (toVid != 0L) {
        output.writeUInt64(2, toVid);
      }
      if (fromVid != 0L) {
        output.writeUInt64(3, fromVid);
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.PVRemoteControlActionData mergeFrom(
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
          // 10 is field 1 with wire type 2 (length-delimited); 16 and 24 are fields 2 and 3 as
          // varints.
          case 10: {
            sessionId = input.readBytes();
            break;
          }
          case 16: {
            toVid = input.readUInt64();
            break;
          }
          case 24: {
            fromVid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static PVRemoteControlActionData parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PVRemoteControlActionData(), data);
    }

    public static PVRemoteControlActionData parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PVRemoteControlActionData().mergeFrom(input);
    }
  }

  public static final class PVMergeMemberList extends
      ExtendableMessageNano<PVMergeMemberList> {

    private static volatile PVMergeMemberList[] _emptyArray;
    public static PVMergeMemberList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVMergeMemberList[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .PVMergeMember memberList = 1;
    public PVMergeMember[] memberList;

    public PVMergeMemberList() {
      clear();
    }

    public PVMergeMemberList clear() {
      // Starts from the shared zero-length array. Merging always builds a new array, so the shared
      // one is never written into.
      memberList = PVMergeMember.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo, so they vanish after a round trip and the
      // parsed list can be shorter.
      if (memberList != null && memberList.length > 0) {
        for (int i = 0; i < memberList.length; i++) {
          PVMergeMember element = memberList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (memberList != null && memberList.length > 0) {
        for (int i = 0; i < memberList.length; i++) {
          PVMergeMember element = memberList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.PVMergeMemberList mergeFrom(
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
            // Counts how many field-1 entries follow back to back, starting with the one whose tag
            // was just read, then rewinds the input so they can be read below. For example, with 2
            // members already held and 3 consecutive entries, the new array has 5 slots and slots
            // 2 to 4 are filled.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // New entries are appended after those left by an earlier mergeFrom or an earlier run
            // of tag 10, so merging concatenates lists rather than replacing them.
            int i = memberList == null ? 0 : memberList.length;
            PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(memberList, 0, newArray, 0, i);
            }
            // Each readTag here consumes the tag 10 that starts the next entry, which arrayLength
            // has already counted.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PVMergeMember();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PVMergeMember();
            // The tag after the last entry is left for the outer loop's readTag. It may belong to
            // another field, or be 0 at end of input.
            input.readMessage(newArray[i]);
            memberList = newArray;
            break;
          }
        }
      }
    }

    public static PVMergeMemberList parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PVMergeMemberList(), data);
    }

    public static PVMergeMemberList parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PVMergeMemberList().mergeFrom(input);
    }
  }

  public static final class PVPushkitRoomCloseData extends
      ExtendableMessageNano<PVPushkitRoomCloseData> {

    private static volatile PVPushkitRoomCloseData[] _emptyArray;
    public static PVPushkitRoomCloseData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitRoomCloseData[0];
          }
        }
      }
      return _emptyArray;
    }

    // .PVMergeRoomCloseMsg closemsg = 1;
    public PVMergeRoomCloseMsg closemsg;

    // uint64 msgid = 2;
    public long msgid;

    // int32 timestamp = 3;
    public int timestamp;

    public PVPushkitRoomCloseData() {
      clear();
    }

    public PVPushkitRoomCloseData clear() {
      // null means closemsg is absent; mergeFrom creates it when tag 10 is read.
      closemsg = null;
      msgid = 0L;
      timestamp = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // closemsg is written only when set; an empty but non-null closemsg still writes its tag and
      // a zero length.
      if (closemsg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, closemsg);
      }
      if (msgid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, msgid);
      }
      if (timestamp != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (closemsg != null) {
        output.writeMessage(1, closemsg);
      }
      if (msgid != 0L) {
        output.writeUInt64(2, msgid);
      }
      if (timestamp != 0) {
        output.writeInt32(3, timestamp);
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.PVPushkitRoomCloseData mergeFrom(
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
          // A repeated closemsg merges into the existing instance instead of replacing it, so
          // values set by the first occurrence stay unless the second overwrites them.
          case 10: {
            if (closemsg == null) {
              closemsg = new PVMergeRoomCloseMsg();
            }
            input.readMessage(closemsg);
            break;
          }
          case 16: {
            msgid = input.readUInt64();
            break;
          }
          case 24: {
            timestamp = input.readInt32();
            break;
          }
        }
      }
    }

    public static PVPushkitRoomCloseData parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PVPushkitRoomCloseData(), data);
    }

    public static PVPushkitRoomCloseData parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PVPushkitRoomCloseData().mergeFrom(input);
    }
  }

  public static final class PVPushkitExitData extends
      ExtendableMessageNano<PVPushkitExitData> {

    private static volatile PVPushkitExitData[] _emptyArray;
    public static PVPushkitExitData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitExitData[0];
          }
        }
      }
      return _emptyArray;
    }

    // .PVMergeExitMsg exitmsg = 1;
    public PVMergeExitMsg exitmsg;

    // uint64 msgid = 2;
    public long msgid;

    // int32 timestamp = 3;
    public int timestamp;

    public PVPushkitExitData() {
      clear();
    }

    public PVPushkitExitData clear() {
      // null means exitmsg is absent; mergeFrom creates it when tag 10 is read.
      exitmsg = null;
      msgid = 0L;
      timestamp = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (exitmsg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, exitmsg);
      }
      if (msgid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, msgid);
      }
      if (timestamp != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (exitmsg != null) {
        output.writeMessage(1, exitmsg);
      }
      if (msgid != 0L) {
        output.writeUInt64(2, msgid);
      }
      if (timestamp != 0) {
        output.writeInt32(3, timestamp);
      }
      super.writeTo(output);
    }

    @Override
    public WwPvmerge.PVPushkitExitData mergeFrom(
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
            // A repeated exitmsg merges into the existing instance instead of replacing it.
            if (exitmsg == null) {
              exitmsg = new PVMergeExitMsg();
            }
            input.readMessage(exitmsg);
            break;
          }
          case 16: {
            msgid = input.readUInt64();
            break;
          }
          case 24: {
            timestamp = input.readInt32();
            break;
          }
        }
      }
    }

    public static PVPushkitExitData parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PVPushkitExitData(), data);
    }

    public static PVPushkitExitData parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PVPushkitExitData().mergeFrom(input);
    }
  }

}
