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
     * Generated-style nano protobuf message with four scalar fields. Fields left at zero are not
     * written, so a reader cannot tell zero from absent.
     */
    final class MessageAppInfo extends ExtendableMessageNano<MessageAppInfo> {

        private static volatile MessageAppInfo[] _emptyArray;
        public int platform;
        public int clientTime;
        public long senderVid;
        public int random;

        public MessageAppInfo() {
            clear();
        }

        /**
         * Shared zero-length array, created once under double-checked locking. The volatile field
         * makes the published array visible to all threads.
         */
        public static MessageAppInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageAppInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its proto default and drops any unknown fields kept from earlier
         * parses. Returns this for chaining.
         */
        public MessageAppInfo clear() {
            platform = 0;
            clientTime = 0;
            senderVid = 0L;
            random = 0;
            unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so it is recalculated on next use.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (platform != 0) {
                // Must use the same field checks and encodings as writeTo, or the precomputed size
                // will not match the bytes written. For example, platform = 3 costs 1 tag byte
                // plus 1 value byte, 2 in all.
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            if (clientTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, clientTime);
            }
            if (senderVid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, senderVid);
            }
            if (random != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, random);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, with unknown fields appended after them by
            // super.writeTo.
            if (platform != 0) {
                output.writeInt32(1, platform);
            }
            if (clientTime != 0) {
                output.writeUInt32(2, clientTime);
            }
            if (senderVid != 0L) {
                output.writeUInt64(3, senderVid);
            }
            if (random != 0) {
                output.writeUInt32(4, random);
            }
            super.writeTo(output);
        }

        @Override
        public MessageAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag is (field number << 3) | wire type. For example, 8 is field 1 varint, 16 is
                // field 2, 24 is field 3 and 32 is field 4.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is returned at end of input and ends the parse.
                    case 0:
                        return this;
                    default: {
                        // False means an end-group tag was reached, which ends this message. Other
                        // unrecognized fields are kept so they survive a round trip.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Position before the varint is kept so that an out-of-range value can be
                        // re-read as raw bytes.
                        int value = input.getPosition();
                        int temp = input.readInt32();
                        // Only 0 to 4 are accepted for platform. Any other value leaves platform
                        // unchanged and is kept in unknownFieldData instead, so it is still
                        // written back out on re-serialization.
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                platform = temp;
                                break;
                            default:
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    case 16: {
                        // uint32 on the wire is held in a signed int. Values above 2147483647 read
                        // back as negative, and writeUInt32 writes the same bits back.
                        clientTime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        // uint64 is held in a signed long, so values above Long.MAX_VALUE appear
                        // negative here.
                        senderVid = input.readUInt64();
                        break;
                    }
                    case 32: {
                        random = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static MessageAppInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException if data is not a well-formed encoding of
            // this message.
            return MessageNano.mergeFrom(new MessageAppInfo(), data);
        }

        public static MessageAppInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until end of input or an end-group tag. It does not stop at a length limit
            // unless the caller has set one on input.
            return new MessageAppInfo().mergeFrom(input);
        }
    }

    /**
     * Message holding picture extra bytes and a flag.
     */
    final class PictureExtra extends ExtendableMessageNano<PictureExtra> {

        private static volatile PictureExtra[] _emptyArray;
        public byte[] extraContent;
        public boolean isWxPicture;

        public PictureExtra() {
            clear();
        }

        public static PictureExtra[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PictureExtra[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PictureExtra clear() {
            // Defaults must stay non-null. A null here would not equal EMPTY_BYTES in the size and
            // write checks, so it would be passed on to be encoded.
            extraContent = WireFormatNano.EMPTY_BYTES;
            isWxPicture = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(extraContent, WireFormatNano.EMPTY_BYTES)) {
                // Length-delimited size is tag + length varint + payload. A 5-byte array as field
                // 1 costs 1 + 1 + 5 = 7 bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(1, extraContent);
            }
            if (isWxPicture) {
                // A false bool is never written, so only true ever appears on the wire.
                size += CodedOutputByteBufferNano.computeBoolSize(2, isWxPicture);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(extraContent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, extraContent);
            }
            if (isWxPicture) {
                output.writeBool(2, isWxPicture);
            }
            super.writeTo(output);
        }

        @Override
        public PictureExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited. A repeated occurrence replaces the
                    // earlier bytes rather than appending to them.
                    case 10: {
                        extraContent = input.readBytes();
                        break;
                    }
                    case 16: {
                        isWxPicture = input.readBool();
                        break;
                    }
                }
            }
        }

        public static PictureExtra parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PictureExtra(), data);
        }

        public static PictureExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PictureExtra().mergeFrom(input);
        }
    }

    /**
     * Message carrying one opaque byte field.
     */
    final class ExtraRoomHistoryMsg extends ExtendableMessageNano<ExtraRoomHistoryMsg> {

        private static volatile ExtraRoomHistoryMsg[] _emptyArray;
        public byte[] originalAppinfo;

        public ExtraRoomHistoryMsg() {
            clear();
        }

        public static ExtraRoomHistoryMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraRoomHistoryMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraRoomHistoryMsg clear() {
            originalAppinfo = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(originalAppinfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, originalAppinfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(originalAppinfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, originalAppinfo);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraRoomHistoryMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Last occurrence of field 1 in the input wins.
                        originalAppinfo = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ExtraRoomHistoryMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraRoomHistoryMsg(), data);
        }

        public static ExtraRoomHistoryMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraRoomHistoryMsg().mergeFrom(input);
        }
    }

    /**
     * Message whose type field takes one of the constants below.
     */
    final class ExtraAppControl extends ExtendableMessageNano<ExtraAppControl> {

        /**
         * These three values are the only ones mergeFrom accepts into type.
         */
        public static final int UNKNOWN = 0;
        public static final int DISCARD = 1;
        public static final int DISCARD_IN_CONTINOUS_RECEIPT = 2;
        private static volatile ExtraAppControl[] _emptyArray;
        public int type;
        public String lowerVer;
        public String upperVer;

        public ExtraAppControl() {
            clear();
        }

        public static ExtraAppControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraAppControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraAppControl clear() {
            type = 0;
            // Version strings must be non-null, since the size and write checks call equals on
            // them directly.
            lowerVer = "";
            upperVer = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!lowerVer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, lowerVer);
            }
            if (!upperVer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, upperVer);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!lowerVer.equals("")) {
                output.writeString(2, lowerVer);
            }
            if (!upperVer.equals("")) {
                output.writeString(3, upperVer);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraAppControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int value = input.getPosition();
                        int temp = input.readInt32();
                        // Values outside 0 to 2 are rewound and stored as unknown bytes, so type
                        // keeps its previous value.
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                                type = temp;
                                break;
                            default:
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tags 18 and 26 are fields 2 and 3, length-delimited strings.
                    case 18: {
                        lowerVer = input.readString();
                        break;
                    }
                    case 26: {
                        upperVer = input.readString();
                        break;
                    }
                }
            }
        }

        public static ExtraAppControl parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraAppControl(), data);
        }

        public static ExtraAppControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraAppControl().mergeFrom(input);
        }
    }

    /**
     * Message with a session id and a content payload.
     */
    final class ExtraDebugInfo extends ExtendableMessageNano<ExtraDebugInfo> {

        private static volatile ExtraDebugInfo[] _emptyArray;
        public byte[] content;
        public byte[] sessionId;

        public ExtraDebugInfo() {
            clear();
        }

        public static ExtraDebugInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraDebugInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraDebugInfo clear() {
            content = WireFormatNano.EMPTY_BYTES;
            sessionId = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sessionId is field 1 and content is field 2, the reverse of their declaration order.
            // Size, write and merge all follow the field numbers.
            if (!Arrays.equals(sessionId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, sessionId);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(sessionId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, sessionId);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraDebugInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 fills sessionId and tag 18 fills content. Swapping these would
                    // exchange the two fields on every parse.
                    case 10: {
                        sessionId = input.readBytes();
                        break;
                    }
                    case 18: {
                        content = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ExtraDebugInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraDebugInfo(), data);
        }

        public static ExtraDebugInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraDebugInfo().mergeFrom(input);
        }
    }

    /**
     * Message carrying one key as raw bytes.
     */
    final class ExtraMsgEncryptKey extends ExtendableMessageNano<ExtraMsgEncryptKey> {

        private static volatile ExtraMsgEncryptKey[] _emptyArray;
        public byte[] randomKey;

        public ExtraMsgEncryptKey() {
            clear();
        }

        public static ExtraMsgEncryptKey[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraMsgEncryptKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraMsgEncryptKey clear() {
            randomKey = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty key is never written, so an empty key and a missing key parse the same way.
            if (!Arrays.equals(randomKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, randomKey);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(randomKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, randomKey);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraMsgEncryptKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // The array returned by readBytes is assigned directly. Later changes to
                        // randomKey alter what this message serializes.
                        randomKey = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ExtraMsgEncryptKey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraMsgEncryptKey(), data);
        }

        public static ExtraMsgEncryptKey parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraMsgEncryptKey().mergeFrom(input);
        }
    }

    /**
     * Message for meeting card fields. It uses field numbers 1, 3, 4 and 6, so fields 2 and 5 in
     * the input end up in unknownFieldData.
     */
    final class MeetingCardParam extends ExtendableMessageNano<MeetingCardParam> {

        private static volatile MeetingCardParam[] _emptyArray;
        public long meetingid;
        public byte[] meetingCode;
        public byte[] meetingUrl;
        public int creatorSource;

        public MeetingCardParam() {
            clear();
        }

        public static MeetingCardParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingCardParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MeetingCardParam clear() {
            meetingid = 0L;
            meetingCode = WireFormatNano.EMPTY_BYTES;
            meetingUrl = WireFormatNano.EMPTY_BYTES;
            creatorSource = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (meetingid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingid);
            }
            if (!Arrays.equals(meetingCode, WireFormatNano.EMPTY_BYTES)) {
                // Wire field numbers are 3 and 4, not 2 and 3. Tags must stay in step with
                // mergeFrom, where they appear as 26 and 34.
                size += CodedOutputByteBufferNano.computeBytesSize(3, meetingCode);
            }
            if (!Arrays.equals(meetingUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, meetingUrl);
            }
            if (creatorSource != 0) {
                // creatorSource is signed int32. A negative value sign-extends to a 10-byte
                // varint.
                size += CodedOutputByteBufferNano.computeInt32Size(6, creatorSource);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meetingid != 0L) {
                output.writeUInt64(1, meetingid);
            }
            if (!Arrays.equals(meetingCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, meetingCode);
            }
            if (!Arrays.equals(meetingUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, meetingUrl);
            }
            if (creatorSource != 0) {
                output.writeInt32(6, creatorSource);
            }
            super.writeTo(output);
        }

        @Override
        public MeetingCardParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 varint (meetingid), and tag 48 is field 6 varint
                    // (creatorSource).
                    case 8: {
                        meetingid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        meetingCode = input.readBytes();
                        break;
                    }
                    case 34: {
                        meetingUrl = input.readBytes();
                        break;
                    }
                    case 48: {
                        // Unlike the enum fields in the other messages, creatorSource takes any
                        // int32 without a range check.
                        creatorSource = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MeetingCardParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a fresh instance, so fields not present in data keep the defaults set by
            // clear().
            return MessageNano.mergeFrom(new MeetingCardParam(), data);
        }

        public static MeetingCardParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MeetingCardParam().mergeFrom(input);
        }
    }
}
