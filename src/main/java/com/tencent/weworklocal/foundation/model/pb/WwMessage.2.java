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

    final class ExtraTextMsgUrlInfo extends ExtendableMessageNano<ExtraTextMsgUrlInfo> {
        private static volatile ExtraTextMsgUrlInfo[] _emptyArray;
        public String title;
        public String desc;
        public String imageUrl;
        public String url;

        public ExtraTextMsgUrlInfo() {
            clear();
        }

        /**
         * A shared zero-length array is built on first use under the library lock. _emptyArray is
         * volatile, so the unlocked first check only ever sees a fully built array.
         */
        public static ExtraTextMsgUrlInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraTextMsgUrlInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is malformed or truncated.
         */
        public static ExtraTextMsgUrlInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraTextMsgUrlInfo(), data);
        }

        /**
         * Resets every field to its protobuf default. cachedSize -1 marks the serialized size as
         * not yet computed, so the next size request recomputes it.
         */
        public ExtraTextMsgUrlInfo clear() {
            this.title = "";
            this.desc = "";
            this.imageUrl = "";
            this.url = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must test exactly the same conditions as writeTo, because MessageNano.toByteArray sizes
         * its buffer from this result. Empty strings are the default and are skipped, so an empty
         * field cannot be told apart from an absent one. For example, title "abc" adds 1 tag byte,
         * 1 length byte and 3 data bytes, 5 in all.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null string here throws NullPointerException. clear sets every string to "" so
            // these checks hold right after construction.
            if (!this.title.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(1, this.title));
            }

            if (!this.desc.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(2, this.desc));
            }

            if (!this.imageUrl.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl));
            }
            if (!this.url.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(4, this.url));
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.desc.equals("")) {
                output.writeString(2, this.desc);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(3, this.imageUrl);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            // Unknown fields and extensions kept by mergeFrom are written last, after the known
            // fields.
            super.writeTo(output);
        }

        public static ExtraTextMsgUrlInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtraTextMsgUrlInfo()).mergeFrom(input);
        }

        /**
         * Merges into the current values: each field read replaces the earlier value, and fields
         * absent from the input keep theirs. Tag 0 means end of input. A tag is (field number <<
         * 3) | wire type; for example, 34 = 4 << 3 | 2 for url as a length-delimited string.
         */
        public ExtraTextMsgUrlInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.title = input.readString();
                        break;
                    case 18:
                        this.desc = input.readString();
                        break;
                    case 26:
                        this.imageUrl = input.readString();
                        break;
                    case 34:
                        this.url = input.readString();
                        break;
                    default:
                        // Fields not listed above are kept so they survive a round trip. A false
                        // return means an end-group tag, which ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class MeetingJoionControlMsg extends ExtendableMessageNano<MeetingJoionControlMsg> {
        private static volatile MeetingJoionControlMsg[] _emptyArray;
        public long vid;
        public byte[] joinStringMsg;
        public byte[] meetingSubject;
        public byte[] meetingSubejectHrefUrl;
        public byte[] preVidMsg;
        public long meetingId;
        public String meetingCode;

        public MeetingJoionControlMsg() {
            this.clear();
        }

        public static MeetingJoionControlMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingJoionControlMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static MeetingJoionControlMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingJoionControlMsg(), data);
        }

        public MeetingJoionControlMsg clear() {
            this.vid = 0L;
            this.joinStringMsg = WireFormatNano.EMPTY_BYTES;
            this.meetingSubject = WireFormatNano.EMPTY_BYTES;
            this.meetingSubejectHrefUrl = WireFormatNano.EMPTY_BYTES;
            this.preVidMsg = WireFormatNano.EMPTY_BYTES;
            this.meetingId = 0L;
            this.meetingCode = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // vid and meetingId are uint64, so a negative long is sent as its unsigned value and
            // takes 10 bytes.
            if (this.vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }

            // Byte fields are compared by content, so any zero-length array counts as absent and
            // is not written.
            if (!Arrays.equals(this.joinStringMsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.joinStringMsg);
            }

            if (!Arrays.equals(this.meetingSubject, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.meetingSubject);
            }

            if (!Arrays.equals(this.meetingSubejectHrefUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.meetingSubejectHrefUrl);
            }

            if (!Arrays.equals(this.preVidMsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.preVidMsg);
            }

            if (this.meetingId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.meetingId);
            }

            if (!this.meetingCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.meetingCode);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vid != 0L) {
                output.writeUInt64(1, this.vid);
            }

            if (!Arrays.equals(this.joinStringMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.joinStringMsg);
            }

            if (!Arrays.equals(this.meetingSubject, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.meetingSubject);
            }

            if (!Arrays.equals(this.meetingSubejectHrefUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.meetingSubejectHrefUrl);
            }

            if (!Arrays.equals(this.preVidMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.preVidMsg);
            }

            if (this.meetingId != 0L) {
                output.writeUInt64(6, this.meetingId);
            }

            if (!this.meetingCode.equals("")) {
                output.writeString(7, this.meetingCode);
            }

            super.writeTo(output);
        }

        public static MeetingJoionControlMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new MeetingJoionControlMsg()).mergeFrom(input);
        }

        public MeetingJoionControlMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint, 18 through 42 are fields 2 to 5 as
                    // length-delimited bytes, 48 is field 6 as a varint and 58 is field 7 as a
                    // string.
                    case 8:
                        this.vid = input.readUInt64();
                        break;
                    case 18:
                        this.joinStringMsg = input.readBytes();
                        break;
                    case 26:
                        this.meetingSubject = input.readBytes();
                        break;
                    case 34:
                        this.meetingSubejectHrefUrl = input.readBytes();
                        break;
                    case 42:
                        this.preVidMsg = input.readBytes();
                        break;
                    case 48:
                        this.meetingId = input.readUInt64();
                        break;
                    case 58:
                        this.meetingCode = input.readString();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class ExtraKfChatStatistic extends ExtendableMessageNano<ExtraKfChatStatistic> {

        public static final int KfChatScene_RecommendKfCard = 1;
        private static volatile ExtraKfChatStatistic[] _emptyArray;
        public int scene;
        public long kfid;

        public ExtraKfChatStatistic() {
            this.clear();
        }

        public static ExtraKfChatStatistic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraKfChatStatistic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraKfChatStatistic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraKfChatStatistic(), data);
        }

        public ExtraKfChatStatistic clear() {
            this.scene = 0;
            this.kfid = 0L;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // scene is uint32, so a negative int is sent as its unsigned value and takes 5 bytes.
            if (this.scene != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.scene);
            }

            if (this.kfid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.kfid);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.scene != 0) {
                output.writeUInt32(1, this.scene);
            }

            if (this.kfid != 0L) {
                output.writeUInt64(2, this.kfid);
            }

            super.writeTo(output);
        }

        public static ExtraKfChatStatistic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtraKfChatStatistic()).mergeFrom(input);
        }

        public ExtraKfChatStatistic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.scene = input.readUInt32();
                        break;
                    case 16:
                        this.kfid = input.readUInt64();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class ExtraMeetingMsg extends ExtendableMessageNano<ExtraMeetingMsg> {

        private static volatile ExtraMeetingMsg[] _emptyArray;

        public static final int ShowTypeUnknown = 0;
        public static final int ShowTypeShow = 1;
        public static final int ShowTypeNotShow = 2;
        public static final int ShowTypeAlways = 3;

        public int contentType;

        public byte[] content;

        public int localResolveStatus;

        public byte[] url;

        public int showType;

        public String recognizeid;

        public ExtraMeetingMsg() {
            this.clear();
        }

        public static ExtraMeetingMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraMeetingMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static ExtraMeetingMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraMeetingMsg(), data);
        }

        public ExtraMeetingMsg clear() {
            this.contentType = 0;
            this.content = WireFormatNano.EMPTY_BYTES;
            this.localResolveStatus = 0;
            this.url = WireFormatNano.EMPTY_BYTES;
            this.showType = 0;
            this.recognizeid = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // contentType, localResolveStatus and showType are int32, so a negative value is
            // sign-extended and takes 10 bytes on the wire.
            if (this.contentType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.contentType);
            }

            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.content);
            }

            if (this.localResolveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.localResolveStatus);
            }

            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.url);
            }

            if (this.showType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.showType);
            }

            if (!this.recognizeid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.recognizeid);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.contentType != 0) {
                output.writeInt32(1, this.contentType);
            }

            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.content);
            }

            if (this.localResolveStatus != 0) {
                output.writeInt32(3, this.localResolveStatus);
            }

            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.url);
            }

            if (this.showType != 0) {
                output.writeInt32(5, this.showType);
            }

            if (!this.recognizeid.equals("")) {
                output.writeString(6, this.recognizeid);
            }

            super.writeTo(output);
        }

        public static ExtraMeetingMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtraMeetingMsg()).mergeFrom(input);
        }

        public ExtraMeetingMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.contentType = input.readInt32();
                        break;
                    case 18:
                        this.content = input.readBytes();
                        break;
                    case 24:
                        // Only 0, 1 and 2 are accepted for localResolveStatus. For any other value
                        // the input is rewound to the start of the varint and the whole field is
                        // kept as unknown data. The field then keeps its previous value, and the
                        // raw field is written back out by super.writeTo.
                        int position = input.getPosition();
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.localResolveStatus = value;
                                break;
                            default:
                                input.rewindToPosition(position);
                                this.storeUnknownField(input, tag);
                        }
                        break;
                    case 34:
                        this.url = input.readBytes();
                        break;
                    case 40:
                        // showType is stored as read and is not checked against the ShowType
                        // constants.
                        this.showType = input.readInt32();
                        break;
                    case 50:
                        this.recognizeid = input.readString();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class RoomHistoryControlMsg extends ExtendableMessageNano<RoomHistoryControlMsg> {
        private static volatile RoomHistoryControlMsg[] _emptyArray;
        public int msgCount;
        public long[] newRoomMemberList;
        public long shareVid;

        public RoomHistoryControlMsg() {
            this.clear();
        }

        public static RoomHistoryControlMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomHistoryControlMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static RoomHistoryControlMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomHistoryControlMsg(), data);
        }

        /**
         * The list starts as the shared empty array, so the first merge appends from length 0.
         */
        public RoomHistoryControlMsg clear() {
            this.msgCount = 0;
            this.shareVid = 0L;
            this.newRoomMemberList = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.msgCount != 0) {
                size += (CodedOutputByteBufferNano.computeUInt32Size(1, this.msgCount));
            }

            if (this.shareVid != 0L) {
                size += (CodedOutputByteBufferNano.computeUInt64Size(2, this.shareVid));
            }

            if (this.newRoomMemberList != null && this.newRoomMemberList.length > 0) {
                int dataSize = 0;

                for (int element = 0; element < this.newRoomMemberList.length; ++element) {
                    dataSize += (CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.newRoomMemberList[element]));
                }

                // Each element is written under its own tag, and tag 24 fits in one byte, hence
                // one extra byte per element. For example, [1, 300] takes 1 + 2 value bytes plus 2
                // tag bytes, 5 in all.
                size = size + dataSize + this.newRoomMemberList.length * 1;
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msgCount != 0) {
                output.writeUInt32(1, this.msgCount);
            }

            if (this.shareVid != 0L) {
                output.writeUInt64(2, this.shareVid);
            }

            // Always written unpacked, one tag per value, although mergeFrom also accepts the
            // packed form. A null or empty list writes nothing.
            if (this.newRoomMemberList != null && this.newRoomMemberList.length > 0) {
                for (int element = 0; element < this.newRoomMemberList.length; ++element) {
                    output.writeUInt64(3, this.newRoomMemberList[element]);
                }
            }

            super.writeTo(output);
        }

        public static RoomHistoryControlMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new RoomHistoryControlMsg()).mergeFrom(input);
        }

        public RoomHistoryControlMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.msgCount = input.readUInt32();
                        break;
                    case 16:
                        this.shareVid = input.readUInt64();
                        break;
                    // Tag 24 is field 3 as a single varint, the unpacked form.
                    // getRepeatedFieldArrayLength counts this tag and the directly following tags
                    // equal to 24, then leaves the input at the first value.
                    case 24:
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        long[] temp = null;
                        int ii;
                        if (this.newRoomMemberList == null) {
                            ii = 0;
                        } else {
                            ii = this.newRoomMemberList.length;
                        }

                        temp = new long[ii + i];
                        if (ii != 0) {
                            System.arraycopy(this.newRoomMemberList, 0, temp, 0, ii);
                        }

                        // Each value except the last is followed by reading the next tag, already
                        // known to be 24 from the count. The last value is read after the loop, so
                        // whatever tag follows it is left for the outer readTag.
                        for (; ii < temp.length - 1; ++ii) {
                            temp[ii] = input.readUInt64();
                            input.readTag();
                        }

                        temp[ii] = input.readUInt64();
                        this.newRoomMemberList = temp;
                        break;
                    case 26:
                        // Tag 26 is field 3 with wire type 2, the packed form: one varint length
                        // followed by back-to-back varints. pushLimit bounds reading to that
                        // length so the counting loop stops at the end of this field, and popLimit
                        // below restores the outer limit.
                        int limit = input.pushLimit(input.readRawVarint32());
                        // Holds the start of the packed data so it can be rewound to. The same
                        // variable is then reused for the old array length and finally as the
                        // write index.
                        int length = input.getPosition();

                        // Count the packed values first, then rewind and read them
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++count;
                        }

                        input.rewindToPosition(length);
                        if (this.newRoomMemberList == null) {
                            length = 0;
                        } else {
                            length = this.newRoomMemberList.length;
                        }

                        // Values are appended to whatever was parsed before, packed or unpacked,
                        // so repeated occurrences accumulate. For example, 2 existing entries plus
                        // 3 packed values give a 5-element array.
                        long[] newArr = new long[length + count];
                        if (length != 0) {
                            System.arraycopy(this.newRoomMemberList, 0, newArr, 0, length);
                        }

                        for (; length < newArr.length; ++length) {
                            newArr[length] = input.readUInt64();
                        }

                        this.newRoomMemberList = newArr;
                        input.popLimit(limit);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
