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

/**
 * Constant groups share one number space, so the same value recurs across groups (CHECKIN_ON,
 * CHECKIN_ONDUTY and CHECKIN_FIX_RULE are all 1). A raw int does not say which group it belongs
 * to.
 */
public interface WwAttendance {

    public static final int APPLY_CANCEL = 4;
    public static final int APPLY_DEL = 7;
    public static final int APPLY_ING = 1;
    public static final int APPLY_PASS = 2;
    public static final int APPLY_PASS_CANCEL = 6;
    public static final int APPLY_PAY = 10;
    public static final int APPLY_REJECT = 3;
    public static final int BLE_SWITCH_OFF = 11;
    public static final int CHECKIN_BLUETOOTH_KQJ = 12;
    public static final int CHECKIN_BUSINESSID_MANAGER = 8;
    public static final int CHECKIN_FIX_RULE = 1;
    public static final int CHECKIN_FREE_OFFDUTY = 7;
    public static final int CHECKIN_FREE_ONDUTY = 6;
    public static final int CHECKIN_FREE_RULE = 2;
    public static final int CHECKIN_GENERAL = 3;
    public static final int CHECKIN_KQJ_OFFDUTY = 11;
    public static final int CHECKIN_KQJ_ONDUTY = 10;
    public static final int CHECKIN_NONE = 0;
    public static final int CHECKIN_NORULE_OFFDUTY = 14;
    public static final int CHECKIN_NORULE_ONDUTY = 13;
    public static final int CHECKIN_NOSCH_OFFDUTY = 16;
    public static final int CHECKIN_NOSCH_ONDUTY = 15;
    /**
     * CHECKIN_OFF and CHECKIN_OFFDUTY are the same value, as are CHECKIN_ON and CHECKIN_ONDUTY, so
     * a comparison against either name gives the same result.
     */
    public static final int CHECKIN_OFF = 2;
    public static final int CHECKIN_OFFDUTY = 2;
    public static final int CHECKIN_ON = 1;
    public static final int CHECKIN_ONDUTY = 1;
    public static final int CHECKIN_OVERTIME_OFFDUTY = 9;
    public static final int CHECKIN_OVERTIME_ONDUTY = 8;
    public static final int CHECKIN_UNRESTRAIN_OFFDUTY = 5;
    public static final int CHECKIN_UNRESTRAIN_ONDUTY = 4;
    public static final int CHECKIN_UNRESTRAIN_RULE = 3;
    public static final int CHECK_EXCEPTION_FAIL = 4;
    public static final int EXCEPITON_TIME = 1;
    /**
     * The EXCEPTION_ values apart from EXCEPTION_NORMAL are distinct powers of two from 1 to
     * 16384, so any set of them can be OR-ed into one int without collision. EXCEPTION_NORMAL has
     * no bit set.
     */
    public static final int EXCEPTION_AHEADTIME = 16;
    public static final int EXCEPTION_BLE = 1024;
    public static final int EXCEPTION_CALCULATING = 512;
    public static final int EXCEPTION_CHECKINOVER = 32;
    public static final int EXCEPTION_DEVICE = 128;
    public static final int EXCEPTION_FACE_DETECT_FAIL = 16384;
    public static final int EXCEPTION_FAKE = 256;
    public static final int EXCEPTION_FUTURE = 64;
    public static final int EXCEPTION_INVALID = 2048;
    public static final int EXCEPTION_NEVER_CHECK_IN = 4;
    public static final int EXCEPTION_NORMAL = 0;
    public static final int EXCEPTION_PLACE = 2;
    public static final int EXCEPTION_WIFI = 8;
    public static final int EXIST_BLE_EXCEPTION = 12;
    public static final int EXIST_LOCATION_EXCEPTION = 3;
    public static final int EXIST_MIDDLE_ACCURACY_EXCEPTION = 14;
    public static final int EXIST_SERVER_EXCEPTION = 8;
    public static final int EXIST_WIFI_EXCEPTION = 6;
    public static final int E_CheckinGroupmanageChangeAction_disable = 0;
    public static final int E_CheckinGroupmanageChangeAction_enable = 1;
    public static final int E_CheckinGroupmanageChangeType_CHECKIN_BUSINESS = 1;
    public static final int E_CheckinGroupmanageChangeType_CHECKIN_RULE = 2;
    public static final int GET_FROM_ADMIN = 2;
    public static final int GET_FROM_KQJ = 3;
    public static final int GET_FROM_MAP = 1;
    public static final int GROUP_FIX = 1;
    public static final int GROUP_FREE = 3;
    public static final int GROUP_MANAGER = 4;
    public static final int GROUP_NO = 0;
    public static final int GROUP_UNRES = 2;
    public static final int INIT_LOADING = 1;
    public static final int INIT_LOADING_ONLY_KQJ = 13;
    public static final int NO_EXCEPTION_BINARY = 2;
    public static final int NO_EXCEPTION_NO_LOCATION_BINARY = 100;
    public static final int NO_EXCEPTION_RANDOM = 7;
    public static final int RECHECKING_EXCEPTION = 5;
    public static final int RETRY_SERVER_DATA = 10;
    public static final int SUB_ADMIN = 2;
    public static final int SUPER_ADMIN = 1;
    public static final int WW_NETTYPE_2G = 1;
    public static final int WW_NETTYPE_3G = 3;
    public static final int WW_NETTYPE_4G = 5;
    public static final int WW_NETTYPE_NOTWIFI = 2;
    public static final int WW_NETTYPE_NULL = 0;
    public static final int WW_NETTYPE_WIFI = 4;

    /**
     * The first argument is the protobuf field type (11 is message). The last is the wire tag,
     * field number shifted left by 3 OR wire type: 826 is field 103 with wire type 2.
     */
    public static final Extension<LinkMessageProto.LinkMessage, AttendanceRecordShareMessage> aTTENDANCESHAREDMESSAGE = Extension.createMessageTyped(11,
            AttendanceRecordShareMessage.class, 826L);

    /**
     * 906 is field 113, length-delimited (113 << 3 | 2).
     */
    public static final Extension<LinkMessageProto.LinkMessage, AttendanceFaceUploadMessage> aTTENDANCEFACEUPLOADMESSAGE = Extension.createMessageTyped(11,
            AttendanceFaceUploadMessage.class, 906L);

    /**
     * Types 9, 12 and 4 are string, bytes and uint64. Tags 802 and 810 are fields 100 and 101,
     * length-delimited, and 816 is field 102 as a varint (102 << 3 | 0).
     */
    public static final Extension<SpeedMessage, String> text = Extension.createPrimitiveTyped(9, String.class, 802L);

    public static final Extension<SpeedMessage, byte[]> text2 = Extension.createPrimitiveTyped(12, byte[].class, 810L);

    public static final Extension<SpeedMessage, Long> number = Extension.createPrimitiveTyped(4, Long.class, 816L);

    /**
     * Tag 826 is reused here, but it is registered on a different extended type from
     * aTTENDANCESHAREDMESSAGE, and tags only need to be unique per container. The trailing 0 means
     * no packed tag, since bytes cannot be packed.
     */
    public static final Extension<SpeedMessage, byte[][]> texts = Extension.createRepeatedPrimitiveTyped(12, byte[][].class, 826L, 826L, 0L);

    /**
     * 832 is field 104 as an unpacked varint and 834 is the same field packed (104 << 3 | 2), so
     * both encodings are accepted when reading.
     */
    public static final Extension<SpeedMessage, long[]> numbers = Extension.createRepeatedPrimitiveTyped(4, long[].class, 832L, 832L, 834L);

    /**
     * Fields 1 to 5 are text, text2, number, texts and numbers. A scalar equal to its default (""
     * or empty bytes or 0) is not written, so it reads back the same as an absent field.
     */
    public static final class SpeedMessage2 extends ExtendableMessageNano<SpeedMessage2> {

        /**
         * This is volatile so that the double-checked lazy init below publishes a fully built
         * array to other threads.
         */
        private static volatile SpeedMessage2[] _emptyArray;

        public String text;

        public byte[] text2;

        public long number;

        public byte[][] texts;

        public long[] numbers;

        /**
         * The method returns one shared zero-length array. Callers may compare it by identity but
         * must not expect a fresh instance.
         */
        public static SpeedMessage2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpeedMessage2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SpeedMessage2() {
            clear();
        }

        /**
         * This resets every field to its default and drops retained unknown fields. After clear(),
         * text and the arrays are non-null, which writeTo and computeSerializedSize depend on.
         */
        public SpeedMessage2 clear() {
            text = "";
            text2 = WireFormatNano.EMPTY_BYTES;
            number = 0L;
            texts = WireFormatNano.EMPTY_BYTES_ARRAY;
            numbers = WireFormatNano.EMPTY_LONG_ARRAY;
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        /**
         * text must be non-null, because equals is called on it directly. numbers is always
         * written unpacked, with one tag 40 per value, even though mergeFrom also accepts the
         * packed form.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!Arrays.equals(text2, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, text2);
            }
            if (number != 0L) {
                output.writeUInt64(3, number);
            }
            // Null entries in texts are skipped both here and in computeSerializedSize, so the two
            // stay consistent.
            if (texts != null && texts.length > 0) {
                for (int i = 0; i < texts.length; i++) {
                    byte[] element = texts[i];
                    if (element != null) {
                        output.writeBytes(4, element);
                    }
                }
            }
            if (numbers != null && numbers.length > 0) {
                for (int i = 0; i < numbers.length; i++) {
                    output.writeUInt64(5, numbers[i]);
                }
            }
            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }

        /**
         * The result must match exactly the bytes writeTo emits.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!Arrays.equals(text2, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, text2);
            }
            if (number != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, number);
            }
            if (texts != null && texts.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < texts.length; i++) {
                    byte[] element = texts[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Every tag 34 fits in one varint byte (field 4 is below 16), so each element adds
                // 1 byte. For example, elements of 3 and 0 bytes give (1+3) + (1+0) + 2 = 7.
                size += 1 * dataCount;
            }
            if (numbers != null && numbers.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < numbers.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(numbers[i]);
                }
                size += dataSize;
                // Tag 40 is also 1 byte. For example, numbers {1, 300} give varints of 1 and 2
                // bytes plus 2 tag bytes = 5.
                size += 1 * numbers.length;
            }
            return size;
        }

        /**
         * Repeated fields are appended to the existing arrays, not replaced. Scalars are
         * overwritten by the last occurrence. Reading stops at end of input (tag 0) or at an
         * end-group tag.
         */
        @Override
        public SpeedMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false for an end-group tag, which ends this
                        // message inside a group. Other unknown tags are retained for writeTo.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10, 18, 24, 34, 40 and 42 are field number << 3 | wire type (for example, 34
                    // = 4 << 3 | 2).
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readBytes();
                        break;
                    }
                    case 24: {
                        number = input.readUInt64();
                        break;
                    }
                    case 34: {
                        // This counts the run of consecutive tag-34 entries starting here, then
                        // rewinds, so the array is sized once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = texts == null ? 0 : texts.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(texts, 0, newArray, 0, i);
                        }
                        // After each element except the last, the repeated tag is consumed. The
                        // last element is read below without consuming the next tag, so the outer
                        // loop's readTag sees the following field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // Fall through
                        newArray[i] = input.readBytes();
                        texts = newArray;
                        break;
                    }
                    // Unpacked form of field 5. Values go onto the same numbers array as the
                    // packed form, so mixed encodings accumulate in stream order.
                    case 40: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i = numbers == null ? 0 : numbers.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(numbers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Fall through
                        newArray[i] = input.readUInt64();
                        numbers = newArray;
                        break;
                    }
                    // Packed form of field 5, a length prefix followed by raw varints. For
                    // example, 42 03 01 AC 02 yields values 1 and 300.
                    case 42: {
                        // The limit keeps the count loop and the reads within the declared length.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // The first pass only counts values so the array can be sized exactly.
                        // Rewinding lets the second pass store them.
                        input.rewindToPosition(startPos);
                        int i = numbers == null ? 0 : numbers.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(numbers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        numbers = newArray;
                        // This restores the outer limit saved by pushLimit, so parsing continues
                        // after the packed block.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Bytes that are not valid protobuf are reported as InvalidProtocolBufferNanoException.
         */
        public static SpeedMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpeedMessage2(), data);
        }

        /**
         * This reads until end of input or an end-group tag, so the caller's stream position must
         * be at the start of the message.
         */
        public static SpeedMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpeedMessage2().mergeFrom(input);
        }

        /**
         * This has the same field numbers, types and encoding as SpeedMessage2, so bytes written
         * by either class parse into the other.
         */
        public static final class InnerMessage extends ExtendableMessageNano<InnerMessage> {

            private static volatile InnerMessage[] _emptyArray;

            public String text;

            public byte[] text2;

            public long number;

            public byte[][] texts;

            public long[] numbers;

            /**
             * This is double-checked lazy init of a shared zero-length array, as in SpeedMessage2.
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
             * Non-null defaults set here are required by writeTo and computeSerializedSize.
             */
            public InnerMessage clear() {
                text = "";
                text2 = WireFormatNano.EMPTY_BYTES;
                number = 0L;
                texts = WireFormatNano.EMPTY_BYTES_ARRAY;
                numbers = WireFormatNano.EMPTY_LONG_ARRAY;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!text.equals("")) {
                    output.writeString(1, text);
                }
                if (!Arrays.equals(text2, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, text2);
                }
                if (number != 0L) {
                    output.writeUInt64(3, number);
                }
                if (texts != null && texts.length > 0) {
                    for (int i = 0; i < texts.length; i++) {
                        byte[] element = texts[i];
                        if (element != null) {
                            output.writeBytes(4, element);
                        }
                    }
                }
                if (numbers != null && numbers.length > 0) {
                    for (int i = 0; i < numbers.length; i++) {
                        output.writeUInt64(5, numbers[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!text.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, text);
                }
                if (!Arrays.equals(text2, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, text2);
                }
                if (number != 0L) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, number);
                }
                if (texts != null && texts.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < texts.length; i++) {
                        byte[] element = texts[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // One tag byte per non-null element, since tag 34 fits in a single varint
                    // byte.
                    size += 1 * dataCount;
                }
                if (numbers != null && numbers.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < numbers.length; i++) {
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(numbers[i]);
                    }
                    size += dataSize;
                    size += 1 * numbers.length;
                }
                return size;
            }

            /**
             * Repeated fields are appended across calls, and both the packed (42) and unpacked
             * (40) forms of field 5 are accepted.
             */
            @Override
            public InnerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            text = input.readString();
                            break;
                        }
                        case 18: {
                            text2 = input.readBytes();
                            break;
                        }
                        case 24: {
                            number = input.readUInt64();
                            break;
                        }
                        case 34: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = texts == null ? 0 : texts.length;
                            byte[][] newArray = new byte[i + arrayLength][];
                            if (i != 0) {
                                System.arraycopy(texts, 0, newArray, 0, i);
                            }
                            // The final element is read without consuming the next tag, leaving it
                            // for the outer readTag.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readBytes();
                                input.readTag();
                            }
                            // Fall through
                            newArray[i] = input.readBytes();
                            texts = newArray;
                            break;
                        }
                        case 40: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                            int i = numbers == null ? 0 : numbers.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(numbers, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt64();
                                input.readTag();
                            }
                            // Fall through
                            newArray[i] = input.readUInt64();
                            numbers = newArray;
                            break;
                        }
                        case 42: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength++;
                            }
                            // This rewinds after counting so the values are read into an exactly
                            // sized array.
                            input.rewindToPosition(startPos);
                            int i = numbers == null ? 0 : numbers.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(numbers, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt64();
                            }
                            numbers = newArray;
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }

            public static InnerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InnerMessage(), data);
            }

            public static InnerMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new InnerMessage().mergeFrom(input);
            }
        }
    }

}
