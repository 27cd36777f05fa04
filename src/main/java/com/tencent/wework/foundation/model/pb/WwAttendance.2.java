package com.tencent.wework.foundation.model.pb;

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

public interface WwAttendance {
    /**
     * Type 12 is bytes. Tag 810 is field 101, length-delimited (101*8+2=810). The value lives in
     * the extension storage, not in the SpeedMessage field of the same name.
     */
    public static final Extension<SpeedMessage, byte[]> text2 = Extension.createPrimitiveTyped(12, byte[].class, 810);
    /**
     * Type 4 is uint64. Tag 816 is field 102 as a varint (102*8+0=816).
     */
    public static final Extension<SpeedMessage, Long> number = Extension.createPrimitiveTyped(4, Long.class, 816);
    /**
     * Type 12 is bytes. Tag 826 is field 103 with wire type 2 (103*8+2). The packed tag is 0
     * because bytes values cannot be packed, so each element arrives under its own tag.
     */
    public static final Extension<SpeedMessage, byte[][]> texts = Extension.createRepeatedPrimitiveTyped(12, byte[][].class, 826, 826, 0);
    /**
     * Type 4 is uint64. Tag 832 is field 104 as single varints (104*8), and 834 is the same field
     * packed (104*8+2). Both forms are accepted when reading.
     */
    public static final Extension<SpeedMessage, long[]> numbers = Extension.createRepeatedPrimitiveTyped(4, long[].class, 832, 832, 834);

    /** PB MODEL */
    public final static class SpeedMessage extends ExtendableMessageNano<SpeedMessage> {
        /**
         * Volatile together with the lock in emptyArray publishes one shared zero-length array to
         * all threads.
         */
        private static volatile SpeedMessage[] _emptyArray = null;

        public String text;
        public byte[] text2;
        public long number;
        public byte[][] texts;
        public long[] numbers;

        /**
         * Uses the same five field numbers and tags as SpeedMessage, so the two can decode each
         * other's bytes.
         */
        public static final class InnerMessage extends ExtendableMessageNano<InnerMessage> {
            private static volatile InnerMessage[] _emptyArray = null;

            public String text;
            public byte[] text2;
            public long number;
            public byte[][] texts;
            public long[] numbers;

            /**
             * Double-checked locking: the second null check stops two threads that both passed the
             * first check from creating separate arrays.
             */
            public static InnerMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new InnerMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public InnerMessage() {
                clear();
            }

            /**
             * These defaults are exactly the values writeTo skips, so a cleared message writes
             * only unknown and extension data. cachedSize -1 marks the size as not yet computed.
             */
            public InnerMessage clear() {
                text = "";
                text2 = WireFormatNano.EMPTY_BYTES;
                number = 0;
                texts = WireFormatNano.EMPTY_BYTES_ARRAY;
                numbers = WireFormatNano.EMPTY_LONG_ARRAY;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Must count exactly the bytes writeTo emits. Any change to the skip rules (empty,
             * zero, null elements) has to be made in both places.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // text must not be null, or equals throws NullPointerException here and in
                // writeTo.
                if (!this.text.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
                }
                // Any zero-length array counts as empty, not only the shared EMPTY_BYTES instance.
                if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, this.text2);
                }
                if (this.number != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, this.number);
                }
                if (this.texts != null && this.texts.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < this.texts.length; ++i) {
                        byte[] element = this.texts[i];
                        if (element != null) {
                            ++dataCount;
                            dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // Tag 34 fits in one varint byte, so each non-null element adds one tag byte.
                    // Two 3-byte elements cost 2*(1+1+3)=10, with the length prefix counted by
                    // computeBytesSizeNoTag.
                    size += 1 * dataCount;
                }
                if (this.numbers != null && this.numbers.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.numbers.length; ++i) {
                        long element = this.numbers[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    // Numbers are written unpacked, one tag byte (40) per element, and zeros are
                    // still written. For {1, 300} the size is (1+1)+(1+2)=5.
                    size += 1 * this.numbers.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!this.text.equals("")) {
                    output.writeString(1, this.text);
                }
                if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, this.text2);
                }
                if (this.number != 0) {
                    output.writeUInt64(3, this.number);
                }
                // Null elements are skipped, matching the count in computeSerializedSize.
                if (this.texts != null && this.texts.length > 0) {
                    for (int i = 0; i < this.texts.length; ++i) {
                        byte[] element = this.texts[i];
                        if (element != null) {
                            output.writeBytes(4, element);
                        }
                    }
                }
                if (this.numbers != null && this.numbers.length > 0) {
                    for (int i = 0; i < this.numbers.length; ++i) {
                        long element = this.numbers[i];
                        output.writeUInt64(5, element);
                    }
                }
                // Unknown fields and extension data are written after the declared fields.
                super.writeTo(output);
            }

            public static InnerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InnerMessage(), data);
            }

            public static InnerMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new InnerMessage().mergeFrom(input);
            }
            /**
             * Merges into the current state. Scalars are overwritten by later values, and repeated
             * fields are appended to what is already there. Tag 0 means end of input.
             */
            public InnerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }

                    switch(tag) {
                    case 10:
                        this.text = input.readString();
                        break;
                    case 18:
                        this.text2 = input.readBytes();
                        break;
                    case 24:
                        this.number = input.readUInt64();
                        break;
                    case 34:
                        // Counts how many consecutive tag-34 entries start here, without consuming
                        // them. The first tag was already read by the outer loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.texts == null ? 0 : this.texts.length;

                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(this.texts, 0, newArray, 0, i);
                        }

                        // Between elements, readTag consumes the next tag-34 header. The last
                        // element is read without it, so the outer loop still sees the tag that
                        // follows the run.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        newArray[i] = input.readBytes();
                        this.texts = newArray;
                        break;
                    case 40:
                        int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i2 = this.numbers == null ? 0 : this.numbers.length;

                        long[] newArray1 = new long[i2 + arrayLength1];
                        if (i2 != 0) {
                            System.arraycopy(this.numbers, 0, newArray1, 0, i2);
                        }

                        for (; i2 < newArray1.length - 1; ++i2) {
                            newArray1[i2] = input.readUInt64();
                            input.readTag();
                        }
                        newArray1[i2] = input.readUInt64();
                        this.numbers = newArray1;
                        break;
                    // Packed form of field 5. A first pass counts the varints inside the length
                    // limit so the array is sized exactly. The input is then rewound and read
                    // again.
                    case 42:
                        int limit2 = input.pushLimit(input.readRawVarint32());
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength2;
                        }

                        input.rewindToPosition(startPos);
                        int i3 = this.numbers == null ? 0 : this.numbers.length;
                        long[] newArray2 = new long[i3 + arrayLength2];
                        if (i3 != 0) {
                            System.arraycopy(this.numbers, 0, newArray2, 0, i3);
                        }

                        for (; i3 < newArray2.length; ++i3) {
                            newArray2[i3] = input.readUInt64();
                        }
                        this.numbers = newArray2;
                        // Restores the enclosing limit. Without it, reading would stop at the end
                        // of the packed block.
                        input.popLimit(limit2);
                        break;
                    default:
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
                return this;
            }

        }
        public static SpeedMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpeedMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SpeedMessage() {
            clear();
        }

        public SpeedMessage clear() {
            text = "";
            text2 = WireFormatNano.EMPTY_BYTES;
            number = 0;
            texts = WireFormatNano.EMPTY_BYTES_ARRAY;
            numbers = WireFormatNano.EMPTY_LONG_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.text2);
            }
            if (this.number != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.number);
            }
            if (this.texts != null && this.texts.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.texts.length; ++i) {
                    byte[] element = this.texts[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.numbers != null && this.numbers.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.numbers.length; ++i) {
                    long element = this.numbers[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.numbers.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.text2);
            }
            if (this.number != 0) {
                output.writeUInt64(3, this.number);
            }
            if (this.texts != null && this.texts.length > 0) {
                for (int i = 0; i < this.texts.length; ++i) {
                    byte[] element = this.texts[i];
                    if (element != null) {
                        output.writeBytes(4, element);
                    }
                }
            }
            if (this.numbers != null && this.numbers.length > 0) {
                for (int i = 0; i < this.numbers.length; ++i) {
                    long element = this.numbers[i];
                    output.writeUInt64(5, element);
                }
            }
            super.writeTo(output);
        }

        public static SpeedMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpeedMessage(), data);
        }

        public static SpeedMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpeedMessage().mergeFrom(input);
        }

        /**
         * Decodes the same wire layout as InnerMessage.mergeFrom. Extensions at tags 810-834 fall
         * to the default branch and are kept as unknown field data.
         */
        @Override
        public SpeedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }

                switch(tag) {
                case 10:
                    this.text = input.readString();
                    break;
                case 18:
                    this.text2 = input.readBytes();
                    break;
                case 24:
                    this.number = input.readUInt64();
                    break;
                case 34:
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.texts == null ? 0 : this.texts.length;

                    // Old entries are copied first, so a later run of tag 34 appends to texts
                    // rather than replacing it.
                    byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.texts, 0, newArray, 0, i);
                    }

                    // Same tag-skipping rule as in InnerMessage: every element but the last
                    // consumes the following tag 34.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                    }
                    newArray[i] = input.readBytes();
                    this.texts = newArray;
                    break;
                case 40:
                    int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                    int i2 = this.numbers == null ? 0 : this.numbers.length;

                    long[] newArray1 = new long[i2 + arrayLength1];
                    if (i2 != 0) {
                        System.arraycopy(this.numbers, 0, newArray1, 0, i2);
                    }

                    for (; i2 < newArray1.length - 1; ++i2) {
                        newArray1[i2] = input.readUInt64();
                        input.readTag();
                    }
                    newArray1[i2] = input.readUInt64();
                    this.numbers = newArray1;
                    break;
                case 42:
                    // Packed numbers are appended after any values already read from unpacked tag
                    // 40 entries.
                    int limit2 = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        ++arrayLength2;
                    }

                    input.rewindToPosition(startPos);
                    int i3 = this.numbers == null ? 0 : this.numbers.length;
                    long[] newArray2 = new long[i3 + arrayLength2];
                    if (i3 != 0) {
                        System.arraycopy(this.numbers, 0, newArray2, 0, i3);
                    }

                    for (; i3 < newArray2.length; ++i3) {
                        newArray2[i3] = input.readUInt64();
                    }
                    this.numbers = newArray2;
                    input.popLimit(limit2);
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
            return this;
        }

    }
    public final static class AttendanceMessage extends ExtendableMessageNano<AttendanceMessage> {
        private static volatile AttendanceMessage[] _emptyArray = null;

        public int checkinType;
        public int remindTime;
        public LocationInfo location;

        public static AttendanceMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttendanceMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AttendanceMessage() {
            clear();
        }

        /**
         * location null means field 3 is absent and is not written.
         */
        public AttendanceMessage clear() {
            checkinType = 0;
            remindTime = 0;
            location = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.checkinType != 0) {
                // int32 is sign-extended, so a negative checkinType takes 10 bytes on the wire.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.checkinType);
            }
            if (this.remindTime != 0) {
                // Written as uint32, so remindTime is treated as unsigned on the wire.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.remindTime);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.location);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.checkinType != 0) {
                output.writeInt32(1, this.checkinType);
            }
            if (this.remindTime != 0) {
                output.writeUInt32(2, this.remindTime);
            }
            if (this.location != null) {
                output.writeMessage(3, this.location);
            }
            super.writeTo(output);
        }

        public static AttendanceMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttendanceMessage(), data);
        }

        public static AttendanceMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AttendanceMessage().mergeFrom(input);
        }
        public AttendanceMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }

                switch(tag) {
                case 8:
                    // Saved so an unrecognised enum value can be read a second time as an unknown
                    // field.
                    int originalPos = input.getPosition();
                    int value = input.readInt32();
                    switch(value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        this.checkinType = value;
                        break;
                    // Values outside 0..16 are not assigned, so checkinType keeps its previous
                    // value. Rewinding lets storeUnknownField re-read the raw varint so it is kept
                    // and written back out.
                    default:
                        // Unknown enum value: keep it as an unknown field
                        input.rewindToPosition(originalPos);
                        storeUnknownField(input, tag);
                    }
                    break;
                case 16:
                    this.remindTime = input.readUInt32();
                    break;
                case 26:
                    // A second field-3 entry merges into the existing LocationInfo instead of
                    // replacing it.
                    if (this.location == null) {
                        this.location = new LocationInfo();
                    }
                    input.readMessage(this.location);
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
            return this;
        }

    }
    /**
     * Declares no fields. Every tag read is stored as unknown data and written back out by the
     * base class.
     */
    public final static class AttendanceFaceUploadMessage extends ExtendableMessageNano<AttendanceFaceUploadMessage> {
        private static volatile AttendanceFaceUploadMessage[] _emptyArray = null;

        public static AttendanceFaceUploadMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttendanceFaceUploadMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AttendanceFaceUploadMessage() {
            clear();
        }

        public AttendanceFaceUploadMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public static AttendanceFaceUploadMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttendanceFaceUploadMessage(), data);
        }

        public static AttendanceFaceUploadMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AttendanceFaceUploadMessage().mergeFrom(input);
        }
        public AttendanceFaceUploadMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }

                // Every tag takes the default branch, since no field numbers are declared.
                switch(tag) {
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
            return this;
        }

    }
}
