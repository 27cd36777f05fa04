/*
 * Holds protobuf nano message classes that describe lists of application entries and templates.
 * Three small messages carry a version and a type or resource selector. Their counterparts carry
 * repeated CommAppList or TemplateListWithControlItem entries, which nest WorkSpaceInfo,
 * TemplateDocInfo, TemplateAbstract and ListApproverInfo. Each class follows one cycle: the
 * constructor calls clear() to set defaults, and computeSerializedSize() adds up every field that
 * differs from its default. writeTo() emits those same fields in ascending field-number order and
 * then the preserved unknown fields. mergeFrom() reads tags until input ends, sends each known tag
 * to its field and keeps any other tag as unknown data.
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

public interface WorkflowCommapplist {
  /**
   * Fields declared in an interface are implicitly public, static and final, so these are
   * compile-time constants. Java copies their values into each place that uses them, and code that
   * refers to them must be recompiled if a value changes.
   */
  final public static int WORKLOG_TEMPLATE = 2;
  final public static int TemplateDocTYPE_Normal = 1;
  final public static int TemplateDocTYPE_Doc = 2;
  final public static int TemplateDocTYPE_CreateTpl = 3;

  /**
   * A nested message with six fields numbered 1 to 6. CommAppList embeds it as field 12, and it is
   * written there only when the reference is non-null.
   */
  public static final class WorkSpaceInfo extends ExtendableMessageNano<WorkSpaceInfo> {
    /**
     * Sent on the wire as uint32 but held in a Java int. A value above Integer.MAX_VALUE therefore
     * reads back as a negative int with the same bit pattern.
     */
    public int innerorder;

    public int groupid;

    public int grouporder;

    /**
     * Kept as raw bytes rather than a String, so no character decoding happens while parsing or
     * writing.
     */
    public byte[] groupname;

    /**
     * Written only when true, so false and an absent field look the same on the wire.
     */
    public boolean bShowInWorkBench;

    public int toolkitId;

    /**
     * clear() gives every field its default value, so a newly built instance serializes to zero
     * bytes.
     */
    public WorkSpaceInfo() {
      clear();
    }

    /**
     * Double-checked lazy initialisation. The volatile field makes the zero-length array, once
     * published, visible to other threads, and the shared lock stops two threads from each
     * creating one. Every caller receives the same instance, which works only because a
     * zero-length array cannot be modified.
     */
    public static WorkSpaceInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WorkSpaceInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile WorkSpaceInfo[] _emptyArray;

    /**
     * Delegates to MessageNano.mergeFrom, which parses the whole byte array into a fresh instance.
     * Malformed or truncated data raises InvalidProtocolBufferNanoException instead of returning a
     * partly filled message.
     */
    public static WorkSpaceInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WorkSpaceInfo(), data);
    }

    /**
     * Restores every default and discards any preserved unknown fields. Setting cachedSize to -1
     * marks the cached size as stale, so the next size query recomputes it instead of reusing a
     * value from before the reset. Returns this so calls can be chained.
     */
    public WorkSpaceInfo clear() {
      innerorder = 0;
      groupid = 0;
      grouporder = 0;
      groupname = WireFormatNano.EMPTY_BYTES;
      bShowInWorkBench = false;
      toolkitId = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Every condition here must match the one in writeTo, or the length prefix written for an
     * enclosing message will not match the bytes that follow it. Example: innerorder = 5 adds 1
     * tag byte plus 1 varint byte, so 2 bytes; groupid = 300 adds 1 plus 2, so 3 bytes. Fields
     * left at default add nothing.
     */
    @Override
    public int computeSerializedSize() {
      // The superclass part covers the unknown-field data kept from an earlier parse, so that data
      // is counted as well.
      int size = super.computeSerializedSize();
      if (innerorder != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, innerorder);
      }
      if (groupid != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, groupid);
      }
      if (grouporder != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, grouporder);
      }
      // Arrays.equals compares contents, so any zero-length array is skipped, not only the shared
      // EMPTY_BYTES instance.
      if (!Arrays.equals(groupname, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, groupname);
      }
      // A bool field takes exactly 2 bytes when present: one tag byte and one value byte.
      if (bShowInWorkBench != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, bShowInWorkBench);
      }
      if (toolkitId != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, toolkitId);
      }
      return size;
    }

    /**
     * Emits fields 1 to 6 in ascending order, skipping defaults under the same tests used for
     * sizing. The superclass then appends preserved unknown fields after the known ones.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (innerorder != 0) {
        output.writeUInt32(1, innerorder);
      }
      if (groupid != 0) {
        output.writeUInt32(2, groupid);
      }
      if (grouporder != 0) {
        output.writeUInt32(3, grouporder);
      }
      if (!Arrays.equals(groupname, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, groupname);
      }
      if (bShowInWorkBench != false) {
        output.writeBool(5, bShowInWorkBench);
      }
      if (toolkitId != 0) {
        output.writeUInt32(6, toolkitId);
      }
      super.writeTo(output);
    }

    /**
     * Reads from the current position of a stream the caller already holds, stopping at end of
     * input or at an end-group tag.
     */
    public static WorkSpaceInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new WorkSpaceInfo().mergeFrom(input);
    }

    /**
     * Merges into the current contents instead of resetting them. A scalar that appears again is
     * overwritten by its later occurrence, and fields missing from the input keep their present
     * values.
     */
    public WorkSpaceInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        // A tag encodes (field number << 3) | wire type. readTag returns 0 when no bytes remain,
        // and that value ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A tag this class does not know is kept as unknown data so it survives a later
            // writeTo. storeUnknownField returns false for an end-group tag, which ends this
            // message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0, meaning field 1 with varint encoding. The later cases follow the
          // same formula, for example 34 = (4 << 3) | 2 for the length-delimited groupname.
          case 8: {
            innerorder = input.readUInt32();
            break;
          }
          case 16: {
            groupid = input.readUInt32();
            break;
          }
          case 24: {
            grouporder = input.readUInt32();
            break;
          }
          case 34: {
            // Replaces the whole array. Repeated occurrences of field 4 are not concatenated; the
            // last one wins.
            groupname = input.readBytes();
            break;
          }
          case 40: {
            bShowInWorkBench = input.readBool();
            break;
          }
          case 48: {
            toolkitId = input.readUInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * A single list entry with 21 fields numbered 1 to 21. Fields 12, 20 and 21 are nested messages,
   * and null means absent. The repeated lists in CommAppListRsp and GetFilterCommAppListResp hold
   * instances of this class.
   */
  public static final class CommAppList extends ExtendableMessageNano<CommAppList> {
    /**
     * Field 1, raw bytes with no character decoding. The URL, id and path fields after it are
     * Strings written as UTF-8.
     */
    public byte[] name;

    public String iconUrl;

    public String createUrl;

    public String myapplylistUrl;

    /**
     * Sent as int32. A negative value is sign-extended to 64 bits, so it takes 10 varint bytes
     * plus its tag.
     */
    public int order;

    public int eventType;

    public String iconId;

    public String iconType;

    public String worklogIconUrl;

    public int flag;

    public String enterPath;

    /**
     * Field 12. Null means absent: it is skipped when writing and created on demand when parsing.
     */
    public WorkSpaceInfo workSpaceInfo;

    public int templateStatus;

    /**
     * Field 14, uint64. The Java long's bit pattern is sent unchanged, so negative longs take the
     * full 10 varint bytes.
     */
    public long mainId;

    public int worklogIconCol;

    public String templateId;

    public boolean groupTemplate;

    public String shareUrl;

    public String editUrl;

    public TemplateDocInfo docInfo;

    public TemplateAbstract summaryInfo;

    public CommAppList() {
      clear();
    }

    public static CommAppList[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommAppList[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile CommAppList[] _emptyArray;

    public static CommAppList parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommAppList(), data);
    }

    /**
     * Strings are reset to "" and never to null, because the size and write methods call equals on
     * each one. Any String field set to null by a caller must be put back to a non-null value
     * before serializing.
     */
    public CommAppList clear() {
      name = WireFormatNano.EMPTY_BYTES;
      iconUrl = "";
      createUrl = "";
      myapplylistUrl = "";
      order = 0;
      eventType = 0;
      iconId = "";
      iconType = "";
      worklogIconUrl = "";
      flag = 0;
      enterPath = "";
      workSpaceInfo = null;
      templateStatus = 0;
      mainId = 0L;
      worklogIconCol = 0;
      templateId = "";
      groupTemplate = false;
      shareUrl = "";
      editUrl = "";
      docInfo = null;
      summaryInfo = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Field numbers 1 to 15 need a one-byte tag and 16 to 21 need two, which computeStringSize
      // and the other helpers include. Example: templateId = "abc" (field 16) costs 2 tag bytes, 1
      // length byte and 3 data bytes, so 6 bytes in total.
      int size = super.computeSerializedSize();
      if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, name);
      }
      if (!iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, iconUrl);
      }
      if (!createUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, createUrl);
      }
      if (!myapplylistUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, myapplylistUrl);
      }
      if (order != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, order);
      }
      if (eventType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, eventType);
      }
      if (!iconId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, iconId);
      }
      if (!iconType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, iconType);
      }
      if (!worklogIconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, worklogIconUrl);
      }
      if (flag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, flag);
      }
      if (!enterPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, enterPath);
      }
      // computeMessageSize asks the nested message for its size, and that call caches the size
      // inside the nested object. writeMessage later writes that cached value as the length
      // prefix. If a nested field changes between sizing and writing, the prefix no longer matches
      // what is written.
      if (workSpaceInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, workSpaceInfo);
      }
      if (templateStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, templateStatus);
      }
      if (mainId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(14, mainId);
      }
      if (worklogIconCol != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, worklogIconCol);
      }
      if (!templateId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, templateId);
      }
      if (groupTemplate != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(17, groupTemplate);
      }
      if (!shareUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, shareUrl);
      }
      if (!editUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, editUrl);
      }
      if (docInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(20, docInfo);
      }
      if (summaryInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(21, summaryInfo);
      }
      return size;
    }

    /**
     * Writes in the same order and under the same conditions as computeSerializedSize, then
     * appends unknown fields through the superclass.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, name);
      }
      if (!iconUrl.equals("")) {
        output.writeString(2, iconUrl);
      }
      if (!createUrl.equals("")) {
        output.writeString(3, createUrl);
      }
      if (!myapplylistUrl.equals("")) {
        output.writeString(4, myapplylistUrl);
      }
      if (order != 0) {
        output.writeInt32(5, order);
      }
      if (eventType != 0) {
        output.writeInt32(6, eventType);
      }
      if (!iconId.equals("")) {
        output.writeString(7, iconId);
      }
      if (!iconType.equals("")) {
        output.writeString(8, iconType);
      }
      if (!worklogIconUrl.equals("")) {
        output.writeString(9, worklogIconUrl);
      }
      if (flag != 0) {
        output.writeInt32(10, flag);
      }
      if (!enterPath.equals("")) {
        output.writeString(11, enterPath);
      }
      if (workSpaceInfo != null) {
        output.writeMessage(12, workSpaceInfo);
      }
      if (templateStatus != 0) {
        output.writeInt32(13, templateStatus);
      }
      if (mainId != 0L) {
        output.writeUInt64(14, mainId);
      }
      if (worklogIconCol != 0) {
        output.writeInt32(15, worklogIconCol);
      }
      if (!templateId.equals("")) {
        output.writeString(16, templateId);
      }
      if (groupTemplate != false) {
        output.writeBool(17, groupTemplate);
      }
      if (!shareUrl.equals("")) {
        output.writeString(18, shareUrl);
      }
      if (!editUrl.equals("")) {
        output.writeString(19, editUrl);
      }
      if (docInfo != null) {
        output.writeMessage(20, docInfo);
      }
      if (summaryInfo != null) {
        output.writeMessage(21, summaryInfo);
      }
      super.writeTo(output);
    }

    public static CommAppList parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommAppList().mergeFrom(input);
    }

    /**
     * Each case number is (field << 3) | wire type, and every field tag from field 16 on is a
     * two-byte varint. Nested messages that already exist are merged into, not replaced.
     */
    public CommAppList mergeFrom(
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
            name = input.readBytes();
            break;
          }
          case 18: {
            iconUrl = input.readString();
            break;
          }
          case 26: {
            createUrl = input.readString();
            break;
          }
          case 34: {
            myapplylistUrl = input.readString();
            break;
          }
          case 40: {
            order = input.readInt32();
            break;
          }
          case 48: {
            eventType = input.readInt32();
            break;
          }
          case 58: {
            iconId = input.readString();
            break;
          }
          case 66: {
            iconType = input.readString();
            break;
          }
          case 74: {
            worklogIconUrl = input.readString();
            break;
          }
          case 80: {
            flag = input.readInt32();
            break;
          }
          case 90: {
            enterPath = input.readString();
            break;
          }
          // 98 = (12 << 3) | 2. If field 12 occurs more than once, the later bytes merge into the
          // same WorkSpaceInfo, so fields set only in the earlier copy are kept.
          case 98: {
            if (workSpaceInfo == null) {
              workSpaceInfo = new WorkSpaceInfo();
            }
            input.readMessage(workSpaceInfo);
            break;
          }
          case 104: {
            templateStatus = input.readInt32();
            break;
          }
          case 112: {
            mainId = input.readUInt64();
            break;
          }
          case 120: {
            worklogIconCol = input.readInt32();
            break;
          }
          // readTag returns the decoded varint, so the two-byte tag for field 16 arrives as the
          // single int 130 = (16 << 3) | 2.
          case 130: {
            templateId = input.readString();
            break;
          }
          case 136: {
            groupTemplate = input.readBool();
            break;
          }
          case 146: {
            shareUrl = input.readString();
            break;
          }
          case 154: {
            editUrl = input.readString();
            break;
          }
          // 162 = (20 << 3) | 2, and 170 below = (21 << 3) | 2. Both nested messages are allocated
          // only when their tag actually appears.
          case 162: {
            if (docInfo == null) {
              docInfo = new TemplateDocInfo();
            }
            input.readMessage(docInfo);
            break;
          }
          case 170: {
            if (summaryInfo == null) {
              summaryInfo = new TemplateAbstract();
            }
            input.readMessage(summaryInfo);
            break;
          }
        }
      }
    }
  }

  /**
   * Two int32 fields. The type field is limited to one accepted value while parsing.
   */
  public static final class CommAppListReq extends ExtendableMessageNano<CommAppListReq> {
    public int version;

    public int type;

    public CommAppListReq() {
      clear();
    }

    public static CommAppListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommAppListReq[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile CommAppListReq[] _emptyArray;

    public static CommAppListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommAppListReq(), data);
    }

    public CommAppListReq clear() {
      version = 0;
      // The default for type is 2 rather than 0. A message whose type equals 2 writes nothing for
      // field 2, and parsing input without field 2 also leaves 2.
      type = 2;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (version != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, version);
      }
      // Compared against 2 instead of 0, to match the default set in clear().
      if (type != 2) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (version != 0) {
        output.writeInt32(1, version);
      }
      if (type != 2) {
        output.writeInt32(2, type);
      }
      super.writeTo(output);
    }

    public static CommAppListReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommAppListReq().mergeFrom(input);
    }

    public CommAppListReq mergeFrom(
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
            version = input.readInt32();
            break;
          }
          // Only the value 2 is accepted. For any other value the stream is rewound to the start
          // of the varint, and storeUnknownField reads it again and keeps its raw bytes as unknown
          // data. Example: a wire value of 5 leaves type unchanged, while tag 16 and value 5 are
          // kept and written back by super.writeTo.
          case 16: {
            int position = input.getPosition();
            int value = input.readInt32();
            switch (value) {
              case 2:
                type = value;
                break;
              default:
                input.rewindToPosition(position);
                storeUnknownField(input, tag);
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Holds repeated CommAppList entries as field 1, a String as field 2 and an int32 version as
   * field 3.
   */
  public static final class CommAppListRsp extends ExtendableMessageNano<CommAppListRsp> {
    /**
     * Never null after clear(), which installs the shared empty array. Null elements placed in the
     * array by a caller are skipped when sizing and writing, so they vanish after a round trip.
     */
    public CommAppList[] list;

    public String createCommLink;

    public int version;

    public CommAppListRsp() {
      clear();
    }

    public static CommAppListRsp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommAppListRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile CommAppListRsp[] _emptyArray;

    public static CommAppListRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommAppListRsp(), data);
    }

    public CommAppListRsp clear() {
      list = CommAppList.emptyArray();
      createCommLink = "";
      version = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each element is written as its own tagged, length-prefixed record, so every non-null entry
      // adds one tag byte, its length varint and its body.
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          CommAppList element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (!createCommLink.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, createCommLink);
      }
      if (version != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, version);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          CommAppList element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (!createCommLink.equals("")) {
        output.writeString(2, createCommLink);
      }
      if (version != 0) {
        output.writeInt32(3, version);
      }
      super.writeTo(output);
    }

    public static CommAppListRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommAppListRsp().mergeFrom(input);
    }

    public CommAppListRsp mergeFrom(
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
            // getRepeatedFieldArrayLength looks ahead to count the run of consecutive field-1
            // tags, starting with the one just read, and then rewinds. Example: with 2 existing
            // entries and 3 consecutive records ahead, newArray has 5 slots, the old 2 are copied
            // over, and 3 new entries are parsed. Records in separate runs are appended in the
            // order they appear.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            CommAppList[] newArray = new CommAppList[i + arrayLength];
            if (i != 0) {
              System.arraycopy(list, 0, newArray, 0, i);
            }
            // Every element except the last is followed by readTag, which consumes the next
            // field-1 tag in the run that the look-ahead already counted.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CommAppList();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read without consuming a following tag, so the outer loop's
            // readTag picks up whatever comes next.
            newArray[i] = new CommAppList();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          case 18: {
            createCommLink = input.readString();
            break;
          }
          case 24: {
            version = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Two uint32 fields. Unlike CommAppListReq, type defaults to 1, and any parsed value is accepted
   * without checking.
   */
  public static final class GetFilterCommAppListReq extends ExtendableMessageNano<GetFilterCommAppListReq> {
    public int version;

    public int type;

    public GetFilterCommAppListReq() {
      clear();
    }

    public static GetFilterCommAppListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetFilterCommAppListReq[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile GetFilterCommAppListReq[] _emptyArray;

    public static GetFilterCommAppListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetFilterCommAppListReq(), data);
    }

    public GetFilterCommAppListReq clear() {
      version = 0;
      // Default of 1. A type equal to 1 writes nothing for field 2.
      type = 1;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (version != 0) {
        // Sized as uint32. A negative Java int is treated as unsigned and takes 5 varint bytes,
        // not the 10 that int32 would use.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
      }
      if (type != 1) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (version != 0) {
        output.writeUInt32(1, version);
      }
      if (type != 1) {
        output.writeUInt32(2, type);
      }
      super.writeTo(output);
    }

    public static GetFilterCommAppListReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetFilterCommAppListReq().mergeFrom(input);
    }

    public GetFilterCommAppListReq mergeFrom(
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
            version = input.readUInt32();
            break;
          }
          case 16: {
            // Stores whatever value arrives, including values outside any known range.
            type = input.readUInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds repeated CommAppList entries as field 1 and a uint32 version as field 2, with no String
   * field.
   */
  public static final class GetFilterCommAppListResp extends ExtendableMessageNano<GetFilterCommAppListResp> {
    public CommAppList[] list;

    public int version;

    public GetFilterCommAppListResp() {
      clear();
    }

    public static GetFilterCommAppListResp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetFilterCommAppListResp[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile GetFilterCommAppListResp[] _emptyArray;

    public static GetFilterCommAppListResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetFilterCommAppListResp(), data);
    }

    public GetFilterCommAppListResp clear() {
      // Starts from the shared empty array, so a new instance never has a null list.
      list = CommAppList.emptyArray();
      version = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          CommAppList element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (version != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          CommAppList element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (version != 0) {
        output.writeUInt32(2, version);
      }
      super.writeTo(output);
    }

    public static GetFilterCommAppListResp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetFilterCommAppListResp().mergeFrom(input);
    }

    public GetFilterCommAppListResp mergeFrom(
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
            // Same run-based reading as in CommAppListRsp: count the consecutive field-1 records,
            // grow the array once and append to the existing entries.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            CommAppList[] newArray = new CommAppList[i + arrayLength];
            if (i != 0) {
              System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CommAppList();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new CommAppList();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          case 16: {
            version = input.readUInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * A single int32 field, resourceType, whose parsed values are limited to the two constants
   * below.
   */
  public static final class GetGeneralTemplateListReq extends ExtendableMessageNano<GetGeneralTemplateListReq> {
    /**
     * The two values that mergeFrom accepts for resourceType. Any other value ends up in unknown
     * data.
     */
    public static final int INSTALLED_TEMPLATE_LIST = 1;

    public static final int RECOMMEND_TEMPLATE_LIST = 2;

    public int resourceType;

    public GetGeneralTemplateListReq() {
      clear();
    }

    public static GetGeneralTemplateListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetGeneralTemplateListReq[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile GetGeneralTemplateListReq[] _emptyArray;

    public static GetGeneralTemplateListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetGeneralTemplateListReq(), data);
    }

    public GetGeneralTemplateListReq clear() {
      // Defaults to INSTALLED_TEMPLATE_LIST (1), so a request with that value writes no field 1 at
      // all.
      resourceType = 1;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (resourceType != 1) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, resourceType);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (resourceType != 1) {
        output.writeInt32(1, resourceType);
      }
      super.writeTo(output);
    }

    public static GetGeneralTemplateListReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetGeneralTemplateListReq().mergeFrom(input);
    }

    public GetGeneralTemplateListReq mergeFrom(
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
          // Only 1 and 2 are accepted. Example: a wire value of 3 rewinds the stream, stores tag 8
          // and value 3 as unknown data, and leaves resourceType at its previous value.
          case 8: {
            int position = input.getPosition();
            int value = input.readInt32();
            switch (value) {
              case INSTALLED_TEMPLATE_LIST:
              case RECOMMEND_TEMPLATE_LIST:
                resourceType = value;
                break;
              default:
                input.rewindToPosition(position);
                storeUnknownField(input, tag);
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Carries only a repeated list of TemplateListWithControlItem entries as field 1.
   */
  public static final class GetGeneralTemplateListRsp extends ExtendableMessageNano<GetGeneralTemplateListRsp> {
    public TemplateListWithControlItem[] list;

    public GetGeneralTemplateListRsp() {
      clear();
    }

    public static GetGeneralTemplateListRsp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetGeneralTemplateListRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile GetGeneralTemplateListRsp[] _emptyArray;

    public static GetGeneralTemplateListRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetGeneralTemplateListRsp(), data);
    }

    public GetGeneralTemplateListRsp clear() {
      // Uses the item class's shared empty array, so the list is never null after reset.
      list = TemplateListWithControlItem.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null elements are skipped here and in writeTo alike, which keeps the computed size equal
      // to the written bytes.
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          TemplateListWithControlItem element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          TemplateListWithControlItem element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static GetGeneralTemplateListRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new GetGeneralTemplateListRsp().mergeFrom(input);
    }

    public GetGeneralTemplateListRsp mergeFrom(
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
          // Same look-ahead growth as the other repeated message fields: one allocation per run of
          // consecutive field-1 records, appended after the existing entries.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            TemplateListWithControlItem[] newArray = new TemplateListWithControlItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TemplateListWithControlItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new TemplateListWithControlItem();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * A template entry with six fields. It reuses TemplateAbstract and TemplateDocInfo, the same
   * types CommAppList carries as fields 21 and 20.
   */
  public static final class TemplateListWithControlItem extends ExtendableMessageNano<TemplateListWithControlItem> {
    /**
     * Field 1, raw bytes with no character decoding.
     */
    public byte[] templateName;

    /**
     * Field 2. Null means absent; parsing allocates it only when tag 18 appears.
     */
    public TemplateAbstract summaryInfo;

    public String docCreateUrl;

    public String templateId;

    public TemplateDocInfo docInfo;

    public String generalTemplateId;

    public TemplateListWithControlItem() {
      clear();
    }

    public static TemplateListWithControlItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TemplateListWithControlItem[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile TemplateListWithControlItem[] _emptyArray;

    public static TemplateListWithControlItem parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TemplateListWithControlItem(), data);
    }

    /**
     * Nested messages are reset to null and Strings to "", so a cleared item serializes to zero
     * bytes.
     */
    public TemplateListWithControlItem clear() {
      templateName = WireFormatNano.EMPTY_BYTES;
      summaryInfo = null;
      docCreateUrl = "";
      templateId = "";
      docInfo = null;
      generalTemplateId = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(templateName, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, templateName);
      }
      if (summaryInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, summaryInfo);
      }
      // String fields are compared with equals, so they must be non-null when this runs.
      if (!docCreateUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, docCreateUrl);
      }
      if (!templateId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, templateId);
      }
      if (docInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, docInfo);
      }
      if (!generalTemplateId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, generalTemplateId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(templateName, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, templateName);
      }
      if (summaryInfo != null) {
        output.writeMessage(2, summaryInfo);
      }
      if (!docCreateUrl.equals("")) {
        output.writeString(3, docCreateUrl);
      }
      if (!templateId.equals("")) {
        output.writeString(4, templateId);
      }
      if (docInfo != null) {
        output.writeMessage(5, docInfo);
      }
      if (!generalTemplateId.equals("")) {
        output.writeString(6, generalTemplateId);
      }
      super.writeTo(output);
    }

    public static TemplateListWithControlItem parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TemplateListWithControlItem().mergeFrom(input);
    }

    public TemplateListWithControlItem mergeFrom(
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
            templateName = input.readBytes();
            break;
          }
          // 18 = (2 << 3) | 2. A repeated occurrence merges into the existing TemplateAbstract
          // instead of replacing it.
          case 18: {
            if (summaryInfo == null) {
              summaryInfo = new TemplateAbstract();
            }
            input.readMessage(summaryInfo);
            break;
          }
          case 26: {
            docCreateUrl = input.readString();
            break;
          }
          case 34: {
            templateId = input.readString();
            break;
          }
          // 42 = (5 << 3) | 2, the length-delimited TemplateDocInfo.
          case 42: {
            if (docInfo == null) {
              docInfo = new TemplateDocInfo();
            }
            input.readMessage(docInfo);
            break;
          }
          case 50: {
            generalTemplateId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a repeated bytes list as field 1, an approver message as field 2 and a uint32 type as
   * field 3 that defaults to 2.
   */
  public static final class TemplateAbstract extends ExtendableMessageNano<TemplateAbstract> {
    /**
     * Repeated bytes field 1, written as one tagged record per non-null element.
     */
    public byte[][] textList;

    public ListApproverInfo appro;

    public int type;

    public TemplateAbstract() {
      clear();
    }

    public static TemplateAbstract[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TemplateAbstract[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile TemplateAbstract[] _emptyArray;

    public static TemplateAbstract parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TemplateAbstract(), data);
    }

    public TemplateAbstract clear() {
      textList = WireFormatNano.EMPTY_BYTES_ARRAY;
      appro = null;
      // Defaults to 2, so a type of 2 is not written and input without field 3 reads back as 2.
      type = 2;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: textList holds byte arrays of length 2 and 3. Their untagged sizes are 1+2 = 3
      // and 1+3 = 4, so dataSize is 7. Adding one tag byte per element gives 9. Null elements
      // count toward neither sum.
      if (textList != null && textList.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < textList.length; i++) {
          byte[] element = textList[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
          }
        }
        size += dataSize;
        // The multiplier 1 is the size of tag 10 (field 1, length-delimited), which fits in one
        // byte.
        size += 1 * dataCount;
      }
      if (appro != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, appro);
      }
      if (type != 2) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, type);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (textList != null && textList.length > 0) {
        for (int i = 0; i < textList.length; i++) {
          byte[] element = textList[i];
          if (element != null) {
            output.writeBytes(1, element);
          }
        }
      }
      if (appro != null) {
        output.writeMessage(2, appro);
      }
      if (type != 2) {
        output.writeUInt32(3, type);
      }
      super.writeTo(output);
    }

    public static TemplateAbstract parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TemplateAbstract().mergeFrom(input);
    }

    public TemplateAbstract mergeFrom(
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
            // Reads the run of consecutive field-1 byte records into one grown array, appending
            // after any entries already present.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = textList == null ? 0 : textList.length;
            byte[][] newArray = new byte[i + arrayLength][];
            if (i != 0) {
              System.arraycopy(textList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              // readBytes returns a fresh array per element, so each slot holds its own data.
              newArray[i] = input.readBytes();
              input.readTag();
            }
            newArray[i] = input.readBytes();
            textList = newArray;
            break;
          }
          // A second occurrence of field 2 merges into the existing ListApproverInfo.
          case 18: {
            if (appro == null) {
              appro = new ListApproverInfo();
            }
            input.readMessage(appro);
            break;
          }
          // 24 = (3 << 3) | 0. Any uint32 is accepted, including values that match the default.
          case 24: {
            type = input.readUInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds three repeated fields: two uint64 lists and one bytes list. The uint64 lists are written
   * unpacked but can be parsed in either packed or unpacked form.
   */
  public static final class ListApproverInfo extends ExtendableMessageNano<ListApproverInfo> {
    /**
     * Field 2, even though it is declared first. vidlist is field 1, and writeTo emits vidlist
     * before partylist.
     */
    public long[] partylist;

    public long[] vidlist;

    /**
     * Field 3, repeated bytes. Null elements are skipped when sizing and writing.
     */
    public byte[][] leaderlist;

    public ListApproverInfo() {
      clear();
    }

    public static ListApproverInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ListApproverInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile ListApproverInfo[] _emptyArray;

    public static ListApproverInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ListApproverInfo(), data);
    }

    public ListApproverInfo clear() {
      // Shared empty arrays for both long lists and the bytes list, so none of the three is null
      // after reset.
      partylist = WireFormatNano.EMPTY_LONG_ARRAY;
      vidlist = WireFormatNano.EMPTY_LONG_ARRAY;
      leaderlist = WireFormatNano.EMPTY_BYTES_ARRAY;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Primitive longs cannot be null, so every element is counted. Example: vidlist {1, 300}
      // gives 1 + 2 = 3 data bytes plus one tag byte per element, so 5 bytes.
      if (vidlist != null && vidlist.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < vidlist.length; i++) {
          long element = vidlist[i];
          dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
        }
        size += dataSize;
        // One tag byte per element, because each value is written with its own tag 8 rather than
        // as a packed block.
        size += 1 * vidlist.length;
      }
      if (partylist != null && partylist.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < partylist.length; i++) {
          long element = partylist[i];
          dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * partylist.length;
      }
      if (leaderlist != null && leaderlist.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < leaderlist.length; i++) {
          byte[] element = leaderlist[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Each value gets its own tag (unpacked encoding), which is why the size above adds a tag
      // byte per element.
      if (vidlist != null && vidlist.length > 0) {
        for (int i = 0; i < vidlist.length; i++) {
          output.writeUInt64(1, vidlist[i]);
        }
      }
      if (partylist != null && partylist.length > 0) {
        for (int i = 0; i < partylist.length; i++) {
          output.writeUInt64(2, partylist[i]);
        }
      }
      if (leaderlist != null && leaderlist.length > 0) {
        for (int i = 0; i < leaderlist.length; i++) {
          byte[] element = leaderlist[i];
          if (element != null) {
            output.writeBytes(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static ListApproverInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ListApproverInfo().mergeFrom(input);
    }

    public ListApproverInfo mergeFrom(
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
          // 8 = (1 << 3) | 0, one unpacked vidlist value. Consecutive values are grown into the
          // array in a single pass.
          case 8: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int i = vidlist == null ? 0 : vidlist.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(vidlist, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            vidlist = newArray;
            break;
          }
          // 10 = (1 << 3) | 2, the packed form of field 1: one length prefix followed by
          // concatenated varints. Example: a length of 3 covering the varints for 1 and 300 is
          // counted as 2 values, the stream is rewound, and both are appended.
          case 10: {
            int length = input.readRawVarint32();
            // pushLimit stops reads at the end of the packed block, so getBytesUntilLimit reaches
            // 0 exactly when the block is used up.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // A counting pass that decodes and discards each varint, because the number of
            // elements is not stored on the wire.
            while(input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            // Returns to the start of the block so the second pass can read the same varints into
            // the sized array.
            input.rewindToPosition(startPos);
            int i = vidlist == null ? 0 : vidlist.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(vidlist, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            vidlist = newArray;
            // Restores the limit that was in force before this block, so parsing continues
            // normally in the enclosing message.
            input.popLimit(limit);
            break;
          }
          // 16 = (2 << 3) | 0, one unpacked partylist value, read with the same run-based growth
          // as vidlist.
          case 16: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = partylist == null ? 0 : partylist.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(partylist, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            partylist = newArray;
            break;
          }
          // 18 = (2 << 3) | 2, the packed form of field 2, handled with the same count, rewind and
          // read steps as packed vidlist.
          case 18: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while(input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = partylist == null ? 0 : partylist.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(partylist, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            partylist = newArray;
            input.popLimit(limit);
            break;
          }
          // 26 = (3 << 3) | 2. Each record is one byte array, and the run of consecutive records
          // is appended in one allocation.
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = leaderlist == null ? 0 : leaderlist.length;
            byte[][] newArray = new byte[i + arrayLength][];
            if (i != 0) {
              System.arraycopy(leaderlist, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readBytes();
              input.readTag();
            }
            newArray[i] = input.readBytes();
            leaderlist = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Holds three fields numbered 1, 3 and 4, with no field 2. A field-2 record in the input falls
   * to the default case and is kept as unknown data.
   */
  public static final class TemplateDocInfo extends ExtendableMessageNano<TemplateDocInfo> {
    public String docId;

    public int type;

    public String baseFormId;

    public TemplateDocInfo() {
      clear();
    }

    public static TemplateDocInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TemplateDocInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    private static volatile TemplateDocInfo[] _emptyArray;

    public static TemplateDocInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TemplateDocInfo(), data);
    }

    public TemplateDocInfo clear() {
      docId = "";
      // Defaults to 0, so a type of 0 is not written.
      type = 0;
      baseFormId = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!docId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, docId);
      }
      // Field 3, uint32. A negative Java int takes 5 varint bytes here.
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, type);
      }
      if (!baseFormId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, baseFormId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!docId.equals("")) {
        output.writeString(1, docId);
      }
      if (type != 0) {
        output.writeUInt32(3, type);
      }
      if (!baseFormId.equals("")) {
        output.writeString(4, baseFormId);
      }
      super.writeTo(output);
    }

    public static TemplateDocInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TemplateDocInfo().mergeFrom(input);
    }

    public TemplateDocInfo mergeFrom(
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
            docId = input.readString();
            break;
          }
          // 24 = (3 << 3) | 0, matching the field number used for type in writeTo.
          case 24: {
            type = input.readUInt32();
            break;
          }
          // 34 = (4 << 3) | 2, the length-delimited baseFormId string.
          case 34: {
            baseFormId = input.readString();
            break;
          }
        }
      }
    }
  }
}
