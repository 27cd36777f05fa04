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

public interface WwRedenvelopes {
    /**
     * Message with varint fields 1 to 4 and 7, repeated nested messages in fields 5 and 6, and
     * bytes in field 8.
     */
    final class WWHongBaoRecordResult extends ExtendableMessageNano<WWHongBaoRecordResult> {
        private static volatile WWHongBaoRecordResult[] _emptyArray;
        public int endflag;
        public int offset;
        public byte[] recodralterwording;
        public HongBaoRecvInfo[] recvlist;
        public HongBaoSendInfo[] sendlist;
        public long totalamount;
        public int totalnum;
        public int type;

        /**
         * clear sets every field to its default, so a freshly built message serializes to zero
         * bytes.
         */
        public WWHongBaoRecordResult() {
            clear();
        }

        /**
         * This lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock mean only one instance is ever published.
         */
        public static WWHongBaoRecordResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWHongBaoRecordResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWHongBaoRecordResult clear() {
            this.offset = 0;
            this.type = 0;
            this.totalnum = 0;
            this.totalamount = 0;
            this.recvlist = HongBaoRecvInfo.emptyArray();
            this.sendlist = HongBaoSendInfo.emptyArray();
            this.endflag = 0;
            this.recodralterwording = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            // -1 marks the size as not yet computed, so a size cached before clearing is never
            // reused.
            this.cachedSize = -1;
            return this;
        }

        /**
         * A field holding its default (0, empty string or empty bytes) is not written, so a reader
         * cannot tell an explicit zero from an unset field. Fields go out in field-number order,
         * with unknown fields last.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.offset != 0) {
                output.writeUInt32(1, this.offset);
            }
            if (this.type != 0) {
                output.writeUInt32(2, this.type);
            }
            if (this.totalnum != 0) {
                output.writeUInt32(3, this.totalnum);
            }
            if (this.totalamount != 0) {
                output.writeUInt64(4, this.totalamount);
            }
            // Null slots in the repeated arrays are skipped here and in computeSerializedSize, so
            // they are gone after a round trip.
            if (this.recvlist != null && this.recvlist.length > 0) {
                for (int i = 0; i < this.recvlist.length; i++) {
                    HongBaoRecvInfo element = this.recvlist[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.sendlist != null && this.sendlist.length > 0) {
                for (int i = 0; i < this.sendlist.length; i++) {
                    HongBaoSendInfo element2 = this.sendlist[i];
                    if (element2 != null) {
                        output.writeMessage(6, element2);
                    }
                }
            }
            if (this.endflag != 0) {
                output.writeUInt32(7, this.endflag);
            }
            // Arrays.equals treats any zero-length array as unset, not only the shared EMPTY_BYTES
            // instance.
            if (!Arrays.equals(this.recodralterwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.recodralterwording);
            }
            super.writeTo(output);
        }

        /**
         * This must test exactly the same conditions as writeTo, or the length prefix written for
         * this message will not match the bytes that follow it.
         */
        public int computeSerializedSize() {
            HongBaoSendInfo element;
            int size = super.computeSerializedSize();
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.offset);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.type);
            }
            if (this.totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.totalnum);
            }
            if (this.totalamount != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.totalamount);
            }
            if (this.recvlist != null && this.recvlist.length > 0) {
                for (int i = 0; i < this.recvlist.length; i++) {
                    HongBaoRecvInfo element2 = this.recvlist[i];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element2);
                    }
                }
            }
            if (this.sendlist != null && this.sendlist.length > 0) {
                for (int i = 0; i < this.sendlist.length; i++) {
                    element = this.sendlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.endflag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.endflag);
            }
            return !Arrays.equals(this.recodralterwording, WireFormatNano.EMPTY_BYTES) ? size + CodedOutputByteBufferNano.computeBytesSize(8, this.recodralterwording) : size;
        }

        public WWHongBaoRecordResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                int i;
                HongBaoSendInfo[] newArray;
                // Each tag is the field number times 8 plus the wire type. So 8 is field 1 as a
                // varint, 42 is field 5 length-delimited (5*8+2), and 66 is field 8
                // length-delimited.
                switch (tag) {
                    // Tag 0 comes back once the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        this.offset = input.readUInt32();
                        break;
                    case 16:
                        this.type = input.readUInt32();
                        break;
                    case 24:
                        this.totalnum = input.readUInt32();
                        break;
                    case 32:
                        // The field is uint64 on the wire but held in a Java long, so values above
                        // Long.MAX_VALUE read back as negative.
                        this.totalamount = input.readUInt64();
                        break;
                    case 42:
                        // getRepeatedFieldArrayLength counts how many consecutive field-5 entries
                        // follow and then rewinds, so the array grows once per run. For example,
                        // three new entries after two already held give an array of length 5.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // Decoded entries go after any already held, so merging twice joins the
                        // two lists instead of replacing the first.
                        i = this.recvlist == null ? 0 : this.recvlist.length;
                        HongBaoRecvInfo[] newArray2 = new HongBaoRecvInfo[i + arrayLength];
                        if (this.recvlist != null) {
                            System.arraycopy(this.recvlist, 0, newArray2, 0, this.recvlist.length);
                        }
                        // Each entry but the last is followed by the tag of the next one
                        while (i < newArray2.length - 1) {
                            newArray2[i] = new HongBaoRecvInfo();
                            input.readMessage(newArray2[i]);
                            input.readTag();
                            i++;
                        }
                        newArray2[i] = new HongBaoRecvInfo();
                        input.readMessage(newArray2[i]);
                        this.recvlist = newArray2;
                        break;
                    case 50:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        i = this.sendlist == null ? 0 : this.sendlist.length;
                        newArray = new HongBaoSendInfo[i + arrayLength];
                        if (this.sendlist != null) {
                            System.arraycopy(this.sendlist, 0, newArray, 0, this.sendlist.length);
                        }
                        // Same pattern as the receive list. Every entry but the last is followed
                        // by the next field-6 tag, which readTag consumes. The tag after the last
                        // entry is left for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new HongBaoSendInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new HongBaoSendInfo();
                        input.readMessage(newArray[i]);
                        this.sendlist = newArray;
                        break;
                    case 56:
                        this.endflag = input.readUInt32();
                        break;
                    case 66:
                        this.recodralterwording = input.readBytes();
                        break;
                    default:
                        // Unrecognised fields are kept and written back by super.writeTo.
                        // storeUnknownField returns false only for an end-group tag, which ends
                        // this message.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException, while the stream variant
         * below passes on any IOException.
         */
        public static WWHongBaoRecordResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWHongBaoRecordResult(), data);
        }

        public static WWHongBaoRecordResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWHongBaoRecordResult().mergeFrom(input);
        }
    }

    /**
     * Message with string, varint and bytes fields 1 to 12, plus one nested InterceptWin message
     * in field 13.
     */
    final class WWGenHongBaoResult extends ExtendableMessageNano<WWGenHongBaoResult> {
        private static volatile WWGenHongBaoResult[] _emptyArray;
        public String extend;
        public byte[] errmsg;
        public InterceptWin interceptWin;
        public int loadingtime;
        public String noncestr;
        public String hongbaoid;
        public String openid;
        public String parterid;
        public String reqkey;
        public int sceneid;
        public String sign;
        public int timestamp;
        public String signType;

        public WWGenHongBaoResult() {
            clear();
        }

        public static WWGenHongBaoResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWGenHongBaoResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWGenHongBaoResult clear() {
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
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The string fields must be non-null when serializing, because each is tested with
            // equals before it is written.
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
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg);
            }
            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.sceneid);
            }
            if (!this.signType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.signType);
            }
            if (this.interceptWin != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(13, this.interceptWin);
            }
            return size;
        }

        public WWGenHongBaoResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
                        // This is read as uint32 into an int, so values of 2^31 and above show up
                        // as negative in Java.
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
                    // A repeated field-13 entry merges into the existing InterceptWin instead of
                    // replacing it.
                    case 106:
                        if (this.interceptWin == null) {
                            this.interceptWin = new InterceptWin();
                        }
                        input.readMessage(this.interceptWin);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static WWGenHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWGenHongBaoResult(), data);
        }

        public static WWGenHongBaoResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWGenHongBaoResult().mergeFrom(input);
        }
    }
}
