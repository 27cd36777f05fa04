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
 * Holds the nano protobuf message classes for room booking. Each nested class maps its public
 * fields to fixed field numbers on the wire.
 */
public interface RoomBooking {
    /**
     * Request naming the meeting room config to delete. Its only field is meetingroomid, field 1,
     * as a uint64.
     */
    public static final class DeleteMeetingRoomConfigReq
            extends ExtendableMessageNano<DeleteMeetingRoomConfigReq> {
        /**
         * Zero-length array shared by every caller of emptyArray. It is volatile so the
         * double-checked init below publishes it fully to other threads.
         */
        private static volatile DeleteMeetingRoomConfigReq[] _emptyArray;
        public long meetingroomid;

        public static DeleteMeetingRoomConfigReq[] emptyArray() {
            // Unlocked check for the common case, then a re-check under the shared lock, so only
            // one array is ever stored.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteMeetingRoomConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Goes through clear so a new message and a cleared one start with the same defaults.
         */
        public DeleteMeetingRoomConfigReq() { clear(); }

        public DeleteMeetingRoomConfigReq clear()
        {
            meetingroomid = 0L;
            // Drops any unknown fields kept by an earlier mergeFrom.
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Zero is the default and is never written, so a reader cannot tell a zero id from an
            // absent one. The tests here must match writeTo exactly, or a length prefix in an
            // enclosing message would disagree with the bytes written.
            if (meetingroomid != 0L) {
                // One tag byte plus the varint of the value. For example, 300 needs 2 varint
                // bytes, so 3 bytes in all.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingroomid);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (meetingroomid != 0L) {
                output.writeUInt64(1, meetingroomid);
            }
            // Unknown fields kept from parsing are written after the known ones.
            super.writeTo(output);
        }

        public DeleteMeetingRoomConfigReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                // A tag is the field number shifted left 3, OR the wire type. A tag of 0 means end
                // of input.
                int tag = input.readTag();
                switch (tag)
                {
                    // Unknown tags are stored and the loop goes on. If storeUnknownField returns
                    // false, control falls through to case 0 and parsing stops.
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    // 8 = field 1 << 3 | wire type 0 (varint).
                    case 8:
                        // A later occurrence of field 1 overwrites an earlier one.
                        meetingroomid = input.readUInt64();
                        break;
                    }
                }
            }

        /**
         * Parses a whole buffer into a fresh message. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static DeleteMeetingRoomConfigReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new DeleteMeetingRoomConfigReq(), data);
        }

        /**
         * Reads from the current position until a zero tag, or a tag that storeUnknownField
         * refuses.
         */
        public static DeleteMeetingRoomConfigReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new DeleteMeetingRoomConfigReq().mergeFrom(input);
        }
    }

    /**
     * Response with no known fields. Anything on the wire is kept only as unknown data and written
     * back out by the base writeTo.
     */
    public static final class DeleteMeetingRoomConfigRsp
            extends ExtendableMessageNano<DeleteMeetingRoomConfigRsp> {
        private static volatile DeleteMeetingRoomConfigRsp[] _emptyArray;

        public static DeleteMeetingRoomConfigRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteMeetingRoomConfigRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteMeetingRoomConfigRsp() { clear(); }

        public DeleteMeetingRoomConfigRsp clear()
        {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public DeleteMeetingRoomConfigRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;) {
                int tag = input.readTag();
                // Stops at end of input, or when storeUnknownField refuses a tag.
                if ((tag == 0) || (!super.storeUnknownField(input, tag))) {
                    return this;
                }
            }
        }

        public static DeleteMeetingRoomConfigRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new DeleteMeetingRoomConfigRsp(), data);
        }

        public static DeleteMeetingRoomConfigRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new DeleteMeetingRoomConfigRsp().mergeFrom(input);
        }
    }

    /**
     * Response returning the edited config as an embedded message in field 1.
     */
    public static final class EditMeetingRoomConfigRsp
            extends ExtendableMessageNano<EditMeetingRoomConfigRsp> {
        private static volatile EditMeetingRoomConfigRsp[] _emptyArray;
        public MeetingRoomConfig cfg;

        public static EditMeetingRoomConfigRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EditMeetingRoomConfigRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EditMeetingRoomConfigRsp() { clear(); }

        public EditMeetingRoomConfigRsp clear()
        {
            cfg = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Only null means absent. An empty MeetingRoomConfig is still written, as a
            // zero-length message.
            if (cfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, cfg);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (cfg != null) {
                output.writeMessage(1, cfg);
            }
            super.writeTo(output);
        }

        public EditMeetingRoomConfigRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    // 10 = field 1 << 3 | wire type 2 (length-delimited).
                    case 10:
                        // An existing cfg is reused, so repeated occurrences of field 1 merge into
                        // one message instead of replacing it.
                        if (cfg == null) {
                            cfg = new MeetingRoomConfig();
                        }
                        // This is the last case, so control leaves the switch and the loop reads
                        // the next tag. A case added below needs a break here.
                        input.readMessage(cfg);
                    }
                }
            }

        public static EditMeetingRoomConfigRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new EditMeetingRoomConfigRsp(), data);
        }

        public static EditMeetingRoomConfigRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new EditMeetingRoomConfigRsp().mergeFrom(input);
        }
    }

    /**
     * Request with source as field 1 and version as field 2, both uint32 values held in int.
     */
    public static final class GetMeetingRoomBuildingInfoReq
            extends ExtendableMessageNano<GetMeetingRoomBuildingInfoReq> {
        private static volatile GetMeetingRoomBuildingInfoReq[] _emptyArray;
        public int source;
        public int version;

        public static GetMeetingRoomBuildingInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMeetingRoomBuildingInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMeetingRoomBuildingInfoReq() { clear(); }

        public GetMeetingRoomBuildingInfoReq clear()
        {
            source = 0;
            version = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (source != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, source);
            }
            // A version of 0 is not sent, so on the wire it is the same as leaving version unset.
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (source != 0) {
                output.writeUInt32(1, source);
            }
            if (version != 0) {
                output.writeUInt32(2, version);
            }
            super.writeTo(output);
        }

        public GetMeetingRoomBuildingInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    // 8 = field 1 << 3 | 0.
                    case 8:
                        source = input.readUInt32();
                        break;
                    // 16 = field 2 << 3 | 0.
                    case 16:
                        // Last case, so there is no break; a case added below needs one.
                        version = input.readUInt32();
                    }
                }
            }

        public static GetMeetingRoomBuildingInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetMeetingRoomBuildingInfoReq(), data);
        }

        public static GetMeetingRoomBuildingInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new GetMeetingRoomBuildingInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying the building info as an embedded message in field 1.
     */
    public static final class GetMeetingRoomBuildingInfoRsp
            extends ExtendableMessageNano<GetMeetingRoomBuildingInfoRsp> {
        private static volatile GetMeetingRoomBuildingInfoRsp[] _emptyArray;
        public BuildingInfo info;

        public static GetMeetingRoomBuildingInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMeetingRoomBuildingInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMeetingRoomBuildingInfoRsp() { clear(); }

        public GetMeetingRoomBuildingInfoRsp clear()
        {
            info = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (info != null) {
                output.writeMessage(1, info);
            }
            super.writeTo(output);
        }

        public GetMeetingRoomBuildingInfoRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Reused, so repeated field 1 data merges into the same BuildingInfo.
                        if (info == null) {
                            info = new BuildingInfo();
                        }
                        // Last case; a case added below needs a break here.
                        input.readMessage(info);
                    }
                }
            }

        public static GetMeetingRoomBuildingInfoRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetMeetingRoomBuildingInfoRsp(), data);
        }

        public static GetMeetingRoomBuildingInfoRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new GetMeetingRoomBuildingInfoRsp().mergeFrom(input);
        }
    }

    /**
     * Request with an optional filter in field 1. A null filter is left off the wire.
     */
    public static final class GetMeetingRoomListReq
            extends ExtendableMessageNano<GetMeetingRoomListReq> {
        private static volatile GetMeetingRoomListReq[] _emptyArray;
        public MeetingRoomFilter filter;

        public static GetMeetingRoomListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMeetingRoomListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMeetingRoomListReq() { clear(); }

        public GetMeetingRoomListReq clear()
        {
            filter = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (filter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, filter);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (filter != null) {
                output.writeMessage(1, filter);
            }
            super.writeTo(output);
        }

        public GetMeetingRoomListReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Reused, so repeated field 1 data merges into one filter.
                        if (filter == null) {
                            filter = new MeetingRoomFilter();
                        }
                        // Last case; a case added below needs a break here.
                        input.readMessage(filter);
                    }
                }
            }

        public static GetMeetingRoomListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetMeetingRoomListReq(), data);
        }

        public static GetMeetingRoomListReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new GetMeetingRoomListReq().mergeFrom(input);
        }
    }

    /**
     * One page of rooms: the list in field 1, lastid in field 2 and isend in field 3.
     */
    public static final class GetMeetingRoomListRsp
            extends ExtendableMessageNano<GetMeetingRoomListRsp> {
        private static volatile GetMeetingRoomListRsp[] _emptyArray;
        public boolean isend;
        public long lastid;
        public MeetingRoomList meetingroomlist;

        public static GetMeetingRoomListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMeetingRoomListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMeetingRoomListRsp() { clear(); }

        public GetMeetingRoomListRsp clear()
        {
            meetingroomlist = null;
            lastid = 0L;
            isend = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (meetingroomlist != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meetingroomlist);
            }
            if (lastid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, lastid);
            }
            // Only true is written, since false is the default. That costs 2 bytes: a 1-byte tag
            // and a 1-byte value.
            if (isend) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isend);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (meetingroomlist != null) {
                output.writeMessage(1, meetingroomlist);
            }
            if (lastid != 0L) {
                output.writeUInt64(2, lastid);
            }
            if (isend) {
                output.writeBool(3, isend);
            }
            super.writeTo(output);
        }

        public GetMeetingRoomListRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Reused, so repeated field 1 data merges into the same list.
                        if (meetingroomlist == null) {
                            meetingroomlist = new MeetingRoomList();
                        }
                        input.readMessage(meetingroomlist);
                        break;
                    // 16 = field 2 << 3 | 0.
                    case 16:
                        lastid = input.readUInt64();
                        break;
                    // 24 = field 3 << 3 | 0. This is the last case, so it has no break.
                    case 24:
                        isend = input.readBool();
                    }
                }
            }

        public static GetMeetingRoomListRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetMeetingRoomListRsp(), data);
        }

        public static GetMeetingRoomListRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new GetMeetingRoomListRsp().mergeFrom(input);
        }
    }

    /**
     * Booking request. Fields 1 to 4 and 6 are unsigned varints, scheduleid is bytes in field 5,
     * and createWithoutSchedule is a bool in field 7.
     */
    public static final class BookMeetingRoomReq
            extends ExtendableMessageNano<BookMeetingRoomReq> {
        private static volatile BookMeetingRoomReq[] _emptyArray;
        public long bookidToCancel;
        public boolean createWithoutSchedule;
        public int date;
        public int endTime;
        public long meetingroomid;
        public byte[] scheduleid;
        public int startTime;

        public static BookMeetingRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BookMeetingRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BookMeetingRoomReq() { clear(); }

        public BookMeetingRoomReq clear()
        {
            meetingroomid = 0L;
            startTime = 0;
            endTime = 0;
            date = 0;
            // Defaults to the shared empty array. Size and writeTo compare by content, so any
            // zero-length array is skipped too.
            scheduleid = WireFormatNano.EMPTY_BYTES;
            bookidToCancel = 0L;
            createWithoutSchedule = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (meetingroomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingroomid);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endTime);
            }
            if (date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, date);
            }
            // Content comparison, not identity, so an empty array built elsewhere is also left
            // out.
            if (!Arrays.equals(scheduleid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, scheduleid);
            }
            if (bookidToCancel != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, bookidToCancel);
            }
            if (createWithoutSchedule) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, createWithoutSchedule);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (meetingroomid != 0L) {
                output.writeUInt64(1, meetingroomid);
            }
            if (startTime != 0) {
                output.writeUInt32(2, startTime);
            }
            if (endTime != 0) {
                output.writeUInt32(3, endTime);
            }
            if (date != 0) {
                output.writeUInt32(4, date);
            }
            if (!Arrays.equals(scheduleid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, scheduleid);
            }
            if (bookidToCancel != 0L) {
                output.writeUInt64(6, bookidToCancel);
            }
            if (createWithoutSchedule) {
                output.writeBool(7, createWithoutSchedule);
            }
            super.writeTo(output);
        }

        public BookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            for (;;)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                    case 0:
                        return this;
                    case 8:
                        meetingroomid = input.readUInt64();
                        break;
                    case 16:
                        startTime = input.readUInt32();
                        break;
                    case 24:
                        endTime = input.readUInt32();
                        break;
                    case 32:
                        date = input.readUInt32();
                        break;
                    // 42 = field 5 << 3 | wire type 2.
                    case 42:
                        scheduleid = input.readBytes();
                        break;
                    // 48 = field 6 << 3 | 0.
                    case 48:
                        bookidToCancel = input.readUInt64();
                        break;
                    // 56 = field 7 << 3 | 0. This is the last case; a case added below needs a
                    // break here.
                    case 56:
                        createWithoutSchedule = input.readBool();
                    }
                }
            }

        public static BookMeetingRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new BookMeetingRoomReq(), data);
        }

        public static BookMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new BookMeetingRoomReq().mergeFrom(input);
        }
    }

}
