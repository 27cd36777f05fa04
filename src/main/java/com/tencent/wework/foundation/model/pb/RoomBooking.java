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

/*
 * Shared integer constants and nano protocol message types used for meeting room
 * pre-booking, grab configuration and room management settings.
 */
public interface RoomBooking {
    /**
     * These constants share one namespace but form separate groups whose values overlap (CANCEL,
     * TV and ROOM_CLOSE are all 1), so a value means something only within its own group.
     */
    int RESERVED = 0;
    int CANCEL = 1;
    int PRESP = 2;
    int SPING = 3;
    int Board = 4;
    int Video = 5;
    /**
     * A second group that starts again at 1; it cannot be told apart from the group above by value
     * alone.
     */
    int TV = 1;
    int Phone = 2;
    int Projector = 3;
    int ROOM_OK = 0;
    int ROOM_CLOSE = 1;
    int OP_MEETINGBOOK_GRAB_SET = 1;
    int OP_MEETINGBOOK_GRAB_GET = 2;
    int OP_USER_CMEETINGROOM_SET_SWITCH = 1;
    int OP_USER_CMEETINGROOM_SET_WLIST = 2;
    int OP_USER_CMEETINGROOM_GET_CFG = 3;
    int OP_USER_CMEETINGROOM_CHECK_CREATE = 4;
    /**
     * RoomEditType and RoomNodeType values both start at 0, the proto default, so a field set to
     * RoomEditTypeEdit or RoomNodeTypeRoom is left off the wire.
     */
    int RoomEditTypeEdit = 0;
    int RoomEditTypeOpen = 1;
    int RoomEditTypeClose = 2;
    int RoomEditTypeEnableApprove = 3;
    int RoomEditTypeDisableApprove = 4;
    int RoomNodeTypeRoom = 0;
    int RoomNodeTypeFloor = 1;
    int RoomNodeTypeBuilding = 2;
    int RoomNodeTypeCity = 3;

    /**
     * Holds at most one nested BookMeetingInfo, stored under field 1; null means the field is
     * absent.
     */
    final class PreBookMeetingRoomRsp extends ExtendableMessageNano<PreBookMeetingRoomRsp> {
        private static volatile PreBookMeetingRoomRsp[] _emptyArray;
        public BookMeetingInfo conflictMeetinginfo;

        public PreBookMeetingRoomRsp() {
            clear();
        }

        /**
         * Double-checked lazy init; the volatile field keeps other threads from seeing a
         * half-built array. Every caller shares the same zero-length instance.
         */
        public static PreBookMeetingRoomRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreBookMeetingRoomRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets to defaults and is called by the constructor, so a new message serializes to zero
         * bytes.
         */
        public PreBookMeetingRoomRsp clear() {
            this.conflictMeetinginfo = null;
            this.unknownFieldData = null;
            // -1 marks the size as not yet computed, so the next size query recomputes it instead
            // of reusing a stale value.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the fields that writeTo skips. The output is sized from this result,
         * so any mismatch corrupts the encoding.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conflictMeetinginfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.conflictMeetinginfo);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.conflictMeetinginfo != null) {
                output.writeMessage(1, this.conflictMeetinginfo);
            }
            super.writeTo(output);
        }

        /**
         * Reads until tag 0, which means end of input. If a field appears more than once, the last
         * scalar value wins, while a nested message is merged into the existing instance.
         */
        public PreBookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag = field number << 3 | wire type. Here 10 = 1 << 3 | 2, a length-delimited
                // field 1.
                if (tag != 10) {
                    // False is returned on an end-group tag, which ends this message. Other
                    // unknown fields are kept and written back by super.writeTo.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The existing instance is reused so that repeated occurrences merge rather
                    // than replace.
                    if (this.conflictMeetinginfo == null) {
                        this.conflictMeetinginfo = new BookMeetingInfo();
                    }
                    input.readMessage(this.conflictMeetinginfo);
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes. It never returns a partly
         * filled message.
         */
        public static PreBookMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PreBookMeetingRoomRsp(), data);
        }

        public static PreBookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PreBookMeetingRoomRsp().mergeFrom(input);
        }
    }

    /**
     * Every field is proto3-style. A zero, false or empty value is never written, so the receiver
     * cannot tell it from an absent field.
     */
    final class PreBookMeetingRoomReq extends ExtendableMessageNano<PreBookMeetingRoomReq> {
        private static volatile PreBookMeetingRoomReq[] _emptyArray;
        public long bookid;
        public int date;
        public int endTime;
        public long meetingroomid;
        public boolean noschedule;
        public byte[] scheduleid;
        public int startTime;

        public PreBookMeetingRoomReq() {
            clear();
        }

        public static PreBookMeetingRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreBookMeetingRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PreBookMeetingRoomReq clear() {
            this.meetingroomid = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.date = 0;
            // Defaults to the shared empty array rather than null, so the size and write checks
            // never see null unless a caller assigns it.
            this.scheduleid = WireFormatNano.EMPTY_BYTES;
            this.bookid = 0;
            this.noschedule = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meetingroomid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endTime);
            }
            if (this.date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.date);
            }
            // Compares by content, so any zero-length array is omitted, not only the shared
            // instance.
            if (!Arrays.equals(this.scheduleid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.scheduleid);
            }
            if (this.bookid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.bookid);
            }
            // A false noschedule is never sent; only true reaches the wire.
            if (this.noschedule) {
                return size + CodedOutputByteBufferNano.computeBoolSize(7, this.noschedule);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.meetingroomid != 0) {
                output.writeUInt64(1, this.meetingroomid);
            }
            if (this.startTime != 0) {
                output.writeUInt32(2, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeUInt32(3, this.endTime);
            }
            if (this.date != 0) {
                output.writeUInt32(4, this.date);
            }
            if (!Arrays.equals(this.scheduleid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.scheduleid);
            }
            if (this.bookid != 0) {
                output.writeUInt64(6, this.bookid);
            }
            if (this.noschedule) {
                output.writeBool(7, this.noschedule);
            }
            super.writeTo(output);
        }

        /**
         * Field tags: 8, 16, 24, 32 and 48 are varints for fields 1, 2, 3, 4 and 6. 42 = 5 << 3 |
         * 2 is the bytes field, and 56 = 7 << 3 | 0 is noschedule.
         */
        public PreBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.meetingroomid = input.readUInt64();
                } else if (tag == 16) {
                    this.startTime = input.readUInt32();
                } else if (tag == 24) {
                    this.endTime = input.readUInt32();
                } else if (tag == 32) {
                    this.date = input.readUInt32();
                } else if (tag == 42) {
                    this.scheduleid = input.readBytes();
                } else if (tag == 48) {
                    this.bookid = input.readUInt64();
                } else if (tag != 56) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.noschedule = input.readBool();
                }
            }
        }

        public static PreBookMeetingRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PreBookMeetingRoomReq(), data);
        }

        public static PreBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PreBookMeetingRoomReq().mergeFrom(input);
        }
    }

    /**
     * The grab switch here is a bool under field 3, and grabAfterTime is field 4.
     * OpMeetingBookGrabCfgRsp uses uint32 fields 1 and 2 instead, so the two messages cannot be
     * parsed as each other.
     */
    final class ManageRoomConfigData extends ExtendableMessageNano<ManageRoomConfigData> {
        private static volatile ManageRoomConfigData[] _emptyArray;
        public boolean allowMemberCreateRoom;
        public int grabAfterTime;
        public boolean meetingbookGrabSwitch;
        /**
         * Null means no white list was sent. A present but empty RoomVisibleRangeData is still
         * written, because only null is skipped.
         */
        public RoomVisibleRangeData whiteList;

        public ManageRoomConfigData() {
            clear();
        }

        public static ManageRoomConfigData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManageRoomConfigData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManageRoomConfigData clear() {
            this.allowMemberCreateRoom = false;
            this.whiteList = null;
            this.meetingbookGrabSwitch = false;
            this.grabAfterTime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.allowMemberCreateRoom) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.allowMemberCreateRoom);
            }
            if (this.whiteList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.whiteList);
            }
            if (this.meetingbookGrabSwitch) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.meetingbookGrabSwitch);
            }
            if (this.grabAfterTime != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.grabAfterTime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.allowMemberCreateRoom) {
                output.writeBool(1, this.allowMemberCreateRoom);
            }
            if (this.whiteList != null) {
                output.writeMessage(2, this.whiteList);
            }
            if (this.meetingbookGrabSwitch) {
                output.writeBool(3, this.meetingbookGrabSwitch);
            }
            if (this.grabAfterTime != 0) {
                output.writeUInt32(4, this.grabAfterTime);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 18, 24 and 32 are fields 1 to 4. 18 = 2 << 3 | 2 is the nested white list.
         */
        public ManageRoomConfigData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.allowMemberCreateRoom = input.readBool();
                } else if (tag == 18) {
                    // If field 2 occurs again, it merges into the same RoomVisibleRangeData.
                    if (this.whiteList == null) {
                        this.whiteList = new RoomVisibleRangeData();
                    }
                    input.readMessage(this.whiteList);
                } else if (tag == 24) {
                    this.meetingbookGrabSwitch = input.readBool();
                } else if (tag != 32) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.grabAfterTime = input.readUInt32();
                }
            }
        }

        public static ManageRoomConfigData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManageRoomConfigData(), data);
        }

        public static ManageRoomConfigData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ManageRoomConfigData().mergeFrom(input);
        }
    }

    /**
     * Both values are uint32 rather than bool. A switch value of 0 and a grabAfterTime of 0 are
     * omitted and read back as 0.
     */
    final class OpMeetingBookGrabCfgRsp extends ExtendableMessageNano<OpMeetingBookGrabCfgRsp> {
        private static volatile OpMeetingBookGrabCfgRsp[] _emptyArray;
        public int grabAfterTime;
        public int meetingbookGrabSwitch;

        public OpMeetingBookGrabCfgRsp() {
            clear();
        }

        public static OpMeetingBookGrabCfgRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpMeetingBookGrabCfgRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpMeetingBookGrabCfgRsp clear() {
            this.meetingbookGrabSwitch = 0;
            this.grabAfterTime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meetingbookGrabSwitch != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.meetingbookGrabSwitch);
            }
            if (this.grabAfterTime != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.grabAfterTime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.meetingbookGrabSwitch != 0) {
                output.writeUInt32(1, this.meetingbookGrabSwitch);
            }
            if (this.grabAfterTime != 0) {
                output.writeUInt32(2, this.grabAfterTime);
            }
            super.writeTo(output);
        }

        public OpMeetingBookGrabCfgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.meetingbookGrabSwitch = input.readUInt32();
                } else if (tag != 16) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.grabAfterTime = input.readUInt32();
                }
            }
        }

        public static OpMeetingBookGrabCfgRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpMeetingBookGrabCfgRsp(), data);
        }

        public static OpMeetingBookGrabCfgRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpMeetingBookGrabCfgRsp().mergeFrom(input);
        }
    }

    /**
     * Field order is optype 1, switch 2, grabAfterTime 3. In the response the same two values sit
     * at fields 1 and 2, so the numbering differs by one.
     */
    final class OpMeetingBookGrabCfgReq extends ExtendableMessageNano<OpMeetingBookGrabCfgReq> {
        private static volatile OpMeetingBookGrabCfgReq[] _emptyArray;
        public int grabAfterTime;
        public int meetingbookGrabSwitch;
        /**
         * An optype of 0 is the default and is never written, so a request that leaves it unset
         * carries no operation field at all.
         */
        public int optype;

        public OpMeetingBookGrabCfgReq() {
            clear();
        }

        public static OpMeetingBookGrabCfgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpMeetingBookGrabCfgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpMeetingBookGrabCfgReq clear() {
            this.optype = 0;
            this.meetingbookGrabSwitch = 0;
            this.grabAfterTime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.optype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.optype);
            }
            if (this.meetingbookGrabSwitch != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.meetingbookGrabSwitch);
            }
            if (this.grabAfterTime != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.grabAfterTime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.optype != 0) {
                output.writeUInt32(1, this.optype);
            }
            if (this.meetingbookGrabSwitch != 0) {
                output.writeUInt32(2, this.meetingbookGrabSwitch);
            }
            if (this.grabAfterTime != 0) {
                output.writeUInt32(3, this.grabAfterTime);
            }
            super.writeTo(output);
        }

        public OpMeetingBookGrabCfgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.optype = input.readUInt32();
                } else if (tag == 16) {
                    this.meetingbookGrabSwitch = input.readUInt32();
                } else if (tag != 24) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.grabAfterTime = input.readUInt32();
                }
            }
        }

        public static OpMeetingBookGrabCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpMeetingBookGrabCfgReq(), data);
        }

        public static OpMeetingBookGrabCfgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpMeetingBookGrabCfgReq().mergeFrom(input);
        }
    }
}
