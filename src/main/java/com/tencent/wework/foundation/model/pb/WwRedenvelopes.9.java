package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public interface WwRedenvelopes {

    public static final class WWOpenHongBaoResult
            extends ExtendableMessageNano<WWOpenHongBaoResult> {

        private static volatile WWOpenHongBaoResult[] _emptyArray;

        /**
         * Double-checked locking on the shared lock, with the volatile field, creates the single
         * zero-length array only once across threads.
         */
        public static WWOpenHongBaoResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWOpenHongBaoResult[0];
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
        public ItilHBExtra itilhbextrainfo;

        public WWOpenHongBaoResult() {
            // Every field starts at its proto default, so an instance built here serialises to
            // zero bytes.
            clear();
        }

        public WWOpenHongBaoResult clear() {
            totalnum = 0;
            totalamount = 0L;
            // Repeated and bytes fields start as shared empty instances rather than null, so the
            // write and size checks see them as empty.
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
            itilactwording = WireFormatNano.EMPTY_BYTES;
            agentid = 0;
            corpappid = 0L;
            qyhbsubtype = 0;
            itilbuttonwording = WireFormatNano.EMPTY_BYTES;
            itilhbextrainfo = null;
            unknownFieldData = null;
            // A cachedSize of -1 marks the size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields equal to their default are left out of the output. A reader then sees the
            // same default, so zero and absent cannot be told apart.
            if (totalnum != 0) {
                output.writeUInt32(1, totalnum);
            }
            if (totalamount != 0L) {
                output.writeUInt64(2, totalamount);
            }
            // Null entries in recvinfo are skipped, and computeSerializedSize skips the same
            // entries so the two stay in agreement.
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
            // hongbaoid must not be null here. clear() sets it to "" so a fresh message is safe.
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
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, itilactwording);
            }
            if (agentid != 0) {
                // agentid is a signed int32, so a negative value is written as a 10-byte
                // sign-extended varint.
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
            // Unknown fields kept from parsing are written after all known fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The base size covers the unknown fields that super.writeTo emits. Every branch below
            // must mirror a branch in writeTo, or the cached size will not match the bytes
            // written.
            int size = super.computeSerializedSize();
            if (totalnum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, totalnum);
            }
            if (totalamount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, totalamount);
            }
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
            if (tovidlist != null && tovidlist.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < tovidlist.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(tovidlist[i]);
                }
                size += dataSize;
                // Each element carries its own tag, because writeTo emits tovidlist unpacked. Tag
                // 96 fits in one varint byte. For example, three ids of 1, 300 and 70000 take
                // 1+2+3 data bytes plus 3 tag bytes, 9 in all.
                size += 1 * tovidlist.length;
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, itilactwording);
            }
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
            return size;
        }

        @Override
        public WWOpenHongBaoResult mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField keeps unrecognised fields in unknownFieldData so they
                        // are written back out. A false result ends this message, as when an
                        // end-group tag is reached.
                        if (!storeUnknownField(input, tag)) {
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
                    case 26: {
                        // Same run-counting scheme as tovidlist. Each element is a fresh
                        // HongBaoRecvInfo, and earlier recvinfo entries are kept ahead of the new
                        // ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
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
                        // Last one without readTag.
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
                    case 96: {
                        // getRepeatedFieldArrayLength counts how many consecutive tag-96 entries
                        // follow. The loop then reads each value and the tag after it, except for
                        // the last value, so the main loop's readTag sees the next field's tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        // New values are appended after any already parsed, so a list split across
                        // several runs in the stream keeps every element in order.
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        tovidlist = newArray;
                        break;
                    }
                    // Tag 98 is field 12 with wire type 2, the packed form of tovidlist. Parsing
                    // accepts both packed and unpacked forms, but writeTo only ever emits the
                    // unpacked form.
                    case 98: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // The packed list has no element count, so the first pass only counts
                        // varints up to the pushed limit, and this rewind lets the second pass
                        // read the same bytes into an array of the right size.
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
                        // Restores the outer limit only after all packed values are read.
                        // Otherwise reads after this field would stop at the end of the packed
                        // block.
                        input.popLimit(limit);
                        break;
                    }
                    case 106: {
                        itilactwording = input.readBytes();
                        break;
                    }
                    // Tags are the field number shifted left by 3, ORed with the wire type. Field
                    // 16 as a varint gives 128, which is why fields 16 and up need two-byte tags.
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
                        // A second occurrence of field 20 merges into the existing nested message
                        // instead of replacing it.
                        if (itilhbextrainfo == null) {
                            itilhbextrainfo = new ItilHBExtra();
                        }
                        input.readMessage(itilhbextrainfo);
                        break;
                    }
                }
            }
        }

        public static WWOpenHongBaoResult parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Fails with InvalidProtocolBufferNanoException when the bytes are not a well-formed
            // message.
            return MessageNano.mergeFrom(new WWOpenHongBaoResult(), data);
        }

        public static WWOpenHongBaoResult parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads until the input is exhausted or an end-group tag is reached, so the caller
            // must bound the input to this message.
            return new WWOpenHongBaoResult().mergeFrom(input);
        }
    }
}
