package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Wire format: each field is written by number, and readers key on the number alone. Changing a
 * field's number or type breaks exchange with existing data.
 */
public interface WwRedenvelopes {
    public static final class WWGrabHongBaoResult extends
            ExtendableMessageNano<WWGrabHongBaoResult> {

        /**
         * volatile is needed for the double-checked lock below. Without it, another thread could
         * see the reference before the array is fully published.
         */
        private static volatile WWGrabHongBaoResult[] _emptyArray;
        /**
         * A zero-length array cannot be changed, so one shared instance serves every caller that
         * needs an empty field-3 array.
         */
        public static WWGrabHongBaoResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWGrabHongBaoResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 totalnum = 1;
        public int totalnum;

        // optional uint64 totalamount = 2;
        public long totalamount;

        // repeated HongBaoRecvInfo recvinfo = 3;
        public HongBaoRecvInfo[] recvinfo;

        // optional uint32 status = 4;
        public int status;

        // optional bytes wishing = 5;
        public byte[] wishing;

        // optional uint64 sendervid = 6;
        public long sendervid;

        // optional uint32 hongbaotype = 7;
        public int hongbaotype;

        // optional string hongbaoid = 8;
        public String hongbaoid;

        // optional uint32 gentime = 9;
        public int gentime;

        // optional bytes creditedwording = 10;
        public byte[] creditedwording;

        // optional uint32 subhongbaotype = 11;
        public int subhongbaotype;

        // repeated uint64 tovidlist = 12;
        public long[] tovidlist;

        // optional bytes errmsg = 13;
        public byte[] errmsg;

        // optional uint64 itilinviteevid = 14;
        public long itilinviteevid;

        // optional bytes itilactwording = 15;
        public byte[] itilactwording;

        // optional int32 agentid = 16;
        public int agentid;

        // optional uint64 corpappid = 17;
        public long corpappid;

        // optional uint32 qyhbsubtype = 18;
        public int qyhbsubtype;

        // optional bytes itilbuttonwording = 19;
        public byte[] itilbuttonwording;

        // optional ItilHBExtra itilhbextrainfo = 20;
        public ItilHBExtra itilhbextrainfo;

        // optional WWMaterialInfo mInfo = 21;
        public WWMaterialInfo mInfo;

        // optional uint32 sceneid = 22;
        public int sceneid;

        // optional WWHbPayInInfo payinInfo = 23;
        public WWHbPayInInfo payinInfo;

        // optional HongbaoAuthWin authWin = 24;
        public HongbaoAuthWin authWin;

        /**
         * Starts from the state clear() sets up, so every array and bytes field is non-null.
         */
        public WWGrabHongBaoResult() {
            clear();
        }

        /**
         * Resets every field to its default. Arrays and bytes become shared empty instances, not
         * null, so writeTo's length and equality checks work on a fresh object.
         */
        public WWGrabHongBaoResult clear() {
            totalnum = 0;
            totalamount = 0L;
            recvinfo = HongBaoRecvInfo.emptyArray();
            status = 0;
            wishing = WireFormatNano.EMPTY_BYTES;
            sendervid = 0L;
            hongbaotype = 0;
            hongbaoid = "";
            gentime = 0;
            creditedwording = WireFormatNano.EMPTY_BYTES;
            subhongbaotype = 0;
            tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
            errmsg = WireFormatNano.EMPTY_BYTES;
            itilinviteevid = 0L;
            itilactwording = WireFormatNano.EMPTY_BYTES;
            agentid = 0;
            corpappid = 0L;
            qyhbsubtype = 0;
            itilbuttonwording = WireFormatNano.EMPTY_BYTES;
            itilhbextrainfo = null;
            mInfo = null;
            sceneid = 0;
            payinInfo = null;
            authWin = null;
            // cachedSize -1 marks the size as not yet computed, so stale sizes from before clear()
            // are never reused.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields equal to their default are not written at all. A reader therefore sees 0,
            // empty or null for them, and can't tell "sent as zero" from "absent".
            if (this.totalnum != 0) {
                output.writeUInt32(1, this.totalnum);
            }
            if (this.totalamount != 0L) {
                output.writeUInt64(2, this.totalamount);
            }
            // Null slots in the array are skipped both here and in computeSerializedSize, so they
            // never reach the wire.
            if (this.recvinfo != null && this.recvinfo.length > 0) {
                for (int i = 0; i < this.recvinfo.length; i++) {
                    HongBaoRecvInfo element = this.recvinfo[i];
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
            // Written unpacked, with one tag 96 per value. mergeFrom reads both this form and the
            // packed tag 98.
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                for (int i = 0; i < this.tovidlist.length; i++) {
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
            // agentid is the only signed int32 field here. A negative value is sign-extended and
            // written as a ten-byte varint.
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
            // Unknown fields kept by mergeFrom are written after all known fields, so they survive
            // a parse and write round trip.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly what writeTo writes, under the same skip conditions. The
            // size of an enclosing message's length prefix comes from it, and a mismatch corrupts
            // the output.
            int size = super.computeSerializedSize();
            if (this.totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
            }
            if (this.totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
            }
            if (this.recvinfo != null && this.recvinfo.length > 0) {
                for (int i = 0; i < this.recvinfo.length; i++) {
                    HongBaoRecvInfo element = this.recvinfo[i];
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
                    long element = this.tovidlist[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // writeTo emits field 12 unpacked, one tag per element, and 96 fits in a single
                // varint byte. For {1, 300}, the data is 1 + 2 = 3 bytes, plus 2 tag bytes, giving
                // 5.
                size += 1 * this.tovidlist.length;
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

        @Override
        public WWGrabHongBaoResult mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up, and the message built so far is returned.
                    case 0:
                        return this;
                    // uint32 values are held in a Java int, so anything above 2147483647 reads
                    // back negative. Compare such values with Integer.toUnsignedLong, not with a
                    // plain comparison.
                    case 8: {
                        this.totalnum = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.totalamount = input.readUInt64();
                        break;
                    }
                    case 26: {
                        // The wire tag is the field number shifted left three bits, ORed with the
                        // wire type, so 26 = (3 << 3) | 2, a length-delimited message. This counts
                        // how many field-3 tags follow back to back, so one array grows once for
                        // the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Merging appends to any elements already present rather than replacing
                        // them. Scalar fields below simply overwrite, and message fields merge
                        // into the existing instance.
                        int i = this.recvinfo == null ? 0 : this.recvinfo.length;
                        HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.recvinfo, 0, newArray, 0, i);
                        }
                        // Each pass but the last reads the next tag, which this loop already knows
                        // is 26. The tag after the final element is left for the outer loop's
                        // readTag so it can pick the next case.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HongBaoRecvInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new HongBaoRecvInfo();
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
                    case 96: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.tovidlist = newArray;
                        break;
                    }
                    // 98 = (12 << 3) | 2 is field 12 in packed form: one length prefix followed by
                    // bare varints. Both this and the unpacked tag 96 must be accepted, since
                    // either may arrive for the same field.
                    case 98: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // The first pass only counts varints up to the pushed limit so the array
                        // can be sized exactly. rewindToPosition then lets the second pass read
                        // the same bytes again into the array.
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
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.tovidlist = newArray;
                        // The limit must be popped only after the last read. Otherwise reads would
                        // be bounded by this field's length and not by the enclosing message.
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
                    // Field 16 and higher have tags of 128 or more, which take two bytes on the
                    // wire.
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
                        // A repeated occurrence of a message field merges into the earlier one
                        // rather than replacing it.
                        if (this.itilhbextrainfo == null) {
                            this.itilhbextrainfo = new ItilHBExtra();
                        }
                        input.readMessage(this.itilhbextrainfo);
                        break;
                    }
                    case 170: {
                        if (this.mInfo == null) {
                            this.mInfo = new WWMaterialInfo();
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
                            this.payinInfo = new WWHbPayInInfo();
                        }
                        input.readMessage(this.payinInfo);
                        break;
                    }
                    case 194: {
                        if (this.authWin == null) {
                            this.authWin = new HongbaoAuthWin();
                        }
                        input.readMessage(this.authWin);
                        break;
                    }
                    // Unrecognised tags are kept in unknownFieldData. A false result means an
                    // end-group tag, which ends this message.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole serialized message. Malformed input raises
         * InvalidProtocolBufferNanoException, not a partial result.
         */
        public static WWGrabHongBaoResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWGrabHongBaoResult(), data);
        }

        /**
         * Reads until tag 0 or an end-group tag. A fresh instance means repeated fields start
         * empty and are not appended to old data.
         */
        public static WWGrabHongBaoResult parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new WWGrabHongBaoResult().mergeFrom(input);
        }
    }
}
