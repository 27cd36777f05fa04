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
 * Each tag in mergeFrom is (field number << 3) | wire type. Varints use type 0 and byte arrays,
 * strings and messages use type 2. For example, 8 = (1 << 3) | 0, 18 = (2 << 3) | 2 and 66 = (8 <<
 * 3) | 2. Renumbering a field means changing its tag, its write call and its size call together.
 */
public interface WwRedenvelopes {

    final class WWHBSkinPreviewCardInfo extends ExtendableMessageNano<WWHBSkinPreviewCardInfo> {
        private static volatile WWHBSkinPreviewCardInfo[] _emptyArray;
        public int skinStatus;//皮肤状态
        public byte[] skinStatusWording;//文案一
        public byte[] skinTitleWording;//文案二
        public int skinExhaustLimit;
        /**
         * This is sent as uint32. A negative count is written as its unsigned 32-bit value.
         */
        public int skinRecvCount;//已收集的红包个数

        public WWHBSkinPreviewCardInfo() {
            clear();
        }

        public static WWHBSkinPreviewCardInfo[] emptyArray() {
            if (_emptyArray == null) {
                // This is double-checked locking on the library's shared lock. The field is
                // volatile so other threads see the array only once it is fully built. Every
                // caller gets the same zero-length array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWHBSkinPreviewCardInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WWHBSkinPreviewCardInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // This parses into a fresh, cleared instance. Malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new WWHBSkinPreviewCardInfo(), data);
        }

        public WWHBSkinPreviewCardInfo clear() {
            skinStatus = 0;
            // Both fields share the one empty constant. Replace it with a new array rather than
            // writing into it.
            skinStatusWording = skinTitleWording = WireFormatNano.EMPTY_BYTES;
            skinExhaustLimit = 0;
            skinRecvCount = 0;
            unknownFieldData = null;
            // A cachedSize of -1 marks the size as not yet computed. clear() resets it so a size
            // from the old contents is not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The size must count exactly the fields writeTo emits, under the same conditions. The
            // buffer is sized from this value, so any mismatch makes the output come out short or
            // overrun.
            int size = super.computeSerializedSize();
            // Zero is the default and is never written. A reader cannot tell a field set to 0 from
            // one that was never sent.
            if (skinStatus != 0) {
                // A negative int is sent as its unsigned 32-bit value and takes 5 bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, skinStatus);
            }
            // Arrays.equals compares content, so any zero-length array is left out like the shared
            // empty constant. An empty value and an absent one read back the same.
            if (!Arrays.equals(skinStatusWording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, skinStatusWording);
            }
            if (!Arrays.equals(skinTitleWording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, skinTitleWording);
            }
            if (skinExhaustLimit != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, skinExhaustLimit);
            }
            if (skinRecvCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, skinRecvCount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (skinStatus != 0) {
                output.writeUInt32(1, skinStatus);
            }
            if (!Arrays.equals(skinStatusWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, skinStatusWording);
            }
            if (!Arrays.equals(skinTitleWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, skinTitleWording);
            }
            if (skinExhaustLimit != 0) {
                output.writeUInt32(4, skinExhaustLimit);
            }
            if (skinRecvCount != 0) {
                output.writeUInt32(5, skinRecvCount);
            }
            // Unknown fields kept from parsing are written after the known ones, so a message
            // passes through this class without losing fields it does not declare.
            super.writeTo(output);
        }

        @Override
        public WWHBSkinPreviewCardInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up. A message with no fields at all parses to
                    // the cleared defaults.
                    case 0:
                        return this;
                    // A tag with no matching case is kept in unknownFieldData. storeUnknownField
                    // returns false for an end-group tag, and that ends this message.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // If a field appears more than once, the last value read wins. Fields
                        // missing from the input keep whatever this object held before the merge.
                        skinStatus = input.readUInt32();
                        break;
                    }
                    case 18: {
                        skinStatusWording = input.readBytes();
                        break;
                    }
                    case 26: {
                        skinTitleWording = input.readBytes();
                        break;
                    }
                    case 32: {
                        skinExhaustLimit = input.readUInt32();
                        break;
                    }
                    case 40: {
                        skinRecvCount = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static WWHBSkinPreviewCardInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // This reads until tag 0 or an end-group tag. Unlike the byte[] overload, it does not
            // require the input to end there.
            return new WWHBSkinPreviewCardInfo().mergeFrom(input);
        }
    }

    final class WWMaterialInfo extends ExtendableMessageNano<WWMaterialInfo> {
        private static volatile WWMaterialInfo[] _emptyArray;
        public long mid;//素材包id
        public byte[] bubbleImage;//气泡素材
        public byte[] receiveImage;//立即领取素材
        public byte[] logoImage;//素材包logo
        public byte[] mName;//素材包名称
        public long validityTime;//有效时长
        public long obtainTime;//获取时间
        public byte[] wording;//文案
        public int flag;//标记位
        public int version;//素材版本

        public WWMaterialInfo() {
            clear();
        }

        public static WWMaterialInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWMaterialInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WWMaterialInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWMaterialInfo(), data);
        }

        public WWMaterialInfo clear() {
            mid = 0L;
            // All four image and name fields start out sharing the one empty constant.
            bubbleImage = receiveImage = logoImage = mName = WireFormatNano.EMPTY_BYTES;
            validityTime = 0L;
            obtainTime = 0L;
            wording = WireFormatNano.EMPTY_BYTES;
            flag = 0;
            version = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (mid != 0L) {
                // The uint64 fields sit in a Java long, so values above Long.MAX_VALUE show up
                // here as negative numbers.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, mid);
            }
            if (!Arrays.equals(bubbleImage, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, bubbleImage);
            }
            if (!Arrays.equals(receiveImage, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, receiveImage);
            }
            if (!Arrays.equals(logoImage, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, logoImage);
            }
            if (!Arrays.equals(mName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, mName);
            }
            if (validityTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, validityTime);
            }
            if (obtainTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, obtainTime);
            }
            if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, wording);
            }
            if (flag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, flag);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, version);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (mid != 0L) {
                output.writeUInt64(1, mid);
            }
            if (!Arrays.equals(bubbleImage, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, bubbleImage);
            }
            if (!Arrays.equals(receiveImage, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, receiveImage);
            }
            if (!Arrays.equals(logoImage, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, logoImage);
            }
            if (!Arrays.equals(mName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, mName);
            }
            if (validityTime != 0L) {
                output.writeUInt64(6, validityTime);
            }
            if (obtainTime != 0L) {
                output.writeUInt64(7, obtainTime);
            }
            if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, wording);
            }
            if (flag != 0) {
                output.writeUInt32(9, flag);
            }
            if (version != 0) {
                output.writeUInt32(10, version);
            }
            super.writeTo(output);
        }

        @Override
        public WWMaterialInfo mergeFrom(CodedInputByteBufferNano input)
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
                        mid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        bubbleImage = input.readBytes();
                        break;
                    }
                    case 26: {
                        receiveImage = input.readBytes();
                        break;
                    }
                    case 34: {
                        logoImage = input.readBytes();
                        break;
                    }
                    case 42: {
                        mName = input.readBytes();
                        break;
                    }
                    case 48: {
                        validityTime = input.readUInt64();
                        break;
                    }
                    case 56: {
                        obtainTime = input.readUInt64();
                        break;
                    }
                    case 66: {
                        wording = input.readBytes();
                        break;
                    }
                    case 72: {
                        flag = input.readUInt32();
                        break;
                    }
                    case 80: {
                        version = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static WWMaterialInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WWMaterialInfo().mergeFrom(input);
        }
    }

    final class DispatchMagicHongBaoResult extends ExtendableMessageNano<DispatchMagicHongBaoResult> {
        private static volatile DispatchMagicHongBaoResult[] _emptyArray;
        public int retcode;

        public DispatchMagicHongBaoResult() {
            clear();
        }

        public static DispatchMagicHongBaoResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DispatchMagicHongBaoResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DispatchMagicHongBaoResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DispatchMagicHongBaoResult(), data);
        }

        public DispatchMagicHongBaoResult clear() {
            retcode = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (retcode != 0) {
                // For int32, a negative retcode is sign-extended and costs 10 bytes on the wire.
                // For example, -1 is sent as ten bytes, not one.
                size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (retcode != 0) {
                output.writeInt32(1, retcode);
            }
            super.writeTo(output);
        }

        @Override
        public DispatchMagicHongBaoResult mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        retcode = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DispatchMagicHongBaoResult parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DispatchMagicHongBaoResult().mergeFrom(input);
        }
    }

    final class ItilHBInviteMemberList extends ExtendableMessageNano<ItilHBInviteMemberList> {
        private static volatile ItilHBInviteMemberList[] _emptyArray;
        public ItilHBInviteMember[] memberList;

        public ItilHBInviteMemberList() {
            clear();
        }

        public static ItilHBInviteMemberList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilHBInviteMemberList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItilHBInviteMemberList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilHBInviteMemberList(), data);
        }

        public ItilHBInviteMemberList clear() {
            // The list starts as the shared empty array, never null. The null checks below still
            // allow null to be assigned from outside.
            memberList = ItilHBInviteMember.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (memberList != null && memberList.length > 0) {
                for (int i = 0; i < memberList.length; i++) {
                    ItilHBInviteMember element = memberList[i];
                    // Null slots are skipped in both sizing and writing, so they vanish from the
                    // output and the list parses back shorter.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (memberList != null && memberList.length > 0) {
                for (int i = 0; i < memberList.length; i++) {
                    ItilHBInviteMember element = memberList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ItilHBInviteMemberList mergeFrom(CodedInputByteBufferNano input)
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
                        // The reader counts how many field-1 entries sit back to back, including
                        // the one whose tag was just read, so arrayLength is at least 1. New
                        // entries go after any already held, so merging twice appends instead of
                        // replacing.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        // With existing entries, i starts at their count. The copied entries keep
                        // their positions, and only the slots from i onward are filled from the
                        // input.
                        int i = memberList == null ? 0 : memberList.length;
                        ItilHBInviteMember[] newArray = new ItilHBInviteMember[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(memberList, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by readTag() to consume the next,
                        // already counted tag-10 entry. The last entry is read without it, so the
                        // loop's own readTag() sees whatever tag follows the run. An extra
                        // readTag() here would drop one field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItilHBInviteMember();
                            // Each entry is parsed by its own mergeFrom, limited to the length
                            // given on the wire. An entry with no fields comes out as a cleared
                            // ItilHBInviteMember.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ItilHBInviteMember();
                        input.readMessage(newArray[i]);
                        memberList = newArray;
                        break;
                    }
                }
            }
        }

        public static ItilHBInviteMemberList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItilHBInviteMemberList().mergeFrom(input);
        }
    }

    final class ItilHBInviteMember extends ExtendableMessageNano<ItilHBInviteMember> {
        /**
         * These are the known memberType values. memberType is a plain int32, and neither parsing
         * nor writing checks it against these values.
         */
        public static final int WeChatContact = 1;
        public static final int AddressBookContact = 2;
        private static volatile ItilHBInviteMember[] _emptyArray;
        public int memberType;
        public long vid;//微信联系人vid
        public String phone;//电话本联系人电话
        public byte[] unionid;//这个成员的unionid

        public ItilHBInviteMember() {
            clear();
        }

        public static ItilHBInviteMember[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilHBInviteMember[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItilHBInviteMember parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilHBInviteMember(), data);
        }

        public ItilHBInviteMember clear() {
            memberType = 0;
            vid = 0L;
            // phone must be non-null before sizing or writing because equals is called on it.
            // clear() sets the empty string, which is never written.
            phone = "";
            unionid = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (memberType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, memberType);
            }
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
            }
            // An empty phone is not written, and after parsing it reads back as the same empty
            // string.
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, phone);
            }
            if (!Arrays.equals(unionid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, unionid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (memberType != 0) {
                output.writeInt32(1, memberType);
            }
            if (vid != 0L) {
                output.writeUInt64(2, vid);
            }
            if (!phone.equals("")) {
                output.writeString(3, phone);
            }
            if (!Arrays.equals(unionid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, unionid);
            }
            super.writeTo(output);
        }

        @Override
        public ItilHBInviteMember mergeFrom(CodedInputByteBufferNano input)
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
                        memberType = input.readInt32();
                        break;
                    }
                    case 16: {
                        vid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        // readString decodes the bytes as UTF-8. computeStringSize counts the
                        // UTF-8 length, not the char count.
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        unionid = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ItilHBInviteMember parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ItilHBInviteMember().mergeFrom(input);
        }
    }
}
