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
 * Generated nano-protobuf message classes. Each case label in mergeFrom is a wire tag: the field
 * number shifted left by three, ORed with the wire type. For example, string field 1 gives (1 <<
 * 3) | 2 = 10, and varint field 12 gives 96. Renumbering a field means changing its tag in
 * mergeFrom, writeTo and computeSerializedSize together.
 */
public interface WwRedenvelopes {
    
    /**
     * url is field 1 and groupName is field 2. An empty string and zero-length bytes count as
     * unset and are never written.
     */
    public static final class WWShareHongBaoResult extends ExtendableMessageNano<WWShareHongBaoResult> {
        public String url;
        public byte[] groupName;
        public static WWShareHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWShareHongBaoResult(), data);
        }
        
        /**
         * Shared zero-length array, created on first use. The volatile field plus the second null
         * check under the library lock make concurrent callers get one fully built instance.
         */
        private static volatile WWShareHongBaoResult[] _emptyArray;
        
        public static WWShareHongBaoResult[] emptyArray() {
        	if (_emptyArray == null) {
        		synchronized (InternalNano.LAZY_INIT_LOCK) {
        			if (_emptyArray == null) {
        				_emptyArray = new WWShareHongBaoResult[0];
        			}
        		}
        	}
        	return _emptyArray;
        }
        
        public WWShareHongBaoResult() {
            clear();
        }

        /**
         * Resets every field to its proto default so the instance can be reused. A cachedSize of
         * -1 marks the serialized size as not yet computed.
         */
        public WWShareHongBaoResult clear() {
            url = "";
            groupName = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Must use the same skip conditions and field numbers as writeTo. The encoder trusts this
         * size, so any mismatch breaks the encoding of this message or of any message that embeds
         * it.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (!Arrays.equals(groupName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, groupName);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (!Arrays.equals(groupName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, groupName);
            }
            // Unknown fields kept from parsing are written after the known ones, so fields this
            // class does not declare survive a parse-and-write round trip.
            super.writeTo(output);
        }

        public static WWShareHongBaoResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WWShareHongBaoResult().mergeFrom(input);
        }

        /**
         * Reads until tag 0, which means end of input, or until an end-group tag. A scalar field
         * seen twice keeps its last value.
         */
        public WWShareHongBaoResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        url = input.readString();
                        break;
                    case 18:
                        groupName = input.readBytes();
                        break;
                    default:
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message. Any other unrecognised field is stored for writeTo to re-emit.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }

        }
    }
    /**
     * Field numbers jump from 23 to 25, so a field 24 on the wire falls into the default branch
     * and is kept as unknown data.
     */
    public static final class WWUnWrapHongBaoResult extends ExtendableMessageNano<WWUnWrapHongBaoResult> {
        public int totalnum;//红包总个数
        public long totalamount;//红包总金额
        public HongBaoRecvInfo[] recvinfo;//具体领取过程的信息
        public int status;
        public byte[] wishing; 
        public long sendervid;
        public int hongbaotype;
        public String hongbaoid;
        public int gentime;
        public byte[] creditedwording;//入帐文案
        public int subhongbaotype;
        public long[] tovidlist;
        public byte[] errmsg;
        public long itilinviteevid;
        public byte[] itilactwording;
        public int agentid;
        public long corpappid;
        public int qyhbsubtype;
        public byte[] itilbuttonwording;
        public ItilHBExtra itilhbextrainfo;
        public WWMaterialInfo mInfo;
        public int sceneid;
        public WWHbPayInInfo  payinInfo;// 扫码收款相关信息
		public HongbaoAuthWin authWin;// 授权窗口详细信息
        public InterceptWin interceptWin;
        
        
        /**
         * Parses a whole buffer into a fresh instance. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static WWUnWrapHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWUnWrapHongBaoResult(), data);
        }
        
        private static volatile WWUnWrapHongBaoResult[] _emptyArray;
        
        public static WWUnWrapHongBaoResult[] emptyArray() {
        	if (_emptyArray == null) {
        		synchronized (InternalNano.LAZY_INIT_LOCK) {
        			if (_emptyArray == null) {
        				_emptyArray = new WWUnWrapHongBaoResult[0];
        			}
        		}
        	}
        	return _emptyArray;
        }

        public WWUnWrapHongBaoResult() {
            clear();
        }

        /**
         * Nested messages go back to null and repeated fields back to shared empty arrays, so
         * serialization skips all of them.
         */
        public WWUnWrapHongBaoResult clear() {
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
            interceptWin = null;
            
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, totalnum);
            }
            if (totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, totalamount);
            }
            // Null slots in recvinfo are skipped here and in writeTo, so they disappear on a round
            // trip. Each element costs a tag byte, a length varint and its own size.
            if (recvinfo != null && recvinfo.length > 0) {
                for (int i = 0; i < recvinfo.length; i++) {
                    HongBaoRecvInfo element = recvinfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, status);
            }
            if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, wishing);
            }
            if (sendervid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, sendervid);
            }
            if (hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, hongbaotype);
            }
            if (!hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, hongbaoid);
            }
            if (gentime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, creditedwording);
            }
            if (subhongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, subhongbaotype);
            }
            {
                // tovidlist is written unpacked, with one tag per value. Tag 96 fits in one varint
                // byte, hence one extra byte per element. For example, values 1 and 300 take 1 + 2
                // data bytes plus 2 tag bytes, 5 in total. Moving the field to number 16 or higher
                // makes each tag two bytes and this multiplier wrong.
                if (tovidlist != null && tovidlist.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < tovidlist.length; i++) {
                        dataSize += CodedOutputByteBufferNano
                                .computeUInt64SizeNoTag(tovidlist[i]);
                    }
                    size += dataSize;
                    size += 1 * tovidlist.length;
                }
            }
            if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, errmsg);
            }
            if (itilinviteevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14, itilinviteevid);
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(15, itilactwording);
            }
            // agentid is int32, not uint32, so a negative value is sign-extended and always costs
            // 10 bytes. For example, -1 takes 10 bytes plus a 2-byte tag, since tag 128 for field
            // 16 needs two varint bytes.
            if (agentid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
            }
            if (corpappid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(17, corpappid);
            }
            if (qyhbsubtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(18, qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(19, itilbuttonwording);
            }
            if (itilhbextrainfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, itilhbextrainfo);
            }
            if (mInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, mInfo);
            }
            if (sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(22, sceneid);
            }
            if (payinInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, payinInfo);
            }
            if (authWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, authWin);
            }
            if (interceptWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, interceptWin);
            }
            return size;
        }

        /**
         * The skip conditions here must match computeSerializedSize exactly; a field written here
         * but not counted there, or the reverse, corrupts the output.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (totalnum != 0) {
                output.writeUInt32(1, totalnum);
            }
            if (totalamount != 0L) {
                output.writeUInt64(2, totalamount);
            }
            if (recvinfo != null && recvinfo.length > 0) {
                for (int i = 0; i < recvinfo.length; i++) {
                    HongBaoRecvInfo element = recvinfo[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (status != 0) {
                output.writeUInt32(4, status);
            }
            if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, wishing);
            }
            if (sendervid != 0L) {
                output.writeUInt64(6, sendervid);
            }
            if (hongbaotype != 0) {
                output.writeUInt32(7, hongbaotype);
            }
            if (!hongbaoid.equals("")) {
                output.writeString(8, hongbaoid);
            }
            if (gentime != 0) {
                output.writeUInt32(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, creditedwording);
            }
            if (subhongbaotype != 0) {
                output.writeUInt32(11, subhongbaotype);
            }
            if (tovidlist != null && tovidlist.length > 0) {
                for (int i = 0; i < tovidlist.length; i++) {
                    output.writeUInt64(12, tovidlist[i]);
                }
            }
            if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, errmsg);
            }
            if (itilinviteevid != 0L) {
                output.writeUInt64(14, itilinviteevid);
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(15, itilactwording);
            }
            if (agentid != 0) {
                output.writeInt32(16, agentid);
            }
            if (corpappid != 0L) {
                output.writeUInt64(17, corpappid);
            }
            if (qyhbsubtype != 0) {
                output.writeUInt32(18, qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(19, itilbuttonwording);
            }
            if (itilhbextrainfo != null) {
                output.writeMessage(20, itilhbextrainfo);
            }
            if (mInfo != null) {
                output.writeMessage(21, mInfo);
            }
            if (sceneid != 0) {
                output.writeUInt32(22, sceneid);
            }
            if (payinInfo != null) {
                output.writeMessage(23, payinInfo);
            }
            if (authWin != null) {
                output.writeMessage(25, authWin);
            }
            if (interceptWin != null) {
                output.writeMessage(26, interceptWin);
            }
            super.writeTo(output);
        }

        public static WWUnWrapHongBaoResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WWUnWrapHongBaoResult().mergeFrom(input);
        }

        public WWUnWrapHongBaoResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Case order in a Java switch does not affect matching, so this default,
                    // though placed first, runs only for tags not listed below.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // readUInt32 returns a Java int, so values above 2^31 - 1 appear negative.
                        // The same holds for the other uint32 fields, and for uint64 values above
                        // Long.MAX_VALUE read into long.
                        totalnum = input.readUInt32();
                        break;
                    }
                    case 16: {
                        totalamount = input.readUInt64();
                        break;
                    }
                    case 26: {
                        // Counts how many consecutive field-3 entries follow without consuming
                        // them. Every element but the last is followed by readTag to swallow the
                        // next repeated tag. The last element's following tag is left for readTag
                        // at the top of the outer loop. New elements are appended to any recvinfo
                        // already present, so merging twice concatenates the lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                26);
                        int i = recvinfo == null ? 0 : recvinfo.length;
                        HongBaoRecvInfo[] newArray = new HongBaoRecvInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(recvinfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HongBaoRecvInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        recvinfo = newArray;
                        break;
                    }
                    case 32: {
                        status = input.readUInt32();
                        break;
                    }
                    case 42: {
                        wishing = input.readBytes();
                        break;
                    }
                    case 48: {
                        sendervid = input.readUInt64();
                        break;
                    }
                    case 56: {
                        hongbaotype = input.readUInt32();
                        break;
                    }
                    case 66: {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 72: {
                        gentime = input.readUInt32();
                        break;
                    }
                    case 82: {
                        creditedwording = input.readBytes();
                        break;
                    }
                    case 88: {
                        subhongbaotype = input.readUInt32();
                        break;
                    }
                    // Unpacked form of field 12. It works like recvinfo and appends to the
                    // existing values.
                    case 96: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                96);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        tovidlist = newArray;
                        break;
                    }
                    case 98: {
                        // packed encoding of tovidlist
                        int length = input.readRawVarint32();
                        // A first pass under the length limit only counts the varints, then
                        // rewinds so the array is sized once. popLimit restores the outer limit so
                        // later fields read normally. Tags 96 and 98 both append, so a sender
                        // mixing packed and unpacked runs yields all values in order.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        tovidlist = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 106: {
                        errmsg = input.readBytes();
                        break;
                    }
                    case 112: {
                        itilinviteevid = input.readUInt64();
                        break;
                    }
                    case 122: {
                        itilactwording = input.readBytes();
                        break;
                    }
                    case 128: {
                        agentid = input.readInt32();
                        break;
                    }
                    case 136: {
                        corpappid = input.readUInt64();
                        break;
                    }
                    case 144: {
                        qyhbsubtype = input.readUInt32();
                        break;
                    }
                    case 154: {
                        itilbuttonwording = input.readBytes();
                        break;
                    }
                    case 162: {
                        // A repeated occurrence of a nested message merges into the existing
                        // instance instead of replacing it. The same holds for mInfo, payinInfo,
                        // authWin and interceptWin.
                        if (itilhbextrainfo == null) {
                            itilhbextrainfo = new ItilHBExtra();
                        }
                        input.readMessage(itilhbextrainfo);
                        break;
                    }
                    case 170: {
                        if (mInfo == null) {
                            mInfo = new WWMaterialInfo();
                        }
                        input.readMessage(mInfo);
                        break;
                    }
                    case 176: {
                        sceneid = input.readUInt32();
                        break;
                    }
                    case 186: {
                        if (payinInfo == null) {
                            payinInfo = new WWHbPayInInfo();
                        }
                        input.readMessage(payinInfo);
                        break;
                    }
                    case 202: {
                        if (authWin == null) {
                        	authWin = new HongbaoAuthWin();
                        }
                        input.readMessage(authWin);
                        break;
                    }
                    case 210: {
                        if (interceptWin == null) {
                        	interceptWin = new InterceptWin();
                        }
                        input.readMessage(interceptWin);
                        break;
                    }
                }
            }
        }
    }

}
