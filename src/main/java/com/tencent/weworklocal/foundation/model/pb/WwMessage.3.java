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
     * Carries a list of DeleteFileInfo entries as repeated field 1.
     */
    final class MissSendFileDeleteNotify extends ExtendableMessageNano<MissSendFileDeleteNotify> {
        private static volatile MissSendFileDeleteNotify[] _emptyArray;
        public DeleteFileInfo[] fileInfos;

        /**
         * A zero-length array shared by all callers. The volatile field and the second check
         * inside the lock make sure it is created only once.
         */
        public static MissSendFileDeleteNotify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissSendFileDeleteNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MissSendFileDeleteNotify() {
            clear();
        }

        public MissSendFileDeleteNotify clear() {
            // An empty array rather than null, so readers can iterate without a null check. The
            // writers still tolerate null.
            fileInfos = DeleteFileInfo.emptyArray();
            unknownFieldData = null;
            // -1 marks the size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped in both size and write, so the two stay consistent.
            if (fileInfos != null && fileInfos.length > 0) {
                for (int i = 0; i < fileInfos.length; i++) {
                    DeleteFileInfo element = fileInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (fileInfos != null && fileInfos.length > 0) {
                for (int i = 0; i < fileInfos.length; i++) {
                    DeleteFileInfo element = fileInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Unknown fields and extensions go after the known fields; super.computeSerializedSize
            // counts them in the same total.
            super.writeTo(output);
        }

        @Override
        public MissSendFileDeleteNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2).
                        // The library counts the run of consecutive tag-10 entries and then
                        // rewinds, so the array grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already present, so merging twice
                        // keeps both runs rather than replacing the first.
                        int i = fileInfos == null ? 0 : fileInfos.length;
                        DeleteFileInfo[] newArray = new DeleteFileInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fileInfos, 0, newArray, 0, i);
                        }
                        // Consecutive elements share the tag; the tag after the last one is read by the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new DeleteFileInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new DeleteFileInfo();
                        input.readMessage(newArray[i]);
                        fileInfos = newArray;
                        break;
                    }
                    default:
                        // Unrecognized fields are kept and written back out. A false return means
                        // an end-group tag, which ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * The whole buffer is parsed as one message. Malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static MissSendFileDeleteNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MissSendFileDeleteNotify(), data);
        }

        public static MissSendFileDeleteNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MissSendFileDeleteNotify().mergeFrom(input);
        }
    }

    /**
     * Holds md5 bytes as field 1, size as field 2 and ids as repeated bytes field 3.
     */
    final class DeleteFileInfo extends ExtendableMessageNano<DeleteFileInfo> {
        private static volatile DeleteFileInfo[] _emptyArray;
        public byte[] fileMd5;
        public long fileSize;
        public byte[][] fileIds;

        public static DeleteFileInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteFileInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteFileInfo() {
            clear();
        }

        public DeleteFileInfo clear() {
            fileMd5 = WireFormatNano.EMPTY_BYTES;
            fileSize = 0L;
            fileIds = WireFormatNano.EMPTY_BYTES_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Compared by content, so any zero-length array counts as unset and is left out of the
            // output.
            if (!Arrays.equals(fileMd5, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, fileMd5);
            }
            // Zero is the default and is left out. The value goes out as an unsigned varint, so a
            // negative long takes ten bytes.
            if (fileSize != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, fileSize);
            }
            if (fileIds != null && fileIds.length > 0) {
                // Null entries are skipped here and in writeTo, so the computed size matches what
                // is written. Two 16-byte ids cost 2 × (1 length byte + 16) plus 2 tag bytes,
                // which is 36.
                int dataCount = 0;
                int dataSize = 0;
                for (byte[] element : fileIds) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per non-null element.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(fileMd5, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, fileMd5);
            }
            if (fileSize != 0L) {
                output.writeUInt64(2, fileSize);
            }
            if (fileIds != null && fileIds.length > 0) {
                for (int i = 0; i < fileIds.length; i++) {
                    byte[] element = fileIds[i];
                    if (element != null) {
                        output.writeBytes(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public DeleteFileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        fileMd5 = input.readBytes();
                        break;
                    // Tag 16 is field 2 as a varint ((2 << 3) | 0).
                    case 16:
                        fileSize = input.readUInt64();
                        break;
                    // Tag 26 is field 3, length-delimited ((3 << 3) | 2).
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = fileIds == null ? 0 : fileIds.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(fileIds, 0, newArray, 0, i);
                        }
                        // Consecutive elements share the tag; the tag after the last one is read by the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readBytes();
                        fileIds = newArray;
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeleteFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteFileInfo(), data);
        }

        public static DeleteFileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeleteFileInfo().mergeFrom(input);
        }
    }
}
