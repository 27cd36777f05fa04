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
 * Nano protobuf messages. The tag constants in each mergeFrom encode field number times 8 plus
 * wire type, and must agree with the peer's schema.
 */
public interface WwJournal {
  final class GetJournalSearchDataReq extends ExtendableMessageNano<GetJournalSearchDataReq> {

    private static volatile WwJournal.GetJournalSearchDataReq[] _emptyArray;
    public int offset;
    public int limit;
    public int startTime;
    public int endTime;
    public WwJournal.JournalSearchDataFilter[] filters;
    public int submissionType;

    public GetJournalSearchDataReq() {
      clear();
    }
    
    /**
     * Shared zero-length array, created once under the library's lock. volatile makes it visible
     * to other threads, so later calls skip the lock.
     */
    public static WwJournal.GetJournalSearchDataReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WwJournal.GetJournalSearchDataReq[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static WwJournal.GetJournalSearchDataReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException on malformed bytes. An empty array parses to a
      // message with every field at its default.
      return MessageNano.mergeFrom(new WwJournal.GetJournalSearchDataReq(), data);
    }

    public WwJournal.GetJournalSearchDataReq clear() {
      offset = 0;
      limit = 0;
      startTime = 0;
      endTime = 0;
      // Starts as the shared empty array rather than null. mergeFrom always allocates a new array,
      // so the shared one is never written to.
      filters = WwJournal.JournalSearchDataFilter.emptyArray();
      submissionType = 0;
      unknownFieldData = null;
      // -1 marks the cached size as stale, so it is computed again before the next write.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Fields equal to their default (0, "", false, empty array) are left out here and in
      // writeTo. A zero offset therefore reads back the same as an unset one. The length prefix of
      // any message holding this one comes from this size, so it must match writeTo byte for byte.
      int size = super.computeSerializedSize();
      if (offset != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, offset);
      }
      if (limit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, limit);
      }
      // startTime and endTime travel as uint32 inside a Java int. Values above 2147483647 read
      // back as negative ints.
      if (startTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, startTime);
      }
      if (endTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
      }
      if (filters != null && filters.length > 0) {
        for (int i = 0; i < filters.length; i++) {
          WwJournal.JournalSearchDataFilter element = filters[i];
          // Null elements are skipped, so they vanish from the output instead of failing.
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      if (submissionType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, submissionType);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (offset != 0) {
        output.writeInt32(1, offset);
      }
      if (limit != 0) {
        output.writeInt32(2, limit);
      }
      if (startTime != 0) {
        output.writeUInt32(3, startTime);
      }
      if (endTime != 0) {
        output.writeUInt32(4, endTime);
      }
      if (filters != null && filters.length > 0) {
        for (int i = 0; i < filters.length; i++) {
          WwJournal.JournalSearchDataFilter element = filters[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (submissionType != 0) {
        output.writeUInt32(6, submissionType);
      }
      // Unknown fields kept by mergeFrom are written after the known ones.
      super.writeTo(output);
    }

    @Override
    public WwJournal.GetJournalSearchDataReq mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          // Tags with no case here are kept in unknownFieldData and written back by super.writeTo.
          // A false return, on an end-group tag, ends this message.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            offset = input.readInt32();
            break;
          }
          case 16: {
            limit = input.readInt32();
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
          case 42: {
            // Same counting and appending scheme as for unpacked scalars. Each filter is a
            // length-delimited message under tag 42 (field 5, wire type 2).
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int i = filters == null ? 0 : filters.length;
            WwJournal.JournalSearchDataFilter[] newArray =
                new WwJournal.JournalSearchDataFilter[i + arrayLength];
            if (i != 0) {
              System.arraycopy(filters, 0, newArray, 0, i);
            }
            // Every element but the last is followed by a tag of the same number, which is
            // consumed here. The last element's trailing tag belongs to the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new WwJournal.JournalSearchDataFilter();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new WwJournal.JournalSearchDataFilter();
            input.readMessage(newArray[i]);
            filters = newArray;
            break;
          }
          case 48: {
            submissionType = input.readUInt32();
            break;
          }
        }
      }
    }

    public static WwJournal.GetJournalSearchDataReq parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new WwJournal.GetJournalSearchDataReq().mergeFrom(input);
    }
  }

  final class JournalSearchDataFilter extends ExtendableMessageNano<JournalSearchDataFilter> {

    private static volatile WwJournal.JournalSearchDataFilter[] _emptyArray;
    public int key;
    public String value;

    public JournalSearchDataFilter() {
      clear();
    }
    
    public static WwJournal.JournalSearchDataFilter[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WwJournal.JournalSearchDataFilter[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static WwJournal.JournalSearchDataFilter parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WwJournal.JournalSearchDataFilter(), data);
    }

    public WwJournal.JournalSearchDataFilter clear() {
      key = 0;
      value = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (key != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, key);
      }
      // value must not be null: clear sets it to "", and equals would throw NullPointerException
      // on a null receiver.
      if (!value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, value);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (key != 0) {
        output.writeInt32(1, key);
      }
      if (!value.equals("")) {
        output.writeString(2, value);
      }
      super.writeTo(output);
    }

    @Override
    public WwJournal.JournalSearchDataFilter mergeFrom(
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
          case 8: {
            key = input.readInt32();
            break;
          }
          case 18: {
            value = input.readString();
            break;
          }
        }
      }
    }

    public static WwJournal.JournalSearchDataFilter parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new WwJournal.JournalSearchDataFilter().mergeFrom(input);
    }
  }

  /**
   * No known fields: everything read is kept as unknown data and written back unchanged.
   */
  final class NotifyReportResp extends ExtendableMessageNano<NotifyReportResp> {

    private static volatile WwJournal.NotifyReportResp[] _emptyArray;

    public NotifyReportResp() {
      clear();
    }
    
    public static WwJournal.NotifyReportResp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WwJournal.NotifyReportResp[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static WwJournal.NotifyReportResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WwJournal.NotifyReportResp(), data);
    }

    public WwJournal.NotifyReportResp clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public WwJournal.NotifyReportResp mergeFrom(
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
        }
      }
    }

    public static WwJournal.NotifyReportResp parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new WwJournal.NotifyReportResp().mergeFrom(input);
    }
  }

  final class NotifyReportReq extends ExtendableMessageNano<NotifyReportReq> {

    private static volatile WwJournal.NotifyReportReq[] _emptyArray;
    public String templateid;
    public long[] notifyvids;

    public NotifyReportReq() {
      clear();
    }
    
    public static WwJournal.NotifyReportReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WwJournal.NotifyReportReq[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static WwJournal.NotifyReportReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WwJournal.NotifyReportReq(), data);
    }

    public WwJournal.NotifyReportReq clear() {
      templateid = "";
      notifyvids = WireFormatNano.EMPTY_LONG_ARRAY;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!templateid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, templateid);
      }
      if (notifyvids != null && notifyvids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < notifyvids.length; i++) {
          long element = notifyvids[i];
          dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
        }
        size += dataSize;
        // Each element is written with its own tag, and 16 fits in one byte, so the size is the
        // data bytes plus one byte per element. For {1, 300} that is 1 + 2 + 2 = 5.
        size += 1 * notifyvids.length;
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!templateid.equals("")) {
        output.writeString(1, templateid);
      }
      // Always written unpacked, though mergeFrom also accepts the packed form.
      if (notifyvids != null && notifyvids.length > 0) {
        for (int i = 0; i < notifyvids.length; i++) {
          output.writeUInt64(2, notifyvids[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    public WwJournal.NotifyReportReq mergeFrom(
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
            templateid = input.readString();
            break;
          }
          case 16: {
            // Unpacked form: each value carries its own tag 16 (field 2, varint). arrayLength
            // counts this tag and the tags of the same number that follow it directly, so it is at
            // least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = notifyvids == null ? 0 : notifyvids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(notifyvids, 0, newArray, 0, i);
            }
            // Reads the tag that separates one element from the next. The last element is read
            // outside the loop so that its trailing tag is left for the outer readTag, which must
            // see the next field.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt64();
            notifyvids = newArray;
            break;
          }
          case 18: {
            // Packed form of field 2 (tag 18 is field 2 with wire type 2): one length prefix
            // followed by raw varints with no tag per element.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            // Appends to the values already merged, so packed and unpacked runs of field 2, in any
            // mix, add up in wire order.
            int i = notifyvids == null ? 0 : notifyvids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(notifyvids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            notifyvids = newArray;
            // Restores the enclosing limit. Without it, the fields after the packed block would be
            // cut off at the block's end.
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    public static WwJournal.NotifyReportReq parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new WwJournal.NotifyReportReq().mergeFrom(input);
    }
  }

  final class GetStatListByPageResp extends ExtendableMessageNano<GetStatListByPageResp> {

    private static volatile WwJournal.GetStatListByPageResp[] _emptyArray;
    public WwJournal.StatItem[] list;
    public boolean endflag;
    /**
     * Empty string means no cursor. It is omitted on the wire, like false for endflag.
     */
    public String nextCursor;

    public GetStatListByPageResp() {
      clear();
    }
    
    public static WwJournal.GetStatListByPageResp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WwJournal.GetStatListByPageResp[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static WwJournal.GetStatListByPageResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WwJournal.GetStatListByPageResp(), data);
    }

    public WwJournal.GetStatListByPageResp clear() {
      list = WwJournal.StatItem.emptyArray();
      endflag = false;
      nextCursor = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          WwJournal.StatItem element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (endflag != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, endflag);
      }
      if (!nextCursor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, nextCursor);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          WwJournal.StatItem element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (endflag != false) {
        output.writeBool(2, endflag);
      }
      if (!nextCursor.equals("")) {
        output.writeString(3, nextCursor);
      }
      super.writeTo(output);
    }

    @Override
    public WwJournal.GetStatListByPageResp mergeFrom(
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
            // Tag 10 is field 1, length-delimited. New StatItems are appended after any already in
            // list.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            WwJournal.StatItem[] newArray = new WwJournal.StatItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new WwJournal.StatItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new WwJournal.StatItem();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          case 16: {
            endflag = input.readBool();
            break;
          }
          case 26: {
            nextCursor = input.readString();
            break;
          }
        }
      }
    }

    public static WwJournal.GetStatListByPageResp parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new WwJournal.GetStatListByPageResp().mergeFrom(input);
    }
  }

  final class StatItem extends ExtendableMessageNano<StatItem> {

    /**
     * Distinct bits of flag, so they can be combined: HAS_RESULT | HAS_SUMMARY is 0x3.
     */
    public static final int HAS_RESULT = 0x1;
    public static final int HAS_SUMMARY = 0x2;

    private static volatile WwJournal.StatItem[] _emptyArray;
    public WwJournal.WorkLogSituationResultItem resultlist;
    public WwJournal.SummaryInfo statinfolist;
    public int flag;
    public String desktopDetailUrl;
    /**
     * Only this field comes from another generated class; its messages nest under tag 42 (field
     * 5).
     */
    public WorkflowCommapplist.TemplateDocInfo docInfo;

    public StatItem() {
      clear();
    }
    
    public static WwJournal.StatItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WwJournal.StatItem[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static WwJournal.StatItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WwJournal.StatItem(), data);
    }

    public WwJournal.StatItem clear() {
      resultlist = null;
      statinfolist = null;
      flag = 0;
      desktopDetailUrl = "";
      docInfo = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (resultlist != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, resultlist);
      }
      if (statinfolist != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, statinfolist);
      }
      if (flag != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, flag);
      }
      if (!desktopDetailUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, desktopDetailUrl);
      }
      if (docInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, docInfo);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (resultlist != null) {
        output.writeMessage(1, resultlist);
      }
      if (statinfolist != null) {
        output.writeMessage(2, statinfolist);
      }
      if (flag != 0) {
        output.writeUInt32(3, flag);
      }
      if (!desktopDetailUrl.equals("")) {
        output.writeString(4, desktopDetailUrl);
      }
      if (docInfo != null) {
        output.writeMessage(5, docInfo);
      }
      super.writeTo(output);
    }

    @Override
    public WwJournal.StatItem mergeFrom(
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
            // An existing nested message is merged into rather than replaced, so several
            // occurrences of field 1 combine their fields.
            if (resultlist == null) {
              resultlist = new WwJournal.WorkLogSituationResultItem();
            }
            input.readMessage(resultlist);
            break;
          }
          case 18: {
            if (statinfolist == null) {
              statinfolist = new WwJournal.SummaryInfo();
            }
            input.readMessage(statinfolist);
            break;
          }
          case 24: {
            flag = input.readUInt32();
            break;
          }
          case 34: {
            desktopDetailUrl = input.readString();
            break;
          }
          case 42: {
            if (docInfo == null) {
              docInfo = new WorkflowCommapplist.TemplateDocInfo();
            }
            input.readMessage(docInfo);
            break;
          }
        }
      }
    }

    public static WwJournal.StatItem parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new WwJournal.StatItem().mergeFrom(input);
    }
  }


}
