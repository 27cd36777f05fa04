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
 * Groups the message classes of this protocol. Classes nested in an interface are implicitly
 * public and static.
 */
public interface WwPvmerge {

    public final static class VoiceCallArchiveData extends
            ExtendableMessageNano<VoiceCallArchiveData> {

        private static volatile VoiceCallArchiveData[] _emptyArray;

        /**
         * Lazily creates one shared zero-length array. The volatile field and the second check
         * under the shared lock ensure a single instance is created and is seen fully built by
         * other threads.
         */
        public static VoiceCallArchiveData[] emptyArray() {
            // 缓存需要是volatile，且初始化仅一次
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceCallArchiveData[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 创建者id
        public long creatorId;

        // 成员列表
        public long[] attendeeIds;

        // 开始时间
        public int startTime;

        // 结束时间
        public int endTime;

        // 对应音频文件id
        public byte[] fileId;

        // 文档分享列表
        public ShareDocFileInfo[] docShareInfos;

        // 屏幕共享列表
        public ShareScreenInfo[] screenShareInfos;

        // 创建时间
        public int createTime;

        // 创建者vid
        public long createVid;

        // 企业id
        public long corpid;

        public VoiceCallArchiveData() {
            clear();
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static VoiceCallArchiveData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoiceCallArchiveData(), data);
        }

        /**
         * Resets every field to the value writeTo treats as unset, so a cleared message serializes
         * to no declared fields. cachedSize -1 marks the size as not yet computed.
         */
        public VoiceCallArchiveData clear() {
            creatorId = 0L;
            attendeeIds = WireFormatNano.EMPTY_LONG_ARRAY;
            startTime = 0;
            endTime = 0;
            fileId = WireFormatNano.EMPTY_BYTES;
            docShareInfos = ShareDocFileInfo.emptyArray();
            screenShareInfos = ShareScreenInfo.emptyArray();
            createTime = 0;
            createVid = 0L;
            corpid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * The size is summed under exactly the same conditions writeTo uses to write. Any field
         * added to one method must be added to the other, or the cached size will not match the
         * bytes written.
         */
        @Override
        public int computeSerializedSize() {
            // Starts from the size of any retained unknown fields.
            int size = super.computeSerializedSize();
            if (creatorId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, creatorId);
            }

            if (attendeeIds != null && attendeeIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < attendeeIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(attendeeIds[i]);
                }
                size += dataSize;
                // Each element carries its own tag, and the tag for field 2 with varint wire type
                // (16) fits in one byte. This factor would have to grow if the field number went
                // above 15. Ids {5, 300} give 1 + 2 data bytes plus 2 tag bytes, 5 in all.
                size += 1 * attendeeIds.length;
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, startTime);
            }

            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
            }

            // The check compares contents, so any zero-length array counts as unset and is
            // omitted, matching the default set by clear.
            if (!Arrays.equals(fileId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, fileId);
            }

            if (docShareInfos != null && docShareInfos.length > 0) {
                for (int i = 0; i < docShareInfos.length; i++) {
                    final ShareDocFileInfo element = docShareInfos[i];
                    // Null elements are skipped here and in writeTo alike, so they never reach the
                    // wire and never come back from parsing.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            if (screenShareInfos != null && screenShareInfos.length > 0) {
                for (int i = 0; i < screenShareInfos.length; i++) {
                    final ShareScreenInfo element = screenShareInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }

            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, createTime);
            }

            if (createVid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, createVid);
            }

            if (corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, corpid);
            }

            return size;

        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (creatorId != 0L) {
                output.writeUInt64(1, creatorId);
            }
            if (attendeeIds != null && attendeeIds.length > 0) {
                for (int i = 0; i < attendeeIds.length; i++) {
                    output.writeUInt64(2, attendeeIds[i]);
                }
            }
            if (startTime != 0) {
                output.writeUInt32(3, startTime);
            }

            if (endTime != 0) {
                output.writeUInt32(4, endTime);
            }

            if (!Arrays.equals(fileId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, fileId);
            }

            if (docShareInfos != null && docShareInfos.length > 0) {
                for (int i = 0; i < docShareInfos.length; i++) {
                    final ShareDocFileInfo element = docShareInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }

            if (screenShareInfos != null && screenShareInfos.length > 0) {
                for (int i = 0; i < screenShareInfos.length; i++) {
                    final ShareScreenInfo element = screenShareInfos[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }

            if (createTime != 0) {
                output.writeUInt32(8, createTime);
            }

            if (createVid != 0) {
                output.writeUInt64(9, createVid);
            }

            if (corpid != 0) {
                output.writeUInt64(10, corpid);
            }

            // Unknown fields kept from parsing are written after all declared fields.
            super.writeTo(output);
        }

        @Override
        public VoiceCallArchiveData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the message normally.
                    case 0:
                        return this;
                    case 8:
                        creatorId = input.readUInt64();
                        break;

                    case 16: {
                        // Unpacked form: the length is the run of consecutive tag-16 entries
                        // starting here, so new values append after any ids already held. For
                        // example, 2 existing ids plus a run of 3 give a 5-element array filled at
                        // offsets 2 to 4.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);

                        int offset = attendeeIds == null ? 0 : attendeeIds.length;

                        int arraySize = arrayLength + offset;
                        long[] data = new long[arraySize];

                        if (offset != 0) {
                            System.arraycopy(attendeeIds, 0, data, 0, offset);
                        }

                        // Each pass but the last reads a value and then consumes the next tag,
                        // which the run count guarantees is 16 again. The last value is read alone
                        // so the tag after the run is left for the outer loop.
                        for (; offset < arraySize - 1; ++offset) {
                            data[offset] = input.readUInt64();
                            input.readTag();
                        }

                        data[offset] = input.readUInt64();
                        attendeeIds = data;
                        break;
                    }
                    // Packed form of field 2: one length-prefixed block of varints, accepted here
                    // even though writeTo always writes the unpacked form.
                    case 18: {
                        final int length = input.readRawVarint32();
                        // The limit keeps the counting and reading passes inside this block. It
                        // must be popped after the reads so the outer message's limit comes back
                        // into force.
                        final int limit = input.pushLimit(length);
                        final int start = input.getPosition();
                        int count = 0;
                        // 先统计打包数据中的元素数量
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            count++;
                        }

                        // Varints vary in length, so the count needs a first pass, and the values
                        // are then read again from the block start. A 3-byte block holding 5 and
                        // 300 gives a count of 2.
                        input.rewindToPosition(start);

                        int offset = attendeeIds == null ? 0 : attendeeIds.length;

                        long[] data = new long[count + offset];
                        if (offset != 0) {
                            System.arraycopy(attendeeIds, 0, data, 0, offset);
                        }

                        for (; offset < data.length; ++offset) {
                            data[offset] = input.readUInt64();
                        }

                        attendeeIds = data;
                        input.popLimit(limit);

                    }
                        break;
                    case 24:
                        startTime = input.readUInt32();
                        break;
                    case 32:
                        endTime = input.readUInt32();
                        break;
                    case 42:
                        fileId = input.readBytes();
                        break;

                    // The same run-and-append scheme as field 2. Each entry gets a fresh message
                    // filled by readMessage, and repeated occurrences add elements rather than
                    // replacing them.
                    case 50: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int offset = docShareInfos == null ? 0 : docShareInfos.length;
                        final ShareDocFileInfo[] data = new ShareDocFileInfo[offset + arrayLength];
                        // 复制现有item
                        if (offset != 0) {
                            System.arraycopy(docShareInfos, 0, data, 0, offset);
                        }

                        for (; offset < data.length - 1; ++offset) {
                            data[offset] = new ShareDocFileInfo();
                            input.readMessage(data[offset]);
                            input.readTag();
                        }
                        data[offset] = new ShareDocFileInfo();
                        input.readMessage(data[offset]);
                        docShareInfos = data;
                        break;
                    }

                    case 58: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int offset = screenShareInfos == null ? 0 : screenShareInfos.length;
                        final ShareScreenInfo[] data = new ShareScreenInfo[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(screenShareInfos, 0, data, 0, offset);
                        }

                        for (; offset < data.length - 1; ++offset) {
                            data[offset] = new ShareScreenInfo();
                            input.readMessage(data[offset]);
                            input.readTag();
                        }

                        data[offset] = new ShareScreenInfo();
                        input.readMessage(data[offset]);
                        screenShareInfos = data;
                        break;
                    }

                    case 64:
                        createTime = input.readUInt32();
                        break;

                    case 72:
                        createVid = input.readUInt64();
                        break;
                    // Tag 80 is field 10 as a varint. A later occurrence of any scalar field
                    // overwrites the earlier value.
                    case 80:
                        corpid = input.readUInt64();
                        break;
                    // Unrecognized tags are kept as unknown fields and written back out later. A
                    // false result means an end-group tag, which also ends this message.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the end of input or an end-group tag into a fresh instance.
         */
        public static VoiceCallArchiveData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VoiceCallArchiveData().mergeFrom(input);
        }

    }

    // 屏幕共享记录
    public final static class ShareScreenInfo extends
            ExtendableMessageNano<ShareScreenInfo> {

        private static volatile ShareScreenInfo[] _emptyArray;

        public static ShareScreenInfo[] emptyArray() {
            // 缓存数组，
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareScreenInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 共享者
        public long sharerId;

        // 开始分享时间
        public int startTime;

        // 结束分享时间
        public int endTime;

        public ShareScreenInfo() {
            clear();
        }

        public static ShareScreenInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareScreenInfo(), data);
        }

        public ShareScreenInfo clear() {
            sharerId = 0L;
            startTime = 0;
            endTime = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sharerId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, sharerId);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sharerId != 0L) {
                output.writeUInt64(1, sharerId);
            }
            if (startTime != 0) {
                output.writeUInt32(2, startTime);
            }
            if (endTime != 0) {
                output.writeUInt32(3, endTime);
            }
            super.writeTo(output);
        }

        @Override
        public ShareScreenInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are the field number shifted left by 3 plus the wire type, so 8, 16 and
                    // 24 are fields 1 to 3 as varints.
                    case 8:
                        sharerId = input.readUInt64();
                        break;
                    case 16:
                        startTime = input.readUInt32();
                        break;
                    case 24:
                        endTime = input.readUInt32();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ShareScreenInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ShareScreenInfo().mergeFrom(input);
        }

    }

    public final static class ReportVoiceCallArchiveReq extends
            ExtendableMessageNano<ReportVoiceCallArchiveReq> {

        public ReportVoiceCallArchiveReq() {
            clear();
        }
        private static volatile ReportVoiceCallArchiveReq[] _emptyArray;

        public static ReportVoiceCallArchiveReq[] emptyArray() {
            // 缓存Array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportVoiceCallArchiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 归档数据
        public VoiceCallArchiveData data;
        // 群ID
        public byte[] groupId;

        public static ReportVoiceCallArchiveReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportVoiceCallArchiveReq(), data);
        }

        public ReportVoiceCallArchiveReq clear() {
            // Unlike the byte fields, the nested message defaults to null, not to an empty
            // instance.
            data = null;
            groupId = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null message means field 1 is absent and is not written. An empty but non-null
            // message is still written with zero length.
            if (data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, data);
            }
            if (!Arrays.equals(groupId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, groupId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (data != null) {
                output.writeMessage(1, data);
            }
            if (!Arrays.equals(groupId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, groupId);
            }
            super.writeTo(output);
        }

        @Override
        public ReportVoiceCallArchiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited message. A repeated occurrence
                    // merges into the existing data instead of replacing it.
                    case 10:
                        if (data == null) {
                            data = new VoiceCallArchiveData();
                        }
                        input.readMessage(data);
                        break;
                    case 18:
                        groupId = input.readBytes();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportVoiceCallArchiveReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReportVoiceCallArchiveReq().mergeFrom(input);
        }

    }

    public final static class ReportVoiceCallArchiveRsp extends
            ExtendableMessageNano<ReportVoiceCallArchiveRsp> {

        private static volatile ReportVoiceCallArchiveRsp[] _emptyArray;

        public static ReportVoiceCallArchiveRsp[] emptyArray() {
            // 防止并发，需要使用的时候同步
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportVoiceCallArchiveRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportVoiceCallArchiveRsp() {
            clear();
        }

        public static ReportVoiceCallArchiveRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportVoiceCallArchiveRsp(), data);
        }

        /**
         * Only the unknown-field data and the cached size need resetting, as there are no declared
         * fields.
         */
        public ReportVoiceCallArchiveRsp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * No fields are declared, so every tag is kept as an unknown field. The inherited size and
         * write methods then emit only those.
         */
        @Override
        public ReportVoiceCallArchiveRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportVoiceCallArchiveRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReportVoiceCallArchiveRsp().mergeFrom(input);
        }

    }

    public final static class PVMergeGetServiceProviderInfoReq extends
            ExtendableMessageNano<PVMergeGetServiceProviderInfoReq> {

        private static volatile PVMergeGetServiceProviderInfoReq[] _emptyArray;

        public static PVMergeGetServiceProviderInfoReq[] emptyArray() {
            // 延迟初始化，双重检查加锁
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeGetServiceProviderInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, length-delimited. A zero-length array means unset and is not written.
         */
        public byte[] code;

        public PVMergeGetServiceProviderInfoReq() {
            clear();
        }

        public static PVMergeGetServiceProviderInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeGetServiceProviderInfoReq(), data);
        }

        public PVMergeGetServiceProviderInfoReq clear() {
            code = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, code);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, code);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeGetServiceProviderInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with length-delimited wire type. A later occurrence
                    // replaces the earlier value.
                    case 10:
                        code = input.readBytes();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PVMergeGetServiceProviderInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeGetServiceProviderInfoReq().mergeFrom(input);
        }

    }
}
