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
 * Groups the journal message classes as nested types. Each class writes and reads the protobuf
 * wire format through the nano runtime.
 */
public interface WwJournal {

    /**
     * Field numbers: itemlist is 1, and the scalar fields are 10 to 16. The numbers, not the
     * declaration order, fix the wire layout.
     */
    public static final class SummaryInfo extends ExtendableMessageNano<SummaryInfo> {
        private static volatile SummaryInfo[] _emptyArray;

        public long attr;
        public String detailUrl;
        public boolean groupTemplate;
        public String iconurl;
        public SummaryItem[] itemlist;
        public byte[] name;
        public byte[] summaryinfoid;
        public String templateid;

        /**
         * Double-checked lazy creation. The volatile field makes the array built inside the lock
         * visible to threads that skip the lock. Every call returns the same zero-length instance.
         */
        public static SummaryInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SummaryInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SummaryInfo() {
            clear();
        }

        /**
         * The constructor depends on this to set every field to its default. A cachedSize of -1
         * marks the serialized size as not yet computed. It returns this so calls can be chained.
         */
        public SummaryInfo clear() {
            this.itemlist = SummaryItem.emptyArray();
            this.name = this.summaryinfoid = WireFormatNano.EMPTY_BYTES;
            this.iconurl = "";
            this.attr = 0;
            this.groupTemplate = false;
            this.templateid = "";
            this.detailUrl = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields holding their default (0, false, empty string or empty bytes) are not written.
         * After a round trip they cannot be told apart from fields that were never set. Conditions
         * and order must stay in step with computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own field-1 record, and null slots are skipped.
            // Null or zero-length arrays write nothing.
            if (this.itemlist != null && this.itemlist.length > 0) {
                for (int i = 0; i < this.itemlist.length; i++) {
                    SummaryItem element = this.itemlist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Arrays.equals compares contents, so any zero-length array counts as empty, not only
            // the shared constant.
            if (!Arrays.equals(this.summaryinfoid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.summaryinfoid);
            }
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, this.name);
            }
            // The string fields must be non-null when this runs, because equals is called on them.
            // clear() sets them to "".
            if (!this.iconurl.equals("")) {
                output.writeString(12, this.iconurl);
            }
            // attr goes out as an unsigned 64-bit varint. A negative long takes the full 10 bytes
            // and reads back as the same long.
            if (this.attr != 0) {
                output.writeUInt64(13, this.attr);
            }
            if (this.groupTemplate) {
                output.writeBool(14, this.groupTemplate);
            }
            if (!this.templateid.equals("")) {
                output.writeString(15, this.templateid);
            }
            if (!this.detailUrl.equals("")) {
                output.writeString(16, this.detailUrl);
            }
            // Unknown fields kept from an earlier parse are written after the known ones.
            super.writeTo(output);
        }

        /**
         * Uses the same skip conditions as writeTo. If the two disagree, the length prefix written
         * for this message inside an enclosing one no longer matches the bytes that follow.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.itemlist != null && this.itemlist.length > 0) {
                for (int i = 0; i < this.itemlist.length; i++) {
                    SummaryItem element = this.itemlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!Arrays.equals(this.summaryinfoid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.summaryinfoid);
            }
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(11, this.name);
            }
            if (!this.iconurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.iconurl);
            }
            if (this.attr != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(13, this.attr);
            }
            if (this.groupTemplate) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.groupTemplate);
            }
            if (!this.templateid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.templateid);
            }
            if (!this.detailUrl.equals("")) {
                // Returning early here gives the same result as adding and falling through.
                return size + CodedOutputByteBufferNano.computeStringSize(16, this.detailUrl);
            }
            return size;
        }

        /**
         * Scalar fields are overwritten, so the last occurrence wins. Repeated records are
         * appended to the existing array. Reading stops at tag 0, meaning end of input or the
         * current length limit.
         */
        public SummaryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. Example: 82 = 10<<3|2
                // (length-delimited), 104 = 13<<3|0 (varint), and 130 = 16<<3|2, which needs a
                // two-byte varint.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 records starting here, then rewinds. It
                    // is at least 1, since the current tag is one. Example: 2 existing items and a
                    // run of 3 records give a new array of 5.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i2 = this.itemlist == null ? 0 : this.itemlist.length;
                    SummaryItem[] newArray = new SummaryItem[(i2 + i)];
                    if (i2 != 0) {
                        System.arraycopy(this.itemlist, 0, newArray, 0, i2);
                    }
                    // All but the last record of the run are read here. The readTag after each one
                    // consumes the tag of the next record in the run.
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = new SummaryItem();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    // The last record is read without consuming the tag after it, so the outer
                    // readTag sees that tag.
                    newArray[i2] = new SummaryItem();
                    input.readMessage(newArray[i2]);
                    this.itemlist = newArray;
                } else if (tag == 82) {
                    this.summaryinfoid = input.readBytes();
                } else if (tag == 90) {
                    this.name = input.readBytes();
                } else if (tag == 98) {
                    this.iconurl = input.readString();
                } else if (tag == 104) {
                    this.attr = input.readUInt64();
                } else if (tag == 112) {
                    this.groupTemplate = input.readBool();
                } else if (tag == 122) {
                    this.templateid = input.readString();
                } else if (tag == 130) {
                    this.detailUrl = input.readString();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a fresh instance. Malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static SummaryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SummaryInfo(), data);
        }

        /**
         * Reads until tag 0 or an end-group tag, so the caller controls how much input is
         * consumed.
         */
        public static SummaryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SummaryInfo().mergeFrom(input);
        }
    }

    /**
     * Field numbers 1 to 5: summaryitemid, title, type, sum and attr. Defaults are omitted on
     * write, as in SummaryInfo.
     */
    public static final class SummaryItem extends ExtendableMessageNano<SummaryItem> {
        private static volatile SummaryItem[] _emptyArray;

        public long attr;
        public long sum;
        public byte[] summaryitemid;
        public byte[] title;
        public int type;

        public static SummaryItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SummaryItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SummaryItem() {
            clear();
        }

        public SummaryItem clear() {
            this.title = this.summaryitemid = WireFormatNano.EMPTY_BYTES;
            this.type = 0;
            this.sum = 0;
            this.attr = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.summaryitemid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.summaryitemid);
            }
            if (!Arrays.equals(this.title, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.title);
            }
            // type is written as uint32, and the read side uses readUInt32 to match.
            if (this.type != 0) {
                output.writeUInt32(3, this.type);
            }
            if (this.sum != 0) {
                output.writeUInt64(4, this.sum);
            }
            if (this.attr != 0) {
                output.writeUInt64(5, this.attr);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.summaryitemid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.summaryitemid);
            }
            if (!Arrays.equals(this.title, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.title);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.type);
            }
            if (this.sum != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.sum);
            }
            if (this.attr != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(5, this.attr);
            }
            return size;
        }

        public SummaryItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags: 10 = 1<<3|2, 18 = 2<<3|2, 24 = 3<<3|0, 32 = 4<<3|0, 40 = 5<<3|0.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.summaryitemid = input.readBytes();
                } else if (tag == 18) {
                    this.title = input.readBytes();
                } else if (tag == 24) {
                    this.type = input.readUInt32();
                } else if (tag == 32) {
                    this.sum = input.readUInt64();
                } else if (tag == 40) {
                    this.attr = input.readUInt64();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static SummaryItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SummaryItem(), data);
        }

        public static SummaryItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SummaryItem().mergeFrom(input);
        }
    }

    /**
     * retcode is field 1 (int32) and retmsg is field 2 (bytes). A negative retcode is
     * sign-extended and takes 10 bytes on the wire.
     */
    public static final class MngJournalSetCommAppListStatusResp extends ExtendableMessageNano<MngJournalSetCommAppListStatusResp> {
        private static volatile MngJournalSetCommAppListStatusResp[] _emptyArray;
        public int retcode;
        public byte[] retmsg;

        public static MngJournalSetCommAppListStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalSetCommAppListStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MngJournalSetCommAppListStatusResp() {
            clear();
        }

        public MngJournalSetCommAppListStatusResp clear() {
            this.retcode = 0;
            this.retmsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.retcode != 0) {
                output.writeInt32(1, this.retcode);
            }
            if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.retmsg);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.retcode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
            }
            if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(2, this.retmsg);
            }
            return size;
        }

        public MngJournalSetCommAppListStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 = 1<<3|0 (varint) and 18 = 2<<3|2 (length-delimited).
                if (tag == 8) {
                    this.retcode = input.readInt32();
                } else if (tag == 18) {
                    this.retmsg = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static MngJournalSetCommAppListStatusResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalSetCommAppListStatusResp(), data);
        }

        public static MngJournalSetCommAppListStatusResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MngJournalSetCommAppListStatusResp().mergeFrom(input);
        }
    }

    /**
     * Holds a single repeated SetCommAppItem field, number 1.
     */
    public static final class MngJournalSetCommAppListStatusReq extends ExtendableMessageNano<MngJournalSetCommAppListStatusReq> {
        private static volatile MngJournalSetCommAppListStatusReq[] _emptyArray;
        public SetCommAppItem[] setitems;

        public static MngJournalSetCommAppListStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalSetCommAppListStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MngJournalSetCommAppListStatusReq() {
            clear();
        }

        public MngJournalSetCommAppListStatusReq clear() {
            this.setitems = SetCommAppItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Same rule as SummaryInfo.itemlist: null slots are skipped and each element is its own
         * record.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.setitems != null && this.setitems.length > 0) {
                for (int i = 0; i < this.setitems.length; i++) {
                    SetCommAppItem element = this.setitems[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty list adds nothing beyond the retained unknown fields.
            if (this.setitems == null || this.setitems.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.setitems.length; i++) {
                SetCommAppItem element = this.setitems[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        public MngJournalSetCommAppListStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Reads a run of consecutive records exactly as SummaryInfo.itemlist does. A later
                // run in the same input is appended after the earlier items.
                if (tag == 10) {
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i2 = this.setitems == null ? 0 : this.setitems.length;
                    SetCommAppItem[] newArray = new SetCommAppItem[(i2 + i)];
                    if (i2 != 0) {
                        System.arraycopy(this.setitems, 0, newArray, 0, i2);
                    }
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = new SetCommAppItem();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray[i2] = new SetCommAppItem();
                    input.readMessage(newArray[i2]);
                    this.setitems = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static MngJournalSetCommAppListStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalSetCommAppListStatusReq(), data);
        }

        public static MngJournalSetCommAppListStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MngJournalSetCommAppListStatusReq().mergeFrom(input);
        }
    }

    /**
     * templateId is field 1 (string) and tempateStatus is field 2 (int32).
     */
    public static final class SetCommAppItem extends ExtendableMessageNano<SetCommAppItem> {
        private static volatile SetCommAppItem[] _emptyArray;
        public int tempateStatus;
        public String templateId;

        public static SetCommAppItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetCommAppItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetCommAppItem() {
            clear();
        }

        public SetCommAppItem clear() {
            this.templateId = "";
            this.tempateStatus = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.templateId.equals("")) {
                output.writeString(1, this.templateId);
            }
            if (this.tempateStatus != 0) {
                output.writeInt32(2, this.tempateStatus);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.templateId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
            }
            if (this.tempateStatus != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.tempateStatus);
            }
            return size;
        }

        public SetCommAppItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 = 1<<3|2 and 16 = 2<<3|0.
                if (tag == 10) {
                    this.templateId = input.readString();
                } else if (tag == 16) {
                    this.tempateStatus = input.readInt32();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static SetCommAppItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetCommAppItem(), data);
        }

        public static SetCommAppItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetCommAppItem().mergeFrom(input);
        }
    }

    /**
     * Same layout as MngJournalSetCommAppListStatusResp: int32 retcode as field 1 and bytes retmsg
     * as field 2.
     */
    public static final class MngJournalSetCommAppTemplateRuleResp extends ExtendableMessageNano<MngJournalSetCommAppTemplateRuleResp> {
        private static volatile MngJournalSetCommAppTemplateRuleResp[] _emptyArray;
        public int retcode;
        public byte[] retmsg;

        public static MngJournalSetCommAppTemplateRuleResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MngJournalSetCommAppTemplateRuleResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MngJournalSetCommAppTemplateRuleResp() {
            clear();
        }

        public MngJournalSetCommAppTemplateRuleResp clear() {
            this.retcode = 0;
            this.retmsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.retcode != 0) {
                output.writeInt32(1, this.retcode);
            }
            if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.retmsg);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.retcode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
            }
            if (!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(2, this.retmsg);
            }
            return size;
        }

        public MngJournalSetCommAppTemplateRuleResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 = 1<<3|0 and 18 = 2<<3|2. Any other field is kept as unknown data.
                if (tag == 8) {
                    this.retcode = input.readInt32();
                } else if (tag == 18) {
                    this.retmsg = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static MngJournalSetCommAppTemplateRuleResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MngJournalSetCommAppTemplateRuleResp(), data);
        }

        public static MngJournalSetCommAppTemplateRuleResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MngJournalSetCommAppTemplateRuleResp().mergeFrom(input);
        }
    }
}
