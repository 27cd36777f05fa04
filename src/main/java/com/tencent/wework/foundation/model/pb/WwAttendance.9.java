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

public interface WwAttendance {
    /**
     * Nano protobuf message with bytes fields 1 (deviceDetail) and 2 (deviceid). Both default to
     * empty and are omitted when empty.
     */
    final class AddCheckinDevideInfo extends ExtendableMessageNano<AddCheckinDevideInfo> {

        public byte[] deviceDetail;

        public byte[] deviceid;

        /**
         * A single zero-length array is shared by every caller, since it has no slots to change.
         * The volatile field and the second null check under the lock let later calls skip
         * locking.
         */
        private static volatile AddCheckinDevideInfo[] _emptyArray;

        public static AddCheckinDevideInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddCheckinDevideInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddCheckinDevideInfo() {
            // Sets every field to its default, so a new instance serializes to zero bytes.
            clear();
        }

        public AddCheckinDevideInfo clear() {
            deviceDetail = WireFormatNano.EMPTY_BYTES;
            deviceid = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty array is the default and is omitted, so empty and absent read back the
            // same. These checks must match writeTo exactly, because the cached size is used when
            // this message is nested.
            if (!Arrays.equals(deviceDetail, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, deviceDetail);
            }
            if (!Arrays.equals(deviceid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, deviceid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!Arrays.equals(deviceDetail, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, deviceDetail);
            }
            if (!Arrays.equals(deviceid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, deviceid);
            }
            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }

        @Override
        public AddCheckinDevideInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type. 10, 18 and 26 are fields 1, 2 and 3
                // as length-delimited values; 32 is field 4 as a varint.
                switch (tag) {
                    // readTag returns 0 once the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are kept in unknownFieldData so writeTo emits them
                        // again. storeUnknownField returns false on an end-group tag, which ends
                        // this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence of field 1 replaces the earlier value; bytes are
                        // not concatenated.
                        this.deviceDetail = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.deviceid = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static AddCheckinDevideInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new AddCheckinDevideInfo(), data);
        }

        public static AddCheckinDevideInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until end of input or an end-group tag, merging into a fresh instance.
            return new AddCheckinDevideInfo().mergeFrom(input);
        }
    }

    /**
     * Message with bytes fields 1 to 3 and a signed int32 field 4. Defaults are empty and 0, and
     * defaults are not written.
     */
    final class kjqInfo extends ExtendableMessageNano<kjqInfo> {

        public byte[] deviceId;

        public byte[] kjqName;

        public byte[] sign;

        public int rssi;

        private static volatile kjqInfo[] _emptyArray;

        public static kjqInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new kjqInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public kjqInfo() {
            clear();
        }

        public kjqInfo clear() {
            kjqName = WireFormatNano.EMPTY_BYTES;
            deviceId = WireFormatNano.EMPTY_BYTES;
            sign = WireFormatNano.EMPTY_BYTES;
            rssi = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are sized and written in field-number order, not declaration order: kjqName
            // is field 1 though declared second.
            if (!Arrays.equals(kjqName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, kjqName);
            }
            if (!Arrays.equals(deviceId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, deviceId);
            }
            if (!Arrays.equals(sign, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, sign);
            }
            // rssi is int32, so any negative value takes a 10-byte varint. -60 costs 11 bytes with
            // its tag, while 5 costs 2.
            if (rssi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, rssi);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!Arrays.equals(kjqName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, kjqName);
            }
            if (!Arrays.equals(deviceId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, deviceId);
            }
            if (!Arrays.equals(sign, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, sign);
            }
            if (rssi != 0) {
                output.writeInt32(4, rssi);
            }
            super.writeTo(output);
        }

        @Override
        public kjqInfo mergeFrom(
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
                    case 10: {
                        this.kjqName = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.deviceId = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.sign = input.readBytes();
                        break;
                    }
                    case 32: {
                        // Negative values arrive as 10-byte varints and are read back to the same
                        // int.
                        this.rssi = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static kjqInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new kjqInfo(), data);
        }

        public static kjqInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new kjqInfo().mergeFrom(input);
        }
    }

    /**
     * Message with a bytes field 1 and bool fields 2 and 3. Only true bools and non-empty bytes
     * are written.
     */
    final class ImageCell extends ExtendableMessageNano<ImageCell> {

        public byte[] imageurl;

        public boolean imageUnableDelete;

        public boolean forceUnableDelete;

        private static volatile ImageCell[] _emptyArray;

        public static ImageCell[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageCell() {
            clear();
        }

        public ImageCell clear() {
            imageurl = WireFormatNano.EMPTY_BYTES;
            imageUnableDelete = false;
            forceUnableDelete = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(imageurl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, imageurl);
            }
            // false is the default and is never written, so only true reaches the wire, as a
            // 1-byte tag and a 1-byte value.
            if (imageUnableDelete) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, imageUnableDelete);
            }
            if (forceUnableDelete) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, forceUnableDelete);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!Arrays.equals(imageurl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, imageurl);
            }
            if (imageUnableDelete) {
                output.writeBool(2, imageUnableDelete);
            }
            if (forceUnableDelete) {
                output.writeBool(3, forceUnableDelete);
            }
            super.writeTo(output);
        }

        @Override
        public ImageCell mergeFrom(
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
                    case 10: {
                        this.imageurl = input.readBytes();
                        break;
                    }
                    // 16 and 24 are fields 2 and 3 with wire type 0 (varint).
                    case 16: {
                        this.imageUnableDelete = input.readBool();
                        break;
                    }
                    case 24: {
                        this.forceUnableDelete = input.readBool();
                        break;
                    }
                }
            }
        }

        public static ImageCell parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageCell(), data);
        }

        public static ImageCell parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ImageCell().mergeFrom(input);
        }
    }

    /**
     * Holds repeated WifiInfo messages under field 1. Merging appends to the existing array rather
     * than replacing it.
     */
    final class WifiInfoList extends ExtendableMessageNano<WifiInfoList> {

        public WifiInfo[] wifiList;

        private static volatile WifiInfoList[] _emptyArray;

        public static WifiInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WifiInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WifiInfoList() {
            clear();
        }

        /**
         * Resets to the shared empty array and drops any unknown fields, returning this.
         */
        public WifiInfoList clear() {
            // Starts from the shared empty array rather than null, and mergeFrom appends to
            // whatever array is here.
            wifiList = WifiInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so the size matches the bytes
            // written. Nulls are dropped on a round trip.
            if (wifiList != null && wifiList.length > 0) {
                for (int i = 0; i < wifiList.length; i++) {
                    WifiInfo element = wifiList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each element is written as its own field-1 entry, length-prefixed, which is the form
            // mergeFrom counts and reads back.
            if (wifiList != null && wifiList.length > 0) {
                for (int i = 0; i < wifiList.length; i++) {
                    WifiInfo element = wifiList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public WifiInfoList mergeFrom(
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
                    case 10: {
                        // Counts how many consecutive tag-10 entries follow, starting with the one
                        // just read, then rewinds the input so the array is sized once. The count
                        // is at least 1, because a tag-10 has already been seen.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Elements from an earlier merge are kept and the new ones are appended.
                        // With 2 existing and 3 on the wire, newArray has length 5 and slots 2 to
                        // 4 are filled.
                        int j = this.wifiList == null ? 0 : this.wifiList.length;
                        WifiInfo[] newArray = new WifiInfo[j + arrayLength];
                        if (j != 0) {
                            System.arraycopy(this.wifiList, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length - 1; ++j) {
                            newArray[j] = new WifiInfo();
                            input.readMessage(newArray[j]);
                            // Consumes the tag-10 before the next element, which the count already
                            // saw, so the next readMessage starts at that element's body.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = new WifiInfo();
                        // The tag after the final element is left for the outer loop, since it may
                        // belong to another field or be 0 at end of input.
                        input.readMessage(newArray[j]);
                        this.wifiList = newArray;
                        break;
                    }
                }
            }
        }

        public static WifiInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WifiInfoList(), data);
        }

        public static WifiInfoList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WifiInfoList().mergeFrom(input);
        }
    }

    /**
     * Message with bytes fields 1 to 3 and an unsigned 32-bit field 4. Zero and empty values are
     * omitted.
     */
    final class WifiInfo extends ExtendableMessageNano<WifiInfo> {

        public byte[] wifiname;

        public byte[] wifimac;

        public byte[] bssid;

        public int time;

        private static volatile WifiInfo[] _emptyArray;

        public static WifiInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WifiInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WifiInfo() {
            clear();
        }

        public WifiInfo clear() {
            wifiname = WireFormatNano.EMPTY_BYTES;
            wifimac = WireFormatNano.EMPTY_BYTES;
            bssid = WireFormatNano.EMPTY_BYTES;
            time = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(wifiname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, wifiname);
            }
            if (!Arrays.equals(wifimac, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, wifimac);
            }
            if (!Arrays.equals(bssid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, bssid);
            }
            // time is held in a Java int but encoded as uint32. Values from 2^31 upward appear
            // negative here yet still take at most 5 varint bytes, and 300 takes 2 bytes plus the
            // tag.
            if (time != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, time);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!Arrays.equals(wifiname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, wifiname);
            }
            if (!Arrays.equals(wifimac, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, wifimac);
            }
            if (!Arrays.equals(bssid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, bssid);
            }
            if (time != 0) {
                output.writeUInt32(4, time);
            }
            super.writeTo(output);
        }

        @Override
        public WifiInfo mergeFrom(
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
                    case 10: {
                        this.wifiname = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.wifimac = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.bssid = input.readBytes();
                        break;
                    }
                    case 32: {
                        // The unsigned value is kept in the int's bits, so it round-trips
                        // unchanged through writeUInt32.
                        this.time = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static WifiInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WifiInfo(), data);
        }

        public static WifiInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WifiInfo().mergeFrom(input);
        }
    }

    /**
     * Holds repeated LocationInfo messages under field 1, merged by appending as in WifiInfoList.
     */
    final class LocationInfoList extends ExtendableMessageNano<LocationInfoList> {

        public LocationInfo[] locationList;

        private static volatile LocationInfoList[] _emptyArray;

        public static LocationInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocationInfoList() {
            clear();
        }

        public LocationInfoList clear() {
            // Starts from the shared empty array, and mergeFrom appends to it.
            locationList = LocationInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike.
            if (locationList != null && locationList.length > 0) {
                for (int i = 0; i < locationList.length; i++) {
                    LocationInfo element = locationList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (locationList != null && locationList.length > 0) {
                for (int i = 0; i < locationList.length; i++) {
                    LocationInfo element = locationList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public LocationInfoList mergeFrom(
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
                    case 10: {
                        // Same counting, appending and tag handling as in WifiInfoList.mergeFrom.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = locationList == null ? 0 : locationList.length;
                        LocationInfo[] newArray = new LocationInfo[j + arrayLength];
                        if (j != 0) {
                            System.arraycopy(locationList, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length - 1; ++j) {
                            newArray[j] = new LocationInfo();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = new LocationInfo();
                        input.readMessage(newArray[j]);
                        locationList = newArray;
                        break;
                    }
                }
            }
        }

        public static LocationInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationInfoList(), data);
        }

        public static LocationInfoList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LocationInfoList().mergeFrom(input);
        }
    }
}
