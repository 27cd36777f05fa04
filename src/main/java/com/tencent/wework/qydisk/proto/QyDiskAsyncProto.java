/*
 * Defines two protocol buffer messages, a request and a response, for querying an asynchronous
 * task's status, built on the lite nano runtime. Each message holds its fields as public members,
 * and clear() resets them to the proto defaults that serialization then leaves out.
 * computeSerializedSize() and writeTo() visit the same fields in field-number order with the same
 * skip conditions, so the computed size matches the bytes written. mergeFrom() reads tags until
 * end of input and dispatches on the combined field-number-and-wire-type value. Fields the parser
 * does not recognise are kept by the superclass and written back after the known ones.
 */
package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.tcntdoc2.proto.DocWiki;

import java.io.IOException;
import java.util.Arrays;

/**
 * Interface holding only the two message classes; classes nested in an interface are implicitly
 * public and static.
 */
public interface QyDiskAsyncProto {

    /**
     * Request message with two unsigned 64-bit integer fields (numbers 1 and 2) and one
     * byte-string field (number 3).
     */
    final class QueryAsyncTaskStatusReq extends ExtendableMessageNano<QueryAsyncTaskStatusReq> {

        /**
         * Shared zero-length array, created lazily so callers can use it as an empty
         * repeated-field value without allocating.
         */
        private static volatile QueryAsyncTaskStatusReq[] _emptyArray;
        public long corpId;
        public long vid;
        public byte[] taskId;

        /**
         * Building through clear() means a new message already holds the default values that
         * serialization skips.
         */
        public QueryAsyncTaskStatusReq() {
            clear();
        }

        /**
         * Double-checked locking: the volatile read skips the global lazy-init lock once the array
         * exists, and the second null check inside the lock stops two threads from each creating
         * one.
         */
        public static QueryAsyncTaskStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryAsyncTaskStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its default and returns this so calls can chain; reuse a message
         * for another parse through here, because mergeFrom alone keeps existing values.
         */
        public QueryAsyncTaskStatusReq clear() {
            corpId = 0L;
            vid = 0L;
            // The shared empty constant means "not set"; serialization compares contents with
            // Arrays.equals, so any zero-length array also counts as unset.
            taskId = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            // -1 marks the cached serialized size as stale, so the next getSerializedSize
            // recomputes it after the fields changed.
            cachedSize = -1;
            return this;
        }

        /**
         * Adds the bytes for each non-default field to the size of stored unknown fields; each
         * check must mirror writeTo, or a length prefix written for this message would disagree
         * with its body.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (corpId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, corpId);
            }
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
            }
            // The size covers the tag, a varint length prefix and the raw bytes, e.g. 1 + 1 + 16 =
            // 18 for a 16-byte id.
            if (!Arrays.equals(taskId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, taskId);
            }
            return size;
        }

        /**
         * Writes set fields in ascending field-number order; a field at its default (zero or
         * empty) produces no bytes, so after a round trip a zero value cannot be told apart from
         * an absent one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (corpId != 0L) {
                output.writeUInt64(1, corpId);
            }
            if (vid != 0L) {
                output.writeUInt64(2, vid);
            }
            if (!Arrays.equals(taskId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, taskId);
            }
            // Unknown fields kept from an earlier parse go last, after the known fields.
            super.writeTo(output);
        }

        /**
         * Reads tags until readTag returns 0 at end of input; a scalar field seen twice is simply
         * overwritten, so the last value on the wire wins.
         */
        @Override
        public QueryAsyncTaskStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by three plus the wire type: 8 is field 1
                // varint, 16 is field 2 varint, and 26 is field 3 length-delimited (3 << 3 | 2).
                if (tag == 8) {
                    corpId = input.readUInt64();
                } else if (tag == 16) {
                    vid = input.readUInt64();
                } else if (tag == 26) {
                    taskId = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses from an already positioned stream into a fresh instance; an IOException from a
         * truncated or malformed stream reaches the caller.
         */
        public static QueryAsyncTaskStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryAsyncTaskStatusReq().mergeFrom(input);
        }

        /**
         * Parses a whole byte array; malformed data surfaces as InvalidProtocolBufferNanoException
         * rather than a plain IOException.
         */
        public static QueryAsyncTaskStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryAsyncTaskStatusReq(), data);
        }
    }

    /**
     * Response message with twelve fields: scalars for completion state, error code and counts,
     * three repeated message lists, one nested space message and two byte strings.
     */
    final class QueryAsyncTaskStatusRsp extends ExtendableMessageNano<QueryAsyncTaskStatusRsp> {

        private static volatile QueryAsyncTaskStatusRsp[] _emptyArray;
        public boolean finish;
        public int errcode;
        public byte[] errmsg;
        public QyDiskProto.FileItem[] fileList;
        public QyDiskProto.FileItem[] copyFailFileList;
        /**
         * ctime, etime and affected are unsigned 32-bit on the wire but held in Java ints, so a
         * wire value above 2147483647 reads back negative.
         */
        public int ctime;
        public int etime;
        public int affected;
        /**
         * Null means absent; unlike the arrays, this nested message has no empty default object.
         */
        public QyDiskProto.SpaceItem item;
        public boolean notifyMember;
        public byte[] appTips;
        public DocWiki.WikiFileInfo[] wikiFileList;

        public QueryAsyncTaskStatusRsp() {
            clear();
        }

        public static QueryAsyncTaskStatusRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryAsyncTaskStatusRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Arrays reset to shared empty arrays rather than null, so code can iterate the lists
         * after clear or parse without a null check; only the nested item is reset to null.
         */
        public QueryAsyncTaskStatusRsp clear() {
            finish = false;
            errcode = 0;
            errmsg = WireFormatNano.EMPTY_BYTES;
            fileList = QyDiskProto.FileItem.emptyArray();
            copyFailFileList = QyDiskProto.FileItem.emptyArray();
            ctime = 0;
            etime = 0;
            affected = 0;
            item = null;
            notifyMember = false;
            appTips = WireFormatNano.EMPTY_BYTES;
            wikiFileList = DocWiki.WikiFileInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element of a repeated field adds one tagged, length-prefixed entry; null
         * slots are skipped here and in writeTo, so they drop out of the encoding.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (finish) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, finish);
            }
            if (errcode != 0) {
                // errcode is encoded as int32, so a negative code takes ten bytes on the wire
                // because it is sign-extended to 64 bits.
                size += CodedOutputByteBufferNano.computeInt32Size(2, errcode);
            }
            if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, errmsg);
            }
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    QyDiskProto.FileItem element = fileList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (copyFailFileList != null && copyFailFileList.length > 0) {
                for (int i = 0; i < copyFailFileList.length; i++) {
                    QyDiskProto.FileItem element = copyFailFileList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (ctime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, ctime);
            }
            if (etime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, etime);
            }
            if (affected != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, affected);
            }
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, item);
            }
            if (notifyMember) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, notifyMember);
            }
            if (!Arrays.equals(appTips, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(11, appTips);
            }
            if (wikiFileList != null && wikiFileList.length > 0) {
                for (int i = 0; i < wikiFileList.length; i++) {
                    DocWiki.WikiFileInfo element = wikiFileList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            return size;
        }

        /**
         * Same loop as the request but dispatched by switch; scalar fields overwrite, repeated
         * fields append to what is already held, and the nested item merges into an existing
         * instance.
         */
        @Override
        public QueryAsyncTaskStatusRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        finish = input.readBool();
                        break;
                    case 16:
                        errcode = input.readInt32();
                        break;
                    case 26:
                        errmsg = input.readBytes();
                        break;
                    case 34:
                        {
                            // getRepeatedFieldArrayLength counts how many consecutive entries with
                            // tag 34 follow, starting with the one just read, and rewinds the
                            // input so they can be read below. Example: two items already held
                            // plus three consecutive entries on the wire give a new array of
                            // length 5, with indexes 0 and 1 copied over.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int len = fileList == null ? 0 : fileList.length;
                            QyDiskProto.FileItem[] newArray = new QyDiskProto.FileItem[len + arrayLength];
                            if (len != 0) {
                                System.arraycopy(fileList, 0, newArray, 0, len);
                            }
                            // Each element except the last is followed by readTag to consume the
                            // next identical tag; in the example, indexes 2 and 3 are read this
                            // way.
                            for (; len < newArray.length - 1; len++) {
                                newArray[len] = new QyDiskProto.FileItem();
                                input.readMessage(newArray[len]);
                                input.readTag();
                            }
                            // The last element is read without consuming a following tag, leaving
                            // the next tag for the outer loop; in the example this fills index 4.
                            newArray[len] = new QyDiskProto.FileItem();
                            input.readMessage(newArray[len]);
                            fileList = newArray;
                            break;
                        }
                    case 42:
                        {
                            // Same counting and append scheme as fileList, for the field-5 list.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                            int len = copyFailFileList == null ? 0 : copyFailFileList.length;
                            QyDiskProto.FileItem[] newArray = new QyDiskProto.FileItem[len + arrayLength];
                            if (len != 0) {
                                System.arraycopy(copyFailFileList, 0, newArray, 0, len);
                            }
                            for (; len < newArray.length - 1; len++) {
                                newArray[len] = new QyDiskProto.FileItem();
                                input.readMessage(newArray[len]);
                                input.readTag();
                            }
                            newArray[len] = new QyDiskProto.FileItem();
                            input.readMessage(newArray[len]);
                            copyFailFileList = newArray;
                            break;
                        }
                    case 48:
                        ctime = input.readUInt32();
                        break;
                    case 56:
                        etime = input.readUInt32();
                        break;
                    case 64:
                        affected = input.readUInt32();
                        break;
                    case 74:
                        // An existing item has the new data merged into it field by field, as
                        // protobuf merge rules do for embedded messages, instead of being
                        // replaced.
                        if (item == null) {
                            item = new QyDiskProto.SpaceItem();
                        }
                        input.readMessage(item);
                        break;
                    case 80:
                        notifyMember = input.readBool();
                        break;
                    case 90:
                        appTips = input.readBytes();
                        break;
                    case 98:
                        {
                            // Same append scheme as fileList, for the field-12 list.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                            int len = wikiFileList == null ? 0 : wikiFileList.length;
                            DocWiki.WikiFileInfo[] newArray = new DocWiki.WikiFileInfo[len + arrayLength];
                            if (len != 0) {
                                System.arraycopy(wikiFileList, 0, newArray, 0, len);
                            }
                            for (; len < newArray.length - 1; len++) {
                                newArray[len] = new DocWiki.WikiFileInfo();
                                input.readMessage(newArray[len]);
                                input.readTag();
                            }
                            newArray[len] = new DocWiki.WikiFileInfo();
                            input.readMessage(newArray[len]);
                            wikiFileList = newArray;
                            break;
                        }
                    // Unrecognised tags are stored for round-tripping; an end-group tag stops
                    // parsing and returns what has been read so far.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes fields 1 to 12 in order under the same conditions used by computeSerializedSize;
         * each nested message is written with a length prefix taken from its own serialized size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (finish) {
                output.writeBool(1, finish);
            }
            if (errcode != 0) {
                output.writeInt32(2, errcode);
            }
            if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, errmsg);
            }
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    QyDiskProto.FileItem element = fileList[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (copyFailFileList != null && copyFailFileList.length > 0) {
                for (int i = 0; i < copyFailFileList.length; i++) {
                    QyDiskProto.FileItem element = copyFailFileList[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (ctime != 0) {
                output.writeUInt32(6, ctime);
            }
            if (etime != 0) {
                output.writeUInt32(7, etime);
            }
            if (affected != 0) {
                output.writeUInt32(8, affected);
            }
            if (item != null) {
                output.writeMessage(9, item);
            }
            if (notifyMember) {
                output.writeBool(10, notifyMember);
            }
            if (!Arrays.equals(appTips, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, appTips);
            }
            if (wikiFileList != null && wikiFileList.length > 0) {
                for (int i = 0; i < wikiFileList.length; i++) {
                    DocWiki.WikiFileInfo element = wikiFileList[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            // Unknown fields captured by mergeFrom are written again after all known fields.
            super.writeTo(output);
        }

        public static QueryAsyncTaskStatusRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryAsyncTaskStatusRsp().mergeFrom(input);
        }

        /**
         * Entry point for a complete encoded response; to reuse an existing instance, call clear
         * first and then MessageNano.mergeFrom.
         */
        public static QueryAsyncTaskStatusRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryAsyncTaskStatusRsp(), data);
        }
    }
}
