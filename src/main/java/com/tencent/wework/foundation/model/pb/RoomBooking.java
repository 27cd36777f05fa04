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

    public static final class BatchGetGrabMeetingRoomQRCodeRsp extends ExtendableMessageNano<BatchGetGrabMeetingRoomQRCodeRsp> {
        private static volatile BatchGetGrabMeetingRoomQRCodeRsp[] _emptyArray;
        public GrabMeetingRoomQRCode[] qrcode;
        
        public BatchGetGrabMeetingRoomQRCodeRsp() {
            clear();
        }
        
        /**
         * Shared zero-length array, created lazily. The volatile field and the second check inside
         * the lock make every caller see the same fully built instance.
         */
        public static BatchGetGrabMeetingRoomQRCodeRsp[] emptyArray() {
            if (BatchGetGrabMeetingRoomQRCodeRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (BatchGetGrabMeetingRoomQRCodeRsp._emptyArray == null) {
                        BatchGetGrabMeetingRoomQRCodeRsp._emptyArray = new BatchGetGrabMeetingRoomQRCodeRsp[0];
                    }
                }
            }
            return BatchGetGrabMeetingRoomQRCodeRsp._emptyArray;
        }
        
        public static BatchGetGrabMeetingRoomQRCodeRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<BatchGetGrabMeetingRoomQRCodeRsp>mergeFrom(new BatchGetGrabMeetingRoomQRCodeRsp(), data);
        }
        
        public BatchGetGrabMeetingRoomQRCodeRsp clear() {
            // The empty array rather than null keeps loops simple. cachedSize -1 marks the cached
            // size as stale so it is recomputed.
            this.qrcode = GrabMeetingRoomQRCode.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null slots are skipped here and in writeTo alike. The two must agree, or the length
            // prefix an enclosing message writes will not match the bytes that follow it.
            if (this.qrcode != null && this.qrcode.length > 0) {
                for (int i = 0; i < this.qrcode.length; ++i) {
                    final GrabMeetingRoomQRCode element = this.qrcode[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.qrcode != null && this.qrcode.length > 0) {
                for (int i = 0; i < this.qrcode.length; ++i) {
                    final GrabMeetingRoomQRCode element = this.qrcode[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Known fields go out first in field order. Unknown fields kept from parsing follow,
            // so they survive a parse and write round trip.
            super.writeTo(output);
        }

        public static BatchGetGrabMeetingRoomQRCodeRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new BatchGetGrabMeetingRoomQRCodeRsp().mergeFrom(input);
        }
        
        @Override
        public BatchGetGrabMeetingRoomQRCodeRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input, or the current nested limit, is exhausted.
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Looks ahead to count how many consecutive entries carry tag 10, then
                        // rewinds, so the array is grown once per run of entries rather than once
                        // per element.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones are appended. Merging a payload
                        // with 2 entries into one already holding 3 leaves 5.
                        int i = (this.qrcode == null) ? 0 : this.qrcode.length;
                        final GrabMeetingRoomQRCode[] newArray = new GrabMeetingRoomQRCode[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.qrcode, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed on the wire by its repeated tag,
                        // which the inner readTag consumes. The tag after the last element is left
                        // for the outer loop to dispatch.
                        while (i < newArray.length - 1) {
                            input.readMessage(newArray[i] = new GrabMeetingRoomQRCode());
                            input.readTag();
                            ++i;
                        }
                        input.readMessage(newArray[i] = new GrabMeetingRoomQRCode());
                        this.qrcode = newArray;
                        continue;
                    }
                    default: {
                        // Unknown tags are kept for re-serialization. A false result, such as on
                        // an end-group tag, ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    public static final class BatchGetGrabMeetingRoomQRCodeReq extends ExtendableMessageNano<BatchGetGrabMeetingRoomQRCodeReq> {
        private static volatile BatchGetGrabMeetingRoomQRCodeReq[] _emptyArray;
        public long[] meetingroomid;
        public boolean syncPull;
        
        public BatchGetGrabMeetingRoomQRCodeReq() {
            clear();
        }
        
        public static BatchGetGrabMeetingRoomQRCodeReq[] emptyArray() {
            if (BatchGetGrabMeetingRoomQRCodeReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (BatchGetGrabMeetingRoomQRCodeReq._emptyArray == null) {
                        BatchGetGrabMeetingRoomQRCodeReq._emptyArray = new BatchGetGrabMeetingRoomQRCodeReq[0];
                    }
                }
            }
            return BatchGetGrabMeetingRoomQRCodeReq._emptyArray;
        }
        
        public static BatchGetGrabMeetingRoomQRCodeReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<BatchGetGrabMeetingRoomQRCodeReq>mergeFrom(new BatchGetGrabMeetingRoomQRCodeReq(), data);
        }
        
        public BatchGetGrabMeetingRoomQRCodeReq clear() {
            this.meetingroomid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.syncPull = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meetingroomid != null && this.meetingroomid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.meetingroomid.length; ++i) {
                    final long element = this.meetingroomid[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // One tag byte per element, because the field 1 varint tag (8) fits in one byte.
                // Each id is written unpacked. Example: ids [5, 300] take 1 + 2 = 3 data bytes
                // plus 2 tag bytes, so 5 bytes in total.
                size += 1 * this.meetingroomid.length;
            }
            // False is never written, so a reader falls back to the same default after clear.
            if (this.syncPull) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.syncPull);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.meetingroomid != null && this.meetingroomid.length > 0) {
                for (int i = 0; i < this.meetingroomid.length; ++i) {
                    final long element = this.meetingroomid[i];
                    output.writeUInt64(1, element);
                }
            }
            if (this.syncPull) {
                output.writeBool(2, this.syncPull);
            }
            super.writeTo(output);
        }

        public static BatchGetGrabMeetingRoomQRCodeReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new BatchGetGrabMeetingRoomQRCodeReq().mergeFrom(input);
        }
        
        @Override
        public BatchGetGrabMeetingRoomQRCodeReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Unpacked form of field 1: one tag per value.
                    case 8: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = (this.meetingroomid == null) ? 0 : this.meetingroomid.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.meetingroomid, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt64();
                        this.meetingroomid = newArray;
                        continue;
                    }
                    // Tag 10 is field 1 in packed form (1 << 3 | 2). Tag 8 is the unpacked form.
                    // Both are accepted, even mixed in one payload, and each appends to the
                    // existing array.
                    case 10: {
                        // Packed encoding: count the values first, then read them.
                        final int length = input.pushLimit(input.readRawVarint32());
                        final int pos = input.getPosition();
                        int arrayLength2 = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength2;
                        }
                        // The first pass only counts values. Rewinding to pos re-reads the same
                        // bytes into the array, sized once. Packed values carry no tags, so the
                        // second loop calls no readTag.
                        input.rewindToPosition(pos);
                        int j = (this.meetingroomid == null) ? 0 : this.meetingroomid.length;
                        final long[] newArray2 = new long[j + arrayLength2];
                        if (j != 0) {
                            System.arraycopy(this.meetingroomid, 0, newArray2, 0, j);
                        }
                        while (j < newArray2.length) {
                            newArray2[j] = input.readUInt64();
                            ++j;
                        }
                        this.meetingroomid = newArray2;
                        // Restores the enclosing limit. It must come after every packed value has
                        // been read, or the outer loop would stop early or read past this field.
                        input.popLimit(length);
                        continue;
                    }
                    case 16: {
                        // A later occurrence overwrites an earlier one. The last value wins.
                        this.syncPull = input.readBool();
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    public static final class GrabMeetingRoomQRCode extends ExtendableMessageNano<GrabMeetingRoomQRCode> {
        private static volatile GrabMeetingRoomQRCode[] _emptyArray;
        public long meetingroomid;
        public byte[] url;
        
        public GrabMeetingRoomQRCode() {
            clear();
        }
        
        public static GrabMeetingRoomQRCode[] emptyArray() {
            if (GrabMeetingRoomQRCode._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GrabMeetingRoomQRCode._emptyArray == null) {
                        GrabMeetingRoomQRCode._emptyArray = new GrabMeetingRoomQRCode[0];
                    }
                }
            }
            return GrabMeetingRoomQRCode._emptyArray;
        }
        
        public static GrabMeetingRoomQRCode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<GrabMeetingRoomQRCode>mergeFrom(new GrabMeetingRoomQRCode(), data);
        }
        
        public GrabMeetingRoomQRCode clear() {
            this.meetingroomid = 0L;
            this.url = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero id is not written, so a receiver cannot tell an id of 0 from an absent one.
            if (this.meetingroomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
            }
            // Compared by content, so any zero-length array is omitted, not only the shared
            // constant.
            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.url);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.meetingroomid != 0L) {
                output.writeUInt64(1, this.meetingroomid);
            }
            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.url);
            }
            super.writeTo(output);
        }

        public static GrabMeetingRoomQRCode parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new GrabMeetingRoomQRCode().mergeFrom(input);
        }
        
        @Override
        public GrabMeetingRoomQRCode mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // uint64 values above Long.MAX_VALUE arrive as negative longs. The bits
                        // are preserved, so writing the value back gives the same wire bytes.
                        this.meetingroomid = input.readUInt64();
                        continue;
                    }
                    case 18: {
                        // A repeated occurrence replaces the earlier bytes rather than
                        // concatenating them.
                        this.url = input.readBytes();
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    public static final class OpUserCreateMeetingRoomCfgRsp extends ExtendableMessageNano<OpUserCreateMeetingRoomCfgRsp> {
        private static volatile OpUserCreateMeetingRoomCfgRsp[] _emptyArray;
        public boolean isUserCanCreate;
        public int userCreateSwitch;
        public RoomVisibleRangeData whiteList;
        
        public OpUserCreateMeetingRoomCfgRsp() {
            clear();
        }
        
        public static OpUserCreateMeetingRoomCfgRsp[] emptyArray() {
            if (OpUserCreateMeetingRoomCfgRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (OpUserCreateMeetingRoomCfgRsp._emptyArray == null) {
                        OpUserCreateMeetingRoomCfgRsp._emptyArray = new OpUserCreateMeetingRoomCfgRsp[0];
                    }
                }
            }
            return OpUserCreateMeetingRoomCfgRsp._emptyArray;
        }
        
        public static OpUserCreateMeetingRoomCfgRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<OpUserCreateMeetingRoomCfgRsp>mergeFrom(new OpUserCreateMeetingRoomCfgRsp(), data);
        }
        
        public OpUserCreateMeetingRoomCfgRsp clear() {
            this.userCreateSwitch = 0;
            this.whiteList = null;
            this.isUserCanCreate = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.userCreateSwitch != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                // The size includes the tag, the length prefix and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.whiteList);
            }
            if (this.isUserCanCreate) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isUserCanCreate);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.userCreateSwitch != 0) {
                output.writeUInt32(1, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                output.writeMessage(2, this.whiteList);
            }
            if (this.isUserCanCreate) {
                output.writeBool(3, this.isUserCanCreate);
            }
            super.writeTo(output);
        }

        public static OpUserCreateMeetingRoomCfgRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new OpUserCreateMeetingRoomCfgRsp().mergeFrom(input);
        }
        
        @Override
        public OpUserCreateMeetingRoomCfgRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 8 is field 1 as a varint. Tag 18 is field 2 length-delimited. Tag 24 is
                    // field 3 as a varint.
                    case 8: {
                        this.userCreateSwitch = input.readUInt32();
                        continue;
                    }
                    case 18: {
                        // An existing nested message is merged into, not replaced. A second
                        // occurrence of field 2 adds its fields to the first.
                        if (this.whiteList == null) {
                            this.whiteList = new RoomVisibleRangeData();
                        }
                        input.readMessage(this.whiteList);
                        continue;
                    }
                    case 24: {
                        this.isUserCanCreate = input.readBool();
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    public static final class OpUserCreateMeetingRoomCfgReq extends ExtendableMessageNano<OpUserCreateMeetingRoomCfgReq> {
        private static volatile OpUserCreateMeetingRoomCfgReq[] _emptyArray;
        public int optype;
        public int userCreateSwitch;
        public RoomVisibleRangeData whiteList;
        
        public OpUserCreateMeetingRoomCfgReq() {
            clear();
        }
        
        public static OpUserCreateMeetingRoomCfgReq[] emptyArray() {
            if (OpUserCreateMeetingRoomCfgReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (OpUserCreateMeetingRoomCfgReq._emptyArray == null) {
                        OpUserCreateMeetingRoomCfgReq._emptyArray = new OpUserCreateMeetingRoomCfgReq[0];
                    }
                }
            }
            return OpUserCreateMeetingRoomCfgReq._emptyArray;
        }
        
        public static OpUserCreateMeetingRoomCfgReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<OpUserCreateMeetingRoomCfgReq>mergeFrom(new OpUserCreateMeetingRoomCfgReq(), data);
        }
        
        public OpUserCreateMeetingRoomCfgReq clear() {
            this.optype = 0;
            this.userCreateSwitch = 0;
            this.whiteList = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values are omitted, so a receiver sees 0 whether the field was sent as 0 or not
            // sent at all.
            if (this.optype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.optype);
            }
            if (this.userCreateSwitch != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.whiteList);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.optype != 0) {
                output.writeUInt32(1, this.optype);
            }
            if (this.userCreateSwitch != 0) {
                output.writeUInt32(2, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                output.writeMessage(3, this.whiteList);
            }
            super.writeTo(output);
        }

        public static OpUserCreateMeetingRoomCfgReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new OpUserCreateMeetingRoomCfgReq().mergeFrom(input);
        }
        
        @Override
        public OpUserCreateMeetingRoomCfgReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.optype = input.readUInt32();
                        continue;
                    }
                    case 16: {
                        this.userCreateSwitch = input.readUInt32();
                        continue;
                    }
                    case 26: {
                        // Merges into any instance already present, keeping fields that a later
                        // occurrence does not set.
                        if (this.whiteList == null) {
                            this.whiteList = new RoomVisibleRangeData();
                        }
                        input.readMessage(this.whiteList);
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    public static final class GrabBookMeetingRoomRsp extends ExtendableMessageNano<GrabBookMeetingRoomRsp> {
        private static volatile GrabBookMeetingRoomRsp[] _emptyArray;
        public BookMeetingInfo bookmeetinginfo;
        public BookMeetingInfo conflictMeetinginfo;
        
        public GrabBookMeetingRoomRsp() {
            clear();
        }
        
        public static GrabBookMeetingRoomRsp[] emptyArray() {
            if (GrabBookMeetingRoomRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GrabBookMeetingRoomRsp._emptyArray == null) {
                        GrabBookMeetingRoomRsp._emptyArray = new GrabBookMeetingRoomRsp[0];
                    }
                }
            }
            return GrabBookMeetingRoomRsp._emptyArray;
        }
        
        public static GrabBookMeetingRoomRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<GrabBookMeetingRoomRsp>mergeFrom(new GrabBookMeetingRoomRsp(), data);
        }
        
        /**
         * Both nested messages become null, so a reused instance does not carry over a previous
         * result.
         */
        public GrabBookMeetingRoomRsp clear() {
            this.bookmeetinginfo = null;
            this.conflictMeetinginfo = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.bookmeetinginfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.bookmeetinginfo);
            }
            if (this.conflictMeetinginfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.conflictMeetinginfo);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.bookmeetinginfo != null) {
                output.writeMessage(1, this.bookmeetinginfo);
            }
            if (this.conflictMeetinginfo != null) {
                output.writeMessage(2, this.conflictMeetinginfo);
            }
            super.writeTo(output);
        }

        public static GrabBookMeetingRoomRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new GrabBookMeetingRoomRsp().mergeFrom(input);
        }
        
        @Override
        public GrabBookMeetingRoomRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // The nested message is created only on first sight. Repeated occurrences
                        // of field 1 merge into the same object.
                        if (this.bookmeetinginfo == null) {
                            this.bookmeetinginfo = new BookMeetingInfo();
                        }
                        input.readMessage(this.bookmeetinginfo);
                        continue;
                    }
                    case 18: {
                        if (this.conflictMeetinginfo == null) {
                            this.conflictMeetinginfo = new BookMeetingInfo();
                        }
                        input.readMessage(this.conflictMeetinginfo);
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    public static final class GrabBookMeetingRoomReq extends ExtendableMessageNano<GrabBookMeetingRoomReq>
    {
      /**
       * Shared zero-length array, created on first use by emptyArray().
       */
      private static volatile GrabBookMeetingRoomReq[] _emptyArray;
      public int endTime;
      public long meetingroomid;
      public long preBookid;
      public int startTime;

      public GrabBookMeetingRoomReq()
      {
        clear();
      }

      public static GrabBookMeetingRoomReq[] emptyArray()
      {
        // Double-checked locking. The volatile field makes the array one thread creates visible to
        // the others, and the second check under the lock stops two threads from each creating one.
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GrabBookMeetingRoomReq[0];
          }
        }
        return _emptyArray;
      }

      public static GrabBookMeetingRoomReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
        return MessageNano.mergeFrom(new GrabBookMeetingRoomReq(), data);
      }

      public GrabBookMeetingRoomReq clear()
      {
        this.meetingroomid = 0L;
        this.startTime = 0;
        this.endTime = 0;
        this.preBookid = 0L;
        // Drops unknown fields kept from earlier parses so they are not written again.
        this.unknownFieldData = null;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        // Starts from the size of the stored unknown fields, which super.writeTo emits after the
        // known ones.
        int size = super.computeSerializedSize();
        // These conditions must match writeTo exactly. Otherwise the computed size and the bytes
        // actually written disagree.
        if (this.meetingroomid != 0L)
          size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
        if (this.startTime != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.startTime);
        if (this.endTime != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endTime);
        if (this.preBookid != 0L)
          size += CodedOutputByteBufferNano.computeUInt64Size(4, this.preBookid);
        return size;
      }

      public static GrabBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GrabBookMeetingRoomReq().mergeFrom(input);
      }

      public GrabBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          // A tag packs (field << 3) | wireType. For example, 8 is field 1 as a varint, 10 is field
          // 1 length-delimited, and 26 is field 3 length-delimited.
          int tag = input.readTag();
          switch (tag)
          {
          // Unknown tags are kept in unknownFieldData. A false result from storeUnknownField ends
          // parsing of this message.
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          // readTag returns 0 at the end of the input.
          case 0:
            return this;
          case 8:
            // A uint64 above Long.MAX_VALUE lands here as a negative long. It is written back with
            // the same bits.
            this.meetingroomid = input.readUInt64();
            break;
          case 16:
            // A uint32 above 2^31 - 1 lands here as a negative int. writeUInt32 writes it back with
            // the same bits.
            this.startTime = input.readUInt32();
            break;
          case 24:
            this.endTime = input.readUInt32();
            break;
          case 32:
            // The last case has no break. Leaving the switch simply continues the loop.
            this.preBookid = input.readUInt64();
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if (this.meetingroomid != 0L)
          output.writeUInt64(1, this.meetingroomid);
        if (this.startTime != 0)
          output.writeUInt32(2, this.startTime);
        if (this.endTime != 0)
          output.writeUInt32(3, this.endTime);
        if (this.preBookid != 0L)
          output.writeUInt64(4, this.preBookid);
        // Unknown fields are written last, after all known fields.
        super.writeTo(output);
      }
    }

    public static final class GetRecommendMeetingRoomRsp extends ExtendableMessageNano<GetRecommendMeetingRoomRsp>
    {
      private static volatile GetRecommendMeetingRoomRsp[] _emptyArray;
      public RoomBooking.MeetingRoomConfigList cfglist;

      public GetRecommendMeetingRoomRsp()
      {
        clear();
      }

      public static GetRecommendMeetingRoomRsp[] emptyArray()
      {
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GetRecommendMeetingRoomRsp[0];
          }
        }
        return _emptyArray;
      }

      public static GetRecommendMeetingRoomRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new GetRecommendMeetingRoomRsp(), data);
      }

      public GetRecommendMeetingRoomRsp clear()
      {
        // Null means absent. Nothing is written for it.
        this.cfglist = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if (this.cfglist != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.cfglist);
        return size;
      }

      public static GetRecommendMeetingRoomRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GetRecommendMeetingRoomRsp().mergeFrom(input);
      }

      public GetRecommendMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          case 0:
            return this;
          case 10:
            // A second tag 10 merges into the existing cfglist instead of replacing it, as protobuf
            // does for singular message fields.
            if (this.cfglist == null)
              this.cfglist = new RoomBooking.MeetingRoomConfigList();
            input.readMessage(this.cfglist);
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if (this.cfglist != null)
          output.writeMessage(1, this.cfglist);
        super.writeTo(output);
      }
    }

    public static final class GetRecommendMeetingRoomReq extends ExtendableMessageNano<GetRecommendMeetingRoomReq>
    {
      private static volatile GetRecommendMeetingRoomReq[] _emptyArray;
      public int endTime;
      public CalendarCgi.ScheduleRepeat repeatinfo;
      public long skipCheckId;
      public int startDate;
      public int startTime;

      public GetRecommendMeetingRoomReq()
      {
        clear();
      }

      public static GetRecommendMeetingRoomReq[] emptyArray()
      {
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GetRecommendMeetingRoomReq[0];
          }
        }
        return _emptyArray;
      }

      public static GetRecommendMeetingRoomReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new GetRecommendMeetingRoomReq(), data);
      }

      public GetRecommendMeetingRoomReq clear()
      {
        this.startTime = 0;
        this.endTime = 0;
        this.repeatinfo = null;
        this.startDate = 0;
        this.skipCheckId = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if (this.startTime != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(1, this.startTime);
        if (this.endTime != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.endTime);
        if (this.repeatinfo != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.repeatinfo);
        if (this.startDate != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(4, this.startDate);
        if (this.skipCheckId != 0L)
          size += CodedOutputByteBufferNano.computeUInt64Size(5, this.skipCheckId);
        return size;
      }

      public static GetRecommendMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GetRecommendMeetingRoomReq().mergeFrom(input);
      }

      public GetRecommendMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          case 0:
            return this;
          case 8:
            this.startTime = input.readUInt32();
            break;
          case 16:
            this.endTime = input.readUInt32();
            break;
          case 26:
            // A repeated tag 26 merges into the current repeatinfo instead of replacing it.
            if (this.repeatinfo == null)
              this.repeatinfo = new CalendarCgi.ScheduleRepeat();
            input.readMessage(this.repeatinfo);
            break;
          case 32:
            this.startDate = input.readUInt32();
            break;
          case 40:
            this.skipCheckId = input.readUInt64();
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if (this.startTime != 0)
          output.writeUInt32(1, this.startTime);
        if (this.endTime != 0)
          output.writeUInt32(2, this.endTime);
        if (this.repeatinfo != null)
          output.writeMessage(3, this.repeatinfo);
        if (this.startDate != 0)
          output.writeUInt32(4, this.startDate);
        if (this.skipCheckId != 0L)
          output.writeUInt64(5, this.skipCheckId);
        super.writeTo(output);
      }
    }

    public static final class GetMyRepeatBookMeetingRoomListRsp extends ExtendableMessageNano<GetMyRepeatBookMeetingRoomListRsp>
    {
      private static volatile GetMyRepeatBookMeetingRoomListRsp[] _emptyArray;
      public RoomBooking.RepeatBookMeetingInfo[] info;
      public boolean isend;
      public int lastbooktime;

      public GetMyRepeatBookMeetingRoomListRsp()
      {
        clear();
      }

      public static GetMyRepeatBookMeetingRoomListRsp[] emptyArray()
      {
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GetMyRepeatBookMeetingRoomListRsp[0];
          }
        }
        return _emptyArray;
      }

      public static GetMyRepeatBookMeetingRoomListRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new GetMyRepeatBookMeetingRoomListRsp(), data);
      }

      public GetMyRepeatBookMeetingRoomListRsp clear()
      {
        // Defaults to the shared empty array rather than null, so info.length can be read right
        // after clear(). The size and write paths still accept null.
        this.info = RoomBooking.RepeatBookMeetingInfo.emptyArray();
        this.lastbooktime = 0;
        this.isend = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if (this.info != null && this.info.length > 0)
        {
          for (int index = 0; index < this.info.length; index++)
          {
            RoomBooking.RepeatBookMeetingInfo entry = this.info[index];
            // Null slots are skipped here and in writeTo, so they never reach the wire and are gone
            // after a reparse.
            if (entry != null)
              size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
          }
        }
        if (this.lastbooktime != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.lastbooktime);
        // Only true is written. False is the default and costs no bytes.
        if (this.isend)
          size += CodedOutputByteBufferNano.computeBoolSize(3, this.isend);
        return size;
      }

      public static GetMyRepeatBookMeetingRoomListRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GetMyRepeatBookMeetingRoomListRsp().mergeFrom(input);
      }

      public GetMyRepeatBookMeetingRoomListRsp mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          case 0:
            return this;
          case 10:
            // reads all consecutive entries of the repeated field and appends them to info
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Entries from earlier merges are kept and the new ones go after them. A null info
            // counts as empty.
            int index = this.info == null ? 0 : this.info.length;
            RoomBooking.RepeatBookMeetingInfo[] newInfo = new RoomBooking.RepeatBookMeetingInfo[arrayLength + index];
            if (index != 0)
              System.arraycopy(this.info, 0, newInfo, 0, index);
            // Every entry but the last is followed by reading the next tag, which the count above
            // has already shown to be another tag 10. In the example this loop fills slots 2 and 3.
            while (index < -1 + newInfo.length)
            {
              newInfo[index] = new RoomBooking.RepeatBookMeetingInfo();
              input.readMessage(newInfo[index]);
              input.readTag();
              index++;
            }
            // The last entry is read without consuming the tag after it, so the outer loop's readTag
            // still sees that tag. In the example this fills slot 4.
            newInfo[index] = new RoomBooking.RepeatBookMeetingInfo();
            input.readMessage(newInfo[index]);
            // The field is replaced only after every entry has been read. If a read throws, info
            // keeps its earlier contents.
            this.info = newInfo;
            break;
          case 16:
            this.lastbooktime = input.readUInt32();
            break;
          case 24:
            this.isend = input.readBool();
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        // Each element is written as its own field-1 record. The parser's look-ahead count relies on
        // such records coming back to back.
        if (this.info != null)
        {
          RoomBooking.RepeatBookMeetingInfo[] infoArray = this.info;
          for (int index = 0; index < infoArray.length; index++)
          {
            RoomBooking.RepeatBookMeetingInfo entry = infoArray[index];
            if (entry != null)
              output.writeMessage(1, entry);
          }
        }
        if (this.lastbooktime != 0)
          output.writeUInt32(2, this.lastbooktime);
        if (this.isend)
          output.writeBool(3, this.isend);
        super.writeTo(output);
      }
    }

    public static final class GetMyRepeatBookMeetingRoomListReq extends ExtendableMessageNano<GetMyRepeatBookMeetingRoomListReq>
    {
      private static volatile GetMyRepeatBookMeetingRoomListReq[] _emptyArray;
      public int lastbooktime;
      public int limit;

      public GetMyRepeatBookMeetingRoomListReq()
      {
        clear();
      }

      public static GetMyRepeatBookMeetingRoomListReq[] emptyArray()
      {
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GetMyRepeatBookMeetingRoomListReq[0];
          }
        }
        return _emptyArray;
      }

      public static GetMyRepeatBookMeetingRoomListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new GetMyRepeatBookMeetingRoomListReq(), data);
      }

      public GetMyRepeatBookMeetingRoomListReq clear()
      {
        this.lastbooktime = 0;
        this.limit = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if (this.lastbooktime != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastbooktime);
        if (this.limit != 0)
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit);
        return size;
      }

      public static GetMyRepeatBookMeetingRoomListReq parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GetMyRepeatBookMeetingRoomListReq().mergeFrom(input);
      }

      public GetMyRepeatBookMeetingRoomListReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          case 0:
            return this;
          case 8:
            this.lastbooktime = input.readUInt32();
            break;
          case 16:
            this.limit = input.readUInt32();
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if (this.lastbooktime != 0)
          output.writeUInt32(1, this.lastbooktime);
        if (this.limit != 0)
          output.writeUInt32(2, this.limit);
        super.writeTo(output);
      }
    }

    public static final class GetRepeatBookMeetingInfoRsp extends ExtendableMessageNano<GetRepeatBookMeetingInfoRsp>
    {
      private static volatile GetRepeatBookMeetingInfoRsp[] _emptyArray;
      public RoomBooking.RepeatBookMeetingInfo info;

      public GetRepeatBookMeetingInfoRsp()
      {
        clear();
      }

      public static GetRepeatBookMeetingInfoRsp[] emptyArray()
      {
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GetRepeatBookMeetingInfoRsp[0];
          }
        }
        return _emptyArray;
      }

      public static GetRepeatBookMeetingInfoRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new GetRepeatBookMeetingInfoRsp(), data);
      }

      public GetRepeatBookMeetingInfoRsp clear()
      {
        this.info = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if (this.info != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        return size;
      }

      public static GetRepeatBookMeetingInfoRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GetRepeatBookMeetingInfoRsp().mergeFrom(input);
      }

      public GetRepeatBookMeetingInfoRsp mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          case 0:
            return this;
          case 10:
            // A repeated tag 10 merges into the existing info instead of replacing it.
            if (this.info == null)
              this.info = new RoomBooking.RepeatBookMeetingInfo();
            input.readMessage(this.info);
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if (this.info != null)
          output.writeMessage(1, this.info);
        super.writeTo(output);
      }
    }

    public static final class GetRepeatBookMeetingInfoReq extends ExtendableMessageNano<GetRepeatBookMeetingInfoReq>
    {
      private static volatile GetRepeatBookMeetingInfoReq[] _emptyArray;
      public long repeatbookid;

      public GetRepeatBookMeetingInfoReq()
      {
        clear();
      }

      public static GetRepeatBookMeetingInfoReq[] emptyArray()
      {
        if (_emptyArray == null)
        {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null)
              _emptyArray = new GetRepeatBookMeetingInfoReq[0];
          }
        }
        return _emptyArray;
      }

      public static GetRepeatBookMeetingInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new GetRepeatBookMeetingInfoReq(), data);
      }

      public GetRepeatBookMeetingInfoReq clear()
      {
        this.repeatbookid = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
      }

      public int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if (this.repeatbookid != 0L)
          size += CodedOutputByteBufferNano.computeUInt64Size(1, this.repeatbookid);
        return size;
      }

      public static GetRepeatBookMeetingInfoReq parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new GetRepeatBookMeetingInfoReq().mergeFrom(input);
      }

      public GetRepeatBookMeetingInfoReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
          default:
            boolean stored = super.storeUnknownField(input, tag);
            if (!stored)
              return this;
            break;
          case 0:
            return this;
          case 8:
            this.repeatbookid = input.readUInt64();
          }
        }
      }

      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if (this.repeatbookid != 0L)
          output.writeUInt64(1, this.repeatbookid);
        super.writeTo(output);
      }
    }

    final public static class CancelRepeatBookMeetingRoomRsp extends ExtendableMessageNano<CancelRepeatBookMeetingRoomRsp> {
    	private static volatile CancelRepeatBookMeetingRoomRsp[] _emptyArray;

    	/**
    	 * Double-checked lazy init. The field is volatile, so other threads see the fully built
    	 * array. Every caller shares the one zero-length instance.
    	 */
    	public static CancelRepeatBookMeetingRoomRsp[] emptyArray() {
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new CancelRepeatBookMeetingRoomRsp[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	/**
    	 * Starts from the same defaults that clear() restores, so new and cleared instances are
    	 * interchangeable.
    	 */
    	public CancelRepeatBookMeetingRoomRsp() {
    		clear();
    	}

    	public CancelRepeatBookMeetingRoomRsp clear() {
    		this.unknownFieldData = null;
    		// -1 means no size is cached. Resetting it keeps a stale size from outliving cleared
    		// fields.
    		this.cachedSize = -1;
    		return this;
    	}

    	public CancelRepeatBookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		// No declared fields: every tag is kept as unknown data
    		for (;;) {
    			int tag = input.readTag();
    			if (tag == 0 || !storeUnknownField(input, tag)) {
    				return this;
    			}
    		}
    	}

    	/**
    	 * Parse failures from the byte array surface as InvalidProtocolBufferNanoException.
    	 */
    	public static CancelRepeatBookMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new CancelRepeatBookMeetingRoomRsp(), data);
    	}

    	public static CancelRepeatBookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		return new CancelRepeatBookMeetingRoomRsp().mergeFrom(input);
    	}
    }

    final public static class CancelRepeatBookMeetingRoomReq extends ExtendableMessageNano<CancelRepeatBookMeetingRoomReq> {
    	/**
    	 * Fields that go on the wire as uint32/uint64 are held in signed Java types. A value above
    	 * the signed maximum reads back negative, but it is still non-zero and so still written.
    	 */
    	public long repeatbookid;
    	public int cancelStartDate;
    	public int cancelAllAfterStartDate;
    	public boolean cancelRelatedSchedule;
    	private static volatile CancelRepeatBookMeetingRoomReq[] _emptyArray;

    	public static CancelRepeatBookMeetingRoomReq[] emptyArray() {
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new CancelRepeatBookMeetingRoomReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public CancelRepeatBookMeetingRoomReq() {
    		clear();
    	}

    	public CancelRepeatBookMeetingRoomReq clear() {
    		this.repeatbookid = 0L;
    		this.cancelStartDate = 0;
    		this.cancelAllAfterStartDate = 0;
    		this.cancelRelatedSchedule = false;

    		this.unknownFieldData = null;
    		this.cachedSize = -1;
    		return this;
    	}

    	/**
    	 * This must count exactly the bytes writeTo emits. Zero, false and unset values are
    	 * skipped in both places, so they never reach the wire.
    	 */
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (this.repeatbookid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(1, this.repeatbookid);
    		}
    		if (this.cancelStartDate != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.cancelStartDate);
    		}
    		if (this.cancelAllAfterStartDate != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.cancelAllAfterStartDate);
    		}
    		if (this.cancelRelatedSchedule) {
    			size += CodedOutputByteBufferNano.computeBoolSize(4, this.cancelRelatedSchedule);
    		}
    		return size;
    	}

    	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    		if (this.repeatbookid != 0L) {
    			output.writeUInt64(1, this.repeatbookid);
    		}
    		if (this.cancelStartDate != 0) {
    			output.writeUInt32(2, this.cancelStartDate);
    		}
    		if (this.cancelAllAfterStartDate != 0) {
    			output.writeUInt32(3, this.cancelAllAfterStartDate);
    		}
    		if (this.cancelRelatedSchedule) {
    			output.writeBool(4, this.cancelRelatedSchedule);
    		}

    		// Unknown fields captured during parsing are written after the known ones, so a
    		// parse-and-write round trip keeps them.
    		super.writeTo(output);
    	}

    	public CancelRepeatBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		for (;;) {
    			int tag = input.readTag();
    			switch (tag) {
    				// Tag 0 means the input is exhausted.
    				case 0: {
    					return this;
    				}
    				// A tag that matches no field is kept as unknown data. A false return from
    				// storeUnknownField ends the parse at that point.
    				default: {
    					if (!storeUnknownField(input, tag)) {
    						return this;
    					}
    					break;
    				}
    				// A tag is field number << 3 | wire type. 8 is field 1 as a varint, 16 is
    				// field 2, and so on.
    				case 8: {
    					this.repeatbookid = input.readUInt64();
    					break;
    				}
    				case 16: {
    					this.cancelStartDate = input.readUInt32();
    					break;
    				}
    				case 24: {
    					this.cancelAllAfterStartDate = input.readUInt32();
    					break;
    				}
    				case 32: {
    					this.cancelRelatedSchedule = input.readBool();
    					break;
    				}
    			}
    		}
    	}

    	public static CancelRepeatBookMeetingRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new CancelRepeatBookMeetingRoomReq(), data);
    	}

    	public static CancelRepeatBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		return new CancelRepeatBookMeetingRoomReq().mergeFrom(input);
    	}
    }

    final public static class BookRepeatMeetingRoomReq extends ExtendableMessageNano<BookRepeatMeetingRoomReq> {
    	public long meetingroomid;
    	public int startTime;
    	public int endTime;
    	public byte[] scheduleid;
    	public boolean noschedule;
    	public CalendarCgi.ScheduleRepeat repeatinfo;
    	public int startDate;
    	private static volatile BookRepeatMeetingRoomReq[] _emptyArray;

    	public static BookRepeatMeetingRoomReq[] emptyArray() {
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new BookRepeatMeetingRoomReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public BookRepeatMeetingRoomReq() {
    		clear();
    	}

    	public BookRepeatMeetingRoomReq clear() {
    		this.meetingroomid = 0L;
    		this.startTime = 0;
    		this.endTime = 0;
    		this.scheduleid = WireFormatNano.EMPTY_BYTES;
    		this.noschedule = false;
    		this.repeatinfo = null;
    		this.startDate = 0;

    		this.unknownFieldData = null;
    		this.cachedSize = -1;
    		return this;
    	}

    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (this.meetingroomid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
    		}
    		if (this.startTime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.startTime);
    		}
    		if (this.endTime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endTime);
    		}
    		// An empty array counts as unset and is never sent, so on parse it stays equal to
    		// EMPTY_BYTES.
    		if (!Arrays.equals(this.scheduleid, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(4, this.scheduleid);
    		}
    		if (this.noschedule) {
    			size += CodedOutputByteBufferNano.computeBoolSize(5, this.noschedule);
    		}
    		if (this.repeatinfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(6, this.repeatinfo);
    		}
    		if (this.startDate != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(7, this.startDate);
    		}
    		return size;
    	}

    	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    		if (this.meetingroomid != 0L) {
    			output.writeUInt64(1, this.meetingroomid);
    		}
    		if (this.startTime != 0) {
    			output.writeUInt32(2, this.startTime);
    		}
    		if (this.endTime != 0) {
    			output.writeUInt32(3, this.endTime);
    		}
    		if (!Arrays.equals(this.scheduleid, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(4, this.scheduleid);
    		}
    		if (this.noschedule) {
    			output.writeBool(5, this.noschedule);
    		}
    		if (this.repeatinfo != null) {
    			output.writeMessage(6, this.repeatinfo);
    		}
    		if (this.startDate != 0) {
    			output.writeUInt32(7, this.startDate);
    		}

    		super.writeTo(output);
    	}

    	public BookRepeatMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		for (;;) {
    			int tag = input.readTag();
    			switch (tag) {
    				case 0: {
    					return this;
    				}
    				default: {
    					if (!storeUnknownField(input, tag)) {
    						return this;
    					}
    					break;
    				}
    				case 8: {
    					this.meetingroomid = input.readUInt64();
    					break;
    				}
    				case 16: {
    					this.startTime = input.readUInt32();
    					break;
    				}
    				case 24: {
    					this.endTime = input.readUInt32();
    					break;
    				}
    				// 34 = 4 << 3 | 2, so field 4 is read as a length-delimited byte string.
    				case 34: {
    					this.scheduleid = input.readBytes();
    					break;
    				}
    				case 40: {
    					this.noschedule = input.readBool();
    					break;
    				}
    				// 50 = 6 << 3 | 2, a length-delimited nested message.
    				case 50: {
    					// A second field-6 occurrence merges into the existing ScheduleRepeat
    					// instead of replacing it, so fields from both occurrences combine.
    					if (this.repeatinfo == null) {
    						this.repeatinfo = new CalendarCgi.ScheduleRepeat();
    					}
    					input.readMessage(this.repeatinfo);
    					break;
    				}
    				case 56: {
    					this.startDate = input.readUInt32();
    					break;
    				}
    			}
    		}
    	}

    	public static BookRepeatMeetingRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new BookRepeatMeetingRoomReq(), data);
    	}

    	public static BookRepeatMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		return new BookRepeatMeetingRoomReq().mergeFrom(input);
    	}
    }

    final public static class BookRepeatMeetingRoomRsp extends ExtendableMessageNano<BookRepeatMeetingRoomRsp> {
    	public RepeatBookMeetingInfo info;
    	public boolean noneAvailable;
    	public BookMeetingInfo[] conflictinfo;
    	private static volatile BookRepeatMeetingRoomRsp[] _emptyArray;

    	public static BookRepeatMeetingRoomRsp[] emptyArray() {
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new BookRepeatMeetingRoomRsp[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public BookRepeatMeetingRoomRsp() {
    		clear();
    	}

    	public BookRepeatMeetingRoomRsp clear() {
    		this.info = null;
    		this.noneAvailable = false;
    		this.conflictinfo = BookMeetingInfo.emptyArray();

    		this.unknownFieldData = null;
    		this.cachedSize = -1;
    		return this;
    	}

    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (this.info != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
    		}
    		if (this.noneAvailable) {
    			size += CodedOutputByteBufferNano.computeBoolSize(2, this.noneAvailable);
    		}
    		// Null elements are skipped here and in writeTo alike, so the computed size and the
    		// written bytes agree.
    		if (this.conflictinfo != null && this.conflictinfo.length > 0) {
    			for (int i = 0; i < this.conflictinfo.length; ++i) {
    				BookMeetingInfo element = this.conflictinfo[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(3, element);
    				}
    			}
    		}
    		return size;
    	}

    	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    		if (this.info != null) {
    			output.writeMessage(1, this.info);
    		}
    		if (this.noneAvailable) {
    			output.writeBool(2, this.noneAvailable);
    		}
    		if (this.conflictinfo != null && this.conflictinfo.length > 0) {
    			for (int i = 0; i < this.conflictinfo.length; ++i) {
    				BookMeetingInfo element = this.conflictinfo[i];
    				if (element != null) {
    					output.writeMessage(3, element);
    				}
    			}
    		}

    		super.writeTo(output);
    	}

    	public BookRepeatMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		for (;;) {
    			int tag = input.readTag();
    			switch (tag) {
    				case 0: {
    					return this;
    				}
    				default: {
    					if (!storeUnknownField(input, tag)) {
    						return this;
    					}
    					break;
    				}
    				case 10: {
    					// Merges into any existing info instance, so repeated field-1 occurrences
    					// combine rather than overwrite.
    					if (this.info == null) {
    						this.info = new RepeatBookMeetingInfo();
    					}
    					input.readMessage(this.info);
    					break;
    				}
    				case 16: {
    					this.noneAvailable = input.readBool();
    					break;
    				}
    				case 26: {
    					// Counts the run of consecutive field-3 entries (tag 26) so the array
    					// grows once, not once per element.
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
    					// Repeated entries append to the existing array. For example, 2 entries
    					// already held and a run of 3 gives an array of 5, with the first 2
    					// copied.
    					int i = (this.conflictinfo == null) ? 0 : this.conflictinfo.length;
    					BookMeetingInfo[] newArray = new BookMeetingInfo[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(this.conflictinfo, 0, newArray, 0, i);
    					}
    					// Every element but the last is followed by reading the next tag, which
    					// belongs to the same run that was counted above.
    					for (; i < newArray.length - 1; ++i) {
    						newArray[i] = new BookMeetingInfo();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					// The last element is read without consuming a tag, so the outer loop's
    					// readTag picks up whatever field follows the run.
    					newArray[i] = new BookMeetingInfo();
    					input.readMessage(newArray[i]);
    					this.conflictinfo = newArray;
    					break;
    				}
    			}
    		}
    	}

    	public static BookRepeatMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new BookRepeatMeetingRoomRsp(), data);
    	}

    	public static BookRepeatMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		return new BookRepeatMeetingRoomRsp().mergeFrom(input);
    	}
    }

    final public static class PreBookRepeatMeetingRoomRsp extends ExtendableMessageNano<PreBookRepeatMeetingRoomRsp> {
    	public BookMeetingInfo[] info;
    	public boolean noneAvailable;
    	private static volatile PreBookRepeatMeetingRoomRsp[] _emptyArray;

    	public static PreBookRepeatMeetingRoomRsp[] emptyArray() {
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new PreBookRepeatMeetingRoomRsp[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public PreBookRepeatMeetingRoomRsp() {
    		clear();
    	}

    	public PreBookRepeatMeetingRoomRsp clear() {
    		this.info = BookMeetingInfo.emptyArray();
    		this.noneAvailable = false;

    		this.unknownFieldData = null;
    		this.cachedSize = -1;
    		return this;
    	}

    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (this.info != null && this.info.length > 0) {
    			for (int i = 0; i < this.info.length; ++i) {
    				BookMeetingInfo element = this.info[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    				}
    			}
    		}
    		if (this.noneAvailable) {
    			size += CodedOutputByteBufferNano.computeBoolSize(2, this.noneAvailable);
    		}
    		return size;
    	}

    	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    		if (this.info != null && this.info.length > 0) {
    			for (int i = 0; i < this.info.length; ++i) {
    				BookMeetingInfo element = this.info[i];
    				if (element != null) {
    					output.writeMessage(1, element);
    				}
    			}
    		}
    		if (this.noneAvailable) {
    			output.writeBool(2, this.noneAvailable);
    		}

    		super.writeTo(output);
    	}

    	public PreBookRepeatMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		for (;;) {
    			int tag = input.readTag();
    			switch (tag) {
    				case 0: {
    					return this;
    				}
    				default: {
    					if (!storeUnknownField(input, tag)) {
    						return this;
    					}
    					break;
    				}
    				case 10: {
    					// Same run-counting merge as the conflictinfo case, but for field 1 (tag
    					// 10).
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
    					int i = (this.info == null) ? 0 : this.info.length;
    					BookMeetingInfo[] newArray = new BookMeetingInfo[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(this.info, 0, newArray, 0, i);
    					}
    					for (; i < newArray.length - 1; ++i) {
    						newArray[i] = new BookMeetingInfo();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					newArray[i] = new BookMeetingInfo();
    					input.readMessage(newArray[i]);
    					this.info = newArray;
    					break;
    				}
    				case 16: {
    					this.noneAvailable = input.readBool();
    					break;
    				}
    			}
    		}
    	}

    	public static PreBookRepeatMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new PreBookRepeatMeetingRoomRsp(), data);
    	}

    	public static PreBookRepeatMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    		return new PreBookRepeatMeetingRoomRsp().mergeFrom(input);
    	}
    }

    public static final class PreBookRepeatMeetingRoomReq extends ExtendableMessageNano<PreBookRepeatMeetingRoomReq> {

    	private static volatile PreBookRepeatMeetingRoomReq[] _emptyArray;
    	/**
    	 * Parsing starts from a fresh message, so no earlier values are mixed in. Calling
    	 * mergeFrom on an existing instance instead appends to its repeated fields and overwrites
    	 * its scalars.
    	 */
    	public static PreBookRepeatMeetingRoomReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new PreBookRepeatMeetingRoomReq(), data);
    	}
    	public static PreBookRepeatMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    		return new PreBookRepeatMeetingRoomReq().mergeFrom(input);
    	}
    	/**
    	 * 会议室id
    	 */
    	public long meetingroomid;
    	/**
    	 * 起始时间
    	 */
    	public int startTime;
    	/**
    	 * 结束时间
    	 */
    	public int endTime;
    	/**
    	 * 会议的开始日期
    	 */
    	public int startDate;
    	/**
    	 * 重复设置的信息
    	 */
    	public CalendarCgi.ScheduleRepeat repeatinfo;
    	/**
    	 * 跳过检查的id
    	 */
    	public long skipCheckId;
    	public PreBookRepeatMeetingRoomReq() {
    		clear();
    	}
    	/**
    	 * The zero-length array is shared and created once under the library lock. The volatile
    	 * field ensures the double-checked read sees the finished array.
    	 */
    	public static PreBookRepeatMeetingRoomReq[] emptyArray() {
    		// Lazily initializes the empty array
    		if (_emptyArray == null) {
    			// The second null check inside the lock stops two threads from each creating an
    			// array.
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new PreBookRepeatMeetingRoomReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}
    	public PreBookRepeatMeetingRoomReq clear() {
    		meetingroomid = 0L;
    		startTime = 0;
    		endTime = 0;
    		startDate = 0;
    		repeatinfo = null;
    		skipCheckId = 0L;
    		unknownFieldData = null;
    		// -1 marks the cached size as not yet computed.
    		cachedSize = -1;
    		return this;
    	}
    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// Fields at their default (0, null or empty) are not written, so a reader sees 0
    		// whether the value was set to 0 or never set. These conditions must match
    		// computeSerializedSize, or the length prefix written when this message is nested will
    		// not agree with the bytes.
    		if (meetingroomid != 0L) {
    			output.writeUInt64(1, meetingroomid);
    		}
    		if (startTime != 0) {
    			output.writeUInt32(2, startTime);
    		}
    		if (endTime != 0) {
    			output.writeUInt32(3, endTime);
    		}
    		if (startDate != 0) {
    			output.writeUInt32(4, startDate);
    		}
    		if (repeatinfo != null) {
    			output.writeMessage(5, repeatinfo);
    		}
    		if (skipCheckId != 0L) {
    			output.writeUInt64(6, skipCheckId);
    		}
    		// Stored unknown fields are written after the known ones.
    		super.writeTo(output);
    	}
    	@Override
    	public int computeSerializedSize() {
    		// The base size counts the unknown fields stored while parsing.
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
    		if (startDate != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(4, startDate);
    		}
    		if (repeatinfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(5, repeatinfo);
    		}
    		if (skipCheckId != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(6, skipCheckId);
    		}
    		return size;
    	}
    	@Override
    	public PreBookRepeatMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    		while (true) {
    			// The tag is the field number times 8 plus the wire type, so 8 is field 1 as a
    			// varint and 42 is field 5 length-delimited (5 * 8 + 2). A zero tag means the
    			// input has ended.
    			int tag = input.readTag();
    			switch (tag) {
    				case 0:
    					return this;
    				default: {
    					// Unrecognized fields are kept and written back by super.writeTo. A false
    					// return ends this message.
    					if (!super.storeUnknownField(input, tag)) {
    						return this;
    					}
    					break;
    				}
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
    					startDate = input.readUInt32();
    					break;
    				case 42:
    					// An existing repeatinfo is reused, so a second occurrence merges into it
    					// instead of replacing it. Scalar fields are simply overwritten by the
    					// last value read.
    					if (repeatinfo == null) {
    						repeatinfo = new CalendarCgi.ScheduleRepeat();
    					}
    					input.readMessage(repeatinfo);
    					break;
    				case 48:
    					skipCheckId = input.readUInt64();
    					break;
    			}
    		}
    	}
    }

    public static final class RepeatBookMeetingInfo extends ExtendableMessageNano<RepeatBookMeetingInfo> {

    	private static volatile RepeatBookMeetingInfo[] _emptyArray;
    	public static RepeatBookMeetingInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new RepeatBookMeetingInfo(), data);
    	}
    	public static RepeatBookMeetingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    		return new RepeatBookMeetingInfo().mergeFrom(input);
    	}
    	/**
    	 * 重复会议的id
    	 */
    	public long repeatbookid;
    	/**
    	 * 开始日期
    	 */
    	public int startDate;
    	/**
    	 * 结束日期
    	 */
    	public int endDate;
    	/**
    	 * 预定人
    	 */
    	public long booker;
    	/**
    	 * 与会人列表
    	 */
    	public long[] participants;
    	/**
    	 * 日历id
    	 */
    	public byte[] scheduleid;
    	/**
    	 * 会议室ID
    	 */
    	public long meetingroomid;
    	/**
    	 * 预定时间
    	 */
    	public int booktime;
    	/**
    	 * 状态
    	 */
    	public int status;
    	/**
    	 * 主题
    	 */
    	public byte[] subject;
    	/**
    	 * 预定时的会议室名称
    	 */
    	public byte[] roomname;
    	/**
    	 * 跳转链接
    	 */
    	public byte[] jumpurl;
    	/**
    	 * 审批单号
    	 */
    	public byte[] spno;
    	/**
    	 * 审批详情页面地址
    	 */
    	public byte[] spdetailurl;
    	/**
    	 * pc端审批详情页地址
    	 */
    	public byte[] pcspdetailurl;
    	/**
    	 * 周期设置的信息
    	 */
    	public CalendarCgi.ScheduleRepeat repeatinfo;
    	/**
    	 * 每个重复会议的信息
    	 */
    	public BookMeetingInfo[] infolist;
    	/**
    	 * 开始时间
    	 */
    	public int startTime;
    	/**
    	 * 结束时间
    	 */
    	public int endTime;
    	/**
    	 * 总共多少条
    	 */
    	public int totalcnt;
    	/**
    	 * 城市
    	 */
    	public byte[] cityname;
    	/**
    	 * 楼宇
    	 */
    	public byte[] buildingname;
    	/**
    	 * 楼层
    	 */
    	public byte[] floorname;
    	public RepeatBookMeetingInfo() {
    		clear();
    	}
    	public static RepeatBookMeetingInfo[] emptyArray() {
    		// Lazily initializes the empty array
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new RepeatBookMeetingInfo[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}
    	public RepeatBookMeetingInfo clear() {
    		repeatbookid = 0L;
    		startDate = 0;
    		endDate = 0;
    		booker = 0L;
    		// Defaults are shared empty arrays rather than null. The write checks compare against
    		// these arrays to decide whether a field is present.
    		participants = WireFormatNano.EMPTY_LONG_ARRAY;
    		scheduleid = WireFormatNano.EMPTY_BYTES;
    		meetingroomid = 0L;
    		booktime = 0;
    		status = 0;
    		subject = WireFormatNano.EMPTY_BYTES;
    		roomname = WireFormatNano.EMPTY_BYTES;
    		jumpurl = WireFormatNano.EMPTY_BYTES;
    		spno = WireFormatNano.EMPTY_BYTES;
    		spdetailurl = WireFormatNano.EMPTY_BYTES;
    		pcspdetailurl = WireFormatNano.EMPTY_BYTES;
    		repeatinfo = null;
    		infolist = BookMeetingInfo.emptyArray();
    		startTime = 0;
    		endTime = 0;
    		totalcnt = 0;
    		cityname = WireFormatNano.EMPTY_BYTES;
    		buildingname = WireFormatNano.EMPTY_BYTES;
    		floorname = WireFormatNano.EMPTY_BYTES;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}
    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (repeatbookid != 0L) {
    			output.writeUInt64(1, repeatbookid);
    		}
    		if (startDate != 0) {
    			output.writeUInt32(2, startDate);
    		}
    		if (endDate != 0) {
    			output.writeUInt32(3, endDate);
    		}
    		if (booker != 0L) {
    			output.writeUInt64(4, booker);
    		}
    		// Each participant is written under its own field-5 tag, so an empty array writes
    		// nothing.
    		if (participants != null && participants.length > 0) {
    			for (int i = 0; i < participants.length; i++) {
    				output.writeUInt64(5, participants[i]);
    			}
    		}
    		if (!Arrays.equals(scheduleid, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(6, scheduleid);
    		}
    		if (meetingroomid != 0L) {
    			output.writeUInt64(7, meetingroomid);
    		}
    		if (booktime != 0) {
    			output.writeUInt32(8, booktime);
    		}
    		if (status != 0) {
    			output.writeUInt32(9, status);
    		}
    		if (!Arrays.equals(subject, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(10, subject);
    		}
    		if (!Arrays.equals(roomname, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(11, roomname);
    		}
    		if (!Arrays.equals(jumpurl, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(12, jumpurl);
    		}
    		if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(13, spno);
    		}
    		if (!Arrays.equals(spdetailurl, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(14, spdetailurl);
    		}
    		if (!Arrays.equals(pcspdetailurl, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(15, pcspdetailurl);
    		}
    		if (repeatinfo != null) {
    			output.writeMessage(16, repeatinfo);
    		}
    		if (infolist != null && infolist.length > 0) {
    			for (int i = 0; i < infolist.length; i++) {
    				BookMeetingInfo element = infolist[i];
    				// Null slots in infolist are skipped, so they disappear after a round trip.
    				if (element != null) {
    					output.writeMessage(17, element);
    				}
    			}
    		}
    		if (startTime != 0) {
    			output.writeUInt32(18, startTime);
    		}
    		if (endTime != 0) {
    			output.writeUInt32(19, endTime);
    		}
    		if (totalcnt != 0) {
    			output.writeUInt32(20, totalcnt);
    		}
    		// Field 21 is not used, so numbering jumps to 22, which is tag 178 in mergeFrom (22 *
    		// 8 + 2).
    		if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(22, cityname);
    		}
    		if (!Arrays.equals(buildingname, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(23, buildingname);
    		}
    		if (!Arrays.equals(floorname, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(24, floorname);
    		}
    		super.writeTo(output);
    	}
    	@Override
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (repeatbookid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(1, repeatbookid);
    		}
    		if (startDate != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(2, startDate);
    		}
    		if (endDate != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(3, endDate);
    		}
    		if (booker != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(4, booker);
    		}
    		if (participants != null && participants.length > 0) {
    			int dataSize = 0;
    			for (int i = 0; i < participants.length; i++) {
    				dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(participants[i]);
    			}
    			size += dataSize;
    			// Field 5 as a varint always has tag 40, which fits in one byte, so each element
    			// adds one tag byte. For participants {1, 300} the values take 1 + 2 = 3 bytes and
    			// the tags take 2, for 5 bytes in total.
    			size += 1 * participants.length;
    		}
    		if (!Arrays.equals(scheduleid, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(6, scheduleid);
    		}
    		if (meetingroomid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(7, meetingroomid);
    		}
    		if (booktime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(8, booktime);
    		}
    		if (status != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(9, status);
    		}
    		if (!Arrays.equals(subject, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(10, subject);
    		}
    		if (!Arrays.equals(roomname, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(11, roomname);
    		}
    		if (!Arrays.equals(jumpurl, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(12, jumpurl);
    		}
    		if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(13, spno);
    		}
    		if (!Arrays.equals(spdetailurl, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(14, spdetailurl);
    		}
    		if (!Arrays.equals(pcspdetailurl, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(15, pcspdetailurl);
    		}
    		if (repeatinfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(16, repeatinfo);
    		}
    		if (infolist != null && infolist.length > 0) {
    			for (int i = 0; i < infolist.length; i++) {
    				BookMeetingInfo element = infolist[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(17, element);
    				}
    			}
    		}
    		if (startTime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(18, startTime);
    		}
    		if (endTime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(19, endTime);
    		}
    		if (totalcnt != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(20, totalcnt);
    		}
    		if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(22, cityname);
    		}
    		if (!Arrays.equals(buildingname, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(23, buildingname);
    		}
    		if (!Arrays.equals(floorname, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(24, floorname);
    		}
    		return size;
    	}
    	@Override
    	public RepeatBookMeetingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
    				case 8:
    					repeatbookid = input.readUInt64();
    					break;
    				case 16:
    					startDate = input.readUInt32();
    					break;
    				case 24:
    					endDate = input.readUInt32();
    					break;
    				case 32:
    					booker = input.readUInt64();
    					break;
    				// Field 5 unpacked. getRepeatedFieldArrayLength counts the run of consecutive
    				// tag-40 entries. The loop reads the tag between elements but not after the
    				// last one, so the next readTag in the outer loop picks up whatever follows.
    				// New values are appended after any already held.
    				case 40: {
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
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
    				// Field 5 packed (wire type 2). A first pass counts the varints inside the
    				// length limit, then rewinds and fills an array sized to fit. Both encodings
    				// are accepted and both append. writeTo always emits the unpacked form.
    				case 42: {
    					int length = input.readRawVarint32();
    					int limit = input.pushLimit(length);
    					int arrayLength = 0;
    					int startPos = input.getPosition();
    					while (input.getBytesUntilLimit() > 0) {
    						input.readUInt64();
    						arrayLength++;
    					}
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
    					// Restores the enclosing limit so parsing continues after the packed
    					// block.
    					input.popLimit(limit);
    					break;
    				}
    				case 50:
    					scheduleid = input.readBytes();
    					break;
    				case 56:
    					meetingroomid = input.readUInt64();
    					break;
    				case 64:
    					booktime = input.readUInt32();
    					break;
    				case 72:
    					status = input.readUInt32();
    					break;
    				case 82:
    					subject = input.readBytes();
    					break;
    				case 90:
    					roomname = input.readBytes();
    					break;
    				case 98:
    					jumpurl = input.readBytes();
    					break;
    				case 106:
    					spno = input.readBytes();
    					break;
    				case 114:
    					spdetailurl = input.readBytes();
    					break;
    				case 122:
    					pcspdetailurl = input.readBytes();
    					break;
    				case 130:
    					if (repeatinfo == null) {
    						repeatinfo = new CalendarCgi.ScheduleRepeat();
    					}
    					input.readMessage(repeatinfo);
    					break;
    				// Field 17 uses the same run-counting scheme as participants, with a fresh
    				// BookMeetingInfo for each element.
    				case 138: {
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
    					int i = infolist == null ? 0 : infolist.length;
    					BookMeetingInfo[] newArray = new BookMeetingInfo[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(infolist, 0, newArray, 0, i);
    					}
    					for (; i < newArray.length - 1; i++) {
    						newArray[i] = new BookMeetingInfo();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					newArray[i] = new BookMeetingInfo();
    					input.readMessage(newArray[i]);
    					infolist = newArray;
    					break;
    				}
    				case 144:
    					startTime = input.readUInt32();
    					break;
    				case 152:
    					endTime = input.readUInt32();
    					break;
    				case 160:
    					totalcnt = input.readUInt32();
    					break;
    				// Tag 178 is field 22 length-delimited. There is no case for field 21, so it
    				// would be kept as an unknown field.
    				case 178:
    					cityname = input.readBytes();
    					break;
    				case 186:
    					buildingname = input.readBytes();
    					break;
    				case 194:
    					floorname = input.readBytes();
    					break;
    			}
    		}
    	}
    }

    public static final class GetBookInfoByBookIdRsp extends ExtendableMessageNano<GetBookInfoByBookIdRsp> {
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

    public static final class GetBookInfoByBookIdReq extends ExtendableMessageNano<GetBookInfoByBookIdReq> {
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

    public static final class DeviceItemList extends ExtendableMessageNano<DeviceItemList> {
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

    public static final class EditMeetingRoomBuildingInfoRsp extends ExtendableMessageNano<EditMeetingRoomBuildingInfoRsp> {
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

    public static final class EditMeetingRoomBuildingInfoReq extends ExtendableMessageNano<EditMeetingRoomBuildingInfoReq> {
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

    public static final class GetMeetingRoomInfoByIdRsp extends ExtendableMessageNano<GetMeetingRoomInfoByIdRsp> {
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

    public static final class GetMeetingRoomInfoByIdReq extends ExtendableMessageNano<GetMeetingRoomInfoByIdReq> {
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

    public static final class AddMeetingRoomBuildingInfoRsp extends ExtendableMessageNano<AddMeetingRoomBuildingInfoRsp> {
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

    public static final class AddMeetingRoomBuildingInfoReq extends ExtendableMessageNano<AddMeetingRoomBuildingInfoReq> {
      /**
       * Volatile so that a thread seeing a non-null array also sees it fully built. The second null
       * check under the shared lock keeps every caller on one shared zero-length instance.
       */
      private static volatile AddMeetingRoomBuildingInfoReq[] _emptyArray;
      public static AddMeetingRoomBuildingInfoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AddMeetingRoomBuildingInfoReq[0];
            }
          }
        }
        return _emptyArray;
      }

      public BuildingInfo info;

      public AddMeetingRoomBuildingInfoReq() {
        // The constructor relies on clear() to set the defaults, so any new field must also be reset
        // there.
        clear();
      }

      public static AddMeetingRoomBuildingInfoReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated. An
        // empty array gives a message whose info is still null.
        return MessageNano.mergeFrom(new AddMeetingRoomBuildingInfoReq(), data);
      }

      public AddMeetingRoomBuildingInfoReq clear() {
        info = null;
        unknownFieldData = null;
        // -1 means no size has been computed yet, so getCachedSize computes it on first use.
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null info writes nothing, so the receiver sees the field as absent.
        if (this.info != null) {
          output.writeMessage(1, this.info);
        }
        // Unknown fields kept from parsing go after the known ones.
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // This must count exactly the fields writeTo emits, under the same null and default checks.
        // Otherwise the length prefix written for an enclosing message will not match the bytes that
        // follow.
        int size = super.computeSerializedSize();
        if (this.info != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        return size;
      }

      @Override
      public AddMeetingRoomBuildingInfoReq mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted, so parsing ends here.
            case 0:
              return this;
            default: {
              // Unknown tags are kept in unknownFieldData. false comes back on an end-group tag,
              // which ends this message.
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message.
            case 10: {
              // Reusing an existing info makes a repeated field 1 merge into it instead of replacing
              // it, following protobuf merge rules.
              if (this.info == null) {
                this.info = new BuildingInfo();
              }
              input.readMessage(this.info);
              break;
            }
          }
        }
      }

      public static AddMeetingRoomBuildingInfoReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        // Reads until the end of input or an end-group tag. Nothing checks that info was present.
        return new AddMeetingRoomBuildingInfoReq().mergeFrom(input);
      }
    }

    public static final class DelMeetingRoomBuildingInfoRsp extends ExtendableMessageNano<DelMeetingRoomBuildingInfoRsp> {
      private static volatile DelMeetingRoomBuildingInfoRsp[] _emptyArray;
      public static DelMeetingRoomBuildingInfoRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new DelMeetingRoomBuildingInfoRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      public BuildingInfo info;

      public DelMeetingRoomBuildingInfoRsp() {
        clear();
      }

      public static DelMeetingRoomBuildingInfoRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DelMeetingRoomBuildingInfoRsp(), data);
      }

      public DelMeetingRoomBuildingInfoRsp clear() {
        info = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
          output.writeMessage(1, this.info);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        return size;
      }

      @Override
      public DelMeetingRoomBuildingInfoRsp mergeFrom(CodedInputByteBufferNano input)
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
            case 10: {
              if (this.info == null) {
                this.info = new BuildingInfo();
              }
              input.readMessage(this.info);
              break;
            }
          }
        }
      }

      public static DelMeetingRoomBuildingInfoRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new DelMeetingRoomBuildingInfoRsp().mergeFrom(input);
      }
    }

    public static final class DelMeetingRoomBuildingInfoReq extends ExtendableMessageNano<DelMeetingRoomBuildingInfoReq> {
      private static volatile DelMeetingRoomBuildingInfoReq[] _emptyArray;
      public static DelMeetingRoomBuildingInfoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new DelMeetingRoomBuildingInfoReq[0];
            }
          }
        }
        return _emptyArray;
      }

      public BuildingInfo info;

      public DelMeetingRoomBuildingInfoReq() {
        clear();
      }

      public static DelMeetingRoomBuildingInfoReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DelMeetingRoomBuildingInfoReq(), data);
      }

      public DelMeetingRoomBuildingInfoReq clear() {
        info = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
          output.writeMessage(1, this.info);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        return size;
      }

      @Override
      public DelMeetingRoomBuildingInfoReq mergeFrom(CodedInputByteBufferNano input)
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
            case 10: {
              if (this.info == null) {
                this.info = new BuildingInfo();
              }
              input.readMessage(this.info);
              break;
            }
          }
        }
      }

      public static DelMeetingRoomBuildingInfoReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new DelMeetingRoomBuildingInfoReq().mergeFrom(input);
      }
    }

    public static final class GetMyBookMeetingRoomListRsp extends ExtendableMessageNano<GetMyBookMeetingRoomListRsp> {
      private static volatile GetMyBookMeetingRoomListRsp[] _emptyArray;
      public static GetMyBookMeetingRoomListRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetMyBookMeetingRoomListRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * A single booking entry in field 1, not a repeated list.
       */
      public MeetingRoomBookInfo info;

      public int lastbooktime;

      public boolean isend;

      public GetMyBookMeetingRoomListRsp() {
        clear();
      }

      public static GetMyBookMeetingRoomListRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetMyBookMeetingRoomListRsp(), data);
      }

      public GetMyBookMeetingRoomListRsp clear() {
        info = null;
        lastbooktime = 0;
        isend = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
          output.writeMessage(1, this.info);
        }
        // lastbooktime is a uint32 on the wire but is held in a Java int. Values at or above 2^31
        // read back as negative, and a negative int takes five varint bytes plus the tag.
        if (this.lastbooktime != 0) {
          output.writeUInt32(2, this.lastbooktime);
        }
        // Only true is written; false is the default and is omitted.
        if (this.isend != false) {
          output.writeBool(3, this.isend);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        if (this.lastbooktime != 0) {
          // For example, lastbooktime 300 costs 3 bytes: 1 for tag 16 and 2 for the varint.
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.lastbooktime);
        }
        if (this.isend != false) {
          // Always 2 bytes when written: tag 24 plus one byte for true.
          size += CodedOutputByteBufferNano.computeBoolSize(3, this.isend);
        }
        return size;
      }

      @Override
      public GetMyBookMeetingRoomListRsp mergeFrom(CodedInputByteBufferNano input)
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
            case 10: {
              if (this.info == null) {
                this.info = new MeetingRoomBookInfo();
              }
              input.readMessage(this.info);
              break;
            }
            // Tag 16 is field 2 as a varint (2 << 3 | 0); tag 24 below is field 3.
            case 16: {
              this.lastbooktime = input.readUInt32();
              break;
            }
            case 24: {
              this.isend = input.readBool();
              break;
            }
          }
        }
      }

      public static GetMyBookMeetingRoomListRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new GetMyBookMeetingRoomListRsp().mergeFrom(input);
      }
    }

    public static final class GetMyBookMeetingRoomListReq extends ExtendableMessageNano<GetMyBookMeetingRoomListReq> {
      private static volatile GetMyBookMeetingRoomListReq[] _emptyArray;
      public static GetMyBookMeetingRoomListReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetMyBookMeetingRoomListReq[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * All three fields are uint32 on the wire held in ints, with the same sign rule at 2^31. 0 is
       * never sent, so a zero limit or filterRepeat looks the same as leaving it unset.
       */
      public int lastbooktime;

      public int limit;

      public int filterRepeat;

      public GetMyBookMeetingRoomListReq() {
        clear();
      }

      public static GetMyBookMeetingRoomListReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetMyBookMeetingRoomListReq(), data);
      }

      public GetMyBookMeetingRoomListReq clear() {
        lastbooktime = 0;
        limit = 0;
        filterRepeat = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lastbooktime != 0) {
          output.writeUInt32(1, this.lastbooktime);
        }
        if (this.limit != 0) {
          output.writeUInt32(2, this.limit);
        }
        if (this.filterRepeat != 0) {
          output.writeUInt32(3, this.filterRepeat);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lastbooktime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastbooktime);
        }
        if (this.limit != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit);
        }
        if (this.filterRepeat != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, this.filterRepeat);
        }
        return size;
      }

      @Override
      public GetMyBookMeetingRoomListReq mergeFrom(CodedInputByteBufferNano input)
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
            // Tag 8 is field 1 as a varint (1 << 3 | 0).
            case 8: {
              this.lastbooktime = input.readUInt32();
              break;
            }
            case 16: {
              this.limit = input.readUInt32();
              break;
            }
            case 24: {
              this.filterRepeat = input.readUInt32();
              break;
            }
          }
        }
      }

      public static GetMyBookMeetingRoomListReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new GetMyBookMeetingRoomListReq().mergeFrom(input);
      }
    }

    public static final class CancelBookMeetingRoomRsp extends ExtendableMessageNano<CancelBookMeetingRoomRsp> {
      private static volatile CancelBookMeetingRoomRsp[] _emptyArray;
      public static CancelBookMeetingRoomRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CancelBookMeetingRoomRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Has no fields. Without a writeTo override, only unknown fields kept from parsing are
       * serialized, so a fresh instance is zero bytes.
       */
      public CancelBookMeetingRoomRsp() {
        clear();
      }

      public static CancelBookMeetingRoomRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CancelBookMeetingRoomRsp(), data);
      }

      public CancelBookMeetingRoomRsp clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public CancelBookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Every tag is unknown here, so all content is stored and passed through on
              // re-serialize.
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static CancelBookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new CancelBookMeetingRoomRsp().mergeFrom(input);
      }
    }

    public static final class CancelBookMeetingRoomReq extends ExtendableMessageNano<CancelBookMeetingRoomReq> {
      private static volatile CancelBookMeetingRoomReq[] _emptyArray;
      public static CancelBookMeetingRoomReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CancelBookMeetingRoomReq[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Ids are uint64 on the wire but are held in Java longs; values above Long.MAX_VALUE read back
       * as negative. date is a uint32 held in an int, with the same sign rule at 2^31.
       */
      public long meetingroomid;

      public long bookid;

      public int date;

      public boolean cancelschedule;

      public CancelBookMeetingRoomReq() {
        clear();
      }

      public static CancelBookMeetingRoomReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CancelBookMeetingRoomReq(), data);
      }

      public CancelBookMeetingRoomReq clear() {
        meetingroomid = 0L;
        bookid = 0L;
        date = 0;
        cancelschedule = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.meetingroomid != 0L) {
          // A zero id is not written, so the receiver sees it as absent.
          output.writeUInt64(1, this.meetingroomid);
        }
        if (this.bookid != 0L) {
          output.writeUInt64(2, this.bookid);
        }
        if (this.date != 0) {
          output.writeUInt32(3, this.date);
        }
        // cancelschedule goes out only when true.
        if (this.cancelschedule != false) {
          output.writeBool(4, this.cancelschedule);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.meetingroomid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
        }
        if (this.bookid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, this.bookid);
        }
        if (this.date != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, this.date);
        }
        if (this.cancelschedule != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(4, this.cancelschedule);
        }
        return size;
      }

      @Override
      public CancelBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input)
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
            case 8: {
              this.meetingroomid = input.readUInt64();
              break;
            }
            case 16: {
              this.bookid = input.readUInt64();
              break;
            }
            case 24: {
              this.date = input.readUInt32();
              break;
            }
            // Tag 32 is field 4 as a varint (4 << 3 | 0).
            case 32: {
              this.cancelschedule = input.readBool();
              break;
            }
          }
        }
      }

      public static CancelBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new CancelBookMeetingRoomReq().mergeFrom(input);
      }
    }

    public static final class BookMeetingRoomRsp extends ExtendableMessageNano<BookMeetingRoomRsp> {
      private static volatile BookMeetingRoomRsp[] _emptyArray;
      public static BookMeetingRoomRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new BookMeetingRoomRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Nested message in field 1; it stays null when the response carried none.
       */
      public BookMeetingInfo bookmeetinginfo;

      public BookMeetingRoomRsp() {
        clear();
      }

      public static BookMeetingRoomRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BookMeetingRoomRsp(), data);
      }

      public BookMeetingRoomRsp clear() {
        bookmeetinginfo = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.bookmeetinginfo != null) {
          output.writeMessage(1, this.bookmeetinginfo);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bookmeetinginfo != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.bookmeetinginfo);
        }
        return size;
      }

      @Override
      public BookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input)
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
            case 10: {
              // A second field 1 merges into the existing bookmeetinginfo rather than replacing it.
              if (this.bookmeetinginfo == null) {
                this.bookmeetinginfo = new BookMeetingInfo();
              }
              input.readMessage(this.bookmeetinginfo);
              break;
            }
          }
        }
      }

      public static BookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new BookMeetingRoomRsp().mergeFrom(input);
      }
    }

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

    public final static class EditMeetingRoomConfigReq extends
        ExtendableMessageNano<EditMeetingRoomConfigReq> {

      /**
       * volatile lets the unlocked null check in emptyArray see a fully built array. The lock is
       * shared by all nano messages.
       */
      private static volatile EditMeetingRoomConfigReq[] _emptyArray;
      /**
       * Returns one shared zero-length array, so callers need not allocate a new one each time.
       */
      public static EditMeetingRoomConfigReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            // Checked again under the lock so that racing threads create only one array.
            if (_emptyArray == null) {
              _emptyArray = new EditMeetingRoomConfigReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional MeetingRoomConfig cfg = 1;
      public MeetingRoomConfig cfg;

      // optional uint32 type = 2;
      public int type;

      /**
       * Starts from the defaults set by clear, including cachedSize = -1.
       */
      public EditMeetingRoomConfigReq() {
        clear();
      }

      /**
       * Resets every field to its default and returns this for chaining. mergeFrom keeps values
       * already present, so a reused instance must be cleared before parsing into it.
       */
      public EditMeetingRoomConfigReq clear() {
        cfg = null;
        type = 0;
        // Dropping unknownFieldData discards fields kept from an earlier parse, so they are not
        // written again.
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // The base size already counts the stored unknown fields.
        int size = super.computeSerializedSize();
        if (cfg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
        }
        // Zero is never written, so a reader cannot tell type = 0 from an absent field. This check
        // must stay the same as the one in writeTo, or a size prefix taken from here will disagree
        // with the bytes written.
        if (type != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, type);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (cfg != null) {
          output.writeMessage(1, cfg);
        }
        if (type != 0) {
          output.writeUInt32(2, type);
        }
        // Unknown fields kept from parsing are written after the known ones.
        super.writeTo(output);
      }

      @Override
      public EditMeetingRoomConfigReq mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the enclosing length limit, so this is
            // the normal exit.
            case 0:
              return this;
            // Java matches case labels regardless of where they sit, so this default only catches
            // tags not listed below. storeUnknownField keeps such a field for later writing and
            // returns false on an end-group tag, which ends this message.
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
            case 10: {
              // A second occurrence of field 1 merges into the existing cfg instead of replacing it,
              // as protobuf requires for embedded messages.
              if (cfg == null) {
                cfg = new MeetingRoomConfig();
              }
              input.readMessage(cfg);
              break;
            }
            // Tag 16 is field 2 as a varint: (2 << 3) | 0. A repeated occurrence overwrites the
            // earlier value.
            case 16: {
              // uint32 is held in a Java int, so values above 2147483647 read back negative. They
              // are still non-zero and are written out again unchanged.
              type = input.readUInt32();
              break;
            }
          }
        }
      }

      public static EditMeetingRoomConfigReq parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // Malformed or truncated bytes raise InvalidProtocolBufferNanoException. The array must hold
        // exactly one message.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new EditMeetingRoomConfigReq(), data);
      }

      public static EditMeetingRoomConfigReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        // Reads until the input reports tag 0, so the stream must end, or be limited, where this
        // message ends.
        return new EditMeetingRoomConfigReq().mergeFrom(input);
      }
    }

    public final static class GetMeetingRoomConfigRsp extends
        ExtendableMessageNano<GetMeetingRoomConfigRsp> {

      private static volatile GetMeetingRoomConfigRsp[] _emptyArray;
      public static GetMeetingRoomConfigRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetMeetingRoomConfigRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional MeetingRoomConfig cfg = 1;
      public MeetingRoomConfig cfg;

      public GetMeetingRoomConfigRsp() {
        clear();
      }

      public GetMeetingRoomConfigRsp clear() {
        cfg = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cfg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (cfg != null) {
          output.writeMessage(1, cfg);
        }
        super.writeTo(output);
      }

      @Override
      public GetMeetingRoomConfigRsp mergeFrom(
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
            // Repeated occurrences of field 1 merge into one cfg.
            case 10: {
              if (cfg == null) {
                cfg = new MeetingRoomConfig();
              }
              input.readMessage(cfg);
              break;
            }
          }
        }
      }

      public static GetMeetingRoomConfigRsp parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigRsp(), data);
      }

      public static GetMeetingRoomConfigRsp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetMeetingRoomConfigRsp().mergeFrom(input);
      }
    }

    public final static class GetMeetingRoomConfigReq extends
        ExtendableMessageNano<GetMeetingRoomConfigReq> {

      private static volatile GetMeetingRoomConfigReq[] _emptyArray;
      public static GetMeetingRoomConfigReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetMeetingRoomConfigReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional uint64 meetingroomid = 1;
      public long meetingroomid;

      public GetMeetingRoomConfigReq() {
        clear();
      }

      public GetMeetingRoomConfigReq clear() {
        meetingroomid = 0L;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: meetingroomid = 300 costs 3 bytes, 1 for tag 8 and 2 for the varint 0xAC 0x02. A
        // value past Long.MAX_VALUE is negative here and takes the full 10-byte varint plus the tag.
        if (meetingroomid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, meetingroomid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (meetingroomid != 0L) {
          output.writeUInt64(1, meetingroomid);
        }
        super.writeTo(output);
      }

      @Override
      public GetMeetingRoomConfigReq mergeFrom(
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
              // Tag 8 is field 1 as a varint: (1 << 3) | 0.
              meetingroomid = input.readUInt64();
              break;
            }
          }
        }
      }

      public static GetMeetingRoomConfigReq parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigReq(), data);
      }

      public static GetMeetingRoomConfigReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetMeetingRoomConfigReq().mergeFrom(input);
      }
    }

    public final static class AddMeetingRoomConfigRsp extends
        ExtendableMessageNano<AddMeetingRoomConfigRsp> {

      private static volatile AddMeetingRoomConfigRsp[] _emptyArray;
      public static AddMeetingRoomConfigRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AddMeetingRoomConfigRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional MeetingRoomConfig cfg = 1;
      public MeetingRoomConfig cfg;

      public AddMeetingRoomConfigRsp() {
        clear();
      }

      public AddMeetingRoomConfigRsp clear() {
        cfg = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cfg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (cfg != null) {
          output.writeMessage(1, cfg);
        }
        super.writeTo(output);
      }

      @Override
      public AddMeetingRoomConfigRsp mergeFrom(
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
              if (cfg == null) {
                cfg = new MeetingRoomConfig();
              }
              input.readMessage(cfg);
              break;
            }
          }
        }
      }

      public static AddMeetingRoomConfigRsp parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new AddMeetingRoomConfigRsp(), data);
      }

      public static AddMeetingRoomConfigRsp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new AddMeetingRoomConfigRsp().mergeFrom(input);
      }
    }

    public final static class AddMeetingRoomConfigReq extends
        ExtendableMessageNano<AddMeetingRoomConfigReq> {

      private static volatile AddMeetingRoomConfigReq[] _emptyArray;
      public static AddMeetingRoomConfigReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AddMeetingRoomConfigReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional MeetingRoomConfig cfg = 1;
      public MeetingRoomConfig cfg;

      public AddMeetingRoomConfigReq() {
        clear();
      }

      public AddMeetingRoomConfigReq clear() {
        cfg = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cfg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfg);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (cfg != null) {
          output.writeMessage(1, cfg);
        }
        super.writeTo(output);
      }

      @Override
      public AddMeetingRoomConfigReq mergeFrom(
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
              if (cfg == null) {
                cfg = new MeetingRoomConfig();
              }
              input.readMessage(cfg);
              break;
            }
          }
        }
      }

      public static AddMeetingRoomConfigReq parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new AddMeetingRoomConfigReq(), data);
      }

      public static AddMeetingRoomConfigReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new AddMeetingRoomConfigReq().mergeFrom(input);
      }
    }

    public final static class GetMeetingRoomConfigListRsp extends
        ExtendableMessageNano<GetMeetingRoomConfigListRsp> {

      private static volatile GetMeetingRoomConfigListRsp[] _emptyArray;
      public static GetMeetingRoomConfigListRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetMeetingRoomConfigListRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional MeetingRoomConfigList cfgList = 1;
      public MeetingRoomConfigList cfgList;

      // optional uint64 lastid = 2;
      public long lastid;

      // optional bool isend = 3;
      public boolean isend;

      public GetMeetingRoomConfigListRsp() {
        clear();
      }

      public GetMeetingRoomConfigListRsp clear() {
        cfgList = null;
        lastid = 0L;
        isend = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cfgList != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, cfgList);
        }
        if (lastid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, lastid);
        }
        // isend = true costs 2 bytes: tag 24 and the value 1. false is the default and is never
        // written.
        if (isend != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, isend);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (cfgList != null) {
          output.writeMessage(1, cfgList);
        }
        if (lastid != 0L) {
          output.writeUInt64(2, lastid);
        }
        if (isend != false) {
          output.writeBool(3, isend);
        }
        super.writeTo(output);
      }

      @Override
      public GetMeetingRoomConfigListRsp mergeFrom(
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
            // Repeated occurrences of field 1 merge into one cfgList.
            case 10: {
              if (cfgList == null) {
                cfgList = new MeetingRoomConfigList();
              }
              input.readMessage(cfgList);
              break;
            }
            case 16: {
              // uint64 is held in a long, so values past Long.MAX_VALUE read back negative.
              lastid = input.readUInt64();
              break;
            }
            // Tag 24 is field 3 as a varint: (3 << 3) | 0.
            case 24: {
              isend = input.readBool();
              break;
            }
          }
        }
      }

      public static GetMeetingRoomConfigListRsp parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigListRsp(), data);
      }

      public static GetMeetingRoomConfigListRsp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetMeetingRoomConfigListRsp().mergeFrom(input);
      }
    }

    public final static class GetMeetingRoomConfigListReq extends
        ExtendableMessageNano<GetMeetingRoomConfigListReq> {

      private static volatile GetMeetingRoomConfigListReq[] _emptyArray;
      public static GetMeetingRoomConfigListReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetMeetingRoomConfigListReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional uint64 cityid = 1;
      public long cityid;

      // optional uint64 buildid = 2;
      public long buildid;

      // optional uint64 floorid = 3;
      public long floorid;

      // optional uint64 lastid = 4;
      public long lastid;

      // optional uint32 limit = 5;
      public int limit;

      // optional bool onlySelf = 6;
      public boolean onlySelf;

      public GetMeetingRoomConfigListReq() {
        clear();
      }

      public GetMeetingRoomConfigListReq clear() {
        cityid = 0L;
        buildid = 0L;
        floorid = 0L;
        lastid = 0L;
        limit = 0;
        onlySelf = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cityid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, cityid);
        }
        if (buildid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, buildid);
        }
        if (floorid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(3, floorid);
        }
        if (lastid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, lastid);
        }
        // limit = 0 is not sent, so the receiver sees no limit field at all rather than a zero.
        if (limit != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(5, limit);
        }
        if (onlySelf != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(6, onlySelf);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (cityid != 0L) {
          output.writeUInt64(1, cityid);
        }
        if (buildid != 0L) {
          output.writeUInt64(2, buildid);
        }
        if (floorid != 0L) {
          output.writeUInt64(3, floorid);
        }
        if (lastid != 0L) {
          output.writeUInt64(4, lastid);
        }
        if (limit != 0) {
          output.writeUInt32(5, limit);
        }
        if (onlySelf != false) {
          output.writeBool(6, onlySelf);
        }
        super.writeTo(output);
      }

      @Override
      public GetMeetingRoomConfigListReq mergeFrom(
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
            // Tags 8 to 48 are fields 1 to 6, all varints. Each tag is the field number times 8.
            case 8: {
              cityid = input.readUInt64();
              break;
            }
            case 16: {
              buildid = input.readUInt64();
              break;
            }
            case 24: {
              floorid = input.readUInt64();
              break;
            }
            case 32: {
              lastid = input.readUInt64();
              break;
            }
            case 40: {
              // Same int range rule as other uint32 fields: large values read back negative.
              limit = input.readUInt32();
              break;
            }
            case 48: {
              onlySelf = input.readBool();
              break;
            }
          }
        }
      }

      public static GetMeetingRoomConfigListReq parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMeetingRoomConfigListReq(), data);
      }

      public static GetMeetingRoomConfigListReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetMeetingRoomConfigListReq().mergeFrom(input);
      }
    }

    public final static class MeetingRoomFilter extends ExtendableMessageNano<MeetingRoomFilter> {
        private static volatile MeetingRoomFilter[] _emptyArray;
        public int date;
        public long groupId;
        public int[] devicetype;
        public long cityid;
        public long buildid;
        public long floorid;
        public CapatityRange range;
        public int startTime;
        public int duration;
        public int limit;
        public long lastid;
        public long meetingroomid;
        public int needsproom;
        public byte[] city;
        public byte[] building;
        public byte[] floor;
    
        /**
         * Returns one shared zero-length array, created once under the library lock. The volatile
         * field lets the unlocked first check see a fully built array.
         */
        public static MeetingRoomFilter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomFilter[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public MeetingRoomFilter() {
            clear();
        }
    
        /**
         * Resets every field to its default. Also drops any unknown fields kept from parsing, and
         * sets cachedSize to -1 so the next size query recomputes it.
         */
        public MeetingRoomFilter clear() {
            date = 0;
            groupId = 0L;
            devicetype = WireFormatNano.EMPTY_INT_ARRAY;
            cityid = 0L;
            buildid = 0L;
            floorid = 0L;
            range = null;
            startTime = 0;
            duration = 0;
            limit = 0;
            lastid = 0L;
            meetingroomid = 0L;
            needsproom = 0;
            city = WireFormatNano.EMPTY_BYTES;
            building = WireFormatNano.EMPTY_BYTES;
            floor = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
    
        /**
         * Fields are written in ascending field-number order, with retained unknown fields
         * appended last by super. Every condition here must match computeSerializedSize, or the
         * size given to the output buffer will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (date != 0) {
                output.writeUInt32(1, date);
            }
            if (groupId != 0L) {
                output.writeUInt64(2, groupId);
            }
            // Written unpacked: one tag-24 entry per element, even though mergeFrom also accepts
            // the packed form.
            if (devicetype != null && devicetype.length > 0) {
                for (int i = 0; i < devicetype.length; i++) {
                    output.writeUInt32(3, devicetype[i]);
                }
            }
            if (cityid != 0L) {
                output.writeUInt64(4, cityid);
            }
            if (buildid != 0L) {
                output.writeUInt64(5, buildid);
            }
            if (floorid != 0L) {
                output.writeUInt64(6, floorid);
            }
            if (range != null) {
                output.writeMessage(7, range);
            }
            if (startTime != 0) {
                output.writeUInt32(8, startTime);
            }
            if (duration != 0) {
                output.writeUInt32(9, duration);
            }
            if (limit != 0) {
                output.writeUInt32(10, limit);
            }
            if (lastid != 0L) {
                output.writeUInt64(11, lastid);
            }
            if (meetingroomid != 0L) {
                output.writeUInt64(12, meetingroomid);
            }
            if (needsproom != 0) {
                output.writeUInt32(13, needsproom);
            }
            // An empty array is skipped, so an explicitly empty value reads back the same as an
            // unset one.
            if (!Arrays.equals(city, WireFormatNano.EMPTY_BYTES)) {
                // Field numbers 100 to 102 have two-byte tags: 100 << 3 | 2 = 802.
                output.writeBytes(100, city);
            }
            if (!Arrays.equals(building, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(101, building);
            }
            if (!Arrays.equals(floor, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(102, floor);
            }
            super.writeTo(output);
        }
    
        /**
         * Mirrors writeTo field by field. Any field added to one must be added to the other with
         * the same condition.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, date);
            }
            if (groupId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, groupId);
            }
            if (devicetype != null && devicetype.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < devicetype.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt32SizeNoTag(devicetype[i]);
                }
                size += dataSize;
                // Each element carries its own tag. Field 3 with varint wire type gives tag 24,
                // which fits in one byte. Example: {1, 300} costs 1 + 2 bytes of data plus 2 tag
                // bytes, 5 in all.
                size += 1 * devicetype.length;
            }
            if (cityid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, cityid);
            }
            if (buildid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, buildid);
            }
            if (floorid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, floorid);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, range);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, startTime);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, duration);
            }
            if (limit != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, limit);
            }
            if (lastid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, lastid);
            }
            if (meetingroomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(12, meetingroomid);
            }
            if (needsproom != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, needsproom);
            }
            if (!Arrays.equals(city, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(100, city);
            }
            if (!Arrays.equals(building, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(101, building);
            }
            if (!Arrays.equals(floor, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(102, floor);
            }
            return size;
        }
    
        /**
         * Merges into this instance rather than replacing it. Repeated fields are appended to,
         * nested messages are merged field by field, and scalars take the last value seen.
         */
        @Override
        public MeetingRoomFilter mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        date = input.readUInt32();
                        break;
                    }
                    case 16: {
                        groupId = input.readUInt64();
                        break;
                    }
                    case 24: {
                        // arrayLength is the number of consecutive tag-24 entries starting at the
                        // one just read. Inside the run, the tag after each value is known to be
                        // 24, so it is consumed without checking.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                24);
                        // Existing elements are kept, so repeated runs and repeated merges append.
                        int i = devicetype == null ? 0 : devicetype.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(devicetype, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt32();
                        devicetype = newArray;
                        break;
                    }
                    // Packed form of field 3: a length prefix, then bare varints.
                    case 26: {
                        int length = input.readRawVarint32();
                        // This local shadows the field named limit. It holds the previous input
                        // limit, which must be restored after the packed block, and it leaves the
                        // field untouched.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts the varints so the array can be sized exactly.
                        // The rewind lets the second pass read them again.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = devicetype == null ? 0 : devicetype.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(devicetype, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt32();
                        }
                        devicetype = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        cityid = input.readUInt64();
                        break;
                    }
                    case 40: {
                        buildid = input.readUInt64();
                        break;
                    }
                    case 48: {
                        floorid = input.readUInt64();
                        break;
                    }
                    // An existing range is merged into, not replaced, so a second occurrence of
                    // field 7 combines with the first.
                    case 58: {
                        if (range == null) {
                            range = new CapatityRange();
                        }
                        input.readMessage(range);
                        break;
                    }
                    case 64: {
                        startTime = input.readUInt32();
                        break;
                    }
                    case 72: {
                        duration = input.readUInt32();
                        break;
                    }
                    case 80: {
                        limit = input.readUInt32();
                        break;
                    }
                    case 88: {
                        lastid = input.readUInt64();
                        break;
                    }
                    case 96: {
                        meetingroomid = input.readUInt64();
                        break;
                    }
                    case 104: {
                        needsproom = input.readUInt32();
                        break;
                    }
                    // Tag 802 is field 100 with length-delimited wire type. Likewise 810 is field
                    // 101 and 818 is field 102.
                    case 802: {
                        city = input.readBytes();
                        break;
                    }
                    case 810: {
                        building = input.readBytes();
                        break;
                    }
                    case 818: {
                        floor = input.readBytes();
                        break;
                    }
                }
            }
        }
    
        /**
         * Malformed or truncated data raises InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static MeetingRoomFilter parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomFilter(), data);
        }
    
        /**
         * Reads until the input ends or an end-group tag appears, so the caller must bound the
         * input to this one message.
         */
        public static MeetingRoomFilter parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MeetingRoomFilter().mergeFrom(input);
        }
    }

    public final static class MeetingRoomList extends ExtendableMessageNano<MeetingRoomList> {
        private static volatile MeetingRoomList[] _emptyArray;
        public MeetingRoomInfo[] infolist;
    
        public static MeetingRoomList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomList[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public MeetingRoomList() {
            clear();
        }
    
        /**
         * Starts from the shared empty array, not null, so callers can iterate without a null
         * check.
         */
        public MeetingRoomList clear() {
            infolist = MeetingRoomInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null slots are skipped on write, so they vanish after a round trip and indexes
            // shift.
            if (infolist != null && infolist.length > 0) {
                for (int i = 0; i < infolist.length; i++) {
                    MeetingRoomInfo element = infolist[i];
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
            if (infolist != null && infolist.length > 0) {
                for (int i = 0; i < infolist.length; i++) {
                    MeetingRoomInfo element = infolist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
    
        @Override
        public MeetingRoomList mergeFrom(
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
                        // Counts the run of consecutive field-1 messages so the array grows once
                        // per run rather than once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = infolist == null ? 0 : infolist.length;
                        MeetingRoomInfo[] newArray = new MeetingRoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infolist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // A fresh instance per element, so parsed entries never share state
                            // with earlier ones.
                            newArray[i] = new MeetingRoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MeetingRoomInfo();
                        input.readMessage(newArray[i]);
                        infolist = newArray;
                        break;
                    }
                }
            }
        }
    
        public static MeetingRoomList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomList(), data);
        }
    
        public static MeetingRoomList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MeetingRoomList().mergeFrom(input);
        }
    }

    public final static class MeetingRoomInfo extends ExtendableMessageNano<MeetingRoomInfo> {
        private static volatile MeetingRoomInfo[] _emptyArray;
        public long meetingroomid;
        public MeetingRoomConfig cfg;
        public MeetingRoomBookInfo bookinfo;
    
        public static MeetingRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public MeetingRoomInfo() {
            clear();
        }
    
        public MeetingRoomInfo clear() {
            meetingroomid = 0L;
            cfg = null;
            bookinfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (meetingroomid != 0L) {
                output.writeUInt64(1, meetingroomid);
            }
            if (cfg != null) {
                output.writeMessage(2, cfg);
            }
            if (bookinfo != null) {
                output.writeMessage(3, bookinfo);
            }
            super.writeTo(output);
        }
    
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (meetingroomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingroomid);
            }
            if (cfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, cfg);
            }
            if (bookinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, bookinfo);
            }
            return size;
        }
    
        @Override
        public MeetingRoomInfo mergeFrom(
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
                    case 8: {
                        meetingroomid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        // Reuses an existing cfg so repeated field-2 occurrences merge. The same
                        // applies to bookinfo below.
                        if (cfg == null) {
                            cfg = new MeetingRoomConfig();
                        }
                        input.readMessage(cfg);
                        break;
                    }
                    case 26: {
                        if (bookinfo == null) {
                            bookinfo = new MeetingRoomBookInfo();
                        }
                        input.readMessage(bookinfo);
                        break;
                    }
                }
            }
        }
    
        public static MeetingRoomInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingRoomInfo(), data);
        }
    
        public static MeetingRoomInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MeetingRoomInfo().mergeFrom(input);
        }
    }

    public final static class BuildingInfo extends ExtendableMessageNano<BuildingInfo> {
    	private static volatile BuildingInfo[] _emptyArray;
    	/**
    	 * Shared zero-length array used as the initial value of repeated fields. The field is
    	 * volatile and checked twice so that only one instance is published.
    	 */
    	public static BuildingInfo[] emptyArray() {
    		// Lazily initializes the empty array
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new BuildingInfo[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	// repeated City city = 1;
    	public City[] city;

    	// repeated DeviceItem devices = 2;
    	public DeviceItem[] devices;

    	// repeated CapatityRange ranges = 3;
    	public CapatityRange[] ranges;

    	// optional uint32 maxBookingdays = 4[default = 90];
    	public int maxBookingdays;

    	// optional uint32 version = 5;
    	public int version;

    	// optional bool isadmin = 6;
    	public boolean isadmin;

    	// optional bool allowRepeatBook = 7[default = true];
    	public boolean allowRepeatBook;

    	// optional uint32 maxDailyBook = 8[default = 0];
    	public int maxDailyBook;

    	// optional uint32 maxMeetingDuration = 9[default = 0];
    	public int maxMeetingDuration;

    	public BuildingInfo() {
    		clear();
    	}

    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// Null elements are skipped, so the count written can be smaller than city.length.
    		if (city != null && city.length > 0) {
    			for (int i = 0; i < city.length; i++) {
    				City element = city[i];
    				if (element != null) {
    					output.writeMessage(1, element);
    				}
    			}
    		}
    		if (devices != null && devices.length > 0) {
    			for (int i = 0; i < devices.length; i++) {
    				DeviceItem element = devices[i];
    				if (element != null) {
    					output.writeMessage(2, element);
    				}
    			}
    		}
    		if (ranges != null && ranges.length > 0) {
    			for (int i = 0; i < ranges.length; i++) {
    				CapatityRange element = ranges[i];
    				if (element != null) {
    					output.writeMessage(3, element);
    				}
    			}
    		}
    		// The default is 90, so 90 is never written, and a reader that is missing field 4 gets
    		// 90 back from clear().
    		if (maxBookingdays != 90) {
    			output.writeUInt32(4, maxBookingdays);
    		}
    		if (version != 0) {
    			output.writeUInt32(5, version);
    		}
    		if (isadmin != false) {
    			output.writeBool(6, isadmin);
    		}
    		// The default is true, so only false goes on the wire.
    		if (allowRepeatBook != true) {
    			output.writeBool(7, allowRepeatBook);
    		}
    		if (maxDailyBook != 0) {
    			output.writeUInt32(8, maxDailyBook);
    		}
    		if (maxMeetingDuration != 0) {
    			output.writeUInt32(9, maxMeetingDuration);
    		}
    		// Unknown fields kept from parsing are written after the known ones.
    		super.writeTo(output);
    	}

    	@Override
    	public int computeSerializedSize() {
    		// The base size covers the stored unknown fields. Every condition below must match
    		// writeTo, or the size prefix of an enclosing message will be wrong.
    		int size = super.computeSerializedSize();
    		if (city != null && city.length > 0) {
    			for (int i = 0; i < city.length; i++) {
    				City element = city[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano
    							.computeMessageSize(1, element);
    				}
    			}
    		}
    		if (devices != null && devices.length > 0) {
    			for (int i = 0; i < devices.length; i++) {
    				DeviceItem element = devices[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano
    							.computeMessageSize(2, element);
    				}
    			}
    		}
    		if (ranges != null && ranges.length > 0) {
    			for (int i = 0; i < ranges.length; i++) {
    				CapatityRange element = ranges[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano
    							.computeMessageSize(3, element);
    				}
    			}
    		}
    		if (maxBookingdays != 90) {
    			size += CodedOutputByteBufferNano
    					.computeUInt32Size(4, maxBookingdays);
    		}
    		if (version != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(5, version);
    		}
    		if (isadmin != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(6, isadmin);
    		}
    		if (allowRepeatBook != true) {
    			size += CodedOutputByteBufferNano.computeBoolSize(7, allowRepeatBook);
    		}
    		if (maxDailyBook != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(8, maxDailyBook);
    		}
    		if (maxMeetingDuration != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(9, maxMeetingDuration);
    		}
    		return size;
    	}

    	@Override
    	public BuildingInfo mergeFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		// Merges into the current state. Scalars are overwritten by the last value read, and
    		// repeated fields are appended to. If city already holds 2 entries and 3 more arrive,
    		// city ends with 5.
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    				// A tag of 0 marks the end of input.
    				case 0:
    					return this;
    				default: {
    					// Unrecognised tags are kept so they can be written back unchanged. A
    					// false result ends this message.
    					if (!super.storeUnknownField(input, tag)) {
    						return this;
    					}
    					break;
    				}
    				// Tag = field number << 3 | wire type. 10 = 1 << 3 | 2 means field 1,
    				// length-delimited. Likewise 32 = 4 << 3 | 0 is field 4 as a varint.
    				case 10: {
    					// Counts how many entries with this same tag follow in a row, so the array
    					// grows once per run instead of once per element.
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
    							10);
    					int i = city == null ? 0 : city.length;
    					City[] newArray = new City[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(city, 0, newArray, 0, i);
    					}
    					// Between elements, the repeated tag is consumed here. The last element
    					// skips this, so the loop at the top reads the next real tag.
    					for (; i < newArray.length - 1; i++) {
    						newArray[i] = new City();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					// Last one without readTag.
    					newArray[i] = new City();
    					input.readMessage(newArray[i]);
    					// A new array is swapped in, so a reader never sees one that is only
    					// partly filled.
    					city = newArray;
    					break;
    				}
    				case 18: {
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
    							18);
    					int i = devices == null ? 0 : devices.length;
    					DeviceItem[] newArray = new DeviceItem[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(devices, 0, newArray, 0, i);
    					}
    					for (; i < newArray.length - 1; i++) {
    						newArray[i] = new DeviceItem();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					// Last one without readTag.
    					newArray[i] = new DeviceItem();
    					input.readMessage(newArray[i]);
    					devices = newArray;
    					break;
    				}
    				case 26: {
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
    							26);
    					int i = ranges == null ? 0 : ranges.length;
    					CapatityRange[] newArray = new CapatityRange[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(ranges, 0, newArray, 0, i);
    					}
    					for (; i < newArray.length - 1; i++) {
    						newArray[i] = new CapatityRange();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					// Last one without readTag.
    					newArray[i] = new CapatityRange();
    					input.readMessage(newArray[i]);
    					ranges = newArray;
    					break;
    				}
    				case 32: {
    					maxBookingdays = input.readUInt32();
    					break;
    				}
    				case 40: {
    					version = input.readUInt32();
    					break;
    				}
    				case 48: {
    					isadmin = input.readBool();
    					break;
    				}
    				case 56: {
    					allowRepeatBook = input.readBool();
    					break;
    				}
    				case 64: {
    					maxDailyBook = input.readUInt32();
    					break;
    				}
    				case 72: {
    					maxMeetingDuration = input.readUInt32();
    					break;
    				}
    			}
    		}
    	}

    	public static BuildingInfo parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new BuildingInfo(), data);
    	}

    	public static BuildingInfo parseFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		return new BuildingInfo().mergeFrom(input);
    	}

    	/**
    	 * Restores defaults. Repeated fields become empty arrays, not null. cachedSize -1 marks
    	 * the cached size as stale.
    	 */
    	public BuildingInfo clear() {
    		city = City.emptyArray();
    		devices = DeviceItem.emptyArray();
    		ranges = CapatityRange.emptyArray();
    		maxBookingdays = 90;
    		version = 0;
    		isadmin = false;
    		allowRepeatBook = true;
    		maxDailyBook = 0;
    		maxMeetingDuration = 0;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}
    }

    public final static class City extends ExtendableMessageNano<City> {
    	private static volatile City[] _emptyArray;
    	public static City[] emptyArray() {
    		// Lazily initializes the empty array
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new City[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	// optional bytes name = 1;
    	public byte[] name;

    	// repeated Building building = 2;
    	public Building[] building;

    	// optional uint64 cityid = 3;
    	public long cityid;

    	public City() {
    		clear();
    	}

    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// A name equal to the empty byte array counts as unset and is omitted. The check
    		// compares contents, so any zero-length array is skipped.
    		if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(1, name);
    		}
    		if (building != null && building.length > 0) {
    			for (int i = 0; i < building.length; i++) {
    				Building element = building[i];
    				if (element != null) {
    					output.writeMessage(2, element);
    				}
    			}
    		}
    		// Written as an unsigned varint. A negative long takes 10 bytes.
    		if (cityid != 0L) {
    			output.writeUInt64(3, cityid);
    		}
    		super.writeTo(output);
    	}

    	@Override
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(1, name);
    		}
    		if (building != null && building.length > 0) {
    			for (int i = 0; i < building.length; i++) {
    				Building element = building[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano
    							.computeMessageSize(2, element);
    				}
    			}
    		}
    		if (cityid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(3, cityid);
    		}
    		return size;
    	}

    	@Override
    	public City mergeFrom(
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
    					name = input.readBytes();
    					break;
    				}
    				case 18: {
    					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
    							18);
    					int i = building == null ? 0 : building.length;
    					Building[] newArray = new Building[i + arrayLength];
    					if (i != 0) {
    						System.arraycopy(building, 0, newArray, 0, i);
    					}
    					for (; i < newArray.length - 1; i++) {
    						newArray[i] = new Building();
    						input.readMessage(newArray[i]);
    						input.readTag();
    					}
    					// Last one without readTag.
    					newArray[i] = new Building();
    					input.readMessage(newArray[i]);
    					building = newArray;
    					break;
    				}
    				case 24: {
    					cityid = input.readUInt64();
    					break;
    				}
    			}
    		}
    	}

    	public static City parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new City(), data);
    	}

    	public static City parseFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		return new City().mergeFrom(input);
    	}

    	public City clear() {
    		name = WireFormatNano.EMPTY_BYTES;
    		building = Building.emptyArray();
    		cityid = 0L;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}
    }

    public final static class DeviceItem extends ExtendableMessageNano<DeviceItem> {
    	private static volatile DeviceItem[] _emptyArray;
    	public static DeviceItem[] emptyArray() {
    		// Lazily initializes the empty array
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new DeviceItem[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	// optional string iconurl = 1;
    	public String iconurl;

    	// optional string name = 2;
    	public String name;

    	// optional uint32 type = 3;
    	public int type;

    	// optional string nameEn = 4;
    	public String nameEn;

    	// optional string nameHk = 5;
    	public String nameHk;

    	// optional string selurl = 6;
    	public String selurl;

    	public DeviceItem() {
    		clear();
    	}

    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// The string fields must not be null when writing or sizing, because equals is called
    		// on each of them. clear() sets them all to "".
    		if (!iconurl.equals("")) {
    			output.writeString(1, iconurl);
    		}
    		if (!name.equals("")) {
    			output.writeString(2, name);
    		}
    		if (type != 0) {
    			output.writeUInt32(3, type);
    		}
    		if (!nameEn.equals("")) {
    			output.writeString(4, nameEn);
    		}
    		if (!nameHk.equals("")) {
    			output.writeString(5, nameHk);
    		}
    		if (!selurl.equals("")) {
    			output.writeString(6, selurl);
    		}
    		super.writeTo(output);
    	}

    	@Override
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (!iconurl.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(1, iconurl);
    		}
    		if (!name.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(2, name);
    		}
    		if (type != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(3, type);
    		}
    		if (!nameEn.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(4, nameEn);
    		}
    		if (!nameHk.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(5, nameHk);
    		}
    		if (!selurl.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(6, selurl);
    		}
    		return size;
    	}

    	@Override
    	public DeviceItem mergeFrom(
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
    					iconurl = input.readString();
    					break;
    				}
    				case 18: {
    					name = input.readString();
    					break;
    				}
    				case 24: {
    					type = input.readUInt32();
    					break;
    				}
    				case 34: {
    					nameEn = input.readString();
    					break;
    				}
    				case 42: {
    					nameHk = input.readString();
    					break;
    				}
    				case 50: {
    					selurl = input.readString();
    					break;
    				}
    			}
    		}
    	}

    	public static DeviceItem parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new DeviceItem(), data);
    	}

    	public static DeviceItem parseFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		return new DeviceItem().mergeFrom(input);
    	}

    	public DeviceItem clear() {
    		iconurl = "";
    		name = "";
    		type = 0;
    		nameEn = "";
    		nameHk = "";
    		selurl = "";
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}
    }

    public final static class CapatityRange extends ExtendableMessageNano<CapatityRange> {
    	private static volatile CapatityRange[] _emptyArray;
    	public static CapatityRange[] emptyArray() {
    		// Lazily initializes the empty array
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new CapatityRange[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	// optional uint32 capatityMin = 1;
    	public int capatityMin;

    	// optional uint32 capatityMax = 2;
    	public int capatityMax;

    	public CapatityRange() {
    		clear();
    	}

    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// Values are uint32 on the wire but held in a Java int. Values above Integer.MAX_VALUE
    		// read back as negative, and negatives still encode as 5-byte varints.
    		if (capatityMin != 0) {
    			output.writeUInt32(1, capatityMin);
    		}
    		if (capatityMax != 0) {
    			output.writeUInt32(2, capatityMax);
    		}
    		super.writeTo(output);
    	}

    	@Override
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (capatityMin != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(1, capatityMin);
    		}
    		if (capatityMax != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(2, capatityMax);
    		}
    		return size;
    	}

    	@Override
    	public CapatityRange mergeFrom(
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
    				case 8: {
    					capatityMin = input.readUInt32();
    					break;
    				}
    				case 16: {
    					capatityMax = input.readUInt32();
    					break;
    				}
    			}
    		}
    	}

    	public static CapatityRange parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new CapatityRange(), data);
    	}

    	public static CapatityRange parseFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		return new CapatityRange().mergeFrom(input);
    	}

    	public CapatityRange clear() {
    		capatityMin = 0;
    		capatityMax = 0;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}
    }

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
