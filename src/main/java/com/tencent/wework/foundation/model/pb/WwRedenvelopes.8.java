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
 * Nano protobuf message classes. Each wire tag is (field number << 3) | wire type, so tag 34 is
 * field 4 with wire type 2 (length-delimited) and tag 24 is field 3 with wire type 0 (varint).
 */
public interface WwRedenvelopes {

    /**
     * Field 1 maps to bSupportPayIn and field 2 to bPayIn, so the declaration order differs from
     * the wire order. Fields holding their default value are never written, so a reader cannot
     * tell false, 0 or empty bytes apart from an absent field.
     */
    public static final class WWHbPayInInfo extends ExtendableMessageNano<WWHbPayInInfo> {
        private static volatile WWHbPayInInfo[] _emptyArray;
        public boolean bPayIn;
        public boolean bSupportPayIn;
        public int payInTime;
        public byte[] projectId;

        public WWHbPayInInfo() {
            clear();
        }

        /**
         * Double-checked lazy init. The volatile field makes sure that a thread seeing a non-null
         * array also sees it fully built. Every caller shares the same zero-length instance.
         */
        public static WWHbPayInInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWHbPayInInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from a fresh cleared instance, so fields missing from the data keep the defaults
         * set by clear().
         */
        public static WWHbPayInInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWHbPayInInfo(), data);
        }

        public static WWHbPayInInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWHbPayInInfo().mergeFrom(input);
        }

        /**
         * Resets every field to its proto default, so the writeTo checks skip all of them. Byte
         * fields get the shared EMPTY_BYTES instance, not null.
         */
        public WWHbPayInInfo clear() {
            bSupportPayIn = false;
            bPayIn = false;
            payInTime = 0;
            projectId = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            // -1 means the size has not been computed yet. It has to be reset here so a stale size
            // is not reused after the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public WWHbPayInInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until end of input (tag 0) or an end-group tag. Unknown tags are kept in
            // unknownFieldData, so writeTo can emit them again.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    bSupportPayIn = input.readBool();
                } else if (tag == 16) {
                    bPayIn = input.readBool();
                } else if (tag == 24) {
                    // Java int has no unsigned form, so uint32 values of 2^31 or more read back as
                    // negative numbers.
                    payInTime = input.readUInt32();
                } else if (tag == 34) {
                    projectId = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bSupportPayIn) {
                output.writeBool(1, bSupportPayIn);
            }
            if (bPayIn) {
                output.writeBool(2, bPayIn);
            }
            if (payInTime != 0) {
                output.writeUInt32(3, payInTime);
            }
            // Compares by content, so a new zero-length array is treated as empty just like
            // EMPTY_BYTES and is not written.
            if (!Arrays.equals(projectId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, projectId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bSupportPayIn) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, bSupportPayIn);
            }
            if (bPayIn) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, bPayIn);
            }
            if (payInTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, payInTime);
            }
            if (!Arrays.equals(projectId, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(4, projectId);
            }
            return size;
        }
    }

    /**
     * Fields 16 and up (tag 130 and above) need a two-byte tag varint, because their tag values
     * exceed 127.
     */
    public static final class WWQueryHongBaoDetailResult extends ExtendableMessageNano<WWQueryHongBaoDetailResult> {
        private static volatile WWQueryHongBaoDetailResult[] _emptyArray;
        public int agentid;
        public HongbaoAuthWin authWin;
        public byte[] clientmetadata;
        public long corpappid;
        public byte[] creditedwording;
        public byte[] errmsg;
        public int gentime;
        public String hongbaoid;
        public int hongbaotype;
        public byte[] itilactwording;
        public byte[] itilbuttonwording;
        public ItilHBExtra itilhbextrainfo;
        public long itilinviteevid;
        public WWMaterialInfo mInfo;
        public WWHbPayInInfo payinInfo;
        public int qyhbsubtype;
        public HongBaoRecvInfo[] recvinfolist;
        public int sceneid;
        public long sendervid;
        public int status;
        public int subhongbaotype;
        public long totalamount;
        public int totalnum;
        public long[] tovidlist;
        public byte[] wishing;

        public static WWQueryHongBaoDetailResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWQueryHongBaoDetailResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WWQueryHongBaoDetailResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWQueryHongBaoDetailResult(), data);
        }

        public static WWQueryHongBaoDetailResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWQueryHongBaoDetailResult().mergeFrom(input);
        }

        public WWQueryHongBaoDetailResult() {
            clear();
        }

        /**
         * Nested messages reset to null, not to empty instances. A null one is left off the wire,
         * and mergeFrom creates it only when its tag appears.
         */
        public WWQueryHongBaoDetailResult clear() {
            this.status = 0;
            this.totalnum = 0;
            this.totalamount = 0;
            this.recvinfolist = HongBaoRecvInfo.emptyArray();
            this.wishing = WireFormatNano.EMPTY_BYTES;
            this.sendervid = 0;
            this.hongbaotype = 0;
            // hongbaoid must stay non-null, because writeTo and computeSerializedSize call equals
            // on it.
            this.hongbaoid = "";
            this.gentime = 0;
            this.tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
            this.creditedwording = WireFormatNano.EMPTY_BYTES;
            this.subhongbaotype = 0;
            this.errmsg = WireFormatNano.EMPTY_BYTES;
            this.clientmetadata = WireFormatNano.EMPTY_BYTES;
            this.itilinviteevid = 0;
            this.itilactwording = WireFormatNano.EMPTY_BYTES;
            this.agentid = 0;
            this.corpappid = 0;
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
        public WWQueryHongBaoDetailResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.status = input.readUInt32();
                } else if (tag == 16) {
                    this.totalnum = input.readUInt32();
                } else if (tag == 24) {
                    this.totalamount = input.readUInt64();
                } else if (tag == 34) {
                    // Counts this entry plus the run of directly following entries with the same
                    // tag, then rewinds. The array can then be sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.recvinfolist == null ? 0 : this.recvinfolist.length;
                    HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.recvinfolist, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by the tag of the next one
                    while (i < newArray.length - 1) {
                        newArray[i] = new HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element of the run is read without consuming a tag. The next tag
                    // belongs to the outer loop, which dispatches it.
                    newArray[i] = new HongBaoRecvInfo();
                    input.readMessage(newArray[i]);
                    this.recvinfolist = newArray;
                } else if (tag == 42) {
                    this.wishing = input.readBytes();
                } else if (tag == 48) {
                    this.sendervid = input.readUInt64();
                } else if (tag == 56) {
                    this.hongbaotype = input.readUInt32();
                } else if (tag == 66) {
                    this.hongbaoid = input.readString();
                } else if (tag == 72) {
                    this.gentime = input.readUInt32();
                } else if (tag == 80) {
                    // Tag 80 is field 10 as single unpacked varints. Tag 82 below is the same
                    // field in packed form. Both are accepted, and both append to tovidlist.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                    int i4 = this.tovidlist == null ? 0 : this.tovidlist.length;
                    long[] newArray2 = new long[(arrayLength2 + i4)];
                    if (i4 != 0) {
                        System.arraycopy(this.tovidlist, 0, newArray2, 0, i4);
                    }
                    while (i4 < newArray2.length - 1) {
                        newArray2[i4] = input.readUInt64();
                        input.readTag();
                        i4++;
                    }
                    newArray2[i4] = input.readUInt64();
                    this.tovidlist = newArray2;
                } else if (tag == 82) {
                    // Packed encoding: count the values first, then read them
                    int length3 = input.pushLimit(input.readRawVarint32());
                    int arrayLength3 = 0;
                    int pos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength3++;
                    }
                    // Counting consumed the values, so the reader goes back to the first one
                    // before the real read.
                    input.rewindToPosition(pos);
                    int i7 = this.tovidlist == null ? 0 : this.tovidlist.length;
                    long[] newArray3 = new long[(arrayLength3 + i7)];
                    if (i7 != 0) {
                        System.arraycopy(this.tovidlist, 0, newArray3, 0, i7);
                    }
                    // Unlike the unpacked branch, no tags sit between the values, so every value
                    // is read back to back up to the limit.
                    while (i7 < newArray3.length) {
                        newArray3[i7] = input.readUInt64();
                        i7++;
                    }
                    this.tovidlist = newArray3;
                    input.popLimit(length3);
                } else if (tag == 90) {
                    this.creditedwording = input.readBytes();
                } else if (tag == 96) {
                    this.subhongbaotype = input.readUInt32();
                } else if (tag == 106) {
                    this.errmsg = input.readBytes();
                } else if (tag == 114) {
                    this.clientmetadata = input.readBytes();
                } else if (tag == 120) {
                    this.itilinviteevid = input.readUInt64();
                } else if (tag == 130) {
                    this.itilactwording = input.readBytes();
                } else if (tag == 136) {
                    // Field 17 is a signed int32. A negative value is sign-extended and costs 10
                    // bytes on the wire, unlike the uint32 fields.
                    this.agentid = input.readInt32();
                } else if (tag == 144) {
                    this.corpappid = input.readUInt64();
                } else if (tag == 152) {
                    this.qyhbsubtype = input.readUInt32();
                } else if (tag == 162) {
                    this.itilbuttonwording = input.readBytes();
                } else if (tag == 170) {
                    // If the field occurs more than once, its content is merged into the existing
                    // instance, not replacing it.
                    if (this.itilhbextrainfo == null) {
                        this.itilhbextrainfo = new ItilHBExtra();
                    }
                    input.readMessage(this.itilhbextrainfo);
                } else if (tag == 178) {
                    if (this.mInfo == null) {
                        this.mInfo = new WWMaterialInfo();
                    }
                    input.readMessage(this.mInfo);
                } else if (tag == 184) {
                    this.sceneid = input.readUInt32();
                } else if (tag == 194) {
                    if (this.payinInfo == null) {
                        this.payinInfo = new WWHbPayInInfo();
                    }
                    input.readMessage(this.payinInfo);
                } else if (tag == 202) {
                    if (this.authWin == null) {
                        this.authWin = new HongbaoAuthWin();
                    }
                    input.readMessage(this.authWin);
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Fields are written in ascending field-number order, and unknown fields go last. The
         * output must match computeSerializedSize byte for byte.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeUInt32(1, this.status);
            }
            if (this.totalnum != 0) {
                output.writeUInt32(2, this.totalnum);
            }
            if (this.totalamount != 0) {
                output.writeUInt64(3, this.totalamount);
            }
            HongBaoRecvInfo[] hongBaoRecvInfoArr2 = this.recvinfolist;
            // Null entries in recvinfolist are skipped. computeSerializedSize skips them too,
            // which keeps the two in step.
            if (hongBaoRecvInfoArr2 != null && hongBaoRecvInfoArr2.length > 0) {
                int i = 0;
                while (true) {
                    HongBaoRecvInfo[] hongBaoRecvInfoArr3 = this.recvinfolist;
                    if (i >= hongBaoRecvInfoArr3.length) {
                        break;
                    }
                    HongBaoRecvInfo element = hongBaoRecvInfoArr3[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                    i++;
                }
            }
            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.wishing);
            }
            if (this.sendervid != 0) {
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
            // tovidlist is always written unpacked, one tag 80 per value. mergeFrom also accepts
            // the packed form.
            long[] jArr = this.tovidlist;
            if (jArr != null && jArr.length > 0) {
                int i2 = 0;
                while (true) {
                    long[] jArr2 = this.tovidlist;
                    if (i2 >= jArr2.length) {
                        break;
                    }
                    output.writeUInt64(10, jArr2[i2]);
                    i2++;
                }
            }
            if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, this.creditedwording);
            }
            if (this.subhongbaotype != 0) {
                output.writeUInt32(12, this.subhongbaotype);
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, this.errmsg);
            }
            if (!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(14, this.clientmetadata);
            }
            if (this.itilinviteevid != 0) {
                output.writeUInt64(15, this.itilinviteevid);
            }
            if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(16, this.itilactwording);
            }
            if (this.agentid != 0) {
                output.writeInt32(17, this.agentid);
            }
            if (this.corpappid != 0) {
                output.writeUInt64(18, this.corpappid);
            }
            if (this.qyhbsubtype != 0) {
                output.writeUInt32(19, this.qyhbsubtype);
            }
            if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(20, this.itilbuttonwording);
            }
            ItilHBExtra itilHBExtra = this.itilhbextrainfo;
            if (itilHBExtra != null) {
                output.writeMessage(21, itilHBExtra);
            }
            WWMaterialInfo mInfo2 = this.mInfo;
            if (mInfo2 != null) {
                output.writeMessage(22, mInfo2);
            }
            if (this.sceneid != 0) {
                output.writeUInt32(23, this.sceneid);
            }
            WWHbPayInInfo wWHbPayInInfo = this.payinInfo;
            if (wWHbPayInInfo != null) {
                output.writeMessage(24, wWHbPayInInfo);
            }
            HongbaoAuthWin hongbaoAuthWin = this.authWin;
            if (hongbaoAuthWin != null) {
                output.writeMessage(25, hongbaoAuthWin);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo emits, including the same default-value and null checks.
         * The result is used for length prefixes when this message is nested.
         */
        @Override
        public int computeSerializedSize() {
            int totalSize = super.computeSerializedSize();
            if (this.status != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.status);
            }
            if (this.totalnum != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.totalnum);
            }
            if (this.totalamount != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.totalamount);
            }
            HongBaoRecvInfo[] hongBaoRecvInfoArr = this.recvinfolist;
            if (hongBaoRecvInfoArr != null && hongBaoRecvInfoArr.length > 0) {
                for (int i = 0; i < this.recvinfolist.length; i++) {
                    HongBaoRecvInfo element = this.recvinfolist[i];
                    if (element != null) {
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                totalSize += CodedOutputByteBufferNano.computeBytesSize(5, this.wishing);
            }
            if (this.sendervid != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(6, this.sendervid);
            }
            if (this.hongbaotype != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(7, this.hongbaotype);
            }
            if (!this.hongbaoid.equals("")) {
                totalSize += CodedOutputByteBufferNano.computeStringSize(8, this.hongbaoid);
            }
            if (this.gentime != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.gentime);
            }
            // Field 10's tag (80) fits in one byte, so each element adds 1 tag byte plus its
            // varint. For the values 1 and 300, that is 1 + 2 data bytes plus 2 tag bytes, 5 in
            // total. A field number of 16 or more would need 2 tag bytes per element.
            long[] jArr = this.tovidlist;
            if (jArr != null && jArr.length > 0) {
                int dataSize = 0;
                int i2 = 0;
                while (true) {
                    long[] jArr2 = this.tovidlist;
                    if (i2 >= jArr2.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(jArr2[i2]);
                    i2++;
                }
                // One tag byte per unpacked element
                totalSize = totalSize + dataSize + (this.tovidlist.length * 1);
            }
            if (!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES)) {
                totalSize += CodedOutputByteBufferNano.computeBytesSize(11, this.creditedwording);
            }
            if (this.subhongbaotype != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(12, this.subhongbaotype);
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                totalSize += CodedOutputByteBufferNano.computeBytesSize(13, this.errmsg);
            }
            if (!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES)) {
                totalSize += CodedOutputByteBufferNano.computeBytesSize(14, this.clientmetadata);
            }
            if (this.itilinviteevid != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(15, this.itilinviteevid);
            }
            if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
                totalSize += CodedOutputByteBufferNano.computeBytesSize(16, this.itilactwording);
            }
            if (this.agentid != 0) {
                totalSize += CodedOutputByteBufferNano.computeInt32Size(17, this.agentid);
            }
            if (this.corpappid != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(18, this.corpappid);
            }
            if (this.qyhbsubtype != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(19, this.qyhbsubtype);
            }
            if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                totalSize += CodedOutputByteBufferNano.computeBytesSize(20, this.itilbuttonwording);
            }
            ItilHBExtra itilHBExtra = this.itilhbextrainfo;
            if (itilHBExtra != null) {
                totalSize += CodedOutputByteBufferNano.computeMessageSize(21, itilHBExtra);
            }
            WWMaterialInfo mInfo2 = this.mInfo;
            if (mInfo2 != null) {
                totalSize += CodedOutputByteBufferNano.computeMessageSize(22, mInfo2);
            }
            if (this.sceneid != 0) {
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(23, this.sceneid);
            }
            WWHbPayInInfo wWHbPayInInfo = this.payinInfo;
            if (wWHbPayInInfo != null) {
                totalSize += CodedOutputByteBufferNano.computeMessageSize(24, wWHbPayInInfo);
            }
            HongbaoAuthWin hongbaoAuthWin = this.authWin;
            if (hongbaoAuthWin != null) {
                return totalSize + CodedOutputByteBufferNano.computeMessageSize(25, hongbaoAuthWin);
            }
            return totalSize;
        }
    }
}
