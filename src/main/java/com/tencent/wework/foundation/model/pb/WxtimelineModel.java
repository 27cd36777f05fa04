/*
 * Declares protocol buffer nano message classes, plus int constants for error codes, on/off
 * status, SNS info states and SNS operation scenes. Each message class follows one cycle: the
 * constructor calls clear() to set field defaults, and computeSerializedSize() and writeTo() emit
 * only fields that differ from those defaults, under matching field numbers. mergeFrom() reads
 * tags until the input ends, dispatches each known tag to its field and hands other tags to the
 * superclass to keep as unknown data. Several messages nest others: SnsInfoLList holds SnsInfoL,
 * UploadResult holds UploadResItem, and some hold Wxtimeline messages. A field change must be made
 * in clear(), computeSerializedSize(), writeTo() and mergeFrom() together, or sizes and bytes stop
 * agreeing.
 */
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

/**
 * Constants declared here are implicitly public static final and the nested classes implicitly
 * static, so callers reach them as WxtimelineModel.CommentParam, WxtimelineModel.STATUS_OPEN and
 * so on, with no instance of the interface.
 */
public interface WxtimelineModel {

  /**业务错误码***/
  public static final int Local_INVALID_PARA                         = 1000;
  public static final int Local_OBJECT_NOT_EXIST                     = 1001;

  /** 群开关 */
  public static final int STATUS_OPEN                         = 1; // 开
  public static final int STATUS_CLOSE                        = 0; // 闭

  /** SNS信息的状态 */
  public static final int SnsInfoState_Suc                         = 0; // 成功
  /**
   * Its value, 1, is the same number that the state fields of GroupOpItem, OpItem, MyDispatchDataL
   * and SnsInfoL get from clear(). This is only a numeric match, not a link in code.
   */
  public static final int SnsInfoState_Unhandle                    = 1; // 未处理
  public static final int SnsInfoState_Fail                        = 2; // 失败
  public static final int SnsInfoState_Invalid                     = 50; // 错误分界线

  /** SNS的操作类型 */
  public static final int SnsOpScene_Default                         = 0;
  public static final int SnsOpScene_CreateFeed                      = 1; // 创建消息
  public static final int SnsOpScene_DeleteFeed                      = 2; // 删除消息
  public static final int SnsOpScene_UpdateFeed                      = 3; // 修改消息
  public static final int SnsOpScene_CreateCommment                  = 4; // 创建评论
  public static final int SnsOpScene_DeleteCommment                  = 5; // 删除评论

  /**
   * Five scalar fields: uint64 fields 1, 3 and 5 are held in Java longs, and bytes fields 2 and 4
   * in byte arrays. A uint64 above Long.MAX_VALUE shows up as a negative long, but the 64 bits
   * round-trip unchanged.
   */
  public final static class CommentParam extends ExtendableMessageNano<CommentParam> {

    /**
     * The field is volatile so that the double-checked lock in emptyArray() publishes a fully
     * built array to other threads.
     */
    private static volatile CommentParam[] _emptyArray;
    public long refCommentid;
    public byte[] comment;
    public long sid;
    public byte[] snsPostid;
    public long refXid;

    /**
     * Returns a shared zero-length array for callers that need an empty CommentParam[]. The first
     * null check avoids the lock after setup. The second, inside the lock, stops two racing
     * threads from each storing a different array. The lock object comes from InternalNano and is
     * shared by all nano messages that use this pattern.
     */
    public static CommentParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommentParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public CommentParam() {
      // A new instance starts from the same defaults that clear() sets, so a fresh object and a
      // cleared one are indistinguishable.
      clear();
    }

    public static CommentParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // MessageNano.mergeFrom reads the whole array into a fresh instance and throws
      // InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
      return MessageNano.mergeFrom(new CommentParam(), data);
    }

    public CommentParam clear() {
      refCommentid = 0L;
      // Any zero-length array counts as unset, because the write paths compare by content with
      // Arrays.equals rather than by reference.
      comment = WireFormatNano.EMPTY_BYTES;
      sid = 0L;
      snsPostid = WireFormatNano.EMPTY_BYTES;
      refXid = 0L;
      // Drops any unrecognized fields kept by an earlier mergeFrom, so they are not written out
      // again.
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so a stale size from before the reset is
      // not reused.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // The superclass part counts the bytes of stored unknown fields. Known fields are added on
      // top.
      int size = super.computeSerializedSize();
      if (refCommentid != 0L) {
        // computeUInt64Size counts the one-byte tag plus the varint body. For example,
        // refCommentid 300 needs two varint bytes, so it adds 3.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, refCommentid);
      }
      // An empty comment contributes nothing, so a cleared CommentParam serializes to zero bytes.
      if (!Arrays.equals(comment, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, comment);
      }
      if (sid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, sid);
      }
      if (!Arrays.equals(snsPostid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, snsPostid);
      }
      if (refXid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(5, refXid);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // These conditions must stay identical to those in computeSerializedSize(). When this
      // message is nested, its length prefix comes from that size, and a mismatch would corrupt
      // the enclosing message.
      if (refCommentid != 0L) {
        output.writeUInt64(1, refCommentid);
      }
      if (!Arrays.equals(comment, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, comment);
      }
      if (sid != 0L) {
        output.writeUInt64(3, sid);
      }
      if (!Arrays.equals(snsPostid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, snsPostid);
      }
      if (refXid != 0L) {
        output.writeUInt64(5, refXid);
      }
      // Unknown fields are written after all known fields, so a re-encoded message keeps data this
      // class cannot interpret.
      super.writeTo(output);
    }

    @Override
    public CommentParam mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      // Fields may arrive in any order and may repeat; the loop runs until readTag() reports the
      // end.
      while (true) {
        // The tag is (field number << 3) | wire type. readTag() returns 0 at the end of the input
        // or at the current pushed limit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Although default is written first, Java still chooses it only when no case label
          // matches. Its position has no effect on dispatch.
          default: {
            // storeUnknownField returns false on an end-group tag, which ends this message.
            // Otherwise it skips the field and keeps its raw bytes, so a newer sender's fields
            // survive a parse and re-write.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 is field 1 with wire type 0 (varint).
          case 8: {
            refCommentid = input.readUInt64();
            break;
          }
          // 18 is field 2 with wire type 2 (length-delimited). A second occurrence replaces the
          // earlier bytes instead of appending to them.
          case 18: {
            comment = input.readBytes();
            break;
          }
          // 24 is field 3, varint. A later value overwrites an earlier one.
          case 24: {
            sid = input.readUInt64();
            break;
          }
          case 34: {
            snsPostid = input.readBytes();
            break;
          }
          // 40 is field 5, varint.
          case 40: {
            refXid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static CommentParam parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads from the stream's current position until the end or the pushed limit, into a fresh
      // instance, so nothing from earlier parses is merged in.
      return new CommentParam().mergeFrom(input);
    }
  }

  /** 通知包的缓存项 */
  public final static class NofityMsgCacheItem extends ExtendableMessageNano<NofityMsgCacheItem> {

    /**
     * Same lazily created shared empty array as in the other message classes.
     */
    private static volatile NofityMsgCacheItem[] _emptyArray;
    public long msgId;
    public long sid;
    public long taskid;

    public static NofityMsgCacheItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NofityMsgCacheItem[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Sets all three uint64 fields to 0 through clear().
     */
    public NofityMsgCacheItem() {
      clear();
    }

    public static NofityMsgCacheItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException on malformed input rather than returning a
      // partial object.
      return MessageNano.mergeFrom(new NofityMsgCacheItem(), data);
    }

    public NofityMsgCacheItem clear() {
      msgId = 0L;
      sid = 0L;
      taskid = 0L;
      unknownFieldData = null;
      // -1 makes the next size query compute the size again.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A zero value is left out. An item with all three fields 0 therefore encodes to an empty
      // byte array, and parsing that gives all zeros back, so 0 and absent cannot be told apart.
      if (msgId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, msgId);
      }
      if (sid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, sid);
      }
      if (taskid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, taskid);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields are written in ascending number order (1, 2, 3), the same order used for sizing.
      if (msgId != 0L) {
        output.writeUInt64(1, msgId);
      }
      if (sid != 0L) {
        output.writeUInt64(2, sid);
      }
      if (taskid != 0L) {
        output.writeUInt64(3, taskid);
      }
      super.writeTo(output);
    }

    @Override
    public NofityMsgCacheItem mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A tag such as field 4 lands here and is kept as unknown data instead of raising an
            // error.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            msgId = input.readUInt64();
            break;
          }
          // 16 is field 2 with wire type 0.
          case 16: {
            sid = input.readUInt64();
            break;
          }
          // 24 is field 3 with wire type 0.
          case 24: {
            taskid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static NofityMsgCacheItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new NofityMsgCacheItem().mergeFrom(input);
    }
  }

  /** 群里的op操作记录 */
  public final static class GroupOpItem extends ExtendableMessageNano<GroupOpItem> {

    private static volatile GroupOpItem[] _emptyArray;
    public long opCmd;
    public byte[] snsPostid;
    public long opTime;
    public byte[] buf;
    /**
     * Unlike the other int fields here, state defaults to 1, not 0; see clear() and the checks
     * against 1 in the write paths.
     */
    public int state;
    /**
     * 执行次数
     */
    public int times;

    public static GroupOpItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GroupOpItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public GroupOpItem() {
      clear();
    }

    public static GroupOpItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GroupOpItem(), data);
    }

    /**
     * Resets to defaults. state goes back to 1 and the byte fields to the shared empty array.
     */
    public GroupOpItem clear() {
      opCmd = 0L;
      snsPostid = WireFormatNano.EMPTY_BYTES;
      opTime = 0L;
      buf = WireFormatNano.EMPTY_BYTES;
      // Because 1 is the default, a state of 1 is never written, and a message without field 5
      // reads back as 1. A state of 0, by contrast, is written explicitly: tag 40 plus one byte, 2
      // bytes in total.
      state = 1;
      times = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // opCmd is a uint64 and is written only when nonzero.
      if (opCmd != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, opCmd);
      }
      if (!Arrays.equals(snsPostid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, snsPostid);
      }
      if (opTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, opTime);
      }
      if (!Arrays.equals(buf, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, buf);
      }
      // This must compare with 1, the value clear() sets, not 0. Otherwise a default state would
      // be written and a state of 0 dropped.
      if (state != 1) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, state);
      }
      // times is an ordinary zero-default uint32, written as field 6.
      if (times != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, times);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (opCmd != 0L) {
        output.writeUInt64(1, opCmd);
      }
      if (!Arrays.equals(snsPostid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, snsPostid);
      }
      if (opTime != 0L) {
        output.writeUInt64(3, opTime);
      }
      if (!Arrays.equals(buf, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, buf);
      }
      // Uses the same test against 1 as computeSerializedSize(), so the size and the bytes agree.
      if (state != 1) {
        output.writeUInt32(5, state);
      }
      if (times != 0) {
        output.writeUInt32(6, times);
      }
      super.writeTo(output);
    }

    @Override
    public GroupOpItem mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are kept so they are written again after the known fields.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            opCmd = input.readUInt64();
            break;
          }
          // 18 is field 2, length-delimited. The readBytes result replaces snsPostid.
          case 18: {
            snsPostid = input.readBytes();
            break;
          }
          case 24: {
            opTime = input.readUInt64();
            break;
          }
          // 34 is field 4, length-delimited.
          case 34: {
            buf = input.readBytes();
            break;
          }
          case 40: {
            // 40 is field 5 with wire type 0. readUInt32 fills a Java int, so values above
            // Integer.MAX_VALUE appear negative.
            state = input.readUInt32();
            break;
          }
          // 48 is field 6 with wire type 0.
          case 48: {
            times = input.readUInt32();
            break;
          }
        }
      }
    }

    public static GroupOpItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GroupOpItem().mergeFrom(input);
    }
  }

  /**
   * Field 1 nests a Wxtimeline.DispatchTaskRecord, fields 4 and 5 each nest a
   * Wxtimeline.GroupSendData, and isNotShowRange uses field number 100. A nested field is absent
   * when null.
   */
  public final static class MyDispatchDataL extends ExtendableMessageNano<MyDispatchDataL> {

    private static volatile MyDispatchDataL[] _emptyArray;
    /**
     * Null means field 1 is not present, and nothing is written for it.
     */
    public Wxtimeline.DispatchTaskRecord taskData;
    /**
     * 这条数据的处理状态
     */
    public int state;
    /**
     * 当前重试次数
     */
    public int retryTimes;
    /**
     * groupSend and groupNotSend share a type but have separate field numbers, 4 and 5, so their
     * contents never mix on the wire.
     */
    public Wxtimeline.GroupSendData groupSend;
    public Wxtimeline.GroupSendData groupNotSend;
    public boolean isNotShowRange;

    /**
     * Shared zero-length array, created once under the common nano lock.
     */
    public static MyDispatchDataL[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MyDispatchDataL[0];
          }
        }
      }
      return _emptyArray;
    }

    public MyDispatchDataL() {
      // Sets state to 1 and all nested messages to null.
      clear();
    }

    public static MyDispatchDataL parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses a full byte array into a fresh MyDispatchDataL and throws on malformed data.
      return MessageNano.mergeFrom(new MyDispatchDataL(), data);
    }

    public MyDispatchDataL clear() {
      // Nested messages are set to null rather than cleared in place, so references held elsewhere
      // to the old nested objects are not changed.
      taskData = null;
      // A default of 1 again, the same convention as GroupOpItem.state.
      state = 1;
      retryTimes = 0;
      groupSend = null;
      groupNotSend = null;
      isNotShowRange = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (taskData != null) {
        // computeMessageSize covers the tag, the length prefix and the nested message's own
        // serialized size.
        size += CodedOutputByteBufferNano.computeMessageSize(1, taskData);
      }
      // state is added only when it differs from its default of 1.
      if (state != 1) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, state);
      }
      if (retryTimes != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, retryTimes);
      }
      if (groupSend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, groupSend);
      }
      if (groupNotSend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, groupNotSend);
      }
      if (isNotShowRange != false) {
        // Field 100 gives tag 800, which is above 127 and so takes two varint bytes. A true value
        // therefore adds 3 bytes: two for the tag and one for the bool.
        size += CodedOutputByteBufferNano.computeBoolSize(100, isNotShowRange);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (taskData != null) {
        // Writes the nested message with a length prefix taken from its size.
        output.writeMessage(1, taskData);
      }
      if (state != 1) {
        output.writeUInt32(2, state);
      }
      if (retryTimes != 0) {
        output.writeUInt32(3, retryTimes);
      }
      if (groupSend != null) {
        output.writeMessage(4, groupSend);
      }
      if (groupNotSend != null) {
        output.writeMessage(5, groupNotSend);
      }
      if (isNotShowRange != false) {
        // Written only when true, because false is the default.
        output.writeBool(100, isNotShowRange);
      }
      // Any unknown fields kept from parsing follow field 100.
      super.writeTo(output);
    }

    @Override
    public MyDispatchDataL mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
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
          // 10 is field 1, length-delimited.
          case 10: {
            // An existing taskData is reused. readMessage merges into it, so two occurrences of
            // field 1 combine instead of the second replacing the first.
            if (taskData == null) {
              taskData = new Wxtimeline.DispatchTaskRecord();
            }
            input.readMessage(taskData);
            break;
          }
          // 16 is field 2 with wire type 0. A present value overwrites the default of 1.
          case 16: {
            state = input.readUInt32();
            break;
          }
          case 24: {
            retryTimes = input.readUInt32();
            break;
          }
          // 34 is field 4. Like taskData, a second occurrence merges into the same GroupSendData
          // object.
          case 34: {
            if (groupSend == null) {
              groupSend = new Wxtimeline.GroupSendData();
            }
            input.readMessage(groupSend);
            break;
          }
          // 42 is field 5, length-delimited.
          case 42: {
            if (groupNotSend == null) {
              groupNotSend = new Wxtimeline.GroupSendData();
            }
            input.readMessage(groupNotSend);
            break;
          }
          // 800 is (100 << 3) | 0, the varint tag of field 100.
          case 800: {
            // readBool treats any nonzero varint as true.
            isNotShowRange = input.readBool();
            break;
          }
        }
      }
    }

    public static MyDispatchDataL parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new MyDispatchDataL().mergeFrom(input);
    }
  }

  /**
   * Two uint64 fields (sid, memVid), a bytes field (nextSeq) and a uint32 (limit), numbered 1 to 4
   * in that order.
   */
  public final static class FetchSendCustomerParam extends ExtendableMessageNano<FetchSendCustomerParam> {

    private static volatile FetchSendCustomerParam[] _emptyArray;
    public long sid;
    public long memVid;
    public byte[] nextSeq;
    public int limit;

    /**
     * Lazily built shared empty array, as in the other classes.
     */
    public static FetchSendCustomerParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FetchSendCustomerParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public FetchSendCustomerParam() {
      clear();
    }

    public static FetchSendCustomerParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FetchSendCustomerParam(), data);
    }

    public FetchSendCustomerParam clear() {
      sid = 0L;
      memVid = 0L;
      // nextSeq is empty by default, and an empty array is never written.
      nextSeq = WireFormatNano.EMPTY_BYTES;
      // A limit of 0 is the default and is omitted on write, so a receiver cannot tell an explicit
      // 0 from no value.
      limit = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, sid);
      }
      if (memVid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, memVid);
      }
      // Compares content, so any zero-length nextSeq is skipped, not only the shared constant.
      if (!Arrays.equals(nextSeq, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, nextSeq);
      }
      // limit is an int written as uint32, so a negative value would be encoded as a large
      // unsigned number.
      if (limit != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, limit);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (sid != 0L) {
        output.writeUInt64(1, sid);
      }
      if (memVid != 0L) {
        output.writeUInt64(2, memVid);
      }
      // Same condition as in sizing, so the length that encloses this message stays correct.
      if (!Arrays.equals(nextSeq, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, nextSeq);
      }
      if (limit != 0) {
        output.writeUInt32(4, limit);
      }
      super.writeTo(output);
    }

    @Override
    public FetchSendCustomerParam mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Keeps unrecognized fields for re-writing.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            sid = input.readUInt64();
            break;
          }
          // 16 is field 2, varint.
          case 16: {
            memVid = input.readUInt64();
            break;
          }
          // 26 is field 3 with wire type 2.
          case 26: {
            nextSeq = input.readBytes();
            break;
          }
          // 32 is field 4 with wire type 0.
          case 32: {
            limit = input.readUInt32();
            break;
          }
        }
      }
    }

    public static FetchSendCustomerParam parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new FetchSendCustomerParam().mergeFrom(input);
    }
  }

  /**
   * One repeated uint64 field, sid (field 1). It is written one tagged element at a time but read
   * in either unpacked or packed form.
   */
  public final static class SNSids extends ExtendableMessageNano<SNSids> {

    private static volatile SNSids[] _emptyArray;
    /**
     * Never left null by this class: clear() sets an empty array, and both mergeFrom branches
     * assign a new array.
     */
    public long[] sid;

    public static SNSids[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SNSids[0];
          }
        }
      }
      return _emptyArray;
    }

    public SNSids() {
      clear();
    }

    public static SNSids parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SNSids(), data);
    }

    public SNSids clear() {
      // Uses the library's shared empty long array, so cleared instances allocate nothing.
      sid = WireFormatNano.EMPTY_LONG_ARRAY;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each element is written with its own tag, so the size is the sum of the varint bodies plus
      // one tag byte per element.
      if (sid != null && sid.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < sid.length; i++) {
          dataSize += CodedOutputByteBufferNano
              .computeUInt64SizeNoTag(sid[i]);
        }
        size += dataSize;
        // One byte per element, because tag 8 fits in a single varint byte. For sid {1, 300} the
        // data is 1 + 2 = 3 bytes and the tags are 2 bytes, 5 in total.
        size += 1 * sid.length;
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (sid != null && sid.length > 0) {
        for (int i = 0; i < sid.length; i++) {
          // Unpacked encoding: the same tag 8 is repeated before every value, matching the size
          // computed above.
          output.writeUInt64(1, sid[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    public SNSids mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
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
          // 8 is field 1 with wire type 0: one unpacked element, possibly the first of a run of
          // them.
          case 8: {
            // Looks ahead to count how many consecutive tag-8 entries start here, then rewinds, so
            // the array is sized once for the whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            // New values are appended after any existing ones, so merging two inputs concatenates
            // their sid lists. Two existing elements plus a run of three gives a length of 5.
            int i = this.sid == null ? 0 : this.sid.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.sid, 0, newArray, 0, i);
            }
            // Every element except the last is followed by a tag that the look-ahead already
            // proved to be 8, so that tag is consumed and discarded here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt64();
            // Replaces the field with the longer copy; the old array is not modified.
            this.sid = newArray;
            break;
          }
          // 10 is field 1 with wire type 2: the packed form of the same repeated field. writeTo()
          // never produces it, but it is accepted on input.
          case 10: {
            // Length of the packed payload in bytes, not a count of elements.
            int length = input.readRawVarint32();
            // Restricts reading to the payload. The returned old limit is saved so popLimit can
            // restore it.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // First pass only counts the varints. A 3-byte payload holding 1 and 300, for example,
            // counts as 2 elements.
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            // Goes back to the start of the payload so the second pass can store the values it
            // just counted.
            input.rewindToPosition(startPos);
            // As in the unpacked case, packed values are appended after existing entries.
            int i = this.sid == null ? 0 : this.sid.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.sid, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            this.sid = newArray;
            // Restores the outer limit so parsing continues with the fields after the packed
            // payload.
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    public static SNSids parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Parses to the end of the stream or limit into a new SNSids.
      return new SNSids().mergeFrom(input);
    }
  }

  /**
   * 每条记录
   */
  public final static class OpItem extends ExtendableMessageNano<OpItem> {

    private static volatile OpItem[] _emptyArray;
    public long opCmd;
    public byte[] snsPostid;
    public byte[] subPostId;
    public long opTime;
    public byte[] buf;
    /**
     * 这条数据的处理状态
     */
    public int state;
    /**
     * 执行次数
     */
    public int times;

    /**
     * Shared empty OpItem array, created on first use.
     */
    public static OpItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OpItem[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Constructs with state 1 and all other fields zero or empty.
     */
    public OpItem() {
      clear();
    }

    public static OpItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OpItem(), data);
    }

    /**
     * state resets to 1, matching the != 1 checks used when writing.
     */
    public OpItem clear() {
      opCmd = 0L;
      snsPostid = WireFormatNano.EMPTY_BYTES;
      subPostId = WireFormatNano.EMPTY_BYTES;
      opTime = 0L;
      buf = WireFormatNano.EMPTY_BYTES;
      state = 1;
      times = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // opCmd is field 1, varint, skipped when 0.
      if (opCmd != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, opCmd);
      }
      if (!Arrays.equals(snsPostid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, snsPostid);
      }
      // subPostId is field 3, the field GroupOpItem does not have.
      if (!Arrays.equals(subPostId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, subPostId);
      }
      if (opTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, opTime);
      }
      if (!Arrays.equals(buf, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, buf);
      }
      // A default state of 1 produces no bytes; 0 or any other value is written as field 6.
      if (state != 1) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, state);
      }
      if (times != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(7, times);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (opCmd != 0L) {
        output.writeUInt64(1, opCmd);
      }
      if (!Arrays.equals(snsPostid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, snsPostid);
      }
      // subPostId is written right after snsPostid, keeping ascending field order.
      if (!Arrays.equals(subPostId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, subPostId);
      }
      if (opTime != 0L) {
        output.writeUInt64(4, opTime);
      }
      if (!Arrays.equals(buf, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, buf);
      }
      // Must match the sizing condition exactly.
      if (state != 1) {
        output.writeUInt32(6, state);
      }
      if (times != 0) {
        output.writeUInt32(7, times);
      }
      super.writeTo(output);
    }

    @Override
    public OpItem mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags, including tag 24 from a GroupOpItem encoding, are kept rather than
            // rejected.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            opCmd = input.readUInt64();
            break;
          }
          case 18: {
            snsPostid = input.readBytes();
            break;
          }
          // 26 is field 3, length-delimited.
          case 26: {
            subPostId = input.readBytes();
            break;
          }
          // 32 is field 4, varint. opTime here is field 4, whereas in GroupOpItem it is field 3.
          case 32: {
            opTime = input.readUInt64();
            break;
          }
          case 42: {
            buf = input.readBytes();
            break;
          }
          // 48 is field 6, varint.
          case 48: {
            state = input.readUInt32();
            break;
          }
          // 56 is field 7, varint.
          case 56: {
            times = input.readUInt32();
            break;
          }
        }
      }
    }

    public static OpItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new OpItem().mergeFrom(input);
    }
  }

  /**
   * Three fields: uint64 id (1), bytes postid (2) and uint32 opScene (3). Only non-default values
   * are encoded.
   */
  public final static class SnsOpKey extends ExtendableMessageNano<SnsOpKey> {

    private static volatile SnsOpKey[] _emptyArray;
    public long id;
    public byte[] postid;
    /**
     * 操作场景，见 SnsOpScene_*
     */
    public int opScene;

    /**
     * Lazily created shared empty SnsOpKey array.
     */
    public static SnsOpKey[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SnsOpKey[0];
          }
        }
      }
      return _emptyArray;
    }

    public SnsOpKey() {
      clear();
    }

    public static SnsOpKey parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SnsOpKey(), data);
    }

    /**
     * opScene resets to 0, the same number as SnsOpScene_Default, so a default-scene key writes no
     * field 3.
     */
    public SnsOpKey clear() {
      id = 0L;
      postid = WireFormatNano.EMPTY_BYTES;
      opScene = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // id 0 is treated as absent and adds nothing.
      if (id != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, id);
      }
      if (!Arrays.equals(postid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, postid);
      }
      // A nonzero scene adds one tag byte plus its varint, for example 2 bytes for
      // SnsOpScene_DeleteCommment (5).
      if (opScene != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, opScene);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (id != 0L) {
        output.writeUInt64(1, id);
      }
      if (!Arrays.equals(postid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, postid);
      }
      // Writes the scene only when it is not 0.
      if (opScene != 0) {
        output.writeUInt32(3, opScene);
      }
      super.writeTo(output);
    }

    @Override
    public SnsOpKey mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Keeps unknown fields for round-tripping.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            id = input.readUInt64();
            break;
          }
          // 18 is field 2, length-delimited. It replaces any earlier postid.
          case 18: {
            postid = input.readBytes();
            break;
          }
          // 24 is field 3, varint. The value is stored as read, with no check against the
          // SnsOpScene_* constants.
          case 24: {
            opScene = input.readUInt32();
            break;
          }
        }
      }
    }

    public static SnsOpKey parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SnsOpKey().mergeFrom(input);
    }
  }

  /**
   * Wraps a Wxtimeline.SnsInfo (field 1) together with a state defaulting to 1, a retry counter
   * and a repeated list of Wxtimeline.SnsPushMsg (field 4).
   */
  public final static class SnsInfoL extends ExtendableMessageNano<SnsInfoL> {

    private static volatile SnsInfoL[] _emptyArray;
    /**
     * Null means field 1 is absent.
     */
    public Wxtimeline.SnsInfo sns;
    /**
     * 这条数据的处理状态
     */
    public int state;
    /**
     * 同一个SNS的当前重试次数
     */
    public int retryTimes;
    /**
     * Repeated message field 4. Null entries in the array are skipped when writing.
     */
    public Wxtimeline.SnsPushMsg[] msgList;

    /**
     * Shared zero-length array. SnsInfoLList.clear() uses it as the default for its infos field.
     */
    public static SnsInfoL[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SnsInfoL[0];
          }
        }
      }
      return _emptyArray;
    }

    public SnsInfoL() {
      clear();
    }

    public static SnsInfoL parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SnsInfoL(), data);
    }

    /**
     * Resets state to 1, drops the SnsInfo reference and resets msgList to the array returned by
     * Wxtimeline.SnsPushMsg.emptyArray().
     */
    public SnsInfoL clear() {
      sns = null;
      state = 1;
      retryTimes = 0;
      // The default comes from the nested type's own emptyArray(), so that class decides which
      // array instance is shared.
      msgList = Wxtimeline.SnsPushMsg.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The nested SnsInfo is counted with its tag and length prefix.
      if (sns != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, sns);
      }
      // Skips the default state of 1, the same rule as in the other state fields here.
      if (state != 1) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, state);
      }
      if (retryTimes != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, retryTimes);
      }
      // Each non-null element adds its own tagged, length-prefixed entry. Three messages give
      // three separate field-4 records.
      if (msgList != null && msgList.length > 0) {
        for (int i = 0; i < msgList.length; i++) {
          Wxtimeline.SnsPushMsg element = msgList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (sns != null) {
        output.writeMessage(1, sns);
      }
      if (state != 1) {
        output.writeUInt32(2, state);
      }
      if (retryTimes != 0) {
        output.writeUInt32(3, retryTimes);
      }
      if (msgList != null && msgList.length > 0) {
        for (int i = 0; i < msgList.length; i++) {
          Wxtimeline.SnsPushMsg element = msgList[i];
          // A null element is silently left out, so the count written can be smaller than
          // msgList.length.
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public SnsInfoL mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are kept for re-serialization.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An existing sns is merged into, not replaced.
            if (sns == null) {
              sns = new Wxtimeline.SnsInfo();
            }
            input.readMessage(sns);
            break;
          }
          // 16 is field 2, varint, overwriting the default of 1.
          case 16: {
            state = input.readUInt32();
            break;
          }
          // 24 is field 3, varint.
          case 24: {
            retryTimes = input.readUInt32();
            break;
          }
          // 34 is field 4, length-delimited: one SnsPushMsg, possibly the first of a consecutive
          // run.
          case 34: {
            // Counts the run of consecutive tag-34 entries ahead, so the array grows once per run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // Existing messages are kept and new ones appended, so merging twice concatenates the
            // lists.
            int i = this.msgList == null ? 0 : this.msgList.length;
            Wxtimeline.SnsPushMsg[] newArray = new Wxtimeline.SnsPushMsg[i
                + arrayLength];
            if (i != 0) {
              System.arraycopy(this.msgList, 0, newArray, 0, i);
            }
            // Each element gets a new SnsPushMsg before it is read. The tag after every element
            // except the last is known to be 34 and is consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Wxtimeline.SnsPushMsg();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Wxtimeline.SnsPushMsg();
            input.readMessage(newArray[i]);
            // Stores the grown array. The old array object is left as it was.
            this.msgList = newArray;
            break;
          }
        }
      }
    }

    public static SnsInfoL parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SnsInfoL().mergeFrom(input);
    }
  }

  /**
   * A single repeated field 1 of SnsInfoL, each entry a length-prefixed nested message.
   */
  public final static class SnsInfoLList extends ExtendableMessageNano<SnsInfoLList> {

    private static volatile SnsInfoLList[] _emptyArray;
    /**
     * Defaults to SnsInfoL's shared zero-length array.
     */
    public SnsInfoL[] infos;

    public static SnsInfoLList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SnsInfoLList[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts with no infos.
     */
    public SnsInfoLList() {
      clear();
    }

    public static SnsInfoLList parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SnsInfoLList(), data);
    }

    public SnsInfoLList clear() {
      // Shares SnsInfoL.emptyArray(). It has length 0, so there is nothing in it to modify.
      infos = SnsInfoL.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped, so they add no bytes.
      if (infos != null && infos.length > 0) {
        for (int i = 0; i < infos.length; i++) {
          SnsInfoL element = infos[i];
          if (element != null) {
            // Each entry's size includes its own state, retryTimes and msgList according to
            // SnsInfoL's rules, so an entry whose state is 1 adds no bytes for state.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (infos != null && infos.length > 0) {
        for (int i = 0; i < infos.length; i++) {
          SnsInfoL element = infos[i];
          if (element != null) {
            // Writes each non-null entry as a separate field-1 record.
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public SnsInfoLList mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are retained.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1, length-delimited: one SnsInfoL entry.
          case 10: {
            // Look-ahead count of consecutive tag-10 entries, used to size the array in one step.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.infos == null ? 0 : this.infos.length;
            SnsInfoL[] newArray = new SnsInfoL[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.infos, 0, newArray, 0, i);
            }
            // Every entry but the last is followed by a tag already known to be 10, which is
            // consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SnsInfoL();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SnsInfoL();
            input.readMessage(newArray[i]);
            // Appended entries come after any that earlier merges added.
            this.infos = newArray;
            break;
          }
        }
      }
    }

    public static SnsInfoLList parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SnsInfoLList().mergeFrom(input);
    }
  }

  /**
   * Five fields: fileid (1, bytes), size (2, uint32), md5 (3, bytes), localPath (4, bytes) and
   * index (5, uint32).
   */
  public final static class UploadResItem extends ExtendableMessageNano<UploadResItem> {

    private static volatile UploadResItem[] _emptyArray;
    /**
     * 文件编号
     */
    public byte[] fileid;
    /**
     * 文件大小
     */
    public int size;
    /**
     * 文件MD5
     */
    public byte[] md5;
    /**
     * 本地路径
     */
    public byte[] localPath;
    /**
     * Field 5, uint32, omitted when 0.
     */
    public int index;

    /**
     * Shared empty array. UploadResult.clear() uses it as its default result list.
     */
    public static UploadResItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadResItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public UploadResItem() {
      clear();
    }

    public static UploadResItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UploadResItem(), data);
    }

    /**
     * All fields reset to zero or the shared empty byte array.
     */
    public UploadResItem clear() {
      fileid = WireFormatNano.EMPTY_BYTES;
      // Here size means the field, because no local variable named size exists in clear().
      size = 0;
      md5 = WireFormatNano.EMPTY_BYTES;
      localPath = WireFormatNano.EMPTY_BYTES;
      index = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // This local size shadows the field of the same name, which is why the field is reached as
      // this.size below. Dropping this. would compare the running byte total instead of the field.
      int size = super.computeSerializedSize();
      if (!Arrays.equals(fileid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, fileid);
      }
      // Tests the size field, not the local running total.
      if (this.size != 0) {
        // Adds the encoded length of the size field to the local total.
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.size);
      }
      if (!Arrays.equals(md5, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, md5);
      }
      if (!Arrays.equals(localPath, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, localPath);
      }
      if (index != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, index);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(fileid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, fileid);
      }
      // No local shadows the field in writeTo(), but this.size keeps it plainly the field.
      if (this.size != 0) {
        output.writeUInt32(2, this.size);
      }
      if (!Arrays.equals(md5, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, md5);
      }
      if (!Arrays.equals(localPath, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, localPath);
      }
      if (index != 0) {
        output.writeUInt32(5, index);
      }
      super.writeTo(output);
    }

    @Override
    public UploadResItem mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are kept.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            fileid = input.readBytes();
            break;
          }
          // 16 is field 2, varint. Without a local in scope, size here assigns the field.
          case 16: {
            size = input.readUInt32();
            break;
          }
          // 26 is field 3, length-delimited.
          case 26: {
            md5 = input.readBytes();
            break;
          }
          case 34: {
            localPath = input.readBytes();
            break;
          }
          // 40 is field 5, varint.
          case 40: {
            index = input.readUInt32();
            break;
          }
        }
      }
    }

    public static UploadResItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new UploadResItem().mergeFrom(input);
    }
  }

  /**
   * A repeated list of UploadResItem (field 1), a uint64 total resSize (2) and a bool hasFail (3).
   * Nothing in this class keeps resSize or hasFail consistent with the list.
   */
  public final static class UploadResult extends ExtendableMessageNano<UploadResult> {

    private static volatile UploadResult[] _emptyArray;
    /**
     * Null entries are skipped when writing.
     */
    public UploadResItem[] result;
    public long resSize;
    /**
     * 是否有失败的动作
     */
    public boolean hasFail;

    /**
     * Lazily created shared empty UploadResult array.
     */
    public static UploadResult[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadResult[0];
          }
        }
      }
      return _emptyArray;
    }

    public UploadResult() {
      clear();
    }

    public static UploadResult parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UploadResult(), data);
    }

    /**
     * Resets the list to UploadResItem's shared empty array, resSize to 0 and hasFail to false.
     */
    public UploadResult clear() {
      result = UploadResItem.emptyArray();
      resSize = 0L;
      hasFail = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-null item adds a tagged, length-prefixed entry.
      if (result != null && result.length > 0) {
        for (int i = 0; i < result.length; i++) {
          UploadResItem element = result[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (resSize != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, resSize);
      }
      // A false flag is the default and adds nothing. A true flag adds 2 bytes: one tag byte and
      // one value byte.
      if (hasFail != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, hasFail);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (result != null && result.length > 0) {
        for (int i = 0; i < result.length; i++) {
          UploadResItem element = result[i];
          if (element != null) {
            // Writes each item as its own field-1 record.
            output.writeMessage(1, element);
          }
        }
      }
      if (resSize != 0L) {
        output.writeUInt64(2, resSize);
      }
      // Written only when true.
      if (hasFail != false) {
        output.writeBool(3, hasFail);
      }
      super.writeTo(output);
    }

    @Override
    public UploadResult mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are retained.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1: one UploadResItem, possibly the first of a consecutive run.
          case 10: {
            // Counts the run of tag-10 records ahead so the array is sized once.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Existing items are kept and new ones appended.
            int i = this.result == null ? 0 : this.result.length;
            UploadResItem[] newArray = new UploadResItem[i
                + arrayLength];
            if (i != 0) {
              System.arraycopy(this.result, 0, newArray, 0, i);
            }
            // A new UploadResItem is filled for each record. The tag between records, known to be
            // 10, is consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UploadResItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UploadResItem();
            input.readMessage(newArray[i]);
            this.result = newArray;
            break;
          }
          // 16 is field 2, varint.
          case 16: {
            resSize = input.readUInt64();
            break;
          }
          // 24 is field 3. Any nonzero varint reads as true.
          case 24: {
            hasFail = input.readBool();
            break;
          }
        }
      }
    }

    public static UploadResult parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new UploadResult().mergeFrom(input);
    }
  }

  /**
   * Nine fields. Repeated media (2) and xid (3), nested groupSend (5), linkInfo (6), poiInfo (7)
   * and groupNotSend (9) messages, and int flags isGroupSend (4) and visibleType (8). xid is
   * written unpacked but read in both packed and unpacked form.
   */
  public final static class PostSnsParam extends ExtendableMessageNano<PostSnsParam> {

    private static volatile PostSnsParam[] _emptyArray;
    public byte[] content;
    public Wxtimeline.SnsMediaInfo[] media;
    /**
     * Repeated uint64, never left null by this class: clear() sets the shared empty long array.
     */
    public long[] xid;
    /**
     * A uint32 held in an int, omitted when 0.
     */
    public int isGroupSend;
    public Wxtimeline.GroupSendData groupSend;
    public Wxtimeline.SnsLinkInfo linkInfo;
    public Wxtimeline.SnsPOIInfo poiInfo;
    public int visibleType;
    /**
     * Same type as groupSend but field 9, so the two stay separate. In MyDispatchDataL the same
     * pair uses fields 4 and 5, so these encodings do not line up.
     */
    public Wxtimeline.GroupSendData groupNotSend;

    /**
     * Shared empty PostSnsParam array, made once under the common nano lock.
     */
    public static PostSnsParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PostSnsParam[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts with empty content, empty lists and null nested messages.
     */
    public PostSnsParam() {
      clear();
    }

    public static PostSnsParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PostSnsParam(), data);
    }

    /**
     * Nested messages are set to null and lists to shared empty arrays. media's default comes from
     * Wxtimeline.SnsMediaInfo.emptyArray().
     */
    public PostSnsParam clear() {
      content = WireFormatNano.EMPTY_BYTES;
      media = Wxtimeline.SnsMediaInfo.emptyArray();
      xid = WireFormatNano.EMPTY_LONG_ARRAY;
      isGroupSend = 0;
      groupSend = null;
      linkInfo = null;
      poiInfo = null;
      visibleType = 0;
      groupNotSend = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, content);
      }
      // Each non-null media entry adds its own field-2 record.
      if (media != null && media.length > 0) {
        for (int i = 0; i < media.length; i++) {
          Wxtimeline.SnsMediaInfo element = media[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      // xid is unpacked on write, so the size is the varint bodies plus one tag byte per value.
      if (xid != null && xid.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < xid.length; i++) {
          dataSize += CodedOutputByteBufferNano
              .computeUInt64SizeNoTag(xid[i]);
        }
        size += dataSize;
        // Tag 24 fits in one byte. Three xids of 5, 200 and 70000 cost 1 + 2 + 3 = 6 data bytes
        // plus 3 tag bytes.
        size += 1 * xid.length;
      }
      // isGroupSend is counted only when nonzero.
      if (isGroupSend != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, isGroupSend);
      }
      if (groupSend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, groupSend);
      }
      if (linkInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, linkInfo);
      }
      if (poiInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, poiInfo);
      }
      // visibleType 0 is the default and is left out.
      if (visibleType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, visibleType);
      }
      if (groupNotSend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, groupNotSend);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, content);
      }
      if (media != null && media.length > 0) {
        for (int i = 0; i < media.length; i++) {
          Wxtimeline.SnsMediaInfo element = media[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // Writes each xid with its own tag 24, matching the sizing above.
      if (xid != null && xid.length > 0) {
        for (int i = 0; i < xid.length; i++) {
          output.writeUInt64(3, xid[i]);
        }
      }
      if (isGroupSend != 0) {
        output.writeUInt32(4, isGroupSend);
      }
      if (groupSend != null) {
        output.writeMessage(5, groupSend);
      }
      if (linkInfo != null) {
        output.writeMessage(6, linkInfo);
      }
      if (poiInfo != null) {
        output.writeMessage(7, poiInfo);
      }
      if (visibleType != 0) {
        output.writeUInt32(8, visibleType);
      }
      if (groupNotSend != null) {
        output.writeMessage(9, groupNotSend);
      }
      // Unknown fields go after field 9.
      super.writeTo(output);
    }

    @Override
    public PostSnsParam mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are kept.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1, length-delimited. It replaces any earlier content.
          case 10: {
            content = input.readBytes();
            break;
          }
          // 18 is field 2: one SnsMediaInfo, possibly the first of a run.
          case 18: {
            // Look-ahead count of consecutive tag-18 records.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.media == null ? 0 : this.media.length;
            Wxtimeline.SnsMediaInfo[] newArray = new Wxtimeline.SnsMediaInfo[i
                + arrayLength];
            if (i != 0) {
              System.arraycopy(this.media, 0, newArray, 0, i);
            }
            // Each record fills a new SnsMediaInfo. The tag between records is known to be 18 and
            // is consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Wxtimeline.SnsMediaInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Wxtimeline.SnsMediaInfo();
            input.readMessage(newArray[i]);
            // Media from this run is appended after existing entries.
            this.media = newArray;
            break;
          }
          // 24 is field 3, varint: an unpacked xid, the form writeTo() produces.
          case 24: {
            // Counts consecutive tag-24 values, then rewinds.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
            int i = this.xid == null ? 0 : this.xid.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.xid, 0, newArray, 0, i);
            }
            // Reads each value and then the following tag, which the look-ahead guarantees is 24.
            // The last value's tag is left for the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt64();
            this.xid = newArray;
            break;
          }
          // 26 is field 3 with wire type 2: packed xids, accepted on input although writeTo()
          // never emits them.
          case 26: {
            int length = input.readRawVarint32();
            // Confines reads to the packed payload. The previous limit is restored after the
            // values are read.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // First pass counts values; a 4-byte payload holding 1, 2 and 300 counts 3.
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            // Rewinds to the payload start for the second pass, which stores the values.
            input.rewindToPosition(startPos);
            // Packed values are appended after any xids read earlier, including unpacked ones.
            int i = this.xid == null ? 0 : this.xid.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.xid, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            this.xid = newArray;
            // Restores the outer limit so the fields after the packed run are read.
            input.popLimit(limit);
            break;
          }
          // 32 is field 4, varint.
          case 32: {
            isGroupSend = input.readUInt32();
            break;
          }
          case 42: {
            // A second occurrence of field 5 merges into the same GroupSendData.
            if (groupSend == null) {
              groupSend = new Wxtimeline.GroupSendData();
            }
            input.readMessage(groupSend);
            break;
          }
          case 50: {
            // linkInfo is created on first occurrence and merged into afterwards.
            if (linkInfo == null) {
              linkInfo = new Wxtimeline.SnsLinkInfo();
            }
            input.readMessage(linkInfo);
            break;
          }
          case 58: {
            // poiInfo follows the same create-then-merge rule as the other nested messages.
            if (poiInfo == null) {
              poiInfo = new Wxtimeline.SnsPOIInfo();
            }
            input.readMessage(poiInfo);
            break;
          }
          // 64 is field 8, varint.
          case 64: {
            visibleType = input.readUInt32();
            break;
          }
          // 74 is field 9, length-delimited: groupNotSend, kept apart from groupSend's field 5.
          case 74: {
            if (groupNotSend == null) {
              groupNotSend = new Wxtimeline.GroupSendData();
            }
            input.readMessage(groupNotSend);
            break;
          }
        }
      }
    }

    public static PostSnsParam parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Parses from the stream's current position until the end or limit, into a new PostSnsParam.
      return new PostSnsParam().mergeFrom(input);
    }
  }
}
