package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface WwMessage {

    /**
     * Only non-default fields are encoded. Unknown fields are kept so they survive a parse and
     * rewrite.
     */
    final class ExtraInviteRoomMessage extends ExtendableMessageNano<ExtraInviteRoomMessage> {
        private static volatile ExtraInviteRoomMessage[] _emptyArray;
        public static final int from_group = 4;
        public static final int from_schedule = 5;
        public static final int from_single = 3;
        public static final int normal = 0;
        public static final int room_qrcode = 2;
        public static final int wechat = 1;
        public byte[] chainName;
        public byte[] controlMsg;
        public int inviteType;
        public byte[] meetingParam;
        public byte[] roomCode;
        public long roomId;
        public byte[] scheduleId;
        public int shareHistoryCount;
        public long vid;
        public String wxNickName;

        public ExtraInviteRoomMessage() {
            clear();
        }

        /**
         * Double-checked lazy init. The field is volatile so other threads never see a partly
         * built array. The same zero-length instance is shared by all callers.
         */
        public static ExtraInviteRoomMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraInviteRoomMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding of
         * this message.
         */
        public static ExtraInviteRoomMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraInviteRoomMessage(), data);
        }

        public ExtraInviteRoomMessage clear() {
            this.inviteType = 0;
            this.wxNickName = "";
            this.roomCode = WireFormatNano.EMPTY_BYTES;
            this.vid = 0;
            this.roomId = 0;
            this.scheduleId = WireFormatNano.EMPTY_BYTES;
            this.shareHistoryCount = 0;
            this.chainName = WireFormatNano.EMPTY_BYTES;
            this.meetingParam = WireFormatNano.EMPTY_BYTES;
            this.controlMsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            // A cachedSize of -1 marks the serialized size as not yet computed. Reset it after any
            // field change made outside the setters of this class.
            this.cachedSize = -1;
            return this;
        }

        /**
         * The field order and the skip-on-default conditions must stay identical to writeTo.
         * Otherwise the cached size disagrees with the bytes actually written. For example, a
         * wxNickName of "abc" adds 5 bytes: tag 18, length 3, then 3 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.inviteType);
            }
            if (!this.wxNickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.wxNickName);
            }
            if (!Arrays.equals(this.roomCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.roomCode);
            }
            if (this.vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.vid);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.roomId);
            }
            if (!Arrays.equals(this.scheduleId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.scheduleId);
            }
            if (this.shareHistoryCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.shareHistoryCount);
            }
            if (!Arrays.equals(this.chainName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.chainName);
            }
            if (!Arrays.equals(this.meetingParam, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.meetingParam);
            }
            if (Arrays.equals(this.controlMsg, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(11, this.controlMsg);
        }

        /**
         * Fields holding their default (0, "" or empty bytes) are not written. After a round trip,
         * such a field cannot be told apart from one that was never set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteType != 0) {
                output.writeInt32(1, this.inviteType);
            }
            // wxNickName must never be null, because equals is called on it here and during size
            // computation. clear() keeps it non-null by setting "".
            if (!this.wxNickName.equals("")) {
                output.writeString(2, this.wxNickName);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not only
            // WireFormatNano.EMPTY_BYTES itself.
            if (!Arrays.equals(this.roomCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.roomCode);
            }
            if (this.vid != 0) {
                // vid is written as an unsigned 64-bit varint. A negative long therefore takes the
                // full 10 bytes and reads back as the same bit pattern.
                output.writeUInt64(4, this.vid);
            }
            if (this.roomId != 0) {
                output.writeUInt64(5, this.roomId);
            }
            if (!Arrays.equals(this.scheduleId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.scheduleId);
            }
            if (this.shareHistoryCount != 0) {
                output.writeUInt32(8, this.shareHistoryCount);
            }
            if (!Arrays.equals(this.chainName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, this.chainName);
            }
            if (!Arrays.equals(this.meetingParam, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.meetingParam);
            }
            if (!Arrays.equals(this.controlMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, this.controlMsg);
            }
            // Unknown fields kept during parsing are written last, after all known fields.
            super.writeTo(output);
        }

        public static ExtraInviteRoomMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraInviteRoomMessage().mergeFrom(input);
        }

        /**
         * Merges into the current state without clearing it first. A scalar seen twice keeps the
         * last value read. Call clear() first to parse into a fresh message.
         */
        public ExtraInviteRoomMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags are (field number << 3) | wire type. For example, 8 is field 1 as a varint, 18
            // is field 2 length-delimited, and 64 is field 8 as a varint. No field 7 is read or
            // written.
            while (true) {
                int tag = input.readTag();
                int enumValue;
                switch (tag) {
                    // A tag of 0 means the input is exhausted, so parsing stops normally.
                    case 0:
                        return this;
                    case 8:
                        // The position is saved before the read so an out-of-range value can be
                        // re-read and kept as an unknown field. It then round-trips through
                        // super.writeTo, while inviteType keeps whatever value it held before.
                        int position = input.getPosition();
                        enumValue = input.readInt32();
                        // The accepted values 0 to 5 match the constants normal through
                        // from_schedule declared above. Adding a constant means adding its case
                        // here too, or it is treated as unknown.
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.inviteType = enumValue;
                                break;
                            default:
                                // Unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 18:
                        this.wxNickName = input.readString();
                        break;
                    case 26:
                        this.roomCode = input.readBytes();
                        break;
                    case 32:
                        this.vid = input.readUInt64();
                        break;
                    case 40:
                        this.roomId = input.readUInt64();
                        break;
                    case 50:
                        this.scheduleId = input.readBytes();
                        break;
                    case 64:
                        // shareHistoryCount is read as unsigned 32-bit into an int. Counts above
                        // 2147483647 show up as negative numbers.
                        this.shareHistoryCount = input.readUInt32();
                        break;
                    case 74:
                        this.chainName = input.readBytes();
                        break;
                    case 82:
                        this.meetingParam = input.readBytes();
                        break;
                    case 90:
                        this.controlMsg = input.readBytes();
                        break;
                    default:
                        // storeUnknownField returns false on an end-group tag. Parsing stops there
                        // and leaves that tag for the enclosing reader.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    final class ExtraSourceApp extends ExtendableMessageNano<ExtraSourceApp> {
        private static volatile ExtraSourceApp[] _emptyArray;
        public String agentid;
        public String appid;
        public long devinfo;
        public String iconurl;
        public String name;

        public ExtraSourceApp() {
            clear();
        }

        public static ExtraSourceApp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraSourceApp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraSourceApp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraSourceApp(), data);
        }

        /**
         * All string fields reset to "" rather than null, because writeTo and
         * computeSerializedSize call equals on each of them.
         */
        public ExtraSourceApp clear() {
            this.appid = "";
            this.devinfo = 0;
            this.name = "";
            this.iconurl = "";
            this.agentid = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appid);
            }
            // devinfo is an unsigned 64-bit varint. Negative longs cost 10 bytes on the wire.
            if (this.devinfo != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.devinfo);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.iconurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.iconurl);
            }
            if (this.agentid.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.agentid);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appid.equals("")) {
                output.writeString(1, this.appid);
            }
            if (this.devinfo != 0) {
                output.writeUInt64(2, this.devinfo);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.iconurl.equals("")) {
                output.writeString(4, this.iconurl);
            }
            if (!this.agentid.equals("")) {
                output.writeString(5, this.agentid);
            }
            super.writeTo(output);
        }

        public static ExtraSourceApp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraSourceApp().mergeFrom(input);
        }

        /**
         * Tags 10, 26, 34 and 42 are fields 1, 3, 4 and 5 length-delimited. Tag 16 is field 2 as a
         * varint.
         */
        public ExtraSourceApp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.appid = input.readString();
                        break;
                    case 16:
                        this.devinfo = input.readUInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.iconurl = input.readString();
                        break;
                    case 42:
                        this.agentid = input.readString();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    final class ExtraQuoteMessage extends ExtendableMessageNano<ExtraQuoteMessage> {
        private static volatile ExtraQuoteMessage[] _emptyArray;
        public byte[] appinfo;
        public int contentOffset;
        public boolean isEmptyReply;
        public ForwardMessageProto.ForwardMessage message;
        public byte[] quoteRangePrefix;
        public byte[] quoteRangeSuffix;
        public byte[] quoteRangeText;
        public WwRichmessageBase.RichMessage quoteText;

        public ExtraQuoteMessage() {
            clear();
        }

        public static ExtraQuoteMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraQuoteMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraQuoteMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraQuoteMessage(), data);
        }

        /**
         * clear() drops the references to the nested messages rather than clearing them. Anyone
         * still holding those objects keeps their old contents.
         */
        public ExtraQuoteMessage clear() {
            this.message = null;
            this.appinfo = WireFormatNano.EMPTY_BYTES;
            this.isEmptyReply = false;
            this.contentOffset = 0;
            this.quoteText = null;
            this.quoteRangeText = WireFormatNano.EMPTY_BYTES;
            this.quoteRangePrefix = WireFormatNano.EMPTY_BYTES;
            this.quoteRangeSuffix = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // message and quoteText use null as "absent", unlike the byte fields, which use an
            // empty array.
            if (this.message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.message);
            }
            if (!Arrays.equals(this.appinfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.appinfo);
            }
            if (this.isEmptyReply) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isEmptyReply);
            }
            if (this.contentOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.contentOffset);
            }
            if (this.quoteText != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.quoteText);
            }
            if (!Arrays.equals(this.quoteRangeText, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.quoteRangeText);
            }
            if (!Arrays.equals(this.quoteRangePrefix, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.quoteRangePrefix);
            }
            if (Arrays.equals(this.quoteRangeSuffix, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(8, this.quoteRangeSuffix);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.message != null) {
                output.writeMessage(1, this.message);
            }
            if (!Arrays.equals(this.appinfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.appinfo);
            }
            // Only true is written, taking 2 bytes: tag 24 and the value 1. false is the default
            // and is omitted.
            if (this.isEmptyReply) {
                output.writeBool(3, this.isEmptyReply);
            }
            if (this.contentOffset != 0) {
                // contentOffset is encoded as unsigned 32-bit. A negative int is sent as its
                // unsigned bit pattern and reads back unchanged.
                output.writeUInt32(4, this.contentOffset);
            }
            if (this.quoteText != null) {
                output.writeMessage(5, this.quoteText);
            }
            if (!Arrays.equals(this.quoteRangeText, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.quoteRangeText);
            }
            if (!Arrays.equals(this.quoteRangePrefix, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.quoteRangePrefix);
            }
            if (!Arrays.equals(this.quoteRangeSuffix, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.quoteRangeSuffix);
            }
            super.writeTo(output);
        }

        public static ExtraQuoteMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraQuoteMessage().mergeFrom(input);
        }

        public ExtraQuoteMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing nested message is reused, so a second occurrence of field 1
                        // merges into it rather than replacing it.
                        if (this.message == null) {
                            this.message = new ForwardMessageProto.ForwardMessage();
                        }
                        input.readMessage(this.message);
                        break;
                    case 18:
                        this.appinfo = input.readBytes();
                        break;
                    case 24:
                        this.isEmptyReply = input.readBool();
                        break;
                    case 32:
                        this.contentOffset = input.readUInt32();
                        break;
                    case 42:
                        // Same merge rule as field 1. A repeated field 5 is combined into the
                        // existing quoteText.
                        if (this.quoteText == null) {
                            this.quoteText = new WwRichmessageBase.RichMessage();
                        }
                        input.readMessage(this.quoteText);
                        break;
                    case 50:
                        this.quoteRangeText = input.readBytes();
                        break;
                    case 58:
                        this.quoteRangePrefix = input.readBytes();
                        break;
                    case 66:
                        this.quoteRangeSuffix = input.readBytes();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    final class ExtraClockMessage extends ExtendableMessageNano<ExtraClockMessage> {
        private static volatile ExtraClockMessage[] _emptyArray;
        public int clockTimeStamp;

        public ExtraClockMessage() {
            clear();
        }

        public static ExtraClockMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraClockMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraClockMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraClockMessage(), data);
        }

        public ExtraClockMessage clear() {
            this.clockTimeStamp = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An unsigned 32-bit value stored in a Java int. Values above 2147483647 appear
            // negative here but are encoded and decoded without loss.
            if (this.clockTimeStamp != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.clockTimeStamp);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clockTimeStamp != 0) {
                output.writeUInt32(1, this.clockTimeStamp);
            }
            super.writeTo(output);
        }

        public static ExtraClockMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraClockMessage().mergeFrom(input);
        }

        public ExtraClockMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // A later occurrence of field 1 overwrites an earlier one.
                        this.clockTimeStamp = input.readUInt32();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
