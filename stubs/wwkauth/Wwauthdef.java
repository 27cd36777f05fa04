// Stand-in for the maker's protocol classes (wwkauth), which no registry serves: nano messages with the fields
// that the project's code reads and writes; field numbers are picked in order, as the real ones are not known.
package wwkauth;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano protocol buffer messages of the Wwauthdef schema, as the app reads and writes them. Field
 * numbers follow the order of the fields below.
 */
public interface Wwauthdef {

    final class ClientSig extends ExtendableMessageNano<ClientSig> {
        private static volatile ClientSig[] _emptyArray;

        public long bizuin;
        public byte[] nonce;

        public ClientSig() {
            clear();
        }

        public static ClientSig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientSig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientSig clear() {
            bizuin = 0L;
            nonce = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bizuin != 0L) {
                output.writeInt64(1, bizuin);
            }
            if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, nonce);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bizuin != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, bizuin);
            }
            if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, nonce);
            }
            return size;
        }

        @Override
        public ClientSig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    bizuin = input.readInt64();
                    break;
                case 18:
                    nonce = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static ClientSig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientSig(), data);
        }

        public static ClientSig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientSig().mergeFrom(input);
        }
    }

    final class GetForgetPwdInfoRsp extends ExtendableMessageNano<GetForgetPwdInfoRsp> {
        private static volatile GetForgetPwdInfoRsp[] _emptyArray;

        public byte[] userid;
        public int type;
        public byte[] mobile;
        public byte[] email;
        public byte[] internationCode;

        public GetForgetPwdInfoRsp() {
            clear();
        }

        public static GetForgetPwdInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetForgetPwdInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetForgetPwdInfoRsp clear() {
            userid = WireFormatNano.EMPTY_BYTES;
            type = 0;
            mobile = WireFormatNano.EMPTY_BYTES;
            email = WireFormatNano.EMPTY_BYTES;
            internationCode = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(userid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, userid);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (!Arrays.equals(mobile, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, mobile);
            }
            if (!Arrays.equals(email, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, email);
            }
            if (!Arrays.equals(internationCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, internationCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(userid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, userid);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!Arrays.equals(mobile, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, mobile);
            }
            if (!Arrays.equals(email, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, email);
            }
            if (!Arrays.equals(internationCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, internationCode);
            }
            return size;
        }

        @Override
        public GetForgetPwdInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    userid = input.readBytes();
                    break;
                case 16:
                    type = input.readInt32();
                    break;
                case 26:
                    mobile = input.readBytes();
                    break;
                case 34:
                    email = input.readBytes();
                    break;
                case 42:
                    internationCode = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static GetForgetPwdInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetForgetPwdInfoRsp(), data);
        }

        public static GetForgetPwdInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetForgetPwdInfoRsp().mergeFrom(input);
        }
    }

    final class QueryUseridRsp extends ExtendableMessageNano<QueryUseridRsp> {
        private static volatile QueryUseridRsp[] _emptyArray;

        public int ret;
        public byte[] userid;

        public QueryUseridRsp() {
            clear();
        }

        public static QueryUseridRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUseridRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryUseridRsp clear() {
            ret = 0;
            userid = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ret != 0) {
                output.writeInt32(1, ret);
            }
            if (!Arrays.equals(userid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, userid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (ret != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
            }
            if (!Arrays.equals(userid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, userid);
            }
            return size;
        }

        @Override
        public QueryUseridRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    userid = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static QueryUseridRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUseridRsp(), data);
        }

        public static QueryUseridRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryUseridRsp().mergeFrom(input);
        }
    }

    final class ForgetPwdAuthCodeRsp extends ExtendableMessageNano<ForgetPwdAuthCodeRsp> {
        private static volatile ForgetPwdAuthCodeRsp[] _emptyArray;

        public byte[] ticket;

        public ForgetPwdAuthCodeRsp() {
            clear();
        }

        public static ForgetPwdAuthCodeRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ForgetPwdAuthCodeRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ForgetPwdAuthCodeRsp clear() {
            ticket = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(ticket, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, ticket);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(ticket, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, ticket);
            }
            return size;
        }

        @Override
        public ForgetPwdAuthCodeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    ticket = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static ForgetPwdAuthCodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForgetPwdAuthCodeRsp(), data);
        }

        public static ForgetPwdAuthCodeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ForgetPwdAuthCodeRsp().mergeFrom(input);
        }
    }

    final class LocalWxLoginData extends ExtendableMessageNano<LocalWxLoginData> {
        private static volatile LocalWxLoginData[] _emptyArray;

        public byte[] sk1;
        public byte[] tgt;
        public long vid;
        public String thirdToken;

        public LocalWxLoginData() {
            clear();
        }

        public static LocalWxLoginData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalWxLoginData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocalWxLoginData clear() {
            sk1 = WireFormatNano.EMPTY_BYTES;
            tgt = WireFormatNano.EMPTY_BYTES;
            vid = 0L;
            thirdToken = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(sk1, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, sk1);
            }
            if (!Arrays.equals(tgt, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, tgt);
            }
            if (vid != 0L) {
                output.writeInt64(3, vid);
            }
            if (!thirdToken.equals("")) {
                output.writeString(4, thirdToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(sk1, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, sk1);
            }
            if (!Arrays.equals(tgt, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, tgt);
            }
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, vid);
            }
            if (!thirdToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, thirdToken);
            }
            return size;
        }

        @Override
        public LocalWxLoginData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    sk1 = input.readBytes();
                    break;
                case 18:
                    tgt = input.readBytes();
                    break;
                case 24:
                    vid = input.readInt64();
                    break;
                case 34:
                    thirdToken = input.readString();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static LocalWxLoginData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalWxLoginData(), data);
        }

        public static LocalWxLoginData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LocalWxLoginData().mergeFrom(input);
        }
    }

    final class LoginByCorpInnerAuthRsp extends ExtendableMessageNano<LoginByCorpInnerAuthRsp> {
        private static volatile LoginByCorpInnerAuthRsp[] _emptyArray;

        public Wwauthdef.LocalWxLoginData loginData;
        public String thirdToken;

        public LoginByCorpInnerAuthRsp() {
            clear();
        }

        public static LoginByCorpInnerAuthRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginByCorpInnerAuthRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LoginByCorpInnerAuthRsp clear() {
            loginData = null;
            thirdToken = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (loginData != null) {
                output.writeMessage(1, loginData);
            }
            if (!thirdToken.equals("")) {
                output.writeString(2, thirdToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (loginData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, loginData);
            }
            if (!thirdToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, thirdToken);
            }
            return size;
        }

        @Override
        public LoginByCorpInnerAuthRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (loginData == null) {
                        loginData = new Wwauthdef.LocalWxLoginData();
                    }
                    input.readMessage(loginData);
                    break;
                case 18:
                    thirdToken = input.readString();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static LoginByCorpInnerAuthRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginByCorpInnerAuthRsp(), data);
        }

        public static LoginByCorpInnerAuthRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LoginByCorpInnerAuthRsp().mergeFrom(input);
        }
    }

    final class LocalWxAuthCodeRsp extends ExtendableMessageNano<LocalWxAuthCodeRsp> {
        private static volatile LocalWxAuthCodeRsp[] _emptyArray;

        public int ret;
        public Wwauthdef.LocalWxLoginData loginData;
        public Wwauthdef.SidWeixinLoginRsp.WxInfo wxInfo;

        public LocalWxAuthCodeRsp() {
            clear();
        }

        public static LocalWxAuthCodeRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalWxAuthCodeRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocalWxAuthCodeRsp clear() {
            ret = 0;
            loginData = null;
            wxInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ret != 0) {
                output.writeInt32(1, ret);
            }
            if (loginData != null) {
                output.writeMessage(2, loginData);
            }
            if (wxInfo != null) {
                output.writeMessage(3, wxInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (ret != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
            }
            if (loginData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, loginData);
            }
            if (wxInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, wxInfo);
            }
            return size;
        }

        @Override
        public LocalWxAuthCodeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    if (loginData == null) {
                        loginData = new Wwauthdef.LocalWxLoginData();
                    }
                    input.readMessage(loginData);
                    break;
                case 26:
                    if (wxInfo == null) {
                        wxInfo = new Wwauthdef.SidWeixinLoginRsp.WxInfo();
                    }
                    input.readMessage(wxInfo);
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static LocalWxAuthCodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalWxAuthCodeRsp(), data);
        }

        public static LocalWxAuthCodeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LocalWxAuthCodeRsp().mergeFrom(input);
        }
    }

    final class SidWeixinLoginRsp extends ExtendableMessageNano<SidWeixinLoginRsp> {
        private static volatile SidWeixinLoginRsp[] _emptyArray;

        public int ret;
        public Wwauthdef.LocalWxLoginData loginData;
        public Wwauthdef.SidWeixinLoginRsp.WxInfo wxInfo;
        public long sid;

        public SidWeixinLoginRsp() {
            clear();
        }

        public static SidWeixinLoginRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SidWeixinLoginRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SidWeixinLoginRsp clear() {
            ret = 0;
            loginData = null;
            wxInfo = null;
            sid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ret != 0) {
                output.writeInt32(1, ret);
            }
            if (loginData != null) {
                output.writeMessage(2, loginData);
            }
            if (wxInfo != null) {
                output.writeMessage(3, wxInfo);
            }
            if (sid != 0L) {
                output.writeUInt64(4, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (ret != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
            }
            if (loginData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, loginData);
            }
            if (wxInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, wxInfo);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, sid);
            }
            return size;
        }

        @Override
        public SidWeixinLoginRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    if (loginData == null) {
                        loginData = new Wwauthdef.LocalWxLoginData();
                    }
                    input.readMessage(loginData);
                    break;
                case 26:
                    if (wxInfo == null) {
                        wxInfo = new Wwauthdef.SidWeixinLoginRsp.WxInfo();
                    }
                    input.readMessage(wxInfo);
                    break;
                case 32:
                    sid = input.readUInt64();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static SidWeixinLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SidWeixinLoginRsp(), data);
        }

        public static SidWeixinLoginRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SidWeixinLoginRsp().mergeFrom(input);
        }

        public static final class WxInfo extends ExtendableMessageNano<WxInfo> {
            private static volatile WxInfo[] _emptyArray;

            public byte[] wxHeadImg;

            public WxInfo() {
                clear();
            }

            public static WxInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new WxInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public WxInfo clear() {
                wxHeadImg = WireFormatNano.EMPTY_BYTES;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!Arrays.equals(wxHeadImg, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(1, wxHeadImg);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!Arrays.equals(wxHeadImg, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(1, wxHeadImg);
                }
                return size;
            }

            @Override
            public WxInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        wxHeadImg = input.readBytes();
                        break;
                    default:
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            public static WxInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new WxInfo(), data);
            }

            public static WxInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new WxInfo().mergeFrom(input);
            }
        }

    }

    final class LoginResponseHeadInfo extends ExtendableMessageNano<LoginResponseHeadInfo> {
        private static volatile LoginResponseHeadInfo[] _emptyArray;

        public byte[] errorTitle;
        public byte[] errorMsg;
        public byte[] errorUrl;

        public LoginResponseHeadInfo() {
            clear();
        }

        public static LoginResponseHeadInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginResponseHeadInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LoginResponseHeadInfo clear() {
            errorTitle = WireFormatNano.EMPTY_BYTES;
            errorMsg = WireFormatNano.EMPTY_BYTES;
            errorUrl = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(errorTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, errorTitle);
            }
            if (!Arrays.equals(errorMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, errorMsg);
            }
            if (!Arrays.equals(errorUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, errorUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(errorTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, errorTitle);
            }
            if (!Arrays.equals(errorMsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, errorMsg);
            }
            if (!Arrays.equals(errorUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, errorUrl);
            }
            return size;
        }

        @Override
        public LoginResponseHeadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    errorTitle = input.readBytes();
                    break;
                case 18:
                    errorMsg = input.readBytes();
                    break;
                case 26:
                    errorUrl = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static LoginResponseHeadInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginResponseHeadInfo(), data);
        }

        public static LoginResponseHeadInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LoginResponseHeadInfo().mergeFrom(input);
        }
    }

    /** The reply of binding the chat account locally: the bound account's info. */
    final class LocalBindWxRsp extends ExtendableMessageNano<LocalBindWxRsp> {

        public Wwauthdef.SidWeixinLoginRsp.WxInfo wxInfo;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (wxInfo != null) {
                output.writeMessage(1, wxInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (wxInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, wxInfo);
            }
            return size;
        }

        @Override
        public LocalBindWxRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (wxInfo == null) {
                        wxInfo = new Wwauthdef.SidWeixinLoginRsp.WxInfo();
                    }
                    input.readMessage(wxInfo);
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
