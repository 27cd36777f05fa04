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

public interface WwJournal {
    /**
     * Response message with one repeated message field, itemlist, as field 1.
     */
    public static final class GetWorkLogSituationResultListResp extends ExtendableMessageNano<GetWorkLogSituationResultListResp> {
        /**
         * Shared zero-length array created lazily under the library-wide lock; volatile lets the
         * double-checked initialization publish it to other threads.
         */
        private static volatile GetWorkLogSituationResultListResp[] _emptyArray;
        public WorkLogSituationResultItem[] itemlist;

        public static GetWorkLogSituationResultListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWorkLogSituationResultListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWorkLogSituationResultListResp() {
            // clear() sets every field to its default, so a new instance serializes to zero bytes.
            clear();
        }

        public GetWorkLogSituationResultListResp clear() {
            this.itemlist = WorkLogSituationResultItem.emptyArray();
            this.unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so the next size request recomputes
            // it.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must stay in step with writeTo; the result becomes the length prefix when this message
         * is nested.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.itemlist == null || this.itemlist.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.itemlist.length; i++) {
                WorkLogSituationResultItem element = this.itemlist[i];
                // Null slots are skipped in both size and write, so they are dropped on a round
                // trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.itemlist != null && this.itemlist.length > 0) {
                for (int i = 0; i < this.itemlist.length; i++) {
                    WorkLogSituationResultItem element = this.itemlist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Unknown fields and extensions go after the known fields.
            super.writeTo(output);
        }

        public GetWorkLogSituationResultListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means end of input or of the enclosing length limit, so parsing stops with
                // the fields read so far.
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // Unrecognized fields are kept in unknownFieldData and written back by
                    // super.writeTo; false means an end-group tag, which ends this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. A run
                    // of consecutive field-1 entries is read in one batch and appended after
                    // existing items, so merging twice concatenates lists rather than replacing
                    // them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.itemlist == null ? 0 : this.itemlist.length;
                    WorkLogSituationResultItem[] newArray = new WorkLogSituationResultItem[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.itemlist, 0, newArray, 0, i);
                    }
                    // The tag after each element but the last is the same tag 10 and is skipped
                    // here; the final element's successor tag must reach the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new WorkLogSituationResultItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new WorkLogSituationResultItem();
                    input.readMessage(newArray[i]);
                    this.itemlist = newArray;
                }
            }
        }

        public static GetWorkLogSituationResultListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Starts from a fresh cleared instance; calling mergeFrom on an existing object would
            // instead append to its repeated fields.
            return new GetWorkLogSituationResultListResp().mergeFrom(input);
        }

        public static GetWorkLogSituationResultListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Reads the whole buffer and reports malformed data as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new GetWorkLogSituationResultListResp(), data);
        }
    }

    /**
     * Message with vid as field 1 (uint64) and a repeated itemlist as field 2; vid 0 is the
     * default and is never written.
     */
    public static final class WorkLogReporterItem extends ExtendableMessageNano<WorkLogReporterItem> {
        private static volatile WorkLogReporterItem[] _emptyArray;
        public WorkLogSituationReporterItem[] itemlist;
        public long vid;

        public static WorkLogReporterItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogReporterItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WorkLogReporterItem() {
            clear();
        }

        public WorkLogReporterItem clear() {
            this.vid = 0;
            this.itemlist = WorkLogSituationReporterItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }
            if (this.itemlist == null || this.itemlist.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.itemlist.length; i++) {
                WorkLogSituationReporterItem element = this.itemlist[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vid != 0) {
                output.writeUInt64(1, this.vid);
            }
            if (this.itemlist != null && this.itemlist.length > 0) {
                for (int i = 0; i < this.itemlist.length; i++) {
                    WorkLogSituationReporterItem element = this.itemlist[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public WorkLogReporterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Tag 18 is field 2, length-delimited; entries are appended after
                            // existing items exactly as in the list response above.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.itemlist == null ? 0 : this.itemlist.length;
                            WorkLogSituationReporterItem[] newArray = new WorkLogSituationReporterItem[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.itemlist, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new WorkLogSituationReporterItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new WorkLogSituationReporterItem();
                            input.readMessage(newArray[i]);
                            this.itemlist = newArray;
                        }
                    } else {
                        // uint64 held in a long; values above Long.MAX_VALUE appear negative but
                        // round-trip unchanged.
                        this.vid = input.readUInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static WorkLogReporterItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WorkLogReporterItem().mergeFrom(input);
        }

        public static WorkLogReporterItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogReporterItem(), data);
        }
    }

    /**
     * Seven-field message; the repeated seldepartid (5) and selvid (6) accept both packed and
     * unpacked encodings when parsed.
     */
    public static final class WorkLogReporterResultFlter extends ExtendableMessageNano<WorkLogReporterResultFlter> {
        private static volatile WorkLogReporterResultFlter[] _emptyArray;
        public int endtime;
        public boolean isfromcard;
        public byte[] itemid;
        public int ruletype;
        public long[] seldepartid;
        public long[] selvid;
        /**
         * ruletype, starttime and endtime are uint32 on the wire held in a Java int; values at or
         * above 2^31 appear negative in Java but round-trip unchanged.
         */
        public int starttime;

        public static WorkLogReporterResultFlter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogReporterResultFlter[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WorkLogReporterResultFlter() {
            clear();
        }

        public WorkLogReporterResultFlter clear() {
            this.itemid = WireFormatNano.EMPTY_BYTES;
            this.ruletype = 0;
            this.starttime = 0;
            this.endtime = 0;
            this.selvid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.seldepartid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.isfromcard = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must mirror writeTo field for field, or the length prefix written by an enclosing
         * message will not match the bytes written.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Only a non-empty itemid is written; an empty array is the default and reads back as
            // EMPTY_BYTES.
            if (!Arrays.equals(this.itemid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.itemid);
            }
            if (this.ruletype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.ruletype);
            }
            if (this.starttime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.starttime);
            }
            if (this.endtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.endtime);
            }
            if (this.seldepartid != null && this.seldepartid.length > 0) {
                int dataSize = 0;
                for (long element : this.seldepartid) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                // One tag byte is added per value because writeTo emits fields 5 and 6 unpacked,
                // each value with its own tag, and tags 40 and 48 fit in one byte. For example,
                // selvid {1, 300} costs 1 + 2 data bytes plus 2 tag bytes, 5 bytes in all.
                size = (size + dataSize) + (this.seldepartid.length * 1);
            }
            if (this.selvid != null && this.selvid.length > 0) {
                int dataSize2 = 0;
                for (long element2 : this.selvid) {
                    dataSize2 += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element2);
                }
                size = (size + dataSize2) + (this.selvid.length * 1);
            }
            if (this.isfromcard) {
                return size + CodedOutputByteBufferNano.computeBoolSize(7, this.isfromcard);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.itemid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.itemid);
            }
            if (this.ruletype != 0) {
                output.writeUInt32(2, this.ruletype);
            }
            if (this.starttime != 0) {
                output.writeUInt32(3, this.starttime);
            }
            if (this.endtime != 0) {
                output.writeUInt32(4, this.endtime);
            }
            if (this.seldepartid != null && this.seldepartid.length > 0) {
                for (long element : this.seldepartid) {
                    // Written unpacked although mergeFrom also accepts the packed form; the size
                    // computation assumes this per-value tag layout and must change with it.
                    output.writeUInt64(5, element);
                }
            }
            if (this.selvid != null && this.selvid.length > 0) {
                for (long element2 : this.selvid) {
                    output.writeUInt64(6, element2);
                }
            }
            if (this.isfromcard) {
                output.writeBool(7, this.isfromcard);
            }
            super.writeTo(output);
        }

        public WorkLogReporterResultFlter mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int lengthLimit;
                int limit;
                int j;
                long[] iArray;
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (tag != 42) {
                                            if (tag != 48) {
                                                if (tag != 50) {
                                                    if (tag != 56) {
                                                        if (!super.storeUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        // Tag 56 is field 7 as a varint; only true is ever
                                                        // written, so false reads back as the default.
                                                        this.isfromcard = input.readBool();
                                                    }
                                                } else {
                                                    // Tag 50 is field 6 in packed form: one length
                                                    // prefix followed by back-to-back varints. The limit
                                                    // confines reads to that run. A first pass counts
                                                    // the values so the array is sized once, and the
                                                    // rewind returns to the start of the run for the
                                                    // real read.
                                                    lengthLimit = input.pushLimit(input.readRawVarint32());
                                                    limit = input.getPosition();
                                                    int i = 0;
                                                    while (input.getBytesUntilLimit() > 0) {
                                                        input.readUInt64();
                                                        i++;
                                                    }
                                                    // This rewind is required; without it the second
                                                    // pass would start at the limit and read the
                                                    // following field as values.
                                                    input.rewindToPosition(limit);
                                                    j = this.selvid == null ? 0 : this.selvid.length;
                                                    iArray = new long[(j + i)];
                                                    if (j != 0) {
                                                        System.arraycopy(this.selvid, 0, iArray, 0, j);
                                                    }
                                                    while (j < iArray.length) {
                                                        iArray[j] = input.readUInt64();
                                                        j++;
                                                    }
                                                    this.selvid = iArray;
                                                    // Restores the enclosing limit so the rest of the
                                                    // message can be read; every pushLimit here is
                                                    // matched by exactly one popLimit.
                                                    input.popLimit(lengthLimit);
                                                }
                                            } else {
                                                // Tag 48 is field 6 sent unpacked, one tag per
                                                // value. The helper counts how many identical tags
                                                // follow in a row, the current one included, so
                                                // arrayLength is at least 1 and the array grows by
                                                // that many.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                                                j = this.selvid == null ? 0 : this.selvid.length;
                                                iArray = new long[(j + arrayLength)];
                                                if (j != 0) {
                                                    System.arraycopy(this.selvid, 0, iArray, 0, j);
                                                }
                                                // Every value but the last is followed by its
                                                // repeated tag, which is consumed here. The last
                                                // value's following tag is left for the outer
                                                // readTag so it is dispatched normally.
                                                while (j < iArray.length - 1) {
                                                    iArray[j] = input.readUInt64();
                                                    input.readTag();
                                                    j++;
                                                }
                                                iArray[j] = input.readUInt64();
                                                this.selvid = iArray;
                                            }
                                        } else {
                                            // Tag 42 is field 5 in packed form, handled with the
                                            // same count, rewind and read scheme as field 6.
                                            lengthLimit = input.pushLimit(input.readRawVarint32());
                                            limit = input.getPosition();
                                            int i2 = 0;
                                            while (input.getBytesUntilLimit() > 0) {
                                                input.readUInt64();
                                                i2++;
                                            }
                                            input.rewindToPosition(limit);
                                            j = this.seldepartid == null ? 0 : this.seldepartid.length;
                                            iArray = new long[(j + i2)];
                                            if (j != 0) {
                                                System.arraycopy(this.seldepartid, 0, iArray, 0, j);
                                            }
                                            while (j < iArray.length) {
                                                iArray[j] = input.readUInt64();
                                                j++;
                                            }
                                            this.seldepartid = iArray;
                                            input.popLimit(lengthLimit);
                                        }
                                    } else {
                                        // Tag 40 is field 5 sent unpacked; values are appended
                                        // after any already present, so merging twice concatenates
                                        // the lists.
                                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                                        j = this.seldepartid == null ? 0 : this.seldepartid.length;
                                        iArray = new long[(j + arrayLength2)];
                                        if (j != 0) {
                                            System.arraycopy(this.seldepartid, 0, iArray, 0, j);
                                        }
                                        while (j < iArray.length - 1) {
                                            iArray[j] = input.readUInt64();
                                            input.readTag();
                                            j++;
                                        }
                                        iArray[j] = input.readUInt64();
                                        this.seldepartid = iArray;
                                    }
                                } else {
                                    this.endtime = input.readUInt32();
                                }
                            } else {
                                this.starttime = input.readUInt32();
                            }
                        } else {
                            this.ruletype = input.readUInt32();
                        }
                    } else {
                        this.itemid = input.readBytes();
                    }
                } else {
                    return this;
                }
            }
        }

        public static WorkLogReporterResultFlter parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WorkLogReporterResultFlter().mergeFrom(input);
        }

        public static WorkLogReporterResultFlter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogReporterResultFlter(), data);
        }
    }

    /**
     * Wire numbers differ from declaration order: journalid is 1, reporttime 2, flag 3,
     * journaluuid 4. Zero and empty values are omitted.
     */
    public static final class WorkLogSituationReporterItem extends ExtendableMessageNano<WorkLogSituationReporterItem> {
        private static volatile WorkLogSituationReporterItem[] _emptyArray;
        public long journalid;
        public String journaluuid;
        public int flag;
        public int reporttime;

        public static WorkLogSituationReporterItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkLogSituationReporterItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WorkLogSituationReporterItem() {
            clear();
        }

        public WorkLogSituationReporterItem clear() {
            this.journalid = 0;
            this.reporttime = 0;
            this.flag = 0;
            this.journaluuid = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.journalid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.journalid);
            }
            if (this.reporttime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.reporttime);
            }
            if (this.flag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.flag);
            }
            // journaluuid must not be null, since equals is called on it; the empty string is the
            // default and is never written.
            if (this.journaluuid.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.journaluuid);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.journalid != 0) {
                output.writeUInt64(1, this.journalid);
            }
            if (this.reporttime != 0) {
                output.writeUInt32(2, this.reporttime);
            }
            if (this.flag != 0) {
                output.writeUInt32(3, this.flag);
            }
            if (!this.journaluuid.equals("")) {
                output.writeString(4, this.journaluuid);
            }
            super.writeTo(output);
        }

        public WorkLogSituationReporterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 34) {
                                    if (!super.storeUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.journaluuid = input.readString();
                                }
                            } else {
                                this.flag = input.readUInt32();
                            }
                        } else {
                            this.reporttime = input.readUInt32();
                        }
                    } else {
                        this.journalid = input.readUInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static WorkLogSituationReporterItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WorkLogSituationReporterItem().mergeFrom(input);
        }

        public static WorkLogSituationReporterItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkLogSituationReporterItem(), data);
        }
    }
}
