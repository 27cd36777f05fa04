package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface WwJournal {
    public static final class ShowRecordInfo extends ExtendableMessageNano<ShowRecordInfo> {
        private static volatile ShowRecordInfo[] _emptyArray;
        public byte[][] wordings;

        /**
         * The double-checked lock with a volatile field creates the shared empty array only once.
         */
        public static ShowRecordInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowRecordInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ShowRecordInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowRecordInfo(), data);
        }

        public static ShowRecordInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ShowRecordInfo().mergeFrom(input);
        }

        public ShowRecordInfo() {
            clear();
        }

        public ShowRecordInfo clear() {
            wordings = WireFormatNano.EMPTY_BYTES_ARRAY;
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (wordings != null && wordings.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < wordings.length; i++) {
                    byte[] element = wordings[i];
                    // Null elements are skipped here and in writeTo alike, keeping the computed
                    // size equal to the bytes written.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Every element gets a one-byte tag (10) on top of its length prefix and bytes.
                // Two 3-byte elements take 2 × (1 + 3) + 2 = 10 bytes.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.wordings != null) && (this.wordings.length > 0)) {
                for (int i = 0; i < this.wordings.length; i++) {
                    byte[] element = this.wordings[i];
                    if (element != null) {
                        output.writeBytes(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public ShowRecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // tag 10: field 1 (wordings), length-delimited
                if (tag != 10) {
                    // Other tags are kept as unknown data; a false return ends parsing.
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    break;
                }

                // Counts this element plus the tag-10 entries that directly follow it, then
                // rewinds, so the array is sized once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int index;
                if (this.wordings == null) {
                    index = 0;
                } else {
                    index = this.wordings.length;
                }

                // New elements are appended after any existing ones, so merging twice accumulates
                // entries.
                byte[][] newArray = new byte[arrayLength + index][];
                if (index != 0) {
                    System.arraycopy(this.wordings, 0, newArray, 0, index);
                }
                // Reads all but the last element, consuming the tag-10 that sits between
                // consecutive elements. The last one is read below without consuming a tag, so the
                // outer loop reads the next tag itself.
                while (index < -1 + newArray.length) {
                    newArray[index] = input.readBytes();
                    input.readTag();
                    index++;
                }
                newArray[index] = input.readBytes();
                this.wordings = newArray;
            }
            return this;
        }
    }
}
