package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;

public interface WwPvmerge {

  /**
   * A field equal to its default (0 or zero-length bytes) is never written, so on the wire a
   * default value cannot be told apart from an absent field.
   */
  public static final class PVMergeGetServiceProviderInfoRsp extends
      ExtendableMessageNano<PVMergeGetServiceProviderInfoRsp> {
    /**
     * Volatile, so the double-checked null test in emptyArray sees a fully built array without
     * taking the lock on every call.
     */
    private static volatile PVMergeGetServiceProviderInfoRsp[] _emptyArray;
    public static PVMergeGetServiceProviderInfoRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVMergeGetServiceProviderInfoRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * This value travels as uint64 but is held in a signed long, so values above Long.MAX_VALUE
     * appear negative here. The nonzero test still sends them.
     */
    public long peerVid;

    public byte[] peerUserName;

    public byte[] peerCorpName;

    public byte[] peerHeadUrl;

    public byte[] providerUserName;

    public byte[] providerCorpName;

    public byte[] providerHeadUrl;

    public PVMergeGetServiceProviderInfoRsp() {
      // Sets every field to its default so the skip-if-default tests in serialization hold for a
      // fresh instance.
      clear();
    }

    public PVMergeGetServiceProviderInfoRsp clear() {
      peerVid = 0L;
      peerUserName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      peerCorpName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      peerHeadUrl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      providerUserName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      providerCorpName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      providerHeadUrl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // Drops any unknown fields kept by an earlier mergeFrom so they are not written out again.
      unknownFieldData = null;
      // A value of -1 marks the cached size as stale until it is computed again.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Starts from the size of the retained unknown fields. Each test below must match the one in
      // writeTo, or the size reported will differ from the bytes actually written.
      int size = super.computeSerializedSize();
      if (peerVid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, peerVid);
      }
      // Arrays.equals compares content, so any zero-length array counts as the default and is
      // skipped, not just the shared EMPTY_BYTES instance.
      if (!java.util.Arrays.equals(peerUserName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, peerUserName);
      }
      if (!java.util.Arrays.equals(peerCorpName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, peerCorpName);
      }
      if (!java.util.Arrays.equals(peerHeadUrl,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(4, peerHeadUrl);
      }
      if (!java.util.Arrays.equals(providerUserName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(5, providerUserName);
      }
      if (!java.util.Arrays.equals(providerCorpName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(6, providerCorpName);
      }
      if (!java.util.Arrays.equals(providerHeadUrl,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(7, providerHeadUrl);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (peerVid != 0L) {
        output.writeUInt64(1, peerVid);
      }
      if (!java.util.Arrays.equals(peerUserName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, peerUserName);
      }
      if (!java.util.Arrays.equals(peerCorpName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, peerCorpName);
      }
      if (!java.util.Arrays.equals(peerHeadUrl,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, peerHeadUrl);
      }
      if (!java.util.Arrays.equals(providerUserName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, providerUserName);
      }
      if (!java.util.Arrays.equals(providerCorpName,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, providerCorpName);
      }
      if (!java.util.Arrays.equals(providerHeadUrl,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, providerHeadUrl);
      }
      // Retained unknown fields are written after all known fields, and their size was counted
      // first in computeSerializedSize.
      super.writeTo(output);
    }

    @Override
    public PVMergeGetServiceProviderInfoRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint, and
        // 18 is field 2 as length-delimited: (2 << 3) | 2.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          // Tags not listed here are kept as unknown fields. storeUnknownField returns false for
          // an end-group tag, which ends this message. The position of default within the switch
          // does not change matching.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // If a field appears twice in the input, the last value wins, because mergeFrom
            // overwrites the field rather than clearing it first.
            peerVid = input.readUInt64();
            break;
          }
          case 18: {
            peerUserName = input.readBytes();
            break;
          }
          case 26: {
            peerCorpName = input.readBytes();
            break;
          }
          case 34: {
            peerHeadUrl = input.readBytes();
            break;
          }
          case 42: {
            providerUserName = input.readBytes();
            break;
          }
          case 50: {
            providerCorpName = input.readBytes();
            break;
          }
          case 58: {
            providerHeadUrl = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Malformed data raises InvalidProtocolBufferNanoException instead of returning a partial
     * message.
     */
    public static PVMergeGetServiceProviderInfoRsp parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(
          new PVMergeGetServiceProviderInfoRsp(), data);
    }

    public static PVMergeGetServiceProviderInfoRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PVMergeGetServiceProviderInfoRsp().mergeFrom(input);
    }
  }

  /**
   * Field numbers here are sparse: 13, 14, 16 to 19, 29 to 39, 47 and 48 are not handled. Tags for
   * those numbers fall through to the unknown-field path and are kept as unknown fields.
   */
  public static final class OpenAppMeetingAppoint extends
      ExtendableMessageNano<OpenAppMeetingAppoint> {
    private static volatile OpenAppMeetingAppoint[] _emptyArray;
    public static OpenAppMeetingAppoint[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OpenAppMeetingAppoint[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * String fields must stay non-null, because equals("") on a null field throws
     * NullPointerException in computeSerializedSize and writeTo.
     */
    public java.lang.String meetingid;

    public long createvid;

    public byte[] theme;

    public long beginTime;

    public long endTime;

    public long hostvid;

    public long corpappid;

    public java.lang.String meetingcode;

    public java.lang.String scheme;

    public java.lang.String appname;

    public java.lang.String androidpkg;

    public java.lang.String androidDownloadUrl;

    /**
     * This value is sent as int32, so a negative value is sign-extended to 64 bits on the wire and
     * takes 10 bytes.
     */
    public int ringcallScenes;

    public byte[] statuswording;

    /**
     * Repeated string, field 21. The array may hold nulls, but they are never written.
     */
    public java.lang.String[] ticketLust;

    public int meetingstatus;

    public long corpid;

    public long servicecorpid;

    public java.lang.String authCode;

    public java.lang.String iosMarketDetail;

    public java.lang.String androidMarketDetail;

    public long invitevid;

    public java.lang.String pushTitle;

    public java.lang.String pushContent;

    public java.lang.String meetingTitle;

    public java.lang.String meetingSubTitle;

    public java.lang.String meetingDetail;

    public java.lang.String meetingSubDetail;

    public java.lang.String creatorname;

    public java.lang.String meetingbuf;

    public OpenAppMeetingAppoint() {
      clear();
    }

    public OpenAppMeetingAppoint clear() {
      meetingid = "";
      createvid = 0L;
      theme = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      beginTime = 0L;
      endTime = 0L;
      hostvid = 0L;
      corpappid = 0L;
      meetingcode = "";
      scheme = "";
      appname = "";
      androidpkg = "";
      androidDownloadUrl = "";
      ringcallScenes = 0;
      statuswording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      ticketLust = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      meetingstatus = 0;
      corpid = 0L;
      servicecorpid = 0L;
      authCode = "";
      iosMarketDetail = "";
      androidMarketDetail = "";
      invitevid = 0L;
      pushTitle = "";
      pushContent = "";
      meetingTitle = "";
      meetingSubTitle = "";
      meetingDetail = "";
      meetingSubDetail = "";
      creatorname = "";
      meetingbuf = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!meetingid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, meetingid);
      }
      if (createvid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, createvid);
      }
      if (!java.util.Arrays.equals(theme,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, theme);
      }
      if (beginTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(4, beginTime);
      }
      if (endTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(5, endTime);
      }
      if (hostvid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(6, hostvid);
      }
      if (corpappid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(7, corpappid);
      }
      if (!meetingcode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, meetingcode);
      }
      if (!scheme.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, scheme);
      }
      if (!appname.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, appname);
      }
      if (!androidpkg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, androidpkg);
      }
      if (!androidDownloadUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(12, androidDownloadUrl);
      }
      if (ringcallScenes != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(15, ringcallScenes);
      }
      if (!java.util.Arrays.equals(statuswording,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(20, statuswording);
      }
      // Each element gets its own tag. Tag 170 is (21 << 3) | 2, which is at least 128 and so
      // takes two varint bytes; that is why 2 is added per element. Example: for {"ab", "c"},
      // dataSize = (1 + 2) + (1 + 1) = 5, plus 2 * 2 = 9 bytes in all.
      if (ticketLust != null && ticketLust.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < ticketLust.length; i++) {
          java.lang.String element = ticketLust[i];
          // Nulls must be skipped here exactly as writeTo skips them, or the computed size will
          // not match the bytes written. A null element is dropped and does not survive a round
          // trip.
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 2 * dataCount;
      }
      if (meetingstatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(22, meetingstatus);
      }
      if (corpid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(23, corpid);
      }
      if (servicecorpid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(24, servicecorpid);
      }
      if (!authCode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(25, authCode);
      }
      if (!iosMarketDetail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(26, iosMarketDetail);
      }
      if (!androidMarketDetail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(27, androidMarketDetail);
      }
      if (invitevid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(28, invitevid);
      }
      if (!pushTitle.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(40, pushTitle);
      }
      if (!pushContent.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(41, pushContent);
      }
      if (!meetingTitle.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(42, meetingTitle);
      }
      if (!meetingSubTitle.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(43, meetingSubTitle);
      }
      if (!meetingDetail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(44, meetingDetail);
      }
      if (!meetingSubDetail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(45, meetingSubDetail);
      }
      if (!creatorname.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(46, creatorname);
      }
      if (!meetingbuf.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(49, meetingbuf);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!meetingid.equals("")) {
        output.writeString(1, meetingid);
      }
      if (createvid != 0L) {
        output.writeUInt64(2, createvid);
      }
      if (!java.util.Arrays.equals(theme,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, theme);
      }
      if (beginTime != 0L) {
        output.writeUInt64(4, beginTime);
      }
      if (endTime != 0L) {
        output.writeUInt64(5, endTime);
      }
      if (hostvid != 0L) {
        output.writeUInt64(6, hostvid);
      }
      if (corpappid != 0L) {
        output.writeUInt64(7, corpappid);
      }
      if (!meetingcode.equals("")) {
        output.writeString(8, meetingcode);
      }
      if (!scheme.equals("")) {
        output.writeString(9, scheme);
      }
      if (!appname.equals("")) {
        output.writeString(10, appname);
      }
      if (!androidpkg.equals("")) {
        output.writeString(11, androidpkg);
      }
      if (!androidDownloadUrl.equals("")) {
        output.writeString(12, androidDownloadUrl);
      }
      if (ringcallScenes != 0) {
        output.writeInt32(15, ringcallScenes);
      }
      if (!java.util.Arrays.equals(statuswording,
          com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(20, statuswording);
      }
      // The same null-skipping rule as in computeSerializedSize. Each element is written with its
      // own tag 170, not packed.
      if (ticketLust != null && ticketLust.length > 0) {
        for (int i = 0; i < ticketLust.length; i++) {
          java.lang.String element = ticketLust[i];
          if (element != null) {
            output.writeString(21, element);
          }
        }
      }
      if (meetingstatus != 0) {
        output.writeInt32(22, meetingstatus);
      }
      if (corpid != 0L) {
        output.writeUInt64(23, corpid);
      }
      if (servicecorpid != 0L) {
        output.writeUInt64(24, servicecorpid);
      }
      if (!authCode.equals("")) {
        output.writeString(25, authCode);
      }
      if (!iosMarketDetail.equals("")) {
        output.writeString(26, iosMarketDetail);
      }
      if (!androidMarketDetail.equals("")) {
        output.writeString(27, androidMarketDetail);
      }
      if (invitevid != 0L) {
        output.writeUInt64(28, invitevid);
      }
      if (!pushTitle.equals("")) {
        output.writeString(40, pushTitle);
      }
      if (!pushContent.equals("")) {
        output.writeString(41, pushContent);
      }
      if (!meetingTitle.equals("")) {
        output.writeString(42, meetingTitle);
      }
      if (!meetingSubTitle.equals("")) {
        output.writeString(43, meetingSubTitle);
      }
      if (!meetingDetail.equals("")) {
        output.writeString(44, meetingDetail);
      }
      if (!meetingSubDetail.equals("")) {
        output.writeString(45, meetingSubDetail);
      }
      if (!creatorname.equals("")) {
        output.writeString(46, creatorname);
      }
      if (!meetingbuf.equals("")) {
        output.writeString(49, meetingbuf);
      }
      super.writeTo(output);
    }

    @Override
    public OpenAppMeetingAppoint mergeFrom(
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
            meetingid = input.readString();
            break;
          }
          case 16: {
            createvid = input.readUInt64();
            break;
          }
          case 26: {
            theme = input.readBytes();
            break;
          }
          case 32: {
            beginTime = input.readUInt64();
            break;
          }
          case 40: {
            endTime = input.readUInt64();
            break;
          }
          case 48: {
            hostvid = input.readUInt64();
            break;
          }
          case 56: {
            corpappid = input.readUInt64();
            break;
          }
          case 66: {
            meetingcode = input.readString();
            break;
          }
          case 74: {
            scheme = input.readString();
            break;
          }
          case 82: {
            appname = input.readString();
            break;
          }
          case 90: {
            androidpkg = input.readString();
            break;
          }
          case 98: {
            androidDownloadUrl = input.readString();
            break;
          }
          case 120: {
            ringcallScenes = input.readInt32();
            break;
          }
          case 162: {
            statuswording = input.readBytes();
            break;
          }
          case 170: {
            // Counts the consecutive tag-170 entries ahead, including the current one, without
            // consuming them, so the array is grown only once for the whole run.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 170);
            // New elements are appended after any already present rather than replacing them, so
            // calling mergeFrom twice on one instance lengthens the list.
            int i = ticketLust == null ? 0 : ticketLust.length;
            java.lang.String[] newArray =
                new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(ticketLust, 0, newArray, 0, i);
            }
            // Reads each string and then the next tag, which the count guarantees is another 170.
            // The last string is read without a tag so that the outer loop's readTag picks up
            // whatever field follows.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            ticketLust = newArray;
            break;
          }
          case 176: {
            meetingstatus = input.readInt32();
            break;
          }
          case 184: {
            corpid = input.readUInt64();
            break;
          }
          case 192: {
            servicecorpid = input.readUInt64();
            break;
          }
          case 202: {
            authCode = input.readString();
            break;
          }
          case 210: {
            iosMarketDetail = input.readString();
            break;
          }
          case 218: {
            androidMarketDetail = input.readString();
            break;
          }
          case 224: {
            invitevid = input.readUInt64();
            break;
          }
          case 322: {
            pushTitle = input.readString();
            break;
          }
          case 330: {
            pushContent = input.readString();
            break;
          }
          case 338: {
            meetingTitle = input.readString();
            break;
          }
          case 346: {
            meetingSubTitle = input.readString();
            break;
          }
          case 354: {
            meetingDetail = input.readString();
            break;
          }
          case 362: {
            meetingSubDetail = input.readString();
            break;
          }
          case 370: {
            creatorname = input.readString();
            break;
          }
          case 394: {
            meetingbuf = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance, so the result holds only the fields in data, and ticketLust starts
     * empty rather than being appended to.
     */
    public static OpenAppMeetingAppoint parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(
          new OpenAppMeetingAppoint(), data);
    }

    public static OpenAppMeetingAppoint parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new OpenAppMeetingAppoint().mergeFrom(input);
    }
  }
}
