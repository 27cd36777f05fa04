/*
 * Defines three protobuf-nano messages for a login exchange, plus the int codes that a request's
 * "from" and "product" fields may carry. LoginReq is the request, LoginRsp the response, and
 * CookieInfo is nested in the response as a repeated field. Each message follows the same cycle:
 * clear() sets every field to its default, computeSerializedSize() and writeTo() emit only fields
 * that differ from those defaults, and mergeFrom() reads tagged fields until input ends. Fields it
 * does not recognise go to the library's unknown-field store. computeSerializedSize and writeTo
 * must test the same fields in step, or the size prefix of a nested message will not match the
 * bytes written.
 */
package com.tencent.wework.gylogin.proto;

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
 * Holds constants and nested message classes only. Each case label in the mergeFrom methods is a
 * wire tag, (field number << 3) | wire type, where type 0 is a varint and type 2 is
 * length-delimited; for example 162 = (20 << 3) | 2.
 */
public interface GyLoginProto {

    // Login sources (LoginReq.from)
    public static final int kUnknowFrom = 0;
    /**
     * Values LoginReq.mergeFrom accepts for the from field (tag 24). The set has gaps, such as 15
     * to 19 and 27 to 32. A value in a gap is not stored in from but kept as an unknown field.
     */
    public static final int kWeworkPc = 1;
    public static final int kWeworkH5 = 2;
    public static final int kWeworkApp = 3;
    public static final int kWeworkScanWeb = 4;
    public static final int kWeworkOAuth = 5;
    public static final int kWeworkScanApp = 6;
    public static final int kWeworkMina = 7;
    public static final int kWechatMina = 8;
    public static final int kWechatMp = 9;
    public static final int kWechatScanApp = 10;
    public static final int kWechatScanWeb = 11;
    public static final int kWechatMinaWithToken = 12;
    public static final int kWechatMinaWithShareCode = 13;
    public static final int kWechatMinaWithSCorpid = 14;
    public static final int kQqMailWeb = 20;
    public static final int kBizMailWeb = 21;
    public static final int kOaWeb = 22;
    public static final int kEducationPlatform = 23;
    public static final int kQqMailApp = 24;
    public static final int kWeworkCommCode = 25;
    public static final int kWeworkMng = 26;
    public static final int kWeworkMeeting = 33;
    public static final int kPwd = 90;
    public static final int kSid = 91;
    public static final int kWedriveToken = 92;
    public static final int kWechatToCorp = 93;
    public static final int kWeworkTicket = 94;
    public static final int kOldDoc = 95;
    public static final int kWeworkPreLogin = 96;
    public static final int kStaffLogin = 98;
    public static final int kAutoTest = 99;

    // Products (LoginReq.product)
    public static final int kUnknowProduct = 0;
    /**
     * Values LoginReq.mergeFrom accepts for the product field (tag 16). Any value outside 0 to 5
     * is kept as an unknown field.
     */
    public static final int kWeDrive = 1;
    public static final int kWeDoc = 2;
    public static final int kWeForm = 3;
    public static final int kBlackBoard = 4;
    public static final int kToDo = 5;

    /**
     * A cookie entry with field numbers 1 to 5: strings key, value, domain and path, plus a uint64
     * expires. LoginRsp nests it under field 20.
     */
    public static final class CookieInfo extends
            ExtendableMessageNano<CookieInfo> {

        /**
         * Cached zero-length array, shared so that empty repeated fields need no new allocation.
         * volatile makes the double-checked lazy init in emptyArray publish the array correctly.
         */
        private static volatile CookieInfo[] _emptyArray;

        /**
         * Double-checked locking on the library-wide lock: the inner null check stops two threads
         * that both saw null from each creating an array.
         */
        public static CookieInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CookieInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;

        public String value;

        /**
         * Read and written as an unsigned varint, but held in a signed long, so wire values above
         * Long.MAX_VALUE show up as negatives.
         */
        public long expires;

        public String domain;

        public String path;

        /**
         * Calls clear() so that no String field starts as null, which would make the equals("")
         * checks in computeSerializedSize and writeTo throw.
         */
        public CookieInfo() {
            clear();
        }

        /**
         * Parses a complete buffer into a new instance. The library throws
         * InvalidProtocolBufferNanoException on malformed bytes instead of returning a partly
         * filled message.
         */
        public static CookieInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CookieInfo(), data);
        }

        /**
         * Returns this so calls can be chained. Clearing also resets unknownFieldData, so unknown
         * fields kept from an earlier parse are dropped.
         */
        public CookieInfo clear() {
            key = "";
            value = "";
            expires = 0L;
            domain = "";
            path = "";
            unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it from the
            // newly reset fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Adds one term per non-default field on top of whatever the superclass counts for stored
         * unknown fields. For example, key "ab" adds 4 bytes: 1 tag byte, 1 length byte and 2
         * UTF-8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field holding its default is left out, so an empty string and a field never set
            // cannot be told apart after a round trip.
            if (!key.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(1, key);

            if (!value.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(2, value);

            if (expires != 0L)
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, expires);

            if (!domain.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(4, domain);

            if (!path.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(5, path);

            return size;
        }

        /**
         * Writes fields in ascending field-number order, under the same non-default tests as
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!key.equals("")) output.writeString(1, key);

            if (!value.equals("")) output.writeString(2, value);

            if (expires != 0L) output.writeUInt64(3, expires);

            if (!domain.equals("")) output.writeString(4, domain);

            if (!path.equals("")) output.writeString(5, path);

            // Unknown fields kept from parsing are written after the known ones, so data this
            // class does not model passes through unchanged.
            super.writeTo(output);
        }

        /**
         * Reads from a stream already positioned at this message's fields. A nested call gets its
         * byte limit from the enclosing readMessage.
         */
        public static CookieInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CookieInfo().mergeFrom(input);
        }

        /**
         * Merges into the current values: a field that appears again overwrites the earlier value.
         * readTag returns 0 at end of input or at the end of the current length limit, which ends
         * the loop.
         */
        @Override
        public CookieInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int tag = input.readTag();
            while ((tag) != 0) {
                switch (tag) {
                    default:
                        // storeUnknownField returns false for an end-group tag, which ends this
                        // message. Otherwise it skips the field and keeps its bytes.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1, length-delimited; 18, 34 and 42 are fields 2, 4 and 5 in
                    // the same way.
                    case 10:
                        key = input.readString();
                        break;
                    case 18:
                        value = input.readString();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        expires = input.readUInt64();
                        break;
                    case 34:
                        domain = input.readString();
                        break;
                    case 42:
                        path = input.readString();
                        break;
                }
                tag = input.readTag();
            }
            return this;
        }

    }

    /**
     * Login result with field numbers 2, 4, 5, 6 and 20 to 23. The cookies field is the only
     * repeated one, and the only nested message.
     */
    public static final class LoginRsp extends ExtendableMessageNano<LoginRsp> {

        private static volatile LoginRsp[] _emptyArray;

        public static LoginRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long vid;

        public byte[] sid;

        public byte[] skey;

        public byte[] ticketKey;

        /**
         * Repeated CookieInfo under field 20, written as one length-delimited record per element.
         * Null elements are skipped on output.
         */
        public CookieInfo[] cookies;

        public long nextLoginTime;

        public String docId;

        public String redirectUrl;

        public LoginRsp() {
            clear();
        }

        public static LoginRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginRsp(), data);
        }

        /**
         * Byte-array fields reset to the shared empty array, and cookies to CookieInfo's shared
         * empty array. The writers compare against these defaults with Arrays.equals, by content.
         */
        public LoginRsp clear() {
            vid = 0L;
            sid = WireFormatNano.EMPTY_BYTES;
            skey = WireFormatNano.EMPTY_BYTES;
            ticketKey = WireFormatNano.EMPTY_BYTES;
            cookies = CookieInfo.emptyArray();
            nextLoginTime = 0L;
            docId = "";
            redirectUrl = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Field 2 as a uint64 varint. For example, vid 300 costs 3 bytes: 1 tag byte and 2
            // varint bytes.
            if (vid != 0L)
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);

            if (!Arrays.equals(sid, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(4, sid);

            if (!Arrays.equals(skey, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(5, skey);

            if (!Arrays.equals(ticketKey, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(6,
                        ticketKey);

            // Each cookie counts its 2-byte tag (162 is at least 128, so its varint takes 2
            // bytes), its length prefix and its own serialized size.
            if (cookies != null && cookies.length > 0) {
                for (int i = 0; i < cookies.length; i++) {
                    CookieInfo element = cookies[i];
                    if (element != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                20, element);
                }
            }

            // Fields 21 and up all have tags of at least 168, so each costs a 2-byte tag.
            if (nextLoginTime != 0L)
                size += CodedOutputByteBufferNano.computeUInt64Size(21,
                        nextLoginTime);

            if (!docId.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(22, docId);

            if (!redirectUrl.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(23,
                        redirectUrl);

            return size;
        }

        /**
         * Emits fields in field-number order, skipping defaults in the same way as
         * computeSerializedSize, which keeps the two consistent.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (vid != 0L) output.writeUInt64(2, vid);

            if (!Arrays.equals(sid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(4, sid);

            if (!Arrays.equals(skey, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(5, skey);

            if (!Arrays.equals(ticketKey, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(6, ticketKey);

            if (cookies != null && cookies.length > 0) {
                for (int i = 0; i < cookies.length; i++) {
                    CookieInfo element = cookies[i];
                    if (element != null) output.writeMessage(20, element);
                }
            }

            if (nextLoginTime != 0L) output.writeUInt64(21, nextLoginTime);

            if (!docId.equals("")) output.writeString(22, docId);

            if (!redirectUrl.equals("")) output.writeString(23, redirectUrl);

            // Appends any stored unknown fields after the known ones.
            super.writeTo(output);
        }

        public static LoginRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LoginRsp().mergeFrom(input);
        }

        /**
         * Same loop as CookieInfo.mergeFrom, written as while(true) with an explicit case 0 for
         * end of input. Scalars are overwritten and cookies are appended.
         */
        @Override
        public LoginRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // On an end-group tag the parse stops here and returns what has been read
                        // so far.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;

                    case 16:
                        vid = input.readUInt64();
                        break;
                    case 34:
                        sid = input.readBytes();
                        break;
                    case 42:
                        skey = input.readBytes();
                        break;
                    case 50:
                        ticketKey = input.readBytes();
                        break;
                    // Reads a run of consecutive cookie records in one step and appends them to
                    // any cookies already present, instead of growing the array once per record.
                    case 162: {

                        // Counts how many records with tag 162 follow in a row, starting with the
                        // one whose tag was just read, and leaves the read position where it was.
                        // Three adjacent cookie records give 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 162);
                        // Starting i at the old length means old cookies keep indexes 0 to i-1 and
                        // new ones fill the rest. With 2 existing and 3 incoming, the new array
                        // has 5 slots and the loop fills 2 and 3.
                        int i = cookies == null ? 0 : cookies.length;
                        CookieInfo[] newArray = new CookieInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(cookies, 0, newArray, 0, i);
                        }

                        // Stops one short of the end, because only records between two others have
                        // a following tag that belongs to this run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CookieInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the 162 tag of the next record in the run. Its value is
                            // known already, so it is discarded.
                            input.readTag();
                        }

                        // The final record is read without consuming a tag after it, leaving the
                        // outer loop's readTag to pick up whatever field comes next.
                        newArray[i] = new CookieInfo();
                        input.readMessage(newArray[i]);
                        cookies = newArray;
                        break;
                    }
                    // Tag 168 is field 21 as a varint; 178 and 186 are fields 22 and 23,
                    // length-delimited.
                    case 168:
                        nextLoginTime = input.readUInt64();
                        break;
                    case 178:
                        docId = input.readString();
                        break;
                    case 186:
                        redirectUrl = input.readString();
                        break;

                }
            }
        }

    }

    /**
     * Login request with field numbers 2 to 4, 6, 7 and 18 to 22. product and from are the only
     * fields whose values are checked on parse.
     */
    public static final class LoginReq extends ExtendableMessageNano<LoginReq> {

        private static volatile LoginReq[] _emptyArray;

        public static LoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Takes one of the product codes defined above. writeTo does not check it, but mergeFrom
         * accepts only those codes.
         */
        public int product;

        /**
         * Takes one of the from codes defined above. It is written as int32, so a negative value
         * would take a 10-byte varint on the wire.
         */
        public int from;

        public long vid;

        public byte[] code;

        public byte[] appid;

        public byte[] cst;

        public byte[] deviceid;

        public String openid;

        public long meetingId;

        public String docCode;

        public LoginReq() {
            clear();
        }

        public static LoginReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginReq(), data);
        }

        /**
         * Resets both codes to 0, the kUnknow values. Since 0 is also the skip-on-write default, a
         * request that sets neither sends neither field.
         */
        public LoginReq clear() {
            product = 0;
            from = 0;
            vid = 0L;
            code = WireFormatNano.EMPTY_BYTES;
            appid = WireFormatNano.EMPTY_BYTES;
            cst = WireFormatNano.EMPTY_BYTES;
            deviceid = WireFormatNano.EMPTY_BYTES;
            openid = "";
            meetingId = 0L;
            docCode = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Int32 size: a non-negative value up to 127 is one varint byte, so product 2 costs 2
            // bytes in all.
            if (product != 0)
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, product);

            if (from != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(3, from);

            if (vid != 0L)
                size += CodedOutputByteBufferNano.computeUInt64Size(4, vid);

            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(6, code);

            if (!Arrays.equals(appid, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(7, appid);

            // Field 18 uses a 2-byte tag, 146, since the tag value is at least 128. The same holds
            // for every later field.
            if (!Arrays.equals(cst, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(18, cst);

            if (!Arrays.equals(deviceid, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(19,
                        deviceid);

            if (!openid.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(20, openid);

            if (meetingId != 0L)
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(21, meetingId);

            if (!docCode.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(22, docCode);

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (product != 0) output.writeInt32(2, product);

            if (from != 0) output.writeInt32(3, from);

            if (vid != 0L) output.writeUInt64(4, vid);

            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(6, code);

            if (!Arrays.equals(appid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(7, appid);

            if (!Arrays.equals(cst, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(18, cst);

            if (!Arrays.equals(deviceid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(19, deviceid);

            if (!openid.equals("")) output.writeString(20, openid);

            if (meetingId != 0L) output.writeUInt64(21, meetingId);

            if (!docCode.equals("")) output.writeString(22, docCode);

            super.writeTo(output);
        }

        /**
         * Counterpart of the byte[] parser for a stream that is already open. It gives no wrapped
         * exception type; it throws IOException directly.
         */
        public static LoginReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LoginReq().mergeFrom(input);
        }

        /**
         * Parses like LoginRsp.mergeFrom, except that the two code fields are checked against the
         * known constants before they are assigned.
         */
        @Override
        public LoginReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }

                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 16 is field 2 (product) as a varint.
                    case 16: {
                        // Saves the offset just after the tag so the varint can be read again if
                        // the value turns out to be unknown.
                        int position = input.getPosition();
                        int temp = input.readInt32();
                        switch (temp) {
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kUnknowProduct:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeDrive:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeDoc:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeForm:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kBlackBoard:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kToDo:
                                product = temp;
                                break;
                            // Rewinding first makes storeUnknownField read this same varint and
                            // keep its bytes with the tag, so writeTo later emits the value again.
                            // The product field itself keeps its earlier value.
                            default:
                                // Unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tag 24 is field 3 (from). It is handled like product, except the allowed
                    // list is the set of from constants.
                    case 24: {
                        int position = input.getPosition();
                        int temp = input.readInt32();
                        switch (temp) {
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kUnknowFrom:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkPc:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkH5:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkApp:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkScanWeb:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkOAuth:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkScanApp:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkMina:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatMina:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatMp:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatScanApp:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatScanWeb:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatMinaWithToken:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatMinaWithShareCode:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatMinaWithSCorpid:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kQqMailWeb:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kBizMailWeb:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kOaWeb:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kEducationPlatform:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kQqMailApp:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkCommCode:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkMng:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkMeeting:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kPwd:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kSid:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWedriveToken:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWechatToCorp:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkTicket:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kOldDoc:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kWeworkPreLogin:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kStaffLogin:
                            case com.tencent.wework.gylogin.proto.GyLoginProto.kAutoTest:
                                // Only listed codes are stored here. For example, 12 is taken,
                                // while 15 falls through to the default branch.
                                from = temp;
                                break;
                            default:
                                // Unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tag 32 is field 4 as a varint; 50 and 58 are fields 6 and 7,
                    // length-delimited.
                    case 32:
                        vid = input.readUInt64();
                        break;
                    case 50:
                        code = input.readBytes();
                        break;
                    case 58:
                        appid = input.readBytes();
                        break;
                    // Tag 146 is field 18 and 154 is field 19, both length-delimited and read as
                    // raw bytes.
                    case 146:
                        cst = input.readBytes();
                        break;
                    case 154:
                        deviceid = input.readBytes();
                        break;
                    // Tag 162 is field 20 here, a single string. In LoginRsp the same tag number
                    // means the repeated cookies field.
                    case 162:
                        openid = input.readString();
                        break;
                    case 168:
                        meetingId = input.readUInt64();
                        break;
                    case 178:
                        docCode = input.readString();
                        break;

                }
            }
        }

    }

}
