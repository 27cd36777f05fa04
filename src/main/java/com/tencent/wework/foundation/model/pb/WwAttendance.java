/*
 * Defines protocol buffer nano message classes for attendance check-in data, along with shared int
 * codes and extension descriptors. Each message keeps its data in public fields, and clear() sets
 * their defaults. computeSerializedSize() and writeTo() must walk the same fields under the same
 * skip rules, so that the length prefix written for a nested message matches its bytes.
 * mergeFrom() loops over wire tags until tag 0, sends each known tag to its field, and stores
 * other tags as unknown data that super.writeTo() writes back out. CheckinData, ManageInfo and the
 * list types hold the smaller messages, and two extensions attach the share and face-upload
 * messages to LinkMessageProto.LinkMessage.
 */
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
 * Because this is an interface, every field below is implicitly public static final and every
 * nested class is implicitly public static. Callers reach them as WwAttendance.X, and no instance
 * of WwAttendance is ever needed.
 */
public interface WwAttendance {

    /**
     * The APPLY_ codes use the values 1, 2, 3, 4, 6, 7 and 10; the values 5, 8 and 9 have no
     * APPLY_ name. A switch over these names must therefore send the unnamed values to its default
     * branch.
     */
    public static final int APPLY_CANCEL = 4;
    public static final int APPLY_DEL = 7;
    public static final int APPLY_ING = 1;
    public static final int APPLY_PASS = 2;
    public static final int APPLY_PASS_CANCEL = 6;
    public static final int APPLY_PAY = 10;
    public static final int APPLY_REJECT = 3;
    /**
     * The constants are sorted by name, not by value or group, so codes from different sets are
     * mixed together. Several sets reuse the same numbers: 11 is both BLE_SWITCH_OFF and
     * CHECKIN_KQJ_OFFDUTY. A value on its own does not tell which set it came from.
     */
    public static final int BLE_SWITCH_OFF = 11;
    public static final int CHECKIN_BLUETOOTH_KQJ = 12;
    /**
     * CHECKIN_BUSINESSID_MANAGER has the same value, 8, as CHECKIN_OVERTIME_ONDUTY. Code that only
     * sees the int cannot tell the two names apart.
     */
    public static final int CHECKIN_BUSINESSID_MANAGER = 8;
    /**
     * CHECKIN_FIX_RULE, CHECKIN_FREE_RULE and CHECKIN_UNRESTRAIN_RULE take 1, 2 and 3, the same
     * numbers as CHECKIN_ONDUTY, CHECKIN_OFFDUTY and CHECKIN_GENERAL. Each value from 0 to 16 has
     * at least one CHECKIN_ name, which is the same range that AttendanceMessage and
     * CheckNextFreeCheckinRespData accept for checkinType.
     */
    public static final int CHECKIN_FIX_RULE = 1;
    public static final int CHECKIN_FREE_OFFDUTY = 7;
    public static final int CHECKIN_FREE_ONDUTY = 6;
    public static final int CHECKIN_FREE_RULE = 2;
    public static final int CHECKIN_GENERAL = 3;
    public static final int CHECKIN_KQJ_OFFDUTY = 11;
    public static final int CHECKIN_KQJ_ONDUTY = 10;
    /**
     * CHECKIN_NONE is 0, the value clear() gives every checkinType field. A message whose type is
     * CHECKIN_NONE therefore writes no type field, and a reader that gets no type field sees
     * CHECKIN_NONE again.
     */
    public static final int CHECKIN_NONE = 0;
    public static final int CHECKIN_NORULE_OFFDUTY = 14;
    public static final int CHECKIN_NORULE_ONDUTY = 13;
    public static final int CHECKIN_NOSCH_OFFDUTY = 16;
    public static final int CHECKIN_NOSCH_ONDUTY = 15;
    /**
     * CHECKIN_OFF and CHECKIN_OFFDUTY are both 2, and CHECKIN_ON and CHECKIN_ONDUTY are both 1.
     * Each pair is two names for one value, so a switch may use only one name of each pair as a
     * case label; using both is a duplicate-label compile error.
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
    /**
     * EXCEPITON_TIME and every EXCEPTION_ code except EXCEPTION_NORMAL are distinct powers of two
     * from 1 up to 16384, and 4096 and 8192 are unused. Any mix of them combined with | can
     * therefore be split apart again bit by bit. For example, EXCEPTION_PLACE | EXCEPTION_WIFI = 2
     * | 8 = 10, and testing 10 & 2 and 10 & 8 finds both flags.
     */
    public static final int EXCEPITON_TIME = 1;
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
    /**
     * EXCEPTION_NORMAL is 0, the value with no flag bit set. A test such as (x & EXCEPTION_NORMAL)
     * != 0 is never true, so code must compare with == 0 instead.
     */
    public static final int EXCEPTION_NORMAL = 0;
    public static final int EXCEPTION_PLACE = 2;
    public static final int EXCEPTION_WIFI = 8;
    /**
     * The values of INIT_LOADING, NO_EXCEPTION_BINARY, EXIST_LOCATION_EXCEPTION,
     * CHECK_EXCEPTION_FAIL, RECHECKING_EXCEPTION, EXIST_WIFI_EXCEPTION, NO_EXCEPTION_RANDOM,
     * EXIST_SERVER_EXCEPTION, RETRY_SERVER_DATA, BLE_SWITCH_OFF, EXIST_BLE_EXCEPTION,
     * INIT_LOADING_ONLY_KQJ, EXIST_MIDDLE_ACCURACY_EXCEPTION and NO_EXCEPTION_NO_LOCATION_BINARY
     * are exactly the set CacheLocationInfo.mergeFrom accepts for exceptState: 1 to 8, 10 to 14,
     * and 100.
     */
    public static final int EXIST_BLE_EXCEPTION = 12;
    public static final int EXIST_LOCATION_EXCEPTION = 3;
    public static final int EXIST_MIDDLE_ACCURACY_EXCEPTION = 14;
    public static final int EXIST_SERVER_EXCEPTION = 8;
    public static final int EXIST_WIFI_EXCEPTION = 6;
    /**
     * The disable/enable pair takes 0 and 1, and the change types take 1 and 2. No name is given
     * to change type 0.
     */
    public static final int E_CheckinGroupmanageChangeAction_disable = 0;
    public static final int E_CheckinGroupmanageChangeAction_enable = 1;
    public static final int E_CheckinGroupmanageChangeType_CHECKIN_BUSINESS = 1;
    public static final int E_CheckinGroupmanageChangeType_CHECKIN_RULE = 2;
    /**
     * The GET_FROM_ codes run from 1 to 3, and 0 has no name in this set.
     */
    public static final int GET_FROM_ADMIN = 2;
    public static final int GET_FROM_KQJ = 3;
    public static final int GET_FROM_MAP = 1;
    /**
     * The GROUP_ codes run without gaps from GROUP_NO (0) to GROUP_MANAGER (4).
     */
    public static final int GROUP_FIX = 1;
    public static final int GROUP_FREE = 3;
    public static final int GROUP_MANAGER = 4;
    public static final int GROUP_NO = 0;
    public static final int GROUP_UNRES = 2;
    /**
     * INIT_LOADING is 1, the same value CacheLocationInfo.clear() gives exceptState. A
     * CacheLocationInfo whose exceptState equals INIT_LOADING writes no field 5.
     */
    public static final int INIT_LOADING = 1;
    public static final int INIT_LOADING_ONLY_KQJ = 13;
    public static final int NO_EXCEPTION_BINARY = 2;
    /**
     * NO_EXCEPTION_NO_LOCATION_BINARY is 100, far above the other codes near it. As a varint it
     * still fits in one byte, because it is below 128.
     */
    public static final int NO_EXCEPTION_NO_LOCATION_BINARY = 100;
    public static final int NO_EXCEPTION_RANDOM = 7;
    public static final int RECHECKING_EXCEPTION = 5;
    public static final int RETRY_SERVER_DATA = 10;
    /**
     * SUPER_ADMIN is 1 and SUB_ADMIN is 2, and 0 has no name.
     */
    public static final int SUB_ADMIN = 2;
    public static final int SUPER_ADMIN = 1;
    /**
     * The WW_NETTYPE_ codes are not in network-generation order: 2G is 1, NOTWIFI 2, 3G 3, WIFI 4
     * and 4G 5. Comparing them with < or > therefore does not rank network kinds, and only
     * equality tests are meaningful.
     */
    public static final int WW_NETTYPE_2G = 1;
    public static final int WW_NETTYPE_3G = 3;
    public static final int WW_NETTYPE_4G = 5;
    public static final int WW_NETTYPE_NOTWIFI = 2;
    public static final int WW_NETTYPE_NULL = 0;
    public static final int WW_NETTYPE_WIFI = 4;

    /**
     * Type 11 is protobuf's message field type. Tag 826 is (103 << 3) | 2, so the extension lives
     * in field 103 of a LinkMessage as a length-delimited AttendanceRecordShareMessage. Reading it
     * back through this descriptor parses those bytes with AttendanceRecordShareMessage.mergeFrom.
     */
    public static final Extension<LinkMessageProto.LinkMessage, AttendanceRecordShareMessage> aTTENDANCESHAREDMESSAGE = Extension.createMessageTyped(11,
            AttendanceRecordShareMessage.class, 826L);

    /**
     * Tag 906 is (113 << 3) | 2, so the face-upload message sits in field 113 of a LinkMessage.
     * Its class declares no fields, so only unknown data inside it survives a round trip.
     */
    public static final Extension<LinkMessageProto.LinkMessage, AttendanceFaceUploadMessage> aTTENDANCEFACEUPLOADMESSAGE = Extension.createMessageTyped(11,
            AttendanceFaceUploadMessage.class, 906L);

    /**
     * Type 9 is protobuf's string type, and tag 802 is (100 << 3) | 2. The extension therefore
     * uses SpeedMessage field 100, well above the declared fields 1 to 5, so the two cannot clash.
     */
    public static final Extension<SpeedMessage, String> text = Extension.createPrimitiveTyped(9, String.class, 802L);

    /**
     * Type 12 is bytes, and tag 810 is (101 << 3) | 2, which gives field 101 on SpeedMessage.
     */
    public static final Extension<SpeedMessage, byte[]> text2 = Extension.createPrimitiveTyped(12, byte[].class, 810L);

    /**
     * Type 4 is uint64, and tag 816 is 102 << 3 with wire type 0 (varint), which gives field 102
     * on SpeedMessage.
     */
    public static final Extension<SpeedMessage, Long> number = Extension.createPrimitiveTyped(4, Long.class, 816L);

    /**
     * This is repeated bytes in field 103, tag 826 = (103 << 3) | 2. The tag and the unpacked tag
     * are the same, and the packed tag is 0, because length-delimited values like bytes cannot be
     * packed.
     */
    public static final Extension<SpeedMessage, byte[][]> texts = Extension.createRepeatedPrimitiveTyped(12, byte[][].class, 826L, 826L, 0L);

    /**
     * This is repeated uint64 in field 104. Tag 832 is the one-value-per-tag form (104 << 3) and
     * 834 is the packed form ((104 << 3) | 2). Passing both lets the library read either encoding.
     */
    public static final Extension<SpeedMessage, long[]> numbers = Extension.createRepeatedPrimitiveTyped(4, long[].class, 832L, 832L, 834L);

    /**
     * Carries the same five fields as SpeedMessage, with the same numbers and wire types: string
     * 1, bytes 2, uint64 3, repeated bytes 4 and repeated uint64 5. Bytes written by either class
     * therefore parse as the other. Unlike SpeedMessage, no extension descriptor targets it.
     */
    public static final class SpeedMessage2 extends ExtendableMessageNano<SpeedMessage2> {

        /**
         * Holds the shared zero-length array returned by emptyArray(). It is volatile so that a
         * thread seeing it non-null also sees a fully built array.
         */
        private static volatile SpeedMessage2[] _emptyArray;

        /**
         * Field 1 is written as UTF-8 only when it differs from "". It must never be null, because
         * writeTo and computeSerializedSize both call text.equals.
         */
        public String text;

        /**
         * Field 2 is compared by content with EMPTY_BYTES, so any zero-length array counts as
         * unset and is not written.
         */
        public byte[] text2;

        /**
         * Field 3 is written as an unsigned varint. A negative Java long is taken as a value above
         * 2^63 and takes the full 10 varint bytes.
         */
        public long number;

        /**
         * Field 4 is written with one tag per element. Null elements are skipped both when writing
         * and when sizing, so they vanish after a round trip.
         */
        public byte[][] texts;

        /**
         * Field 5 is written one value per tag. mergeFrom also accepts the packed form under tag
         * 42, so readers tolerate either encoding.
         */
        public long[] numbers;

        /**
         * Double-checked locking on the library's shared lock creates the zero-length array once.
         * Later calls skip the lock, because the volatile read already sees a non-null array.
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

        /**
         * Calls clear() so a new message starts with every field at the value writeTo treats as
         * absent, and with no cached size.
         */
        public SpeedMessage2() {
            clear();
        }

        /**
         * Resets all fields to their defaults and drops unknown fields. cachedSize = -1 marks the
         * size as stale, so the next getSerializedSize() recomputes it. Returns this so calls can
         * be chained.
         */
        public SpeedMessage2 clear() {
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
            // Fields at their default are not written. A reader that finds no field 1 keeps "", so
            // skipping the write loses nothing.
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!Arrays.equals(text2, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, text2);
            }
            // Zero is skipped because a reader's clear() already sets 0. Any non-zero value,
            // negatives included, is written.
            if (number != 0L) {
                output.writeUInt64(3, number);
            }
            // Each non-null element gets its own tag 34 followed by a length and the bytes. A null
            // array and an empty array both write nothing.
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
            // Runs after the declared fields, so stored unknown fields and extensions come after
            // them in the output.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size, which covers unknown fields and extensions. The total
            // must match what writeTo emits byte for byte.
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
                // Only non-null elements are counted, mirroring writeTo, which skips nulls. The
                // tag 34 fits in one byte, hence 1 * dataCount. Example: { a 3-byte array, null }
                // gives dataSize 1 + 3 = 4 plus one tag byte, 5 in all.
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
                size += 1 * dataCount;
            }
            if (numbers != null && numbers.length > 0) {
                // Each value takes a 1 to 10 byte varint plus one tag byte. Example: numbers {1,
                // 300} gives 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in all.
                int dataSize = 0;
                for (int i = 0; i < numbers.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(numbers[i]);
                }
                size += dataSize;
                size += 1 * numbers.length;
            }
            return size;
        }

        @Override
        public SpeedMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one tag per pass until the end of input, or until the base class refuses a
            // tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 at the end of the buffer, or at the end of the pushed
                    // limit when this message is nested.
                    case 0:
                        return this;
                    // Placing default before the other cases does not change dispatch in Java;
                    // only tags that match no case reach it.
                    default: {
                        // Keeps the raw bytes of an unrecognised field so writeTo can emit them
                        // again. A false result, such as for an end-group tag, stops parsing and
                        // returns the message as read so far.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2, the length-delimited field 1. A repeated occurrence
                    // overwrites the earlier value.
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readBytes();
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0 (varint).
                    case 24: {
                        number = input.readUInt64();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. All consecutive entries with this tag
                    // are read in one go, so the array grows once rather than once per element.
                    case 34: {
                        // Looks ahead from the current entry, counting how many consecutive tags
                        // equal 34 (the one just read included). It then rewinds, so no input is
                        // consumed.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Starts writing after any entries kept from an earlier merge, so new
                        // values are appended rather than replacing the old ones.
                        int i = texts == null ? 0 : texts.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(texts, 0, newArray, 0, i);
                        }
                        // After each element except the last, readTag() consumes the next tag 34,
                        // which the look-ahead count guarantees is there. The last element is read
                        // after the loop, leaving the tag that follows for the outer loop.
                        // Example: 2 old entries and 3 new ones give length 5, with indices 2 and
                        // 3 read in the loop and index 4 after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // Fall through
                        newArray[i] = input.readBytes();
                        texts = newArray;
                        break;
                    }
                    // Tag 40 is field 5 in its unpacked form: one varint per tag, read in runs
                    // just like field 4.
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
                    // Tag 42 is field 5 with wire type 2, the packed form: one length prefix
                    // followed by varints with no tags between them.
                    case 42: {
                        // Limits reading to the packed payload. The returned previous limit must
                        // be restored with popLimit, or the rest of the message would stay cut
                        // off.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // A first pass counts the varints, because the byte length does not give
                        // the element count; each varint is 1 to 10 bytes.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // Rewinds to the start of the payload so the second pass can read the same
                        // values into the newly sized array.
                        input.rewindToPosition(startPos);
                        int i = numbers == null ? 0 : numbers.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(numbers, 0, newArray, 0, i);
                        }
                        // No readTag is needed here, because every value sits inside the one
                        // length-delimited block.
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

        /**
         * Builds a fresh message and merges the whole array into it. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException if the data is malformed or truncated.
         */
        public static SpeedMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpeedMessage2(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or a refused tag. On a shared
         * stream it therefore consumes everything up to the current limit.
         */
        public static SpeedMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpeedMessage2().mergeFrom(input);
        }

        /**
         * A second class with the same field layout as SpeedMessage2, nested inside it. It is a
         * distinct type from SpeedMessage.InnerMessage even though the bytes of either parse as
         * the other.
         */
        public static final class InnerMessage extends ExtendableMessageNano<InnerMessage> {

            private static volatile InnerMessage[] _emptyArray;

            public String text;

            public byte[] text2;

            public long number;

            public byte[][] texts;

            public long[] numbers;

            /**
             * Same once-only creation of a shared zero-length array. A zero-length array has no
             * slots to write, so sharing one instance among all callers cannot leak data between
             * them.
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
             * Every field is reset to the exact value its writeTo check treats as absent: "",
             * EMPTY_BYTES, 0 and the empty arrays. A freshly cleared message therefore serializes
             * to zero bytes plus any extensions.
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
                // A null texts array is tolerated here and written as nothing, even though clear()
                // never leaves it null.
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
                // Same per-element sizing as writeTo: skipped nulls add neither bytes nor a tag,
                // keeping this count equal to the bytes writeTo produces.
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
                        // Each run of consecutive tag 34 entries extends texts in a single array
                        // copy. A later separate run copies again and appends.
                        case 34: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = texts == null ? 0 : texts.length;
                            byte[][] newArray = new byte[i + arrayLength][];
                            if (i != 0) {
                                System.arraycopy(texts, 0, newArray, 0, i);
                            }
                            // The loop stops one short of the end, so readTag() is never called
                            // after the final element; that tag belongs to the next field.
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
                        // The packed block's values are appended after the existing ones, so
                        // packed and unpacked occurrences of field 5 can be mixed and keep their
                        // order.
                        case 42: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = numbers == null ? 0 : numbers.length;
                            long[] newArray = new long[i + arrayLength];
                            // Existing values are copied only when there are any. A first read
                            // into the empty default array copies nothing.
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

            /**
             * Parses a complete serialized InnerMessage from a byte array into a fresh instance.
             */
            public static InnerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InnerMessage(), data);
            }

            public static InnerMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new InnerMessage().mergeFrom(input);
            }
        }
    }


    /**
     * The message that the text, text2, number, texts and numbers extensions attach to. It
     * declares its own fields 1 to 5, and the extensions use fields 100 to 104.
     */
    public final static class SpeedMessage extends ExtendableMessageNano<SpeedMessage> {
        /**
         * Shared zero-length array, created on first call to emptyArray().
         */
        private static volatile SpeedMessage[] _emptyArray = null;

        /**
         * Field 1 must stay non-null, because writeTo and computeSerializedSize call equals on it.
         */
        public String text;
        public byte[] text2;
        public long number;
        /**
         * Repeated bytes for field 4; null elements are skipped on output.
         */
        public byte[][] texts;
        /**
         * Repeated uint64 for field 5, written unpacked and read in either form.
         */
        public long[] numbers;

        /**
         * Nested message with the same five fields as its outer class.
         */
        public static final class InnerMessage extends ExtendableMessageNano<InnerMessage> {
            private static volatile InnerMessage[] _emptyArray = null;

            public String text;
            public byte[] text2;
            public long number;
            public byte[][] texts;
            public long[] numbers;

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

            public InnerMessage clear() {
                text = "";
                text2 = WireFormatNano.EMPTY_BYTES;
                // Integer literal 0 widens to 0L for the long field.
                number = 0;
                texts = WireFormatNano.EMPTY_BYTES_ARRAY;
                numbers = WireFormatNano.EMPTY_LONG_ARRAY;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Must count exactly the bytes writeTo below emits. writeMessage on a parent uses this
             * size as the length prefix, so any mismatch would break the parent's framing.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.text.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
                }
                if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, this.text2);
                }
                // Only a non-zero number is counted, matching the check in writeTo.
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
                    // Tag 34 for field 4 fits in one byte, so each non-null element adds one tag
                    // byte on top of its length-prefixed data.
                    size += 1 * dataCount;
                }
                if (this.numbers != null && this.numbers.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.numbers.length; ++i) {
                        long element = this.numbers[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    // Tag 40 for field 5 also fits in one byte, so every value adds one tag byte;
                    // the array has no nulls to skip.
                    size += 1 * this.numbers.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // The same default-skipping checks as the size computation, applied in the same
                // order.
                if (!this.text.equals("")) {
                    output.writeString(1, this.text);
                }
                if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, this.text2);
                }
                if (this.number != 0) {
                    output.writeUInt64(3, this.number);
                }
                // Writes each non-null element under its own tag 34.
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
                // Appends unknown fields and extensions kept from parsing after the declared
                // fields.
                super.writeTo(output);
            }

            /**
             * Parses a whole byte array; malformed input raises
             * InvalidProtocolBufferNanoException.
             */
            public static InnerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InnerMessage(), data);
            }

            public static InnerMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new InnerMessage().mergeFrom(input);
            }
            public InnerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    // Tag 0 means the input or the current limit is exhausted.
                    if (tag == 0) {
                        break;
                    }

                    // Case labels in one switch share a single scope, so the locals for tags 34,
                    // 40 and 42 need different names (arrayLength, arrayLength1, arrayLength2 and
                    // so on); reusing a name would not compile.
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
                        // Counts the run of consecutive tag 34 entries starting here, without
                        // consuming input.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.texts == null ? 0 : this.texts.length;

                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(this.texts, 0, newArray, 0, i);
                        }

                        // Reads all but the last element followed by its trailing tag. The final
                        // element is read without one, so the outer loop reads the next tag
                        // itself.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        newArray[i] = input.readBytes();
                        this.texts = newArray;
                        break;
                    case 40:
                        // Tag 40 is the unpacked form of field 5, one varint per tag.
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
                        // Tag 42 is the packed form of field 5. The limit keeps the counting and
                        // reading passes inside the block.
                        int limit2 = input.pushLimit(input.readRawVarint32());
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength2;
                        }

                        // Back to the first varint for the second pass, now that the array size is
                        // known.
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
                        // Restores the enclosing limit once the packed block has been fully read.
                        input.popLimit(limit2);
                        break;
                    // Unknown tags are stored for re-serialization. A refused tag ends parsing and
                    // returns what has been read so far.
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
         * Lazily creates one shared zero-length SpeedMessage array under the library lock.
         */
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

        /**
         * Resets fields to defaults, drops unknown fields and extensions, and invalidates the
         * cached size.
         */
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

        /**
         * Sums the base size and each non-default field. Every non-null element of texts and every
         * element of numbers adds one tag byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (!Arrays.equals(this.text2, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.text2);
            }
            // A zero number is neither counted nor written, and a reader's clear() restores 0
            // anyway.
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

        /**
         * Writes fields 1 to 5 only when they differ from their clear() value, then the stored
         * unknown fields and extensions.
         */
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

        /**
         * Parses a complete SpeedMessage from bytes, extensions included. The extension fields
         * stay as raw data until they are read through their descriptors.
         */
        public static SpeedMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpeedMessage(), data);
        }

        public static SpeedMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpeedMessage().mergeFrom(input);
        }

        /**
         * Same tag loop as InnerMessage.mergeFrom. Tags for fields 100 to 104 reach the default
         * branch and are kept, so the extension descriptors can decode them later.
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
                    // Sizes one array copy for the whole run of consecutive field-4 entries.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.texts == null ? 0 : this.texts.length;

                    byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(this.texts, 0, newArray, 0, i);
                    }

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
                    // Pushes a limit equal to the packed length so the counting loop stops at the
                    // end of the block.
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
                // Extension fields and other unknown tags are stored here. A false result from
                // storeUnknownField stops parsing.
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
     * Carries a check-in type (field 1), a reminder time (field 2) and a LocationInfo (field 3).
     */
    public final static class AttendanceMessage extends ExtendableMessageNano<AttendanceMessage> {
        private static volatile AttendanceMessage[] _emptyArray = null;

        /**
         * Read from the wire only when it is 0 to 16. Other values are kept as unknown data and
         * this field keeps its previous value.
         */
        public int checkinType;
        /**
         * Written as uint32. A negative int is sent as its unsigned 32-bit value and reads back as
         * the same negative int.
         */
        public int remindTime;
        /**
         * Null means absent. mergeFrom creates it on the first field-3 entry and merges later
         * entries into the same object.
         */
        public LocationInfo location;

        /**
         * Returns the shared zero-length AttendanceMessage array, creating it once.
         */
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
         * Sets checkinType to 0, which is the same value as CHECKIN_NONE, and removes the
         * location. Defaults match the checks in writeTo, so a cleared message writes nothing.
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
            // Sent as int32, so a negative type would take 10 bytes. Values 0 to 16 take one byte
            // plus the tag.
            if (this.checkinType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.checkinType);
            }
            if (this.remindTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.remindTime);
            }
            if (this.location != null) {
                // Includes field 3's tag, the length prefix and the nested LocationInfo's own
                // serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.location);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skips 0 so a default message stays empty, and writes fields in the same order they
            // were sized.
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

        /**
         * Parses a full AttendanceMessage from bytes.
         */
        public static AttendanceMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttendanceMessage(), data);
        }

        public static AttendanceMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AttendanceMessage().mergeFrom(input);
        }
        /**
         * Reads tags until 0, checks field 1 against its accepted range, and merges field 3 into
         * the existing LocationInfo.
         */
        public AttendanceMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }

                switch(tag) {
                // Tag 8 is (1 << 3) | 0, field 1 as a varint.
                case 8:
                    // Remembers where the varint starts, so an unaccepted value can be re-read as
                    // raw unknown bytes.
                    int originalPos = input.getPosition();
                    int value = input.readInt32();
                    // Only 0 to 16 are taken. Example: a wire value of 17 rewinds, is stored as an
                    // unknown field 1, and later reappears in writeTo's output through
                    // super.writeTo, while checkinType is left unchanged.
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
                    default:
                        // Unknown enum value: keep it as an unknown field
                        input.rewindToPosition(originalPos);
                        // The result is ignored: a varint tag is never an end-group tag, so the
                        // value is always stored.
                        storeUnknownField(input, tag);
                    }
                    break;
                // Tag 16 is field 2, an unsigned 32-bit varint.
                case 16:
                    this.remindTime = input.readUInt32();
                    break;
                // Tag 26 is field 3, length-delimited. readMessage reads the length and merges
                // into location, so two field-3 entries combine rather than replace each other.
                case 26:
                    if (this.location == null) {
                        this.location = new LocationInfo();
                    }
                    input.readMessage(this.location);
                    break;
                default:
                    // Any other tag is preserved. A refused tag returns the message early.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
            return this;
        }

    }

    /**
     * Declares no fields and does not override writeTo or computeSerializedSize, so its serialized
     * form is whatever unknown data and extensions the base class holds. Carried on a LinkMessage
     * through aTTENDANCEFACEUPLOADMESSAGE.
     */
    public final static class AttendanceFaceUploadMessage extends ExtendableMessageNano<AttendanceFaceUploadMessage> {
        private static volatile AttendanceFaceUploadMessage[] _emptyArray = null;

        /**
         * Creates the shared zero-length array on the first call only.
         */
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

        /**
         * With no declared fields, clearing only drops unknown data and the cached size.
         */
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
        /**
         * Stores every tag as an unknown field, so parsing and then writing reproduces the fields
         * it received.
         */
        public AttendanceFaceUploadMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }

                // A switch with only a default branch: every nonzero tag goes to
                // storeUnknownField.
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

    /**
     * Wraps one CheckinData as field 1. Carried on a LinkMessage through the
     * aTTENDANCESHAREDMESSAGE extension.
     */
    public static final class AttendanceRecordShareMessage extends ExtendableMessageNano<AttendanceRecordShareMessage> {
        /**
         * Null when absent. mergeFrom creates it on the first field-1 entry.
         */
        public CheckinData data;

        /**
         * Declared before _emptyArray; member order has no effect on how the class initialises
         * here.
         */
        public AttendanceRecordShareMessage() {
            clear();
        }

        private static volatile AttendanceRecordShareMessage[] _emptyArray;
        /**
         * Shared zero-length array, created once under the library lock.
         */
        public static AttendanceRecordShareMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttendanceRecordShareMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AttendanceRecordShareMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttendanceRecordShareMessage(), data);
        }

        /**
         * Drops the wrapped CheckinData, so a cleared message serializes to nothing.
         */
        public AttendanceRecordShareMessage clear() {
            data = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the tag, the length prefix and the CheckinData's own size. That inner size
            // comes from CheckinData.computeSerializedSize and must agree with what
            // CheckinData.writeTo writes.
            if (this.data != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.data);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the nested record with a length prefix taken from its serialized size.
            if (this.data != null) {
                output.writeMessage(1, this.data);
            }
            super.writeTo(output);
        }

        public static AttendanceRecordShareMessage parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AttendanceRecordShareMessage().mergeFrom(input);
        }

        /**
         * Reads tags until 0, merging every field-1 entry into the same CheckinData.
         */
        @Override
        public AttendanceRecordShareMessage mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tag 10 is (1 << 3) | 2. Later entries merge into the CheckinData already
                    // present instead of replacing it.
                    case 10: {
                        if (this.data == null) {
                            this.data = new CheckinData();
                        }
                        input.readMessage(this.data);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A list of CacheLocationInfo entries in repeated field 1. It has the same layout as
     * CacheLocationInfoList, so bytes from either parse as the other.
     */
    public static final class FakeLocations extends ExtendableMessageNano<FakeLocations> {
        /**
         * Never null after clear(). Null elements are allowed but are left out of the output.
         */
        public CacheLocationInfo[] locations;

        public FakeLocations() {
            clear();
        }

        private static volatile FakeLocations[] _emptyArray;
        /**
         * Returns one shared zero-length FakeLocations array.
         */
        public static FakeLocations[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FakeLocations[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FakeLocations parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FakeLocations(), data);
        }

        public FakeLocations clear() {
            // Starts from CacheLocationInfo's shared zero-length array. Merging never writes into
            // it; it allocates a new array instead.
            locations = CacheLocationInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.locations != null && this.locations.length > 0) {
                // Each non-null element adds its tag, length prefix and body. Nulls add nothing,
                // matching writeTo.
                for (int i = 0; i < this.locations.length; i++) {
                    CacheLocationInfo element = this.locations[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.locations != null && this.locations.length > 0) {
                // Writes each non-null element as a separate length-delimited field 1.
                for (int i = 0; i < this.locations.length; i++) {
                    CacheLocationInfo element = this.locations[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static FakeLocations parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FakeLocations().mergeFrom(input);
        }

        /**
         * Reads tags until 0, appending each run of field-1 entries to locations.
         */
        @Override
        public FakeLocations mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        // Counts the run of consecutive tag 10 entries that begins with the
                        // current one.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Keeps the entries from earlier merges at the front of the new array.
                        int i = this.locations == null ? 0 : this.locations.length;
                        CacheLocationInfo[] newArray =
                                new CacheLocationInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.locations, 0, newArray, 0, i);
                        }
                        // Each element is a fresh CacheLocationInfo filled by readMessage, which
                        // reads its length and merges the body. The tag between elements is
                        // consumed here, but not the tag after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CacheLocationInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CacheLocationInfo();
                        input.readMessage(newArray[i]);
                        this.locations = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Five scalar fields: checkinid (uint64, 1), checkintime (uint32, 2), corpid (uint64, 3), vid
     * (uint64, 4) and headUrl (string, 5).
     */
    public static final class CheckInH5ShareSessionKey extends ExtendableMessageNano<CheckInH5ShareSessionKey> {
        public long checkinid;
        public int checkintime;
        public long corpid;
        public long vid;
        /**
         * Must stay non-null, because writeTo and computeSerializedSize call headUrl.equals.
         */
        public String headUrl;

        public CheckInH5ShareSessionKey() {
            clear();
        }

        private static volatile CheckInH5ShareSessionKey[] _emptyArray;
        /**
         * Lazily creates the shared empty array.
         */
        public static CheckInH5ShareSessionKey[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckInH5ShareSessionKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckInH5ShareSessionKey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckInH5ShareSessionKey(), data);
        }

        /**
         * All numbers go to 0 and headUrl to "", matching the skip checks in writeTo.
         */
        public CheckInH5ShareSessionKey clear() {
            checkinid = 0L;
            checkintime = 0;
            corpid = 0L;
            vid = 0L;
            headUrl = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative long would be sent as a 10-byte unsigned varint, since the field is
            // uint64.
            if (this.checkinid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.checkinid);
            }
            if (this.checkintime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.checkintime);
            }
            if (this.corpid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.corpid);
            }
            if (this.vid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.vid);
            }
            // The size is the UTF-8 byte length of headUrl plus its length prefix and tag, not its
            // char count.
            if (!this.headUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.headUrl);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each field is written only when it differs from its clear() value, in field-number
            // order 1 to 5.
            if (this.checkinid != 0L) {
                output.writeUInt64(1, this.checkinid);
            }
            if (this.checkintime != 0) {
                output.writeUInt32(2, this.checkintime);
            }
            if (this.corpid != 0L) {
                output.writeUInt64(3, this.corpid);
            }
            if (this.vid != 0L) {
                output.writeUInt64(4, this.vid);
            }
            if (!this.headUrl.equals("")) {
                output.writeString(5, this.headUrl);
            }
            super.writeTo(output);
        }

        public static CheckInH5ShareSessionKey parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckInH5ShareSessionKey().mergeFrom(input);
        }

        /**
         * Reads tags until 0. Each field simply takes the last value seen on the wire.
         */
        @Override
        public CheckInH5ShareSessionKey mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tag 8 is field 1, tag 16 field 2, tag 24 field 3 and tag 32 field 4, all
                    // varints; tag 42 is field 5, length-delimited.
                    case 8: {
                        this.checkinid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.checkintime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.corpid = input.readUInt64();
                        break;
                    }
                    case 32: {
                        this.vid = input.readUInt64();
                        break;
                    }
                    case 42: {
                        this.headUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A list of CacheLocationInfo entries in repeated field 1, with the same layout as
     * FakeLocations.
     */
    public static final class CacheLocationInfoList extends ExtendableMessageNano<CacheLocationInfoList> {
        public CacheLocationInfo[] locationInfos;

        public CacheLocationInfoList() {
            clear();
        }

        private static volatile CacheLocationInfoList[] _emptyArray;
        /**
         * Returns a single shared empty CacheLocationInfoList array.
         */
        public static CacheLocationInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CacheLocationInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CacheLocationInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CacheLocationInfoList(), data);
        }

        /**
         * Defaults to CacheLocationInfo's shared zero-length array, so a cleared list writes
         * nothing.
         */
        public CacheLocationInfoList clear() {
            locationInfos = CacheLocationInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped, keeping this total equal to what writeTo emits.
            if (this.locationInfos != null && this.locationInfos.length > 0) {
                for (int i = 0; i < this.locationInfos.length; i++) {
                    CacheLocationInfo element = this.locationInfos[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each non-null element is written as its own length-delimited field 1.
            if (this.locationInfos != null && this.locationInfos.length > 0) {
                for (int i = 0; i < this.locationInfos.length; i++) {
                    CacheLocationInfo element = this.locationInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static CacheLocationInfoList parseFrom
                (com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CacheLocationInfoList().mergeFrom(input);
        }

        @Override
        public CacheLocationInfoList mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads tags until 0. Tag 10 runs extend locationInfos, and all other tags are stored
            // as unknown.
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.locationInfos == null ? 0 : this.locationInfos.length;
                        CacheLocationInfo[] newArray =
                                new CacheLocationInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.locationInfos, 0, newArray, 0, i);
                        }
                        // Fills all but the last slot, consuming the tag 10 between elements. The
                        // last slot is read without a following readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CacheLocationInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CacheLocationInfo();
                        input.readMessage(newArray[i]);
                        this.locationInfos = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * A cached location with title, detail, coordinates as doubles, an exception state, a source
     * and movement data. Three fields (5, 13 and 17) have non-zero defaults, and writeTo leaves a
     * field out whenever it equals its default.
     */
    public final static class CacheLocationInfo extends ExtendableMessageNano<CacheLocationInfo> {

      /**
       * Values 1 to 4 are exactly the values mergeFrom accepts for source. 1 (map_auto) is the
       * default clear() gives.
       */
      public static final int map_auto = 1;
      public static final int manual_select = 2;
      public static final int out_white_list = 3;
      public static final int history = 4;
      private static volatile CacheLocationInfo[] _emptyArray;
      /**
       * Field 1, raw bytes; a zero-length array is not written.
       */
      public byte[] locationTitle;
      public byte[] locationDetail;
      /**
       * Fields 3 and 4 are sent as 8-byte doubles (wire type 1), not varints, so each one costs a
       * 1-byte tag plus 8 bytes.
       */
      public double longitude;
      public double latitude;
      /**
       * Defaults to 1. A reader keeps the value only if it is in the accepted set; any other value
       * is stored as unknown data.
       */
      public int exceptState;
      public byte[] remoteId;
      /**
       * Field 8. Field 7 is not declared here, so a reader of this class stores it as unknown.
       */
      public double accuracy;
      public int time;
      public int titleDistance;
      public int source;
      /**
       * Field 14, sent as int64. A negative value takes 10 varint bytes.
       */
      public long verticalAccuracy;
      public double course;
      public double speed;
      /**
       * Defaults to -1 and is omitted from the output while it stays -1. Any other value is
       * written as int32 field 17.
       */
      public int isSimulatedBySoftware;

      public CacheLocationInfo() {
        clear();
      }

      /**
       * Returns a single shared empty CacheLocationInfo array, which FakeLocations and
       * CacheLocationInfoList use as their default.
       */
      public static CacheLocationInfo[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CacheLocationInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      public static CacheLocationInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CacheLocationInfo(), data);
      }

      /**
       * exceptState and source start at 1 and isSimulatedBySoftware at -1. writeTo compares
       * against these same values, so a cleared message still writes nothing.
       */
      public CacheLocationInfo clear() {
        locationTitle = WireFormatNano.EMPTY_BYTES;
        locationDetail = WireFormatNano.EMPTY_BYTES;
        longitude = 0;
        latitude = 0;
        exceptState = 1;
        remoteId = WireFormatNano.EMPTY_BYTES;
        accuracy = 0;
        time = 0;
        titleDistance = 0;
        source = 1;
        verticalAccuracy = 0L;
        course = 0;
        speed = 0;
        isSimulatedBySoftware = -1;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.locationTitle, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(1, this.locationTitle);
        }
        if (!Arrays.equals(this.locationDetail, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(2, this.locationDetail);
        }
        // Compares bit patterns rather than using ==. -0.0 therefore differs from 0.0 and is
        // written, while NaN never equals its own bits' opposite case and is written too; only a
        // positive zero is skipped.
        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeDoubleSize(3, this.longitude);
        }
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeDoubleSize(4, this.latitude);
        }
        // Sent only when it differs from the default of 1. Setting 0 here writes field 5 with
        // value 0, but a reader of this class rejects 0, keeps 1, and stores the 0 as an unknown
        // field.
        if (this.exceptState != 1) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(5, this.exceptState);
        }
        if (!Arrays.equals(this.remoteId, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(6, this.remoteId);
        }
        // Field 8 is a double, so its tag (8 << 3) | 1 = 65 still fits in one byte.
        if (Double.doubleToLongBits(this.accuracy) != Double.doubleToLongBits(0)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeDoubleSize(8, this.accuracy);
        }
        if (this.time != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(9, this.time);
        }
        if (this.titleDistance != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(10, this.titleDistance);
        }
        // Sent only when it differs from the default of 1.
        if (this.source != 1) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(13, this.source);
        }
        if (this.verticalAccuracy != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64Size(14, this.verticalAccuracy);
        }
        if (Double.doubleToLongBits(this.course) != Double.doubleToLongBits(0)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeDoubleSize(15, this.course);
        }
        if (Double.doubleToLongBits(this.speed) != Double.doubleToLongBits(0)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeDoubleSize(16, this.speed);
        }
        // Compared with -1 rather than 0, because -1 is what clear() sets.
        if (this.isSimulatedBySoftware != -1) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(17, this.isSimulatedBySoftware);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!Arrays.equals(this.locationTitle, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, this.locationTitle);
        }
        if (!Arrays.equals(this.locationDetail, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(2, this.locationDetail);
        }
        // Writes fields in the same order and under the same conditions as the size computation
        // above.
        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0)) {
          output.writeDouble(3, this.longitude);
        }
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0)) {
          output.writeDouble(4, this.latitude);
        }
        if (this.exceptState != 1) {
          output.writeInt32(5, this.exceptState);
        }
        if (!Arrays.equals(this.remoteId, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(6, this.remoteId);
        }
        if (Double.doubleToLongBits(this.accuracy) != Double.doubleToLongBits(0)) {
          output.writeDouble(8, this.accuracy);
        }
        if (this.time != 0) {
          output.writeUInt32(9, this.time);
        }
        if (this.titleDistance != 0) {
          output.writeUInt32(10, this.titleDistance);
        }
        if (this.source != 1) {
          output.writeInt32(13, this.source);
        }
        if (this.verticalAccuracy != 0L) {
          output.writeInt64(14, this.verticalAccuracy);
        }
        if (Double.doubleToLongBits(this.course) != Double.doubleToLongBits(0)) {
          output.writeDouble(15, this.course);
        }
        if (Double.doubleToLongBits(this.speed) != Double.doubleToLongBits(0)) {
          output.writeDouble(16, this.speed);
        }
        // A value of 0 here is written, because only -1 counts as absent.
        if (this.isSimulatedBySoftware != -1) {
          output.writeInt32(17, this.isSimulatedBySoftware);
        }
        super.writeTo(output);
      }

      public static CacheLocationInfo parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CacheLocationInfo().mergeFrom(input);
      }

      /**
       * Reads tags until 0. Two fields are checked against accepted value sets, and everything
       * unrecognised is kept.
       */
      @Override
      public CacheLocationInfo mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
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
              this.locationTitle = input.readBytes();
              break;
            }
            case 18: {
              this.locationDetail = input.readBytes();
              break;
            }
            // Tag 25 is (3 << 3) | 1: field 3 as a 64-bit fixed value, read as a double.
            case 25: {
              this.longitude = input.readDouble();
              break;
            }
            case 33: {
              this.latitude = input.readDouble();
              break;
            }
            // Tag 40 is field 5 as a varint. The start position is saved so a rejected value can
            // be re-read as raw unknown bytes.
            case 40: {
              int position = input.getPosition();
              int value = input.readInt32();
              // Accepts 1 to 8, 10 to 14 and 100. Example: a wire value of 9 rewinds, is stored as
              // an unknown field 5, and leaves exceptState unchanged.
              switch (value) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 100:
                  this.exceptState = value;
                  break;
                default: {
                  // Unknown enum value: keep it as an unknown field
                  input.rewindToPosition(position);
                  // The result is ignored, because a varint field is always stored successfully.
                  storeUnknownField(input, tag);
                }
              }
              break;
            }
            case 50: {
              this.remoteId = input.readBytes();
              break;
            }
            // Tag 65 is (8 << 3) | 1, field 8 as a double.
            case 65: {
              this.accuracy = input.readDouble();
              break;
            }
            case 72: {
              this.time = input.readUInt32();
              break;
            }
            case 80: {
              this.titleDistance = input.readUInt32();
              break;
            }
            // Tag 104 is field 13 as a varint. Only 1 to 4 are taken; any other value is rewound
            // and stored as unknown.
            case 104: {
              int position = input.getPosition();
              int value = input.readInt32();
              switch (value) {
                case 1:
                case 2:
                case 3:
                case 4:
                  this.source = value;
                  break;
                default: {
                  input.rewindToPosition(position);
                  storeUnknownField(input, tag);
                }
              }
              break;
            }
            // Tag 112 is field 14, read as a signed 64-bit varint.
            case 112: {
              this.verticalAccuracy = input.readInt64();
              break;
            }
            case 121: {
              this.course = input.readDouble();
              break;
            }
            // Tag 129 is (16 << 3) | 1. It is above 127, so it takes two varint bytes on the wire,
            // which computeDoubleSize already counts.
            case 129: {
              this.speed = input.readDouble();
              break;
            }
            // Tag 136 is field 17. Any int is accepted, including -1, which makes it look unset
            // again on the next write.
            case 136: {
              this.isSimulatedBySoftware = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Response carrying a list of CheckinReminderRule entries (field 1) and an int32 timeinterval
     * (field 2).
     */
    public final static class GetCheckinReminderRuleRespData extends
        ExtendableMessageNano<GetCheckinReminderRuleRespData> {

      private static volatile GetCheckinReminderRuleRespData[] _emptyArray;
      /**
       * Repeated message field 1. Never null after clear(), and null elements are skipped on
       * output.
       */
      public CheckinReminderRule[] rulelist;
      public int timeinterval;

      public GetCheckinReminderRuleRespData() {
        clear();
      }

      /**
       * Returns the shared zero-length array, created once.
       */
      public static GetCheckinReminderRuleRespData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetCheckinReminderRuleRespData[0];
            }
          }
        }
        return _emptyArray;
      }

      public static GetCheckinReminderRuleRespData parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new GetCheckinReminderRuleRespData(), data);
      }

      /**
       * Empties the rule list and zeroes the interval, so a cleared response writes nothing.
       */
      public GetCheckinReminderRuleRespData clear() {
        rulelist = CheckinReminderRule.emptyArray();
        timeinterval = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null rule adds its tag, its length prefix and its own serialized size.
        if (this.rulelist != null && this.rulelist.length > 0) {
          for (int i = 0; i < this.rulelist.length; i++) {
            CheckinReminderRule element = this.rulelist[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        // Sent as int32. A negative interval takes 10 bytes on the wire.
        if (this.timeinterval != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(2, this.timeinterval);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes non-null rules first, then the interval, matching the order used for sizing.
        if (this.rulelist != null && this.rulelist.length > 0) {
          for (int i = 0; i < this.rulelist.length; i++) {
            CheckinReminderRule element = this.rulelist[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        if (this.timeinterval != 0) {
          output.writeInt32(2, this.timeinterval);
        }
        super.writeTo(output);
      }

      public static GetCheckinReminderRuleRespData parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GetCheckinReminderRuleRespData().mergeFrom(input);
      }

      /**
       * Reads tags until 0, appending rules in runs and storing other tags as unknown.
       */
      @Override
      public GetCheckinReminderRuleRespData mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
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
            // Tag 10 is field 1, length-delimited. The run count makes the array grow once per run
            // instead of once per rule.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.rulelist == null ? 0 : this.rulelist.length;
              CheckinReminderRule[] newArray = new CheckinReminderRule[i
                  + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.rulelist, 0, newArray, 0, i);
              }
              // Between rules, readTag consumes the next tag 10.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new CheckinReminderRule();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new CheckinReminderRule();
              input.readMessage(newArray[i]);
              this.rulelist = newArray;
              break;
            }
            // Tag 16 is field 2 as a varint. A later entry overwrites an earlier one.
            case 16: {
              this.timeinterval = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * One reminder rule: remindertimestamp (uint32, 1), localtext (string, 2), richmsg (message,
     * 3) and remindtype (int32, 4).
     */
    public final static class CheckinReminderRule extends
        ExtendableMessageNano<CheckinReminderRule> {

      private static volatile CheckinReminderRule[] _emptyArray;
      public int remindertimestamp;
      /**
       * Must stay non-null, because writeTo calls localtext.equals.
       */
      public String localtext;
      /**
       * Null when absent; created on the first field-3 entry during parsing.
       */
      public Checkin_RichMsg richmsg;
      public int remindtype;

      public CheckinReminderRule() {
        clear();
      }

      /**
       * Shared zero-length array, used by GetCheckinReminderRuleRespData.clear() as its default
       * list.
       */
      public static CheckinReminderRule[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CheckinReminderRule[0];
            }
          }
        }
        return _emptyArray;
      }

      public static CheckinReminderRule parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckinReminderRule(),
            data);
      }

      /**
       * Zero, "" and null are the values writeTo skips, so a cleared rule serializes to nothing.
       */
      public CheckinReminderRule clear() {
        remindertimestamp = 0;
        localtext = "";
        richmsg = null;
        remindtype = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A uint32 field: negative ints are sent as their unsigned value, which takes up to 5
        // bytes.
        if (this.remindertimestamp != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(1, this.remindertimestamp);
        }
        if (!this.localtext.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(2, this.localtext);
        }
        // The nested Checkin_RichMsg is sized with its tag and length prefix. That size must match
        // what Checkin_RichMsg.writeTo produces.
        if (this.richmsg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, this.richmsg);
        }
        if (this.remindtype != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(4, this.remindtype);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Fields are written in number order and only when they are not at their default.
        if (this.remindertimestamp != 0) {
          output.writeUInt32(1, this.remindertimestamp);
        }
        if (!this.localtext.equals("")) {
          output.writeString(2, this.localtext);
        }
        if (this.richmsg != null) {
          output.writeMessage(3, this.richmsg);
        }
        if (this.remindtype != 0) {
          output.writeInt32(4, this.remindtype);
        }
        super.writeTo(output);
      }

      public static CheckinReminderRule parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CheckinReminderRule().mergeFrom(input);
      }

      /**
       * Reads tags until 0, merging every field-3 entry into one Checkin_RichMsg.
       */
      @Override
      public CheckinReminderRule mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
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
            // Tag 8 is field 1, tag 18 field 2, tag 26 field 3 and tag 32 field 4.
            case 8: {
              this.remindertimestamp = input.readUInt32();
              break;
            }
            case 18: {
              this.localtext = input.readString();
              break;
            }
            case 26: {
              // Creates the nested message only when needed, so a rule with no field 3 keeps
              // richmsg null.
              if (this.richmsg == null) {
                this.richmsg = new Checkin_RichMsg();
              }
              input.readMessage(this.richmsg);
              break;
            }
            case 32: {
              this.remindtype = input.readInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Rich text with title (1), abstract_ (2), cardVersion (11) and three byte rows (12 to 14).
     * Fields 3 to 10 are not declared, so a reader stores them as unknown.
     */
    public final static class Checkin_RichMsg extends
        ExtendableMessageNano<Checkin_RichMsg> {

      private static volatile Checkin_RichMsg[] _emptyArray;
      /**
       * Fields 1 and 2 must stay non-null, because writeTo calls equals on them.
       */
      public String title;
      public String abstract_;
      /**
       * Field 11 as int32; its tag is (11 << 3) = 88, which still fits in one byte.
       */
      public int cardVersion;
      /**
       * Fields 12 to 14 hold raw bytes. A zero-length array counts as unset.
       */
      public byte[] row1Text;
      public byte[] row2Text;
      public byte[] row3Text;

      public Checkin_RichMsg() {
        clear();
      }

      /**
       * Creates the shared empty array once.
       */
      public static Checkin_RichMsg[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Checkin_RichMsg[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Checkin_RichMsg parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Checkin_RichMsg(), data);
      }

      /**
       * Strings go to "", the number to 0 and the rows to EMPTY_BYTES, so a cleared message writes
       * nothing.
       */
      public Checkin_RichMsg clear() {
        title = "";
        abstract_ = "";
        cardVersion = 0;
        row1Text = WireFormatNano.EMPTY_BYTES;
        row2Text = WireFormatNano.EMPTY_BYTES;
        row3Text = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field is counted only when writeTo would also write it.
        if (!this.title.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.title);
        }
        if (!this.abstract_.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(2, this.abstract_);
        }
        if (this.cardVersion != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(11, this.cardVersion);
        }
        if (!Arrays.equals(this.row1Text, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(12, this.row1Text);
        }
        if (!Arrays.equals(this.row2Text, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(13, this.row2Text);
        }
        if (!Arrays.equals(this.row3Text, WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(14, this.row3Text);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes fields 1, 2, 11, 12, 13 and 14 in that order, then any unknown data.
        if (!this.title.equals("")) {
          output.writeString(1, this.title);
        }
        if (!this.abstract_.equals("")) {
          output.writeString(2, this.abstract_);
        }
        if (this.cardVersion != 0) {
          output.writeInt32(11, this.cardVersion);
        }
        if (!Arrays.equals(this.row1Text, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(12, this.row1Text);
        }
        if (!Arrays.equals(this.row2Text, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(13, this.row2Text);
        }
        if (!Arrays.equals(this.row3Text, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(14, this.row3Text);
        }
        super.writeTo(output);
      }

      public static Checkin_RichMsg parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Checkin_RichMsg().mergeFrom(input);
      }

      /**
       * Reads tags until 0. Each known field takes the last value seen.
       */
      @Override
      public Checkin_RichMsg mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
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
              this.title = input.readString();
              break;
            }
            case 18: {
              this.abstract_ = input.readString();
              break;
            }
            // Tag 88 is (11 << 3) | 0, field 11 as a varint.
            case 88: {
              this.cardVersion = input.readInt32();
              break;
            }
            // Tag 98 is field 12, 106 is field 13 and 114 is field 14, all length-delimited.
            case 98: {
              this.row1Text = input.readBytes();
              break;
            }
            case 106: {
              this.row2Text = input.readBytes();
              break;
            }
            case 114: {
              this.row3Text = input.readBytes();
              break;
            }
          }
        }
      }
    }

    /**
     * Request holding one Common.DeviceInfo as field 1.
     */
    static final class GetCheckinReminderRuleReqData extends ExtendableMessageNano<GetCheckinReminderRuleReqData> {

        private static volatile GetCheckinReminderRuleReqData[] _emptyArray;
        /**
         * Null when absent; created on the first field-1 entry during parsing.
         */
        public Common.DeviceInfo deviceInfo;

        /**
         * Returns the shared empty array, creating it under the library lock on first use.
         */
        public static GetCheckinReminderRuleReqData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCheckinReminderRuleReqData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCheckinReminderRuleReqData() {
            clear();
        }

        public static GetCheckinReminderRuleReqData parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCheckinReminderRuleReqData(), input);
        }

        /**
         * Drops the device info, so a cleared request writes only its extensions.
         */
        public GetCheckinReminderRuleReqData clear() {
            deviceInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Includes the nested device info's tag, length prefix and serialized size.
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.deviceInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when present.
            if (this.deviceInfo != null) {
                output.writeMessage(1, this.deviceInfo);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0, merging every field-1 entry into the same deviceInfo.
         */
        @Override
        public GetCheckinReminderRuleReqData mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 is (1 << 3) | 2, field 1 length-delimited.
                    case 10: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new Common.DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    }
                }
            }
        }

        public static GetCheckinReminderRuleReqData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetCheckinReminderRuleReqData().mergeFrom(input);
        }
    }

    /**
     * Response with a checked checkinType (int32, 1) and five uint32 fields (2 to 6).
     */
    static final class CheckNextFreeCheckinRespData extends ExtendableMessageNano<CheckNextFreeCheckinRespData> {

        private static volatile CheckNextFreeCheckinRespData[] _emptyArray;
        /**
         * Only 0 to 16 are accepted from the wire; other values become unknown data.
         */
        public int checkinType;
        public int correctNextCheckinTime;
        public int scheduleId;
        public int timelineId;
        public int groupid;
        public int daymonthyear;

        /**
         * Creates the shared empty array once.
         */
        public static CheckNextFreeCheckinRespData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckNextFreeCheckinRespData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckNextFreeCheckinRespData() {
            clear();
        }

        public static CheckNextFreeCheckinRespData parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckNextFreeCheckinRespData(), input);
        }

        /**
         * All six fields go to 0, their skip value in writeTo.
         */
        public CheckNextFreeCheckinRespData clear() {
            checkinType = 0;
            correctNextCheckinTime = 0;
            scheduleId = 0;
            timelineId = 0;
            groupid = 0;
            daymonthyear = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // int32 field 1: a value from 0 to 16 costs one tag byte plus one data byte.
            if (checkinType != 0) {
                size += CodedOutputByteBufferNano.
                        computeInt32Size(1, checkinType);
            }
            if (correctNextCheckinTime != 0) {
                size += CodedOutputByteBufferNano.
                        computeUInt32Size(2, correctNextCheckinTime);
            }
            // Fields 3 to 6 are uint32, so negative ints are sent as 5-byte unsigned varints.
            if (scheduleId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, scheduleId);
            }
            if (timelineId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, timelineId);
            }
            if (groupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, groupid);
            }
            if (daymonthyear != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, daymonthyear);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 6 in order, skipping zeros.
            if (checkinType != 0) {
                output.writeInt32(1, checkinType);
            }
            if (correctNextCheckinTime != 0) {
                output.writeUInt32(2, correctNextCheckinTime);
            }
            if (scheduleId != 0) {
                output.writeUInt32(3, scheduleId);
            }
            if (timelineId != 0) {
                output.writeUInt32(4, timelineId);
            }
            if (groupid != 0) {
                output.writeUInt32(5, groupid);
            }
            if (daymonthyear != 0) {
                output.writeUInt32(6, daymonthyear);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Field 1 is checked against 0 to 16, and the rest are taken as read.
         */
        @Override
        public CheckNextFreeCheckinRespData mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 8 is field 1 as a varint. The position is saved so an unaccepted value
                    // can be re-read as raw bytes.
                    case 8: {
                        int position = input.getPosition();
                        int value = input.readInt32();
                        // Example: a wire value of 20 is not listed, so the stream rewinds to the
                        // varint, stores it as unknown field 1, and leaves checkinType unchanged.
                        switch (value) {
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
                                checkinType = value;
                                break;
                            default:
                                // unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tags 16, 24, 32, 40 and 48 are fields 2 to 6 as varints.
                    case 16: {
                        correctNextCheckinTime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        scheduleId = input.readUInt32();
                        break;
                    }
                    case 32: {
                        timelineId = input.readUInt32();
                        break;
                    }
                    case 40: {
                        groupid = input.readUInt32();
                        break;
                    }
                    case 48: {
                        daymonthyear = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static CheckNextFreeCheckinRespData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CheckNextFreeCheckinRespData().mergeFrom(input);
        }
    }

    /**
     * Response pairing a uint32 date (field 1) with one ScheduleInfo (field 2).
     */
    static final class GetScheduleListRspData extends ExtendableMessageNano<GetScheduleListRspData> {

        private static volatile GetScheduleListRspData[] _emptyArray;
        public int date;
        /**
         * Null when absent; created on the first field-2 entry.
         */
        public ScheduleInfo info;

        /**
         * Returns the shared empty array, created once.
         */
        public static GetScheduleListRspData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetScheduleListRspData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetScheduleListRspData() {
            clear();
        }

        public static GetScheduleListRspData parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetScheduleListRspData(), input);
        }

        /**
         * Zero date and null info are what writeTo skips.
         */
        public GetScheduleListRspData clear() {
            date = 0;
            info = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (date != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, date);
            }
            // Adds the nested ScheduleInfo's tag, length prefix and size.
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The date is written before the info, in field order.
            if (date != 0) {
                output.writeUInt32(1, date);
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0, merging every field-2 entry into the same ScheduleInfo.
         */
        @Override
        public GetScheduleListRspData mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        date = input.readUInt32();
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2. Two field-2 entries merge into one object, and
                    // timeSection lists from both are appended.
                    case 18: {
                        if (this.info == null) {
                            this.info = new ScheduleInfo();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                }
            }
        }

        public static GetScheduleListRspData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetScheduleListRspData().mergeFrom(input);
        }
    }

    /**
     * A list of ScheduleInfo entries in repeated field 1.
     */
    static final class ScheduleInfoList extends ExtendableMessageNano<ScheduleInfoList> {

        private static volatile ScheduleInfoList[] _emptyArray;
        public ScheduleInfo[] list;

        /**
         * Returns the shared empty array.
         */
        public static ScheduleInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ScheduleInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScheduleInfoList() {
            clear();
        }

        public static ScheduleInfoList parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScheduleInfoList(), input);
        }

        /**
         * Uses ScheduleInfo's shared zero-length array as the empty default.
         */
        public ScheduleInfoList clear() {
            list = ScheduleInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements contribute nothing, matching writeTo.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    ScheduleInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null ScheduleInfo is written as its own field 1.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    ScheduleInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0, appending ScheduleInfo runs.
         */
        @Override
        public ScheduleInfoList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        ScheduleInfo[] newArray = new ScheduleInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Allocates a fresh ScheduleInfo per element and consumes the tag between
                        // elements, but not after the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ScheduleInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ScheduleInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static ScheduleInfoList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ScheduleInfoList().mergeFrom(input);
        }
    }

    /**
     * A schedule: scheduleId (1), scheduleColor (2), scheduleName bytes (3) and repeated
     * CheckinTimeLine sections (4).
     */
    static final class ScheduleInfo extends ExtendableMessageNano<ScheduleInfo> {

        private static volatile ScheduleInfo[] _emptyArray;
        public int scheduleId;
        public int scheduleColor;
        public byte[] scheduleName;
        /**
         * Each element is a CheckinTimeLine, which keeps only unknown data, so its bytes pass
         * through unchanged.
         */
        public CheckinTimeLine[] timeSection;

        /**
         * Shared zero-length array, used as the default by ScheduleInfoList and ManageInfo.
         */
        public static ScheduleInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ScheduleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScheduleInfo() {
            clear();
        }

        public static ScheduleInfo parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScheduleInfo(), input);
        }

        /**
         * Zero ids, empty name and no time sections; a cleared schedule writes nothing.
         */
        public ScheduleInfo clear() {
            scheduleId = 0;
            scheduleColor = 0;
            scheduleName = WireFormatNano.EMPTY_BYTES;
            timeSection = CheckinTimeLine.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1 and 2 are uint32. Values up to 127 take one data byte after the one-byte
            // tag.
            if (scheduleId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, scheduleId);
            }
            if (scheduleColor != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, scheduleColor);
            }
            if (!Arrays.equals(scheduleName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, scheduleName);
            }
            // Each non-null section adds tag 34, a length prefix and the section's own size, which
            // is only its unknown data.
            if (this.timeSection != null && this.timeSection.length > 0) {
                for (int i = 0; i < this.timeSection.length; i++) {
                    CheckinTimeLine element = this.timeSection[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 4 in order, then unknown data.
            if (scheduleId != 0) {
                output.writeUInt32(1, scheduleId);
            }
            if (scheduleColor != 0) {
                output.writeUInt32(2, scheduleColor);
            }
            if (!Arrays.equals(scheduleName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, scheduleName);
            }
            if (this.timeSection != null && this.timeSection.length > 0) {
                for (int i = 0; i < this.timeSection.length; i++) {
                    CheckinTimeLine element = this.timeSection[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Sections are appended in runs of tag 34.
         */
        @Override
        public ScheduleInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        scheduleId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        scheduleColor = input.readUInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited bytes.
                    case 26: {
                        scheduleName = input.readBytes();
                        break;
                    }
                    // Tag 34 is field 4. Counting the run first means one array allocation per
                    // run.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.timeSection == null ? 0 : this.timeSection.length;
                        CheckinTimeLine[] newArray = new CheckinTimeLine[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeSection, 0, newArray, 0, i);
                        }
                        // Each section is parsed by CheckinTimeLine.mergeFrom, which stores its
                        // contents as unknown data.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CheckinTimeLine();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CheckinTimeLine();
                        input.readMessage(newArray[i]);
                        this.timeSection = newArray;
                        break;
                    }
                }
            }
        }

        public static ScheduleInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ScheduleInfo().mergeFrom(input);
        }
    }

    /**
     * Request with corpid (uint64, 1), starttime (uint32, 2), endtime (uint32, 3) and detail
     * (bool, 4). Nested in the interface, so it is implicitly public and static.
     */
    final class GetScheduleListReqData extends ExtendableMessageNano<GetScheduleListReqData> {
        private static volatile GetScheduleListReqData[] _emptyArray;
        public long corpid;
        public boolean detail;
        public int endtime;
        public int starttime;

        /**
         * Same lazy creation of the shared empty array as the other classes, with the lock object
         * first put in a local.
         */
        public static GetScheduleListReqData[] emptyArray() {
            Object obj;
            if (_emptyArray == null) {
                obj = InternalNano.LAZY_INIT_LOCK;
                synchronized (obj) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetScheduleListReqData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetScheduleListReqData() {
            clear();
        }

        /**
         * Resets all four fields and the unknown data. The order of the assignments does not
         * matter.
         */
        public GetScheduleListReqData clear() {
            this.corpid = 0L;
            this.starttime = 0;
            this.endtime = 0;
            this.detail = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A bool is written only when true, and zeros are skipped.
            if (this.corpid != 0) {
                output.writeUInt64(1, this.corpid);
            }
            if (this.starttime != 0) {
                output.writeUInt32(2, this.starttime);
            }
            if (this.endtime != 0) {
                output.writeUInt32(3, this.endtime);
            }
            // A false detail is omitted, and a reader's clear() gives false again.
            if (this.detail) {
                output.writeBool(4, this.detail);
            }
            super.writeTo(output);
        }

        /**
         * Returns early when detail is set. This gives the same total as adding the bool size and
         * falling through.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.corpid);
            }
            if (this.starttime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.starttime);
            }
            if (this.endtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endtime);
            }
            if (this.detail) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.detail);
            }
            return size;
        }

        /**
         * Uses an if-chain instead of a switch. Tag 8 is field 1, 16 field 2, 24 field 3 and 32
         * field 4; anything else is stored or ends parsing.
         */
        public GetScheduleListReqData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.corpid = input.readUInt64();
                    } else if (tag == 16) {
                        this.starttime = input.readUInt32();
                    } else if (tag == 24) {
                        this.endtime = input.readUInt32();
                    } else if (tag == 32) {
                        this.detail = input.readBool();
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses a complete request from bytes.
         */
        public static GetScheduleListReqData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetScheduleListReqData(), data);
        }

        public static GetScheduleListReqData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetScheduleListReqData().mergeFrom(input);
        }
    }

    /**
     * Check-in settings with about forty fields. Most are flags and ids written only when set. Two
     * booleans default to true, and five repeated message lists are appended in runs while
     * parsing.
     */
    final class ManageInfo extends ExtendableMessageNano<ManageInfo> {
        /**
         * Declared here; no method of this class refers to it.
         */
        public static final int AllowApplyOffworkday = 1;
        private static volatile ManageInfo[] _emptyArray;
        /**
         * Most booleans default to false and are written only when true.
         */
        public boolean allowCheckinOffworkday;
        public int checkinManageinfoSetting;
        /**
         * Defaults to true, so it is written only when false. A reader that sees no field 109
         * leaves it true.
         */
        public boolean checkinPermFlag;
        public byte[] checkinRuleName;
        public int dataversion;
        public int errcode;
        public boolean freeCheckin;
        public GeneralSetting generalSetting;
        public int groupid;
        public boolean includeKqjCheckin;
        public boolean isBeingReporter;
        public boolean isInWorkWhitelist;
        public boolean isNoLocationRule;
        public boolean isWorkCheckinToday;
        /**
         * Repeated LocationInfo in field 102. outWhiteLocationlist, field 106, uses the same type.
         */
        public LocationInfo[] locInfos;
        public int manageGroupType;
        public CheckinManagerRuleInfo managerInfo;
        /**
         * Repeated kjqInfo in field 114.
         */
        public kjqInfo[] matchKjqIds;
        public boolean needPhoto;
        public boolean needWifi;
        public boolean noneedOffWorkCheck;
        /**
         * Defaults to true and is written only when false, unlike the field with the same name in
         * GeneralSetting, which defaults to false.
         */
        public boolean noteCanUseLocalPic;
        public int offWorkSec;
        public String offworkApplyCreateurl;
        public boolean onlyEnableKqj;
        public boolean openCheckin;
        public boolean openFaceLiveDetect;
        public int optionOutRange;
        public byte[] otTransVacation;
        public LocationInfo[] outWhiteLocationlist;
        public int remindOffWorkSec;
        public int remindWorkSec;
        public ScheduleInfo[] scheduleinfo;
        public boolean syncOutCheckin;
        public int systemTime;
        public CheckinTimeLine[] timelines;
        public boolean useFaceDetect;
        public int version;
        public WifiInfo[] wifiInfos;
        public boolean workCheckin;
        public int workSec;

        /**
         * Creates the shared zero-length array once.
         */
        public static ManageInfo[] emptyArray() {
            Object obj;
            if (_emptyArray == null) {
                obj = InternalNano.LAZY_INIT_LOCK;
                synchronized (obj) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManageInfo() {
            clear();
        }

        public static ManageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManageInfo(), data);
        }

        /**
         * noteCanUseLocalPic and checkinPermFlag are set to true, and every other field to false,
         * 0, "", null or an empty array. writeTo leaves out exactly these values, so a cleared
         * message writes nothing.
         */
        public ManageInfo clear() {
            this.openCheckin = false;
            this.workCheckin = false;
            this.isInWorkWhitelist = false;
            this.workSec = 0;
            this.offWorkSec = 0;
            this.remindWorkSec = 0;
            this.remindOffWorkSec = 0;
            this.systemTime = 0;
            this.isWorkCheckinToday = false;
            this.version = 0;
            this.timelines = CheckinTimeLine.emptyArray();
            this.freeCheckin = false;
            this.needWifi = false;
            this.needPhoto = false;
            this.scheduleinfo = ScheduleInfo.emptyArray();
            this.noneedOffWorkCheck = false;
            this.dataversion = 0;
            this.wifiInfos = WifiInfo.emptyArray();
            this.locInfos = LocationInfo.emptyArray();
            this.generalSetting = null;
            this.noteCanUseLocalPic = true;
            this.allowCheckinOffworkday = false;
            this.outWhiteLocationlist = LocationInfo.emptyArray();
            this.checkinManageinfoSetting = 0;
            this.offworkApplyCreateurl = "";
            this.checkinPermFlag = true;
            this.isBeingReporter = false;
            this.errcode = 0;
            this.matchKjqIds = kjqInfo.emptyArray();
            this.checkinRuleName = WireFormatNano.EMPTY_BYTES;
            this.onlyEnableKqj = false;
            this.groupid = 0;
            this.manageGroupType = 0;
            this.optionOutRange = 0;
            this.managerInfo = null;
            this.useFaceDetect = false;
            this.includeKqjCheckin = false;
            this.openFaceLiveDetect = false;
            this.isNoLocationRule = false;
            this.otTransVacation = WireFormatNano.EMPTY_BYTES;
            this.syncOutCheckin = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            // Starts with the base size. Every addition below must mirror the matching check in
            // writeTo.
            int size = super.computeSerializedSize();
            if (this.openCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.openCheckin);
            }
            if (this.workCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.workCheckin);
            }
            if (this.isInWorkWhitelist) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isInWorkWhitelist);
            }
            // Fields 4 and 5 are uint32, and fields 6 to 8 are int32. A negative int32 costs 10
            // bytes, and a negative uint32 costs 5.
            if (this.workSec != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.workSec);
            }
            if (this.offWorkSec != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.offWorkSec);
            }
            if (this.remindWorkSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.remindWorkSec);
            }
            if (this.remindOffWorkSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.remindOffWorkSec);
            }
            if (this.systemTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.systemTime);
            }
            if (this.isWorkCheckinToday) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isWorkCheckinToday);
            }
            if (this.version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.version);
            }
            // Each non-null time section adds its tag, length prefix and body size.
            if (this.timelines != null && this.timelines.length > 0) {
                for (int i = 0; i < this.timelines.length; i++) {
                    CheckinTimeLine element = this.timelines[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (this.freeCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.freeCheckin);
            }
            if (this.needWifi) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.needWifi);
            }
            if (this.needPhoto) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.needPhoto);
            }
            if (this.scheduleinfo != null && this.scheduleinfo.length > 0) {
                for (int i2 = 0; i2 < this.scheduleinfo.length; i2++) {
                    ScheduleInfo element2 = this.scheduleinfo[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element2);
                    }
                }
            }
            if (this.noneedOffWorkCheck) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.noneedOffWorkCheck);
            }
            // Field 100 has a tag of 800, which takes two varint bytes; computeInt32Size counts
            // that.
            if (this.dataversion != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(100, this.dataversion);
            }
            if (this.wifiInfos != null && this.wifiInfos.length > 0) {
                for (int i3 = 0; i3 < this.wifiInfos.length; i3++) {
                    WifiInfo element3 = this.wifiInfos[i3];
                    if (element3 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(101, element3);
                    }
                }
            }
            if (this.locInfos != null && this.locInfos.length > 0) {
                for (int i4 = 0; i4 < this.locInfos.length; i4++) {
                    LocationInfo element4 = this.locInfos[i4];
                    if (element4 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(102, element4);
                    }
                }
            }
            if (this.generalSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(103, this.generalSetting);
            }
            // Counted when the field is false, because true is the default here.
            if (!this.noteCanUseLocalPic) {
                size += CodedOutputByteBufferNano.computeBoolSize(104, this.noteCanUseLocalPic);
            }
            if (this.allowCheckinOffworkday) {
                size += CodedOutputByteBufferNano.computeBoolSize(105, this.allowCheckinOffworkday);
            }
            if (this.outWhiteLocationlist != null && this.outWhiteLocationlist.length > 0) {
                for (int i5 = 0; i5 < this.outWhiteLocationlist.length; i5++) {
                    LocationInfo element5 = this.outWhiteLocationlist[i5];
                    if (element5 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(106, element5);
                    }
                }
            }
            if (this.checkinManageinfoSetting != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(107, this.checkinManageinfoSetting);
            }
            if (!this.offworkApplyCreateurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(108, this.offworkApplyCreateurl);
            }
            // Also counted only when false.
            if (!this.checkinPermFlag) {
                size += CodedOutputByteBufferNano.computeBoolSize(109, this.checkinPermFlag);
            }
            if (this.isBeingReporter) {
                size += CodedOutputByteBufferNano.computeBoolSize(110, this.isBeingReporter);
            }
            if (this.errcode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(113, this.errcode);
            }
            if (this.matchKjqIds != null && this.matchKjqIds.length > 0) {
                for (int i6 = 0; i6 < this.matchKjqIds.length; i6++) {
                    kjqInfo element6 = this.matchKjqIds[i6];
                    if (element6 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(114, element6);
                    }
                }
            }
            if (!Arrays.equals(this.checkinRuleName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(115, this.checkinRuleName);
            }
            if (this.onlyEnableKqj) {
                size += CodedOutputByteBufferNano.computeBoolSize(116, this.onlyEnableKqj);
            }
            if (this.groupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(119, this.groupid);
            }
            if (this.manageGroupType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(121, this.manageGroupType);
            }
            if (this.optionOutRange != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(124, this.optionOutRange);
            }
            if (this.managerInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(126, this.managerInfo);
            }
            if (this.useFaceDetect) {
                size += CodedOutputByteBufferNano.computeBoolSize(127, this.useFaceDetect);
            }
            if (this.includeKqjCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(131, this.includeKqjCheckin);
            }
            if (this.openFaceLiveDetect) {
                size += CodedOutputByteBufferNano.computeBoolSize(132, this.openFaceLiveDetect);
            }
            if (this.isNoLocationRule) {
                size += CodedOutputByteBufferNano.computeBoolSize(133, this.isNoLocationRule);
            }
            if (!Arrays.equals(this.otTransVacation, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(134, this.otTransVacation);
            }
            // The last field returns early with its size added. The result is the same as adding
            // it and falling through.
            if (this.syncOutCheckin) {
                return size + CodedOutputByteBufferNano.computeBoolSize(135, this.syncOutCheckin);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
        		throws IOException {
        	// Written in the same order and under the same conditions as the size computation, so
        	// the length a parent writes for this message is right.
        	if (this.openCheckin != false) {
        		output.writeBool(1, this.openCheckin);
        	}
        	if (this.workCheckin != false) {
        		output.writeBool(2, this.workCheckin);
        	}
        	if (this.isInWorkWhitelist != false) {
        		output.writeBool(3, this.isInWorkWhitelist);
        	}
        	if (this.workSec != 0) {
        		output.writeUInt32(4, this.workSec);
        	}
        	if (this.offWorkSec != 0) {
        		output.writeUInt32(5, this.offWorkSec);
        	}
        	if (this.remindWorkSec != 0) {
        		output.writeInt32(6, this.remindWorkSec);
        	}
        	if (this.remindOffWorkSec != 0) {
        		output.writeInt32(7, this.remindOffWorkSec);
        	}
        	if (this.systemTime != 0) {
        		output.writeInt32(8, this.systemTime);
        	}
        	if (this.isWorkCheckinToday != false) {
        		output.writeBool(9, this.isWorkCheckinToday);
        	}
        	if (this.version != 0) {
        		output.writeUInt32(10, this.version);
        	}
        	if (this.timelines != null && this.timelines.length > 0) {
        		for (int i = 0; i < this.timelines.length; i++) {
        			CheckinTimeLine element = this.timelines[i];
        			if (element != null) {
        				output.writeMessage(11, element);
        			}
        		}
        	}
        	if (this.freeCheckin != false) {
        		output.writeBool(12, this.freeCheckin);
        	}
        	if (this.needWifi != false) {
        		output.writeBool(13, this.needWifi);
        	}
        	if (this.needPhoto != false) {
        		output.writeBool(14, this.needPhoto);
        	}
        	if (this.scheduleinfo != null && this.scheduleinfo.length > 0) {
        		for (int i = 0; i < this.scheduleinfo.length; i++) {
        			ScheduleInfo element = this.scheduleinfo[i];
        			if (element != null) {
        				output.writeMessage(15, element);
        			}
        		}
        	}
        	if (this.noneedOffWorkCheck != false) {
        		output.writeBool(16, this.noneedOffWorkCheck);
        	}
        	if (this.dataversion != 0) {
        		output.writeInt32(100, this.dataversion);
        	}
        	if (this.wifiInfos != null && this.wifiInfos.length > 0) {
        		for (int i = 0; i < this.wifiInfos.length; i++) {
        			WifiInfo element = this.wifiInfos[i];
        			if (element != null) {
        				output.writeMessage(101, element);
        			}
        		}
        	}
        	if (this.locInfos != null && this.locInfos.length > 0) {
        		for (int i = 0; i < this.locInfos.length; i++) {
        			LocationInfo element = this.locInfos[i];
        			if (element != null) {
        				output.writeMessage(102, element);
        			}
        		}
        	}
        	if (this.generalSetting != null) {
        		output.writeMessage(103, this.generalSetting);
        	}
        	// Written only when false, so a receiver's clear() default of true stands in for a
        	// missing field.
        	if (this.noteCanUseLocalPic != true) {
        		output.writeBool(104, this.noteCanUseLocalPic);
        	}
        	if (this.allowCheckinOffworkday != false) {
        		output.writeBool(105, this.allowCheckinOffworkday);
        	}
        	if (this.outWhiteLocationlist != null && this.outWhiteLocationlist.length > 0) {
        		for (int i = 0; i < this.outWhiteLocationlist.length; i++) {
        			LocationInfo element = this.outWhiteLocationlist[i];
        			if (element != null) {
        				output.writeMessage(106, element);
        			}
        		}
        	}
        	if (this.checkinManageinfoSetting != 0) {
        		output.writeUInt32(107, this.checkinManageinfoSetting);
        	}
        	if (!this.offworkApplyCreateurl.equals("")) {
        		output.writeString(108, this.offworkApplyCreateurl);
        	}
        	// Same inverted default as field 104: only a false value is sent.
        	if (this.checkinPermFlag != true) {
        		output.writeBool(109, this.checkinPermFlag);
        	}
        	if (this.isBeingReporter != false) {
        		output.writeBool(110, this.isBeingReporter);
        	}
        	if (this.errcode != 0) {
        		output.writeInt32(113, this.errcode);
        	}
        	if (this.matchKjqIds != null && this.matchKjqIds.length > 0) {
        		for (int i = 0; i < this.matchKjqIds.length; i++) {
        			kjqInfo element = this.matchKjqIds[i];
        			if (element != null) {
        				output.writeMessage(114, element);
        			}
        		}
        	}
        	if (!Arrays.equals(this.checkinRuleName, WireFormatNano.EMPTY_BYTES)) {
        		output.writeBytes(115, this.checkinRuleName);
        	}
        	if (this.onlyEnableKqj != false) {
        		output.writeBool(116, this.onlyEnableKqj);
        	}
        	if (this.groupid != 0) {
        		output.writeUInt32(119, this.groupid);
        	}
        	if (this.manageGroupType != 0) {
        		output.writeUInt32(121, this.manageGroupType);
        	}
        	if (this.optionOutRange != 0) {
        		output.writeUInt32(124, this.optionOutRange);
        	}
        	if (this.managerInfo != null) {
        		output.writeMessage(126, this.managerInfo);
        	}
        	if (this.useFaceDetect != false) {
        		output.writeBool(127, this.useFaceDetect);
        	}
        	if (this.includeKqjCheckin != false) {
        		output.writeBool(131, this.includeKqjCheckin);
        	}
        	if (this.openFaceLiveDetect != false) {
        		output.writeBool(132, this.openFaceLiveDetect);
        	}
        	if (this.isNoLocationRule != false) {
        		output.writeBool(133, this.isNoLocationRule);
        	}
        	if (!Arrays.equals(this.otTransVacation, WireFormatNano.EMPTY_BYTES)) {
        		output.writeBytes(134, this.otTransVacation);
        	}
        	if (this.syncOutCheckin != false) {
        		output.writeBool(135, this.syncOutCheckin);
        	}
        	super.writeTo(output);
        }

        public static ManageInfo parseFrom(CodedInputByteBufferNano input)
        		throws IOException {
        	return new ManageInfo().mergeFrom(input);
        }

        /**
         * Reads tags until 0. Each case maps a wire tag to its field, and the five list fields
         * append whole runs of entries.
         */
        @Override
        public ManageInfo mergeFrom(CodedInputByteBufferNano input)
        		throws IOException {
        	while (true) {
        		int tag = input.readTag();
        		switch (tag) {
        			case 0:
        				return this;
        			// Tag 8 is field 1 as a varint, and the tags up to 128 follow field << 3 for
        			// varints or (field << 3) | 2 for length-delimited fields.
        			case 8: {
        				this.openCheckin = input.readBool();
        				break;
        			}
        			case 16: {
        				this.workCheckin = input.readBool();
        				break;
        			}
        			case 24: {
        				this.isInWorkWhitelist = input.readBool();
        				break;
        			}
        			case 32: {
        				this.workSec = input.readUInt32();
        				break;
        			}
        			case 40: {
        				this.offWorkSec = input.readUInt32();
        				break;
        			}
        			case 48: {
        				this.remindWorkSec = input.readInt32();
        				break;
        			}
        			case 56: {
        				this.remindOffWorkSec = input.readInt32();
        				break;
        			}
        			case 64: {
        				this.systemTime = input.readInt32();
        				break;
        			}
        			case 72: {
        				this.isWorkCheckinToday = input.readBool();
        				break;
        			}
        			case 80: {
        				this.version = input.readUInt32();
        				break;
        			}
        			// Tag 90 is (11 << 3) | 2. Each run of consecutive time sections is appended
        			// with a single array copy.
        			case 90: {
        				int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
        				int i1 = this.timelines == null ? 0 : this.timelines.length;
        				CheckinTimeLine[] newArray1 = new CheckinTimeLine[i1 + arrayLength1];
        				if (i1 != 0) {
        					System.arraycopy(this.timelines, 0, newArray1, 0, i1);
        				}
        				// Consumes the tag 90 between sections, but not after the last, leaving
        				// the next tag for the outer loop.
        				for (; i1 < newArray1.length - 1; i1++) {
        					newArray1[i1] = new CheckinTimeLine();
        					input.readMessage(newArray1[i1]);
        					input.readTag();
        				}
        				newArray1[i1] = new CheckinTimeLine();
        				input.readMessage(newArray1[i1]);
        				this.timelines = newArray1;
        				break;
        			}
        			case 96: {
        				this.freeCheckin = input.readBool();
        				break;
        			}
        			case 104: {
        				this.needWifi = input.readBool();
        				break;
        			}
        			case 112: {
        				this.needPhoto = input.readBool();
        				break;
        			}
        			// Tag 122 is (15 << 3) | 2, the repeated ScheduleInfo list.
        			case 122: {
        				int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
        				int i1 = this.scheduleinfo == null ? 0 : this.scheduleinfo.length;
        				ScheduleInfo[] newArray1 = new ScheduleInfo[i1 + arrayLength1];
        				if (i1 != 0) {
        					System.arraycopy(this.scheduleinfo, 0, newArray1, 0, i1);
        				}
        				for (; i1 < newArray1.length - 1; i1++) {
        					newArray1[i1] = new ScheduleInfo();
        					input.readMessage(newArray1[i1]);
        					input.readTag();
        				}
        				newArray1[i1] = new ScheduleInfo();
        				input.readMessage(newArray1[i1]);
        				this.scheduleinfo = newArray1;
        				break;
        			}
        			// Tag 128 is field 16 as a varint, the first tag here that needs two bytes on
        			// the wire.
        			case 128: {
        				this.noneedOffWorkCheck = input.readBool();
        				break;
        			}
        			// Tag 800 is field 100, where the field numbers jump after 16; fields 17 to 99
        			// are not declared and are kept as unknown.
        			case 800: {
        				this.dataversion = input.readInt32();
        				break;
        			}
        			// Tag 810 is (101 << 3) | 2, repeated WifiInfo.
        			case 810: {
        				int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 810);
        				int i1 = this.wifiInfos == null ? 0 : this.wifiInfos.length;
        				WifiInfo[] newArray1 = new WifiInfo[i1 + arrayLength1];
        				if (i1 != 0) {
        					System.arraycopy(this.wifiInfos, 0, newArray1, 0, i1);
        				}
        				for (; i1 < newArray1.length - 1; i1++) {
        					newArray1[i1] = new WifiInfo();
        					input.readMessage(newArray1[i1]);
        					input.readTag();
        				}
        				newArray1[i1] = new WifiInfo();
        				input.readMessage(newArray1[i1]);
        				this.wifiInfos = newArray1;
        				break;
        			}
        			// Tag 818 is (102 << 3) | 2, repeated LocationInfo.
        			case 818: {
        				int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 818);
        				int i1 = this.locInfos == null ? 0 : this.locInfos.length;
        				LocationInfo[] newArray1 = new LocationInfo[i1 + arrayLength1];
        				if (i1 != 0) {
        					System.arraycopy(this.locInfos, 0, newArray1, 0, i1);
        				}
        				for (; i1 < newArray1.length - 1; i1++) {
        					newArray1[i1] = new LocationInfo();
        					input.readMessage(newArray1[i1]);
        					input.readTag();
        				}
        				newArray1[i1] = new LocationInfo();
        				input.readMessage(newArray1[i1]);
        				this.locInfos = newArray1;
        				break;
        			}
        			// Tag 826 is (103 << 3) | 2, a single GeneralSetting. Later entries merge into
        			// the same object.
        			case 826: {
        				if (this.generalSetting == null) {
        					this.generalSetting = new GeneralSetting();
        				}
        				input.readMessage(this.generalSetting);
        				break;
        			}
        			// Tag 832 is field 104. Reading false here is the only way this flag leaves
        			// its default of true.
        			case 832: {
        				this.noteCanUseLocalPic = input.readBool();
        				break;
        			}
        			case 840: {
        				this.allowCheckinOffworkday = input.readBool();
        				break;
        			}
        			// Tag 850 is (106 << 3) | 2, a second LocationInfo list, kept apart from
        			// locInfos.
        			case 850: {
        				int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 850);
        				int i1 = this.outWhiteLocationlist == null ? 0 : this.outWhiteLocationlist.length;
        				LocationInfo[] newArray1 = new LocationInfo[i1 + arrayLength1];
        				if (i1 != 0) {
        					System.arraycopy(this.outWhiteLocationlist, 0, newArray1, 0, i1);
        				}
        				for (; i1 < newArray1.length - 1; i1++) {
        					newArray1[i1] = new LocationInfo();
        					input.readMessage(newArray1[i1]);
        					input.readTag();
        				}
        				newArray1[i1] = new LocationInfo();
        				input.readMessage(newArray1[i1]);
        				this.outWhiteLocationlist = newArray1;
        				break;
        			}
        			case 856: {
        				this.checkinManageinfoSetting = input.readUInt32();
        				break;
        			}
        			case 866: {
        				this.offworkApplyCreateurl = input.readString();
        				break;
        			}
        			// Tag 872 is field 109, the other flag that defaults to true.
        			case 872: {
        				this.checkinPermFlag = input.readBool();
        				break;
        			}
        			case 880: {
        				this.isBeingReporter = input.readBool();
        				break;
        			}
        			// Tag 904 is field 113, read as a signed int32.
        			case 904: {
        				this.errcode = input.readInt32();
        				break;
        			}
        			// Tag 914 is (114 << 3) | 2, repeated kjqInfo.
        			case 914: {
        				int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 914);
        				int i1 = this.matchKjqIds == null ? 0 : this.matchKjqIds.length;
        				kjqInfo[] newArray1 = new kjqInfo[i1 + arrayLength1];
        				if (i1 != 0) {
        					System.arraycopy(this.matchKjqIds, 0, newArray1, 0, i1);
        				}
        				for (; i1 < newArray1.length - 1; i1++) {
        					newArray1[i1] = new kjqInfo();
        					input.readMessage(newArray1[i1]);
        					input.readTag();
        				}
        				newArray1[i1] = new kjqInfo();
        				input.readMessage(newArray1[i1]);
        				this.matchKjqIds = newArray1;
        				break;
        			}
        			case 922: {
        				this.checkinRuleName = input.readBytes();
        				break;
        			}
        			case 928: {
        				this.onlyEnableKqj = input.readBool();
        				break;
        			}
        			case 952: {
        				this.groupid = input.readUInt32();
        				break;
        			}
        			case 968: {
        				this.manageGroupType = input.readUInt32();
        				break;
        			}
        			case 992: {
        				this.optionOutRange = input.readUInt32();
        				break;
        			}
        			// Tag 1010 is (126 << 3) | 2, a single CheckinManagerRuleInfo, which keeps
        			// only unknown data.
        			case 1010: {
        				if (this.managerInfo == null) {
        					this.managerInfo = new CheckinManagerRuleInfo();
        				}
        				input.readMessage(this.managerInfo);
        				break;
        			}
        			case 1016: {
        				this.useFaceDetect = input.readBool();
        				break;
        			}
        			case 1048: {
        				this.includeKqjCheckin = input.readBool();
        				break;
        			}
        			case 1056: {
        				this.openFaceLiveDetect = input.readBool();
        				break;
        			}
        			case 1064: {
        				this.isNoLocationRule = input.readBool();
        				break;
        			}
        			// Tag 1074 is (134 << 3) | 2, raw bytes.
        			case 1074: {
        				this.otTransVacation = input.readBytes();
        				break;
        			}
        			// Tag 1080 is field 135, the highest field number here.
        			case 1080: {
        				this.syncOutCheckin = input.readBool();
        				break;
        			}
        			// Fields this class does not declare, such as 17 to 99, are kept so writeTo
        			// can emit them again.
        			default: {
        				if (!super.storeUnknownField(input, tag)) {
        					return this;
        				}
        				break;
        			}
        		}
        	}
        }
    }

    /**
     * One check-in record with 48 declared fields (1 to 29 and 31 to 49), including nested
     * location, Wi-Fi, device, image and face data. Field 30 is not declared, so it is kept as
     * unknown. Repeated fields grow by one element per wire entry during parsing.
     */
    public static final class CheckinData extends
    		ExtendableMessageNano<CheckinData> {

    	/**
    	 * Field 1, uint64. The zero default is not written.
    	 */
    	public long checkinId;

    	public long vid;

    	public int checkinTime;

    	/**
    	 * Field 4, a nested LocationInfo. Null when absent.
    	 */
    	public LocationInfo location;

    	public byte[] cityname;

    	/**
    	 * Field 6, int32. Unlike AttendanceMessage, this class accepts any value from the wire
    	 * without a range check.
    	 */
    	public int checkinType;

    	/**
    	 * Field 7, uint32. Values are stored as read, with no check.
    	 */
    	public int exceptionType;

    	public byte[] username;

    	public byte[] usernameEx;

    	public byte[] departname;

    	public int createtime;

    	public int updatetime;

    	public byte[] notes;

    	/**
    	 * Field 14, repeated bytes. Null elements are skipped on output.
    	 */
    	public byte[][] imagelist;

    	public long corpid;

    	/**
    	 * Field 16, repeated uint64, written one value per tag.
    	 */
    	public long[] departid;

    	public int timelineId;

    	public boolean notVisible;

    	public WifiInfo wifiInfo;

    	public int scheduleid;

    	public boolean imageUnableDelete;

    	public int groupid;

    	public int daymonthyear;

    	public int checknormaldetail;

    	/**
    	 * Field 25, repeated ImageCell.
    	 */
    	public ImageCell[] celllist;

    	public Common.DeviceInfo deviceinfo;

    	public byte[] bkDetailurl;

    	public boolean isAutoBinary;

    	public kjqInfo[] matchKjqInfo;

    	/**
    	 * Field 31, repeated uint32, written one value per tag.
    	 */
    	public int[] smartType;

    	public boolean isOutRangeAsOuter;

    	/**
    	 * Field 33, raw bytes; a zero-length array counts as unset.
    	 */
    	public byte[] bukaBuffer;

    	/**
    	 * Field 34, a nested AddCheckinDevideInfo.
    	 */
    	public AddCheckinDevideInfo device;

    	public int cheatingType;

    	public boolean isNewBk;

    	public ManagerFixCheckindataInfo fixdatainfo;

    	/**
    	 * Field 38, a FaceImageCell, which keeps only unknown data.
    	 */
    	public FaceImageCell facecell;

    	/**
    	 * Field 39, a single kjqInfo, separate from the matchKjqInfo list in field 29.
    	 */
    	public kjqInfo newBluetooth;

    	/**
    	 * Field 40, int32. A negative value costs 10 bytes on the wire.
    	 */
    	public int arriveEarlyOrLateTime;

    	public boolean faceDetectPassFlag;

    	public byte[] fakeApp;

    	public byte[] otBukaBuffer;

    	public byte[] otBukaDetailurl;

    	public boolean isOpenapiFix;

    	public boolean outCheckinNeedApproval;

    	public boolean outCheckinApprovalPass;

    	public boolean isSyncFromOutCheckin;

    	public boolean isLeaveOrBack;

    	/**
    	 * Must match writeTo field for field. A CheckinData nested in another message is framed
    	 * with this size.
    	 */
    	@Override
    	public int computeSerializedSize() {
    		int size = super.computeSerializedSize();
    		// Fields 1 and 2 are uint64. A negative long would cost 10 bytes.
    		if (checkinId != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(1,
    					checkinId);
    		}
    		if (vid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
    		}
    		if (checkinTime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(3,
    					checkinTime);
    		}
    		if (location != null) {
    			size += CodedOutputByteBufferNano
    					.computeMessageSize(4, location);
    		}
    		if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(5, cityname);
    		}
    		if (checkinType != 0) {
    			size += CodedOutputByteBufferNano.computeInt32Size(6,
    					checkinType);
    		}
    		if (exceptionType != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(7,
    					exceptionType);
    		}
    		if (!Arrays.equals(username, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(8, username);
    		}
    		if (!Arrays.equals(usernameEx, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(9,
    					usernameEx);
    		}
    		if (!Arrays.equals(departname, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(10,
    					departname);
    		}
    		if (createtime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(11,
    					createtime);
    		}
    		if (updatetime != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(12,
    					updatetime);
    		}
    		if (!Arrays.equals(notes, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(13, notes);
    		}
    		// Example: imagelist {a 4-byte array, null, a 0-byte array} counts two elements,
    		// giving data 5 + 1 = 6 plus 2 tag bytes, 8 in total.
    		if (imagelist != null && imagelist.length > 0) {
    			int dataCount = 0;
    			int dataSize = 0;
    			for (int i = 0; i < imagelist.length; i++) {
    				byte[] element = imagelist[i];
    				if (element != null) {
    					dataCount++;
    					dataSize += CodedOutputByteBufferNano
    							.computeBytesSizeNoTag(element);
    				}
    			}
    			size += dataSize;
    			// one tag byte per non-null element (field 14)
    			size += 1 * dataCount;
    		}
    		if (corpid != 0L) {
    			size += CodedOutputByteBufferNano.computeUInt64Size(15, corpid);
    		}
    		// Example: departid {5, 200} gives 1 + 2 = 3 data bytes plus 4 tag bytes, 7 in total.
    		if (departid != null && departid.length > 0) {
    			int dataSize = 0;
    			for (int i = 0; i < departid.length; i++) {
    				dataSize += CodedOutputByteBufferNano
    						.computeUInt64SizeNoTag(departid[i]);
    			}
    			size += dataSize;
    			// two tag bytes per element (field 16)
    			size += 2 * departid.length;
    		}
    		if (timelineId != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(17,
    					timelineId);
    		}
    		if (notVisible != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(18,
    					notVisible);
    		}
    		if (wifiInfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(19,
    					wifiInfo);
    		}
    		if (scheduleid != 0) {
    			size += CodedOutputByteBufferNano.computeInt32Size(20,
    					scheduleid);
    		}
    		if (imageUnableDelete != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(21,
    					imageUnableDelete);
    		}
    		if (groupid != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(22, groupid);
    		}
    		if (daymonthyear != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(23,
    					daymonthyear);
    		}
    		if (checknormaldetail != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(24,
    					checknormaldetail);
    		}
    		// Each non-null ImageCell is counted with its own tag, length prefix and body.
    		if (celllist != null && celllist.length > 0) {
    			for (int i = 0; i < celllist.length; i++) {
    				ImageCell element = celllist[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(
    							25, element);
    				}
    			}
    		}
    		if (deviceinfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(26,
    					deviceinfo);
    		}
    		if (!Arrays.equals(bkDetailurl, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(27,
    					bkDetailurl);
    		}
    		if (isAutoBinary != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(28,
    					isAutoBinary);
    		}
    		if (matchKjqInfo != null && matchKjqInfo.length > 0) {
    			for (int i = 0; i < matchKjqInfo.length; i++) {
    				kjqInfo element = matchKjqInfo[i];
    				if (element != null) {
    					size += CodedOutputByteBufferNano.computeMessageSize(
    							29, element);
    				}
    			}
    		}
    		{
    			// The extra braces only limit the scope of dataSize. Example: smartType {1, 2, 3}
    			// gives 3 data bytes plus 6 tag bytes, 9 in total.
    			if (smartType != null && smartType.length > 0) {
    				int dataSize = 0;
    				for (int i = 0; i < smartType.length; i++) {
    					dataSize += CodedOutputByteBufferNano
    							.computeUInt32SizeNoTag(smartType[i]);
    				}
    				size += dataSize;
    				// two tag bytes per element (field 31)
    				size += 2 * smartType.length;
    			}
    		}
    		if (isOutRangeAsOuter != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(32,
    					isOutRangeAsOuter);
    		}
    		if (!Arrays.equals(bukaBuffer, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(33,
    					bukaBuffer);
    		}
    		if (device != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(34, device);
    		}
    		if (cheatingType != 0) {
    			size += CodedOutputByteBufferNano.computeUInt32Size(35,
    					cheatingType);
    		}
    		if (isNewBk != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(36, isNewBk);
    		}
    		if (fixdatainfo != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(37,
    					fixdatainfo);
    		}
    		if (facecell != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(38,
    					facecell);
    		}
    		if (newBluetooth != null) {
    			size += CodedOutputByteBufferNano.computeMessageSize(39,
    					newBluetooth);
    		}
    		if (arriveEarlyOrLateTime != 0) {
    			size += CodedOutputByteBufferNano.computeInt32Size(40,
    					arriveEarlyOrLateTime);
    		}
    		if (faceDetectPassFlag != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(41,
    					faceDetectPassFlag);
    		}
    		if (!Arrays.equals(fakeApp, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(42, fakeApp);
    		}
    		if (!Arrays.equals(otBukaBuffer, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(43,
    					otBukaBuffer);
    		}
    		if (!Arrays.equals(otBukaDetailurl, WireFormatNano.EMPTY_BYTES)) {
    			size += CodedOutputByteBufferNano.computeBytesSize(44,
    					otBukaDetailurl);
    		}
    		if (isOpenapiFix != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(45,
    					isOpenapiFix);
    		}
    		if (outCheckinNeedApproval != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(46,
    					outCheckinNeedApproval);
    		}
    		if (outCheckinApprovalPass != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(47,
    					outCheckinApprovalPass);
    		}
    		if (isSyncFromOutCheckin != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(48,
    					isSyncFromOutCheckin);
    		}
    		if (isLeaveOrBack != false) {
    			size += CodedOutputByteBufferNano.computeBoolSize(49,
    					isLeaveOrBack);
    		}
    		return size;
    	}

    	@Override
    	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		// Writes fields 1 to 49 in number order, each only when it differs from its clear()
    		// value, then any unknown data.
    		if (checkinId != 0L) {
    			output.writeUInt64(1, checkinId);
    		}
    		if (vid != 0L) {
    			output.writeUInt64(2, vid);
    		}
    		if (checkinTime != 0) {
    			output.writeUInt32(3, checkinTime);
    		}
    		if (location != null) {
    			output.writeMessage(4, location);
    		}
    		if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(5, cityname);
    		}
    		if (checkinType != 0) {
    			output.writeInt32(6, checkinType);
    		}
    		if (exceptionType != 0) {
    			output.writeUInt32(7, exceptionType);
    		}
    		if (!Arrays.equals(username, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(8, username);
    		}
    		if (!Arrays.equals(usernameEx, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(9, usernameEx);
    		}
    		if (!Arrays.equals(departname, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(10, departname);
    		}
    		if (createtime != 0) {
    			output.writeUInt32(11, createtime);
    		}
    		if (updatetime != 0) {
    			output.writeUInt32(12, updatetime);
    		}
    		if (!Arrays.equals(notes, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(13, notes);
    		}
    		// One field-14 entry per non-null element, so readers see them in array order.
    		if (imagelist != null && imagelist.length > 0) {
    			for (int i = 0; i < imagelist.length; i++) {
    				byte[] element = imagelist[i];
    				if (element != null) {
    					output.writeBytes(14, element);
    				}
    			}
    		}
    		if (corpid != 0L) {
    			output.writeUInt64(15, corpid);
    		}
    		// Each value is written with its own tag 128 rather than packed.
    		if (departid != null && departid.length > 0) {
    			for (int i = 0; i < departid.length; i++) {
    				output.writeUInt64(16, departid[i]);
    			}
    		}
    		if (timelineId != 0) {
    			output.writeUInt32(17, timelineId);
    		}
    		if (notVisible != false) {
    			output.writeBool(18, notVisible);
    		}
    		if (wifiInfo != null) {
    			output.writeMessage(19, wifiInfo);
    		}
    		if (scheduleid != 0) {
    			output.writeInt32(20, scheduleid);
    		}
    		if (imageUnableDelete != false) {
    			output.writeBool(21, imageUnableDelete);
    		}
    		if (groupid != 0) {
    			output.writeUInt32(22, groupid);
    		}
    		if (daymonthyear != 0) {
    			output.writeUInt32(23, daymonthyear);
    		}
    		if (checknormaldetail != 0) {
    			output.writeUInt32(24, checknormaldetail);
    		}
    		if (celllist != null && celllist.length > 0) {
    			for (int i = 0; i < celllist.length; i++) {
    				ImageCell element = celllist[i];
    				if (element != null) {
    					output.writeMessage(25, element);
    				}
    			}
    		}
    		if (deviceinfo != null) {
    			output.writeMessage(26, deviceinfo);
    		}
    		if (!Arrays.equals(bkDetailurl, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(27, bkDetailurl);
    		}
    		if (isAutoBinary != false) {
    			output.writeBool(28, isAutoBinary);
    		}
    		if (matchKjqInfo != null && matchKjqInfo.length > 0) {
    			for (int i = 0; i < matchKjqInfo.length; i++) {
    				kjqInfo element = matchKjqInfo[i];
    				if (element != null) {
    					output.writeMessage(29, element);
    				}
    			}
    		}
    		{
    			// Each smartType value is written with its own tag 248, rather than packed.
    			if (smartType != null && this.smartType.length > 0) {
    				for (int i = 0; i < this.smartType.length; i++) {
    					output.writeUInt32(31, this.smartType[i]);
    				}
    			}
    		}
    		if (isOutRangeAsOuter != false) {
    			output.writeBool(32, isOutRangeAsOuter);
    		}
    		if (!Arrays.equals(bukaBuffer, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(33, bukaBuffer);
    		}
    		if (device != null) {
    			output.writeMessage(34, device);
    		}
    		if (cheatingType != 0) {
    			output.writeUInt32(35, cheatingType);
    		}
    		if (isNewBk != false) {
    			output.writeBool(36, isNewBk);
    		}
    		if (fixdatainfo != null) {
    			output.writeMessage(37, fixdatainfo);
    		}
    		if (facecell != null) {
    			output.writeMessage(38, facecell);
    		}
    		if (newBluetooth != null) {
    			output.writeMessage(39, newBluetooth);
    		}
    		if (arriveEarlyOrLateTime != 0) {
    			output.writeInt32(40, arriveEarlyOrLateTime);
    		}
    		if (faceDetectPassFlag != false) {
    			output.writeBool(41, faceDetectPassFlag);
    		}
    		if (!Arrays.equals(fakeApp, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(42, fakeApp);
    		}
    		if (!Arrays.equals(otBukaBuffer, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(43, otBukaBuffer);
    		}
    		if (!Arrays.equals(otBukaDetailurl, WireFormatNano.EMPTY_BYTES)) {
    			output.writeBytes(44, otBukaDetailurl);
    		}
    		if (isOpenapiFix != false) {
    			output.writeBool(45, isOpenapiFix);
    		}
    		if (outCheckinNeedApproval != false) {
    			output.writeBool(46, outCheckinNeedApproval);
    		}
    		if (outCheckinApprovalPass != false) {
    			output.writeBool(47, outCheckinApprovalPass);
    		}
    		if (isSyncFromOutCheckin != false) {
    			output.writeBool(48, isSyncFromOutCheckin);
    		}
    		if (isLeaveOrBack != false) {
    			output.writeBool(49, isLeaveOrBack);
    		}
    		super.writeTo(output);
    	}

        /**
         * Starts every record from its defaults.
         */
        public CheckinData() {
            clear();
        }

        private static volatile CheckinData[] _emptyArray;

        /**
         * Returns one shared empty CheckinData array, created on first use.
         */
        public static CheckinData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckinData[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Scalars go to 0 or false, byte fields to EMPTY_BYTES, messages to null and lists to
         * fresh zero-length arrays. writeTo skips all of these.
         */
        public CheckinData clear() {
            checkinId = 0L;
            vid = 0L;
            checkinTime = 0;
            location = null;
            cityname = WireFormatNano.EMPTY_BYTES;
            checkinType = 0;
            exceptionType = 0;
            username = WireFormatNano.EMPTY_BYTES;
            usernameEx = WireFormatNano.EMPTY_BYTES;
            departname = WireFormatNano.EMPTY_BYTES;
            createtime = 0;
            updatetime = 0;
            notes = WireFormatNano.EMPTY_BYTES;
            imagelist = WireFormatNano.EMPTY_BYTES_ARRAY;
            corpid = 0L;
            departid = new long[0];
            timelineId = 0;
            notVisible = false;
            wifiInfo = null;
            scheduleid = 0;
            imageUnableDelete = false;
            groupid = 0;
            daymonthyear = 0;
            checknormaldetail = 0;
            celllist = new ImageCell[0];
            deviceinfo = null;
            bkDetailurl = WireFormatNano.EMPTY_BYTES;
            isAutoBinary = false;
            matchKjqInfo = new kjqInfo[0];
            smartType = new int[0];
            isOutRangeAsOuter = false;
            bukaBuffer = WireFormatNano.EMPTY_BYTES;
            device = null;
            cheatingType = 0;
            isNewBk = false;
            fixdatainfo = null;
            facecell = null;
            newBluetooth = null;
            arriveEarlyOrLateTime = 0;
            faceDetectPassFlag = false;
            fakeApp = WireFormatNano.EMPTY_BYTES;
            otBukaBuffer = WireFormatNano.EMPTY_BYTES;
            otBukaDetailurl = WireFormatNano.EMPTY_BYTES;
            isOpenapiFix = false;
            outCheckinNeedApproval = false;
            outCheckinApprovalPass = false;
            isSyncFromOutCheckin = false;
            isLeaveOrBack = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0, with one case per declared field. The repeated fields append one
         * element per entry.
         */
        @Override
        public CheckinData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1, and each case tag is field << 3 for varints or (field << 3) |
                // 2 for bytes and messages.
                case 8:
                    checkinId = input.readUInt64();
                    break;
                case 16:
                    vid = input.readUInt64();
                    break;
                case 24:
                    checkinTime = input.readUInt32();
                    break;
                // Tag 34 is field 4. A second entry merges into the existing LocationInfo.
                case 34:
                    if (location == null) {
                        location = new LocationInfo();
                    }
                    input.readMessage(location);
                    break;
                case 42:
                    cityname = input.readBytes();
                    break;
                case 48:
                    checkinType = input.readInt32();
                    break;
                case 56:
                    exceptionType = input.readUInt32();
                    break;
                case 66:
                    username = input.readBytes();
                    break;
                case 74:
                    usernameEx = input.readBytes();
                    break;
                case 82:
                    departname = input.readBytes();
                    break;
                case 88:
                    createtime = input.readUInt32();
                    break;
                case 96:
                    updatetime = input.readUInt32();
                    break;
                case 106:
                    notes = input.readBytes();
                    break;
                // Tag 114 is (14 << 3) | 2. Each entry copies the array into one a slot longer and
                // appends, so images keep wire order and earlier ones stay in front.
                case 114: {
                    byte[] element = input.readBytes();
                    // The null checks let this work after an outside caller sets imagelist to
                    // null.
                    byte[][] grown = Arrays.copyOf(imagelist == null ? new byte[0][] : imagelist, (imagelist == null ? 0 : imagelist.length) + 1);
                    grown[grown.length - 1] = element;
                    imagelist = grown;
                    break;
                }
                case 120:
                    corpid = input.readUInt64();
                    break;
                // Tag 128 is field 16 as a varint. It needs two tag bytes on the wire.
                case 128: {
                    long element = input.readUInt64();
                    long[] grown = Arrays.copyOf(departid == null ? new long[0] : departid, (departid == null ? 0 : departid.length) + 1);
                    grown[grown.length - 1] = element;
                    departid = grown;
                    break;
                }
                case 136:
                    timelineId = input.readUInt32();
                    break;
                case 144:
                    notVisible = input.readBool();
                    break;
                case 154:
                    if (wifiInfo == null) {
                        wifiInfo = new WifiInfo();
                    }
                    input.readMessage(wifiInfo);
                    break;
                case 160:
                    scheduleid = input.readInt32();
                    break;
                case 168:
                    imageUnableDelete = input.readBool();
                    break;
                case 176:
                    groupid = input.readUInt32();
                    break;
                case 184:
                    daymonthyear = input.readUInt32();
                    break;
                case 192:
                    checknormaldetail = input.readUInt32();
                    break;
                // Tag 202 is (25 << 3) | 2. The cell is parsed in full before it is appended.
                case 202: {
                    ImageCell element = new ImageCell();
                    input.readMessage(element);
                    ImageCell[] grown = Arrays.copyOf(celllist == null ? new ImageCell[0] : celllist, (celllist == null ? 0 : celllist.length) + 1);
                    grown[grown.length - 1] = element;
                    celllist = grown;
                    break;
                }
                case 210:
                    if (deviceinfo == null) {
                        deviceinfo = new Common.DeviceInfo();
                    }
                    input.readMessage(deviceinfo);
                    break;
                case 218:
                    bkDetailurl = input.readBytes();
                    break;
                case 224:
                    isAutoBinary = input.readBool();
                    break;
                // Tag 234 is (29 << 3) | 2, one kjqInfo appended per entry.
                case 234: {
                    kjqInfo element = new kjqInfo();
                    input.readMessage(element);
                    kjqInfo[] grown = Arrays.copyOf(matchKjqInfo == null ? new kjqInfo[0] : matchKjqInfo, (matchKjqInfo == null ? 0 : matchKjqInfo.length) + 1);
                    grown[grown.length - 1] = element;
                    matchKjqInfo = grown;
                    break;
                }
                // Tag 248 is field 31 as a varint, appended one value at a time.
                case 248: {
                    int element = input.readUInt32();
                    int[] grown = Arrays.copyOf(smartType == null ? new int[0] : smartType, (smartType == null ? 0 : smartType.length) + 1);
                    grown[grown.length - 1] = element;
                    smartType = grown;
                    break;
                }
                case 256:
                    isOutRangeAsOuter = input.readBool();
                    break;
                case 266:
                    bukaBuffer = input.readBytes();
                    break;
                case 274:
                    if (device == null) {
                        device = new AddCheckinDevideInfo();
                    }
                    input.readMessage(device);
                    break;
                case 280:
                    cheatingType = input.readUInt32();
                    break;
                case 288:
                    isNewBk = input.readBool();
                    break;
                case 298:
                    if (fixdatainfo == null) {
                        fixdatainfo = new ManagerFixCheckindataInfo();
                    }
                    input.readMessage(fixdatainfo);
                    break;
                case 306:
                    if (facecell == null) {
                        facecell = new FaceImageCell();
                    }
                    input.readMessage(facecell);
                    break;
                // Tag 314 is (39 << 3) | 2, a single kjqInfo merged in place.
                case 314:
                    if (newBluetooth == null) {
                        newBluetooth = new kjqInfo();
                    }
                    input.readMessage(newBluetooth);
                    break;
                case 320:
                    arriveEarlyOrLateTime = input.readInt32();
                    break;
                case 328:
                    faceDetectPassFlag = input.readBool();
                    break;
                case 338:
                    fakeApp = input.readBytes();
                    break;
                case 346:
                    otBukaBuffer = input.readBytes();
                    break;
                case 354:
                    otBukaDetailurl = input.readBytes();
                    break;
                case 360:
                    isOpenapiFix = input.readBool();
                    break;
                case 368:
                    outCheckinNeedApproval = input.readBool();
                    break;
                case 376:
                    outCheckinApprovalPass = input.readBool();
                    break;
                case 384:
                    isSyncFromOutCheckin = input.readBool();
                    break;
                // Tag 392 is field 49, the last declared field.
                case 392:
                    isLeaveOrBack = input.readBool();
                    break;
                // Field 30 and any other undeclared field are kept. A false result ends parsing
                // early.
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        /**
         * Parses a complete record from bytes; malformed input throws.
         */
        public static CheckinData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckinData(), data);
        }
    }

    /**
     * Device details as two byte fields: deviceDetail (1) and deviceid (2).
     */
    final class AddCheckinDevideInfo extends ExtendableMessageNano<AddCheckinDevideInfo> {

        public byte[] deviceDetail;

        public byte[] deviceid;

        private static volatile AddCheckinDevideInfo[] _emptyArray;

        /**
         * Creates the shared empty array once under the library lock.
         */
        public static AddCheckinDevideInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddCheckinDevideInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddCheckinDevideInfo() {
            clear();
        }

        /**
         * Both byte fields go to EMPTY_BYTES, so a cleared message writes nothing.
         */
        public AddCheckinDevideInfo clear() {
            deviceDetail = WireFormatNano.EMPTY_BYTES;
            deviceid = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each byte field is counted with its tag and length prefix only when non-empty.
            if (!Arrays.equals(deviceDetail, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, deviceDetail);
            }
            if (!Arrays.equals(deviceid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, deviceid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes field 1, then field 2, then unknown data.
            if (!Arrays.equals(deviceDetail, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, deviceDetail);
            }
            if (!Arrays.equals(deviceid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, deviceid);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Tag 10 is field 1 and tag 18 is field 2.
         */
        @Override
        public AddCheckinDevideInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.deviceDetail = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.deviceid = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static AddCheckinDevideInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddCheckinDevideInfo(), data);
        }

        public static AddCheckinDevideInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AddCheckinDevideInfo().mergeFrom(input);
        }
    }

    /**
     * Declares kjqName (1), deviceId (2), sign (3) and rssi (int32, 4). The order of declaration
     * differs from the field numbers, but encoding follows the numbers.
     */
    final class kjqInfo extends ExtendableMessageNano<kjqInfo> {

        public byte[] deviceId;

        public byte[] kjqName;

        public byte[] sign;

        /**
         * Field 4, int32. A negative value costs 10 bytes.
         */
        public int rssi;

        private static volatile kjqInfo[] _emptyArray;

        /**
         * Shared zero-length array, used as a default by ManageInfo.
         */
        public static kjqInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new kjqInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public kjqInfo() {
            clear();
        }

        /**
         * All byte fields are emptied and rssi zeroed, so nothing is written.
         */
        public kjqInfo clear() {
            kjqName = WireFormatNano.EMPTY_BYTES;
            deviceId = WireFormatNano.EMPTY_BYTES;
            sign = WireFormatNano.EMPTY_BYTES;
            rssi = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Counts fields in number order: kjqName, deviceId, sign, rssi.
            int size = super.computeSerializedSize();
            if (!Arrays.equals(kjqName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, kjqName);
            }
            if (!Arrays.equals(deviceId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, deviceId);
            }
            if (!Arrays.equals(sign, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, sign);
            }
            if (rssi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, rssi);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes fields 1 to 4 in number order.
            if (!Arrays.equals(kjqName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, kjqName);
            }
            if (!Arrays.equals(deviceId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, deviceId);
            }
            if (!Arrays.equals(sign, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, sign);
            }
            if (rssi != 0) {
                output.writeInt32(4, rssi);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Tags 10, 18 and 26 are the byte fields, and tag 32 is rssi.
         */
        @Override
        public kjqInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.kjqName = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.deviceId = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.sign = input.readBytes();
                        break;
                    }
                    case 32: {
                        this.rssi = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static kjqInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new kjqInfo(), data);
        }

        public static kjqInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new kjqInfo().mergeFrom(input);
        }
    }

    /**
     * One image: imageurl bytes (1) and two flags (2 and 3).
     */
    final class ImageCell extends ExtendableMessageNano<ImageCell> {

        public byte[] imageurl;

        public boolean imageUnableDelete;

        public boolean forceUnableDelete;

        private static volatile ImageCell[] _emptyArray;

        /**
         * Creates the shared empty array once.
         */
        public static ImageCell[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageCell() {
            clear();
        }

        /**
         * Empty URL and false flags: a cleared cell writes nothing.
         */
        public ImageCell clear() {
            imageurl = WireFormatNano.EMPTY_BYTES;
            imageUnableDelete = false;
            forceUnableDelete = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(imageurl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, imageurl);
            }
            // A bool costs one tag byte plus one data byte, and is counted only when true.
            if (imageUnableDelete) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, imageUnableDelete);
            }
            if (forceUnableDelete) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, forceUnableDelete);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the URL, then the two flags, then unknown data.
            if (!Arrays.equals(imageurl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, imageurl);
            }
            if (imageUnableDelete) {
                output.writeBool(2, imageUnableDelete);
            }
            if (forceUnableDelete) {
                output.writeBool(3, forceUnableDelete);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Tag 10 is the URL, and 16 and 24 are the flags.
         */
        @Override
        public ImageCell mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.imageurl = input.readBytes();
                        break;
                    }
                    case 16: {
                        this.imageUnableDelete = input.readBool();
                        break;
                    }
                    case 24: {
                        this.forceUnableDelete = input.readBool();
                        break;
                    }
                }
            }
        }

        public static ImageCell parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageCell(), data);
        }

        public static ImageCell parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ImageCell().mergeFrom(input);
        }
    }

    /**
     * A list of WifiInfo entries in repeated field 1.
     */
    final class WifiInfoList extends ExtendableMessageNano<WifiInfoList> {

        public WifiInfo[] wifiList;

        private static volatile WifiInfoList[] _emptyArray;

        /**
         * Returns the shared zero-length WifiInfoList array.
         */
        public static WifiInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WifiInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WifiInfoList() {
            clear();
        }

        /**
         * Uses WifiInfo's shared zero-length array as the empty default.
         */
        public WifiInfoList clear() {
            wifiList = WifiInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Nulls are skipped, keeping the size equal to writeTo's output.
            if (wifiList != null && wifiList.length > 0) {
                for (int i = 0; i < wifiList.length; i++) {
                    WifiInfo element = wifiList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each non-null entry is written as a separate field 1.
            if (wifiList != null && wifiList.length > 0) {
                for (int i = 0; i < wifiList.length; i++) {
                    WifiInfo element = wifiList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0, appending WifiInfo runs under tag 10.
         */
        @Override
        public WifiInfoList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = this.wifiList == null ? 0 : this.wifiList.length;
                        WifiInfo[] newArray = new WifiInfo[j + arrayLength];
                        if (j != 0) {
                            System.arraycopy(this.wifiList, 0, newArray, 0, j);
                        }
                        // Consumes the tag 10 between entries, so each pass reads one body and
                        // then moves to the next entry.
                        for (; j < newArray.length - 1; ++j) {
                            newArray[j] = new WifiInfo();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = new WifiInfo();
                        input.readMessage(newArray[j]);
                        this.wifiList = newArray;
                        break;
                    }
                }
            }
        }

        public static WifiInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WifiInfoList(), data);
        }

        public static WifiInfoList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WifiInfoList().mergeFrom(input);
        }
    }

    /**
     * One Wi-Fi record: wifiname (1), wifimac (2), bssid (3) as bytes, and time as uint32 (4).
     */
    final class WifiInfo extends ExtendableMessageNano<WifiInfo> {

        public byte[] wifiname;

        public byte[] wifimac;

        public byte[] bssid;

        public int time;

        private static volatile WifiInfo[] _emptyArray;

        /**
         * Shared zero-length array used by ManageInfo and WifiInfoList as a default.
         */
        public static WifiInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WifiInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WifiInfo() {
            clear();
        }

        /**
         * All bytes emptied and time zeroed; a cleared record writes nothing.
         */
        public WifiInfo clear() {
            wifiname = WireFormatNano.EMPTY_BYTES;
            wifimac = WireFormatNano.EMPTY_BYTES;
            bssid = WireFormatNano.EMPTY_BYTES;
            time = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(wifiname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, wifiname);
            }
            if (!Arrays.equals(wifimac, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, wifimac);
            }
            if (!Arrays.equals(bssid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, bssid);
            }
            // A uint32 time; a negative int costs 5 bytes.
            if (time != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, time);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes fields 1 to 4 in order, each only when set.
            if (!Arrays.equals(wifiname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, wifiname);
            }
            if (!Arrays.equals(wifimac, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, wifimac);
            }
            if (!Arrays.equals(bssid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, bssid);
            }
            if (time != 0) {
                output.writeUInt32(4, time);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Tags 10, 18 and 26 are byte fields, and 32 is time.
         */
        @Override
        public WifiInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.wifiname = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.wifimac = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.bssid = input.readBytes();
                        break;
                    }
                    case 32: {
                        this.time = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static WifiInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WifiInfo(), data);
        }

        public static WifiInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WifiInfo().mergeFrom(input);
        }
    }

    /**
     * A list of LocationInfo entries in repeated field 1.
     */
    final class LocationInfoList extends ExtendableMessageNano<LocationInfoList> {

        public LocationInfo[] locationList;

        private static volatile LocationInfoList[] _emptyArray;

        /**
         * Returns the shared empty LocationInfoList array.
         */
        public static LocationInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocationInfoList() {
            clear();
        }

        /**
         * Defaults to LocationInfo's shared zero-length array.
         */
        public LocationInfoList clear() {
            locationList = LocationInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries add nothing, the same as in writeTo.
            if (locationList != null && locationList.length > 0) {
                for (int i = 0; i < locationList.length; i++) {
                    LocationInfo element = locationList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // One length-delimited field 1 per non-null location.
            if (locationList != null && locationList.length > 0) {
                for (int i = 0; i < locationList.length; i++) {
                    LocationInfo element = locationList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Runs of tag 10 are appended to locationList.
         */
        @Override
        public LocationInfoList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = locationList == null ? 0 : locationList.length;
                        LocationInfo[] newArray = new LocationInfo[j + arrayLength];
                        if (j != 0) {
                            System.arraycopy(locationList, 0, newArray, 0, j);
                        }
                        // Each pass parses one LocationInfo and consumes the tag that follows it,
                        // except for the last one.
                        for (; j < newArray.length - 1; ++j) {
                            newArray[j] = new LocationInfo();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[j] = new LocationInfo();
                        input.readMessage(newArray[j]);
                        locationList = newArray;
                        break;
                    }
                }
            }
        }

        public static LocationInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationInfoList(), data);
        }

        public static LocationInfoList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LocationInfoList().mergeFrom(input);
        }
    }

    /**
     * Two uint64 lists, reportvids (1) and defaultReportvids (2), plus a bool (3). Both lists are
     * written unpacked but read in either form.
     */
    final class CheckinReportListRespData extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData[] _emptyArray;

        /**
         * Field 1 values are written one per tag 8.
         */
        public long[] reportvids;

        /**
         * Field 2 values are written one per tag 16.
         */
        public long[] defaultReportvids;

        public boolean mngReporterChange;

        /**
         * Creates the shared empty array once.
         */
        public static CheckinReportListRespData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckinReportListRespData() {
            super();
            this.clear();
        }

        /**
         * Both lists go to the shared empty long array and the flag to false.
         */
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData clear() {
            this.reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.defaultReportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.mngReporterChange = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: reportvids {7, 128} gives 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in
            // total.
            if (this.reportvids != null && this.reportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.reportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.reportvids[i]);
                }
                size += dataSize;
                size += 1 * this.reportvids.length;
            }
            if (this.defaultReportvids != null && this.defaultReportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.defaultReportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.defaultReportvids[i]);
                }
                size += dataSize;
                size += 1 * this.defaultReportvids.length;
            }
            if (this.mngReporterChange != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.mngReporterChange);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes all of field 1, then field 2, then the flag, matching the size order.
            if (this.reportvids != null && this.reportvids.length > 0) {
                for (int i = 0; i < this.reportvids.length; i++) {
                    output.writeUInt64(1, this.reportvids[i]);
                }
            }
            if (this.defaultReportvids != null && this.defaultReportvids.length > 0) {
                for (int i = 0; i < this.defaultReportvids.length; i++) {
                    output.writeUInt64(2, this.defaultReportvids[i]);
                }
            }
            if (this.mngReporterChange != false) {
                output.writeBool(3, this.mngReporterChange);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0. Each list has two cases, one for the unpacked tag and one for the
         * packed tag.
         */
        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a single varint. Consecutive entries are read as one
                    // run.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                8);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.reportvids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 packed. The values are counted under a limit, the stream
                    // is rewound, and the values are read into the grown array.
                    case 10: {
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.reportvids = newArray;
                        // Restores the outer limit so later fields can be read.
                        input.popLimit(byteLimit);
                        break;
                    }
                    // Tag 16 is field 2 unpacked, read in runs like field 1.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                16);
                        int i = this.defaultReportvids == null ? 0 : this.defaultReportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.defaultReportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.defaultReportvids = newArray;
                        break;
                    }
                    // Tag 18 is field 2 packed. Unpacked and packed entries can both appear and
                    // are appended in the order they arrive.
                    case 18: {
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.defaultReportvids == null ? 0 : this.defaultReportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.defaultReportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.defaultReportvids = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    // Tag 24 is field 3, a bool.
                    case 24: {
                        this.mngReporterChange = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListRespData().mergeFrom(input);
        }
    }

    /**
     * Request with cmd (uint32, 1), reportvids (repeated uint64, 2) and reporterType (uint32, 3).
     * Four int constants are declared among the fields.
     */
    final class CheckinReportListReqData extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData[] _emptyArray;

        /**
         * Field 1; zero is not written.
         */
        public int cmd;
        public static final int WORK_CHECKIN = 2;

        /**
         * Field 2, written one value per tag 16. Read in both unpacked and packed form.
         */
        public long[] reportvids;

        public int reporterType;
        public static final int OUT_CHECKIN = 1;

        public static final int MOD_CHECKIN_REPORT_LIST = 1;
        public static final int GET_CHECKIN_REPORT_LIST = 2;

        /**
         * Creates the shared empty array once.
         */
        public static CheckinReportListReqData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckinReportListReqData() {
            super();
            this.clear();
        }

        /**
         * Zero command, empty list and zero type: a cleared request writes nothing.
         */
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData clear() {
            this.cmd = 0;
            this.reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.reporterType = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cmd != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.cmd);
            }
            // Each value adds one tag byte, because tag 16 fits in one byte.
            if (this.reportvids != null && this.reportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.reportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.reportvids[i]);
                }
                size += dataSize;
                size += 1 * this.reportvids.length;
            }
            if (this.reporterType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.reporterType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the command, the list and the type in field order.
            if (this.cmd != 0) {
                output.writeUInt32(1, this.cmd);
            }
            if (this.reportvids != null && this.reportvids.length > 0) {
                for (int i = 0; i < this.reportvids.length; i++) {
                    output.writeUInt64(2, this.reportvids[i]);
                }
            }
            if (this.reporterType != 0) {
                output.writeUInt32(3, this.reporterType);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0.
         */
        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1.
                    case 8: {
                        this.cmd = input.readUInt32();
                        break;
                    }
                    // Tag 16 is field 2 unpacked, read as a run of consecutive entries.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                16);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.reportvids = newArray;
                        break;
                    }
                    // Tag 18 is field 2 packed, read by counting, rewinding and filling under a
                    // limit.
                    case 18: {
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.reportvids == null ? 0 : this.reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.reportvids = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    // Tag 24 is field 3.
                    case 24: {
                        this.reporterType = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinReportListReqData().mergeFrom(input);
        }
    }

    /**
     * Pairs two CheckinData records with two uint32 times: onData (1), onWorktime (2), offData
     * (11) and offWorktime (12).
     */
    final class CalendarCheckinDataPair extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair[] _emptyArray;

        /**
         * Null when absent; created on the first field-1 entry.
         */
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData onData;

        public int onWorktime;

        /**
         * Field 11, null when absent.
         */
        public com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData offData;

        public int offWorktime;

        /**
         * Creates the shared empty array once.
         */
        public static CalendarCheckinDataPair[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CalendarCheckinDataPair() {
            super();
            this.clear();
        }

        /**
         * Both records become null and both times 0.
         */
        public com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair clear() {
            this.onData = null;
            this.onWorktime = 0;
            this.offData = null;
            this.offWorktime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each present record adds its tag, its length prefix and CheckinData's size.
            if (this.onData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.onData);
            }
            if (this.onWorktime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.onWorktime);
            }
            if (this.offData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.offData);
            }
            if (this.offWorktime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, this.offWorktime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes fields 1, 2, 11 and 12 in that order.
            if (this.onData != null) {
                output.writeMessage(1, this.onData);
            }
            if (this.onWorktime != 0) {
                output.writeUInt32(2, this.onWorktime);
            }
            if (this.offData != null) {
                output.writeMessage(11, this.offData);
            }
            if (this.offWorktime != 0) {
                output.writeUInt32(12, this.offWorktime);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0.
         */
        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1. Later entries merge into the same CheckinData, and their
                    // repeated lists are appended.
                    case 10: {
                        if (this.onData == null) {
                            this.onData = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData();
                        }
                        input.readMessage(this.onData);
                        break;
                    }
                    case 16: {
                        this.onWorktime = input.readUInt32();
                        break;
                    }
                    // Tag 90 is (11 << 3) | 2, field 11.
                    case 90: {
                        if (this.offData == null) {
                            this.offData = new com.tencent.wework.foundation.model.pb.WwAttendance.CheckinData();
                        }
                        input.readMessage(this.offData);
                        break;
                    }
                    // Tag 96 is (12 << 3), field 12 as a varint.
                    case 96: {
                        this.offWorktime = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.CalendarCheckinDataPair().mergeFrom(input);
        }
    }

    /**
     * A list of ClientCommSpInfo entries in repeated field 1.
     */
    final class ClientCommSpInfoList extends ExtendableMessageNano<com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList> {
        private static volatile com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList[] _emptyArray;

        public com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo[] list;

        /**
         * Creates the shared empty array once.
         */
        public static ClientCommSpInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientCommSpInfoList() {
            super();
            this.clear();
        }

        /**
         * Uses ClientCommSpInfo's shared zero-length array as the default.
         */
        public com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList clear() {
            this.list = com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Nulls are skipped, the same as in writeTo.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // One length-delimited field 1 per non-null entry.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0, appending runs of tag 10.
         */
        @Override
        public com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.list == null ? 0 : this.list.length;
                        com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo[] newArray = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Each element is a fresh ClientCommSpInfo. The tag between elements is
                        // consumed, but not the one after the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new com.tencent.wework.foundation.model.pb.WwAttendance.ClientCommSpInfoList().mergeFrom(input);
        }
    }

    /**
     * A location whose coordinates and movement values are int64 rather than the doubles used in
     * CacheLocationInfo. Fields 1 to 14 and 101 are declared, and only field 101 is range-checked
     * when read.
     */
    public static final class LocationInfo extends
        ExtendableMessageNano<LocationInfo> {

      private static volatile LocationInfo[] _emptyArray;
      /**
       * Shared zero-length array, used as a default by ManageInfo and LocationInfoList.
       */
      public static LocationInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new LocationInfo[0];
            }
          }
        }
        return _emptyArray;
      }
      
      /**
       * Fields 3 to 5, 7 and 9 to 11 are int64. A negative value costs 10 bytes.
       */
      public long longitude;

      public long latitude;

      public long accuracy;

      public long distance;

      /**
       * Field 8, uint32.
       */
      public int timestamp;

      public long verticalAccuracy;

      public long course;

      public long speed;

      /**
       * Defaults to -1 and is left out of the output while it stays -1.
       */
      public int isSimulatedBySoftware;

      public boolean hasAccuracyException;

      public byte[] locationDetail;

      /**
       * Field 101. Only 0 to 3 are accepted from the wire.
       */
      public int ramdonSourceType;

      /**
       * Field 6, int32, read without any range check.
       */
      public int type;
      /**
       * Nature_POI to Manual_Select are 0 to 3, the values mergeFrom checks for ramdonSourceType.
       */
      public static final int Nature_POI = 0;
      public static final int History = 1;
      public static final int White_List = 2;
      public static final int Manual_Select = 3;

      public byte[] locationTitle;

      public byte[] locationProvider;

      public LocationInfo() {
        clear();
      }

      /**
       * Clears all fields to the values writeTo skips, including -1 for isSimulatedBySoftware.
       */
      public LocationInfo clear() {
        locationTitle = WireFormatNano.EMPTY_BYTES;
        locationDetail = WireFormatNano.EMPTY_BYTES;
        longitude = 0L;
        latitude = 0L;
        accuracy = 0L;
        type = 0;
        distance = 0L;
        timestamp = 0;
        verticalAccuracy = 0L;
        course = 0L;
        speed = 0L;
        isSimulatedBySoftware = -1;
        hasAccuracyException = false;
        locationProvider = WireFormatNano.EMPTY_BYTES;
        ramdonSourceType = 0;
      
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Writes fields 1 to 14 in number order, then field 101, then unknown data.
        if (!Arrays.equals(locationTitle, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, locationTitle);
        }
        if (!Arrays.equals(locationDetail, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(2, locationDetail);
        }
        if (longitude != 0L) {
          output.writeInt64(3, longitude);
        }
        if (latitude != 0L) {
          output.writeInt64(4, latitude);
        }
        if (accuracy != 0L) {
          output.writeInt64(5, accuracy);
        }
        if (type != 0) {
          output.writeInt32(6, type);
        }
        if (distance != 0L) {
          output.writeInt64(7, distance);
        }
        if (timestamp != 0) {
          output.writeUInt32(8, timestamp);
        }
        if (verticalAccuracy != 0L) {
          output.writeInt64(9, verticalAccuracy);
        }
        if (course != 0L) {
          output.writeInt64(10, course);
        }
        if (speed != 0L) {
          output.writeInt64(11, speed);
        }
        // Compared with -1, its default; 0 is written.
        if (isSimulatedBySoftware != -1) {
          output.writeInt32(12, isSimulatedBySoftware);
        }
        if (hasAccuracyException != false) {
          output.writeBool(13, hasAccuracyException);
        }
        if (!Arrays.equals(locationProvider, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(14, locationProvider);
        }
        // Field 101's tag needs two varint bytes.
        if (ramdonSourceType != 0) {
          output.writeInt32(101, ramdonSourceType);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // Mirrors writeTo field by field, so a parent's length prefix for this location is right.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(locationTitle, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(1, locationTitle);
        }
        if (!Arrays.equals(locationDetail, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(2, locationDetail);
        }
        if (longitude != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(3, longitude);
        }
        if (latitude != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(4, latitude);
        }
        if (accuracy != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(5, accuracy);
        }
        if (type != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(6, type);
        }
        if (distance != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(7, distance);
        }
        if (timestamp != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(8, timestamp);
        }
        if (verticalAccuracy != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(9, verticalAccuracy);
        }
        if (course != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(10, course);
        }
        if (speed != 0L) {
          size += CodedOutputByteBufferNano.computeInt64Size(11, speed);
        }
        if (isSimulatedBySoftware != -1) {
          size += CodedOutputByteBufferNano.computeInt32Size(12, isSimulatedBySoftware);
        }
        if (hasAccuracyException != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(13, hasAccuracyException);
        }
        if (!Arrays.equals(locationProvider, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(14, locationProvider);
        }
        if (ramdonSourceType != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(101, ramdonSourceType);
        }
        return size;
      }

      /**
       * Reads tags until 0. Fields 1 to 14 are taken as read, and field 101 is checked.
       */
      @Override
      public LocationInfo mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
              locationTitle = input.readBytes();
              break;
            }
            case 18: {
              locationDetail = input.readBytes();
              break;
            }
            // Tag 24 is field 3 as a signed varint, and the following cases continue with field <<
            // 3.
            case 24: {
              longitude = input.readInt64();
              break;
            }
            case 32: {
              latitude = input.readInt64();
              break;
            }
            case 40: {
              accuracy = input.readInt64();
              break;
            }
            case 48: {
              type = input.readInt32();
              break;
            }
            case 56: {
              distance = input.readInt64();
              break;
            }
            case 64: {
              timestamp = input.readUInt32();
              break;
            }
            case 72: {
              verticalAccuracy = input.readInt64();
              break;
            }
            case 80: {
              course = input.readInt64();
              break;
            }
            case 88: {
              speed = input.readInt64();
              break;
            }
            case 96: {
              isSimulatedBySoftware = input.readInt32();
              break;
            }
            case 104: {
              hasAccuracyException = input.readBool();
              break;
            }
            // Tag 114 is (14 << 3) | 2, field 14 bytes.
            case 114: {
              locationProvider = input.readBytes();
              break;
            }
            // Tag 808 is (101 << 3) | 0. The local named value holds the position before the
            // varint, for rewinding.
            case 808: {
              int value = input.getPosition();
              int tempData = input.readInt32();
              // Example: a wire value of 5 is not 0 to 3, so the stream rewinds, stores it as
              // unknown field 101, and ramdonSourceType is left unchanged.
              switch(tempData) {
                case LocationInfo.Nature_POI:
                case LocationInfo.History:
                case LocationInfo.White_List:
                case LocationInfo.Manual_Select:
                  ramdonSourceType = tempData;
                  break;
                default:
                  // Unknown enum value: keep it as an unknown field
                  input.rewindToPosition(value);
                  storeUnknownField(input, tag);
                  break;
              }
              break;
            }
          }
        }
      }

      public static LocationInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocationInfo(), data);
      }

      public static LocationInfo parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new LocationInfo().mergeFrom(input);
      }
    }

    /**
     * Fourteen fields of uint32 numbers and raw byte strings. status defaults to 2 and is written
     * only when it differs from 2.
     */
    public static final class ClientCommSpInfo extends
        ExtendableMessageNano<ClientCommSpInfo> {

      private static volatile ClientCommSpInfo[] _emptyArray;
      /**
       * Creates the shared empty array once.
       */
      public static ClientCommSpInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ClientCommSpInfo[0];
            }
          }
        }
        return _emptyArray;
      }
      /**
       * Fields 1 to 5 are uint32. Negative ints are sent as 5-byte unsigned values.
       */
      public int smartType;

      public int smartTimeType;

      
      public int beginTime;

      
      public int endTime;

      
      public int duration;

      
      /**
       * Fields 6, 7 and 10 to 12 are raw bytes; a zero-length array counts as unset.
       */
      public byte[] reason;

      
      public byte[] jsonData;

      
      public int bukaTime;

      public int bukaDate;

      
      public byte[] detailUrl;

      
      public byte[] spTitle;

      
      public byte[] spDescription;

      public int sliceSize;

      
      /**
       * Defaults to 2, so a missing field 14 reads back as 2, and writing 0 sends an explicit 0.
       */
      public int status;

      public ClientCommSpInfo() {
        clear();
      }

      /**
       * Sets status to 2 and everything else to 0 or EMPTY_BYTES. writeTo skips exactly these
       * values.
       */
      public ClientCommSpInfo clear() {
        smartType = 0;
        smartTimeType = 0;
        beginTime = 0;
        endTime = 0;
        duration = 0;
        reason = WireFormatNano.EMPTY_BYTES;
        jsonData = WireFormatNano.EMPTY_BYTES;
        bukaTime = 0;
        bukaDate = 0;
        detailUrl = WireFormatNano.EMPTY_BYTES;
        spTitle = WireFormatNano.EMPTY_BYTES;
        spDescription = WireFormatNano.EMPTY_BYTES;
        sliceSize = 0;
        status = 2;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Writes fields 1 to 14 in number order.
        if (smartType != 0) {
          output.writeUInt32(1, smartType);
        }
        if (smartTimeType != 0) {
          output.writeUInt32(2, smartTimeType);
        }
        if (beginTime != 0) {
          output.writeUInt32(3, beginTime);
        }
        if (endTime != 0) {
          output.writeUInt32(4, endTime);
        }
        if (duration != 0) {
          output.writeUInt32(5, duration);
        }
        if (!Arrays.equals(reason, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(6, reason);
        }
        if (!Arrays.equals(jsonData, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(7, jsonData);
        }
        if (bukaTime != 0) {
          output.writeUInt32(8, bukaTime);
        }
        if (bukaDate != 0) {
          output.writeUInt32(9, bukaDate);
        }
        if (!Arrays.equals(detailUrl, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(10, detailUrl);
        }
        if (!Arrays.equals(spTitle, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(11, spTitle);
        }
        if (!Arrays.equals(spDescription, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(12, spDescription);
        }
        if (sliceSize != 0) {
          output.writeUInt32(13, sliceSize);
        }
        // Compared with 2, the default, rather than with 0.
        if (status != 2) {
          output.writeUInt32(14, status);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // Counts the same fields under the same conditions as writeTo.
        int size = super.computeSerializedSize();
        if (smartType != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, smartType);
        }
        if (smartTimeType != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, smartTimeType);
        }
        if (beginTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, beginTime);
        }
        if (endTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
        }
        if (duration != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(5, duration);
        }
        if (!Arrays.equals(reason, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(6, reason);
        }
        if (!Arrays.equals(jsonData, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(7, jsonData);
        }
        if (bukaTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(8, bukaTime);
        }
        if (bukaDate != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(9, bukaDate);
        }
        if (!Arrays.equals(detailUrl, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(10, detailUrl);
        }
        if (!Arrays.equals(spTitle, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(11, spTitle);
        }
        if (!Arrays.equals(spDescription, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(12, spDescription);
        }
        if (sliceSize != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(13, sliceSize);
        }
        if (status != 2) {
          size += CodedOutputByteBufferNano.computeUInt32Size(14, status);
        }
        return size;
      }

      /**
       * Reads tags until 0. Each field takes the last value seen.
       */
      @Override
      public ClientCommSpInfo mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
            // Tag 8 is field 1, and each later case is field << 3 for varints or (field << 3) | 2
            // for bytes.
            case 8: {
              smartType = input.readUInt32();
              break;
            }
            case 16: {
              smartTimeType = input.readUInt32();
              break;
            }
            case 24: {
              beginTime = input.readUInt32();
              break;
            }
            case 32: {
              endTime = input.readUInt32();
              break;
            }
            case 40: {
              duration = input.readUInt32();
              break;
            }
            case 50: {
              reason = input.readBytes();
              break;
            }
            case 58: {
              jsonData = input.readBytes();
              break;
            }
            case 64: {
              bukaTime = input.readUInt32();
              break;
            }
            case 72: {
              bukaDate = input.readUInt32();
              break;
            }
            case 82: {
              detailUrl = input.readBytes();
              break;
            }
            case 90: {
              spTitle = input.readBytes();
              break;
            }
            case 98: {
              spDescription = input.readBytes();
              break;
            }
            case 104: {
              sliceSize = input.readUInt32();
              break;
            }
            // Tag 112 is field 14. Any value is accepted, including 2, which makes it look unset
            // on the next write.
            case 112: {
              status = input.readUInt32();
              break;
            }
          }
        }
      }

      public static ClientCommSpInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClientCommSpInfo(), data);
      }

      public static ClientCommSpInfo parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new ClientCommSpInfo().mergeFrom(input);
      }
    }

    /**
     * Declares no fields. Only unknown data kept by the base class is written back out.
     */
    public static final class ClientCheckinWithtimeResp extends
        ExtendableMessageNano<ClientCheckinWithtimeResp> {

      private static volatile ClientCheckinWithtimeResp[] _emptyArray;
      /**
       * Creates the shared empty array once.
       */
      public static ClientCheckinWithtimeResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ClientCheckinWithtimeResp[0];
            }
          }
        }
        return _emptyArray;
      }
      public ClientCheckinWithtimeResp() {
        clear();
      }

      /**
       * Drops the unknown data and the cached size.
       */
      public ClientCheckinWithtimeResp clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      /**
       * Every nonzero tag is stored as unknown until tag 0, or until a tag is refused.
       */
      @Override
      public ClientCheckinWithtimeResp mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
          }
        }
      }

      public static ClientCheckinWithtimeResp parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClientCheckinWithtimeResp(), data);
      }

      public static ClientCheckinWithtimeResp parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new ClientCheckinWithtimeResp().mergeFrom(input);
      }
    }

    /**
     * Request with datetime (uint32, 1) and a CheckinData (2).
     */
    public static final class ClientCheckinWithtimeReq extends
        ExtendableMessageNano<ClientCheckinWithtimeReq> {

      private static volatile ClientCheckinWithtimeReq[] _emptyArray;
      /**
       * Creates the shared empty array once.
       */
      public static ClientCheckinWithtimeReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ClientCheckinWithtimeReq[0];
            }
          }
        }
        return _emptyArray;
      }
      
      public int datetime;

      /**
       * Null when absent; created on the first field-2 entry.
       */
      public CheckinData checkindata;

      public ClientCheckinWithtimeReq() {
        clear();
      }

      /**
       * Zero datetime and no record; a cleared request writes nothing.
       */
      public ClientCheckinWithtimeReq clear() {
        datetime = 0;
        checkindata = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Writes datetime, then the nested record, then unknown data.
        if (datetime != 0) {
          output.writeUInt32(1, datetime);
        }
        if (checkindata != null) {
          output.writeMessage(2, checkindata);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // Counts the nested record with its tag, its length prefix and CheckinData's size.
        int size = super.computeSerializedSize();
        if (datetime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, datetime);
        }
        if (checkindata != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, checkindata);
        }
        return size;
      }

      /**
       * Reads tags until 0.
       */
      @Override
      public ClientCheckinWithtimeReq mergeFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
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
            // Tag 8 is field 1.
            case 8: {
              datetime = input.readUInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2. Later entries merge into the same CheckinData.
            case 18: {
              if (checkindata == null) {
                checkindata = new CheckinData();
              }
              input.readMessage(checkindata);
              break;
            }
          }
        }
      }

      public static ClientCheckinWithtimeReq parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClientCheckinWithtimeReq(), data);
      }

      public static ClientCheckinWithtimeReq parseFrom(
              CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new ClientCheckinWithtimeReq().mergeFrom(input);
      }
    }

    /** One time section of a check-in schedule. No caller reads its fields, so only unknown fields are kept. */
    public static final class CheckinTimeLine extends ExtendableMessageNano<CheckinTimeLine> {
        /**
         * Shared zero-length array, used as a default by ScheduleInfo and ManageInfo.
         */
        private static volatile CheckinTimeLine[] _emptyArray;

        public CheckinTimeLine() {
            clear();
        }

        public static CheckinTimeLine[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckinTimeLine[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Drops the stored unknown data, which is this message's whole content.
         */
        public CheckinTimeLine clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckinTimeLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Stops at end of input or at a refused tag; every other tag is stored as unknown,
                // so the bytes pass through unchanged.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CheckinTimeLine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckinTimeLine(), data);
        }
    }

    /** A check-in rule group's general settings: whether a check-in's note may take pictures from the album. */
    public static final class GeneralSetting extends ExtendableMessageNano<GeneralSetting> {
        private static volatile GeneralSetting[] _emptyArray;

        /**
         * Field 1. Defaults to false here, the opposite of ManageInfo's field 104, which has the
         * same name but defaults to true.
         */
        public boolean noteCanUseLocalPic;

        public GeneralSetting() {
            clear();
        }

        /**
         * Creates the shared empty array once.
         */
        public static GeneralSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeneralSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A false flag is the default, and it is not written.
         */
        public GeneralSetting clear() {
            noteCanUseLocalPic = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when true.
            if (noteCanUseLocalPic) {
                output.writeBool(1, noteCanUseLocalPic);
            }
            super.writeTo(output);
        }

        /**
         * Kept protected, as the base class declares it, where most other classes widen it to
         * public. Callers outside the package get the size through getSerializedSize().
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (noteCanUseLocalPic) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, noteCanUseLocalPic);
            }
            return size;
        }

        /**
         * Reads tags until 0. Tag 8 is field 1, and everything else is stored as unknown.
         */
        @Override
        public GeneralSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    noteCanUseLocalPic = input.readBool();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static GeneralSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GeneralSetting(), data);
        }
    }

    /** The managers of a check-in rule group. No caller reads its fields, so only unknown fields are kept. */
    public static final class CheckinManagerRuleInfo extends ExtendableMessageNano<CheckinManagerRuleInfo> {
        private static volatile CheckinManagerRuleInfo[] _emptyArray;

        public CheckinManagerRuleInfo() {
            clear();
        }

        /**
         * Creates the shared empty array once.
         */
        public static CheckinManagerRuleInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckinManagerRuleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckinManagerRuleInfo clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckinManagerRuleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Stores every tag as unknown until tag 0 or a refused tag, so the bytes pass through
            // unchanged.
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CheckinManagerRuleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckinManagerRuleInfo(), data);
        }
    }

    /** A manager's correction of a check-in record. No caller reads its fields, so only unknown fields are kept. */
    public static final class ManagerFixCheckindataInfo extends ExtendableMessageNano<ManagerFixCheckindataInfo> {
        private static volatile ManagerFixCheckindataInfo[] _emptyArray;

        public ManagerFixCheckindataInfo() {
            clear();
        }

        /**
         * Creates the shared empty array once.
         */
        public static ManagerFixCheckindataInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManagerFixCheckindataInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManagerFixCheckindataInfo clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ManagerFixCheckindataInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Keeps every field as unknown data, so a record passed through keeps its bytes.
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ManagerFixCheckindataInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManagerFixCheckindataInfo(), data);
        }
    }

    /** The face picture taken at a check-in. No caller reads its fields, so only unknown fields are kept. */
    public static final class FaceImageCell extends ExtendableMessageNano<FaceImageCell> {
        private static volatile FaceImageCell[] _emptyArray;

        public FaceImageCell() {
            clear();
        }

        /**
         * Creates the shared empty array once.
         */
        public static FaceImageCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FaceImageCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FaceImageCell clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public FaceImageCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Stores all fields as unknown data until tag 0 or a refused tag.
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static FaceImageCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FaceImageCell(), data);
        }
    }


    /**
     * Declares no fields. Its content is only the unknown data kept by the base class.
     */
    public static final class GetCheckinCommonlyUsedDeviceResp extends ExtendableMessageNano<GetCheckinCommonlyUsedDeviceResp> {
        private static volatile GetCheckinCommonlyUsedDeviceResp[] _emptyArray;

        public GetCheckinCommonlyUsedDeviceResp() {
            clear();
        }

        /**
         * Creates the shared empty array once under the library lock.
         */
        public static GetCheckinCommonlyUsedDeviceResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCheckinCommonlyUsedDeviceResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Drops the unknown data, which is this message's only content.
         */
        public GetCheckinCommonlyUsedDeviceResp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetCheckinCommonlyUsedDeviceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Every nonzero tag is stored as unknown; a refused tag stops parsing early.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static GetCheckinCommonlyUsedDeviceResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCheckinCommonlyUsedDeviceResp(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or a refused tag.
         */
        public static GetCheckinCommonlyUsedDeviceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetCheckinCommonlyUsedDeviceResp().mergeFrom(input);
        }
    }
}
