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
 * Holds the nested UnWrapHongBaoResp message: its fields, its empty-array and
 * parsing helpers, and the size, serialization and merge logic for its wire
 * format.
 */
public interface Redenvelopes {

    /**
     * Every field starts at its proto default. Default values are never written, so a field set to
     * 0, an empty string or an empty array reads back the same as one that was never set.
     */
    final class UnWrapHongBaoResp extends
            ExtendableMessageNano<UnWrapHongBaoResp> {

        // optional uint32 totalnum = 1;
        public int totalnum;

        // optional uint64 totalamount = 2;
        public long totalamount;

        // repeated .WwRedenvelopes.HongBaoRecvInfo recvinfo = 3;
        public WwRedenvelopes.HongBaoRecvInfo[] recvinfo;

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

        // optional .WwRedenvelopes.ItilHBExtra itilhbextrainfo = 20;
        public WwRedenvelopes.ItilHBExtra itilhbextrainfo;

        // optional .WwRedenvelopes.WWMaterialInfo mInfo = 21;
        public WwRedenvelopes.WWMaterialInfo mInfo;

        // optional uint32 sceneid = 22;
        public int sceneid;

        // optional .WwRedenvelopes.WWHbPayInInfo payinInfo = 23;
        public WwRedenvelopes.WWHbPayInInfo payinInfo;

        // optional .WwRedenvelopes.HongbaoAuthWin authWin = 25;
        public WwRedenvelopes.HongbaoAuthWin authWin;

        // optional .WwRedenvelopes.InterceptWin interceptWin = 26;
        public WwRedenvelopes.InterceptWin interceptWin;

        /**
         * Calling clear() here puts every field at the default that computeSerializedSize and
         * writeTo treat as "absent".
         */
        public UnWrapHongBaoResp() {
            clear();
        }

        // ------------------------------------------------------

        public static UnWrapHongBaoResp[] emptyArray() {
            // Double-checked lazy init under the shared nano lock. The field is volatile so other
            // threads never see a half-built array. All callers share the one zero-length array,
            // which cannot be changed.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnWrapHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile UnWrapHongBaoResp[] _emptyArray;

        // ------------------------------------------------------

        public static UnWrapHongBaoResp parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException if the bytes are malformed or truncated.
            return MessageNano.mergeFrom(new UnWrapHongBaoResp(), data);
        }

        /**
         * Reads until tag 0 (end of input) or an end-group tag. It does not stop after a fixed
         * length.
         */
        public static UnWrapHongBaoResp parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new UnWrapHongBaoResp().mergeFrom(input);
        }

        // ------------------------------------------------------

        public UnWrapHongBaoResp clear() {
            // Field values must stay paired with the checks in computeSerializedSize and writeTo.
            // Byte fields and hongbaoid must not be null, or those methods throw.
            totalnum = 0;
            totalamount = 0L;
            recvinfo = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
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
            // Drops unknown fields kept by earlier merges, so a cleared message writes none of
            // them.
            unknownFieldData = null;
            // -1 marks the cached size as stale, so the next getSerializedSize recomputes it.
            cachedSize = -1;
            return this;
        }

        // ------------------------------------------------------

        @Override
        public int computeSerializedSize() {
            // The base size counts unknown fields kept by storeUnknownField. writeTo appends those
            // bytes last.
            int size = super.computeSerializedSize();
            // Each condition here must match the one in writeTo. If they differ, the buffer sized
            // from this total will not fit what is written.
            if (totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, totalnum);
            }
            if (totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, totalamount);
            }
            // Null elements are skipped here and in writeTo alike, so a sparse array serializes
            // only its non-null entries.
            if (recvinfo != null && recvinfo.length > 0) {
                for (int i = 0; i < recvinfo.length; i++) {
                    final WwRedenvelopes.HongBaoRecvInfo element = recvinfo[i];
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
            // hongbaoid must be non-null. A null value throws here, and again in writeTo.
            if (!hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, hongbaoid);
            }
            if (gentime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10,
                        creditedwording);
            }
            if (subhongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11,
                        subhongbaotype);
            }
            // tovidlist is written unpacked: one tag plus one varint per element, not one
            // length-prefixed block.
            if (tovidlist != null && tovidlist.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < tovidlist.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(tovidlist[i]);
                }
                size += dataSize;
                // Field 12 with varint wire type has tag (12 << 3) | 0 = 96. That fits in a
                // one-byte varint, so each element costs 1 byte of tag. Example: values {1, 300}
                // take 1 + 2 data bytes plus 2 tag bytes, 5 in all.
                size += 1 * tovidlist.length;
            }
            if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, errmsg);
            }
            if (itilinviteevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14,
                        itilinviteevid);
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(15,
                        itilactwording);
            }
            // agentid is int32, so a negative value is sign-extended and always takes 10 bytes on
            // the wire.
            if (agentid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
            }
            if (corpappid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(17,
                        corpappid);
            }
            if (qyhbsubtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(18,
                        qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(19,
                        itilbuttonwording);
            }
            if (itilhbextrainfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20,
                        itilhbextrainfo);
            }
            if (mInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, mInfo);
            }
            if (sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(22, sceneid);
            }
            if (payinInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23,
                        payinInfo);
            }
            if (authWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25,
                        authWin);
            }
            if (interceptWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26,
                        interceptWin);
            }
            return size;
        }

        // ------------------------------------------------------

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (totalnum != 0) {
                output.writeUInt32(1, totalnum);
            }
            if (totalamount != 0L) {
                output.writeUInt64(2, totalamount);
            }
            if (recvinfo != null && recvinfo.length > 0) {
                for (int i = 0; i < recvinfo.length; i++) {
                    final WwRedenvelopes.HongBaoRecvInfo element = recvinfo[i];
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
            // Unknown fields go after all known ones. Field order inside a message does not affect
            // parsing.
            super.writeTo(output);
        }

        // ------------------------------------------------------

        @Override
        public UnWrapHongBaoResp mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. Example: 26 = (3 << 3) | 2 is field 3,
                // length-delimited. 128 = (16 << 3) | 0 is field 16, varint.
                final int tag = input.readTag();
                switch (tag) {
                // Tag 0 only comes back at the end of input, so the message is complete.
                case 0:
                    return this;
                default: {
                    // Unknown tags are kept for re-serialization. The call returns false on an
                    // end-group tag, which ends this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    totalnum = input.readUInt32();
                    break;
                }
                case 16: {
                    totalamount = input.readUInt64();
                    break;
                }
                // Repeated fields append to what is already there rather than replacing it.
                // Merging two encodings concatenates their lists.
                case 26: {
                    // Counts how many field-3 entries follow back to back, starting with this one,
                    // then rewinds. That lets the array be sized once.
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = recvinfo == null ? 0 : recvinfo.length;
                    final WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(recvinfo, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by another tag 26. The readTag call
                    // consumes that tag so the next readMessage starts on the payload.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming the following tag. The outer loop
                    // must see that tag to dispatch it.
                    newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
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
                // Unpacked form of field 12: one tag and one varint per value. It uses the same
                // count, read and append scheme as recvinfo.
                case 96: {
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 96);
                    int i = tovidlist == null ? 0 : tovidlist.length;
                    final long[] newArray = new long[i + arrayLength];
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
                // Packed form of field 12: (12 << 3) | 2 = 98. A byte length is followed by
                // concatenated varints. Both forms are accepted and append to the same array.
                case 98: {
                    // Packed form: count the values first, then rewind and read them.
                    final int byteLimit = input.pushLimit(input
                            .readRawVarint32());
                    // The varints have varying width, so they must be walked once to count them
                    // before the array can be sized.
                    final int startPos = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    final int i = tovidlist == null ? 0 : tovidlist.length;
                    final long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tovidlist, 0, newArray, 0, i);
                    }
                    for (int j = i; j < newArray.length; j++) {
                        newArray[j] = input.readUInt64();
                    }
                    tovidlist = newArray;
                    // Restores the outer limit so that reading continues after the packed block.
                    input.popLimit(byteLimit);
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
                // An existing sub-message is merged into, not replaced. Its fields are overwritten
                // or appended by the new bytes. The same applies to fields 21, 23, 25 and 26.
                case 162: {
                    if (itilhbextrainfo == null) {
                        itilhbextrainfo = new WwRedenvelopes.ItilHBExtra();
                    }
                    input.readMessage(itilhbextrainfo);
                    break;
                }
                case 170: {
                    if (mInfo == null) {
                        mInfo = new WwRedenvelopes.WWMaterialInfo();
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
                        payinInfo = new WwRedenvelopes.WWHbPayInInfo();
                    }
                    input.readMessage(payinInfo);
                    break;
                }
                // Field 25 is (25 << 3) | 2 = 202. Its tag and those after it take two varint
                // bytes.
                case 202: {
                    if (authWin == null) {
                        authWin = new WwRedenvelopes.HongbaoAuthWin();
                    }
                    input.readMessage(authWin);
                    break;
                }
                case 210: {
                    if (interceptWin == null) {
                        interceptWin = new WwRedenvelopes.InterceptWin();
                    }
                    input.readMessage(interceptWin);
                    break;
                }
                }
            }
        }

        // ------------------------------------------------------

    }
}
