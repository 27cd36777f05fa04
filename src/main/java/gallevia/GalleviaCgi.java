/*
 * Defines protobuf-nano message classes in two request/response pairs: DocReadMsgComfirmReq/Rsp
 * and GetDocConfirmItemDetailReq/Rsp. Every class follows the same cycle. clear() sets each field
 * to its default. writeTo() emits only non-default fields, then any unknown fields the base class
 * kept. computeSerializedSize() mirrors writeTo() condition for condition. mergeFrom() reads tags
 * until end of input. Callers parse through the static parseFrom overloads and serialize through
 * the MessageNano helpers. Instances are plain mutable objects with public fields; only the cached
 * empty arrays are guarded by a lock.
 */
package gallevia;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.WwGallevia;

import java.io.IOException;
import java.util.Arrays;

/**
 * Serves only as a namespace: member classes of an interface are implicitly public and static, so
 * callers name them as GalleviaCgi.DocReadMsgComfirmReq and so on.
 */
public interface GalleviaCgi {

    /**
     * Three fields on the wire: length-delimited byte fields 1 and 2, and an unsigned 64-bit
     * varint field 3. After clear() no field is null.
     */
    final class DocReadMsgComfirmReq extends ExtendableMessageNano<DocReadMsgComfirmReq> {
        /**
         * Cache for emptyArray(). It is volatile so that a thread passing the unlocked check in
         * emptyArray() sees the array fully built.
         */
        private static volatile DocReadMsgComfirmReq[] _emptyArray;
        public byte[] confirmKey;
        public byte[] docTitle;
        public long createVid;

        public static DocReadMsgComfirmReq[] emptyArray() {
            // Double-checked locking on the library-wide lock. The outer check skips locking once
            // the array exists. The inner check stops two racing threads from each creating and
            // publishing their own array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocReadMsgComfirmReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a fresh instance and fills it from the whole array. Malformed input is reported
         * as InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static DocReadMsgComfirmReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocReadMsgComfirmReq(), data);
        }

        /**
         * Defaults live only in clear(), so a new instance and a cleared one are identical.
         */
        public DocReadMsgComfirmReq() { clear();}

        public DocReadMsgComfirmReq clear() {
            // Both byte fields share one empty array. This works because writeTo compares
            // contents, and parsing replaces the reference rather than writing into the array.
            byte[] bArr = WireFormatNano.EMPTY_BYTES;
            this.confirmKey = bArr;
            this.docTitle = bArr;
            this.createVid = 0;
            // Dropping unknownFieldData discards fields kept from an earlier parse. Setting
            // cachedSize to -1 marks the size as stale, so the next size query recomputes it.
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Arrays.equals compares contents, so any zero-length array counts as unset and is
            // skipped, not just the shared EMPTY_BYTES. A reader then gets the same empty default
            // back.
            if(!Arrays.equals(this.confirmKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.confirmKey);
            }
            if(!Arrays.equals(this.docTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.docTitle);
            }
            // Zero is the default and is omitted. The long is written as an unsigned varint: 300
            // takes the tag byte plus 0xAC 0x02, which is 3 bytes. A negative value such as -1
            // takes 10 varint bytes plus the tag.
            if(this.createVid != 0) {
                output.writeUInt64(3, this.createVid);
            }
            // Unknown fields kept during parsing are written last, so they survive a
            // parse-then-write round trip.
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, or a length prefix built from this
         * size will not match the bytes written. Example with no unknown fields: a 5-byte
         * confirmKey costs 1+1+5, an empty docTitle costs 0, and createVid 300 costs 1+2, for 10
         * bytes in total.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!Arrays.equals(this.confirmKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.confirmKey);
            }
            if(!Arrays.equals(this.docTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.docTitle);
            }
            if(this.createVid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.createVid);
            }
            return size;
        }

        public static DocReadMsgComfirmReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DocReadMsgComfirmReq().mergeFrom(input);
        }

        /**
         * Each tag is the field number shifted left three bits, plus the wire type. So 10 is field
         * 1 length-delimited, 18 is field 2 length-delimited, and 24 is field 3 varint. A field
         * seen twice keeps its last value. Fields missing from the input keep whatever this
         * instance held before.
         */
        public DocReadMsgComfirmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the message normally.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.confirmKey = input.readBytes();
                } else if (tag == 18) {
                    this.docTitle = input.readBytes();
                } else if (tag == 24) {
                    this.createVid = input.readUInt64();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }


    /**
     * Single signed 32-bit field, number 1. Zero is both the default and the value left off the
     * wire, so a zero ret serializes to no bytes at all.
     */
    final class DocReadMsgComfirmRsp extends ExtendableMessageNano<DocReadMsgComfirmRsp> {
        private static volatile DocReadMsgComfirmRsp[] _emptyArray;
        public int ret;

        public static DocReadMsgComfirmRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocReadMsgComfirmRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DocReadMsgComfirmRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocReadMsgComfirmRsp(), data);
        }

        public DocReadMsgComfirmRsp() { clear();}

        public DocReadMsgComfirmRsp clear() {
            this.ret = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeInt32 sign-extends negative values to a 10-byte varint. So ret = -1 costs 11
            // bytes with its tag, while ret = 1 costs 2.
            if(this.ret != 0) {
                output.writeInt32(1, this.ret);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.ret != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
            }
            return size;
        }

        public static DocReadMsgComfirmRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DocReadMsgComfirmRsp().mergeFrom(input);
        }

        public DocReadMsgComfirmRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type.
                if (tag == 8) {
                    this.ret = input.readInt32();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Byte field 1 and unsigned 64-bit varint field 2. The layout follows the same
     * default-skipping rules as DocReadMsgComfirmReq.
     */
    final class GetDocConfirmItemDetailReq extends ExtendableMessageNano<GetDocConfirmItemDetailReq> {
        private static volatile GetDocConfirmItemDetailReq[] _emptyArray;
        public byte[] confirmKey;
        public long roomid;

        public static GetDocConfirmItemDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDocConfirmItemDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetDocConfirmItemDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDocConfirmItemDetailReq(), data);
        }

        public GetDocConfirmItemDetailReq() { clear();}

        public GetDocConfirmItemDetailReq clear() {
            this.confirmKey = WireFormatNano.EMPTY_BYTES;
            this.roomid = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(!Arrays.equals(this.confirmKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.confirmKey);
            }
            // roomid is skipped when zero. As with createVid, a negative long still round-trips
            // because it is encoded as its unsigned 64-bit pattern.
            if(this.roomid != 0) {
                output.writeUInt64(2, this.roomid);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!Arrays.equals(this.confirmKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.confirmKey);
            }
            if(this.roomid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
            }
            return size;
        }

        public static GetDocConfirmItemDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetDocConfirmItemDetailReq().mergeFrom(input);
        }

        public GetDocConfirmItemDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 length-delimited; tag 16 is field 2 varint.
                if (tag == 10) {
                    this.confirmKey = input.readBytes();
                } else if (tag == 16) {
                    this.roomid = input.readUInt64();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Wraps one embedded message as field 1. A null item means the field is absent.
     */
    final class GetDocConfirmItemDetailRsp extends ExtendableMessageNano<GetDocConfirmItemDetailRsp> {
        private static volatile GetDocConfirmItemDetailRsp[] _emptyArray;
        public WwGallevia.DocConfirmItem item;

        public static GetDocConfirmItemDetailRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDocConfirmItemDetailRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetDocConfirmItemDetailRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDocConfirmItemDetailRsp(), data);
        }

        public GetDocConfirmItemDetailRsp() { clear();}

        public GetDocConfirmItemDetailRsp clear() {
            this.item = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The check is on the reference, not the contents. A non-null item whose own size is
            // zero is still written, as a tag and a zero length, 2 bytes.
            if(this.item != null) {
                output.writeMessage(1, this.item);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.item != null) {
                // computeMessageSize adds the tag and the length varint to the nested message's
                // own size, so it must agree with writeMessage above.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
            }
            return size;
        }

        public static GetDocConfirmItemDetailRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetDocConfirmItemDetailRsp().mergeFrom(input);
        }

        public GetDocConfirmItemDetailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing item is reused, so a second field-1 occurrence merges into the
                    // first instead of replacing it, following protobuf's merge rule for embedded
                    // messages.
                    if(this.item == null) {
                        this.item = new WwGallevia.DocConfirmItem();
                    }
                    input.readMessage(this.item);
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
