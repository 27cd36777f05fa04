package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface WwAttendance {

    /**
     * Message with one optional nested CheckinData in field 1.
     */
    public static final class AttendanceRecordShareMessage extends ExtendableMessageNano<AttendanceRecordShareMessage> {
        public CheckinData data;

        public AttendanceRecordShareMessage() {
            clear();
        }

        /**
         * Volatile so a thread that sees the array after the unlocked check sees it fully
         * constructed.
         */
        private static volatile AttendanceRecordShareMessage[] _emptyArray;
        /**
         * Returns one shared zero-length array per type, created lazily under the library's common
         * init lock with a double check.
         */
        public static AttendanceRecordShareMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttendanceRecordShareMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a full byte array into a new instance and throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static AttendanceRecordShareMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttendanceRecordShareMessage(), data);
        }

        public AttendanceRecordShareMessage clear() {
            data = null;
            unknownFieldData = null;
            // A cachedSize of -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.data != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.data);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in field-number order, ahead of any retained unknown fields.
            if (this.data != null) {
                output.writeMessage(1, this.data);
            }
            super.writeTo(output);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static AttendanceRecordShareMessage parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AttendanceRecordShareMessage().mergeFrom(input);
        }

        @Override
        public AttendanceRecordShareMessage mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized fields are kept in unknownFieldData and written back out by
                        // super.writeTo. A false return means an end-group tag was read, so
                        // parsing of this message stops there.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2).
                    case 10: {
                        // An existing CheckinData is merged into rather than replaced, so repeated
                        // occurrences of field 1 combine.
                        if (this.data == null) {
                            this.data = new CheckinData();
                        }
                        input.readMessage(this.data);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message holding a repeated CacheLocationInfo in field 1.
     */
    public static final class FakeLocations extends ExtendableMessageNano<FakeLocations> {
        public CacheLocationInfo[] locations;

        public FakeLocations() {
            clear();
        }

        private static volatile FakeLocations[] _emptyArray;
        public static FakeLocations[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FakeLocations[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FakeLocations parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FakeLocations(), data);
        }

        public FakeLocations clear() {
            // Reset to the shared zero-length array rather than null. The loops also tolerate
            // null.
            locations = CacheLocationInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so both stay in step.
            if (this.locations != null && this.locations.length > 0) {
                for (int i = 0; i < this.locations.length; i++) {
                    CacheLocationInfo element = this.locations[i];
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
            // Each element is written as its own field 1 entry, in array order.
            if (this.locations != null && this.locations.length > 0) {
                for (int i = 0; i < this.locations.length; i++) {
                    CacheLocationInfo element = this.locations[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static FakeLocations parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FakeLocations().mergeFrom(input);
        }

        @Override
        public FakeLocations mergeFrom(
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
                        // Counts how many tag-10 entries follow back to back, including the one
                        // just read, then rewinds the input so the elements can be read in order.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.locations == null ? 0 : this.locations.length;
                        CacheLocationInfo[] newArray =
                                new CacheLocationInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.locations, 0, newArray, 0, i);
                        }
                        // Existing elements are copied first and new ones are appended after them.
                        // For example, with 2 stored and a run of 3 in the input, the new array
                        // has 5 slots, filled at indices 2 to 4. The tag before each element
                        // except the last is consumed here, so the outer loop's next readTag sees
                        // the tag after the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CacheLocationInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CacheLocationInfo();
                        input.readMessage(newArray[i]);
                        this.locations = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with four varint ids or times and a string in fields 1 to 5. A field equal to zero
     * or "" is omitted on the wire.
     */
    public static final class CheckInH5ShareSessionKey extends ExtendableMessageNano<CheckInH5ShareSessionKey> {
        public long checkinid;
        public int checkintime;
        public long corpid;
        public long vid;
        public String headUrl;

        public CheckInH5ShareSessionKey() {
            clear();
        }

        private static volatile CheckInH5ShareSessionKey[] _emptyArray;
        public static CheckInH5ShareSessionKey[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckInH5ShareSessionKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckInH5ShareSessionKey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckInH5ShareSessionKey(), data);
        }

        public CheckInH5ShareSessionKey clear() {
            checkinid = 0L;
            checkintime = 0;
            corpid = 0L;
            vid = 0L;
            headUrl = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * The size must skip exactly the same fields that writeTo skips, or the cached length will
         * disagree with the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values and the empty string are not written, so after a parse they cannot be
            // told apart from fields that were absent.
            if (this.checkinid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.checkinid);
            }
            if (this.checkintime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.checkintime);
            }
            if (this.corpid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.corpid);
            }
            if (this.vid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.vid);
            }
            // headUrl must not be null here or in writeTo, or equals throws NullPointerException.
            // clear sets it to the empty string.
            if (!this.headUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.headUrl);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.checkinid != 0L) {
                output.writeUInt64(1, this.checkinid);
            }
            if (this.checkintime != 0) {
                output.writeUInt32(2, this.checkintime);
            }
            if (this.corpid != 0L) {
                output.writeUInt64(3, this.corpid);
            }
            if (this.vid != 0L) {
                output.writeUInt64(4, this.vid);
            }
            if (!this.headUrl.equals("")) {
                output.writeString(5, this.headUrl);
            }
            super.writeTo(output);
        }

        public static CheckInH5ShareSessionKey parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckInH5ShareSessionKey().mergeFrom(input);
        }

        @Override
        public CheckInH5ShareSessionKey mergeFrom(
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
                    // Tags encode field number and wire type: 8, 16, 24 and 32 are fields 1 to 4
                    // as varints; 42 is field 5, length-delimited ((5 << 3) | 2).
                    case 8: {
                        // Values above Long.MAX_VALUE come back as negative longs. They are still
                        // nonzero and are written back out unchanged.
                        this.checkinid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        // A value of 2^31 or more reads back as a negative int.
                        this.checkintime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.corpid = input.readUInt64();
                        break;
                    }
                    case 32: {
                        this.vid = input.readUInt64();
                        break;
                    }
                    case 42: {
                        this.headUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message holding a repeated CacheLocationInfo in field 1, with the same wire layout as
     * FakeLocations.
     */
    public static final class CacheLocationInfoList extends ExtendableMessageNano<CacheLocationInfoList> {
        public CacheLocationInfo[] locationInfos;

        public CacheLocationInfoList() {
            clear();
        }

        private static volatile CacheLocationInfoList[] _emptyArray;
        public static CacheLocationInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CacheLocationInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CacheLocationInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CacheLocationInfoList(), data);
        }

        public CacheLocationInfoList clear() {
            // Reset to the shared zero-length array. The size and write loops also accept null.
            locationInfos = CacheLocationInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.locationInfos != null && this.locationInfos.length > 0) {
                for (int i = 0; i < this.locationInfos.length; i++) {
                    CacheLocationInfo element = this.locationInfos[i];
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
            if (this.locationInfos != null && this.locationInfos.length > 0) {
                for (int i = 0; i < this.locationInfos.length; i++) {
                    CacheLocationInfo element = this.locationInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static CacheLocationInfoList parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CacheLocationInfoList().mergeFrom(input);
        }

        @Override
        public CacheLocationInfoList mergeFrom(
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
                        // Counts the run of consecutive tag-10 entries and rewinds the input to
                        // its start.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.locationInfos == null ? 0 : this.locationInfos.length;
                        CacheLocationInfo[] newArray =
                                new CacheLocationInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.locationInfos, 0, newArray, 0, i);
                        }
                        // Same appending merge as FakeLocations: a new run of tag-10 elements is
                        // added after any elements already parsed, and the last element's trailing
                        // tag is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CacheLocationInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CacheLocationInfo();
                        input.readMessage(newArray[i]);
                        this.locationInfos = newArray;
                        break;
                    }
                }
            }
        }
    }

}
