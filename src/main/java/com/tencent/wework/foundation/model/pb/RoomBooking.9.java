package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

// This file is an excerpt of the RoomBooking interface, holding its meeting room
// configuration request and response messages. The types below are declared in other
// parts of the interface and are used by the classes in this excerpt:
//   final class MeetingRoomConfigList extends ExtendableMessageNano<MeetingRoomConfigList>
//   final class MeetingRoomConfig extends ExtendableMessageNano<MeetingRoomConfig>
public interface RoomBooking {

  /**
   * Request carrying a MeetingRoomConfig and a uint32 type. Fields left at null or zero are not
   * sent.
   */
  public final static class EditMeetingRoomConfigReq extends
      ExtendableMessageNano<EditMeetingRoomConfigReq> {

    /**
     * volatile lets the unlocked null check in emptyArray see a fully built array. The lock is
     * shared by all nano messages.
     */
    private static volatile EditMeetingRoomConfigReq[] _emptyArray;
    /**
     * Returns one shared zero-length array, so callers need not allocate a new one each time.
     */
    public static EditMeetingRoomConfigReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock so that racing threads create only one array.
          if (_emptyArray == null) {
            _emptyArray = new EditMeetingRoomConfigReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional MeetingRoomConfig cfg = 1;
    public MeetingRoomConfig cfg;

    // optional uint32 type = 2;
    public int type;

    /**
     * Starts from the defaults set by clear, including cachedSize = -1.
     */
    public EditMeetingRoomConfigReq() {
      clear();
    }

    /**
     * Resets every field to its default and returns this for chaining. mergeFrom keeps values
     * already present, so a reused instance must be cleared before parsing into it.
     */
    public EditMeetingRoomConfigReq clear() {
      cfg = null;
      type = 0;
      // Dropping unknownFieldData discards fields kept from an earlier parse, so they are not
      // written again.
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // The base size already counts the stored unknown fields.
      int size = super.computeSerializedSize();
      if (cfg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
      }
      // Zero is never written, so a reader cannot tell type = 0 from an absent field. This check
      // must stay the same as the one in writeTo, or a size prefix taken from here will disagree
      // with the bytes written.
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(2, type);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (cfg != null) {
        output.writeMessage(1, cfg);
      }
      if (type != 0) {
        output.writeUInt32(2, type);
      }
      // Unknown fields kept from parsing are written after the known ones.
      super.writeTo(output);
    }

    @Override
    public EditMeetingRoomConfigReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or of the enclosing length limit, so this is
          // the normal exit.
          case 0:
            return this;
          // Java matches case labels regardless of where they sit, so this default only catches
          // tags not listed below. storeUnknownField keeps such a field for later writing and
          // returns false on an end-group tag, which ends this message.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
          case 10: {
            // A second occurrence of field 1 merges into the existing cfg instead of replacing it,
            // as protobuf requires for embedded messages.
            if (cfg == null) {
              cfg = new MeetingRoomConfig();
            }
            input.readMessage(cfg);
            break;
          }
          // Tag 16 is field 2 as a varint: (2 << 3) | 0. A repeated occurrence overwrites the
          // earlier value.
          case 16: {
            // uint32 is held in a Java int, so values above 2147483647 read back negative. They
            // are still non-zero and are written out again unchanged.
            type = input.readUInt32();
            break;
          }
        }
      }
    }

    public static EditMeetingRoomConfigReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Malformed or truncated bytes raise InvalidProtocolBufferNanoException. The array must hold
      // exactly one message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditMeetingRoomConfigReq(), data);
    }

    public static EditMeetingRoomConfigReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads until the input reports tag 0, so the stream must end, or be limited, where this
      // message ends.
      return new EditMeetingRoomConfigReq().mergeFrom(input);
    }
  }

  /**
   * Response carrying a single MeetingRoomConfig, which is null when field 1 was absent.
   */
  public final static class GetMeetingRoomConfigRsp extends
      ExtendableMessageNano<GetMeetingRoomConfigRsp> {

    private static volatile GetMeetingRoomConfigRsp[] _emptyArray;
    public static GetMeetingRoomConfigRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMeetingRoomConfigRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional MeetingRoomConfig cfg = 1;
    public MeetingRoomConfig cfg;

    public GetMeetingRoomConfigRsp() {
      clear();
    }

    public GetMeetingRoomConfigRsp clear() {
      cfg = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cfg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (cfg != null) {
        output.writeMessage(1, cfg);
      }
      super.writeTo(output);
    }

    @Override
    public GetMeetingRoomConfigRsp mergeFrom(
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
          // Repeated occurrences of field 1 merge into one cfg.
          case 10: {
            if (cfg == null) {
              cfg = new MeetingRoomConfig();
            }
            input.readMessage(cfg);
            break;
          }
        }
      }
    }

    public static GetMeetingRoomConfigRsp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigRsp(), data);
    }

    public static GetMeetingRoomConfigRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetMeetingRoomConfigRsp().mergeFrom(input);
    }
  }

  /**
   * Request carrying only a uint64 meetingroomid. An id of 0 produces an empty message.
   */
  public final static class GetMeetingRoomConfigReq extends
      ExtendableMessageNano<GetMeetingRoomConfigReq> {

    private static volatile GetMeetingRoomConfigReq[] _emptyArray;
    public static GetMeetingRoomConfigReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMeetingRoomConfigReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 meetingroomid = 1;
    public long meetingroomid;

    public GetMeetingRoomConfigReq() {
      clear();
    }

    public GetMeetingRoomConfigReq clear() {
      meetingroomid = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: meetingroomid = 300 costs 3 bytes, 1 for tag 8 and 2 for the varint 0xAC 0x02. A
      // value past Long.MAX_VALUE is negative here and takes the full 10-byte varint plus the tag.
      if (meetingroomid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, meetingroomid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (meetingroomid != 0L) {
        output.writeUInt64(1, meetingroomid);
      }
      super.writeTo(output);
    }

    @Override
    public GetMeetingRoomConfigReq mergeFrom(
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
            // Tag 8 is field 1 as a varint: (1 << 3) | 0.
            meetingroomid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static GetMeetingRoomConfigReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigReq(), data);
    }

    public static GetMeetingRoomConfigReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetMeetingRoomConfigReq().mergeFrom(input);
    }
  }

  /**
   * Response carrying a single MeetingRoomConfig, which is null when field 1 was absent.
   */
  public final static class AddMeetingRoomConfigRsp extends
      ExtendableMessageNano<AddMeetingRoomConfigRsp> {

    private static volatile AddMeetingRoomConfigRsp[] _emptyArray;
    public static AddMeetingRoomConfigRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddMeetingRoomConfigRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional MeetingRoomConfig cfg = 1;
    public MeetingRoomConfig cfg;

    public AddMeetingRoomConfigRsp() {
      clear();
    }

    public AddMeetingRoomConfigRsp clear() {
      cfg = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cfg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (cfg != null) {
        output.writeMessage(1, cfg);
      }
      super.writeTo(output);
    }

    @Override
    public AddMeetingRoomConfigRsp mergeFrom(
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
            if (cfg == null) {
              cfg = new MeetingRoomConfig();
            }
            input.readMessage(cfg);
            break;
          }
        }
      }
    }

    public static AddMeetingRoomConfigRsp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddMeetingRoomConfigRsp(), data);
    }

    public static AddMeetingRoomConfigRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AddMeetingRoomConfigRsp().mergeFrom(input);
    }
  }

  /**
   * Request carrying a single MeetingRoomConfig. A null cfg produces an empty message.
   */
  public final static class AddMeetingRoomConfigReq extends
      ExtendableMessageNano<AddMeetingRoomConfigReq> {

    private static volatile AddMeetingRoomConfigReq[] _emptyArray;
    public static AddMeetingRoomConfigReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddMeetingRoomConfigReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional MeetingRoomConfig cfg = 1;
    public MeetingRoomConfig cfg;

    public AddMeetingRoomConfigReq() {
      clear();
    }

    public AddMeetingRoomConfigReq clear() {
      cfg = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cfg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (cfg != null) {
        output.writeMessage(1, cfg);
      }
      super.writeTo(output);
    }

    @Override
    public AddMeetingRoomConfigReq mergeFrom(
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
            if (cfg == null) {
              cfg = new MeetingRoomConfig();
            }
            input.readMessage(cfg);
            break;
          }
        }
      }
    }

    public static AddMeetingRoomConfigReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddMeetingRoomConfigReq(), data);
    }

    public static AddMeetingRoomConfigReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AddMeetingRoomConfigReq().mergeFrom(input);
    }
  }

  /**
   * Response holding a MeetingRoomConfigList, a uint64 lastid and a bool isend. Absent fields read
   * back as null, 0 and false.
   */
  public final static class GetMeetingRoomConfigListRsp extends
      ExtendableMessageNano<GetMeetingRoomConfigListRsp> {

    private static volatile GetMeetingRoomConfigListRsp[] _emptyArray;
    public static GetMeetingRoomConfigListRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMeetingRoomConfigListRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional MeetingRoomConfigList cfgList = 1;
    public MeetingRoomConfigList cfgList;

    // optional uint64 lastid = 2;
    public long lastid;

    // optional bool isend = 3;
    public boolean isend;

    public GetMeetingRoomConfigListRsp() {
      clear();
    }

    public GetMeetingRoomConfigListRsp clear() {
      cfgList = null;
      lastid = 0L;
      isend = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cfgList != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfgList);
      }
      if (lastid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, lastid);
      }
      // isend = true costs 2 bytes: tag 24 and the value 1. false is the default and is never
      // written.
      if (isend != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, isend);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (cfgList != null) {
        output.writeMessage(1, cfgList);
      }
      if (lastid != 0L) {
        output.writeUInt64(2, lastid);
      }
      if (isend != false) {
        output.writeBool(3, isend);
      }
      super.writeTo(output);
    }

    @Override
    public GetMeetingRoomConfigListRsp mergeFrom(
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
          // Repeated occurrences of field 1 merge into one cfgList.
          case 10: {
            if (cfgList == null) {
              cfgList = new MeetingRoomConfigList();
            }
            input.readMessage(cfgList);
            break;
          }
          case 16: {
            // uint64 is held in a long, so values past Long.MAX_VALUE read back negative.
            lastid = input.readUInt64();
            break;
          }
          // Tag 24 is field 3 as a varint: (3 << 3) | 0.
          case 24: {
            isend = input.readBool();
            break;
          }
        }
      }
    }

    public static GetMeetingRoomConfigListRsp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigListRsp(), data);
    }

    public static GetMeetingRoomConfigListRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetMeetingRoomConfigListRsp().mergeFrom(input);
    }
  }

  /**
   * Request with uint64 cityid, buildid, floorid and lastid, a uint32 limit and a bool onlySelf.
   * Every field is optional, and zero-valued ones are left off the wire.
   */
  public final static class GetMeetingRoomConfigListReq extends
      ExtendableMessageNano<GetMeetingRoomConfigListReq> {

    private static volatile GetMeetingRoomConfigListReq[] _emptyArray;
    public static GetMeetingRoomConfigListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMeetingRoomConfigListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 cityid = 1;
    public long cityid;

    // optional uint64 buildid = 2;
    public long buildid;

    // optional uint64 floorid = 3;
    public long floorid;

    // optional uint64 lastid = 4;
    public long lastid;

    // optional uint32 limit = 5;
    public int limit;

    // optional bool onlySelf = 6;
    public boolean onlySelf;

    public GetMeetingRoomConfigListReq() {
      clear();
    }

    public GetMeetingRoomConfigListReq clear() {
      cityid = 0L;
      buildid = 0L;
      floorid = 0L;
      lastid = 0L;
      limit = 0;
      onlySelf = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cityid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, cityid);
      }
      if (buildid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, buildid);
      }
      if (floorid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(3, floorid);
      }
      if (lastid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(4, lastid);
      }
      // limit = 0 is not sent, so the receiver sees no limit field at all rather than a zero.
      if (limit != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(5, limit);
      }
      if (onlySelf != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(6, onlySelf);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (cityid != 0L) {
        output.writeUInt64(1, cityid);
      }
      if (buildid != 0L) {
        output.writeUInt64(2, buildid);
      }
      if (floorid != 0L) {
        output.writeUInt64(3, floorid);
      }
      if (lastid != 0L) {
        output.writeUInt64(4, lastid);
      }
      if (limit != 0) {
        output.writeUInt32(5, limit);
      }
      if (onlySelf != false) {
        output.writeBool(6, onlySelf);
      }
      super.writeTo(output);
    }

    @Override
    public GetMeetingRoomConfigListReq mergeFrom(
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
          // Tags 8 to 48 are fields 1 to 6, all varints. Each tag is the field number times 8.
          case 8: {
            cityid = input.readUInt64();
            break;
          }
          case 16: {
            buildid = input.readUInt64();
            break;
          }
          case 24: {
            floorid = input.readUInt64();
            break;
          }
          case 32: {
            lastid = input.readUInt64();
            break;
          }
          case 40: {
            // Same int range rule as other uint32 fields: large values read back negative.
            limit = input.readUInt32();
            break;
          }
          case 48: {
            onlySelf = input.readBool();
            break;
          }
        }
      }
    }

    public static GetMeetingRoomConfigListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigListReq(), data);
    }

    public static GetMeetingRoomConfigListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetMeetingRoomConfigListReq().mergeFrom(input);
    }
  }
}
