package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message classes. Each scalar field is written only when it differs from its
 * default (0, false or null), so a reader cannot tell a zero value from an absent field.
 */
public interface RoomBooking
{
  /**
   * Wire layout: 1 meetingroomid uint64, 2 startTime uint32, 3 endTime uint32, 4 preBookid uint64.
   */
  public static final class GrabBookMeetingRoomReq extends ExtendableMessageNano<GrabBookMeetingRoomReq>
  {
    /**
     * Shared zero-length array, created on first use by emptyArray().
     */
    private static volatile GrabBookMeetingRoomReq[] _emptyArray;
    public int endTime;
    public long meetingroomid;
    public long preBookid;
    public int startTime;

    public GrabBookMeetingRoomReq()
    {
      clear();
    }

    public static GrabBookMeetingRoomReq[] emptyArray()
    {
      // Double-checked locking. The volatile field makes the array one thread creates visible to
      // the others, and the second check under the lock stops two threads from each creating one.
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GrabBookMeetingRoomReq[0];
        }
      }
      return _emptyArray;
    }

    public static GrabBookMeetingRoomReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
      return MessageNano.mergeFrom(new GrabBookMeetingRoomReq(), data);
    }

    public GrabBookMeetingRoomReq clear()
    {
      this.meetingroomid = 0L;
      this.startTime = 0;
      this.endTime = 0;
      this.preBookid = 0L;
      // Drops unknown fields kept from earlier parses so they are not written again.
      this.unknownFieldData = null;
      // -1 marks the cached size as stale, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      // Starts from the size of the stored unknown fields, which super.writeTo emits after the
      // known ones.
      int size = super.computeSerializedSize();
      // These conditions must match writeTo exactly. Otherwise the computed size and the bytes
      // actually written disagree.
      if (this.meetingroomid != 0L)
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
      if (this.startTime != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.startTime);
      if (this.endTime != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endTime);
      if (this.preBookid != 0L)
        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.preBookid);
      return size;
    }

    public static GrabBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GrabBookMeetingRoomReq().mergeFrom(input);
    }

    public GrabBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        // A tag packs (field << 3) | wireType. For example, 8 is field 1 as a varint, 10 is field
        // 1 length-delimited, and 26 is field 3 length-delimited.
        int tag = input.readTag();
        switch (tag)
        {
        // Unknown tags are kept in unknownFieldData. A false result from storeUnknownField ends
        // parsing of this message.
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        // readTag returns 0 at the end of the input.
        case 0:
          return this;
        case 8:
          // A uint64 above Long.MAX_VALUE lands here as a negative long. It is written back with
          // the same bits.
          this.meetingroomid = input.readUInt64();
          break;
        case 16:
          // A uint32 above 2^31 - 1 lands here as a negative int. writeUInt32 writes it back with
          // the same bits.
          this.startTime = input.readUInt32();
          break;
        case 24:
          this.endTime = input.readUInt32();
          break;
        case 32:
          // The last case has no break. Leaving the switch simply continues the loop.
          this.preBookid = input.readUInt64();
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.meetingroomid != 0L)
        output.writeUInt64(1, this.meetingroomid);
      if (this.startTime != 0)
        output.writeUInt32(2, this.startTime);
      if (this.endTime != 0)
        output.writeUInt32(3, this.endTime);
      if (this.preBookid != 0L)
        output.writeUInt64(4, this.preBookid);
      // Unknown fields are written last, after all known fields.
      super.writeTo(output);
    }
  }

  /**
   * Wire layout: 1 cfglist as an embedded message.
   */
  public static final class GetRecommendMeetingRoomRsp extends ExtendableMessageNano<GetRecommendMeetingRoomRsp>
  {
    private static volatile GetRecommendMeetingRoomRsp[] _emptyArray;
    public RoomBooking.MeetingRoomConfigList cfglist;

    public GetRecommendMeetingRoomRsp()
    {
      clear();
    }

    public static GetRecommendMeetingRoomRsp[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GetRecommendMeetingRoomRsp[0];
        }
      }
      return _emptyArray;
    }

    public static GetRecommendMeetingRoomRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new GetRecommendMeetingRoomRsp(), data);
    }

    public GetRecommendMeetingRoomRsp clear()
    {
      // Null means absent. Nothing is written for it.
      this.cfglist = null;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.cfglist != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.cfglist);
      return size;
    }

    public static GetRecommendMeetingRoomRsp parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GetRecommendMeetingRoomRsp().mergeFrom(input);
    }

    public GetRecommendMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        case 0:
          return this;
        case 10:
          // A second tag 10 merges into the existing cfglist instead of replacing it, as protobuf
          // does for singular message fields.
          if (this.cfglist == null)
            this.cfglist = new RoomBooking.MeetingRoomConfigList();
          input.readMessage(this.cfglist);
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.cfglist != null)
        output.writeMessage(1, this.cfglist);
      super.writeTo(output);
    }
  }

  /**
   * Wire layout: 1 startTime, 2 endTime, 4 startDate as uint32; 3 repeatinfo as a message; 5
   * skipCheckId as uint64.
   */
  public static final class GetRecommendMeetingRoomReq extends ExtendableMessageNano<GetRecommendMeetingRoomReq>
  {
    private static volatile GetRecommendMeetingRoomReq[] _emptyArray;
    public int endTime;
    public CalendarCgi.ScheduleRepeat repeatinfo;
    public long skipCheckId;
    public int startDate;
    public int startTime;

    public GetRecommendMeetingRoomReq()
    {
      clear();
    }

    public static GetRecommendMeetingRoomReq[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GetRecommendMeetingRoomReq[0];
        }
      }
      return _emptyArray;
    }

    public static GetRecommendMeetingRoomReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new GetRecommendMeetingRoomReq(), data);
    }

    public GetRecommendMeetingRoomReq clear()
    {
      this.startTime = 0;
      this.endTime = 0;
      this.repeatinfo = null;
      this.startDate = 0;
      this.skipCheckId = 0L;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.startTime != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.startTime);
      if (this.endTime != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.endTime);
      if (this.repeatinfo != null)
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.repeatinfo);
      if (this.startDate != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.startDate);
      if (this.skipCheckId != 0L)
        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.skipCheckId);
      return size;
    }

    public static GetRecommendMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GetRecommendMeetingRoomReq().mergeFrom(input);
    }

    public GetRecommendMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        case 0:
          return this;
        case 8:
          this.startTime = input.readUInt32();
          break;
        case 16:
          this.endTime = input.readUInt32();
          break;
        case 26:
          // A repeated tag 26 merges into the current repeatinfo instead of replacing it.
          if (this.repeatinfo == null)
            this.repeatinfo = new CalendarCgi.ScheduleRepeat();
          input.readMessage(this.repeatinfo);
          break;
        case 32:
          this.startDate = input.readUInt32();
          break;
        case 40:
          this.skipCheckId = input.readUInt64();
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.startTime != 0)
        output.writeUInt32(1, this.startTime);
      if (this.endTime != 0)
        output.writeUInt32(2, this.endTime);
      if (this.repeatinfo != null)
        output.writeMessage(3, this.repeatinfo);
      if (this.startDate != 0)
        output.writeUInt32(4, this.startDate);
      if (this.skipCheckId != 0L)
        output.writeUInt64(5, this.skipCheckId);
      super.writeTo(output);
    }
  }

  /**
   * Wire layout: 1 info as repeated messages, 2 lastbooktime uint32, 3 isend bool.
   */
  public static final class GetMyRepeatBookMeetingRoomListRsp extends ExtendableMessageNano<GetMyRepeatBookMeetingRoomListRsp>
  {
    private static volatile GetMyRepeatBookMeetingRoomListRsp[] _emptyArray;
    public RoomBooking.RepeatBookMeetingInfo[] info;
    public boolean isend;
    public int lastbooktime;

    public GetMyRepeatBookMeetingRoomListRsp()
    {
      clear();
    }

    public static GetMyRepeatBookMeetingRoomListRsp[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GetMyRepeatBookMeetingRoomListRsp[0];
        }
      }
      return _emptyArray;
    }

    public static GetMyRepeatBookMeetingRoomListRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new GetMyRepeatBookMeetingRoomListRsp(), data);
    }

    public GetMyRepeatBookMeetingRoomListRsp clear()
    {
      // Defaults to the shared empty array rather than null, so info.length can be read right
      // after clear(). The size and write paths still accept null.
      this.info = RoomBooking.RepeatBookMeetingInfo.emptyArray();
      this.lastbooktime = 0;
      this.isend = false;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.info != null && this.info.length > 0)
      {
        for (int index = 0; index < this.info.length; index++)
        {
          RoomBooking.RepeatBookMeetingInfo entry = this.info[index];
          // Null slots are skipped here and in writeTo, so they never reach the wire and are gone
          // after a reparse.
          if (entry != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
        }
      }
      if (this.lastbooktime != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.lastbooktime);
      // Only true is written. False is the default and costs no bytes.
      if (this.isend)
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.isend);
      return size;
    }

    public static GetMyRepeatBookMeetingRoomListRsp parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GetMyRepeatBookMeetingRoomListRsp().mergeFrom(input);
    }

    public GetMyRepeatBookMeetingRoomListRsp mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        case 0:
          return this;
        case 10:
          // reads all consecutive entries of the repeated field and appends them to info
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Entries from earlier merges are kept and the new ones go after them. A null info
          // counts as empty.
          int index = this.info == null ? 0 : this.info.length;
          RoomBooking.RepeatBookMeetingInfo[] newInfo = new RoomBooking.RepeatBookMeetingInfo[arrayLength + index];
          if (index != 0)
            System.arraycopy(this.info, 0, newInfo, 0, index);
          // Every entry but the last is followed by reading the next tag, which the count above
          // has already shown to be another tag 10. In the example this loop fills slots 2 and 3.
          while (index < -1 + newInfo.length)
          {
            newInfo[index] = new RoomBooking.RepeatBookMeetingInfo();
            input.readMessage(newInfo[index]);
            input.readTag();
            index++;
          }
          // The last entry is read without consuming the tag after it, so the outer loop's readTag
          // still sees that tag. In the example this fills slot 4.
          newInfo[index] = new RoomBooking.RepeatBookMeetingInfo();
          input.readMessage(newInfo[index]);
          // The field is replaced only after every entry has been read. If a read throws, info
          // keeps its earlier contents.
          this.info = newInfo;
          break;
        case 16:
          this.lastbooktime = input.readUInt32();
          break;
        case 24:
          this.isend = input.readBool();
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Each element is written as its own field-1 record. The parser's look-ahead count relies on
      // such records coming back to back.
      if (this.info != null)
      {
        RoomBooking.RepeatBookMeetingInfo[] infoArray = this.info;
        for (int index = 0; index < infoArray.length; index++)
        {
          RoomBooking.RepeatBookMeetingInfo entry = infoArray[index];
          if (entry != null)
            output.writeMessage(1, entry);
        }
      }
      if (this.lastbooktime != 0)
        output.writeUInt32(2, this.lastbooktime);
      if (this.isend)
        output.writeBool(3, this.isend);
      super.writeTo(output);
    }
  }

  /**
   * Wire layout: 1 lastbooktime uint32, 2 limit uint32. A limit of 0 is not sent.
   */
  public static final class GetMyRepeatBookMeetingRoomListReq extends ExtendableMessageNano<GetMyRepeatBookMeetingRoomListReq>
  {
    private static volatile GetMyRepeatBookMeetingRoomListReq[] _emptyArray;
    public int lastbooktime;
    public int limit;

    public GetMyRepeatBookMeetingRoomListReq()
    {
      clear();
    }

    public static GetMyRepeatBookMeetingRoomListReq[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GetMyRepeatBookMeetingRoomListReq[0];
        }
      }
      return _emptyArray;
    }

    public static GetMyRepeatBookMeetingRoomListReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new GetMyRepeatBookMeetingRoomListReq(), data);
    }

    public GetMyRepeatBookMeetingRoomListReq clear()
    {
      this.lastbooktime = 0;
      this.limit = 0;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.lastbooktime != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastbooktime);
      if (this.limit != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit);
      return size;
    }

    public static GetMyRepeatBookMeetingRoomListReq parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GetMyRepeatBookMeetingRoomListReq().mergeFrom(input);
    }

    public GetMyRepeatBookMeetingRoomListReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        case 0:
          return this;
        case 8:
          this.lastbooktime = input.readUInt32();
          break;
        case 16:
          this.limit = input.readUInt32();
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.lastbooktime != 0)
        output.writeUInt32(1, this.lastbooktime);
      if (this.limit != 0)
        output.writeUInt32(2, this.limit);
      super.writeTo(output);
    }
  }

  /**
   * Wire layout: 1 info as one embedded message.
   */
  public static final class GetRepeatBookMeetingInfoRsp extends ExtendableMessageNano<GetRepeatBookMeetingInfoRsp>
  {
    private static volatile GetRepeatBookMeetingInfoRsp[] _emptyArray;
    public RoomBooking.RepeatBookMeetingInfo info;

    public GetRepeatBookMeetingInfoRsp()
    {
      clear();
    }

    public static GetRepeatBookMeetingInfoRsp[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GetRepeatBookMeetingInfoRsp[0];
        }
      }
      return _emptyArray;
    }

    public static GetRepeatBookMeetingInfoRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new GetRepeatBookMeetingInfoRsp(), data);
    }

    public GetRepeatBookMeetingInfoRsp clear()
    {
      this.info = null;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.info != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      return size;
    }

    public static GetRepeatBookMeetingInfoRsp parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GetRepeatBookMeetingInfoRsp().mergeFrom(input);
    }

    public GetRepeatBookMeetingInfoRsp mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        case 0:
          return this;
        case 10:
          // A repeated tag 10 merges into the existing info instead of replacing it.
          if (this.info == null)
            this.info = new RoomBooking.RepeatBookMeetingInfo();
          input.readMessage(this.info);
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.info != null)
        output.writeMessage(1, this.info);
      super.writeTo(output);
    }
  }

  /**
   * Wire layout: 1 repeatbookid uint64. A value of 0 is not sent, so it reads back the same as
   * absent.
   */
  public static final class GetRepeatBookMeetingInfoReq extends ExtendableMessageNano<GetRepeatBookMeetingInfoReq>
  {
    private static volatile GetRepeatBookMeetingInfoReq[] _emptyArray;
    public long repeatbookid;

    public GetRepeatBookMeetingInfoReq()
    {
      clear();
    }

    public static GetRepeatBookMeetingInfoReq[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new GetRepeatBookMeetingInfoReq[0];
        }
      }
      return _emptyArray;
    }

    public static GetRepeatBookMeetingInfoReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new GetRepeatBookMeetingInfoReq(), data);
    }

    public GetRepeatBookMeetingInfoReq clear()
    {
      this.repeatbookid = 0L;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }

    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.repeatbookid != 0L)
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.repeatbookid);
      return size;
    }

    public static GetRepeatBookMeetingInfoReq parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new GetRepeatBookMeetingInfoReq().mergeFrom(input);
    }

    public GetRepeatBookMeetingInfoReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          boolean stored = super.storeUnknownField(input, tag);
          if (!stored)
            return this;
          break;
        case 0:
          return this;
        case 8:
          this.repeatbookid = input.readUInt64();
        }
      }
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.repeatbookid != 0L)
        output.writeUInt64(1, this.repeatbookid);
      super.writeTo(output);
    }
  }
}
