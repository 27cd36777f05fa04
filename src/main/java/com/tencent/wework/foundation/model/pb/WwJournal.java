package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

public interface WwJournal {
  /**
   * Values repeat across constant groups: ADD_JOURNAL, ALL_JOURNAL and DAILY_JOURNAL are all 1. A
   * number alone therefore does not tell which group it belongs to.
   */
  int ADD_JOURNAL = 1;
  int ALL_JOURNAL = 1;
  int AttachTypeImageFileId = 3;
  int AttachTypeImageUrl = 1;
  int AttachTypeMessage = 2;
  int CREATE_JOUTNAL_CONTENT = 3;
  int DAILY_JOURNAL = 1;
  int DEFAULT_SUMMARY = 1;
  int DEL_JOURNAL = 3;
  int Entry_ContentType_Text = 1;
  int GL_S_DELETE = 2;
  int GL_S_DISABLED = 0;
  int GL_S_ENABLED = 1;
  int JUMP_TYPE_STATIS = 1;
  int JournalChangeNotify = 1;
  int JournalDeleteChange = 2;
  int JournalEntryDelete = 2;
  int JournalEntryNormal = 1;
  int JournalErrorCodeHasDeleted = -120000001;
  int JournalErrorCodeInvalidParam = -2003;
  int JournalErrorCommentDeleted = -120000003;
  int JournalList_Bigger = 2;
  int JournalList_Smaller = 1;
  int JournalModifyChange = 1;
  int JournalReadStatus_NoRead = 2;
  int JournalReadStatus_Readed = 1;
  int JournalSubmissionType_Mine = 1;
  int JournalSubmissionType_Others = 2;
  int Journal_Comment_Type = 2;
  int Journal_Type = 1;
  int MOD_JOURNAL = 2;
  int MONTHLY_JOURNAL = 3;
  int MY_JOURNAL = 3;
  int OTHER_JOURNAL = 2;
  int REALTIME_NOTIFY_CONTENT = 2;
  int SUM_NOTIFY_CONTENT = 1;
  int WEEKLY_JOURNAL = 2;
  int WORKLOG_ALL = 1;
  /**
   * The recommend range, 40000001 to 40001000 (1000 values), lies inside 40000000 to 50000000.
   */
  int WORKLOG_END = 50000000;
  int WORKLOG_RECOMMEND_END = 40001000;
  int WORKLOG_RECOMMEND_START = 40000001;
  int WORKLOG_START = 40000000;
  int app_journal_search_key_words = 1;

  /**
   * Field type 11 means the extension is a message. Wire tag 834 is field 104 with wire type 2
   * (104 * 8 + 2 = 834).
   */
  Extension<LinkMessageProto.LinkMessage, WorkLogRecordShareMessage> wORKLOGSHAREDMESSAGE =
      Extension.createMessageTyped(11, WorkLogRecordShareMessage.class, 834L);
  /**
   * Wire tag 850 is field 106 with wire type 2 (106 * 8 + 2 = 850). It extends LinkMessage with
   * the same payload class as above, so the two extensions differ only in tag.
   */
  Extension<LinkMessageProto.LinkMessage, WorkLogRecordShareMessage> wORKLOGSHAREDMESSAGEV2 =
      Extension.createMessageTyped(11, WorkLogRecordShareMessage.class, 850L);

  public static final class SetJournalAppOptionReq extends
      ExtendableMessageNano<SetJournalAppOptionReq> {

    private static volatile SetJournalAppOptionReq[] _emptyArray;
    public TemplateRange appPermit;

    public JournalCreateOption createOption;

    public SetJournalAppOptionReq() {
      clear();
    }
    /**
     * This is double-checked locking. Because _emptyArray is volatile, the array published here is
     * visible to other threads. One shared zero-length array serves every caller.
     */
    public static SetJournalAppOptionReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetJournalAppOptionReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public SetJournalAppOptionReq clear() {
      appPermit = null;
      createOption = null;
      unknownFieldData = null;
      // A cached size of -1 means the size has not been computed yet, so the next size query
      // recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A null submessage is omitted entirely. An empty but non-null one still costs two bytes:
      // its tag and a length of 0.
      if (appPermit != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, appPermit);
      }
      // Field 4 follows the same rule as field 1: a null createOption adds nothing to the size.
      if (createOption != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, createOption);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (appPermit != null) {
        output.writeMessage(1, appPermit);
      }
      if (createOption != null) {
        output.writeMessage(4, createOption);
      }
      // Unknown fields are written last, after the known fields in ascending field number.
      // computeSerializedSize counts them through super, so both methods must keep the same skip
      // conditions. Otherwise the precomputed size will not match the bytes written.
      super.writeTo(output);
    }

    @Override
    public SetJournalAppOptionReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1, length-delimited. If field 1 appears again, it merges into the
          // existing TemplateRange rather than replacing it.
          case 10: {
            if (appPermit == null) {
              appPermit = new TemplateRange();
            }
            input.readMessage(appPermit);
            break;
          }
          // Tag 34 is field 4, length-delimited (4 * 8 + 2). Fields 2 and 3 are not read here, so
          // they fall to the default branch and are kept as unknown fields.
          case 34: {
            if (createOption == null) {
              createOption = new JournalCreateOption();
            }
            input.readMessage(createOption);
            break;
          }
          // storeUnknownField returns false on an end-group tag, which ends this message. Any
          // other unknown field is kept, so it survives re-serialization.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on truncated or malformed bytes. The result starts
     * from a freshly cleared instance.
     */
    public static SetJournalAppOptionReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetJournalAppOptionReq(), data);
    }

    public static SetJournalAppOptionReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // This reads until tag 0 or an end-group tag. The caller must bound the input to one
      // message, or the read runs on into whatever follows.
      return new SetJournalAppOptionReq().mergeFrom(input);
    }
  }

  public static final class SetJournalAppOptionRsp extends
      ExtendableMessageNano<SetJournalAppOptionRsp> {

    private static volatile SetJournalAppOptionRsp[] _emptyArray;
    public int ret;

    public SetJournalAppOptionRsp() {
      clear();
    }
    public static SetJournalAppOptionRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetJournalAppOptionRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    public SetJournalAppOptionRsp clear() {
      ret = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A ret of 0 is not written, so a receiver cannot tell 0 apart from an absent field.
      if (ret != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, ret);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (ret != 0) {
        output.writeInt32(1, ret);
      }
      super.writeTo(output);
    }

    @Override
    public SetJournalAppOptionRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint. If it appears more than once, the last value wins.
          case 8: {
            ret = input.readInt32();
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

    public static SetJournalAppOptionRsp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetJournalAppOptionRsp(), data);
    }

    public static SetJournalAppOptionRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new SetJournalAppOptionRsp().mergeFrom(input);
    }
  }

  /**
   * This message has no fields of its own. It serializes only the unknown fields it was parsed
   * with, so a fresh instance encodes to zero bytes.
   */
  public static final class MngAdminJournalGuideReq extends
      ExtendableMessageNano<MngAdminJournalGuideReq> {

    private static volatile MngAdminJournalGuideReq[] _emptyArray;

    public MngAdminJournalGuideReq() {
      clear();
    }
    public static MngAdminJournalGuideReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MngAdminJournalGuideReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public MngAdminJournalGuideReq clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Every tag except 0 goes to the unknown-field store. The loop ends at end of input or at an
     * end-group tag.
     */
    @Override
    public MngAdminJournalGuideReq mergeFrom(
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
        }
      }
    }

    public static MngAdminJournalGuideReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MngAdminJournalGuideReq(), data);
    }

    public static MngAdminJournalGuideReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new MngAdminJournalGuideReq().mergeFrom(input);
    }
  }

  public static final class MngAdminJournalGuideResp extends
      ExtendableMessageNano<MngAdminJournalGuideResp> {

    private static volatile MngAdminJournalGuideResp[] _emptyArray;
    public boolean showGuide;

    public String templateId;

    public MngJournalTemplateRule rule;

    public MngAdminJournalGuideResp() {
      clear();
    }
    public static MngAdminJournalGuideResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MngAdminJournalGuideResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public MngAdminJournalGuideResp clear() {
      showGuide = false;
      // templateId must stay non-null. computeSerializedSize and writeTo call equals on it, and a
      // null there throws NullPointerException.
      templateId = "";
      rule = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // false and "" are defaults and are skipped on the wire, so they read back unchanged from an
      // absent field.
      if (showGuide != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, showGuide);
      }
      if (!templateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, templateId);
      }
      if (rule != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, rule);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (showGuide != false) {
        output.writeBool(1, showGuide);
      }
      if (!templateId.equals("")) {
        output.writeString(2, templateId);
      }
      if (rule != null) {
        output.writeMessage(3, rule);
      }
      super.writeTo(output);
    }

    @Override
    public MngAdminJournalGuideResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            showGuide = input.readBool();
            break;
          }
          // Tag 18 is field 2, length-delimited. A later occurrence overwrites the earlier string.
          case 18: {
            templateId = input.readString();
            break;
          }
          // Tag 26 is field 3, length-delimited. A repeated rule merges into the existing
          // instance.
          case 26: {
            if (rule == null) {
              rule = new MngJournalTemplateRule();
            }
            input.readMessage(rule);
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

    public static MngAdminJournalGuideResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MngAdminJournalGuideResp(), data);
    }

    public static MngAdminJournalGuideResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new MngAdminJournalGuideResp().mergeFrom(input);
    }
  }

  public static final class CheckShowJournalGuideReq extends
      ExtendableMessageNano<CheckShowJournalGuideReq> {

    private static volatile CheckShowJournalGuideReq[] _emptyArray;
    public String scene;

    public CheckShowJournalGuideReq() {
      clear();
    }
    public static CheckShowJournalGuideReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckShowJournalGuideReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckShowJournalGuideReq clear() {
      // scene must stay non-null for the same reason as templateId: the size and write paths call
      // equals on it.
      scene = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!scene.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, scene);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!scene.equals("")) {
        output.writeString(1, scene);
      }
      super.writeTo(output);
    }

    @Override
    public CheckShowJournalGuideReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            scene = input.readString();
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

    public static CheckShowJournalGuideReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckShowJournalGuideReq(), data);
    }

    public static CheckShowJournalGuideReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new CheckShowJournalGuideReq().mergeFrom(input);
    }
  }

  public static final class CheckShowJournalGuideResp extends
      ExtendableMessageNano<CheckShowJournalGuideResp> {

    private static volatile CheckShowJournalGuideResp[] _emptyArray;
    public boolean show;

    public String guideUrl;

    public CheckShowJournalGuideResp() {
      clear();
    }
    public static CheckShowJournalGuideResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckShowJournalGuideResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckShowJournalGuideResp clear() {
      show = false;
      guideUrl = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (show != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, show);
      }
      // An empty guideUrl is not sent, so "" and an absent URL read back the same.
      if (!guideUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, guideUrl);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (show != false) {
        output.writeBool(1, show);
      }
      if (!guideUrl.equals("")) {
        output.writeString(2, guideUrl);
      }
      super.writeTo(output);
    }

    @Override
    public CheckShowJournalGuideResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            show = input.readBool();
            break;
          }
          case 18: {
            guideUrl = input.readString();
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

    public static CheckShowJournalGuideResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckShowJournalGuideResp(), data);
    }

    public static CheckShowJournalGuideResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new CheckShowJournalGuideResp().mergeFrom(input);
    }
  }

  public static final class JournalDailyReportOpenReq extends
      ExtendableMessageNano<JournalDailyReportOpenReq> {

    private static volatile JournalDailyReportOpenReq[] _emptyArray;

    public JournalDailyReportOpenReq() {
      clear();
    }
    public static JournalDailyReportOpenReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalDailyReportOpenReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * This request has no fields. Only unknown fields are carried, and clear drops them.
     */
    public JournalDailyReportOpenReq clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public JournalDailyReportOpenReq mergeFrom(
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
        }
      }
    }

    public static JournalDailyReportOpenReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalDailyReportOpenReq(), data);
    }

    public static JournalDailyReportOpenReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalDailyReportOpenReq().mergeFrom(input);
    }
  }

  public static final class JournalDailyReportOpenResp extends
      ExtendableMessageNano<JournalDailyReportOpenResp> {

    /**
     * SUCC is 0, which is the proto3 default, so it is never written. A response with no field 1
     * on the wire reads back as SUCC.
     */
    public static final int HAD_OPENED = 1;
    public static final int SUCC = 0;
    private static volatile JournalDailyReportOpenResp[] _emptyArray;
    public int ret;

    public JournalDailyReportOpenResp() {
      clear();
    }
    public static JournalDailyReportOpenResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalDailyReportOpenResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public JournalDailyReportOpenResp clear() {
      ret = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (ret != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, ret);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (ret != 0) {
        output.writeInt32(1, ret);
      }
      super.writeTo(output);
    }

    @Override
    public JournalDailyReportOpenResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // The read position is saved before the value is read, so a value that is not
            // recognized can be rewound and re-read as raw bytes.
            final int pos = input.getPosition();
            final int value = input.readInt32();
            // Only SUCC and HAD_OPENED are stored in ret. Any other number, for example 2, leaves
            // ret at its earlier value (0 after clear). That number is kept with the unknown
            // fields instead, and writeTo emits it again after the known fields.
            switch (value) {
              case SUCC:
              case HAD_OPENED:
                this.ret = value;
                break;
              default:
                // Unrecognized values are kept as an unknown field
                input.rewindToPosition(pos);
                // The rewound value is read again here as an unknown field with the same tag, so
                // the raw bytes are preserved.
                storeUnknownField(input, tag);
                break;
            }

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

    public static JournalDailyReportOpenResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalDailyReportOpenResp(), data);
    }

    public static JournalDailyReportOpenResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalDailyReportOpenResp().mergeFrom(input);
    }
  }



  static final class JournalCreateOption extends
  		ExtendableMessageNano<JournalCreateOption> {

  	public static final int ALL_MEMBERS = 1;
  	public static final int SELECTED_MEMBERS = 2;

  	/**
  	 * Shared zero-length array, created lazily under the library-wide lock. It is volatile so
  	 * the unlocked first check sees a fully built array.
  	 */
  	private static volatile JournalCreateOption[] _emptyArray;

  	public static JournalCreateOption[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new JournalCreateOption[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public boolean open;
  	public int rangeType;

  	public TemplateRange selectedRange;

  	public JournalCreateOption() {
  		clear();
  	}

  	public JournalCreateOption clear() {
  		open = false;
  		// The default is 1, not 0. computeSerializedSize and writeTo skip exactly this value,
  		// so changing it here means changing both checks.
  		rangeType = 1;
  		selectedRange = null;

  		unknownFieldData = null;
  		// -1 marks the serialized size as not yet computed.
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (open) {
  			size += CodedOutputByteBufferNano.computeBoolSize(1, open);
  		}
  		if (rangeType != 1) {
  			size += CodedOutputByteBufferNano.computeInt32Size(2, rangeType);
  		}
  		if (selectedRange != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(3,
  					selectedRange);
  		}
  		return size;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
  		if (open) {
  			output.writeBool(1, open);
  		}
  		if (rangeType != 1) {
  			output.writeInt32(2, rangeType);
  		}
  		if (selectedRange != null) {
  			output.writeMessage(3, selectedRange);
  		}
  		// Unknown fields kept from parsing are written after the known fields.
  		super.writeTo(output);
  	}

  	@Override
  	public JournalCreateOption mergeFrom(CodedInputByteBufferNano input)
  			throws IOException {
  		while (true) {
  			// A tag is the field number shifted left 3 bits plus the wire type. Here 8 is
  			// field 1 varint, 16 is field 2 varint and 26 is field 3 length-delimited.
  			int tag = input.readTag();
  			switch (tag) {
  			// Tag 0 means the input is exhausted.
  			case 0:
  				return this;
  			case 8:
  				open = input.readBool();
  				break;
  			case 16: {
  				// The position is saved so that an unrecognised enum value can be re-read as
  				// raw bytes for the unknown-field store.
  				int pos = input.getPosition();
  				int value = input.readInt32();
  				switch (value) {
  				case 1:
  				case 2:
  					rangeType = value;
  					break;
  				// Values other than 1 and 2 leave rangeType as it was. They are kept as
  				// unknown data, so they are written back out unchanged.
  				default:
  					input.rewindToPosition(pos);
  					storeUnknownField(input, tag);
  				}
  				break;
  			}
  			case 26:
  				// An existing submessage is merged into rather than replaced, so repeated
  				// occurrences of this field combine.
  				if (selectedRange == null) {
  					selectedRange = new TemplateRange();
  				}
  				input.readMessage(selectedRange);
  				break;
  			default:
  				// storeUnknownField returns false on an end-group tag, which ends this
  				// message.
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  		}
  	}

  	public static JournalCreateOption parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		// Parses a fresh instance, so fields absent from data keep the defaults set by clear.
  		return MessageNano.mergeFrom(new JournalCreateOption(), data);
  	}

  	public static JournalCreateOption parseFrom(CodedInputByteBufferNano input)
  			throws IOException {
  		return new JournalCreateOption().mergeFrom(input);
  	}
  }

  static final class GetJournalAppOptionRsp extends
  		ExtendableMessageNano<GetJournalAppOptionRsp> {

  	private static volatile GetJournalAppOptionRsp[] _emptyArray;

  	public static GetJournalAppOptionRsp[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new GetJournalAppOptionRsp[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public TemplateRange appPermit;
  	public JournalCreateOption createOption;
  	public String templateCreateUrl;
  	public String templateEditUrl;
  	public boolean hadCreatePermit;

  	public GetJournalAppOptionRsp() {
  		clear();
  	}

  	public GetJournalAppOptionRsp clear() {
  		appPermit = null;
  		createOption = null;
  		// Strings default to "" and must not be set to null, because both size and write call
  		// equals on them.
  		templateCreateUrl = "";
  		templateEditUrl = "";
  		hadCreatePermit = false;

  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (appPermit != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(1,
  					appPermit);
  		}
  		if (createOption != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(2,
  					createOption);
  		}
  		if (!templateCreateUrl.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(3,
  					templateCreateUrl);
  		}
  		if (!templateEditUrl.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(4,
  					templateEditUrl);
  		}
  		if (hadCreatePermit) {
  			size += CodedOutputByteBufferNano.computeBoolSize(100,
  					hadCreatePermit);
  		}
  		return size;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
  		if (appPermit != null) {
  			output.writeMessage(1, appPermit);
  		}
  		if (createOption != null) {
  			output.writeMessage(2, createOption);
  		}
  		if (!templateCreateUrl.equals("")) {
  			output.writeString(3, templateCreateUrl);
  		}
  		if (!templateEditUrl.equals("")) {
  			output.writeString(4, templateEditUrl);
  		}
  		if (hadCreatePermit) {
  			output.writeBool(100, hadCreatePermit);
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public GetJournalAppOptionRsp mergeFrom(CodedInputByteBufferNano input)
  			throws IOException {
  		while (true) {
  			int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			case 10:
  				if (appPermit == null) {
  					appPermit = new TemplateRange();
  				}
  				input.readMessage(appPermit);
  				break;
  			case 18:
  				if (createOption == null) {
  					createOption = new JournalCreateOption();
  				}
  				input.readMessage(createOption);
  				break;
  			case 26:
  				templateCreateUrl = input.readString();
  				break;
  			case 34:
  				templateEditUrl = input.readString();
  				break;
  			// 800 is field 100 (100 << 3 = 800) with the varint wire type 0.
  			case 800:
  				hadCreatePermit = input.readBool();
  				break;
  			default:
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  		}
  	}

  	public static GetJournalAppOptionRsp parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new GetJournalAppOptionRsp(), data);
  	}

  	public static GetJournalAppOptionRsp parseFrom(
  			CodedInputByteBufferNano input) throws IOException {
  		return new GetJournalAppOptionRsp().mergeFrom(input);
  	}
  }

  static final class WorkLogRecordShareMessage extends
  		ExtendableMessageNano<WorkLogRecordShareMessage> {

  	public static final int Journal_Old = 0;
  	public static final int Journal_Template = 1;

  	private static volatile WorkLogRecordShareMessage[] _emptyArray;

  	public static WorkLogRecordShareMessage[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new WorkLogRecordShareMessage[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public JournalEntry journalitem;
  	/**
  	 * Read and written as uint32 but held in a Java int, so values above 2^31 - 1 appear
  	 * negative.
  	 */
  	public int supportMinVersion;

  	public WorkLogRecordShareMessage() {
  		clear();
  	}

  	public WorkLogRecordShareMessage clear() {
  		journalitem = null;
  		supportMinVersion = 0;

  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (journalitem != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(1,
  					journalitem);
  		}
  		if (supportMinVersion != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(2,
  					supportMinVersion);
  		}
  		return size;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
  		if (journalitem != null) {
  			output.writeMessage(1, journalitem);
  		}
  		if (supportMinVersion != 0) {
  			output.writeUInt32(2, supportMinVersion);
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public WorkLogRecordShareMessage mergeFrom(CodedInputByteBufferNano input)
  			throws IOException {
  		while (true) {
  			int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			case 10:
  				if (journalitem == null) {
  					journalitem = new JournalEntry();
  				}
  				input.readMessage(journalitem);
  				break;
  			case 16:
  				supportMinVersion = input.readUInt32();
  				break;
  			default:
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  		}
  	}

  	public static WorkLogRecordShareMessage parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new WorkLogRecordShareMessage(), data);
  	}

  	public static WorkLogRecordShareMessage parseFrom(
  			CodedInputByteBufferNano input) throws IOException {
  		return new WorkLogRecordShareMessage().mergeFrom(input);
  	}
  }

  static final class GetJournalAppOptionReq extends
  		ExtendableMessageNano<GetJournalAppOptionReq> {

  	private static volatile GetJournalAppOptionReq[] _emptyArray;

  	public static GetJournalAppOptionReq[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new GetJournalAppOptionReq[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public boolean useCache;

  	public GetJournalAppOptionReq() {
  		clear();
  	}

  	public GetJournalAppOptionReq clear() {
  		useCache = false;

  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (useCache) {
  			size += CodedOutputByteBufferNano.computeBoolSize(1, useCache);
  		}
  		return size;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
  		if (useCache) {
  			output.writeBool(1, useCache);
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public GetJournalAppOptionReq mergeFrom(CodedInputByteBufferNano input)
  			throws IOException {
  		while (true) {
  			int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			case 8:
  				useCache = input.readBool();
  				break;
  			default:
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  		}
  	}

  	public static GetJournalAppOptionReq parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new GetJournalAppOptionReq(), data);
  	}

  	public static GetJournalAppOptionReq parseFrom(
  			CodedInputByteBufferNano input) throws IOException {
  		return new GetJournalAppOptionReq().mergeFrom(input);
  	}
  }

  static final class GetJournalSearchDataResp extends
  		ExtendableMessageNano<GetJournalSearchDataResp> {

  	private static volatile GetJournalSearchDataResp[] _emptyArray;

  	public static GetJournalSearchDataResp[] emptyArray() {
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new GetJournalSearchDataResp[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public int endflag;
  	public int totalcnt;
  	public int offset;
  	public JournalEntry[] searchEntrys;

  	public GetJournalSearchDataResp() {
  		clear();
  	}

  	public GetJournalSearchDataResp clear() {
  		endflag = 0;
  		totalcnt = 0;
  		offset = 0;
  		// Never null after clear. Null elements are skipped by both size and write, so the two
  		// stay in step.
  		searchEntrys = JournalEntry.emptyArray();

  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (endflag != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(1, endflag);
  		}
  		if (totalcnt != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(2, totalcnt);
  		}
  		if (offset != 0) {
  			size += CodedOutputByteBufferNano.computeInt32Size(3, offset);
  		}
  		if (searchEntrys != null && searchEntrys.length > 0) {
  			for (int i = 0; i < searchEntrys.length; i++) {
  				JournalEntry element = searchEntrys[i];
  				if (element != null) {
  					size += CodedOutputByteBufferNano.computeMessageSize(4,
  							element);
  				}
  			}
  		}
  		return size;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
  		if (endflag != 0) {
  			output.writeUInt32(1, endflag);
  		}
  		if (totalcnt != 0) {
  			output.writeUInt32(2, totalcnt);
  		}
  		if (offset != 0) {
  			output.writeInt32(3, offset);
  		}
  		if (searchEntrys != null && searchEntrys.length > 0) {
  			for (int i = 0; i < searchEntrys.length; i++) {
  				JournalEntry element = searchEntrys[i];
  				if (element != null) {
  					output.writeMessage(4, element);
  				}
  			}
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public GetJournalSearchDataResp mergeFrom(CodedInputByteBufferNano input)
  			throws IOException {
  		while (true) {
  			int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			case 8:
  				endflag = input.readUInt32();
  				break;
  			case 16:
  				totalcnt = input.readUInt32();
  				break;
  			case 24:
  				offset = input.readInt32();
  				break;
  			case 34: {
  				// Counts the run of consecutive tag-34 records ahead, then rewinds to where
  				// the run started.
  				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
  						input, 34);
  				int i = searchEntrys == null ? 0 : searchEntrys.length;
  				// New entries are appended to any already held. For example, 2 existing
  				// entries plus a run of 3 give an array of 5.
  				JournalEntry[] newArray = new JournalEntry[i + arrayLength];
  				if (i != 0) {
  					System.arraycopy(searchEntrys, 0, newArray, 0, i);
  				}
  				// Every entry but the last is followed by reading its next tag, which is known
  				// to be 34. The last one is left alone so the outer loop reads the tag that
  				// follows the run.
  				while (i < newArray.length - 1) {
  					newArray[i] = new JournalEntry();
  					input.readMessage(newArray[i]);
  					input.readTag();
  					++i;
  				}
  				newArray[i] = new JournalEntry();
  				input.readMessage(newArray[i]);
  				searchEntrys = newArray;
  				break;
  			}
  			default:
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  		}
  	}

  	public static GetJournalSearchDataResp parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new GetJournalSearchDataResp(), data);
  	}

  	public static GetJournalSearchDataResp parseFrom(
  			CodedInputByteBufferNano input) throws IOException {
  		return new GetJournalSearchDataResp().mergeFrom(input);
  	}
  }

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

  final class GetStatListByPageReq extends ExtendableMessageNano<GetStatListByPageReq> {
      /**
       * Volatile is needed so the double-checked lazy init in emptyArray() publishes a fully
       * built array to other threads.
       */
      private static volatile GetStatListByPageReq[] _emptyArray;
      public String cursor;
      public int limit;

      public static GetStatListByPageReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetStatListByPageReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetStatListByPageReq() {
          clear();
      }

      /**
       * Resets every field to its default and drops unknown fields. Returns this so calls can be
       * chained.
       */
      public GetStatListByPageReq clear() {
          cursor = "";
          limit = 0;
          unknownFieldData = null;
          // -1 means the size is not computed yet, so cachedSize must be reset whenever fields
          // change.
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // An empty cursor is the default and is not written, so an empty string and an absent
          // field read back the same.
          if (!cursor.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, cursor);
          }
          // Limit holds a uint32 in a Java int. Values of 2^31 and above read back as negative,
          // which is why the test is != 0 rather than > 0.
          if (limit != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, limit);
          }
          return size;
      }

      /**
       * This must emit exactly the fields counted in computeSerializedSize, in ascending field
       * order, or the precomputed size will not match the bytes written.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (!cursor.equals("")) {
              output.writeString(1, cursor);
          }
          if (limit != 0) {
              output.writeUInt32(2, limit);
          }
          // Unknown fields kept from parsing go after the known ones.
          super.writeTo(output);
      }

      @Override
      public GetStatListByPageReq mergeFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          // Reads one tag per pass until end of input or an end-group tag.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  // Tag 0 means the input is exhausted.
                  case 0:
                      return this;
                  default: {
                      // storeUnknownField returns false on an end-group tag, which ends this
                      // message.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  // Tag 10 = (field 1 << 3) | wire type 2, length-delimited.
                  case 10: {
                      cursor = input.readString();
                      break;
                  }
                  // Tag 16 = (field 2 << 3) | wire type 0, varint.
                  case 16: {
                      limit = input.readUInt32();
                      break;
                  }
              }
          }
      }

      public static GetStatListByPageReq parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          // Throws InvalidProtocolBufferNanoException on malformed bytes instead of returning a
          // partial message.
          return MessageNano.mergeFrom(new GetStatListByPageReq(), data);
      }

      public static GetStatListByPageReq parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          return new GetStatListByPageReq().mergeFrom(input);
      }
  }

  final class GetWorkLogReporterListExcelResp extends ExtendableMessageNano<GetWorkLogReporterListExcelResp> {
      private static volatile GetWorkLogReporterListExcelResp[] _emptyArray;

      public static GetWorkLogReporterListExcelResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetWorkLogReporterListExcelResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetWorkLogReporterListExcelResp() {
          clear();
      }

      public GetWorkLogReporterListExcelResp clear() {
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public GetWorkLogReporterListExcelResp mergeFrom(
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

      public static GetWorkLogReporterListExcelResp parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetWorkLogReporterListExcelResp(), data);
      }

      public static GetWorkLogReporterListExcelResp parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          return new GetWorkLogReporterListExcelResp().mergeFrom(input);
      }
  }

  final class GetWorkLogReporterListExcelReq extends ExtendableMessageNano<GetWorkLogReporterListExcelReq> {
      private static volatile GetWorkLogReporterListExcelReq[] _emptyArray;
      /**
       * Field 1. Null means absent.
       */
      public WorkLogReporterResultFlter flter;

      public static GetWorkLogReporterListExcelReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetWorkLogReporterListExcelReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetWorkLogReporterListExcelReq() {
          clear();
      }

      public GetWorkLogReporterListExcelReq clear() {
          flter = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (flter != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, flter);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (flter != null) {
              output.writeMessage(1, flter);
          }
          super.writeTo(output);
      }

      @Override
      public GetWorkLogReporterListExcelReq mergeFrom(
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
                      // A repeated occurrence of field 1 merges into the existing object instead
                      // of replacing it, as protobuf requires for embedded messages.
                      if (flter == null) {
                          flter = new WorkLogReporterResultFlter();
                      }
                      input.readMessage(flter);
                      break;
                  }
              }
          }
      }

      public static GetWorkLogReporterListExcelReq parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetWorkLogReporterListExcelReq(), data);
      }

      public static GetWorkLogReporterListExcelReq parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          return new GetWorkLogReporterListExcelReq().mergeFrom(input);
      }
  }

  final class GetWorkLogReporterListResp extends ExtendableMessageNano<GetWorkLogReporterListResp> {
      private static volatile GetWorkLogReporterListResp[] _emptyArray;
      public int flag;
      public WorkLogReporterResultFlter flter;
      /**
       * Repeated fields 2 and 3. clear() sets them to a shared empty array, not null.
       */
      public WorkLogReporterItem[] reportlist;
      public WorkLogReporterItem[] unreportlist;

      public static GetWorkLogReporterListResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetWorkLogReporterListResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetWorkLogReporterListResp() {
          clear();
      }

      public GetWorkLogReporterListResp clear() {
          flter = null;
          reportlist = WorkLogReporterItem.emptyArray();
          unreportlist = WorkLogReporterItem.emptyArray();
          flag = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (flter != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, flter);
          }
          // Null elements are skipped both here and in writeTo, so they are silently dropped on
          // the wire.
          if (reportlist != null && reportlist.length > 0) {
              for (int i = 0; i < reportlist.length; i++) {
                  WorkLogReporterItem element = reportlist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                  }
              }
          }
          if (unreportlist != null && unreportlist.length > 0) {
              for (int i = 0; i < unreportlist.length; i++) {
                  WorkLogReporterItem element = unreportlist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          // Field 6, uint32 varint.
          if (flag != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(6, flag);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (flter != null) {
              output.writeMessage(1, flter);
          }
          if (reportlist != null && reportlist.length > 0) {
              for (int i = 0; i < reportlist.length; i++) {
                  WorkLogReporterItem element = reportlist[i];
                  if (element != null) {
                      output.writeMessage(2, element);
                  }
              }
          }
          if (unreportlist != null && unreportlist.length > 0) {
              for (int i = 0; i < unreportlist.length; i++) {
                  WorkLogReporterItem element = unreportlist[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          if (flag != 0) {
              output.writeUInt32(6, flag);
          }
          super.writeTo(output);
      }

      @Override
      public GetWorkLogReporterListResp mergeFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  // Fields 4 and 5 have no case, so they land here and are kept as unknown
                  // fields.
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 10: {
                      if (flter == null) {
                          flter = new WorkLogReporterResultFlter();
                      }
                      input.readMessage(flter);
                      break;
                  }
                  // Tag 18 = (field 2 << 3) | 2. The tag was already consumed by readTag above.
                  case 18: {
                      // Counts this element plus the run of consecutive tag-18 entries that
                      // follow, without consuming the later tags.
                      int arrayLength = WireFormatNano
                              .getRepeatedFieldArrayLength(input, 18);
                      // New elements are appended to those already held. For example, 2 existing
                      // plus a run of 3 gives an array of 5, with indices 2 to 4 filled here.
                      int i = reportlist == null ? 0 : reportlist.length;
                      WorkLogReporterItem[] newArray = new WorkLogReporterItem[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(reportlist, 0, newArray, 0, i);
                      }
                      // Between elements the next tag is consumed, since the count above already
                      // showed it is another tag 18.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new WorkLogReporterItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // After the last element no tag is read, so the outer loop's readTag picks
                      // up whatever field follows.
                      newArray[i] = new WorkLogReporterItem();
                      input.readMessage(newArray[i]);
                      reportlist = newArray;
                      break;
                  }
                  // Same appending run logic as field 2, for tag 26 = (field 3 << 3) | 2.
                  case 26: {
                      int arrayLength = WireFormatNano
                              .getRepeatedFieldArrayLength(input, 26);
                      int i = unreportlist == null ? 0 : unreportlist.length;
                      WorkLogReporterItem[] newArray = new WorkLogReporterItem[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(unreportlist, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new WorkLogReporterItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new WorkLogReporterItem();
                      input.readMessage(newArray[i]);
                      unreportlist = newArray;
                      break;
                  }
                  // Tag 48 = (field 6 << 3) | 0, varint.
                  case 48: {
                      flag = input.readUInt32();
                      break;
                  }
              }
          }
      }

      public static GetWorkLogReporterListResp parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetWorkLogReporterListResp(), data);
      }

      public static GetWorkLogReporterListResp parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          return new GetWorkLogReporterListResp().mergeFrom(input);
      }
  }

  final class GetWorkLogReporterListReq extends ExtendableMessageNano<GetWorkLogReporterListReq> {
      private static volatile GetWorkLogReporterListReq[] _emptyArray;
      public WorkLogReporterResultFlter flter;

      public static GetWorkLogReporterListReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetWorkLogReporterListReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetWorkLogReporterListReq() {
          clear();
      }

      public GetWorkLogReporterListReq clear() {
          flter = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (flter != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, flter);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (flter != null) {
              output.writeMessage(1, flter);
          }
          super.writeTo(output);
      }

      @Override
      public GetWorkLogReporterListReq mergeFrom(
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
                      if (flter == null) {
                          flter = new WorkLogReporterResultFlter();
                      }
                      input.readMessage(flter);
                      break;
                  }
              }
          }
      }

      public static GetWorkLogReporterListReq parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetWorkLogReporterListReq(), data);
      }

      public static GetWorkLogReporterListReq parseFrom(
              CodedInputByteBufferNano input)
              throws IOException {
          return new GetWorkLogReporterListReq().mergeFrom(input);
      }
  }

  public static final class GetWorkLogSituationResultListResp extends ExtendableMessageNano<GetWorkLogSituationResultListResp> {
      /**
       * Shared zero-length array created lazily under the library-wide lock; volatile lets the
       * double-checked initialization publish it to other threads.
       */
      private static volatile GetWorkLogSituationResultListResp[] _emptyArray;
      public WorkLogSituationResultItem[] itemlist;

      public static GetWorkLogSituationResultListResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetWorkLogSituationResultListResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public GetWorkLogSituationResultListResp() {
          // clear() sets every field to its default, so a new instance serializes to zero bytes.
          clear();
      }

      public GetWorkLogSituationResultListResp clear() {
          this.itemlist = WorkLogSituationResultItem.emptyArray();
          this.unknownFieldData = null;
          // -1 marks the cached size as not yet computed, so the next size request recomputes
          // it.
          this.cachedSize = -1;
          return this;
      }

      /**
       * Must stay in step with writeTo; the result becomes the length prefix when this message
       * is nested.
       */
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.itemlist == null || this.itemlist.length <= 0) {
              return size;
          }
          for (int i = 0; i < this.itemlist.length; i++) {
              WorkLogSituationResultItem element = this.itemlist[i];
              // Null slots are skipped in both size and write, so they are dropped on a round
              // trip.
              if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, element);
              }
          }
          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.itemlist != null && this.itemlist.length > 0) {
              for (int i = 0; i < this.itemlist.length; i++) {
                  WorkLogSituationResultItem element = this.itemlist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          // Unknown fields and extensions go after the known fields.
          super.writeTo(output);
      }

      public GetWorkLogSituationResultListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              // Tag 0 means end of input or of the enclosing length limit, so parsing stops with
              // the fields read so far.
              if (tag == 0) {
                  return this;
              }
              if (tag != 10) {
                  // Unrecognized fields are kept in unknownFieldData and written back by
                  // super.writeTo; false means an end-group tag, which ends this message.
                  if (!super.storeUnknownField(input, tag)) {
                      return this;
                  }
              } else {
                  // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. A run
                  // of consecutive field-1 entries is read in one batch and appended after
                  // existing items, so merging twice concatenates lists rather than replacing
                  // them.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  int i = this.itemlist == null ? 0 : this.itemlist.length;
                  WorkLogSituationResultItem[] newArray = new WorkLogSituationResultItem[(i + arrayLength)];
                  if (i != 0) {
                      System.arraycopy(this.itemlist, 0, newArray, 0, i);
                  }
                  // The tag after each element but the last is the same tag 10 and is skipped
                  // here; the final element's successor tag must reach the outer loop.
                  while (i < newArray.length - 1) {
                      newArray[i] = new WorkLogSituationResultItem();
                      input.readMessage(newArray[i]);
                      input.readTag();
                      i++;
                  }
                  newArray[i] = new WorkLogSituationResultItem();
                  input.readMessage(newArray[i]);
                  this.itemlist = newArray;
              }
          }
      }

      public static GetWorkLogSituationResultListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          // Starts from a fresh cleared instance; calling mergeFrom on an existing object would
          // instead append to its repeated fields.
          return new GetWorkLogSituationResultListResp().mergeFrom(input);
      }

      public static GetWorkLogSituationResultListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          // Reads the whole buffer and reports malformed data as
          // InvalidProtocolBufferNanoException.
          return MessageNano.mergeFrom(new GetWorkLogSituationResultListResp(), data);
      }
  }

  public static final class WorkLogReporterItem extends ExtendableMessageNano<WorkLogReporterItem> {
      private static volatile WorkLogReporterItem[] _emptyArray;
      public WorkLogSituationReporterItem[] itemlist;
      public long vid;

      public static WorkLogReporterItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogReporterItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public WorkLogReporterItem() {
          clear();
      }

      public WorkLogReporterItem clear() {
          this.vid = 0;
          this.itemlist = WorkLogSituationReporterItem.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.vid != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
          }
          if (this.itemlist == null || this.itemlist.length <= 0) {
              return size;
          }
          for (int i = 0; i < this.itemlist.length; i++) {
              WorkLogSituationReporterItem element = this.itemlist[i];
              if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(2, element);
              }
          }
          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.vid != 0) {
              output.writeUInt64(1, this.vid);
          }
          if (this.itemlist != null && this.itemlist.length > 0) {
              for (int i = 0; i < this.itemlist.length; i++) {
                  WorkLogSituationReporterItem element = this.itemlist[i];
                  if (element != null) {
                      output.writeMessage(2, element);
                  }
              }
          }
          super.writeTo(output);
      }

      public WorkLogReporterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag != 0) {
                  if (tag != 8) {
                      if (tag != 18) {
                          if (!super.storeUnknownField(input, tag)) {
                              return this;
                          }
                      } else {
                          // Tag 18 is field 2, length-delimited; entries are appended after
                          // existing items exactly as in the list response above.
                          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                          int i = this.itemlist == null ? 0 : this.itemlist.length;
                          WorkLogSituationReporterItem[] newArray = new WorkLogSituationReporterItem[(i + arrayLength)];
                          if (i != 0) {
                              System.arraycopy(this.itemlist, 0, newArray, 0, i);
                          }
                          while (i < newArray.length - 1) {
                              newArray[i] = new WorkLogSituationReporterItem();
                              input.readMessage(newArray[i]);
                              input.readTag();
                              i++;
                          }
                          newArray[i] = new WorkLogSituationReporterItem();
                          input.readMessage(newArray[i]);
                          this.itemlist = newArray;
                      }
                  } else {
                      // uint64 held in a long; values above Long.MAX_VALUE appear negative but
                      // round-trip unchanged.
                      this.vid = input.readUInt64();
                  }
              } else {
                  return this;
              }
          }
      }

      public static WorkLogReporterItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WorkLogReporterItem().mergeFrom(input);
      }

      public static WorkLogReporterItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogReporterItem(), data);
      }
  }

  public static final class WorkLogReporterResultFlter extends ExtendableMessageNano<WorkLogReporterResultFlter> {
      private static volatile WorkLogReporterResultFlter[] _emptyArray;
      public int endtime;
      public boolean isfromcard;
      public byte[] itemid;
      public int ruletype;
      public long[] seldepartid;
      public long[] selvid;
      /**
       * ruletype, starttime and endtime are uint32 on the wire held in a Java int; values at or
       * above 2^31 appear negative in Java but round-trip unchanged.
       */
      public int starttime;

      public static WorkLogReporterResultFlter[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogReporterResultFlter[0];
                  }
              }
          }
          return _emptyArray;
      }

      public WorkLogReporterResultFlter() {
          clear();
      }

      public WorkLogReporterResultFlter clear() {
          this.itemid = WireFormatNano.EMPTY_BYTES;
          this.ruletype = 0;
          this.starttime = 0;
          this.endtime = 0;
          this.selvid = WireFormatNano.EMPTY_LONG_ARRAY;
          this.seldepartid = WireFormatNano.EMPTY_LONG_ARRAY;
          this.isfromcard = false;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      /**
       * Must mirror writeTo field for field, or the length prefix written by an enclosing
       * message will not match the bytes written.
       */
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Only a non-empty itemid is written; an empty array is the default and reads back as
          // EMPTY_BYTES.
          if (!Arrays.equals(this.itemid, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(1, this.itemid);
          }
          if (this.ruletype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, this.ruletype);
          }
          if (this.starttime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, this.starttime);
          }
          if (this.endtime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, this.endtime);
          }
          if (this.seldepartid != null && this.seldepartid.length > 0) {
              int dataSize = 0;
              for (long element : this.seldepartid) {
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
              }
              // One tag byte is added per value because writeTo emits fields 5 and 6 unpacked,
              // each value with its own tag, and tags 40 and 48 fit in one byte. For example,
              // selvid {1, 300} costs 1 + 2 data bytes plus 2 tag bytes, 5 bytes in all.
              size = (size + dataSize) + (this.seldepartid.length * 1);
          }
          if (this.selvid != null && this.selvid.length > 0) {
              int dataSize2 = 0;
              for (long element2 : this.selvid) {
                  dataSize2 += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element2);
              }
              size = (size + dataSize2) + (this.selvid.length * 1);
          }
          if (this.isfromcard) {
              return size + CodedOutputByteBufferNano.computeBoolSize(7, this.isfromcard);
          }
          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!Arrays.equals(this.itemid, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, this.itemid);
          }
          if (this.ruletype != 0) {
              output.writeUInt32(2, this.ruletype);
          }
          if (this.starttime != 0) {
              output.writeUInt32(3, this.starttime);
          }
          if (this.endtime != 0) {
              output.writeUInt32(4, this.endtime);
          }
          if (this.seldepartid != null && this.seldepartid.length > 0) {
              for (long element : this.seldepartid) {
                  // Written unpacked although mergeFrom also accepts the packed form; the size
                  // computation assumes this per-value tag layout and must change with it.
                  output.writeUInt64(5, element);
              }
          }
          if (this.selvid != null && this.selvid.length > 0) {
              for (long element2 : this.selvid) {
                  output.writeUInt64(6, element2);
              }
          }
          if (this.isfromcard) {
              output.writeBool(7, this.isfromcard);
          }
          super.writeTo(output);
      }

      public WorkLogReporterResultFlter mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              int lengthLimit;
              int limit;
              int j;
              long[] iArray;
              if (tag != 0) {
                  if (tag != 10) {
                      if (tag != 16) {
                          if (tag != 24) {
                              if (tag != 32) {
                                  if (tag != 40) {
                                      if (tag != 42) {
                                          if (tag != 48) {
                                              if (tag != 50) {
                                                  if (tag != 56) {
                                                      if (!super.storeUnknownField(input, tag)) {
                                                          return this;
                                                      }
                                                  } else {
                                                      // Tag 56 is field 7 as a varint; only true is ever
                                                      // written, so false reads back as the default.
                                                      this.isfromcard = input.readBool();
                                                  }
                                              } else {
                                                  // Tag 50 is field 6 in packed form: one length
                                                  // prefix followed by back-to-back varints. The limit
                                                  // confines reads to that run. A first pass counts
                                                  // the values so the array is sized once, and the
                                                  // rewind returns to the start of the run for the
                                                  // real read.
                                                  lengthLimit = input.pushLimit(input.readRawVarint32());
                                                  limit = input.getPosition();
                                                  int i = 0;
                                                  while (input.getBytesUntilLimit() > 0) {
                                                      input.readUInt64();
                                                      i++;
                                                  }
                                                  // This rewind is required; without it the second
                                                  // pass would start at the limit and read the
                                                  // following field as values.
                                                  input.rewindToPosition(limit);
                                                  j = this.selvid == null ? 0 : this.selvid.length;
                                                  iArray = new long[(j + i)];
                                                  if (j != 0) {
                                                      System.arraycopy(this.selvid, 0, iArray, 0, j);
                                                  }
                                                  while (j < iArray.length) {
                                                      iArray[j] = input.readUInt64();
                                                      j++;
                                                  }
                                                  this.selvid = iArray;
                                                  // Restores the enclosing limit so the rest of the
                                                  // message can be read; every pushLimit here is
                                                  // matched by exactly one popLimit.
                                                  input.popLimit(lengthLimit);
                                              }
                                          } else {
                                              // Tag 48 is field 6 sent unpacked, one tag per
                                              // value. The helper counts how many identical tags
                                              // follow in a row, the current one included, so
                                              // arrayLength is at least 1 and the array grows by
                                              // that many.
                                              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                                              j = this.selvid == null ? 0 : this.selvid.length;
                                              iArray = new long[(j + arrayLength)];
                                              if (j != 0) {
                                                  System.arraycopy(this.selvid, 0, iArray, 0, j);
                                              }
                                              // Every value but the last is followed by its
                                              // repeated tag, which is consumed here. The last
                                              // value's following tag is left for the outer
                                              // readTag so it is dispatched normally.
                                              while (j < iArray.length - 1) {
                                                  iArray[j] = input.readUInt64();
                                                  input.readTag();
                                                  j++;
                                              }
                                              iArray[j] = input.readUInt64();
                                              this.selvid = iArray;
                                          }
                                      } else {
                                          // Tag 42 is field 5 in packed form, handled with the
                                          // same count, rewind and read scheme as field 6.
                                          lengthLimit = input.pushLimit(input.readRawVarint32());
                                          limit = input.getPosition();
                                          int i2 = 0;
                                          while (input.getBytesUntilLimit() > 0) {
                                              input.readUInt64();
                                              i2++;
                                          }
                                          input.rewindToPosition(limit);
                                          j = this.seldepartid == null ? 0 : this.seldepartid.length;
                                          iArray = new long[(j + i2)];
                                          if (j != 0) {
                                              System.arraycopy(this.seldepartid, 0, iArray, 0, j);
                                          }
                                          while (j < iArray.length) {
                                              iArray[j] = input.readUInt64();
                                              j++;
                                          }
                                          this.seldepartid = iArray;
                                          input.popLimit(lengthLimit);
                                      }
                                  } else {
                                      // Tag 40 is field 5 sent unpacked; values are appended
                                      // after any already present, so merging twice concatenates
                                      // the lists.
                                      int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                                      j = this.seldepartid == null ? 0 : this.seldepartid.length;
                                      iArray = new long[(j + arrayLength2)];
                                      if (j != 0) {
                                          System.arraycopy(this.seldepartid, 0, iArray, 0, j);
                                      }
                                      while (j < iArray.length - 1) {
                                          iArray[j] = input.readUInt64();
                                          input.readTag();
                                          j++;
                                      }
                                      iArray[j] = input.readUInt64();
                                      this.seldepartid = iArray;
                                  }
                              } else {
                                  this.endtime = input.readUInt32();
                              }
                          } else {
                              this.starttime = input.readUInt32();
                          }
                      } else {
                          this.ruletype = input.readUInt32();
                      }
                  } else {
                      this.itemid = input.readBytes();
                  }
              } else {
                  return this;
              }
          }
      }

      public static WorkLogReporterResultFlter parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WorkLogReporterResultFlter().mergeFrom(input);
      }

      public static WorkLogReporterResultFlter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogReporterResultFlter(), data);
      }
  }

  public static final class WorkLogSituationReporterItem extends ExtendableMessageNano<WorkLogSituationReporterItem> {
      private static volatile WorkLogSituationReporterItem[] _emptyArray;
      public long journalid;
      public String journaluuid;
      public int flag;
      public int reporttime;

      public static WorkLogSituationReporterItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogSituationReporterItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public WorkLogSituationReporterItem() {
          clear();
      }

      public WorkLogSituationReporterItem clear() {
          this.journalid = 0;
          this.reporttime = 0;
          this.flag = 0;
          this.journaluuid = "";
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.journalid != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, this.journalid);
          }
          if (this.reporttime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, this.reporttime);
          }
          if (this.flag != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, this.flag);
          }
          // journaluuid must not be null, since equals is called on it; the empty string is the
          // default and is never written.
          if (this.journaluuid.equals("")) {
              return size;
          }
          return size + CodedOutputByteBufferNano.computeStringSize(4, this.journaluuid);
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.journalid != 0) {
              output.writeUInt64(1, this.journalid);
          }
          if (this.reporttime != 0) {
              output.writeUInt32(2, this.reporttime);
          }
          if (this.flag != 0) {
              output.writeUInt32(3, this.flag);
          }
          if (!this.journaluuid.equals("")) {
              output.writeString(4, this.journaluuid);
          }
          super.writeTo(output);
      }

      public WorkLogSituationReporterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag != 0) {
                  if (tag != 8) {
                      if (tag != 16) {
                          if (tag != 24) {
                              if (tag != 34) {
                                  if (!super.storeUnknownField(input, tag)) {
                                      return this;
                                  }
                              } else {
                                  this.journaluuid = input.readString();
                              }
                          } else {
                              this.flag = input.readUInt32();
                          }
                      } else {
                          this.reporttime = input.readUInt32();
                      }
                  } else {
                      this.journalid = input.readUInt64();
                  }
              } else {
                  return this;
              }
          }
      }

      public static WorkLogSituationReporterItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WorkLogSituationReporterItem().mergeFrom(input);
      }

      public static WorkLogSituationReporterItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogSituationReporterItem(), data);
      }
  }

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

  public static final class SummaryDayInfo extends
          com.google.protobuf.nano.ExtendableMessageNano<SummaryDayInfo> {

      /**
       * volatile so the double-checked lock below publishes the array correctly. All callers
       * share this one zero-length instance.
       */
      private static volatile SummaryDayInfo[] _emptyArray;
      public static SummaryDayInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SummaryDayInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint32 daytime = 1;
      public int daytime;

      // uint32 vidnum = 2;
      public int vidnum;

      // uint64 sum = 3;
      public long sum;

      // repeated SummaryVidInfo toplist = 4;
      public SummaryVidInfo[] toplist;

      // uint64 topsum = 5;
      public long topsum;

      // repeated SummaryVidInfo taillist = 6;
      public SummaryVidInfo[] taillist;

      // uint64 tailsum = 7;
      public long tailsum;

      public SummaryDayInfo() {
        clear();
      }

      /**
       * Resets every field to its default and drops unknown data, returning this for chaining.
       * Repeated fields get the shared empty array, not null.
       */
      public SummaryDayInfo clear() {
        daytime = 0;
        vidnum = 0;
        sum = 0L;
        toplist = com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo.emptyArray();
        topsum = 0L;
        taillist = com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo.emptyArray();
        tailsum = 0L;
        unknownFieldData = null;
        // -1 marks the size as not yet computed, so a size cached before clear is never reused.
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero values are not written, so a field set to 0 reads back the same as an absent one.
        // Every skip here must match writeTo, or the cached size would disagree with the bytes
        // actually written.
        if (daytime != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(1, daytime);
        }
        if (vidnum != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(2, vidnum);
        }
        if (sum != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(3, sum);
        }
        // Null elements are skipped both here and in writeTo, so they are dropped on a round
        // trip rather than sent.
        if (toplist != null && toplist.length > 0) {
          for (int i = 0; i < toplist.length; i++) {
            com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = toplist[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(4, element);
            }
          }
        }
        if (topsum != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(5, topsum);
        }
        if (taillist != null && taillist.length > 0) {
          for (int i = 0; i < taillist.length; i++) {
            com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = taillist[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(6, element);
            }
          }
        }
        if (tailsum != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(7, tailsum);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (daytime != 0) {
          output.writeUInt32(1, daytime);
        }
        if (vidnum != 0) {
          output.writeUInt32(2, vidnum);
        }
        if (sum != 0L) {
          output.writeUInt64(3, sum);
        }
        if (toplist != null && toplist.length > 0) {
          for (int i = 0; i < toplist.length; i++) {
            com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = toplist[i];
            if (element != null) {
              output.writeMessage(4, element);
            }
          }
        }
        if (topsum != 0L) {
          output.writeUInt64(5, topsum);
        }
        if (taillist != null && taillist.length > 0) {
          for (int i = 0; i < taillist.length; i++) {
            com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = taillist[i];
            if (element != null) {
              output.writeMessage(6, element);
            }
          }
        }
        if (tailsum != 0L) {
          output.writeUInt64(7, tailsum);
        }
        // Unknown fields kept from parsing are written after the known ones.
        super.writeTo(output);
      }

      /**
       * Reads tags until the end of input. Scalar fields are overwritten, so a field seen twice
       * keeps its last value, while repeated fields are appended to.
       */
      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input or the current limit is exhausted, so parsing stops.
            case 0:
              return this;
            // Fields not listed are stored as unknown data and written back by super.writeTo.
            // storeUnknownField returns false on an end-group tag, which ends this message.
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tags are (field << 3) | wire type: 8 is field 1 as a varint, and 34 is field 4 as
            // length-delimited. A known field number arriving with another wire type falls to
            // default and is kept as unknown data.
            case 8: {
              // readUInt32 yields a Java int, so values of 2^31 and above appear negative. The
              // same holds for the uint64 fields held in a long.
              daytime = input.readUInt32();
              break;
            }
            case 16: {
              vidnum = input.readUInt32();
              break;
            }
            case 24: {
              sum = input.readUInt64();
              break;
            }
            case 34: {
              // Counts the run of consecutive tag-34 entries starting at the current one.
              // arrayLength is therefore at least 1, and the final store after the loop never
              // goes out of range.
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 34);
              // Appends to any toplist already present instead of replacing it, so merging a
              // second buffer keeps the earlier entries. A null array counts as length 0.
              int i = toplist == null ? 0 : toplist.length;
              com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[] newArray =
                  new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[i + arrayLength];
              if (i != 0) {
                System.arraycopy(toplist, 0, newArray, 0, i);
              }
              // Each element but the last is followed by readTag, which consumes the next tag-34
              // of the run. The tag after the last element is left for readTag at the top of the
              // loop.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
              input.readMessage(newArray[i]);
              toplist = newArray;
              break;
            }
            case 40: {
              topsum = input.readUInt64();
              break;
            }
            case 50: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 50);
              // Same append-and-run handling as toplist, here for tag 50 (field 6,
              // length-delimited).
              int i = taillist == null ? 0 : taillist.length;
              com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[] newArray =
                  new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[i + arrayLength];
              if (i != 0) {
                System.arraycopy(taillist, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
              input.readMessage(newArray[i]);
              taillist = newArray;
              break;
            }
            case 56: {
              tailsum = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Throws InvalidProtocolBufferNanoException if data is not a well-formed message.
       */
      public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo(), data);
      }

      /**
       * Reads until tag 0, meaning the end of input or the input's current limit.
       */
      public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo().mergeFrom(input);
      }
  }

  public static final class SummaryVidInfo extends
          com.google.protobuf.nano.ExtendableMessageNano<SummaryVidInfo> {

      private static volatile SummaryVidInfo[] _emptyArray;
      public static SummaryVidInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SummaryVidInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 vid = 1;
      public long vid;

      public SummaryVidInfo() {
        clear();
      }

      public SummaryVidInfo clear() {
        vid = 0L;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(1, vid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (vid != 0L) {
          output.writeUInt64(1, vid);
        }
        super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo mergeFrom(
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
            // Tag 8 is field 1 as a varint; a varint tag for any other field is kept as unknown
            // data.
            case 8: {
              vid = input.readUInt64();
              break;
            }
          }
        }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo().mergeFrom(input);
      }
  }

  public static final class GetSummaryRangeResp extends
          com.google.protobuf.nano.ExtendableMessageNano<GetSummaryRangeResp> {

      private static volatile GetSummaryRangeResp[] _emptyArray;
      public static GetSummaryRangeResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetSummaryRangeResp[0];
            }
          }
        }
        return _emptyArray;
      }

      // bytes rangeinfo = 1;
      public byte[] rangeinfo;

      public GetSummaryRangeResp() {
        clear();
      }

      public GetSummaryRangeResp clear() {
        rangeinfo = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero-length rangeinfo counts as unset and is not written. This is the same check
        // writeTo uses, so the size and the output agree.
        if (!java.util.Arrays.equals(rangeinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(1, rangeinfo);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!java.util.Arrays.equals(rangeinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, rangeinfo);
        }
        super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp mergeFrom(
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
            // Tag 10 is field 1 as length-delimited ((1 << 3) | 2).
            case 10: {
              rangeinfo = input.readBytes();
              break;
            }
          }
        }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp().mergeFrom(input);
      }
  }

  public static final class GetSummaryRangeReq extends
          com.google.protobuf.nano.ExtendableMessageNano<GetSummaryRangeReq> {

      private static volatile GetSummaryRangeReq[] _emptyArray;
      public static GetSummaryRangeReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetSummaryRangeReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint32 starttime = 1;
      public int starttime;

      // uint32 endtime = 2;
      public int endtime;

      // repeated uint64 departidlist = 3;
      public long[] departidlist;

      // repeated uint64 createvidlist = 4;
      public long[] createvidlist;

      // bytes summaryinfoid = 5;
      public byte[] summaryinfoid;

      // bytes summaryitemid = 6;
      public byte[] summaryitemid;

      public GetSummaryRangeReq() {
        clear();
      }

      public GetSummaryRangeReq clear() {
        starttime = 0;
        endtime = 0;
        departidlist = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        createvidlist = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        summaryinfoid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        summaryitemid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (starttime != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(1, starttime);
        }
        if (endtime != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(2, endtime);
        }
        {
          int dataSize = 0;
          if (departidlist != null && departidlist.length > 0) {
            for (int i = 0; i < departidlist.length; i++) {
              dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeUInt64SizeNoTag(departidlist[i]);
            }
            size += dataSize;
            // Adds one tag byte per element, because writeTo emits each value with its own tag
            // and tag 24 fits in one varint byte. For departidlist {1, 300}: 1 + 2 value bytes
            // plus 2 tag bytes = 5.
            size += 1 * departidlist.length;
          }
          }
        {
          int dataSize = 0;
          if (createvidlist != null && createvidlist.length > 0) {
            for (int i = 0; i < createvidlist.length; i++) {
              dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeUInt64SizeNoTag(createvidlist[i]);
            }
            size += dataSize;
            // Tag 32 also fits in one byte, so each element adds exactly one tag byte.
            size += 1 * createvidlist.length;
          }
          }
        // Zero-length byte fields are skipped, matching the checks in writeTo.
        if (!java.util.Arrays.equals(summaryinfoid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(5, summaryinfoid);
        }
        if (!java.util.Arrays.equals(summaryitemid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(6, summaryitemid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (starttime != 0) {
          output.writeUInt32(1, starttime);
        }
        if (endtime != 0) {
          output.writeUInt32(2, endtime);
        }
        // Written unpacked, one tag per value, which matches the per-element tag bytes counted
        // in computeSerializedSize. Parsing accepts both this form and the packed one.
        if (departidlist != null && departidlist.length > 0) {
          for (int i = 0; i < departidlist.length; i++) {
            output.writeUInt64(3, departidlist[i]);
          }
        }
        if (createvidlist != null && createvidlist.length > 0) {
          for (int i = 0; i < createvidlist.length; i++) {
            output.writeUInt64(4, createvidlist[i]);
          }
        }
        if (!java.util.Arrays.equals(summaryinfoid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(5, summaryinfoid);
        }
        if (!java.util.Arrays.equals(summaryitemid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(6, summaryitemid);
        }
        super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq mergeFrom(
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
              starttime = input.readUInt32();
              break;
            }
            case 16: {
              endtime = input.readUInt32();
              break;
            }
            // Tag 24 is field 3 as unpacked varints ((3 << 3) | 0 = 24). Tag 26 below is the
            // same field packed ((3 << 3) | 2 = 26). Both forms append to the same departidlist.
            case 24: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 24);
              int i = departidlist == null ? 0 : departidlist.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(departidlist, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              newArray[i] = input.readUInt64();
              departidlist = newArray;
              break;
            }
            // The packed form is one length prefix followed by raw varints. The first pass
            // counts the values up to the limit and rewinds, so the array can be sized exactly.
            // popLimit then restores the outer limit. A zero length adds no elements.
            case 26: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = departidlist == null ? 0 : departidlist.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(departidlist, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              departidlist = newArray;
              input.popLimit(limit);
              break;
            }
            // createvidlist gets the same handling as departidlist: tag 32 is the unpacked form
            // and tag 34 below is the packed form.
            case 32: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 32);
              int i = createvidlist == null ? 0 : createvidlist.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(createvidlist, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              newArray[i] = input.readUInt64();
              createvidlist = newArray;
              break;
            }
            case 34: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = createvidlist == null ? 0 : createvidlist.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(createvidlist, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              createvidlist = newArray;
              input.popLimit(limit);
              break;
            }
            case 42: {
              summaryinfoid = input.readBytes();
              break;
            }
            case 50: {
              summaryitemid = input.readBytes();
              break;
            }
          }
        }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq().mergeFrom(input);
      }
  }

  final class OpOneDataStatInfoResp extends ExtendableMessageNano<OpOneDataStatInfoResp> {

      private static volatile OpOneDataStatInfoResp[] _emptyArray;

      public SummaryInfo info;

      public OpOneDataStatInfoResp() {
          super();
          this.clear();
      }

      public static OpOneDataStatInfoResp[] emptyArray() {
          // Lazily initializes the empty array as 'volatile' variable.
          // Double-check locking is needed for safe publishing.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new OpOneDataStatInfoResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Parses a whole byte array. Malformed data surfaces as
       * InvalidProtocolBufferNanoException.
       */
      public static OpOneDataStatInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new OpOneDataStatInfoResp(), data);
      }

      public OpOneDataStatInfoResp clear() {
          this.info = null;
          this.unknownFieldData = null;
          // -1 marks the serialized size as not yet computed, so the next size request
          // recomputes it.
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          // Starts from the size of the unknown fields and extensions held by the base class.
          int size = super.computeSerializedSize();
          if (this.info != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
          }

          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.info != null) {
              output.writeMessage(1, this.info);
          }

          // Unknown fields and extensions are written after the known fields.
          super.writeTo(output);
      }

      /**
       * Reads from the stream's current position until tag 0 or an end-group tag.
       */
      public static OpOneDataStatInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new OpOneDataStatInfoResp().mergeFrom(input);
      }

      public OpOneDataStatInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  // Tag 0 means the input is exhausted.
                  case 0:
                      return this;
                  // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
                  case 10:
                      // A repeated occurrence of field 1 merges into the existing info instead
                      // of replacing it.
                      if (this.info == null) {
                          this.info = new SummaryInfo();
                      }

                      input.readMessage(this.info);
                      break;
                  default:
                      // storeUnknownField returns false on an end-group tag, which ends this
                      // message.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
              }
          }
      }
  }

  final class OpOneDataStatInfoReq extends ExtendableMessageNano<OpOneDataStatInfoReq> {

      public static final int Get = 1;
      public static final int Set = 2;
      private static volatile OpOneDataStatInfoReq[] _emptyArray;

      public SummaryInfo info;
      public int optype;

      public OpOneDataStatInfoReq() {
          super();
          this.clear();
      }

      public static OpOneDataStatInfoReq[] emptyArray() {
          // Lazily initializes the empty array as 'volatile' variable.
          // Double-check locking is needed for safe publishing.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new OpOneDataStatInfoReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static OpOneDataStatInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new OpOneDataStatInfoReq(), data);
      }

      public OpOneDataStatInfoReq clear() {
          this.info = null;
          // Default is Get, the same value that computeSerializedSize and writeTo leave out.
          this.optype = 1;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.info != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
          }

          // 1 is the default set by clear, so Get is never put on the wire, and a reader that
          // sees no field 2 also ends up with 1. This test must match the one in writeTo or the
          // computed size will not match the bytes written.
          if (this.optype != 1) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, this.optype);
          }

          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.info != null) {
              output.writeMessage(1, this.info);
          }

          if (this.optype != 1) {
              output.writeInt32(2, this.optype);
          }

          super.writeTo(output);
      }

      public static OpOneDataStatInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new OpOneDataStatInfoReq().mergeFrom(input);
      }

      public OpOneDataStatInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      if (this.info == null) {
                          this.info = new SummaryInfo();
                      }

                      input.readMessage(this.info);
                      break;
                  // Tag 16 is field 2 as a varint: (2 << 3) | 0.
                  case 16:
                      // The position is saved so that an out-of-range value can be re-read as an
                      // unknown field.
                      int position = input.getPosition();
                      int value = input.readInt32();
                      switch (value) {
                          case 1:
                          case 2:
                              this.optype = value;
                              break;
                          default:
                              // A value other than Get or Set leaves optype unchanged and is
                              // kept as raw unknown data, so it is written back out as it
                              // arrived.
                              input.rewindToPosition(position);
                              this.storeUnknownField(input, tag);
                      }
                      break;
                  default:
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
              }
          }
      }
  }

  final class StoreDataStatListResp extends ExtendableMessageNano<StoreDataStatListResp> {

      private static volatile StoreDataStatListResp[] _emptyArray;

      public SummaryInfo[] infolist;

      public StoreDataStatListResp() {
          super();
          this.clear();
      }

      public static StoreDataStatListResp[] emptyArray() {
          // Lazily initializes the empty array as 'volatile' variable.
          // Double-check locking is needed for safe publishing.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new StoreDataStatListResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static StoreDataStatListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new StoreDataStatListResp(), data);
      }

      public StoreDataStatListResp clear() {
          // Shared zero-length array, so infolist is not null after clear. Callers may still set
          // it to null, which the size and write paths allow.
          this.infolist = SummaryInfo.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          int i;
          if (this.infolist != null && this.infolist.length > 0) {
              for (i = 0; i < this.infolist.length; ++i) {
                  SummaryInfo element = this.infolist[i];
                  // Null entries are skipped here and in writeTo alike, so the computed size
                  // matches the bytes written.
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }

          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          int i;
          if (this.infolist != null && this.infolist.length > 0) {
              for (i = 0; i < this.infolist.length; ++i) {
                  SummaryInfo element = this.infolist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }

          super.writeTo(output);
      }

      public static StoreDataStatListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new StoreDataStatListResp().mergeFrom(input);
      }

      public StoreDataStatListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      // Counts the run of consecutive field-1 entries starting at the tag just
                      // read, so the array is grown once per run instead of once per element.
                      // The count is at least 1.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                      int index = this.infolist == null ? 0 : this.infolist.length;
                      // New elements are appended after the ones already present, so merging
                      // into a populated message keeps its earlier entries.
                      SummaryInfo[] newArray = new SummaryInfo[index + arrayLength];
                      if (index != 0) {
                          System.arraycopy(this.infolist, 0, newArray, 0, index);
                      }

                      // Reads every element but the last, consuming the repeated tag that
                      // separates each one from the next. With 2 existing elements and 3 on the
                      // wire the array holds 5, and this loop fills indexes 2 and 3.
                      while (index < newArray.length - 1) {
                          newArray[index] = new SummaryInfo();
                          input.readMessage(newArray[index]);
                          input.readTag();
                          ++index;
                      }

                      // The last element is read without consuming a following tag, so the outer
                      // loop's readTag sees whatever field comes next.
                      newArray[index] = new SummaryInfo();
                      input.readMessage(newArray[index]);
                      this.infolist = newArray;
                      break;
                  default:
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
              }
          }
      }
  }

  final class StoreDataStatListReq extends ExtendableMessageNano<StoreDataStatListReq> {

      private static volatile StoreDataStatListReq[] _emptyArray;

      public SummaryInfo[] infolist;

      public StoreDataStatListReq() {
          super();
          this.clear();
      }

      public static StoreDataStatListReq[] emptyArray() {
          // Lazily initializes the empty array as 'volatile' variable.
          // Double-check locking is needed for safe publishing.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new StoreDataStatListReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static StoreDataStatListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new StoreDataStatListReq(), data);
      }

      public StoreDataStatListReq clear() {
          this.infolist = SummaryInfo.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          int i;
          if (this.infolist != null && this.infolist.length > 0) {
              for (i = 0; i < this.infolist.length; ++i) {
                  SummaryInfo element = this.infolist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }

          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          int i;
          if (this.infolist != null && this.infolist.length > 0) {
              for (i = 0; i < this.infolist.length; ++i) {
                  SummaryInfo element = this.infolist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }

          super.writeTo(output);
      }

      public static StoreDataStatListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new StoreDataStatListReq().mergeFrom(input);
      }

      public StoreDataStatListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      // Same growth scheme as in the response: count the run of field-1 entries,
                      // then append after the existing ones.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                      int index = this.infolist == null ? 0 : this.infolist.length;
                      SummaryInfo[] newArray = new SummaryInfo[index + arrayLength];
                      if (index != 0) {
                          System.arraycopy(this.infolist, 0, newArray, 0, index);
                      }

                      while (index < newArray.length - 1) {
                          newArray[index] = new SummaryInfo();
                          input.readMessage(newArray[index]);
                          input.readTag();
                          ++index;
                      }

                      newArray[index] = new SummaryInfo();
                      input.readMessage(newArray[index]);
                      this.infolist = newArray;
                      break;
                  default:
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
              }
          }
      }
  }

  final class GetDataStatListResp extends ExtendableMessageNano<GetDataStatListResp> {

      private static volatile GetDataStatListResp[] _emptyArray;

      public SummaryInfo[] infolist;

      public GetDataStatListResp() {
          super();
          this.clear();
      }

      public static GetDataStatListResp[] emptyArray() {
          // Lazily initializes the empty array as 'volatile' variable.
          // Double-check locking is needed for safe publishing.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetDataStatListResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static GetDataStatListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetDataStatListResp(), data);
      }

      public GetDataStatListResp clear() {
          this.infolist = SummaryInfo.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          int i;
          if (this.infolist != null && this.infolist.length > 0) {
              for (i = 0; i < this.infolist.length; ++i) {
                  SummaryInfo element = this.infolist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }

          return size;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          int i;
          if (this.infolist != null && this.infolist.length > 0) {
              for (i = 0; i < this.infolist.length; ++i) {
                  SummaryInfo element = this.infolist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }

          super.writeTo(output);
      }

      public static GetDataStatListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new GetDataStatListResp().mergeFrom(input);
      }

      public GetDataStatListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 10:
                      // Same growth scheme: count the run of field-1 entries, then append after
                      // the existing ones.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                      int index = this.infolist == null ? 0 : this.infolist.length;
                      SummaryInfo[] newArray = new SummaryInfo[index + arrayLength];
                      if (index != 0) {
                          System.arraycopy(this.infolist, 0, newArray, 0, index);
                      }

                      while (index < newArray.length - 1) {
                          newArray[index] = new SummaryInfo();
                          input.readMessage(newArray[index]);
                          input.readTag();
                          ++index;
                      }

                      newArray[index] = new SummaryInfo();
                      input.readMessage(newArray[index]);
                      this.infolist = newArray;
                      break;
                  default:
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
              }
          }
      }
  }

  final class GetDataStatListReq extends ExtendableMessageNano<GetDataStatListReq> {

      private static volatile GetDataStatListReq[] _emptyArray;

      public GetDataStatListReq() {
          super();
          this.clear();
      }

      public static GetDataStatListReq[] emptyArray() {
          // Lazily initializes the empty array as 'volatile' variable.
          // Double-check locking is needed for safe publishing.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetDataStatListReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static GetDataStatListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetDataStatListReq(), data);
      }

      /**
       * With no fields to reset, only the unknown data and the cached size are cleared.
       */
      public GetDataStatListReq clear() {
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public static GetDataStatListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new GetDataStatListReq().mergeFrom(input);
      }

      public GetDataStatListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {

          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default:
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
              }
          }
      }
  }

  public static final class SummaryInfo extends ExtendableMessageNano<SummaryInfo> {
      private static volatile SummaryInfo[] _emptyArray;

      public long attr;
      public String detailUrl;
      public boolean groupTemplate;
      public String iconurl;
      public SummaryItem[] itemlist;
      public byte[] name;
      public byte[] summaryinfoid;
      public String templateid;

      /**
       * Double-checked lazy creation. The volatile field makes the array built inside the lock
       * visible to threads that skip the lock. Every call returns the same zero-length instance.
       */
      public static SummaryInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new SummaryInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public SummaryInfo() {
          clear();
      }

      /**
       * The constructor depends on this to set every field to its default. A cachedSize of -1
       * marks the serialized size as not yet computed. It returns this so calls can be chained.
       */
      public SummaryInfo clear() {
          this.itemlist = SummaryItem.emptyArray();
          this.name = this.summaryinfoid = WireFormatNano.EMPTY_BYTES;
          this.iconurl = "";
          this.attr = 0;
          this.groupTemplate = false;
          this.templateid = "";
          this.detailUrl = "";
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      /**
       * Fields holding their default (0, false, empty string or empty bytes) are not written.
       * After a round trip they cannot be told apart from fields that were never set. Conditions
       * and order must stay in step with computeSerializedSize.
       */
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // Each non-null element becomes its own field-1 record, and null slots are skipped.
          // Null or zero-length arrays write nothing.
          if (this.itemlist != null && this.itemlist.length > 0) {
              for (int i = 0; i < this.itemlist.length; i++) {
                  SummaryItem element = this.itemlist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          // Arrays.equals compares contents, so any zero-length array counts as empty, not only
          // the shared constant.
          if (!Arrays.equals(this.summaryinfoid, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(10, this.summaryinfoid);
          }
          if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(11, this.name);
          }
          // The string fields must be non-null when this runs, because equals is called on them.
          // clear() sets them to "".
          if (!this.iconurl.equals("")) {
              output.writeString(12, this.iconurl);
          }
          // attr goes out as an unsigned 64-bit varint. A negative long takes the full 10 bytes
          // and reads back as the same long.
          if (this.attr != 0) {
              output.writeUInt64(13, this.attr);
          }
          if (this.groupTemplate) {
              output.writeBool(14, this.groupTemplate);
          }
          if (!this.templateid.equals("")) {
              output.writeString(15, this.templateid);
          }
          if (!this.detailUrl.equals("")) {
              output.writeString(16, this.detailUrl);
          }
          // Unknown fields kept from an earlier parse are written after the known ones.
          super.writeTo(output);
      }

      /**
       * Uses the same skip conditions as writeTo. If the two disagree, the length prefix written
       * for this message inside an enclosing one no longer matches the bytes that follow.
       */
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.itemlist != null && this.itemlist.length > 0) {
              for (int i = 0; i < this.itemlist.length; i++) {
                  SummaryItem element = this.itemlist[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }
          if (!Arrays.equals(this.summaryinfoid, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(10, this.summaryinfoid);
          }
          if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(11, this.name);
          }
          if (!this.iconurl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(12, this.iconurl);
          }
          if (this.attr != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(13, this.attr);
          }
          if (this.groupTemplate) {
              size += CodedOutputByteBufferNano.computeBoolSize(14, this.groupTemplate);
          }
          if (!this.templateid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(15, this.templateid);
          }
          if (!this.detailUrl.equals("")) {
              // Returning early here gives the same result as adding and falling through.
              return size + CodedOutputByteBufferNano.computeStringSize(16, this.detailUrl);
          }
          return size;
      }

      /**
       * Scalar fields are overwritten, so the last occurrence wins. Repeated records are
       * appended to the existing array. Reading stops at tag 0, meaning end of input or the
       * current length limit.
       */
      public SummaryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              // A tag is (field number << 3) | wire type. Example: 82 = 10<<3|2
              // (length-delimited), 104 = 13<<3|0 (varint), and 130 = 16<<3|2, which needs a
              // two-byte varint.
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              if (tag == 10) {
                  // Counts the run of consecutive tag-10 records starting here, then rewinds. It
                  // is at least 1, since the current tag is one. Example: 2 existing items and a
                  // run of 3 records give a new array of 5.
                  int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  int i2 = this.itemlist == null ? 0 : this.itemlist.length;
                  SummaryItem[] newArray = new SummaryItem[(i2 + i)];
                  if (i2 != 0) {
                      System.arraycopy(this.itemlist, 0, newArray, 0, i2);
                  }
                  // All but the last record of the run are read here. The readTag after each one
                  // consumes the tag of the next record in the run.
                  while (i2 < newArray.length - 1) {
                      newArray[i2] = new SummaryItem();
                      input.readMessage(newArray[i2]);
                      input.readTag();
                      i2++;
                  }
                  // The last record is read without consuming the tag after it, so the outer
                  // readTag sees that tag.
                  newArray[i2] = new SummaryItem();
                  input.readMessage(newArray[i2]);
                  this.itemlist = newArray;
              } else if (tag == 82) {
                  this.summaryinfoid = input.readBytes();
              } else if (tag == 90) {
                  this.name = input.readBytes();
              } else if (tag == 98) {
                  this.iconurl = input.readString();
              } else if (tag == 104) {
                  this.attr = input.readUInt64();
              } else if (tag == 112) {
                  this.groupTemplate = input.readBool();
              } else if (tag == 122) {
                  this.templateid = input.readString();
              } else if (tag == 130) {
                  this.detailUrl = input.readString();
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      /**
       * Builds a fresh instance. Malformed input is reported as
       * InvalidProtocolBufferNanoException.
       */
      public static SummaryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new SummaryInfo(), data);
      }

      /**
       * Reads until tag 0 or an end-group tag, so the caller controls how much input is
       * consumed.
       */
      public static SummaryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new SummaryInfo().mergeFrom(input);
      }
  }

  public static final class SummaryItem extends ExtendableMessageNano<SummaryItem> {
      private static volatile SummaryItem[] _emptyArray;

      public long attr;
      public long sum;
      public byte[] summaryitemid;
      public byte[] title;
      public int type;

      public static SummaryItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new SummaryItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public SummaryItem() {
          clear();
      }

      public SummaryItem clear() {
          this.title = this.summaryitemid = WireFormatNano.EMPTY_BYTES;
          this.type = 0;
          this.sum = 0;
          this.attr = 0;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!Arrays.equals(this.summaryitemid, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, this.summaryitemid);
          }
          if (!Arrays.equals(this.title, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, this.title);
          }
          // type is written as uint32, and the read side uses readUInt32 to match.
          if (this.type != 0) {
              output.writeUInt32(3, this.type);
          }
          if (this.sum != 0) {
              output.writeUInt64(4, this.sum);
          }
          if (this.attr != 0) {
              output.writeUInt64(5, this.attr);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!Arrays.equals(this.summaryitemid, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(1, this.summaryitemid);
          }
          if (!Arrays.equals(this.title, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, this.title);
          }
          if (this.type != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, this.type);
          }
          if (this.sum != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(4, this.sum);
          }
          if (this.attr != 0) {
              return size + CodedOutputByteBufferNano.computeUInt64Size(5, this.attr);
          }
          return size;
      }

      public SummaryItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              // Tags: 10 = 1<<3|2, 18 = 2<<3|2, 24 = 3<<3|0, 32 = 4<<3|0, 40 = 5<<3|0.
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              if (tag == 10) {
                  this.summaryitemid = input.readBytes();
              } else if (tag == 18) {
                  this.title = input.readBytes();
              } else if (tag == 24) {
                  this.type = input.readUInt32();
              } else if (tag == 32) {
                  this.sum = input.readUInt64();
              } else if (tag == 40) {
                  this.attr = input.readUInt64();
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      public static SummaryItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new SummaryItem(), data);
      }

      public static SummaryItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new SummaryItem().mergeFrom(input);
      }
  }

  public static final class MngJournalSetCommAppListStatusResp extends ExtendableMessageNano<MngJournalSetCommAppListStatusResp> {
      private static volatile MngJournalSetCommAppListStatusResp[] _emptyArray;
      public int retcode;
      public byte[] retmsg;

      public static MngJournalSetCommAppListStatusResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalSetCommAppListStatusResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public MngJournalSetCommAppListStatusResp() {
          clear();
      }

      public MngJournalSetCommAppListStatusResp clear() {
          this.retcode = 0;
          this.retmsg = WireFormatNano.EMPTY_BYTES;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.retcode != 0) {
              output.writeInt32(1, this.retcode);
          }
          if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, this.retmsg);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.retcode != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
          }
          if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
              return size + CodedOutputByteBufferNano.computeBytesSize(2, this.retmsg);
          }
          return size;
      }

      public MngJournalSetCommAppListStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              // 8 = 1<<3|0 (varint) and 18 = 2<<3|2 (length-delimited).
              if (tag == 8) {
                  this.retcode = input.readInt32();
              } else if (tag == 18) {
                  this.retmsg = input.readBytes();
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      public static MngJournalSetCommAppListStatusResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalSetCommAppListStatusResp(), data);
      }

      public static MngJournalSetCommAppListStatusResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new MngJournalSetCommAppListStatusResp().mergeFrom(input);
      }
  }

  public static final class MngJournalSetCommAppListStatusReq extends ExtendableMessageNano<MngJournalSetCommAppListStatusReq> {
      private static volatile MngJournalSetCommAppListStatusReq[] _emptyArray;
      public SetCommAppItem[] setitems;

      public static MngJournalSetCommAppListStatusReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalSetCommAppListStatusReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public MngJournalSetCommAppListStatusReq() {
          clear();
      }

      public MngJournalSetCommAppListStatusReq clear() {
          this.setitems = SetCommAppItem.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      /**
       * Same rule as SummaryInfo.itemlist: null slots are skipped and each element is its own
       * record.
       */
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.setitems != null && this.setitems.length > 0) {
              for (int i = 0; i < this.setitems.length; i++) {
                  SetCommAppItem element = this.setitems[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // A null or empty list adds nothing beyond the retained unknown fields.
          if (this.setitems == null || this.setitems.length <= 0) {
              return size;
          }
          for (int i = 0; i < this.setitems.length; i++) {
              SetCommAppItem element = this.setitems[i];
              if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, element);
              }
          }
          return size;
      }

      public MngJournalSetCommAppListStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              // Reads a run of consecutive records exactly as SummaryInfo.itemlist does. A later
              // run in the same input is appended after the earlier items.
              if (tag == 10) {
                  int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  int i2 = this.setitems == null ? 0 : this.setitems.length;
                  SetCommAppItem[] newArray = new SetCommAppItem[(i2 + i)];
                  if (i2 != 0) {
                      System.arraycopy(this.setitems, 0, newArray, 0, i2);
                  }
                  while (i2 < newArray.length - 1) {
                      newArray[i2] = new SetCommAppItem();
                      input.readMessage(newArray[i2]);
                      input.readTag();
                      i2++;
                  }
                  newArray[i2] = new SetCommAppItem();
                  input.readMessage(newArray[i2]);
                  this.setitems = newArray;
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      public static MngJournalSetCommAppListStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalSetCommAppListStatusReq(), data);
      }

      public static MngJournalSetCommAppListStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new MngJournalSetCommAppListStatusReq().mergeFrom(input);
      }
  }

  public static final class SetCommAppItem extends ExtendableMessageNano<SetCommAppItem> {
      private static volatile SetCommAppItem[] _emptyArray;
      public int tempateStatus;
      public String templateId;

      public static SetCommAppItem[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new SetCommAppItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      public SetCommAppItem() {
          clear();
      }

      public SetCommAppItem clear() {
          this.templateId = "";
          this.tempateStatus = 0;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!this.templateId.equals("")) {
              output.writeString(1, this.templateId);
          }
          if (this.tempateStatus != 0) {
              output.writeInt32(2, this.tempateStatus);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!this.templateId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
          }
          if (this.tempateStatus != 0) {
              return size + CodedOutputByteBufferNano.computeInt32Size(2, this.tempateStatus);
          }
          return size;
      }

      public SetCommAppItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              // 10 = 1<<3|2 and 16 = 2<<3|0.
              if (tag == 10) {
                  this.templateId = input.readString();
              } else if (tag == 16) {
                  this.tempateStatus = input.readInt32();
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      public static SetCommAppItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new SetCommAppItem(), data);
      }

      public static SetCommAppItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new SetCommAppItem().mergeFrom(input);
      }
  }

  public static final class MngJournalSetCommAppTemplateRuleResp extends ExtendableMessageNano<MngJournalSetCommAppTemplateRuleResp> {
      private static volatile MngJournalSetCommAppTemplateRuleResp[] _emptyArray;
      public int retcode;
      public byte[] retmsg;

      public static MngJournalSetCommAppTemplateRuleResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalSetCommAppTemplateRuleResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public MngJournalSetCommAppTemplateRuleResp() {
          clear();
      }

      public MngJournalSetCommAppTemplateRuleResp clear() {
          this.retcode = 0;
          this.retmsg = WireFormatNano.EMPTY_BYTES;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.retcode != 0) {
              output.writeInt32(1, this.retcode);
          }
          if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, this.retmsg);
          }
          super.writeTo(output);
      }

      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.retcode != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
          }
          if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
              return size + CodedOutputByteBufferNano.computeBytesSize(2, this.retmsg);
          }
          return size;
      }

      public MngJournalSetCommAppTemplateRuleResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              // 8 = 1<<3|0 and 18 = 2<<3|2. Any other field is kept as unknown data.
              if (tag == 8) {
                  this.retcode = input.readInt32();
              } else if (tag == 18) {
                  this.retmsg = input.readBytes();
              } else if (!super.storeUnknownField(input, tag)) {
                  return this;
              }
          }
      }

      public static MngJournalSetCommAppTemplateRuleResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalSetCommAppTemplateRuleResp(), data);
      }

      public static MngJournalSetCommAppTemplateRuleResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new MngJournalSetCommAppTemplateRuleResp().mergeFrom(input);
      }
  }

  final class MngJournalGetCommAppListReq extends ExtendableMessageNano<MngJournalGetCommAppListReq> {
      private static volatile MngJournalGetCommAppListReq[] _emptyArray;
      public int version;

      public MngJournalGetCommAppListReq() {
          clear();
      }

      /**
       * Shared zero-length array, built once under the library's lazy-init lock. The volatile
       * field and the second null check make sure every thread gets the same instance.
       */
      public static MngJournalGetCommAppListReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalGetCommAppListReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Parses the whole byte array into a fresh instance. Bytes that do not form a valid
       * message raise InvalidProtocolBufferNanoException.
       */
      public static MngJournalGetCommAppListReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalGetCommAppListReq(), bArr);
      }

      public static MngJournalGetCommAppListReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          return new MngJournalGetCommAppListReq().mergeFrom(codedInputByteBufferNano);
      }

      /**
       * Puts every field back to its default and sets cachedSize to -1, so a size computed
       * before the reset is not reused. Returns this so calls can be chained.
       */
      public MngJournalGetCommAppListReq clear() {
          this.version = 0;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      /**
       * This must count exactly the fields writeTo emits, under the same conditions, because the
       * output buffer is sized from it. Example: version = 5 costs 1 tag byte plus 1 varint
       * byte, 2 in all. A negative version is sign-extended to a 10-byte varint, 11 in all.
       */
      public int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          int i = this.version;
          return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, i) : computeSerializedSize;
      }

      /**
       * Reads into the current values instead of starting fresh, stopping when readTag returns 0
       * at end of input. A scalar seen twice keeps the last value read.
       */
      public MngJournalGetCommAppListReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          while (true) {
              int readTag = codedInputByteBufferNano.readTag();
              if (readTag == 0) {
                  return this;
              }
              // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Any other tag is stored in
              // unknownFieldData so writeTo can emit it again. storeUnknownField returns false
              // on an end-group tag, which ends this message.
              if (readTag != 8) {
                  if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                      return this;
                  }
              } else {
                  this.version = codedInputByteBufferNano.readInt32();
              }
          }
      }

      /**
       * Known fields are written in field-number order, then any stored unknown fields are
       * written by super.writeTo.
       */
      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
          int i = this.version;
          if (i != 0) {
              codedOutputByteBufferNano.writeInt32(1, i);
          }
          super.writeTo(codedOutputByteBufferNano);
      }
  }

  final class MngJournalGetCommAppListResp extends ExtendableMessageNano<MngJournalGetCommAppListResp> {
      private static volatile MngJournalGetCommAppListResp[] _emptyArray;
      public MngJournalCommAppListItem[] list;
      public int version;

      public MngJournalGetCommAppListResp() {
          clear();
      }

      public static MngJournalGetCommAppListResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalGetCommAppListResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static MngJournalGetCommAppListResp parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalGetCommAppListResp(), bArr);
      }

      public static MngJournalGetCommAppListResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          return new MngJournalGetCommAppListResp().mergeFrom(codedInputByteBufferNano);
      }

      public MngJournalGetCommAppListResp clear() {
          this.version = 0;
          // list starts as the shared empty array, not null, so callers can read its length
          // directly. The size and write paths still accept a null list.
          this.list = MngJournalCommAppListItem.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          int i = this.version;
          if (i != 0) {
              computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
          }
          MngJournalCommAppListItem[] mngJournalCommAppListItemArr = this.list;
          // Null entries inside list are skipped here and in writeTo, so they are lost on a
          // round trip.
          if (mngJournalCommAppListItemArr == null || mngJournalCommAppListItemArr.length <= 0) {
              return computeSerializedSize;
          }
          int i2 = 0;
          while (true) {
              MngJournalCommAppListItem[] mngJournalCommAppListItemArr2 = this.list;
              if (i2 >= mngJournalCommAppListItemArr2.length) {
                  return computeSerializedSize;
              }
              MngJournalCommAppListItem mngJournalCommAppListItem = mngJournalCommAppListItemArr2[i2];
              if (mngJournalCommAppListItem != null) {
                  computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, mngJournalCommAppListItem);
              }
              i2++;
          }
      }

      public MngJournalGetCommAppListResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          while (true) {
              int readTag = codedInputByteBufferNano.readTag();
              if (readTag == 0) {
                  return this;
              }
              if (readTag == 8) {
                  this.version = codedInputByteBufferNano.readInt32();
              } else if (readTag != 18) {
                  if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                      return this;
                  }
              } else {
                  // getRepeatedFieldArrayLength counts this element and every directly following
                  // one with tag 18, then returns to the start position, so the array is grown
                  // once per run. New elements are appended after those already in list, so a
                  // second mergeFrom adds to the list instead of replacing it. Example: list
                  // holds 2 items and the input has 3 consecutive tag-18 entries; the new array
                  // has 5 slots and indexes 2 to 4 are filled.
                  int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                  MngJournalCommAppListItem[] mngJournalCommAppListItemArr = this.list;
                  int length = mngJournalCommAppListItemArr == null ? 0 : mngJournalCommAppListItemArr.length;
                  MngJournalCommAppListItem[] mngJournalCommAppListItemArr2 = new MngJournalCommAppListItem[(repeatedFieldArrayLength + length)];
                  if (length != 0) {
                      System.arraycopy(mngJournalCommAppListItemArr, 0, mngJournalCommAppListItemArr2, 0, length);
                  }
                  // Every element except the last is followed by a readTag that consumes the
                  // next tag 18. The last one is read without it, so the outer loop's readTag
                  // sees the tag that follows the run.
                  while (length < mngJournalCommAppListItemArr2.length - 1) {
                      mngJournalCommAppListItemArr2[length] = new MngJournalCommAppListItem();
                      codedInputByteBufferNano.readMessage(mngJournalCommAppListItemArr2[length]);
                      codedInputByteBufferNano.readTag();
                      length++;
                  }
                  mngJournalCommAppListItemArr2[length] = new MngJournalCommAppListItem();
                  codedInputByteBufferNano.readMessage(mngJournalCommAppListItemArr2[length]);
                  this.list = mngJournalCommAppListItemArr2;
              }
          }
      }

      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
          int i = this.version;
          if (i != 0) {
              codedOutputByteBufferNano.writeInt32(1, i);
          }
          MngJournalCommAppListItem[] mngJournalCommAppListItemArr = this.list;
          if (mngJournalCommAppListItemArr != null && mngJournalCommAppListItemArr.length > 0) {
              int i2 = 0;
              while (true) {
                  MngJournalCommAppListItem[] mngJournalCommAppListItemArr2 = this.list;
                  if (i2 >= mngJournalCommAppListItemArr2.length) {
                      break;
                  }
                  MngJournalCommAppListItem mngJournalCommAppListItem = mngJournalCommAppListItemArr2[i2];
                  if (mngJournalCommAppListItem != null) {
                      codedOutputByteBufferNano.writeMessage(2, mngJournalCommAppListItem);
                  }
                  i2++;
              }
          }
          super.writeTo(codedOutputByteBufferNano);
      }
  }

  final class MngJournalBatchGetCommAppTemplateRuleReq extends ExtendableMessageNano<MngJournalBatchGetCommAppTemplateRuleReq> {
      private static volatile MngJournalBatchGetCommAppTemplateRuleReq[] _emptyArray;
      public String[] templateIds;

      public MngJournalBatchGetCommAppTemplateRuleReq() {
          clear();
      }

      public static MngJournalBatchGetCommAppTemplateRuleReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalBatchGetCommAppTemplateRuleReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static MngJournalBatchGetCommAppTemplateRuleReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalBatchGetCommAppTemplateRuleReq(), bArr);
      }

      public static MngJournalBatchGetCommAppTemplateRuleReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          return new MngJournalBatchGetCommAppTemplateRuleReq().mergeFrom(codedInputByteBufferNano);
      }

      public MngJournalBatchGetCommAppTemplateRuleReq clear() {
          // Starts as the shared WireFormatNano empty string array, not null.
          this.templateIds = WireFormatNano.EMPTY_STRING_ARRAY;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          String[] strArr = this.templateIds;
          if (strArr == null || strArr.length <= 0) {
              return computeSerializedSize;
          }
          int i = 0;
          int i2 = 0;
          int i3 = 0;
          while (true) {
              String[] strArr2 = this.templateIds;
              if (i >= strArr2.length) {
                  // Each non-null string costs its length prefix and bytes, plus one tag byte,
                  // since tag 10 fits in a single varint byte. Example: {"ab", null, "xyz"}
                  // gives 3 + 4 data bytes plus 2 tag bytes, 9 in all. Null entries are neither
                  // counted nor written.
                  return computeSerializedSize + i2 + (i3 * 1);
              }
              String str = strArr2[i];
              if (str != null) {
                  i3++;
                  i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
              }
              i++;
          }
      }

      public MngJournalBatchGetCommAppTemplateRuleReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          while (true) {
              int readTag = codedInputByteBufferNano.readTag();
              if (readTag == 0) {
                  return this;
              }
              if (readTag != 10) {
                  if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                      return this;
                  }
              } else {
                  int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                  String[] strArr = this.templateIds;
                  int length = strArr == null ? 0 : strArr.length;
                  // Appends after any IDs already present, with the same run-counting scheme as
                  // the message lists above.
                  String[] strArr2 = new String[(repeatedFieldArrayLength + length)];
                  if (length != 0) {
                      System.arraycopy(strArr, 0, strArr2, 0, length);
                  }
                  while (length < strArr2.length - 1) {
                      strArr2[length] = codedInputByteBufferNano.readString();
                      codedInputByteBufferNano.readTag();
                      length++;
                  }
                  strArr2[length] = codedInputByteBufferNano.readString();
                  this.templateIds = strArr2;
              }
          }
      }

      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
          String[] strArr = this.templateIds;
          if (strArr != null && strArr.length > 0) {
              int i = 0;
              while (true) {
                  String[] strArr2 = this.templateIds;
                  if (i >= strArr2.length) {
                      break;
                  }
                  String str = strArr2[i];
                  if (str != null) {
                      codedOutputByteBufferNano.writeString(1, str);
                  }
                  i++;
              }
          }
          super.writeTo(codedOutputByteBufferNano);
      }
  }

  final class MngJournalBatchGetCommAppTemplateRuleResp extends ExtendableMessageNano<MngJournalBatchGetCommAppTemplateRuleResp> {
      private static volatile MngJournalBatchGetCommAppTemplateRuleResp[] _emptyArray;
      public MngJournalCommAppTemplateRuleInfo[] infos;

      public MngJournalBatchGetCommAppTemplateRuleResp() {
          clear();
      }

      public static MngJournalBatchGetCommAppTemplateRuleResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalBatchGetCommAppTemplateRuleResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static MngJournalBatchGetCommAppTemplateRuleResp parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalBatchGetCommAppTemplateRuleResp(), bArr);
      }

      public static MngJournalBatchGetCommAppTemplateRuleResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          return new MngJournalBatchGetCommAppTemplateRuleResp().mergeFrom(codedInputByteBufferNano);
      }

      public MngJournalBatchGetCommAppTemplateRuleResp clear() {
          this.infos = MngJournalCommAppTemplateRuleInfo.emptyArray();
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr = this.infos;
          if (mngJournalCommAppTemplateRuleInfoArr == null || mngJournalCommAppTemplateRuleInfoArr.length <= 0) {
              return computeSerializedSize;
          }
          int i = 0;
          while (true) {
              MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr2 = this.infos;
              if (i >= mngJournalCommAppTemplateRuleInfoArr2.length) {
                  return computeSerializedSize;
              }
              MngJournalCommAppTemplateRuleInfo mngJournalCommAppTemplateRuleInfo = mngJournalCommAppTemplateRuleInfoArr2[i];
              if (mngJournalCommAppTemplateRuleInfo != null) {
                  computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, mngJournalCommAppTemplateRuleInfo);
              }
              i++;
          }
      }

      public MngJournalBatchGetCommAppTemplateRuleResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          while (true) {
              int readTag = codedInputByteBufferNano.readTag();
              if (readTag == 0) {
                  return this;
              }
              if (readTag != 18) {
                  if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                      return this;
                  }
              } else {
                  int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                  MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr = this.infos;
                  int length = mngJournalCommAppTemplateRuleInfoArr == null ? 0 : mngJournalCommAppTemplateRuleInfoArr.length;
                  MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr2 = new MngJournalCommAppTemplateRuleInfo[(repeatedFieldArrayLength + length)];
                  if (length != 0) {
                      System.arraycopy(mngJournalCommAppTemplateRuleInfoArr, 0, mngJournalCommAppTemplateRuleInfoArr2, 0, length);
                  }
                  while (length < mngJournalCommAppTemplateRuleInfoArr2.length - 1) {
                      mngJournalCommAppTemplateRuleInfoArr2[length] = new MngJournalCommAppTemplateRuleInfo();
                      codedInputByteBufferNano.readMessage(mngJournalCommAppTemplateRuleInfoArr2[length]);
                      codedInputByteBufferNano.readTag();
                      length++;
                  }
                  mngJournalCommAppTemplateRuleInfoArr2[length] = new MngJournalCommAppTemplateRuleInfo();
                  codedInputByteBufferNano.readMessage(mngJournalCommAppTemplateRuleInfoArr2[length]);
                  this.infos = mngJournalCommAppTemplateRuleInfoArr2;
              }
          }
      }

      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
          MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr = this.infos;
          if (mngJournalCommAppTemplateRuleInfoArr != null && mngJournalCommAppTemplateRuleInfoArr.length > 0) {
              int i = 0;
              while (true) {
                  MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr2 = this.infos;
                  if (i >= mngJournalCommAppTemplateRuleInfoArr2.length) {
                      break;
                  }
                  MngJournalCommAppTemplateRuleInfo mngJournalCommAppTemplateRuleInfo = mngJournalCommAppTemplateRuleInfoArr2[i];
                  if (mngJournalCommAppTemplateRuleInfo != null) {
                      codedOutputByteBufferNano.writeMessage(2, mngJournalCommAppTemplateRuleInfo);
                  }
                  i++;
              }
          }
          super.writeTo(codedOutputByteBufferNano);
      }
  }

  final class MngJournalCommAppTemplateRuleInfo extends ExtendableMessageNano<MngJournalCommAppTemplateRuleInfo> {
      private static volatile MngJournalCommAppTemplateRuleInfo[] _emptyArray;
      public MngJournalTemplateRule rule;
      public String templateId;

      public MngJournalCommAppTemplateRuleInfo() {
          clear();
      }

      public static MngJournalCommAppTemplateRuleInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalCommAppTemplateRuleInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static MngJournalCommAppTemplateRuleInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalCommAppTemplateRuleInfo(), bArr);
      }

      public static MngJournalCommAppTemplateRuleInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          return new MngJournalCommAppTemplateRuleInfo().mergeFrom(codedInputByteBufferNano);
      }

      public MngJournalCommAppTemplateRuleInfo clear() {
          this.templateId = "";
          this.rule = null;
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          // templateId must be non-null here and in writeTo, because equals is called on it.
          // clear() sets it to "", and readString returns a string.
          if (!this.templateId.equals("")) {
              computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
          }
          MngJournalTemplateRule mngJournalTemplateRule = this.rule;
          return mngJournalTemplateRule != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, mngJournalTemplateRule) : computeSerializedSize;
      }

      public MngJournalCommAppTemplateRuleInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          while (true) {
              int readTag = codedInputByteBufferNano.readTag();
              if (readTag == 0) {
                  return this;
              }
              if (readTag == 10) {
                  this.templateId = codedInputByteBufferNano.readString();
              } else if (readTag != 18) {
                  if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                      return this;
                  }
              } else {
                  // A repeated field 2 is merged into the existing rule instead of replacing it,
                  // as protobuf does for embedded messages. A rule set before mergeFrom is
                  // therefore updated in place.
                  if (this.rule == null) {
                      this.rule = new MngJournalTemplateRule();
                  }
                  codedInputByteBufferNano.readMessage(this.rule);
              }
          }
      }

      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
          if (!this.templateId.equals("")) {
              codedOutputByteBufferNano.writeString(1, this.templateId);
          }
          MngJournalTemplateRule mngJournalTemplateRule = this.rule;
          if (mngJournalTemplateRule != null) {
              codedOutputByteBufferNano.writeMessage(2, mngJournalTemplateRule);
          }
          super.writeTo(codedOutputByteBufferNano);
      }
  }

  final class MngJournalSetCommAppTemplateRuleReq extends ExtendableMessageNano<MngJournalSetCommAppTemplateRuleReq> {
      private static volatile MngJournalSetCommAppTemplateRuleReq[] _emptyArray;
      public MngJournalTemplateRule rule;
      public String scene;
      public String templateId;

      public MngJournalSetCommAppTemplateRuleReq() {
          clear();
      }

      public static MngJournalSetCommAppTemplateRuleReq[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalSetCommAppTemplateRuleReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static MngJournalSetCommAppTemplateRuleReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MngJournalSetCommAppTemplateRuleReq(), bArr);
      }

      public static MngJournalSetCommAppTemplateRuleReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          return new MngJournalSetCommAppTemplateRuleReq().mergeFrom(codedInputByteBufferNano);
      }

      public MngJournalSetCommAppTemplateRuleReq clear() {
          this.templateId = "";
          this.rule = null;
          this.scene = "";
          this.unknownFieldData = null;
          this.cachedSize = -1;
          return this;
      }

      public int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          if (!this.templateId.equals("")) {
              computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
          }
          MngJournalTemplateRule mngJournalTemplateRule = this.rule;
          if (mngJournalTemplateRule != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, mngJournalTemplateRule);
          }
          // scene is counted last to match the order writeTo uses.
          return !this.scene.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.scene) : computeSerializedSize;
      }

      public MngJournalSetCommAppTemplateRuleReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
          while (true) {
              int readTag = codedInputByteBufferNano.readTag();
              if (readTag == 0) {
                  return this;
              }
              if (readTag == 10) {
                  this.templateId = codedInputByteBufferNano.readString();
              } else if (readTag == 18) {
                  if (this.rule == null) {
                      this.rule = new MngJournalTemplateRule();
                  }
                  codedInputByteBufferNano.readMessage(this.rule);
              } else if (readTag != 26) {
                  if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                      return this;
                  }
              } else {
                  this.scene = codedInputByteBufferNano.readString();
              }
          }
      }

      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
          if (!this.templateId.equals("")) {
              codedOutputByteBufferNano.writeString(1, this.templateId);
          }
          MngJournalTemplateRule mngJournalTemplateRule = this.rule;
          if (mngJournalTemplateRule != null) {
              codedOutputByteBufferNano.writeMessage(2, mngJournalTemplateRule);
          }
          if (!this.scene.equals("")) {
              codedOutputByteBufferNano.writeString(3, this.scene);
          }
          super.writeTo(codedOutputByteBufferNano);
      }
  }

  final class MngJournalCommAppList extends
      ExtendableMessageNano<MngJournalCommAppList> {
    private static volatile MngJournalCommAppList[] _emptyArray;
    /**
     * Returns one shared zero-length array. The volatile field plus the second null check under
     * the lock make sure threads see a single fully built instance.
     */
    public static MngJournalCommAppList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MngJournalCommAppList[0];
          }
        }
      }
      return _emptyArray;
    }

    public MngJournalCommAppList() {
      super();
      clear();
    }

    public MngJournalCommAppList clear() {
      list = MngJournalCommAppListItem.emptyArray();
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so a stale cached size is not reused
      // after clear.
      cachedSize = -1;
      return this;
    }

    /**
     * Must count exactly the fields writeTo writes, with the same field numbers and the same skip
     * conditions. A parent message uses this size as the length prefix for this one.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          MngJournalCommAppListItem element = list[i];
          // Null slots in the array are skipped, so they are neither counted nor written and
          // vanish after a round trip.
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
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          MngJournalCommAppListItem element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // Unknown fields kept from parsing are written after the known ones, so fields this class
      // does not know survive a round trip.
      super.writeTo(output);
    }

    @Override
    public MngJournalCommAppList mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Each tag is the field number shifted left by three, with the wire type in the low bits.
        // 10 is field 1 as length-delimited (1 << 3 | 2). A tag of 0 means the input is exhausted.
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts how many consecutive entries carry tag 10 without consuming them. New items
            // are appended to any already present, so merging 3 entries into a list of 2 gives an
            // array of 5.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            MngJournalCommAppListItem[] newArray =
                new MngJournalCommAppListItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MngJournalCommAppListItem();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next entry in the run, which the count above already
              // showed is another tag 10.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MngJournalCommAppListItem();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          default: {
            // Fields with other tags are kept as unknown data. A false return ends parsing of this
            // message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a complete buffer into a new instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static MngJournalCommAppList parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MngJournalCommAppList(), data);
    }

    public static MngJournalCommAppList parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new MngJournalCommAppList().mergeFrom(input);
    }

    public MngJournalCommAppListItem[] list;
  }

  final class MngJournalCommAppListItem extends
      ExtendableMessageNano<MngJournalCommAppListItem> {
    private static volatile MngJournalCommAppListItem[] _emptyArray;
    public static MngJournalCommAppListItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MngJournalCommAppListItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public MngJournalCommAppListItem() {
      super();
      clear();
    }

    /**
     * Resets every field to its default. The string fields must stay non-null, because size and
     * write call equals("") on them.
     */
    public MngJournalCommAppListItem clear() {
      templateName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      templateId = "";
      templateStatus = 0;
      rule = null;
      iconId = "";
      iconType = "";
      urlTemplateId = "";
      eventType = 0;
      worklogIconUrl = "";
      flag = 0;
      creatorVid = 0L;
      shareUrl = "";
      editUrl = "";
      groupTemplate = false;
      previewUrl = "";
      docInfo = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Bytes are compared by content, so any zero-length array counts as empty and is not
      // written.
      if (!java.util.Arrays.equals(templateName, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, templateName);
      }
      if (!this.templateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.templateId);
      }
      // Negative int32 values are sign-extended and take ten bytes on the wire, as with flag.
      if (this.templateStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.templateStatus);
      }
      if (this.rule != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.rule);
      }
      if (!this.iconId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.iconId);
      }
      if (!this.iconType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.iconType);
      }
      if (!this.urlTemplateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.urlTemplateId);
      }
      // eventType and creatorVid are unsigned on the wire but held in signed Java types. Values
      // above the signed maximum show up negative here.
      if (this.eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(8, this.eventType);
      }
      if (!this.worklogIconUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.worklogIconUrl);
      }
      if (this.flag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(10, this.flag);
      }
      if (this.creatorVid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(11, this.creatorVid);
      }
      if (!this.shareUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.shareUrl);
      }
      if (!this.editUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, this.editUrl);
      }
      if (this.groupTemplate != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(14, this.groupTemplate);
      }
      if (!this.previewUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.previewUrl);
      }
      if (this.docInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(16, this.docInfo);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (!java.util.Arrays.equals(templateName, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, templateName);
      }
      if (!this.templateId.equals("")) {
        output.writeString(2, this.templateId);
      }
      if (this.templateStatus != 0) {
        output.writeInt32(3, this.templateStatus);
      }
      if (this.rule != null) {
        output.writeMessage(4, this.rule);
      }
      if (!this.iconId.equals("")) {
        output.writeString(5, this.iconId);
      }
      if (!this.iconType.equals("")) {
        output.writeString(6, this.iconType);
      }
      if (!this.urlTemplateId.equals("")) {
        output.writeString(7, this.urlTemplateId);
      }
      if (this.eventType != 0) {
        output.writeUInt32(8, this.eventType);
      }
      if (!this.worklogIconUrl.equals("")) {
        output.writeString(9, this.worklogIconUrl);
      }
      if (this.flag != 0) {
        output.writeInt32(10, this.flag);
      }
      if (this.creatorVid != 0L) {
        output.writeUInt64(11, this.creatorVid);
      }
      if (!this.shareUrl.equals("")) {
        output.writeString(12, this.shareUrl);
      }
      if (!this.editUrl.equals("")) {
        output.writeString(13, this.editUrl);
      }
      if (this.groupTemplate != false) {
        output.writeBool(14, this.groupTemplate);
      }
      if (!this.previewUrl.equals("")) {
        output.writeString(15, this.previewUrl);
      }
      if (this.docInfo != null) {
        output.writeMessage(16, this.docInfo);
      }
      super.writeTo(output);
    }

    @Override
    public MngJournalCommAppListItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            templateName = input.readBytes();
            break;
          }
          case 18: {
            templateId = input.readString();
            break;
          }
          case 24: {
            templateStatus = input.readInt32();
            break;
          }
          case 34: {
            // An existing rule is merged into rather than replaced, so a second field 4 combines
            // with the earlier data. docInfo works the same way.
            if (rule == null) {
              rule = new MngJournalTemplateRule();
            }
            input.readMessage(rule);
            break;
          }
          case 42: {
            iconId = input.readString();
            break;
          }
          case 50: {
            iconType = input.readString();
            break;
          }
          case 58: {
            urlTemplateId = input.readString();
            break;
          }
          case 64: {
            eventType = input.readUInt32();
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
          case 88: {
            creatorVid = input.readUInt64();
            break;
          }
          case 98: {
            shareUrl = input.readString();
            break;
          }
          case 106: {
            editUrl = input.readString();
            break;
          }
          case 112: {
            groupTemplate = input.readBool();
            break;
          }
          case 122: {
            previewUrl = input.readString();
            break;
          }
          // Field 16 as length-delimited gives 16 << 3 | 2 = 130, which needs a two-byte tag.
          case 130: {
            if (docInfo == null) {
              docInfo = new WorkflowCommapplist.TemplateDocInfo();
            }
            input.readMessage(docInfo);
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

    public static MngJournalCommAppListItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MngJournalCommAppListItem(), data);
    }

    public static MngJournalCommAppListItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new MngJournalCommAppListItem().mergeFrom(input);
    }

    public byte[] templateName;
    public String templateId;
    public int templateStatus;
    public MngJournalTemplateRule rule;
    public String iconId;
    public String iconType;
    public String urlTemplateId;
    public int eventType;
    public String worklogIconUrl;
    public int flag;
    public long creatorVid;
    public String shareUrl;
    public String editUrl;
    public boolean groupTemplate;
    public String previewUrl;
    public WorkflowCommapplist.TemplateDocInfo docInfo;
  }

  final class MngJournalTemplateRule extends
      ExtendableMessageNano<MngJournalTemplateRule> {
    private static volatile MngJournalTemplateRule[] _emptyArray;
    public static MngJournalTemplateRule[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MngJournalTemplateRule[0];
          }
        }
      }
      return _emptyArray;
    }

    public MngJournalTemplateRule() {
      super();
      clear();
    }

    /**
     * Repeated fields start as the shared empty array rather than null.
     */
    public MngJournalTemplateRule clear() {
      statrule = null;
      remindrules = WorkLogRemindPushRule.emptyArray();
      whiteuser = null;
      reporters = MngJournalReporterInfo.emptyArray();
      tempateRange = null;
      resultrule = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.statrule != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.statrule);
      }
      if (remindrules != null && remindrules.length > 0) {
        for (int i = 0; i < remindrules.length; i++) {
          WorkLogRemindPushRule element = remindrules[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.whiteuser != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.whiteuser);
      }
      if (reporters != null && reporters.length > 0) {
        for (int i = 0; i < reporters.length; i++) {
          MngJournalReporterInfo element = reporters[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.tempateRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(5, this.tempateRange);
      }
      if (this.resultrule != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(6, this.resultrule);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (this.statrule != null) {
        output.writeMessage(1, this.statrule);
      }
      if (remindrules != null && remindrules.length > 0) {
        for (int i = 0; i < remindrules.length; i++) {
          WorkLogRemindPushRule element = remindrules[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.whiteuser != null) {
        output.writeMessage(3, this.whiteuser);
      }
      if (reporters != null && reporters.length > 0) {
        for (int i = 0; i < reporters.length; i++) {
          MngJournalReporterInfo element = reporters[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.tempateRange != null) {
        output.writeMessage(5, this.tempateRange);
      }
      if (this.resultrule != null) {
        output.writeMessage(6, this.resultrule);
      }
      super.writeTo(output);
    }

    @Override
    public MngJournalTemplateRule mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Single message fields merge into an existing instance, so a repeated tag 10 combines
          // with the earlier rule.
          case 10: {
            if (statrule == null) {
              statrule = new WorkLogStatPushRule();
            }
            input.readMessage(statrule);
            break;
          }
          // Same append rule as the item list: remind rules from several runs of tag 18 are
          // concatenated in stream order.
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = remindrules == null ? 0 : remindrules.length;
            WorkLogRemindPushRule[] newArray =
                new WorkLogRemindPushRule[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(remindrules, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new WorkLogRemindPushRule();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new WorkLogRemindPushRule();
            input.readMessage(newArray[i]);
            remindrules = newArray;
            break;
          }
          case 26: {
            if (whiteuser == null) {
              whiteuser = new WorkLogWhiteUser();
            }
            input.readMessage(whiteuser);
            break;
          }
          // Tag 34 is field 4, length-delimited. Reporters are appended the same way.
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = reporters == null ? 0 : reporters.length;
            MngJournalReporterInfo[] newArray =
                new MngJournalReporterInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(reporters, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MngJournalReporterInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MngJournalReporterInfo();
            input.readMessage(newArray[i]);
            reporters = newArray;
            break;
          }
          case 42: {
            if (tempateRange == null) {
              tempateRange = new TemplateRange();
            }
            input.readMessage(tempateRange);
            break;
          }
          case 50: {
            if (resultrule == null) {
              resultrule = new WorkLogSituationResultRule();
            }
            input.readMessage(resultrule);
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

    public static MngJournalTemplateRule parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MngJournalTemplateRule(), data);
    }

    public static MngJournalTemplateRule parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new MngJournalTemplateRule().mergeFrom(input);
    }

    public WorkLogStatPushRule statrule;
    public WorkLogRemindPushRule[] remindrules;
    public WorkLogWhiteUser whiteuser;
    public MngJournalReporterInfo[] reporters;
    public TemplateRange tempateRange;
    public WorkLogSituationResultRule resultrule;
  }

  public final static class MngJournalReporterInfo extends ExtendableMessageNano<MngJournalReporterInfo> {

      private static volatile MngJournalReporterInfo[] _emptyArray;
      /**
       * Hands out one shared zero-length array, so callers can use it as an empty repeated field
       * without allocating.
       */
      public static MngJournalReporterInfo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  // Checked again under the lock so two racing threads still publish a single
                  // instance; the volatile field makes that instance visible to every thread.
                  if (_emptyArray == null) {
                      _emptyArray = new MngJournalReporterInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      // uint64 vid = 1;
      public long vid;

      // bytes name = 2;
      public byte[] name;

      // bytes head_url = 3;
      public byte[] headUrl;

      // bytes english_name = 4;
      public byte[] englishName;

      // uint64 tagid = 5;
      public long tagid;

      // bytes tagname = 50;
      public byte[] tagname;

      public MngJournalReporterInfo() {
          clear();
      }

      public static MngJournalReporterInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          // Starts from a cleared instance, so any field absent from data keeps its default.
          return MessageNano.mergeFrom(new MngJournalReporterInfo(), data);
      }

      /**
       * Resets to the same defaults that computeSerializedSize and writeTo skip, so a cleared
       * message serializes to zero bytes of known fields.
       */
      public MngJournalReporterInfo clear() {
          vid = 0L;
          name = WireFormatNano.EMPTY_BYTES;
          headUrl = WireFormatNano.EMPTY_BYTES;
          englishName = WireFormatNano.EMPTY_BYTES;
          tagid = 0L;
          tagname = WireFormatNano.EMPTY_BYTES;
          // Dropping unknown fields here keeps fields from an earlier parse from being written
          // out again.
          unknownFieldData = null;
          // -1 marks the size as not yet computed; any field change after a size was cached
          // needs a fresh computeSerializedSize.
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          // Starts from the size of the unknown fields, which writeTo appends after the known
          // ones.
          int size = super.computeSerializedSize();
          if (vid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, vid);
          }
          // Compares contents rather than identity, so any zero-length array counts as unset and
          // is not written.
          if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, name);
          }
          if (!Arrays.equals(headUrl, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(3, headUrl);
          }
          if (!Arrays.equals(englishName, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(4, englishName);
          }
          if (tagid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(5, tagid);
          }
          if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
              // Field 50 is past 15, so its tag takes two varint bytes; computeBytesSize counts
              // them.
              size += CodedOutputByteBufferNano.computeBytesSize(50, tagname);
          }
          return size;
      }

      /**
       * Must write exactly the fields that computeSerializedSize counted, with the same
       * conditions, or the length prefix of an enclosing message will not match.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (vid != 0L) {
              output.writeUInt64(1, vid);
          }
          if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, name);
          }
          if (!Arrays.equals(headUrl, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(3, headUrl);
          }
          if (!Arrays.equals(englishName, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, englishName);
          }
          if (tagid != 0L) {
              output.writeUInt64(5, tagid);
          }
          if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(50, tagname);
          }
          super.writeTo(output);
      }

      @Override
      public MngJournalReporterInfo mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
          while (true) {
              // A tag is (field number << 3) | wire type; 0 means the input ended.
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 8: {
                      vid = input.readUInt64();
                      break;
                  }
                  case 18: {
                      name = input.readBytes();
                      break;
                  }
                  case 26: {
                      headUrl = input.readBytes();
                      break;
                  }
                  case 34: {
                      englishName = input.readBytes();
                      break;
                  }
                  case 40: {
                      tagid = input.readUInt64();
                      break;
                  }
                  // 402 = (50 << 3) | 2, a length-delimited field 50.
                  case 402: {
                      tagname = input.readBytes();
                      break;
                  }
                  default: {
                      // Unknown tags are kept for re-serialization; false means an end-group
                      // tag, which ends this message.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }

      public static MngJournalReporterInfo parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new MngJournalReporterInfo().mergeFrom(input);
      }
  }

  public final static class WorkLogSituationResultRule extends
          ExtendableMessageNano<WorkLogSituationResultRule> {
      /**
       * Day is the default for type; a type equal to Day is never put on the wire.
       */
      public static final int NoRemind = 1;
      public static final int Day = 2;
      public static final int Week = 3;
      public static final int Month = 4;
      private static volatile WorkLogSituationResultRule[] _emptyArray;
      public static WorkLogSituationResultRule[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogSituationResultRule[0];
                  }
              }
          }
          return _emptyArray;
      }

      // bool resultnotify = 1;
      public boolean resultnotify;

      // bool realnotify = 2;
      public boolean realnotify;

      // uint32 type = 3;
      public int type;

      // uint32 dailytime = 4;
      public int dailytime;

      // string pushtime = 5;
      public String pushtime;

      // uint32 nextflag = 6;
      public int nextflag;

      // uint32 begin_dailytime=7;
      public int beginDailytime;
      // string begin_pushtime=8;
      public String beginPushtime;

      // uint32 local_week_num=101;
      public int localWeekNum;

      // uint32 local_month_num=102;
      public int localMonthNum;

      // uint32 local_begin_week_num=103;
      public int localBeginWeekNum;

      // uint32 local_begin_month_num=104;
      public int localBeginMonthNum;

      public WorkLogSituationResultRule() {
          clear();
      }

      public static WorkLogSituationResultRule parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogSituationResultRule(),
                  data);
      }

      public WorkLogSituationResultRule clear() {
          resultnotify = false;
          realnotify = false;
          // Must match the value tested in computeSerializedSize and writeTo; otherwise a reader
          // that defaults type to Day would decode a different value.
          type = WorkLogSituationResultRule.Day;
          dailytime = 0;
          pushtime = "";
          nextflag = 0;
          beginDailytime = 0;
          beginPushtime = "";
          // The four local_* fields start at 1, so an explicit 0 is written while 1 is omitted.
          localWeekNum = 1;
          localMonthNum = 1;
          localBeginWeekNum = 1;
          localBeginMonthNum = 1;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (resultnotify != false) {
              size += CodedOutputByteBufferNano.computeBoolSize(1,
                      resultnotify);
          }
          if (realnotify != false) {
              size += CodedOutputByteBufferNano
                      .computeBoolSize(2, realnotify);
          }
          // A message whose type is Day carries no field 3 at all.
          if (type != WorkLogSituationResultRule.Day) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, type);
          }
          if (dailytime != 0) {
              size += CodedOutputByteBufferNano
                      .computeUInt32Size(4, dailytime);
          }
          if (!pushtime.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, pushtime);
          }
          if (nextflag != 0) {
              size += CodedOutputByteBufferNano
                      .computeUInt32Size(6, nextflag);
          }
          if (beginDailytime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7,
                      beginDailytime);
          }
          if (!beginPushtime.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8,
                      beginPushtime);
          }
          // Fields 101 and up need two-byte tags, e.g. field 101 as a varint is tag 808.
          if (localWeekNum != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(101, localWeekNum);
          }
          if (localMonthNum != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(102, localMonthNum);
          }
          if (localBeginWeekNum != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(103, localBeginWeekNum);
          }
          if (localBeginMonthNum != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(104, localBeginMonthNum);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (resultnotify != false) {
              output.writeBool(1, resultnotify);
          }
          if (realnotify != false) {
              output.writeBool(2, realnotify);
          }
          if (type != WorkLogSituationResultRule.Day) {
              output.writeUInt32(3, type);
          }
          if (dailytime != 0) {
              output.writeUInt32(4, dailytime);
          }
          if (!pushtime.equals("")) {
              output.writeString(5, pushtime);
          }
          if (nextflag != 0) {
              output.writeUInt32(6, nextflag);
          }
          if (beginDailytime != 0) {
              output.writeUInt32(7, beginDailytime);
          }
          if (!beginPushtime.equals("")) {
              output.writeString(8, beginPushtime);
          }
          if (localWeekNum != 1) {
              output.writeUInt32(101, localWeekNum);
          }
          if (localMonthNum != 1) {
              output.writeUInt32(102, localMonthNum);
          }
          if (localBeginWeekNum != 1) {
              output.writeUInt32(103, localBeginWeekNum);
          }
          if (localBeginMonthNum != 1) {
              output.writeUInt32(104, localBeginMonthNum);
          }
          super.writeTo(output);
      }

      /**
       * A field missing from the input leaves the current value in place, so merging into a
       * non-cleared object keeps earlier values.
       */
      @Override
      public WorkLogSituationResultRule mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 8: {
                      resultnotify = input.readBool();
                      break;
                  }
                  case 16: {
                      realnotify = input.readBool();
                      break;
                  }
                  case 24: {
                      type = input.readUInt32();
                      break;
                  }
                  case 32: {
                      dailytime = input.readUInt32();
                      break;
                  }
                  case 42: {
                      pushtime = input.readString();
                      break;
                  }
                  case 48: {
                      nextflag = input.readUInt32();
                      break;
                  }
                  case 56: {
                      beginDailytime = input.readUInt32();
                      break;
                  }
                  case 66: {
                      beginPushtime = input.readString();
                      break;
                  }
                  // 808 = 101 << 3 with wire type 0; 816, 824 and 832 are fields 102 to 104 the
                  // same way.
                  case 808: {
                      localWeekNum = input.readUInt32();
                      break;
                  }
                  case 816: {
                      localMonthNum = input.readUInt32();
                      break;
                  }
                  case 824: {
                      localBeginWeekNum = input.readUInt32();
                      break;
                  }
                  case 832: {
                      localBeginMonthNum = input.readUInt32();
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

      public static WorkLogSituationResultRule parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new WorkLogSituationResultRule().mergeFrom(input);
      }
  }

  public final static class WorkLogWhiteUser extends
          ExtendableMessageNano<WorkLogWhiteUser> {

      private static volatile WorkLogWhiteUser[] _emptyArray;
      public static WorkLogWhiteUser[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogWhiteUser[0];
                  }
              }
          }
          return _emptyArray;
      }

      // repeated uint64 vids = 1;
      public long[] vids;

      // repeated uint64 partyids = 2;
      public long[] partyids;

      // repeated TemplateRangeTagInfo taginfos = 3;
      public TemplateRangeTagInfo[] taginfos;

      // uint32 version = 4;
      public int version;

      public WorkLogWhiteUser() {
          clear();
      }

      public static WorkLogWhiteUser parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogWhiteUser(), data);
      }

      /**
       * Repeated fields start as shared empty arrays rather than null; parsing replaces them
       * with new arrays instead of writing into them.
       */
      public WorkLogWhiteUser clear() {
          vids = WireFormatNano.EMPTY_LONG_ARRAY;
          partyids = WireFormatNano.EMPTY_LONG_ARRAY;
          taginfos = TemplateRangeTagInfo.emptyArray();
          version = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (vids != null && vids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < vids.length; i++) {
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(vids[i]);
              }
              size += dataSize;
              // Fields 1 and 2 have one-byte tags, so each element adds exactly one tag byte; a
              // field number above 15 would need two.
              size += 1 * vids.length;
          }
          if (partyids != null && partyids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < partyids.length; i++) {
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(partyids[i]);
              }
              size += dataSize;
              size += 1 * partyids.length;
          }
          if (taginfos != null && taginfos.length > 0) {
              for (int i = 0; i < taginfos.length; i++) {
                  TemplateRangeTagInfo element = taginfos[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          if (version != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(4, version);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (vids != null && vids.length > 0) {
              for (int i = 0; i < vids.length; i++) {
                  // Each value gets its own tag, matching the 1 * length tag bytes counted in
                  // computeSerializedSize.
                  output.writeUInt64(1, vids[i]);
              }
          }
          if (partyids != null && partyids.length > 0) {
              for (int i = 0; i < partyids.length; i++) {
                  output.writeUInt64(2, partyids[i]);
              }
          }
          if (taginfos != null && taginfos.length > 0) {
              for (int i = 0; i < taginfos.length; i++) {
                  TemplateRangeTagInfo element = taginfos[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          if (version != 0) {
              output.writeUInt32(4, version);
          }
          super.writeTo(output);
      }

      @Override
      public WorkLogWhiteUser mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  case 8: {
                      // Counts how many consecutive elements carry tag 8, then rewinds, so the
                      // array is grown once for the whole run.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                              input, 8);
                      int i = vids == null ? 0 : vids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(vids, 0, newArray, 0, i);
                      }
                      // Reads each value and then consumes the next element's tag, which is
                      // known to be the same tag.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // The last value is read without consuming a tag, so the outer loop's
                      // readTag sees whatever follows.
                      newArray[i] = input.readUInt64();
                      vids = newArray;
                      break;
                  }
                  case 10: {
                      // 10 is field 1 with wire type 2, the packed form: one length prefix
                      // followed by bare varints.
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      // Varints vary in length, so the elements are counted by a first pass up
                      // to the pushed limit; e.g. a 3-byte payload of 0x01 0x96 0x01 holds 2
                      // values.
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      // Rewinds to the first varint so the second pass can fill the array sized
                      // by the count.
                      input.rewindToPosition(startPos);
                      // Appends to values already present, so unpacked and packed runs of the
                      // same field concatenate.
                      int i = vids == null ? 0 : vids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(vids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      vids = newArray;
                      // Restores the outer limit only after the whole packed payload has been
                      // read.
                      input.popLimit(limit);
                      break;
                  }
                  case 16: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                              input, 16);
                      int i = partyids == null ? 0 : partyids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(partyids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      partyids = newArray;
                      break;
                  }
                  case 18: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = partyids == null ? 0 : partyids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(partyids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      partyids = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  // Each embedded message is read into a fresh instance and appended after any
                  // existing elements.
                  case 26: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                              input, 26);
                      int i = taginfos == null ? 0 : taginfos.length;
                      TemplateRangeTagInfo[] newArray = new TemplateRangeTagInfo[i
                              + arrayLength];
                      if (i != 0) {
                          System.arraycopy(taginfos, 0, newArray, 0, i);
                      }
                      // As with the scalar runs, the tag after each element but the last is
                      // consumed here.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new TemplateRangeTagInfo();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new TemplateRangeTagInfo();
                      input.readMessage(newArray[i]);
                      taginfos = newArray;
                      break;
                  }
                  case 32: {
                      version = input.readUInt32();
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

      public static WorkLogWhiteUser parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new WorkLogWhiteUser().mergeFrom(input);
      }
  }

  public static final class WorkLogRemindPushRule extends ExtendableMessageNano<WorkLogRemindPushRule> {
      /**
       * These constants are the values expected in type. Since type defaults to NoRemind, a rule
       * with no reminder writes no type field at all.
       */
      public static final int NoRemind = 1;
      public static final int Day = 2;
      public static final int Week = 3;
      public static final int Month = 4;
      private static volatile WorkLogRemindPushRule[] _emptyArray;
      public int type;
      public int dailytime;
      public String pushtime;
      public boolean syncWeekend;
      public boolean syncHolidays;
      public int subtype;
      public int localWeekDay;
      public int localMonthDay;

      public WorkLogRemindPushRule() {
          clear();
      }

      /**
       * Double-checked lazy init. The volatile field makes the shared zero-length array visible
       * to other threads once it is built, and only one instance is ever created.
       */
      public static WorkLogRemindPushRule[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogRemindPushRule[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static WorkLogRemindPushRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogRemindPushRule(), data);
      }

      public static WorkLogRemindPushRule parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WorkLogRemindPushRule().mergeFrom(input);
      }

      /**
       * Resets every field to the default that writeTo skips, so a cleared message serializes to
       * only its unknown fields. cachedSize -1 forces the next size query to recompute.
       */
      public WorkLogRemindPushRule clear() {
          type = 1;
          dailytime = 0;
          pushtime = "";
          syncWeekend = true;
          syncHolidays = true;
          subtype = 0;
          localWeekDay = 1;
          localMonthDay = 1;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      /**
       * Must test exactly the same conditions as writeTo. A mismatch makes the cached size
       * disagree with the bytes written, and nested length prefixes come out wrong.
       */
      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (type != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
          }
          if (dailytime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, dailytime);
          }
          // pushtime must not be null here, or equals throws. clear and readString only ever
          // store non-null strings.
          if (!pushtime.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, pushtime);
          }
          // Both flags default to true, so only a false value is written. A peer that treats a
          // missing bool as false would read an omitted field as the opposite value.
          if (!syncWeekend) {
              size += CodedOutputByteBufferNano.computeBoolSize(4, syncWeekend);
          }
          if (!syncHolidays) {
              size += CodedOutputByteBufferNano.computeBoolSize(5, syncHolidays);
          }
          if (subtype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(10, subtype);
          }
          // Fields 101 and 102 need two-byte tags, for example 101 * 8 = 808, which is above
          // 127. computeUInt32Size counts that extra tag byte.
          if (localWeekDay != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(101, localWeekDay);
          }
          if (localMonthDay != 1) {
              size += CodedOutputByteBufferNano.computeUInt32Size(102, localMonthDay);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (type != 1) {
              output.writeUInt32(1, type);
          }
          if (dailytime != 0) {
              output.writeUInt32(2, dailytime);
          }
          if (!pushtime.equals("")) {
              output.writeString(3, pushtime);
          }
          if (!syncWeekend) {
              output.writeBool(4, syncWeekend);
          }
          if (!syncHolidays) {
              output.writeBool(5, syncHolidays);
          }
          if (subtype != 0) {
              output.writeUInt32(10, subtype);
          }
          if (localWeekDay != 1) {
              output.writeUInt32(101, localWeekDay);
          }
          if (localMonthDay != 1) {
              output.writeUInt32(102, localMonthDay);
          }
          // Unknown fields kept from an earlier merge are written after the known ones, so they
          // round-trip unchanged.
          super.writeTo(output);
      }

      @Override
      public WorkLogRemindPushRule mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
          // Reads tags until end of input (tag 0). Fields the switch does not handle are stored
          // in unknownFieldData, so re-serializing keeps them.
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      // storeUnknownField returns false on an end-group tag, which ends this
                      // message's input.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 8: {
                      // uint32 is held in a Java int, so values above 2^31-1 show up as negative
                      // numbers.
                      type = input.readUInt32();
                      break;
                  }
                  case 16: {
                      dailytime = input.readUInt32();
                      break;
                  }
                  case 26: {
                      pushtime = input.readString();
                      break;
                  }
                  case 32: {
                      syncWeekend = input.readBool();
                      break;
                  }
                  case 40: {
                      syncHolidays = input.readBool();
                      break;
                  }
                  case 80: {
                      subtype = input.readUInt32();
                      break;
                  }
                  case 808: {
                      localWeekDay = input.readUInt32();
                      break;
                  }
                  case 816: {
                      localMonthDay = input.readUInt32();
                      break;
                  }
              }
          }
      }
  }

  public static final class WorkLogStatPushRule extends ExtendableMessageNano<WorkLogStatPushRule> {
      public static final int RealTime = 1;
      public static final int CurrentDay = 2;
      public static final int SecondDay = 3;
      private static volatile WorkLogStatPushRule[] _emptyArray;
      public int type;
      public String pushtime;
      public int localType;

      public WorkLogStatPushRule() {
          clear();
      }

      public static WorkLogStatPushRule[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new WorkLogStatPushRule[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static WorkLogStatPushRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WorkLogStatPushRule(), data);
      }

      public static WorkLogStatPushRule parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new WorkLogStatPushRule().mergeFrom(input);
      }

      public WorkLogStatPushRule clear() {
          type = 0;
          pushtime = "";
          // localType defaults to 3 and is written only when it differs. A zero read from the
          // wire is therefore a real value, not "absent".
          localType = 3;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (type != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
          }
          if (!pushtime.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, pushtime);
          }
          if (localType != 3) {
              size += CodedOutputByteBufferNano.computeUInt32Size(100, localType);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (type != 0) {
              output.writeUInt32(1, type);
          }
          if (!pushtime.equals("")) {
              output.writeString(2, pushtime);
          }
          if (localType != 3) {
              output.writeUInt32(100, localType);
          }
          super.writeTo(output);
      }

      @Override
      public WorkLogStatPushRule mergeFrom(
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
                  case 8: {
                      type = input.readUInt32();
                      break;
                  }
                  case 18: {
                      pushtime = input.readString();
                      break;
                  }
                  case 800: {
                      localType = input.readUInt32();
                      break;
                  }
              }
          }
      }
  }

  public static final class TemplateRange extends ExtendableMessageNano<TemplateRange> {
      private static volatile TemplateRange[] _emptyArray;
      public long[] partyids;
      public long[] vids;
      public TemplateRangeTagInfo[] taginfos;

      public TemplateRange() {
          clear();
      }

      public static TemplateRange[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new TemplateRange[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static TemplateRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new TemplateRange(), data);
      }

      public static TemplateRange parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new TemplateRange().mergeFrom(input);
      }

      public TemplateRange clear() {
          partyids = WireFormatNano.EMPTY_LONG_ARRAY;
          vids = WireFormatNano.EMPTY_LONG_ARRAY;
          taginfos = TemplateRangeTagInfo.emptyArray();
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // vids and partyids are written unpacked, one tag per element. Tags 8 and 16 each fit
          // in one byte, hence 1 * length. Example: vids {1, 300} takes 1 + 2 varint bytes plus
          // 2 tag bytes, 5 in all.
          if (vids != null && vids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < vids.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(vids[i]);
              }
              size += dataSize;
              size += 1 * vids.length;
          }
          if (partyids != null && partyids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < partyids.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(partyids[i]);
              }
              size += dataSize;
              size += 1 * partyids.length;
          }
          // Null entries in taginfos are skipped here and in writeTo alike, so the size and the
          // written bytes still agree.
          if (taginfos != null && taginfos.length > 0) {
              for (int i = 0; i < taginfos.length; i++) {
                  TemplateRangeTagInfo element = taginfos[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // The write order (1, 2, 3) does not have to match the declaration order of the
          // fields. Readers accept fields in any order.
          if (vids != null && vids.length > 0) {
              for (int i = 0; i < vids.length; i++) {
                  output.writeUInt64(1, vids[i]);
              }
          }
          if (partyids != null && partyids.length > 0) {
              for (int i = 0; i < partyids.length; i++) {
                  output.writeUInt64(2, partyids[i]);
              }
          }
          if (taginfos != null && taginfos.length > 0) {
              for (int i = 0; i < taginfos.length; i++) {
                  TemplateRangeTagInfo element = taginfos[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      public TemplateRange mergeFrom(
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
                  case 8: {
                      // Counts how many back-to-back elements share tag 8 and then rewinds, so
                      // the array is grown only once. The first tag has already been consumed by
                      // the outer loop.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                      int i = vids == null ? 0 : vids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(vids, 0, newArray, 0, i);
                      }
                      // A tag is read between elements but not after the last one. The outer
                      // loop's readTag picks up whatever field comes next.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      vids = newArray;
                      break;
                  }
                  // Tag 10 is field 1 in packed form, which is accepted even though this class
                  // never writes it. The first pass counts varints within the length limit to
                  // size the array. The second pass rewinds and decodes them.
                  case 10: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = vids == null ? 0 : vids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(vids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      vids = newArray;
                      // popLimit must come after all the reads, so the outer loop resumes right
                      // after the packed run.
                      input.popLimit(limit);
                      break;
                  }
                  case 16: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                      int i = partyids == null ? 0 : partyids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(partyids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      partyids = newArray;
                      break;
                  }
                  case 18: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = partyids == null ? 0 : partyids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(partyids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      partyids = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  case 26: {
                      // Each element is a length-delimited submessage read into a fresh
                      // instance. The same tag-between-elements rule applies as for vids.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                      int i = taginfos == null ? 0 : taginfos.length;
                      TemplateRangeTagInfo[] newArray = new TemplateRangeTagInfo[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(taginfos, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new TemplateRangeTagInfo();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new TemplateRangeTagInfo();
                      input.readMessage(newArray[i]);
                      taginfos = newArray;
                      break;
                  }
              }
          }
      }
  }

  public static final class TemplateRangeTagInfo extends ExtendableMessageNano<TemplateRangeTagInfo> {
      private static volatile TemplateRangeTagInfo[] _emptyArray;
      public long tagid;
      public byte[] tagname;

      public TemplateRangeTagInfo() {
          clear();
      }

      public static TemplateRangeTagInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new TemplateRangeTagInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static TemplateRangeTagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new TemplateRangeTagInfo(), data);
      }

      public static TemplateRangeTagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new TemplateRangeTagInfo().mergeFrom(input);
      }

      public TemplateRangeTagInfo clear() {
          tagid = 0L;
          tagname = WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (tagid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, tagid);
          }
          // Arrays.equals compares contents, so any zero-length array is omitted, not just the
          // shared EMPTY_BYTES instance. A null tagname would be written, and writeBytes would
          // then fail on it.
          if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, tagname);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (tagid != 0L) {
              output.writeUInt64(1, tagid);
          }
          if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, tagname);
          }
          super.writeTo(output);
      }

      @Override
      public TemplateRangeTagInfo mergeFrom(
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
                  case 8: {
                      // uint64 is held in a signed long, so ids at or above 2^63 read as
                      // negative.
                      tagid = input.readUInt64();
                      break;
                  }
                  case 18: {
                      tagname = input.readBytes();
                      break;
                  }
              }
          }
      }
  }

  public static final class GetIsInApprovalRsp extends ExtendableMessageNano<GetIsInApprovalRsp> {
      private static volatile GetIsInApprovalRsp[] _emptyArray;
      /**
       * Held as an int count or code, not a boolean. Any non-zero value is written as is.
       */
      public int isinapproval;

      public GetIsInApprovalRsp() {
          clear();
      }

      public static GetIsInApprovalRsp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetIsInApprovalRsp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static GetIsInApprovalRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetIsInApprovalRsp(), data);
      }

      public static GetIsInApprovalRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new GetIsInApprovalRsp().mergeFrom(input);
      }

      public GetIsInApprovalRsp clear() {
          isinapproval = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (isinapproval != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, isinapproval);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (isinapproval != 0) {
              output.writeUInt32(1, isinapproval);
          }
          super.writeTo(output);
      }

      @Override
      public GetIsInApprovalRsp mergeFrom(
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
                  case 8: {
                      isinapproval = input.readUInt32();
                      break;
                  }
              }
          }
      }
  }

  public static final class GetIsInApprovalReq extends ExtendableMessageNano<GetIsInApprovalReq> {
      private static volatile GetIsInApprovalReq[] _emptyArray;

      public long vid;

      public GetIsInApprovalReq() {
          super();

          clear();
      }

      public static GetIsInApprovalReq[] emptyArray() {
          // Double-checked lazy init. The volatile field makes the finished array visible to
          // other threads, and every caller shares the same zero-length instance.
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetIsInApprovalReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Parses an entire byte array into a fresh instance. The stream overload below stops at
       * tag 0 or an end-group tag.
       */
      public static GetIsInApprovalReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetIsInApprovalReq(), data);
      }

      /**
       * Resets every field to its default and drops unknown fields, so an instance can be reused
       * before another mergeFrom.
       */
      public GetIsInApprovalReq clear() {
          vid = 0L;

          unknownFieldData = null;
          // -1 marks the cached size as stale, so it is recomputed before the next
          // serialisation.
          cachedSize = -1;

          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Zero is the default and is not written, so a zero vid and an absent one read back
          // the same.
          if (vid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, vid);
          }
          return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
          if (vid != 0L) {
              output.writeUInt64(1, vid);
          }
          // Unknown fields kept from parsing are written after the known ones.
          super.writeTo(output);
      }

      public static GetIsInApprovalReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
          return new GetIsInApprovalReq().mergeFrom(input);
      }

      @Override
      public GetIsInApprovalReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
          while (true) {
              final int tag = input.readTag();
              switch (tag) {
                  // Tag 0 means the input has run out.
                  case 0:
                      return this;
                  default: {
                      // storeUnknownField keeps an unrecognised field in unknownFieldData so it
                      // survives reserialisation. It returns false on an end-group tag, which
                      // ends this message.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  // Tag 8 is field 1 as a varint (1 << 3 | 0). A repeated occurrence overwrites
                  // the earlier value. readUInt64 fills a signed long, so values of 2^63 and
                  // above appear negative.
                  case 8: {
                      vid = input.readUInt64();
                      break;
                  }
              }
          }
      }
  }

  public static final class GetJournalListResp extends ExtendableMessageNano<GetJournalListResp> {
      private static volatile GetJournalListResp[] _emptyArray;

      public JournalEntry[] entrys;
      public int endflag;

      public GetJournalListResp() {
          super();

          clear();
      }

      public static GetJournalListResp[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetJournalListResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static GetJournalListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetJournalListResp(), data);
      }

      public GetJournalListResp clear() {
          // A shared empty array rather than null lets readers iterate without a check. The null
          // tests in sizing and writing still cover a caller that assigns null.
          entrys = JournalEntry.emptyArray();
          endflag = 0;

          unknownFieldData = null;
          cachedSize = -1;

          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (entrys != null && entrys.length > 0) {
              for (int i = 0; i < entrys.length; i++) {
                  final JournalEntry element = entrys[i];
                  // Null slots are skipped in both sizing and writing. computeSerializedSize and
                  // writeTo must apply the same checks, or the precomputed size won't match the
                  // bytes written.
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                  }
              }
          }
          if (endflag != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, endflag);
          }
          return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
          if (entrys != null && entrys.length > 0) {
              for (int i = 0; i < entrys.length; i++) {
                  final JournalEntry element = entrys[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          if (endflag != 0) {
              output.writeUInt32(2, endflag);
          }
          super.writeTo(output);
      }

      public static GetJournalListResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
          return new GetJournalListResp().mergeFrom(input);
      }

      @Override
      public GetJournalListResp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
          while (true) {
              final int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one length-prefixed
                  // JournalEntry per record.
                  case 10: {
                      // Counts the unbroken run of tag-10 records, starting with the one whose
                      // tag was just read, then rewinds. The count is therefore at least 1,
                      // which the final readMessage below relies on.
                      final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                      // New entries go after any already present, so merging two buffers
                      // concatenates the lists rather than replacing them.
                      int i = entrys == null ? 0 : entrys.length;
                      final JournalEntry[] newArray = new JournalEntry[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(entrys, 0, newArray, 0, i);
                      }

                      // Between elements the next tag is read and discarded so the following
                      // value can be read. The last element skips this because the outer loop's
                      // readTag reads whatever follows. Only one unbroken run of tag-10 records
                      // is taken per pass; a later run of the same field comes back through this
                      // case and is appended.
                      for (; i < newArray.length - 1; ++i) {
                          newArray[i] = new JournalEntry();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new JournalEntry();
                      input.readMessage(newArray[i]);
                      entrys = newArray;

                      break;
                  }
                  // Tag 16 is field 2 as a varint (2 << 3 | 0).
                  case 16: {
                      // The unsigned 32-bit value lands in a signed int, so values of 2^31 and
                      // above appear negative.
                      endflag = input.readUInt32();
                      break;
                  }
              }
          }
      }
  }

  public static final class JournalConditionQueryDetail extends ExtendableMessageNano<JournalConditionQueryDetail> {
      private static volatile JournalConditionQueryDetail[] _emptyArray;

      /**
       * Fields 1 and 2 are unsigned 32-bit values held in signed ints.
       */
      public int starttime;
      public int endtime;
      /**
       * Repeated fields are never null after clear() and grow only by appending during
       * mergeFrom.
       */
      public long[] partyids;
      public long[] vids;
      public int[] eventType;
      public int submissionType;
      public int readStatus;
      /**
       * Repeated ExtCorpParty messages in field 8; null slots are left out when writing.
       */
      public ExtCorpParty[] extPartyids;

      public JournalConditionQueryDetail() {
          super();

          clear();
      }

      public static JournalConditionQueryDetail[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JournalConditionQueryDetail[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static JournalConditionQueryDetail parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new JournalConditionQueryDetail(), data);
      }

      public JournalConditionQueryDetail clear() {
          starttime = 0;
          endtime = 0;
          partyids = WireFormatNano.EMPTY_LONG_ARRAY;
          vids = WireFormatNano.EMPTY_LONG_ARRAY;
          eventType = WireFormatNano.EMPTY_INT_ARRAY;
          submissionType = 0;
          readStatus = 0;
          extPartyids = ExtCorpParty.emptyArray();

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
          if (partyids != null && partyids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < partyids.length; i++) {
                  final long element = partyids[i];
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
              }
              size += dataSize;
              // Each element carries its own tag, and the tags for fields 3 to 5 fit in one
              // byte. For example, partyids {1, 300, 70000} cost 1 + 2 + 3 data bytes plus 3 tag
              // bytes, 9 in all.
              size += 1 * partyids.length;
          }
          if (vids != null && vids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < vids.length; i++) {
                  final long element = vids[i];
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
              }
              size += dataSize;
              size += 1 * vids.length;
          }
          if (eventType != null && eventType.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < eventType.length; i++) {
                  final int element = eventType[i];
                  dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
              }
              size += dataSize;
              size += 1 * eventType.length;
          }
          if (submissionType != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(6, submissionType);
          }
          if (readStatus != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, readStatus);
          }
          // Message elements are sized with their tag and length prefix included, one record per
          // non-null element.
          if (extPartyids != null && extPartyids.length > 0) {
              for (int i = 0; i < extPartyids.length; i++) {
                  final ExtCorpParty element = extPartyids[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                  }
              }
          }
          return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
          if (starttime != 0) {
              output.writeUInt32(1, starttime);
          }
          if (endtime != 0) {
              output.writeUInt32(2, endtime);
          }
          if (partyids != null && partyids.length > 0) {
              for (int i = 0; i < partyids.length; i++) {
                  final long element = partyids[i];
                  output.writeUInt64(3, element);
              }
          }
          if (vids != null && vids.length > 0) {
              for (int i = 0; i < vids.length; i++) {
                  final long element = vids[i];
                  output.writeUInt64(4, element);
              }
          }
          if (eventType != null && eventType.length > 0) {
              for (int i = 0; i < eventType.length; i++) {
                  final int element = eventType[i];
                  output.writeUInt32(5, element);
              }
          }
          if (submissionType != 0) {
              output.writeUInt32(6, submissionType);
          }
          if (readStatus != 0) {
              output.writeUInt32(7, readStatus);
          }
          if (extPartyids != null && extPartyids.length > 0) {
              for (int i = 0; i < extPartyids.length; i++) {
                  final ExtCorpParty element = extPartyids[i];
                  if (element != null) {
                      output.writeMessage(8, element);
                  }
              }
          }
          super.writeTo(output);
      }

      public static JournalConditionQueryDetail parseFrom(final CodedInputByteBufferNano input) throws IOException {
          return new JournalConditionQueryDetail().mergeFrom(input);
      }

      @Override
      public JournalConditionQueryDetail mergeFrom(final CodedInputByteBufferNano input) throws IOException {
          while (true) {
              final int tag = input.readTag();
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
                      starttime = input.readUInt32();
                      break;
                  }
                  case 16: {
                      endtime = input.readUInt32();
                      break;
                  }
                  // Tag 24 is field 3 sent as single varints (3 << 3 | 0); tag 26 is the same
                  // field packed (3 << 3 | 2). Both are accepted, but writeTo only emits the
                  // unpacked form.
                  case 24: {
                      final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                      int i = partyids == null ? 0 : partyids.length;
                      final long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(partyids, 0, newArray, 0, i);
                      }

                      for (; i < newArray.length - 1; ++i) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      partyids = newArray;
                      break;
                  }
                  case 26: {
                      // Packed form: a single length-prefixed block of varints. The limit keeps
                      // reads inside the block. The first pass only counts values so the array
                      // can be sized exactly; the position is then rewound and the values are
                      // read for real.
                      final int byteLimit = input.pushLimit(input.readRawVarint32());
                      final int startPos = input.getPosition();
                      int arrayLength = 0;
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          ++arrayLength;
                      }
                      input.rewindToPosition(startPos);
                      int i = partyids == null ? 0 : partyids.length;
                      final long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(partyids, 0, newArray, 0, i);
                      }

                      // Reads exactly the number of values counted above, so the block is
                      // consumed to its end.
                      for (; i < newArray.length; ++i) {
                          newArray[i] = input.readUInt64();
                      }
                      partyids = newArray;
                      // Restores the enclosing limit. It must follow the last read from the
                      // block, or fields after it would be cut off.
                      input.popLimit(byteLimit);
                      break;
                  }
                  case 32: {
                      final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                      int i = vids == null ? 0 : vids.length;
                      final long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(vids, 0, newArray, 0, i);
                      }

                      for (; i < newArray.length - 1; ++i) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      vids = newArray;
                      break;
                  }
                  case 34: {
                      final int byteLimit = input.pushLimit(input.readRawVarint32());
                      final int startPos = input.getPosition();
                      int arrayLength = 0;
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          ++arrayLength;
                      }
                      // Same count-then-read pattern as the packed partyids case, for field 4.
                      input.rewindToPosition(startPos);
                      int i = vids == null ? 0 : vids.length;
                      final long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(vids, 0, newArray, 0, i);
                      }

                      for (; i < newArray.length; ++i) {
                          newArray[i] = input.readUInt64();
                      }
                      vids = newArray;
                      input.popLimit(byteLimit);
                      break;
                  }
                  case 40: {
                      final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                      int i = eventType == null ? 0 : eventType.length;
                      final int[] newArray = new int[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(eventType, 0, newArray, 0, i);
                      }

                      for (; i < newArray.length - 1; ++i) {
                          newArray[i] = input.readUInt32();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt32();
                      eventType = newArray;
                      break;
                  }
                  case 42: {
                      // Same count-then-read pattern for field 5, using 32-bit varints.
                      final int byteLimit = input.pushLimit(input.readRawVarint32());
                      final int startPos = input.getPosition();
                      int arrayLength = 0;
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt32();
                          ++arrayLength;
                      }
                      input.rewindToPosition(startPos);
                      int i = eventType == null ? 0 : eventType.length;
                      final int[] newArray = new int[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(eventType, 0, newArray, 0, i);
                      }

                      for (; i < newArray.length; ++i) {
                          newArray[i] = input.readUInt32();
                      }
                      eventType = newArray;
                      input.popLimit(byteLimit);
                      break;
                  }
                  case 48: {
                      submissionType = input.readUInt32();
                      break;
                  }
                  case 56: {
                      readStatus = input.readUInt32();
                      break;
                  }
                  // Tag 66 is field 8 with wire type 2 (8 << 3 | 2). Messages have no packed
                  // form, so only this tag is handled.
                  case 66: {
                      final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                      int i = extPartyids == null ? 0 : extPartyids.length;
                      final ExtCorpParty[] newArray = new ExtCorpParty[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(extPartyids, 0, newArray, 0, i);
                      }

                      // Same run-reading scheme as in GetJournalListResp; the tag between
                      // elements is discarded and the last one is left for the outer loop.
                      for (; i < newArray.length - 1; ++i) {
                          newArray[i] = new ExtCorpParty();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new ExtCorpParty();
                      input.readMessage(newArray[i]);
                      extPartyids = newArray;

                      break;
                  }
              }
          }
      }
  }

  public final static class ExtCorpParty extends ExtendableMessageNano<ExtCorpParty> {

  	private static volatile ExtCorpParty[] _emptyArray;

  	/**
  	 * Returns one shared zero-length array, created on first use. The volatile field and the
  	 * second null check under the lock keep two threads from each creating one.
  	 */
  	public static ExtCorpParty[] emptyArray() {
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (
  					InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new ExtCorpParty[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public ExtCorpParty() {
  		clear();
  	}

  	/**
  	 * Resets every field to its default. A cachedSize of -1 marks the size as not yet
  	 * computed, and unknown fields kept from an earlier parse are dropped.
  	 */
  	public ExtCorpParty clear() {
  		corpid = 0L;
  		partyids = WireFormatNano.EMPTY_LONG_ARRAY;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
      public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		// Written as unsigned, so a negative long takes the full 10-byte varint. Zero is never
  		// written, so zero and unset read back alike.
  		if (this.corpid != 0) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(1, this.corpid);
  		}
  		if (this.partyids != null && this.partyids.length > 0) {
  			int dataSize = 0;
  			for (int i = 0; i < this.partyids.length; i++) {
  				dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.partyids[i]);
  			}
  			size += dataSize;
  			// Each value carries its own tag, and field 2 as a varint is tag 16, which is one
  			// byte. For example, partyids {5, 300} gives 1 + 2 data bytes plus 2 tag bytes, 5
  			// in all. This must stay in step with writeTo.
  			size += 1 * this.partyids.length;
  		}

  		return size;
      }

  	public void writeTo (CodedOutputByteBufferNano output) throws IOException {
  		if (this.corpid != 0) {
  			output.writeUInt64(1, this.corpid);
  		}

  		if (this.partyids != null && this.partyids.length > 0) {
  			for (int i = 0; i < this.partyids.length; i++) {
  					output.writeUInt64(2, this.partyids[i]);
  			}
  		}

            // Unknown fields kept from parsing are written after the known ones, matching the
            // super call in computeSerializedSize.
            super.writeTo(output);
  	}

  	public static ExtCorpParty parseFrom(CodedInputByteBufferNano input) throws IOException {
  		return new ExtCorpParty().mergeFrom(input);
  	}

  	public static ExtCorpParty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new ExtCorpParty(), data);
  	}

  	/**
  	 * Reads tags until the end of input (tag 0). Unrecognised fields are kept and written back
  	 * by writeTo.
  	 */
  	@Override
  	public ExtCorpParty mergeFrom(CodedInputByteBufferNano input) throws IOException {
  		while (true) {
  			int tag = input.readTag();
  			switch (tag) {
  			case 0:
  				return this;
  			default: {
  				// A false result ends this message, as at an end-group tag.
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  			case 8: {
  				this.corpid = input.readUInt64();
  				break;
  			}
  			case 16: {
  				// Counts the run of consecutive field-2 entries, including the one whose tag
  				// was just read, and leaves the input position unchanged, so the array is
  				// sized once. New values are appended after any already held, so merging twice
  				// keeps both sets.
  				int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
  				int count = this.partyids == null ? 0 : this.partyids.length;
  				long newArray[] = new long[count + repeatedCount];
  				if (count != 0) {
  					System.arraycopy(this.partyids, 0, newArray, 0, count);
  				}
  				// Every value but the last is followed by its own tag, which is consumed here.
  				// The tag after the last value is left for the outer loop, since it may belong
  				// to another field.
  				for (; count < newArray.length - 1; ++count) {
  					newArray[count] = input.readUInt64();
  					input.readTag();
  				}
  				newArray[count] = input.readUInt64();
  				this.partyids = newArray;
  				break;
  			}
  			// Field 2 is also accepted in packed form (wire type 2, tag 2 << 3 | 2 = 18),
  			// though writeTo always emits one tag per value. The length prefix bounds the run
  			// through pushLimit.
  			case 18: {
  				int length = input.readRawVarint32();
  				int limit = input.pushLimit(length);
  				int arrayLength = 0;
  				int startPos = input.getPosition();
  				// The first pass only counts varints up to the limit. The input is then
  				// rewound so the second pass fills an array of exact size.
  				while (input.getBytesUntilLimit() > 0) {
  					input.readUInt64();

  					++arrayLength;
  				}
  				input.rewindToPosition(startPos);
  				int count = this.partyids == null ? 0 : this.partyids.length;
  				long newArray[] = new long[count + arrayLength];
  				if (count != 0) {
  					System.arraycopy(this.partyids, 0, newArray, 0, count);
  				}
  				for (; count < newArray.length; ++count) {
  					newArray[count] = input.readUInt64();
  				}
  				this.partyids = newArray;
  				// Restores the enclosing limit. This must come after all packed values are
  				// read, or the fields that follow would be cut off.
  				input.popLimit(limit);
  				break;
  			}
  			}
  		}
  	}

  	public long corpid;
  	public long[] partyids;
  }

  public final static class GetJournalListReq extends ExtendableMessageNano<GetJournalListReq> {

  	private static volatile GetJournalListReq[] _emptyArray;

  	public static GetJournalListReq[] emptyArray() {
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (
  					InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new GetJournalListReq[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public GetJournalListReq() {
  		clear();
  	}

  	/**
  	 * Resets every field to its default and marks the cached size as not yet computed.
  	 */
  	public GetJournalListReq clear() {
  		direction = 0;
  		lastjournalId = 0L;
  		limit = 0;
  		basetime = 0;
  		eventType = 0;
  		isalltype=false;
  		isconditionquery=false;
  		querydetail=null;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
      public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (this.direction != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(1, this.direction);
  		}
  		if (this.lastjournalId != 0) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(2, this.lastjournalId);
  		}
  		if (this.limit != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.limit);
  		}
  		if (this.basetime != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(4, this.basetime);
  		}
  		if (this.eventType != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(5, this.eventType);
  		}
  		// Booleans are written only when true. False is the default and is left out, so it
  		// reads back the same.
  		if (this.isalltype!=false) {
  			size += CodedOutputByteBufferNano.computeBoolSize(6, this.isalltype);
  		}
  		if (this.isconditionquery!=false) {
  			size += CodedOutputByteBufferNano.computeBoolSize(7, this.isconditionquery);
  		}
  		if(this.querydetail!=null){
  			size += CodedOutputByteBufferNano.computeMessageSize(8, this.querydetail);
  		}

  		return size;
      }

  	public void writeTo (CodedOutputByteBufferNano output) throws IOException {
  		if (this.direction != 0) {
  			output.writeUInt32(1, this.direction);
  		}
  		if (this.lastjournalId != 0) {
  			output.writeUInt64(2, this.lastjournalId);
  		}
  		if (this.limit != 0) {
  			output.writeUInt32(3, this.limit);
  		}
  		if (this.basetime != 0) {
  			output.writeUInt32(4, this.basetime);
  		}
  		if (this.eventType != 0) {
  			output.writeUInt32(5, this.eventType);
  		}
  		if (this.isalltype!=false) {
  			output.writeBool(6, this.isalltype);
  		}
  		if (this.isconditionquery!=false) {
  			output.writeBool(7, this.isconditionquery);
  		}
  		if (this.querydetail!=null) {
  			output.writeMessage(8, this.querydetail);
  		}

            super.writeTo(output);
  	}

  	public static GetJournalListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
  		return new GetJournalListReq().mergeFrom(input);
  	}

  	public static GetJournalListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new GetJournalListReq(), data);
  	}

  	@Override
  	public GetJournalListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
  				this.direction = input.readUInt32();
  				break;
  			}
  			case 16: {
  				this.lastjournalId = input.readUInt64();
  				break;
  			}
  			case 24: {
  				this.limit = input.readUInt32();
  				break;
  			}
  			case 32: {
  				this.basetime = input.readUInt32();
  				break;
  			}
  			case 40: {
  				this.eventType = input.readUInt32();
  				break;
  			}
  			case 48: {
  				this.isalltype = input.readBool();
  				break;
  			}
  			case 56: {
  				this.isconditionquery = input.readBool();
  				break;
  			}
  			// Tag 66 is field 8 with length-delimited type (8 << 3 | 2). An existing
  			// querydetail is merged into rather than replaced, so repeated occurrences
  			// combine.
  			case 66: {
  				if(this.querydetail==null){
  					this.querydetail = new JournalConditionQueryDetail();
  				}
  				input.readMessage(this.querydetail);
  				break;
  			}
  			}
  		}
  	}

  	public int direction;
  	public long lastjournalId;
  	public int limit;
  	public int basetime;
  	public int eventType;
  	public boolean isalltype;//是否查询所有日志类型
  	public boolean isconditionquery;//是否条件查询
  	public JournalConditionQueryDetail querydetail;//条件查询条件
  }

  public final static class JournalNotifyContent extends ExtendableMessageNano<JournalNotifyContent> {

  	private static volatile JournalNotifyContent[] _emptyArray;

  	public static JournalNotifyContent[] emptyArray() {
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (
  					InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new JournalNotifyContent[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public JournalNotifyContent() {
  		clear();
  	}

  	/**
  	 * Resets subtype and changenotify and drops kept unknown fields.
  	 */
  	public JournalNotifyContent clear() {
  		subtype = 0;
  		changenotify = null;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
      public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (this.subtype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(1, this.subtype);
  		}
  		if (this.changenotify != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(2, changenotify);
  		}
  		return size;
      }

  	public void writeTo (CodedOutputByteBufferNano output) throws IOException {
  		if (this.subtype != 0) {
  			output.writeUInt32(1, this.subtype);
  		}
  		if (this.changenotify != null) {
  			output.writeMessage(2,changenotify);
  		}

            super.writeTo(output);
  	}

  	public static JournalNotifyContent parseFrom(CodedInputByteBufferNano input) throws IOException {
  		return new JournalNotifyContent().mergeFrom(input);
  	}

  	public static JournalNotifyContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new JournalNotifyContent(), data);
  	}

  	@Override
  	public JournalNotifyContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
  				this.subtype = input.readUInt32();
  				break;
  			}
  			// An existing changenotify is merged into, not replaced, when field 2 appears more
  			// than once.
  			case 18: {
  				if (changenotify == null) {
  					changenotify = new JournalChangeNotifyData();
  				}
  				input.readMessage(changenotify);
  				break;
  			}
  			}
  		}
  	}

  	public int subtype;
  	public JournalChangeNotifyData changenotify;
  }

  public final static class CheckSysJournalTemplateResp extends ExtendableMessageNano<CheckSysJournalTemplateResp> {

  	private static volatile CheckSysJournalTemplateResp[] _emptyArray;

  	public static CheckSysJournalTemplateResp[] emptyArray() {
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (
  					InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new CheckSysJournalTemplateResp[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public CheckSysJournalTemplateResp() {
  		clear();
  	}

  	public CheckSysJournalTemplateResp clear() {
  		retcode = 0;
  		retmsg = WireFormatNano.EMPTY_BYTES;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
      public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		// int32 is sign-extended on the wire, so a negative retcode takes 10 bytes while a
  		// small positive one takes 1.
  		if (this.retcode != 0) {
  			size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
  		}
  		// Arrays.equals compares contents, so any zero-length retmsg is left out, not only the
  		// shared EMPTY_BYTES instance.
  		if(!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)){
              size += CodedOutputByteBufferNano.computeBytesSize(2, this.retmsg);
          }

  		return size;
      }

  	public void writeTo (CodedOutputByteBufferNano output) throws IOException {
  		if (this.retcode != 0) {
  			output.writeInt32(1, this.retcode);
  		}
  		if(!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)){
              output.writeBytes(2, this.retmsg);
          }

            super.writeTo(output);
  	}

  	public static CheckSysJournalTemplateResp parseFrom(CodedInputByteBufferNano input) throws IOException {
  		return new CheckSysJournalTemplateResp().mergeFrom(input);
  	}

  	public static CheckSysJournalTemplateResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new CheckSysJournalTemplateResp(), data);
  	}

  	@Override
  	public CheckSysJournalTemplateResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
  				this.retcode = input.readInt32();
  				break;
  			}
  			// Field 2 replaces retmsg with the bytes read. A later occurrence wins, with no
  			// concatenation.
  			case 18: {
  				this.retmsg = input.readBytes();
  				break;
  			}
  			}
  		}
  	}

  	public int retcode;
  	public byte[] retmsg;
  }

  public final static class CheckSysJournalTemplateReq extends ExtendableMessageNano<CheckSysJournalTemplateReq> {

  	private static volatile CheckSysJournalTemplateReq[] _emptyArray;

  	public static CheckSysJournalTemplateReq[] emptyArray() {
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (
  					InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new CheckSysJournalTemplateReq[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public CheckSysJournalTemplateReq() {
  		clear();
  	}

  	public CheckSysJournalTemplateReq clear() {
  		vid = 0L;
  		corpid=0L;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
      public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		// Both ids are written only when nonzero, so zero and unset are not told apart by the
  		// receiver.
  		if (this.vid != 0) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
  		}
  		if (this.corpid != 0) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(2, this.corpid);
  		}

  		return size;
      }

  	public void writeTo (CodedOutputByteBufferNano output) throws IOException {
  		if (this.vid != 0) {
  			output.writeUInt64(1, this.vid);
  		}
  		if (this.corpid != 0) {
  			output.writeUInt64(2, this.corpid);
  		}

            super.writeTo(output);
  	}

  	public static CheckSysJournalTemplateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
  		return new CheckSysJournalTemplateReq().mergeFrom(input);
  	}

  	public static CheckSysJournalTemplateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new CheckSysJournalTemplateReq(), data);
  	}

  	@Override
  	public CheckSysJournalTemplateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
  				this.vid = input.readUInt64();
  				break;
  			}
  			case 16: {
  				this.corpid = input.readUInt64();
  				break;
  			}
  			}
  		}
  	}

  	public long vid;
  	public long corpid;
  }

  public final static class JournalChangeNotifyData extends ExtendableMessageNano<JournalChangeNotifyData> {

  	private static volatile JournalChangeNotifyData[] _emptyArray;

  	public static JournalChangeNotifyData[] emptyArray() {
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (
  					InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new JournalChangeNotifyData[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	public JournalChangeNotifyData() {
  		clear();
  	}

  	public JournalChangeNotifyData clear() {
  		// Starts as the shared zero-length array. mergeFrom replaces it with a new array
  		// rather than growing it in place.
  		changes = JournalChange.emptyArray();
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
      public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (this.changes != null && this.changes.length > 0) {
  			for (int i = 0; i < this.changes.length; i++) {
  				JournalChange element = this.changes[i];
  				// Null entries in changes are skipped here and in writeTo, so a null slot
  				// disappears after a round trip and the count shrinks.
  				if (element != null) {
  					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
  				}
  			}
  		}

  		return size;
      }

  	public void writeTo (CodedOutputByteBufferNano output) throws IOException {
  		if (this.changes != null && this.changes.length > 0) {
  			for (int i = 0; i < this.changes.length; i++) {
  				JournalChange element = this.changes[i];
  				if (element != null) {
  						output.writeMessage(1, element);
  				}
  			}
  		}

            super.writeTo(output);
  	}

  	public static JournalChangeNotifyData parseFrom(CodedInputByteBufferNano input) throws IOException {
  		return new JournalChangeNotifyData().mergeFrom(input);
  	}

  	public static JournalChangeNotifyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new JournalChangeNotifyData(), data);
  	}

  	@Override
  	public JournalChangeNotifyData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
  				// Tag 10 is field 1 length-delimited. Each element in the run gets a fresh
  				// JournalChange, appended after existing ones.
  				int repeatedCount =
  						WireFormatNano.getRepeatedFieldArrayLength(input, 10);
  				int count = this.changes == null ? 0 : this.changes.length;
  				JournalChange newArray[] = new JournalChange[count + repeatedCount];
  				if (count != 0) {
  					System.arraycopy(this.changes, 0, newArray, 0, count);
  				}
  				// As with other repeated fields, the tag after each element but the last is
  				// consumed here. The last one is left for the outer loop.
  				for (; count < newArray.length - 1; ++count) {
  					newArray[count] = new JournalChange();
  					input.readMessage(newArray[count]);
  					input.readTag();
  				}
  				newArray[count] = new JournalChange();
  				input.readMessage(newArray[count]);
  				this.changes = newArray;
  				break;
  			}
  			}
  		}
  	}

  	public JournalChange[] changes;
  }

  public static final class JournalEntryContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalEntryContent> {

    /**
     * The field is volatile so the double-checked locking below is correct under the Java memory
     * model. Without volatile, another thread could see the reference before the array is fully
     * built.
     */
    private static volatile JournalEntryContent[] _emptyArray;
    public static JournalEntryContent[] emptyArray() {
      if (_emptyArray == null) {
        // All nano messages share this one lock. It is held only for the first call, and later
        // calls return the cached array without locking.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalEntryContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 type = 1;
    public int type;

    // optional bytes content = 2;
    public byte[] content;

    // optional bytes richcontent = 3;
    public byte[] richcontent;

    public JournalEntryContent() {
      clear();
    }

    public JournalEntryContent clear() {
      type = 0;
      content = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      richcontent = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // Discards unknown fields kept from an earlier parse, so they are not written out again.
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so it is worked out again after the
      // fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // The conditions here must match writeTo field for field. A mismatch makes the reported size
      // disagree with the bytes written.
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, type);
      }
      // Arrays.equals compares contents, so any zero-length array is omitted, not only EMPTY_BYTES
      // itself. After parsing, a field that was omitted reads back as EMPTY_BYTES.
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, content);
      }
      if (!java.util.Arrays.equals(richcontent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, richcontent);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      // Fields equal to their default are not written, so a reader cannot tell 0 or empty from
      // absent.
      if (type != 0) {
        output.writeUInt32(1, type);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, content);
      }
      if (!java.util.Arrays.equals(richcontent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, richcontent);
      }
      // Unknown fields kept by mergeFrom are written last, after all known fields.
      super.writeTo(output);
    }

    @Override
    public JournalEntryContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 18 is field 2 and 26
        // is field 3 as length-delimited. Tag 0 means the input is exhausted.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are kept and written back out by writeTo. A false return ends the
            // message, as for an end-group tag.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // If a field appears more than once, the last value read wins.
            type = input.readUInt32();
            break;
          }
          case 18: {
            content = input.readBytes();
            break;
          }
          case 26: {
            richcontent = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Malformed or truncated data throws InvalidProtocolBufferNanoException instead of returning a
     * partial message.
     */
    public static JournalEntryContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalEntryContent(), data);
    }

    public static JournalEntryContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads until tag 0 or an end-group tag, so the caller must bound the input to this one
      // message.
      return new JournalEntryContent().mergeFrom(input);
    }
  }

  public static final class JournalChange extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalChange> {

    private static volatile JournalChange[] _emptyArray;
    public static JournalChange[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalChange[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 changetype = 1;
    public int changetype;

    // optional uint64 journalid = 2;
    public long journalid;

    public JournalChange() {
      clear();
    }

    public JournalChange clear() {
      changetype = 0;
      journalid = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (changetype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, changetype);
      }
      // uint64 lives in a signed long, so ids above Long.MAX_VALUE appear negative in Java. They
      // are still written, since only 0 is skipped.
      if (journalid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, journalid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (changetype != 0) {
        output.writeUInt32(1, changetype);
      }
      if (journalid != 0L) {
        output.writeUInt64(2, journalid);
      }
      super.writeTo(output);
    }

    @Override
    public JournalChange mergeFrom(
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
            changetype = input.readUInt32();
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16: {
            journalid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static JournalChange parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalChange(), data);
    }

    public static JournalChange parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalChange().mergeFrom(input);
    }
  }

  public static final class JournalCreatNotifyContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalCreatNotifyContent> {

    private static volatile JournalCreatNotifyContent[] _emptyArray;
    public static JournalCreatNotifyContent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalCreatNotifyContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 eventType = 1;
    public int eventType;

    // optional bytes title = 2;
    public byte[] title;

    // optional bytes content = 3;
    public byte[] content;

    // optional bytes linktext = 4;
    public byte[] linktext;

    // optional string createUrlPc = 5;
    public String createUrlPc;

    // optional string createUrlMobile = 6;
    public String createUrlMobile;

    // optional string tempid = 7;
    public String tempid;

    public JournalCreatNotifyContent() {
      clear();
    }

    public JournalCreatNotifyContent clear() {
      eventType = 0;
      title = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      content = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      linktext = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      createUrlPc = "";
      createUrlMobile = "";
      tempid = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, eventType);
      }
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, title);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, content);
      }
      if (!java.util.Arrays.equals(linktext, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(4, linktext);
      }
      // Calling equals on a null String throws NullPointerException. String fields must stay
      // non-null, and clear() sets them to "".
      if (!createUrlPc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, createUrlPc);
      }
      if (!createUrlMobile.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, createUrlMobile);
      }
      if (!tempid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, tempid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (eventType != 0) {
        output.writeUInt32(1, eventType);
      }
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, title);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, content);
      }
      if (!java.util.Arrays.equals(linktext, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, linktext);
      }
      if (!createUrlPc.equals("")) {
        output.writeString(5, createUrlPc);
      }
      if (!createUrlMobile.equals("")) {
        output.writeString(6, createUrlMobile);
      }
      if (!tempid.equals("")) {
        output.writeString(7, tempid);
      }
      super.writeTo(output);
    }

    @Override
    public JournalCreatNotifyContent mergeFrom(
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
            eventType = input.readUInt32();
            break;
          }
          case 18: {
            title = input.readBytes();
            break;
          }
          case 26: {
            content = input.readBytes();
            break;
          }
          case 34: {
            linktext = input.readBytes();
            break;
          }
          // Tags 42, 50 and 58 are fields 5, 6 and 7, all length-delimited.
          case 42: {
            createUrlPc = input.readString();
            break;
          }
          case 50: {
            createUrlMobile = input.readString();
            break;
          }
          case 58: {
            tempid = input.readString();
            break;
          }
        }
      }
    }

    public static JournalCreatNotifyContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalCreatNotifyContent(), data);
    }

    public static JournalCreatNotifyContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalCreatNotifyContent().mergeFrom(input);
    }
  }

  public static final class JournalSumNotifyContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalSumNotifyContent> {

    private static volatile JournalSumNotifyContent[] _emptyArray;
    public static JournalSumNotifyContent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalSumNotifyContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 starttime = 1;
    public int starttime;

    // optional uint32 endtime = 2;
    public int endtime;

    // optional string title = 3;
    public String title;

    // optional string desc = 4;
    public String desc;

    // optional uint32 eventType = 5;
    public int eventType;

    // optional uint32 ruletype = 6;
    public int ruletype;

    // optional uint32 jumptype = 7;
    public int jumptype;

    public JournalSumNotifyContent() {
      clear();
    }

    public JournalSumNotifyContent clear() {
      starttime = 0;
      endtime = 0;
      title = "";
      desc = "";
      eventType = 0;
      ruletype = 0;
      jumptype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // uint32 is held in a signed int, so values above Integer.MAX_VALUE appear negative in Java.
      // Compare them with Integer.compareUnsigned, not with < or >.
      if (starttime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, starttime);
      }
      if (endtime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(2, endtime);
      }
      if (!title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, title);
      }
      if (!desc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, desc);
      }
      if (eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(5, eventType);
      }
      if (ruletype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(6, ruletype);
      }
      if (jumptype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(7, jumptype);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (starttime != 0) {
        output.writeUInt32(1, starttime);
      }
      if (endtime != 0) {
        output.writeUInt32(2, endtime);
      }
      if (!title.equals("")) {
        output.writeString(3, title);
      }
      if (!desc.equals("")) {
        output.writeString(4, desc);
      }
      if (eventType != 0) {
        output.writeUInt32(5, eventType);
      }
      if (ruletype != 0) {
        output.writeUInt32(6, ruletype);
      }
      if (jumptype != 0) {
        output.writeUInt32(7, jumptype);
      }
      super.writeTo(output);
    }

    @Override
    public JournalSumNotifyContent mergeFrom(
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
            starttime = input.readUInt32();
            break;
          }
          case 16: {
            endtime = input.readUInt32();
            break;
          }
          case 26: {
            title = input.readString();
            break;
          }
          case 34: {
            desc = input.readString();
            break;
          }
          // Tags 40, 48 and 56 are fields 5, 6 and 7 as varints.
          case 40: {
            eventType = input.readUInt32();
            break;
          }
          case 48: {
            ruletype = input.readUInt32();
            break;
          }
          case 56: {
            jumptype = input.readUInt32();
            break;
          }
        }
      }
    }

    public static JournalSumNotifyContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalSumNotifyContent(), data);
    }

    public static JournalSumNotifyContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalSumNotifyContent().mergeFrom(input);
    }
  }

  public static final class JournalCreateMsgContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalCreateMsgContent> {

    private static volatile JournalCreateMsgContent[] _emptyArray;
    public static JournalCreateMsgContent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalCreateMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes title = 1;
    public byte[] title;

    // optional bytes desc = 2;
    public byte[] desc;

    // optional bytes url = 3;
    public byte[] url;

    // optional uint32 eventType = 4;
    public int eventType;

    // optional bool groupTemplate = 5;
    public boolean groupTemplate;

    // optional string templateId = 6;
    public String templateId;

    // repeated bytes contents = 7;
    public byte[][] contents;

    public JournalCreateMsgContent() {
      clear();
    }

    public JournalCreateMsgContent clear() {
      title = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      desc = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      url = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      eventType = 0;
      groupTemplate = false;
      templateId = "";
      // The shared empty array is used instead of null, so the length checks below need no
      // allocation.
      contents = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES_ARRAY;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(1, title);
      }
      if (!java.util.Arrays.equals(desc, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, desc);
      }
      if (!java.util.Arrays.equals(url, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, url);
      }
      if (eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(4, eventType);
      }
      // A bool is written only when true. False and absent read back the same.
      if (groupTemplate != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(5, groupTemplate);
      }
      if (!templateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, templateId);
      }
      // A null or empty contents writes nothing. Reading back then yields EMPTY_BYTES_ARRAY, not
      // null.
      if (contents != null && contents.length > 0) {
        int dataSize = 0;
        int dataCount = 0;
        for (int i = 0; i < contents.length; i++) {
          byte[] element = contents[i];
          // Null elements are skipped here and in writeTo alike, so the computed size matches the
          // bytes written. A null element is lost on a round trip.
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 58 fits in one varint byte, so each non-null element costs one tag byte plus its
        // length prefix and data. For contents {5 bytes, null, 200 bytes}: dataSize is (1+5) +
        // (2+200) = 208, dataCount is 2, and 210 is added.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, title);
      }
      if (!java.util.Arrays.equals(desc, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, desc);
      }
      if (!java.util.Arrays.equals(url, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, url);
      }
      if (eventType != 0) {
        output.writeUInt32(4, eventType);
      }
      if (groupTemplate != false) {
        output.writeBool(5, groupTemplate);
      }
      if (!templateId.equals("")) {
        output.writeString(6, templateId);
      }
      if (contents != null && contents.length > 0) {
        for (int i = 0; i < contents.length; i++) {
          byte[] element = contents[i];
          if (element != null) {
            output.writeBytes(7, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public JournalCreateMsgContent mergeFrom(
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
          // Here field 1 is bytes, so its tag is 10 (1 << 3 | 2), not 8 as in the other messages.
          case 10: {
            title = input.readBytes();
            break;
          }
          case 18: {
            desc = input.readBytes();
            break;
          }
          case 26: {
            url = input.readBytes();
            break;
          }
          // Tag 32 is field 4 as a varint, and 40 is field 5 as a varint.
          case 32: {
            eventType = input.readUInt32();
            break;
          }
          case 40: {
            groupTemplate = input.readBool();
            break;
          }
          case 50: {
            templateId = input.readString();
            break;
          }
          // Tag 58 is field 7 with wire type 2 (7 << 3 | 2). getRepeatedFieldArrayLength counts
          // how many tag-58 entries follow back to back, so the array grows once per run instead
          // of once per element.
          case 58: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 58);
            // New elements are appended after any already held, so merging twice accumulates
            // contents rather than replacing them.
            int i = contents == null ? 0 : contents.length;
            byte[][] newArray = new byte[i + arrayLength][];
            if (i != 0) {
              java.lang.System.arraycopy(contents, 0, newArray, 0, i);
            }
            // Each element but the last consumes the following tag, which the count above showed
            // to be 58 again. The last element leaves the next tag for the outer readTag, so a
            // field after the run is still seen.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readBytes();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readBytes();
            contents = newArray;
            break;
          }
        }
      }
    }

    public static JournalCreateMsgContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalCreateMsgContent(), data);
    }

    public static JournalCreateMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalCreateMsgContent().mergeFrom(input);
    }
  }

  public static final class JournalRTNotifyContent extends
  		ExtendableMessageNano<JournalRTNotifyContent> {

  	private static volatile JournalRTNotifyContent[] _emptyArray;
  	/**
  	 * Returns one shared zero-length array. The field is volatile and the check is repeated
  	 * under the lock so only one instance is ever published.
  	 */
  	public static JournalRTNotifyContent[] emptyArray() 
  	{
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new JournalRTNotifyContent[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	// 日志相关信息
  	public JournalEntry entry;
  	// 日志标题
  	public String title;
  	// 日志描述
  	public String desc;
  	// 子类型
  	public int subtype;
  	// 评论ID
  	public long commentid;

  	public JournalRTNotifyContent() {
  		clear();
  	}

  	public JournalRTNotifyContent clear() {
  		entry = null;
  		title = "";
  		desc = "";
  		subtype = 0;
  		commentid = 0L;
  		unknownFieldData = null;
  		// A value of -1 marks the cached size as stale, so getSerializedSize recomputes it
  		// after a reset.
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output)
  			throws java.io.IOException {
  		// Fields are emitted in field-number order, and only when they differ from the clear()
  		// defaults. Each condition must match the one in computeSerializedSize, or the
  		// declared length will disagree with the bytes written.
  		if (this.entry != null) {
  			output.writeMessage(1, this.entry);
  		}
  		// title and desc must stay non-null, because equals is called on them here and in
  		// computeSerializedSize.
  		if (!this.title.equals("")) {
  			output.writeString(2, this.title);
  		}
  		if (!this.desc.equals("")) {
  			output.writeString(3, this.desc);
  		}
  		if (this.subtype != 0) {
  			output.writeInt32(4, this.subtype);
  		}
  		if (this.commentid != 0L) {
  			output.writeUInt64(5, this.commentid);
  		}
  		// Unknown fields kept from parsing are written after all known fields.
  		super.writeTo(output);
  	}

  	@Override
  	public int computeSerializedSize() {
  		// Starts from the size of retained unknown fields so the total covers everything
  		// writeTo emits.
  		int size = super.computeSerializedSize();
  		if (this.entry != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(1,
  					this.entry);
  		}
  		if (!this.title.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(2,
  					this.title);
  		}
  		if (!this.desc.equals("")) {
  			size += CodedOutputByteBufferNano.computeStringSize(3,
  					this.desc);
  		}
  		if (this.subtype != 0) {
  			size += CodedOutputByteBufferNano.computeInt32Size(4,
  					this.subtype);
  		}
  		if (this.commentid != 0L) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(5,
  					this.commentid);
  		}
  		return size;
  	}

  	@Override
  	public JournalRTNotifyContent mergeFrom(
  			CodedInputByteBufferNano input) throws java.io.IOException {
  		while (true) {
  			int tag = input.readTag();
  			switch (tag) {
  			// Tag 0 means the input is exhausted.
  			case 0:
  				return this;
  			default: {
  				// Unknown tags are kept so writeTo can emit them again. A false return (an
  				// end-group tag) stops parsing early.
  				if (!super.storeUnknownField(input, tag)) {
  					return this;
  				}
  				break;
  			}
  			// Tag is (field number << 3) | wire type, so 10 is field 1 with length-delimited
  			// type 2. Scalar fields use type 0, e.g. 40 is field 5.
  			case 10: {
  				// A repeated occurrence of a message field merges into the existing object.
  				// Scalar and string fields are simply overwritten, so the last one wins.
  				if (this.entry == null) {
  					this.entry = new JournalEntry();
  				}
  				input.readMessage(this.entry);
  				break;
  			}
  			case 18: {
  				this.title = input.readString();
  				break;
  			}
  			case 26: {
  				this.desc = input.readString();
  				break;
  			}
  			// Written as int32, so a negative subtype costs 10 bytes on the wire. The subtype
  			// in JournalAppMsgContent is unsigned instead.
  			case 32: {
  				this.subtype = input.readInt32();
  				break;
  			}
  			case 40: {
  				this.commentid = input.readUInt64();
  				break;
  			}
  			}
  		}
  	}

  	public static JournalRTNotifyContent parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		// Parses into a fresh instance, so every field not present in data keeps its clear()
  		// default.
  		return MessageNano.mergeFrom(new JournalRTNotifyContent(), data);
  	}

  	public static JournalRTNotifyContent parseFrom(CodedInputByteBufferNano input)
  			throws java.io.IOException {
  		return new JournalRTNotifyContent().mergeFrom(input);
  	}
  }

  public static final class JournalAppMsgContent extends
  		ExtendableMessageNano<JournalAppMsgContent> {

  	private static volatile JournalAppMsgContent[] _emptyArray;
  	public static JournalAppMsgContent[] emptyArray() 
  	{
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new JournalAppMsgContent[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	// 消息子类型
  	public int subtype;
  	// 日志汇总通知
  	public JournalSumNotifyContent notify;
  	// 实时信息通知
  	public JournalRTNotifyContent rtnotify;
  	// 新建一个日志的通知
  	public JournalCreatNotifyContent createnotify;
  	// 卡片版本
  	public int cardVersion;
  	// 卡片第1行文本内容
  	public byte[] row1Text;
  	// 卡片第2行文本内容
  	public byte[] row2Text;
  	// 卡片第3行文本内容
  	public byte[] row3Text;
  	// 卡片第4行文本内容
  	public byte[] row4Text;
  	// 模板创建者的企业
  	public long templateCreatorCorpid;
  	public JournalAppMsgContent() {
  		clear();
  	}

  	public JournalAppMsgContent clear() {
  		subtype = 0;
  		notify = null;
  		rtnotify = null;
  		createnotify = null;
  		cardVersion = 0;
  		row1Text = WireFormatNano.EMPTY_BYTES;
  		row2Text = WireFormatNano.EMPTY_BYTES;
  		row3Text = WireFormatNano.EMPTY_BYTES;
  		row4Text = WireFormatNano.EMPTY_BYTES;
  		templateCreatorCorpid = 0L;
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output)
  			throws java.io.IOException {
  		// Encoded as uint32 here, unlike subtype in JournalRTNotifyContent.
  		if (this.subtype != 0) {
  			output.writeUInt32(1, this.subtype);
  		}
  		if (this.notify != null) {
  			output.writeMessage(2, this.notify);
  		}
  		if (this.rtnotify != null) {
  			output.writeMessage(3, this.rtnotify);
  		}
  		if (this.createnotify != null) {
  			output.writeMessage(4, this.createnotify);
  		}
  		if (this.cardVersion != 0) {
  			output.writeInt32(11, this.cardVersion);
  		}
  		// Compares contents, so any zero-length array is skipped, not only the shared
  		// EMPTY_BYTES instance.
  		if (!Arrays.equals(this.row1Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(12, this.row1Text);
  		}
  		if (!Arrays.equals(this.row2Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(13, this.row2Text);
  		}
  		if (!Arrays.equals(this.row3Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(14, this.row3Text);
  		}
  		if (!Arrays.equals(this.row4Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			output.writeBytes(15, this.row4Text);
  		}
  		if (this.templateCreatorCorpid != 0L) {
  			output.writeUInt64(16, this.templateCreatorCorpid);
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (this.subtype != 0) {
  			size += CodedOutputByteBufferNano.computeUInt32Size(1,
  					this.subtype);
  		}
  		if (this.notify != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(2,
  					this.notify);
  		}
  		if (this.rtnotify != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(3,
  					this.rtnotify);
  		}
  		if (this.createnotify != null) {
  			size += CodedOutputByteBufferNano.computeMessageSize(4,
  					this.createnotify);
  		}
  		if (this.cardVersion != 0) {
  			size += CodedOutputByteBufferNano.computeInt32Size(11,
  					this.cardVersion);
  		}
  		if (!Arrays.equals(this.row1Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(12,
  					this.row1Text);
  		}
  		if (!Arrays.equals(this.row2Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(13,
  					this.row2Text);
  		}
  		if (!Arrays.equals(this.row3Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(14,
  					this.row3Text);
  		}
  		if (!Arrays.equals(this.row4Text,
  				WireFormatNano.EMPTY_BYTES)) {
  			size += CodedOutputByteBufferNano.computeBytesSize(15,
  					this.row4Text);
  		}
  		if (this.templateCreatorCorpid != 0L) {
  			size += CodedOutputByteBufferNano.computeUInt64Size(16,
  					this.templateCreatorCorpid);
  		}
  		return size;
  	}

  	@Override
  	public JournalAppMsgContent mergeFrom(
  			CodedInputByteBufferNano input) throws java.io.IOException {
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
  				this.subtype = input.readUInt32();
  				break;
  			}
  			case 18: {
  				if (this.notify == null) {
  					this.notify = new JournalSumNotifyContent();
  				}
  				input.readMessage(this.notify);
  				break;
  			}
  			case 26: {
  				if (this.rtnotify == null) {
  					this.rtnotify = new JournalRTNotifyContent();
  				}
  				input.readMessage(this.rtnotify);
  				break;
  			}
  			case 34: {
  				if (this.createnotify == null) {
  					this.createnotify = new JournalCreatNotifyContent();
  				}
  				input.readMessage(this.createnotify);
  				break;
  			}
  			case 88: {
  				this.cardVersion = input.readInt32();
  				break;
  			}
  			case 98: {
  				this.row1Text = input.readBytes();
  				break;
  			}
  			case 106: {
  				this.row2Text = input.readBytes();
  				break;
  			}
  			case 114: {
  				this.row3Text = input.readBytes();
  				break;
  			}
  			case 122: {
  				this.row4Text = input.readBytes();
  				break;
  			}
  			// 128 is field 16 with varint type. It is the first tag here that needs a two-byte
  			// varint.
  			case 128: {
  				this.templateCreatorCorpid = input.readUInt64();
  				break;
  			}
  			}
  		}
  	}

  	public static JournalAppMsgContent parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new JournalAppMsgContent(), data);
  	}

  	public static JournalAppMsgContent parseFrom(
  			CodedInputByteBufferNano input) throws java.io.IOException {
  		return new JournalAppMsgContent().mergeFrom(input);
  	}
  }

  public static final class GetJournalDetailResp extends
  		ExtendableMessageNano<GetJournalDetailResp> {

  	private static volatile GetJournalDetailResp[] _emptyArray;
  	public static GetJournalDetailResp[] emptyArray() 
  	{
  		// Lazily initializes the empty array
  		if (_emptyArray == null) {
  			synchronized (InternalNano.LAZY_INIT_LOCK) {
  				if (_emptyArray == null) {
  					_emptyArray = new GetJournalDetailResp[0];
  				}
  			}
  		}
  		return _emptyArray;
  	}

  	// 日志实体列表
  	public JournalEntry[] entrys;

  	public GetJournalDetailResp() {
  		clear();
  	}

  	public GetJournalDetailResp clear() {
  		// Shares one zero-length array among all instances rather than allocating per reset.
  		entrys = JournalEntry.emptyArray();
  		unknownFieldData = null;
  		cachedSize = -1;
  		return this;
  	}

  	@Override
  	public void writeTo(CodedOutputByteBufferNano output)
  			throws IOException {
  		// A null or empty array writes nothing for field 1.
  		if (this.entrys != null && this.entrys.length > 0) {
  			for (int i = 0; i < this.entrys.length; i++) {
  				JournalEntry element = this.entrys[i];
  				// Null elements are skipped, so fewer entries than entrys.length may be
  				// written.
  				if (element != null) {
  					output.writeMessage(1, element);
  				}
  			}
  		}
  		super.writeTo(output);
  	}

  	@Override
  	public int computeSerializedSize() {
  		int size = super.computeSerializedSize();
  		if (this.entrys != null && this.entrys.length > 0) {
  			for (int i = 0; i < this.entrys.length; i++) {
  				JournalEntry element = this.entrys[i];
  				if (element != null) {
  					size += CodedOutputByteBufferNano.computeMessageSize(1,
  							element);
  				}
  			}
  		}
  		return size;
  	}

  	@Override
  	public GetJournalDetailResp mergeFrom(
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
  			case 10: {
  				// Counts how many consecutive field-1 entries follow in the buffer, this one
  				// included. For example, 2 existing entries and 3 back-to-back tagged entries
  				// on the wire give a new array of length 5.
  				int arrayLength = WireFormatNano
  						.getRepeatedFieldArrayLength(input, 10);
  				// Merging appends to entries that are already present. A second mergeFrom on
  				// the same object adds to the array instead of replacing it.
  				int i = this.entrys == null ? 0 : this.entrys.length;
  				JournalEntry[] newArray = new JournalEntry[i + arrayLength];
  				if (i != 0) {
  					System.arraycopy(this.entrys, 0, newArray, 0, i);
  				}
  				// Each read except the last is followed by readTag, which consumes the field-1
  				// tag that the count already confirmed. The outer loop then reads whatever tag
  				// comes after the run.
  				for (; i < newArray.length - 1; i++) {
  					newArray[i] = new JournalEntry();
  					input.readMessage(newArray[i]);
  					input.readTag();
  				}
  				// The last element is read without consuming the next tag
  				newArray[i] = new JournalEntry();
  				input.readMessage(newArray[i]);
  				// Assigned only after every read succeeds, so if a read throws, entrys keeps
  				// its previous contents.
  				this.entrys = newArray;
  				break;
  			}
  			}
  		}
  	}

  	public static GetJournalDetailResp parseFrom(byte[] data)
  			throws InvalidProtocolBufferNanoException {
  		return MessageNano.mergeFrom(new GetJournalDetailResp(), data);
  	}

  	public static GetJournalDetailResp parseFrom(
  			CodedInputByteBufferNano input) throws IOException {
  		return new GetJournalDetailResp().mergeFrom(input);
  	}
  }

  public static final class GetJournalDetailReq extends
          ExtendableMessageNano<GetJournalDetailReq> {

      private static volatile GetJournalDetailReq[] _emptyArray;
      public static GetJournalDetailReq[] emptyArray() 
		{
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetJournalDetailReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      // 开始日期时间戳
      public int starttime;
      // 结束日期时间戳
      public int endtime;
      // 主日志id
      public long journalid;
      // 过滤类型，默认为1
      public int filtertype;
      // 日志类型
      public int journaltype;
      // 日志所属企业id
      public long entrycorpid;
      // 日志createvid
      public long createvid;
      // 日志uuid
      public String journaluuid;

      public GetJournalDetailReq() {
          clear();
      }

      @Override
      public GetJournalDetailReq mergeFrom(
              CodedInputByteBufferNano input)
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
                      // These fields are unsigned 32-bit on the wire but held in an int. Values
                      // above 2147483647 show as negative in Java and are written back with the
                      // same bits.
                      this.starttime = input.readUInt32();
                      break;
                  }
                  case 16: {
                      this.endtime = input.readUInt32();
                      break;
                  }
                  case 24: {
                      this.journalid = input.readUInt64();
                      break;
                  }
                  case 32: {
                      this.filtertype = input.readUInt32();
                      break;
                  }
                  case 40: {
                      this.journaltype = input.readUInt32();
                      break;
                  }
                  case 48: {
                      this.entrycorpid = input.readUInt64();
                      break;
                  }
                  case 56: {
                      this.createvid = input.readUInt64();
                      break;
                  }
                  case 66: {
                      this.journaluuid = input.readString();
                      break;
                  }
              }
          }
      }

      public static GetJournalDetailReq parseFrom(
              byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GetJournalDetailReq(), data);
      }

      public static GetJournalDetailReq parseFrom(
              CodedInputByteBufferNano input) throws java.io.IOException {
          return new GetJournalDetailReq().mergeFrom(input);
      }

		/**
		 * Called by the constructor. It also drops retained unknown fields, so calling it after
		 * parsing discards them.
		 */
		public GetJournalDetailReq clear() 
		{
			starttime = 0;
			endtime = 0;
			journalid = 0L;
			// The default for filtertype is 1, not 0. The constructor and parseFrom both start
			// from this value.
			filtertype = 1;
			journaltype = 0;
			entrycorpid = 0L;
			createvid = 0L;
			journaluuid = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
      public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException
		{
			if (this.starttime != 0)
			{
				output.writeUInt32(1, this.starttime);
			}
			if (this.endtime != 0)
			{
				output.writeUInt32(2, this.endtime);
			}
			if (this.journalid != 0L)
			{
				output.writeUInt64(3, this.journalid);
			}
			// A filtertype of 1 is never put on the wire. A reader that starts from 0 instead of
			// clear() would see 0 rather than 1.
			if (this.filtertype != 1)
			{
				output.writeUInt32(4, this.filtertype);
			}
			if (this.journaltype != 0)
			{
				output.writeUInt32(5, this.journaltype);
			}
			if (this.entrycorpid != 0L)
			{
				output.writeUInt64(6, this.entrycorpid);
			}
			if (this.createvid != 0L)
			{
				output.writeUInt64(7, this.createvid);
			}
			// journaluuid must stay non-null, because equals is called on it.
			if (!this.journaluuid.equals(""))
			{
				output.writeString(8, this.journaluuid);
			}
			super.writeTo(output);
		}

		@Override
      public int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			if (this.starttime != 0)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.starttime);
			}
			if (this.endtime != 0)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.endtime);
			}
			if (this.journalid != 0L)
			{
				size += CodedOutputByteBufferNano.computeUInt64Size(3, this.journalid);
			}
			if (this.filtertype != 1)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(4, this.filtertype);
			}
			if (this.journaltype != 0)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(5, this.journaltype);
			}
			if (this.entrycorpid != 0L)
			{
				size += CodedOutputByteBufferNano.computeUInt64Size(6, this.entrycorpid);
			}
			if (this.createvid != 0L)
			{
				size += CodedOutputByteBufferNano.computeUInt64Size(7, this.createvid);
			}
			if (!this.journaluuid.equals(""))
			{
				size += CodedOutputByteBufferNano.computeStringSize(8, this.journaluuid);
			}
			return size;
		}
	}

  public final static class GetJournalSummaryResp extends
          ExtendableMessageNano<GetJournalSummaryResp> {

      /**
       * One zero-length array shared by all callers. It is volatile so the double-checked lock
       * below publishes it fully to other threads.
       */
      private static volatile GetJournalSummaryResp[] _emptyArray;
      public static GetJournalSummaryResp[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              // The lock is shared by all message types. The second null check stops two threads
              // from both creating the array.
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetJournalSummaryResp[0];
                  }
              }
          }
          return _emptyArray;
      }


      /**
       * clear() sets this to the shared empty array, but a caller may assign null. Size, write
       * and merge all treat null the same as empty.
       */
      public JournalSummary[] summarylist;

      public GetJournalSummaryResp() {
          clear();
      }

      /**
       * Resets every field to its default. cachedSize -1 marks the serialized size as not yet
       * computed. Returns this so calls can be chained.
       */
      public GetJournalSummaryResp clear() {
          summarylist = com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary.emptyArray();
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          // The superclass total covers the bytes of stored unknown fields.
          int size = super.computeSerializedSize();
          if (summarylist != null && summarylist.length > 0) {
              for (int i = 0; i < summarylist.length; i++) {
                  com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summarylist[i];
                  // Null elements are skipped here and in writeTo alike, so the computed size
                  // matches the bytes actually written.
                  if (element != null) {
                      // Counts the tag byte, the length prefix and the embedded message body.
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
          if (summarylist != null && summarylist.length > 0) {
              for (int i = 0; i < summarylist.length; i++) {
                  com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summarylist[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          // Unknown fields are written after all known fields.
          super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          while (true) {
              // A tag is (field number << 3) | wire type. 0 is returned at end of input and ends
              // the merge.
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      // storeUnknownField keeps unrecognised fields so writeTo can emit them
                      // again. It returns false on an end-group tag, which ends this message.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  // 10 is field 1 with wire type 2 (length-delimited), holding one embedded
                  // JournalSummary.
                  case 10: {
                      // Counts this field-1 tag and any identical tags that follow it back to
                      // back, then rewinds, so the array can be sized once. Example: three
                      // summaries in a row give 3.
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 10);
                      // Existing entries are kept and the new ones go after them. Merging the
                      // same bytes twice doubles the list.
                      int i = summarylist == null ? 0 : summarylist.length;
                      com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[] newArray =
                              new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(summarylist, 0, newArray, 0, i);
                      }
                      // The readTag between elements consumes the next element's field-1 tag.
                      // The count above already confirmed that tag is there.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                      // The tag after the last element is left unread, so the outer loop's
                      // readTag sees the next field or 0.
                      input.readMessage(newArray[i]);
                      summarylist = newArray;
                      break;
                  }
              }
          }
      }

      /**
       * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
       * returning a partial message.
       */
      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp().mergeFrom(input);
      }
  }

  public final static class JournalSummaryList extends
          ExtendableMessageNano<JournalSummaryList> {

      private static volatile JournalSummaryList[] _emptyArray;
      public static JournalSummaryList[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JournalSummaryList[0];
                  }
              }
          }
          return _emptyArray;
      }


      public JournalSummary[] summaries;

      public JournalSummaryList() {
          clear();
      }

      public JournalSummaryList clear() {
          summaries = com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary.emptyArray();
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (summaries != null && summaries.length > 0) {
              for (int i = 0; i < summaries.length; i++) {
                  com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summaries[i];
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
          if (summaries != null && summaries.length > 0) {
              for (int i = 0; i < summaries.length; i++) {
                  com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summaries[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList mergeFrom(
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
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 10);
                      // Appends to existing summaries, as in GetJournalSummaryResp.
                      int i = summaries == null ? 0 : summaries.length;
                      com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[] newArray =
                              new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(summaries, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                      input.readMessage(newArray[i]);
                      summaries = newArray;
                      break;
                  }
              }
          }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList().mergeFrom(input);
      }
  }

  public final static class JournalSummary extends
          ExtendableMessageNano<JournalSummary> {

      private static volatile JournalSummary[] _emptyArray;
      public static JournalSummary[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JournalSummary[0];
                  }
              }
          }
          return _emptyArray;
      }


      /**
       * Read and written as uint32 but held in a signed int, so wire values above
       * Integer.MAX_VALUE show up here as negative.
       */
      public int journaltime;
      public int type;

      public JournalSummary() {
          clear();
      }

      public JournalSummary clear() {
          journaltime = 0;
          type = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Zero is the default and is never written. A missing field and an explicit 0 parse
          // the same.
          if (journaltime != 0) {
              // Example: journaltime = 300 takes 1 tag byte plus 2 varint bytes, 3 in all. A
              // negative int takes 1 + 5 bytes.
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(1, journaltime);
          }
          if (type != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(2, type);
          }
          return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (journaltime != 0) {
              output.writeUInt32(1, journaltime);
          }
          if (type != 0) {
              output.writeUInt32(2, type);
          }
          super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary mergeFrom(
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
                  // 8 is field 1 as a varint and 16 is field 2. If a field appears twice, the
                  // later value wins.
                  case 8: {
                      journaltime = input.readUInt32();
                      break;
                  }
                  case 16: {
                      type = input.readUInt32();
                      break;
                  }
              }
          }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary().mergeFrom(input);
      }
  }

  public final static class GetJournalSummaryReq extends
          ExtendableMessageNano<GetJournalSummaryReq> {

      private static volatile GetJournalSummaryReq[] _emptyArray;
      public static GetJournalSummaryReq[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetJournalSummaryReq[0];
                  }
              }
          }
          return _emptyArray;
      }


      public int starttime;
      public int endtime;
      public int eventType;
      public boolean isalltype;

      public GetJournalSummaryReq() {
          clear();
      }

      public GetJournalSummaryReq clear() {
          starttime = 0;
          endtime = 0;
          eventType = 0;
          isalltype = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (starttime != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(1, starttime);
          }
          if (endtime != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(2, endtime);
          }
          if (eventType != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(3, eventType);
          }
          // Written only when true. It costs 2 bytes: 1 tag byte and 1 value byte.
          if (isalltype != false) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeBoolSize(4, isalltype);
          }
          return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (starttime != 0) {
              output.writeUInt32(1, starttime);
          }
          if (endtime != 0) {
              output.writeUInt32(2, endtime);
          }
          if (eventType != 0) {
              output.writeUInt32(3, eventType);
          }
          if (isalltype != false) {
              output.writeBool(4, isalltype);
          }
          super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq mergeFrom(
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
                      starttime = input.readUInt32();
                      break;
                  }
                  case 16: {
                      endtime = input.readUInt32();
                      break;
                  }
                  // 24 is field 3 as a varint. 32 below is field 4, read as a bool from a
                  // varint, where any nonzero value counts as true.
                  case 24: {
                      eventType = input.readUInt32();
                      break;
                  }
                  case 32: {
                      isalltype = input.readBool();
                      break;
                  }
              }
          }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq().mergeFrom(input);
      }
  }

  public final static class GetJournalReportVidResp extends
          ExtendableMessageNano<GetJournalReportVidResp> {

      private static volatile GetJournalReportVidResp[] _emptyArray;
      public static GetJournalReportVidResp[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetJournalReportVidResp[0];
                  }
              }
          }
          return _emptyArray;
      }


      /**
       * uint64 values held in a signed long. Wire values above Long.MAX_VALUE appear negative.
       */
      public long[] vids;
      public int version;
      public long[] mngvids;
      public boolean mngvidschange;

      public GetJournalReportVidResp() {
          clear();
      }

      public GetJournalReportVidResp clear() {
          vids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
          version = 0;
          mngvids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
          mngvidschange = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (vids != null && vids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < vids.length; i++) {
                  dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(vids[i]);
              }
              size += dataSize;
              // Each element carries its own one-byte tag, since tags 8 and 24 each fit in a
              // single varint byte. Example: vids = {5, 300} costs 1 + 2 data bytes plus 2 tag
              // bytes, 5 in all. A negative long costs 10 data bytes.
              size += 1 * vids.length;
          }
          if (version != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(2, version);
          }
          if (mngvids != null && mngvids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < mngvids.length; i++) {
                  dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(mngvids[i]);
              }
              size += dataSize;
              // Same one-byte-per-element tag cost as vids, for tag 24.
              size += 1 * mngvids.length;
          }
          if (mngvidschange != false) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeBoolSize(4, mngvidschange);
          }
          return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (vids != null && vids.length > 0) {
              for (int i = 0; i < vids.length; i++) {
                  // Unpacked: tag 8 is repeated before every value, which matches the
                  // per-element tag count in computeSerializedSize.
                  output.writeUInt64(1, vids[i]);
              }
          }
          if (version != 0) {
              output.writeUInt32(2, version);
          }
          if (mngvids != null && mngvids.length > 0) {
              for (int i = 0; i < mngvids.length; i++) {
                  output.writeUInt64(3, mngvids[i]);
              }
          }
          if (mngvidschange != false) {
              output.writeBool(4, mngvidschange);
          }
          super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp mergeFrom(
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
                  // 8 is field 1 with unpacked varints. It is handled like the repeated message
                  // case, with one readTag between elements.
                  case 8: {
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 8);
                      int i = vids == null ? 0 : vids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(vids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      vids = newArray;
                      break;
                  }
                  // 10 is field 1 packed: a length prefix, then varints with no tags. pushLimit
                  // keeps the reads inside that block.
                  case 10: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      // Count the packed varints, then rewind and read them.
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      // First pass only counts values. Example: a 3-byte block holding 5 and 300
                      // gives arrayLength 2. The rewind then lets the second pass store them.
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      // Packed values are appended after any already parsed, including values
                      // from unpacked tags earlier in the same input.
                      int i = vids == null ? 0 : vids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(vids, 0, newArray, 0, i);
                      }
                      // No readTag here: every value sits inside the one length-delimited block.
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      vids = newArray;
                      // Restores the outer limit. It must come after the block is fully read, or
                      // later fields would be cut off.
                      input.popLimit(limit);
                      break;
                  }
                  case 16: {
                      version = input.readUInt32();
                      break;
                  }
                  // 24 is field 3 (mngvids) unpacked. It follows the same steps as field 1.
                  case 24: {
                      int arrayLength = com.google.protobuf.nano.WireFormatNano
                              .getRepeatedFieldArrayLength(input, 24);
                      int i = mngvids == null ? 0 : mngvids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(mngvids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      mngvids = newArray;
                      break;
                  }
                  // 26 is field 3 packed. It follows the same count, rewind and read steps as
                  // tag 10.
                  case 26: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      // Count the packed varints, then rewind and read them.
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = mngvids == null ? 0 : mngvids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(mngvids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      mngvids = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  case 32: {
                      mngvidschange = input.readBool();
                      break;
                  }
              }
          }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp().mergeFrom(input);
      }
  }

  public final static class GetJournalReportVidReq extends
          ExtendableMessageNano<GetJournalReportVidReq> {

      private static volatile GetJournalReportVidReq[] _emptyArray;
      public static GetJournalReportVidReq[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new GetJournalReportVidReq[0];
                  }
              }
          }
          return _emptyArray;
      }


      public int version;

      public GetJournalReportVidReq() {
          clear();
      }

      public GetJournalReportVidReq clear() {
          version = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // A version of 0 is not sent, so the receiver cannot tell 0 from an absent field.
          if (version != 0) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeUInt32Size(1, version);
          }
          return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
          if (version != 0) {
              output.writeUInt32(1, version);
          }
          super.writeTo(output);
      }

      @Override
      public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq mergeFrom(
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
                      version = input.readUInt32();
                      break;
                  }
              }
          }
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq parseFrom(
              byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq(), data);
      }

      public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq().mergeFrom(input);
      }
  }

  final class JounalAttach extends ExtendableMessageNano<JounalAttach> {

      public int type;
      public byte[] content;
      public String name;
      public long size;
      private static volatile JounalAttach[] _emptyArray;

      /**
       * A zero-length array has no slots to change, so one instance is shared by every caller.
       * Double-checked locking on the volatile field creates it at most once.
       */
      public static JounalAttach[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JounalAttach[0];
                  }
              }
          }
          return _emptyArray;
      }

      public JounalAttach() {
          clear();
      }

      /**
       * Resets every field to the value mergeFrom assumes is absent. Setting cachedSize to -1
       * forces the next size query to recompute, and clearing unknownFieldData drops any fields
       * kept from an earlier parse.
       */
      public JounalAttach clear() {
          type = 0;
          content = WireFormatNano.EMPTY_BYTES;
          name = "";
          size = 0L;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          // Must count exactly the fields writeTo emits, under the same conditions, or the
          // output buffer will be sized wrong.
          int size = super.computeSerializedSize();
          if (type != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
          }
          if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(2, content);
          }
          if (!name.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, name);
          }
          if (this.size != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(4, this.size);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (type != 0) {
              output.writeUInt32(1, type);
          }
          if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(2, content);
          }
          if (!name.equals("")) {
              output.writeString(3, name);
          }
          if (this.size != 0L) {
              output.writeUInt64(4, this.size);
          }
          // Unknown fields kept by mergeFrom are written last, after all known fields, so they
          // survive a parse-then-write round trip.
          super.writeTo(output);
      }

      public static JounalAttach parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new JounalAttach(), data);
      }

      public static JounalAttach parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new JounalAttach().mergeFrom(input);
      }

      @Override
      public JounalAttach mergeFrom(CodedInputByteBufferNano input) throws IOException {
          // Scalar fields are overwritten by later occurrences. Case 0 means the input is
          // exhausted. Unknown tags are stored, and parsing stops when storeUnknownField refuses
          // a tag, such as an end-group marker.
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
                  // Each tag is the field number shifted left by 3, plus the wire type. For
                  // example, 8 = 1<<3|0 is field 1 as a varint, and 18 = 2<<3|2 is field 2 as a
                  // length-delimited value.
                  case 8: {
                      // A Java int stores the unsigned 32-bit value's bits, so values above
                      // 2147483647 read back as negative.
                      type = input.readUInt32();
                      break;
                  }
                  case 18: {
                      content = input.readBytes();
                      break;
                  }
                  case 26: {
                      name = input.readString();
                      break;
                  }
                  case 32: {
                      size = input.readUInt64();
                      break;
                  }
              }
          }
      }
  }

  final class JournalEntryClientData extends ExtendableMessageNano<JournalEntryClientData> {
      public byte[] creatorDisplayName;
      public String creatorPhotoUrl;
      public JounalAttach[] attachList;
      private static volatile JournalEntryClientData[] _emptyArray;

      public static JournalEntryClientData[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JournalEntryClientData[0];
                  }
              }
          }
          return _emptyArray;
      }

      public JournalEntryClientData() {
          clear();
      }

      public JournalEntryClientData clear() {
          creatorDisplayName = WireFormatNano.EMPTY_BYTES;
          creatorPhotoUrl = "";
          // Starts from the shared zero-length array, so a newly cleared message has no
          // attachments and no array is allocated for it.
          attachList = com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach.emptyArray();
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (!Arrays.equals(creatorDisplayName, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(1, creatorDisplayName);
          }
          if (!creatorPhotoUrl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, creatorPhotoUrl);
          }
          // Null slots in attachList are skipped here and in writeTo, so they never reach the
          // wire.
          if (attachList != null && attachList.length > 0) {
              for (int i = 0; i < attachList.length; i++) {
                  com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach element = attachList[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                  }
              }
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (!Arrays.equals(creatorDisplayName, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, creatorDisplayName);
          }
          if (!creatorPhotoUrl.equals("")) {
              output.writeString(2, creatorPhotoUrl);
          }
          if (attachList != null && attachList.length > 0) {
              for (int i = 0; i < attachList.length; i++) {
                  com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach element = attachList[i];
                  if (element != null) {
                      output.writeMessage(3, element);
                  }
              }
          }
          super.writeTo(output);
      }

      public static JournalEntryClientData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new JournalEntryClientData(), data);
      }

      public static JournalEntryClientData parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new JournalEntryClientData().mergeFrom(input);
      }

      @Override
      public JournalEntryClientData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                      creatorDisplayName = input.readBytes();
                      break;
                  }
                  case 18: {
                      creatorPhotoUrl = input.readString();
                      break;
                  }
                  case 26: {
                      // The wire can split a repeated field into several runs.
                      // getRepeatedFieldArrayLength counts only this run of consecutive tag-26
                      // entries, so the new elements are added after the ones from earlier runs
                      // instead of replacing them.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                      int i = attachList == null ? 0 : attachList.length;
                      com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach[] newArray = new com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(attachList, 0, newArray, 0, i);
                      }
                      // Every element but the last is followed by reading its tag, which the
                      // count already showed is another 26. The last element is read without
                      // taking the next tag, so the outer loop's readTag sees whatever field
                      // comes next.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach();
                      input.readMessage(newArray[i]);
                      attachList = newArray;
                      break;
                  }
              }
          }
      }
  }

  final class SubmitJournalResp extends ExtendableMessageNano<SubmitJournalResp> {

      public com.tencent.wework.foundation.model.pb.WwJournal.JournalEntry entry;
      public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp resp;
      private static volatile SubmitJournalResp[] _emptyArray;

      public static SubmitJournalResp[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new SubmitJournalResp[0];
                  }
              }
          }
          return _emptyArray;
      }

      public SubmitJournalResp() {
          clear();
      }

      public SubmitJournalResp clear() {
          entry = null;
          resp = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (entry != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
          }
          if (resp != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, resp);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (entry != null) {
              output.writeMessage(1, entry);
          }
          if (resp != null) {
              output.writeMessage(2, resp);
          }
          super.writeTo(output);
      }

      public static SubmitJournalResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new SubmitJournalResp(), data);
      }

      public static SubmitJournalResp parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new SubmitJournalResp().mergeFrom(input);
      }

      @Override
      public SubmitJournalResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                  // A repeated occurrence of field 1 merges into the existing entry rather than
                  // replacing it. An object is created only the first time this field is seen.
                  case 10: {
                      if (entry == null) {
                          entry = new com.tencent.wework.foundation.model.pb.WwJournal.JournalEntry();
                      }
                      input.readMessage(entry);
                      break;
                  }
                  case 18: {
                      if (resp == null) {
                          resp = new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp();
                      }
                      input.readMessage(resp);
                      break;
                  }
              }
          }
      }
  }

  final class SubmitJournalReq extends ExtendableMessageNano<SubmitJournalReq> {

      public int optype;
      public long journalid;
      public byte[] content;
      public String[] picurl;
      public long[] reportvids;
      public int journaltype;
      public byte[] clientdata;
      public long clientjournalid;
      private static volatile SubmitJournalReq[] _emptyArray;

      public static SubmitJournalReq[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new SubmitJournalReq[0];
                  }
              }
          }
          return _emptyArray;
      }

      public SubmitJournalReq() {
          clear();
      }

      /**
       * Repeated fields reset to shared zero-length arrays. mergeFrom then appends to these, so
       * calling clear() before reusing the instance keeps old elements from mixing with new
       * ones.
       */
      public SubmitJournalReq clear() {
          optype = 0;
          journalid = 0L;
          content = WireFormatNano.EMPTY_BYTES;
          picurl = WireFormatNano.EMPTY_STRING_ARRAY;
          reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
          journaltype = 0;
          clientdata = WireFormatNano.EMPTY_BYTES;
          clientjournalid = 0L;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (optype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(1, optype);
          }
          if (journalid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, journalid);
          }
          if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(4, content);
          }
          if (picurl != null && picurl.length > 0) {
              int dataCount = 0;
              int picurlCount = 0;
              for (int i = 0; i < picurl.length; i++) {
                  String element = picurl[i];
                  if (element != null) {
                      picurlCount++;
                      dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                  }
              }
              size += dataCount;
              // Each string needs one tag byte, because tag 42 is below 128 and fits in a single
              // varint byte. Null elements add neither data nor a tag, matching writeTo, which
              // skips them.
              size += 1 * picurlCount;
          }
          if (reportvids != null && reportvids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < reportvids.length; i++) {
                  long element = reportvids[i];
                  dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
              }
              size += dataSize;
              // One tag byte per element, since tag 48 also fits in one byte. Elements are sized
              // unpacked because writeTo writes each one with its own tag.
              size += 1 * reportvids.length;
          }
          if (journaltype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, journaltype);
          }
          if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(8, clientdata);
          }
          if (clientjournalid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(9, clientjournalid);
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (optype != 0) {
              output.writeUInt32(1, optype);
          }
          if (journalid != 0L) {
              output.writeUInt64(2, journalid);
          }
          if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, content);
          }
          if (picurl != null && picurl.length > 0) {
              for (int i = 0; i < picurl.length; i++) {
                  String element = picurl[i];
                  if (element != null) {
                      output.writeString(5, element);
                  }
              }
          }
          // reportvids is written unpacked: each value gets its own field-6 tag, even though
          // mergeFrom also accepts the packed form.
          if (reportvids != null && reportvids.length > 0) {
              for (int i = 0; i < reportvids.length; i++) {
                  long element = reportvids[i];
                  output.writeUInt64(6, element);
              }
          }
          if (journaltype != 0) {
              output.writeUInt32(7, journaltype);
          }
          if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(8, clientdata);
          }
          if (clientjournalid != 0L) {
              output.writeUInt64(9, clientjournalid);
          }
          super.writeTo(output);
      }

      public static SubmitJournalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new SubmitJournalReq(), data);
      }

      public static SubmitJournalReq parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new SubmitJournalReq().mergeFrom(input);
      }

      @Override
      public SubmitJournalReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                      optype = input.readUInt32();
                      break;
                  }
                  case 16: {
                      journalid = input.readUInt64();
                      break;
                  }
                  case 34: {
                      content = input.readBytes();
                      break;
                  }
                  // The same append-to-the-end pattern as attachList, used here for strings. Tag
                  // 42 is field 5 with wire type 2.
                  case 42: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                      int i = picurl == null ? 0 : picurl.length;
                      String[] newArray = new String[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(picurl, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readString();
                          input.readTag();
                      }
                      newArray[i] = input.readString();
                      picurl = newArray;
                      break;
                  }
                  // Tag 48 is field 6 as separate varints. This is the only form writeTo emits
                  // for reportvids.
                  case 48: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                      int i = reportvids == null ? 0 : reportvids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(reportvids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      newArray[i] = input.readUInt64();
                      reportvids = newArray;
                      break;
                  }
                  // Tag 50 is field 6 with wire type 2, the packed form of reportvids. The same
                  // field can arrive as tag 48 or tag 50, and both append to one array. For
                  // example, a length of 3 holding the varints for 1 and 300 counts arrayLength
                  // 2.
                  case 50: {
                      // Packed encoding: count the values first, then read them
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      int arrayLength = 0;
                      int startPos = input.getPosition();
                      // The first pass only counts values, so the array can be sized exactly.
                      // The rewind then lets the second pass read the same bytes again.
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = reportvids == null ? 0 : reportvids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(reportvids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      reportvids = newArray;
                      // The limit is restored only after the packed bytes have all been read, so
                      // the outer loop continues right after this field.
                      input.popLimit(limit);
                      break;
                  }
                  case 56: {
                      journaltype = input.readUInt32();
                      break;
                  }
                  case 66: {
                      clientdata = input.readBytes();
                      break;
                  }
                  case 72: {
                      clientjournalid = input.readUInt64();
                      break;
                  }
              }
          }
      }
  }

  final class JournalEntryList extends ExtendableMessageNano<JournalEntryList> {

      private static volatile JournalEntryList[] _emptyArray;

      /**
       * The same shared zero-length array is handed out every time. The volatile field and
       * second null check under the lock stop two threads from each publishing their own.
       */
      public static JournalEntryList[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JournalEntryList[0];
                  }
              }
          }
          return _emptyArray;
      }

      public JournalEntry[] entries;

      public JournalEntryList() {
          clear();
      }

      public JournalEntryList clear() {
          entries = JournalEntry.emptyArray();
          unknownFieldData = null;
          // -1 marks the size as not yet computed.
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          // Null slots are skipped, so a list holding nulls comes back shorter after a round
          // trip.
          if (entries != null && entries.length > 0) {
              for (int i = 0; i < entries.length; i++) {
                  JournalEntry element = entries[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          // This must skip exactly what writeTo skips, or the cached size will not match the
          // bytes written.
          int size = super.computeSerializedSize();
          if (entries != null && entries.length > 0) {
              for (int i = 0; i < entries.length; i++) {
                  JournalEntry element = entries[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano
                              .computeMessageSize(1, element);
                  }
              }
          }
          return size;
      }

      @Override
      public JournalEntryList mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  // A tag of 0 means the input is used up.
                  case 0:
                      return this;
                  default: {
                      // Unrecognised fields are kept so they are written back out. A false
                      // result ends parsing at an end-group tag.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  // Tag 10 is field 1 with the length-delimited wire type, since (1 << 3) | 2 =
                  // 10.
                  case 10: {
                      // Consecutive field-1 tags are counted up front so the array grows once;
                      // new entries are appended after any already held, so merging twice
                      // concatenates the lists.
                      int arrayLength
                              = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                      int i = entries == null ? 0 : entries.length;
                      JournalEntry[] newArray = new JournalEntry[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(entries, 0, newArray, 0, i);
                      }
                      // Every element but the last reads the tag that follows it, which the
                      // counter above has already shown is another 10.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new JournalEntry();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new JournalEntry();
                      input.readMessage(newArray[i]);
                      entries = newArray;
                      break;
                  }
              }
          }
      }

      public static JournalEntryList parseFrom(
              byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new JournalEntryList(), data);
      }

      public static JournalEntryList parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new JournalEntryList().mergeFrom(input);
      }
  }

  final class RecordDocInfo extends ExtendableMessageNano<RecordDocInfo> {

      private static volatile RecordDocInfo[] _emptyArray;

      public static RecordDocInfo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (
                      InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new RecordDocInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public String docId;
      public String docUrl;
      public long convId;
      public String templateId;
      public boolean lockUpgradeDoc;
      public long lockTime;
      public int type;
      public String formId;

      public RecordDocInfo() {
          clear();
      }

      /**
       * Strings reset to "" rather than null because writeTo calls equals on them. Any string
       * field set to null makes serialization throw.
       */
      public RecordDocInfo clear() {
          docId = "";
          docUrl = "";
          convId = 0L;
          templateId = "";
          lockUpgradeDoc = false;
          lockTime = 0L;
          type = 0;
          formId = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
          // Fields still at their default ("", 0 or false) are not written, so a parser cannot
          // tell an explicit default from an absent field.
          if (!this.docId.equals("")) {
              output.writeString(1, this.docId);
          }
          if (!this.docUrl.equals("")) {
              output.writeString(2, this.docUrl);
          }
          if (this.convId != 0L) {
              output.writeUInt64(3, this.convId);
          }
          if (!this.templateId.equals("")) {
              output.writeString(4, this.templateId);
          }
          if (this.lockUpgradeDoc != false) {
              output.writeBool(5, this.lockUpgradeDoc);
          }
          if (this.lockTime != 0L) {
              output.writeUInt64(6, this.lockTime);
          }
          if (this.type != 0) {
              output.writeUInt32(7, this.type);
          }
          if (!this.formId.equals("")) {
              output.writeString(8, this.formId);
          }
          // Unknown fields go after the known ones, which are written in ascending field-number
          // order.
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Every condition here must mirror the matching one in writeTo.
          if (!this.docId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.docId);
          }
          if (!this.docUrl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.docUrl);
          }
          if (this.convId != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(3, this.convId);
          }
          if (!this.templateId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, this.templateId);
          }
          if (this.lockUpgradeDoc != false) {
              size += CodedOutputByteBufferNano.computeBoolSize(5, this.lockUpgradeDoc);
          }
          if (this.lockTime != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(6, this.lockTime);
          }
          if (this.type != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, this.type);
          }
          if (!this.formId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, this.formId);
          }
          return size;
      }

      @Override
      public RecordDocInfo mergeFrom(
              CodedInputByteBufferNano input)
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
                  // If a field repeats in the input, the last value read wins.
                  case 10: {
                      this.docId = input.readString();
                      break;
                  }
                  // Each tag is (field number << 3) | wire type. For example, 18 is field 2
                  // length-delimited, and 24 is field 3 varint.
                  case 18: {
                      this.docUrl = input.readString();
                      break;
                  }
                  case 24: {
                      this.convId = input.readUInt64();
                      break;
                  }
                  case 34: {
                      this.templateId = input.readString();
                      break;
                  }
                  case 40: {
                      this.lockUpgradeDoc = input.readBool();
                      break;
                  }
                  case 48: {
                      this.lockTime = input.readUInt64();
                      break;
                  }
                  case 56: {
                      this.type = input.readUInt32();
                      break;
                  }
                  case 66: {
                      this.formId = input.readString();
                      break;
                  }
              }
          }
      }

      public static RecordDocInfo parseFrom(
              byte[] data)
              throws InvalidProtocolBufferNanoException {
          // This path reports malformed bytes as InvalidProtocolBufferNanoException, while the
          // stream overload below throws IOException.
          return MessageNano.mergeFrom(new RecordDocInfo(), data);
      }

      public static RecordDocInfo parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
          return new RecordDocInfo().mergeFrom(input);
      }
  }

  public static final class JournalEntry extends ExtendableMessageNano<JournalEntry> {
      private static volatile JournalEntry[] _emptyArray;
      /**
       * No initializer here or on templatePeriodTimeStart; clear(), called from the constructor,
       * sets both.
       */
      public boolean groupTemplate;
      public long templatePeriodTimeStart;
      public long journalid = 0;
      /**
       * uint32 fields are held in a Java int, so values above 2^31 - 1 appear negative here. The
       * != 0 checks in writeTo still hold for them.
       */
      public int createtime = 0;
      public int modifytime = 0;
      public long createvid = 0;
      public byte[] content = WireFormatNano.EMPTY_BYTES;
      public String[] picurl = WireFormatNano.EMPTY_STRING_ARRAY;
      public long[] reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
      public int journaltype = 0;
      public int status = 0;
      public long corpid = 0;
      public String shareurl = "";
      public byte[] clientdata = WireFormatNano.EMPTY_BYTES;
      public int eventType = 0;
      public String detailurlPc = "";
      public String detailurlMobile = "";
      public ShowRecordInfo showinfo = null;
      public byte[] templateName = WireFormatNano.EMPTY_BYTES;
      public byte[] searchshowinfo = WireFormatNano.EMPTY_BYTES;
      public int searchhitcount = 0;
      public int readStatus = 0;
      public long[] readVids = WireFormatNano.EMPTY_LONG_ARRAY;
      public long[] unreadVids = WireFormatNano.EMPTY_LONG_ARRAY;
      public String journaluuid = "";
      public RecordDocInfo docInfo = null;
      public String baseFormId = "";

      public JournalEntry() {
          clear();
      }

      /**
       * One shared zero-length array. The volatile field and the second null check inside the
       * library's lock ensure it is created only once across threads.
       */
      public static JournalEntry[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new JournalEntry[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Resets every field to its default and drops stored unknown fields; returns this so calls
       * can be chained.
       */
      public JournalEntry clear() {
          journalid = 0;
          createtime = 0;
          modifytime = 0;
          createvid = 0;
          content = WireFormatNano.EMPTY_BYTES;
          picurl = WireFormatNano.EMPTY_STRING_ARRAY;
          reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
          journaltype = 0;
          status = 0;
          corpid = 0;
          shareurl = "";
          clientdata = WireFormatNano.EMPTY_BYTES;
          eventType = 0;
          detailurlPc = "";
          detailurlMobile = "";
          showinfo = null;
          templateName = WireFormatNano.EMPTY_BYTES;
          searchshowinfo = WireFormatNano.EMPTY_BYTES;
          searchhitcount = 0;
          readStatus = 0;
          readVids = WireFormatNano.EMPTY_LONG_ARRAY;
          unreadVids = WireFormatNano.EMPTY_LONG_ARRAY;
          journaluuid = "";
          groupTemplate = false;

          docInfo = null;
          templatePeriodTimeStart = 0;
          baseFormId = "";

          unknownFieldData = null;
          // -1 marks the cached size as not yet computed, so any size from before the reset is
          // not reused.
          cachedSize = -1;
          return this;
      }


      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // A field equal to its default (0, false, empty string, empty array, null message) is
          // not written, so a reader cannot tell it from an absent field and gets the default
          // back.
          if (journalid != 0) {
              output.writeUInt64(1, journalid);
          }
          if (createtime != 0) {
              output.writeUInt32(2, createtime);
          }
          if (modifytime != 0) {
              output.writeUInt32(3, modifytime);
          }
          if (createvid != 0) {
              output.writeUInt64(4, createvid);
          }
          if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(5, content);
          }
          // Null elements are skipped, not written as empty strings, so they are lost after a
          // round trip.
          if (picurl != null && picurl.length > 0) {
              for (int i = 0; i < picurl.length; i++) {
                  String element = picurl[i];
                  if (element != null) {
                      output.writeString(6, element);
                  }
              }
          }
          // Written unpacked, one tag per element; the per-element tag bytes counted in
          // computeSerializedSize rely on this.
          if (reportvids != null && reportvids.length > 0) {
              for (int i = 0; i < reportvids.length; i++) {
                  output.writeUInt64(7, reportvids[i]);
              }
          }
          if (journaltype != 0) {
              output.writeUInt32(8, journaltype);
          }
          if (status != 0) {
              output.writeUInt32(9, status);
          }
          if (corpid != 0) {
              output.writeUInt64(10, corpid);
          }
          if (!shareurl.equals("")) {
              output.writeString(11, shareurl);
          }
          if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(12, clientdata);
          }
          if (eventType != 0) {
              output.writeUInt32(13, eventType);
          }
          if (!detailurlPc.equals("")) {
              output.writeString(14, detailurlPc);
          }
          if (!detailurlMobile.equals("")) {
              output.writeString(15, detailurlMobile);
          }
          if (showinfo != null) {
              output.writeMessage(16, showinfo);
          }
          if (!Arrays.equals(templateName, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(17, templateName);
          }
          if (!Arrays.equals(searchshowinfo, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(18, searchshowinfo);
          }
          if (searchhitcount != 0) {
              output.writeUInt32(19, searchhitcount);
          }
          if (readStatus != 0) {
              output.writeUInt32(20, readStatus);
          }
          if (readVids != null && readVids.length > 0) {
              for (int i = 0; i < readVids.length; i++) {
                  output.writeUInt64(21, readVids[i]);
              }
          }
          if (unreadVids != null && unreadVids.length > 0) {
              for (int i = 0; i < unreadVids.length; i++) {
                  output.writeUInt64(22, unreadVids[i]);
              }
          }
          if (!journaluuid.equals("")) {
              output.writeString(23, journaluuid);
          }
          if (groupTemplate) {
              output.writeBool(24, groupTemplate);
          }
          if (docInfo != null) {
              output.writeMessage(25, docInfo);
          }
          if (templatePeriodTimeStart != 0) {
              output.writeUInt64(26, templatePeriodTimeStart);
          }
          if (!baseFormId.equals("")) {
              output.writeString(27, baseFormId);
          }
          // Unknown fields come after all known fields, which are written in field-number order.
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          // Must add up exactly what writeTo writes, under the same conditions; a field added to
          // or changed in one method needs the same change in the other.
          int size = super.computeSerializedSize();
          if (journalid != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(1, journalid);
          }
          if (createtime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(2, createtime);
          }
          if (modifytime != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(3, modifytime);
          }
          if (createvid != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(4, createvid);
          }
          if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(5, content);
          }
          if (picurl != null && picurl.length > 0) {
              int dataCount = 0;
              int dataSize = 0;
              for (int i = 0; i < picurl.length; i++) {
                  String element = picurl[i];
                  if (element != null) {
                      dataCount++;
                      dataSize += CodedOutputByteBufferNano
                              .computeStringSizeNoTag(element);
                  }
              }
              size += dataSize;
              // One tag byte per written string, counting only non-null elements, since writeTo
              // skips null ones. Example: {"ab", null} adds 1 length byte, 2 bytes of text and 1
              // tag byte, 4 in all.
              size += 1 * dataCount;
          }
          if (reportvids != null && reportvids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < reportvids.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(reportvids[i]);
              }
              size += dataSize;
              size += 1 * reportvids.length;
          }
          if (journaltype != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(8, journaltype);
          }
          if (status != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(9, status);
          }
          if (corpid != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(10, corpid);
          }
          if (!shareurl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(11, shareurl);
          }
          if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(12, clientdata);
          }
          if (eventType != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(13, eventType);
          }
          if (!detailurlPc.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(14, detailurlPc);
          }
          if (!detailurlMobile.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(15, detailurlMobile);
          }
          if (showinfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(16, showinfo);
          }
          if (!Arrays.equals(templateName, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(17, templateName);
          }
          if (!Arrays.equals(searchshowinfo, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(18, searchshowinfo);
          }
          if (searchhitcount != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(19, searchhitcount);
          }
          if (readStatus != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(20, readStatus);
          }
          if (readVids != null && readVids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < readVids.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(readVids[i]);
              }
              size += dataSize;
              // Tags 168 and 176 (fields 21 and 22) need two varint bytes each, so every element
              // costs two tag bytes here, while the tags of fields 6 and 7 (50 and 56) fit in
              // one. Example: readVids {1, 300} gives 1 + 2 data bytes plus 2 * 2 tag bytes, 7
              // in all.
              size += 2 * readVids.length;
          }
          if (unreadVids != null && unreadVids.length > 0) {
              int dataSize = 0;
              for (int i = 0; i < unreadVids.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                          .computeUInt64SizeNoTag(unreadVids[i]);
              }
              size += dataSize;
              size += 2 * unreadVids.length;
          }
          if (!journaluuid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(23, journaluuid);
          }
          if (groupTemplate) {
              size += CodedOutputByteBufferNano.computeBoolSize(24, groupTemplate);
          }
          if (docInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(25, docInfo);
          }
          if (templatePeriodTimeStart != 0) {
              size += CodedOutputByteBufferNano.computeUInt64Size(26, templatePeriodTimeStart);
          }
          if (!baseFormId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(27, baseFormId);
          }
          return size;
      }

      @Override
      public JournalEntry mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              // Each case value is (field number << 3) | wire type, e.g. 8 = 1 << 3 | 0 for
              // field 1 and 130 = 16 << 3 | 2 for the embedded message in field 16. writeTo and
              // computeSerializedSize use the bare field numbers.
              switch (tag) {
                  // readTag returns 0 at the end of the buffer or of the current limit.
                  case 0:
                      return this;
                  case 8: {
                      journalid = input.readUInt64();
                      break;
                  }
                  case 16: {
                      createtime = input.readUInt32();
                      break;
                  }
                  case 24: {
                      modifytime = input.readUInt32();
                      break;
                  }
                  case 32: {
                      createvid = input.readUInt64();
                      break;
                  }
                  case 42: {
                      // Scalar, string and bytes fields are overwritten, so the last occurrence
                      // in the input wins.
                      content = input.readBytes();
                      break;
                  }
                  case 50: {
                      // Counts this element and any elements with the same tag directly after
                      // it. New values go after those already held, so a second merge
                      // concatenates the lists rather than replacing them.
                      int arrayLength = WireFormatNano
                              .getRepeatedFieldArrayLength(input, 50);
                      int i = picurl == null ? 0 : picurl.length;
                      String[] newArray = new String[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(picurl, 0, newArray, 0, i);
                      }
                      // Each value but the last is followed by a readTag that consumes the next
                      // element's tag, which getRepeatedFieldArrayLength has already checked is
                      // the same tag. The last value leaves the following tag for the outer loop
                      // to read.
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readString();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readString();
                      picurl = newArray;
                      break;
                  }
                  case 56: {
                      int arrayLength = WireFormatNano
                              .getRepeatedFieldArrayLength(input, 56);
                      int i = reportvids == null ? 0 : reportvids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(reportvids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      reportvids = newArray;
                      break;
                  }
                  // Packed form of field 7 (wire type 2). writeTo never emits this form, but
                  // both forms are accepted and append to the same array.
                  case 58: {
                      int length = input.readRawVarint32();
                      int limit = input.pushLimit(length);
                      // First pass to compute array length.
                      int arrayLength = 0;
                      // The first pass decodes varints only to count them, then the position is
                      // rewound so the second pass can fill an array of exactly the right size.
                      int startPos = input.getPosition();
                      while (input.getBytesUntilLimit() > 0) {
                          input.readUInt64();
                          arrayLength++;
                      }
                      input.rewindToPosition(startPos);
                      int i = reportvids == null ? 0 : reportvids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(reportvids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      reportvids = newArray;
                      // The enclosing limit is restored only after every packed value has been
                      // read.
                      input.popLimit(limit);
                      break;
                  }
                  case 64: {
                      journaltype = input.readUInt32();
                      break;
                  }
                  case 72: {
                      status = input.readUInt32();
                      break;
                  }
                  case 80: {
                      corpid = input.readUInt64();
                      break;
                  }
                  case 90: {
                      shareurl = input.readString();
                      break;
                  }
                  case 98: {
                      clientdata = input.readBytes();
                      break;
                  }
                  case 104: {
                      eventType = input.readUInt32();
                      break;
                  }
                  case 114: {
                      detailurlPc = input.readString();
                      break;
                  }
                  case 122: {
                      detailurlMobile = input.readString();
                      break;
                  }
                  case 130: {
                      // An existing showinfo is merged into, not replaced, so fields from an
                      // earlier occurrence remain unless the new data sets them. docInfo is
                      // handled the same way.
                      if (showinfo == null) {
                          showinfo = new ShowRecordInfo();
                      }
                      input.readMessage(showinfo);
                      break;
                  }
                  case 138: {
                      templateName = input.readBytes();
                      break;
                  }
                  case 146: {
                      searchshowinfo = input.readBytes();
                      break;
                  }
                  case 152: {
                      searchhitcount = input.readUInt32();
                      break;
                  }
                  case 160: {
                      readStatus = input.readUInt32();
                      break;
                  }
                  case 168: {
                      int arrayLength = WireFormatNano
                              .getRepeatedFieldArrayLength(input, 168);
                      int i = readVids == null ? 0 : readVids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(readVids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      readVids = newArray;
                      break;
                  }
                  case 170: {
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
                      int i = readVids == null ? 0 : readVids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(readVids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      readVids = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  case 176: {
                      int arrayLength = WireFormatNano
                              .getRepeatedFieldArrayLength(input, 176);
                      int i = unreadVids == null ? 0 : unreadVids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(unreadVids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readUInt64();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readUInt64();
                      unreadVids = newArray;
                      break;
                  }
                  case 178: {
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
                      int i = unreadVids == null ? 0 : unreadVids.length;
                      long[] newArray = new long[i + arrayLength];
                      if (i != 0) {
                          System.arraycopy(unreadVids, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length; i++) {
                          newArray[i] = input.readUInt64();
                      }
                      unreadVids = newArray;
                      input.popLimit(limit);
                      break;
                  }
                  case 186: {
                      journaluuid = input.readString();
                      break;
                  }
                  case 192: {
                      groupTemplate = input.readBool();
                      break;
                  }
                  case 202: {
                      if (docInfo == null) {
                          docInfo = new RecordDocInfo();
                      }
                      input.readMessage(docInfo);
                      break;
                  }
                  case 208: {
                      templatePeriodTimeStart = input.readUInt64();
                      break;
                  }
                  case 218: {
                      baseFormId = input.readString();
                      break;
                  }
                  default: {
                      // Unknown tags are kept in unknownFieldData and written back by
                      // super.writeTo. A false return means an end-group tag, which ends this
                      // message.
                      if (!super.storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }

      /**
       * Parses into a fresh instance and throws InvalidProtocolBufferNanoException on malformed
       * data.
       */
      public static JournalEntry parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new JournalEntry(), data);
      }

      /**
       * Reads until tag 0 or an end-group tag into a fresh instance; unlike mergeFrom on an
       * existing object, no earlier values are kept.
       */
      public static JournalEntry parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new JournalEntry().mergeFrom(input);
      }
  }

  public static final class ShowRecordInfo extends ExtendableMessageNano<ShowRecordInfo> {
      private static volatile ShowRecordInfo[] _emptyArray;
      public byte[][] wordings;

      /**
       * The double-checked lock with a volatile field creates the shared empty array only once.
       */
      public static ShowRecordInfo[] emptyArray() {
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ShowRecordInfo[0];
                  }
              }
          }
          return _emptyArray;
      }

      public static ShowRecordInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ShowRecordInfo(), data);
      }

      public static ShowRecordInfo parseFrom(CodedInputByteBufferNano input)
              throws IOException {
          return new ShowRecordInfo().mergeFrom(input);
      }

      public ShowRecordInfo() {
          clear();
      }

      public ShowRecordInfo clear() {
          wordings = WireFormatNano.EMPTY_BYTES_ARRAY;
          unknownFieldData = null;
          // -1 marks the serialized size as not yet computed.
          cachedSize = -1;
          return this;
      }
      
      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (wordings != null && wordings.length > 0) {
              int dataCount = 0;
              int dataSize = 0;
              for (int i = 0; i < wordings.length; i++) {
                  byte[] element = wordings[i];
                  // Null elements are skipped here and in writeTo alike, keeping the computed
                  // size equal to the bytes written.
                  if (element != null) {
                      dataCount++;
                      dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                  }
              }
              size += dataSize;
              // Every element gets a one-byte tag (10) on top of its length prefix and bytes.
              // Two 3-byte elements take 2 × (1 + 3) + 2 = 10 bytes.
              size += 1 * dataCount;
          }
          return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if ((this.wordings != null) && (this.wordings.length > 0)) {
              for (int i = 0; i < this.wordings.length; i++) {
                  byte[] element = this.wordings[i];
                  if (element != null) {
                      output.writeBytes(1, element);
                  }
              }
          }

          super.writeTo(output);
      }

      @Override
      public ShowRecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              if (tag == 0) {
                  break;
              }
              // tag 10: field 1 (wordings), length-delimited
              if (tag != 10) {
                  // Other tags are kept as unknown data; a false return ends parsing.
                  if (super.storeUnknownField(input, tag)) {
                      continue;
                  }
                  break;
              }

              // Counts this element plus the tag-10 entries that directly follow it, then
              // rewinds, so the array is sized once per run.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
              int index;
              if (this.wordings == null) {
                  index = 0;
              } else {
                  index = this.wordings.length;
              }

              // New elements are appended after any existing ones, so merging twice accumulates
              // entries.
              byte[][] newArray = new byte[arrayLength + index][];
              if (index != 0) {
                  System.arraycopy(this.wordings, 0, newArray, 0, index);
              }
              // Reads all but the last element, consuming the tag-10 that sits between
              // consecutive elements. The last one is read below without consuming a tag, so the
              // outer loop reads the next tag itself.
              while (index < -1 + newArray.length) {
                  newArray[index] = input.readBytes();
                  input.readTag();
                  index++;
              }
              newArray[index] = input.readBytes();
              this.wordings = newArray;
          }
          return this;
      }
  }
}
