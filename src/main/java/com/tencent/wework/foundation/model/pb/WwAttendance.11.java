package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Message types for attendance requests and responses. Each nested class follows the same pattern:
 * defaults set in clear(), a field is written only when it differs from its default, and tags that
 * are not recognized are kept as unknown fields.
 */
public interface WwAttendance {
  public static final class LocationInfo extends
      ExtendableMessageNano<LocationInfo> {

    private static volatile LocationInfo[] _emptyArray;
    /**
     * Double-checked locking on the volatile field, so every caller gets the same zero-length
     * array.
     */
    public static LocationInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LocationInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public long longitude;

    public long latitude;

    public long accuracy;

    public long distance;

    public int timestamp;

    public long verticalAccuracy;

    public long course;

    public long speed;

    public int isSimulatedBySoftware;

    public boolean hasAccuracyException;

    public byte[] locationDetail;

    public int ramdonSourceType;

    public int type;
    public static final int Nature_POI = 0;
    public static final int History = 1;
    public static final int White_List = 2;
    public static final int Manual_Select = 3;

    public byte[] locationTitle;

    public byte[] locationProvider;

    public LocationInfo() {
      clear();
    }

    /**
     * Restores every field to the default that writeTo skips, so a cleared message serializes to
     * nothing. Resetting cachedSize to -1 forces the size to be recomputed.
     */
    public LocationInfo clear() {
      locationTitle = WireFormatNano.EMPTY_BYTES;
      locationDetail = WireFormatNano.EMPTY_BYTES;
      longitude = 0L;
      latitude = 0L;
      accuracy = 0L;
      type = 0;
      distance = 0L;
      timestamp = 0;
      verticalAccuracy = 0L;
      course = 0L;
      speed = 0L;
      // The default is -1, not 0. An absent field 12 parses as -1, and an explicit 0 is still
      // written because only -1 is skipped in writeTo.
      isSimulatedBySoftware = -1;
      hasAccuracyException = false;
      locationProvider = WireFormatNano.EMPTY_BYTES;
      ramdonSourceType = 0;
    
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      // Arrays are compared by content, so any zero-length array is skipped, not only the shared
      // EMPTY_BYTES instance.
      if (!Arrays.equals(locationTitle, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, locationTitle);
      }
      if (!Arrays.equals(locationDetail, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, locationDetail);
      }
      if (longitude != 0L) {
        output.writeInt64(3, longitude);
      }
      if (latitude != 0L) {
        output.writeInt64(4, latitude);
      }
      if (accuracy != 0L) {
        output.writeInt64(5, accuracy);
      }
      if (type != 0) {
        output.writeInt32(6, type);
      }
      if (distance != 0L) {
        output.writeInt64(7, distance);
      }
      // Sent as uint32 but held in a Java int. Values above 2^31 - 1 read back as negative
      // numbers; for example, 2^31 becomes -2147483648.
      if (timestamp != 0) {
        output.writeUInt32(8, timestamp);
      }
      if (verticalAccuracy != 0L) {
        output.writeInt64(9, verticalAccuracy);
      }
      if (course != 0L) {
        output.writeInt64(10, course);
      }
      if (speed != 0L) {
        output.writeInt64(11, speed);
      }
      if (isSimulatedBySoftware != -1) {
        output.writeInt32(12, isSimulatedBySoftware);
      }
      if (hasAccuracyException != false) {
        output.writeBool(13, hasAccuracyException);
      }
      if (!Arrays.equals(locationProvider, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(14, locationProvider);
      }
      if (ramdonSourceType != 0) {
        output.writeInt32(101, ramdonSourceType);
      }
      // Unknown fields, including out-of-range field 101 values, are appended after all known
      // fields.
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Every condition here must match writeTo exactly. The byte count from this method sizes the
      // output, so an extra or missing field makes serialization fail or produce a truncated
      // message.
      int size = super.computeSerializedSize();
      if (!Arrays.equals(locationTitle, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, locationTitle);
      }
      if (!Arrays.equals(locationDetail, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, locationDetail);
      }
      if (longitude != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, longitude);
      }
      if (latitude != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, latitude);
      }
      if (accuracy != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, accuracy);
      }
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, type);
      }
      if (distance != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, distance);
      }
      if (timestamp != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, timestamp);
      }
      if (verticalAccuracy != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, verticalAccuracy);
      }
      if (course != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, course);
      }
      if (speed != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, speed);
      }
      if (isSimulatedBySoftware != -1) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, isSimulatedBySoftware);
      }
      if (hasAccuracyException != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, hasAccuracyException);
      }
      if (!Arrays.equals(locationProvider, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(14, locationProvider);
      }
      if (ramdonSourceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(101, ramdonSourceType);
      }
      return size;
    }

    @Override
    public LocationInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input.
          case 0:
            return this;
          default: {
            // storeUnknownField returns false on an end-group tag, which ends this message.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is the field number shifted left by 3, OR the wire type. For example, 10 = 1
          // << 3 | 2 (field 1, length-delimited), and 24 = 3 << 3 | 0 (field 3, varint).
          case 10: {
            locationTitle = input.readBytes();
            break;
          }
          case 18: {
            locationDetail = input.readBytes();
            break;
          }
          case 24: {
            // Coordinates are held as int64 integers. The fields carry no scale factor.
            longitude = input.readInt64();
            break;
          }
          case 32: {
            latitude = input.readInt64();
            break;
          }
          case 40: {
            accuracy = input.readInt64();
            break;
          }
          // Unlike field 101, type takes any int32 here with no range check.
          case 48: {
            type = input.readInt32();
            break;
          }
          case 56: {
            distance = input.readInt64();
            break;
          }
          case 64: {
            // Later occurrences of a scalar tag overwrite earlier ones. Only the last value read
            // is kept.
            timestamp = input.readUInt32();
            break;
          }
          case 72: {
            verticalAccuracy = input.readInt64();
            break;
          }
          case 80: {
            course = input.readInt64();
            break;
          }
          case 88: {
            speed = input.readInt64();
            break;
          }
          case 96: {
            // An explicit -1 on the wire reads the same as an absent field.
            isSimulatedBySoftware = input.readInt32();
            break;
          }
          case 104: {
            hasAccuracyException = input.readBool();
            break;
          }
          case 114: {
            locationProvider = input.readBytes();
            break;
          }
          // Tag 808 is field 101 as a varint (101 << 3 | 0 = 808). Only values 0 to 3 are stored
          // in ramdonSourceType. Any other number leaves the field as it was and is kept with the
          // unknown fields instead, so it is still written back out by super.writeTo.
          case 808: {
            // The position before the value is saved so that storeUnknownField can read the same
            // varint again after the rewind.
            int value = input.getPosition();
            int tempData = input.readInt32();
            switch(tempData) {
              case LocationInfo.Nature_POI:
              case LocationInfo.History:
              case LocationInfo.White_List:
              case LocationInfo.Manual_Select:
                ramdonSourceType = tempData;
                break;
              default:
                // Unknown enum value: keep it as an unknown field
                input.rewindToPosition(value);
                // The boolean result is not checked here. Parsing continues with the next tag
                // either way.
                storeUnknownField(input, tag);
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Malformed input raises InvalidProtocolBufferNanoException rather than returning a partly
     * filled message.
     */
    public static LocationInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LocationInfo(), data);
    }

    public static LocationInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new LocationInfo().mergeFrom(input);
    }
  }

  public static final class ClientCommSpInfo extends
      ExtendableMessageNano<ClientCommSpInfo> {

    private static volatile ClientCommSpInfo[] _emptyArray;
    public static ClientCommSpInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClientCommSpInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    public int smartType;

    public int smartTimeType;

    
    public int beginTime;

    
    public int endTime;

    
    public int duration;

    
    public byte[] reason;

    
    public byte[] jsonData;

    
    public int bukaTime;

    public int bukaDate;

    
    public byte[] detailUrl;

    
    public byte[] spTitle;

    
    public byte[] spDescription;

    public int sliceSize;

    
    public int status;

    public ClientCommSpInfo() {
      clear();
    }

    public ClientCommSpInfo clear() {
      smartType = 0;
      smartTimeType = 0;
      beginTime = 0;
      endTime = 0;
      duration = 0;
      reason = WireFormatNano.EMPTY_BYTES;
      jsonData = WireFormatNano.EMPTY_BYTES;
      bukaTime = 0;
      bukaDate = 0;
      detailUrl = WireFormatNano.EMPTY_BYTES;
      spTitle = WireFormatNano.EMPTY_BYTES;
      spDescription = WireFormatNano.EMPTY_BYTES;
      sliceSize = 0;
      // The default is 2. A status of 2 is never written, so receivers see it the same as an
      // absent field, while 0 and every other value is sent.
      status = 2;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (smartType != 0) {
        output.writeUInt32(1, smartType);
      }
      if (smartTimeType != 0) {
        output.writeUInt32(2, smartTimeType);
      }
      if (beginTime != 0) {
        output.writeUInt32(3, beginTime);
      }
      if (endTime != 0) {
        output.writeUInt32(4, endTime);
      }
      if (duration != 0) {
        output.writeUInt32(5, duration);
      }
      if (!Arrays.equals(reason, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, reason);
      }
      if (!Arrays.equals(jsonData, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, jsonData);
      }
      if (bukaTime != 0) {
        output.writeUInt32(8, bukaTime);
      }
      if (bukaDate != 0) {
        output.writeUInt32(9, bukaDate);
      }
      if (!Arrays.equals(detailUrl, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(10, detailUrl);
      }
      if (!Arrays.equals(spTitle, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(11, spTitle);
      }
      if (!Arrays.equals(spDescription, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(12, spDescription);
      }
      if (sliceSize != 0) {
        output.writeUInt32(13, sliceSize);
      }
      // This must stay in step with the default set in clear(). Otherwise a freshly cleared
      // message would emit field 14.
      if (status != 2) {
        output.writeUInt32(14, status);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (smartType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, smartType);
      }
      if (smartTimeType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, smartTimeType);
      }
      if (beginTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, beginTime);
      }
      if (endTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
      }
      if (duration != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, duration);
      }
      if (!Arrays.equals(reason, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(6, reason);
      }
      if (!Arrays.equals(jsonData, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(7, jsonData);
      }
      if (bukaTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, bukaTime);
      }
      if (bukaDate != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(9, bukaDate);
      }
      if (!Arrays.equals(detailUrl, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(10, detailUrl);
      }
      if (!Arrays.equals(spTitle, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(11, spTitle);
      }
      if (!Arrays.equals(spDescription, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(12, spDescription);
      }
      if (sliceSize != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(13, sliceSize);
      }
      if (status != 2) {
        size += CodedOutputByteBufferNano.computeUInt32Size(14, status);
      }
      return size;
    }

    @Override
    public ClientCommSpInfo mergeFrom(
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
            smartType = input.readUInt32();
            break;
          }
          case 16: {
            smartTimeType = input.readUInt32();
            break;
          }
          case 24: {
            beginTime = input.readUInt32();
            break;
          }
          case 32: {
            endTime = input.readUInt32();
            break;
          }
          case 40: {
            duration = input.readUInt32();
            break;
          }
          case 50: {
            reason = input.readBytes();
            break;
          }
          case 58: {
            jsonData = input.readBytes();
            break;
          }
          case 64: {
            bukaTime = input.readUInt32();
            break;
          }
          case 72: {
            bukaDate = input.readUInt32();
            break;
          }
          case 82: {
            detailUrl = input.readBytes();
            break;
          }
          case 90: {
            spTitle = input.readBytes();
            break;
          }
          case 98: {
            spDescription = input.readBytes();
            break;
          }
          case 104: {
            sliceSize = input.readUInt32();
            break;
          }
          case 112: {
            // An explicit 2 on the wire is accepted here but would not be written back out by
            // writeTo.
            status = input.readUInt32();
            break;
          }
        }
      }
    }

    public static ClientCommSpInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ClientCommSpInfo(), data);
    }

    public static ClientCommSpInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ClientCommSpInfo().mergeFrom(input);
    }
  }

  public static final class ClientCheckinWithtimeResp extends
      ExtendableMessageNano<ClientCheckinWithtimeResp> {

    private static volatile ClientCheckinWithtimeResp[] _emptyArray;
    public static ClientCheckinWithtimeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClientCheckinWithtimeResp[0];
          }
        }
      }
      return _emptyArray;
    }
    public ClientCheckinWithtimeResp() {
      clear();
    }

    public ClientCheckinWithtimeResp clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * This message declares no fields, so every tag except 0 is stored as an unknown field.
     */
    @Override
    public ClientCheckinWithtimeResp mergeFrom(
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
        }
      }
    }

    public static ClientCheckinWithtimeResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ClientCheckinWithtimeResp(), data);
    }

    public static ClientCheckinWithtimeResp parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ClientCheckinWithtimeResp().mergeFrom(input);
    }
  }

  public static final class ClientCheckinWithtimeReq extends
      ExtendableMessageNano<ClientCheckinWithtimeReq> {

    private static volatile ClientCheckinWithtimeReq[] _emptyArray;
    public static ClientCheckinWithtimeReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClientCheckinWithtimeReq[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public int datetime;

    public CheckinData checkindata;

    public ClientCheckinWithtimeReq() {
      clear();
    }

    public ClientCheckinWithtimeReq clear() {
      datetime = 0;
      checkindata = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (datetime != 0) {
        output.writeUInt32(1, datetime);
      }
      // Null means absent. A non-null CheckinData with nothing set is still written, as a
      // zero-length nested message.
      if (checkindata != null) {
        output.writeMessage(2, checkindata);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Only two fields exist, so the size is the unknown-field bytes plus at most these two
      // entries.
      int size = super.computeSerializedSize();
      if (datetime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, datetime);
      }
      if (checkindata != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, checkindata);
      }
      return size;
    }

    @Override
    public ClientCheckinWithtimeReq mergeFrom(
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
            // Read as uint32 into an int. Values above 2^31 - 1 appear negative.
            datetime = input.readUInt32();
            break;
          }
          case 18: {
            // An existing checkindata is merged into rather than replaced. Repeated field-2
            // entries, or a second mergeFrom call, combine their contents.
            if (checkindata == null) {
              checkindata = new CheckinData();
            }
            input.readMessage(checkindata);
            break;
          }
        }
      }
    }

    public static ClientCheckinWithtimeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ClientCheckinWithtimeReq(), data);
    }

    public static ClientCheckinWithtimeReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ClientCheckinWithtimeReq().mergeFrom(input);
    }
  }

}
