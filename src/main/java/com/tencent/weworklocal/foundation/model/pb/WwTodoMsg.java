package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.Sharecodeinfo.DocShareInfo;

import java.io.IOException;
import java.util.Arrays;

public interface WwTodoMsg {
    public static final class TodoCardMessage extends ExtendableMessageNano<TodoCardMessage> {
        /**
         * The volatile field and the second null check under the library lock create this shared
         * empty array at most once, even when several threads make the first call at the same
         * time.
         */
        private static volatile TodoCardMessage[] _emptyArray;
        public byte[] content;
        public long creator;
        public DocShareInfo[] docShareInfo;
        public byte[] recordRawData;
        public long storeid;
        public byte[] title;

        public static TodoCardMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TodoCardMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TodoCardMessage() {
            clear();
        }

        /**
         * Setting cachedSize to -1 marks any cached size as stale. Nulling unknownFieldData drops
         * whatever was kept from an earlier parse.
         */
        public TodoCardMessage clear() {
            this.title = WireFormatNano.EMPTY_BYTES;
            this.content = WireFormatNano.EMPTY_BYTES;
            this.creator = 0;
            this.storeid = 0;
            this.recordRawData = WireFormatNano.EMPTY_BYTES;
            this.docShareInfo = DocShareInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field equal to its default is omitted, so an empty title or a zero id produces no
            // bytes. A reader then sees the same defaults that clear sets.
            if (!Arrays.equals(this.title, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.title);
            }
            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.content);
            }
            long creator = this.creator;
            if (creator != 0) {
                output.writeUInt64(3, creator);
            }
            long storeid = this.storeid;
            if (storeid != 0) {
                output.writeUInt64(4, storeid);
            }
            if (!Arrays.equals(this.recordRawData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.recordRawData);
            }
            DocShareInfo[] docShareInfoArr = this.docShareInfo;
            // Each non-null element becomes its own length-delimited field 6 record, in array
            // order. Null entries are skipped.
            if (docShareInfoArr != null && docShareInfoArr.length > 0) {
                int i = 0;
                while (true) {
                    DocShareInfo[] docShareInfoArr2 = this.docShareInfo;
                    if (i >= docShareInfoArr2.length) {
                        break;
                    }
                    DocShareInfo docShareInfo = docShareInfoArr2[i];
                    if (docShareInfo != null) {
                        output.writeMessage(6, docShareInfo);
                    }
                    i++;
                }
            }
            // Unknown fields kept by mergeFrom are appended after the known ones, so parsing and
            // rewriting preserves them.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly what writeTo emits. For example, a 3-byte title adds 1 tag
            // byte, 1 length byte and 3 data bytes, so it contributes 5.
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.title, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.title);
            }
            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.content);
            }
            long creator = this.creator;
            if (creator != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, creator);
            }
            long storeid = this.storeid;
            if (storeid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, storeid);
            }
            if (!Arrays.equals(this.recordRawData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.recordRawData);
            }
            DocShareInfo[] docShareInfoArr = this.docShareInfo;
            if (docShareInfoArr == null || docShareInfoArr.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                DocShareInfo[] docShareInfoArr2 = this.docShareInfo;
                if (i >= docShareInfoArr2.length) {
                    return size;
                }
                DocShareInfo docShareInfo = docShareInfoArr2[i];
                if (docShareInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, docShareInfo);
                }
                i++;
            }
        }

        @Override
        public TodoCardMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is the field number shifted left three bits plus the wire type. So 10
                // is field 1 with type 2 (length-delimited), 24 is field 3 with type 0 (varint),
                // and 50 is field 6. A tag of 0 means the input is exhausted, and a later scalar
                // occurrence overwrites an earlier one.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.title = input.readBytes();
                } else if (tag == 18) {
                    this.content = input.readBytes();
                } else if (tag == 24) {
                    this.creator = input.readUInt64();
                } else if (tag == 32) {
                    this.storeid = input.readUInt64();
                } else if (tag == 42) {
                    this.recordRawData = input.readBytes();
                } else if (tag == 50) {
                    // Counts the back-to-back field 6 records, starting with the one just tagged,
                    // without advancing the input. The new records are then appended to any
                    // existing entries. For example, with one existing entry and two records, the
                    // array length is 3: index 0 is copied, index 1 is read in the loop (which
                    // then consumes the next tag), and index 2 is read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    DocShareInfo[] docShareInfoArr = this.docShareInfo;
                    int length = docShareInfoArr == null ? 0 : docShareInfoArr.length;
                    DocShareInfo[] docShareInfoArr2 = new DocShareInfo[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(docShareInfoArr, 0, docShareInfoArr2, 0, length);
                    }
                    while (length < docShareInfoArr2.length - 1) {
                        docShareInfoArr2[length] = new DocShareInfo();
                        input.readMessage(docShareInfoArr2[length]);
                        input.readTag();
                        length++;
                    }
                    // The last element is read without consuming the tag after it, so the readTag
                    // at the top of the outer loop gets that tag.
                    docShareInfoArr2[length] = new DocShareInfo();
                    input.readMessage(docShareInfoArr2[length]);
                    this.docShareInfo = docShareInfoArr2;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static TodoCardMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // The library wraps the array in an input buffer and throws
            // InvalidProtocolBufferNanoException if parsing stops on an end-group tag instead of
            // at the end of the data.
            return MessageNano.mergeFrom(new TodoCardMessage(), data);
        }

        public static TodoCardMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Unlike the byte-array overload, this does no final tag check. It stops at end of
            // input or at an end-group tag.
            return new TodoCardMessage().mergeFrom(input);
        }
    }
}
