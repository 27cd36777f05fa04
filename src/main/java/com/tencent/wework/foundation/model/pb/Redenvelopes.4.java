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

public interface Redenvelopes {

    /**
     * Request with partyid as field 1 and the repeated inviteeVids as field 2; zero values and
     * empty lists are not written.
     */
    public static final class ItilBatchInvitePartyHBReq extends ExtendableMessageNano<ItilBatchInvitePartyHBReq> {
        private static volatile ItilBatchInvitePartyHBReq[] _emptyArray;
        public long[] inviteeVids;
        public long partyid;

        public ItilBatchInvitePartyHBReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array; double-checked locking on the volatile field
         * creates it at most once across threads.
         */
        public static ItilBatchInvitePartyHBReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilBatchInvitePartyHBReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The whole array must hold exactly one message; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static ItilBatchInvitePartyHBReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilBatchInvitePartyHBReq(), data);
        }

        public ItilBatchInvitePartyHBReq clear() {
            this.partyid = 0;
            this.inviteeVids = WireFormatNano.EMPTY_LONG_ARRAY;
            // Drops unknown fields kept from an earlier parse.
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed, so it is recomputed on next use
            // after the fields change.
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Zero is the default and is skipped, so a zero partyid and an absent one read back
            // the same.
            if (this.partyid != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.partyid);
            }
            // A null or empty list adds nothing, matching writeTo, which then writes no field-2
            // entries.
            if (this.inviteeVids == null || this.inviteeVids.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            for (long vid : this.inviteeVids) {
                i += CodedOutputByteBufferNano.computeUInt64SizeNoTag(vid);
            }
            // Every element carries its own one-byte tag 16, hence length * 1; e.g. {1, 300} costs
            // 1 + 2 value bytes plus 2 tag bytes, 5 in all.
            return (computeSerializedSize + i) + (this.inviteeVids.length * 1);
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.partyid != 0) {
                codedOutputByteBufferNano.writeUInt64(1, this.partyid);
            }
            if (this.inviteeVids != null && this.inviteeVids.length > 0) {
                // Writes each element unpacked under tag 16, although mergeFrom accepts both
                // unpacked and packed input.
                for (long vid : this.inviteeVids) {
                    codedOutputByteBufferNano.writeUInt64(2, vid);
                }
            }
            // Unknown fields kept by mergeFrom are written after the known ones;
            // computeSerializedSize starts from super's size so the two totals agree.
            super.writeTo(codedOutputByteBufferNano);
        }

        public static ItilBatchInvitePartyHBReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ItilBatchInvitePartyHBReq().mergeFrom(codedInputByteBufferNano);
        }

        public ItilBatchInvitePartyHBReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tag 0 means the input is exhausted.
                if (readTag == 0) {
                    return this;
                }
                int i;
                // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, 16 is field
                // 2 as a varint, and 18 is field 2 length-delimited, which is the packed form.
                if (readTag == 8) {
                    this.partyid = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 16) {
                    // Reuses readTag to hold the count of field-2 entries, this one plus the run
                    // of identical tag-16 entries right after it; the input is left at this
                    // entry's value.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                    i = this.inviteeVids == null ? 0 : this.inviteeVids.length;
                    // Repeated fields merge by appending, so values already present are kept ahead
                    // of the new ones, e.g. {5} merged with {7, 9} gives {5, 7, 9}.
                    long[] merged = new long[(i + readTag)];
                    if (i != 0) {
                        System.arraycopy(this.inviteeVids, 0, merged, 0, i);
                    }
                    // Stops one short so the tag after the last counted value is not consumed; the
                    // outer loop must read that tag to dispatch the next field or see end of
                    // input.
                    while (i < merged.length - 1) {
                        merged[i] = codedInputByteBufferNano.readUInt64();
                        // Consumes the next element's tag, which the count guarantees is another
                        // 16, so the following readUInt64 lands on its value.
                        codedInputByteBufferNano.readTag();
                        i++;
                    }
                    merged[i] = codedInputByteBufferNano.readUInt64();
                    this.inviteeVids = merged;
                } else if (readTag != 18) {
                    // storeUnknownField returns false on an end-group tag, which ends this
                    // message's parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // packed encoding: count the values first, then read them
                    i = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    int position = codedInputByteBufferNano.getPosition();
                    readTag = 0;
                    // Counting needs a full pass because varints vary in length, so the byte
                    // length alone does not give the element count.
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readUInt64();
                        readTag++;
                    }
                    // Rewinds to the start of the payload so the second pass reads the same values
                    // it just counted.
                    codedInputByteBufferNano.rewindToPosition(position);
                    int length = this.inviteeVids == null ? 0 : this.inviteeVids.length;
                    long[] packed = new long[(length + readTag)];
                    if (length != 0) {
                        System.arraycopy(this.inviteeVids, 0, packed, 0, length);
                    }
                    while (length < packed.length) {
                        packed[length] = codedInputByteBufferNano.readUInt64();
                        length++;
                    }
                    this.inviteeVids = packed;
                    // Without restoring the outer limit, the remaining fields after the packed
                    // block would be unreadable.
                    codedInputByteBufferNano.popLimit(i);
                }
            }
        }
    }

    /**
     * Response with a single int32 field remain; 0 is never written, so 0 and absent cannot be
     * told apart.
     */
    public static final class GetItilHongbaoRemainInfoResp extends ExtendableMessageNano<GetItilHongbaoRemainInfoResp> {
        private static volatile GetItilHongbaoRemainInfoResp[] _emptyArray;
        public int remain;

        public GetItilHongbaoRemainInfoResp() {
            clear();
        }

        public static GetItilHongbaoRemainInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetItilHongbaoRemainInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetItilHongbaoRemainInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetItilHongbaoRemainInfoResp(), data);
        }

        public GetItilHongbaoRemainInfoResp clear() {
            this.remain = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.remain != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, this.remain);
            }
            return computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.remain != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.remain);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public static GetItilHongbaoRemainInfoResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetItilHongbaoRemainInfoResp().mergeFrom(codedInputByteBufferNano);
        }

        public GetItilHongbaoRemainInfoResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    // Int32 is read as a varint; a negative value is sign-extended and takes 10
                    // bytes on the wire.
                    this.remain = codedInputByteBufferNano.readInt32();
                } else if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request with corpid as field 1 and vid as field 2, both uint64 held in long; values above
     * Long.MAX_VALUE appear negative in Java but are still written since they are non-zero.
     */
    public static final class GetItilHongbaoRemainInfoReq extends ExtendableMessageNano<GetItilHongbaoRemainInfoReq> {
        private static volatile GetItilHongbaoRemainInfoReq[] _emptyArray;
        public long corpid;
        public long vid;

        public GetItilHongbaoRemainInfoReq() {
            clear();
        }

        public static GetItilHongbaoRemainInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetItilHongbaoRemainInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetItilHongbaoRemainInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetItilHongbaoRemainInfoReq(), data);
        }

        public GetItilHongbaoRemainInfoReq clear() {
            this.corpid = 0;
            this.vid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.corpid != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.corpid);
            }
            if (this.vid != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(2, this.vid);
            }
            return computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.corpid != 0) {
                codedOutputByteBufferNano.writeUInt64(1, this.corpid);
            }
            if (this.vid != 0) {
                codedOutputByteBufferNano.writeUInt64(2, this.vid);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public static GetItilHongbaoRemainInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetItilHongbaoRemainInfoReq().mergeFrom(codedInputByteBufferNano);
        }

        public GetItilHongbaoRemainInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.corpid = codedInputByteBufferNano.readUInt64();
                } else if (readTag != 16) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.vid = codedInputByteBufferNano.readUInt64();
                }
            }
        }
    }

    /**
     * Response with ten fields; empty strings, zero ints and a zero-length errmsg are omitted from
     * the output.
     */
    public static final class ItilGenHongBaoResp extends ExtendableMessageNano<ItilGenHongBaoResp> {
        private static volatile ItilGenHongBaoResp[] _emptyArray;
        public byte[] errmsg;
        public String extend;
        public String hongbaoid;
        public int loadingtime;
        public String noncestr;
        public String openid;
        public String parterid;
        public String reqkey;
        public String sign;
        public int timestamp;

        public ItilGenHongBaoResp() {
            clear();
        }

        public static ItilGenHongBaoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilGenHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItilGenHongBaoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilGenHongBaoResp(), data);
        }

        public ItilGenHongBaoResp clear() {
            this.hongbaoid = "";
            this.reqkey = "";
            this.extend = "";
            this.noncestr = "";
            this.parterid = "";
            this.timestamp = 0;
            this.sign = "";
            this.openid = "";
            this.loadingtime = 0;
            this.errmsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.hongbaoid.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
            }
            if (!this.reqkey.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.reqkey);
            }
            if (!this.extend.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }
            if (!this.noncestr.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.noncestr);
            }
            if (!this.parterid.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.parterid);
            }
            if (this.timestamp != 0) {
                // timestamp and loadingtime are uint32 held in int, so values of 2^31 and up
                // appear negative in Java.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.timestamp);
            }
            if (!this.sign.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.sign);
            }
            if (!this.openid.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.openid);
            }
            if (this.loadingtime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.loadingtime);
            }
            // Arrays.equals compares contents, so any zero-length errmsg counts as unset, not only
            // the shared EMPTY_BYTES instance.
            return !Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.hongbaoid.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.hongbaoid);
            }
            if (!this.reqkey.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.reqkey);
            }
            if (!this.extend.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.extend);
            }
            if (!this.noncestr.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.noncestr);
            }
            if (!this.parterid.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.parterid);
            }
            if (this.timestamp != 0) {
                codedOutputByteBufferNano.writeUInt32(6, this.timestamp);
            }
            if (!this.sign.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.sign);
            }
            if (!this.openid.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.openid);
            }
            if (this.loadingtime != 0) {
                codedOutputByteBufferNano.writeUInt32(9, this.loadingtime);
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                codedOutputByteBufferNano.writeBytes(10, this.errmsg);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public static ItilGenHongBaoResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ItilGenHongBaoResp().mergeFrom(codedInputByteBufferNano);
        }

        public ItilGenHongBaoResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Cases are tags for fields 1 to 10: 48 and 72 are varints for fields 6 and 9, the
                // rest are length-delimited (wire type 2), e.g. 82 = (10 << 3) | 2.
                switch (readTag) {
                    case 0:
                        return this;
                    case 10:
                        this.hongbaoid = codedInputByteBufferNano.readString();
                        break;
                    case 18:
                        this.reqkey = codedInputByteBufferNano.readString();
                        break;
                    case 26:
                        this.extend = codedInputByteBufferNano.readString();
                        break;
                    case 34:
                        this.noncestr = codedInputByteBufferNano.readString();
                        break;
                    case 42:
                        this.parterid = codedInputByteBufferNano.readString();
                        break;
                    case 48:
                        this.timestamp = codedInputByteBufferNano.readUInt32();
                        break;
                    case 58:
                        this.sign = codedInputByteBufferNano.readString();
                        break;
                    case 66:
                        this.openid = codedInputByteBufferNano.readString();
                        break;
                    case 72:
                        this.loadingtime = codedInputByteBufferNano.readUInt32();
                        break;
                    case 82:
                        // Kept as raw bytes; no character set is applied when reading.
                        this.errmsg = codedInputByteBufferNano.readBytes();
                        break;
                    default:
                        if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Request with totalnum (field 1), totalamount (field 2, uint64), hongbaotype (field 3) and
     * wishing as raw bytes (field 4).
     */
    public static final class ItilGenHongBaoReq extends ExtendableMessageNano<ItilGenHongBaoReq> {
        private static volatile ItilGenHongBaoReq[] _emptyArray;
        public int hongbaotype;
        public long totalamount;
        public int totalnum;
        public byte[] wishing;

        public ItilGenHongBaoReq() {
            clear();
        }

        public static ItilGenHongBaoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilGenHongBaoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItilGenHongBaoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilGenHongBaoReq(), data);
        }

        public ItilGenHongBaoReq clear() {
            this.totalnum = 0;
            this.totalamount = 0;
            this.hongbaotype = 0;
            this.wishing = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.totalnum != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
            }
            if (this.totalamount != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
            }
            if (this.hongbaotype != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
            }
            // As with errmsg, a zero-length wishing of any instance is not written.
            return !Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(4, this.wishing) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.totalnum != 0) {
                codedOutputByteBufferNano.writeUInt32(1, this.totalnum);
            }
            if (this.totalamount != 0) {
                codedOutputByteBufferNano.writeUInt64(2, this.totalamount);
            }
            if (this.hongbaotype != 0) {
                codedOutputByteBufferNano.writeUInt32(3, this.hongbaotype);
            }
            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                codedOutputByteBufferNano.writeBytes(4, this.wishing);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public static ItilGenHongBaoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ItilGenHongBaoReq().mergeFrom(codedInputByteBufferNano);
        }

        public ItilGenHongBaoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.totalnum = codedInputByteBufferNano.readUInt32();
                } else if (readTag == 16) {
                    this.totalamount = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 24) {
                    this.hongbaotype = codedInputByteBufferNano.readUInt32();
                } else if (readTag != 34) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.wishing = codedInputByteBufferNano.readBytes();
                }
            }
        }
    }
}
