/*
 * Reads and writes protobuf nano messages that carry document comments: comment records with ids,
 * text, times, authors, like lists, replies, quotes and per-sheet counts, plus list wrappers that
 * group them by answer, group or emoji. CommentListResGroup holds CommentList entries,
 * EmojiFileCommentList holds EmojiFileComment entries, and those, like FormCommentList, hold
 * CommentInfo records; CommentInfo in turn nests CommentUserInfo, ReplyCommentInfo,
 * SheetCommentCount and QuoteInfo. Every class follows one pattern: the constructor calls clear to
 * set defaults, mergeFrom reads tagged fields from a CodedInputByteBufferNano, and
 * computeSerializedSize and writeTo must agree byte for byte, because the library sizes a message
 * before writing it. Fields still at their default are never written, and unrecognised fields are
 * kept and written back after the known ones.
 */
package com.tencent.wework.tcntdoc2.proto;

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
 * Namespace for the message classes below, also carrying int codes for comment kinds, statuses,
 * file-comment operations and list kinds; of these codes, only the status range is checked
 * anywhere in this code.
 */
public interface DocCommentDefProto
{
  /**
   * Values repeat across groups (kCommentPDF, kCommentStatusArchive and kFormCommentRead are all
   * 2), so a number only has meaning once the group it came from is known.
   */
  public static final int kCommentImage = 1;
  public static final int kCommentPDF = 2;
  public static final int kCommentStatusArchive = 2;
  public static final int kCommentStatusNormal = 1;
  /**
   * The status codes 0, 1 and 2 are exactly the values CommentList.mergeFrom accepts into its
   * status field; any other number read there is kept as an unknown field instead.
   */
  public static final int kCommentStatusUnknow = 0;
  public static final int kCommentUnknown = 0;
  public static final int kDelFileEmojiComment = 10;
  public static final int kFileCommentArchive = 7;
  public static final int kFileCommentDel = 3;
  public static final int kFileCommentEdit = 2;
  public static final int kFileCommentLike = 5;
  public static final int kFileCommentListAll = 1;
  public static final int kFileCommentListEmoji = 3;
  public static final int kFileCommentListGroup = 2;
  public static final int kFileCommentRead = 4;
  public static final int kFileCommentUnarchive = 8;
  public static final int kFileCommentUnlike = 6;
  public static final int kFileCommnetAdd = 1;
  public static final int kFileCommnetInvalid = 0;
  public static final int kFileEmojiComment = 9;
  public static final int kFormCommentAdd = 1;
  public static final int kFormCommentInvalid = 0;
  public static final int kFormCommentListAll = 1;
  public static final int kFormCommentListGroup = 2;
  public static final int kFormCommentRead = 2;
  
  /**
   * Message with an answer id as field 1 (uint64) and a repeated CommentInfo as field 2.
   */
  public static final class FormCommentList
    extends ExtendableMessageNano<FormCommentList>
  {
    /**
     * Shared zero-length array, created lazily; volatile so that the double-checked locking in
     * emptyArray publishes the array safely to other threads.
     */
    private static volatile FormCommentList[] _emptyArray;
    /**
     * Zero is the default and is never written, so after a round trip a zero id cannot be told
     * apart from one that was never set.
     */
    public long answerId;
    /**
     * Never null after clear; null elements are allowed and are skipped by both
     * computeSerializedSize and writeTo.
     */
    public DocCommentDefProto.CommentInfo[] items;
    
    public FormCommentList()
    {
      // Running clear here is what gives a new message its defaults, including the shared empty
      // array rather than null for the repeated field.
      clear();
    }
    
    /**
     * Returns one zero-length array shared by every caller, so clear on any message holding a
     * repeated FormCommentList can reset it without allocating.
     */
    public static FormCommentList[] emptyArray()
    {
      // The outer check skips the lock once the array exists; the inner check under the lock stops
      // two threads that both saw null from creating two arrays.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new FormCommentList[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static FormCommentList parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      // Parses the whole byte array into a new message; malformed or truncated data makes the
      // library throw InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new FormCommentList(), data);
    }
    
    public static FormCommentList parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      // Reads from the stream's current position until the end of input or a group end tag, as
      // described in mergeFrom.
      return new FormCommentList().mergeFrom(input);
    }
    
    /**
     * Resets every field to its default and returns this, so one instance can be reused for
     * another parse.
     */
    public FormCommentList clear()
    {
      this.answerId = 0L;
      this.items = DocCommentDefProto.CommentInfo.emptyArray();
      // Dropping unknownFieldData discards fields kept from an earlier parse, so they are not
      // written out again.
      this.unknownFieldData = null;
      // A cachedSize of -1 marks the cached size as stale, so the next size request recomputes it
      // rather than reusing a figure from before the reset.
      this.cachedSize = -1;
      return this;
    }
    
    /**
     * Sums tag, length and payload bytes of each field that writeTo will emit; it has to skip
     * exactly the same defaults and null elements as writeTo, or an enclosing message would write
     * a wrong length prefix. Example: answerId 300 gives 1 tag byte plus 2 varint bytes, so 3
     * bytes.
     */
    public int computeSerializedSize()
    {
      // The base size covers kept unknown fields and extensions, which writeTo emits last through
      // super.writeTo.
      int size = super.computeSerializedSize();
      if (this.answerId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.answerId);
      }
      if ((this.items != null) && (this.items.length > 0))
      {
        int i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.CommentInfo info = this.items[i];
          if (info != null) {
            // The message size counts the tag byte, the varint length prefix and the nested
            // message's own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, info);
          }
          i += 1;
        }
      }
      return size;
    }
    
    /**
     * Merges into the current state rather than replacing it: a scalar read again overwrites the
     * old value, while repeated entries are appended after any already held.
     */
    public FormCommentList mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        // A tag of 0 means the input is exhausted (or its current limit has been reached), which
        // is the normal way a message ends.
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tag 8 is field 1 with wire type 0 (varint), from the protobuf rule tag = field number *
        // 8 + wire type.
        if (tag == 8) {
          this.answerId = input.readUInt64();
        } else if (tag == 18)
        {
          // Counts the run of consecutive entries with tag 18, starting at the current one, then
          // rewinds the stream, so that the whole run fits in one array allocation.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          // Starting at the current length keeps earlier elements and appends new ones. Example:
          // with 2 items held and a run of 3, the new array has 5 slots, slots 0–1 are copied, and
          // slots 2–4 are read.
          int i = this.items == null ? 0 : this.items.length;
          DocCommentDefProto.CommentInfo[] newItems = new DocCommentDefProto.CommentInfo[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.items, 0, newItems, 0, i);
          }
          // Each element but the last reads its message and then consumes the following tag, which
          // must be 18 since the run was counted in advance.
          while (i < newItems.length - 1)
          {
            newItems[i] = new DocCommentDefProto.CommentInfo();
            input.readMessage(newItems[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newItems[i] = new DocCommentDefProto.CommentInfo();
          input.readMessage(newItems[i]);
          // The field is replaced only after every element has been read, so if a read throws
          // midway the previous array is left in place.
          this.items = newItems;
        }
        else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes known fields in ascending field number order, leaving out defaults and null elements,
     * matching computeSerializedSize.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.answerId != 0L) {
        output.writeUInt64(1, this.answerId);
      }
      if ((this.items != null) && (this.items.length > 0))
      {
        int i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.CommentInfo info = this.items[i];
          if (info != null) {
            output.writeMessage(2, info);
          }
          i += 1;
        }
      }
      // Unknown fields and extensions kept from parsing are appended after the known fields.
      super.writeTo(output);
    }
  }
  
  /**
   * Message whose only field is a repeated EmojiFileComment as field 1.
   */
  public static final class EmojiFileCommentList
    extends ExtendableMessageNano<EmojiFileCommentList>
  {
    private static volatile EmojiFileCommentList[] _emptyArray;
    /**
     * Never null after clear; null elements are skipped when sizing and writing.
     */
    public DocCommentDefProto.EmojiFileComment[] items;
    
    public EmojiFileCommentList()
    {
      clear();
    }
    
    public static EmojiFileCommentList[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new EmojiFileCommentList[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static EmojiFileCommentList parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new EmojiFileCommentList(), data);
    }
    
    public static EmojiFileCommentList parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      // Consumes input until the end or a group end tag, following the same loop as mergeFrom
      // below.
      return new EmojiFileCommentList().mergeFrom(input);
    }
    
    public EmojiFileCommentList clear()
    {
      // Resets to the shared empty array kept by EmojiFileComment rather than allocating a new
      // one.
      this.items = DocCommentDefProto.EmojiFileComment.emptyArray();
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    public int computeSerializedSize()
    {
      // Starts from the base size, which includes any unknown fields that writeTo will append
      // last.
      int size = super.computeSerializedSize();
      if ((this.items != null) && (this.items.length > 0))
      {
        int i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.EmojiFileComment comment = this.items[i];
          if (comment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, comment);
          }
          i += 1;
        }
      }
      return size;
    }
    
    /**
     * Appends each run of field-1 entries to the current array; any other tag is kept as an
     * unknown field.
     */
    public EmojiFileCommentList mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tag 10 is field 1 with wire type 2 (length-delimited), the encoding used for nested
        // messages.
        if (tag == 10)
        {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          // Example: nothing held and a run of 1 entry gives a one-slot array; the loop below runs
          // zero times and only the final read fills slot 0.
          DocCommentDefProto.EmojiFileComment[] newItems = new DocCommentDefProto.EmojiFileComment[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.items, 0, newItems, 0, i);
          }
          while (i < newItems.length - 1)
          {
            newItems[i] = new DocCommentDefProto.EmojiFileComment();
            input.readMessage(newItems[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newItems[i] = new DocCommentDefProto.EmojiFileComment();
          input.readMessage(newItems[i]);
          // Assigned only after every element has parsed, so a failure partway keeps the old
          // array.
          this.items = newItems;
        }
        else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes each non-null element as field 1, in array order; unknown fields follow.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if ((this.items != null) && (this.items.length > 0))
      {
        int i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.EmojiFileComment comment = this.items[i];
          if (comment != null) {
            output.writeMessage(1, comment);
          }
          i += 1;
        }
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Message with emojiId as field 1 (uint32), a repeated CommentInfo as field 2 and emojiUrl as
   * field 3 (bytes).
   */
  public static final class EmojiFileComment
    extends ExtendableMessageNano<EmojiFileComment>
  {
    private static volatile EmojiFileComment[] _emptyArray;
    /**
     * Read with readUInt32 into a Java int, so values above Integer.MAX_VALUE show up as negative
     * here, yet they round-trip unchanged because only the raw bits are written back.
     */
    public int emojiId;
    /**
     * Treated as unset when its contents are empty; it is compared by contents, so any zero-length
     * array counts as the default.
     */
    public byte[] emojiUrl;
    /**
     * Comment records for this emoji; never null after clear, and null elements are skipped on
     * output.
     */
    public DocCommentDefProto.CommentInfo[] info;
    
    public EmojiFileComment()
    {
      clear();
    }
    
    public static EmojiFileComment[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new EmojiFileComment[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static EmojiFileComment parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new EmojiFileComment(), data);
    }
    
    public static EmojiFileComment parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new EmojiFileComment().mergeFrom(input);
    }
    
    public EmojiFileComment clear()
    {
      this.emojiId = 0;
      // Both repeated and bytes fields reset to shared empty constants, so clear allocates
      // nothing.
      this.info = DocCommentDefProto.CommentInfo.emptyArray();
      this.emojiUrl = WireFormatNano.EMPTY_BYTES;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.emojiId != 0) {
        // Example: emojiId 1 costs 2 bytes, 1 for the tag and 1 for the varint.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.emojiId);
      }
      if ((this.info != null) && (this.info.length > 0))
      {
        int i = 0;
        while (i < this.info.length)
        {
          DocCommentDefProto.CommentInfo commentInfo = this.info[i];
          if (commentInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, commentInfo);
          }
          i += 1;
        }
      }
      // Arrays.equals compares contents, so a fresh zero-length array is skipped just as the
      // shared EMPTY_BYTES constant would be.
      if (!Arrays.equals(this.emojiUrl, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, this.emojiUrl);
      }
      return size;
    }
    
    /**
     * Fields 1 and 3 overwrite on repeat; field 2 appends; anything else is kept as an unknown
     * field.
     */
    public EmojiFileComment mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tag 8 is field 1 as a varint.
        if (tag == 8) {
          this.emojiId = input.readUInt32();
        } else if (tag == 18)
        {
          // Tag 18 marks the repeated CommentInfo (field 2); its run is counted first so all
          // entries land in one new array.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.info == null ? 0 : this.info.length;
          DocCommentDefProto.CommentInfo[] newInfo = new DocCommentDefProto.CommentInfo[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.info, 0, newInfo, 0, i);
          }
          while (i < newInfo.length - 1)
          {
            newInfo[i] = new DocCommentDefProto.CommentInfo();
            input.readMessage(newInfo[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newInfo[i] = new DocCommentDefProto.CommentInfo();
          input.readMessage(newInfo[i]);
          this.info = newInfo;
        }
        else if (tag == 26)
        {
          this.emojiUrl = input.readBytes();
        }
        else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes fields 1, 2 and 3 in that order, then any unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.emojiId != 0) {
        output.writeUInt32(1, this.emojiId);
      }
      if ((this.info != null) && (this.info.length > 0))
      {
        int i = 0;
        while (i < this.info.length)
        {
          DocCommentDefProto.CommentInfo commentInfo = this.info[i];
          if (commentInfo != null) {
            output.writeMessage(2, commentInfo);
          }
          i += 1;
        }
      }
      if (!Arrays.equals(this.emojiUrl, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.emojiUrl);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Message holding a repeated CommentList as field 1, so several lists can travel in one payload.
   */
  public static final class CommentListResGroup
    extends ExtendableMessageNano<CommentListResGroup>
  {
    private static volatile CommentListResGroup[] _emptyArray;
    /**
     * Never null after clear; its default is the shared empty array from CommentList.
     */
    public DocCommentDefProto.CommentList[] items;
    
    public CommentListResGroup()
    {
      clear();
    }
    
    public static CommentListResGroup[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new CommentListResGroup[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static CommentListResGroup parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new CommentListResGroup(), data);
    }
    
    public static CommentListResGroup parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new CommentListResGroup().mergeFrom(input);
    }
    
    public CommentListResGroup clear()
    {
      this.items = DocCommentDefProto.CommentList.emptyArray();
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if ((this.items != null) && (this.items.length > 0))
      {
        int i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.CommentList list = this.items[i];
          if (list != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, list);
          }
          i += 1;
        }
      }
      return size;
    }
    
    /**
     * Appends every run of field-1 CommentList entries; other tags are kept as unknown fields.
     */
    public CommentListResGroup mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 10)
        {
          // Counts the run of tag-10 entries, then rewinds so the loop reads them all.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          DocCommentDefProto.CommentList[] newItems = new DocCommentDefProto.CommentList[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.items, 0, newItems, 0, i);
          }
          while (i < newItems.length - 1)
          {
            newItems[i] = new DocCommentDefProto.CommentList();
            input.readMessage(newItems[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newItems[i] = new DocCommentDefProto.CommentList();
          input.readMessage(newItems[i]);
          this.items = newItems;
        }
        else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes non-null lists in array order as field 1, then any unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if ((this.items != null) && (this.items.length > 0))
      {
        int i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.CommentList list = this.items[i];
          if (list != null) {
            output.writeMessage(1, list);
          }
          i += 1;
        }
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Message with groupId as field 1 (bytes), a repeated CommentInfo as field 2, status as field 4
   * (int32), archiveUser as field 5 (message) and archiveTime as field 6 (uint64); field number 3
   * is not handled, so it would be kept as an unknown field.
   */
  public static final class CommentList
    extends ExtendableMessageNano<CommentList>
  {
    private static volatile CommentList[] _emptyArray;
    public long archiveTime;
    /**
     * Null by default and written only when set; when parsed it is merged into any instance
     * already present.
     */
    public DocCommentDefProto.CommentUserInfo archiveUser;
    public byte[] groupId;
    public DocCommentDefProto.CommentInfo[] item;
    /**
     * mergeFrom only ever stores 0, 1 or 2 here; a value set directly is not checked, and any
     * non-zero value is written.
     */
    public int status;
    
    public CommentList()
    {
      clear();
    }
    
    public static CommentList[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new CommentList[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static CommentList parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new CommentList(), data);
    }
    
    public static CommentList parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new CommentList().mergeFrom(input);
    }
    
    public CommentList clear()
    {
      this.groupId = WireFormatNano.EMPTY_BYTES;
      this.item = DocCommentDefProto.CommentInfo.emptyArray();
      this.status = 0;
      // archiveUser resets to null, not to an empty instance, so a cleared list writes no field 5
      // at all.
      this.archiveUser = null;
      this.archiveTime = 0L;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // Example: a 4-byte groupId costs 1 tag byte, 1 length byte and 4 payload bytes, so 6 bytes.
      if (!Arrays.equals(this.groupId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.groupId);
      }
      if ((this.item != null) && (this.item.length > 0))
      {
        int i = 0;
        while (i < this.item.length)
        {
          DocCommentDefProto.CommentInfo info = this.item[i];
          if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, info);
          }
          i += 1;
        }
      }
      // Zero is both the default and the unknown status code, so that status is never written.
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
      }
      if (this.archiveUser != null) {
        // A non-null archiveUser is counted even if all its fields are empty; it then costs 2
        // bytes, tag plus a zero length.
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.archiveUser);
      }
      if (this.archiveTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(6, this.archiveTime);
      }
      return size;
    }
    
    /**
     * Reads groupId, appended comment items, a range-checked status, a merged archiveUser and
     * archiveTime; other tags are kept as unknown fields.
     */
    public CommentList mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 10)
        {
          // Tag 10 is field 1, length-delimited; a repeat replaces the bytes read earlier.
          this.groupId = input.readBytes();
        }
        else if (tag == 18)
        {
          // Tag 18 starts a run of field-2 CommentInfo entries; they are appended after any items
          // already held.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.item == null ? 0 : this.item.length;
          DocCommentDefProto.CommentInfo[] newItem = new DocCommentDefProto.CommentInfo[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.item, 0, newItem, 0, i);
          }
          while (i < newItem.length - 1)
          {
            newItem[i] = new DocCommentDefProto.CommentInfo();
            input.readMessage(newItem[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newItem[i] = new DocCommentDefProto.CommentInfo();
          input.readMessage(newItem[i]);
          this.item = newItem;
        }
        else if (tag == 32)
        {
          // The position is saved before the value is read, so an out-of-range value can be
          // rewound and stored whole, tag and varint, as an unknown field.
          int position = input.getPosition();
          int value = input.readInt32();
          switch (value)
          {
          default: 
            // unknown status values are kept as unknown fields
            input.rewindToPosition(position);
            // Example: reading 5 rewinds, stores the field in unknownFieldData and leaves status
            // unchanged; super.writeTo later emits the 5 again. The result is not checked because
            // a varint can always be skipped.
            storeUnknownField(input, tag);
            break;
          case 0: 
          case 1: 
          case 2: 
            // A value of 0 is stored too, resetting a status set earlier in the same stream.
            this.status = value;
          }
        }
        else if (tag == 42)
        {
          // A later field-5 entry merges into the existing user instead of replacing it, following
          // protobuf merge rules for nested messages.
          if (this.archiveUser == null) {
            this.archiveUser = new DocCommentDefProto.CommentUserInfo();
          }
          input.readMessage(this.archiveUser);
        }
        else if (tag == 48)
        {
          // Tag 48 is field 6 as a varint.
          this.archiveTime = input.readUInt64();
        }
        else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes fields 1, 2, 4, 5 and 6 in order, skipping defaults, then any unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!Arrays.equals(this.groupId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.groupId);
      }
      if ((this.item != null) && (this.item.length > 0))
      {
        int i = 0;
        while (i < this.item.length)
        {
          DocCommentDefProto.CommentInfo info = this.item[i];
          if (info != null) {
            output.writeMessage(2, info);
          }
          i += 1;
        }
      }
      if (this.status != 0) {
        output.writeInt32(4, this.status);
      }
      if (this.archiveUser != null) {
        output.writeMessage(5, this.archiveUser);
      }
      if (this.archiveTime != 0L) {
        output.writeUInt64(6, this.archiveTime);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Message with vid, name, image and corpname as fields 1–4 (bytes) and corpid as field 5
   * (uint64).
   */
  public static final class CommentUserInfo
    extends ExtendableMessageNano<CommentUserInfo>
  {
    private static volatile CommentUserInfo[] _emptyArray;
    /**
     * Written only when non-zero; a zero corp id is dropped on output.
     */
    public long corpid;
    public byte[] corpname;
    public byte[] image;
    public byte[] name;
    public byte[] vid;
    
    public CommentUserInfo()
    {
      clear();
    }
    
    public static CommentUserInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new CommentUserInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static CommentUserInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new CommentUserInfo(), data);
    }
    
    public static CommentUserInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new CommentUserInfo().mergeFrom(input);
    }
    
    public CommentUserInfo clear()
    {
      // All four byte fields reset to the shared EMPTY_BYTES constant, which the size and write
      // checks treat as unset.
      this.vid = WireFormatNano.EMPTY_BYTES;
      this.name = WireFormatNano.EMPTY_BYTES;
      this.image = WireFormatNano.EMPTY_BYTES;
      this.corpname = WireFormatNano.EMPTY_BYTES;
      this.corpid = 0L;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    /**
     * Adds each non-empty byte field and a non-zero corpid. Example: a 3-byte name alone gives 1 +
     * 1 + 3 = 5 bytes.
     */
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(this.vid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.vid);
      }
      if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, this.name);
      }
      if (!Arrays.equals(this.image, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, this.image);
      }
      if (!Arrays.equals(this.corpname, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, this.corpname);
      }
      if (this.corpid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.corpid);
      }
      return size;
    }
    
    /**
     * Each known field overwrites any earlier value; nothing in this message is repeated.
     */
    public CommentUserInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
        if (tag == 10) {
          this.vid = input.readBytes();
        } else if (tag == 18) {
          this.name = input.readBytes();
        } else if (tag == 26) {
          this.image = input.readBytes();
        } else if (tag == 34) {
          this.corpname = input.readBytes();
        } else if (tag == 40) {
          this.corpid = input.readUInt64();
        } else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes the four byte fields and then corpid, in field-number order, before any unknown
     * fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!Arrays.equals(this.vid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.vid);
      }
      if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.name);
      }
      if (!Arrays.equals(this.image, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.image);
      }
      if (!Arrays.equals(this.corpname, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.corpname);
      }
      if (this.corpid != 0L) {
        output.writeUInt64(5, this.corpid);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Message with commentId as field 1 (uint64) and createUser as field 2 (CommentUserInfo).
   */
  public static final class QuoteInfo
    extends ExtendableMessageNano<QuoteInfo>
  {
    private static volatile QuoteInfo[] _emptyArray;
    public long commentId;
    /**
     * Null means absent; a non-null but empty user is still written, as 2 bytes (tag plus zero
     * length).
     */
    public DocCommentDefProto.CommentUserInfo createUser;
    
    public QuoteInfo()
    {
      clear();
    }
    
    public static QuoteInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new QuoteInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static QuoteInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new QuoteInfo(), data);
    }
    
    public static QuoteInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new QuoteInfo().mergeFrom(input);
    }
    
    public QuoteInfo clear()
    {
      this.commentId = 0L;
      // Resetting to null rather than an empty instance means a cleared quote writes no field 2.
      this.createUser = null;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    /**
     * Example: commentId 1 with a null createUser gives 2 bytes, 1 tag byte and 1 varint byte.
     */
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.commentId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.commentId);
      }
      if (this.createUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.createUser);
      }
      return size;
    }
    
    /**
     * Field 1 overwrites; field 2 merges into an existing createUser; anything else is kept as
     * unknown.
     */
    public QuoteInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 8) {
          this.commentId = input.readUInt64();
        } else if (tag == 18)
        {
          // A new CommentUserInfo is created only when none is held; otherwise the incoming fields
          // are merged into the existing one.
          if (this.createUser == null) {
            this.createUser = new DocCommentDefProto.CommentUserInfo();
          }
          input.readMessage(this.createUser);
        }
        else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes commentId then createUser, then any kept unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.commentId != 0L) {
        output.writeUInt64(1, this.commentId);
      }
      if (this.createUser != null) {
        output.writeMessage(2, this.createUser);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Comment record with eighteen fields on numbers 1–17 and 21; fields 1–10 use the same numbers
   * and wire types as ReplyCommentInfo, so those fields can be read by either class.
   */
  public static final class CommentInfo
    extends ExtendableMessageNano<CommentInfo>
  {
    private static volatile CommentInfo[] _emptyArray;
    public byte[] anchorId;
    public long commentId;
    public byte[] content;
    /**
     * Null by default, and written only when set.
     */
    public DocCommentDefProto.CommentUserInfo createUser;
    public long ctime;
    public byte[] docid;
    public long fatherId;
    public long groupId;
    /**
     * Written only when true, so false and absent cannot be told apart once decoded.
     */
    public boolean isUnread;
    /**
     * Per-sheet counters; never null after clear, with null elements skipped on output.
     */
    public DocCommentDefProto.SheetCommentCount[] items;
    public DocCommentDefProto.CommentUserInfo[] likeUsers;
    public byte[] position;
    /**
     * Null unless a field-21 entry was read or the field was set directly.
     */
    public DocCommentDefProto.QuoteInfo quote;
    public long readTime;
    /**
     * Replies held inline; never null after clear, and each non-null element is written as field
     * 11.
     */
    public DocCommentDefProto.ReplyCommentInfo[] replyComments;
    public byte[] sheetId;
    public byte[] storeId;
    public long utime;
    
    public CommentInfo()
    {
      clear();
    }
    
    public static CommentInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new CommentInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static CommentInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new CommentInfo(), data);
    }
    
    public static CommentInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new CommentInfo().mergeFrom(input);
    }
    
    public CommentInfo clear()
    {
      this.docid = WireFormatNano.EMPTY_BYTES;
      this.groupId = 0L;
      this.commentId = 0L;
      this.fatherId = 0L;
      this.content = WireFormatNano.EMPTY_BYTES;
      this.ctime = 0L;
      this.utime = 0L;
      this.createUser = null;
      // Repeated fields reset to the shared empty arrays of their element classes; the nested
      // single messages createUser and quote reset to null.
      this.likeUsers = DocCommentDefProto.CommentUserInfo.emptyArray();
      this.readTime = 0L;
      this.replyComments = DocCommentDefProto.ReplyCommentInfo.emptyArray();
      this.sheetId = WireFormatNano.EMPTY_BYTES;
      this.items = DocCommentDefProto.SheetCommentCount.emptyArray();
      this.storeId = WireFormatNano.EMPTY_BYTES;
      this.position = WireFormatNano.EMPTY_BYTES;
      this.isUnread = false;
      this.anchorId = WireFormatNano.EMPTY_BYTES;
      this.quote = null;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    /**
     * Sums every field writeTo will emit, in the same order and under the same conditions; any
     * change to one of the two methods has to be mirrored in the other.
     */
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(this.docid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.docid);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.groupId);
      }
      if (this.commentId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.commentId);
      }
      if (this.fatherId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.fatherId);
      }
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, this.content);
      }
      if (this.ctime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(6, this.ctime);
      }
      if (this.utime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(7, this.utime);
      }
      if (this.createUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.createUser);
      }
      // One counter serves all three repeated-field loops below; each loop resets it to 0 before
      // use.
      int i;
      if ((this.likeUsers != null) && (this.likeUsers.length > 0))
      {
        i = 0;
        while (i < this.likeUsers.length)
        {
          DocCommentDefProto.CommentUserInfo userInfo = this.likeUsers[i];
          if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, userInfo);
          }
          i += 1;
        }
      }
      if (this.readTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(10, this.readTime);
      }
      if ((this.replyComments != null) && (this.replyComments.length > 0))
      {
        i = 0;
        while (i < this.replyComments.length)
        {
          DocCommentDefProto.ReplyCommentInfo reply = this.replyComments[i];
          if (reply != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, reply);
          }
          i += 1;
        }
      }
      if (!Arrays.equals(this.sheetId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(12, this.sheetId);
      }
      if ((this.items != null) && (this.items.length > 0))
      {
        i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.SheetCommentCount count = this.items[i];
          if (count != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, count);
          }
          i += 1;
        }
      }
      if (!Arrays.equals(this.storeId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(14, this.storeId);
      }
      if (!Arrays.equals(this.position, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(15, this.position);
      }
      if (this.isUnread) {
        // Field 16's tag is 128, which needs 2 varint bytes, so a true flag costs 3 bytes in all.
        size += CodedOutputByteBufferNano.computeBoolSize(16, this.isUnread);
      }
      if (!Arrays.equals(this.anchorId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(17, this.anchorId);
      }
      // Field 21's tag is 170, also 2 varint bytes, plus the length prefix and the quote's own
      // size.
      if (this.quote != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(21, this.quote);
      }
      return size;
    }
    
    /**
     * Switches on the full tag value; scalar and bytes fields overwrite, the three repeated fields
     * append, and createUser and quote merge into instances already held.
     */
    public CommentInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag)
        {
        // Tags not listed here, including field numbers 18–20, are stored as unknown fields; a
        // false result from the store, as for a group end tag, ends the message.
        default: 
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: 
          this.docid = input.readBytes();
          break;
        // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints, read as unsigned 64-bit values into
        // signed longs.
        case 16: 
          this.groupId = input.readUInt64();
          break;
        case 24: 
          this.commentId = input.readUInt64();
          break;
        case 32: 
          this.fatherId = input.readUInt64();
          break;
        case 42: 
          this.content = input.readBytes();
          break;
        case 48: 
          this.ctime = input.readUInt64();
          break;
        case 56: 
          this.utime = input.readUInt64();
          break;
        case 66: 
          if (this.createUser == null) {
            this.createUser = new DocCommentDefProto.CommentUserInfo();
          }
          input.readMessage(this.createUser);
          break;
        // Tag 74 is field 9, the repeated like-user list; the run is counted, then read into one
        // array appended after existing entries.
        case 74: 
        {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.likeUsers == null ? 0 : this.likeUsers.length;
          DocCommentDefProto.CommentUserInfo[] newLikeUsers = new DocCommentDefProto.CommentUserInfo[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.likeUsers, 0, newLikeUsers, 0, i);
          }
          while (i < newLikeUsers.length - 1)
          {
            newLikeUsers[i] = new DocCommentDefProto.CommentUserInfo();
            input.readMessage(newLikeUsers[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newLikeUsers[i] = new DocCommentDefProto.CommentUserInfo();
          input.readMessage(newLikeUsers[i]);
          this.likeUsers = newLikeUsers;
          break;
        }
        case 80: 
          this.readTime = input.readUInt64();
          break;
        // Tag 90 is field 11, repeated replies; as with the other runs, every element but the last
        // consumes its following tag, and the tag after the last is left to the outer loop.
        case 90: 
        {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
          int i = this.replyComments == null ? 0 : this.replyComments.length;
          // Example: 1 reply held and a run of 2 gives 3 slots; slot 0 is copied, slot 1 is read
          // inside the loop and slot 2 by the final read.
          DocCommentDefProto.ReplyCommentInfo[] newReplies = new DocCommentDefProto.ReplyCommentInfo[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.replyComments, 0, newReplies, 0, i);
          }
          while (i < newReplies.length - 1)
          {
            newReplies[i] = new DocCommentDefProto.ReplyCommentInfo();
            input.readMessage(newReplies[i]);
            input.readTag();
            i += 1;
          }
          newReplies[i] = new DocCommentDefProto.ReplyCommentInfo();
          input.readMessage(newReplies[i]);
          this.replyComments = newReplies;
          break;
        }
        case 98: 
          this.sheetId = input.readBytes();
          break;
        // Tag 106 is field 13, the repeated per-sheet counts, appended the same way.
        case 106: 
        {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
          int i = this.items == null ? 0 : this.items.length;
          DocCommentDefProto.SheetCommentCount[] newItems = new DocCommentDefProto.SheetCommentCount[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.items, 0, newItems, 0, i);
          }
          while (i < newItems.length - 1)
          {
            newItems[i] = new DocCommentDefProto.SheetCommentCount();
            input.readMessage(newItems[i]);
            input.readTag();
            i += 1;
          }
          newItems[i] = new DocCommentDefProto.SheetCommentCount();
          input.readMessage(newItems[i]);
          this.items = newItems;
          break;
        }
        // Tags 114, 122 and 138 are fields 14, 15 and 17, all length-delimited byte strings.
        case 114: 
          this.storeId = input.readBytes();
          break;
        case 122: 
          this.position = input.readBytes();
          break;
        // Tag 128 is field 16 with wire type 0; it is the first tag here that needs a two-byte
        // varint.
        case 128: 
          this.isUnread = input.readBool();
          break;
        case 138: 
          this.anchorId = input.readBytes();
          break;
        // Tag 170 is field 21, length-delimited; as the last case it needs no break to leave the
        // switch.
        case 170: 
          if (this.quote == null) {
            this.quote = new DocCommentDefProto.QuoteInfo();
          }
          input.readMessage(this.quote);
        }
      }
    }
    
    /**
     * Emits fields in ascending number order with the same skip rules as computeSerializedSize,
     * then any unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!Arrays.equals(this.docid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.docid);
      }
      if (this.groupId != 0L) {
        output.writeUInt64(2, this.groupId);
      }
      if (this.commentId != 0L) {
        output.writeUInt64(3, this.commentId);
      }
      if (this.fatherId != 0L) {
        output.writeUInt64(4, this.fatherId);
      }
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, this.content);
      }
      if (this.ctime != 0L) {
        output.writeUInt64(6, this.ctime);
      }
      if (this.utime != 0L) {
        output.writeUInt64(7, this.utime);
      }
      if (this.createUser != null) {
        output.writeMessage(8, this.createUser);
      }
      // A single counter is shared by the three repeated-field loops, each starting again from 0.
      int i;
      if ((this.likeUsers != null) && (this.likeUsers.length > 0))
      {
        i = 0;
        while (i < this.likeUsers.length)
        {
          DocCommentDefProto.CommentUserInfo userInfo = this.likeUsers[i];
          if (userInfo != null) {
            output.writeMessage(9, userInfo);
          }
          i += 1;
        }
      }
      if (this.readTime != 0L) {
        output.writeUInt64(10, this.readTime);
      }
      if ((this.replyComments != null) && (this.replyComments.length > 0))
      {
        i = 0;
        while (i < this.replyComments.length)
        {
          DocCommentDefProto.ReplyCommentInfo reply = this.replyComments[i];
          if (reply != null) {
            output.writeMessage(11, reply);
          }
          i += 1;
        }
      }
      if (!Arrays.equals(this.sheetId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(12, this.sheetId);
      }
      if ((this.items != null) && (this.items.length > 0))
      {
        i = 0;
        while (i < this.items.length)
        {
          DocCommentDefProto.SheetCommentCount count = this.items[i];
          if (count != null) {
            output.writeMessage(13, count);
          }
          i += 1;
        }
      }
      if (!Arrays.equals(this.storeId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(14, this.storeId);
      }
      if (!Arrays.equals(this.position, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(15, this.position);
      }
      if (this.isUnread) {
        output.writeBool(16, this.isUnread);
      }
      if (!Arrays.equals(this.anchorId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(17, this.anchorId);
      }
      // A non-null quote is written even when all its fields are empty, costing 3 bytes: a 2-byte
      // tag and a zero length.
      if (this.quote != null) {
        output.writeMessage(21, this.quote);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Message with sheetId as field 1 (bytes), unreadCount as field 2 and commentCount as field 3
   * (both uint64).
   */
  public static final class SheetCommentCount
    extends ExtendableMessageNano<SheetCommentCount>
  {
    private static volatile SheetCommentCount[] _emptyArray;
    public long commentCount;
    public byte[] sheetId;
    /**
     * Zero is not written, so a count of zero decodes the same as a count that was never sent.
     */
    public long unreadCount;
    
    public SheetCommentCount()
    {
      clear();
    }
    
    public static SheetCommentCount[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new SheetCommentCount[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static SheetCommentCount parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new SheetCommentCount(), data);
    }
    
    public static SheetCommentCount parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new SheetCommentCount().mergeFrom(input);
    }
    
    public SheetCommentCount clear()
    {
      this.sheetId = WireFormatNano.EMPTY_BYTES;
      this.unreadCount = 0L;
      this.commentCount = 0L;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    /**
     * Example: sheetId of 2 bytes and commentCount 5 give 4 + 2 = 6 bytes.
     */
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(this.sheetId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.sheetId);
      }
      if (this.unreadCount != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.unreadCount);
      }
      if (this.commentCount != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.commentCount);
      }
      return size;
    }
    
    /**
     * Every field overwrites an earlier value; tags 10, 16 and 24 are fields 1–3, and any other
     * tag is kept as unknown.
     */
    public SheetCommentCount mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 10) {
          this.sheetId = input.readBytes();
        } else if (tag == 16) {
          this.unreadCount = input.readUInt64();
        } else if (tag == 24) {
          this.commentCount = input.readUInt64();
        } else if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
    
    /**
     * Writes sheetId, unreadCount and commentCount in that order, then any unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!Arrays.equals(this.sheetId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.sheetId);
      }
      if (this.unreadCount != 0L) {
        output.writeUInt64(2, this.unreadCount);
      }
      if (this.commentCount != 0L) {
        output.writeUInt64(3, this.commentCount);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * Reply record with the same first ten fields, by number and wire type, as CommentInfo; bytes
   * holding CommentInfo fields 11 and up that are parsed here end up as unknown fields.
   */
  public static final class ReplyCommentInfo
    extends ExtendableMessageNano<ReplyCommentInfo>
  {
    private static volatile ReplyCommentInfo[] _emptyArray;
    public long commentId;
    public byte[] content;
    public DocCommentDefProto.CommentUserInfo createUser;
    public long ctime;
    public byte[] docid;
    public long fatherId;
    public long groupId;
    /**
     * Never null after clear; null elements are skipped on output.
     */
    public DocCommentDefProto.CommentUserInfo[] likeUsers;
    public long readTime;
    public long utime;
    
    public ReplyCommentInfo()
    {
      clear();
    }
    
    public static ReplyCommentInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new ReplyCommentInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static ReplyCommentInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new ReplyCommentInfo(), data);
    }
    
    public static ReplyCommentInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new ReplyCommentInfo().mergeFrom(input);
    }
    
    public ReplyCommentInfo clear()
    {
      this.docid = WireFormatNano.EMPTY_BYTES;
      this.groupId = 0L;
      this.commentId = 0L;
      this.fatherId = 0L;
      this.content = WireFormatNano.EMPTY_BYTES;
      this.ctime = 0L;
      this.utime = 0L;
      // createUser resets to null, so a cleared reply writes no field 8.
      this.createUser = null;
      this.likeUsers = DocCommentDefProto.CommentUserInfo.emptyArray();
      this.readTime = 0L;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    /**
     * Sums fields 1–10 under the same default and null rules that writeTo applies.
     */
    public int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(this.docid, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.docid);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.groupId);
      }
      if (this.commentId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.commentId);
      }
      if (this.fatherId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.fatherId);
      }
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, this.content);
      }
      if (this.ctime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(6, this.ctime);
      }
      if (this.utime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(7, this.utime);
      }
      if (this.createUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.createUser);
      }
      if ((this.likeUsers != null) && (this.likeUsers.length > 0))
      {
        int i = 0;
        while (i < this.likeUsers.length)
        {
          DocCommentDefProto.CommentUserInfo userInfo = this.likeUsers[i];
          if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, userInfo);
          }
          i += 1;
        }
      }
      if (this.readTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(10, this.readTime);
      }
      return size;
    }
    
    /**
     * Uses the same tag values as CommentInfo for fields 1–10; tags 16, 24 and 32 take the varint
     * ids.
     */
    public ReplyCommentInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag)
        {
        default: 
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: 
          this.docid = input.readBytes();
          break;
        case 16: 
          this.groupId = input.readUInt64();
          break;
        case 24: 
          this.commentId = input.readUInt64();
          break;
        case 32: 
          this.fatherId = input.readUInt64();
          break;
        case 42: 
          this.content = input.readBytes();
          break;
        case 48: 
          this.ctime = input.readUInt64();
          break;
        case 56: 
          this.utime = input.readUInt64();
          break;
        case 66: 
          // A later field-8 entry merges into the user already held rather than replacing it.
          if (this.createUser == null) {
            this.createUser = new DocCommentDefProto.CommentUserInfo();
          }
          input.readMessage(this.createUser);
          break;
        case 74: 
        {
          // Counts the run of tag-74 like-user entries, then rewinds so the loop reads them into
          // one array appended after existing ones.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.likeUsers == null ? 0 : this.likeUsers.length;
          DocCommentDefProto.CommentUserInfo[] newLikeUsers = new DocCommentDefProto.CommentUserInfo[arrayLength + i];
          if (i != 0) {
            System.arraycopy(this.likeUsers, 0, newLikeUsers, 0, i);
          }
          while (i < newLikeUsers.length - 1)
          {
            newLikeUsers[i] = new DocCommentDefProto.CommentUserInfo();
            input.readMessage(newLikeUsers[i]);
            input.readTag();
            i += 1;
          }
          // the tag after the last element is read by the outer loop
          newLikeUsers[i] = new DocCommentDefProto.CommentUserInfo();
          input.readMessage(newLikeUsers[i]);
          this.likeUsers = newLikeUsers;
          break;
        }
        // Tag 80 is field 10 as a varint; as the last case it simply falls out of the switch.
        case 80: 
          this.readTime = input.readUInt64();
        }
      }
    }
    
    /**
     * Writes fields 1–10 in ascending order, skipping defaults and null like users, then any
     * unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!Arrays.equals(this.docid, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.docid);
      }
      if (this.groupId != 0L) {
        output.writeUInt64(2, this.groupId);
      }
      if (this.commentId != 0L) {
        output.writeUInt64(3, this.commentId);
      }
      if (this.fatherId != 0L) {
        output.writeUInt64(4, this.fatherId);
      }
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, this.content);
      }
      if (this.ctime != 0L) {
        output.writeUInt64(6, this.ctime);
      }
      if (this.utime != 0L) {
        output.writeUInt64(7, this.utime);
      }
      if (this.createUser != null) {
        output.writeMessage(8, this.createUser);
      }
      if ((this.likeUsers != null) && (this.likeUsers.length > 0))
      {
        int i = 0;
        while (i < this.likeUsers.length)
        {
          DocCommentDefProto.CommentUserInfo userInfo = this.likeUsers[i];
          if (userInfo != null) {
            output.writeMessage(9, userInfo);
          }
          i += 1;
        }
      }
      if (this.readTime != 0L) {
        output.writeUInt64(10, this.readTime);
      }
      super.writeTo(output);
    }
  }
}
