package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Nano message classes for meeting-room booking. Each one writes its fields in ascending field
 * number and skips any field that holds its default value. Unknown fields are written last, so
 * they survive a parse followed by a re-serialize.
 */
public interface RoomBooking {

  /**
   * 添加建筑物
   */
  final class AddMeetingRoomBuildingInfoReq extends ExtendableMessageNano<AddMeetingRoomBuildingInfoReq> {
    /**
     * Volatile so that a thread seeing a non-null array also sees it fully built. The second null
     * check under the shared lock keeps every caller on one shared zero-length instance.
     */
    private static volatile AddMeetingRoomBuildingInfoReq[] _emptyArray;
    public static AddMeetingRoomBuildingInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddMeetingRoomBuildingInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public BuildingInfo info;

    public AddMeetingRoomBuildingInfoReq() {
      // The constructor relies on clear() to set the defaults, so any new field must also be reset
      // there.
      clear();
    }

    public static AddMeetingRoomBuildingInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated. An
      // empty array gives a message whose info is still null.
      return MessageNano.mergeFrom(new AddMeetingRoomBuildingInfoReq(), data);
    }

    public AddMeetingRoomBuildingInfoReq clear() {
      info = null;
      unknownFieldData = null;
      // -1 means no size has been computed yet, so getCachedSize computes it on first use.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null info writes nothing, so the receiver sees the field as absent.
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      // Unknown fields kept from parsing go after the known ones.
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // This must count exactly the fields writeTo emits, under the same null and default checks.
      // Otherwise the length prefix written for an enclosing message will not match the bytes that
      // follow.
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }

    @Override
    public AddMeetingRoomBuildingInfoReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, so parsing ends here.
          case 0:
            return this;
          default: {
            // Unknown tags are kept in unknownFieldData. false comes back on an end-group tag,
            // which ends this message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message.
          case 10: {
            // Reusing an existing info makes a repeated field 1 merge into it instead of replacing
            // it, following protobuf merge rules.
            if (this.info == null) {
              this.info = new BuildingInfo();
            }
            input.readMessage(this.info);
            break;
          }
        }
      }
    }

    public static AddMeetingRoomBuildingInfoReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads until the end of input or an end-group tag. Nothing checks that info was present.
      return new AddMeetingRoomBuildingInfoReq().mergeFrom(input);
    }
  }
  /**
   * Same layout as the request: one BuildingInfo in field 1.
   */
  final class DelMeetingRoomBuildingInfoRsp extends ExtendableMessageNano<DelMeetingRoomBuildingInfoRsp> {
    private static volatile DelMeetingRoomBuildingInfoRsp[] _emptyArray;
    public static DelMeetingRoomBuildingInfoRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DelMeetingRoomBuildingInfoRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    public BuildingInfo info;

    public DelMeetingRoomBuildingInfoRsp() {
      clear();
    }

    public static DelMeetingRoomBuildingInfoRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DelMeetingRoomBuildingInfoRsp(), data);
    }

    public DelMeetingRoomBuildingInfoRsp clear() {
      info = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }

    @Override
    public DelMeetingRoomBuildingInfoRsp mergeFrom(CodedInputByteBufferNano input)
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
            if (this.info == null) {
              this.info = new BuildingInfo();
            }
            input.readMessage(this.info);
            break;
          }
        }
      }
    }

    public static DelMeetingRoomBuildingInfoRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DelMeetingRoomBuildingInfoRsp().mergeFrom(input);
    }
  }
  final class DelMeetingRoomBuildingInfoReq extends ExtendableMessageNano<DelMeetingRoomBuildingInfoReq> {
    private static volatile DelMeetingRoomBuildingInfoReq[] _emptyArray;
    public static DelMeetingRoomBuildingInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DelMeetingRoomBuildingInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public BuildingInfo info;

    public DelMeetingRoomBuildingInfoReq() {
      clear();
    }

    public static DelMeetingRoomBuildingInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DelMeetingRoomBuildingInfoReq(), data);
    }

    public DelMeetingRoomBuildingInfoReq clear() {
      info = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }

    @Override
    public DelMeetingRoomBuildingInfoReq mergeFrom(CodedInputByteBufferNano input)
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
            if (this.info == null) {
              this.info = new BuildingInfo();
            }
            input.readMessage(this.info);
            break;
          }
        }
      }
    }

    public static DelMeetingRoomBuildingInfoReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DelMeetingRoomBuildingInfoReq().mergeFrom(input);
    }
  }
  final class GetMyBookMeetingRoomListRsp extends ExtendableMessageNano<GetMyBookMeetingRoomListRsp> {
    private static volatile GetMyBookMeetingRoomListRsp[] _emptyArray;
    public static GetMyBookMeetingRoomListRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyBookMeetingRoomListRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * A single booking entry in field 1, not a repeated list.
     */
    public MeetingRoomBookInfo info;

    public int lastbooktime;

    public boolean isend;

    public GetMyBookMeetingRoomListRsp() {
      clear();
    }

    public static GetMyBookMeetingRoomListRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetMyBookMeetingRoomListRsp(), data);
    }

    public GetMyBookMeetingRoomListRsp clear() {
      info = null;
      lastbooktime = 0;
      isend = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      // lastbooktime is a uint32 on the wire but is held in a Java int. Values at or above 2^31
      // read back as negative, and a negative int takes five varint bytes plus the tag.
      if (this.lastbooktime != 0) {
        output.writeUInt32(2, this.lastbooktime);
      }
      // Only true is written; false is the default and is omitted.
      if (this.isend != false) {
        output.writeBool(3, this.isend);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      if (this.lastbooktime != 0) {
        // For example, lastbooktime 300 costs 3 bytes: 1 for tag 16 and 2 for the varint.
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.lastbooktime);
      }
      if (this.isend != false) {
        // Always 2 bytes when written: tag 24 plus one byte for true.
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.isend);
      }
      return size;
    }

    @Override
    public GetMyBookMeetingRoomListRsp mergeFrom(CodedInputByteBufferNano input)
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
            if (this.info == null) {
              this.info = new MeetingRoomBookInfo();
            }
            input.readMessage(this.info);
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0); tag 24 below is field 3.
          case 16: {
            this.lastbooktime = input.readUInt32();
            break;
          }
          case 24: {
            this.isend = input.readBool();
            break;
          }
        }
      }
    }

    public static GetMyBookMeetingRoomListRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetMyBookMeetingRoomListRsp().mergeFrom(input);
    }
  }
  /**
   * 我的预定
   */
  final class GetMyBookMeetingRoomListReq extends ExtendableMessageNano<GetMyBookMeetingRoomListReq> {
    private static volatile GetMyBookMeetingRoomListReq[] _emptyArray;
    public static GetMyBookMeetingRoomListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyBookMeetingRoomListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * All three fields are uint32 on the wire held in ints, with the same sign rule at 2^31. 0 is
     * never sent, so a zero limit or filterRepeat looks the same as leaving it unset.
     */
    public int lastbooktime;

    public int limit;

    public int filterRepeat;

    public GetMyBookMeetingRoomListReq() {
      clear();
    }

    public static GetMyBookMeetingRoomListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetMyBookMeetingRoomListReq(), data);
    }

    public GetMyBookMeetingRoomListReq clear() {
      lastbooktime = 0;
      limit = 0;
      filterRepeat = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.lastbooktime != 0) {
        output.writeUInt32(1, this.lastbooktime);
      }
      if (this.limit != 0) {
        output.writeUInt32(2, this.limit);
      }
      if (this.filterRepeat != 0) {
        output.writeUInt32(3, this.filterRepeat);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.lastbooktime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastbooktime);
      }
      if (this.limit != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit);
      }
      if (this.filterRepeat != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.filterRepeat);
      }
      return size;
    }

    @Override
    public GetMyBookMeetingRoomListReq mergeFrom(CodedInputByteBufferNano input)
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
          // Tag 8 is field 1 as a varint (1 << 3 | 0).
          case 8: {
            this.lastbooktime = input.readUInt32();
            break;
          }
          case 16: {
            this.limit = input.readUInt32();
            break;
          }
          case 24: {
            this.filterRepeat = input.readUInt32();
            break;
          }
        }
      }
    }

    public static GetMyBookMeetingRoomListReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetMyBookMeetingRoomListReq().mergeFrom(input);
    }
  }
  /**
   * 取消预定
   */
  final class CancelBookMeetingRoomRsp extends ExtendableMessageNano<CancelBookMeetingRoomRsp> {
    private static volatile CancelBookMeetingRoomRsp[] _emptyArray;
    public static CancelBookMeetingRoomRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CancelBookMeetingRoomRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Has no fields. Without a writeTo override, only unknown fields kept from parsing are
     * serialized, so a fresh instance is zero bytes.
     */
    public CancelBookMeetingRoomRsp() {
      clear();
    }

    public static CancelBookMeetingRoomRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CancelBookMeetingRoomRsp(), data);
    }

    public CancelBookMeetingRoomRsp clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public CancelBookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every tag is unknown here, so all content is stored and passed through on
            // re-serialize.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static CancelBookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CancelBookMeetingRoomRsp().mergeFrom(input);
    }
  }
  final class CancelBookMeetingRoomReq extends ExtendableMessageNano<CancelBookMeetingRoomReq> {
    private static volatile CancelBookMeetingRoomReq[] _emptyArray;
    public static CancelBookMeetingRoomReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CancelBookMeetingRoomReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Ids are uint64 on the wire but are held in Java longs; values above Long.MAX_VALUE read back
     * as negative. date is a uint32 held in an int, with the same sign rule at 2^31.
     */
    public long meetingroomid;

    public long bookid;

    public int date;

    public boolean cancelschedule;

    public CancelBookMeetingRoomReq() {
      clear();
    }

    public static CancelBookMeetingRoomReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CancelBookMeetingRoomReq(), data);
    }

    public CancelBookMeetingRoomReq clear() {
      meetingroomid = 0L;
      bookid = 0L;
      date = 0;
      cancelschedule = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.meetingroomid != 0L) {
        // A zero id is not written, so the receiver sees it as absent.
        output.writeUInt64(1, this.meetingroomid);
      }
      if (this.bookid != 0L) {
        output.writeUInt64(2, this.bookid);
      }
      if (this.date != 0) {
        output.writeUInt32(3, this.date);
      }
      // cancelschedule goes out only when true.
      if (this.cancelschedule != false) {
        output.writeBool(4, this.cancelschedule);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.meetingroomid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
      }
      if (this.bookid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.bookid);
      }
      if (this.date != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.date);
      }
      if (this.cancelschedule != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.cancelschedule);
      }
      return size;
    }

    @Override
    public CancelBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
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
          case 8: {
            this.meetingroomid = input.readUInt64();
            break;
          }
          case 16: {
            this.bookid = input.readUInt64();
            break;
          }
          case 24: {
            this.date = input.readUInt32();
            break;
          }
          // Tag 32 is field 4 as a varint (4 << 3 | 0).
          case 32: {
            this.cancelschedule = input.readBool();
            break;
          }
        }
      }
    }

    public static CancelBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CancelBookMeetingRoomReq().mergeFrom(input);
    }
  }
  final class BookMeetingRoomRsp extends ExtendableMessageNano<BookMeetingRoomRsp> {
    private static volatile BookMeetingRoomRsp[] _emptyArray;
    public static BookMeetingRoomRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BookMeetingRoomRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Nested message in field 1; it stays null when the response carried none.
     */
    public BookMeetingInfo bookmeetinginfo;

    public BookMeetingRoomRsp() {
      clear();
    }

    public static BookMeetingRoomRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BookMeetingRoomRsp(), data);
    }

    public BookMeetingRoomRsp clear() {
      bookmeetinginfo = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bookmeetinginfo != null) {
        output.writeMessage(1, this.bookmeetinginfo);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bookmeetinginfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.bookmeetinginfo);
      }
      return size;
    }

    @Override
    public BookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input)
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
            // A second field 1 merges into the existing bookmeetinginfo rather than replacing it.
            if (this.bookmeetinginfo == null) {
              this.bookmeetinginfo = new BookMeetingInfo();
            }
            input.readMessage(this.bookmeetinginfo);
            break;
          }
        }
      }
    }

    public static BookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new BookMeetingRoomRsp().mergeFrom(input);
    }
  }
}
