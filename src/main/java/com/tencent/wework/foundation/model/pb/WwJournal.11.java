package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 * Message types for journal template lists and rules. Each class reads and writes the protobuf
 * wire format through the nano runtime.
 */
public interface WwJournal {

  /**
   * Wraps a repeated list of template items, all stored under field 1.
   */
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

  /**
   * One template entry with sixteen fields. Scalars equal to their default (empty, 0, false) and
   * null messages are left out when writing, so a value of 0 and an unset field read back the
   * same.
   */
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

  /**
   * Rules attached to a template. Two fields are repeated messages and four are single messages.
   */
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

}
