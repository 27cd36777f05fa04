/*
 * Defines protobuf-nano message classes. EncryptSdkMsg carries two unsigned 32-bit numbers and a
 * byte payload. The GetOauthCode group has a request of two byte fields and a three-byte-field
 * payload, and GetOauthCodeByUrlResp, which embeds a Cgi.Result and that payload as nested
 * messages. Every class follows the same cycle. clear() resets defaults, writeTo() and
 * computeSerializedSize() agree on which non-default fields appear, and mergeFrom() reads tags
 * until end of input. Nested messages are created on demand while parsing and stay null when
 * absent.
 */
package security.cgi;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.Cgi;

import java.io.IOException;
import java.util.Arrays;

/**
 * Serves only as a namespace: member classes of an interface are implicitly public and static.
 */
public interface SecurityCgi {

    /**
     * Fields 1 and 2 are unsigned 32-bit varints held in Java ints; field 3 is a length-delimited
     * byte payload.
     */
    final class EncryptSdkMsg extends ExtendableMessageNano<EncryptSdkMsg> {
        private static volatile EncryptSdkMsg[] _emptyArray;
        /**
         * Values of 2^31 and above appear negative in Java, but writeUInt32 and readUInt32 keep
         * the same 32-bit pattern, so they round-trip unchanged.
         */
        public int businessId;
        public int cmdid;
        public byte[] databuf;

        public static EncryptSdkMsg[] emptyArray() {
            // Double-checked locking, as in the other classes: the volatile field plus the second
            // check inside the lock ensure only one array is ever published.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EncryptSdkMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EncryptSdkMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EncryptSdkMsg(), data);
        }

        public EncryptSdkMsg() { clear();}

        public EncryptSdkMsg clear() {
            this.businessId = 0;
            this.cmdid = 0;
            this.databuf = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeUInt32 treats the int as unsigned, so a negative Java value takes 5 varint
            // bytes rather than the 10 a signed int32 would take. businessId = 1 costs 2 bytes
            // with its tag.
            if(this.businessId != 0) {
                output.writeUInt32(1, this.businessId);
            }
            if(this.cmdid != 0) {
                output.writeUInt32(2, this.cmdid);
            }
            // The payload is compared by content, so a zero-length payload is omitted and reads
            // back as empty.
            if(!Arrays.equals(this.databuf, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.databuf);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // Conditions mirror writeTo field for field. Example: businessId 1, cmdid 0 and a
            // 3-byte databuf give 2 + 0 + (1+1+3) = 7 bytes, plus any unknown fields.
            int size = super.computeSerializedSize();
            if(this.businessId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.businessId);
            }
            if(this.cmdid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.cmdid);
            }
            if(!Arrays.equals(this.databuf, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.databuf);
            }
            return size;
        }

        public static EncryptSdkMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EncryptSdkMsg().mergeFrom(input);
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 as varints; tag 26 is field 3 length-delimited. The
         * last occurrence of a field wins.
         */
        public EncryptSdkMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.businessId = input.readUInt32();
                } else if (tag == 16) {
                    this.cmdid = input.readUInt32();
                } else if (tag == 26) {
                    this.databuf = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }



    /**
     * Declaration order differs from wire numbering: uri is field 1 and deviceId is field 2.
     * writeTo, computeSerializedSize and mergeFrom all follow the wire numbers, not the
     * declaration order.
     */
    final class GetOauthCodeByUrlReq extends ExtendableMessageNano<GetOauthCodeByUrlReq> {
        private static volatile GetOauthCodeByUrlReq[] _emptyArray;
        public byte[] deviceId;
        public byte[] uri;

        public static GetOauthCodeByUrlReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOauthCodeByUrlReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetOauthCodeByUrlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOauthCodeByUrlReq(), data);
        }

        public GetOauthCodeByUrlReq() { clear();}

        public GetOauthCodeByUrlReq clear() {
            // One shared empty array serves both fields. Parsing replaces the references rather
            // than filling the array, so the fields never alias parsed data.
            byte[] bArr = WireFormatNano.EMPTY_BYTES;
            this.deviceId = bArr;
            this.uri = bArr;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // uri is written first so the output is in field-number order. mergeFrom accepts the
            // fields in either order.
            if(!Arrays.equals(this.uri, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.uri);
            }
            if(!Arrays.equals(this.deviceId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.deviceId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both byte fields are skipped when empty. A 10-byte uri alone gives 1+1+10 = 12
            // bytes.
            if(!Arrays.equals(this.uri, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.uri);
            }
            if(!Arrays.equals(this.deviceId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.deviceId);
            }
            return size;
        }

        public static GetOauthCodeByUrlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetOauthCodeByUrlReq().mergeFrom(input);
        }

        public GetOauthCodeByUrlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 fills uri and tag 18 fills deviceId, matching the numbers used when
                // writing.
                if (tag == 10) {
                    this.uri = input.readBytes();
                } else if (tag == 18) {
                    this.deviceId = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
    /**
     * Three length-delimited byte fields, numbers 1 to 3. It is carried embedded as field 2 of
     * GetOauthCodeByUrlResp.
     */
    final class GetOauthCodeByUrlRsp extends ExtendableMessageNano<GetOauthCodeByUrlRsp> {
        private static volatile GetOauthCodeByUrlRsp[] _emptyArray;
        public byte[] oauthCode;
        public byte[] strcorpid;
        public byte[] struserid;

        public static GetOauthCodeByUrlRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOauthCodeByUrlRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetOauthCodeByUrlRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOauthCodeByUrlRsp(), data);
        }

        public GetOauthCodeByUrlRsp() { clear();}

        public GetOauthCodeByUrlRsp clear() {
            byte[] bArr = WireFormatNano.EMPTY_BYTES;
            this.oauthCode = bArr;
            this.strcorpid = bArr;
            this.struserid = bArr;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when non-empty, in field-number order.
            if(!Arrays.equals(this.oauthCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.oauthCode);
            }
            if(!Arrays.equals(this.strcorpid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.strcorpid);
            }
            if(!Arrays.equals(this.struserid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.struserid);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!Arrays.equals(this.oauthCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.oauthCode);
            }
            if(!Arrays.equals(this.strcorpid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.strcorpid);
            }
            if(!Arrays.equals(this.struserid, WireFormatNano.EMPTY_BYTES)) {
                // struserid goes in last to match writeTo. An empty field adds nothing, while a
                // 4-byte value adds 1 tag + 1 length + 4 = 6.
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.struserid);
            }
            return size;
        }

        public static GetOauthCodeByUrlRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetOauthCodeByUrlRsp().mergeFrom(input);
        }

        public GetOauthCodeByUrlRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited.
                if (tag == 10) {
                    this.oauthCode = input.readBytes();
                } else if (tag == 18) {
                    this.strcorpid = input.readBytes();
                } else if (tag == 26) {
                    this.struserid = input.readBytes();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }


    /**
     * Envelope with two embedded messages: result as field 1 and data as field 2. Either may be
     * null, meaning the field was absent.
     */
    final class GetOauthCodeByUrlResp extends ExtendableMessageNano<GetOauthCodeByUrlResp> {
        private static volatile GetOauthCodeByUrlResp[] _emptyArray;
        public GetOauthCodeByUrlRsp data;
        public Cgi.Result result;

        public static GetOauthCodeByUrlResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOauthCodeByUrlResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetOauthCodeByUrlResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOauthCodeByUrlResp(), data);
        }

        public GetOauthCodeByUrlResp() { clear();}

        /**
         * Both nested references go back to null. After parsing input that lacks either field,
         * that reference is still null, so callers must check before use.
         */
        public GetOauthCodeByUrlResp clear() {
            this.result = null;
            this.data = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)  throws IOException {
            // Nested messages are written with a length prefix taken from their own size. A
            // non-null but empty message still costs a tag and a zero length.
            if(this.result != null) {
                output.writeMessage(1, this.result);
            }
            if(this.data != null) {
                output.writeMessage(2, this.data);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // Each computeMessageSize asks the nested message for its size. Example: data holding
            // only a 4-byte oauthCode is 6 bytes inside, so field 2 adds 1 tag + 1 length + 6 = 8
            // bytes.
            int size = super.computeSerializedSize();
            if(this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
            }
            if(this.data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.data);
            }
            return size;
        }

        public static GetOauthCodeByUrlResp parseFrom(CodedInputByteBufferNano input)  throws IOException {
            return new GetOauthCodeByUrlResp().mergeFrom(input);
        }

        public GetOauthCodeByUrlResp mergeFrom(CodedInputByteBufferNano input)  throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // result is created only when field 1 appears. A later occurrence merges into
                    // the same instance rather than replacing it.
                    if(this.result == null) {
                        this.result = new Cgi.Result();
                    }
                    input.readMessage(this.result);
                } else if (tag == 18) {
                    // data is reused in the same way, so repeated field-2 chunks combine, with the
                    // last value winning for each byte field inside.
                    if(this.data == null) {
                        this.data = new GetOauthCodeByUrlRsp();
                    }
                    input.readMessage(this.data);
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
