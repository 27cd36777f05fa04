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
 * Each nested class is one wire message. Each tag is field number times 8 plus wire type, so field
 * 1 as a varint reads as tag 8, and field 101 reads as 808.
 */
public interface WwJournal {

    /**
     * Several fields default to non-zero values (type 1, both sync flags true, both local days 1).
     * A peer decoding this message must assume the same defaults, because a field holding its
     * default is never written.
     */
    public static final class WorkLogRemindPushRule extends ExtendableMessageNano<WorkLogRemindPushRule> {
        /**
         * These constants are the values expected in type. Since type defaults to NoRemind, a rule
         * with no reminder writes no type field at all.
         */
        public static final int NoRemind = 1;
        public static final int Day = 2;
        public static final int Week = 3;
        public static final int Month = 4;
        private static volatile WorkLogRemindPushRule[] _emptyArray;
        public int type;
        public int dailytime;
        public String pushtime;
        public boolean syncWeekend;
        public boolean syncHolidays;
        public int subtype;
        public int localWeekDay;
        public int localMonthDay;

        public WorkLogRemindPushRule() {
            clear();
        }

        /**
         * Double-checked lazy init. The volatile field makes the shared zero-length array visible
         * to other threads once it is built, and only one instance is ever created.
         */
        public static WorkLogRemindPushRule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogRemindPushRule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WorkLogRemindPushRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogRemindPushRule(), data);
        }

        public static WorkLogRemindPushRule parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WorkLogRemindPushRule().mergeFrom(input);
        }

        /**
         * Resets every field to the default that writeTo skips, so a cleared message serializes to
         * only its unknown fields. cachedSize -1 forces the next size query to recompute.
         */
        public WorkLogRemindPushRule clear() {
            type = 1;
            dailytime = 0;
            pushtime = "";
            syncWeekend = true;
            syncHolidays = true;
            subtype = 0;
            localWeekDay = 1;
            localMonthDay = 1;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Must test exactly the same conditions as writeTo. A mismatch makes the cached size
         * disagree with the bytes written, and nested length prefixes come out wrong.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (dailytime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, dailytime);
            }
            // pushtime must not be null here, or equals throws. clear and readString only ever
            // store non-null strings.
            if (!pushtime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, pushtime);
            }
            // Both flags default to true, so only a false value is written. A peer that treats a
            // missing bool as false would read an omitted field as the opposite value.
            if (!syncWeekend) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, syncWeekend);
            }
            if (!syncHolidays) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, syncHolidays);
            }
            if (subtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, subtype);
            }
            // Fields 101 and 102 need two-byte tags, for example 101 * 8 = 808, which is above
            // 127. computeUInt32Size counts that extra tag byte.
            if (localWeekDay != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(101, localWeekDay);
            }
            if (localMonthDay != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(102, localMonthDay);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 1) {
                output.writeUInt32(1, type);
            }
            if (dailytime != 0) {
                output.writeUInt32(2, dailytime);
            }
            if (!pushtime.equals("")) {
                output.writeString(3, pushtime);
            }
            if (!syncWeekend) {
                output.writeBool(4, syncWeekend);
            }
            if (!syncHolidays) {
                output.writeBool(5, syncHolidays);
            }
            if (subtype != 0) {
                output.writeUInt32(10, subtype);
            }
            if (localWeekDay != 1) {
                output.writeUInt32(101, localWeekDay);
            }
            if (localMonthDay != 1) {
                output.writeUInt32(102, localMonthDay);
            }
            // Unknown fields kept from an earlier merge are written after the known ones, so they
            // round-trip unchanged.
            super.writeTo(output);
        }

        @Override
        public WorkLogRemindPushRule mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tags until end of input (tag 0). Fields the switch does not handle are stored
            // in unknownFieldData, so re-serializing keeps them.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message's input.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // uint32 is held in a Java int, so values above 2^31-1 show up as negative
                        // numbers.
                        type = input.readUInt32();
                        break;
                    }
                    case 16: {
                        dailytime = input.readUInt32();
                        break;
                    }
                    case 26: {
                        pushtime = input.readString();
                        break;
                    }
                    case 32: {
                        syncWeekend = input.readBool();
                        break;
                    }
                    case 40: {
                        syncHolidays = input.readBool();
                        break;
                    }
                    case 80: {
                        subtype = input.readUInt32();
                        break;
                    }
                    case 808: {
                        localWeekDay = input.readUInt32();
                        break;
                    }
                    case 816: {
                        localMonthDay = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * type defaults to 0 here, which is none of the constants below. That is different from
     * WorkLogRemindPushRule, where type defaults to 1.
     */
    public static final class WorkLogStatPushRule extends ExtendableMessageNano<WorkLogStatPushRule> {
        public static final int RealTime = 1;
        public static final int CurrentDay = 2;
        public static final int SecondDay = 3;
        private static volatile WorkLogStatPushRule[] _emptyArray;
        public int type;
        public String pushtime;
        public int localType;

        public WorkLogStatPushRule() {
            clear();
        }

        public static WorkLogStatPushRule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogStatPushRule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WorkLogStatPushRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogStatPushRule(), data);
        }

        public static WorkLogStatPushRule parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WorkLogStatPushRule().mergeFrom(input);
        }

        public WorkLogStatPushRule clear() {
            type = 0;
            pushtime = "";
            // localType defaults to 3 and is written only when it differs. A zero read from the
            // wire is therefore a real value, not "absent".
            localType = 3;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (!pushtime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, pushtime);
            }
            if (localType != 3) {
                size += CodedOutputByteBufferNano.computeUInt32Size(100, localType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (!pushtime.equals("")) {
                output.writeString(2, pushtime);
            }
            if (localType != 3) {
                output.writeUInt32(100, localType);
            }
            super.writeTo(output);
        }

        @Override
        public WorkLogStatPushRule mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        type = input.readUInt32();
                        break;
                    }
                    case 18: {
                        pushtime = input.readString();
                        break;
                    }
                    case 800: {
                        localType = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * All three repeated fields append on merge rather than replace. Parsing into a message that
     * is not cleared keeps the old elements.
     */
    public static final class TemplateRange extends ExtendableMessageNano<TemplateRange> {
        private static volatile TemplateRange[] _emptyArray;
        public long[] partyids;
        public long[] vids;
        public TemplateRangeTagInfo[] taginfos;

        public TemplateRange() {
            clear();
        }

        public static TemplateRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TemplateRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateRange(), data);
        }

        public static TemplateRange parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TemplateRange().mergeFrom(input);
        }

        public TemplateRange clear() {
            partyids = WireFormatNano.EMPTY_LONG_ARRAY;
            vids = WireFormatNano.EMPTY_LONG_ARRAY;
            taginfos = TemplateRangeTagInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // vids and partyids are written unpacked, one tag per element. Tags 8 and 16 each fit
            // in one byte, hence 1 * length. Example: vids {1, 300} takes 1 + 2 varint bytes plus
            // 2 tag bytes, 5 in all.
            if (vids != null && vids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < vids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(vids[i]);
                }
                size += dataSize;
                size += 1 * vids.length;
            }
            if (partyids != null && partyids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < partyids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(partyids[i]);
                }
                size += dataSize;
                size += 1 * partyids.length;
            }
            // Null entries in taginfos are skipped here and in writeTo alike, so the size and the
            // written bytes still agree.
            if (taginfos != null && taginfos.length > 0) {
                for (int i = 0; i < taginfos.length; i++) {
                    TemplateRangeTagInfo element = taginfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The write order (1, 2, 3) does not have to match the declaration order of the
            // fields. Readers accept fields in any order.
            if (vids != null && vids.length > 0) {
                for (int i = 0; i < vids.length; i++) {
                    output.writeUInt64(1, vids[i]);
                }
            }
            if (partyids != null && partyids.length > 0) {
                for (int i = 0; i < partyids.length; i++) {
                    output.writeUInt64(2, partyids[i]);
                }
            }
            if (taginfos != null && taginfos.length > 0) {
                for (int i = 0; i < taginfos.length; i++) {
                    TemplateRangeTagInfo element = taginfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public TemplateRange mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // Counts how many back-to-back elements share tag 8 and then rewinds, so
                        // the array is grown only once. The first tag has already been consumed by
                        // the outer loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = vids == null ? 0 : vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vids, 0, newArray, 0, i);
                        }
                        // A tag is read between elements but not after the last one. The outer
                        // loop's readTag picks up whatever field comes next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        vids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 in packed form, which is accepted even though this class
                    // never writes it. The first pass counts varints within the length limit to
                    // size the array. The second pass rewinds and decodes them.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = vids == null ? 0 : vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        vids = newArray;
                        // popLimit must come after all the reads, so the outer loop resumes right
                        // after the packed run.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = partyids == null ? 0 : partyids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(partyids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        partyids = newArray;
                        break;
                    }
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = partyids == null ? 0 : partyids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(partyids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        partyids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 26: {
                        // Each element is a length-delimited submessage read into a fresh
                        // instance. The same tag-between-elements rule applies as for vids.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = taginfos == null ? 0 : taginfos.length;
                        TemplateRangeTagInfo[] newArray = new TemplateRangeTagInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(taginfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TemplateRangeTagInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TemplateRangeTagInfo();
                        input.readMessage(newArray[i]);
                        taginfos = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * tagname is raw bytes, not a String, so no charset is applied on read or write.
     */
    public static final class TemplateRangeTagInfo extends ExtendableMessageNano<TemplateRangeTagInfo> {
        private static volatile TemplateRangeTagInfo[] _emptyArray;
        public long tagid;
        public byte[] tagname;

        public TemplateRangeTagInfo() {
            clear();
        }

        public static TemplateRangeTagInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateRangeTagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TemplateRangeTagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateRangeTagInfo(), data);
        }

        public static TemplateRangeTagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TemplateRangeTagInfo().mergeFrom(input);
        }

        public TemplateRangeTagInfo clear() {
            tagid = 0L;
            tagname = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tagid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, tagid);
            }
            // Arrays.equals compares contents, so any zero-length array is omitted, not just the
            // shared EMPTY_BYTES instance. A null tagname would be written, and writeBytes would
            // then fail on it.
            if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, tagname);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tagid != 0L) {
                output.writeUInt64(1, tagid);
            }
            if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, tagname);
            }
            super.writeTo(output);
        }

        @Override
        public TemplateRangeTagInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // uint64 is held in a signed long, so ids at or above 2^63 read as
                        // negative.
                        tagid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        tagname = input.readBytes();
                        break;
                    }
                }
            }
        }
    }

    public static final class GetIsInApprovalRsp extends ExtendableMessageNano<GetIsInApprovalRsp> {
        private static volatile GetIsInApprovalRsp[] _emptyArray;
        /**
         * Held as an int count or code, not a boolean. Any non-zero value is written as is.
         */
        public int isinapproval;

        public GetIsInApprovalRsp() {
            clear();
        }

        public static GetIsInApprovalRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetIsInApprovalRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetIsInApprovalRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetIsInApprovalRsp(), data);
        }

        public static GetIsInApprovalRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetIsInApprovalRsp().mergeFrom(input);
        }

        public GetIsInApprovalRsp clear() {
            isinapproval = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isinapproval != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, isinapproval);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isinapproval != 0) {
                output.writeUInt32(1, isinapproval);
            }
            super.writeTo(output);
        }

        @Override
        public GetIsInApprovalRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        isinapproval = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }

}
