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
    public static final int HONGBAO_AUTH_ACTION_ACCEPT = 1;
    public static final int HONGBAO_AUTH_ACTION_REJECT = 2;
    
    public static final int DefaultHBScene = 0;
    public static final int WWWXHBScene = 1;

    public static final int SendHongBao = 1;
    public static final int RecvHongBao = 2;

    public static final class ServiceHBRecord extends ExtendableMessageNano<ServiceHBRecord> {
        private static volatile ServiceHBRecord[] _emptyArray;

        /**
         * Double-checked lazy init: the volatile field lets the unlocked first read see a fully
         * built array, and the lock leaves one shared instance. The array is zero-length, so
         * sharing it gives callers nothing to change.
         */
        public static ServiceHBRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ServiceHBRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 seq = 1;
        public long seq;

        // uint64 vid = 2;
        public long vid;

        // uint64 corpid = 3;
        public long corpid;

        // uint32 sendtime = 4;
        public int sendtime;

        // uint32 hongbaotype = 5;
        public int hongbaotype;

        // uint32 subhongbaotype = 6;
        public int subhongbaotype;

        // uint64 totalamount = 7;
        public long totalamount;

        // uint32 totalnum = 8;
        public int totalnum;

        // uint32 recvnum = 9;
        public int recvnum;

        // uint64 recvamount = 10;
        public long recvamount;

        // uint32 status = 11;
        public int status;

        // string hongbaoid = 12;
        public String hongbaoid;

        // bytes hbticket = 13;
        public byte[] hbticket;

        // uint32 expensestatus = 14;
        public int expensestatus;

        // uint64 recvid = 15;
        public long recvid;

        // bytes name = 16;
        public byte[] name;

        // bytes spno = 17;
        public byte[] spno;

        public ServiceHBRecord() {
            // Both a new instance and a reused one get their defaults from clear(), so the two
            // always start identical.
            clear();
        }

        public ServiceHBRecord clear() {
            seq = 0L;
            vid = 0L;
            corpid = 0L;
            sendtime = 0;
            hongbaotype = 0;
            subhongbaotype = 0;
            totalamount = 0L;
            totalnum = 0;
            recvnum = 0;
            recvamount = 0L;
            status = 0;
            hongbaoid = "";
            hbticket = WireFormatNano.EMPTY_BYTES;
            expensestatus = 0;
            recvid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            spno = WireFormatNano.EMPTY_BYTES;
            // Dropping unknownFieldData means clear() also discards fields kept from an earlier
            // parse.
            unknownFieldData = null;
            // A cachedSize of -1 marks the size as not yet computed, so a cleared message is
            // measured afresh instead of reusing a size from its old contents.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, seq);
            }
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
            }
            if (corpid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, corpid);
            }
            if (sendtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, sendtime);
            }
            if (hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, hongbaotype);
            }
            if (subhongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, subhongbaotype);
            }
            if (totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, totalamount);
            }
            if (totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, totalnum);
            }
            if (recvnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, recvnum);
            }
            if (recvamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, recvamount);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, status);
            }
            // hongbaoid is dereferenced here and in writeTo, so it must not be null. clear()
            // starts it at "".
            if (!hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, hongbaoid);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not only the
            // shared EMPTY_BYTES instance.
            if (!Arrays.equals(hbticket, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, hbticket);
            }
            if (expensestatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, expensestatus);
            }
            if (recvid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, recvid);
            }
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(16, name);
            }
            if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(17, spno);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields at their default (0, empty string, zero-length bytes) are left off the wire,
            // so a reader cannot tell a field set to 0 from one never set. Fields go out in
            // ascending field number.
            if (seq != 0L) {
                output.writeUInt64(1, seq);
            }
            if (vid != 0L) {
                output.writeUInt64(2, vid);
            }
            if (corpid != 0L) {
                output.writeUInt64(3, corpid);
            }
            if (sendtime != 0) {
                output.writeUInt32(4, sendtime);
            }
            if (hongbaotype != 0) {
                output.writeUInt32(5, hongbaotype);
            }
            if (subhongbaotype != 0) {
                output.writeUInt32(6, subhongbaotype);
            }
            if (totalamount != 0L) {
                output.writeUInt64(7, totalamount);
            }
            if (totalnum != 0) {
                output.writeUInt32(8, totalnum);
            }
            if (recvnum != 0) {
                output.writeUInt32(9, recvnum);
            }
            if (recvamount != 0L) {
                output.writeUInt64(10, recvamount);
            }
            if (status != 0) {
                output.writeUInt32(11, status);
            }
            if (!hongbaoid.equals("")) {
                output.writeString(12, hongbaoid);
            }
            if (!Arrays.equals(hbticket, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, hbticket);
            }
            if (expensestatus != 0) {
                output.writeUInt32(14, expensestatus);
            }
            if (recvid != 0L) {
                output.writeUInt64(15, recvid);
            }
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(16, name);
            }
            if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(17, spno);
            }
            // This appends the unknown fields kept by mergeFrom last, so they survive a
            // read-modify-write round trip.
            super.writeTo(output);
        }

        @Override
        public ServiceHBRecord mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal exit for a
                    // top-level parse.
                    case 0:
                        return this;
                    // storeUnknownField keeps a skipped field's bytes so writeTo can emit them
                    // again after the known fields. It returns false on an end-group tag, which
                    // ends this message.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case value is (field number << 3) | wire type: 8 is field 1 as a
                    // varint, 98 is field 12 length-delimited. A known field number arriving with
                    // another wire type falls to default and is kept as unknown data rather than
                    // parsed.
                    case 8: {
                        seq = input.readUInt64();
                        break;
                    }
                    case 16: {
                        vid = input.readUInt64();
                        break;
                    }
                    case 24: {
                        corpid = input.readUInt64();
                        break;
                    }
                    case 32: {
                        // readUInt32 yields a Java int, so values above 2^31 - 1 show up negative
                        // here. The != 0 checks in writeTo still send them, and uint64 fields
                        // behave the same way in a long.
                        sendtime = input.readUInt32();
                        break;
                    }
                    case 40: {
                        hongbaotype = input.readUInt32();
                        break;
                    }
                    case 48: {
                        subhongbaotype = input.readUInt32();
                        break;
                    }
                    case 56: {
                        totalamount = input.readUInt64();
                        break;
                    }
                    case 64: {
                        totalnum = input.readUInt32();
                        break;
                    }
                    case 72: {
                        recvnum = input.readUInt32();
                        break;
                    }
                    case 80: {
                        recvamount = input.readUInt64();
                        break;
                    }
                    case 88: {
                        status = input.readUInt32();
                        break;
                    }
                    case 98: {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 106: {
                        hbticket = input.readBytes();
                        break;
                    }
                    case 112: {
                        expensestatus = input.readUInt32();
                        break;
                    }
                    case 120: {
                        recvid = input.readUInt64();
                        break;
                    }
                    // Tag 130 is field 16 with wire type 2, (16 << 3) | 2. From field 16 on, a tag
                    // needs two varint bytes, unlike the single-byte tags above.
                    case 130: {
                        name = input.readBytes();
                        break;
                    }
                    case 138: {
                        spno = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ServiceHBRecord parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException.
            // The stream form below passes IOException through.
            return MessageNano.mergeFrom(new ServiceHBRecord(), data);
        }

        public static ServiceHBRecord parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // This starts from a fresh instance, so nothing is appended to earlier data the way a
            // repeated mergeFrom on one object would.
            return new ServiceHBRecord().mergeFrom(input);
        }
    }

    public static final class GetServiceHBRecordReq extends ExtendableMessageNano<GetServiceHBRecordReq> {
        private static volatile GetServiceHBRecordReq[] _emptyArray;

        public static GetServiceHBRecordReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetServiceHBRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 lastid = 1;
        public long lastid;

        // uint32 limit = 2;
        public int limit;

        public GetServiceHBRecordReq() {
            clear();
        }

        public GetServiceHBRecordReq clear() {
            lastid = 0L;
            limit = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With lastid and limit both 0 nothing is written, so such a request encodes to no
            // bytes beyond any kept unknown data.
            if (lastid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, lastid);
            }
            if (limit != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (lastid != 0L) {
                output.writeUInt64(1, lastid);
            }
            if (limit != 0) {
                output.writeUInt32(2, limit);
            }
            super.writeTo(output);
        }

        @Override
        public GetServiceHBRecordReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        lastid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        limit = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static GetServiceHBRecordReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetServiceHBRecordReq(), data);
        }

        public static GetServiceHBRecordReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetServiceHBRecordReq().mergeFrom(input);
        }
    }

    public static final class GetServiceHBRecordRsp extends ExtendableMessageNano<GetServiceHBRecordRsp> {
        private static volatile GetServiceHBRecordRsp[] _emptyArray;

        public static GetServiceHBRecordRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetServiceHBRecordRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated ServiceHBRecord record = 1;
        public ServiceHBRecord[] record;

        // uint64 lastseq = 2;
        public long lastseq;

        // bool isend = 3;
        public boolean isend;

        public GetServiceHBRecordRsp() {
            clear();
        }

        public GetServiceHBRecordRsp clear() {
            // record starts as the shared zero-length array. mergeFrom replaces it with a new
            // array rather than writing into it.
            record = ServiceHBRecord.emptyArray();
            lastseq = 0L;
            isend = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements in record are skipped in both sizing and writing, so a sparse array
            // serializes as its non-null records in order.
            if (record != null && record.length > 0) {
                for (int i = 0; i < record.length; i++) {
                    ServiceHBRecord element = record[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (lastseq != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, lastseq);
            }
            // isend is written only when true. false is the default and is never sent.
            if (isend != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isend);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (record != null && record.length > 0) {
                for (int i = 0; i < record.length; i++) {
                    ServiceHBRecord element = record[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (lastseq != 0L) {
                output.writeUInt64(2, lastseq);
            }
            if (isend != false) {
                output.writeBool(3, isend);
            }
            super.writeTo(output);
        }

        @Override
        public GetServiceHBRecordRsp mergeFrom(
                CodedInputByteBufferNano input)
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
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many consecutive entries carry
                        // tag 10 from here on and then rewinds, so the array grows once per run
                        // instead of once per element. New records are appended after any already
                        // held, so merging two inputs into one object concatenates their lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i is also the write position, starting after any records already held.
                        int i = (record == null) ? 0 : record.length;
                        ServiceHBRecord[] newArray = new ServiceHBRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(record, 0, newArray, 0, i);
                        }
                        // Each pass reads one record and then the tag that introduced the next
                        // one. The loop stops one short so the tag after the final record is left
                        // for the outer readTag, since that tag may belong to another field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ServiceHBRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ServiceHBRecord();
                        input.readMessage(newArray[i]);
                        record = newArray;
                        break;
                    }
                    case 16: {
                        lastseq = input.readUInt64();
                        break;
                    }
                    case 24: {
                        isend = input.readBool();
                        break;
                    }
                }
            }
        }

        public static GetServiceHBRecordRsp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetServiceHBRecordRsp(), data);
        }

        public static GetServiceHBRecordRsp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetServiceHBRecordRsp().mergeFrom(input);
        }
    }

    public static final class ApplyServiceHBExpenseReq extends ExtendableMessageNano<ApplyServiceHBExpenseReq> {
        private static volatile ApplyServiceHBExpenseReq[] _emptyArray;

        public static ApplyServiceHBExpenseReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApplyServiceHBExpenseReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated string hongbaoid = 1;
        public String[] hongbaoid;

        public ApplyServiceHBExpenseReq() {
            clear();
        }

        public ApplyServiceHBExpenseReq clear() {
            // hongbaoid starts as a shared zero-length array. mergeFrom builds a new array rather
            // than filling this one.
            hongbaoid = WireFormatNano.EMPTY_STRING_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (hongbaoid != null && hongbaoid.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < hongbaoid.length; i++) {
                    String element = hongbaoid[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // one tag byte per non-null element
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (hongbaoid != null && hongbaoid.length > 0) {
                for (int i = 0; i < hongbaoid.length; i++) {
                    String element = hongbaoid[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ApplyServiceHBExpenseReq mergeFrom(
                CodedInputByteBufferNano input)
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
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = (hongbaoid == null) ? 0 : hongbaoid.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(hongbaoid, 0, newArray, 0, i);
                        }
                        // This uses the same scheme as the record list. Every element but the last
                        // consumes the following tag, which the count above guarantees is another
                        // 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        hongbaoid = newArray;
                        break;
                    }
                }
            }
        }

        public static ApplyServiceHBExpenseReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplyServiceHBExpenseReq(), data);
        }

        public static ApplyServiceHBExpenseReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ApplyServiceHBExpenseReq().mergeFrom(input);
        }
    }

    public static final class ApplyServiceHBExpenseRsp extends ExtendableMessageNano<ApplyServiceHBExpenseRsp> {
        private static volatile ApplyServiceHBExpenseRsp[] _emptyArray;

        public static ApplyServiceHBExpenseRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApplyServiceHBExpenseRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string pcjumpurl = 1;
        public String pcjumpurl;

        // string jumpurl = 2;
        public String jumpurl;

        public ApplyServiceHBExpenseRsp() {
            clear();
        }

        public ApplyServiceHBExpenseRsp clear() {
            pcjumpurl = "";
            jumpurl = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both strings are dereferenced here, so they must not be null. Empty strings are not
            // sent.
            if (!pcjumpurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, pcjumpurl);
            }
            if (!jumpurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, jumpurl);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!pcjumpurl.equals("")) {
                output.writeString(1, pcjumpurl);
            }
            if (!jumpurl.equals("")) {
                output.writeString(2, jumpurl);
            }
            super.writeTo(output);
        }

        @Override
        public ApplyServiceHBExpenseRsp mergeFrom(
                CodedInputByteBufferNano input)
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
                    case 10: {
                        pcjumpurl = input.readString();
                        break;
                    }
                    case 18: {
                        jumpurl = input.readString();
                        break;
                    }
                }
            }
        }

        public static ApplyServiceHBExpenseRsp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplyServiceHBExpenseRsp(), data);
        }

        public static ApplyServiceHBExpenseRsp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ApplyServiceHBExpenseRsp().mergeFrom(input);
        }
    }
}
