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

    final class ExtraContent extends ExtendableMessageNano<ExtraContent> {

        /**
         * One zero-length array is shared by all callers. volatile makes the double-checked read
         * below see the finished array.
         */
        private static volatile ExtraContent[] _emptyArray;
        /**
         * Created lazily on first use, under the library's shared init lock.
         */
        public static ExtraContent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraContent() {
            clear();
        }

        /**
         * Resets every field to its default and marks the cached size as not computed (-1).
         * Returns this for chaining. The constructor calls it so a new message starts from
         * defaults.
         */
        public ExtraContent clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ExtraContent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            // This message has no known fields, so every record is kept as unknown field data,
            // which the inherited writeTo emits again. The loop ends at tag 0 (end of input) or
            // when storeUnknownField returns false on an end-group tag.
            while (true) {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!super.storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Throws InvalidProtocolBufferNanoException if data is not a well-formed encoding of this
         * message.
         */
        public static ExtraContent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraContent(), data);
        }

        public static ExtraContent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraContent()
                    .mergeFrom(input);
        }
    }

    final class ReportStatisticMsg extends ExtendableMessageNano<ReportStatisticMsg> {

        private static volatile ReportStatisticMsg[] _emptyArray;
        public static ReportStatisticMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportStatisticMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public byte[] data;
        public long msgId;
        public byte[] path;

        public ReportStatisticMsg() {
            clear();
        }

        public ReportStatisticMsg clear() {
            data = WireFormatNano.EMPTY_BYTES;
            path = WireFormatNano.EMPTY_BYTES;
            msgId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size covers unknown fields. Each condition below must match writeTo
            // exactly, since the cached size is used to size buffers and length prefixes.
            int size = super.computeSerializedSize();
            // Default values are not serialised: an empty path or data, or a msgId of 0, leaves no
            // bytes, and parsing yields the same default. Arrays.equals skips any zero-length
            // array, not only the shared EMPTY_BYTES.
            if (!Arrays.equals(path, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, path);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            if (msgId != 0L) {
                // msgId is encoded as an unsigned varint, so a negative long takes the full 10
                // bytes.
                size += CodedOutputByteBufferNano.computeUInt64Size(3, msgId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, which differs from the order the
            // members are declared in.
            if (!Arrays.equals(path, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, path);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            if (msgId != 0L) {
                output.writeUInt64(3, msgId);
            }
            // Unknown fields kept from parsing are written last, after the known ones.
            super.writeTo(output);
        }

        @Override
        public ReportStatisticMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left by 3, ORed with the wire type: 10 is
                // field 1 as bytes, 18 is field 2 as bytes, 24 is field 3 as a varint.
                switch (tag) {
                    case 0:
                        return this;
                    // A scalar field that appears more than once keeps the last value read.
                    case 10: {
                        path = input.readBytes();
                        continue;
                    }
                    case 18: {
                        data = input.readBytes();
                        continue;
                    }
                    case 24: {
                        msgId = input.readUInt64();
                        continue;
                    }
                    // storeUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static ReportStatisticMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportStatisticMsg(), data);
        }

        public static ReportStatisticMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReportStatisticMsg()
                    .mergeFrom(input);
        }
    }

    final class RedPointMessage extends ExtendableMessageNano<RedPointMessage> {

        private static volatile RedPointMessage[] _emptyArray;
        public static RedPointMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedPointMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public byte[][] items;
        public boolean isDisplay;
        public int caseId;

        public RedPointMessage() {
            clear();
        }

        public RedPointMessage clear() {
            items = WireFormatNano.EMPTY_BYTES_ARRAY;
            isDisplay = false;
            caseId = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                int dataSize = 0;
                int itemSize = 0;
                for (byte[] element : items) {
                    // Null elements are skipped here and in writeTo, so they vanish after a round
                    // trip. Both loops must skip the same elements or the size disagrees with the
                    // written bytes.
                    if (element != null) {
                        itemSize++;
                        dataSize += CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 1 with wire type 2 gives tag 10, which fits in one varint byte, so each
                // written element costs one tag byte. Example: elements of 3 and 200 bytes cost
                // 1+3 and 2+200, plus 2 tag bytes, 208 in all.
                size += 1 * itemSize;
            }
            // isDisplay false and caseId 0 are defaults and are not written.
            if (isDisplay != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isDisplay);
            }
            if (caseId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, caseId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (byte[] element : items) {
                    if (element != null) {
                        output.writeBytes(1, element);
                    }
                }
            }
            if (isDisplay != false) {
                output.writeBool(2, isDisplay);
            }
            if (caseId != 0) {
                output.writeUInt32(3, caseId);
            }
            super.writeTo(output);
        }

        @Override
        public RedPointMessage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. Each element arrives as its own record.
                    case 10: {
                        // getRepeatedFieldArrayLength counts this run of consecutive tag-10
                        // records and then rewinds. So arrayLength is at least 1, and the array
                        // grows once per run rather than once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Merging appends. Items already present, from an earlier run or an
                        // earlier merge, stay ahead of the new ones.
                        int i = items == null ? 0 : items.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by the tag of the next tag-10
                        // record, which is consumed here. The last element leaves the following
                        // tag unread for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        newArray[i] = input.readBytes();
                        items = newArray;
                        continue;
                    }
                    case 16: {
                        isDisplay = input.readBool();
                        continue;
                    }
                    case 24: {
                        caseId = input.readUInt32();
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static RedPointMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedPointMessage(), data);
        }

        public static RedPointMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RedPointMessage()
                    .mergeFrom(input);
        }
    }

    final class ExtraSourceNet extends ExtendableMessageNano<ExtraSourceNet> {

        private static volatile ExtraSourceNet[] _emptyArray;
        public static ExtraSourceNet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraSourceNet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final int WW_UNKNOWN = 0;
        public static final int WW_INTERNET = 1;
        public static final int WW_INTRANET = 2;

        public int netStatus;

        public ExtraSourceNet() {
            clear();
        }

        public ExtraSourceNet clear() {
            netStatus = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // WW_UNKNOWN is the default and is never written, so it cannot be told apart from an
            // absent field.
            if (netStatus != WW_UNKNOWN) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, netStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (netStatus != WW_UNKNOWN) {
                output.writeInt32(1, netStatus);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraSourceNet mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        // The position before the varint is kept so an unrecognised value can be
                        // re-read and stored as an unknown field instead of being dropped.
                        // netStatus then keeps its previous value.
                        int value = input.getPosition();
                        int tempNum = input.readInt32();
                        switch (tempNum) {
                            case WW_UNKNOWN:
                            case WW_INTERNET:
                            case WW_INTRANET:
                                netStatus = tempNum;
                                break;
                            default:
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static ExtraSourceNet parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraSourceNet(), data);
        }

        public static ExtraSourceNet parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraSourceNet()
                    .mergeFrom(input);
        }
    }

    final class KeyValuePair extends ExtendableMessageNano<KeyValuePair> {

        private static volatile KeyValuePair[] _emptyArray;
        public static KeyValuePair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyValuePair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final int kBool = 1;
        public static final int kInt = 2;
        public static final int kString = 3;

        public byte[] key;
        public byte[] value;
        public int valueType;

        public KeyValuePair() {
            clear();
        }

        public KeyValuePair clear() {
            key = WireFormatNano.EMPTY_BYTES;
            value = WireFormatNano.EMPTY_BYTES;
            // The default is kBool (1), not zero. A missing field 3 therefore reads back as kBool,
            // and kBool is never written.
            valueType = kBool;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, key);
            }
            if (!Arrays.equals(value, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, value);
            }
            // Compared with kBool rather than 0 to match the default set in clear(). A valueType
            // of 0 is therefore written.
            if (valueType != kBool) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, valueType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, key);
            }
            if (!Arrays.equals(value, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, value);
            }
            if (valueType != kBool) {
                output.writeInt32(3, valueType);
            }
            super.writeTo(output);
        }

        @Override
        public KeyValuePair mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        key = input.readBytes();
                        continue;
                    }
                    case 18: {
                        value = input.readBytes();
                        continue;
                    }
                    case 24: {
                        // Here `value` is the local read position, not the value bytes field,
                        // which this case leaves untouched. An out-of-range type is kept as an
                        // unknown field and valueType stays as it was.
                        int value = input.getPosition();
                        int tempNum = input.readInt32();
                        switch (tempNum) {
                            case kBool:
                            case kInt:
                            case kString:
                                valueType = tempNum;
                                break;
                            default:
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static KeyValuePair parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyValuePair(), data);
        }

        public static KeyValuePair parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KeyValuePair()
                    .mergeFrom(input);
        }
    }

    final class AppReportMessage extends ExtendableMessageNano<AppReportMessage> {

        private static volatile AppReportMessage[] _emptyArray;
        public static AppReportMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppReportMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final int kReportLogTypeNull = 0;
        public static final int kReportLogTypeNetworkFail = 1;

        public long msgid;
        public int devtype;
        public int reportLogType;

        public AppReportMessage() {
            clear();
        }

        public AppReportMessage clear() {
            msgid = 0L;
            devtype = 0;
            reportLogType = kReportLogTypeNull;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msgid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, msgid);
            }
            if (devtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, devtype);
            }
            if (reportLogType != kReportLogTypeNull) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, reportLogType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msgid != 0L) {
                output.writeUInt64(1, msgid);
            }
            if (devtype != 0) {
                output.writeUInt32(2, devtype);
            }
            if (reportLogType != kReportLogTypeNull) {
                output.writeUInt32(3, reportLogType);
            }
            super.writeTo(output);
        }

        @Override
        public AppReportMessage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 24 are fields 1 to 3, all varints.
                    case 8: {
                        msgid = input.readUInt64();
                        continue;
                    }
                    case 16: {
                        devtype = input.readUInt32();
                        continue;
                    }
                    case 24: {
                        // Any uint32 is stored as read, with no check against the kReportLogType
                        // constants.
                        reportLogType = input.readUInt32();
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static AppReportMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppReportMessage(), data);
        }

        public static AppReportMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AppReportMessage()
                    .mergeFrom(input);
        }
    }
}
