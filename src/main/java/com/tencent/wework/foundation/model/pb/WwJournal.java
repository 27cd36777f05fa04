package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;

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


}
