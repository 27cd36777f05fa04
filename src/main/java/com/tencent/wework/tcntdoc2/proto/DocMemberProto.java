/*
 * Defines the protobuf messages for one member-management call. DocMemberMgrReq carries an
 * operation code taken from the first group of constants, together with ids, byte strings and id
 * arrays. DocMemberMgrRsp carries counts and limits, a nested DocMemberList of DocMemberInfo
 * entries, and repeated Uin2Xid pairs. Every message follows the same cycle: its constructor calls
 * clear to set wire defaults, then computeSerializedSize and writeTo emit only non-default fields
 * in field-number order, and mergeFrom reads tags until the input ends. Repeated integer fields
 * are written unpacked but read in either packed or unpacked form. The int constants are the only
 * values mergeFrom keeps for func and delType.
 */
package com.tencent.wework.tcntdoc2.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.qydisk.proto.QyDiskProto;

import java.util.Arrays;

/**
 * Holds the constants and the nested message classes; member classes of an interface are
 * implicitly public and static, so each one is built directly as DocMemberProto.DocMemberMgrReq
 * and so on.
 */
public interface DocMemberProto {
    /**
     * Codes for DocMemberMgrReq.func. They skip 10 and 12, and mergeFrom accepts exactly these
     * values (0–9, 11, 13), so a wire value of 10 or 12 leaves func as it was and is kept as an
     * unknown field.
     */
    final public static int kInvalidDocMemberMgrFunc = 0;
    final public static int kListDocMember = 1;
    final public static int kCheckDocMember = 2;
    final public static int kAddDocMember = 3;
    final public static int kQuitDocMember = 4;
    final public static int kDelDocMember = 5;
    final public static int kGetDocMemberCount = 6;
    final public static int kGetLargeDocMemberLimit = 7;
    final public static int kGetWxMemberXid = 8;
    final public static int kModifyDocMemberAuth = 9;
    final public static int kDelDocMemberForAuth = 11;
    final public static int kApplyAddMember = 13;

    /**
     * Codes for DocMemberMgrReq.delType; mergeFrom keeps only 0 through 7, the values listed here,
     * and stores any other value as an unknown field.
     */
    final public static int kInvalidType = 0;
    final public static int kCheckInner = 1;
    final public static int kDelInner = 2;
    final public static int kCheckExternal = 3;
    final public static int kDelExternal = 4;
    final public static int kCheckParty = 5;
    final public static int kModifyInner = 6;
    final public static int kModifyExternal = 7;

    /**
     * Request message with fields 1–7, 10, 12, 13, 14, 16 and 18. Any other field number found on
     * input is kept in unknownFieldData and written back out by super.writeTo, so the message
     * passes through fields it does not declare.
     */
    final class DocMemberMgrReq extends ExtendableMessageNano<DocMemberMgrReq> {
        
        /**
         * int32 func = 1; //DocMemberMgrFunc
         */
        public int func;

        /**
         * uint64 vid = 2;
         */
        public long vid;

        /**
         * bytes docid = 3;
         */
        public byte[] docid;

        /**
         * bytes scode = 4;
         */
        public byte[] scode;

        /**
         * repeated uint64 add_vid = 5;
         */
        public long[] addVid;

        /**
         * uint32 auth = 6;
         */
        public int auth;

        /**
         * repeated uint64 del_vid = 7;
         */
        public long[] delVid;

        /**
         * repeated uint64 modify_vid = 10;
         */
        public long[] modifyVid;

        /**
         * int32 del_type = 12; //Type
         */
        public int delType;

        /**
         * AuthInfo check_party = 13;
         */
        public QyDiskProto.AuthInfo checkParty;

        /**
         * uint64 offset = 14;
         */
        public long offset;

        /**
         * bool manage_info = 16;
         */
        public boolean manageInfo;

        /**
         * bytes msg = 18;
         */
        public byte[] msg;


        /**
         * Calling clear here means byte and long array fields start as shared empty arrays rather
         * than null, which the emptiness checks in computeSerializedSize and writeTo rely on.
         */
        public DocMemberMgrReq() {
            clear();
        }

        /**
         * Double-checked lazy creation under the library-wide lock; the volatile field makes the
         * fully built array visible to other threads, and every call after the first returns the
         * same zero-length array.
         */
        public static DocMemberMgrReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocMemberMgrReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile DocMemberMgrReq[] _emptyArray;

        /**
         * Resets every field to the value that computeSerializedSize and writeTo treat as absent,
         * drops retained unknown fields, and sets cachedSize to -1 so the next size request
         * recomputes instead of reusing a stale value. mergeFrom appends to repeated fields, so an
         * instance reused for a second parse needs clear first or it keeps the old ids.
         */
        public DocMemberMgrReq clear() {
            func = 0;
            vid = 0L;
            docid = WireFormatNano.EMPTY_BYTES;
            scode = WireFormatNano.EMPTY_BYTES;
            addVid = WireFormatNano.EMPTY_LONG_ARRAY;
            auth = 0;
            delVid = WireFormatNano.EMPTY_LONG_ARRAY;
            modifyVid = WireFormatNano.EMPTY_LONG_ARRAY;
            delType = 0;
            checkParty = null;
            offset = 0L;
            manageInfo = false;
            msg = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The superclass contributes the bytes of any unknown fields kept from an earlier
            // parse, so a round-tripped message sizes them too.
            int size = super.computeSerializedSize();
            // Zero is the default and is omitted; a negative func would be encoded as a
            // sign-extended 10-byte varint plus its tag byte.
            if (this.func != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.func);
            }
            if (this.vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.vid);
            }
            // Arrays.equals compares contents, so any zero-length docid is skipped, not only the
            // shared empty constant.
            if (!Arrays.equals(this.docid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.docid);
            }
            if (!Arrays.equals(this.scode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.scode);
            }
            // Unpacked encoding: each element costs its own varint plus a one-byte tag, since tag
            // 40 is below 128. For addVid {1, 300}: the varints take 1 + 2 = 3 bytes, plus 2 tag
            // bytes, for 5 in total. This must agree with writeTo, which writes one tag per
            // element.
            if (this.addVid != null && this.addVid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.addVid.length; i++) {
                    long element = this.addVid[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.addVid.length;
            }
            if (this.auth != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.auth);
            }
            if (this.delVid != null && this.delVid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.delVid.length; i++) {
                    long element = this.delVid[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.delVid.length;
            }
            // Field 10 gives tag 80, still a single byte, so the same 1 * length tag cost holds.
            if (this.modifyVid != null && this.modifyVid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.modifyVid.length; i++) {
                    long element = this.modifyVid[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.modifyVid.length;
            }
            if (this.delType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.delType);
            }
            // computeMessageSize covers the tag, the length prefix and the nested AuthInfo's own
            // size; any non-null instance is counted, even one with no fields set.
            if (this.checkParty != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.checkParty);
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14, this.offset);
            }
            // Field 16 produces tag 128, which needs two varint bytes; computeBoolSize works from
            // the field number, so this entry costs 3 bytes.
            if (this.manageInfo != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.manageInfo);
            }
            // Field 18 is written with tag 146, which also takes two bytes, followed by a length
            // prefix and the content.
            if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(18, this.msg);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Each condition here must mirror the one in computeSerializedSize, because the output
            // buffer is sized from that result; a field written but not counted, or counted but
            // not written, leaves the buffer too small or partly unfilled.
            if (this.func != 0) {
                output.writeInt32(1, this.func);
            }
            if (this.vid != 0L) {
                output.writeUInt64(2, this.vid);
            }
            if (!Arrays.equals(this.docid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.docid);
            }
            if (!Arrays.equals(this.scode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.scode);
            }
            // Each id is written with its own field-5 tag, not as one packed block; mergeFrom
            // handles this form at case 40 and the packed form at case 42.
            if (this.addVid != null && this.addVid.length > 0) {
                for (int i = 0; i < this.addVid.length; i++) {
                    output.writeUInt64(5, this.addVid[i]);
                }
            }
            if (this.auth != 0) {
                output.writeUInt32(6, this.auth);
            }
            if (this.delVid != null && this.delVid.length > 0) {
                for (int i = 0; i < this.delVid.length; i++) {
                    output.writeUInt64(7, this.delVid[i]);
                }
            }
            if (this.modifyVid != null && this.modifyVid.length > 0) {
                for (int i = 0; i < this.modifyVid.length; i++) {
                    output.writeUInt64(10, this.modifyVid[i]);
                }
            }
            if (this.delType != 0) {
                output.writeInt32(12, this.delType);
            }
            if (this.checkParty != null) {
                output.writeMessage(13, this.checkParty);
            }
            if (this.offset != 0L) {
                output.writeUInt64(14, this.offset);
            }
            if (this.manageInfo != false) {
                output.writeBool(16, this.manageInfo);
            }
            if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(18, this.msg);
            }
            // Unknown fields kept from parsing are appended after all known fields.
            super.writeTo(output);
        }

        /**
         * Reads one tag at a time, where tag = field number << 3 | wire type. Scalar fields
         * overwrite earlier values, repeated fields append, and the nested message merges into any
         * instance already present.
         */
        @Override
        public DocMemberMgrReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the parse.
                    case 0:
                        return this;
                    // For an undeclared field, storeUnknownField keeps the raw bytes; when it
                    // returns false, parsing stops and the message is returned as it stands.
                    default: { 
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint. The position is saved first so that a value
                    // outside the func codes can be re-read as raw bytes.
                    case 8: {
                        int position = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 13:
                                this.func = value;
                                break;
                            default:
                                // Rewinding lets storeUnknownField read the varint again and keep
                                // it verbatim; func keeps its previous value. For example, a wire
                                // value of 12 leaves func unchanged and is re-emitted by
                                // super.writeTo.
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 (vid) as a varint; a later occurrence replaces an earlier
                    // one.
                    case 16: {
                        this.vid = input.readUInt64();
                        break;
                    }
                    // Tags 26 and 34 are fields 3 and 4, length-delimited; each occurrence
                    // replaces the whole array.
                    case 26: {
                        this.docid = input.readBytes();
                        break;
                    }
                    case 34: {
                        this.scode = input.readBytes();
                        break;
                    }
                    // Tag 40 is an unpacked addVid element. getRepeatedFieldArrayLength counts the
                    // run of consecutive tag-40 entries, starting with the current one, and leaves
                    // the read position where it was.
                    case 40: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 40);
                        // Starting at the existing length makes the new values append. With 2 ids
                        // already stored and a run of 3, the new array has 5 slots and indices 2,
                        // 3 and 4 are filled.
                        int i = this.addVid == null ? 0 : this.addVid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.addVid, 0, newArray, 0, i);
                        }
                        // Between elements the next tag is consumed; it is known to be 40 because
                        // the run was counted. The last element skips readTag so that the outer
                        // loop reads whatever tag follows.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.addVid = newArray;
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2, the packed form. pushLimit confines
                    // reads to the block; a first pass counts varints, then the reader rewinds and
                    // a second pass stores them. Bytes 01 AC 02 give a length of 3, a count of 2,
                    // and values 1 and 300.
                    case 42: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.addVid == null ? 0 : this.addVid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.addVid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.addVid = newArray;
                        // Restores the enclosing limit; it must run after the block has been fully
                        // consumed so that later fields stay readable.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 48 is field 6 (auth) as a varint.
                    case 48: {
                        this.auth = input.readUInt32();
                        break;
                    }
                    // Tag 56 is delVid (field 7) unpacked, handled by the same run-counting append
                    // as addVid.
                    case 56: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 56);
                        int i = this.delVid == null ? 0 : this.delVid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.delVid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.delVid = newArray;
                        break;
                    }
                    // Tag 58 is delVid packed; values are appended after any ids already present,
                    // unpacked or packed.
                    case 58: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.delVid == null ? 0 : this.delVid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.delVid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.delVid = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 80 is modifyVid (field 10) unpacked.
                    case 80: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 80);
                        int i = this.modifyVid == null ? 0 : this.modifyVid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.modifyVid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.modifyVid = newArray;
                        break;
                    }
                    // Tag 82 is modifyVid packed, using the same two-pass count-then-read scheme.
                    case 82: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.modifyVid == null ? 0 : this.modifyVid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.modifyVid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.modifyVid = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 96 is field 12. Only the delType constants 0–7 are stored; any other
                    // value is rewound and kept as an unknown field, and delType is left as it
                    // was.
                    case 96: {
                        int position = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.delType = value;
                                break;
                            default:
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tag 106 is field 13. An existing checkParty is reused, so repeated
                    // occurrences merge into one AuthInfo instead of replacing it.
                    case 106: {
                        if (this.checkParty == null) {
                            this.checkParty = new QyDiskProto.AuthInfo();
                        }
                        input.readMessage(this.checkParty);
                        break;
                    }
                    // Tag 112 is field 14 (offset) as a varint.
                    case 112: {
                        this.offset = input.readUInt64();
                        break;
                    }
                    // Tag 128 is field 16 as a varint, read from a two-byte tag.
                    case 128: {
                        this.manageInfo = input.readBool();
                        break;
                    }
                    // Tag 146 is field 18 (msg), length-delimited.
                    case 146: {
                        this.msg = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array into a fresh instance; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static DocMemberMgrReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocMemberMgrReq(), data);
        }

        /**
         * Reads until the stream ends or a zero tag is met; the caller must bound the input to
         * this message.
         */
        public static DocMemberMgrReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DocMemberMgrReq().mergeFrom(input);
        }
    }


    /**
     * Response message. The six fields declared first carry field numbers 11–16, as writeTo and
     * mergeFrom show; declaration order does not match wire order.
     */
    final class DocMemberMgrRsp extends ExtendableMessageNano<DocMemberMgrRsp> {
        /**
         * Field 11, read at tag 88.
         */
        public long intMemberCount;


        /**
         * Field 12, read at tag 96.
         */
        public long extMemberCount;


        /**
         * Field 13, read at tag 104.
         */
        public long extCommentLimit;


        /**
         * Field 14, read at tag 112.
         */
        public long intCommentLimit;


        /**
         * Field 15, read at tag 120.
         */
        public long memberCountThreshold;


        /**
         * Field 16, read at tag 128 with a two-byte tag.
         */
        public long onlineCountThreshold;


        /**
         * DocMemberList member = 1;
         */
        public DocMemberList member;

        /**
         * bool is_member = 2;
         */
        public boolean isMember;

        /**
         * uint64 member_count = 3;
         */
        public long memberCount;

        /**
         * uint64 large_threshold = 4;
         */
        public long largeThreshold;

        /**
         * uint64 ext_member_limit = 5;
         */
        public long extMemberLimit;

        /**
         * uint64 ext_edit_collab_limit = 6;
         */
        public long extEditCollabLimit;

        /**
         * repeated Uin2Xid uin2xid = 7;
         */
        public Uin2Xid[] uin2Xid;

        /**
         * bool del_affected = 8;
         */
        public boolean delAffected;

        /**
         * repeated uint64 party_vids = 9;
         */
        public long[] partyVids;

        /**
         * uint64 offset = 10;
         */
        public long offset;

        /**
         * bytes app_tips = 17;
         */
        public byte[] appTips;


        /**
         * Runs clear so that uin2Xid, partyVids and appTips start as empty arrays and member
         * starts as null.
         */
        public DocMemberMgrRsp() {
            clear();
        }

        /**
         * Same lazy, lock-guarded shared zero-length array scheme as DocMemberMgrReq.emptyArray.
         */
        public static DocMemberMgrRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocMemberMgrRsp[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile DocMemberMgrRsp[] _emptyArray;

        /**
         * member is reset to null, meaning absent, while uin2Xid gets the shared empty array from
         * Uin2Xid.emptyArray; cachedSize -1 forces the size to be recomputed.
         */
        public DocMemberMgrRsp clear() {
            member = null;
            isMember = false;
            memberCount = 0L;
            largeThreshold = 0L;
            extMemberLimit = 0L;
            extEditCollabLimit = 0L;
            uin2Xid = Uin2Xid.emptyArray();
            delAffected = false;
            partyVids = WireFormatNano.EMPTY_LONG_ARRAY;
            offset = 0L;
            intMemberCount = 0L;
            extMemberCount = 0L;
            extCommentLimit = 0L;
            intCommentLimit = 0L;
            memberCountThreshold = 0L;
            onlineCountThreshold = 0L;
            appTips = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Any non-null member is counted, even one with no entries: an empty DocMemberList
            // still costs a tag byte and a zero length byte, which keeps present-but-empty
            // distinct from absent.
            if (this.member != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.member);
            }
            if (this.isMember != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isMember);
            }
            if (this.memberCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.memberCount);
            }
            if (this.largeThreshold != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.largeThreshold);
            }
            if (this.extMemberLimit != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.extMemberLimit);
            }
            if (this.extEditCollabLimit != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.extEditCollabLimit);
            }
            // Each non-null element is sized as a separate field-7 message with its own tag and
            // length prefix; null slots are skipped here and in writeTo, so they disappear on the
            // wire.
            if (this.uin2Xid != null && this.uin2Xid.length > 0) {
                for (int i = 0; i < this.uin2Xid.length; i++) {
                    Uin2Xid element = this.uin2Xid[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.delAffected != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.delAffected);
            }
            // Field 9 gives tag 72, a single byte, so the tag cost is one byte per id, added to
            // the varint sizes.
            if (this.partyVids != null && this.partyVids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.partyVids.length; i++) {
                    long element = this.partyVids[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.partyVids.length;
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, this.offset);
            }
            // Fields 11 to 16 are sized after field 10 and before 17, matching the order writeTo
            // uses.
            if (this.intMemberCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, this.intMemberCount);
            }
            if (this.extMemberCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(12, this.extMemberCount);
            }
            if (this.extCommentLimit != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(13, this.extCommentLimit);
            }
            if (this.intCommentLimit != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14, this.intCommentLimit);
            }
            if (this.memberCountThreshold != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, this.memberCountThreshold);
            }
            // Field 16 needs a two-byte tag, which computeUInt64Size accounts for from the field
            // number.
            if (this.onlineCountThreshold != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(16, this.onlineCountThreshold);
            }
            // Field 17 is written with tag 138, a two-byte tag, followed by a length prefix.
            if (!Arrays.equals(this.appTips, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(17, this.appTips);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The order and conditions match computeSerializedSize one for one; changing either
            // method alone breaks the size the buffer was allocated with.
            if (this.member != null) {
                output.writeMessage(1, this.member);
            }
            if (this.isMember != false) {
                output.writeBool(2, this.isMember);
            }
            if (this.memberCount != 0L) {
                output.writeUInt64(3, this.memberCount);
            }
            if (this.largeThreshold != 0L) {
                output.writeUInt64(4, this.largeThreshold);
            }
            if (this.extMemberLimit != 0L) {
                output.writeUInt64(5, this.extMemberLimit);
            }
            if (this.extEditCollabLimit != 0L) {
                output.writeUInt64(6, this.extEditCollabLimit);
            }
            // Null entries are skipped, as in computeSerializedSize, so the two methods stay
            // consistent.
            if (this.uin2Xid != null && this.uin2Xid.length > 0) {
                for (int i = 0; i < this.uin2Xid.length; i++) {
                    Uin2Xid element = this.uin2Xid[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.delAffected != false) {
                output.writeBool(8, this.delAffected);
            }
            // party ids are written unpacked with tag 72 each; mergeFrom reads both this form and
            // packed tag 74.
            if (this.partyVids != null && this.partyVids.length > 0) {
                for (int i = 0; i < this.partyVids.length; i++) {
                    output.writeUInt64(9, this.partyVids[i]);
                }
            }
            if (this.offset != 0L) {
                output.writeUInt64(10, this.offset);
            }
            // Written here in field-number order even though these fields are declared first in
            // the class.
            if (this.intMemberCount != 0L) {
                output.writeUInt64(11, this.intMemberCount);
            }
            if (this.extMemberCount != 0L) {
                output.writeUInt64(12, this.extMemberCount);
            }
            if (this.extCommentLimit != 0L) {
                output.writeUInt64(13, this.extCommentLimit);
            }
            if (this.intCommentLimit != 0L) {
                output.writeUInt64(14, this.intCommentLimit);
            }
            if (this.memberCountThreshold != 0L) {
                output.writeUInt64(15, this.memberCountThreshold);
            }
            if (this.onlineCountThreshold != 0L) {
                output.writeUInt64(16, this.onlineCountThreshold);
            }
            if (!Arrays.equals(this.appTips, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(17, this.appTips);
            }
            // Appends unknown fields kept from parsing.
            super.writeTo(output);
        }

        /**
         * Same tag-dispatch loop as the request: scalars overwrite, arrays append, and member
         * merges into an existing list.
         */
        @Override
        public DocMemberMgrRsp mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1. Reusing the existing member lets two occurrences combine,
                    // because DocMemberList.mergeFrom appends entries.
                    case 10: {
                        if (this.member == null) {
                            this.member = new DocMemberList();
                        }
                        input.readMessage(this.member);
                        break;
                    }
                    case 16: {
                        this.isMember = input.readBool();
                        break;
                    }
                    case 24: {
                        this.memberCount = input.readUInt64();
                        break;
                    }
                    case 32: {
                        this.largeThreshold = input.readUInt64();
                        break;
                    }
                    case 40: {
                        this.extMemberLimit = input.readUInt64();
                        break;
                    }
                    case 48: {
                        this.extEditCollabLimit = input.readUInt64();
                        break;
                    }
                    // Tag 58 is a run of Uin2Xid messages. Each slot gets a fresh instance filled
                    // by readMessage, which reads the length prefix and then the nested fields;
                    // new entries are appended after existing ones.
                    case 58: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = this.uin2Xid == null ? 0 : this.uin2Xid.length;
                        Uin2Xid[] newArray = new Uin2Xid[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.uin2Xid, 0, newArray, 0, i);
                        }
                        // Reads the tag between entries, and skips it after the last one so the
                        // outer loop sees the following field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Uin2Xid();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Uin2Xid();
                        input.readMessage(newArray[i]);
                        this.uin2Xid = newArray;
                        break;
                    }
                    // Tag 64 is field 8 (delAffected) as a varint bool.
                    case 64: {
                        this.delAffected = input.readBool();
                        break;
                    }
                    // Tag 72 is an unpacked run of party ids, appended by the same counting scheme
                    // as the request's id arrays.
                    case 72: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 72);
                        int i = this.partyVids == null ? 0 : this.partyVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.partyVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.partyVids = newArray;
                        break;
                    }
                    // Tag 74 is packed party ids: the limit bounds the block, varints are counted,
                    // the reader rewinds, then the values are read.
                    case 74: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.partyVids == null ? 0 : this.partyVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.partyVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.partyVids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 80 is field 10 (offset).
                    case 80: {
                        this.offset = input.readUInt64();
                        break;
                    }
                    // Tags 88 through 128 are fields 11–16, which fill the six counters declared
                    // at the top of the class.
                    case 88: {
                        this.intMemberCount = input.readUInt64();
                        break;
                    }
                    case 96: {
                        this.extMemberCount = input.readUInt64();
                        break;
                    }
                    case 104: {
                        this.extCommentLimit = input.readUInt64();
                        break;
                    }
                    case 112: {
                        this.intCommentLimit = input.readUInt64();
                        break;
                    }
                    case 120: {
                        this.memberCountThreshold = input.readUInt64();
                        break;
                    }
                    case 128: {
                        this.onlineCountThreshold = input.readUInt64();
                        break;
                    }
                    // Tag 138 is field 17 (appTips), length-delimited; a later occurrence replaces
                    // the array.
                    case 138: {
                        this.appTips = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static DocMemberMgrRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocMemberMgrRsp(), data);
        }

        /**
         * Parses from a positioned stream until it ends or a zero tag is met.
         */
        public static DocMemberMgrRsp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DocMemberMgrRsp().mergeFrom(input);
        }
    }


    /**
     * Wrapper holding one repeated message field (field 1) of DocMemberInfo; DocMemberMgrRsp uses
     * it as its member field.
     */
    final class DocMemberList extends ExtendableMessageNano<DocMemberList> {
        
        /**
         * repeated DocMemberInfo member = 1;
         */
        public DocMemberInfo[] member;


        /**
         * clear sets member to the shared empty DocMemberInfo array.
         */
        public DocMemberList() {
            clear();
        }

        /**
         * Shared zero-length DocMemberList array, created once under the library lock.
         */
        public static DocMemberList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocMemberList[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile DocMemberList[] _emptyArray;

        /**
         * Reset for reuse; without it a second mergeFrom would append to the entries already held.
         */
        public DocMemberList clear() {
            member = DocMemberInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null entry adds its own tag, length prefix and body; null slots add
            // nothing.
            if (this.member != null && this.member.length > 0) {
                for (int i = 0; i < this.member.length; i++) {
                    DocMemberInfo element = this.member[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Skips null entries to match computeSerializedSize.
            if (this.member != null && this.member.length > 0) {
                for (int i = 0; i < this.member.length; i++) {
                    DocMemberInfo element = this.member[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public DocMemberList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 starts a run of DocMemberInfo messages; the run length is counted
                    // first so the array grows once. With 4 entries held and a run of 2, the new
                    // array has 6 slots, filled at 4 and 5.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.member == null ? 0 : this.member.length;
                        DocMemberInfo[] newArray = new DocMemberInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.member, 0, newArray, 0, i);
                        }
                        // Each entry except the last is followed by reading the next tag of the
                        // run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DocMemberInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new DocMemberInfo();
                        input.readMessage(newArray[i]);
                        this.member = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole array into a fresh list.
         */
        public static DocMemberList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocMemberList(), data);
        }

        /**
         * Stream variant; reads until the end of the stream or a zero tag.
         */
        public static DocMemberList parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DocMemberList().mergeFrom(input);
        }
    }


    /**
     * Entry in DocMemberList with fields 1–5, 10 and 11. Its auth is an unsigned 64-bit value held
     * in a long, while the request's auth is a uint32 held in an int.
     */
    final class DocMemberInfo extends ExtendableMessageNano<DocMemberInfo> {
        
        /**
         * uint64 vid = 1;
         */
        public long vid;

        /**
         * bytes name = 2;
         */
        public byte[] name;

        /**
         * bytes image = 3;
         */
        public byte[] image;

        /**
         * bytes corpname = 4;
         */
        public byte[] corpname;

        /**
         * uint64 corpid = 5;
         */
        public long corpid;

        /**
         * uint64 auth = 10;
         */
        public long auth;

        /**
         * bool auth_modifiable = 11;
         */
        public boolean authModifiable;


        /**
         * Starts with empty byte arrays and zero numbers, all of which writeTo omits.
         */
        public DocMemberInfo() {
            clear();
        }

        /**
         * Shared zero-length array used as DocMemberList's empty member default.
         */
        public static DocMemberInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocMemberInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile DocMemberInfo[] _emptyArray;

        /**
         * Restores every field to its omitted default and invalidates the cached size.
         */
        public DocMemberInfo clear() {
            vid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            image = WireFormatNano.EMPTY_BYTES;
            corpname = WireFormatNano.EMPTY_BYTES;
            corpid = 0L;
            auth = 0L;
            authModifiable = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }
            // name, image and corpname are skipped whenever they have zero length, whatever array
            // instance holds them.
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.name);
            }
            if (!Arrays.equals(this.image, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.image);
            }
            if (!Arrays.equals(this.corpname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.corpname);
            }
            if (this.corpid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.corpid);
            }
            // Field 10 uses tag 80, a single byte, then the varint; a value with the top bit set
            // takes the full 10 varint bytes.
            if (this.auth != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, this.auth);
            }
            // Only true is written, as tag 88 followed by one byte.
            if (this.authModifiable != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.authModifiable);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Writes in field-number order with the same conditions as computeSerializedSize.
            if (this.vid != 0L) {
                output.writeUInt64(1, this.vid);
            }
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.name);
            }
            if (!Arrays.equals(this.image, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.image);
            }
            if (!Arrays.equals(this.corpname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.corpname);
            }
            if (this.corpid != 0L) {
                output.writeUInt64(5, this.corpid);
            }
            if (this.auth != 0L) {
                output.writeUInt64(10, this.auth);
            }
            if (this.authModifiable != false) {
                output.writeBool(11, this.authModifiable);
            }
            super.writeTo(output);
        }

        /**
         * No repeated fields here, so every tag overwrites the field it names.
         */
        @Override
        public DocMemberInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tags 8, 18, 26, 34 and 40 are fields 1–5.
                    case 8: {
                        this.vid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.image = input.readBytes();
                        break;
                    }
                    case 34: {
                        this.corpname = input.readBytes();
                        break;
                    }
                    case 40: {
                        this.corpid = input.readUInt64();
                        break;
                    }
                    // Tag 80 is field 10 (auth) and tag 88 is field 11 (authModifiable).
                    case 80: {
                        this.auth = input.readUInt64();
                        break;
                    }
                    case 88: {
                        this.authModifiable = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a single entry from a byte array.
         */
        public static DocMemberInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocMemberInfo(), data);
        }

        /**
         * Stream variant of parseFrom for a single entry.
         */
        public static DocMemberInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DocMemberInfo().mergeFrom(input);
        }
    }


    /**
     * Pair of a byte string (field 1) and an unsigned 64-bit number (field 2); DocMemberMgrRsp
     * holds these in uin2Xid.
     */
    final class Uin2Xid extends ExtendableMessageNano<Uin2Xid> {
        
        /**
         * bytes uin = 1;
         */
        public byte[] uin;

        /**
         * uint64 xid = 2;
         */
        public long xid;


        /**
         * Starts with uin empty and xid zero.
         */
        public Uin2Xid() {
            clear();
        }

        /**
         * Shared zero-length array that DocMemberMgrRsp.clear uses for its uin2Xid default.
         */
        public static Uin2Xid[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Uin2Xid[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile Uin2Xid[] _emptyArray;

        /**
         * Resets both fields and drops kept unknown fields.
         */
        public Uin2Xid clear() {
            uin = WireFormatNano.EMPTY_BYTES;
            xid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: a 3-byte uin costs 1 tag + 1 length + 3 = 5 bytes, and xid = 5 costs 1 tag
            // + 1 varint = 2 bytes, so the message is 7 bytes plus any unknown fields.
            if (!Arrays.equals(this.uin, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.uin);
            }
            if (this.xid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.xid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Same conditions as computeSerializedSize, so empty or zero fields are not written.
            if (!Arrays.equals(this.uin, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.uin);
            }
            if (this.xid != 0L) {
                output.writeUInt64(2, this.xid);
            }
            super.writeTo(output);
        }

        @Override
        public Uin2Xid mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1 (uin) and tag 16 is field 2 (xid); each later occurrence
                    // overwrites.
                    case 10: {
                        this.uin = input.readBytes();
                        break;
                    }
                    case 16: {
                        this.xid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses one pair from a byte array.
         */
        public static Uin2Xid parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Uin2Xid(), data);
        }

        /**
         * Stream variant of parseFrom for a single pair.
         */
        public static Uin2Xid parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Uin2Xid().mergeFrom(input);
        }
    }

}
