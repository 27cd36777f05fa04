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
     * Response message with thirteen fields. Fields left at their default value (empty string,
     * zero, empty bytes or null) are never written, so a default and an absent field read back the
     * same.
     */
    public static final class GenHongBaoResp extends ExtendableMessageNano<GenHongBaoResp> {
        private static volatile GenHongBaoResp[] _emptyArray;
        public String hongbaoid;
        public String reqkey;
        public String extend;
        public String noncestr;
        public String parterid;
        public int timestamp;
        public String sign;

        public String openid;

        public int loadingtime;

        public byte[] errmsg;

        public int sceneid;

        public String signType;
        public WwRedenvelopes.InterceptWin interceptWin;

        public GenHongBaoResp() {
            this.clear();
        }

        /**
         * Lazily creates one shared zero-length array. The field is volatile and is checked again
         * inside the lock, so concurrent callers all get the same instance.
         */
        public static GenHongBaoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed input and does not return a
         * partly filled message.
         */
        public static GenHongBaoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenHongBaoResp(), data);
        }

        /**
         * Resets every field to its default and drops retained unknown fields. The constructor
         * depends on this to start from a known state, and it returns this so calls can be
         * chained.
         */
        public GenHongBaoResp clear() {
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

            this.sceneid = 0;

            this.signType = "";
            this.interceptWin = null;

            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed, so a stale cached size is never
            // reused after a reset.
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each skip here must match the one in writeTo, or the computed size will disagree
            // with the bytes actually written.
            if (!this.hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
            }

            if (!this.reqkey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.reqkey);
            }

            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }

            if (!this.noncestr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.noncestr);
            }

            if (!this.parterid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.parterid);
            }

            // The int holds an unsigned 32-bit value. Values of 2^31 and above show as negative in
            // Java.
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.timestamp);
            }

            if (!this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.sign);
            }

            if (!this.openid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.openid);
            }

            if (this.loadingtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.loadingtime);
            }

            // Arrays.equals compares contents, so any zero-length array is treated as empty, not
            // only the shared constant.
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg);
            }

            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.sceneid);
            }

            if (!this.signType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.signType);
            }
            // A non-null but empty nested message is still written, as a tag with a zero length.
            if (interceptWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.interceptWin);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.hongbaoid.equals("")) {
                output.writeString(1, this.hongbaoid);
            }

            if (!this.reqkey.equals("")) {
                output.writeString(2, this.reqkey);
            }

            if (!this.extend.equals("")) {
                output.writeString(3, this.extend);
            }

            if (!this.noncestr.equals("")) {
                output.writeString(4, this.noncestr);
            }

            if (!this.parterid.equals("")) {
                output.writeString(5, this.parterid);
            }

            if (this.timestamp != 0) {
                output.writeUInt32(6, this.timestamp);
            }

            if (!this.sign.equals("")) {
                output.writeString(7, this.sign);
            }

            if (!this.openid.equals("")) {
                output.writeString(8, this.openid);
            }

            if (this.loadingtime != 0) {
                output.writeUInt32(9, this.loadingtime);
            }

            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.errmsg);
            }

            if (this.sceneid != 0) {
                output.writeUInt32(11, this.sceneid);
            }

            if (!this.signType.equals("")) {
                output.writeString(12, this.signType);
            }
            if (this.interceptWin != null) {
                output.writeMessage(13, this.interceptWin);
            }

            // Unknown fields kept during parsing are written after the known ones, so they survive
            // a parse and re-serialize.
            super.writeTo(output);
        }

        public static GenHongBaoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GenHongBaoResp()).mergeFrom(input);
        }

        public GenHongBaoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Scalar fields that appear more than once keep the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    // Each tag is the field number times 8 plus the wire type. For example, 10 =
                    // 1*8+2 (length-delimited) and 48 = 6*8+0 (varint).
                    case 10:
                        this.hongbaoid = input.readString();
                        break;
                    case 18:
                        this.reqkey = input.readString();
                        break;
                    case 26:
                        this.extend = input.readString();
                        break;
                    case 34:
                        this.noncestr = input.readString();
                        break;
                    case 42:
                        this.parterid = input.readString();
                        break;
                    case 48:
                        this.timestamp = input.readUInt32();
                        break;
                    case 58:
                        this.sign = input.readString();
                        break;
                    case 66:
                        this.openid = input.readString();
                        break;
                    case 72:
                        this.loadingtime = input.readUInt32();
                        break;
                    case 82:
                        this.errmsg = input.readBytes();
                        break;
                    case 88:
                        this.sceneid = input.readUInt32();
                        break;
                    case 98:
                        this.signType = input.readString();
                        break;
                    case 106:
                        // An existing nested message is merged into rather than replaced, so
                        // repeated occurrences of field 13 combine.
                        if (interceptWin == null) {
                            interceptWin = new WwRedenvelopes.InterceptWin();
                        }
                        input.readMessage(interceptWin);
                        break;
                    // storeUnknownField keeps unrecognised fields for re-serialization. It returns
                    // false on an end-group tag, which stops parsing.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Request message. Field 5, tovidlist, is repeated and accepts both packed and unpacked input,
     * but is always written unpacked.
     */
    public static final class GenHongBaoReq extends ExtendableMessageNano<GenHongBaoReq> {
        private static volatile GenHongBaoReq[] _emptyArray;
        public int totalnum;
        public long totalamount;
        public int hongbaotype;
        public byte[] wishing;
        public long[] tovidlist;
        public long roomid;
        public int subhongbaotype;
        public byte[] sendername;
        public int offline;

        public int externalcontact;

        public String lishiconfigid;
        public String vcode;

        public byte[] clientmetadata;

        public boolean receipt;

        public long mid;
        public int sceneid;

        public GenHongBaoReq() {
            this.clear();
        }

        public static GenHongBaoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenHongBaoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenHongBaoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenHongBaoReq(), data);
        }

        public GenHongBaoReq clear() {
            this.totalnum = 0;
            this.totalamount = 0L;
            this.hongbaotype = 0;
            this.wishing = WireFormatNano.EMPTY_BYTES;
            // The shared empty array lets serialization skip the field without null checks. Null
            // is also tolerated wherever the field is read.
            this.tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
            this.roomid = 0L;
            this.subhongbaotype = 0;
            this.sendername = WireFormatNano.EMPTY_BYTES;
            this.offline = 0;
            this.externalcontact = 0;

            this.lishiconfigid = "";
            this.vcode = "";

            this.clientmetadata = WireFormatNano.EMPTY_BYTES;

            this.receipt = false;

            this.mid = 0;
            this.sceneid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
            }

            // The long holds an unsigned 64-bit value, so large values show as negative in Java.
            if (this.totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
            }

            if (this.hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
            }

            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.wishing);
            }

            // A null or empty list contributes nothing, which matches writeTo.
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < this.tovidlist.length; ++i) {
                    long element = this.tovidlist[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }

                size += dataSize;
                // Each element is written unpacked with its own tag. Tag 40 (5*8+0) fits in one
                // varint byte, so this adds one byte per element. Moving the field to a number
                // above 15 would make each tag two bytes.
                size += 1 * this.tovidlist.length;
            }

            if (this.roomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.roomid);
            }

            if (this.subhongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.subhongbaotype);
            }

            if (!Arrays.equals(this.sendername, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, this.sendername);
            }

            if (this.offline != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.offline);
            }

            if (this.externalcontact != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.externalcontact);
            }

            if (!this.lishiconfigid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.lishiconfigid);
            }

            if (!this.vcode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.vcode);
            }

            if (!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, this.clientmetadata);
            }

            // False is the default and is never written.
            if (this.receipt) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.receipt);
            }

            if (this.mid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, this.mid);
            }

            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.sceneid);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.totalnum != 0) {
                output.writeUInt32(1, this.totalnum);
            }

            if (this.totalamount != 0L) {
                output.writeUInt64(2, this.totalamount);
            }

            if (this.hongbaotype != 0) {
                output.writeUInt32(3, this.hongbaotype);
            }

            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.wishing);
            }

            // Writes one tag and value per element (unpacked), which matches the size computed
            // above.
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                for (int i = 0; i < this.tovidlist.length; ++i) {
                    output.writeUInt64(5, this.tovidlist[i]);
                }
            }

            if (this.roomid != 0L) {
                output.writeUInt64(6, this.roomid);
            }

            if (this.subhongbaotype != 0) {
                output.writeUInt32(7, this.subhongbaotype);
            }

            if (!Arrays.equals(this.sendername, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.sendername);
            }

            if (this.offline != 0) {
                output.writeUInt32(9, this.offline);
            }

            if (this.externalcontact != 0) {
                output.writeUInt32(10, this.externalcontact);
            }

            if (!this.lishiconfigid.equals("")) {
                output.writeString(11, this.lishiconfigid);
            }

            if (!this.vcode.equals("")) {
                output.writeString(12, this.vcode);
            }

            if (!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, this.clientmetadata);
            }

            if (this.receipt) {
                output.writeBool(14, this.receipt);
            }

            if (this.mid != 0) {
                output.writeUInt64(15, this.mid);
            }

            if (this.sceneid != 0) {
                output.writeUInt32(16, this.sceneid);
            }

            super.writeTo(output);
        }

        public static GenHongBaoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GenHongBaoReq()).mergeFrom(input);
        }

        public GenHongBaoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.totalnum = input.readUInt32();
                        continue;
                    case 16:
                        this.totalamount = input.readUInt64();
                        continue;
                    case 24:
                        this.hongbaotype = input.readUInt32();
                        continue;
                    case 34:
                        this.wishing = input.readBytes();
                        continue;
                    case 40: {
                        // Counts the run of consecutive tag-40 entries, including the one whose
                        // tag was just read, and leaves the input position unchanged.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        // New elements are appended after any already present, so repeated runs of
                        // field 5 accumulate.
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];

                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }

                        // The tags between elements are already known to be 40 from the count, so
                        // each one is consumed without checking. For example, a run of 3 reads
                        // value, tag, value, tag, value.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }

                        // The last element is read without consuming the tag after it, so the
                        // outer loop's readTag sees the next field.
                        newArray[i] = input.readUInt64();
                        this.tovidlist = newArray;
                        continue;
                    }
                    // 42 = 5*8+2 is the length-delimited form of field 5. Its elements are
                    // appended in the same way as the unpacked form.
                    case 42: {
                        // packed encoding: count the elements first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();

                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }

                        // The counting pass consumed the payload, so the position is moved back to
                        // read the values a second time.
                        input.rewindToPosition(startPos);
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];

                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }

                        while (i < newArray.length) {
                            newArray[i] = input.readUInt64();
                            ++i;
                        }

                        this.tovidlist = newArray;
                        // Restores the enclosing limit only after every packed value has been
                        // read, so the outer loop continues past this payload.
                        input.popLimit(limit);
                        continue;
                    }
                    case 48:
                        this.roomid = input.readUInt64();
                        continue;
                    case 56:
                        this.subhongbaotype = input.readUInt32();
                        continue;
                    case 66:
                        this.sendername = input.readBytes();
                        continue;
                    case 72:
                        this.offline = input.readUInt32();
                        continue;
                    case 80:
                        this.externalcontact = input.readUInt32();
                        continue;
                    case 90:
                        this.lishiconfigid = input.readString();
                        continue;
                    case 98:
                        this.vcode = input.readString();
                        continue;
                    case 106:
                        this.clientmetadata = input.readBytes();
                        continue;
                    case 112:
                        this.receipt = input.readBool();
                        continue;
                    case 120:
                        this.mid = input.readUInt64();
                        continue;
                    // 128 = 16*8+0. The tag is encoded as two varint bytes, and readTag returns it
                    // as one int.
                    case 128:
                        this.sceneid = input.readUInt32();
                        continue;

                    // Unknown tags are kept as in the response message. An end-group tag ends
                    // parsing.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

}
