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
 * Each nested class is a protobuf nano message whose tag constants, default checks and field order
 * must stay in step with the field numbers listed beside the fields.
 */
public interface WwJournal {
    /**
     * Unset scalars are 0 and unset byte fields are the shared empty array, and neither is written
     * to the wire.
     */
    public final static class MngJournalReporterInfo extends ExtendableMessageNano<MngJournalReporterInfo> {

        private static volatile MngJournalReporterInfo[] _emptyArray;
        /**
         * Hands out one shared zero-length array, so callers can use it as an empty repeated field
         * without allocating.
         */
        public static MngJournalReporterInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so two racing threads still publish a single
                    // instance; the volatile field makes that instance visible to every thread.
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalReporterInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 vid = 1;
        public long vid;

        // bytes name = 2;
        public byte[] name;

        // bytes head_url = 3;
        public byte[] headUrl;

        // bytes english_name = 4;
        public byte[] englishName;

        // uint64 tagid = 5;
        public long tagid;

        // bytes tagname = 50;
        public byte[] tagname;

        public MngJournalReporterInfo() {
            clear();
        }

        public static MngJournalReporterInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from a cleared instance, so any field absent from data keeps its default.
            return MessageNano.mergeFrom(new MngJournalReporterInfo(), data);
        }

        /**
         * Resets to the same defaults that computeSerializedSize and writeTo skip, so a cleared
         * message serializes to zero bytes of known fields.
         */
        public MngJournalReporterInfo clear() {
            vid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            headUrl = WireFormatNano.EMPTY_BYTES;
            englishName = WireFormatNano.EMPTY_BYTES;
            tagid = 0L;
            tagname = WireFormatNano.EMPTY_BYTES;
            // Dropping unknown fields here keeps fields from an earlier parse from being written
            // out again.
            unknownFieldData = null;
            // -1 marks the size as not yet computed; any field change after a size was cached
            // needs a fresh computeSerializedSize.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the size of the unknown fields, which writeTo appends after the known
            // ones.
            int size = super.computeSerializedSize();
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, vid);
            }
            // Compares contents rather than identity, so any zero-length array counts as unset and
            // is not written.
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, name);
            }
            if (!Arrays.equals(headUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, headUrl);
            }
            if (!Arrays.equals(englishName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, englishName);
            }
            if (tagid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, tagid);
            }
            if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
                // Field 50 is past 15, so its tag takes two varint bytes; computeBytesSize counts
                // them.
                size += CodedOutputByteBufferNano.computeBytesSize(50, tagname);
            }
            return size;
        }

        /**
         * Must write exactly the fields that computeSerializedSize counted, with the same
         * conditions, or the length prefix of an enclosing message will not match.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (vid != 0L) {
                output.writeUInt64(1, vid);
            }
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, name);
            }
            if (!Arrays.equals(headUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, headUrl);
            }
            if (!Arrays.equals(englishName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, englishName);
            }
            if (tagid != 0L) {
                output.writeUInt64(5, tagid);
            }
            if (!Arrays.equals(tagname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(50, tagname);
            }
            super.writeTo(output);
        }

        @Override
        public MngJournalReporterInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type; 0 means the input ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        vid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        name = input.readBytes();
                        break;
                    }
                    case 26: {
                        headUrl = input.readBytes();
                        break;
                    }
                    case 34: {
                        englishName = input.readBytes();
                        break;
                    }
                    case 40: {
                        tagid = input.readUInt64();
                        break;
                    }
                    // 402 = (50 << 3) | 2, a length-delimited field 50.
                    case 402: {
                        tagname = input.readBytes();
                        break;
                    }
                    default: {
                        // Unknown tags are kept for re-serialization; false means an end-group
                        // tag, which ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static MngJournalReporterInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MngJournalReporterInfo().mergeFrom(input);
        }
    }

    /**
     * Field 3 (type) defaults to Day rather than 0, and fields 101 to 104 default to 1, so each of
     * these is written only when it differs from its default.
     */
    public final static class WorkLogSituationResultRule extends
            ExtendableMessageNano<WorkLogSituationResultRule> {
        /**
         * Day is the default for type; a type equal to Day is never put on the wire.
         */
        public static final int NoRemind = 1;
        public static final int Day = 2;
        public static final int Week = 3;
        public static final int Month = 4;
        private static volatile WorkLogSituationResultRule[] _emptyArray;
        public static WorkLogSituationResultRule[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogSituationResultRule[0];
                    }
                }
            }
            return _emptyArray;
        }

        // bool resultnotify = 1;
        public boolean resultnotify;

        // bool realnotify = 2;
        public boolean realnotify;

        // uint32 type = 3;
        public int type;

        // uint32 dailytime = 4;
        public int dailytime;

        // string pushtime = 5;
        public String pushtime;

        // uint32 nextflag = 6;
        public int nextflag;

        // uint32 begin_dailytime=7;
        public int beginDailytime;
        // string begin_pushtime=8;
        public String beginPushtime;

        // uint32 local_week_num=101;
        public int localWeekNum;

        // uint32 local_month_num=102;
        public int localMonthNum;

        // uint32 local_begin_week_num=103;
        public int localBeginWeekNum;

        // uint32 local_begin_month_num=104;
        public int localBeginMonthNum;

        public WorkLogSituationResultRule() {
            clear();
        }

        public static WorkLogSituationResultRule parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogSituationResultRule(),
                    data);
        }

        public WorkLogSituationResultRule clear() {
            resultnotify = false;
            realnotify = false;
            // Must match the value tested in computeSerializedSize and writeTo; otherwise a reader
            // that defaults type to Day would decode a different value.
            type = WorkLogSituationResultRule.Day;
            dailytime = 0;
            pushtime = "";
            nextflag = 0;
            beginDailytime = 0;
            beginPushtime = "";
            // The four local_* fields start at 1, so an explicit 0 is written while 1 is omitted.
            localWeekNum = 1;
            localMonthNum = 1;
            localBeginWeekNum = 1;
            localBeginMonthNum = 1;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (resultnotify != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1,
                        resultnotify);
            }
            if (realnotify != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, realnotify);
            }
            // A message whose type is Day carries no field 3 at all.
            if (type != WorkLogSituationResultRule.Day) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, type);
            }
            if (dailytime != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, dailytime);
            }
            if (!pushtime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, pushtime);
            }
            if (nextflag != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, nextflag);
            }
            if (beginDailytime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7,
                        beginDailytime);
            }
            if (!beginPushtime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8,
                        beginPushtime);
            }
            // Fields 101 and up need two-byte tags, e.g. field 101 as a varint is tag 808.
            if (localWeekNum != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(101, localWeekNum);
            }
            if (localMonthNum != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(102, localMonthNum);
            }
            if (localBeginWeekNum != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(103, localBeginWeekNum);
            }
            if (localBeginMonthNum != 1) {
                size += CodedOutputByteBufferNano.computeUInt32Size(104, localBeginMonthNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (resultnotify != false) {
                output.writeBool(1, resultnotify);
            }
            if (realnotify != false) {
                output.writeBool(2, realnotify);
            }
            if (type != WorkLogSituationResultRule.Day) {
                output.writeUInt32(3, type);
            }
            if (dailytime != 0) {
                output.writeUInt32(4, dailytime);
            }
            if (!pushtime.equals("")) {
                output.writeString(5, pushtime);
            }
            if (nextflag != 0) {
                output.writeUInt32(6, nextflag);
            }
            if (beginDailytime != 0) {
                output.writeUInt32(7, beginDailytime);
            }
            if (!beginPushtime.equals("")) {
                output.writeString(8, beginPushtime);
            }
            if (localWeekNum != 1) {
                output.writeUInt32(101, localWeekNum);
            }
            if (localMonthNum != 1) {
                output.writeUInt32(102, localMonthNum);
            }
            if (localBeginWeekNum != 1) {
                output.writeUInt32(103, localBeginWeekNum);
            }
            if (localBeginMonthNum != 1) {
                output.writeUInt32(104, localBeginMonthNum);
            }
            super.writeTo(output);
        }

        /**
         * A field missing from the input leaves the current value in place, so merging into a
         * non-cleared object keeps earlier values.
         */
        @Override
        public WorkLogSituationResultRule mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        resultnotify = input.readBool();
                        break;
                    }
                    case 16: {
                        realnotify = input.readBool();
                        break;
                    }
                    case 24: {
                        type = input.readUInt32();
                        break;
                    }
                    case 32: {
                        dailytime = input.readUInt32();
                        break;
                    }
                    case 42: {
                        pushtime = input.readString();
                        break;
                    }
                    case 48: {
                        nextflag = input.readUInt32();
                        break;
                    }
                    case 56: {
                        beginDailytime = input.readUInt32();
                        break;
                    }
                    case 66: {
                        beginPushtime = input.readString();
                        break;
                    }
                    // 808 = 101 << 3 with wire type 0; 816, 824 and 832 are fields 102 to 104 the
                    // same way.
                    case 808: {
                        localWeekNum = input.readUInt32();
                        break;
                    }
                    case 816: {
                        localMonthNum = input.readUInt32();
                        break;
                    }
                    case 824: {
                        localBeginWeekNum = input.readUInt32();
                        break;
                    }
                    case 832: {
                        localBeginMonthNum = input.readUInt32();
                        break;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static WorkLogSituationResultRule parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new WorkLogSituationResultRule().mergeFrom(input);
        }
    }

    /**
     * Repeated fields are written unpacked, one tag per element, but the parser takes both
     * unpacked and packed forms.
     */
    public final static class WorkLogWhiteUser extends
            ExtendableMessageNano<WorkLogWhiteUser> {

        private static volatile WorkLogWhiteUser[] _emptyArray;
        public static WorkLogWhiteUser[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogWhiteUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated uint64 vids = 1;
        public long[] vids;

        // repeated uint64 partyids = 2;
        public long[] partyids;

        // repeated TemplateRangeTagInfo taginfos = 3;
        public TemplateRangeTagInfo[] taginfos;

        // uint32 version = 4;
        public int version;

        public WorkLogWhiteUser() {
            clear();
        }

        public static WorkLogWhiteUser parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogWhiteUser(), data);
        }

        /**
         * Repeated fields start as shared empty arrays rather than null; parsing replaces them
         * with new arrays instead of writing into them.
         */
        public WorkLogWhiteUser clear() {
            vids = WireFormatNano.EMPTY_LONG_ARRAY;
            partyids = WireFormatNano.EMPTY_LONG_ARRAY;
            taginfos = TemplateRangeTagInfo.emptyArray();
            version = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (vids != null && vids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < vids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(vids[i]);
                }
                size += dataSize;
                // Fields 1 and 2 have one-byte tags, so each element adds exactly one tag byte; a
                // field number above 15 would need two.
                size += 1 * vids.length;
            }
            if (partyids != null && partyids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < partyids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(partyids[i]);
                }
                size += dataSize;
                size += 1 * partyids.length;
            }
            if (taginfos != null && taginfos.length > 0) {
                for (int i = 0; i < taginfos.length; i++) {
                    TemplateRangeTagInfo element = taginfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, version);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (vids != null && vids.length > 0) {
                for (int i = 0; i < vids.length; i++) {
                    // Each value gets its own tag, matching the 1 * length tag bytes counted in
                    // computeSerializedSize.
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
            if (version != 0) {
                output.writeUInt32(4, version);
            }
            super.writeTo(output);
        }

        @Override
        public WorkLogWhiteUser mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Counts how many consecutive elements carry tag 8, then rewinds, so the
                        // array is grown once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 8);
                        int i = vids == null ? 0 : vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vids, 0, newArray, 0, i);
                        }
                        // Reads each value and then consumes the next element's tag, which is
                        // known to be the same tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // The last value is read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows.
                        newArray[i] = input.readUInt64();
                        vids = newArray;
                        break;
                    }
                    case 10: {
                        // 10 is field 1 with wire type 2, the packed form: one length prefix
                        // followed by bare varints.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Varints vary in length, so the elements are counted by a first pass up
                        // to the pushed limit; e.g. a 3-byte payload of 0x01 0x96 0x01 holds 2
                        // values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // Rewinds to the first varint so the second pass can fill the array sized
                        // by the count.
                        input.rewindToPosition(startPos);
                        // Appends to values already present, so unpacked and packed runs of the
                        // same field concatenate.
                        int i = vids == null ? 0 : vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        vids = newArray;
                        // Restores the outer limit only after the whole packed payload has been
                        // read.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 16);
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
                    // Each embedded message is read into a fresh instance and appended after any
                    // existing elements.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = taginfos == null ? 0 : taginfos.length;
                        TemplateRangeTagInfo[] newArray = new TemplateRangeTagInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(taginfos, 0, newArray, 0, i);
                        }
                        // As with the scalar runs, the tag after each element but the last is
                        // consumed here.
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
                    case 32: {
                        version = input.readUInt32();
                        break;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static WorkLogWhiteUser parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WorkLogWhiteUser().mergeFrom(input);
        }
    }

}
