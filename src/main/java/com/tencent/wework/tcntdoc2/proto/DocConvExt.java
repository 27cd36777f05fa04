/*
 * Defines a single-field protobuf-nano message that holds an unsigned 32-bit publicType and
 * converts it to and from the wire format. clear() sets the default, which the constructor
 * applies. Size computation and writing both omit the field when it is 0. Parsing reads tags until
 * input ends, keeping unrecognised ones as unknown fields.
 */
package com.tencent.wework.tcntdoc2.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface DocConvExt {
    public static final class DocConvExtJson extends ExtendableMessageNano<DocConvExtJson> {
        /**
         * Shared zero-length array, created once under the library's lazy-init lock; volatile lets
         * other threads see the published array.
         */
        private static volatile DocConvExtJson[] _emptyArray;
        /**
         * Encoded as uint32, so a negative Java int is written as its unsigned 32-bit value.
         */
        public int publicType;

        public static DocConvExtJson[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DocConvExtJson[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DocConvExtJson() {
            clear();
        }

        /**
         * cachedSize of -1 marks the serialized size as not yet computed.
         */
        public DocConvExtJson clear() {
            this.publicType = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i = this.publicType;
            // A value of 0 is not written at all. publicType = 3 takes 2 bytes (tag 8 plus one
            // varint byte), and -1 takes 6 because its unsigned form needs a five-byte varint.
            return i != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(1, i) : size;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = this.publicType;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        public DocConvExtJson mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type. Any other tag is stored as unknown, and
                // a false result from storeUnknownField ends parsing early.
                if (tag != 8) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.publicType = input.readUInt32();
                }
            }
        }

        /**
         * Merges into a new instance, so no state is shared between parse results.
         */
        public static DocConvExtJson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocConvExtJson(), data);
        }

        public static DocConvExtJson parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DocConvExtJson().mergeFrom(input);
        }
    }
}
