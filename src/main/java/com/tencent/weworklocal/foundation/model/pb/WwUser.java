/*
 * Defines protobuf-nano message classes for a user or contact record and its nested parts, along
 * with integer constants for the enum-like fields those messages carry. Every message works the
 * same way: the constructor calls clear() to set defaults, and computeSerializedSize and writeTo
 * emit only the fields that differ from those defaults, in ascending field-number order. mergeFrom
 * reads tags until input ends, overwriting scalars, appending to repeated arrays and merging into
 * nested messages that already exist. User sits at the top and embeds UserDepartmentInfo entries,
 * UserExtras and LocalUserExtras, while UserExtras embeds AddFriendSource and a further User, so
 * size and write calls recurse. Unrecognised tags, and enum values outside their accepted sets,
 * are kept through storeUnknownField and written back by super.writeTo.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;

import java.io.IOException;
import java.util.Arrays;

/**
 * The constants declared directly on the interface are shared by the nested message classes, which
 * are implicitly public and static because they are declared inside an interface.
 */
public interface WwUser {
    public static final int UNDEFINED = 100;

    /**
     * Gender codes for User.gender, whose cleared value 0 matches GENDER_None, so a user with no
     * gender set adds nothing to the encoding.
     */
    public static final int Male = 1;
    public static final int Female = 2;
    public static final int GENDER_None = 0;
    /**
     * These six codes are exactly the values User.mergeFrom accepts for onlineStatus (1, 2, 3, 4,
     * 101 and 102). Any other number read for that field goes to unknown-field storage instead.
     */
    public static final int Status_All_Inactive = 4;
    public static final int PC_Offline = 2;
    public static final int PC_Online = 1;
    public static final int PC_Away = 3;
    /**
     * Mobile_Online is also the cleared default of User.onlineStatus, so a user in this state
     * writes no onlineStatus field at all.
     */
    public static final int Mobile_Online = 101;
    public static final int Mobile_Offline = 102;
    /**
     * Bit flags that can be ORed together in User.searchBidItem. For example, 1 | 4 = 5 marks both
     * the remark and the room nick, and bit 2 (value 2) stays clear.
     */
    public static final int SearchBidItemFlag_Remark = 1;
    public static final int SearchBidItemFlag_Description = 2;
    public static final int SearchBidItemFlag_RoomNick = 4;

    /**
     * Several groups below reuse the same numbers: QRCODE_SCANNING and MANUALLY are both 1, and
     * PHONE_SEARCHING and PASSIVELY are both 2. A bare value therefore only has meaning together
     * with the field it was read from.
     */
    public static final int QRCODE_SCANNING = 1;
    public static final int PHONE_SEARCHING = 2;
    public static final int EMAIL_SEARCHING = 9;
    public static final int MANUALLY = 1;
    public static final int PASSIVELY = 2;
    public static final int ID_CARD_SHARING = 3;
    public static final int GROUP_CHAT = 4;
    public static final int PHONE_ADDR_BOOK = 5;
    public static final int WECHAT_ADDR_BOOK = 6;
    public static final int REQ_FROM_WECHAT = 7;
    public static final int APP_INSTALL = 8;

    /**
     * The CREATE_BY_* codes fit User.createSource, which is stored as int32 without any range
     * check. An unlisted code is kept as-is rather than moved to unknown fields.
     */
    public static final int CREATE_BY_MOBILE = 1;
    public static final int CREATE_BY_WECHAT_MESSAGE = 2;
    public static final int CREATE_BY_QQ = 3;
    public static final int CREATE_BY_SMS = 4;
    public static final int CREATE_BY_MAIL = 5;
    public static final int CREATE_BY_WEB = 6;
    public static final int CREATE_BY_IMPORT = 7;
    public static final int CREATE_BY_WECHAT_FRIEND_WEB = 8;
    public static final int CREATE_BY_WECHAT_FRIEND_MOBILE = 9;
    public static final int CREATE_BY_BIZMAIL = 10;
    public static final int CREATE_BY_QYH = 11;
    public static final int CREATE_BY_GONGAN = 100;
    /**
     * These FROM_* values overlap the CREATE_BY_* range. FROM_SCHEDULE is 11 like CREATE_BY_QYH,
     * and FINDER_PROFILE is 10 like CREATE_BY_BIZMAIL, so they cannot share one field without
     * ambiguity.
     */
    public static final int FROM_MEETIND = 12; // 会议
    public static final int FROM_SCHEDULE = 11; // 日程
    public static final int FROM_WX_RECOMMEND = 13; // 微信推荐企业
    public static final int FROM_HARDWARE_DEVICE = 14; //硬件设备
    public static final int FINDER_PROFILE = 10; //视频号名片
    public static final int FROM_ONSITE_SERVICER = 15;

    /**
     * Message carrying one repeated nested field, unitInfo, as field 1. User holds it as
     * localExtras under field 1003.
     */
    final class LocalUserExtras extends
            ExtendableMessageNano<LocalUserExtras> {
        /**
         * Zero-length array shared by all callers of emptyArray(). volatile makes the lazily
         * created instance visible across threads under double-checked locking.
         */
        private static volatile LocalUserExtras[] _emptyArray;
        /**
         * Never null after clear(), which starts it as an empty array. mergeFrom grows it by
         * copying into a larger array, and null slots are skipped when writing.
         */
        public Common.GovUnitInfo[] unitInfo;

        public LocalUserExtras() {
            clear();
        }

        /**
         * Double-checked lazy creation: the unsynchronised read avoids taking the lock once the
         * array exists, and the second check inside the lock stops two threads from both
         * allocating it.
         */
        public static LocalUserExtras[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalUserExtras[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the whole byte array into a fresh instance. Malformed or truncated data raises
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static LocalUserExtras parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalUserExtras(), data);
        }

        /**
         * Resets every field to the defaults that the serializers treat as absent. The constructor
         * relies on this, so a new instance encodes to zero bytes.
         */
        public LocalUserExtras clear() {
            unitInfo =  Common.GovUnitInfo.emptyArray();
            unknownFieldData = null;
            // -1 marks the cached size as stale, so the next getSerializedSize call recomputes it
            // instead of reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (unitInfo != null && unitInfo.length > 0) {
                for (int i = 0; i < unitInfo.length; i++) {
                    Common.GovUnitInfo element = unitInfo[i];
                    if (element != null) {
                        // Each non-null entry costs one byte for tag 10, a varint of its own size,
                        // and its body. An entry whose body is 5 bytes adds 1 + 1 + 5 = 7.
                        size += CodedOutputByteBufferNano.computeMessageSize(1,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (unitInfo != null && unitInfo.length > 0) {
                for (int i = 0; i < unitInfo.length; i++) {
                    Common.GovUnitInfo element = unitInfo[i];
                    if (element != null) {
                        // Entries are written one by one with their own tag, in array order. Null
                        // slots are skipped, matching the size calculation above.
                        output.writeMessage(1, element);
                    }
                }
            }
            // Unknown fields kept from an earlier parse are written after the known ones, so data
            // this class does not model survives a round trip.
            super.writeTo(output);
        }

        /**
         * Merges into the current state rather than replacing it: parsed entries are appended
         * after any already in unitInfo.
         */
        @Override
        public LocalUserExtras mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Per the protobuf wire format, a tag is (field number << 3) | wire type. 0 means
                // the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), the encoding of an
                    // embedded message.
                    case 10: {
                        // Counts how many consecutive tag-10 entries follow, starting with the one
                        // just read, and rewinds to where it began. One array allocation then
                        // covers the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are kept at the front. For example, 2 held plus 3 in
                        // the run gives an array of 5, filled from index 2.
                        int i = unitInfo == null ? 0 : unitInfo.length;
                        Common.GovUnitInfo[] newArray = new Common.GovUnitInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(unitInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Common.GovUnitInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag, which the count above guarantees is another
                            // 10, so the following readMessage starts at the body of the next
                            // entry.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Common.GovUnitInfo();
                        // The last entry is read without consuming a tag, because whatever tag
                        // comes next belongs to the outer loop and must be read there.
                        input.readMessage(newArray[i]);
                        unitInfo = newArray;
                        break;
                    }
                    default: {
                        // Keeps the field in unknownFieldData. A false return signals an end-group
                        // tag, which ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Reads from an already positioned stream, stopping at tag 0 or an end-group tag rather
         * than requiring the whole stream to be this message.
         */
        public static LocalUserExtras parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LocalUserExtras().mergeFrom(
                    input);
        }
    }

    /**
     * Small message with two scalar fields. UserExtras holds it as addFriendSource under field 52.
     */
    final class AddFriendSource extends ExtendableMessageNano<AddFriendSource> {

        private static volatile AddFriendSource[] _emptyArray;
        /**
         * Field 1, written as uint32. A negative int still round-trips through writeUInt32 and
         * readUInt32, but it costs five varint bytes instead of at most two for small positives.
         */
        public int type;
        public long opvid;

        public AddFriendSource() {
            clear();
        }

        public static AddFriendSource[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddFriendSource[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AddFriendSource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddFriendSource(), data);
        }

        /**
         * Zero is the default for both fields, so a cleared instance writes nothing.
         */
        public AddFriendSource clear() {
            type = 0;
            opvid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                // Tag 8 takes one byte plus the varint of the value. For example, type = 300 gives
                // 1 + 2 = 3 bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (opvid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, opvid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (opvid != 0L) {
                output.writeUInt64(2, opvid);
            }
            super.writeTo(output);
        }

        @Override
        public AddFriendSource mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 8 is field 1, varint.
                    case 8: {
                        type = input.readUInt32();
                        break;
                    }
                    // Tag 16 is field 2, varint.
                    case 16: {
                        opvid = input.readUInt64();
                        break;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static AddFriendSource parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new AddFriendSource().mergeFrom(input);
        }
    }

    /**
     * Message of six scalar and string fields. The serializers skip numeric fields at 0 and string
     * fields equal to the empty string.
     */
    final class AddFriendSourceInfo extends
            ExtendableMessageNano<AddFriendSourceInfo> {

        private static volatile AddFriendSourceInfo[] _emptyArray;
        public int sourceType;
        public int applyMode;
        public long sourceRoomid;
        /**
         * The string fields must stay non-null: the size and write methods call mobile.equals("")
         * and wxFriendName.equals("") directly, and clear() sets both to "".
         */
        public String mobile;
        public long vid;
        public String wxFriendName;

        public AddFriendSourceInfo() {
            clear();
        }

        public static AddFriendSourceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddFriendSourceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AddFriendSourceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new AddFriendSourceInfo(), data);
        }

        /**
         * Strings are reset to "" rather than null so the equals checks in the serializers can run
         * without null guards.
         */
        public AddFriendSourceInfo clear() {
            sourceType = 0;
            applyMode = 0;
            sourceRoomid = 0L;
            mobile = "";
            vid = 0L;
            wxFriendName = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sourceType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(
                        1, sourceType);
            }
            if (applyMode != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(
                        2, applyMode);
            }
            if (sourceRoomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        3, sourceRoomid);
            }
            // Strings are sized as their UTF-8 byte length plus a length varint plus a one-byte
            // tag. For example, an 11-character ASCII mobile takes 1 + 1 + 11 = 13 bytes.
            if (!mobile.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, mobile);
            }
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, vid);
            }
            if (!wxFriendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6,
                        wxFriendName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (sourceType != 0) {
                output.writeUInt32(1, sourceType);
            }
            if (applyMode != 0) {
                output.writeUInt32(2, applyMode);
            }
            if (sourceRoomid != 0L) {
                output.writeUInt64(3, sourceRoomid);
            }

            if (!mobile.equals("")) {
                output.writeString(4, mobile);
            }
            // The int literal 0 is widened to long here, so this test is the same as the 0L check
            // in computeSerializedSize. Both methods skip vid under the same condition.
            if (vid != 0) {
                output.writeUInt64(5, vid);
            }
            if (!wxFriendName.equals("")) {
                output.writeString(6, wxFriendName);
            }
            super.writeTo(output);
        }

        @Override
        public AddFriendSourceInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 24 are varint fields 1, 2 and 3. Tag 34 is field 4 as a
                    // string, 40 is field 5 varint, and 50 is field 6 as a string.
                    case 8:
                        sourceType = input.readUInt32();
                        break;
                    case 16:
                        applyMode = input.readUInt32();
                        break;
                    // readUInt64 returns the raw 64 bits. Values at or above 2^63 come back as
                    // negative longs, and writeUInt64 re-encodes them to the same bytes.
                    case 24:
                        sourceRoomid = input.readUInt64();
                        break;
                    case 34:
                        mobile = input.readString();
                        break;
                    case 40:
                        vid = input.readUInt64();
                        break;
                    case 50:
                        wxFriendName = input.readString();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AddFriendSourceInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AddFriendSourceInfo().mergeFrom(
                    input);
        }
    }

    /**
     * Two-string message that the serializers skip entirely when both strings are empty.
     */
    final class WeChatInfo extends ExtendableMessageNano<WeChatInfo> {
        private static volatile WeChatInfo[] _emptyArray;
        public String avatar;
        public String nick;

        public WeChatInfo() {
            clear();
        }

        public static WeChatInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WeChatInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WeChatInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WeChatInfo(),
                    data);
        }

        /**
         * avatar and nick must stay non-null for the same reason as the other string fields: the
         * serializers call equals on them directly.
         */
        public WeChatInfo clear() {
            avatar = "";
            nick = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Only non-empty strings are sized and written. A decoder therefore cannot tell an
            // empty string from an absent one, and both become "" after clear().
            if (!avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, avatar);
            }
            if (!nick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, nick);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!avatar.equals("")) {
                output.writeString(1, avatar);
            }
            if (!nick.equals("")) {
                output.writeString(2, nick);
            }
            super.writeTo(output);
        }

        @Override
        public WeChatInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 (avatar) and tag 18 is field 2 (nick), both
                    // length-delimited.
                    case 10:
                        avatar = input.readString();
                        break;
                    case 18:
                        nick = input.readString();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static WeChatInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WeChatInfo().mergeFrom(input);
        }
    }

    /**
     * The largest message here: optional scalars, byte arrays, nested messages and repeated fields
     * under field numbers up to 1001. User embeds it as extras under field 100, and it embeds a
     * User of its own as contactInfoWx.
     */
    final class UserExtras extends ExtendableMessageNano<UserExtras> {
        /**
         * These CA_* values are exactly the set mergeFrom accepts for attribute (tag 48). Any
         * other value read there is left in unknown fields and attribute is not changed.
         */
        public static final int CA_Unknown = 0;
        public static final int CA_Add = 1;
        public static final int CA_Invite = 2;
        public static final int CA_Recommend = 3;
        public static final int CA_HAS_Added = 4;
        public static final int CA_HIDE = 5;
        public static final int CA_HAS_SEND_INVITE_MSG = 6;


        public static final int CA_Apply = 100;
        public static final int CA_Wait_Confirm = 101;
        public static final int CA_WX_FRIEND_APPLY = 1000;

        // email 绑定状态值
        public static final int EMAIL_VERIFY = 1;
        /**
         * bindEmailStatus accepts only 1 through 5 when parsed. Its cleared value is 1,
         * EMAIL_VERIFY, which is also the value the serializers treat as absent.
         */
        public static final int EMAIL_UNVERIFY = 2;
        public static final int EMAIL_UNVERIFY_PSW = 3;
        public static final int EMAIL_UNVERIFY_LOGOUT = 4;
        public static final int EMAIL_UNBINDED = 5;

        private static volatile UserExtras[] _emptyArray;
        /**
         * Default 1, not 0: computeSerializedSize and writeTo skip it when it equals 1, so a user
         * whose state is EMAIL_VERIFY sends no field 1.
         */
        public int bindEmailStatus;
        public String contactKey;
        /**
         * Stored as field 4 via uint64. The != 0 checks compare the long against an int 0, which
         * Java widens, so only an exact zero is skipped.
         */
        public long newContactTime;
        public String newContactApplyContent;
        public int attribute;
        /**
         * Nested message, null when absent. mergeFrom creates it on first sight and merges any
         * later occurrence of field 7 into the same instance.
         */
        public AppletAttrProto.CustomAttrInfo customInfo;
        public long applyUpdateTime;
        /**
         * Default 3 is treated as absent by both serializers. Unlike bindEmailStatus, parsed
         * values are stored without any range check.
         */
        public int nameVerifyStatus;
        public String virtualCreateMail;
        public String realName;
        public String underVerifyName;
        public long headID;
        public String remarks;
        public String vCorpNameShort;
        public String vCorpNameFull;
        public long inviteVid;
        public Common.VirtualRecommendInfo vRecommendInfo;
        /**
         * Byte-array fields like this are compared by content with Arrays.equals against
         * EMPTY_BYTES. Any zero-length array is skipped, while a null one does not match and
         * reaches the size and write calls, so clear() sets each to EMPTY_BYTES.
         */
        public byte[] xcxCorpAddress;
        public long attr2;
        /**
         * Field 34, uint64. It is always written unpacked but read in both unpacked (tag 272) and
         * packed (tag 274) form.
         */
        public long[] contactGroupIds;
        public byte[] realRemark;
        public AppletAttrProto.SelfAttrInfo externalCustomInfo;
        /**
         * A full User nested inside UserExtras, which is itself nested in User. Serialising a
         * chain of such objects recurses once per level.
         */
        public User contactInfoWx;

        public byte[] openid;
        public byte[] wxIdentytyOpenid;
        public RobotProfileProtocol.RobotProfile robotProfile;

        public byte[] externPosition; // 外部联系人职位
        public byte[] corpExternalName; //外部联系人所在公司真实名字
        public int personalWorkType; // 外部联系人所在公司类型
        public byte[] nationCode; // 外部联系人的国别

        public byte[] remarkUrl;
        /**
         * Repeated message field 48. Null entries are skipped when sizing and writing, and parsed
         * entries are appended after existing ones.
         */
        public Common.RemarkPhoneInfo[] remarkPhone;

        public byte[] pstnExtensionNumberNew; // 分机号

        public byte[] vcode;

        /**
         * Written as uint32, so the encoding treats the int's bits as unsigned.
         */
        public int customerAddTime;
        public AddFriendSource addFriendSource;

        // 用户资料代码
        public byte[] profileCode;
        public byte[] companyRemark; //企业备注

        public int recommendReason;

        /**
         * Repeated message field 56, handled like remarkPhone: appended on read, null entries
         * skipped on write.
         */
        public WwUserLabelid.ContactCustomerLabelId[] labelIds;
        public Common.AccountWxFinder externFinder;
        //用户的上级信息
        public Common.SuperoirList superoirs;

        public byte[] bizMail;
        //企业微信互通的原公司名称
        public String crossCorpName;

        public UserExtras() {
            clear();
        }

        public static UserExtras[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserExtras[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UserExtras parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserExtras(), data);
        }

        /**
         * Sets each field to the value its serializer treats as absent. Non-zero defaults apply to
         * bindEmailStatus (1) and nameVerifyStatus (3), and the array, string and byte fields are
         * set to non-null empties so the equals and length checks never meet null.
         */
        public UserExtras clear() {
            bindEmailStatus = 1;
            contactKey = "";
            newContactTime=0;
            newContactApplyContent="";
            this.attribute = 0;
            // Nested messages reset to null, not to an empty instance, so a cleared UserExtras
            // writes none of fields 7, 20, 38, 39, 42, 52, 64 or 66.
            customInfo = null;
            applyUpdateTime = 0;
            nameVerifyStatus = 3;
            virtualCreateMail = "";
            realName = "";
            underVerifyName = "";
            headID = 0L;
            remarks = "";
            vCorpNameShort = "";
            vCorpNameFull = "";
            inviteVid = 0L;
            vRecommendInfo = null;
            xcxCorpAddress = WireFormatNano.EMPTY_BYTES;
            attr2 = 0L;
            contactGroupIds = WireFormatNano.EMPTY_LONG_ARRAY;
            realRemark = WireFormatNano.EMPTY_BYTES;
            externalCustomInfo = null;
            contactInfoWx = null;
            openid = WireFormatNano.EMPTY_BYTES;
            wxIdentytyOpenid = WireFormatNano.EMPTY_BYTES;
            robotProfile = null;
            externPosition = WireFormatNano.EMPTY_BYTES;
            corpExternalName = WireFormatNano.EMPTY_BYTES;
            remarkUrl = WireFormatNano.EMPTY_BYTES;
            remarkPhone = Common.RemarkPhoneInfo.emptyArray();
            pstnExtensionNumberNew = WireFormatNano.EMPTY_BYTES;
            vcode = WireFormatNano.EMPTY_BYTES;
            customerAddTime = 0;
            addFriendSource = null;
            profileCode = WireFormatNano.EMPTY_BYTES;
            companyRemark = WireFormatNano.EMPTY_BYTES;
            recommendReason = 0;
            this.labelIds = WwUserLabelid.ContactCustomerLabelId.emptyArray();

            this.personalWorkType = 0;
            this.nationCode = WireFormatNano.EMPTY_BYTES;

            this.externFinder = null;
            this.superoirs = null;
            this.bizMail = WireFormatNano.EMPTY_BYTES;
            this.crossCorpName = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The conditions here must stay identical to those in writeTo. If they differ, the
            // length prefix written by an enclosing User would not match the bytes that follow,
            // and the enclosing stream would be misparsed.
            int size = super.computeSerializedSize();
            if (bindEmailStatus != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(1,
                        bindEmailStatus);
            }
            if (!contactKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        contactKey);
            }
            if (newContactTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4,
                        newContactTime);
            }
            if (!newContactApplyContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5,
                        newContactApplyContent);
            }
            if (attribute != 0) {
                // attribute is sized as int32, where a negative value costs ten bytes. Every value
                // mergeFrom accepts for it is non-negative.
                size += CodedOutputByteBufferNano.computeInt32Size(
                        6, attribute);
            }
            if(customInfo != null) {
                // computeMessageSize covers tag, length varint and body, and it calls into
                // customInfo's own size calculation.
                size += CodedOutputByteBufferNano.computeMessageSize(7, customInfo);
            }
            if (applyUpdateTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9,
                        applyUpdateTime);
            }
            if (nameVerifyStatus != 3) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10,
                        nameVerifyStatus);
            }
            if (!virtualCreateMail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11,
                        virtualCreateMail);
            }
            if (!realName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12,
                        realName);
            }
            if (!underVerifyName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13,
                        underVerifyName);
            }
            if (headID != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14,
                        headID);
            }
            if (!remarks.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15,
                        remarks);
            }

            if (!vCorpNameShort.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16,
                        vCorpNameShort);
            }
            if (!vCorpNameFull.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17,
                        vCorpNameFull);
            }
            if (inviteVid!=0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(19,
                        inviteVid);
            }
            if (vRecommendInfo!=null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, vRecommendInfo);
            }

            if (!Arrays.equals(xcxCorpAddress, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(28, xcxCorpAddress);
            }
            if (attr2 != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(32, attr2);
            }
            // Unpacked: each id gets its own two-byte tag, because tag 272 is at least 128 and so
            // needs two varint bytes. For example, ids {5, 300} give data 1 + 2 = 3 plus tags 2 *
            // 2 = 4, for a total of 7.
            if (contactGroupIds != null && contactGroupIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < contactGroupIds.length; i++) {
                    long element = contactGroupIds[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 2 * contactGroupIds.length;
            }
            if (!Arrays.equals(realRemark, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(35, realRemark);
            }
            if (externalCustomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, externalCustomInfo);
            }
            if (this.contactInfoWx != null) {
                // Recurses into the nested User. Its size includes its own extras, if any.
                size += CodedOutputByteBufferNano.computeMessageSize(39, contactInfoWx);
            }
            if (!Arrays.equals(this.openid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(40, openid);
            }
            if (!Arrays.equals(this.wxIdentytyOpenid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(41, wxIdentytyOpenid);
            }
            if (this.robotProfile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(42, robotProfile);
            }
            if (!Arrays.equals(externPosition, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(43, externPosition);
            }

            if (!Arrays.equals(corpExternalName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(46, corpExternalName);
            }

            if (!Arrays.equals(remarkUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(47, remarkUrl);
            }

            if (remarkPhone != null && remarkPhone.length > 0) {
                for (int i = 0; i < remarkPhone.length; i++) {
                    Common.RemarkPhoneInfo element = remarkPhone[i];
                    if (element != null) {
                        // Each non-null phone entry contributes tag bytes, a length varint and its
                        // body. This must skip exactly the entries writeTo skips.
                        size += CodedOutputByteBufferNano.computeMessageSize(48, element);
                    }
                }
            }
            if (!java.util.Arrays.equals(this.pstnExtensionNumberNew, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(49, pstnExtensionNumberNew);
            }

            if (!java.util.Arrays.equals(this.vcode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(50, vcode);
            }
            if (customerAddTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(51, customerAddTime);
            }
            if(addFriendSource != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(52, addFriendSource);
            }
            if (!Arrays.equals(profileCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(53, profileCode);
            }
            if (!Arrays.equals(companyRemark, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(54, companyRemark);
            }
            if (recommendReason != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(55, recommendReason);
            }

            if (labelIds != null && labelIds.length > 0) {
                for (int i = 0; i < labelIds.length; i++) {
                    WwUserLabelid.ContactCustomerLabelId element = labelIds[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(56, element);
                    }
                }
            }

            if (this.personalWorkType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(60, personalWorkType);
            }

            if (!java.util.Arrays.equals(this.nationCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(61, nationCode);
            }

            if (externFinder != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(64, externFinder);
            }
            if (superoirs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(66, superoirs);
            }
            if (!java.util.Arrays.equals(this.bizMail, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(68, bizMail);
            }
            if(!this.crossCorpName.equals("")) {
                // Two spaces and no space after the comma do not change behaviour. The field
                // number 1001 must match writeTo and the 8010 case in mergeFrom.
                size +=  CodedOutputByteBufferNano.computeStringSize(1001,crossCorpName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields in ascending field-number order, with the same skip conditions as
            // computeSerializedSize.
            if (bindEmailStatus != 1) {
                output.writeInt32(1, bindEmailStatus);
            }
            if (!contactKey.equals("")) {
                output.writeString(2, contactKey);
            }
            if (newContactTime != 0) {
                output.writeUInt64(4, newContactTime);
            }
            if (!newContactApplyContent.equals("")) {
                output.writeString(5, newContactApplyContent);
            }
            if (attribute != 0) {
                output.writeInt32(6, attribute);
            }
            if (customInfo != null){
                output.writeMessage(7, customInfo);
            }
            if (applyUpdateTime != 0) {
                output.writeUInt64(9, applyUpdateTime);
            }
            if (nameVerifyStatus != 3) {
                output.writeUInt32(10, nameVerifyStatus);
            }
            if (!virtualCreateMail.equals("")) {
                output.writeString(11, virtualCreateMail);
            }
            if (!realName.equals("")) {
                output.writeString(12, realName);
            }
            if (!underVerifyName.equals("")) {
                output.writeString(13, underVerifyName);
            }
            if (headID != 0) {
                output.writeUInt64(14, headID);
            }
            if (!remarks.equals("")) {
                output.writeString(15, remarks);
            }
            if (!vCorpNameShort.equals("")) {
                output.writeString(16, vCorpNameShort);
            }
            if (!vCorpNameFull.equals("")) {
                output.writeString(17, vCorpNameFull);
            }
            if (inviteVid!=0) {
                output.writeUInt64(19, inviteVid);
            }
            if (vRecommendInfo!=null) {
                output.writeMessage(20, vRecommendInfo);
            }
            if (!Arrays.equals(xcxCorpAddress, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(28, xcxCorpAddress);
            }
            if (attr2 != 0L) {
                output.writeUInt64(32, attr2);
            }
            // Each id is written separately under field 34, matching the 2 * length tag bytes
            // counted in computeSerializedSize.
            if (contactGroupIds != null && contactGroupIds.length > 0) {
                for (int i = 0; i < contactGroupIds.length; i++) {
                    long element = contactGroupIds[i];
                    output.writeUInt64(34, element);
                }
            }
            if (!Arrays.equals(realRemark, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(35, realRemark);
            }
            if (externalCustomInfo != null) {
                output.writeMessage(38, externalCustomInfo);
            }
            if (this.contactInfoWx != null) {
                output.writeMessage(39, contactInfoWx);
            }

            if (!Arrays.equals(this.openid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(40, openid);
            }
            if (!Arrays.equals(this.wxIdentytyOpenid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(41, wxIdentytyOpenid);
            }
            if (this.robotProfile != null) {
                output.writeMessage(42, robotProfile);
            }
            if (!Arrays.equals(externPosition, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(43, externPosition);
            }

            if (!Arrays.equals(corpExternalName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(46, corpExternalName);
            }

            if (!Arrays.equals(remarkUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(47, remarkUrl);
            }

            if (remarkPhone != null && remarkPhone.length > 0) {
                for (int i = 0; i < remarkPhone.length; i++) {
                    Common.RemarkPhoneInfo element = remarkPhone[i];
                    if (element != null) {
                        output.writeMessage(48, element);
                    }
                }
            }
            if (!java.util.Arrays.equals(this.pstnExtensionNumberNew, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(49, pstnExtensionNumberNew);
            }

            if (!java.util.Arrays.equals(this.vcode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(50, vcode);
            }
            if (customerAddTime != 0) {
                output.writeUInt32(51, customerAddTime);
            }
            if(addFriendSource != null) {
                output.writeMessage(52, addFriendSource);
            }
            if (!Arrays.equals(profileCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(53, profileCode);
            }
            if (!Arrays.equals(companyRemark, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(54, companyRemark);
            }
            if (recommendReason != 0) {
                output.writeUInt32(55, recommendReason);
            }

            if (labelIds != null && labelIds.length > 0) {
                for (int i = 0; i < labelIds.length; i++) {
                    WwUserLabelid.ContactCustomerLabelId element = labelIds[i];
                    if (element != null) {
                        output.writeMessage(56, element);
                    }
                }
            }

            if (this.personalWorkType != 0) {
                output.writeUInt32(60, personalWorkType);
            }

            if (!java.util.Arrays.equals(this.nationCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(61, nationCode);
            }

            if (externFinder != null) {
                output.writeMessage(64, externFinder);
            }
            if (superoirs != null) {
                output.writeMessage(66, superoirs);
            }
            if (!java.util.Arrays.equals(this.bizMail, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(68, bizMail);
            }
            if(!this.crossCorpName.equals("")){
                output.writeString(1001,crossCorpName);
            }
            // Unknown fields kept during parsing, including rejected enum values, are appended
            // after the known fields.
            super.writeTo(output);
        }

        @Override
        public UserExtras mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Repeated fields append, nested messages merge into existing instances, and scalars
            // take the last value read. Calling mergeFrom on a filled object therefore combines
            // both sources.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8, field 1. The position is saved before the value so an out-of-range
                    // value can be re-read as an unknown field.
                    case 8: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                // Values 1 to 5 match the EMAIL_* constants. For example, reading
                                // 3 sets bindEmailStatus to EMAIL_UNVERIFY_PSW.
                                bindEmailStatus = value;
                                break;
                            default:
                                // Reading 7 rewinds to the start of the varint, and
                                // storeUnknownField re-reads it into unknownFieldData.
                                // bindEmailStatus keeps its previous value, and the 7 is written
                                // back out by super.writeTo.
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                        }
                        break;
                    }
                    case 18:
                        contactKey = input.readString();
                        break;
                    case 32:
                        newContactTime=input.readUInt64();
                        break;
                    case 42:
                        newContactApplyContent = input.readString();
                        break;
                    // Tag 48 is field 6, attribute. The accepted list mirrors the CA_* constants,
                    // and anything else is preserved as unknown rather than stored.
                    case 48: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 100:
                            case 101:
                            case 1000:
                                this.attribute = value;
                                break;
                            default:
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tag 58 is field 7. An existing customInfo is reused so that repeated
                    // occurrences merge into one object.
                    case 58: {
                        if(this.customInfo == null){
                            customInfo = new AppletAttrProto.CustomAttrInfo();
                        }
                        input.readMessage(this.customInfo);
                        break;
                    }
                    case 72:
                        applyUpdateTime = input.readUInt64();
                        break;
                    // Tag 80 is field 10. There is no value check, so any uint32 replaces the
                    // default of 3.
                    case 80:
                        nameVerifyStatus = input.readUInt32();
                        break;
                    case 90:
                        virtualCreateMail = input.readString();
                        break;
                    case 98:
                        realName = input.readString();
                        break;
                    case 106:
                        underVerifyName = input.readString();
                        break;
                    case 112:
                        headID = input.readUInt64();
                        break;
                    case 122:
                        remarks = input.readString();
                        break;
                    case 130:
                        vCorpNameShort = input.readString();
                        break;
                    case 138:
                        vCorpNameFull = input.readString();
                        break;
                    case 152:
                        inviteVid=input.readUInt64();
                        break;
                    case 162:
                        if(vRecommendInfo==null) {
                            vRecommendInfo = new Common.VirtualRecommendInfo();
                        }
                        input.readMessage(vRecommendInfo );
                        break;
                    // Tag 226 is field 28 as length-delimited bytes. Each occurrence replaces the
                    // array rather than appending to it.
                    case 226:
                        xcxCorpAddress = input.readBytes();
                    break;
                    // Tag 256 is field 32, varint.
                    case 256:
                        attr2 = input.readUInt64();
                        break;
                    // Tag 272 is field 34 with wire type 0, one unpacked id. Consecutive ids are
                    // read in one pass and appended to the existing array.
                    case 272: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 272);
                        int i = contactGroupIds == null ? 0 : contactGroupIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(contactGroupIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            // Consumes the repeated tag between ids. The final id is read after
                            // the loop so the next foreign tag stays for the outer loop.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        contactGroupIds = newArray;
                        break;
                    }
                    // Tag 274 is field 34 with wire type 2, the packed form: a byte length
                    // followed by back-to-back varints and no per-element tags.
                    case 274: {
                        int length = input.readRawVarint32();
                        // Restricts reads to the packed payload, so the counting loop stops at its
                        // end rather than running into the next field.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Counts the elements by decoding them once. For example, a 3-byte payload
                        // holding the values 1 and 300 yields arrayLength 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // Rewinds to the first element so the values can be read again into the
                        // array, now correctly sized.
                        input.rewindToPosition(startPos);
                        long[] newArray = new long[arrayLength + (contactGroupIds == null ? 0 : contactGroupIds.length)];
                        int i = contactGroupIds == null ? 0 : contactGroupIds.length;
                        if (i != 0) {
                            System.arraycopy(contactGroupIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        contactGroupIds = newArray;
                        // Restores the outer limit saved by pushLimit. Without it, later fields
                        // would be cut off at the end of the packed payload.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 282 is field 35, bytes.
                    case 282:
                        realRemark = input.readBytes();
                        break;
                    // Tag 306 is field 38. Like the other message fields, it is created once and
                    // merged into afterwards.
                    case 306: {
                        if(this.externalCustomInfo == null){
                            this.externalCustomInfo = new AppletAttrProto.SelfAttrInfo();
                        }
                        input.readMessage(externalCustomInfo);
                        break;
                    }
                    // Tag 314 is field 39. The nested User is parsed with User.mergeFrom, which
                    // may in turn read another UserExtras.
                    case 314:{
                        if(this.contactInfoWx == null){
                            this.contactInfoWx = new User();
                        }
                        input.readMessage(this.contactInfoWx);
                        break;
                    }
                    // Tags 322 and 330 are fields 40 and 41, each read as a fresh byte array.
                    case 322:{
                        this.openid = input.readBytes();
                        break;
                    }
                    case 330:{
                        this.wxIdentytyOpenid= input.readBytes();
                        break;
                    }
                    // Tag 338 is field 42, the nested robot profile message.
                    case 338:{

                        if(this.robotProfile == null) {
                            this.robotProfile = new RobotProfileProtocol.RobotProfile();
                        }
                        input.readMessage(this.robotProfile);
                        break;
                    }
                    // Tags 346, 370 and 378 are byte fields 43, 46 and 47.
                    case 346: {
                        externPosition = input.readBytes();
                        break;
                    }
                    case 370: {
                        corpExternalName = input.readBytes();
                        break;
                    }
                    case 378: {
                        remarkUrl = input.readBytes();
                        break;
                    }
                    // Tag 386 is field 48, repeated phone entries, read in a run the same way as
                    // userDeptInfoList in User.
                    case 386: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 386);
                        int i = remarkPhone == null ? 0 : remarkPhone.length;
                        Common.RemarkPhoneInfo[] newArray = new Common.RemarkPhoneInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(remarkPhone, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Common.RemarkPhoneInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Common.RemarkPhoneInfo();
                        input.readMessage(newArray[i]);
                        remarkPhone = newArray;
                        break;
                    }

                    // Tag 394 is field 49 and tag 402 is field 50, both bytes.
                    case 394:
                        this.pstnExtensionNumberNew = input.readBytes();
                        break;

                    case 402: {
                        this.vcode = input.readBytes();
                        break;
                    }
                    // Tag 408 is field 51, varint.
                    case 408: {
                        this.customerAddTime = input.readUInt32();
                        break;
                    }
                    // Tag 418 is field 52. The AddFriendSource message defined above is created on
                    // first use.
                    case 418: {
                        if(this.addFriendSource == null){
                            this.addFriendSource = new AddFriendSource();
                        }
                        input.readMessage(this.addFriendSource);
                        break;
                    }
                    // Tags 426 and 434 are byte fields 53 and 54. Tag 440 is field 55, varint.
                    case 426: {
                        profileCode = input.readBytes();
                        break;
                    }
                    case 434: {
                        companyRemark = input.readBytes();
                        break;
                    }
                    case 440: {
                        recommendReason = input.readUInt32();
                        break;
                    }

                    // Tag 450 is field 56, repeated label entries appended after any existing
                    // ones.
                    case 450: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 450);
                        int i = labelIds == null ? 0 : labelIds.length;
                        WwUserLabelid.ContactCustomerLabelId[] newArray = new WwUserLabelid.ContactCustomerLabelId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(labelIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WwUserLabelid.ContactCustomerLabelId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new WwUserLabelid.ContactCustomerLabelId();
                        input.readMessage(newArray[i]);
                        labelIds = newArray;
                        break;
                    }

                    // Tag 480 is field 60, varint, and tag 490 is field 61, bytes.
                    case 480:
                        this.personalWorkType = input.readUInt32();
                        break;

                    case 490:
                        this.nationCode = input.readBytes();
                        break;

                    case 514: {//64
                        if(this.externFinder == null){
                            this.externFinder = new Common.AccountWxFinder();
                        }
                        input.readMessage(externFinder);
                        break;
                    }

                    // Tag 530 is field 66. The object is created on first sight and merged into
                    // afterwards.
                    case 530:{
                        if(this.superoirs == null){
                            this.superoirs = new Common.SuperoirList();
                        }
                        input.readMessage(superoirs);
                        break;
                    }

                    // Tag 546 is field 68, bytes.
                    case 546:
                        bizMail = input.readBytes();
                        break;
                    // Tag 8010 is field 1001, computed as 1001 << 3 = 8008 plus wire type 2.
                    case   8010:
                        this.crossCorpName = input.readString();
                        break;

                    default: {
                        // Every unmatched tag, including fields this class has no member for, is
                        // kept so super.writeTo can emit it again.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserExtras parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserExtras().mergeFrom(input);
        }
    }

    /**
     * Three-field message whose friendVids field accepts both unpacked and packed encodings on
     * read.
     */
    final class VirtualRecommendInfo extends ExtendableMessageNano<VirtualRecommendInfo> {
        private static volatile VirtualRecommendInfo[] _emptyArray;
        public int type;
        public long[] friendVids;
        /**
         * Bool field 3 with a default of false, written only when true.
         */
        public boolean moreThanTwoFriend;

        public VirtualRecommendInfo() {
            clear();
        }

        public static VirtualRecommendInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VirtualRecommendInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static VirtualRecommendInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VirtualRecommendInfo(), data);
        }

        public VirtualRecommendInfo clear() {
            type = 0;
            friendVids = WireFormatNano.EMPTY_LONG_ARRAY;
            moreThanTwoFriend = false;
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
            if (friendVids != null && friendVids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < friendVids.length; i++) {
                    long element = friendVids[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // Tag 16 fits in one byte, so each unpacked element adds 1. For example, vids {7,
                // 8, 9} give 3 data bytes plus 3 tag bytes, for a total of 6.
                size += 1 * friendVids.length;
            }
            if (moreThanTwoFriend) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, moreThanTwoFriend);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (friendVids != null && friendVids.length > 0) {
                for (int i = 0; i < friendVids.length; i++) {
                    long element = friendVids[i];
                    output.writeUInt64(2, element);
                }
            }
            // A true bool is one tag byte plus one value byte.
            if (moreThanTwoFriend) {
                output.writeBool(3, moreThanTwoFriend);
            }
            super.writeTo(output);
        }

        @Override
        public VirtualRecommendInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readUInt32();
                        break;
                    // Tag 16 is field 2, unpacked. The run of consecutive elements is counted
                    // first, then appended after the existing vids.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = friendVids == null ? 0 : friendVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(friendVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        friendVids = newArray;
                        break;
                    }
                    // Tag 18 is field 2 packed. The values are counted within a pushed limit, the
                    // stream is rewound, and they are read again into an array grown by that
                    // count.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        long[] newArray = new long[arrayLength + (friendVids == null ? 0 : friendVids.length)];
                        int i = friendVids == null ? 0 : friendVids.length;
                        if (i != 0) {
                            System.arraycopy(friendVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        friendVids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 24 is field 3, bool.
                    case 24: {
                        moreThanTwoFriend = input.readBool();
                        break;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static VirtualRecommendInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VirtualRecommendInfo().mergeFrom(input);
        }
    }

    /**
     * Message of one string and eight numeric fields. User carries a repeated list of them as
     * field 9.
     */
    final class UserDepartmentInfo extends
            ExtendableMessageNano<UserDepartmentInfo> {
        private static volatile UserDepartmentInfo[] _emptyArray;
        /**
         * Every numeric field here is written as uint64 and skipped when zero, so a cleared entry
         * still writes a tag and a zero-length body when it appears in a list.
         */
        public long partyid;
        /**
         * Must stay non-null, because both serializers call job.equals("").
         */
        public String job;
        public long hash;
        public long attr;
        public long dispOrder;
        public long vid;
        public long seq;
        public long multiPartyOrder;
        public long unitId;

        public UserDepartmentInfo() {
            clear();
        }

        public static UserDepartmentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserDepartmentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UserDepartmentInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new UserDepartmentInfo(), data);
        }

        public UserDepartmentInfo clear() {
            partyid = 0L;
            job = "";
            hash = 0L;
            attr = 0L;
            dispOrder = 0L;
            vid = 0L;
            seq = 0L;
            multiPartyOrder = 0L;
            unitId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (partyid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, partyid);
            }
            if (!job.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, job);
            }
            if (hash != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, hash);
            }
            if (attr != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, attr);
            }
            if (dispOrder != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, dispOrder);
            }
            if (vid != 0L) {
                // Field 100 has tag 800, which is two varint bytes, so a non-zero vid costs 2
                // bytes plus its varint.
                size += CodedOutputByteBufferNano.computeUInt64Size(100, vid);
            }
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(101, seq);
            }
            if (multiPartyOrder != 0L) {
                // Field 1001 has tag 8008, still two varint bytes, since tags up to 16383 fit in
                // two.
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1001, multiPartyOrder);
            }
            if (unitId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1002, unitId);
            }

            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (partyid != 0L) {
                output.writeUInt64(1, partyid);
            }
            if (!job.equals("")) {
                output.writeString(2, job);
            }
            if (hash != 0L) {
                output.writeUInt64(3, hash);
            }
            if (attr != 0L) {
                output.writeUInt64(4, attr);
            }
            if (dispOrder != 0L) {
                output.writeUInt64(5, dispOrder);
            }
            if (vid != 0L) {
                output.writeUInt64(100, vid);
            }
            if (seq != 0L) {
                output.writeUInt64(101, seq);
            }
            if (multiPartyOrder != 0L) {
                output.writeUInt64(1001, multiPartyOrder);
            }
            if (unitId != 0L) {
                output.writeUInt64(1002, unitId);
            }
            super.writeTo(output);
        }

        @Override
        public UserDepartmentInfo mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        partyid = input.readUInt64();
                        break;
                    case 18:
                        job = input.readString();
                        break;
                    case 24:
                        hash = input.readUInt64();
                        break;
                    case 32:
                        attr = input.readUInt64();
                        break;
                    case 40:
                        dispOrder = input.readUInt64();
                        break;
                    // Tag 800 is field 100 and tag 808 is field 101.
                    case 800:
                        vid = input.readUInt64();
                        break;
                    case 808:
                        seq = input.readUInt64();
                        break;
                    // Tag 8008 is field 1001 and tag 8016 is field 1002, both varint.
                    case 8008:
                        multiPartyOrder = input.readUInt64();
                        break;
                    case 8016:
                        unitId = input.readUInt64();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserDepartmentInfo parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new UserDepartmentInfo().mergeFrom(
                    input);
        }
    }

    /**
     * The top-level user message. It holds identity and contact fields, a repeated department
     * list, the nested extras messages and repeated parent ids, spread over field numbers 1 to
     * 1009.
     */
    final class User extends ExtendableMessageNano<User> {
        /**
         * The PCT_* values are the accepted set for phoneContactType (0 to 3). Other values read
         * for that field go to unknown fields.
         */
        public static final int PCT_Unknown = 0;
        public static final int PCT_OneWayFriend = 1;
        public static final int PCT_BothFriend = 2;
        public static final int PCT_NoneFriend = 3;

        /**
         * The RCS_* values are the accepted set for recommendContactSource (0 to 4). Other values
         * read for that field go to unknown fields.
         */
        public static final int RCS_Unknown = 0;
        public static final int RCS_Phone = 1;
        public static final int RCS_WX = 2;
        public static final int RCS_WorkMate = 3;
        public static final int RCS_Card = 4;

        private static volatile User[] _emptyArray;
        public long remoteId;
        public String name;
        public int gender;
        public String emailAddr;
        public String birthday;
        public String mobile;
        public String phone;
        public String job;
        /**
         * Field 9, repeated. Never null after clear(). Parsed entries are appended after existing
         * ones, and null slots are skipped when serialising.
         */
        public UserDepartmentInfo[] userDeptInfoList;
        public String number;
        public int level;
        public String avatorUrl;
        /**
         * Defaults to Mobile_Online (101) and is written only when different from it, so parsing
         * an empty buffer yields 101, not 0.
         */
        public int onlineStatus;

        public int dispOrder; // 多部门下用户对应排序值
        public long attr;

        public String englishName; // 花名
        public String alias;
        public String fullPath;
        /**
         * Defaults to true. Only false is written, under field 19, so a missing field 19 means
         * true.
         */
        public boolean isNameVerified;
        public long corpid;
        public int createSource;
        public String internationCode;
        public String acctid;
        public String unionid;
        /**
         * Nested UserExtras under field 100. It is null until set or parsed, and merged into if
         * field 100 appears more than once.
         */
        public UserExtras extras;
        /**
         * Same convention as isNameVerified: the default is true and only false goes on the wire,
         * as field 200.
         */
        public boolean applyHasRead;
        public String recommendNickName;
        public int phoneContactType;

        public int recommendContactSource;
        public boolean addContactDirectly;
        /**
         * Field 205, encoded as int64. A negative id costs ten varint bytes plus its two-byte tag.
         */
        public long[] parentIds;
        /**
         * Default true, written as field 206 only when false.
         */
        public boolean isValid;
        public byte[] ticket;
        public long cardSourceVid;
        public long searchBidItem; //搜索返回项的高亮标志位，取值见 SearchBidItemFlag_*
        public String tagBidName; //搜索的标签名
        public long addContactRoomId;
        public String contactKey;
        public byte[] gonganParty;
        public long mainUnitPartyid;
        public long externalCorpInfo;

        /**
         * Field 1003. It is created lazily in mergeFrom and merged into on repeats.
         */
        public LocalUserExtras localExtras;
        public long saasVid;

        public byte[] archInfo;
        public long crossCorpid;
        public long crossDeployCorpid;

        public User() {
            clear();
        }

        public static User[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new User[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static User parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new User(), data);
        }

        /**
         * Non-zero defaults here are onlineStatus (Mobile_Online) and the three booleans set to
         * true. Each serializer compares against these same values to decide whether a field is
         * present.
         */
        public User clear() {
            remoteId = 0L;
            name = "";
            gender = 0;
            emailAddr = "";
            birthday = "";
            mobile = "";
            phone = "";
            job = "";
            userDeptInfoList = UserDepartmentInfo.emptyArray();

            number = "";
            level = 0;
            avatorUrl = "";
            onlineStatus = Mobile_Online;
            dispOrder = 0;
            attr = 0;
            englishName = "";
            alias = "";
            fullPath = "";
            isNameVerified = true;
            corpid = 0L;
            createSource = 0;
            internationCode = "";
            acctid = "";
            unionid = "";
            extras = null;
            applyHasRead = true;
            recommendNickName = "";
            phoneContactType = 0;
            recommendContactSource = 0;
            addContactDirectly = false;
            parentIds = WireFormatNano.EMPTY_LONG_ARRAY;
            isValid = true;
            ticket = WireFormatNano.EMPTY_BYTES;
            cardSourceVid = 0;
            searchBidItem = 0L;
            tagBidName = "";
            addContactRoomId = 0L;
            contactKey = "";
            gonganParty = WireFormatNano.EMPTY_BYTES;
            mainUnitPartyid = 0L;
            externalCorpInfo = 0L;

            localExtras= null;
            saasVid=0L;

            archInfo = WireFormatNano.EMPTY_BYTES;
            crossCorpid = 0L;
            crossDeployCorpid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Adds the size of each field that differs from its clear() default. Nested messages
            // and list entries contribute their own computed sizes, so this recurses through
            // extras and the department list.
            int size = super.computeSerializedSize();
            if (remoteId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1,
                        remoteId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            // gender is sized as int32. The defined gender codes are small positives and take one
            // varint byte each.
            if (gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gender);
            }
            if (!emailAddr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4,
                        emailAddr);
            }
            if (!birthday.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5,
                        birthday);
            }
            if (!mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6,
                        mobile);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7,
                        phone);
            }
            if (!job.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, job);
            }
            if (userDeptInfoList != null && userDeptInfoList.length > 0) {
                for (int i = 0; i < userDeptInfoList.length; i++) {
                    UserDepartmentInfo element = userDeptInfoList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                9, element);
                    }
                }
            }
            if (!number.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10,
                        number);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11,
                        level);
            }
            if (!avatorUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12,
                        avatorUrl);
            }
            // Compared with the same Mobile_Online constant used in clear() and writeTo. Changing
            // the default in one place without the others would break round trips.
            if (onlineStatus != Mobile_Online) {
                size += CodedOutputByteBufferNano.computeInt32Size(13,
                        onlineStatus);
            }
            if (dispOrder != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14,
                        dispOrder);
            }
            if (attr != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, attr);
            }

            if (!englishName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16,
                        englishName);
            }
            if (!alias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17,
                        alias);
            }
            if (!fullPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18,
                        fullPath);
            }
            // Boolean fields with a true default are written only when false. computeBoolSize then
            // adds tag bytes plus one value byte.
            if (isNameVerified != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(19,
                        isNameVerified);
            }
            if (corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(20, corpid);
            }
            if (createSource != 0) {
                size += CodedOutputByteBufferNano.
                        computeInt32Size(21, createSource);
            }
            if (!internationCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22,
                        internationCode);
            }
            if (!acctid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23,
                        acctid);
            }
            if (!unionid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24,
                        unionid);
            }
            if (extras != null) {
                // Field 100 has a two-byte tag, so extras costs 2 + length varint + the UserExtras
                // size, which includes any nested contactInfoWx.
                size += CodedOutputByteBufferNano.computeMessageSize(100,
                        extras);
            }
            if (applyHasRead != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(200,
                        applyHasRead);
            }
            if (!recommendNickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(201,
                        recommendNickName);
            }

            if (phoneContactType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(202, phoneContactType);
            }

            if (recommendContactSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(203, recommendContactSource);
            }
            if (addContactDirectly != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(204, addContactDirectly);
            }

            // Unpacked int64 list: each element carries tag 1640, which needs two varint bytes.
            // For example, {1, -1} gives 1 + 10 data bytes plus 4 tag bytes, for a total of 15.
            if (parentIds != null && parentIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < parentIds.length; i++) {
                    long element = parentIds[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 2 * parentIds.length;
            }

            if (isValid != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(206, isValid);
            }
            if (!Arrays.equals(ticket, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(207, ticket);
            }
            if (cardSourceVid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(208, cardSourceVid);
            }
            if (searchBidItem != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(209, searchBidItem);
            }
            if (!tagBidName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(210, tagBidName);
            }
            if(addContactRoomId!=0L){
                size += CodedOutputByteBufferNano.computeUInt64Size(211, addContactRoomId);
            }
            if(!contactKey.equals("")){
                size +=  CodedOutputByteBufferNano.computeStringSize(213, contactKey);
            }
            // Field 1000 with tag 8002. Skipped when the array is empty by content.
            if(!Arrays.equals(gonganParty, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1000, gonganParty);
            }
            if(mainUnitPartyid!=0L){
                size += CodedOutputByteBufferNano.computeUInt64Size(1001, mainUnitPartyid);
            }
            if(externalCorpInfo!=0L){
                size += CodedOutputByteBufferNano.computeUInt64Size(1002, externalCorpInfo);
            }
            if(localExtras!=null){
                size += CodedOutputByteBufferNano.computeMessageSize(1003, localExtras);
            }
            if(saasVid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1005, saasVid);
            }
            if(!Arrays.equals(archInfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1007, archInfo);
            }
            if(crossCorpid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1008, crossCorpid);
            }
            if(crossDeployCorpid != 0L){
                size += CodedOutputByteBufferNano.computeUInt64Size(1009, crossDeployCorpid);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // Emits in the same field order and under the same conditions as
            // computeSerializedSize, so the cached size matches the bytes written.
            if (remoteId != 0L) {
                output.writeUInt64(1, remoteId);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (gender != 0) {
                output.writeInt32(3, gender);
            }
            if (!emailAddr.equals("")) {
                output.writeString(4, emailAddr);
            }
            if (!birthday.equals("")) {
                output.writeString(5, birthday);
            }
            if (!mobile.equals("")) {
                output.writeString(6, mobile);
            }
            if (!phone.equals("")) {
                output.writeString(7, phone);
            }
            if (!job.equals("")) {
                output.writeString(8, job);
            }
            if (userDeptInfoList != null && userDeptInfoList.length > 0) {
                for (int i = 0; i < userDeptInfoList.length; i++) {
                    UserDepartmentInfo element = userDeptInfoList[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (!number.equals("")) {
                output.writeString(10, number);
            }
            if (level != 0) {
                output.writeUInt32(11, level);
            }
            if (!avatorUrl.equals("")) {
                output.writeString(12, avatorUrl);
            }
            if (onlineStatus != Mobile_Online) {
                output.writeInt32(13, onlineStatus);
            }
            if (dispOrder != 0) {
                output.writeUInt32(14, dispOrder);
            }

            if (attr != 0) {
                output.writeUInt64(15, attr);
            }

            if (!englishName.equals("")) {
                output.writeString(16, englishName);
            }
            if (!alias.equals("")) {
                output.writeString(17, alias);
            }
            if (!fullPath.equals("")) {
                output.writeString(18, fullPath);
            }
            if (isNameVerified != true) {
                output.writeBool(19, isNameVerified);
            }
            if (corpid != 0) {
                output.writeUInt64(20, corpid);
            }
            if (createSource != 0) {
                output.writeInt32(21, createSource);
            }
            if (!internationCode.equals("")) {
                output.writeString(22, internationCode);
            }
            if (!acctid.equals("")) {
                output.writeString(23, acctid);
            }
            if (!unionid.equals("")) {
                output.writeString(24, unionid);
            }
            if (extras != null) {
                output.writeMessage(100, extras);
            }
            if (applyHasRead != true) {
                output.writeBool(200, applyHasRead);
            }
            if (!recommendNickName.equals("")) {
                output.writeString(201, recommendNickName);
            }
            if (phoneContactType != 0) {
                output.writeInt32(202, phoneContactType);
            }
            if (recommendContactSource != 0) {
                output.writeInt32(203, recommendContactSource);
            }
            if (addContactDirectly != false) {
                output.writeBool(204, addContactDirectly);
            }
            if (parentIds != null && parentIds.length > 0) {
                for (int i = 0; i < parentIds.length; i++) {
                    long element = parentIds[i];
                    // Each parent id is written with its own tag under field 205, which is the
                    // unpacked form counted in computeSerializedSize.
                    output.writeInt64(205, element);
                }
            }

            if (isValid != true) {
                output.writeBool(206, isValid);
            }
            if (!Arrays.equals(ticket, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(207, ticket);
            }
            if (cardSourceVid != 0L) {
                output.writeUInt64(208, cardSourceVid);
            }
            if (searchBidItem != 0L) {
                output.writeUInt64(209, searchBidItem);
            }
            if (!tagBidName.equals("")) {
                output.writeString(210, tagBidName);
            }
            if(addContactRoomId!=0L){
                output.writeUInt64(211, addContactRoomId);
            }
            if(!contactKey.equals("")){
                output.writeString(213, contactKey);
            }
            if(!Arrays.equals(gonganParty, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1000, gonganParty);
            }
            if(mainUnitPartyid!=0L){
                output.writeUInt64(1001, mainUnitPartyid);
            }
            if(externalCorpInfo!=0L){
                output.writeUInt64(1002, externalCorpInfo);
            }
            if(localExtras!=null){
                output.writeMessage(1003, localExtras);
            }
            if(saasVid != 0L) {
                output.writeUInt64(1005, saasVid);
            }
            if(!Arrays.equals(archInfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1007, archInfo);
            }
            if(crossCorpid != 0L) {
                output.writeUInt64(1008, crossCorpid);
            }
            if(crossDeployCorpid != 0L){
                output.writeUInt64(1009, crossDeployCorpid);
            }
            // Unknown fields, including enum values rejected during parsing, are emitted last.
            super.writeTo(output);
        }

        @Override
        public User mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Loops until tag 0 or an end-group tag. Scalars keep the last value seen, and lists
            // and nested messages accumulate.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        remoteId = input.readUInt64();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 24:
                        gender = input.readInt32();
                        break;
                    case 34:
                        emailAddr = input.readString();
                        break;
                    case 42:
                        birthday = input.readString();
                        break;
                    case 50:
                        mobile = input.readString();
                        break;
                    case 58:
                        phone = input.readString();
                        break;
                    case 66:
                        job = input.readString();
                        break;
                    // Tag 74 is field 9. The run of consecutive department entries is counted,
                    // then each entry is parsed into a new UserDepartmentInfo appended to the
                    // list.
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = userDeptInfoList == null ? 0 : userDeptInfoList.length;
                        UserDepartmentInfo[] newArray = new UserDepartmentInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userDeptInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserDepartmentInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag 74 between entries. The last entry skips
                            // this so the next field's tag is left for the outer switch.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserDepartmentInfo();
                        input.readMessage(newArray[i]);
                        userDeptInfoList = newArray;
                        break;
                    }
                    case 82:
                        number = input.readString();
                        break;
                    case 88:
                        level = input.readUInt32();
                        break;
                    case 98:
                        avatorUrl = input.readString();
                        break;
                    // Tag 104 is field 13. Only the six status codes are stored. For example,
                    // reading 5 rewinds, keeps the raw varint as unknown, and leaves onlineStatus
                    // at its prior value.
                    case 104: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 101:
                            case 102:
                                onlineStatus = value;
                                break;
                            default:
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                        }
                        break;
                    }
                    case 112:
                        dispOrder = input.readUInt32();
                        break;
                    case 120:
                        attr = input.readUInt64();
                        break;
                    case 130:
                        englishName = input.readString();
                        break;
                    case 138:
                        alias = input.readString();
                        break;
                    case 146:
                        fullPath = input.readString();
                        break;
                    case 152:
                        isNameVerified = input.readBool();
                        break;
                    case 160:
                        corpid = input.readUInt64();
                        break;
                    case 168:
                        createSource = input.readInt32();
                        break;
                    case 178:
                        internationCode = input.readString();
                        break;
                    case 186:
                        acctid = input.readString();
                        break;
                    case 194:
                        unionid = input.readString();
                        break;
                    // Tag 802 is field 100, extras, created on first sight and merged into
                    // afterwards.
                    case 802:
                        if(extras==null) {
                            extras = new UserExtras();
                        }
                        input.readMessage(extras);
                        break;
                    // Tag 1600 is field 200 and tag 1610 is field 201.
                    case 1600:
                        applyHasRead = input.readBool();
                        break;
                    case 1610:
                        recommendNickName = input.readString();
                        break;
                    // Tag 1616 is field 202. Values 0 to 3 are stored. Anything else is rewound
                    // and kept as an unknown field.
                    case 1616: {
                        int pos = input.getPosition();
                        int value = input.readInt32();

                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                phoneContactType = value;
                                break;
                            default:
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tag 1624 is field 203. Values 0 to 4 are stored. Others are rewound and
                    // preserved as unknown.
                    case 1624: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                recommendContactSource = value;
                                break;
                            default:
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);

                        }
                        break;
                    }
                    // Tag 1632 is field 204, bool.
                    case 1632:
                        addContactDirectly = input.readBool();
                        break;
                    // Tag 1640 is field 205 unpacked. Consecutive ids are read in one pass and
                    // appended.
                    case 1640: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1640);
                        int i = parentIds == null ? 0 : parentIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(parentIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        parentIds = newArray;
                        break;
                    }
                    // Tag 1642 is field 205 packed. A counting pass runs within the pushed limit,
                    // the stream is rewound, then a second pass fills the enlarged array before
                    // the limit is popped.
                    case 1642: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        long[] newArray = new long[arrayLength
                                + (parentIds == null ? 0 : parentIds.length)];
                        int i = parentIds == null ? 0 : parentIds.length;
                        if (i != 0) {
                            System.arraycopy(parentIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        parentIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tags 1648 to 1706 cover fields 206 to 213. Field 212 has no case, so its tag
                    // falls to the default branch and is kept as unknown.
                    case 1648:
                        isValid = input.readBool();
                        break;
                    case 1658:
                        ticket = input.readBytes();
                        break;
                    case 1664:
                        cardSourceVid = input.readUInt64();
                        break;
                    case 1672:
                        searchBidItem = input.readUInt64();
                        break;
                    case 1682:
                        tagBidName = input.readString();
                        break;
                    case 1688:
                        addContactRoomId=input.readUInt64();
                        break;
                    case 1706:
                        this.contactKey = input.readString();
                        break;
                    // Tag 8002 is field 1000 as bytes, 8008 is field 1001, and 8016 is field 1002.
                    case 8002:
                        gonganParty = input.readBytes();
                        break;
                    case 8008:
                        mainUnitPartyid = input.readUInt64();
                        break;
                    case 8016:
                        externalCorpInfo = input.readUInt64();
                        break;
                    // Tag 8026 is field 1003, localExtras, merged into an existing instance if
                    // there is one.
                    case 8026:
                        if(localExtras==null) {
                            localExtras = new LocalUserExtras();
                        }
                        input.readMessage(localExtras);
                        break;
                    // Tag 8040 is field 1005 and tag 8058 is field 1007 as bytes. Tags 8064 and
                    // 8072 are fields 1008 and 1009.
                    case 8040:
                        saasVid = input.readUInt64();
                        break;
                    case 8058:
                        archInfo = input.readBytes();
                        break;
                    case 8064:
                        crossCorpid = input.readUInt64();
                        break;
                    case 8072:
                        crossDeployCorpid = input.readUInt64();
                        break;
                    default: {
                        // A false return from storeUnknownField marks an end-group tag, which ends
                        // this message; any other unknown tag is stored and parsing continues.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static User parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new User().mergeFrom(input);
        }
    }
}
