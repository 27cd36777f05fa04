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
     * Request holding a list of unionids, encoded as repeated bytes field 1.
     */
    static final class BatchInviteVerifyMemberAppReq extends
            ExtendableMessageNano<BatchInviteVerifyMemberAppReq> {
        private static volatile BatchInviteVerifyMemberAppReq[] _emptyArray;

        /**
         * Lazy init with a double check. The field is volatile, so a thread that sees it non-null
         * also sees the finished zero-length array. The lock is shared by all nano messages.
         */
        public static BatchInviteVerifyMemberAppReq[] emptyArray() {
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

        public byte[][] unionids;

        /**
         * Resets every field to its default, so one instance can be reused for another mergeFrom.
         * cachedSize -1 marks the size as not yet computed.
         */
        public BatchInviteVerifyMemberAppReq clear() {
            this.unionids = WireFormatNano.EMPTY_BYTES_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size covers unknown fields kept from parsing.
            int size = super.computeSerializedSize();
            if (this.unionids != null && this.unionids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.unionids.length; i++) {
                    byte[] element = this.unionids[i];
                    // Null slots are skipped here and in writeTo alike. The two must agree, or the
                    // length written ahead of this message would not match its bytes.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 1 with wire type 2 gives tag 10, which fits in one varint byte, so each
                // written element costs one tag byte on top of its length prefix and data.
                // Example: ids of 3 and 5 bytes give (1+3)+(1+5)+2 = 12 bytes.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.unionids != null && this.unionids.length > 0) {
                for (int i = 0; i < this.unionids.length; i++) {
                    byte[] element = this.unionids[i];
                    if (element != null) {
                        output.writeBytes(1, element);
                    }
                }
            }
            // Unknown fields kept from parsing are written last, after every known field.
            super.writeTo(output);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException. Otherwise a new message is
         * returned.
         */
        public static BatchInviteVerifyMemberAppReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new BatchInviteVerifyMemberAppReq(), data);
        }

        public static BatchInviteVerifyMemberAppReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0 or a tag the base class declines, so the caller sets where this
            // message ends in the stream.
            return new BatchInviteVerifyMemberAppReq().mergeFrom(input);
        }

        @Override
        public BatchInviteVerifyMemberAppReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                // readTag returns 0 only at the end of input, which ends the merge.
                case 0:
                    return this;
                default:
                    // Unknown tags are kept and written back by super.writeTo. A false result,
                    // such as for an end-group tag, closes this message.
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                case 10:
                    // Counts the run of consecutive tag-10 entries without consuming them, so the
                    // array grows once per run. Example: three ids already held plus a run of two
                    // gives a five-slot array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 10);
                    // New entries go after the ones already present, so merging the same bytes
                    // twice doubles the list instead of replacing it.
                    int i = this.unionids == null ? 0 : this.unionids.length;
                    byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.unionids, 0, newArray, 0, i);
                    }
                    // Each element except the last also reads the tag after it, which
                    // getRepeatedFieldArrayLength has already counted as another field 1 entry.
                    // The last element leaves the next tag for readTag at the top of the while
                    // loop, so reading one more tag here would swallow an unrelated field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readBytes();
                    this.unionids = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Response with no declared fields. Any payload is kept only as unknown data.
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

        @Override
        public BatchInviteVerifyMemberAppRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // With no declared fields, every field received is stored as unknown data and
                // written back unchanged by the base writeTo.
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
     * Request with three uint64 fields: amount (1), vid (2) and corpid (3).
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

        public long amount;
        public long vid;
        public long corpid;

        public GetItilHongBaoRankingListReq clear() {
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
            // Fields left at zero are not written, so a reader cannot tell an explicit 0 from an
            // absent field. A negative long written as uint64 takes 10 bytes and reads back with
            // the same bits.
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
                    // A tag is the field number shifted left by three bits, OR'd with the wire
                    // type. Tags 8, 16 and 24 are fields 1 to 3 as varints.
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
     * Response with two message fields (1, 6), a repeated item list (2), two int32 counters (3, 5)
     * and a bytes title (4).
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

        public WwRedenvelopes.ItilHongBaoRankItem myinfo;
        /**
         * An empty array, never null, after clear(). Parsing appends to it.
         */
        public WwRedenvelopes.ItilHongBaoRankItem[] ranklistinfo;
        /**
         * Written as int32, so a negative value takes 10 bytes on the wire.
         */
        public int mysortnum;
        public byte[] toptitle;
        public int totalrecvperson;
        public WwRedenvelopes.ranklistnewinfo ranknewinfo;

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
            if( myinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize( 1, myinfo);
            }
            if( ranklistinfo != null && ranklistinfo.length > 0) {
                for( int i = 0; i < ranklistinfo.length; i++) {
                    final WwRedenvelopes.ItilHongBaoRankItem element = ranklistinfo[i];
                    if( element != null) {
                        size += CodedOutputByteBufferNano.
                                computeMessageSize( 2, element);
                    }
                }
            }
            if( mysortnum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size( 3, mysortnum);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not only the
            // shared EMPTY_BYTES instance.
            if( !Arrays.equals( toptitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.
                        computeBytesSize( 4, toptitle);
            }
            if (totalrecvperson != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size( 5, totalrecvperson);
            }

            if (ranknewinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize( 6, ranknewinfo);
            }
            return size;
        }

        @Override
        public void writeTo( CodedOutputByteBufferNano output)
                throws IOException {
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
                    case 10: {
                        // A repeated field 1 occurrence merges into the item already held instead
                        // of replacing it.
                        if( myinfo == null) {
                            myinfo = new WwRedenvelopes.ItilHongBaoRankItem();
                        }
                        input.readMessage( myinfo);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with the length-delimited wire type (2<<3|2).
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength( input, 18);
                        int i = ranklistinfo == null ? 0 : ranklistinfo.length;
                        final WwRedenvelopes.ItilHongBaoRankItem[] newArray =
                                new WwRedenvelopes.ItilHongBaoRankItem[i + arrayLength];
                        if( i != 0) {
                            System.arraycopy( ranklistinfo, 0, newArray, 0, i);
                        }
                        // Same run-reading pattern as the unionids field. Each slot gets a fresh
                        // item, so no element object is shared with the previous array.
                        for( ; i < newArray.length - 1; i++) {
                            newArray[i] = new WwRedenvelopes.ItilHongBaoRankItem();
                            input.readMessage( newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new WwRedenvelopes.ItilHongBaoRankItem();
                        input.readMessage( newArray[i]);
                        ranklistinfo = newArray;
                        break;
                    }
                    case 24: {
                        mysortnum = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4<<3|2). Tag 40 is field 5 as a varint.
                    case 34: {
                        toptitle = input.readBytes();
                        break;
                    }
                    case 40: {
                        totalrecvperson = input.readInt32();
                        break;
                    }
                    case 50:
                        // Like field 1, a second field 6 occurrence merges into the existing
                        // object.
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
     * Response with no declared fields. Whatever it receives is round-tripped as unknown data.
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
     * Request with two strings (1, 5), a uint64 roomid (2), a uint32 hongbaotype (3) and an int32
     * count (4).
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

        public String hongbaoid;
        public long roomid;
        public int hongbaotype;
        public int count;
        public String wishing;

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
            // Fields still at their clear() values are left out. The same conditions must hold in
            // writeTo, or the computed size will not match the bytes written.
            if (!this.hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
            }
            if (this.roomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
            }
            if (this.hongbaotype != 0) {
                // The uint32 value lives in a signed int, so values above 2^31-1 appear negative
                // in Java but keep their bits on the wire.
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
            }
            if (this.count != 0) {
                // A negative int32 is sign-extended to a 10-byte varint, so it costs far more than
                // a small positive one.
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
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 42 are fields 1 and 5 as length-delimited strings. Tags 16, 24 and
                // 32 are fields 2 to 4 as varints.
                case 10:
                    this.hongbaoid = input.readString();
                    break;
                case 16:
                    this.roomid = input.readUInt64();
                    break;
                case 24:
                    this.hongbaotype = input.readUInt32();
                    break;
                case 32:
                    this.count = input.readInt32();
                    break;
                case 42:
                    this.wishing = input.readString();
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }
}
