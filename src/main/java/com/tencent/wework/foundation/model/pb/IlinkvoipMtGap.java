/*
 * Defines flat protobuf nano message classes, each holding only varint, string or byte-array
 * fields, plus int constants for notify, share and kick-out codes. Every message follows the same
 * cycle. The constructor calls clear() to set defaults, and computeSerializedSize() and writeTo()
 * emit only the fields that differ from those defaults, in ascending field-number order.
 * mergeFrom() reads tags until the input ends, overwriting the fields it knows and keeping the
 * rest as unknown-field data, which writeTo() re-emits through super.writeTo(). The static
 * parseFrom overloads always start from a fresh instance, and no message here nests another.
 */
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
 * Acts only as a container: nested classes in an interface are implicitly public static, and its
 * int fields are implicitly public static final, so nothing here holds per-instance state.
 */
public interface IlinkvoipMtGap {

    /**
     * Carries five fields numbered 1 to 5: notifyType as uint32, data as opaque bytes, meetingid
     * as uint64, and two strings. notifyType is stored and sent as-is; nothing in this class
     * checks it against the ILinkMeetingNotifyType_ constants, and data is never decoded here.
     */
    public final static class ILinkMeetingNotifyMessage extends ExtendableMessageNano<ILinkMeetingNotifyMessage> {
        /**
         * Holds the single zero-length array that emptyArray() hands out; volatile so a thread
         * that reads a non-null reference also sees the finished array.
         */
        private static volatile ILinkMeetingNotifyMessage[] _emptyArray;

        /**
         * Uses double-checked lazy init. The unlocked test skips the lock once the array exists,
         * and the second test under InternalNano.LAZY_INIT_LOCK keeps two racing first callers
         * from each creating one. Every later call returns the same instance without allocating.
         */
        public static ILinkMeetingNotifyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILinkMeetingNotifyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear(), so a new instance starts with every field at its default and no
         * unknown-field data; both parseFrom overloads rely on that clean start.
         */
        public ILinkMeetingNotifyMessage() {
            clear();
        }

        /**
         * Resets in place and returns this for chaining. Strings become "" and data becomes the
         * shared EMPTY_BYTES, never null, because the size and write paths call equals and
         * Arrays.equals on these fields and skip exactly these defaults.
         */
        public ILinkMeetingNotifyMessage clear() {
            notifyType = 0;
            data = WireFormatNano.EMPTY_BYTES;
            meetingid = 0L;
            subMeetingid = "";
            notifyId = "";
            // Drops anything kept by storeUnknownField in earlier parses, so a cleared instance
            // writes only its own five fields; cachedSize -1 then marks any earlier size as not
            // yet computed.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Held in a Java int but written as uint32: a negative value goes out as its unsigned
         * 32-bit pattern in a 5-byte varint, and a wire value above Integer.MAX_VALUE reads back
         * negative.
         */
        public int notifyType;
        /**
         * Never interpreted here; each parse of field 2 replaces the array reference rather than
         * appending to it.
         */
        public byte[] data;
        /**
         * Sent as uint64 from a signed long, so any negative value takes the full 10-byte varint.
         */
        public long meetingid;
        /**
         * Like notifyId below, this must stay non-null: computeSerializedSize and writeTo call
         * equals on it directly.
         */
        public String subMeetingid;
        public String notifyId;

        @Override
        public int computeSerializedSize() {
            // Starts from the superclass size, which covers the unknown-field and extension bytes,
            // then adds each field that writeTo will emit. The conditions here must match writeTo
            // one for one, or a buffer sized from this value will not fit the written bytes.
            int size = super.computeSerializedSize();
            // Zero is the default and costs nothing. Example: notifyType 17 takes one tag byte
            // plus a one-byte varint, 2 bytes in total.
            if (notifyType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, notifyType);
            }
            // Compares by content, so a caller-supplied zero-length array is skipped as well, not
            // only the shared EMPTY_BYTES. Example: 200 bytes of data cost 1 tag byte, 2 length
            // bytes (200 needs two varint bytes) and 200 payload bytes, 203 in all.
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(2, data);
            }
            // Example: meetingid 300 encodes as a 2-byte varint plus the tag, 3 bytes; any
            // negative long costs 10 varint bytes plus the tag, 11.
            if (meetingid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(3, meetingid);
            }
            // String size counts UTF-8 bytes, not chars: "abc" costs 1 tag + 1 length + 3 payload
            // = 5 bytes, while three non-ASCII characters cost more.
            if (!subMeetingid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, subMeetingid);
            }
            if (!notifyId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, notifyId);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Emits the known fields in order 1 to 5, each only when non-default, mirroring the
            // size computation above.
            if (notifyType != 0) {
                output.writeUInt32(1, notifyType);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            if (meetingid != 0L) {
                output.writeUInt64(3, meetingid);
            }
            if (!subMeetingid.equals("")) {
                output.writeString(4, subMeetingid);
            }
            if (!notifyId.equals("")) {
                output.writeString(5, notifyId);
            }
            // Appends the unknown fields and extensions last. Bytes this class did not recognise
            // therefore pass through, but they land after the known fields wherever they sat in
            // the input.
            super.writeTo(output);
        }

        @Override
        public ILinkMeetingNotifyMessage mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads tag by tag until the input is exhausted. A repeated occurrence of a field
            // overwrites the earlier one, so for duplicated scalars the last occurrence wins.
            // Calling this on an instance that was not cleared merges into its current values
            // instead of resetting them.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at its current limit, which is
                    // the normal way out of the loop.
                    case 0:
                        return this;
                    // Java takes default only when no case matches, so its place before the
                    // numbered cases has no effect. storeUnknownField skips the field and keeps
                    // it; it returns false on an end-group tag, which ends this message.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is field number << 3 | wire type, so 8 is field 1 as a varint
                    // (1<<3|0).
                    case 8: {
                        notifyType = input.readUInt32();
                        break;
                    }
                    // 18 is field 2, length-delimited (2<<3|2). A field 2 arriving with any other
                    // wire type yields a different tag, so it falls to default rather than being
                    // misread.
                    case 18: {
                        data = input.readBytes();
                        break;
                    }
                    // 24 is field 3 as a varint (3<<3|0); readUInt64 returns all 64 bits in the
                    // signed long.
                    case 24: {
                        meetingid = input.readUInt64();
                        break;
                    }
                    // 34 is field 4, length-delimited (4<<3|2); readString decodes the payload as
                    // UTF-8.
                    case 34: {
                        subMeetingid = input.readString();
                        break;
                    }
                    // 42 is field 5, length-delimited (5<<3|2).
                    case 42: {
                        notifyId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Fields absent from data keep the defaults of the fresh instance, and an empty array
         * yields an all-default message. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static ILinkMeetingNotifyMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ILinkMeetingNotifyMessage(),
                    data);
        }

        /**
         * Reads until the input reports its end or current limit, so a caller reading this message
         * from inside a larger buffer must bound it first.
         */
        public static ILinkMeetingNotifyMessage parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ILinkMeetingNotifyMessage().mergeFrom(input);
        }
    }

    /**
     * Two uint64 fields: opId is field 1 and opTime is field 2. An all-zero instance serializes to
     * zero bytes, and zero bytes parse back to an equal all-zero message.
     */
    public final static class ILMeetingCloseScreen extends ExtendableMessageNano<ILMeetingCloseScreen> {
        private static volatile ILMeetingCloseScreen[] _emptyArray;
        public long opId;
        public long opTime;

        /**
         * Same lazy pattern as the other emptyArray methods. The lock object is shared by every
         * message class here, so first calls on different types briefly queue on it.
         */
        public static ILMeetingCloseScreen[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILMeetingCloseScreen[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Goes through clear() so the defaults are set in one place for both construction and
         * reuse.
         */
        public ILMeetingCloseScreen() {
            clear();
        }

        /**
         * Because cachedSize is reset to -1, a size computed before the reset is not reused.
         */
        public ILMeetingCloseScreen clear() {
            opId = 0L;
            opTime = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: opId 1 costs 2 bytes (tag plus one varint byte); opId 128 costs 3, because
            // 128 needs two varint bytes.
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, opId);
            }
            if (opTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 must come before field 2 here to keep the ascending order that the size
            // computation assumes.
            if (opId != 0L) {
                output.writeUInt64(1, opId);
            }
            if (opTime != 0L) {
                output.writeUInt64(2, opTime);
            }
            super.writeTo(output);
        }

        /**
         * Repeated fields 1 or 2 in the input keep only their last value; anything else is kept as
         * unknown data.
         */
        @Override
        public ILMeetingCloseScreen mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 8 is field 1 as a varint. readUInt64 keeps all 64 bits, so values
                        // above Long.MAX_VALUE arrive negative.
                        opId = input.readUInt64();
                        break;
                    }
                    // 16 is field 2 as a varint (2<<3|0).
                    case 16: {
                        opTime = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * A fresh instance is used, so fields missing from data stay 0.
         */
        public static ILMeetingCloseScreen parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILMeetingCloseScreen(), data);
        }

        public static ILMeetingCloseScreen parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILMeetingCloseScreen().mergeFrom(input);
        }
    }

    /**
     * One uint64 field, roomid, as field 1. A roomid of 0 is never written, so on the wire it
     * cannot be told apart from an absent roomid; both parse to 0.
     */
    public final static class ILmeetingBannerChange extends ExtendableMessageNano<ILmeetingBannerChange> {
        private static volatile ILmeetingBannerChange[] _emptyArray;
        public long roomid;

        /**
         * Returns the same shared zero-length array on every call after the first.
         */
        public static ILmeetingBannerChange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILmeetingBannerChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ILmeetingBannerChange() {
            clear();
        }

        /**
         * With a single field, the reset leaves an instance that serializes to zero bytes.
         */
        public ILmeetingBannerChange clear() {
            roomid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: roomid 5 gives 1 tag byte + 1 varint byte = 2 on top of any unknown-field
            // bytes.
            int size = super.computeSerializedSize();
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomid != 0L) {
                output.writeUInt64(1, roomid);
            }
            // Unknown fields kept during parsing follow field 1.
            super.writeTo(output);
        }

        @Override
        public ILmeetingBannerChange mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        roomid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array parses to roomid 0.
         */
        public static ILmeetingBannerChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILmeetingBannerChange(), data);
        }

        public static ILmeetingBannerChange parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILmeetingBannerChange().mergeFrom(input);
        }
    }

    /**
     * Four varint fields: opId and optime as uint64 (fields 1 and 2), shareType and shareAction as
     * uint32 (fields 3 and 4). shareType and shareAction accept any int; this class does not check
     * them against the ENUM_SHARE_ constants.
     */
    public final static class ILmeetingShareInfo extends ExtendableMessageNano<ILmeetingShareInfo> {
        private static volatile ILmeetingShareInfo[] _emptyArray;
        public long opId;
        public long optime;
        public int shareType;
        public int shareAction;

        public static ILmeetingShareInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILmeetingShareInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ILmeetingShareInfo() {
            clear();
        }

        /**
         * Each numeric field returns to 0, which is also the value that writeTo skips.
         */
        public ILmeetingShareInfo clear() {
            opId = 0L;
            optime = 0L;
            shareType = 0;
            shareAction = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, opId);
            }
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, optime);
            }
            // A shareType of 0 is not written. Neither ENUM_SHARE_TYPE_SCREEN (1) nor
            // ENUM_SHARE_TYPE_FILE (2) is zero, so both always reach the wire.
            if (shareType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, shareType);
            }
            // A shareAction of 0 is skipped, while ENUM_SHARE_ACTION_KICK (1) is written as tag 32
            // plus one byte, 2 bytes in total.
            if (shareAction != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, shareAction);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (opId != 0L) {
                output.writeUInt64(1, opId);
            }
            if (optime != 0L) {
                output.writeUInt64(2, optime);
            }
            if (shareType != 0) {
                output.writeUInt32(3, shareType);
            }
            if (shareAction != 0) {
                output.writeUInt32(4, shareAction);
            }
            super.writeTo(output);
        }

        @Override
        public ILmeetingShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        opId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        optime = input.readUInt64();
                        break;
                    }
                    case 24: {
                        // 24 is field 3 as a varint; readUInt32 keeps the low 32 bits in a signed
                        // int.
                        shareType = input.readUInt32();
                        break;
                    }
                    // 32 is field 4 as a varint (4<<3|0).
                    case 32: {
                        shareAction = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Absent share fields come back as 0.
         */
        public static ILmeetingShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILmeetingShareInfo(), data);
        }

        public static ILmeetingShareInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILmeetingShareInfo().mergeFrom(input);
        }
    }

    /**
     * Two uint64 fields plus bytes: optime is field 1, opId field 2 and code field 3. The first
     * two are numbered the reverse of ILMeetingCloseScreen, so the same bytes parsed as the other
     * type swap the two values. code is kept opaque.
     */
    public final static class iLMeetingHostOpenMic extends ExtendableMessageNano<iLMeetingHostOpenMic> {
        private static volatile iLMeetingHostOpenMic[] _emptyArray;
        public long optime;
        public long opId;
        public byte[] code;

        public static iLMeetingHostOpenMic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new iLMeetingHostOpenMic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public iLMeetingHostOpenMic() {
            clear();
        }

        /**
         * code is reset to EMPTY_BYTES rather than null, because both the size and write paths
         * pass it to Arrays.equals and then to the byte writers.
         */
        public iLMeetingHostOpenMic clear() {
            optime = 0L;
            opId = 0L;
            code = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            // Compares by content, so a zero-length code is not written, and on parse it stays at
            // the EMPTY_BYTES that the constructor set.
            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes optime before opId because optime has the lower field number here.
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, code);
            }
            super.writeTo(output);
        }

        @Override
        public iLMeetingHostOpenMic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                    // 26 is field 3, length-delimited (3<<3|2); readBytes returns a new array of
                    // exactly the payload length.
                    case 26: {
                        code = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Defaults fill any field missing from data; code stays empty when field 3 is absent.
         */
        public static iLMeetingHostOpenMic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new iLMeetingHostOpenMic(), data);
        }

        public static iLMeetingHostOpenMic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new iLMeetingHostOpenMic().mergeFrom(input);
        }
    }

    /**
     * Same wire layout as ILMeetingCloseScreen (opId field 1, optime field 2). Only the class and
     * field names differ, so bytes from one parse into the other without loss.
     */
    public final static class ILMeetingApplyMicCancelInfo extends ExtendableMessageNano<ILMeetingApplyMicCancelInfo> {
        private static volatile ILMeetingApplyMicCancelInfo[] _emptyArray;
        public long opId;
        public long optime;

        public static ILMeetingApplyMicCancelInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILMeetingApplyMicCancelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ILMeetingApplyMicCancelInfo() {
            clear();
        }

        /**
         * Resets both varints and drops the kept unknown data.
         */
        public ILMeetingApplyMicCancelInfo clear() {
            opId = 0L;
            optime = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: opId 1 and optime 0 give 2 bytes, since the zero optime is skipped.
            int size = super.computeSerializedSize();
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, opId);
            }
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, optime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (opId != 0L) {
                output.writeUInt64(1, opId);
            }
            if (optime != 0L) {
                output.writeUInt64(2, optime);
            }
            super.writeTo(output);
        }

        @Override
        public ILMeetingApplyMicCancelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        opId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        optime = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so values from earlier parses never leak in.
         */
        public static ILMeetingApplyMicCancelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILMeetingApplyMicCancelInfo(), data);
        }

        public static ILMeetingApplyMicCancelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILMeetingApplyMicCancelInfo().mergeFrom(input);
        }
    }

    /**
     * One string, otherDeviceIlinkUserid, as field 1, which on the wire is tag 10 (1<<3|2).
     */
    public final static class ILMeetingOtherDeviceEnterInfo extends ExtendableMessageNano<ILMeetingOtherDeviceEnterInfo> {
        private static volatile ILMeetingOtherDeviceEnterInfo[] _emptyArray;
        public String otherDeviceIlinkUserid;

        public static ILMeetingOtherDeviceEnterInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILMeetingOtherDeviceEnterInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ILMeetingOtherDeviceEnterInfo() {
            clear();
        }

        /**
         * The field resets to "" and not null, so the equals calls in the size and write paths
         * cannot dereference null after a clear.
         */
        public ILMeetingOtherDeviceEnterInfo clear() {
            otherDeviceIlinkUserid = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null value here throws, because equals is called on it; the empty string is
            // skipped and costs nothing.
            if (!otherDeviceIlinkUserid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, otherDeviceIlinkUserid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes tag 10, a varint length and the UTF-8 bytes.
            if (!otherDeviceIlinkUserid.equals("")) {
                output.writeString(1, otherDeviceIlinkUserid);
            }
            super.writeTo(output);
        }

        @Override
        public ILMeetingOtherDeviceEnterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // The string is decoded from UTF-8 and replaces any previous value.
                    case 10: {
                        otherDeviceIlinkUserid = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An input without field 1 leaves the value "".
         */
        public static ILMeetingOtherDeviceEnterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILMeetingOtherDeviceEnterInfo(), data);
        }

        public static ILMeetingOtherDeviceEnterInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILMeetingOtherDeviceEnterInfo().mergeFrom(input);
        }
    }

    /**
     * optime is field 1 and opId field 2, both uint64. The wire layout is the same as
     * iLMeetingHostOpenVideo, iLMeetingHostCloseVideo, iLMeetingHostCloseMic and
     * ILmeetingApplyFeedInfo, so nothing in the bytes tells these types apart.
     */
    public final static class iLMeetingHostTrans extends ExtendableMessageNano<iLMeetingHostTrans> {
        private static volatile iLMeetingHostTrans[] _emptyArray;
        public long optime;
        public long opId;

        public static iLMeetingHostTrans[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new iLMeetingHostTrans[0];
                    }
                }
            }
            return _emptyArray;
        }

        public iLMeetingHostTrans() {
            clear();
        }

        /**
         * Zeroes both fields, which leaves a message that writes only its kept unknown data; after
         * clear() that is none.
         */
        public iLMeetingHostTrans clear() {
            optime = 0L;
            opId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: optime 1000 takes a 2-byte varint plus the tag, 3 bytes.
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            super.writeTo(output);
        }

        @Override
        public iLMeetingHostTrans mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Returns a new instance built only from data.
         */
        public static iLMeetingHostTrans parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new iLMeetingHostTrans(), data);
        }

        public static iLMeetingHostTrans parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new iLMeetingHostTrans().mergeFrom(input);
        }
    }

    /**
     * Four fields: optime and opId as uint64, errorMsg as a string, and kickOutReason as a signed
     * int32 rather than uint32. kickOutReason is not checked against the eKickoutBy_ constants.
     */
    public final static class iLMeetingHostKickOutUser extends ExtendableMessageNano<iLMeetingHostKickOutUser> {
        private static volatile iLMeetingHostKickOutUser[] _emptyArray;
        /**
         * eKickoutBy_Host is 0, the default. A message carrying it writes no field 4, so a reader
         * cannot tell it from one that omitted the reason; both parse to 0.
         */
        public static final int eKickoutBy_Host = 0;
        public static final int eKickoutBy_MemberLimit = 1;
        public static final int eKickoutBy_DurationTimeout = 2;
        public long optime;
        public long opId;
        public String errorMsg;
        public int kickOutReason;

        public static iLMeetingHostKickOutUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new iLMeetingHostKickOutUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public iLMeetingHostKickOutUser() {
            clear();
        }

        /**
         * errorMsg resets to "" so its equals checks in the size and write paths have a non-null
         * receiver.
         */
        public iLMeetingHostKickOutUser clear() {
            optime = 0L;
            opId = 0L;
            errorMsg = "";
            kickOutReason = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            // Example: errorMsg "timeout" costs 1 tag + 1 length + 7 bytes = 9.
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, errorMsg);
            }
            // int32 sign-extends negatives to 64 bits, so a negative reason costs 10 varint bytes
            // plus the tag, 11 in all, while eKickoutBy_DurationTimeout (2) costs 2.
            if (kickOutReason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, kickOutReason);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            if (!errorMsg.equals("")) {
                output.writeString(3, errorMsg);
            }
            if (kickOutReason != 0) {
                // Must use the int32 writer to match computeInt32Size above; the uint32 writer
                // would encode a negative value in 5 bytes, not 10.
                output.writeInt32(4, kickOutReason);
            }
            super.writeTo(output);
        }

        @Override
        public iLMeetingHostKickOutUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                    case 26: {
                        // 26 is field 3, length-delimited; the payload is decoded as UTF-8.
                        errorMsg = input.readString();
                        break;
                    }
                    // 32 is field 4 as a varint. readInt32 keeps the low 32 bits, so a negative
                    // value written as int32 comes back with its sign.
                    case 32: {
                        kickOutReason = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * A missing field 4 parses to 0, the same value as eKickoutBy_Host.
         */
        public static iLMeetingHostKickOutUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new iLMeetingHostKickOutUser(), data);
        }

        public static iLMeetingHostKickOutUser parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new iLMeetingHostKickOutUser().mergeFrom(input);
        }
    }

    /**
     * Two uint64 fields, optime as field 1 and opId as field 2, and no other content.
     */
    public final static class iLMeetingHostOpenVideo extends ExtendableMessageNano<iLMeetingHostOpenVideo> {
        private static volatile iLMeetingHostOpenVideo[] _emptyArray;
        public long optime;
        public long opId;

        public static iLMeetingHostOpenVideo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new iLMeetingHostOpenVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public iLMeetingHostOpenVideo() {
            clear();
        }

        /**
         * Clears both values and the unknown-field store.
         */
        public iLMeetingHostOpenVideo clear() {
            optime = 0L;
            opId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The superclass part counts kept unknown fields, so a message parsed from input with
            // extra fields re-serializes larger than its two known fields alone.
            int size = super.computeSerializedSize();
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            super.writeTo(output);
        }

        @Override
        public iLMeetingHostOpenVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parsed values overwrite the zeros of the fresh instance.
         */
        public static iLMeetingHostOpenVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new iLMeetingHostOpenVideo(), data);
        }

        public static iLMeetingHostOpenVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new iLMeetingHostOpenVideo().mergeFrom(input);
        }
    }

    /**
     * Same two-field layout as iLMeetingHostOpenVideo: optime as field 1 and opId as field 2, both
     * uint64.
     */
    public final static class iLMeetingHostCloseVideo extends ExtendableMessageNano<iLMeetingHostCloseVideo> {
        private static volatile iLMeetingHostCloseVideo[] _emptyArray;
        public long optime;
        public long opId;

        public static iLMeetingHostCloseVideo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new iLMeetingHostCloseVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public iLMeetingHostCloseVideo() {
            clear();
        }

        /**
         * Leaves the instance as if just constructed.
         */
        public iLMeetingHostCloseVideo clear() {
            optime = 0L;
            opId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-zero field costs one tag byte plus 1 to 10 varint bytes, depending on the
            // magnitude of the long.
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            super.writeTo(output);
        }

        @Override
        public iLMeetingHostCloseVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Fresh instance each call, so the result shares no state with earlier parses.
         */
        public static iLMeetingHostCloseVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new iLMeetingHostCloseVideo(), data);
        }

        public static iLMeetingHostCloseVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new iLMeetingHostCloseVideo().mergeFrom(input);
        }
    }

    /**
     * Another optime/opId pair, fields 1 and 2, with the same wire layout as iLMeetingHostTrans.
     */
    public final static class iLMeetingHostCloseMic extends ExtendableMessageNano<iLMeetingHostCloseMic> {
        private static volatile iLMeetingHostCloseMic[] _emptyArray;
        public long optime;
        public long opId;

        public static iLMeetingHostCloseMic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new iLMeetingHostCloseMic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public iLMeetingHostCloseMic() {
            clear();
        }

        /**
         * Zero is both the reset value and the value that writeTo leaves out.
         */
        public iLMeetingHostCloseMic clear() {
            optime = 0L;
            opId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            super.writeTo(output);
        }

        @Override
        public iLMeetingHostCloseMic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Empty input yields optime and opId both 0.
         */
        public static iLMeetingHostCloseMic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new iLMeetingHostCloseMic(), data);
        }

        public static iLMeetingHostCloseMic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new iLMeetingHostCloseMic().mergeFrom(input);
        }
    }

    /**
     * Holds optime as field 1 and opId as field 2, both uint64, with nothing else.
     */
    public final static class ILmeetingApplyFeedInfo extends ExtendableMessageNano<ILmeetingApplyFeedInfo> {
        private static volatile ILmeetingApplyFeedInfo[] _emptyArray;
        public long optime;
        public long opId;

        public static ILmeetingApplyFeedInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILmeetingApplyFeedInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ILmeetingApplyFeedInfo() {
            clear();
        }

        /**
         * Restores the defaults that the size and write checks compare against.
         */
        public ILmeetingApplyFeedInfo clear() {
            optime = 0L;
            opId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: optime 1 and opId 1 give 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, optime);
            }
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optime != 0L) {
                output.writeUInt64(1, optime);
            }
            if (opId != 0L) {
                output.writeUInt64(2, opId);
            }
            super.writeTo(output);
        }

        @Override
        public ILmeetingApplyFeedInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optime = input.readUInt64();
                        break;
                    }
                    case 16: {
                        opId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Fields absent from data stay 0.
         */
        public static ILmeetingApplyFeedInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILmeetingApplyFeedInfo(), data);
        }

        public static ILmeetingApplyFeedInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILmeetingApplyFeedInfo().mergeFrom(input);
        }
    }

    /**
     * opId as field 1 and optime as field 2, both uint64, the same layout as ILMeetingCloseScreen
     * and ILMeetingApplyMicCancelInfo and the reverse of iLMeetingHostTrans.
     */
    public final static class ILMeetingApplyMicInfo extends ExtendableMessageNano<ILMeetingApplyMicInfo> {
        private static volatile ILMeetingApplyMicInfo[] _emptyArray;
        public long opId;
        public long optime;

        public static ILMeetingApplyMicInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ILMeetingApplyMicInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ILMeetingApplyMicInfo() {
            clear();
        }

        /**
         * Zeroes both fields and drops the kept unknown data.
         */
        public ILMeetingApplyMicInfo clear() {
            opId = 0L;
            optime = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero opId is skipped; any non-zero value costs between 2 and 11 bytes.
            if (opId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, opId);
            }
            if (optime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, optime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (opId != 0L) {
                output.writeUInt64(1, opId);
            }
            if (optime != 0L) {
                output.writeUInt64(2, optime);
            }
            super.writeTo(output);
        }

        @Override
        public ILMeetingApplyMicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        opId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        optime = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Returns a new instance; on a parse error no partial instance is returned.
         */
        public static ILMeetingApplyMicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ILMeetingApplyMicInfo(), data);
        }

        public static ILMeetingApplyMicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ILMeetingApplyMicInfo().mergeFrom(input);
        }
    }

    /**
     * Plain int constants that no field here is typed by. None of the share codes is 0, so none
     * coincides with the default that writeTo skips.
     */
    public static final int ENUM_SHARE_TYPE_SCREEN = 1;
    public static final int ENUM_SHARE_TYPE_FILE = 2;
    public static final int ENUM_SHARE_ACTION_KICK = 1;

    /**
     * Nineteen notify codes numbered 1 to 19 with no gaps. None is 0, so any of them set in
     * ILinkMeetingNotifyMessage.notifyType is always written, as tag 8 plus one varint byte.
     */
    public static final int ILinkMeetingNotifyType_UserStatus = 1;
    public static final int ILinkMeetingNotifyType_CloseMeeting = 2;
    public static final int ILinkMeetingNotifyType_ApplyMic = 3;
    public static final int ILinkMeetingNotifyType_ApplyMic_Pass = 4;
    public static final int ILinkMeetingNotifyType_ApplyMic_REFUSE = 5;
    public static final int ILinkMeetingNotifyType_Host_Close_Mic_Single = 6;
    public static final int ILinkMeetingNotifyType_Host_Close_Mic_ALl = 7;
    public static final int ILinkMeetingNotifyType_Host_Close_Video_Single = 8;
    public static final int ILinkMeetingNotifyType_Host_KickOut_User = 9;
    public static final int ILinkMeetingNotifyType_Host_Trans = 10;
    public static final int ILinkMeetingNotifyType_Host_Open_Video_Single = 11;
    public static final int ILinkMeetingNotifyType_ApplyMic_Cancle = 12;
    public static final int ILinkMeetingNotifyType_Host_Open_Mic_Single = 13;
    public static final int ILinkMeetingNotifyType_Host_Open_Mic_All = 14;
    public static final int ILinkMeetingNotifyType_OtherDevice_Enter = 15;
    public static final int ILinkMeetingNotifyType_Settings_Change = 16;
    public static final int ILinkMeetingNotifyType_ShareInfo = 17;
    public static final int ILinkMeetingNotifyType_BannerChange = 18;
    public static final int ILinkMeetingNotifyType_Host_Close_Screen = 19;
}
