package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Nano protobuf message classes. Each reader switches on the raw tag, which is (field number << 3)
 * | wire type: 10 is field 1 length-delimited, 25 is field 3 as a 64-bit double, and 40 is field 5
 * as a varint.
 */
public interface WwAttendance {

  /**
   * Several fields default to something other than zero: exceptState and source to 1,
   * isSimulatedBySoftware to -1. A field equal to its default is never written, so on the wire it
   * cannot be told apart from an absent field.
   */
  public final static class CacheLocationInfo extends ExtendableMessageNano<CacheLocationInfo> {

    /**
     * These four constants cover 1 to 4, the same range that mergeFrom accepts for source.
     */
    public static final int map_auto = 1;
    public static final int manual_select = 2;
    public static final int out_white_list = 3;
    public static final int history = 4;
    private static volatile CacheLocationInfo[] _emptyArray;
    public byte[] locationTitle;
    public byte[] locationDetail;
    public double longitude;
    public double latitude;
    public int exceptState;
    public byte[] remoteId;
    public double accuracy;
    public int time;
    public int titleDistance;
    public int source;
    public long verticalAccuracy;
    public double course;
    public double speed;
    public int isSimulatedBySoftware;

    public CacheLocationInfo() {
      clear();
    }

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the lock make sure only one instance is ever published.
     */
    public static CacheLocationInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheLocationInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static CacheLocationInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CacheLocationInfo(), data);
    }

    /**
     * Resets every field to the same defaults that computeSerializedSize and writeTo skip. If a
     * default changes here, those two checks and the reader have to change with it.
     */
    public CacheLocationInfo clear() {
      locationTitle = WireFormatNano.EMPTY_BYTES;
      locationDetail = WireFormatNano.EMPTY_BYTES;
      longitude = 0;
      latitude = 0;
      exceptState = 1;
      remoteId = WireFormatNano.EMPTY_BYTES;
      accuracy = 0;
      time = 0;
      titleDistance = 0;
      source = 1;
      verticalAccuracy = 0L;
      course = 0;
      speed = 0;
      isSimulatedBySoftware = -1;
      unknownFieldData = null;
      // -1 marks the cached size as stale, so the next getSerializedSize recomputes it.
      cachedSize = -1;
      return this;
    }

    /**
     * Must apply exactly the same skip conditions as writeTo. The size is used as the length
     * prefix when this message is nested, so any mismatch corrupts the bytes that follow it.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(this.locationTitle, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, this.locationTitle);
      }
      if (!Arrays.equals(this.locationDetail, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.locationDetail);
      }
      // Doubles are compared by bit pattern, so only +0.0 is skipped. -0.0 and NaN differ in their
      // bits, so they are always written.
      if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(3, this.longitude);
      }
      if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(4, this.latitude);
      }
      if (this.exceptState != 1) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.exceptState);
      }
      if (!Arrays.equals(this.remoteId, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(6, this.remoteId);
      }
      if (Double.doubleToLongBits(this.accuracy) != Double.doubleToLongBits(0)) {
        // Field number 7 has no case in mergeFrom, and neither do 11 or 12. Those tags go through
        // storeUnknownField and are written out again unchanged.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(8, this.accuracy);
      }
      if (this.time != 0) {
        // The value is written as uint32. A Java int holding a value above Integer.MAX_VALUE reads
        // as negative here but still encodes as an unsigned value.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(9, this.time);
      }
      if (this.titleDistance != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(10, this.titleDistance);
      }
      if (this.source != 1) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(13, this.source);
      }
      if (this.verticalAccuracy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(14, this.verticalAccuracy);
      }
      if (Double.doubleToLongBits(this.course) != Double.doubleToLongBits(0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(15, this.course);
      }
      if (Double.doubleToLongBits(this.speed) != Double.doubleToLongBits(0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(16, this.speed);
      }
      // Only -1 is skipped. Any other negative int32 is sign-extended and takes 10 bytes on the
      // wire.
      if (this.isSimulatedBySoftware != -1) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(17, this.isSimulatedBySoftware);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!Arrays.equals(this.locationTitle, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.locationTitle);
      }
      if (!Arrays.equals(this.locationDetail, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.locationDetail);
      }
      if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0)) {
        output.writeDouble(3, this.longitude);
      }
      if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0)) {
        output.writeDouble(4, this.latitude);
      }
      if (this.exceptState != 1) {
        output.writeInt32(5, this.exceptState);
      }
      if (!Arrays.equals(this.remoteId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, this.remoteId);
      }
      if (Double.doubleToLongBits(this.accuracy) != Double.doubleToLongBits(0)) {
        output.writeDouble(8, this.accuracy);
      }
      if (this.time != 0) {
        output.writeUInt32(9, this.time);
      }
      if (this.titleDistance != 0) {
        output.writeUInt32(10, this.titleDistance);
      }
      if (this.source != 1) {
        output.writeInt32(13, this.source);
      }
      if (this.verticalAccuracy != 0L) {
        output.writeInt64(14, this.verticalAccuracy);
      }
      if (Double.doubleToLongBits(this.course) != Double.doubleToLongBits(0)) {
        output.writeDouble(15, this.course);
      }
      if (Double.doubleToLongBits(this.speed) != Double.doubleToLongBits(0)) {
        output.writeDouble(16, this.speed);
      }
      if (this.isSimulatedBySoftware != -1) {
        output.writeInt32(17, this.isSimulatedBySoftware);
      }
      // Unknown fields kept by mergeFrom, including rejected enum values, are written after all
      // known fields.
      super.writeTo(output);
    }

    public static CacheLocationInfo parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CacheLocationInfo().mergeFrom(input);
    }

    /**
     * Reads tags until the input ends. Fields already set are overwritten field by field, so
     * merging into a used instance keeps anything the input does not mention.
     */
    @Override
    public CacheLocationInfo mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the end of input.
          case 0:
            return this;
          default: {
            // Unrecognised tags are kept. A false return means an end-group tag was read, which
            // ends this message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.locationTitle = input.readBytes();
            break;
          }
          case 18: {
            this.locationDetail = input.readBytes();
            break;
          }
          case 25: {
            this.longitude = input.readDouble();
            break;
          }
          case 33: {
            this.latitude = input.readDouble();
            break;
          }
          case 40: {
            // The position is saved before reading, so a rejected value can be rewound and kept as
            // raw bytes.
            int position = input.getPosition();
            int value = input.readInt32();
            // Only the listed values are accepted. For example, 9, 15 or 99 would leave
            // exceptState unchanged and be stored as an unknown field instead.
            switch (value) {
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 100:
                this.exceptState = value;
                break;
              default: {
                // Unknown enum value: keep it as an unknown field
                input.rewindToPosition(position);
                storeUnknownField(input, tag);
              }
            }
            break;
          }
          case 50: {
            this.remoteId = input.readBytes();
            break;
          }
          case 65: {
            this.accuracy = input.readDouble();
            break;
          }
          case 72: {
            this.time = input.readUInt32();
            break;
          }
          case 80: {
            this.titleDistance = input.readUInt32();
            break;
          }
          case 104: {
            int position = input.getPosition();
            // Values outside 1 to 4 leave source unchanged and are kept as unknown bytes in the
            // same way as exceptState.
            int value = input.readInt32();
            switch (value) {
              case 1:
              case 2:
              case 3:
              case 4:
                this.source = value;
                break;
              default: {
                input.rewindToPosition(position);
                storeUnknownField(input, tag);
              }
            }
            break;
          }
          case 112: {
            this.verticalAccuracy = input.readInt64();
            break;
          }
          case 121: {
            this.course = input.readDouble();
            break;
          }
          case 129: {
            this.speed = input.readDouble();
            break;
          }
          case 136: {
            // Unlike exceptState and source, any int32 is accepted here without range checking.
            this.isSimulatedBySoftware = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * The reminder rules are a repeated field 1, and timeinterval is field 2.
   */
  public final static class GetCheckinReminderRuleRespData extends
      ExtendableMessageNano<GetCheckinReminderRuleRespData> {

    private static volatile GetCheckinReminderRuleRespData[] _emptyArray;
    public CheckinReminderRule[] rulelist;
    public int timeinterval;

    public GetCheckinReminderRuleRespData() {
      clear();
    }

    public static GetCheckinReminderRuleRespData[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetCheckinReminderRuleRespData[0];
          }
        }
      }
      return _emptyArray;
    }

    public static GetCheckinReminderRuleRespData parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new GetCheckinReminderRuleRespData(), data);
    }

    public GetCheckinReminderRuleRespData clear() {
      // Shares the static empty array. mergeFrom always replaces the array and never writes into
      // it.
      rulelist = CheckinReminderRule.emptyArray();
      timeinterval = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null slots in rulelist are skipped, so they never reach the wire. computeSerializedSize
      // and writeTo skip the same slots, which keeps the size and the output in agreement.
      if (this.rulelist != null && this.rulelist.length > 0) {
        for (int i = 0; i < this.rulelist.length; i++) {
          CheckinReminderRule element = this.rulelist[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (this.timeinterval != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.timeinterval);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.rulelist != null && this.rulelist.length > 0) {
        for (int i = 0; i < this.rulelist.length; i++) {
          CheckinReminderRule element = this.rulelist[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.timeinterval != 0) {
        output.writeInt32(2, this.timeinterval);
      }
      super.writeTo(output);
    }

    public static GetCheckinReminderRuleRespData parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetCheckinReminderRuleRespData().mergeFrom(input);
    }

    @Override
    public GetCheckinReminderRuleRespData mergeFrom(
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
            // Counts how many consecutive tag-10 entries follow and rewinds, so the whole run can
            // be allocated at once.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // New rules are appended to any rules already present. For example, 2 existing rules
            // plus 3 on the wire gives an array of 5, and reading starts at index 2.
            int i = this.rulelist == null ? 0 : this.rulelist.length;
            CheckinReminderRule[] newArray = new CheckinReminderRule[i
                + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.rulelist, 0, newArray, 0, i);
            }
            // Between consecutive entries the repeated tag is consumed here. After the last entry
            // the outer loop reads the next tag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CheckinReminderRule();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CheckinReminderRule();
            input.readMessage(newArray[i]);
            this.rulelist = newArray;
            break;
          }
          case 16: {
            this.timeinterval = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * A single reminder rule holding a timestamp, a text, an optional rich message and a type.
   */
  public final static class CheckinReminderRule extends
      ExtendableMessageNano<CheckinReminderRule> {

    private static volatile CheckinReminderRule[] _emptyArray;
    public int remindertimestamp;
    public String localtext;
    public Checkin_RichMsg richmsg;
    public int remindtype;

    public CheckinReminderRule() {
      clear();
    }

    public static CheckinReminderRule[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckinReminderRule[0];
          }
        }
      }
      return _emptyArray;
    }

    public static CheckinReminderRule parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CheckinReminderRule(),
          data);
    }

    public CheckinReminderRule clear() {
      remindertimestamp = 0;
      localtext = "";
      richmsg = null;
      remindtype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.remindertimestamp != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(1, this.remindertimestamp);
      }
      // localtext must be non-null, because equals is called on it directly. clear() and
      // readString leave a non-null value.
      if (!this.localtext.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.localtext);
      }
      if (this.richmsg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.richmsg);
      }
      if (this.remindtype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, this.remindtype);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.remindertimestamp != 0) {
        output.writeUInt32(1, this.remindertimestamp);
      }
      if (!this.localtext.equals("")) {
        output.writeString(2, this.localtext);
      }
      if (this.richmsg != null) {
        output.writeMessage(3, this.richmsg);
      }
      if (this.remindtype != 0) {
        output.writeInt32(4, this.remindtype);
      }
      super.writeTo(output);
    }

    public static CheckinReminderRule parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CheckinReminderRule().mergeFrom(input);
    }

    @Override
    public CheckinReminderRule mergeFrom(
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
            this.remindertimestamp = input.readUInt32();
            break;
          }
          case 18: {
            this.localtext = input.readString();
            break;
          }
          case 26: {
            // A repeated field 3 is merged into the existing richmsg rather than replacing it.
            if (this.richmsg == null) {
              this.richmsg = new Checkin_RichMsg();
            }
            input.readMessage(this.richmsg);
            break;
          }
          case 32: {
            this.remindtype = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Field numbers 3 to 10 are unused here, so cardVersion is field 11 and its tag is 11 << 3 = 88.
   */
  public final static class Checkin_RichMsg extends
      ExtendableMessageNano<Checkin_RichMsg> {

    private static volatile Checkin_RichMsg[] _emptyArray;
    public String title;
    public String abstract_;
    public int cardVersion;
    public byte[] row1Text;
    public byte[] row2Text;
    public byte[] row3Text;

    public Checkin_RichMsg() {
      clear();
    }

    public static Checkin_RichMsg[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Checkin_RichMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Checkin_RichMsg parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Checkin_RichMsg(), data);
    }

    public Checkin_RichMsg clear() {
      title = "";
      abstract_ = "";
      cardVersion = 0;
      row1Text = WireFormatNano.EMPTY_BYTES;
      row2Text = WireFormatNano.EMPTY_BYTES;
      row3Text = WireFormatNano.EMPTY_BYTES;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.title);
      }
      if (!this.abstract_.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.abstract_);
      }
      if (this.cardVersion != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, this.cardVersion);
      }
      if (!Arrays.equals(this.row1Text, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(12, this.row1Text);
      }
      if (!Arrays.equals(this.row2Text, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(13, this.row2Text);
      }
      if (!Arrays.equals(this.row3Text, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(14, this.row3Text);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.abstract_.equals("")) {
        output.writeString(2, this.abstract_);
      }
      if (this.cardVersion != 0) {
        output.writeInt32(11, this.cardVersion);
      }
      if (!Arrays.equals(this.row1Text, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(12, this.row1Text);
      }
      if (!Arrays.equals(this.row2Text, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(13, this.row2Text);
      }
      if (!Arrays.equals(this.row3Text, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(14, this.row3Text);
      }
      super.writeTo(output);
    }

    public static Checkin_RichMsg parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Checkin_RichMsg().mergeFrom(input);
    }

    @Override
    public Checkin_RichMsg mergeFrom(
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
            this.title = input.readString();
            break;
          }
          case 18: {
            this.abstract_ = input.readString();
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
        }
      }
    }
  }

}
