package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface WwAttendance {
    /**
     * This is a response carrying two repeated uint64 lists (fields 1 and 2) and a bool (field 3).
     */
    final class CheckinReportListRespData extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData[] _emptyArray;

        /**
         * uint64 values are held in long, so values at or above 2^63 appear negative.
         */
        public long[] reportvids;

        public long[] defaultReportvids;

        public boolean mngReporterChange;

        /**
         * This returns one shared zero-length array. The volatile field and double-checked locking
         * under the library-wide lock publish a single instance. A zero-length array cannot be
         * changed, so sharing it is harmless.
         */
        public static CheckinReportListRespData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckinReportListRespData() {
            super();
            // clear sets every field to its default, so a new message serializes to nothing.
            this.clear();
        }

        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData clear() {
            // Defaults are empty arrays, not null, although every reader of these fields also
            // accepts null.
            this.reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.defaultReportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.mngReporterChange = false;
            this.unknownFieldData = null;
            // -1 marks the cached size as not computed, so a cleared message never reports a stale
            // size.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.reportvids != null && this.reportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.reportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.reportvids[i]);
                }
                size += dataSize;
                // Every element carries its own tag because writeTo emits field 1 unpacked. The
                // tag (1 << 3 | 0 = 8) fits in one byte. For example, {5, 300} takes 1 + 2 data
                // bytes plus 2 tag bytes, 5 in all. The factor 1 holds only while the tag value
                // stays under 128.
                size += 1 * this.reportvids.length;
            }
            if (this.defaultReportvids != null && this.defaultReportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.defaultReportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.defaultReportvids[i]);
                }
                size += dataSize;
                size += 1 * this.defaultReportvids.length;
            }
            // Only true is written. false is the default and costs no bytes, so an absent field
            // and false read back the same. computeBoolSize(3, true) gives 2 bytes: tag 24 and the
            // value 1.
            if (this.mngReporterChange != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.mngReporterChange);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.reportvids != null && this.reportvids.length > 0) {
                for (int i = 0; i < this.reportvids.length; i++) {
                    output.writeUInt64(1, this.reportvids[i]);
                }
            }
            if (this.defaultReportvids != null && this.defaultReportvids.length > 0) {
                for (int i = 0; i < this.defaultReportvids.length; i++) {
                    output.writeUInt64(2, this.defaultReportvids[i]);
                }
            }
            if (this.mngReporterChange != false) {
                output.writeBool(3, this.mngReporterChange);
            }
            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input, or the current length limit, is exhausted.
                    case 0: {
                        return this;
                    }
                    default: {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message. Other unknown tags are kept and written back by super.writeTo.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                8);
                        // Repeated data is appended to the existing array, so merging twice
                        // concatenates the lists rather than replacing them.
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        // getRepeatedFieldArrayLength counted the run of consecutive tag-8
                        // entries, this one included, so arrayLength is at least 1. Each pass
                        // reads a value and then consumes the tag-8 known to follow it. The last
                        // value is read after the loop without touching the next tag, which the
                        // outer readTag then picks up.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.reportvids = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 in packed form (wire type 2): a byte length followed
                        // by bare varints. The values are counted once inside the limit and the
                        // stream is rewound, so the array can be sized exactly before they are
                        // read again. popLimit must come after, or later fields would stay bound
                        // by this limit. A zero-length block adds no elements.
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.reportvids = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                16);
                        int i = this.defaultReportvids == null ? 0 : this.defaultReportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.defaultReportvids, 0, newArray, 0, i);
                        }
                        // This uses the same run-length scheme as reportvids: the final value is
                        // read outside the loop so the following tag is left for the outer
                        // readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.defaultReportvids = newArray;
                        break;
                    }
                    case 18: {
                        // This is the packed form of field 2 (tag 18), handled the same way as tag
                        // 10 above.
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.defaultReportvids == null ? 0 : this.defaultReportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.defaultReportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.defaultReportvids = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    case 24: {
                        this.mngReporterChange = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // This reads until tag 0 or an end-group tag. On a shared stream, it consumes
            // everything up to the current limit.
            return new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData().mergeFrom(input);
        }
    }

    /**
     * This is a request with a uint32 in field 1, a repeated uint64 list in field 2 and a uint32
     * in field 3.
     */
    final class CheckinReportListReqData extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData[] _emptyArray;

        public int cmd;
        public static final int WORK_CHECKIN = 2;

        public long[] reportvids;

        public int reporterType;
        public static final int OUT_CHECKIN = 1;

        /**
         * mergeFrom and writeTo never check against these constants; any uint32 is carried as-is.
         */
        public static final int MOD_CHECKIN_REPORT_LIST = 1;
        public static final int GET_CHECKIN_REPORT_LIST = 2;

        public static CheckinReportListReqData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckinReportListReqData() {
            super();
            this.clear();
        }

        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData clear() {
            this.cmd = 0;
            this.reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.reporterType = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values are left off the wire, so a reader cannot tell cmd 0 from a missing cmd.
            // The same holds for reporterType.
            if (this.cmd != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.cmd);
            }
            if (this.reportvids != null && this.reportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.reportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.reportvids[i]);
                }
                size += dataSize;
                size += 1 * this.reportvids.length;
            }
            if (this.reporterType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.reporterType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.cmd != 0) {
                output.writeUInt32(1, this.cmd);
            }
            if (this.reportvids != null && this.reportvids.length > 0) {
                for (int i = 0; i < this.reportvids.length; i++) {
                    output.writeUInt64(2, this.reportvids[i]);
                }
            }
            if (this.reporterType != 0) {
                output.writeUInt32(3, this.reporterType);
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A uint32 lands in a Java int, so values from 2^31 up read back as
                        // negative.
                        this.cmd = input.readUInt32();
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                16);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        // This uses the same run-length scheme: each pass consumes the next
                        // tag-16, and the last value leaves the following tag unread.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.reportvids = newArray;
                        break;
                    }
                    case 18: {
                        // This is the packed form of field 2. It is counted, rewound and read, and
                        // the limit is popped before the next tag.
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.reportvids = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    case 24: {
                        this.reporterType = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData().mergeFrom(input);
        }
    }

    /**
     * This holds two optional CheckinData messages (fields 1 and 11), each with a uint32 beside it
     * (fields 2 and 12). A null message is left off the wire.
     */
    final class CalendarCheckinDataPair extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair[] _emptyArray;

        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData onData;

        public int onWorktime;

        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData offData;

        public int offWorktime;

        public static CalendarCheckinDataPair[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CalendarCheckinDataPair() {
            super();
            this.clear();
        }

        public com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair clear() {
            this.onData = null;
            this.onWorktime = 0;
            this.offData = null;
            this.offWorktime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.onData);
            }
            if (this.onWorktime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.onWorktime);
            }
            if (this.offData != null) {
                // Field 11's tag is 90, which is still one byte, so this counts one tag byte plus
                // the length prefix and the body.
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.offData);
            }
            if (this.offWorktime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, this.offWorktime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.onData != null) {
                output.writeMessage(1, this.onData);
            }
            if (this.onWorktime != 0) {
                output.writeUInt32(2, this.onWorktime);
            }
            if (this.offData != null) {
                output.writeMessage(11, this.offData);
            }
            if (this.offWorktime != 0) {
                output.writeUInt32(12, this.offWorktime);
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.onData == null) {
                            this.onData = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData();
                        }
                        // readMessage merges into an onData that already exists instead of
                        // replacing it, so a repeated field 1 combines both copies.
                        input.readMessage(this.onData);
                        break;
                    }
                    case 16: {
                        this.onWorktime = input.readUInt32();
                        break;
                    }
                    // 90 is field 11 with wire type 2 (11 << 3 | 2), and 96 is field 12 as a
                    // varint (12 << 3).
                    case 90: {
                        if (this.offData == null) {
                            this.offData = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData();
                        }
                        input.readMessage(this.offData);
                        break;
                    }
                    case 96: {
                        this.offWorktime = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair().mergeFrom(input);
        }
    }

    /**
     * This wraps a single repeated ClientCommSpInfo message field, number 1.
     */
    final class ClientCommSpInfoList extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList[] _emptyArray;

        public com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo[] list;

        public static ClientCommSpInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientCommSpInfoList() {
            super();
            this.clear();
        }

        public com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList clear() {
            // The default is the shared empty ClientCommSpInfo array, not null.
            this.list = com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo element = this.list[i];
                    // Null entries are skipped here and in writeTo, so they vanish after a round
                    // trip instead of failing.
                    if (element != null) {
                        // Each element costs one tag byte (10), its length varint and its body.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.list == null ? 0 : this.list.length;
                        com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo[] newArray = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Each element is a fresh ClientCommSpInfo filled by readMessage. The
                        // tag-10 between elements is consumed here, except after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList().mergeFrom(input);
        }
    }

}
