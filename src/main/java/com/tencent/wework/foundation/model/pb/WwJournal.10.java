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
 * Protobuf nano messages for the MngJournal requests and responses. A field holding its default
 * (0, empty string, null or empty array) is never put on the wire. A reader therefore cannot tell
 * a default value from a field that was left out.
 */
public interface WwJournal {

    /**
     * Request whose only field is version, sent as int32 field 1.
     */
    final class MngJournalGetCommAppListReq extends ExtendableMessageNano<MngJournalGetCommAppListReq> {
        private static volatile MngJournalGetCommAppListReq[] _emptyArray;
        public int version;

        public MngJournalGetCommAppListReq() {
            clear();
        }

        /**
         * Shared zero-length array, built once under the library's lazy-init lock. The volatile
         * field and the second null check make sure every thread gets the same instance.
         */
        public static MngJournalGetCommAppListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalGetCommAppListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the whole byte array into a fresh instance. Bytes that do not form a valid
         * message raise InvalidProtocolBufferNanoException.
         */
        public static MngJournalGetCommAppListReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalGetCommAppListReq(), bArr);
        }

        public static MngJournalGetCommAppListReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MngJournalGetCommAppListReq().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Puts every field back to its default and sets cachedSize to -1, so a size computed
         * before the reset is not reused. Returns this so calls can be chained.
         */
        public MngJournalGetCommAppListReq clear() {
            this.version = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must count exactly the fields writeTo emits, under the same conditions, because the
         * output buffer is sized from it. Example: version = 5 costs 1 tag byte plus 1 varint
         * byte, 2 in all. A negative version is sign-extended to a 10-byte varint, 11 in all.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.version;
            return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, i) : computeSerializedSize;
        }

        /**
         * Reads into the current values instead of starting fresh, stopping when readTag returns 0
         * at end of input. A scalar seen twice keeps the last value read.
         */
        public MngJournalGetCommAppListReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Any other tag is stored in
                // unknownFieldData so writeTo can emit it again. storeUnknownField returns false
                // on an end-group tag, which ends this message.
                if (readTag != 8) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.version = codedInputByteBufferNano.readInt32();
                }
            }
        }

        /**
         * Known fields are written in field-number order, then any stored unknown fields are
         * written by super.writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.version;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Response with version as field 1 (tag 8) and list as repeated message field 2 (tag 18 = 2 <<
     * 3 | 2).
     */
    final class MngJournalGetCommAppListResp extends ExtendableMessageNano<MngJournalGetCommAppListResp> {
        private static volatile MngJournalGetCommAppListResp[] _emptyArray;
        public MngJournalCommAppListItem[] list;
        public int version;

        public MngJournalGetCommAppListResp() {
            clear();
        }

        public static MngJournalGetCommAppListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalGetCommAppListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MngJournalGetCommAppListResp parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalGetCommAppListResp(), bArr);
        }

        public static MngJournalGetCommAppListResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MngJournalGetCommAppListResp().mergeFrom(codedInputByteBufferNano);
        }

        public MngJournalGetCommAppListResp clear() {
            this.version = 0;
            // list starts as the shared empty array, not null, so callers can read its length
            // directly. The size and write paths still accept a null list.
            this.list = MngJournalCommAppListItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.version;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            MngJournalCommAppListItem[] mngJournalCommAppListItemArr = this.list;
            // Null entries inside list are skipped here and in writeTo, so they are lost on a
            // round trip.
            if (mngJournalCommAppListItemArr == null || mngJournalCommAppListItemArr.length <= 0) {
                return computeSerializedSize;
            }
            int i2 = 0;
            while (true) {
                MngJournalCommAppListItem[] mngJournalCommAppListItemArr2 = this.list;
                if (i2 >= mngJournalCommAppListItemArr2.length) {
                    return computeSerializedSize;
                }
                MngJournalCommAppListItem mngJournalCommAppListItem = mngJournalCommAppListItemArr2[i2];
                if (mngJournalCommAppListItem != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, mngJournalCommAppListItem);
                }
                i2++;
            }
        }

        public MngJournalGetCommAppListResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.version = codedInputByteBufferNano.readInt32();
                } else if (readTag != 18) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // getRepeatedFieldArrayLength counts this element and every directly following
                    // one with tag 18, then returns to the start position, so the array is grown
                    // once per run. New elements are appended after those already in list, so a
                    // second mergeFrom adds to the list instead of replacing it. Example: list
                    // holds 2 items and the input has 3 consecutive tag-18 entries; the new array
                    // has 5 slots and indexes 2 to 4 are filled.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    MngJournalCommAppListItem[] mngJournalCommAppListItemArr = this.list;
                    int length = mngJournalCommAppListItemArr == null ? 0 : mngJournalCommAppListItemArr.length;
                    MngJournalCommAppListItem[] mngJournalCommAppListItemArr2 = new MngJournalCommAppListItem[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(mngJournalCommAppListItemArr, 0, mngJournalCommAppListItemArr2, 0, length);
                    }
                    // Every element except the last is followed by a readTag that consumes the
                    // next tag 18. The last one is read without it, so the outer loop's readTag
                    // sees the tag that follows the run.
                    while (length < mngJournalCommAppListItemArr2.length - 1) {
                        mngJournalCommAppListItemArr2[length] = new MngJournalCommAppListItem();
                        codedInputByteBufferNano.readMessage(mngJournalCommAppListItemArr2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    mngJournalCommAppListItemArr2[length] = new MngJournalCommAppListItem();
                    codedInputByteBufferNano.readMessage(mngJournalCommAppListItemArr2[length]);
                    this.list = mngJournalCommAppListItemArr2;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.version;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            MngJournalCommAppListItem[] mngJournalCommAppListItemArr = this.list;
            if (mngJournalCommAppListItemArr != null && mngJournalCommAppListItemArr.length > 0) {
                int i2 = 0;
                while (true) {
                    MngJournalCommAppListItem[] mngJournalCommAppListItemArr2 = this.list;
                    if (i2 >= mngJournalCommAppListItemArr2.length) {
                        break;
                    }
                    MngJournalCommAppListItem mngJournalCommAppListItem = mngJournalCommAppListItemArr2[i2];
                    if (mngJournalCommAppListItem != null) {
                        codedOutputByteBufferNano.writeMessage(2, mngJournalCommAppListItem);
                    }
                    i2++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Request carrying templateIds as repeated string field 1 (tag 10 = 1 << 3 | 2).
     */
    final class MngJournalBatchGetCommAppTemplateRuleReq extends ExtendableMessageNano<MngJournalBatchGetCommAppTemplateRuleReq> {
        private static volatile MngJournalBatchGetCommAppTemplateRuleReq[] _emptyArray;
        public String[] templateIds;

        public MngJournalBatchGetCommAppTemplateRuleReq() {
            clear();
        }

        public static MngJournalBatchGetCommAppTemplateRuleReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalBatchGetCommAppTemplateRuleReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MngJournalBatchGetCommAppTemplateRuleReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalBatchGetCommAppTemplateRuleReq(), bArr);
        }

        public static MngJournalBatchGetCommAppTemplateRuleReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MngJournalBatchGetCommAppTemplateRuleReq().mergeFrom(codedInputByteBufferNano);
        }

        public MngJournalBatchGetCommAppTemplateRuleReq clear() {
            // Starts as the shared WireFormatNano empty string array, not null.
            this.templateIds = WireFormatNano.EMPTY_STRING_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            String[] strArr = this.templateIds;
            if (strArr == null || strArr.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.templateIds;
                if (i >= strArr2.length) {
                    // Each non-null string costs its length prefix and bytes, plus one tag byte,
                    // since tag 10 fits in a single varint byte. Example: {"ab", null, "xyz"}
                    // gives 3 + 4 data bytes plus 2 tag bytes, 9 in all. Null entries are neither
                    // counted nor written.
                    return computeSerializedSize + i2 + (i3 * 1);
                }
                String str = strArr2[i];
                if (str != null) {
                    i3++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i++;
            }
        }

        public MngJournalBatchGetCommAppTemplateRuleReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    String[] strArr = this.templateIds;
                    int length = strArr == null ? 0 : strArr.length;
                    // Appends after any IDs already present, with the same run-counting scheme as
                    // the message lists above.
                    String[] strArr2 = new String[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(strArr, 0, strArr2, 0, length);
                    }
                    while (length < strArr2.length - 1) {
                        strArr2[length] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    strArr2[length] = codedInputByteBufferNano.readString();
                    this.templateIds = strArr2;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            String[] strArr = this.templateIds;
            if (strArr != null && strArr.length > 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.templateIds;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String str = strArr2[i];
                    if (str != null) {
                        codedOutputByteBufferNano.writeString(1, str);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * infos is repeated message field 2 (tag 18). This message reads and writes nothing as field
     * 1; a field 1 in the input is kept as unknown data.
     */
    final class MngJournalBatchGetCommAppTemplateRuleResp extends ExtendableMessageNano<MngJournalBatchGetCommAppTemplateRuleResp> {
        private static volatile MngJournalBatchGetCommAppTemplateRuleResp[] _emptyArray;
        public MngJournalCommAppTemplateRuleInfo[] infos;

        public MngJournalBatchGetCommAppTemplateRuleResp() {
            clear();
        }

        public static MngJournalBatchGetCommAppTemplateRuleResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalBatchGetCommAppTemplateRuleResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MngJournalBatchGetCommAppTemplateRuleResp parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalBatchGetCommAppTemplateRuleResp(), bArr);
        }

        public static MngJournalBatchGetCommAppTemplateRuleResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MngJournalBatchGetCommAppTemplateRuleResp().mergeFrom(codedInputByteBufferNano);
        }

        public MngJournalBatchGetCommAppTemplateRuleResp clear() {
            this.infos = MngJournalCommAppTemplateRuleInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr = this.infos;
            if (mngJournalCommAppTemplateRuleInfoArr == null || mngJournalCommAppTemplateRuleInfoArr.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            while (true) {
                MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr2 = this.infos;
                if (i >= mngJournalCommAppTemplateRuleInfoArr2.length) {
                    return computeSerializedSize;
                }
                MngJournalCommAppTemplateRuleInfo mngJournalCommAppTemplateRuleInfo = mngJournalCommAppTemplateRuleInfoArr2[i];
                if (mngJournalCommAppTemplateRuleInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, mngJournalCommAppTemplateRuleInfo);
                }
                i++;
            }
        }

        public MngJournalBatchGetCommAppTemplateRuleResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 18) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr = this.infos;
                    int length = mngJournalCommAppTemplateRuleInfoArr == null ? 0 : mngJournalCommAppTemplateRuleInfoArr.length;
                    MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr2 = new MngJournalCommAppTemplateRuleInfo[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(mngJournalCommAppTemplateRuleInfoArr, 0, mngJournalCommAppTemplateRuleInfoArr2, 0, length);
                    }
                    while (length < mngJournalCommAppTemplateRuleInfoArr2.length - 1) {
                        mngJournalCommAppTemplateRuleInfoArr2[length] = new MngJournalCommAppTemplateRuleInfo();
                        codedInputByteBufferNano.readMessage(mngJournalCommAppTemplateRuleInfoArr2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    mngJournalCommAppTemplateRuleInfoArr2[length] = new MngJournalCommAppTemplateRuleInfo();
                    codedInputByteBufferNano.readMessage(mngJournalCommAppTemplateRuleInfoArr2[length]);
                    this.infos = mngJournalCommAppTemplateRuleInfoArr2;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr = this.infos;
            if (mngJournalCommAppTemplateRuleInfoArr != null && mngJournalCommAppTemplateRuleInfoArr.length > 0) {
                int i = 0;
                while (true) {
                    MngJournalCommAppTemplateRuleInfo[] mngJournalCommAppTemplateRuleInfoArr2 = this.infos;
                    if (i >= mngJournalCommAppTemplateRuleInfoArr2.length) {
                        break;
                    }
                    MngJournalCommAppTemplateRuleInfo mngJournalCommAppTemplateRuleInfo = mngJournalCommAppTemplateRuleInfoArr2[i];
                    if (mngJournalCommAppTemplateRuleInfo != null) {
                        codedOutputByteBufferNano.writeMessage(2, mngJournalCommAppTemplateRuleInfo);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Pairs templateId, field 1 (tag 10), with rule, field 2 (tag 18).
     */
    final class MngJournalCommAppTemplateRuleInfo extends ExtendableMessageNano<MngJournalCommAppTemplateRuleInfo> {
        private static volatile MngJournalCommAppTemplateRuleInfo[] _emptyArray;
        public MngJournalTemplateRule rule;
        public String templateId;

        public MngJournalCommAppTemplateRuleInfo() {
            clear();
        }

        public static MngJournalCommAppTemplateRuleInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalCommAppTemplateRuleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MngJournalCommAppTemplateRuleInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalCommAppTemplateRuleInfo(), bArr);
        }

        public static MngJournalCommAppTemplateRuleInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MngJournalCommAppTemplateRuleInfo().mergeFrom(codedInputByteBufferNano);
        }

        public MngJournalCommAppTemplateRuleInfo clear() {
            this.templateId = "";
            this.rule = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // templateId must be non-null here and in writeTo, because equals is called on it.
            // clear() sets it to "", and readString returns a string.
            if (!this.templateId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
            }
            MngJournalTemplateRule mngJournalTemplateRule = this.rule;
            return mngJournalTemplateRule != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, mngJournalTemplateRule) : computeSerializedSize;
        }

        public MngJournalCommAppTemplateRuleInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.templateId = codedInputByteBufferNano.readString();
                } else if (readTag != 18) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // A repeated field 2 is merged into the existing rule instead of replacing it,
                    // as protobuf does for embedded messages. A rule set before mergeFrom is
                    // therefore updated in place.
                    if (this.rule == null) {
                        this.rule = new MngJournalTemplateRule();
                    }
                    codedInputByteBufferNano.readMessage(this.rule);
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.templateId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.templateId);
            }
            MngJournalTemplateRule mngJournalTemplateRule = this.rule;
            if (mngJournalTemplateRule != null) {
                codedOutputByteBufferNano.writeMessage(2, mngJournalTemplateRule);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Fields are templateId 1 (tag 10), rule 2 (tag 18) and scene 3 (tag 26 = 3 << 3 | 2).
     * templateId and scene must both be non-null before size computation or writing, because
     * equals is called on each.
     */
    final class MngJournalSetCommAppTemplateRuleReq extends ExtendableMessageNano<MngJournalSetCommAppTemplateRuleReq> {
        private static volatile MngJournalSetCommAppTemplateRuleReq[] _emptyArray;
        public MngJournalTemplateRule rule;
        public String scene;
        public String templateId;

        public MngJournalSetCommAppTemplateRuleReq() {
            clear();
        }

        public static MngJournalSetCommAppTemplateRuleReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalSetCommAppTemplateRuleReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MngJournalSetCommAppTemplateRuleReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalSetCommAppTemplateRuleReq(), bArr);
        }

        public static MngJournalSetCommAppTemplateRuleReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MngJournalSetCommAppTemplateRuleReq().mergeFrom(codedInputByteBufferNano);
        }

        public MngJournalSetCommAppTemplateRuleReq clear() {
            this.templateId = "";
            this.rule = null;
            this.scene = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.templateId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
            }
            MngJournalTemplateRule mngJournalTemplateRule = this.rule;
            if (mngJournalTemplateRule != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, mngJournalTemplateRule);
            }
            // scene is counted last to match the order writeTo uses.
            return !this.scene.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.scene) : computeSerializedSize;
        }

        public MngJournalSetCommAppTemplateRuleReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.templateId = codedInputByteBufferNano.readString();
                } else if (readTag == 18) {
                    if (this.rule == null) {
                        this.rule = new MngJournalTemplateRule();
                    }
                    codedInputByteBufferNano.readMessage(this.rule);
                } else if (readTag != 26) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.scene = codedInputByteBufferNano.readString();
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.templateId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.templateId);
            }
            MngJournalTemplateRule mngJournalTemplateRule = this.rule;
            if (mngJournalTemplateRule != null) {
                codedOutputByteBufferNano.writeMessage(2, mngJournalTemplateRule);
            }
            if (!this.scene.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.scene);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
