/*
 * Defines the response header message as a protobuf-nano class that carries an integer code plus
 * two strings and round-trips them through the protobuf wire format. The constructor calls clear()
 * so every field starts at its default; computeSerializedSize() and writeTo() both skip
 * default-valued fields, and mergeFrom() reads tags until end of input. The parseFrom overloads
 * create a fresh instance and merge into it. Bytes with unrecognised tags are kept as unknown
 * fields and written back after the known ones.
 */
package com.tencent.wework.tcntdoc2.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface DocBaseDefProto {
    public static final class PcgDocRspHeader extends ExtendableMessageNano<PcgDocRspHeader> {
        /**
         * Lazily created shared zero-length array, built under double-checked locking so
         * concurrent callers get one instance; volatile makes the published reference visible to
         * other threads.
         */
        private static volatile PcgDocRspHeader[] _emptyArray;
        public int code;
        public String msg;
        public String seq;

        public static PcgDocRspHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PcgDocRspHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PcgDocRspHeader() {
            clear();
        }

        /**
         * Resets to defaults and sets cachedSize to -1, meaning the serialized size must be
         * recomputed before use.
         */
        public PcgDocRspHeader clear() {
            this.code = 0;
            this.msg = "";
            this.seq = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // Fields equal to their default (0 or "") add nothing, so an all-default header
            // serializes to zero bytes. For example, code = 5 costs 2 bytes (one tag byte, one
            // varint byte), while a negative code is sign-extended and costs 11.
            int size = super.computeSerializedSize();
            int i = this.code;
            if (i != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            return !this.seq.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.seq) : size;
        }

        /**
         * Must skip exactly the fields that computeSerializedSize() skips, or the precomputed
         * length will not match the bytes written.
         */
        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = this.code;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (!this.seq.equals("")) {
                output.writeString(3, this.seq);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        public PcgDocRspHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, 18 is
                // field 2 and 26 is field 3, both length-delimited. A repeated field overwrites
                // the earlier value, so the last one wins.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.msg = input.readString();
                } else if (tag != 26) {
                    // Unknown tags are kept for re-serialization; a false result (such as an
                    // end-group tag) stops parsing and returns what has been read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.seq = input.readString();
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException if the bytes are not a valid encoding of this
         * message.
         */
        public static PcgDocRspHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PcgDocRspHeader(), data);
        }

        public static PcgDocRspHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PcgDocRspHeader().mergeFrom(input);
        }
    }
}
