package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages. Each writes a field only when it differs from its default, and keeps
 * tags it does not know as unknown fields, which super.writeTo writes back out.
 */
public interface WwJournal {

    /**
     * Page request: cursor is field 1 (string) and limit is field 2 (uint32). Both are left off
     * the wire at their defaults.
     */
    final class GetStatListByPageReq extends ExtendableMessageNano<GetStatListByPageReq> {
        /**
         * Volatile is needed so the double-checked lazy init in emptyArray() publishes a fully
         * built array to other threads.
         */
        private static volatile GetStatListByPageReq[] _emptyArray;
        public String cursor;
        public int limit;

        public static GetStatListByPageReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetStatListByPageReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetStatListByPageReq() {
            clear();
        }

        /**
         * Resets every field to its default and drops unknown fields. Returns this so calls can be
         * chained.
         */
        public GetStatListByPageReq clear() {
            cursor = "";
            limit = 0;
            unknownFieldData = null;
            // -1 means the size is not computed yet, so cachedSize must be reset whenever fields
            // change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty cursor is the default and is not written, so an empty string and an absent
            // field read back the same.
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, cursor);
            }
            // Limit holds a uint32 in a Java int. Values of 2^31 and above read back as negative,
            // which is why the test is != 0 rather than > 0.
            if (limit != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, limit);
            }
            return size;
        }

        /**
         * This must emit exactly the fields counted in computeSerializedSize, in ascending field
         * order, or the precomputed size will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!cursor.equals("")) {
                output.writeString(1, cursor);
            }
            if (limit != 0) {
                output.writeUInt32(2, limit);
            }
            // Unknown fields kept from parsing go after the known ones.
            super.writeTo(output);
        }

        @Override
        public GetStatListByPageReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads one tag per pass until end of input or an end-group tag.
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
                    // Tag 10 = (field 1 << 3) | wire type 2, length-delimited.
                    case 10: {
                        cursor = input.readString();
                        break;
                    }
                    // Tag 16 = (field 2 << 3) | wire type 0, varint.
                    case 16: {
                        limit = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static GetStatListByPageReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException on malformed bytes instead of returning a
            // partial message.
            return MessageNano.mergeFrom(new GetStatListByPageReq(), data);
        }

        public static GetStatListByPageReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetStatListByPageReq().mergeFrom(input);
        }
    }

    /**
     * Has no known fields. Any tags received are kept only as unknown fields.
     */
    final class GetWorkLogReporterListExcelResp extends ExtendableMessageNano<GetWorkLogReporterListExcelResp> {
        private static volatile GetWorkLogReporterListExcelResp[] _emptyArray;

        public static GetWorkLogReporterListExcelResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWorkLogReporterListExcelResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWorkLogReporterListExcelResp() {
            clear();
        }

        public GetWorkLogReporterListExcelResp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetWorkLogReporterListExcelResp mergeFrom(
                CodedInputByteBufferNano input)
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
                }
            }
        }

        public static GetWorkLogReporterListExcelResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetWorkLogReporterListExcelResp(), data);
        }

        public static GetWorkLogReporterListExcelResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetWorkLogReporterListExcelResp().mergeFrom(input);
        }
    }

    final class GetWorkLogReporterListExcelReq extends ExtendableMessageNano<GetWorkLogReporterListExcelReq> {
        private static volatile GetWorkLogReporterListExcelReq[] _emptyArray;
        /**
         * Field 1. Null means absent.
         */
        public WorkLogReporterResultFlter flter;

        public static GetWorkLogReporterListExcelReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWorkLogReporterListExcelReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWorkLogReporterListExcelReq() {
            clear();
        }

        public GetWorkLogReporterListExcelReq clear() {
            flter = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, flter);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (flter != null) {
                output.writeMessage(1, flter);
            }
            super.writeTo(output);
        }

        @Override
        public GetWorkLogReporterListExcelReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        // A repeated occurrence of field 1 merges into the existing object instead
                        // of replacing it, as protobuf requires for embedded messages.
                        if (flter == null) {
                            flter = new WorkLogReporterResultFlter();
                        }
                        input.readMessage(flter);
                        break;
                    }
                }
            }
        }

        public static GetWorkLogReporterListExcelReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetWorkLogReporterListExcelReq(), data);
        }

        public static GetWorkLogReporterListExcelReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetWorkLogReporterListExcelReq().mergeFrom(input);
        }
    }

    final class GetWorkLogReporterListResp extends ExtendableMessageNano<GetWorkLogReporterListResp> {
        private static volatile GetWorkLogReporterListResp[] _emptyArray;
        public int flag;
        public WorkLogReporterResultFlter flter;
        /**
         * Repeated fields 2 and 3. clear() sets them to a shared empty array, not null.
         */
        public WorkLogReporterItem[] reportlist;
        public WorkLogReporterItem[] unreportlist;

        public static GetWorkLogReporterListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWorkLogReporterListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWorkLogReporterListResp() {
            clear();
        }

        public GetWorkLogReporterListResp clear() {
            flter = null;
            reportlist = WorkLogReporterItem.emptyArray();
            unreportlist = WorkLogReporterItem.emptyArray();
            flag = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, flter);
            }
            // Null elements are skipped both here and in writeTo, so they are silently dropped on
            // the wire.
            if (reportlist != null && reportlist.length > 0) {
                for (int i = 0; i < reportlist.length; i++) {
                    WorkLogReporterItem element = reportlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (unreportlist != null && unreportlist.length > 0) {
                for (int i = 0; i < unreportlist.length; i++) {
                    WorkLogReporterItem element = unreportlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            // Field 6, uint32 varint.
            if (flag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (flter != null) {
                output.writeMessage(1, flter);
            }
            if (reportlist != null && reportlist.length > 0) {
                for (int i = 0; i < reportlist.length; i++) {
                    WorkLogReporterItem element = reportlist[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (unreportlist != null && unreportlist.length > 0) {
                for (int i = 0; i < unreportlist.length; i++) {
                    WorkLogReporterItem element = unreportlist[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (flag != 0) {
                output.writeUInt32(6, flag);
            }
            super.writeTo(output);
        }

        @Override
        public GetWorkLogReporterListResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Fields 4 and 5 have no case, so they land here and are kept as unknown
                    // fields.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (flter == null) {
                            flter = new WorkLogReporterResultFlter();
                        }
                        input.readMessage(flter);
                        break;
                    }
                    // Tag 18 = (field 2 << 3) | 2. The tag was already consumed by readTag above.
                    case 18: {
                        // Counts this element plus the run of consecutive tag-18 entries that
                        // follow, without consuming the later tags.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New elements are appended to those already held. For example, 2 existing
                        // plus a run of 3 gives an array of 5, with indices 2 to 4 filled here.
                        int i = reportlist == null ? 0 : reportlist.length;
                        WorkLogReporterItem[] newArray = new WorkLogReporterItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reportlist, 0, newArray, 0, i);
                        }
                        // Between elements the next tag is consumed, since the count above already
                        // showed it is another tag 18.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WorkLogReporterItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // After the last element no tag is read, so the outer loop's readTag picks
                        // up whatever field follows.
                        newArray[i] = new WorkLogReporterItem();
                        input.readMessage(newArray[i]);
                        reportlist = newArray;
                        break;
                    }
                    // Same appending run logic as field 2, for tag 26 = (field 3 << 3) | 2.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = unreportlist == null ? 0 : unreportlist.length;
                        WorkLogReporterItem[] newArray = new WorkLogReporterItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(unreportlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WorkLogReporterItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new WorkLogReporterItem();
                        input.readMessage(newArray[i]);
                        unreportlist = newArray;
                        break;
                    }
                    // Tag 48 = (field 6 << 3) | 0, varint.
                    case 48: {
                        flag = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static GetWorkLogReporterListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetWorkLogReporterListResp(), data);
        }

        public static GetWorkLogReporterListResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetWorkLogReporterListResp().mergeFrom(input);
        }
    }

    final class GetWorkLogReporterListReq extends ExtendableMessageNano<GetWorkLogReporterListReq> {
        private static volatile GetWorkLogReporterListReq[] _emptyArray;
        public WorkLogReporterResultFlter flter;

        public static GetWorkLogReporterListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWorkLogReporterListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWorkLogReporterListReq() {
            clear();
        }

        public GetWorkLogReporterListReq clear() {
            flter = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, flter);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (flter != null) {
                output.writeMessage(1, flter);
            }
            super.writeTo(output);
        }

        @Override
        public GetWorkLogReporterListReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        if (flter == null) {
                            flter = new WorkLogReporterResultFlter();
                        }
                        input.readMessage(flter);
                        break;
                    }
                }
            }
        }

        public static GetWorkLogReporterListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetWorkLogReporterListReq(), data);
        }

        public static GetWorkLogReporterListReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetWorkLogReporterListReq().mergeFrom(input);
        }
    }
}
