package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Each nested class maps one message to its wire form. Field numbers and wire types are fixed by
 * the tags used in writeTo and mergeFrom, so they must not change independently.
 */
public interface RoomBooking {
    public static final class RoomLocation extends ExtendableMessageNano<RoomLocation> {

        /**
         * volatile is needed for the double-checked lazy init below. Without it, another thread
         * could see a non-null reference before the array is fully published.
         */
        private static volatile RoomLocation[] _emptyArray;

        public static RoomLocation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The null check is repeated under the shared lock so that only one zero-length
                // array is ever created and shared.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomLocation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Text-like fields are kept as raw bytes, and no charset decoding happens here. A
         * zero-length array counts as unset and is not written.
         */
        public byte[] city;
        public byte[] building;
        public byte[] floor;
        /**
         * Unsigned 64-bit values are stored in a signed long. Values at or above 2^63 read back as
         * negative, but they are still non-zero, so they are still written.
         */
        public long cityid;
        public long buildid;
        public long floorid;
        public Poi buildingPoi;

        public RoomLocation() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo omits. Setting cachedSize to -1 marks the
         * cached size as stale, so the next size request recomputes it.
         */
        public RoomLocation clear() {
            city = WireFormatNano.EMPTY_BYTES;
            building = WireFormatNano.EMPTY_BYTES;
            floor = WireFormatNano.EMPTY_BYTES;
            cityid = 0L;
            buildid = 0L;
            floorid = 0L;
            buildingPoi = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Only fields that differ from their defaults are emitted. These conditions must match
         * computeSerializedSize exactly, because a parent writing this message as a nested field
         * takes its length prefix from the computed size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!java.util.Arrays.equals(this.city,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.city);
            }
            if (!java.util.Arrays.equals(this.building,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.building);
            }
            if (!java.util.Arrays.equals(this.floor,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.floor);
            }
            if (this.cityid != 0L) {
                output.writeUInt64(4, this.cityid);
            }
            if (this.buildid != 0L) {
                output.writeUInt64(5, this.buildid);
            }
            if (this.floorid != 0L) {
                output.writeUInt64(6, this.floorid);
            }
            if (this.buildingPoi != null) {
                output.writeMessage(7, this.buildingPoi);
            }
            // Unknown fields kept during parsing are written after the known ones, so data from
            // newer peers survives a round trip.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(this.city,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(1, this.city);
            }
            if (!java.util.Arrays.equals(this.building,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(2, this.building);
            }
            if (!java.util.Arrays.equals(this.floor,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(3, this.floor);
            }
            if (this.cityid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.cityid);
            }
            if (this.buildid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.buildid);
            }
            if (this.floorid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.floorid);
            }
            if (this.buildingPoi != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, this.buildingPoi);
            }
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 (length-delimited
         * city) and 32 = 4<<3|0 (varint cityid). For scalar and bytes fields, a later occurrence
         * replaces an earlier one.
         */
        @Override
        public RoomLocation mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    // Unrecognised tags are stored rather than dropped. A false result ends this
                    // message, as for an end-group marker.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.city = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.building = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.floor = input.readBytes();
                        break;
                    }
                    case 32: {
                        this.cityid = input.readUInt64();
                        break;
                    }
                    case 40: {
                        this.buildid = input.readUInt64();
                        break;
                    }
                    case 48: {
                        this.floorid = input.readUInt64();
                        break;
                    }
                    // An existing buildingPoi is merged into rather than replaced, so fields from
                    // several occurrences combine.
                    case 58: {
                        if (this.buildingPoi == null) {
                            this.buildingPoi = new Poi();
                        }
                        input.readMessage(this.buildingPoi);
                        break;
                    }
                }
            }
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException. Parsing always starts from a
         * freshly cleared instance.
         */
        public static RoomLocation parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomLocation(), data);
        }

        public static RoomLocation parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RoomLocation()
                    .mergeFrom(input);
        }
    }

    /**
     * Here cityid, buildid and floorid are fields 5 to 7, while in RoomLocation they are 4 to 6.
     * Numbers cannot be copied between the two messages.
     */
    public static final class MeetingRoomConfig extends ExtendableMessageNano<MeetingRoomConfig> {

        private static volatile MeetingRoomConfig[] _emptyArray;

        public static MeetingRoomConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public long meetingroomid;
        public byte[] name;
        public int capacity;
        public long cityid;
        public long buildid;
        public long floorid;
        /**
         * This is a repeated field. It is written unpacked, one tag per element, but mergeFrom
         * accepts both the unpacked and the packed form.
         */
        public int[] devicetype;
        public long groupId;
        public byte[] remark;
        public int status;
        public byte[] url;
        public RoomVisibleRangeData range;
        public int enablesp;
        public long creator;
        public byte[] grabQrUrl;
        public boolean isUserCreate;

        public MeetingRoomConfig() {
            clear();
        }

        public MeetingRoomConfig clear() {
            id = 0L;
            meetingroomid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            capacity = 0;
            cityid = 0L;
            buildid = 0L;
            floorid = 0L;
            devicetype = WireFormatNano.EMPTY_INT_ARRAY;
            groupId = 0L;
            remark = WireFormatNano.EMPTY_BYTES;
            status = 0;
            url = WireFormatNano.EMPTY_BYTES;
            range = null;
            enablesp = 0;
            creator = 0L;
            grabQrUrl = WireFormatNano.EMPTY_BYTES;
            isUserCreate = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0L) {
                output.writeUInt64(1, this.id);
            }
            if (this.meetingroomid != 0L) {
                output.writeUInt64(2, this.meetingroomid);
            }
            if (!java.util.Arrays.equals(this.name,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.name);
            }
            if (this.capacity != 0) {
                output.writeUInt32(4, this.capacity);
            }
            if (this.cityid != 0L) {
                output.writeUInt64(5, this.cityid);
            }
            if (this.buildid != 0L) {
                output.writeUInt64(6, this.buildid);
            }
            if (this.floorid != 0L) {
                output.writeUInt64(7, this.floorid);
            }
            // Each element gets its own tag 8 with varint type, which is the single byte 64. An
            // empty array writes nothing.
            if (this.devicetype != null && this.devicetype.length > 0) {
                for (int i = 0; i < this.devicetype.length; ++i) {
                    output.writeUInt32(8, this.devicetype[i]);
                }
            }
            if (this.groupId != 0L) {
                output.writeUInt64(9, this.groupId);
            }
            if (!java.util.Arrays.equals(this.remark,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.remark);
            }
            if (this.status != 0) {
                output.writeUInt32(11, this.status);
            }
            if (!java.util.Arrays.equals(this.url,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, this.url);
            }
            if (this.range != null) {
                output.writeMessage(13, this.range);
            }
            if (this.enablesp != 0) {
                output.writeUInt32(14, this.enablesp);
            }
            if (this.creator != 0L) {
                output.writeUInt64(15, this.creator);
            }
            if (!java.util.Arrays.equals(this.grabQrUrl,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(16, this.grabQrUrl);
            }
            // Only true is written, because false is the default.
            if (this.isUserCreate != false) {
                output.writeBool(17, this.isUserCreate);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.id);
            }
            if (this.meetingroomid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, this.meetingroomid);
            }
            if (!java.util.Arrays.equals(this.name,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(3, this.name);
            }
            if (this.capacity != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.capacity);
            }
            if (this.cityid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.cityid);
            }
            if (this.buildid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.buildid);
            }
            if (this.floorid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, this.floorid);
            }
            // Tag 64 fits in one byte, so each element costs 1 byte plus its varint length. For
            // example, [1, 300] takes 1 + 2 value bytes plus 2 tag bytes, which is 5.
            if (this.devicetype != null && this.devicetype.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.devicetype.length; ++i) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt32SizeNoTag(this.devicetype[i]);
                }
                size += dataSize;
                size += 1 * this.devicetype.length;
            }
            if (this.groupId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, this.groupId);
            }
            if (!java.util.Arrays.equals(this.remark,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(10, this.remark);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, this.status);
            }
            if (!java.util.Arrays.equals(this.url,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(12, this.url);
            }
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.range);
            }
            if (this.enablesp != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.enablesp);
            }
            if (this.creator != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, this.creator);
            }
            if (!java.util.Arrays.equals(this.grabQrUrl,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(16, this.grabQrUrl);
            }
            if (this.isUserCreate != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(17, this.isUserCreate);
            }
            return size;
        }

        @Override
        public MeetingRoomConfig mergeFrom(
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
                        this.id = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.meetingroomid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        this.name = input.readBytes();
                        break;
                    }
                    case 32: {
                        this.capacity = input.readUInt32();
                        break;
                    }
                    case 40: {
                        this.cityid = input.readUInt64();
                        break;
                    }
                    case 48: {
                        this.buildid = input.readUInt64();
                        break;
                    }
                    case 56: {
                        this.floorid = input.readUInt64();
                        break;
                    }
                    // Unpacked run. getRepeatedFieldArrayLength counts the consecutive tag-64
                    // entries starting here and rewinds, so the array is sized once. New values
                    // are appended after any existing elements.
                    case 64: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 64);
                        int i = this.devicetype == null ? 0 : this.devicetype.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.devicetype, 0, newArray, 0, i);
                        }
                        // Each pass reads a value and then consumes the next tag 64, which the
                        // count guarantees is present. The last value is read without a tag, so
                        // the outer loop reads whatever tag follows the run.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt32();
                        this.devicetype = newArray;
                        break;
                    }
                    // Packed form: tag 66 = 8<<3|2 carries one byte length followed by varints
                    // back to back. Packed and unpacked runs may both occur, and both append.
                    case 66: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts the varints inside the limit. After the
                        // rewind, the second pass stores them, so the array is allocated at its
                        // exact size.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.devicetype == null ? 0 : this.devicetype.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.devicetype, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readUInt32();
                        }
                        this.devicetype = newArray;
                        // popLimit restores the enclosing limit. It must come after every byte
                        // inside the pushed limit has been read, or the outer parse would start
                        // mid-run.
                        input.popLimit(limit);
                        break;
                    }
                    case 72: {
                        this.groupId = input.readUInt64();
                        break;
                    }
                    case 82: {
                        this.remark = input.readBytes();
                        break;
                    }
                    case 88: {
                        this.status = input.readUInt32();
                        break;
                    }
                    case 98: {
                        this.url = input.readBytes();
                        break;
                    }
                    case 106: {
                        if (this.range == null) {
                            this.range = new RoomVisibleRangeData();
                        }
                        input.readMessage(this.range);
                        break;
                    }
                    case 112: {
                        this.enablesp = input.readUInt32();
                        break;
                    }
                    case 120: {
                        this.creator = input.readUInt64();
                        break;
                    }
                    // 130 = 16<<3|2, which takes two bytes as a varint. readTag returns the full
                    // value, so the case compares against 130 and not a single byte.
                    case 130: {
                        this.grabQrUrl = input.readBytes();
                        break;
                    }
                    // 136 = 17<<3|0. Any non-zero varint reads as true.
                    case 136: {
                        this.isUserCreate = input.readBool();
                        break;
                    }
                }
            }
        }

        public static MeetingRoomConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomConfig(), data);
        }

        public static MeetingRoomConfig parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new MeetingRoomConfig()
                    .mergeFrom(input);
        }
    }

    /**
     * Message with fields partyid (1, uint64) and name (2, bytes). Default values are omitted on
     * write, and unknown fields are kept.
     */
    public static final class RoomRangePartyidItem extends ExtendableMessageNano<RoomRangePartyidItem> {

        private static volatile RoomRangePartyidItem[] _emptyArray;

        public static RoomRangePartyidItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRangePartyidItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long partyid;
        public byte[] name;

        public RoomRangePartyidItem() {
            clear();
        }

        public RoomRangePartyidItem clear() {
            partyid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A partyid of 0 is indistinguishable from unset and is never sent.
            if (this.partyid != 0L) {
                output.writeUInt64(1, this.partyid);
            }
            if (!java.util.Arrays.equals(this.name,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.name);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.partyid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.partyid);
            }
            if (!java.util.Arrays.equals(this.name,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(2, this.name);
            }
            return size;
        }

        @Override
        public RoomRangePartyidItem mergeFrom(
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
                        this.partyid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static RoomRangePartyidItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRangePartyidItem(), data);
        }

        public static RoomRangePartyidItem parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RoomRangePartyidItem()
                    .mergeFrom(input);
        }
    }

    /**
     * Message with fields vid (1, uint64), name (2, bytes) and headImageUrl (3, bytes). It follows
     * the same default-omission and unknown-field rules as the other messages.
     */
    public static final class RoomRangeVidItem extends ExtendableMessageNano<RoomRangeVidItem> {

        private static volatile RoomRangeVidItem[] _emptyArray;

        public static RoomRangeVidItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRangeVidItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long vid;
        public byte[] name;
        public byte[] headImageUrl;

        public RoomRangeVidItem() {
            clear();
        }

        public RoomRangeVidItem clear() {
            vid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            headImageUrl = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A vid of 0 is indistinguishable from unset and is never sent.
            if (this.vid != 0L) {
                output.writeUInt64(1, this.vid);
            }
            if (!java.util.Arrays.equals(this.name,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.name);
            }
            if (!java.util.Arrays.equals(this.headImageUrl,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.headImageUrl);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }
            if (!java.util.Arrays.equals(this.name,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(2, this.name);
            }
            if (!java.util.Arrays.equals(this.headImageUrl,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(3, this.headImageUrl);
            }
            return size;
        }

        @Override
        public RoomRangeVidItem mergeFrom(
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
                        this.vid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.headImageUrl = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static RoomRangeVidItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRangeVidItem(), data);
        }

        public static RoomRangeVidItem parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RoomRangeVidItem()
                    .mergeFrom(input);
        }
    }

}
