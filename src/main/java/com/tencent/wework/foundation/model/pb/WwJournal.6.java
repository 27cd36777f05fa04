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

public interface WwJournal {

  /**
   * Has no fields of its own; serializing it writes only unknown fields kept from a previous
   * parse.
   */
  public final static class GetWorkLogSituationResultListReq extends
      ExtendableMessageNano<GetWorkLogSituationResultListReq> {

    /**
     * Calling clear here means no field starts out null, which the equals checks in
     * computeSerializedSize and writeTo rely on.
     */
    public GetWorkLogSituationResultListReq() {
      clear();
    }

    private static volatile GetWorkLogSituationResultListReq[] _emptyArray;

    public static GetWorkLogSituationResultListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: the volatile field makes the array visible to other threads once
        // set, and the lock keeps two threads from each allocating one. A zero-length array cannot
        // change, so one instance is shared by every caller.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetWorkLogSituationResultListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Resets every field to its default and drops unknown fields, so a reused instance carries no
     * earlier values into the next mergeFrom.
     */
    public GetWorkLogSituationResultListReq clear() {
      unknownFieldData = null;
      // -1 marks the cached serialized size as stale so the next size request recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public GetWorkLogSituationResultListReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of input has been reached.
          case 0:
            return this;
          default: {
            // Unrecognized fields are kept in unknownFieldData; false signals an end-group tag,
            // which ends this message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * A parse failure on the byte array, such as truncated data, surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static GetWorkLogSituationResultListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetWorkLogSituationResultListReq(), data);
    }

    public static GetWorkLogSituationResultListReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetWorkLogSituationResultListReq().mergeFrom(input);
    }
  }

  public final static class WorkLogSituationResultItem extends
      ExtendableMessageNano<WorkLogSituationResultItem> {

    public WorkLogSituationResultItem() {
      clear();
    }

    private static volatile WorkLogSituationResultItem[] _emptyArray;

    public static WorkLogSituationResultItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WorkLogSituationResultItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public byte[] itemid;
    public byte[] name;
    public String iconurl;
    public int ruletype;
    public int reportcnt;
    public int unreportcnt;
    public int flag;
    public int dailytime;
    public String pushtime;
    public int holidayinfo;
    public int nextflag;
    public int beginDailytime;
    public String beginPushtime;
    public String shareUrl;
    public String editUrl;
    public boolean groupTemplate;
    public String exportUrl;
    public String templateid;

    public WorkLogSituationResultItem clear() {
      itemid = WireFormatNano.EMPTY_BYTES;
      name = WireFormatNano.EMPTY_BYTES;
      iconurl = "";
      ruletype = 0;
      reportcnt = 0;
      unreportcnt = 0;
      flag = 0;
      dailytime = 0;
      pushtime = "";
      holidayinfo = 0;
      nextflag = 0;
      beginDailytime = 0;
      beginPushtime = "";
      shareUrl = "";
      editUrl = "";
      groupTemplate = false;
      exportUrl = "";
      templateid = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A field equal to its default is left off the wire, and parsing leaves it at the default
      // set by clear, so zero, false and empty values still round-trip. These checks must match
      // writeTo exactly, or the computed size disagrees with the bytes written.
      if (!Arrays.equals(itemid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, itemid);
      }
      if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, name);
      }
      // String fields must never be null, since equals is called on them here and in writeTo and a
      // null value throws NullPointerException.
      if (!iconurl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, iconurl);
      }
      if (ruletype != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, ruletype);
      }
      if (reportcnt != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, reportcnt);
      }
      if (unreportcnt != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, unreportcnt);
      }
      if (flag != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(7, flag);
      }
      if (dailytime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, dailytime);
      }
      if (!pushtime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, pushtime);
      }
      if (holidayinfo != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(10, holidayinfo);
      }
      if (nextflag != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(11, nextflag);
      }
      if (beginDailytime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(12, beginDailytime);
      }
      if (!beginPushtime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, beginPushtime);
      }
      if (!shareUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, shareUrl);
      }
      if (!editUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, editUrl);
      }
      if (groupTemplate != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(16, groupTemplate);
      }
      if (!exportUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, exportUrl);
      }
      if (!templateid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, templateid);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!Arrays.equals(itemid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, itemid);
      }
      if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, name);
      }
      if (!iconurl.equals("")) {
        output.writeString(3, iconurl);
      }
      if (ruletype != 0) {
        output.writeUInt32(4, ruletype);
      }
      if (reportcnt != 0) {
        output.writeUInt32(5, reportcnt);
      }
      if (unreportcnt != 0) {
        output.writeUInt32(6, unreportcnt);
      }
      if (flag != 0) {
        output.writeUInt32(7, flag);
      }
      if (dailytime != 0) {
        output.writeUInt32(8, dailytime);
      }
      if (!pushtime.equals("")) {
        output.writeString(9, pushtime);
      }
      if (holidayinfo != 0) {
        output.writeUInt32(10, holidayinfo);
      }
      if (nextflag != 0) {
        output.writeUInt32(11, nextflag);
      }
      if (beginDailytime != 0) {
        output.writeUInt32(12, beginDailytime);
      }
      if (!beginPushtime.equals("")) {
        output.writeString(13, beginPushtime);
      }
      if (!shareUrl.equals("")) {
        output.writeString(14, shareUrl);
      }
      if (!editUrl.equals("")) {
        output.writeString(15, editUrl);
      }
      if (groupTemplate != false) {
        output.writeBool(16, groupTemplate);
      }
      if (!exportUrl.equals("")) {
        output.writeString(17, exportUrl);
      }
      if (!templateid.equals("")) {
        output.writeString(21, templateid);
      }
      // Unknown fields kept by mergeFrom are written after the known ones, so a parsed message
      // re-serializes fields this class does not recognize.
      super.writeTo(output);
    }

    @Override
    public WorkLogSituationResultItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            itemid = input.readBytes();
            break;
          }
          case 18: {
            name = input.readBytes();
            break;
          }
          case 26: {
            iconurl = input.readString();
            break;
          }
          case 32: {
            ruletype = input.readUInt32();
            break;
          }
          case 40: {
            reportcnt = input.readUInt32();
            break;
          }
          case 48: {
            unreportcnt = input.readUInt32();
            break;
          }
          case 56: {
            flag = input.readUInt32();
            break;
          }
          case 64: {
            dailytime = input.readUInt32();
            break;
          }
          case 74: {
            pushtime = input.readString();
            break;
          }
          case 80: {
            holidayinfo = input.readUInt32();
            break;
          }
          case 88: {
            nextflag = input.readUInt32();
            break;
          }
          case 96: {
            beginDailytime = input.readUInt32();
            break;
          }
          case 106: {
            beginPushtime = input.readString();
            break;
          }
          case 114: {
            shareUrl = input.readString();
            break;
          }
          case 122: {
            editUrl = input.readString();
            break;
          }
          case 128: {
            groupTemplate = input.readBool();
            break;
          }
          case 138: {
            exportUrl = input.readString();
            break;
          }
          // A tag is the field number shifted left three bits plus the wire type: 21 << 3 | 2
          // gives 170 for a length-delimited string, and 16 << 3 | 0 gives 128 for the varint bool
          // above.
          case 170: {
            templateid = input.readString();
            break;
          }
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static WorkLogSituationResultItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WorkLogSituationResultItem(), data);
    }

    public static WorkLogSituationResultItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new WorkLogSituationResultItem().mergeFrom(input);
    }
  }

  public final static class SummaryRangeInfo extends
      ExtendableMessageNano<SummaryRangeInfo> {

    public SummaryRangeInfo() {
      clear();
    }

    private static volatile SummaryRangeInfo[] _emptyArray;

    public static SummaryRangeInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SummaryRangeInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public int starttime;
    public int endtime;
    public SummaryDayInfo[] dayinfo;
    public SummaryVidInfo[] vidlist;

    public SummaryRangeInfo clear() {
      starttime = 0;
      endtime = 0;
      // Shared empty arrays instead of null, so a cleared message serializes no elements for
      // fields 3 and 4 and a merge starts from length 0.
      dayinfo = SummaryDayInfo.emptyArray();
      vidlist = SummaryVidInfo.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (starttime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, starttime);
      }
      if (endtime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, endtime);
      }
      // Null slots in a repeated array are skipped, so they count toward neither the size nor the
      // output, while the remaining elements keep their order.
      if (dayinfo != null && dayinfo.length > 0) {
        for (int i = 0; i < dayinfo.length; i++) {
          SummaryDayInfo element = dayinfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (vidlist != null && vidlist.length > 0) {
        for (int i = 0; i < vidlist.length; i++) {
          SummaryVidInfo element = vidlist[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (starttime != 0) {
        output.writeUInt32(1, starttime);
      }
      if (endtime != 0) {
        output.writeUInt32(2, endtime);
      }
      if (dayinfo != null && dayinfo.length > 0) {
        for (int i = 0; i < dayinfo.length; i++) {
          SummaryDayInfo element = dayinfo[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (vidlist != null && vidlist.length > 0) {
        for (int i = 0; i < vidlist.length; i++) {
          SummaryVidInfo element = vidlist[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * mergeFrom does not clear first: scalars read from input overwrite, repeated fields append,
     * and fields absent from input keep their current values.
     */
    @Override
    public SummaryRangeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            starttime = input.readUInt32();
            break;
          }
          case 16: {
            endtime = input.readUInt32();
            break;
          }
          case 26: {
            // Counts how many consecutive fields tagged 26 follow, including the one just read,
            // without consuming them, so the array is grown once per run of elements rather than
            // once per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Merging appends: elements already present from an earlier run or an earlier
            // mergeFrom call stay in front of the newly read ones.
            int i = dayinfo == null ? 0 : dayinfo.length;
            SummaryDayInfo[] newArray = new SummaryDayInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(dayinfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SummaryDayInfo();
              input.readMessage(newArray[i]);
              // Consumes the repeated tag 26 that the count guarantees sits between this element
              // and the next.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SummaryDayInfo();
            // The tag after the final element may belong to another field, so it is left for the
            // outer loop to read at the top of its next iteration.
            input.readMessage(newArray[i]);
            dayinfo = newArray;
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = vidlist == null ? 0 : vidlist.length;
            SummaryVidInfo[] newArray = new SummaryVidInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(vidlist, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SummaryVidInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SummaryVidInfo();
            input.readMessage(newArray[i]);
            vidlist = newArray;
            break;
          }
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SummaryRangeInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SummaryRangeInfo(), data);
    }

    public static SummaryRangeInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SummaryRangeInfo().mergeFrom(input);
    }
  }
}
