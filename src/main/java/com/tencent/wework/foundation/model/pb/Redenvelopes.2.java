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
     * This message has no known fields. Every tag goes to storeUnknownField, and the inherited
     * size counts only the fields kept there.
     */
    final class GetXHBInfoReq extends ExtendableMessageNano<GetXHBInfoReq> {
        /**
         * This is volatile so that a thread skipping the lock in emptyArray sees the fully built
         * array.
         */
        private static volatile GetXHBInfoReq[] _emptyArray;

        public GetXHBInfoReq() {
            clear();
        }

        /**
         * This builds the zero-length array once, on first use, with double-checked locking. It
         * can be shared because a zero-length array holds nothing.
         */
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

        /**
         * Parses a whole byte array into a fresh instance. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static GetXHBInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetXHBInfoReq(), data);
        }

        public GetXHBInfoReq clear() {
            this.unknownFieldData = null;
            // -1 marks the cached size as stale so that the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads until the input ends or an end-group tag appears, starting from a cleared
         * instance.
         */
        public static GetXHBInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetXHBInfoReq().mergeFrom(input);
        }

        public GetXHBInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which finishes the message.
                if (tag == 0) {
                    return this;
                }
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class GetXHBInfoRsp extends ExtendableMessageNano<GetXHBInfoRsp> {
        /**
         * None of these is 0, which is the value clear() sets and writeTo leaves out.
         */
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

        public GetXHBInfoRsp clear() {
            this.xhbStatus = 0;
            this.skininfo = null;
            this.weappInfo = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must test each field exactly as writeTo does. An enclosing writeMessage writes this
         * size as the length prefix, so any mismatch corrupts the surrounding message.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero, null and empty values are never written. A reader cannot tell an explicit 0
            // from an absent field, since both parse back as 0.
            if (this.xhbStatus != 0) {
                // For example, xhbStatus = 300 counts 3 bytes: one tag byte for field 1 as a
                // varint and two varint bytes for the value.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.xhbStatus);
            }
            if (this.skininfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.skininfo);
            }
            if (this.weappInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.weappInfo);
            }
            return size;
        }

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
            // Unknown fields are written last, after the known fields in ascending field-number
            // order.
            super.writeTo(output);
        }

        public static GetXHBInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetXHBInfoRsp().mergeFrom(input);
        }

        public GetXHBInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // A tag is the field number shifted left 3 bits plus the wire type. Here 8 is
                    // field 1 as a varint, 18 is field 2 length-delimited and 26 is field 3
                    // length-delimited. A field number changed in writeTo needs the matching case
                    // changed here.
                    case 8:
                        // uint32 is held in a Java int, so a value above 2147483647 reads back as
                        // a negative int with the same bits.
                        this.xhbStatus = input.readUInt32();
                        break;
                    case 18:
                        // A repeated occurrence of field 2 merges into the existing skininfo
                        // rather than replacing it. Scalar fields such as xhbStatus just keep the
                        // last value read.
                        if (this.skininfo == null) {
                            this.skininfo = new WwRedenvelopes.WWHBSkinInfo();
                        }
                        input.readMessage(this.skininfo);
                        break;
                    case 26:
                        if (this.weappInfo == null) {
                            this.weappInfo = new WwRichmessage.WeAppInfo();
                        }
                        input.readMessage(this.weappInfo);
                        break;
                    default:
                        // Unrecognised fields are kept in unknownFieldData and written back by
                        // super.writeTo. A false return, which comes from an end-group tag, ends
                        // this message.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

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

        public OperHBSkinListReq clear() {
            this.operType = 0;
            this.wxUin = 0;
            this.mid = 0;
            // This resets to the shared empty array rather than null, which is the value writeTo
            // and computeSerializedSize compare against.
            this.lastStrcode = WireFormatNano.EMPTY_BYTES;
            this.isGetExpired = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.operType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.operType);
            }
            if (this.wxUin != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.wxUin);
            }
            if (this.mid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.mid);
            }
            // lastStrcode is compared by content, so any zero-length array is left out, not only
            // EMPTY_BYTES itself.
            if (!Arrays.equals(this.lastStrcode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.lastStrcode);
            }
            if (this.isGetExpired) {
                return size + CodedOutputByteBufferNano.computeBoolSize(5, this.isGetExpired);
            }
            return size;
        }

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

        public OperHBSkinListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tags 8, 16, 24 and 40 are fields 1, 2, 3 and 5 as varints, and 34 is field 4
                    // length-delimited.
                    case 8:
                        this.operType = input.readUInt32();
                        break;
                    case 16:
                        this.wxUin = input.readUInt32();
                        break;
                    case 24:
                        // uint64 is held in a long, so a value above Long.MAX_VALUE reads back
                        // negative with the same bits.
                        this.mid = input.readUInt64();
                        break;
                    case 34:
                        this.lastStrcode = input.readBytes();
                        break;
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

        public OperHBSkinListRsp clear() {
            // A parsed message without field 1 ends up with an mInfo of length 0, not null.
            this.mInfo = WwRedenvelopes.WWHBSkinInfo.emptyArray();
            this.defaultMid = 0;
            this.strcode = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null array and null elements are skipped here and in writeTo, so they never reach
            // the wire and the counted size still matches the bytes written.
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
            if (!Arrays.equals(this.strcode, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(3, this.strcode);
            }
            return size;
        }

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

        public OperHBSkinListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Field 1 is length-delimited (tag 10), field 2 is a varint (16) and field 3
                    // is length-delimited (26).
                    case 10:
                        // Counts how many tag-10 entries sit back to back from here, including the
                        // one just read, so the array grows once per run instead of once per
                        // element. New entries go after any elements mInfo already holds, and none
                        // of those are dropped.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i2 = this.mInfo == null ? 0 : this.mInfo.length;
                        WwRedenvelopes.WWHBSkinInfo[] newArray = new WwRedenvelopes.WWHBSkinInfo[(i2 + i)];
                        if (i2 != 0) {
                            System.arraycopy(this.mInfo, 0, newArray, 0, i2);
                        }
                        // Every element except the last is followed by readTag(), which consumes
                        // the next tag 10 of the run that getRepeatedFieldArrayLength already
                        // counted. For example, with 2 elements held and a run of 3, newArray has
                        // 5 slots. Slots 2 and 3 are read with a trailing readTag(), and slot 4 is
                        // read without one.
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new WwRedenvelopes.WWHBSkinInfo();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag() picks up whatever follows the run.
                        newArray[i2] = new WwRedenvelopes.WWHBSkinInfo();
                        input.readMessage(newArray[i2]);
                        this.mInfo = newArray;
                        break;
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

        public CheckWxMidInfoRsp clear() {
            this.bWxHasmidBufNoObtain = 0;
            this.jumpwxNativeParm = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
                    case 18:
                        // A repeated field 2 merges into the existing jumpwxNativeParm instead of
                        // replacing it.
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
                // retcode is int32, so a negative value is sign-extended and takes 10 bytes on the
                // wire, unlike the uint32 fields.
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
            }
            return size;
        }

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
}
