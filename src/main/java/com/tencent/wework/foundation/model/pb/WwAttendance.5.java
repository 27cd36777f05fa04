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
 * Attendance messages. Every field equal to its default (0, null or empty) is left off the wire,
 * so a default value and an absent field read back the same.
 */
public interface WwAttendance {

    static final class GetCheckinReminderRuleReqData extends ExtendableMessageNano<GetCheckinReminderRuleReqData> {

        /**
         * volatile so the double-checked init in emptyArray hands other threads a fully built
         * array.
         */
        private static volatile GetCheckinReminderRuleReqData[] _emptyArray;
        public Common.DeviceInfo deviceInfo;

        /**
         * Returns one shared zero-length array. Repeated fields use it as their empty value so
         * they are not null after clear.
         */
        public static GetCheckinReminderRuleReqData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCheckinReminderRuleReqData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCheckinReminderRuleReqData() {
            clear();
        }

        /**
         * Starts from a fresh instance, so nothing from earlier data is merged in.
         */
        public static GetCheckinReminderRuleReqData parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCheckinReminderRuleReqData(), input);
        }

        /**
         * Resets all fields to their defaults and drops unknown fields.
         */
        public GetCheckinReminderRuleReqData clear() {
            deviceInfo = null;
            unknownFieldData = null;
            // -1 marks the cached size as stale so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly the bytes writeTo emits, field by field and under the same
         * conditions. Otherwise a length prefix written around this message by an enclosing one
         * will not match.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.deviceInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.deviceInfo != null) {
                output.writeMessage(1, this.deviceInfo);
            }
            // Unknown fields are written after the known ones, in the order they were read.
            super.writeTo(output);
        }

        /**
         * Reads until end of input (tag 0), or until storeUnknownField refuses a tag such as an
         * end-group marker. Tags not listed are kept as unknown fields so writeTo sends them
         * again.
         */
        @Override
        public GetCheckinReminderRuleReqData mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is (1 << 3) | 2, field 1, length-delimited. A second occurrence
                    // merges into the existing deviceInfo instead of replacing it.
                    case 10: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new Common.DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    }
                }
            }
        }

        public static GetCheckinReminderRuleReqData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetCheckinReminderRuleReqData().mergeFrom(input);
        }
    }

    /**
     * For every field, 0 is treated as unset, so a genuine value of 0 is never sent and reads back
     * as absent.
     */
    static final class CheckNextFreeCheckinRespData extends ExtendableMessageNano<CheckNextFreeCheckinRespData> {

        private static volatile CheckNextFreeCheckinRespData[] _emptyArray;
        public int checkinType;
        public int correctNextCheckinTime;
        public int scheduleId;
        public int timelineId;
        public int groupid;
        public int daymonthyear;

        public static CheckNextFreeCheckinRespData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckNextFreeCheckinRespData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckNextFreeCheckinRespData() {
            clear();
        }

        public static CheckNextFreeCheckinRespData parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckNextFreeCheckinRespData(), input);
        }

        public CheckNextFreeCheckinRespData clear() {
            checkinType = 0;
            correctNextCheckinTime = 0;
            scheduleId = 0;
            timelineId = 0;
            groupid = 0;
            daymonthyear = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // checkinType is encoded as int32, so a negative value takes ten bytes on the wire.
            // The other fields are uint32; values above 2^31 - 1 appear in these Java ints as
            // negatives.
            if (checkinType != 0) {
                size += CodedOutputByteBufferNano.
                        computeInt32Size(1, checkinType);
            }
            if (correctNextCheckinTime != 0) {
                size += CodedOutputByteBufferNano.
                        computeUInt32Size(2, correctNextCheckinTime);
            }
            if (scheduleId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, scheduleId);
            }
            if (timelineId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, timelineId);
            }
            if (groupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, groupid);
            }
            if (daymonthyear != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, daymonthyear);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (checkinType != 0) {
                output.writeInt32(1, checkinType);
            }
            if (correctNextCheckinTime != 0) {
                output.writeUInt32(2, correctNextCheckinTime);
            }
            if (scheduleId != 0) {
                output.writeUInt32(3, scheduleId);
            }
            if (timelineId != 0) {
                output.writeUInt32(4, timelineId);
            }
            if (groupid != 0) {
                output.writeUInt32(5, groupid);
            }
            if (daymonthyear != 0) {
                output.writeUInt32(6, daymonthyear);
            }
            super.writeTo(output);
        }

        @Override
        public CheckNextFreeCheckinRespData mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 is field 1 as a varint. Only values 0 to 16 are stored in checkinType;
                    // any other value leaves checkinType unchanged.
                    case 8: {
                        int position = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                checkinType = value;
                                break;
                            default:
                                // unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tags 16 to 48 in steps of 8 are fields 2 to 6, each a varint (field << 3 |
                    // 0).
                    case 16: {
                        correctNextCheckinTime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        scheduleId = input.readUInt32();
                        break;
                    }
                    case 32: {
                        timelineId = input.readUInt32();
                        break;
                    }
                    case 40: {
                        groupid = input.readUInt32();
                        break;
                    }
                    case 48: {
                        daymonthyear = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static CheckNextFreeCheckinRespData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CheckNextFreeCheckinRespData().mergeFrom(input);
        }
    }

    static final class GetScheduleListRspData extends ExtendableMessageNano<GetScheduleListRspData> {

        private static volatile GetScheduleListRspData[] _emptyArray;
        public int date;
        public ScheduleInfo info;

        public static GetScheduleListRspData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetScheduleListRspData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetScheduleListRspData() {
            clear();
        }

        public static GetScheduleListRspData parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetScheduleListRspData(), input);
        }

        public GetScheduleListRspData clear() {
            date = 0;
            info = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, date);
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (date != 0) {
                output.writeUInt32(1, date);
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }

        @Override
        public GetScheduleListRspData mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        date = input.readUInt32();
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2, field 2. Repeated occurrences merge into the same
                    // info object.
                    case 18: {
                        if (this.info == null) {
                            this.info = new ScheduleInfo();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                }
            }
        }

        public static GetScheduleListRspData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetScheduleListRspData().mergeFrom(input);
        }
    }

    static final class ScheduleInfoList extends ExtendableMessageNano<ScheduleInfoList> {

        private static volatile ScheduleInfoList[] _emptyArray;
        public ScheduleInfo[] list;

        public static ScheduleInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ScheduleInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScheduleInfoList() {
            clear();
        }

        public static ScheduleInfoList parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScheduleInfoList(), input);
        }

        public ScheduleInfoList clear() {
            // An empty list, not null, after clear. mergeFrom also treats a null list as length 0.
            list = ScheduleInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped both here and in writeTo, so they disappear on a round
            // trip.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    ScheduleInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    ScheduleInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ScheduleInfoList mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1, length-delimited. getRepeatedFieldArrayLength counts how
                    // many entries with this same tag follow in a row, including the one just
                    // seen, so arrayLength is at least 1. New entries are appended after any
                    // already held: with 2 held and 3 in a row, newArray has 5 slots and indices 2
                    // to 4 are read.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        ScheduleInfo[] newArray = new ScheduleInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // The tag between entries is consumed here because it is known to be 10.
                        // The last entry is read after the loop without reading a tag, so the
                        // while loop's readTag gets the next field's tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ScheduleInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ScheduleInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static ScheduleInfoList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ScheduleInfoList().mergeFrom(input);
        }
    }

    static final class ScheduleInfo extends ExtendableMessageNano<ScheduleInfo> {

        private static volatile ScheduleInfo[] _emptyArray;
        public int scheduleId;
        public int scheduleColor;
        public byte[] scheduleName;
        public CheckinTimeLine[] timeSection;

        public static ScheduleInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ScheduleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScheduleInfo() {
            clear();
        }

        public static ScheduleInfo parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScheduleInfo(), input);
        }

        public ScheduleInfo clear() {
            scheduleId = 0;
            scheduleColor = 0;
            // Default is the shared empty byte array; writeTo compares against it by content.
            scheduleName = WireFormatNano.EMPTY_BYTES;
            timeSection = CheckinTimeLine.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (scheduleId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, scheduleId);
            }
            if (scheduleColor != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, scheduleColor);
            }
            // Compared by content, so any zero-length scheduleName counts as unset and is not
            // written.
            if (!Arrays.equals(scheduleName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, scheduleName);
            }
            // Null sections are skipped here and in writeTo, keeping the size and the written
            // bytes in step.
            if (this.timeSection != null && this.timeSection.length > 0) {
                for (int i = 0; i < this.timeSection.length; i++) {
                    CheckinTimeLine element = this.timeSection[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (scheduleId != 0) {
                output.writeUInt32(1, scheduleId);
            }
            if (scheduleColor != 0) {
                output.writeUInt32(2, scheduleColor);
            }
            if (!Arrays.equals(scheduleName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, scheduleName);
            }
            if (this.timeSection != null && this.timeSection.length > 0) {
                for (int i = 0; i < this.timeSection.length; i++) {
                    CheckinTimeLine element = this.timeSection[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ScheduleInfo mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        scheduleId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        scheduleColor = input.readUInt32();
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2, field 3, length-delimited bytes. A later occurrence
                    // replaces the earlier one.
                    case 26: {
                        scheduleName = input.readBytes();
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2, field 4, length-delimited. It is appended the same
                    // way as ScheduleInfoList.list: earlier sections are kept and new ones are
                    // added after them.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.timeSection == null ? 0 : this.timeSection.length;
                        CheckinTimeLine[] newArray = new CheckinTimeLine[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeSection, 0, newArray, 0, i);
                        }
                        // The tag between consecutive sections is consumed here. The final section
                        // is read below so the outer loop reads the following tag itself.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CheckinTimeLine();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CheckinTimeLine();
                        input.readMessage(newArray[i]);
                        this.timeSection = newArray;
                        break;
                    }
                }
            }
        }

        public static ScheduleInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ScheduleInfo().mergeFrom(input);
        }
    }

}
