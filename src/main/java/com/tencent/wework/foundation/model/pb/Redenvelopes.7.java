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
     * Request with five scalar fields numbered 1 to 5.
     */
    public static final class UnWrapHongBaoReq extends ExtendableMessageNano<UnWrapHongBaoReq> {
        private static volatile UnWrapHongBaoReq[] _emptyArray;
        public int sceneid;

        /**
         * Double-checked lazy init. The volatile field lets the unlocked read see a fully built
         * array, and the lock makes all callers share one zero-length instance.
         */
        public static UnWrapHongBaoReq[] emptyArray() {
            if (_emptyArray != null) {
                return _emptyArray;
            }

            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UnWrapHongBaoReq[0];
                }
            }
            return _emptyArray;
        }

        public String hongbaoid;
        public byte[] hbticket;
        public int vidticket;
        public int islishi;

        /**
         * clear gives every scalar, string and array field a non-null default, which writeTo
         * relies on.
         */
        public UnWrapHongBaoReq() {
            clear();
        }

        @Override
        public UnWrapHongBaoReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left by three, or'ed with the wire type: 10 is
                // field 1 length-delimited, 24 is field 3 varint. A tag of 0 means the input is
                // exhausted.
                switch (tag) {
                    case 0:
                        return this;
                    // Unrecognized tags are kept in unknownFieldData and written back out by
                    // super.writeTo, so a round trip keeps fields this class does not declare. A
                    // false result ends parsing at an end-group tag.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.hongbaoid = input.readString();
                        break;
                    }
                    case 18: {
                        this.hbticket = input.readBytes();
                        break;
                    }
                    case 24: {
                        this.vidticket = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.islishi = input.readInt32();
                        break;
                    }
                    case 40: {
                        // readUInt32 stores into a signed int, so values above 2147483647 show up
                        // negative in Java. writeUInt32 puts the same bits back.
                        this.sceneid = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Resets every field to its wire default and drops unknown fields. A cachedSize of -1
         * marks the serialized size as not yet computed.
         */
        public UnWrapHongBaoReq clear() {
            this.hongbaoid = "";
            this.hbticket = WireFormatNano.EMPTY_BYTES;
            this.vidticket = 0;
            this.islishi = 0;
            this.sceneid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
            // hongbaoid must not be null here; clear sets it to the empty string. Fields equal to
            // their defaults are left out, so a zero or empty value and an absent one parse back
            // the same.
            if (!this.hongbaoid.equals("")) {
                output.writeString(1, this.hongbaoid);
            }
            if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.hbticket);
            }
            // A negative int32 is sign-extended and takes ten bytes on the wire.
            if (this.vidticket != 0) {
                output.writeInt32(3, this.vidticket);
            }
            if (this.islishi != 0) {
                output.writeInt32(4, this.islishi);
            }
            if (this.sceneid != 0) {
                output.writeUInt32(5, this.sceneid);
            }
            // Unknown fields are appended after the declared ones.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
            }
            if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.hbticket);
            }
            if (this.vidticket != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.vidticket);
            }
            if (this.islishi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.islishi);
            }
            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.sceneid);
            }
            return size;
        }

        /**
         * Parses a whole buffer into a fresh instance. A malformed buffer gives
         * InvalidProtocolBufferNanoException.
         */
        public static UnWrapHongBaoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnWrapHongBaoReq(), data);
        }

        /**
         * Reads from the current position of the input until a tag of 0 or an end-group tag.
         */
        public static UnWrapHongBaoReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
            return new UnWrapHongBaoReq().mergeFrom(input);
        }
    }


    /**
     * Response with optional fields numbered 1 to 24. On input, tovidlist accepts both the packed
     * and the unpacked encoding.
     */
    public static final class GrabHongBaoResp extends ExtendableMessageNano<GrabHongBaoResp> {
        private static volatile GrabHongBaoResp[] _emptyArray;
        public byte[] errmsg;

        public static GrabHongBaoResp[] emptyArray() {
            if (_emptyArray != null) {
                return _emptyArray;
            }

            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GrabHongBaoResp[0];
                }
            }
            return _emptyArray;
        }

        public int totalnum;
        /** 总金额 */
        public long totalamount;
        public WwRedenvelopes.HongBaoRecvInfo[] recvinfo;
        public int status;
        /** 红包祝福语 */
        public byte[] wishing;
        public long sendervid;
        public int hongbaotype;
        /** 红包id */
        public String hongbaoid;
        public int gentime;
        public byte[] creditedwording;
        public int subhongbaotype;
        /** 红包接受者信息。 */
        public long[] tovidlist;
        public long itilinviteevid;
        /** itil活动文案 */
        public byte[] itilactwording;
        public int agentid;
        public long corpappid;
        /** 红包子类型 */
        public int qyhbsubtype;
        /** itil按钮文案 */
        public byte[] itilbuttonwording;
        /** itil红包额外信息 */
        public WwRedenvelopes.ItilHBExtra itilhbextrainfo;
        public WwRedenvelopes.WWMaterialInfo mInfo;
        public int sceneid;
        public WwRedenvelopes.WWHbPayInInfo payinInfo;
        public WwRedenvelopes.HongbaoAuthWin authWin;

        public GrabHongBaoResp() {
            clear();
        }

        @Override
        public GrabHongBaoResp mergeFrom(CodedInputByteBufferNano input)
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
                        this.totalnum = input.readUInt32();
                        break;
                    }
                    case 16: {
                        // An unsigned 64-bit value is stored in a signed long, so values at or
                        // above 2^63 read as negative.
                        this.totalamount = input.readUInt64();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New elements are appended after any already present, so parsing into a
                        // filled message adds entries rather than replacing them.
                        int i = this.recvinfo == null ? 0 : this.recvinfo.length;
                        WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.recvinfo, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag call that
                        // consumes the tag of the next copy. getRepeatedFieldArrayLength has
                        // already counted those consecutive copies and rewound. So the last one is
                        // read without it, and the outer loop's readTag picks up whatever field
                        // follows.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        this.recvinfo = newArray;
                        break;
                    }
                    case 32: {
                        this.status = input.readUInt32();
                        break;
                    }
                    case 42: {
                        this.wishing = input.readBytes();
                        break;
                    }
                    case 48: {
                        this.sendervid = input.readUInt64();
                        break;
                    }
                    case 56: {
                        this.hongbaotype = input.readUInt32();
                        break;
                    }
                    case 66: {
                        this.hongbaoid = input.readString();
                        break;
                    }
                    case 72: {
                        this.gentime = input.readUInt32();
                        break;
                    }
                    case 82: {
                        this.creditedwording = input.readBytes();
                        break;
                    }
                    case 88: {
                        this.subhongbaotype = input.readUInt32();
                        break;
                    }
                    // Tag 96 is field 12 as a plain varint (12 << 3 | 0). Both this form and the
                    // packed one append to the same tovidlist.
                    case 96: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.tovidlist = newArray;
                        break;
                    }
                    case 98: {
                        // Tag 98 is field 12 in packed form (12 << 3 | 2): one length prefix
                        // followed by bare varints. The values are counted first, then the
                        // position is rewound and they are read again into an array of exact size.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readUInt64();
                        }
                        this.tovidlist = newArray;
                        // The limit is popped only after all values are read, so the reads cannot
                        // run past this field's bytes.
                        input.popLimit(limit);
                        break;
                    }
                    case 106: {
                        this.errmsg = input.readBytes();
                        break;
                    }
                    case 112: {
                        this.itilinviteevid = input.readUInt64();
                        break;
                    }
                    case 122: {
                        this.itilactwording = input.readBytes();
                        break;
                    }
                    // Fields 16 and above need a two-byte tag, since 16 << 3 = 128 no longer fits
                    // in one varint byte.
                    case 128: {
                        this.agentid = input.readInt32();
                        break;
                    }
                    case 136: {
                        this.corpappid = input.readUInt64();
                        break;
                    }
                    case 144: {
                        this.qyhbsubtype = input.readUInt32();
                        break;
                    }
                    case 154: {
                        this.itilbuttonwording = input.readBytes();
                        break;
                    }
                    case 162: {
                        // A repeated occurrence of a message field merges into the existing
                        // instance instead of replacing it.
                        if (this.itilhbextrainfo == null) {
                            this.itilhbextrainfo = new WwRedenvelopes.ItilHBExtra();
                        }
                        input.readMessage(this.itilhbextrainfo);
                        break;
                    }
                    case 170: {
                        if (this.mInfo == null) {
                            this.mInfo = new WwRedenvelopes.WWMaterialInfo();
                        }
                        input.readMessage(this.mInfo);
                        break;
                    }
                    case 176: {
                        this.sceneid = input.readUInt32();
                        break;
                    }
                    case 186: {
                        if (this.payinInfo == null) {
                            this.payinInfo = new WwRedenvelopes.WWHbPayInInfo();
                        }
                        input.readMessage(this.payinInfo);
                        break;
                    }
                    case 194: {
                        if (this.authWin == null) {
                            this.authWin = new WwRedenvelopes.HongbaoAuthWin();
                        }
                        input.readMessage(this.authWin);
                        break;
                    }
                }
            }
        }

        /**
         * Message fields go back to null rather than to an empty instance, so writeTo omits them
         * until they are set.
         */
        public GrabHongBaoResp clear() {
            this.totalnum = 0;
            this.totalamount = 0L;
            this.recvinfo = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
            this.status = 0;
            this.wishing = WireFormatNano.EMPTY_BYTES;
            this.sendervid = 0L;
            this.hongbaotype = 0;
            this.hongbaoid = "";
            this.gentime = 0;
            this.creditedwording = WireFormatNano.EMPTY_BYTES;
            this.subhongbaotype = 0;
            this.tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
            this.errmsg = WireFormatNano.EMPTY_BYTES;
            this.itilinviteevid = 0L;
            this.itilactwording = WireFormatNano.EMPTY_BYTES;
            this.agentid = 0;
            this.corpappid = 0L;
            this.qyhbsubtype = 0;
            this.itilbuttonwording = WireFormatNano.EMPTY_BYTES;
            this.itilhbextrainfo = null;
            this.mInfo = null;
            this.sceneid = 0;
            this.payinInfo = null;
            this.authWin = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
            if (this.totalnum != 0) {
                output.writeUInt32(1, this.totalnum);
            }
            if (this.totalamount != 0L) {
                output.writeUInt64(2, this.totalamount);
            }
            // Null slots are skipped here and in computeSerializedSize alike, which keeps the two
            // in step.
            if (this.recvinfo != null && this.recvinfo.length > 0) {
                for (int i = 0; i < this.recvinfo.length; ++i) {
                    WwRedenvelopes.HongBaoRecvInfo element = this.recvinfo[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.status != 0) {
                output.writeUInt32(4, this.status);
            }
            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.wishing);
            }
            if (this.sendervid != 0L) {
                output.writeUInt64(6, this.sendervid);
            }
            if (this.hongbaotype != 0) {
                output.writeUInt32(7, this.hongbaotype);
            }
            if (!this.hongbaoid.equals("")) {
                output.writeString(8, this.hongbaoid);
            }
            if (this.gentime != 0) {
                output.writeUInt32(9, this.gentime);
            }
            if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.creditedwording);
            }
            if (this.subhongbaotype != 0) {
                output.writeUInt32(11, this.subhongbaotype);
            }
            // The list is always written unpacked, with one tag 96 per value, even if it was read
            // packed.
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                for (int i = 0; i < this.tovidlist.length; ++i) {
                    output.writeUInt64(12, this.tovidlist[i]);
                }
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, this.errmsg);
            }
            if (this.itilinviteevid != 0L) {
                output.writeUInt64(14, this.itilinviteevid);
            }
            if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(15, this.itilactwording);
            }
            if (this.agentid != 0) {
                output.writeInt32(16, this.agentid);
            }
            if (this.corpappid != 0L) {
                output.writeUInt64(17, this.corpappid);
            }
            if (this.qyhbsubtype != 0) {
                output.writeUInt32(18, this.qyhbsubtype);
            }
            if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(19, this.itilbuttonwording);
            }
            if (this.itilhbextrainfo != null) {
                output.writeMessage(20, this.itilhbextrainfo);
            }
            if (this.mInfo != null) {
                output.writeMessage(21, this.mInfo);
            }
            if (this.sceneid != 0) {
                output.writeUInt32(22, this.sceneid);
            }
            if (this.payinInfo != null) {
                output.writeMessage(23, this.payinInfo);
            }
            if (this.authWin != null) {
                output.writeMessage(24, this.authWin);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, under the same conditions. The result sizes
         * the output buffer and the length prefix when this message is nested.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
            }
            if (this.totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
            }
            if (this.recvinfo != null && this.recvinfo.length > 0) {
                for (int i = 0; i < this.recvinfo.length; ++i) {
                    WwRedenvelopes.HongBaoRecvInfo element = this.recvinfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.status);
            }
            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.wishing);
            }
            if (this.sendervid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.sendervid);
            }
            if (this.hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.hongbaotype);
            }
            if (!this.hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.hongbaoid);
            }
            if (this.gentime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.gentime);
            }
            if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.creditedwording);
            }
            if (this.subhongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.subhongbaotype);
            }
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.tovidlist.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.tovidlist[i]);
                }
                size += dataSize;
                // Each unpacked element carries its own tag, and 96 fits in one varint byte, hence
                // 1 byte per value. Three values of 1, 200 and 70000 take 1+2+3 data bytes plus 3
                // tag bytes, 9 in all.
                size += this.tovidlist.length * 1;
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, this.errmsg);
            }
            if (this.itilinviteevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14, this.itilinviteevid);
            }
            if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(15, this.itilactwording);
            }
            if (this.agentid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.agentid);
            }
            if (this.corpappid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(17, this.corpappid);
            }
            if (this.qyhbsubtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(18, this.qyhbsubtype);
            }
            if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(19, this.itilbuttonwording);
            }
            if (this.itilhbextrainfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.itilhbextrainfo);
            }
            if (this.mInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.mInfo);
            }
            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(22, this.sceneid);
            }
            if (this.payinInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.payinInfo);
            }
            if (this.authWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.authWin);
            }
            return size;
        }

        public static GrabHongBaoResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GrabHongBaoResp(), data);
        }

        public static GrabHongBaoResp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
            return new GrabHongBaoResp().mergeFrom(input);
        }
    }
}
