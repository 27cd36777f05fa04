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
 * Each message here writes only fields that differ from their defaults. A cleared message
 * therefore serializes to nothing beyond any unknown fields it keeps.
 */
public interface WwPvmerge {
    public static final class PVMergeActiveRoomInfo extends ExtendableMessageNano<PVMergeActiveRoomInfo> {
        /**
         * Volatile lets the unlocked first check in emptyArray see a fully published array.
         */
        private static volatile PVMergeActiveRoomInfo[] _emptyArray;
        public long invitevid = 0L;
        public int invitetype = 0;
        public byte[] buff = WireFormatNano.EMPTY_BYTES;

        /**
         * Returns one shared zero-length array, built once. The second null check inside the lock
         * stops two racing threads from each assigning their own.
         */
        public static PVMergeActiveRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeActiveRoomInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        public PVMergeActiveRoomInfo() {
            this.clear();
        }

        public PVMergeActiveRoomInfo clear() {
            this.invitevid = 0L;
            this.invitetype = 0;
            this.buff = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            // -1 marks the cached serialized size as not computed, so the next size query
            // recomputes it after the reset.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default and is not written. A reader that finds no field 1 leaves
            // invitevid at 0, so both sides agree.
            if (this.invitevid != 0L) {
                output.writeUInt64(1, this.invitevid);
            }

            if (this.invitetype != 0) {
                // This field is int32, so a negative invitetype is written as a ten-byte varint.
                // PVMergeMultiConvMsg writes its invitetype as uint32.
                output.writeInt32(2, this.invitetype);
            }

            // Arrays.equals compares contents, so any zero-length array is skipped, not only the
            // shared EMPTY_BYTES instance.
            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.buff);
            }

            // Unknown fields kept by mergeFrom are written after the known ones, so they survive a
            // parse-and-write round trip.
            super.writeTo(output);
        }

        /**
         * This must test the same conditions as writeTo, or the computed length stops matching the
         * bytes written. Example: invitevid 300 on field 1 costs 1 tag byte plus 2 varint bytes, 3
         * in all.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.invitevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.invitevid);
            }

            if (this.invitetype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.invitetype);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                // Example: a 16-byte buff costs 1 tag byte, 1 length byte and 16 data bytes, 18 in
                // all.
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.buff);
            }

            return size;
        }

        /**
         * Reads fields until the input ends. A field seen twice keeps the last value. Fields
         * missing from the input keep what this object already held, so merging into a used
         * instance does not reset it.
         */
        public PVMergeActiveRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                // Each tag is (fieldNumber << 3) | wireType. Here 8 is field 1 as a varint, 16 is
                // field 2 as a varint, and 26 is field 3 length-delimited, that is (3 << 3) | 2.
                int tag = input.readTag();
                switch(tag) {
                    // readTag returns 0 at the end of the input or at a pushed limit, and that
                    // ends the message.
                    case 0:
                        return this;
                    case 8:
                        this.invitevid = input.readUInt64();
                        break;
                    case 16:
                        this.invitetype = input.readInt32();
                        break;
                    case 26:
                        this.buff = input.readBytes();
                        break;
                    default:
                        // Unknown tags are stored so they are written out again later. False means
                        // an end-group tag was read, which also ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Starts from a fresh cleared instance, so no earlier state carries over. Malformed data
         * raises InvalidProtocolBufferNanoException.
         */
        public static PVMergeActiveRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeActiveRoomInfo(), data);
        }

        /**
         * Reads until the stream ends or hits an end-group tag. To read one embedded message, the
         * stream must be limited first.
         */
        public static PVMergeActiveRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeActiveRoomInfo()).mergeFrom(input);
        }
    }

    /**
     * Every field is a uint32 held in a Java int. Values from 2^31 up appear negative here but are
     * written back with the same bits.
     */
    public static final class PVMergeClientShortInfo extends ExtendableMessageNano<PVMergeClientShortInfo> {
        private static volatile PVMergeClientShortInfo[] _emptyArray;
        public int lastCreateNotifyTime = 0;
        public int lastAddNotifyTime = 0;
        public int lastRejectNotifyTime = 0;
        public int lastAcceptNotifyTime = 0;
        public int lastMisscallNotifyTime = 0;
        public int lastRoomCloseNotifyTime = 0;
        public int lastRoomExitNotifyTime = 0;
        public int lastMeetingCreateNotifyTime = 0;
        public int lastMeetingRejectNotifyTime = 0;
        public int lastMeetingAcceptNotifyTime = 0;
        public int lastILinkCallNotifyTime = 0;

        public static PVMergeClientShortInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeClientShortInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        public PVMergeClientShortInfo() {
            this.clear();
        }

        public PVMergeClientShortInfo clear() {
            this.lastCreateNotifyTime = 0;
            this.lastAddNotifyTime = 0;
            this.lastRejectNotifyTime = 0;
            this.lastAcceptNotifyTime = 0;
            this.lastMisscallNotifyTime = 0;
            this.lastRoomCloseNotifyTime = 0;
            this.lastRoomExitNotifyTime = 0;
            this.lastMeetingCreateNotifyTime = 0;
            this.lastMeetingRejectNotifyTime = 0;
            this.lastMeetingAcceptNotifyTime = 0;
            this.lastILinkCallNotifyTime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.lastCreateNotifyTime != 0) {
                // writeUInt32 emits the int's bits as an unsigned varint, so a negative value
                // takes 5 bytes, not the 10 that int32 would use.
                output.writeUInt32(1, this.lastCreateNotifyTime);
            }

            if (this.lastAddNotifyTime != 0) {
                output.writeUInt32(2, this.lastAddNotifyTime);
            }

            if (this.lastRejectNotifyTime != 0) {
                output.writeUInt32(3, this.lastRejectNotifyTime);
            }

            if (this.lastAcceptNotifyTime != 0) {
                output.writeUInt32(4, this.lastAcceptNotifyTime);
            }

            if (this.lastMisscallNotifyTime != 0) {
                output.writeUInt32(5, this.lastMisscallNotifyTime);
            }

            if (this.lastRoomCloseNotifyTime != 0) {
                output.writeUInt32(6, this.lastRoomCloseNotifyTime);
            }

            if (this.lastRoomExitNotifyTime != 0) {
                output.writeUInt32(7, this.lastRoomExitNotifyTime);
            }

            if (this.lastMeetingCreateNotifyTime != 0) {
                output.writeUInt32(8, this.lastMeetingCreateNotifyTime);
            }

            if (this.lastMeetingRejectNotifyTime != 0) {
                output.writeUInt32(9, this.lastMeetingRejectNotifyTime);
            }

            if (this.lastMeetingAcceptNotifyTime != 0) {
                output.writeUInt32(10, this.lastMeetingAcceptNotifyTime);
            }

            if (this.lastILinkCallNotifyTime != 0) {
                output.writeUInt32(11, this.lastILinkCallNotifyTime);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each set field costs 1 tag byte plus 1 to 5 varint bytes. A value of 300,000,000
            // takes 5, so all eleven fields set cost at most 66 bytes.
            if (this.lastCreateNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastCreateNotifyTime);
            }

            if (this.lastAddNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.lastAddNotifyTime);
            }

            if (this.lastRejectNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.lastRejectNotifyTime);
            }

            if (this.lastAcceptNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.lastAcceptNotifyTime);
            }

            if (this.lastMisscallNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.lastMisscallNotifyTime);
            }

            if (this.lastRoomCloseNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.lastRoomCloseNotifyTime);
            }

            if (this.lastRoomExitNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.lastRoomExitNotifyTime);
            }

            if (this.lastMeetingCreateNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.lastMeetingCreateNotifyTime);
            }

            if (this.lastMeetingRejectNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.lastMeetingRejectNotifyTime);
            }

            if (this.lastMeetingAcceptNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.lastMeetingAcceptNotifyTime);
            }

            if (this.lastILinkCallNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.lastILinkCallNotifyTime);
            }

            return size;
        }

        public PVMergeClientShortInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.lastCreateNotifyTime = input.readUInt32();
                        break;
                    case 16:
                        this.lastAddNotifyTime = input.readUInt32();
                        break;
                    case 24:
                        this.lastRejectNotifyTime = input.readUInt32();
                        break;
                    case 32:
                        this.lastAcceptNotifyTime = input.readUInt32();
                        break;
                    case 40:
                        this.lastMisscallNotifyTime = input.readUInt32();
                        break;
                    case 48:
                        this.lastRoomCloseNotifyTime = input.readUInt32();
                        break;
                    case 56:
                        this.lastRoomExitNotifyTime = input.readUInt32();
                        break;
                    case 64:
                        this.lastMeetingCreateNotifyTime = input.readUInt32();
                        break;
                    case 72:
                        this.lastMeetingRejectNotifyTime = input.readUInt32();
                        break;
                    case 80:
                        this.lastMeetingAcceptNotifyTime = input.readUInt32();
                        break;
                    // 88 is (11 << 3) | 0, field 11 as a varint.
                    case 88:
                        this.lastILinkCallNotifyTime = input.readUInt32();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PVMergeClientShortInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeClientShortInfo(), data);
        }

        public static PVMergeClientShortInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeClientShortInfo()).mergeFrom(input);
        }
    }

    public static final class PVMergeDSDownloadInfo extends ExtendableMessageNano<PVMergeDSDownloadInfo> {
        private static volatile PVMergeDSDownloadInfo[] _emptyArray;
        public byte[] fileId = WireFormatNano.EMPTY_BYTES;
        public int fileIdType = 0;
        public byte[] aesKey = WireFormatNano.EMPTY_BYTES;

        public static PVMergeDSDownloadInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeDSDownloadInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        public PVMergeDSDownloadInfo() {
            this.clear();
        }

        public PVMergeDSDownloadInfo clear() {
            this.fileId = WireFormatNano.EMPTY_BYTES;
            this.fileIdType = 0;
            this.aesKey = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.fileId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.fileId);
            }

            if (this.fileIdType != 0) {
                output.writeInt32(2, this.fileIdType);
            }

            if (!Arrays.equals(this.aesKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.aesKey);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.fileId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.fileId);
            }

            if (this.fileIdType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.fileIdType);
            }

            if (!Arrays.equals(this.aesKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.aesKey);
            }

            return size;
        }

        public PVMergeDSDownloadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 10 is (1 << 3) | 2. Field 1 is length-delimited here, unlike field 1 in the
                    // other messages.
                    case 10:
                        this.fileId = input.readBytes();
                        break;
                    case 16:
                        this.fileIdType = input.readInt32();
                        break;
                    case 26:
                        this.aesKey = input.readBytes();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PVMergeDSDownloadInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeDSDownloadInfo(), data);
        }

        public static PVMergeDSDownloadInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeDSDownloadInfo()).mergeFrom(input);
        }
    }

    /**
     * The string fields must not be null, because writeTo and computeSerializedSize call equals on
     * them.
     */
    public static final class PVMergeMultiConvMsg extends ExtendableMessageNano<PVMergeMultiConvMsg> {
        private static volatile PVMergeMultiConvMsg[] _emptyArray;
        public int invitetype = 0;
        public int recordtype = 0;
        public String recordwording = "";
        public int acceptOrRejectPlatform = 0;
        public String acceptOrRejectImei = "";
        public byte[] buff = WireFormatNano.EMPTY_BYTES;

        public static PVMergeMultiConvMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeMultiConvMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public PVMergeMultiConvMsg() {
            this.clear();
        }

        public PVMergeMultiConvMsg clear() {
            this.invitetype = 0;
            this.recordtype = 0;
            this.recordwording = "";
            this.acceptOrRejectPlatform = 0;
            this.acceptOrRejectImei = "";
            this.buff = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.invitetype != 0) {
                output.writeUInt32(1, this.invitetype);
            }

            if (this.recordtype != 0) {
                output.writeUInt32(2, this.recordtype);
            }

            // An empty string counts as unset and is not written, so a reader sees "" again.
            if (!this.recordwording.equals("")) {
                output.writeString(3, this.recordwording);
            }

            if (this.acceptOrRejectPlatform != 0) {
                output.writeUInt32(4, this.acceptOrRejectPlatform);
            }

            if (!this.acceptOrRejectImei.equals("")) {
                output.writeString(5, this.acceptOrRejectImei);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.buff);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.invitetype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.invitetype);
            }

            if (this.recordtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.recordtype);
            }

            if (!this.recordwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.recordwording);
            }

            if (this.acceptOrRejectPlatform != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.acceptOrRejectPlatform);
            }

            if (!this.acceptOrRejectImei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.acceptOrRejectImei);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.buff);
            }

            return size;
        }

        public PVMergeMultiConvMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.invitetype = input.readUInt32();
                        break;
                    case 16:
                        this.recordtype = input.readUInt32();
                        break;
                    case 26:
                        // readString decodes the field's bytes as UTF-8.
                        this.recordwording = input.readString();
                        break;
                    case 32:
                        this.acceptOrRejectPlatform = input.readUInt32();
                        break;
                    case 42:
                        this.acceptOrRejectImei = input.readString();
                        break;
                    // 50 is (6 << 3) | 2, field 6 length-delimited.
                    case 50:
                        this.buff = input.readBytes();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PVMergeMultiConvMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeMultiConvMsg(), data);
        }

        public static PVMergeMultiConvMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeMultiConvMsg()).mergeFrom(input);
        }
    }
}
