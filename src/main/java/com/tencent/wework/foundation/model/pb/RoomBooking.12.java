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

/**
 * Nano protobuf message types. Each class writes a field only when it differs from its default, so
 * zero, empty and null all read back as the default.
 */
public interface RoomBooking {
    /**
     * Building wire layout: 1 name (bytes), 2 floor (repeated message), 3 buildid (uint64), 4 poi
     * (message).
     */
    public static final class Building extends ExtendableMessageNano<Building> {
        private static volatile Building[] _emptyArray;
        public long buildid;
        public Floor[] floor;
        public byte[] name;
        public Poi poi;

        /**
         * Double-checked lazy init. The volatile field makes other threads see the finished array.
         * clear() uses the single zero-length instance as the default for repeated fields.
         */
        public static Building[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Building[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Building() {
            clear();
        }

        /**
         * A cachedSize of -1 marks the serialized size as not yet computed. It must be reset after
         * fields change, or a stale length prefix could be written.
         */
        public Building clear() {
            this.name = WireFormatNano.EMPTY_BYTES;
            this.floor = Floor.emptyArray();
            this.buildid = 0;
            this.poi = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the fields and elements that writeTo skips, or the length written for
         * an enclosing message will not match the bytes that follow.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.name);
            }
            // Null elements are skipped here and in writeTo, so they vanish on a round trip.
            if (this.floor != null && this.floor.length > 0) {
                for (int i = 0; i < this.floor.length; i++) {
                    Floor element = this.floor[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // A buildid of 0 is not written, so a zero id and an absent id decode the same.
            if (this.buildid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.buildid);
            }
            if (this.poi != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.poi);
            }
            return size;
        }

        /**
         * Fields are written in ascending field number, and unknown fields kept from parsing go
         * last through super.writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.name);
            }
            if (this.floor != null && this.floor.length > 0) {
                for (int i = 0; i < this.floor.length; i++) {
                    Floor element = this.floor[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.buildid != 0) {
                output.writeUInt64(3, this.buildid);
            }
            if (this.poi != null) {
                output.writeMessage(4, this.poi);
            }
            super.writeTo(output);
        }

        /**
         * Merges into the current object rather than replacing it. Bytes and scalars are
         * overwritten, poi is merged into the existing instance, and floor elements are appended.
         */
        public Building mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag = field number * 8 + wire type. So 10 = field 1 length-delimited, 18 =
                    // field 2, 24 = field 3 varint, and 34 = field 4.
                    if (tag == 10) {
                        this.name = input.readBytes();
                    } else if (tag == 18) {
                        // Counts the run of consecutive tag-18 entries starting at this one,
                        // without moving the read position. If 2 floors are already present and 3
                        // follow, the array grows to 5 and indices 2..4 are filled.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.floor == null ? 0 : this.floor.length;
                        Floor[] newArray = new Floor[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.floor, 0, newArray, 0, i);
                        }
                        arrayLength = i;
                        // Between elements, readTag consumes the next tag, which is known to be
                        // 18. The last element skips that call, so the outer loop reads whatever
                        // tag comes next.
                        while (arrayLength < newArray.length - 1) {
                            newArray[arrayLength] = new Floor();
                            input.readMessage(newArray[arrayLength]);
                            input.readTag();
                            arrayLength++;
                        }
                        newArray[arrayLength] = new Floor();
                        input.readMessage(newArray[arrayLength]);
                        this.floor = newArray;
                    } else if (tag == 24) {
                        this.buildid = input.readUInt64();
                    } else if (tag == 34) {
                        // A second poi field on the wire merges into the first rather than
                        // replacing it.
                        if (this.poi == null) {
                            this.poi = new Poi();
                        }
                        input.readMessage(this.poi);
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 0 means the end of the input or of the current length limit.
                    return this;
                }
            }
        }

        public static Building parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Building(), data);
        }

        public static Building parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Building().mergeFrom(input);
        }
    }

    /**
     * Floor wire layout: 1 name (bytes), 2 floorid (uint64, tag 16 = 2*8+0).
     */
    public static final class Floor extends ExtendableMessageNano<Floor> {
        private static volatile Floor[] _emptyArray;
        public long floorid;
        public byte[] name;

        public static Floor[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Floor[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Floor() {
            clear();
        }

        public Floor clear() {
            this.name = WireFormatNano.EMPTY_BYTES;
            this.floorid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.name);
            }
            // A floorid of 0 is omitted, so it decodes the same as an absent id.
            if (this.floorid != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.floorid);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.name);
            }
            if (this.floorid != 0) {
                output.writeUInt64(2, this.floorid);
            }
            super.writeTo(output);
        }

        public Floor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.name = input.readBytes();
                    } else if (tag == 16) {
                        this.floorid = input.readUInt64();
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static Floor parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Floor(), data);
        }

        public static Floor parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Floor().mergeFrom(input);
        }
    }

    /**
     * Poi stores both coordinates as fixed64 doubles. Tag 9 = 1*8+1 and tag 17 = 2*8+1, and each
     * written field takes 9 bytes: one tag byte plus 8 data bytes.
     */
    public static final class Poi extends ExtendableMessageNano<Poi> {
        private static volatile Poi[] _emptyArray;
        public double latitude;
        public double longtitude;

        public static Poi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Poi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Poi() {
            clear();
        }

        public Poi clear() {
            this.latitude = 0.0d;
            this.longtitude = 0.0d;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Compares bit patterns rather than values, so -0.0 and NaN are written and only +0.0
            // is omitted. Equator or prime-meridian points at exactly +0.0 therefore read back as
            // absent.
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longtitude) != Double.doubleToLongBits(0.0d)) {
                return size + CodedOutputByteBufferNano.computeDoubleSize(2, this.longtitude);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longtitude) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.longtitude);
            }
            super.writeTo(output);
        }

        /**
         * readDouble consumes exactly 8 bytes, so a field with a mismatched wire type under these
         * tags would misalign the stream.
         */
        public Poi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 9) {
                        this.latitude = input.readDouble();
                    } else if (tag == 17) {
                        this.longtitude = input.readDouble();
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static Poi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Poi(), data);
        }

        public static Poi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Poi().mergeFrom(input);
        }
    }

    /**
     * Wraps a repeated MeetingRoomConfig in field 1 (tag 10). An empty list serializes to zero
     * bytes.
     */
    public static final class MeetingRoomConfigList extends ExtendableMessageNano<MeetingRoomConfigList> {
        private static volatile MeetingRoomConfigList[] _emptyArray;
        public MeetingRoomConfig[] cfgList;

        public static MeetingRoomConfigList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomConfigList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MeetingRoomConfigList() {
            clear();
        }

        public MeetingRoomConfigList clear() {
            this.cfgList = MeetingRoomConfig.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cfgList != null && this.cfgList.length > 0) {
                for (int i = 0; i < this.cfgList.length; i++) {
                    MeetingRoomConfig element = this.cfgList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.cfgList != null && this.cfgList.length > 0) {
                for (int i = 0; i < this.cfgList.length; i++) {
                    MeetingRoomConfig element = this.cfgList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public MeetingRoomConfigList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Same append pattern as Building.floor. New elements follow any already
                        // present, so merging two lists concatenates them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.cfgList == null ? 0 : this.cfgList.length;
                        MeetingRoomConfig[] newArray = new MeetingRoomConfig[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.cfgList, 0, newArray, 0, i);
                        }
                        arrayLength = i;
                        while (arrayLength < newArray.length - 1) {
                            newArray[arrayLength] = new MeetingRoomConfig();
                            input.readMessage(newArray[arrayLength]);
                            input.readTag();
                            arrayLength++;
                        }
                        newArray[arrayLength] = new MeetingRoomConfig();
                        input.readMessage(newArray[arrayLength]);
                        this.cfgList = newArray;
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static MeetingRoomConfigList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomConfigList(), data);
        }

        public static MeetingRoomConfigList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MeetingRoomConfigList().mergeFrom(input);
        }
    }

    /**
     * MeetingRoomNode wire layout: 1 type, 3 buildingCount, 4 floorCount and 5 roomCount are
     * uint32; 2 location and 6 roominfo are messages; 7 subIdSet is repeated uint64. The uint32
     * values are kept in int, so anything at or above 2^31 reads back negative.
     */
    public static final class MeetingRoomNode extends ExtendableMessageNano<MeetingRoomNode> {
        private static volatile MeetingRoomNode[] _emptyArray;
        public int buildingCount;
        public int floorCount;
        public RoomLocation location;
        public int roomCount;
        public MeetingRoomConfig roominfo;
        public long[] subIdSet;
        public int type;

        public static MeetingRoomNode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomNode[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MeetingRoomNode() {
            clear();
        }

        public MeetingRoomNode clear() {
            this.type = 0;
            this.location = null;
            this.buildingCount = 0;
            this.floorCount = 0;
            this.roomCount = 0;
            this.roominfo = null;
            this.subIdSet = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.location);
            }
            if (this.buildingCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.buildingCount);
            }
            if (this.floorCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.floorCount);
            }
            if (this.roomCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.roomCount);
            }
            if (this.roominfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.roominfo);
            }
            // An empty or null subIdSet adds nothing to the size.
            if (this.subIdSet == null || this.subIdSet.length <= 0) {
                return size;
            }
            // Varint bytes of every element, plus one tag byte each. For {1, 300}: 1 + 2 data
            // bytes + 2 tag bytes = 5.
            int dataSize = 0;
            for (int i = 0; i < this.subIdSet.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.subIdSet[i]);
            }
            // one tag byte per unpacked element of field 7
            return (size + dataSize) + (this.subIdSet.length * 1);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeUInt32(1, this.type);
            }
            if (this.location != null) {
                output.writeMessage(2, this.location);
            }
            if (this.buildingCount != 0) {
                output.writeUInt32(3, this.buildingCount);
            }
            if (this.floorCount != 0) {
                output.writeUInt32(4, this.floorCount);
            }
            if (this.roomCount != 0) {
                output.writeUInt32(5, this.roomCount);
            }
            if (this.roominfo != null) {
                output.writeMessage(6, this.roominfo);
            }
            // Always writes field 7 unpacked, one tag per element. mergeFrom accepts both this
            // form (tag 56) and the packed form (tag 58).
            if (this.subIdSet != null && this.subIdSet.length > 0) {
                for (int i = 0; i < this.subIdSet.length; i++) {
                    output.writeUInt64(7, this.subIdSet[i]);
                }
            }
            super.writeTo(output);
        }

        public MeetingRoomNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.type = input.readUInt32();
                    } else if (tag == 18) {
                        if (this.location == null) {
                            this.location = new RoomLocation();
                        }
                        input.readMessage(this.location);
                    } else if (tag == 24) {
                        this.buildingCount = input.readUInt32();
                    } else if (tag == 32) {
                        this.floorCount = input.readUInt32();
                    } else if (tag == 40) {
                        this.roomCount = input.readUInt32();
                    } else if (tag == 50) {
                        if (this.roominfo == null) {
                            this.roominfo = new MeetingRoomConfig();
                        }
                        input.readMessage(this.roominfo);
                    } else if (tag == 56) {
                        // Tag 56 = 7*8+0, an unpacked varint element. The read-then-readTag loop
                        // works as in Building.floor.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        int i = this.subIdSet == null ? 0 : this.subIdSet.length;
                        long[] newArray = new long[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.subIdSet, 0, newArray, 0, i);
                        }
                        arrayLength = i;
                        while (arrayLength < newArray.length - 1) {
                            newArray[arrayLength] = input.readUInt64();
                            input.readTag();
                            arrayLength++;
                        }
                        newArray[arrayLength] = input.readUInt64();
                        this.subIdSet = newArray;
                    } else if (tag == 58) {
                        // packed encoding of field 7: count the elements first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength2 = 0;
                        // The first pass only counts varints up to the pushed limit. The position
                        // is then rewound so the second pass can fill an array of exactly the
                        // right size.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        input.rewindToPosition(startPos);
                        int i2 = this.subIdSet == null ? 0 : this.subIdSet.length;
                        long[] newArray2 = new long[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.subIdSet, 0, newArray2, 0, i2);
                        }
                        // Appends after any ids already present, so unpacked and packed runs of
                        // field 7 can be mixed and are concatenated in order.
                        for (arrayLength2 = i2; arrayLength2 < newArray2.length; arrayLength2++) {
                            newArray2[arrayLength2] = input.readUInt64();
                        }
                        this.subIdSet = newArray2;
                        // Restores the enclosing limit. Without it, reading would stop at the end
                        // of the packed run instead of the message.
                        input.popLimit(limit);
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static MeetingRoomNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomNode(), data);
        }

        public static MeetingRoomNode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MeetingRoomNode().mergeFrom(input);
        }
    }
}
