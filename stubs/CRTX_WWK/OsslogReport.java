// Stand-in for the maker's protocol classes (CRTX_WWK), which no registry serves: nano messages with the fields
// that the project's code reads and writes; field numbers are picked in order, as the real ones are not known.
package CRTX_WWK;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano protocol buffer messages of the OsslogReport schema, as the app reads and writes them. Field
 * numbers follow the order of the fields below.
 */
public interface OsslogReport {

    final class AutoReportEventId extends ExtendableMessageNano<AutoReportEventId> {
        private static volatile AutoReportEventId[] _emptyArray;

        public int type;
        public byte[] path;

        public AutoReportEventId() {
            clear();
        }

        public static AutoReportEventId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AutoReportEventId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AutoReportEventId clear() {
            type = 0;
            path = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!Arrays.equals(path, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, path);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!Arrays.equals(path, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, path);
            }
            return size;
        }

        @Override
        public AutoReportEventId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    type = input.readInt32();
                    break;
                case 18:
                    path = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static AutoReportEventId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AutoReportEventId(), data);
        }

        public static AutoReportEventId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AutoReportEventId().mergeFrom(input);
        }
    }

    final class AutoReportUIEvent extends ExtendableMessageNano<AutoReportUIEvent> {
        public OsslogReport.AutoReportEventId commonEventId;
        public OsslogReport.AutoReportEvent uniqueEventInfo;

        private static volatile AutoReportUIEvent[] _emptyArray;

        public static AutoReportUIEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AutoReportUIEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AutoReportUIEvent() {
            clear();
        }

        public AutoReportUIEvent clear() {
            commonEventId = null;
            uniqueEventInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (commonEventId != null) {
                output.writeMessage(1, commonEventId);
            }
            if (uniqueEventInfo != null) {
                output.writeMessage(2, uniqueEventInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (commonEventId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonEventId);
            }
            if (uniqueEventInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, uniqueEventInfo);
            }
            return size;
        }

        @Override
        public AutoReportUIEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (commonEventId == null) {
                        commonEventId = new OsslogReport.AutoReportEventId();
                    }
                    input.readMessage(commonEventId);
                    break;
                case 18:
                    if (uniqueEventInfo == null) {
                        uniqueEventInfo = new OsslogReport.AutoReportEvent();
                    }
                    input.readMessage(uniqueEventInfo);
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static AutoReportUIEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AutoReportUIEvent(), data);
        }

        public static AutoReportUIEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AutoReportUIEvent().mergeFrom(input);
        }
    }

    final class AutoReportEvent extends ExtendableMessageNano<AutoReportEvent> {
        public OsslogReport.AutoReportEventId eventId;
        public byte[] eventOnPage;
        public long eventTime;
        public int eventType;

        private static volatile AutoReportEvent[] _emptyArray;

        public static AutoReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AutoReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AutoReportEvent() {
            clear();
        }

        public AutoReportEvent clear() {
            eventId = null;
            eventOnPage = WireFormatNano.EMPTY_BYTES;
            eventTime = 0L;
            eventType = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eventId != null) {
                output.writeMessage(1, eventId);
            }
            if (!Arrays.equals(eventOnPage, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, eventOnPage);
            }
            if (eventTime != 0L) {
                output.writeInt64(3, eventTime);
            }
            if (eventType != 0) {
                output.writeInt32(4, eventType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (eventId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, eventId);
            }
            if (!Arrays.equals(eventOnPage, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, eventOnPage);
            }
            if (eventTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, eventTime);
            }
            if (eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, eventType);
            }
            return size;
        }

        @Override
        public AutoReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (eventId == null) {
                        eventId = new OsslogReport.AutoReportEventId();
                    }
                    input.readMessage(eventId);
                    break;
                case 18:
                    eventOnPage = input.readBytes();
                    break;
                case 24:
                    eventTime = input.readInt64();
                    break;
                case 32:
                    eventType = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static AutoReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AutoReportEvent(), data);
        }

        public static AutoReportEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AutoReportEvent().mergeFrom(input);
        }
    }

}

