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
    final class QueryHongBaoRecordResp extends ExtendableMessageNano<QueryHongBaoRecordResp> {
        private static volatile QueryHongBaoRecordResp[] _emptyArray;

        /**
         * Lazily creates one shared zero-length array. The double null check under the library
         * lock keeps threads from racing to create it, and volatile makes the assigned array
         * visible to threads that skip the lock.
         */
        public static QueryHongBaoRecordResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if (_emptyArray == null) {
                        _emptyArray = new QueryHongBaoRecordResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The uint32 fields are held in Java ints. A wire value of 2^31 or more, such as
         * 3000000000, reads back as a negative int (-1294967296) and is written out again with the
         * same bits.
         */
        public int offset;
        public int type;
        public int totalnum;
        /**
         * uint64 in a Java long. Values from 2^63 up appear negative.
         */
        public long totalamount;
        public WwRedenvelopes.HongBaoRecvInfo[] recvlist;
        public WwRedenvelopes.HongBaoSendInfo[] sendlist;
        public int endflag;
        public byte[] recodralterwording;
        public QueryHongBaoRecordResp() {
            clear();
        }

        /**
         * Restores every field to the default that writeTo skips. It is called from the
         * constructor so arrays and byte fields start non-null.
         */
        public QueryHongBaoRecordResp clear() {
            offset = 0;
            type = 0;
            totalnum = 0;
            totalamount = 0L;
            recvlist = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
            sendlist = WwRedenvelopes.HongBaoSendInfo.emptyArray();
            endflag = 0;
            recodralterwording = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            // -1 marks the cached serialized size as not yet computed, so a stale size from before
            // clear() is never reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the fields writeTo skips, in the same way, or the length prefix
         * written for this message by an enclosing writeMessage will not match the bytes that
         * follow.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero, empty and null values are never written, so after a round trip a field left at
            // 0 cannot be told apart from one that was never set.
            if (offset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, offset);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
            }
            if (totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, totalnum);
            }
            if (totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, totalamount);
            }
            // Null slots in the array are skipped here and in writeTo alike, so they vanish on the
            // wire and the parsed array is shorter.
            if (recvlist != null && recvlist.length > 0) {
                for (int i = 0; i < recvlist.length; i++) {
                    WwRedenvelopes.HongBaoRecvInfo element = recvlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (sendlist != null && sendlist.length > 0) {
                for (int i = 0; i < sendlist.length; i++) {
                    WwRedenvelopes.HongBaoSendInfo element = sendlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (endflag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, endflag);
            }
            // Only a zero-length array counts as empty. A non-empty array of zero bytes is still
            // written.
            if (!Arrays.equals(recodralterwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, recodralterwording);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (offset != 0) {
                output.writeUInt32(1, offset);
            }
            if (type != 0) {
                output.writeUInt32(2, type);
            }
            if (totalnum != 0) {
                output.writeUInt32(3, totalnum);
            }
            if (totalamount != 0L) {
                output.writeUInt64(4, totalamount);
            }
            if (recvlist != null && recvlist.length > 0) {
                for (int i = 0; i < recvlist.length; i++) {
                    WwRedenvelopes.HongBaoRecvInfo element = recvlist[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (sendlist != null && sendlist.length > 0) {
                for (int i = 0; i < sendlist.length; i++) {
                    WwRedenvelopes.HongBaoSendInfo element = sendlist[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (endflag != 0) {
                output.writeUInt32(7, endflag);
            }
            if (!Arrays.equals(recodralterwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, recodralterwording);
            }
            // Unknown fields kept from parsing are written after all known fields.
            super.writeTo(output);
        }

        /**
         * Reads fields into this instance without clearing it first. Scalars are overwritten by
         * the last occurrence, and repeated lists are appended to.
         */
        @Override
        public QueryHongBaoRecordResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, so the message ends here.
                    case 0:
                        return this;
                    // The default branch sits above the numbered cases, but switch order does not
                    // change matching. Unrecognised tags are kept in unknownFieldData and written
                    // back out by super.writeTo; a false return (an end-group tag) stops parsing
                    // with the fields read so far.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        offset = input.readUInt32();
                        break;
                    }
                    case 16: {
                        type = input.readUInt32();
                        break;
                    }
                    case 24: {
                        totalnum = input.readUInt32();
                        break;
                    }
                    case 32: {
                        totalamount = input.readUInt64();
                        break;
                    }
                    // Tag 42 is (5 << 3) | 2, field 5 as a length-delimited message. All
                    // back-to-back occurrences are counted up front so the array grows once, and
                    // they are appended after any elements already in recvlist, so merging twice
                    // concatenates the lists rather than replacing them.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = recvlist == null ? 0 : recvlist.length;
                        WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(recvlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag 42 that precedes the next element; the
                            // count from getRepeatedFieldArrayLength guarantees that tag is there.
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag.
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        recvlist = newArray;
                        break;
                    }
                    // Tag 50 is (6 << 3) | 2. Same append-and-grow scheme as recvlist: existing
                    // sendlist entries stay in front of the newly read ones.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = sendlist == null ? 0 : sendlist.length;
                        WwRedenvelopes.HongBaoSendInfo[] newArray = new WwRedenvelopes.HongBaoSendInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sendlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WwRedenvelopes.HongBaoSendInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag 50 before the next element, as counted by
                            // getRepeatedFieldArrayLength.
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag.
                        newArray[i] = new WwRedenvelopes.HongBaoSendInfo();
                        input.readMessage(newArray[i]);
                        sendlist = newArray;
                        break;
                    }
                    case 56: {
                        endflag = input.readUInt32();
                        break;
                    }
                    case 66: {
                        recodralterwording = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so no earlier values leak into the result.
         */
        public static QueryHongBaoRecordResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryHongBaoRecordResp().mergeFrom(input);
        }

        /**
         * Parses a complete byte array. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static QueryHongBaoRecordResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryHongBaoRecordResp(), data);
        }
    }

    /**
     * Three scalar fields numbered 1 to 3, each sent only when it is non-zero or non-empty.
     */
    final class QueryHongBaoRecordReq extends ExtendableMessageNano<QueryHongBaoRecordReq> {
        private static volatile QueryHongBaoRecordReq[] _emptyArray;

        public static QueryHongBaoRecordReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if (_emptyArray == null) {
                        _emptyArray = new QueryHongBaoRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        public String time;
        public int offset;
        public QueryHongBaoRecordReq() {
            clear();
        }

        public QueryHongBaoRecordReq clear() {
            type = 0;
            // The string fields start as "" rather than null so the equals("") checks in
            // computeSerializedSize and writeTo have an object to call on.
            time = "";
            offset = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (!time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, time);
            }
            if (offset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, offset);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (!time.equals("")) {
                output.writeString(2, time);
            }
            if (offset != 0) {
                output.writeUInt32(3, offset);
            }
            super.writeTo(output);
        }

        @Override
        public QueryHongBaoRecordReq mergeFrom(CodedInputByteBufferNano input)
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
                        type = input.readUInt32();
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2, the length-delimited string in field 2.
                    case 18: {
                        time = input.readString();
                        break;
                    }
                    case 24: {
                        offset = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static QueryHongBaoRecordReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryHongBaoRecordReq().mergeFrom(input);
        }

        public static QueryHongBaoRecordReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryHongBaoRecordReq(), data);
        }
    }

    /**
     * Two optional sub-messages. A null field is not sent, and a parsed field stays null unless
     * its tag appears.
     */
    final class UpdateHongbaoAuthRsp extends ExtendableMessageNano<UpdateHongbaoAuthRsp> {
        private static volatile UpdateHongbaoAuthRsp[] _emptyArray;

        public static UpdateHongbaoAuthRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateHongbaoAuthRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WwRedenvelopes.HongbaoAuthWin authWin;
        public WwRedenvelopes.WWHbPayInInfo payinInfo;
        public UpdateHongbaoAuthRsp() {
            clear();
        }

        public UpdateHongbaoAuthRsp clear() {
            authWin = null;
            payinInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (authWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, authWin);
            }
            if (payinInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, payinInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (authWin != null) {
                output.writeMessage(1, authWin);
            }
            if (payinInfo != null) {
                output.writeMessage(2, payinInfo);
            }
            super.writeTo(output);
        }

        @Override
        public UpdateHongbaoAuthRsp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is (1 << 3) | 2. An existing authWin is reused, so a second
                    // occurrence of field 1 merges into it instead of replacing it.
                    case 10: {
                        if (authWin == null) {
                            authWin = new WwRedenvelopes.HongbaoAuthWin();
                        }
                        input.readMessage(authWin);
                        break;
                    }
                    // Like authWin, a repeated field 2 merges into the payinInfo already present.
                    case 18: {
                        if (payinInfo == null) {
                            payinInfo = new WwRedenvelopes.WWHbPayInInfo();
                        }
                        input.readMessage(payinInfo);
                        break;
                    }
                }
            }
        }

        public static UpdateHongbaoAuthRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UpdateHongbaoAuthRsp().mergeFrom(input);
        }

        public static UpdateHongbaoAuthRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateHongbaoAuthRsp(), data);
        }
    }

    /**
     * The same three-field, skip-when-default layout as QueryHongBaoRecordReq, with field 2 a
     * string.
     */
    final class UpdateHongbaoAuthReq extends ExtendableMessageNano<UpdateHongbaoAuthReq> {
        private static volatile UpdateHongbaoAuthReq[] _emptyArray;

        public static UpdateHongbaoAuthReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateHongbaoAuthReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int action;
        public String hongbaoid;
        public int hongbaoRecvtime;
        public UpdateHongbaoAuthReq() {
            clear();
        }

        public UpdateHongbaoAuthReq clear() {
            action = 0;
            hongbaoid = "";
            hongbaoRecvtime = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, action);
            }
            if (!hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, hongbaoid);
            }
            if (hongbaoRecvtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, hongbaoRecvtime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (action != 0) {
                output.writeUInt32(1, action);
            }
            if (!hongbaoid.equals("")) {
                output.writeString(2, hongbaoid);
            }
            if (hongbaoRecvtime != 0) {
                output.writeUInt32(3, hongbaoRecvtime);
            }
            super.writeTo(output);
        }

        @Override
        public UpdateHongbaoAuthReq mergeFrom(CodedInputByteBufferNano input)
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
                        action = input.readUInt32();
                        break;
                    }
                    case 18: {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 24: {
                        hongbaoRecvtime = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static UpdateHongbaoAuthReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UpdateHongbaoAuthReq().mergeFrom(input);
        }

        public static UpdateHongbaoAuthReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateHongbaoAuthReq(), data);
        }
    }
}
