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
 * Holds the message classes for meeting-room booking data. Each class reads and writes the
 * protobuf wire format through the nano runtime.
 */
public interface RoomBooking {

    /**
     * Message with two repeated message fields: field 1 holds visibleVidItems and field 2 holds
     * visiblePartyidItems.
     */
    public static final class RoomVisibleRangeData extends
            ExtendableMessageNano<RoomVisibleRangeData> {
        /**
         * The field is volatile so the double-checked lazy init in emptyArray publishes a fully
         * built array to other threads.
         */
        private static volatile RoomVisibleRangeData[] _emptyArray;
        public RoomRangeVidItem[] visibleVidItems;
        public RoomRangePartyidItem[] visiblePartyidItems;

        /**
         * Returns one shared zero-length array. Callers can use it as a non-null "no items" value
         * without allocating.
         */
        public static RoomVisibleRangeData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomVisibleRangeData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomVisibleRangeData() {
            clear();
        }

        /**
         * Resets every field to its default and drops unknown fields. A cachedSize of -1 marks the
         * serialized size as not yet computed.
         */
        public RoomVisibleRangeData clear() {
            visibleVidItems = RoomRangeVidItem.emptyArray();
            visiblePartyidItems = RoomRangePartyidItem.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped here and in computeSerializedSize. The two methods must
            // skip the same entries, or the precomputed length prefix won't match the bytes
            // written.
            if (visibleVidItems != null && visibleVidItems.length > 0) {
                for (int i = 0; i < visibleVidItems.length; i++) {
                    RoomRangeVidItem element = visibleVidItems[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (visiblePartyidItems != null && visiblePartyidItems.length > 0) {
                for (int i = 0; i < visiblePartyidItems.length; i++) {
                    RoomRangePartyidItem element = visiblePartyidItems[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Unknown fields kept from parsing are written after all known fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The count starts from the size of the stored unknown fields, matching what writeTo
            // emits.
            int size = super.computeSerializedSize();
            if (visibleVidItems != null && visibleVidItems.length > 0) {
                for (int i = 0; i < visibleVidItems.length; i++) {
                    RoomRangeVidItem element = visibleVidItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (visiblePartyidItems != null && visiblePartyidItems.length > 0) {
                for (int i = 0; i < visiblePartyidItems.length; i++) {
                    RoomRangePartyidItem element = visiblePartyidItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RoomVisibleRangeData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tags until the input ends. Each tag is the field number shifted left by 3,
            // ORed with the wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the end of the buffer or of the enclosing length limit.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false on an end-group tag, which closes this
                        // message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 (1 << 3) with wire type 2, a length-delimited message.
                    case 10: {
                        // Counts this element plus any elements directly after it that carry the
                        // same tag, so the array grows once per run instead of once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones appended. Merging into a
                        // populated message therefore concatenates the repeated field.
                        int i = visibleVidItems == null ? 0 : visibleVidItems.length;
                        RoomRangeVidItem[] newArray = new RoomRangeVidItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(visibleVidItems, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by its repeated tag, which
                        // readTag consumes. The count above already accounted for those tags.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomRangeVidItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag. The next tag belongs
                        // to the outer loop.
                        newArray[i] = new RoomRangeVidItem();
                        input.readMessage(newArray[i]);
                        visibleVidItems = newArray;
                        break;
                    }
                    // 18 is field 2 (2 << 3) with wire type 2.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = visiblePartyidItems == null ? 0
                                : visiblePartyidItems.length;
                        RoomRangePartyidItem[] newArray = new RoomRangePartyidItem[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(visiblePartyidItems, 0,
                                    newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomRangePartyidItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomRangePartyidItem();
                        input.readMessage(newArray[i]);
                        visiblePartyidItems = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed or truncated bytes.
         */
        public static RoomVisibleRangeData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomVisibleRangeData(), data);
        }

        /**
         * Reads until the stream ends or an end-group tag is reached.
         */
        public static RoomVisibleRangeData parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RoomVisibleRangeData().mergeFrom(input);
        }
    }

    /**
     * Message with one repeated message field, field 1, holding the booking entries.
     */
    public static final class MeetingRoomBookInfo extends
            ExtendableMessageNano<MeetingRoomBookInfo> {
        private static volatile MeetingRoomBookInfo[] _emptyArray;
        public BookMeetingInfo[] bookmeetinglist;

        public static MeetingRoomBookInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomBookInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MeetingRoomBookInfo() {
            clear();
        }

        public MeetingRoomBookInfo clear() {
            bookmeetinglist = BookMeetingInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (bookmeetinglist != null && bookmeetinglist.length > 0) {
                for (int i = 0; i < bookmeetinglist.length; i++) {
                    BookMeetingInfo element = bookmeetinglist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bookmeetinglist != null && bookmeetinglist.length > 0) {
                for (int i = 0; i < bookmeetinglist.length; i++) {
                    BookMeetingInfo element = bookmeetinglist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MeetingRoomBookInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = bookmeetinglist == null ? 0
                                : bookmeetinglist.length;
                        BookMeetingInfo[] newArray = new BookMeetingInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(bookmeetinglist, 0, newArray, 0,
                                    i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BookMeetingInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new BookMeetingInfo();
                        input.readMessage(newArray[i]);
                        bookmeetinglist = newArray;
                        break;
                    }
                }
            }
        }

        public static MeetingRoomBookInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomBookInfo(), data);
        }

        public static MeetingRoomBookInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MeetingRoomBookInfo().mergeFrom(input);
        }
    }

    /**
     * A single booking. Field numbers run 1 to 17 and 19 to 21. A field 18 on the wire has no case
     * below, so it is kept as an unknown field and written back out unchanged.
     */
    public static final class BookMeetingInfo extends
            ExtendableMessageNano<BookMeetingInfo> {
        private static volatile BookMeetingInfo[] _emptyArray;
        public long bookid;
        public int startTime;
        public int endTime;
        public long booker;
        public long[] participants;
        public String scheduleid;
        public int date;
        public long meetingroomid;
        public int booktime;
        public int status;
        public byte[] subject;
        public byte[] roomname;
        public byte[] jumpurl;
        public byte[] spno;
        public byte[] spdetailurl;
        public byte[] pcspdetailurl;
        public long repeatbookid;
        public byte[] cityname;
        public byte[] buildingname;
        public byte[] floorname;

        public static BookMeetingInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BookMeetingInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BookMeetingInfo() {
            clear();
        }

        /**
         * Byte fields default to the shared EMPTY_BYTES and participants to the shared empty long
         * array. This keeps defaults non-null without a per-instance allocation.
         */
        public BookMeetingInfo clear() {
            bookid = 0L;
            startTime = 0;
            endTime = 0;
            booker = 0L;
            participants = WireFormatNano.EMPTY_LONG_ARRAY;
            scheduleid = "";
            date = 0;
            meetingroomid = 0L;
            booktime = 0;
            status = 0;
            subject = WireFormatNano.EMPTY_BYTES;
            roomname = WireFormatNano.EMPTY_BYTES;
            jumpurl = WireFormatNano.EMPTY_BYTES;
            spno = WireFormatNano.EMPTY_BYTES;
            spdetailurl = WireFormatNano.EMPTY_BYTES;
            pcspdetailurl = WireFormatNano.EMPTY_BYTES;
            repeatbookid = 0L;
            cityname = WireFormatNano.EMPTY_BYTES;
            buildingname = WireFormatNano.EMPTY_BYTES;
            floorname = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields equal to their default (0, empty string, empty bytes) are never written.
            // After a round trip, an explicit 0 cannot be told apart from an unset field.
            if (bookid != 0L) {
                output.writeUInt64(1, bookid);
            }
            if (startTime != 0) {
                output.writeUInt32(2, startTime);
            }
            if (endTime != 0) {
                output.writeUInt32(3, endTime);
            }
            if (booker != 0L) {
                output.writeUInt64(4, booker);
            }
            // Participants are always written unpacked, one tag before each value. mergeFrom
            // accepts both the unpacked and the packed form.
            if (participants != null && participants.length > 0) {
                for (int i = 0; i < participants.length; i++) {
                    output.writeUInt64(5, participants[i]);
                }
            }
            // scheduleid must not be null here, since equals is called on it.
            if (!scheduleid.equals("")) {
                output.writeString(6, scheduleid);
            }
            if (date != 0) {
                output.writeUInt32(7, date);
            }
            if (meetingroomid != 0L) {
                output.writeUInt64(8, meetingroomid);
            }
            if (booktime != 0) {
                output.writeUInt32(9, booktime);
            }
            if (status != 0) {
                output.writeUInt32(10, status);
            }
            // Arrays.equals compares contents. Any zero-length array is therefore skipped, not
            // only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(subject, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, subject);
            }
            if (!Arrays.equals(roomname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, roomname);
            }
            if (!Arrays.equals(jumpurl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, jumpurl);
            }
            if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(14, spno);
            }
            if (!Arrays.equals(spdetailurl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(15, spdetailurl);
            }
            if (!Arrays.equals(pcspdetailurl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(16, pcspdetailurl);
            }
            if (repeatbookid != 0L) {
                output.writeUInt64(17, repeatbookid);
            }
            // Field 18 is skipped in the numbering, so cityname follows repeatbookid as field 19.
            if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(19, cityname);
            }
            if (!Arrays.equals(buildingname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(20, buildingname);
            }
            if (!Arrays.equals(floorname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(21, floorname);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bookid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, bookid);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2,
                        startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endTime);
            }
            if (booker != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, booker);
            }
            // Adds the varint size of each value plus one tag byte per value, since tag 40 fits in
            // one byte. Example: three participants each below 128 give 3 data bytes + 3 tag bytes
            // = 6.
            if (participants != null && participants.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < participants.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(participants[i]);
                }
                size += dataSize;
                size += 1 * participants.length;
            }
            if (!scheduleid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6,
                        scheduleid);
            }
            if (date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, date);
            }
            if (meetingroomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8,
                        meetingroomid);
            }
            if (booktime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, booktime);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, status);
            }
            if (!Arrays.equals(subject, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(11, subject);
            }
            if (!Arrays.equals(roomname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(12, roomname);
            }
            if (!Arrays.equals(jumpurl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, jumpurl);
            }
            if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, spno);
            }
            if (!Arrays.equals(spdetailurl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(15,
                        spdetailurl);
            }
            if (!Arrays.equals(pcspdetailurl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(16,
                        pcspdetailurl);
            }
            if (repeatbookid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(17,
                        repeatbookid);
            }
            if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(19, cityname);
            }
            if (!Arrays.equals(buildingname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(20,
                        buildingname);
            }
            if (!Arrays.equals(floorname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(21,
                        floorname);
            }
            return size;
        }

        @Override
        public BookMeetingInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // 8 is field 1 with wire type 0 (varint). The same pattern holds for 16, 24
                    // and 32 (fields 2 to 4).
                    case 8: {
                        bookid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        startTime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        endTime = input.readUInt32();
                        break;
                    }
                    case 32: {
                        booker = input.readUInt64();
                        break;
                    }
                    // 40 is field 5 as unpacked varints, matching what writeTo emits.
                    case 40: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 40);
                        int i = participants == null ? 0 : participants.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(participants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        participants = newArray;
                        break;
                    }
                    // 42 is field 5 in packed form: one length prefix followed by back-to-back
                    // varints. The first pass only counts the values so the array can be sized
                    // exactly.
                    case 42: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // Returns to the first value so the second pass can read the values it
                        // just counted.
                        input.rewindToPosition(startPos);
                        int i = participants == null ? 0 : participants.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(participants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        participants = newArray;
                        // Restores the enclosing limit. Without this, the rest of the message
                        // would be read as if it were still inside the packed block.
                        input.popLimit(limit);
                        break;
                    }
                    case 50: {
                        scheduleid = input.readString();
                        break;
                    }
                    case 56: {
                        date = input.readUInt32();
                        break;
                    }
                    case 64: {
                        meetingroomid = input.readUInt64();
                        break;
                    }
                    case 72: {
                        booktime = input.readUInt32();
                        break;
                    }
                    case 80: {
                        status = input.readUInt32();
                        break;
                    }
                    case 90: {
                        subject = input.readBytes();
                        break;
                    }
                    case 98: {
                        roomname = input.readBytes();
                        break;
                    }
                    case 106: {
                        jumpurl = input.readBytes();
                        break;
                    }
                    case 114: {
                        spno = input.readBytes();
                        break;
                    }
                    case 122: {
                        spdetailurl = input.readBytes();
                        break;
                    }
                    // 130 is field 16 (16 << 3 | 2). From field 16 on, tags need a two-byte
                    // varint.
                    case 130: {
                        pcspdetailurl = input.readBytes();
                        break;
                    }
                    // 136 is field 17 with wire type 0.
                    case 136: {
                        repeatbookid = input.readUInt64();
                        break;
                    }
                    // 154 is field 19 (19 << 3 | 2); 162 and 170 follow as fields 20 and 21.
                    case 154: {
                        cityname = input.readBytes();
                        break;
                    }
                    case 162: {
                        buildingname = input.readBytes();
                        break;
                    }
                    case 170: {
                        floorname = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static BookMeetingInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BookMeetingInfo(), data);
        }

        public static BookMeetingInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BookMeetingInfo().mergeFrom(input);
        }
    }
}
