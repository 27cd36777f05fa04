/*
 * Declares protocol buffer nano message classes, one per request or response, each holding public
 * fields that callers fill and read directly. Every class follows one cycle: clear sets defaults
 * and marks the cached size stale, computeSerializedSize and writeTo walk the set fields in
 * ascending field number and must agree byte for byte, and mergeFrom dispatches on wire tags until
 * end of input, appending repeated runs and merging nested messages in place. Nested messages are
 * written using sizes cached while the parent is sized, so a message must be sized before it is
 * written, as the library's toByteArray does. The only shared state is each class's lazily built
 * static empty array, guarded by the library's lock.
 */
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
 * Groups the message classes as nested types. Every member of an interface is implicitly public
 * and static, so classes declared here only as final class or static final class are still public
 * static nested classes that callers reach as Redenvelopes.Name.
 */
public interface Redenvelopes {
    public static final int HONGBAO_AUTH_ACTION_ACCEPT = 1;
    public static final int HONGBAO_AUTH_ACTION_REJECT = 2;
    
    public static final int DefaultHBScene = 0;
    public static final int WWWXHBScene = 1;

    public static final int SendHongBao = 1;
    public static final int RecvHongBao = 2;

    /**
     * A record with seventeen fields numbered 1 to 17 in declaration order. Zero numbers, empty
     * strings and empty byte arrays count as unset and are not written, so after parsing an
     * explicit zero cannot be told apart from a field that was never sent.
     */
    public static final class ServiceHBRecord extends ExtendableMessageNano<ServiceHBRecord> {
        /**
         * Holds the zero-length array handed out by emptyArray. It is volatile so that a thread
         * which sees it non-null outside the lock also sees the fully built array.
         */
        private static volatile ServiceHBRecord[] _emptyArray;

        public static ServiceHBRecord[] emptyArray() {
            // The unlocked first check keeps later calls free of locking. The second check, inside
            // the library-wide lock, stops two threads that both saw null from each building and
            // publishing their own array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ServiceHBRecord[0];
                    }
                }
            }
            // Every caller receives the same instance. Because it has length zero nothing can be
            // stored in it, so sharing it never lets one caller change what another sees.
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

        /**
         * Construction goes through clear, so a new record starts in exactly the state that clear
         * documents and that the size and write methods expect.
         */
        public ServiceHBRecord() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Reusing an instance for
         * a new parse needs this call first, because mergeFrom only overwrites the fields it meets
         * in the input and leaves all others untouched.
         */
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
            // String fields start as the empty string and byte fields as the shared EMPTY_BYTES
            // array, never null, because the size and write methods call equals and Arrays.equals
            // on them without a null check.
            hongbaoid = "";
            hbticket = WireFormatNano.EMPTY_BYTES;
            expensestatus = 0;
            recvid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            spno = WireFormatNano.EMPTY_BYTES;
            // Drops fields kept from an earlier parse that had no matching case, so they are not
            // written back out after the reset.
            unknownFieldData = null;
            // A value of -1 marks the cached serialized size as stale, so the next size request
            // through the library recomputes it instead of reusing a figure for the old contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the exact byte count that writeTo will emit. The library sizes its output buffer
         * with this number before calling writeTo, so each condition here must match the one
         * guarding the same field in writeTo.
         */
        @Override
        public int computeSerializedSize() {
            // Starts from the size of the unknown fields kept from parsing, which the base writeTo
            // appends after all known fields.
            int size = super.computeSerializedSize();
            if (seq != 0L) {
                // A varint field costs one tag byte plus the varint length: seq = 5 costs 1 + 1 =
                // 2 bytes, seq = 300 costs 1 + 2 = 3, and a value of 2^40 needs 6 varint bytes, 7
                // in all.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, seq);
            }
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
            }
            if (corpid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, corpid);
            }
            if (sendtime != 0) {
                // uint32 values live in a Java int. A value of 2^31 or more shows up negative, yet
                // it is still counted as a five-byte varint, which matches what writeUInt32 emits
                // for it.
                size += CodedOutputByteBufferNano.computeUInt32Size(4, sendtime);
            }
            if (hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, hongbaotype);
            }
            if (subhongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, subhongbaotype);
            }
            if (totalamount != 0L) {
                // totalamount is encoded as a uint64 varint: amounts up to 127 cost 2 bytes with
                // the tag, and amounts up to 16383 cost 3.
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
            // equals is called on hongbaoid directly, so the field must not be null. An empty
            // string counts as unset and adds nothing to the size.
            if (!hongbaoid.equals("")) {
                // The cost is the tag, a length prefix and the UTF-8 bytes, so hongbaoid "abc"
                // takes 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(12, hongbaoid);
            }
            // Arrays.equals compares contents, so any zero-length array, not only the shared
            // constant, counts as unset and is skipped.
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
                // Fields 16 and 17 need two tag bytes because their tags, 130 and 138, exceed 127.
                // A 200-byte name therefore costs 2 + 2 + 200 = 204 bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(16, name);
            }
            if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(17, spno);
            }
            // The total is not stored here; the library's getSerializedSize saves it in cachedSize
            // for writers that need it later.
            return size;
        }

        /**
         * Writes the set fields in ascending field number, then the kept unknown fields. Any
         * change to a guard here needs the same change in computeSerializedSize, or the buffer
         * sized from that method will not fit the output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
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
            // Unknown fields go last, after every known field has been written.
            super.writeTo(output);
        }

        /**
         * Reads tags until end of input and assigns each known field. A later occurrence of a
         * scalar field overwrites an earlier one, and nothing is cleared first, so merging into a
         * used instance keeps every value the input does not mention.
         */
        @Override
        public ServiceHBRecord mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Each tag is the field number shifted left three bits plus the wire type: field 1
                // as a varint is 8, and field 12 length-delimited is 12 × 8 + 2 = 98.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns zero at the end of the input or at the current limit, which
                    // ends the message.
                    case 0:
                        return this;
                    // Any other tag is stored as an unknown field so a later writeTo passes it
                    // through. The library returns false only for a group end tag, and parsing
                    // then stops with what has been read so far.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 8 through 88 are fields 1 through 11 as varints; they are eight apart
                    // because the wire type bits stay zero.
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
                    // Tag 98 is field 12 with wire type 2; readString decodes the length-prefixed
                    // bytes as UTF-8.
                    case 98: {
                        hongbaoid = input.readString();
                        break;
                    }
                    // Tag 106 is field 13; reading it replaces any earlier hbticket value rather
                    // than appending to it.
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
                    // Tag 130 arrives as a two-byte varint on the wire; readTag has already
                    // decoded it into the single int compared here.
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

        /**
         * Fills a fresh record from the whole array. Malformed input surfaces as
         * InvalidProtocolBufferNanoException from the library rather than as a partly filled
         * result.
         */
        public static ServiceHBRecord parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceHBRecord(), data);
        }

        /**
         * Reads from the stream's current position until a zero tag, leaving the stream just after
         * the last byte consumed.
         */
        public static ServiceHBRecord parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ServiceHBRecord().mergeFrom(input);
        }
    }

    /**
     * A request with two varint fields, lastid as field 1 and limit as field 2. A zero in either
     * is left off the wire, so the receiver sees it the same as absent.
     */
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

        /**
         * Both fields return to zero, which is also what a receiver reads when a field is absent.
         */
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
            if (lastid != 0L) {
                // lastid = 1000 adds 1 + 2 = 3 bytes and limit = 20 adds 1 + 1 = 2, so such a
                // request with no unknown fields serializes to 5 bytes; a cleared one serializes
                // to 0.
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
            // Emits at most two fields; a request with both fields zero writes only the kept
            // unknown fields.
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
            // Tags 8 and 16 are fields 1 and 2 as varints; any other tag is stored as unknown, and
            // a zero tag ends the request.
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

        /**
         * Convenience entry point that parses a complete serialized request held in memory.
         */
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

    /**
     * A response carrying a repeated record list as field 1, lastseq as field 2 and isend as field
     * 3. Each record element is written as its own length-delimited entry under tag 10.
     */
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
            // Starts with the shared empty array rather than null, although the size and write
            // loops also accept null.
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
            // Null elements are skipped both here and in writeTo, so an array with gaps serializes
            // as if the gaps were removed, and parsing that output back yields a shorter array
            // without gaps.
            if (record != null && record.length > 0) {
                for (int i = 0; i < record.length; i++) {
                    ServiceHBRecord element = record[i];
                    if (element != null) {
                        // computeMessageSize adds the tag, a length prefix and the element's own
                        // size; computing it also stores that size in the element, which
                        // writeMessage later uses for the length prefix.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (lastseq != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, lastseq);
            }
            // isend is counted only when true, costing 2 bytes: tag 24 and the value 1.
            if (isend != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isend);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null record under tag 10 using the size cached in it by
            // computeSerializedSize, so that method must run on this response before writing.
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
            // Kept unknown fields follow the three known fields.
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
                    // Tag 10 starts a run of record entries. getRepeatedFieldArrayLength reads
                    // ahead, counts how many consecutive tag-10 entries follow including this one,
                    // and rewinds, so the whole run becomes one new array appended to what record
                    // already held.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements stay in front: with two records held and a run of
                        // three, the new array has five slots and reading starts at index 2.
                        int i = (record == null) ? 0 : record.length;
                        ServiceHBRecord[] newArray = new ServiceHBRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(record, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by the tag of the next element in
                        // the same run, which readTag consumes and discards.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ServiceHBRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the loop's next
                        // readTag sees whatever field follows the run.
                        newArray[i] = new ServiceHBRecord();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole run is read; an exception
                        // partway through leaves record pointing at the old array.
                        record = newArray;
                        break;
                    }
                    case 16: {
                        lastseq = input.readUInt64();
                        break;
                    }
                    case 24: {
                        // readBool treats any non-zero varint as true.
                        isend = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh response from a complete byte array.
         */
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

    /**
     * A request carrying a repeated string list, hongbaoid, as field 1; each string is written as
     * its own tag-10 entry rather than packed.
     */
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
            // EMPTY_STRING_ARRAY is a shared zero-length array, so nothing can be stored in it.
            hongbaoid = WireFormatNano.EMPTY_STRING_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // ["ab", null, "xyz"] gives dataCount 2 and dataSize (1 + 2) + (1 + 3) = 7, so the
            // field costs 7 + 2 = 9 bytes in all.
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
                // Counting one byte per tag holds only while the field number stays at 15 or
                // below; a field number above 15 would need two tag bytes per element here and in
                // every similar count.
                size += dataSize;
                // one tag byte per non-null element
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped here exactly as in the size count; an array of three with
            // one null writes two tag-10 entries.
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
                    // Uses the same run scheme as repeated messages: count the run, grow the array
                    // once, read strings with a tag skip between them and none after the last.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New strings are appended after those already held, so parsing into a
                        // used request lengthens the list.
                        int i = (hongbaoid == null) ? 0 : hongbaoid.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(hongbaoid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The final string leaves the following tag unread for the outer loop.
                        newArray[i] = input.readString();
                        hongbaoid = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh request from a complete byte array.
         */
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

    /**
     * A response with two string fields, pcjumpurl as field 1 and jumpurl as field 2; either one
     * left empty is omitted from the output.
     */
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
            // A 20-character ASCII pcjumpurl costs 1 tag byte, 1 length byte and 20 bytes, 22 in
            // all; a 200-character one needs a two-byte length, making 203.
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
            // Field order on the wire is pcjumpurl then jumpurl, followed by kept unknown fields.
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
                    // Tags 10 and 18 are fields 1 and 2 length-delimited; a repeat of either tag
                    // overwrites the earlier string.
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

    /**
     * Has no fields of its own. mergeFrom keeps every tag it meets as an unknown field, and the
     * inherited size and write methods emit only those kept fields, so an instance straight from
     * clear serializes to zero bytes.
     */
    final class GetXHBInfoReq extends ExtendableMessageNano<GetXHBInfoReq> {
        private static volatile GetXHBInfoReq[] _emptyArray;

        /**
         * Clearing in the constructor only resets the unknown data and the cached size, since
         * there are no fields to reset.
         */
        public GetXHBInfoReq() {
            clear();
        }

        public static GetXHBInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetXHBInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetXHBInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetXHBInfoReq(), data);
        }

        public GetXHBInfoReq clear() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public static GetXHBInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetXHBInfoReq().mergeFrom(input);
        }

        /**
         * Tag 0 ends the input; every other tag goes to storeUnknownField, and a false return
         * stops the loop early.
         */
        public GetXHBInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A response holding xhbStatus as field 1 and two nested messages, skininfo as field 2 and
     * weappInfo as field 3. The nested fields stay null until set or parsed, and a null one is
     * left off the wire.
     */
    final class GetXHBInfoRsp extends ExtendableMessageNano<GetXHBInfoRsp> {
        public static final int EXHAUST = 4;
        public static final int HAS_GOT = 1;
        public static final int JUMP_WEAPP = 2;
        public static final int JUMP_WEIXIN = 3;
        private static volatile GetXHBInfoRsp[] _emptyArray;
        public WwRedenvelopes.WWHBSkinInfo skininfo;
        public WwRichmessage.WeAppInfo weappInfo;
        public int xhbStatus;

        public GetXHBInfoRsp() {
            clear();
        }

        public static GetXHBInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetXHBInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetXHBInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetXHBInfoRsp(), data);
        }

        /**
         * Nested messages reset to null rather than to empty instances, so a cleared response
         * writes neither field.
         */
        public GetXHBInfoRsp clear() {
            this.xhbStatus = 0;
            this.skininfo = null;
            this.weappInfo = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // xhbStatus = 2 adds 2 bytes; zero adds nothing.
            if (this.xhbStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.xhbStatus);
            }
            // Counts tag, length and nested size; computing the nested size also caches it for
            // writeMessage.
            if (this.skininfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.skininfo);
            }
            if (this.weappInfo != null) {
                // Returning early on the last field gives the same total as adding it and falling
                // through.
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.weappInfo);
            }
            return size;
        }

        /**
         * Writes fields 1 to 3 in order; the nested sizes must already be cached by
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.xhbStatus != 0) {
                output.writeUInt32(1, this.xhbStatus);
            }
            if (this.skininfo != null) {
                output.writeMessage(2, this.skininfo);
            }
            if (this.weappInfo != null) {
                output.writeMessage(3, this.weappInfo);
            }
            super.writeTo(output);
        }

        public static GetXHBInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetXHBInfoRsp().mergeFrom(input);
        }

        /**
         * Reads status and nested messages until a zero tag.
         */
        public GetXHBInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.xhbStatus = input.readUInt32();
                        break;
                    // A repeated occurrence of field 2 merges into the existing skininfo instead
                    // of replacing it, because a new object is built only when the field is null;
                    // to replace it, a caller sets the field to null before merging.
                    case 18:
                        if (this.skininfo == null) {
                            this.skininfo = new WwRedenvelopes.WWHBSkinInfo();
                        }
                        input.readMessage(this.skininfo);
                        break;
                    // Tag 26 is field 3 length-delimited and merges into weappInfo the same way.
                    case 26:
                        if (this.weappInfo == null) {
                            this.weappInfo = new WwRichmessage.WeAppInfo();
                        }
                        input.readMessage(this.weappInfo);
                        break;
                    // Unknown tags are stored; a false return from the library ends parsing.
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A request with five fields: operType (1), wxUin (2), mid (3, uint64), lastStrcode (4, bytes)
     * and isGetExpired (5, bool). Each is written only when non-zero, non-empty or true.
     */
    final class OperHBSkinListReq extends ExtendableMessageNano<OperHBSkinListReq> {
        private static volatile OperHBSkinListReq[] _emptyArray;
        public boolean isGetExpired;
        public byte[] lastStrcode;
        public long mid;
        public int operType;
        public int wxUin;

        public OperHBSkinListReq() {
            clear();
        }

        public static OperHBSkinListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperHBSkinListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OperHBSkinListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperHBSkinListReq(), data);
        }

        /**
         * Restores every field to zero, empty or false and marks the cached size stale.
         */
        public OperHBSkinListReq clear() {
            this.operType = 0;
            this.wxUin = 0;
            // 0 is an int literal widened to the long field.
            this.mid = 0;
            this.lastStrcode = WireFormatNano.EMPTY_BYTES;
            this.isGetExpired = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // operType = 1 costs 2 bytes; wxUin follows as field 2 with the same varint costs.
            if (this.operType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.operType);
            }
            if (this.wxUin != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.wxUin);
            }
            // The comparison widens the int literal 0 to long, so only a zero mid is skipped; a
            // mid of 2^35 costs 1 tag byte plus 6 varint bytes.
            if (this.mid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.mid);
            }
            // lastStrcode counts as unset when it is zero-length; otherwise it costs its tag, a
            // length prefix and its bytes.
            if (!Arrays.equals(this.lastStrcode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.lastStrcode);
            }
            // isGetExpired counts only when true, adding 2 bytes.
            if (this.isGetExpired) {
                return size + CodedOutputByteBufferNano.computeBoolSize(5, this.isGetExpired);
            }
            return size;
        }

        /**
         * Writes the set fields in ascending order, matching the guards in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.operType != 0) {
                output.writeUInt32(1, this.operType);
            }
            if (this.wxUin != 0) {
                output.writeUInt32(2, this.wxUin);
            }
            if (this.mid != 0) {
                output.writeUInt64(3, this.mid);
            }
            if (!Arrays.equals(this.lastStrcode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.lastStrcode);
            }
            if (this.isGetExpired) {
                output.writeBool(5, this.isGetExpired);
            }
            super.writeTo(output);
        }

        public static OperHBSkinListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OperHBSkinListReq().mergeFrom(input);
        }

        /**
         * Reads the five fields by tag until a zero tag or an unstored unknown field.
         */
        public OperHBSkinListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.operType = input.readUInt32();
                        break;
                    case 16:
                        this.wxUin = input.readUInt32();
                        break;
                    case 24:
                        this.mid = input.readUInt64();
                        break;
                    // Tag 34 is field 4 length-delimited; reading it replaces lastStrcode
                    // wholesale.
                    case 34:
                        this.lastStrcode = input.readBytes();
                        break;
                    // Tag 40 is field 5 as a varint; any non-zero value becomes true.
                    case 40:
                        this.isGetExpired = input.readBool();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A response with a repeated mInfo list of nested skin entries as field 1, defaultMid as field
     * 2 and strcode bytes as field 3.
     */
    final class OperHBSkinListRsp extends ExtendableMessageNano<OperHBSkinListRsp> {
        private static volatile OperHBSkinListRsp[] _emptyArray;
        public long defaultMid;
        public WwRedenvelopes.WWHBSkinInfo[] mInfo;
        public byte[] strcode;

        public OperHBSkinListRsp() {
            clear();
        }

        public static OperHBSkinListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperHBSkinListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OperHBSkinListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperHBSkinListRsp(), data);
        }

        /**
         * mInfo starts as the shared empty array of its element type rather than null.
         */
        public OperHBSkinListRsp clear() {
            this.mInfo = WwRedenvelopes.WWHBSkinInfo.emptyArray();
            this.defaultMid = 0;
            this.strcode = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null mInfo element costs its tag, length prefix and nested size; null
            // elements add nothing and are not written.
            if (this.mInfo != null && this.mInfo.length > 0) {
                for (int i = 0; i < this.mInfo.length; i++) {
                    WwRedenvelopes.WWHBSkinInfo element = this.mInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.defaultMid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.defaultMid);
            }
            // strcode is counted last and only when non-empty.
            if (!Arrays.equals(this.strcode, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(3, this.strcode);
            }
            return size;
        }

        /**
         * Writes the mInfo elements in array order under tag 10, then defaultMid and strcode.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mInfo != null && this.mInfo.length > 0) {
                for (int i = 0; i < this.mInfo.length; i++) {
                    WwRedenvelopes.WWHBSkinInfo element = this.mInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.defaultMid != 0) {
                output.writeUInt64(2, this.defaultMid);
            }
            if (!Arrays.equals(this.strcode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.strcode);
            }
            super.writeTo(output);
        }

        public static OperHBSkinListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OperHBSkinListRsp().mergeFrom(input);
        }

        /**
         * Parses until a zero tag; repeated mInfo runs are appended to the current array.
         */
        public OperHBSkinListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 starts a run of consecutive mInfo entries.
                    case 10:
                        // i holds the run length and i2 the write index, which starts at the
                        // current length of mInfo; both are declared directly in the switch body,
                        // so no other case may declare these names again.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i2 = this.mInfo == null ? 0 : this.mInfo.length;
                        WwRedenvelopes.WWHBSkinInfo[] newArray = new WwRedenvelopes.WWHBSkinInfo[(i2 + i)];
                        if (i2 != 0) {
                            System.arraycopy(this.mInfo, 0, newArray, 0, i2);
                        }
                        // Elements before the last are each followed by the next identical tag,
                        // which readTag discards.
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new WwRedenvelopes.WWHBSkinInfo();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        // The final element is read without a tag skip, leaving the next field's
                        // tag for the outer loop.
                        newArray[i2] = new WwRedenvelopes.WWHBSkinInfo();
                        input.readMessage(newArray[i2]);
                        this.mInfo = newArray;
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.defaultMid = input.readUInt64();
                        break;
                    case 26:
                        this.strcode = input.readBytes();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A request with wxUin as field 1 and mid as field 2, both varints omitted when zero.
     */
    final class CheckWxMidInfoReq extends ExtendableMessageNano<CheckWxMidInfoReq> {
        private static volatile CheckWxMidInfoReq[] _emptyArray;
        public long mid;
        public int wxUin;

        public CheckWxMidInfoReq() {
            clear();
        }

        public static CheckWxMidInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckWxMidInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckWxMidInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckWxMidInfoReq(), data);
        }

        /**
         * Zeroes both fields; a cleared request serializes to no bytes.
         */
        public CheckWxMidInfoReq clear() {
            this.wxUin = 0;
            this.mid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.wxUin != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.wxUin);
            }
            // mid is the last field, so its size can be returned directly.
            if (this.mid != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.mid);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.wxUin != 0) {
                output.writeUInt32(1, this.wxUin);
            }
            if (this.mid != 0) {
                output.writeUInt64(2, this.mid);
            }
            super.writeTo(output);
        }

        public static CheckWxMidInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckWxMidInfoReq().mergeFrom(input);
        }

        /**
         * Tags 8 and 16 map to fields 1 and 2; other tags are stored as unknown.
         */
        public CheckWxMidInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.wxUin = input.readUInt32();
                        break;
                    case 16:
                        this.mid = input.readUInt64();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A response with an int field as field 1 and a nested message, jumpwxNativeParm, as field 2,
     * which stays null until set or parsed.
     */
    final class CheckWxMidInfoRsp extends ExtendableMessageNano<CheckWxMidInfoRsp> {
        private static volatile CheckWxMidInfoRsp[] _emptyArray;
        public int bWxHasmidBufNoObtain;
        public WwRichmessage.WxAppUrlMessage jumpwxNativeParm;

        public CheckWxMidInfoRsp() {
            clear();
        }

        public static CheckWxMidInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckWxMidInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckWxMidInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckWxMidInfoRsp(), data);
        }

        /**
         * The nested message resets to null, so a cleared response writes nothing for it.
         */
        public CheckWxMidInfoRsp clear() {
            this.bWxHasmidBufNoObtain = 0;
            this.jumpwxNativeParm = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A value of 1 in the first field costs 2 bytes; zero is omitted.
            if (this.bWxHasmidBufNoObtain != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.bWxHasmidBufNoObtain);
            }
            if (this.jumpwxNativeParm != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.jumpwxNativeParm);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.bWxHasmidBufNoObtain != 0) {
                output.writeUInt32(1, this.bWxHasmidBufNoObtain);
            }
            // The nested message is written with the size cached for it during
            // computeSerializedSize.
            if (this.jumpwxNativeParm != null) {
                output.writeMessage(2, this.jumpwxNativeParm);
            }
            super.writeTo(output);
        }

        public static CheckWxMidInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckWxMidInfoRsp().mergeFrom(input);
        }

        public CheckWxMidInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.bWxHasmidBufNoObtain = input.readUInt32();
                        break;
                    // Tag 18 merges into an existing jumpwxNativeParm, building one only when the
                    // field is null.
                    case 18:
                        if (this.jumpwxNativeParm == null) {
                            this.jumpwxNativeParm = new WwRichmessage.WxAppUrlMessage();
                        }
                        input.readMessage(this.jumpwxNativeParm);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A response holding a single signed retcode as field 1, encoded as int32.
     */
    final class DispatchMagicHongBaoResp extends ExtendableMessageNano<DispatchMagicHongBaoResp> {
        private static volatile DispatchMagicHongBaoResp[] _emptyArray;
        public int retcode;

        public DispatchMagicHongBaoResp() {
            clear();
        }

        public static DispatchMagicHongBaoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DispatchMagicHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DispatchMagicHongBaoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DispatchMagicHongBaoResp(), data);
        }

        public DispatchMagicHongBaoResp clear() {
            this.retcode = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.retcode != 0) {
                // int32 sign-extends negatives to a 10-byte varint, so retcode = -1 costs 1 + 10 =
                // 11 bytes while retcode = 5 costs 2.
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
            }
            return size;
        }

        /**
         * writeInt32 emits the same sign-extended varint that was counted.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.retcode != 0) {
                output.writeInt32(1, this.retcode);
            }
            super.writeTo(output);
        }

        public static DispatchMagicHongBaoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DispatchMagicHongBaoResp().mergeFrom(input);
        }

        public DispatchMagicHongBaoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 8 is field 1; readInt32 restores the signed value, so -1 round-trips.
                    case 8:
                        this.retcode = input.readInt32();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A request with a repeated bytes field, unionids, as field 1, each entry written as its own
     * tag-10 record.
     */
    static final class BatchInviteVerifyMemberAppReq extends
            ExtendableMessageNano<BatchInviteVerifyMemberAppReq> {
        private static volatile BatchInviteVerifyMemberAppReq[] _emptyArray;

        public static BatchInviteVerifyMemberAppReq[] emptyArray() {
            // This class and several after it qualify the static field with the class name; it is
            // the same field either way.
            if (BatchInviteVerifyMemberAppReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (BatchInviteVerifyMemberAppReq._emptyArray == null) {
                        BatchInviteVerifyMemberAppReq._emptyArray = new BatchInviteVerifyMemberAppReq[0];
                    }
                }
            }
            return BatchInviteVerifyMemberAppReq._emptyArray;
        }

        public BatchInviteVerifyMemberAppReq() {
            this.clear();
        }

        /**
         * An array of byte arrays; entries may be null and are then skipped on output.
         */
        public byte[][] unionids;

        public BatchInviteVerifyMemberAppReq clear() {
            // Starts as the shared zero-length array of byte arrays.
            this.unionids = WireFormatNano.EMPTY_BYTES_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null entry costs a tag byte, a length varint and its bytes: two 28-byte
            // entries give 2 × (1 + 28) + 2 = 60 bytes.
            if (this.unionids != null && this.unionids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.unionids.length; i++) {
                    byte[] element = this.unionids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per counted entry, valid because field 1 has a one-byte tag.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null entry under tag 10, in array order.
            if (this.unionids != null && this.unionids.length > 0) {
                for (int i = 0; i < this.unionids.length; i++) {
                    byte[] element = this.unionids[i];
                    if (element != null) {
                        output.writeBytes(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static BatchInviteVerifyMemberAppReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new BatchInviteVerifyMemberAppReq(), data);
        }

        public static BatchInviteVerifyMemberAppReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BatchInviteVerifyMemberAppReq().mergeFrom(input);
        }

        /**
         * Parses unionids runs and keeps all other tags as unknown fields.
         */
        @Override
        public BatchInviteVerifyMemberAppReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    // continue and break both return to the top of the while loop here, since
                    // nothing follows the switch.
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                // Tag 10 starts a run of unionids entries that is counted and appended in one
                // step.
                case 10:
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 10);
                    // New entries go after those already held.
                    int i = this.unionids == null ? 0 : this.unionids.length;
                    byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.unionids, 0, newArray, 0, i);
                    }
                    // Between entries of the run, readTag skips the repeated tag-10 header.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readBytes();
                    // The array is replaced only after the last entry is read.
                    this.unionids = newArray;
                    break;
                }
            }
        }
    }

    /**
     * A response with no fields; everything parsed is kept as unknown data and written back by the
     * inherited methods.
     */
    static final class BatchInviteVerifyMemberAppRsp extends
            ExtendableMessageNano<BatchInviteVerifyMemberAppRsp> {
        private static volatile BatchInviteVerifyMemberAppRsp[] _emptyArray;

        public static BatchInviteVerifyMemberAppRsp[] emptyArray() {
            if (BatchInviteVerifyMemberAppRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (BatchInviteVerifyMemberAppRsp._emptyArray == null) {
                        BatchInviteVerifyMemberAppRsp._emptyArray = new BatchInviteVerifyMemberAppRsp[0];
                    }
                }
            }
            return BatchInviteVerifyMemberAppRsp._emptyArray;
        }

        public BatchInviteVerifyMemberAppRsp() {
            this.clear();
        }

        /**
         * Only the unknown data and the cached size exist to reset.
         */
        public BatchInviteVerifyMemberAppRsp clear() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public static BatchInviteVerifyMemberAppRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new BatchInviteVerifyMemberAppRsp(), data);
        }

        public static BatchInviteVerifyMemberAppRsp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BatchInviteVerifyMemberAppRsp().mergeFrom(input);
        }

        /**
         * Any tag other than zero is stored; a false return from the library ends parsing.
         */
        @Override
        public BatchInviteVerifyMemberAppRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    /**
     * A request with three uint64 fields: amount (1), vid (2) and corpid (3), each omitted when
     * zero.
     */
    static final class GetItilHongBaoRankingListReq extends
            ExtendableMessageNano<GetItilHongBaoRankingListReq> {
        private static volatile GetItilHongBaoRankingListReq[] _emptyArray;

        public static GetItilHongBaoRankingListReq[] emptyArray() {
            if( GetItilHongBaoRankingListReq._emptyArray == null) {
                synchronized ( InternalNano.LAZY_INIT_LOCK) {
                    if( GetItilHongBaoRankingListReq._emptyArray == null) {
                        GetItilHongBaoRankingListReq._emptyArray =
                                new GetItilHongBaoRankingListReq[0];
                    }
                }
            }
            return GetItilHongBaoRankingListReq._emptyArray;
        }

        public GetItilHongBaoRankingListReq() {
            this.clear();
        }

        /**
         * The three fields are declared after the constructor; clear still sets them because field
         * order in a class does not affect method bodies.
         */
        public long amount;
        public long vid;
        public long corpid;

        public GetItilHongBaoRankingListReq clear() {
            // 0l is a long zero literal; the lowercase suffix reads much like the digit one.
            amount = 0l;
            vid = 0l;
            corpid = 0l;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // amount = 100 costs 2 bytes, amount = 10000 costs 3.
            if (amount != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, amount);
            }
            if (vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
            }
            if (corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, corpid);
            }
            return size;
        }

        @Override
        public void writeTo( CodedOutputByteBufferNano output) throws IOException {
            // Writes amount, vid and corpid in field order.
            if (this.amount != 0) {
                output.writeUInt64(1, this.amount);
            }
            if (this.vid != 0) {
                output.writeUInt64(2, this.vid);
            }
            if (this.corpid != 0) {
                output.writeUInt64(3, this.corpid);
            }
            super.writeTo(output);
        }

        public static GetItilHongBaoRankingListReq parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new GetItilHongBaoRankingListReq(), data);
        }

        public static GetItilHongBaoRankingListReq parseFrom(
                final CodedInputByteBufferNano input)
                throws IOException {
            return new GetItilHongBaoRankingListReq().mergeFrom(input);
        }

        @Override
        public GetItilHongBaoRankingListReq mergeFrom(
                final CodedInputByteBufferNano input)
                throws IOException {
            // Reads the three varint fields until a zero tag.
            while( true) {
                final int tag = input.readTag();
                switch( tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField( input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints.
                    case 8: {
                        amount = input.readUInt64();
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
                }
            }
        }
    }

    /**
     * A ranking response with six fields: myinfo (1), a repeated ranklistinfo (2), mysortnum (3),
     * toptitle bytes (4), totalrecvperson (5) and ranknewinfo (6).
     */
    static final class GetItilHongBaoRankingListResp extends
            ExtendableMessageNano<GetItilHongBaoRankingListResp> {
        private static volatile GetItilHongBaoRankingListResp[] _emptyArray;

        public static GetItilHongBaoRankingListResp[] emptyArray() {
            if( GetItilHongBaoRankingListResp._emptyArray == null) {
                synchronized ( InternalNano.LAZY_INIT_LOCK) {
                    if( GetItilHongBaoRankingListResp._emptyArray == null) {
                        GetItilHongBaoRankingListResp._emptyArray =
                                new GetItilHongBaoRankingListResp[0];
                    }
                }
            }
            return GetItilHongBaoRankingListResp._emptyArray;
        }

        public GetItilHongBaoRankingListResp() {
            this.clear();
        }

        /**
         * myinfo stays null until set or parsed; null is left off the wire.
         */
        public WwRedenvelopes.ItilHongBaoRankItem myinfo;
        /**
         * Entries are written in array order under tag 18.
         */
        public WwRedenvelopes.ItilHongBaoRankItem[] ranklistinfo;
        public int mysortnum;
        public byte[] toptitle;
        public int totalrecvperson;
        public WwRedenvelopes.ranklistnewinfo ranknewinfo;

        /**
         * Resets the nested fields to null and the list to the shared empty array.
         */
        public GetItilHongBaoRankingListResp clear() {
            myinfo = null;
            ranklistinfo = WwRedenvelopes.ItilHongBaoRankItem.emptyArray();
            mysortnum = 0;
            toptitle = WireFormatNano.EMPTY_BYTES;
            totalrecvperson = 0;
            ranknewinfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // myinfo is counted first, matching its field number 1.
            if( myinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize( 1, myinfo);
            }
            // Each non-null ranking entry adds its tag, length and nested size.
            if( ranklistinfo != null && ranklistinfo.length > 0) {
                for( int i = 0; i < ranklistinfo.length; i++) {
                    final WwRedenvelopes.ItilHongBaoRankItem element = ranklistinfo[i];
                    if( element != null) {
                        size += CodedOutputByteBufferNano.
                                computeMessageSize( 2, element);
                    }
                }
            }
            // mysortnum and totalrecvperson are int32, so a negative value costs 10 varint bytes
            // plus the tag.
            if( mysortnum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size( 3, mysortnum);
            }
            // toptitle counts as unset when zero-length.
            if( !Arrays.equals( toptitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.
                        computeBytesSize( 4, toptitle);
            }
            if (totalrecvperson != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size( 5, totalrecvperson);
            }

            // ranknewinfo, field 6, comes last among the known fields.
            if (ranknewinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize( 6, ranknewinfo);
            }
            return size;
        }

        @Override
        public void writeTo( CodedOutputByteBufferNano output)
                throws IOException {
            // Write order follows field numbers 1 to 6, then unknown fields; nested sizes must
            // already be cached.
            if( myinfo != null) {
                output.writeMessage( 1, myinfo);
            }
            if( ranklistinfo != null && ranklistinfo.length > 0) {
                for( int i = 0; i < ranklistinfo.length; i++) {
                    final WwRedenvelopes.ItilHongBaoRankItem element = ranklistinfo[i];
                    if( element != null) {
                        output.writeMessage( 2, element);
                    }
                }
            }
            if( mysortnum != 0) {
                output.writeInt32( 3, mysortnum);
            }
            if( !Arrays.equals( toptitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes( 4, toptitle);
            }
            if (totalrecvperson != 0) {
                output.writeInt32( 5, totalrecvperson);
            }
            if (ranknewinfo != null) {
                output.writeMessage( 6, ranknewinfo);
            }
            // Kept unknown fields are appended after field 6.
            super.writeTo(output);
        }

        public static GetItilHongBaoRankingListResp parseFrom( final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new GetItilHongBaoRankingListResp(), data);
        }

        public static GetItilHongBaoRankingListResp parseFrom(
                final CodedInputByteBufferNano input)
                throws IOException {
            return new GetItilHongBaoRankingListResp().mergeFrom(input);
        }

        @Override
        public GetItilHongBaoRankingListResp mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            // Dispatches on tags 10 to 50, merging nested messages in place and appending ranking
            // runs.
            while( true) {
                final int tag = input.readTag();
                switch( tag) {
                    case 0: {
                        return this;
                    }

                    default: {
                        if( !super.storeUnknownField( input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A repeated tag 10 merges into the existing myinfo rather than replacing it.
                    case 10: {
                        if( myinfo == null) {
                            myinfo = new WwRedenvelopes.ItilHongBaoRankItem();
                        }
                        input.readMessage( myinfo);
                        break;
                    }
                    case 18: {
                        // Tag 18 starts a run of consecutive ranking entries, counted ahead and
                        // then read in one pass.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength( input, 18);
                        // The run is appended after any entries already held.
                        int i = ranklistinfo == null ? 0 : ranklistinfo.length;
                        final WwRedenvelopes.ItilHongBaoRankItem[] newArray =
                                new WwRedenvelopes.ItilHongBaoRankItem[i + arrayLength];
                        if( i != 0) {
                            System.arraycopy( ranklistinfo, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by its repeated tag, discarded
                        // by readTag.
                        for( ; i < newArray.length - 1; i++) {
                            newArray[i] = new WwRedenvelopes.ItilHongBaoRankItem();
                            input.readMessage( newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new WwRedenvelopes.ItilHongBaoRankItem();
                        input.readMessage( newArray[i]);
                        // The field switches to the new array only once the run is complete.
                        ranklistinfo = newArray;
                        break;
                    }
                    // Tag 24 is field 3; readInt32 keeps negative values signed.
                    case 24: {
                        mysortnum = input.readInt32();
                        break;
                    }
                    case 34: {
                        toptitle = input.readBytes();
                        break;
                    }
                    case 40: {
                        totalrecvperson = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6 length-delimited, merged into an existing ranknewinfo when
                    // one is present.
                    case 50:
                        if (ranknewinfo == null) {
                            ranknewinfo = new WwRedenvelopes.ranklistnewinfo();
                        }
                        input.readMessage( ranknewinfo);
                        break;
                }
            }
        }
    }

    /**
     * A response with no fields; all parsed tags are kept as unknown data.
     */
    static final class ItilBatchInvitePartyHBRsp extends
            ExtendableMessageNano<ItilBatchInvitePartyHBRsp> {
        private static volatile ItilBatchInvitePartyHBRsp[] _emptyArray;

        public static ItilBatchInvitePartyHBRsp[] emptyArray() {
            if (ItilBatchInvitePartyHBRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ItilBatchInvitePartyHBRsp._emptyArray == null) {
                        ItilBatchInvitePartyHBRsp._emptyArray = new ItilBatchInvitePartyHBRsp[0];
                    }
                }
            }
            return ItilBatchInvitePartyHBRsp._emptyArray;
        }

        public ItilBatchInvitePartyHBRsp() {
            this.clear();
        }

        public ItilBatchInvitePartyHBRsp clear() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public static ItilBatchInvitePartyHBRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ItilBatchInvitePartyHBRsp(), data);
        }

        public static ItilBatchInvitePartyHBRsp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItilBatchInvitePartyHBRsp().mergeFrom(input);
        }

        /**
         * Stores every non-zero tag; a false return from the library ends parsing.
         */
        @Override
        public ItilBatchInvitePartyHBRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    /**
     * A request with five fields: hongbaoid (1, string), roomid (2), hongbaotype (3), count (4,
     * int32) and wishing (5, string).
     */
    static final class DispatchMagicHongBaoReq extends
            ExtendableMessageNano<DispatchMagicHongBaoReq> {
        private static volatile DispatchMagicHongBaoReq[] _emptyArray;

        public static DispatchMagicHongBaoReq[] emptyArray() {
            if (DispatchMagicHongBaoReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (DispatchMagicHongBaoReq._emptyArray == null) {
                        DispatchMagicHongBaoReq._emptyArray = new DispatchMagicHongBaoReq[0];
                    }
                }
            }
            return DispatchMagicHongBaoReq._emptyArray;
        }

        public DispatchMagicHongBaoReq() {
            this.clear();
        }

        /**
         * Both String fields must stay non-null because the size and write methods call equals on
         * them; clear sets them to the empty string.
         */
        public String hongbaoid;
        public long roomid;
        public int hongbaotype;
        public int count;
        public String wishing;

        /**
         * Resets strings to empty and numbers to zero.
         */
        public DispatchMagicHongBaoReq clear() {
            hongbaoid = "";
            roomid = 0L;
            hongbaotype = 0;
            count = 0;
            wishing = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // hongbaoid "abc" costs 5 bytes; an empty one is skipped.
            if (!this.hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
            }
            if (this.roomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
            }
            if (this.hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
            }
            // count is int32, so a negative count would cost 11 bytes with its tag.
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            }
            if (!this.wishing.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.wishing);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes fields 1 to 5 in order, skipping unset ones.
            if (!this.hongbaoid.equals("")) {
                output.writeString(1, this.hongbaoid);
            }
            if (this.roomid != 0L) {
                output.writeUInt64(2, this.roomid);
            }
            if (this.hongbaotype != 0) {
                output.writeUInt32(3, this.hongbaotype);
            }
            if (this.count != 0) {
                output.writeInt32(4, this.count);
            }
            if (!this.wishing.equals("")) {
                output.writeString(5, this.wishing);
            }
            super.writeTo(output);
        }

        public static DispatchMagicHongBaoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new DispatchMagicHongBaoReq(), data);
        }

        public static DispatchMagicHongBaoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DispatchMagicHongBaoReq().mergeFrom(input);
        }

        @Override
        public DispatchMagicHongBaoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Known tags come before default here; case order in a switch does not change which
            // case matches.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.hongbaoid = input.readString();
                    break;
                case 16:
                    this.roomid = input.readUInt64();
                    break;
                case 24:
                    this.hongbaotype = input.readUInt32();
                    break;
                // Tag 32 is field 4 as a varint, read as a signed int.
                case 32:
                    this.count = input.readInt32();
                    break;
                case 42:
                    this.wishing = input.readString();
                    break;
                // Unknown tags are stored, and parsing ends if the library declines one.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    /**
     * A request with partyid as field 1 and a repeated uint64 inviteeVids as field 2. writeTo
     * emits one tag-16 entry per value, and mergeFrom accepts both that form and the packed form
     * under tag 18, appending in either case.
     */
    public static final class ItilBatchInvitePartyHBReq extends ExtendableMessageNano<ItilBatchInvitePartyHBReq> {
        private static volatile ItilBatchInvitePartyHBReq[] _emptyArray;
        /**
         * A primitive array, so it holds no null entries; every element is written.
         */
        public long[] inviteeVids;
        public long partyid;

        public ItilBatchInvitePartyHBReq() {
            clear();
        }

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

        public static ItilBatchInvitePartyHBReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilBatchInvitePartyHBReq(), data);
        }

        /**
         * inviteeVids starts as the shared zero-length long array.
         */
        public ItilBatchInvitePartyHBReq clear() {
            this.partyid = 0;
            this.inviteeVids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // partyid as uint64: a value of 1000 costs 3 bytes.
            if (this.partyid != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.partyid);
            }
            // A null or empty list returns early, counting only partyid and unknown fields.
            if (this.inviteeVids == null || this.inviteeVids.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            // Sums the varint sizes: values [5, 300] give 1 + 2 = 3 bytes, and the final line adds
            // one tag byte per value, for 5 in total.
            for (long vid : this.inviteeVids) {
                i += CodedOutputByteBufferNano.computeUInt64SizeNoTag(vid);
            }
            // The multiplier 1 is the tag size of field 2, tag 16, which fits in one byte.
            return (computeSerializedSize + i) + (this.inviteeVids.length * 1);
        }

        /**
         * Writes partyid, then each value as an unpacked tag-16 entry, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.partyid != 0) {
                codedOutputByteBufferNano.writeUInt64(1, this.partyid);
            }
            // Unpacked output keeps computeSerializedSize's one-tag-per-value count correct.
            if (this.inviteeVids != null && this.inviteeVids.length > 0) {
                for (long vid : this.inviteeVids) {
                    codedOutputByteBufferNano.writeUInt64(2, vid);
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public static ItilBatchInvitePartyHBReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ItilBatchInvitePartyHBReq().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Reads partyid and both encodings of inviteeVids until a zero tag.
         */
        public ItilBatchInvitePartyHBReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                int i;
                // Tag 8 is field 1 as a varint.
                if (readTag == 8) {
                    this.partyid = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 16) {
                    // readTag is reused here to hold the run length; the next iteration of the
                    // loop overwrites it with a fresh tag, so the reuse has no effect outside this
                    // branch.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                    // i starts at the current length so new values are appended.
                    i = this.inviteeVids == null ? 0 : this.inviteeVids.length;
                    long[] merged = new long[(i + readTag)];
                    if (i != 0) {
                        System.arraycopy(this.inviteeVids, 0, merged, 0, i);
                    }
                    // Values before the last are each followed by a repeated tag 16, consumed by
                    // readTag.
                    while (i < merged.length - 1) {
                        merged[i] = codedInputByteBufferNano.readUInt64();
                        codedInputByteBufferNano.readTag();
                        i++;
                    }
                    // The last value is read without a tag skip, leaving the next tag for the
                    // loop.
                    merged[i] = codedInputByteBufferNano.readUInt64();
                    this.inviteeVids = merged;
                } else if (readTag != 18) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // packed encoding: count the values first, then read them
                    i = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    // i now holds the limit returned by pushLimit, which popLimit restores after
                    // the packed bytes, so later fields are read against the outer limit again.
                    int position = codedInputByteBufferNano.getPosition();
                    readTag = 0;
                    // The first pass only counts values up to the pushed limit; a 3-byte payload
                    // encoding 5 and 300 counts 2.
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readUInt64();
                        readTag++;
                    }
                    // Rewinding lets the second pass read the same bytes into an array of exactly
                    // the right size.
                    codedInputByteBufferNano.rewindToPosition(position);
                    // The packed values are appended after those already held, so a mix of packed
                    // and unpacked runs accumulates in input order.
                    int length = this.inviteeVids == null ? 0 : this.inviteeVids.length;
                    long[] packed = new long[(length + readTag)];
                    if (length != 0) {
                        System.arraycopy(this.inviteeVids, 0, packed, 0, length);
                    }
                    // This loop has no tag skips, as packed values follow one another directly.
                    while (length < packed.length) {
                        packed[length] = codedInputByteBufferNano.readUInt64();
                        length++;
                    }
                    this.inviteeVids = packed;
                    // Restoring the outer limit must come after the second pass, or reading would
                    // stop short.
                    codedInputByteBufferNano.popLimit(i);
                }
            }
        }
    }

    /**
     * A response with a single int32 remain as field 1, omitted when zero.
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
            // remain = -1 would cost 11 bytes, as int32 sign-extends negatives.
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
                // Tag 8 is field 1; every other non-zero tag goes to unknown storage.
                if (readTag == 8) {
                    this.remain = codedInputByteBufferNano.readInt32();
                } else if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A request with corpid as field 1 and vid as field 2, both uint64.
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
            // vid is the last field, so its size is returned directly.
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
                // Tag 8 reads corpid, tag 16 reads vid, and everything else is stored or ends
                // parsing.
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
     * A response with ten fields: eight strings, two uint32 values (timestamp as field 6,
     * loadingtime as field 9) and errmsg bytes as field 10.
     */
    public static final class ItilGenHongBaoResp extends ExtendableMessageNano<ItilGenHongBaoResp> {
        private static volatile ItilGenHongBaoResp[] _emptyArray;
        /**
         * errmsg is bytes rather than a String, so its contents are left undecoded; an empty array
         * counts as unset.
         */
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

        /**
         * Every String field is set to empty rather than null, as the size and write methods call
         * equals on each.
         */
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

        /**
         * Counts each non-empty string as tag, length prefix and UTF-8 bytes, in field order 1 to
         * 10.
         */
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
            // timestamp is a uint32 held in an int; values above 2^31 - 1 appear negative and
            // still count as 5 varint bytes.
            if (this.timestamp != 0) {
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
            // The ternary counts errmsg only when non-empty, the same condition writeTo uses.
            return !Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg) : computeSerializedSize;
        }

        /**
         * Write order matches field numbers 1 to 10, followed by unknown fields.
         */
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

        /**
         * Reads the ten fields by tag; each repeat of a tag overwrites the earlier value.
         */
        public ItilGenHongBaoResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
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
                    // A uint32 above 2^31 - 1 lands in this int as a negative number; writeUInt32
                    // writes its 32 bits back as a five-byte varint, so the value round-trips as
                    // long as callers treat it as unsigned.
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
                    // Tag 82 is field 10 length-delimited.
                    case 82:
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
     * A request with totalnum (1), totalamount (2, uint64), hongbaotype (3) and wishing bytes (4).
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

        /**
         * Fields are reset in field-number order, with wishing set to the shared empty byte array.
         */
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
            // totalnum = 10 costs 2 bytes and totalamount = 10000 costs 3.
            if (this.totalnum != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
            }
            if (this.totalamount != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
            }
            if (this.hongbaotype != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
            }
            // wishing is counted only when non-empty.
            return !Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(4, this.wishing) : computeSerializedSize;
        }

        /**
         * Writes fields 1 to 4 and then unknown fields.
         */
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

        /**
         * The if-chain maps tags 8, 16, 24 and 34 to fields 1 to 4.
         */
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

    /**
     * A response with title bytes (1), totalnum (2), totalamount (3), sendervid (4), a repeated
     * uint64 tovidlist (5) and status (6). tovidlist is written unpacked but read in both forms.
     */
    public static final class GetLiShiInfoResp extends
        ExtendableMessageNano<GetLiShiInfoResp> {
      private static volatile GetLiShiInfoResp[] _emptyArray;
      public static GetLiShiInfoResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetLiShiInfoResp[0];
            }
          }
        }
        return _emptyArray;
      }

      public GetLiShiInfoResp() {
        clear();
      }

      /**
       * tovidlist starts as the shared zero-length long array; the other fields go to zero or
       * empty.
       */
      public GetLiShiInfoResp clear() {
        title = WireFormatNano.EMPTY_BYTES;
        totalnum = 0L;
        totalamount = 0L;
        sendervid = 0L;
        tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
        status = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Begins with the kept unknown fields and adds each set field.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(1, title);
        }
        if (totalnum != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(2, totalnum);
        }
        if (totalamount != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(3, totalamount);
        }
        if (sendervid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(4, sendervid);
        }
        {
          // The braces limit dataSize to this block; it is only used for tovidlist.
          int dataSize = 0;
          if (tovidlist != null && tovidlist.length > 0) {
            for (int i = 0; i < tovidlist.length; i++) {
              dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeUInt64SizeNoTag(tovidlist[i]);
            }
            // Values [1, 200] give 1 + 2 = 3 data bytes.
            size += dataSize;
            // Adds one tag byte per value, since field 5's tag, 40, fits in a byte; [1, 200] costs
            // 5 bytes in all.
            size += 1 * tovidlist.length;
          }
        }
        if (status != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(6, status);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, title);
        }
        if (totalnum != 0L) {
          output.writeUInt64(2, totalnum);
        }
        if (totalamount != 0L) {
          output.writeUInt64(3, totalamount);
        }
        if (sendervid != 0L) {
          output.writeUInt64(4, sendervid);
        }
        // Each value is written as its own tag-40 entry, matching the per-value tag count.
        if (tovidlist != null && tovidlist.length > 0) {
          for (int i = 0; i < tovidlist.length; i++) {
            output.writeUInt64(5, tovidlist[i]);
          }
        }
        if (status != 0) {
          output.writeUInt32(6, status);
        }
        super.writeTo(output);
      }

      /**
       * The field declarations follow the methods that use them, which Java allows for instance
       * fields.
       */
      public byte[] title;
      public long totalnum;
      public long totalamount;
      public long sendervid;
      /**
       * Primitive longs, so there are no null entries to skip.
       */
      public long[] tovidlist;
      public int status;

      /**
       * Reads all six fields; tovidlist runs and packed blocks are appended.
       */
      @Override
      public GetLiShiInfoResp mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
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
              title = input.readBytes();
              break;
            }
            case 16: {
              totalnum = input.readUInt64();
              break;
            }
            case 24: {
              totalamount = input.readUInt64();
              break;
            }
            case 32: {
              sendervid = input.readUInt64();
              break;
            }
            // Tag 40 is field 5 unpacked; the run is counted ahead and appended in one step.
            case 40: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
              // Existing values stay in front of the new run.
              int i = tovidlist == null ? 0 : tovidlist.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(tovidlist, 0, newArray, 0, i);
              }
              // A tag skip follows each value except the last.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readUInt64();
              tovidlist = newArray;
              break;
            }
            // Tag 42 is field 5 packed: a length prefix followed by bare varints.
            case 42: {
              int length = input.readRawVarint32();
              // pushLimit returns the previous limit, kept in limit so popLimit can restore it
              // after the block.
              int limit = input.pushLimit(length);
              // First pass to compute array length.
              int arrayLength = 0;
              int startPos = input.getPosition();
              // Counts the varints in the block; a 4-byte block holding 1 and 300 and 7 counts 3.
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              // Rewinds to the first varint so the second pass can fill the array.
              input.rewindToPosition(startPos);
              int i = tovidlist == null ? 0 : tovidlist.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(tovidlist, 0, newArray, 0, i);
              }
              // Values in a packed block carry no tags, so this loop reads them back to back.
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              tovidlist = newArray;
              // Restoring the outer limit after the block lets parsing continue with the following
              // fields.
              input.popLimit(limit);
              break;
            }
            case 48: {
              status = input.readUInt32();
              break;
            }
          }
        }
      }

      public static GetLiShiInfoResp parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiShiInfoResp(), data);
      }

      public static GetLiShiInfoResp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetLiShiInfoResp().mergeFrom(input);
      }
    }

    /**
     * A request with a single string, lishiconfigid, as field 1.
     */
    public static final class GetLiShiInfoReq extends
        ExtendableMessageNano<GetLiShiInfoReq> {
      private static volatile GetLiShiInfoReq[] _emptyArray;
      public static GetLiShiInfoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetLiShiInfoReq[0];
            }
          }
        }
        return _emptyArray;
      }

      public GetLiShiInfoReq() {
        clear();
      }

      /**
       * Sets lishiconfigid to the empty string, which counts as unset.
       */
      public GetLiShiInfoReq clear() {
        lishiconfigid = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-empty lishiconfigid costs tag, length prefix and UTF-8 bytes; equals requires the
        // field to be non-null.
        if (!this.lishiconfigid.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.lishiconfigid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        if (!this.lishiconfigid.equals("")) {
          output.writeString(1, this.lishiconfigid);
        }
        super.writeTo(output);
      }

      /**
       * Declared after the methods; must stay non-null.
       */
      public String lishiconfigid;

      @Override
      public GetLiShiInfoReq mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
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
            // Tag 10 is field 1 length-delimited; a repeat overwrites the earlier value.
            case 10: {
              lishiconfigid = input.readString();
              break;
            }
          }
        }
      }

      public static GetLiShiInfoReq parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiShiInfoReq(), data);
      }

      public static GetLiShiInfoReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetLiShiInfoReq().mergeFrom(input);
      }
    }

    /**
     * A response with two strings: url as field 1 and groupName as field 2.
     */
    public static final class ShareHongBaoResp extends
        ExtendableMessageNano<ShareHongBaoResp> {
      private static volatile ShareHongBaoResp[] _emptyArray;
      public static ShareHongBaoResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ShareHongBaoResp[0];
            }
          }
        }
        return _emptyArray;
      }

      public ShareHongBaoResp() {
        clear();
      }

      /**
       * Both strings reset to empty, and an empty one is not written.
       */
      public ShareHongBaoResp clear() {
        url = "";
        groupName = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A 30-character ASCII url costs 1 + 1 + 30 = 32 bytes.
        if (!this.url.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.url);
        }
        if (!this.groupName.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(2, this.groupName);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Writes url then groupName, each only when non-empty.
        if (!this.url.equals("")) {
          output.writeString(1, this.url);
        }
        if (!this.groupName.equals("")) {
          output.writeString(2, this.groupName);
        }
        super.writeTo(output);
      }

      public String url;
      public String groupName;

      @Override
      public ShareHongBaoResp mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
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
            // Tags 10 and 18 are fields 1 and 2.
            case 10: {
              url = input.readString();
              break;
            }
            case 18: {
              groupName = input.readString();
              break;
            }
          }
        }
      }

      public static ShareHongBaoResp parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareHongBaoResp(), data);
      }

      public static ShareHongBaoResp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new ShareHongBaoResp().mergeFrom(input);
      }
    }

    /**
     * A request with a single string, hongbaoid, as field 1.
     */
    public static final class ShareHongBaoReq extends
        ExtendableMessageNano<ShareHongBaoReq> {
      private static volatile ShareHongBaoReq[] _emptyArray;
      public static ShareHongBaoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ShareHongBaoReq[0];
            }
          }
        }
        return _emptyArray;
      }

      public ShareHongBaoReq() {
        clear();
      }

      public ShareHongBaoReq clear() {
        hongbaoid = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty hongbaoid is skipped, so a cleared request serializes to zero bytes.
        if (!this.hongbaoid.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.hongbaoid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        if (!this.hongbaoid.equals("")) {
          output.writeString(1, this.hongbaoid);
        }
        super.writeTo(output);
      }

      public String hongbaoid;

      @Override
      public ShareHongBaoReq mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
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
            // Tag 10 reads hongbaoid; other tags are stored as unknown.
            case 10: {
              hongbaoid = input.readString();
              break;
            }
          }
        }
      }

      public static ShareHongBaoReq parseFrom(byte[] data)
              throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareHongBaoReq(), data);
      }

      public static ShareHongBaoReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new ShareHongBaoReq().mergeFrom(input);
      }
    }

    /**
     * A detailed response with 25 fields numbered 1 to 23, 25 and 26; number 24 is not used by
     * this class. Fields 16 and above take two-byte tags, and the repeated tovidlist is written
     * unpacked but read in both forms.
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
         * Construction runs clear, so every array and string field starts non-null.
         */
        public UnWrapHongBaoResp() {
            clear();
        }

        // ------------------------------------------------------

        public static UnWrapHongBaoResp[] emptyArray() {
            // The array is built once under the library lock and shared afterwards.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnWrapHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Declared after emptyArray; a static field may be referenced from a method body before
         * its declaration.
         */
        private static volatile UnWrapHongBaoResp[] _emptyArray;

        // ------------------------------------------------------

        public static UnWrapHongBaoResp parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh response.
            return MessageNano.mergeFrom(new UnWrapHongBaoResp(), data);
        }

        public static UnWrapHongBaoResp parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            // Parses from the current stream position until a zero tag.
            return new UnWrapHongBaoResp().mergeFrom(input);
        }

        // ------------------------------------------------------

        public UnWrapHongBaoResp clear() {
            // Resets all 25 fields; strings become empty, byte fields the shared empty array,
            // nested messages null.
            totalnum = 0;
            totalamount = 0L;
            // recvinfo starts as the element type's shared empty array.
            recvinfo = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
            status = 0;
            wishing = WireFormatNano.EMPTY_BYTES;
            sendervid = 0L;
            hongbaotype = 0;
            hongbaoid = "";
            gentime = 0;
            creditedwording = WireFormatNano.EMPTY_BYTES;
            subhongbaotype = 0;
            // tovidlist starts as the shared zero-length long array.
            tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
            errmsg = WireFormatNano.EMPTY_BYTES;
            itilinviteevid = 0L;
            itilactwording = WireFormatNano.EMPTY_BYTES;
            agentid = 0;
            corpappid = 0L;
            qyhbsubtype = 0;
            itilbuttonwording = WireFormatNano.EMPTY_BYTES;
            // The four nested message fields reset to null, so a cleared response writes none of
            // them.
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

        // ------------------------------------------------------

        @Override
        public int computeSerializedSize() {
            // Must agree with writeTo on every field guard, since the output buffer is sized from
            // this value.
            int size = super.computeSerializedSize();
            if (totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, totalnum);
            }
            if (totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, totalamount);
            }
            // Each non-null recvinfo element adds its tag, length prefix and nested size, and
            // caches that nested size for writeTo.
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
            // hongbaoid is compared with equals, so it must not be null.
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
            // Values [7, 1000] give 1 + 2 = 3 data bytes, and one tag byte each brings the field
            // to 5.
            if (tovidlist != null && tovidlist.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < tovidlist.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(tovidlist[i]);
                }
                size += dataSize;
                // Field 12's tag, 96, fits in one byte, so one byte per value is correct.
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
            // From field 16 on, computeInt32Size and its siblings count two tag bytes; agentid = 1
            // costs 3 bytes, and a negative agentid costs 12.
            if (agentid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
            }
            // corpappid as uint64 at field 17: a value of 1000 costs 2 + 2 = 4 bytes.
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
            // Nested messages from field 20 on are counted with their two-byte tags, length prefix
            // and nested size.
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
            // authWin is field 25 in this class and interceptWin field 26.
            if (authWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25,
                        authWin);
            }
            // interceptWin is the last known field counted.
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
            // Writes fields in ascending number; nested sizes come from the preceding
            // computeSerializedSize call.
            if (totalnum != 0) {
                output.writeUInt32(1, totalnum);
            }
            if (totalamount != 0L) {
                output.writeUInt64(2, totalamount);
            }
            // Null recvinfo entries are skipped, as in the size count.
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
            // Each tovidlist value gets its own tag-96 entry, matching the one-byte-per-value
            // count.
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
            // Field 25 is written before field 26, keeping ascending order.
            if (authWin != null) {
                output.writeMessage(25, authWin);
            }
            if (interceptWin != null) {
                output.writeMessage(26, interceptWin);
            }
            // Unknown fields are appended after interceptWin.
            super.writeTo(output);
        }

        // ------------------------------------------------------

        @Override
        public UnWrapHongBaoResp mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            // Parses all 25 fields by tag; repeated runs append, and nested messages merge into
            // existing instances.
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Unrecognised tags are kept, including any field 24, which this class has no case
                // for.
                default: {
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
                // Tag 26 is field 3 length-delimited and starts a run of recvinfo entries.
                case 26: {
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    // The run is appended after entries already held.
                    int i = recvinfo == null ? 0 : recvinfo.length;
                    final WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(recvinfo, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by the repeated tag 26, which
                    // readTag discards.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element leaves the following tag for the outer loop.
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
                // Tag 96 is field 12 unpacked; the run is counted ahead.
                case 96: {
                    final int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 96);
                    int i = tovidlist == null ? 0 : tovidlist.length;
                    final long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tovidlist, 0, newArray, 0, i);
                    }
                    // Tag skips fall between values, never after the last one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    tovidlist = newArray;
                    break;
                }
                case 98: {
                    // Packed form: count the values first, then rewind and read them.
                    final int byteLimit = input.pushLimit(input
                            .readRawVarint32());
                    // startPos marks the first packed varint so the counting pass can be undone.
                    final int startPos = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    // Rewinds after counting; the second pass then reads exactly arrayLength
                    // values.
                    input.rewindToPosition(startPos);
                    // i is final here because the copy loop below uses its own index, j.
                    final int i = tovidlist == null ? 0 : tovidlist.length;
                    final long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tovidlist, 0, newArray, 0, i);
                    }
                    // j fills the slots after the copied values; with three held and two packed, j
                    // runs over 3 and 4.
                    for (int j = i; j < newArray.length; j++) {
                        newArray[j] = input.readUInt64();
                    }
                    tovidlist = newArray;
                    // Restores the limit that was in force before the packed block.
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
                // Tag 128 is field 16 as a varint, sent as a two-byte tag.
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
                // Tag 162 is field 20 length-delimited, merged into an existing itilhbextrainfo
                // when present.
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
                // Tag 202 is field 25, authWin.
                case 202: {
                    if (authWin == null) {
                        authWin = new WwRedenvelopes.HongbaoAuthWin();
                    }
                    input.readMessage(authWin);
                    break;
                }
                // Tag 210 is field 26, interceptWin, merged in place like the other nested fields.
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

    /**
     * A request with hongbaoid (1), hbticket bytes (2), vidticket (3, int32), islishi (4, int32)
     * and sceneid (5, uint32).
     */
    public static final class UnWrapHongBaoReq extends ExtendableMessageNano<UnWrapHongBaoReq> {
        private static volatile UnWrapHongBaoReq[] _emptyArray;
        public int sceneid;

        public static UnWrapHongBaoReq[] emptyArray() {
            // Returns at once when the array already exists, otherwise builds it under the lock
            // with a second check.
            if (_emptyArray != null) {
                return _emptyArray;
            }

            // The check inside the lock stops a second thread from replacing an array that another
            // thread has just built.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UnWrapHongBaoReq[0];
                }
            }
            return _emptyArray;
        }

        /**
         * Strings and byte arrays must stay non-null; clear sets them to empty values.
         */
        public String hongbaoid;
        public byte[] hbticket;
        public int vidticket;
        public int islishi;

        public UnWrapHongBaoReq() {
            clear();
        }

        /**
         * Reads the five fields by tag until a zero tag.
         */
        @Override
        public UnWrapHongBaoReq mergeFrom(CodedInputByteBufferNano input)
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
                        this.hongbaoid = input.readString();
                        break;
                    }
                    case 18: {
                        this.hbticket = input.readBytes();
                        break;
                    }
                    // Tags 24 and 32 are fields 3 and 4, both read as signed ints.
                    case 24: {
                        this.vidticket = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.islishi = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5; sceneid is the fifth field in this class.
                    case 40: {
                        this.sceneid = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Resets all five fields and marks the cached size stale.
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

        /**
         * Writes fields 1 to 5 in order; the guards match computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
            if (!this.hongbaoid.equals("")) {
                output.writeString(1, this.hongbaoid);
            }
            if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.hbticket);
            }
            if (this.vidticket != 0) {
                output.writeInt32(3, this.vidticket);
            }
            if (this.islishi != 0) {
                output.writeInt32(4, this.islishi);
            }
            if (this.sceneid != 0) {
                output.writeUInt32(5, this.sceneid);
            }
            super.writeTo(output);
        }

        /**
         * vidticket = 1 costs 2 bytes, and a negative value costs 11 because int32 sign-extends.
         */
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

        public static UnWrapHongBaoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnWrapHongBaoReq(), data);
        }

        public static UnWrapHongBaoReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
            return new UnWrapHongBaoReq().mergeFrom(input);
        }
    }

    /**
     * A response laid out like the unwrap response for fields 1 to 23, with authWin as field 24
     * and no interceptWin. Fields 16 and above use two-byte tags.
     */
    public static final class GrabHongBaoResp extends ExtendableMessageNano<GrabHongBaoResp> {
        private static volatile GrabHongBaoResp[] _emptyArray;
        /**
         * errmsg is declared first, although it is field 13 on the wire; declaration order has no
         * effect on encoding.
         */
        public byte[] errmsg;

        /**
         * Early return when the shared array exists; otherwise it is built once under the library
         * lock.
         */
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

        /**
         * Remaining fields follow in field-number order, some with existing notes.
         */
        public int totalnum;
        /** 总金额 */
        public long totalamount;
        /**
         * Null entries are skipped on output.
         */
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

        /**
         * Construction runs clear, so all strings and arrays start non-null.
         */
        public GrabHongBaoResp() {
            clear();
        }

        /**
         * Parses the 24 fields by tag; repeated runs append and nested messages merge.
         */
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
                        this.totalamount = input.readUInt64();
                        break;
                    }
                    // Tag 26 is field 3 and starts a run of recvinfo entries, counted ahead by the
                    // library.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.recvinfo == null ? 0 : this.recvinfo.length;
                        WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.recvinfo, 0, newArray, 0, i);
                        }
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
                    // Tag 96 is field 12 unpacked; tag 98 below handles the packed form of the
                    // same field.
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
                    // Packed form: read the length prefix, push it as a limit, count the varints,
                    // rewind, then read them.
                    case 98: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // After rewinding, the second pass reads exactly as many values as were
                        // counted.
                        input.rewindToPosition(startPos);
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }
                        // Packed values carry no tags, so no tag skips happen here.
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readUInt64();
                        }
                        this.tovidlist = newArray;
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
                    // Tag 128 is field 16, a two-byte tag.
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
                    // authWin is field 24 here (tag 194), one lower than in the unwrap response,
                    // so bytes for this field are not interchangeable between the two classes.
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
         * Resets all fields; nested messages become null and lists the shared empty arrays.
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
            // tovidlist starts as the shared zero-length long array.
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

        /**
         * Writes the fields in ascending number, ending with authWin at 24 and then unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
            if (this.totalnum != 0) {
                output.writeUInt32(1, this.totalnum);
            }
            if (this.totalamount != 0L) {
                output.writeUInt64(2, this.totalamount);
            }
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
            // One tag-96 entry per tovidlist value.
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
            // Uses the same field number 24 as computeSerializedSize and mergeFrom.
            if (this.authWin != null) {
                output.writeMessage(24, this.authWin);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo's guards field by field.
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
            // Values [7, 1000] cost 3 data bytes plus 2 tag bytes.
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.tovidlist.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.tovidlist[i]);
                }
                size += dataSize;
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
            // Field 24's tag, 194, takes two bytes and is counted by computeMessageSize.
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

    /**
     * A request with a single uint32 version as field 1.
     */
    final public static class GetHongBaoConfigReq extends
    		ExtendableMessageNano<GetHongBaoConfigReq> {

    	public int version;

    	public GetHongBaoConfigReq() {
    		clear();
    	}

    	private static volatile GetHongBaoConfigReq[] _emptyArray;

    	public static GetHongBaoConfigReq[] emptyArray() {

    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new GetHongBaoConfigReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public static GetHongBaoConfigReq parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new GetHongBaoConfigReq(), data);
    	}

    	public static GetHongBaoConfigReq parseFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		return new GetHongBaoConfigReq().mergeFrom(input);
    	}

    	/**
    	 * version resets to zero, which is left off the wire.
    	 */
    	public GetHongBaoConfigReq clear() {
    		version = 0;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	/**
    	 * Writes version only when non-zero, then unknown fields.
    	 */
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (version != 0) {
    			output.writeUInt32(1, version);
    		}
    		super.writeTo(output);
    	}

    	/**
    	 * version = 3 costs 2 bytes.
    	 */
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (version != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
    		}
    		return size;
    	}

    	/**
    	 * Reads version under tag 8 and stores all other tags.
    	 */
    	public GetHongBaoConfigReq mergeFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    			case 0:
    				return this;
    			// The break after the braced block ends this case; the braces only group the
    			// statements.
    			default:
    			{

    				if (!super.storeUnknownField(input, tag)) {
    					return this;
    				}
    			}
    				break;
    			// Tag 8 is field 1 as a varint.
    			case 8:
    			{


    				this.version = input.readUInt32();
    			}
    			break;
    			}
    		}
    	}
    }

    /**
     * A response with a single nested config message as field 1, null until set or parsed.
     */
    final public static class GetHongBaoConfigResp extends
    		ExtendableMessageNano<GetHongBaoConfigResp> {

    	/**
    	 * A null config is omitted on output.
    	 */
    	public WwRedenvelopes.HongBaoConfig config;

    	public GetHongBaoConfigResp() {
    		clear();
    	}

    	private static volatile GetHongBaoConfigResp[] _emptyArray;

    	public static GetHongBaoConfigResp[] emptyArray() {

    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new GetHongBaoConfigResp[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public static GetHongBaoConfigResp parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new GetHongBaoConfigResp(), data);
    	}

    	public static GetHongBaoConfigResp parseFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		return new GetHongBaoConfigResp().mergeFrom(input);
    	}

    	public GetHongBaoConfigResp clear() {
    		config = null;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	/**
    	 * Writes config with the size cached during computeSerializedSize.
    	 */
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (config != null) {
    			output.writeMessage(1, config);
    		}
    		super.writeTo(output);
    	}

    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (config != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(1, config);
    		}
    		return size;
    	}

    	public GetHongBaoConfigResp mergeFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    			case 0:
    				return this;
    			default:
    			{

    				if (!super.storeUnknownField(input, tag)) {
    					return this;
    				}
    			}
    				break;
    			// Tag 10 merges into an existing config, building one only when it is null.
    			case 10:
    			{


    				if (config == null) {
    					config = new WwRedenvelopes.HongBaoConfig();
    				}
    				input.readMessage(config);
    			}
    			break;
    			}
    		}
    	}
    }

    /**
     * A request with a single string, time, as field 1.
     */
    final public static class GetHongBaoRankingListReq extends
    		ExtendableMessageNano<GetHongBaoRankingListReq> {

    	public String time;

    	public GetHongBaoRankingListReq() {
    		clear();
    	}

    	private static volatile GetHongBaoRankingListReq[] _emptyArray;

    	public static GetHongBaoRankingListReq[] emptyArray() {

    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new GetHongBaoRankingListReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public static GetHongBaoRankingListReq parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new GetHongBaoRankingListReq(), data);
    	}

    	public static GetHongBaoRankingListReq parseFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		return new GetHongBaoRankingListReq().mergeFrom(input);
    	}

    	public GetHongBaoRankingListReq clear() {
    		time = "";
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// An empty time is not written; equals requires it to be non-null.
    		if (!this.time.equals("")) {
    			output.writeString(1, this.time);
    		}
    		super.writeTo(output);
    	}

    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (!this.time.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(1, this.time);
    		}
    		return size;
    	}

    	public GetHongBaoRankingListReq mergeFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    			case 0:
    				return this;
    			default:
    			{

    				if (!super.storeUnknownField(input, tag)) {
    					return this;
    				}
    			}
    				break;
    			// Tag 10 reads time; a repeat overwrites it.
    			case 10:
    			{


    				this.time = input.readString();
    			}
    			break;
    			}
    		}
    	}
    }

    /**
     * A ranking response with selfyearcnt (1), selfrank (2) and a repeated ranklistinfo (3).
     */
    final public static class GetHongBaoRankingListResp extends
    		ExtendableMessageNano<GetHongBaoRankingListResp> {

    	public int selfyearcnt;

    	public int selfrank;

    	/**
    	 * Entries are written in order under tag 26; null ones are skipped.
    	 */
    	public WwRedenvelopes.RecvHongBaoRankItem[] ranklistinfo;

    	public GetHongBaoRankingListResp() {
    		clear();
    	}

    	private static volatile GetHongBaoRankingListResp[] _emptyArray;

    	public static GetHongBaoRankingListResp[] emptyArray() {

    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new GetHongBaoRankingListResp[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public static GetHongBaoRankingListResp parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new GetHongBaoRankingListResp(), data);
    	}

    	public static GetHongBaoRankingListResp parseFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		return new GetHongBaoRankingListResp().mergeFrom(input);
    	}

    	/**
    	 * The list starts as the element type's shared empty array.
    	 */
    	public GetHongBaoRankingListResp clear() {
    		selfyearcnt = 0;
    		selfrank = 0;
    		ranklistinfo = WwRedenvelopes.RecvHongBaoRankItem.emptyArray();
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	/**
    	 * Write order is selfyearcnt, selfrank, the ranking entries, then unknown fields.
    	 */
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (selfyearcnt != 0) {
    			output.writeUInt32(1, selfyearcnt);
    		}
    		if (selfrank != 0) {
    			output.writeUInt32(2, selfrank);
    		}
    		// Each entry is written with the size cached for it during computeSerializedSize.
    		if (ranklistinfo != null && ranklistinfo.length > 0) {
    			for (int i = 0; i < ranklistinfo.length; i++) {
    				WwRedenvelopes.RecvHongBaoRankItem element = ranklistinfo[i];
    				if (element != null) {
    					output.writeMessage(3, element);
    				}
    			}
    		}
    		super.writeTo(output);
    	}

    	/**
    	 * Must agree with writeTo on which fields and entries are present.
    	 */
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (selfyearcnt != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(1, selfyearcnt);
    		}
    		if (selfrank != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(2, selfrank);
    		}
    		if (ranklistinfo != null && ranklistinfo.length > 0) {
    			for (int i = 0; i < ranklistinfo.length; i++) {
    				WwRedenvelopes.RecvHongBaoRankItem element = ranklistinfo[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(3, element);
    				}
    			}
    		}
    		return size;
    	}

    	/**
    	 * Reads the two counters and appends ranking runs.
    	 */
    	public GetHongBaoRankingListResp mergeFrom(
    			CodedInputByteBufferNano input) throws IOException {
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    			case 0:
    				return this;
    			default:
    			{

    				if (!super.storeUnknownField(input, tag)) {
    					return this;
    				}
    			}
    				break;
    			case 8:
    			{


    				this.selfyearcnt = input.readUInt32();
    			}
    			break;
    			case 16:
    			{


    				this.selfrank = input.readUInt32();
    			}
    			break;
    			// Tag 26 is field 3 and starts a run of ranking entries.
    			case 26:
    			{
    				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
    						input, 26);
    				// Appends after existing entries; with one held and a run of two, the new
    				// array has three slots.
    				int i = ranklistinfo == null ? 0 : ranklistinfo.length;
    				WwRedenvelopes.RecvHongBaoRankItem[] newArray = new WwRedenvelopes.RecvHongBaoRankItem[i
    						+ arrayLength];
    				if (i != 0) {
    					System.arraycopy(ranklistinfo, 0, newArray, 0, i);
    				}
    				// every element but the last is followed by the tag of the next one
    				for (; i < newArray.length - 1; i++) {
    					newArray[i] = new WwRedenvelopes.RecvHongBaoRankItem();
    					input.readMessage(newArray[i]);
    					input.readTag();
    				}

    				// The last element leaves the next tag for the outer loop.
    				newArray[i] = new WwRedenvelopes.RecvHongBaoRankItem();
    				input.readMessage(newArray[i]);
    				ranklistinfo = newArray;
    			}
    			break;
    			}
    		}
    	}
    }

    /**
     * A request with hongbaoid (1), hbticket (2), vidticket (3, int32) and sceneid (4, uint32).
     */
    final public static class GrabHongBaoReq extends
    		ExtendableMessageNano<GrabHongBaoReq> {

    	public String hongbaoid;

    	public byte[] hbticket;

    	/**
    	 * Encoded as int32, so negative values cost 10 varint bytes.
    	 */
    	public int vidticket;

    	/**
    	 * sceneid is field 4 here but field 5 in the unwrap and detail requests.
    	 */
    	public int sceneid;

    	public GrabHongBaoReq() {
    		clear();
    	}

    	private static volatile GrabHongBaoReq[] _emptyArray;

    	public static GrabHongBaoReq[] emptyArray() {

    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new GrabHongBaoReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}

    	public static GrabHongBaoReq parseFrom(byte[] data)
    			throws InvalidProtocolBufferNanoException {
    		return MessageNano.mergeFrom(new GrabHongBaoReq(), data);
    	}

    	public static GrabHongBaoReq parseFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		return new GrabHongBaoReq().mergeFrom(input);
    	}

    	/**
    	 * Resets the four fields and marks the cached size stale.
    	 */
    	public GrabHongBaoReq clear() {
    		hongbaoid = "";
    		hbticket = WireFormatNano.EMPTY_BYTES;
    		vidticket = 0;
    		sceneid = 0;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	/**
    	 * Writes the fields in number order, skipping zero and empty values.
    	 */
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (!this.hongbaoid.equals("")) {
    			output.writeString(1, this.hongbaoid);
    		}
    		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(2, this.hbticket);
    		}
    		if (vidticket != 0) {
    			output.writeInt32(3, vidticket);
    		}
    		if (sceneid != 0) {
    			output.writeUInt32(4, sceneid);
    		}
    		super.writeTo(output);
    	}

    	/**
    	 * Must match writeTo's guards.
    	 */
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		if (!this.hongbaoid.equals("")) {
    			size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
    		}
    		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(2, this.hbticket);
    		}
    		// vidticket = 1 adds 2 bytes.
    		if (vidticket != 0) {
    			size += CodedOutputByteBufferNano.computeInt32Size(3, vidticket);
    		}
    		if (sceneid != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(4, sceneid);
    		}
    		return size;
    	}

    	/**
    	 * Reads the four fields by tag until a zero tag.
    	 */
    	public GrabHongBaoReq mergeFrom(CodedInputByteBufferNano input)
    			throws IOException {
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    			case 0:
    				return this;
    			default:
    			{

    				if (!super.storeUnknownField(input, tag)) {
    					return this;
    				}
    			}
    				break;
    			case 10:
    			{


    				this.hongbaoid = input.readString();
    			}
    			break;
    			case 18:
    			{


    				this.hbticket = input.readBytes();
    			}
    			break;
    			case 24:
    			{


    				this.vidticket = input.readInt32();
    			}
    			break;
    			// Tag 32 is field 4, sceneid.
    			case 32:
    			{


    				this.sceneid = input.readUInt32();
    			}
    			break;
    			}
    		}
    	}
    }

    /**
     * A record-list response: offset (1), type (2), totalnum (3), totalamount (4), repeated
     * recvlist (5), repeated sendlist (6), endflag (7) and recodralterwording bytes (8).
     */
    final class QueryHongBaoRecordResp extends ExtendableMessageNano<QueryHongBaoRecordResp> {
        private static volatile QueryHongBaoRecordResp[] _emptyArray;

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
         * Plain numeric fields; zero means unset on the wire.
         */
        public int offset;
        public int type;
        public int totalnum;
        public long totalamount;
        /**
         * Two independent lists under tags 42 and 50, each appended to separately when parsed.
         */
        public WwRedenvelopes.HongBaoRecvInfo[] recvlist;
        public WwRedenvelopes.HongBaoSendInfo[] sendlist;
        public int endflag;
        public byte[] recodralterwording;
        public QueryHongBaoRecordResp() {
            clear();
        }

        /**
         * Both lists reset to their element types' shared empty arrays.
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
            cachedSize = -1;
            return this;
        }

        /**
         * Counts both lists' non-null entries with their tags, lengths and nested sizes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            // recvlist entries are field 5, counted before sendlist.
            if (recvlist != null && recvlist.length > 0) {
                for (int i = 0; i < recvlist.length; i++) {
                    WwRedenvelopes.HongBaoRecvInfo element = recvlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            // sendlist entries are field 6.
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
            // recodralterwording is counted only when non-empty.
            if (!Arrays.equals(recodralterwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, recodralterwording);
            }
            return size;
        }

        /**
         * Writes fields 1 to 8 in order; entries of each list keep their array order.
         */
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
            super.writeTo(output);
        }

        /**
         * Parses all eight fields; list runs append to the current arrays.
         */
        @Override
        public QueryHongBaoRecordResp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 42 is field 5 and starts a run of recvlist entries.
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
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag.
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        recvlist = newArray;
                        break;
                    }
                    // Tag 50 is field 6 and starts a run of sendlist entries, handled the same
                    // way.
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
         * Parses from the current stream position into a fresh response.
         */
        public static QueryHongBaoRecordResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryHongBaoRecordResp().mergeFrom(input);
        }

        public static QueryHongBaoRecordResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryHongBaoRecordResp(), data);
        }
    }

    /**
     * A request with type (1), time (2, string) and offset (3).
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

        /**
         * time must stay non-null; clear sets it to the empty string.
         */
        public int type;
        public String time;
        public int offset;
        public QueryHongBaoRecordReq() {
            clear();
        }

        public QueryHongBaoRecordReq clear() {
            type = 0;
            time = "";
            offset = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * type = 1, time "abc" and offset = 20 cost 2 + 5 + 2 = 9 bytes.
         */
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

        /**
         * Reads the three fields by tag.
         */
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
                    // Tag 18 is field 2 length-delimited.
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
     * A response with two nested messages: authWin (1) and payinInfo (2).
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

        /**
         * Both stay null until set or parsed; a null one is omitted.
         */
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

        /**
         * Each present nested message adds its tag, length prefix and nested size.
         */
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

        /**
         * Merges into existing nested messages when their tags repeat.
         */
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
                    // Tag 10 merges into authWin, building it only when the field is null.
                    case 10: {
                        if (authWin == null) {
                            authWin = new WwRedenvelopes.HongbaoAuthWin();
                        }
                        input.readMessage(authWin);
                        break;
                    }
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
     * A request with action (1), hongbaoid (2, string) and hongbaoRecvtime (3).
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

        /**
         * An action of zero is omitted like any other zero field.
         */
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

        /**
         * action = 1, a 10-character hongbaoid and hongbaoRecvtime = 0 give 2 + 12 = 14 bytes.
         */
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

        /**
         * Reads the three fields; tag 18 is the string at field 2.
         */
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
                    // A repeat of tag 18 overwrites the earlier hongbaoid.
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

    /**
     * A request with the same five-field layout as the unwrap request: hongbaoid (1), hbticket
     * (2), vidticket (3), islishi (4) and sceneid (5).
     */
    public final static class QueryHongBaoDetailReq extends ExtendableMessageNano<QueryHongBaoDetailReq>
    {
    	private static volatile QueryHongBaoDetailReq[] _emptyArray;
    	public static QueryHongBaoDetailReq[] emptyArray()
    	{
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new QueryHongBaoDetailReq[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}
    	
    	public String hongbaoid;
    	public byte[] hbticket;
    	public int vidticket;
    	public int islishi;
    	public int sceneid;

    	/**
    	 * Parses a complete byte array into a fresh request.
    	 */
    	public static QueryHongBaoDetailReq parseFrom(byte[] data)
    	throws InvalidProtocolBufferNanoException
    	{
    		return MessageNano.mergeFrom(new QueryHongBaoDetailReq(), data);
    	}

    	public QueryHongBaoDetailReq()
    	{
    		clear();
    	}

    	/**
    	 * Resets all five fields; hbticket becomes the shared empty byte array.
    	 */
    	public QueryHongBaoDetailReq clear()
    	{
    		hongbaoid = "";
    		hbticket = WireFormatNano.EMPTY_BYTES;
    		vidticket = 0;
    		islishi = 0;
    		sceneid = 0;
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	/**
    	 * Must match writeTo's guards field by field.
    	 */
    	public int computeSerializedSize()
    	{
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
    	 * Writes fields 1 to 5 in order, then unknown fields.
    	 */
    	public void writeTo(CodedOutputByteBufferNano output)
    	throws IOException
    	{
    		if (!this.hongbaoid.equals("")) {
    			output.writeString(1, this.hongbaoid);
    		}
    		if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(2, this.hbticket);
    		}
    		if (this.vidticket != 0) {
    			output.writeInt32(3, this.vidticket);
    		}
    		if (this.islishi != 0) {
    			output.writeInt32(4, this.islishi);
    		}
    		if (this.sceneid != 0) {
    			output.writeUInt32(5, this.sceneid);
    		}
    		super.writeTo(output);
    	}

    	public static QueryHongBaoDetailReq parseFrom(CodedInputByteBufferNano input)
    	throws IOException
    	{
    		return new QueryHongBaoDetailReq().mergeFrom(input);
    	}

    	/**
    	 * Reads the five fields by tag; the deeper indentation of the cases has no effect on
    	 * matching.
    	 */
    	public QueryHongBaoDetailReq mergeFrom(CodedInputByteBufferNano input)
    	throws IOException
    	{
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    				case 0:
    					return this;
    					// Tags 10 and 18 are fields 1 and 2 length-delimited.
    					case 10:
    						this.hongbaoid = input.readString();
    					break;
    					case 18:
    						this.hbticket = input.readBytes();
    					break;
    					case 24:
    						this.vidticket = input.readInt32();
    					break;
    					case 32:
    						this.islishi = input.readInt32();
    					break;
    					case 40:
    						this.sceneid = input.readUInt32();
    					break;
    					default:
    						if (!super.storeUnknownField(input, tag)) {
    							return this;
    						}
    					break;
    			}
    		}
    	}

    }

    /**
     * A detail response with 25 fields numbered 1 to 25, ordered differently from the unwrap
     * response: status is field 1 here, the receiver list field 4 and tovidlist field 10. Fields
     * with the same name carry different numbers in the two classes.
     */
    public final static class QueryHongBaoDetailResp extends ExtendableMessageNano<QueryHongBaoDetailResp>
    {
    	private static volatile QueryHongBaoDetailResp[] _emptyArray;
    	public static QueryHongBaoDetailResp[] emptyArray()
    	{
    		if (_emptyArray == null) {
    			synchronized (InternalNano.LAZY_INIT_LOCK) {
    				if (_emptyArray == null) {
    					_emptyArray = new QueryHongBaoDetailResp[0];
    				}
    			}
    		}
    		return _emptyArray;
    	}
    	
    	/**
    	 * Declared in field-number order, 1 to 25.
    	 */
    	public int status;
    	public int totalnum;
    	public long totalamount;
    	public WwRedenvelopes.HongBaoRecvInfo[] recvinfolist;
    	public byte[] wishing;
    	public long sendervid;
    	public int hongbaotype;
    	public String hongbaoid;
    	public int gentime;
    	/**
    	 * Primitive longs written unpacked under tag 80 and read in both forms.
    	 */
    	public long[] tovidlist;
    	public byte[] creditedwording;
    	public int subhongbaotype;
    	public byte[] errmsg;
    	/**
    	 * clientmetadata is field 14, bytes, and counts as unset when empty.
    	 */
    	public byte[] clientmetadata;
    	public long itilinviteevid;
    	public byte[] itilactwording;
    	public int agentid;
    	public long corpappid;
    	public int qyhbsubtype;
    	public byte[] itilbuttonwording;
    	public WwRedenvelopes.ItilHBExtra itilhbextrainfo;
    	public WwRedenvelopes.WWMaterialInfo mInfo;
    	public int sceneid;
    	public WwRedenvelopes.WWHbPayInInfo payinInfo;
    	public WwRedenvelopes.HongbaoAuthWin authWin;

    	/**
    	 * Parses a complete byte array into a fresh response.
    	 */
    	public static QueryHongBaoDetailResp parseFrom(byte[] data)
    	throws InvalidProtocolBufferNanoException
    	{
    		return MessageNano.mergeFrom(new QueryHongBaoDetailResp(), data);	
    	}

    	public QueryHongBaoDetailResp()
    	{
    		clear();
    	}

    	/**
    	 * Resets all 25 fields and marks the cached size stale.
    	 */
    	public QueryHongBaoDetailResp clear()
    	{
    		status = 0;
    		totalnum = 0;
    		totalamount = 0L;
    		recvinfolist = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
    		wishing = WireFormatNano.EMPTY_BYTES;
    		sendervid = 0L;
    		hongbaotype = 0;
    		hongbaoid = "";
    		gentime = 0;
    		tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
    		creditedwording = WireFormatNano.EMPTY_BYTES;
    		subhongbaotype = 0;
    		errmsg = WireFormatNano.EMPTY_BYTES;
    		clientmetadata = WireFormatNano.EMPTY_BYTES;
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
    		unknownFieldData = null;
    		cachedSize = -1;
    		return this;
    	}

    	/**
    	 * Must agree with writeTo on every guard, since output is sized from this value.
    	 */
    	public int computeSerializedSize()
    	{
    		int size = super.computeSerializedSize();
    		if (this.status != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(1, this.status);
    		}
    		if (this.totalnum != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.totalnum);
    		}
    		if (this.totalamount != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(3, this.totalamount);
    		}
    		// recvinfolist entries are field 4 here.
    		if (this.recvinfolist != null && this.recvinfolist.length > 0) {
    			for (int i = 0; i < this.recvinfolist.length; i++) {
    				WwRedenvelopes.HongBaoRecvInfo element = this.recvinfolist[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(4, element);
    				}
    			}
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

    		// Values [7, 1000] cost 3 data bytes plus one byte per tag-80 header, 5 in all.
    		if (this.tovidlist != null && this.tovidlist.length > 0) {
    			int dataSize = 0;
    			for (int i = 0; i < this.tovidlist.length; i++) {
    				long element = this.tovidlist[i];
    				dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
    			}
    			size += dataSize + 1 * this.tovidlist.length;
    		}
    		// creditedwording is field 11 in this class.
    		if ((!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES))) {
    			size += CodedOutputByteBufferNano.computeBytesSize(11, this.creditedwording);
    		}
    		if ((this.subhongbaotype != 0)) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(12, this.subhongbaotype);
    		}
    		if ((!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES))) {
    			size += CodedOutputByteBufferNano.computeBytesSize(13, this.errmsg);
    		}
    		if ((!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES))) {
    			size += CodedOutputByteBufferNano.computeBytesSize(14, this.clientmetadata);
    		}
    		// Field 15, itilinviteevid, is the last with a one-byte tag (120); later fields use
    		// two.
    		if (this.itilinviteevid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(15, this.itilinviteevid);

    		}
    		if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(16, this.itilactwording);

    		}
    		if (this.agentid != 0) {
    			size += CodedOutputByteBufferNano.computeInt32Size(17, this.agentid);

    		}
    		if (this.corpappid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(18, this.corpappid);

    		}
    		if (this.qyhbsubtype != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(19, this.qyhbsubtype);

    		}
    		if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(20, this.itilbuttonwording);

    		}
    		// itilhbextrainfo is field 21 here, one higher than in the unwrap response.
    		if (this.itilhbextrainfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(21, this.itilhbextrainfo);

    		}
    		if (this.mInfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(22, this.mInfo);

    		}
    		if (this.sceneid != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(23, this.sceneid);

    		}
    		if (this.payinInfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(24, this.payinInfo);

    		}
    		// authWin is field 25, tag 202.
    		if (this.authWin != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(25, this.authWin);

    		}
    		return size;
    	}

    	/**
    	 * Writes the fields in ascending number, then unknown fields.
    	 */
    	public void writeTo(CodedOutputByteBufferNano output)
    	throws IOException
    	{
    		if (this.status != 0) {
    			output.writeUInt32(1, this.status);
    		}
    		if (this.totalnum != 0) {
    			output.writeUInt32(2, this.totalnum);
    		}
    		// Compares with an int zero, which widens to long; only a zero amount is skipped.
    		if (this.totalamount != 0) {
    			output.writeUInt64(3, this.totalamount);
    		}
    		if (this.recvinfolist != null && this.recvinfolist.length > 0) {
    			for (int i = 0; i < this.recvinfolist.length; i++) {
    				WwRedenvelopes.HongBaoRecvInfo element = this.recvinfolist[i];
    				if (element != null) {
    					output.writeMessage(4, element);
    				}
    			}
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
    		// Each value is written as its own tag-80 entry.
    		if (this.tovidlist != null && this.tovidlist.length > 0) {
    			for (int i = 0; i < this.tovidlist.length; i++) {
    				output.writeUInt64(10, this.tovidlist[i]);
    			}
    		}
    		if ((!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES))) {
    			output.writeBytes(11, this.creditedwording);
    		}
    		if ((this.subhongbaotype != 0)) {
    			output.writeUInt32(12, this.subhongbaotype);
    		}
    		if ((!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES))) {
    			output.writeBytes(13, this.errmsg);
    		}
    		if ((!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES))) {
    			output.writeBytes(14, this.clientmetadata);
    		}
    		if (this.itilinviteevid != 0L) {
    			output.writeUInt64(15, this.itilinviteevid);
    		}
    		if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(16, this.itilactwording);
    		}
    		if (this.agentid != 0) {
    			output.writeInt32(17, this.agentid);
    		}
    		if (this.corpappid != 0L) {
    			output.writeUInt64(18, this.corpappid);
    		}
    		if (this.qyhbsubtype != 0) {
    			output.writeUInt32(19, this.qyhbsubtype);
    		}
    		if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(20, this.itilbuttonwording);
    		}
    		if (this.itilhbextrainfo != null) {
    			output.writeMessage(21, this.itilhbextrainfo);
    		}
    		if (this.mInfo != null) {
    			output.writeMessage(22, this.mInfo);
    		}
    		if (this.sceneid != 0) {
    			output.writeUInt32(23, this.sceneid);
    		}
    		if (this.payinInfo != null) {
    			output.writeMessage(24, this.payinInfo);
    		}
    		if (this.authWin != null) {
    			output.writeMessage(25, this.authWin);
    		}
    		super.writeTo(output);
    	}

    	public static QueryHongBaoDetailResp parseFrom(CodedInputByteBufferNano input)throws IOException
    	{
    		return new QueryHongBaoDetailResp().mergeFrom(input);
    	}

    	/**
    	 * Parses all 25 fields by tag; lists append and nested messages merge.
    	 */
    	public QueryHongBaoDetailResp mergeFrom(CodedInputByteBufferNano input)
    	throws IOException
    	{
    		while (true) {
    			int tag = input.readTag();
    			switch (tag) {
    				case 0:
    					return this;
    					case 8:
    						this.status = input.readUInt32();
    					break;
    					case 16:
    						this.totalnum = input.readUInt32();
    					break;
    					case 24:
    						this.totalamount = input.readUInt64();
    					break;
    					// Tag 34 is field 4 and starts a run of recvinfolist entries.
    					case 34:
    						// length4 is the run length counted ahead by the library.
    						int length4 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
    						// i4 starts at the current length so the run is appended.
    						int i4 = this.recvinfolist == null ? 0 : this.recvinfolist.length;
    						WwRedenvelopes.HongBaoRecvInfo[] newArray2 = new WwRedenvelopes.HongBaoRecvInfo[i4 + length4];
    						if (i4 != 0) {
    							System.arraycopy(this.recvinfolist, 0, newArray2, 0, i4);

    						}
    						// Each element before the last is followed by the repeated tag 34,
    						// discarded by readTag.
    						while (i4 < newArray2.length - 1) {
    							newArray2[i4] = new WwRedenvelopes.HongBaoRecvInfo();
    							input.readMessage(newArray2[i4]);
    							input.readTag();
    							++i4;
    						}

    						// The final element is read without a tag skip.
    						newArray2[i4] = new WwRedenvelopes.HongBaoRecvInfo();
    						input.readMessage(newArray2[i4]);
    						this.recvinfolist = newArray2;
    					break;
    					case 42:
    						this.wishing = input.readBytes();
    					break;
    					case 48:
    						this.sendervid = input.readUInt64();
    					break;
    					case 56:
    						this.hongbaotype = input.readUInt32();
    					break;
    					case 66:
    						this.hongbaoid = input.readString();
    					break;
    					case 72:
    						this.gentime = input.readUInt32();
    					break;
    					// Tag 80 is field 10 unpacked; length3 is the run length and iii3 the
    					// write index.
    					case 80:
    						int length3 = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
    						int iii3 = this.tovidlist == null ? 0 : this.tovidlist.length;
    						long[] newArray3 = new long[iii3 + length3];
    						if (iii3 != 0) {
    							System.arraycopy(this.tovidlist, 0, newArray3, 0, iii3);
    						}
    						while(iii3 < newArray3.length - 1) {
    							newArray3[iii3] = input.readUInt64();
    							input.readTag();
    							++iii3;
    						}

    						newArray3[iii3] = input.readUInt64();
    						this.tovidlist = newArray3;
    					break;
    					// Tag 82 is field 10 packed: a length prefix then bare varints.
    					case 82:
    						// limit keeps the outer limit returned by pushLimit for restoring
    						// after the block.
    						int limit = input.pushLimit(input.readRawVarint32());
    						int len = 0;
    						int startPos3 = input.getPosition();
    						while(input.getBytesUntilLimit() > 0) {
    							input.readUInt64();
    							len += 1;
    						}
    						// Rewinds after counting len values so they can be read into the new
    						// array.
    						input.rewindToPosition(startPos3);
    						// kk starts after the existing values, so packed values are appended.
    						int kk = this.tovidlist == null ? 0 : this.tovidlist.length;
    						long[] newArray4 = new long[kk + len];
    						if (kk != 0) {
    							System.arraycopy(this.tovidlist, 0, newArray4, 0, kk);

    						}
    						// No tag skips here, since packed values have no headers.
    						while(kk < newArray4.length) {
    							newArray4[kk] = input.readUInt64();
    							kk +=  1;
    						}
    						this.tovidlist = newArray4;
    						input.popLimit(limit);
    					break;
    					// Tag 90 is field 11, creditedwording.
    					case 90:
    						this.creditedwording = input.readBytes();
    					break;
    					case 96:
    						this.subhongbaotype = input.readUInt32();
    					break;
    					case 106:
    						this.errmsg = input.readBytes();
    					break;
    					case 114:
    						this.clientmetadata = input.readBytes();
    					break;
    					case 120:
    						this.itilinviteevid = input.readUInt64();
    					break;
    					// Tag 130 is field 16, itilactwording, sent as a two-byte tag.
    					case 130:
    						this.itilactwording = input.readBytes();
    					break;
    					case 136:
    						this.agentid = input.readInt32();
    					break;
    					case 144:
    						this.corpappid = input.readUInt64();
    					break;
    					case 152:
    						this.qyhbsubtype = input.readUInt32();
    					break;
    					case 162:
    						this.itilbuttonwording = input.readBytes();
    					break;
    					// Tag 170 is field 21, merged into an existing itilhbextrainfo when
    					// present.
    					case 170:
    						if (this.itilhbextrainfo == null){
    							this.itilhbextrainfo = new WwRedenvelopes.ItilHBExtra();
    					    }
    						input.readMessage(this.itilhbextrainfo);
    					break;
    					// Tag 178 is field 22, mInfo.
    					case 178:
    						if (this.mInfo == null){
    							this.mInfo = new WwRedenvelopes.WWMaterialInfo();
    						}

    						input.readMessage(this.mInfo);
    					break;
    					case 184:
    						this.sceneid = input.readUInt32();
    					break;
    					// Tag 194 is field 24, payinInfo, in this class.
    					case 194:
    						if(this.payinInfo == null){
    							this.payinInfo = new WwRedenvelopes.WWHbPayInInfo();
    						}
    						input.readMessage(this.payinInfo);
    					break;
    					// Tag 202 is field 25, authWin.
    					case 202:
    						if (this.authWin == null){
    							this.authWin = new WwRedenvelopes.HongbaoAuthWin();
    						}
    						input.readMessage(this.authWin);
    						break;
    					// Unknown tags are stored; a false return ends parsing.
    					default:
    						if (!super.storeUnknownField(input, tag)) {
    							return this;
    						}
    					break;
    				}

    			}
    		}

    	}

    /**
     * A response sharing fields 1 to 12 with the unwrap response, then itilactwording as field 13,
     * and fields 16 to 20 for agentid, corpappid, qyhbsubtype, itilbuttonwording and
     * itilhbextrainfo. Numbers 14 and 15 are not used by this class.
     */
    public static final class OpenHongBaoResp extends
            ExtendableMessageNano<OpenHongBaoResp>
    {

        private static volatile OpenHongBaoResp[] _emptyArray;

        // optional uint32 totalnum = 1;
        public int totalnum;

        // optional uint64 totalamount = 2;
        public long totalamount;

        // repeated HongBaoRecvInfo recvinfo = 3;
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

        // optional bytes itilactwording = 13;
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
        public WwRedenvelopes.ItilHBExtra itilhbextrainfo;

        /**
         * Construction runs clear, so strings and arrays start non-null.
         */
        public OpenHongBaoResp()
        {
            clear();
        }

        public static OpenHongBaoResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new OpenHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a fresh response.
         */
        public static OpenHongBaoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new OpenHongBaoResp(), data);
        }

        /**
         * Resets all 18 fields and marks the cached size stale.
         */
        public OpenHongBaoResp clear()
        {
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
            itilactwording = WireFormatNano.EMPTY_BYTES;
            agentid = 0;
            corpappid = 0L;
            qyhbsubtype = 0;
            itilbuttonwording = WireFormatNano.EMPTY_BYTES;
            itilhbextrainfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Must match writeTo field by field.
         */
        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (totalnum != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1,
                        totalnum);
            }
            if (totalamount != 0L)
            {
                size += CodedOutputByteBufferNano.computeUInt64Size(2,
                        totalamount);
            }
            if (recvinfo != null && recvinfo.length > 0)
            {
                for (int i = 0; i < recvinfo.length; i++)
                {
                    WwRedenvelopes.HongBaoRecvInfo element = recvinfo[i];
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (status != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, status);
            }
            if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(5, wishing);
            }
            if (sendervid != 0L)
            {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(6, sendervid);
            }
            if (hongbaotype != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(7,
                        hongbaotype);
            }
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(8,
                        hongbaoid);
            }
            if (gentime != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(10,
                        creditedwording);
            }
            if (subhongbaotype != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(11,
                        subhongbaotype);
            }
            // Values [7, 1000] give 3 data bytes plus 2 tag bytes.
            if (tovidlist != null && tovidlist.length > 0)
            {
                int dataSize = 0;
                for (int i = 0; i < tovidlist.length; i++)
                {
                    long element = tovidlist[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * tovidlist.length;
            }
            // itilactwording is field 13 here, tag 106, where the unwrap response puts errmsg.
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(13,
                        itilactwording);
            }
            // agentid at field 16 costs a two-byte tag; a negative value adds 10 varint bytes.
            if (agentid != 0)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
            }
            if (corpappid != 0L)
            {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(17, corpappid);
            }
            if (qyhbsubtype != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(18,
                        qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(19,
                        itilbuttonwording);
            }
            if (itilhbextrainfo != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(20,
                        itilhbextrainfo);
            }
            return size;
        }

        /**
         * Writes fields in ascending number, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (totalnum != 0)
            {
                output.writeUInt32(1, totalnum);
            }
            if (totalamount != 0L)
            {
                output.writeUInt64(2, totalamount);
            }
            if (recvinfo != null && recvinfo.length > 0)
            {
                for (int i = 0; i < recvinfo.length; i++)
                {
                    WwRedenvelopes.HongBaoRecvInfo element = recvinfo[i];
                    if (element != null)
                    {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (status != 0)
            {
                output.writeUInt32(4, status);
            }
            if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(5, wishing);
            }
            if (sendervid != 0L)
            {
                output.writeUInt64(6, sendervid);
            }
            if (hongbaotype != 0)
            {
                output.writeUInt32(7, hongbaotype);
            }
            if (!hongbaoid.equals(""))
            {
                output.writeString(8, hongbaoid);
            }
            if (gentime != 0)
            {
                output.writeUInt32(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(10, creditedwording);
            }
            if (subhongbaotype != 0)
            {
                output.writeUInt32(11, subhongbaotype);
            }
            // One tag-96 entry per tovidlist value.
            if (tovidlist != null && tovidlist.length > 0)
            {
                for (int i = 0; i < tovidlist.length; i++)
                {
                    output.writeUInt64(12, tovidlist[i]);
                }
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(13, itilactwording);
            }
            if (agentid != 0)
            {
                output.writeInt32(16, agentid);
            }
            if (corpappid != 0L)
            {
                output.writeUInt64(17, corpappid);
            }
            if (qyhbsubtype != 0)
            {
                output.writeUInt32(18, qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(19, itilbuttonwording);
            }
            if (itilhbextrainfo != null)
            {
                output.writeMessage(20, itilhbextrainfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses the 18 fields by tag; runs append and the nested message merges.
         */
        @Override
        public OpenHongBaoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        totalnum = input.readUInt32();
                        break;
                    }
                    case 16:
                    {
                        totalamount = input.readUInt64();
                        break;
                    }
                    // Tag 26 is field 3 and starts a run of recvinfo entries.
                    case 26:
                    {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 26);
                        int i = recvinfo == null ? 0 : recvinfo.length;
                        WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i
                                + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(recvinfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++)
                        {
                            newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        recvinfo = newArray;
                        break;
                    }
                    case 32:
                    {
                        status = input.readUInt32();
                        break;
                    }
                    case 42:
                    {
                        wishing = input.readBytes();
                        break;
                    }
                    case 48:
                    {
                        sendervid = input.readUInt64();
                        break;
                    }
                    case 56:
                    {
                        hongbaotype = input.readUInt32();
                        break;
                    }
                    case 66:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 72:
                    {
                        gentime = input.readUInt32();
                        break;
                    }
                    case 82:
                    {
                        creditedwording = input.readBytes();
                        break;
                    }
                    case 88:
                    {
                        subhongbaotype = input.readUInt32();
                        break;
                    }
                    // Tag 96 is field 12 unpacked.
                    case 96:
                    {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 96);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++)
                        {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        tovidlist = newArray;
                        break;
                    }
                    // Tag 98 is field 12 packed; the block is counted, rewound and read.
                    case 98:
                    {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0)
                        {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // The rewind returns to the first packed varint for the reading pass.
                        input.rewindToPosition(startPos);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++)
                        {
                            newArray[i] = input.readUInt64();
                        }
                        tovidlist = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 106 is field 13, itilactwording.
                    case 106:
                    {
                        itilactwording = input.readBytes();
                        break;
                    }
                    // Tag 128 is field 16, agentid.
                    case 128:
                    {
                        agentid = input.readInt32();
                        break;
                    }
                    case 136:
                    {
                        corpappid = input.readUInt64();
                        break;
                    }
                    case 144:
                    {
                        qyhbsubtype = input.readUInt32();
                        break;
                    }
                    case 154:
                    {
                        itilbuttonwording = input.readBytes();
                        break;
                    }
                    // Tag 162 is field 20, merged in place.
                    case 162:
                    {
                        if (itilhbextrainfo == null)
                        {
                            itilhbextrainfo = new WwRedenvelopes.ItilHBExtra();
                        }
                        input.readMessage(itilhbextrainfo);
                        break;
                    }
                }
            }
        }

        /**
         * Parses from the current stream position into a fresh response.
         */
        public static OpenHongBaoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new OpenHongBaoResp().mergeFrom(input);
        }
    }

    /**
     * A request with hongbaoid (1, string) and hbticket (2, bytes).
     */
    public static final class OpenHongBaoReq extends
            ExtendableMessageNano<OpenHongBaoReq>
    {

        private static volatile OpenHongBaoReq[] _emptyArray;

        // optional string hongbaoid = 1;
        public String hongbaoid;

        // optional bytes hbticket = 2;
        public byte[] hbticket;

        public OpenHongBaoReq()
        {
            clear();
        }

        public static OpenHongBaoReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new OpenHongBaoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpenHongBaoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new OpenHongBaoReq(), data);
        }

        /**
         * Resets both fields; a cleared request serializes to zero bytes.
         */
        public OpenHongBaoReq clear()
        {
            hongbaoid = "";
            hbticket = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * A 10-character hongbaoid and a 16-byte hbticket give 12 + 18 = 30 bytes.
         */
        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        hongbaoid);
            }
            if (!Arrays.equals(hbticket, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(2, hbticket);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!hongbaoid.equals(""))
            {
                output.writeString(1, hongbaoid);
            }
            if (!Arrays.equals(hbticket, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(2, hbticket);
            }
            super.writeTo(output);
        }

        /**
         * Reads the two fields; the default case is listed last here but matches the same tags as
         * elsewhere.
         */
        @Override
        public OpenHongBaoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited.
                    case 10:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 18:
                    {
                        hbticket = input.readBytes();
                        break;
                    }
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static OpenHongBaoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new OpenHongBaoReq().mergeFrom(input);
        }
    }

    /**
     * A response with a single string, hongbaoid, as field 1.
     */
    public static final class CheckHongBaoPayResp extends
            ExtendableMessageNano<CheckHongBaoPayResp>
    {

        private static volatile CheckHongBaoPayResp[] _emptyArray;

        // optional string hongbaoid = 1;
        public String hongbaoid;

        public CheckHongBaoPayResp()
        {
            clear();
        }

        public static CheckHongBaoPayResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new CheckHongBaoPayResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckHongBaoPayResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckHongBaoPayResp(), data);
        }

        public CheckHongBaoPayResp clear()
        {
            hongbaoid = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * An empty hongbaoid adds nothing.
         */
        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        hongbaoid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!hongbaoid.equals(""))
            {
                output.writeString(1, hongbaoid);
            }
            super.writeTo(output);
        }

        /**
         * Reads hongbaoid under tag 10 and stores all other tags.
         */
        @Override
        public CheckHongBaoPayResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    case 10:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CheckHongBaoPayResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new CheckHongBaoPayResp().mergeFrom(input);
        }
    }

    /**
     * A request with hongbaoid (1), vcode (2) and sceneid (3).
     */
    public static final class CheckHongBaoPayReq extends
            ExtendableMessageNano<CheckHongBaoPayReq>
    {

        private static volatile CheckHongBaoPayReq[] _emptyArray;

        // optional string hongbaoid = 1;
        public String hongbaoid;

        // optional string vcode = 2;
        public String vcode;

        // optional uint32 sceneid = 3;
        public int sceneid;

        public CheckHongBaoPayReq()
        {
            clear();
        }

        public static CheckHongBaoPayReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new CheckHongBaoPayReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckHongBaoPayReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckHongBaoPayReq(), data);
        }

        /**
         * Both strings reset to empty and must stay non-null.
         */
        public CheckHongBaoPayReq clear()
        {
            hongbaoid = "";
            vcode = "";
            sceneid = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Must match writeTo's three guards.
         */
        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        hongbaoid);
            }
            if (!vcode.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, vcode);
            }
            if (sceneid != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, sceneid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!hongbaoid.equals(""))
            {
                output.writeString(1, hongbaoid);
            }
            if (!vcode.equals(""))
            {
                output.writeString(2, vcode);
            }
            if (sceneid != 0)
            {
                output.writeUInt32(3, sceneid);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10, 18 and 24 map to fields 1 to 3.
         */
        @Override
        public CheckHongBaoPayReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    case 10:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 18:
                    {
                        vcode = input.readString();
                        break;
                    }
                    case 24:
                    {
                        sceneid = input.readUInt32();
                        break;
                    }
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CheckHongBaoPayReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new CheckHongBaoPayReq().mergeFrom(input);
        }
    }

    /**
     * A response with thirteen fields: eight strings and two uint32 values in fields 1 to 9,
     * errmsg bytes (10), sceneid (11), signType (12) and a nested interceptWin (13).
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

        /**
         * Bytes, left undecoded; empty means unset.
         */
        public byte[] errmsg;

        public int sceneid;

        /**
         * Must stay non-null like the other strings.
         */
        public String signType;
        /**
         * Null until set or parsed; a null value is omitted.
         */
        public WwRedenvelopes.InterceptWin interceptWin;

        public GenHongBaoResp() {
            this.clear();
        }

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

        public static GenHongBaoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenHongBaoResp(), data);
        }

        /**
         * Resets all fields, with interceptWin going back to null.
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
            this.cachedSize = -1;
            return this;
        }

        /**
         * Counts fields 1 to 13 in order; each must match the guard in writeTo.
         */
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

            // sceneid = 1 costs 2 bytes at field 11.
            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.sceneid);
            }

            // signType is field 12, tag 98.
            if (!this.signType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.signType);
            }
            // interceptWin adds its tag, length prefix and nested size, caching the nested size
            // for writeTo.
            if (interceptWin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.interceptWin);
            }

            return size;
        }

        /**
         * Writes fields 1 to 13 in order, then unknown fields.
         */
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

            super.writeTo(output);
        }

        public static GenHongBaoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GenHongBaoResp()).mergeFrom(input);
        }

        /**
         * Reads the thirteen fields by tag.
         */
        public GenHongBaoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 88 is field 11 as a varint.
                    case 88:
                        this.sceneid = input.readUInt32();
                        break;
                    case 98:
                        this.signType = input.readString();
                        break;
                    // Tag 106 is field 13, merged into an existing interceptWin when present.
                    case 106:
                        if (interceptWin == null) {
                            interceptWin = new WwRedenvelopes.InterceptWin();
                        }
                        input.readMessage(interceptWin);
                        break;
                    // default is the last label, so after a stored unknown field control leaves
                    // the switch and the loop reads the next tag, even without a break.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A request with sixteen fields: counts and amounts, wishing bytes (4), a repeated tovidlist
     * (5), roomid (6), several flags and strings up to field 13, receipt (14, bool), mid (15) and
     * sceneid (16).
     */
    public static final class GenHongBaoReq extends ExtendableMessageNano<GenHongBaoReq> {
        private static volatile GenHongBaoReq[] _emptyArray;
        public int totalnum;
        public long totalamount;
        public int hongbaotype;
        public byte[] wishing;
        /**
         * Written unpacked under tag 40, read in both forms.
         */
        public long[] tovidlist;
        public long roomid;
        public int subhongbaotype;
        public byte[] sendername;
        public int offline;

        public int externalcontact;

        public String lishiconfigid;
        public String vcode;

        public byte[] clientmetadata;

        /**
         * Counted and written only when true.
         */
        public boolean receipt;

        public long mid;
        public int sceneid;

        /**
         * Construction runs clear, so every string and array starts non-null.
         */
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

        /**
         * Resets all sixteen fields and marks the cached size stale.
         */
        public GenHongBaoReq clear() {
            this.totalnum = 0;
            this.totalamount = 0L;
            this.hongbaotype = 0;
            this.wishing = WireFormatNano.EMPTY_BYTES;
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

        /**
         * Must match writeTo's guards for all sixteen fields.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.totalnum);
            }

            if (this.totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.totalamount);
            }

            if (this.hongbaotype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
            }

            if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.wishing);
            }

            // Values [7, 1000] give 3 data bytes.
            if (this.tovidlist != null && this.tovidlist.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < this.tovidlist.length; ++i) {
                    long element = this.tovidlist[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }

                size += dataSize;
                // Adds one byte per tag-40 header; [7, 1000] costs 5 bytes in all.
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

            // receipt = true adds 2 bytes.
            if (this.receipt) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.receipt);
            }

            if (this.mid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, this.mid);
            }

            // sceneid is field 16 with a two-byte tag, so sceneid = 1 costs 3 bytes.
            if (this.sceneid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.sceneid);
            }

            return size;
        }

        /**
         * Writes fields 1 to 16 in order, then unknown fields.
         */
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

            // One tag-40 entry per value.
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

        /**
         * Reads all sixteen fields; continue returns to the loop directly after each case.
         */
        public GenHongBaoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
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
                    // Tag 40 is field 5 unpacked; the run is counted ahead and appended.
                    case 40: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        // The write index starts at the current length, keeping existing values in
                        // front.
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];

                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }

                        // A tag skip follows each value except the last.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }

                        // The last value leaves the next tag for the loop.
                        newArray[i] = input.readUInt64();
                        this.tovidlist = newArray;
                        continue;
                    }
                    case 42: {
                        // packed encoding: count the elements first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // startPos marks the first packed varint for the rewind after counting.
                        int startPos = input.getPosition();

                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }

                        // Rewinds so the values can be read into an array of exactly the counted
                        // size.
                        input.rewindToPosition(startPos);
                        int i = this.tovidlist == null ? 0 : this.tovidlist.length;
                        long[] newArray = new long[i + arrayLength];

                        if (i != 0) {
                            System.arraycopy(this.tovidlist, 0, newArray, 0, i);
                        }

                        // Packed values have no headers, so none are skipped.
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt64();
                            ++i;
                        }

                        this.tovidlist = newArray;
                        // Restores the outer limit once the packed block is consumed.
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
                    // Tag 128 is field 16, sceneid, sent as a two-byte tag.
                    case 128:
                        this.sceneid = input.readUInt32();
                        continue;

                    // default is last, so a stored unknown field falls out of the switch and the
                    // loop continues.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
