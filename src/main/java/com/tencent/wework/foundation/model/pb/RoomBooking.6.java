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
 * Protobuf nano message types for meeting room booking requests and responses.
 */
public interface RoomBooking {
    /**
     * Response holding one BookMeetingInfo as field 1. info stays null when the field is absent.
     */
    final public class GetBookInfoByBookIdRsp extends ExtendableMessageNano<GetBookInfoByBookIdRsp> {
        private static volatile GetBookInfoByBookIdRsp[] _emptyArray;
        public BookMeetingInfo info;

        public GetBookInfoByBookIdRsp() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array under the library-wide lock. The volatile
         * field lets the unlocked first check see a fully built array.
         */
        public static GetBookInfoByBookIdRsp[] emptyArray() {
            if (GetBookInfoByBookIdRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetBookInfoByBookIdRsp._emptyArray == null) {
                        GetBookInfoByBookIdRsp._emptyArray = new GetBookInfoByBookIdRsp[0];
                    }
                }
            }
            return GetBookInfoByBookIdRsp._emptyArray;
        }

        /**
         * Parses one complete byte array. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static GetBookInfoByBookIdRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBookInfoByBookIdRsp(), data);
        }

        public GetBookInfoByBookIdRsp clear() {
            this.info = null;
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            // Must test the same fields as writeTo, or the cached size will not match the bytes
            // written.
            int size = super.computeSerializedSize();
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        /**
         * Known fields are written first, then any unknown fields kept from parsing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Reads until the end of the stream or an end-group tag.
         */
        public static GetBookInfoByBookIdRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetBookInfoByBookIdRsp().mergeFrom(input);
        }

        public GetBookInfoByBookIdRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 marks the end of the input.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), computed as (1 << 3) | 2.
                // Any other tag is kept as unknown data, so it is written back out by
                // super.writeTo.
                if (tag != 10) {
                    // storeUnknownField returns false on an end-group tag. Parsing stops there and
                    // returns the message as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A second field-1 entry merges into the existing BookMeetingInfo instead of
                    // replacing it, so repeated occurrences combine.
                    if (this.info == null) {
                        this.info = new BookMeetingInfo();
                    }
                    input.readMessage(this.info);
                }
            }
        }
    }

    /**
     * Request holding one uint64 bookid as field 1.
     */
    final public class GetBookInfoByBookIdReq extends ExtendableMessageNano<GetBookInfoByBookIdReq> {
        private static volatile GetBookInfoByBookIdReq[] _emptyArray;
        public long bookid;

        public GetBookInfoByBookIdReq() {
            clear();
        }

        public static GetBookInfoByBookIdReq[] emptyArray() {
            if (GetBookInfoByBookIdReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetBookInfoByBookIdReq._emptyArray == null) {
                        GetBookInfoByBookIdReq._emptyArray = new GetBookInfoByBookIdReq[0];
                    }
                }
            }
            return GetBookInfoByBookIdReq._emptyArray;
        }

        public static GetBookInfoByBookIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBookInfoByBookIdReq(), data);
        }

        public GetBookInfoByBookIdReq clear() {
            this.bookid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is never written, so a bookid of 0 cannot be told apart from
            // an absent one. A negative long is still nonzero and is written as a 10-byte unsigned
            // varint.
            if (this.bookid != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.bookid);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.bookid != 0) {
                output.writeUInt64(1, this.bookid);
            }
            super.writeTo(output);
        }

        public static GetBookInfoByBookIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetBookInfoByBookIdReq().mergeFrom(input);
        }

        public GetBookInfoByBookIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, computed as (1 << 3) | 0.
                if (tag != 8) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.bookid = input.readUInt64();
                }
            }
        }
    }

    /**
     * Holds a repeated DeviceItem field 1. Parsing appends to any entries already present.
     */
    final public class DeviceItemList extends ExtendableMessageNano<DeviceItemList> {
        private static volatile DeviceItemList[] _emptyArray;
        public DeviceItem[] devices;

        public DeviceItemList() {
            clear();
        }

        public static DeviceItemList[] emptyArray() {
            if (DeviceItemList._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (DeviceItemList._emptyArray == null) {
                        DeviceItemList._emptyArray = new DeviceItemList[0];
                    }
                }
            }
            return DeviceItemList._emptyArray;
        }

        public static DeviceItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceItemList(), data);
        }

        public DeviceItemList clear() {
            // Reset to the shared empty array rather than null, so devices.length can be read
            // right after clear.
            this.devices = DeviceItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null and empty arrays add nothing. Null elements inside the array are skipped here
            // and in writeTo alike, so they never reach the wire.
            if (this.devices == null || this.devices.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                DeviceItem[] items = this.devices;
                if (i >= items.length) {
                    return size;
                }
                DeviceItem element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.devices != null && this.devices.length > 0) {
                int i = 0;
                while (true) {
                    DeviceItem[] items = this.devices;
                    if (i >= items.length) {
                        break;
                    }
                    DeviceItem element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static DeviceItemList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceItemList().mergeFrom(input);
        }

        public DeviceItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts how many tag-10 entries follow back to back, starting with the one
                    // whose tag was just read, and leaves the input at the start of that entry.
                    // For example, three DeviceItem entries in a row give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New items are appended after any devices already present, so merging into a
                    // non-empty list grows it. With 2 existing devices and a run of 3, total is 5
                    // and slots 2 to 4 are filled.
                    int i = this.devices == null ? 0 : this.devices.length;
                    int total = i + arrayLength;
                    DeviceItem[] newArray = new DeviceItem[total];
                    if (i != 0) {
                        System.arraycopy(this.devices, 0, newArray, 0, i);
                    }
                    // Each item except the last is followed by its own tag, which readTag consumes
                    // here. The tag after the last item is left for the outer loop, since it may
                    // be a different field or 0.
                    while (i < total - 1) {
                        newArray[i] = new DeviceItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // This branch is reached only on tag 10, so the run has at least one entry and
                    // index i is always inside the array.
                    newArray[i] = new DeviceItem();
                    input.readMessage(newArray[i]);
                    this.devices = newArray;
                }
            }
        }
    }

    /**
     * Response holding one BuildingInfo as field 1. It stays null when the field is absent.
     */
    final public class EditMeetingRoomBuildingInfoRsp extends ExtendableMessageNano<EditMeetingRoomBuildingInfoRsp> {
        private static volatile EditMeetingRoomBuildingInfoRsp[] _emptyArray;
        public BuildingInfo info;

        public EditMeetingRoomBuildingInfoRsp() {
            clear();
        }

        public static EditMeetingRoomBuildingInfoRsp[] emptyArray() {
            if (EditMeetingRoomBuildingInfoRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EditMeetingRoomBuildingInfoRsp._emptyArray == null) {
                        EditMeetingRoomBuildingInfoRsp._emptyArray = new EditMeetingRoomBuildingInfoRsp[0];
                    }
                }
            }
            return EditMeetingRoomBuildingInfoRsp._emptyArray;
        }

        public static EditMeetingRoomBuildingInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EditMeetingRoomBuildingInfoRsp(), data);
        }

        public EditMeetingRoomBuildingInfoRsp clear() {
            this.info = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }

        public static EditMeetingRoomBuildingInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EditMeetingRoomBuildingInfoRsp().mergeFrom(input);
        }

        public EditMeetingRoomBuildingInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one BuildingInfo.
                    if (this.info == null) {
                        this.info = new BuildingInfo();
                    }
                    input.readMessage(this.info);
                }
            }
        }
    }

    /**
     * Request holding one City as field 1. It stays null when the field is absent.
     */
    final public class EditMeetingRoomBuildingInfoReq extends ExtendableMessageNano<EditMeetingRoomBuildingInfoReq> {
        private static volatile EditMeetingRoomBuildingInfoReq[] _emptyArray;
        public City city;

        public EditMeetingRoomBuildingInfoReq() {
            clear();
        }

        public static EditMeetingRoomBuildingInfoReq[] emptyArray() {
            if (EditMeetingRoomBuildingInfoReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EditMeetingRoomBuildingInfoReq._emptyArray == null) {
                        EditMeetingRoomBuildingInfoReq._emptyArray = new EditMeetingRoomBuildingInfoReq[0];
                    }
                }
            }
            return EditMeetingRoomBuildingInfoReq._emptyArray;
        }

        public static EditMeetingRoomBuildingInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EditMeetingRoomBuildingInfoReq(), data);
        }

        public EditMeetingRoomBuildingInfoReq clear() {
            this.city = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.city != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.city);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.city != null) {
                output.writeMessage(1, this.city);
            }
            super.writeTo(output);
        }

        public static EditMeetingRoomBuildingInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EditMeetingRoomBuildingInfoReq().mergeFrom(input);
        }

        public EditMeetingRoomBuildingInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one City.
                    if (this.city == null) {
                        this.city = new City();
                    }
                    input.readMessage(this.city);
                }
            }
        }
    }

    /**
     * Response with a MeetingRoomBookInfo (field 1), a bool (field 2) and raw errmsg bytes (field
     * 3).
     */
    final public class GetMeetingRoomInfoByIdRsp extends ExtendableMessageNano<GetMeetingRoomInfoByIdRsp> {
        private static volatile GetMeetingRoomInfoByIdRsp[] _emptyArray;
        public boolean bookAvailble;
        public byte[] errmsg;
        public MeetingRoomBookInfo info;

        public GetMeetingRoomInfoByIdRsp() {
            clear();
        }

        public static GetMeetingRoomInfoByIdRsp[] emptyArray() {
            if (GetMeetingRoomInfoByIdRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetMeetingRoomInfoByIdRsp._emptyArray == null) {
                        GetMeetingRoomInfoByIdRsp._emptyArray = new GetMeetingRoomInfoByIdRsp[0];
                    }
                }
            }
            return GetMeetingRoomInfoByIdRsp._emptyArray;
        }

        public static GetMeetingRoomInfoByIdRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMeetingRoomInfoByIdRsp(), data);
        }

        public GetMeetingRoomInfoByIdRsp clear() {
            this.info = null;
            this.bookAvailble = false;
            // errmsg defaults to the shared empty array, which is never written.
            this.errmsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            // false is the default and is not written. true costs one tag byte plus one value
            // byte.
            if (this.bookAvailble) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.bookAvailble);
            }
            // Arrays.equals compares contents, so any zero-length errmsg is omitted, not only the
            // shared EMPTY_BYTES instance.
            if (Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(3, this.errmsg);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            // Fields are written in field-number order, and each check matches
            // computeSerializedSize.
            if (this.bookAvailble) {
                output.writeBool(2, this.bookAvailble);
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.errmsg);
            }
            super.writeTo(output);
        }

        public static GetMeetingRoomInfoByIdRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMeetingRoomInfoByIdRsp().mergeFrom(input);
        }

        public GetMeetingRoomInfoByIdRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 (message), 16 is field 2 (varint bool) and 26 is field 3
                // (length-delimited bytes).
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.errmsg = input.readBytes();
                        }
                    } else {
                        this.bookAvailble = input.readBool();
                    }
                } else {
                    // Repeated field-1 entries merge into one MeetingRoomBookInfo.
                    if (this.info == null) {
                        this.info = new MeetingRoomBookInfo();
                    }
                    input.readMessage(this.info);
                }
            }
        }
    }

    /**
     * Request with roomid and currentBookid as uint64 and date, bookStartTime and bookDuration as
     * uint32. A zero in any field is left off the wire.
     */
    final public class GetMeetingRoomInfoByIdReq extends ExtendableMessageNano<GetMeetingRoomInfoByIdReq> {
        private static volatile GetMeetingRoomInfoByIdReq[] _emptyArray;
        public int bookDuration;
        public int bookStartTime;
        public long currentBookid;
        public int date;
        public long roomid;

        public GetMeetingRoomInfoByIdReq() {
            clear();
        }

        public static GetMeetingRoomInfoByIdReq[] emptyArray() {
            if (GetMeetingRoomInfoByIdReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetMeetingRoomInfoByIdReq._emptyArray == null) {
                        GetMeetingRoomInfoByIdReq._emptyArray = new GetMeetingRoomInfoByIdReq[0];
                    }
                }
            }
            return GetMeetingRoomInfoByIdReq._emptyArray;
        }

        public static GetMeetingRoomInfoByIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMeetingRoomInfoByIdReq(), data);
        }

        public GetMeetingRoomInfoByIdReq clear() {
            this.roomid = 0;
            this.date = 0;
            this.bookStartTime = 0;
            this.bookDuration = 0;
            this.currentBookid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomid);
            }
            // A negative int is nonzero, so it is still written, as a 5-byte varint. readUInt32
            // returns the same bits.
            if (this.date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.date);
            }
            if (this.bookStartTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.bookStartTime);
            }
            if (this.bookDuration != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.bookDuration);
            }
            // The conditions here must match writeTo field for field, or the cached size will
            // disagree with the bytes written.
            if (this.currentBookid != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(5, this.currentBookid);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomid != 0) {
                output.writeUInt64(1, this.roomid);
            }
            if (this.date != 0) {
                output.writeUInt32(2, this.date);
            }
            if (this.bookStartTime != 0) {
                output.writeUInt32(3, this.bookStartTime);
            }
            if (this.bookDuration != 0) {
                output.writeUInt32(4, this.bookDuration);
            }
            if (this.currentBookid != 0) {
                output.writeUInt64(5, this.currentBookid);
            }
            super.writeTo(output);
        }

        public static GetMeetingRoomInfoByIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMeetingRoomInfoByIdReq().mergeFrom(input);
        }

        public GetMeetingRoomInfoByIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tags 8, 16, 24, 32 and 40 are fields 1 to 5, all varints: field number times
                    // 8. Any other tag goes to unknown-field storage.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (!super.storeUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.currentBookid = input.readUInt64();
                                    }
                                } else {
                                    this.bookDuration = input.readUInt32();
                                }
                            } else {
                                this.bookStartTime = input.readUInt32();
                            }
                        } else {
                            this.date = input.readUInt32();
                        }
                    } else {
                        this.roomid = input.readUInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Response holding one BuildingInfo as field 1. It stays null when the field is absent.
     */
    final public class AddMeetingRoomBuildingInfoRsp extends ExtendableMessageNano<AddMeetingRoomBuildingInfoRsp> {
        private static volatile AddMeetingRoomBuildingInfoRsp[] _emptyArray;
        public BuildingInfo info;

        public AddMeetingRoomBuildingInfoRsp() {
            clear();
        }

        public static AddMeetingRoomBuildingInfoRsp[] emptyArray() {
            if (AddMeetingRoomBuildingInfoRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (AddMeetingRoomBuildingInfoRsp._emptyArray == null) {
                        AddMeetingRoomBuildingInfoRsp._emptyArray = new AddMeetingRoomBuildingInfoRsp[0];
                    }
                }
            }
            return AddMeetingRoomBuildingInfoRsp._emptyArray;
        }

        public static AddMeetingRoomBuildingInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddMeetingRoomBuildingInfoRsp(), data);
        }

        public AddMeetingRoomBuildingInfoRsp clear() {
            this.info = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }

        public static AddMeetingRoomBuildingInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddMeetingRoomBuildingInfoRsp().mergeFrom(input);
        }

        public AddMeetingRoomBuildingInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one BuildingInfo.
                    if (this.info == null) {
                        this.info = new BuildingInfo();
                    }
                    input.readMessage(this.info);
                }
            }
        }
    }

}
