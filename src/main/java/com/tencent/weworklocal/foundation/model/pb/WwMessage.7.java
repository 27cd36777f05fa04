package com.tencent.weworklocal.foundation.model.pb;

/**
 * Nests protobuf nano message types. The types here cover appointments, acceptee status,
 * admin revocation and document share extras, each with its empty-array cache, field defaults,
 * size computation, serialization, and parsing.
 */
public interface WwMessage {

  /**
   * An appointment record with its acceptee statuses. Every field is optional and defaults to zero
   * or empty.
   */
  public static final class AppointmentDetail extends
      com.google.protobuf.nano.ExtendableMessageNano<AppointmentDetail> {

    private static volatile AppointmentDetail[] _emptyArray;
    /**
     * One zero-length array is shared by every caller. The volatile field plus the second null
     * check under the lock keep two threads from publishing different instances.
     */
    public static AppointmentDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppointmentDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes appointId = 1;
    public byte[] appointId;

    // optional uint64 createVid = 2;
    public long createVid;

    // repeated AccepteeStatus accepteeStatus = 3;
    public AccepteeStatus[] accepteeStatus;

    // optional uint64 msgid = 4;
    public long msgid;

    // optional uint64 roomid = 5;
    public long roomid;

    // optional uint64 time = 6;
    public long time;

    // optional bytes scheduleId = 7;
    public byte[] scheduleId;

    // optional uint64 meetingId = 8;
    public long meetingId;

    // optional uint32 providerType = 9;
    public int providerType;

    public AppointmentDetail() {
      // clear sets the defaults that the size and write checks compare against. Byte fields get
      // the shared EMPTY_BYTES rather than null.
      clear();
    }

    public AppointmentDetail clear() {
      appointId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      createVid = 0L;
      // The repeated field starts as the shared empty array, so the parser's append path sees a
      // length of 0.
      accepteeStatus = AccepteeStatus.emptyArray();
      msgid = 0L;
      roomid = 0L;
      time = 0L;
      scheduleId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      meetingId = 0L;
      providerType = 0;
      // Dropping this makes clear discard any unknown fields kept from earlier parses.
      unknownFieldData = null;
      // -1 marks the cached size as not yet computed, so the next size query after clear
      // recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Starts from the size of the stored unknown fields and extensions, which super.writeTo
      // emits.
      int size = super.computeSerializedSize();
      // A field equal to its default (empty bytes, zero, or a null message) is left off the wire,
      // so a zero or empty value reads back the same as an absent one. These checks must match the
      // ones in writeTo exactly, or the length declared for an enclosing message will be wrong.
      if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, appointId);
      }
      // uint64 is held in a signed long. Values above Long.MAX_VALUE show as negative, but they
      // still pass the != 0 test and encode as the original unsigned value.
      if (createVid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, createVid);
      }
      // Null entries are skipped here and in writeTo, so they disappear on a round trip.
      if (accepteeStatus != null && accepteeStatus.length > 0) {
        for (int i = 0; i < accepteeStatus.length; i++) {
          AccepteeStatus element = accepteeStatus[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      if (msgid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, msgid);
      }
      if (roomid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(5, roomid);
      }
      if (time != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(6, time);
      }
      if (!java.util.Arrays.equals(scheduleId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(7, scheduleId);
      }
      if (meetingId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(8, meetingId);
      }
      if (providerType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(9, providerType);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, appointId);
      }
      if (createVid != 0L) {
        output.writeUInt64(2, createVid);
      }
      if (accepteeStatus != null && accepteeStatus.length > 0) {
        for (int i = 0; i < accepteeStatus.length; i++) {
          AccepteeStatus element = accepteeStatus[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (msgid != 0L) {
        output.writeUInt64(4, msgid);
      }
      if (roomid != 0L) {
        output.writeUInt64(5, roomid);
      }
      if (time != 0L) {
        output.writeUInt64(6, time);
      }
      if (!java.util.Arrays.equals(scheduleId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, scheduleId);
      }
      if (meetingId != 0L) {
        output.writeUInt64(8, meetingId);
      }
      if (providerType != 0) {
        output.writeUInt32(9, providerType);
      }
      // Unknown fields and extensions are written after the known fields, which go out in
      // ascending field-number order.
      super.writeTo(output);
    }

    @Override
    public AppointmentDetail mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the merge normally.
          case 0:
            return this;
          // Tags this switch does not recognize are kept as unknown field data, and super.writeTo
          // writes them back out. storeUnknownField returns false on an end-group tag, which ends
          // this message.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by three, ORed with the wire type. 10 is field
          // 1 with type 2 (length-delimited), 16 is field 2 with type 0 (varint), 26 is field 3
          // length-delimited, and 72 is field 9 varint. Changing a field number means changing
          // both the case here and the number passed to the size and write calls.
          case 10: {
            // A repeated occurrence of a scalar or bytes field replaces the earlier value, so the
            // last one wins.
            appointId = input.readBytes();
            break;
          }
          case 16: {
            createVid = input.readUInt64();
            break;
          }
          case 26: {
            // getRepeatedFieldArrayLength counts this entry and the tag-26 entries directly after
            // it, then rewinds the input. The array therefore grows once per run: 2 existing
            // elements plus a run of 3 gives 5, with the old ones kept in front.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = accepteeStatus == null ? 0 : accepteeStatus.length;
            AccepteeStatus[] newArray = new AccepteeStatus[i + arrayLength];
            if (i != 0) {
              System.arraycopy(accepteeStatus, 0, newArray, 0, i);
            }
            // Inside the loop the tag after each message is consumed without checking, because the
            // count above guarantees it is 26.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AccepteeStatus();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read without consuming the following tag
            newArray[i] = new AccepteeStatus();
            input.readMessage(newArray[i]);
            accepteeStatus = newArray;
            break;
          }
          case 32: {
            msgid = input.readUInt64();
            break;
          }
          case 40: {
            roomid = input.readUInt64();
            break;
          }
          case 48: {
            time = input.readUInt64();
            break;
          }
          case 58: {
            scheduleId = input.readBytes();
            break;
          }
          case 64: {
            meetingId = input.readUInt64();
            break;
          }
          case 72: {
            providerType = input.readUInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array and throws InvalidProtocolBufferNanoException on malformed or
     * truncated input.
     */
    public static AppointmentDetail parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AppointmentDetail(), data);
    }

    /**
     * Reads until end of input or an end-group tag, merging into a fresh instance.
     */
    public static AppointmentDetail parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AppointmentDetail().mergeFrom(input);
    }
  }

  /**
   * A vid and status pair, carried as repeated field 3 of AppointmentDetail.
   */
  public static final class AccepteeStatus extends
      com.google.protobuf.nano.ExtendableMessageNano<AccepteeStatus> {

    private static volatile AccepteeStatus[] _emptyArray;
    public static AccepteeStatus[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AccepteeStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 vid = 1;
    public long vid;

    // optional uint32 status = 2;
    public int status;

    public AccepteeStatus() {
      clear();
    }

    public AccepteeStatus clear() {
      vid = 0L;
      status = 0;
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
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, status);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (vid != 0L) {
        output.writeUInt64(1, vid);
      }
      if (status != 0) {
        output.writeUInt32(2, status);
      }
      super.writeTo(output);
    }

    @Override
    public AccepteeStatus mergeFrom(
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
            vid = input.readUInt64();
            break;
          }
          case 16: {
            status = input.readUInt32();
            break;
          }
        }
      }
    }

    public static AccepteeStatus parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AccepteeStatus(), data);
    }

    public static AccepteeStatus parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AccepteeStatus().mergeFrom(input);
    }
  }

  /**
   * Extra data for an appointment message. It nests a full AppointmentDetail as field 5 and adds
   * its own time range and timezone.
   */
  public static final class ExtraMakeAppointmentMsg extends
      com.google.protobuf.nano.ExtendableMessageNano<ExtraMakeAppointmentMsg> {

    private static volatile ExtraMakeAppointmentMsg[] _emptyArray;
    public static ExtraMakeAppointmentMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExtraMakeAppointmentMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes appointId = 1;
    public byte[] appointId;

    // optional uint64 time = 2;
    public long time;

    // optional uint32 status = 3;
    public int status;

    // optional uint64 msgid = 4;
    public long msgid;

    // optional AppointmentDetail detail = 5;
    public AppointmentDetail detail;

    // optional bytes appinfo = 6;
    public byte[] appinfo;

    // optional uint32 sendTime = 7;
    public int sendTime;

    // optional uint64 sendUin = 8;
    public long sendUin;

    // optional uint64 timeEnd = 9;
    public long timeEnd;

    // optional int32 timezone = 10;
    public int timezone;

    public ExtraMakeAppointmentMsg() {
      clear();
    }

    public ExtraMakeAppointmentMsg clear() {
      appointId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      time = 0L;
      status = 0;
      msgid = 0L;
      detail = null;
      appinfo = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      sendTime = 0;
      sendUin = 0L;
      timeEnd = 0L;
      timezone = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, appointId);
      }
      if (time != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, time);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, status);
      }
      if (msgid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, msgid);
      }
      if (detail != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(5, detail);
      }
      if (!java.util.Arrays.equals(appinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(6, appinfo);
      }
      // sendTime is uint32 held in an int, so values above Integer.MAX_VALUE show as negative
      // here.
      if (sendTime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(7, sendTime);
      }
      if (sendUin != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(8, sendUin);
      }
      if (timeEnd != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(9, timeEnd);
      }
      // timezone is int32, so a negative value is sign-extended to a ten-byte varint. -480 costs 1
      // tag byte plus 10, while 480 costs 1 plus 2.
      if (timezone != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(10, timezone);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, appointId);
      }
      if (time != 0L) {
        output.writeUInt64(2, time);
      }
      if (status != 0) {
        output.writeUInt32(3, status);
      }
      if (msgid != 0L) {
        output.writeUInt64(4, msgid);
      }
      if (detail != null) {
        output.writeMessage(5, detail);
      }
      if (!java.util.Arrays.equals(appinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, appinfo);
      }
      if (sendTime != 0) {
        output.writeUInt32(7, sendTime);
      }
      if (sendUin != 0L) {
        output.writeUInt64(8, sendUin);
      }
      if (timeEnd != 0L) {
        output.writeUInt64(9, timeEnd);
      }
      if (timezone != 0) {
        output.writeInt32(10, timezone);
      }
      super.writeTo(output);
    }

    @Override
    public ExtraMakeAppointmentMsg mergeFrom(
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
            appointId = input.readBytes();
            break;
          }
          case 16: {
            time = input.readUInt64();
            break;
          }
          case 24: {
            status = input.readUInt32();
            break;
          }
          case 32: {
            msgid = input.readUInt64();
            break;
          }
          case 42: {
            // Reusing an existing detail means a second field-5 entry merges into the first
            // instead of replacing it.
            if (detail == null) {
              detail = new AppointmentDetail();
            }
            input.readMessage(detail);
            break;
          }
          case 50: {
            appinfo = input.readBytes();
            break;
          }
          case 56: {
            sendTime = input.readUInt32();
            break;
          }
          case 64: {
            sendUin = input.readUInt64();
            break;
          }
          case 72: {
            timeEnd = input.readUInt64();
            break;
          }
          case 80: {
            timezone = input.readInt32();
            break;
          }
        }
      }
    }

    public static ExtraMakeAppointmentMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExtraMakeAppointmentMsg(), data);
    }

    public static ExtraMakeAppointmentMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ExtraMakeAppointmentMsg().mergeFrom(input);
    }
  }

  /**
   * Extra data for a room message revoked by an admin: the operator's vid and the admin type.
   */
  public static final class ExtraRevokeRoomMsgByAdmin extends
      com.google.protobuf.nano.ExtendableMessageNano<ExtraRevokeRoomMsgByAdmin> {

    private static volatile ExtraRevokeRoomMsgByAdmin[] _emptyArray;
    public static ExtraRevokeRoomMsgByAdmin[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExtraRevokeRoomMsgByAdmin[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 operatorVid = 1;
    public long operatorVid;

    // optional uint32 adminType = 2;
    public int adminType;

    public ExtraRevokeRoomMsgByAdmin() {
      clear();
    }

    public ExtraRevokeRoomMsgByAdmin clear() {
      operatorVid = 0L;
      adminType = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (operatorVid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, operatorVid);
      }
      if (adminType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, adminType);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (operatorVid != 0L) {
        output.writeUInt64(1, operatorVid);
      }
      if (adminType != 0) {
        output.writeUInt32(2, adminType);
      }
      super.writeTo(output);
    }

    @Override
    public ExtraRevokeRoomMsgByAdmin mergeFrom(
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
            operatorVid = input.readUInt64();
            break;
          }
          case 16: {
            adminType = input.readUInt32();
            break;
          }
        }
      }
    }

    public static ExtraRevokeRoomMsgByAdmin parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExtraRevokeRoomMsgByAdmin(), data);
    }

    public static ExtraRevokeRoomMsgByAdmin parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ExtraRevokeRoomMsgByAdmin().mergeFrom(input);
    }
  }

  /**
   * Document share extra. docUrl is a string field, and the library encodes it as UTF-8.
   */
  public static final class ExtraTextMsgDocShareInfo extends
      com.google.protobuf.nano.ExtendableMessageNano<ExtraTextMsgDocShareInfo> {

    private static volatile ExtraTextMsgDocShareInfo[] _emptyArray;
    public static ExtraTextMsgDocShareInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExtraTextMsgDocShareInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string docUrl = 1;
    public String docUrl;

    // optional Sharecodeinfo.ShareCodeInfo shareCodeInfo = 2;
    public Sharecodeinfo.ShareCodeInfo shareCodeInfo;

    public ExtraTextMsgDocShareInfo() {
      clear();
    }

    public ExtraTextMsgDocShareInfo clear() {
      docUrl = "";
      shareCodeInfo = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // An empty docUrl is treated as absent and not written.
      if (!this.docUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.docUrl);
      }
      if (this.shareCodeInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.shareCodeInfo);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.docUrl.equals("")) {
        output.writeString(1, this.docUrl);
      }
      if (this.shareCodeInfo != null) {
        output.writeMessage(2, this.shareCodeInfo);
      }
      super.writeTo(output);
    }

    @Override
    public ExtraTextMsgDocShareInfo mergeFrom(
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
            this.docUrl = input.readString();
            break;
          }
          case 18: {
            // As with message fields elsewhere, a second field-2 entry merges into the existing
            // ShareCodeInfo.
            if (this.shareCodeInfo == null) {
              this.shareCodeInfo = new Sharecodeinfo.ShareCodeInfo();
            }
            input.readMessage(this.shareCodeInfo);
            break;
          }
        }
      }
    }

    public static ExtraTextMsgDocShareInfo parseFrom(final byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExtraTextMsgDocShareInfo(), data);
    }

    public static ExtraTextMsgDocShareInfo parseFrom(
        final com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ExtraTextMsgDocShareInfo().mergeFrom(input);
    }
  }
}
