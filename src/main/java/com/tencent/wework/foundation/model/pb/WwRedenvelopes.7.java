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
 * Holds the nested HongbaoAuthWin message, which covers the size, serialization
 * and parsing logic for the red envelope authorization window fields.
 */
public interface WwRedenvelopes {

    public static final class HongbaoAuthWin extends ExtendableMessageNano<HongbaoAuthWin> {

        public int authStatus;
        public byte[] bottomDesc;
        public byte[] bottomJumpDesc;
        public byte[] title;
        public byte[] desc;
        public byte[][] subDescs;

        private static volatile HongbaoAuthWin[] _emptyArray;
        /**
         * Double-checked locking on a volatile field shares one zero-length array across callers.
         */
        public static HongbaoAuthWin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HongbaoAuthWin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HongbaoAuthWin() {
            clear();
        }

        public HongbaoAuthWin clear() {
            authStatus = 0;
            bottomDesc = WireFormatNano.EMPTY_BYTES;
            bottomJumpDesc = WireFormatNano.EMPTY_BYTES;
            title = WireFormatNano.EMPTY_BYTES;
            desc = WireFormatNano.EMPTY_BYTES;
            subDescs = WireFormatNano.EMPTY_BYTES_ARRAY;
            unknownFieldData = null;
            // -1 marks the size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (authStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, authStatus);
            }
            // These checks must stay identical to those in writeTo. Arrays.equals compares
            // contents, so any zero-length array counts as the default and is not written.
            if (!Arrays.equals(bottomDesc, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, bottomDesc);
            }
            if (!Arrays.equals(bottomJumpDesc, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, bottomJumpDesc);
            }
            if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, title);
            }
            if (!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, desc);
            }
            if (subDescs != null && subDescs.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < subDescs.length; i++) {
                    byte[] element = subDescs[i];
                    // Null elements are skipped here and in writeTo alike, so the computed size
                    // matches the bytes written.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 6's tag is 50, which fits in one varint byte, so each non-null element
                // adds one tag byte. For two 3-byte elements: each is 1 length byte plus 3 data
                // bytes, giving 8, plus 2 tag bytes, 10 in all.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (authStatus != 0) {
                output.writeUInt32(1, authStatus);
            }
            if (!Arrays.equals(bottomDesc, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, bottomDesc);
            }
            if (!Arrays.equals(bottomJumpDesc, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, bottomJumpDesc);
            }
            if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, title);
            }
            if (!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, desc);
            }
            if (subDescs != null && subDescs.length > 0) {
                for (int i = 0; i < subDescs.length; i++) {
                    byte[] element = subDescs[i];
                    if (element != null) {
                        output.writeBytes(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public HongbaoAuthWin mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 marks the end of the input.
                if (tag == 0) {
                    break;
                }

                switch (tag) {
                    // A tag is the field number shifted left 3 plus the wire type: 8 is field 1 as
                    // a varint, and 18 to 50 are fields 2 to 6 as length-delimited values.
                    case 8: {
                        authStatus = input.readUInt32();
                        break;
                    }
                    case 18: {
                        bottomDesc = input.readBytes();
                        break;
                    }
                    case 26: {
                        bottomJumpDesc = input.readBytes();
                        break;
                    }
                    case 34: {
                        title = input.readBytes();
                        break;
                    }
                    case 42: {
                        desc = input.readBytes();
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        // Merging appends to the elements already present rather than replacing
                        // them.
                        int start = subDescs == null ? 0 : subDescs.length;
                        byte[][] newArray = new byte[start + arrayLength][];
                        if (start != 0) {
                            System.arraycopy(subDescs, 0, newArray, 0, start);
                        }
                        // getRepeatedFieldArrayLength counted how many tag-50 entries follow in a
                        // row, so each readTag here consumes a tag already known to be 50. The
                        // last element is read without one, leaving the next tag for the outer
                        // loop.
                        for (; start < newArray.length - 1; start++) {
                            newArray[start] = input.readBytes();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[start] = input.readBytes();
                        subDescs = newArray;
                        break;
                    }

                    default: {
                        // A false result ends parsing at an end-group tag. Other unknown fields
                        // are kept and written back after the known fields.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static HongbaoAuthWin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HongbaoAuthWin(), data);
        }

        public static HongbaoAuthWin parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new HongbaoAuthWin().mergeFrom(input);
        }
    }
}
