/*
 * Declares protobuf-nano message classes for attendance check-in data, each able to size, write
 * and read itself in the protobuf wire format. Every class runs the same cycle: the constructor
 * calls clear() to set defaults, computeSerializedSize() adds up the bytes of each field that
 * differs from its default, writeTo() emits those same fields in ascending field-number order, and
 * mergeFrom() reads tags until readTag returns 0 or a group ends. On merge, scalars are
 * overwritten, nested messages are merged into the existing instance and repeated fields are
 * appended to. Unrecognised tags and out-of-range enum values are kept by the base class as
 * unknown fields and written back after the known ones. Messages nest one another, for example
 * NextCheckStateWrapper holds a NextCheckStateList whose NextCheckState entries carry
 * CheckNextBinaryData and CheckNextBinaryUIInfo.
 */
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
 * Serves as a namespace only: it holds int codes and nests every message class, so callers name
 * them as WwAttendanceModel.NextCheckState and so on.
 */
public interface WwAttendanceModel {
    /**
     * Interface fields are implicitly public, static and final, so these int codes are
     * compile-time constants that get inlined into callers; changing a value means recompiling
     * every class that uses it.
     */
    final public static int BGCheckinChecked = 2;
    final public static int BGCheckinForbidden = 0;
    final public static int BGCheckinNotChecked = 1;
    /**
     * CheckinRuleError stands apart from the 0 to 4 run of the other CheckinRule codes, so a range
     * test of 0..4 would not include it.
     */
    final public static int CheckinRuleError = 100;
    final public static int CheckinRuleFix = 1;
    final public static int CheckinRuleFreeByWeb = 2;
    final public static int CheckinRuleHardWare = 4;
    final public static int CheckinRuleOnlyRamdon = 0;
    final public static int CheckinRuleUnrestrain = 3;

    /**
     * Six signed 64-bit varint fields numbered 1 to 6. Because int64 uses no zigzag step, a
     * negative value is sign-extended and always costs ten value bytes, while small positive
     * values cost one or two.
     */
    public final static class LogLocationInfoReq extends ExtendableMessageNano<LogLocationInfoReq> {
        /**
         * Shared zero-length array, built once per class on first use and handed out by
         * emptyArray() so that empty repeated fields of this type need no new allocation.
         */
        private static volatile LogLocationInfoReq[] _emptyArray;
        public long altitude;
        public long course;
        public long horizontalAcc;
        /**
         * Held as a long and written as int64 rather than as a bool, so any nonzero value counts
         * as set and is written; zero is the default and is omitted from the wire.
         */
        public long isSimulatedLocation;
        public long speed;
        public long verticalAcc;

        /**
         * clear() both sets field defaults and resets cachedSize, so a freshly built message has
         * no cached size and no unknown fields.
         */
        public LogLocationInfoReq() {
            clear();
        }

        /**
         * Double-checked locking: the first null test keeps later calls lock-free, the volatile
         * field makes the published array visible to every thread, and the second test inside the
         * lock stops two racing threads from each creating an array. InternalNano.LAZY_INIT_LOCK
         * is one lock shared by all message classes.
         */
        public static LogLocationInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogLocationInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte buffer into a new instance; malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static LogLocationInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogLocationInfoReq(), data);
        }

        /**
         * Resets every field to its wire default and returns this so calls can be chained. Nulling
         * unknownFieldData drops anything preserved from an earlier parse, and cachedSize -1 marks
         * the serialized size as not yet computed.
         */
        public LogLocationInfoReq clear() {
            this.isSimulatedLocation = 0;
            this.altitude = 0;
            this.horizontalAcc = 0;
            this.verticalAcc = 0;
            this.speed = 0;
            this.course = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Starts from the base-class size, which covers preserved unknown fields, then adds tag
         * plus varint for each nonzero field. Example: altitude 300 alone adds one tag byte (16,
         * field 2 as a varint) and two value bytes, since 300 needs two 7-bit groups, so 3 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isSimulatedLocation != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.isSimulatedLocation);
            }
            if (this.altitude != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.altitude);
            }
            if (this.horizontalAcc != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.horizontalAcc);
            }
            if (this.verticalAcc != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.verticalAcc);
            }
            if (this.speed != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.speed);
            }
            if (this.course != 0) {
                // The last field returns early instead of adding and falling through; the result
                // equals the running total either way.
                return size + CodedOutputByteBufferNano.computeInt64Size(6, this.course);
            }
            return size;
        }

        /**
         * The field tests here must match computeSerializedSize one for one, because the output
         * buffer is sized from that method; writing a field the sizer skipped would run past the
         * buffer's end.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isSimulatedLocation != 0) {
                output.writeInt64(1, this.isSimulatedLocation);
            }
            if (this.altitude != 0) {
                output.writeInt64(2, this.altitude);
            }
            if (this.horizontalAcc != 0) {
                output.writeInt64(3, this.horizontalAcc);
            }
            if (this.verticalAcc != 0) {
                output.writeInt64(4, this.verticalAcc);
            }
            if (this.speed != 0) {
                output.writeInt64(5, this.speed);
            }
            if (this.course != 0) {
                output.writeInt64(6, this.course);
            }
            // Unknown fields kept by an earlier parse are written after the known ones, so a
            // parse-and-write round trip keeps data this class does not model.
            super.writeTo(output);
        }

        /**
         * Reads from the stream's current position; the merge stops when readTag returns 0, that
         * is at the end of the buffer or of any limit the caller has pushed.
         */
        public static LogLocationInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LogLocationInfoReq().mergeFrom(input);
        }

        /**
         * Each tag is the field number shifted left three bits plus the wire type; all six fields
         * here are varints, wire type 0, so field n arrives as tag 8n, for example course, field
         * 6, as tag 48.
         */
        public LogLocationInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag marks the end of the input or of the current limit and ends the merge
                // with whatever fields have been read.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Scalars are overwritten on each occurrence, so if the same tag appears twice
                    // the last value wins.
                    case 8:
                        this.isSimulatedLocation = input.readInt64();
                        break;
                    case 16:
                        this.altitude = input.readInt64();
                        break;
                    case 24:
                        this.horizontalAcc = input.readInt64();
                        break;
                    case 32:
                        this.verticalAcc = input.readInt64();
                        break;
                    case 40:
                        this.speed = input.readInt64();
                        break;
                    case 48:
                        this.course = input.readInt64();
                        break;
                    default:
                        // storeUnknownField skips the field's bytes and records them for writeTo;
                        // it returns false on an end-group tag, which ends this message's merge.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Seven fields numbered 1 to 7 combining a typed update: dataType, a uint64 checkinId, notes,
     * repeated image cells, a detail URL, an optional fix-info message and a raw bukaBuffer.
     */
    final public static class UpdateCheckinDataInfo extends ExtendableMessageNano<UpdateCheckinDataInfo> {
        /**
         * These are the only dataType values mergeFrom accepts. Because 3, 5, 6 and 7 are rejected
         * there, a value built by OR-ing two constants, such as NOTE | Image = 3, would be set
         * aside as an unknown field on parse.
         */
        final public static int BKDetail = 4;
        final public static int Image = 2;
        final public static int ManagerFix = 8;
        final public static int NON = 0;
        final public static int NOTE = 1;
        private static volatile UpdateCheckinDataInfo[] _emptyArray;
        /**
         * Text-like fields are raw byte arrays rather than Strings, so bytes are stored exactly as
         * received with no charset decoding.
         */
        public byte[] bkDetailUrl;
        public byte[] bukaBuffer;
        /**
         * Repeated message field 4; each element is written as its own length-delimited entry, and
         * null elements are skipped when sizing and writing.
         */
        public WwAttendance.ImageCell[] celllist;
        public long checkinId;
        public int dataType;
        /**
         * Null means absent. mergeFrom creates the instance on the first tag-50 entry and merges
         * any later entries into that same instance.
         */
        public WwAttendance.ManagerFixCheckindataInfo fixInfo;
        public byte[] notes;

        public UpdateCheckinDataInfo() {
            clear();
        }

        public static UpdateCheckinDataInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateCheckinDataInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UpdateCheckinDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateCheckinDataInfo(), data);
        }

        public UpdateCheckinDataInfo clear() {
            this.dataType = 0;
            this.checkinId = 0;
            // One shared EMPTY_BYTES instance is assigned to every bytes field; sharing works only
            // because a zero-length array has no contents that could be changed.
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.notes = emptyBytes;
            this.celllist = WwAttendance.ImageCell.emptyArray();
            this.bkDetailUrl = emptyBytes;
            this.fixInfo = null;
            this.bukaBuffer = emptyBytes;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sums sizes in the same order and with the same tests that writeTo uses, so the two
         * cannot disagree on which fields are present.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.dataType);
            }
            // checkinId is encoded as uint64, so a negative long is sent as its unsigned 64-bit
            // value and takes the full ten varint bytes.
            if (this.checkinId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.checkinId);
            }
            // Arrays.equals compares contents, so any zero-length array counts as empty and is
            // left out, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(this.notes, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.notes);
            }
            // Each non-null cell adds its tag byte (34), a varint length and the cell's own
            // serialized size, computed recursively by that message.
            if (this.celllist != null && this.celllist.length > 0) {
                for (int i = 0; i < this.celllist.length; i++) {
                    WwAttendance.ImageCell element = this.celllist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (!Arrays.equals(this.bkDetailUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.bkDetailUrl);
            }
            if (this.fixInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.fixInfo);
            }
            if (!Arrays.equals(this.bukaBuffer, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(7, this.bukaBuffer);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dataType != 0) {
                output.writeInt32(1, this.dataType);
            }
            if (this.checkinId != 0) {
                output.writeUInt64(2, this.checkinId);
            }
            if (!Arrays.equals(this.notes, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.notes);
            }
            // Cells are written in array order, each under tag 34, and mergeFrom appends them back
            // in that same order, so order is preserved across a round trip.
            if (this.celllist != null && this.celllist.length > 0) {
                for (int i = 0; i < this.celllist.length; i++) {
                    WwAttendance.ImageCell element = this.celllist[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (!Arrays.equals(this.bkDetailUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.bkDetailUrl);
            }
            if (this.fixInfo != null) {
                output.writeMessage(6, this.fixInfo);
            }
            if (!Arrays.equals(this.bukaBuffer, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.bukaBuffer);
            }
            super.writeTo(output);
        }

        public static UpdateCheckinDataInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateCheckinDataInfo().mergeFrom(input);
        }

        /**
         * Tag dispatch: 8 dataType, 16 checkinId, 26 notes, 34 celllist, 42 bkDetailUrl, 50
         * fixInfo and 58 bukaBuffer; each is the field number times 8 plus wire type 0 for varints
         * or 2 for length-delimited data.
         */
        public UpdateCheckinDataInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            if (!super.storeUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            this.bukaBuffer = input.readBytes();
                                        }
                                    } else {
                                        if (this.fixInfo == null) {
                                            this.fixInfo = new WwAttendance.ManagerFixCheckindataInfo();
                                        }
                                        input.readMessage(this.fixInfo);
                                    }
                                } else {
                                    this.bkDetailUrl = input.readBytes();
                                }
                            } else {
                                // Counts how many consecutive tag-34 entries start here, then
                                // rewinds, so the array is grown once per run. Example: three
                                // back-to-back cells with two already held give a new array of
                                // five, with slots 0 and 1 copied and slots 2 to 4 read below.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                int dataLength = this.celllist == null ? 0 : this.celllist.length;
                                WwAttendance.ImageCell[] newArray = new WwAttendance.ImageCell[(dataLength + arrayLength)];
                                if (dataLength != 0) {
                                    System.arraycopy(this.celllist, 0, newArray, 0, dataLength);
                                }
                                // Every element but the last is followed by readTag, which
                                // consumes the next tag 34 of the run; the last is read without it
                                // so the outer loop reads whatever tag comes next.
                                while (dataLength < newArray.length - 1) {
                                    newArray[dataLength] = new WwAttendance.ImageCell();
                                    input.readMessage(newArray[dataLength]);
                                    input.readTag();
                                    dataLength++;
                                }
                                newArray[dataLength] = new WwAttendance.ImageCell();
                                input.readMessage(newArray[dataLength]);
                                // Separate runs of tag 34, split by other fields, each pass
                                // through here and append, so every cell ends up in celllist in
                                // stream order.
                                this.celllist = newArray;
                            }
                        } else {
                            this.notes = input.readBytes();
                        }
                    } else {
                        this.checkinId = input.readUInt64();
                    }
                } else {
                    // The position is saved before reading so that a dataType outside 0, 1, 2, 4
                    // and 8 can be rewound and its raw varint stored as an unknown field. dataType
                    // then keeps its previous value, and writeTo emits the stored number again.
                    int position = input.getPosition();
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2 || value == 4 || value == 8) {
                        this.dataType = value;
                    } else {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                }
            }
        }
    }

    /**
     * Two optional nested messages: a NextCheckStateList at field 1 and a FreeSchInfo at field 2,
     * both null until assigned or parsed.
     */
    final public static class NextCheckStateWrapper extends ExtendableMessageNano<NextCheckStateWrapper> {
        private static volatile NextCheckStateWrapper[] _emptyArray;
        public FreeSchInfo freeSchInfo;
        public NextCheckStateList nextCheckStateList;

        public NextCheckStateWrapper() {
            clear();
        }

        public static NextCheckStateWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextCheckStateWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NextCheckStateWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextCheckStateWrapper(), data);
        }

        /**
         * Nested messages reset to null rather than to empty instances, so absence and emptiness
         * differ on the wire: null writes nothing, while an empty instance writes a tag and a zero
         * length.
         */
        public NextCheckStateWrapper clear() {
            this.nextCheckStateList = null;
            this.freeSchInfo = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A present but empty nested message still costs two bytes, its tag (10 or 18) plus a
         * length byte of 0.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nextCheckStateList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nextCheckStateList);
            }
            if (this.freeSchInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.freeSchInfo);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nextCheckStateList != null) {
                output.writeMessage(1, this.nextCheckStateList);
            }
            if (this.freeSchInfo != null) {
                output.writeMessage(2, this.freeSchInfo);
            }
            super.writeTo(output);
        }

        public static NextCheckStateWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NextCheckStateWrapper().mergeFrom(input);
        }

        /**
         * Nested messages are merged rather than replaced: if field 1 appears twice, the second
         * entry merges into the same NextCheckStateList, whose list then holds the entries of
         * both.
         */
        public NextCheckStateWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            if (this.freeSchInfo == null) {
                                this.freeSchInfo = new FreeSchInfo();
                            }
                            input.readMessage(this.freeSchInfo);
                        }
                    } else {
                        if (this.nextCheckStateList == null) {
                            this.nextCheckStateList = new NextCheckStateList();
                        }
                        input.readMessage(this.nextCheckStateList);
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * A uint64 groupid at field 1 with a repeated OneSchInfo field at field 2.
     */
    final public static class FreeSchInfo extends ExtendableMessageNano<FreeSchInfo> {
        private static volatile FreeSchInfo[] _emptyArray;
        public long groupid;
        public OneSchInfo[] infos;

        public FreeSchInfo() {
            clear();
        }

        public static FreeSchInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FreeSchInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FreeSchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreeSchInfo(), data);
        }

        public FreeSchInfo clear() {
            this.groupid = 0;
            // infos starts as OneSchInfo's shared empty array, so in mergeFrom the existing length
            // is 0 and nothing is copied on the first run.
            this.infos = OneSchInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // groupid is a long encoded as uint64, so a negative value costs ten bytes and zero is
            // omitted.
            if (this.groupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.groupid);
            }
            // Returns early when there are no infos; otherwise each non-null element adds tag 18,
            // a length varint and its own size.
            if (this.infos == null || this.infos.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.infos.length; i++) {
                OneSchInfo element = this.infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.groupid != 0) {
                output.writeUInt64(1, this.groupid);
            }
            // Null elements in infos are skipped, so the parsed-back array may be shorter than the
            // one written.
            if (this.infos != null && this.infos.length > 0) {
                for (int i = 0; i < this.infos.length; i++) {
                    OneSchInfo element = this.infos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static FreeSchInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FreeSchInfo().mergeFrom(input);
        }

        public FreeSchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Same grow-once scheme as for other repeated messages here: count the
                            // run of tag-18 entries, allocate existing plus new, copy, then read.
                            // Example: one held entry and two incoming give an array of three.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int dataLength = this.infos == null ? 0 : this.infos.length;
                            OneSchInfo[] newArray = new OneSchInfo[(dataLength + arrayLength)];
                            if (dataLength != 0) {
                                System.arraycopy(this.infos, 0, newArray, 0, dataLength);
                            }
                            while (dataLength < newArray.length - 1) {
                                newArray[dataLength] = new OneSchInfo();
                                input.readMessage(newArray[dataLength]);
                                input.readTag();
                                dataLength++;
                            }
                            newArray[dataLength] = new OneSchInfo();
                            input.readMessage(newArray[dataLength]);
                            this.infos = newArray;
                        }
                    } else {
                        // Tag 8 is field 1 as a varint; a repeat simply overwrites groupid.
                        this.groupid = input.readUInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Four fields: a uint32 scheduleId, title and time-info bytes, and an isSelect flag.
     */
    final public static class OneSchInfo extends ExtendableMessageNano<OneSchInfo> {
        private static volatile OneSchInfo[] _emptyArray;
        public boolean isSelect;
        /**
         * Held as an int but written as uint32, so a negative value is sent as its unsigned 32-bit
         * form in five varint bytes and readUInt32 restores the same int bit pattern.
         */
        public int scheduleId;
        public byte[] scheduleTimeinfo;
        public byte[] scheduleTitle;

        public OneSchInfo() {
            clear();
        }

        public static OneSchInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OneSchInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OneSchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OneSchInfo(), data);
        }

        public OneSchInfo clear() {
            this.scheduleId = 0;
            // Both bytes fields share the one EMPTY_BYTES instance; readBytes later replaces a
            // field with its own array rather than writing into the shared one.
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.scheduleTitle = emptyBytes;
            this.scheduleTimeinfo = emptyBytes;
            this.isSelect = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.scheduleId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.scheduleId);
            }
            if (!Arrays.equals(this.scheduleTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.scheduleTitle);
            }
            if (!Arrays.equals(this.scheduleTimeinfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.scheduleTimeinfo);
            }
            // A bool is written only when true; false is the default and costs nothing on the
            // wire, while true costs a tag byte and one value byte.
            if (this.isSelect) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.isSelect);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.scheduleId != 0) {
                output.writeUInt32(1, this.scheduleId);
            }
            if (!Arrays.equals(this.scheduleTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.scheduleTitle);
            }
            if (!Arrays.equals(this.scheduleTimeinfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.scheduleTimeinfo);
            }
            if (this.isSelect) {
                output.writeBool(4, this.isSelect);
            }
            super.writeTo(output);
        }

        public static OneSchInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OneSchInfo().mergeFrom(input);
        }

        /**
         * Tags 8, 18, 26 and 32 map to fields 1 to 4; everything else goes through
         * storeUnknownField.
         */
        public OneSchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.scheduleId = input.readUInt32();
                } else if (tag == 18) {
                    this.scheduleTitle = input.readBytes();
                } else if (tag == 26) {
                    this.scheduleTimeinfo = input.readBytes();
                } else if (tag != 32) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.isSelect = input.readBool();
                }
            }
        }
    }

    /**
     * Wrapper around a single repeated field, number 1, of AdminStatisticsDayDisplayData entries.
     */
    final public static class AdminStatisticsDayDisplayDataList extends ExtendableMessageNano<AdminStatisticsDayDisplayDataList> {
        private static volatile AdminStatisticsDayDisplayDataList[] _emptyArray;
        public AdminStatisticsDayDisplayData[] list;

        public AdminStatisticsDayDisplayDataList() {
            clear();
        }

        public static AdminStatisticsDayDisplayDataList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdminStatisticsDayDisplayDataList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AdminStatisticsDayDisplayDataList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdminStatisticsDayDisplayDataList(), data);
        }

        public AdminStatisticsDayDisplayDataList clear() {
            // Starts from the element class's shared empty array, so a fresh or cleared list
            // serializes to nothing beyond unknown fields.
            this.list = AdminStatisticsDayDisplayData.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // clear() and mergeFrom both leave an array in list, so the null branch is reached
            // only if a caller assigns null directly; either case yields just the base size.
            if (this.list == null || this.list.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.list.length; i++) {
                AdminStatisticsDayDisplayData element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        /**
         * Entries are written one per tag-10 record in array order, which is the order mergeFrom
         * rebuilds.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    AdminStatisticsDayDisplayData element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AdminStatisticsDayDisplayDataList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdminStatisticsDayDisplayDataList().mergeFrom(input);
        }

        public AdminStatisticsDayDisplayDataList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Grows list by the length of the current run of tag-10 records. Example: an
                    // empty list and four consecutive records give an array of four, filled in
                    // stream order.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int dataLength = this.list == null ? 0 : this.list.length;
                    AdminStatisticsDayDisplayData[] newArray = new AdminStatisticsDayDisplayData[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, dataLength);
                    }
                    // readTag between elements consumes the repeated tag of the run; it is skipped
                    // after the last element so the next field's tag reaches the outer loop.
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = new AdminStatisticsDayDisplayData();
                        input.readMessage(newArray[dataLength]);
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = new AdminStatisticsDayDisplayData();
                    input.readMessage(newArray[dataLength]);
                    this.list = newArray;
                }
            }
        }
    }

    /**
     * Same shape as the admin list, but its repeated field 1 holds StatisticsDayDisplayData
     * entries.
     */
    final public static class StatisticsDayDisplayDataList extends ExtendableMessageNano<StatisticsDayDisplayDataList> {
        private static volatile StatisticsDayDisplayDataList[] _emptyArray;
        public StatisticsDayDisplayData[] list;

        public StatisticsDayDisplayDataList() {
            clear();
        }

        public static StatisticsDayDisplayDataList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatisticsDayDisplayDataList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StatisticsDayDisplayDataList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatisticsDayDisplayDataList(), data);
        }

        public StatisticsDayDisplayDataList clear() {
            // A cleared list points at the shared empty array of StatisticsDayDisplayData, never
            // at null.
            this.list = StatisticsDayDisplayData.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With no entries, only preserved unknown fields count toward the size.
            if (this.list == null || this.list.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.list.length; i++) {
                StatisticsDayDisplayData element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped, so an array such as {a, null, b} is written as two records
            // and parses back as an array of two.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    StatisticsDayDisplayData element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static StatisticsDayDisplayDataList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatisticsDayDisplayDataList().mergeFrom(input);
        }

        public StatisticsDayDisplayDataList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // getRepeatedFieldArrayLength looks ahead over consecutive tag-10 records and
                    // restores the position, so the loop below reads the first record again.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int dataLength = this.list == null ? 0 : this.list.length;
                    StatisticsDayDisplayData[] newArray = new StatisticsDayDisplayData[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, dataLength);
                    }
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = new StatisticsDayDisplayData();
                        input.readMessage(newArray[dataLength]);
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = new StatisticsDayDisplayData();
                    input.readMessage(newArray[dataLength]);
                    // The new array replaces list only after all elements of the run are read; if
                    // a read throws, list still holds its earlier contents.
                    this.list = newArray;
                }
            }
        }
    }

    /**
     * Six fields numbered 1 to 6: userName, userDepartment, a uint64 userVid, statusDetail, an
     * isStatusNormal flag and userGroupname.
     */
    final public static class AdminStatisticsDayDisplayData extends ExtendableMessageNano<AdminStatisticsDayDisplayData> {
        private static volatile AdminStatisticsDayDisplayData[] _emptyArray;
        public boolean isStatusNormal;
        public byte[] statusDetail;
        public byte[] userDepartment;
        public byte[] userGroupname;
        public byte[] userName;
        public long userVid;

        public AdminStatisticsDayDisplayData() {
            clear();
        }

        public static AdminStatisticsDayDisplayData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdminStatisticsDayDisplayData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AdminStatisticsDayDisplayData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdminStatisticsDayDisplayData(), data);
        }

        public AdminStatisticsDayDisplayData clear() {
            // Each bytes field starts as EMPTY_BYTES, so a cleared instance has no fields on the
            // wire.
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.userName = emptyBytes;
            this.userDepartment = emptyBytes;
            this.userVid = 0;
            this.statusDetail = emptyBytes;
            this.isStatusNormal = false;
            this.userGroupname = emptyBytes;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.userName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.userName);
            }
            if (!Arrays.equals(this.userDepartment, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.userDepartment);
            }
            // userVid is a long encoded as uint64; zero is omitted and a reader sees a missing
            // field 3 as 0.
            if (this.userVid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.userVid);
            }
            if (!Arrays.equals(this.statusDetail, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.statusDetail);
            }
            // isStatusNormal is written only when true, so false and absent cannot be told apart
            // on the wire.
            if (this.isStatusNormal) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isStatusNormal);
            }
            // The last field returns early with its size added; the result is the same as adding
            // and falling through.
            if (!Arrays.equals(this.userGroupname, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(6, this.userGroupname);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.userName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.userName);
            }
            if (!Arrays.equals(this.userDepartment, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.userDepartment);
            }
            if (this.userVid != 0) {
                output.writeUInt64(3, this.userVid);
            }
            if (!Arrays.equals(this.statusDetail, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.statusDetail);
            }
            if (this.isStatusNormal) {
                output.writeBool(5, this.isStatusNormal);
            }
            if (!Arrays.equals(this.userGroupname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.userGroupname);
            }
            super.writeTo(output);
        }

        public static AdminStatisticsDayDisplayData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdminStatisticsDayDisplayData().mergeFrom(input);
        }

        /**
         * Tag dispatch: 10 userName, 18 userDepartment, 24 userVid, 34 statusDetail, 40
         * isStatusNormal and 50 userGroupname.
         */
        public AdminStatisticsDayDisplayData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 34) {
                                    if (tag != 40) {
                                        if (tag != 50) {
                                            // An unknown tag is skipped and recorded so writeTo
                                            // can emit it after field 6; a false return here means
                                            // an end-group tag.
                                            if (!super.storeUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            this.userGroupname = input.readBytes();
                                        }
                                    } else {
                                        this.isStatusNormal = input.readBool();
                                    }
                                } else {
                                    this.statusDetail = input.readBytes();
                                }
                            } else {
                                this.userVid = input.readUInt64();
                            }
                        } else {
                            this.userDepartment = input.readBytes();
                        }
                    } else {
                        this.userName = input.readBytes();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Five fields: dayTitle and dayDetail bytes, a uint64 timestamp, and uint32 subType and spNum.
     */
    final public static class StatisticsDayDisplayData extends ExtendableMessageNano<StatisticsDayDisplayData> {
        private static volatile StatisticsDayDisplayData[] _emptyArray;
        public byte[] dayDetail;
        public byte[] dayTitle;
        public int spNum;
        public int subType;
        public long timestamp;

        public StatisticsDayDisplayData() {
            clear();
        }

        public static StatisticsDayDisplayData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatisticsDayDisplayData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StatisticsDayDisplayData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatisticsDayDisplayData(), data);
        }

        /**
         * Numeric fields reset to 0, which is also the value a reader assumes for any field
         * missing from the input.
         */
        public StatisticsDayDisplayData clear() {
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.dayTitle = emptyBytes;
            this.dayDetail = emptyBytes;
            this.timestamp = 0;
            this.subType = 0;
            this.spNum = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.dayTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.dayTitle);
            }
            if (!Arrays.equals(this.dayDetail, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.dayDetail);
            }
            // timestamp is a long written as uint64, so its size grows with magnitude: values
            // below 128 take one byte, up to ten for the largest.
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
            }
            // subType is a plain uint32 with no range check on either read or write, unlike the
            // enum-checked fields elsewhere in this file, so any value is stored as is.
            if (this.subType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.subType);
            }
            if (this.spNum != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.spNum);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.dayTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.dayTitle);
            }
            if (!Arrays.equals(this.dayDetail, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.dayDetail);
            }
            if (this.timestamp != 0) {
                output.writeUInt64(3, this.timestamp);
            }
            if (this.subType != 0) {
                output.writeUInt32(4, this.subType);
            }
            if (this.spNum != 0) {
                output.writeUInt32(5, this.spNum);
            }
            super.writeTo(output);
        }

        public static StatisticsDayDisplayData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatisticsDayDisplayData().mergeFrom(input);
        }

        /**
         * Tag dispatch: 10 dayTitle, 18 dayDetail, 24 timestamp, 32 subType and 40 spNum.
         */
        public StatisticsDayDisplayData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (!super.storeUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        // spNum is read as uint32 into an int, so values above the
                                        // signed 32-bit range come back negative.
                                        this.spNum = input.readUInt32();
                                    }
                                } else {
                                    this.subType = input.readUInt32();
                                }
                            } else {
                                this.timestamp = input.readUInt64();
                            }
                        } else {
                            this.dayDetail = input.readBytes();
                        }
                    } else {
                        this.dayTitle = input.readBytes();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional location item at field 1, a double distance at field 10 and a
     * locationSourceType at field 11 that mergeFrom limits to the nested constants 0 to 3.
     */
    final public static class RamdonCheckLocationResult extends ExtendableMessageNano<RamdonCheckLocationResult> {
        /**
         * The four values accepted for locationSourceType on parse; Nature_POI is 0, the default,
         * so it is never written and shows up only as a missing field 11.
         */
        final public static int History = 1;
        final public static int Manual_Select = 3;
        final public static int Nature_POI = 0;
        final public static int White_List = 2;
        private static volatile RamdonCheckLocationResult[] _emptyArray;
        /**
         * Null until assigned or parsed; mergeFrom merges repeated field-1 entries into one
         * instance.
         */
        public RamdonCheckLocationItem item;
        public int locationSourceType;
        /**
         * A double is sent as a fixed 8-byte little-endian value, so field 10 costs one tag byte
         * plus eight, nine bytes in all, whatever the value.
         */
        public double mainTitleDistance;

        public RamdonCheckLocationResult() {
            clear();
        }

        public static RamdonCheckLocationResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RamdonCheckLocationResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RamdonCheckLocationResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RamdonCheckLocationResult(), data);
        }

        public RamdonCheckLocationResult clear() {
            this.item = null;
            this.mainTitleDistance = 0.0d;
            this.locationSourceType = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
            }
            // Compares bit patterns rather than using !=, so -0.0, whose sign bit is set, is
            // written while +0.0 is left out; a NaN is written too, since its bits differ from
            // those of 0.0.
            if (Double.doubleToLongBits(this.mainTitleDistance) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, this.mainTitleDistance);
            }
            // Field 11 as int32: the accepted range 0 to 3 fits in one value byte.
            if (this.locationSourceType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(11, this.locationSourceType);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null) {
                output.writeMessage(1, this.item);
            }
            if (Double.doubleToLongBits(this.mainTitleDistance) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(10, this.mainTitleDistance);
            }
            if (this.locationSourceType != 0) {
                output.writeInt32(11, this.locationSourceType);
            }
            super.writeTo(output);
        }

        public static RamdonCheckLocationResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RamdonCheckLocationResult().mergeFrom(input);
        }

        public RamdonCheckLocationResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.item == null) {
                            this.item = new RamdonCheckLocationItem();
                        }
                        input.readMessage(this.item);
                    } else if (tag == 81) {
                        this.mainTitleDistance = input.readDouble();
                    } else if (tag != 88) {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The position is saved so that a value outside 0 to 3 can be rewound and
                        // kept as an unknown field; locationSourceType then keeps its previous
                        // value.
                        int position = input.getPosition();
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.locationSourceType = value;
                        } else {
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                        }
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Four fields: main and sub title bytes at 1 and 2, then lat and lgn as uint32 at 3 and 4.
     */
    final public static class RamdonCheckLocationItem extends ExtendableMessageNano<RamdonCheckLocationItem> {
        private static volatile RamdonCheckLocationItem[] _emptyArray;
        /**
         * lat and lgn are ints written as uint32; a negative value is sent as five varint bytes
         * and readUInt32 returns the same int bit pattern.
         */
        public int lat;
        public int lgn;
        public byte[] uiLocationMainTitle;
        public byte[] uiLocationSubTitle;

        public RamdonCheckLocationItem() {
            clear();
        }

        public static RamdonCheckLocationItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RamdonCheckLocationItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RamdonCheckLocationItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RamdonCheckLocationItem(), data);
        }

        public RamdonCheckLocationItem clear() {
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.uiLocationMainTitle = emptyBytes;
            this.uiLocationSubTitle = emptyBytes;
            this.lat = 0;
            this.lgn = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.uiLocationMainTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.uiLocationMainTitle);
            }
            if (!Arrays.equals(this.uiLocationSubTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.uiLocationSubTitle);
            }
            // Zero for lat or lgn is the default and is omitted, so a reader cannot tell a zero
            // coordinate from a missing one.
            if (this.lat != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.lat);
            }
            if (this.lgn != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.lgn);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.uiLocationMainTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.uiLocationMainTitle);
            }
            if (!Arrays.equals(this.uiLocationSubTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.uiLocationSubTitle);
            }
            if (this.lat != 0) {
                output.writeUInt32(3, this.lat);
            }
            if (this.lgn != 0) {
                output.writeUInt32(4, this.lgn);
            }
            super.writeTo(output);
        }

        public static RamdonCheckLocationItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RamdonCheckLocationItem().mergeFrom(input);
        }

        /**
         * Tags 10, 18, 24 and 32 map to fields 1 to 4; any other tag is preserved as unknown data.
         */
        public RamdonCheckLocationItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.uiLocationMainTitle = input.readBytes();
                } else if (tag == 18) {
                    this.uiLocationSubTitle = input.readBytes();
                } else if (tag == 24) {
                    this.lat = input.readUInt32();
                } else if (tag != 32) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.lgn = input.readUInt32();
                }
            }
        }
    }

    /**
     * A resultCode limited on parse to the eight nested constants, two uint32 details at fields 2
     * and 3, and two text fields at 10 and 11.
     */
    final public static class CheckLocationWifiResult extends ExtendableMessageNano<CheckLocationWifiResult> {
        /**
         * resultCode values accepted by mergeFrom. IN_CORP is 0, the default, so an IN_CORP result
         * is never written and a reader sees it only as the absence of field 1.
         */
        final public static int IN_CORP = 0;
        final public static int IN_CORP_WITH_LOW_ACCURACY_LOCATION = 6;
        final public static int IN_CORP_WITH_MIDDLE_ACCURACY_LOCATION = 5;
        final public static int LOCATION_INFO_ERR = 7;
        final public static int NOT_IN_CORP_BLUETOOTH = 4;
        final public static int NOT_IN_CORP_LOCATION = 1;
        final public static int NOT_IN_CORP_WIFI = 2;
        final public static int RULE_CONFIG_ERR = 3;
        private static volatile CheckLocationWifiResult[] _emptyArray;
        public int checknormaldetail;
        public int exceptionId;
        public int resultCode;
        public byte[] uiLocationTextMain;
        public byte[] uiLocationTextSub;

        public CheckLocationWifiResult() {
            clear();
        }

        public static CheckLocationWifiResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckLocationWifiResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckLocationWifiResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckLocationWifiResult(), data);
        }

        /**
         * The text fields share the EMPTY_BYTES instance; every other field starts at 0.
         */
        public CheckLocationWifiResult clear() {
            this.resultCode = 0;
            this.exceptionId = 0;
            this.checknormaldetail = 0;
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.uiLocationTextSub = emptyBytes;
            this.uiLocationTextMain = emptyBytes;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.resultCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
            }
            if (this.exceptionId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.exceptionId);
            }
            if (this.checknormaldetail != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.checknormaldetail);
            }
            // Fields 10 and 11 are written after field 3 so the ascending field-number order used
            // throughout is kept; their tags, 82 and 90, still fit in one byte.
            if (!Arrays.equals(this.uiLocationTextMain, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.uiLocationTextMain);
            }
            if (!Arrays.equals(this.uiLocationTextSub, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(11, this.uiLocationTextSub);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.resultCode != 0) {
                output.writeInt32(1, this.resultCode);
            }
            if (this.exceptionId != 0) {
                output.writeUInt32(2, this.exceptionId);
            }
            if (this.checknormaldetail != 0) {
                output.writeUInt32(3, this.checknormaldetail);
            }
            if (!Arrays.equals(this.uiLocationTextMain, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.uiLocationTextMain);
            }
            if (!Arrays.equals(this.uiLocationTextSub, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, this.uiLocationTextSub);
            }
            super.writeTo(output);
        }

        public static CheckLocationWifiResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckLocationWifiResult().mergeFrom(input);
        }

        /**
         * Tag dispatch: 8 resultCode, 16 exceptionId, 24 checknormaldetail, 82 uiLocationTextMain
         * and 90 uiLocationTextSub; 82 is field 10 times 8 plus wire type 2.
         */
        public CheckLocationWifiResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // known marks whether the decoded value is one of 0 to 7; the switch has no
                    // default, so any other value leaves it 0 and the raw varint is kept as an
                    // unknown field.
                    int known = 0;
                    if (tag == 8) {
                        int position = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                known = 1;
                                break;
                        }
                        if (known != 0) {
                            this.resultCode = value;
                        } else {
                            // Rewinding to the saved position lets storeUnknownField reread the
                            // same varint, so the unrecognised code is kept byte for byte and
                            // written back by writeTo.
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                        }
                    } else if (tag == 16) {
                        this.exceptionId = input.readUInt32();
                    } else if (tag == 24) {
                        this.checknormaldetail = input.readUInt32();
                    } else if (tag == 82) {
                        this.uiLocationTextMain = input.readBytes();
                    } else if (tag != 90) {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.uiLocationTextSub = input.readBytes();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Uses field numbers 3, 5 and 6 only; tags for any other number, such as 1, 2 or 4, land in
     * unknown fields and are written back unchanged.
     */
    final public static class FreeNextCheckinData extends ExtendableMessageNano<FreeNextCheckinData> {
        private static volatile FreeNextCheckinData[] _emptyArray;
        /**
         * An int written as uint32; its layout is left to callers, as neither the read nor the
         * write path checks it.
         */
        public int daymonthyear;
        public int groupid;
        public int scheduleId;

        public FreeNextCheckinData() {
            clear();
        }

        public static FreeNextCheckinData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FreeNextCheckinData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FreeNextCheckinData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreeNextCheckinData(), data);
        }

        public FreeNextCheckinData clear() {
            this.scheduleId = 0;
            this.groupid = 0;
            this.daymonthyear = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each field adds one tag byte plus its varint, so three small nonzero values total 6
         * bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.scheduleId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.scheduleId);
            }
            if (this.groupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.groupid);
            }
            if (this.daymonthyear != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(6, this.daymonthyear);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.scheduleId != 0) {
                output.writeUInt32(3, this.scheduleId);
            }
            if (this.groupid != 0) {
                output.writeUInt32(5, this.groupid);
            }
            if (this.daymonthyear != 0) {
                output.writeUInt32(6, this.daymonthyear);
            }
            super.writeTo(output);
        }

        public static FreeNextCheckinData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FreeNextCheckinData().mergeFrom(input);
        }

        /**
         * Tags 24, 40 and 48 are fields 3, 5 and 6 as varints; the nesting tests each in turn
         * before falling back to unknown-field storage.
         */
        public FreeNextCheckinData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 24) {
                        if (tag != 40) {
                            if (tag != 48) {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.daymonthyear = input.readUInt32();
                            }
                        } else {
                            this.groupid = input.readUInt32();
                        }
                    } else {
                        this.scheduleId = input.readUInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Six fields: an enum-checked checkinType, two uint32 values, an optional FreeNextCheckinData,
     * an optional WwAttendance.CheckinData and an isFirstUnrestrainCheckinOn flag.
     */
    final public static class CheckNextBinaryData extends ExtendableMessageNano<CheckNextBinaryData> {
        private static volatile CheckNextBinaryData[] _emptyArray;
        public int checkinType;
        public int correctCheckinTime;
        public int fixTimelineId;
        public FreeNextCheckinData freeData;
        public boolean isFirstUnrestrainCheckinOn;
        /**
         * A message type defined in WwAttendance; null means absent, and it is written as a nested
         * length-delimited record at field 5.
         */
        public WwAttendance.CheckinData toUpdateData;

        public CheckNextBinaryData() {
            clear();
        }

        public static CheckNextBinaryData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckNextBinaryData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckNextBinaryData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckNextBinaryData(), data);
        }

        /**
         * Both nested messages reset to null, so a cleared instance writes neither field 4 nor
         * field 5.
         */
        public CheckNextBinaryData clear() {
            this.checkinType = 0;
            this.correctCheckinTime = 0;
            this.fixTimelineId = 0;
            this.freeData = null;
            this.toUpdateData = null;
            this.isFirstUnrestrainCheckinOn = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // checkinType is int32; parsed values lie in 0 to 16, so it takes one tag byte and one
            // value byte when nonzero.
            if (this.checkinType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.checkinType);
            }
            if (this.correctCheckinTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.correctCheckinTime);
            }
            if (this.fixTimelineId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.fixTimelineId);
            }
            if (this.freeData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.freeData);
            }
            if (this.toUpdateData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.toUpdateData);
            }
            if (this.isFirstUnrestrainCheckinOn) {
                return size + CodedOutputByteBufferNano.computeBoolSize(6, this.isFirstUnrestrainCheckinOn);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.checkinType != 0) {
                output.writeInt32(1, this.checkinType);
            }
            if (this.correctCheckinTime != 0) {
                output.writeUInt32(2, this.correctCheckinTime);
            }
            if (this.fixTimelineId != 0) {
                output.writeUInt32(3, this.fixTimelineId);
            }
            if (this.freeData != null) {
                output.writeMessage(4, this.freeData);
            }
            if (this.toUpdateData != null) {
                output.writeMessage(5, this.toUpdateData);
            }
            if (this.isFirstUnrestrainCheckinOn) {
                output.writeBool(6, this.isFirstUnrestrainCheckinOn);
            }
            super.writeTo(output);
        }

        public static CheckNextBinaryData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckNextBinaryData().mergeFrom(input);
        }

        public CheckNextBinaryData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int position = input.getPosition();
                        int value = input.readInt32();
                        // Accepts checkinType 0 to 16 inclusive; the bounds are written out in
                        // this switch rather than taken from named constants, so widening the
                        // range means changing this list.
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
                                this.checkinType = value;
                                break;
                            default:
                                // An out-of-range checkinType is rewound and kept as unknown data,
                                // and checkinType keeps whatever value it had before this tag.
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                    } else if (tag == 16) {
                        this.correctCheckinTime = input.readUInt32();
                    } else if (tag == 24) {
                        this.fixTimelineId = input.readUInt32();
                    } else if (tag == 34) {
                        // freeData is created on first sight and then merged into, so two tag-34
                        // entries combine field by field rather than the second replacing the
                        // first.
                        if (this.freeData == null) {
                            this.freeData = new FreeNextCheckinData();
                        }
                        input.readMessage(this.freeData);
                    } else if (tag == 42) {
                        // toUpdateData follows the same create-then-merge rule for tag 42, field
                        // 5.
                        if (this.toUpdateData == null) {
                            this.toUpdateData = new WwAttendance.CheckinData();
                        }
                        input.readMessage(this.toUpdateData);
                    } else if (tag != 48) {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 48 is field 6 as a varint; readBool treats any nonzero varint as
                        // true.
                        this.isFirstUnrestrainCheckinOn = input.readBool();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Eight fields: wifiname, wifimac and bssid bytes, a LocationInfo message, notes, repeated
     * image path bytes, a uint32 cheatingType and cheatingAppname.
     */
    final public static class SimpliedRamdonCheckinData extends ExtendableMessageNano<SimpliedRamdonCheckinData> {
        private static volatile SimpliedRamdonCheckinData[] _emptyArray;
        public byte[] bssid;
        public byte[] cheatingAppname;
        public int cheatingType;
        /**
         * Repeated bytes field 6: each element is its own length-delimited record and null
         * elements are skipped when sizing and writing.
         */
        public byte[][] imagepathes;
        public WwAttendance.LocationInfo location;
        public byte[] notes;
        public byte[] wifimac;
        public byte[] wifiname;

        public SimpliedRamdonCheckinData() {
            clear();
        }

        public static SimpliedRamdonCheckinData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimpliedRamdonCheckinData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SimpliedRamdonCheckinData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SimpliedRamdonCheckinData(), data);
        }

        public SimpliedRamdonCheckinData clear() {
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.wifiname = emptyBytes;
            this.wifimac = emptyBytes;
            this.bssid = emptyBytes;
            this.location = null;
            this.notes = emptyBytes;
            // EMPTY_BYTES_ARRAY is a shared zero-length byte[][]; mergeFrom never writes into it,
            // since it always allocates a new array before storing paths.
            this.imagepathes = WireFormatNano.EMPTY_BYTES_ARRAY;
            this.cheatingType = 0;
            this.cheatingAppname = emptyBytes;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.wifiname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.wifiname);
            }
            if (!Arrays.equals(this.wifimac, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.wifimac);
            }
            if (!Arrays.equals(this.bssid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.bssid);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.location);
            }
            if (!Arrays.equals(this.notes, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.notes);
            }
            // computeBytesSizeNoTag gives the length prefix plus data, and the tag adds one byte
            // per non-null element because tag 50 is below 128. Example: paths of 10 and 200 bytes
            // cost (1 + 10) + (2 + 200) + 2 = 215.
            if (this.imagepathes != null && this.imagepathes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.imagepathes.length; i++) {
                    byte[] element = this.imagepathes[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                // dataCount, not the array length, multiplies the tag byte, which matches writeTo
                // skipping the same nulls.
                size = size + dataSize + (dataCount * 1);
            }
            if (this.cheatingType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.cheatingType);
            }
            if (!Arrays.equals(this.cheatingAppname, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(8, this.cheatingAppname);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.wifiname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.wifiname);
            }
            if (!Arrays.equals(this.wifimac, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.wifimac);
            }
            if (!Arrays.equals(this.bssid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.bssid);
            }
            if (this.location != null) {
                output.writeMessage(4, this.location);
            }
            if (!Arrays.equals(this.notes, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.notes);
            }
            if (this.imagepathes != null && this.imagepathes.length > 0) {
                for (int i = 0; i < this.imagepathes.length; i++) {
                    byte[] element = this.imagepathes[i];
                    if (element != null) {
                        output.writeBytes(6, element);
                    }
                }
            }
            if (this.cheatingType != 0) {
                output.writeUInt32(7, this.cheatingType);
            }
            if (!Arrays.equals(this.cheatingAppname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.cheatingAppname);
            }
            super.writeTo(output);
        }

        public static SimpliedRamdonCheckinData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SimpliedRamdonCheckinData().mergeFrom(input);
        }

        /**
         * Tag dispatch: 10, 18 and 26 for the wifi fields, 34 location, 42 notes, 50 imagepathes,
         * 56 cheatingType and 66 cheatingAppname.
         */
        public SimpliedRamdonCheckinData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag != 50) {
                                            if (tag != 56) {
                                                if (tag != 66) {
                                                    if (!super.storeUnknownField(input, tag)) {
                                                        return this;
                                                    }
                                                } else {
                                                    this.cheatingAppname = input.readBytes();
                                                }
                                            } else {
                                                this.cheatingType = input.readUInt32();
                                            }
                                        } else {
                                            // Counts the run of consecutive tag-50 records and
                                            // grows imagepathes once for all of them. Example: two
                                            // paths already held and three incoming give an array
                                            // of five.
                                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                            int dataLength = this.imagepathes == null ? 0 : this.imagepathes.length;
                                            byte[][] newArray = new byte[(dataLength + arrayLength)][];
                                            if (dataLength != 0) {
                                                System.arraycopy(this.imagepathes, 0, newArray, 0, dataLength);
                                            }
                                            while (dataLength < newArray.length - 1) {
                                                // Each readBytes returns a separate array, so
                                                // elements never share storage with the input buffer
                                                // or with each other.
                                                newArray[dataLength] = input.readBytes();
                                                input.readTag();
                                                dataLength++;
                                            }
                                            newArray[dataLength] = input.readBytes();
                                            this.imagepathes = newArray;
                                        }
                                    } else {
                                        this.notes = input.readBytes();
                                    }
                                } else {
                                    // location is created on the first tag-34 record and later
                                    // records merge into it.
                                    if (this.location == null) {
                                        this.location = new WwAttendance.LocationInfo();
                                    }
                                    input.readMessage(this.location);
                                }
                            } else {
                                this.bssid = input.readBytes();
                            }
                        } else {
                            this.wifimac = input.readBytes();
                        }
                    } else {
                        this.wifiname = input.readBytes();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Nine fields: wifiname, wifimac and bssid bytes, a LocationInfo message, a binaryOffBreak
     * flag, a uint32 cheatingType, a kqj message, cheatingAppname and a noScheduleOvertime flag.
     */
    final public static class SimpliedBinaryCheckinData extends ExtendableMessageNano<SimpliedBinaryCheckinData> {
        private static volatile SimpliedBinaryCheckinData[] _emptyArray;
        public boolean binaryOffBreak;
        public byte[] bssid;
        public byte[] cheatingAppname;
        public int cheatingType;
        /**
         * Holds a WwAttendance.kjqInfo message at field 7; null means the field is absent.
         */
        public WwAttendance.kjqInfo kqj;
        public WwAttendance.LocationInfo location;
        public boolean noScheduleOvertime;
        public byte[] wifimac;
        public byte[] wifiname;

        public SimpliedBinaryCheckinData() {
            clear();
        }

        public static SimpliedBinaryCheckinData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimpliedBinaryCheckinData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SimpliedBinaryCheckinData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SimpliedBinaryCheckinData(), data);
        }

        public SimpliedBinaryCheckinData clear() {
            // Both nested messages reset to null and both flags to false, so a cleared instance
            // writes nothing but preserved unknown fields.
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.wifiname = emptyBytes;
            this.wifimac = emptyBytes;
            this.bssid = emptyBytes;
            this.location = null;
            this.binaryOffBreak = false;
            this.cheatingType = 0;
            this.kqj = null;
            this.cheatingAppname = emptyBytes;
            this.noScheduleOvertime = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.wifiname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.wifiname);
            }
            if (!Arrays.equals(this.wifimac, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.wifimac);
            }
            if (!Arrays.equals(this.bssid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.bssid);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.location);
            }
            // binaryOffBreak sits between a nested message and an int, but like every bool here it
            // is written only when true.
            if (this.binaryOffBreak) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.binaryOffBreak);
            }
            if (this.cheatingType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.cheatingType);
            }
            // kqj adds its tag, a length varint and its own serialized size, computed by that
            // message.
            if (this.kqj != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.kqj);
            }
            if (!Arrays.equals(this.cheatingAppname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, this.cheatingAppname);
            }
            if (this.noScheduleOvertime) {
                return size + CodedOutputByteBufferNano.computeBoolSize(9, this.noScheduleOvertime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.wifiname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.wifiname);
            }
            if (!Arrays.equals(this.wifimac, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.wifimac);
            }
            if (!Arrays.equals(this.bssid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.bssid);
            }
            if (this.location != null) {
                output.writeMessage(4, this.location);
            }
            if (this.binaryOffBreak) {
                output.writeBool(5, this.binaryOffBreak);
            }
            if (this.cheatingType != 0) {
                output.writeUInt32(6, this.cheatingType);
            }
            if (this.kqj != null) {
                output.writeMessage(7, this.kqj);
            }
            if (!Arrays.equals(this.cheatingAppname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.cheatingAppname);
            }
            if (this.noScheduleOvertime) {
                output.writeBool(9, this.noScheduleOvertime);
            }
            super.writeTo(output);
        }

        public static SimpliedBinaryCheckinData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SimpliedBinaryCheckinData().mergeFrom(input);
        }

        /**
         * Tag dispatch: 10, 18, 26 wifi fields, 34 location, 40 binaryOffBreak, 48 cheatingType,
         * 58 kqj, 66 cheatingAppname and 72 noScheduleOvertime.
         */
        public SimpliedBinaryCheckinData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 40) {
                                        if (tag != 48) {
                                            if (tag != 58) {
                                                if (tag != 66) {
                                                    if (tag != 72) {
                                                        if (!super.storeUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        this.noScheduleOvertime = input.readBool();
                                                    }
                                                } else {
                                                    this.cheatingAppname = input.readBytes();
                                                }
                                            } else {
                                                // kqj is created lazily and merged into, so repeated
                                                // field-7 records accumulate into one instance.
                                                if (this.kqj == null) {
                                                    this.kqj = new WwAttendance.kjqInfo();
                                                }
                                                input.readMessage(this.kqj);
                                            }
                                        } else {
                                            this.cheatingType = input.readUInt32();
                                        }
                                    } else {
                                        this.binaryOffBreak = input.readBool();
                                    }
                                } else {
                                    if (this.location == null) {
                                        this.location = new WwAttendance.LocationInfo();
                                    }
                                    input.readMessage(this.location);
                                }
                            } else {
                                this.bssid = input.readBytes();
                            }
                        } else {
                            this.wifimac = input.readBytes();
                        }
                    } else {
                        this.wifiname = input.readBytes();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Ten fields of wording bytes and flags numbered 1 to 4 and 6 to 11; number 5 is not defined,
     * so its tags, 40 or 42, go to unknown fields.
     */
    final public static class CheckNextBinaryUIInfo extends ExtendableMessageNano<CheckNextBinaryUIInfo> {
        private static volatile CheckNextBinaryUIInfo[] _emptyArray;
        public byte[] allFinishSubTitle;
        public byte[] binaryBottomWording;
        public byte[] binaryButtonWording;
        public byte[] binaryNoScheButtonWording;
        public boolean binaryNonworkAllowOT;
        public byte[] finishIconWording;
        public byte[] finishOffworkAlertWording;
        public byte[] freeSheduleMainTitle;
        public byte[] freeSheduleSubTitle;
        /**
         * The only boolean in this file whose default is true; every other flag starts false.
         */
        public boolean showUpdateBotton;

        public CheckNextBinaryUIInfo() {
            clear();
        }

        public static CheckNextBinaryUIInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckNextBinaryUIInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckNextBinaryUIInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckNextBinaryUIInfo(), data);
        }

        public CheckNextBinaryUIInfo clear() {
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.binaryBottomWording = emptyBytes;
            this.binaryButtonWording = emptyBytes;
            this.binaryNonworkAllowOT = false;
            this.finishIconWording = emptyBytes;
            // Because the default is true, field 6 is written only when it is false, and a message
            // that lacks field 6 parses back as true.
            this.showUpdateBotton = true;
            this.finishOffworkAlertWording = emptyBytes;
            this.freeSheduleMainTitle = emptyBytes;
            this.freeSheduleSubTitle = emptyBytes;
            this.allFinishSubTitle = emptyBytes;
            this.binaryNoScheButtonWording = emptyBytes;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.binaryBottomWording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.binaryBottomWording);
            }
            if (!Arrays.equals(this.binaryButtonWording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.binaryButtonWording);
            }
            // binaryNonworkAllowOT follows the usual rule: written only when true.
            if (this.binaryNonworkAllowOT) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.binaryNonworkAllowOT);
            }
            if (!Arrays.equals(this.finishIconWording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.finishIconWording);
            }
            // Inverted test for the true default. A reader that assumes the standard false default
            // would take a missing field 6 as false, so every reader must share this default.
            if (!this.showUpdateBotton) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.showUpdateBotton);
            }
            if (!Arrays.equals(this.finishOffworkAlertWording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.finishOffworkAlertWording);
            }
            if (!Arrays.equals(this.freeSheduleMainTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, this.freeSheduleMainTitle);
            }
            if (!Arrays.equals(this.freeSheduleSubTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.freeSheduleSubTitle);
            }
            if (!Arrays.equals(this.allFinishSubTitle, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.allFinishSubTitle);
            }
            // The last of the bytes fields; like the others it is omitted when its array has zero
            // length.
            if (!Arrays.equals(this.binaryNoScheButtonWording, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(11, this.binaryNoScheButtonWording);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.binaryBottomWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.binaryBottomWording);
            }
            if (!Arrays.equals(this.binaryButtonWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.binaryButtonWording);
            }
            if (this.binaryNonworkAllowOT) {
                output.writeBool(3, this.binaryNonworkAllowOT);
            }
            if (!Arrays.equals(this.finishIconWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.finishIconWording);
            }
            if (!this.showUpdateBotton) {
                output.writeBool(6, this.showUpdateBotton);
            }
            if (!Arrays.equals(this.finishOffworkAlertWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.finishOffworkAlertWording);
            }
            if (!Arrays.equals(this.freeSheduleMainTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.freeSheduleMainTitle);
            }
            if (!Arrays.equals(this.freeSheduleSubTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, this.freeSheduleSubTitle);
            }
            if (!Arrays.equals(this.allFinishSubTitle, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.allFinishSubTitle);
            }
            if (!Arrays.equals(this.binaryNoScheButtonWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, this.binaryNoScheButtonWording);
            }
            super.writeTo(output);
        }

        public static CheckNextBinaryUIInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckNextBinaryUIInfo().mergeFrom(input);
        }

        /**
         * Tag dispatch: 10, 18, 24, 34, then 48 for field 6, and 58 to 90 for fields 7 to 11;
         * field 5 is skipped.
         */
        public CheckNextBinaryUIInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 48) {
                                    if (tag != 58) {
                                        if (tag != 66) {
                                            if (tag != 74) {
                                                if (tag != 82) {
                                                    if (tag != 90) {
                                                        if (!super.storeUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        this.binaryNoScheButtonWording = input.readBytes();
                                                    }
                                                } else {
                                                    this.allFinishSubTitle = input.readBytes();
                                                }
                                            } else {
                                                this.freeSheduleSubTitle = input.readBytes();
                                            }
                                        } else {
                                            this.freeSheduleMainTitle = input.readBytes();
                                        }
                                    } else {
                                        this.finishOffworkAlertWording = input.readBytes();
                                    }
                                } else {
                                    // A false read here replaces the true default; later writes
                                    // will emit it again since false is the non-default value.
                                    this.showUpdateBotton = input.readBool();
                                }
                            } else {
                                this.finishIconWording = input.readBytes();
                            }
                        } else {
                            this.binaryNonworkAllowOT = input.readBool();
                        }
                    } else {
                        this.binaryButtonWording = input.readBytes();
                    }
                } else {
                    this.binaryBottomWording = input.readBytes();
                }
            }
        }
    }

    /**
     * Wrapper around a repeated NextCheckState field at number 1; merging two wrappers appends
     * their entries.
     */
    final public static class NextCheckStateList extends ExtendableMessageNano<NextCheckStateList> {
        private static volatile NextCheckStateList[] _emptyArray;
        public NextCheckState[] list;

        public NextCheckStateList() {
            clear();
        }

        public static NextCheckStateList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextCheckStateList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NextCheckStateList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextCheckStateList(), data);
        }

        public NextCheckStateList clear() {
            // A cleared instance shares NextCheckState's empty array, so the size loop below is
            // skipped.
            this.list = NextCheckState.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Returns only the base size when there are no entries.
            if (this.list == null || this.list.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.list.length; i++) {
                NextCheckState element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    NextCheckState element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static NextCheckStateList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NextCheckStateList().mergeFrom(input);
        }

        public NextCheckStateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Grows list once per run of consecutive tag-10 records. Example: three held
                    // entries and one incoming give an array of four, and the while loop below
                    // does not run since one record needs no trailing readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int dataLength = this.list == null ? 0 : this.list.length;
                    NextCheckState[] newArray = new NextCheckState[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, dataLength);
                    }
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = new NextCheckState();
                        input.readMessage(newArray[dataLength]);
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = new NextCheckState();
                    input.readMessage(newArray[dataLength]);
                    this.list = newArray;
                }
            }
        }
    }

    /**
     * A resultCode enum with twelve nested constants plus two CheckNextBinaryData messages (fields
     * 2 and 4), a CheckNextBinaryUIInfo (field 3), wording and status fields at 100 to 102, and
     * localId and arriveEarlyOrLateTime at 200 and 201.
     */
    final public static class NextCheckState extends ExtendableMessageNano<NextCheckState> {
        /**
         * These twelve constants cover 0 to 11 without a gap, matching the range mergeFrom accepts
         * for resultCode; Unknown_Error is 0, so it is never written.
         */
        final public static int All_Finish = 5;
        final public static int Binary = 1;
        final public static int BinarySecOffDutyFinish = 3;
        final public static int BinarySecOnDutyFinish = 2;
        final public static int Checkin_Hardware = 6;
        final public static int NoScheDule = 11;
        final public static int NonWorkDay = 7;
        final public static int NotReachSec = 9;
        final public static int NotReachValidDuration = 10;
        final public static int OnlyRamdon = 4;
        final public static int SuperAdminOnlyRamdon = 8;
        final public static int Unknown_Error = 0;
        private static volatile NextCheckState[] _emptyArray;
        public int arriveEarlyOrLateTime;
        public int daymonthyear;
        public long localId;
        /**
         * nextBinaryData and nextOvertimeData share a type but are separate fields, 2 and 4, each
         * with its own instance.
         */
        public CheckNextBinaryData nextBinaryData;
        public CheckNextBinaryUIInfo nextBinaryUI;
        public CheckNextBinaryData nextOvertimeData;
        public byte[] randomButtonWording;
        public int resultCode;
        public int syncOutCheckinStatus;

        public NextCheckState() {
            clear();
        }

        public static NextCheckState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextCheckState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NextCheckState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextCheckState(), data);
        }

        /**
         * All three nested messages reset to null, so an instance only writes those a caller or
         * parser has filled in.
         */
        public NextCheckState clear() {
            this.resultCode = 0;
            this.nextBinaryData = null;
            this.nextBinaryUI = null;
            this.nextOvertimeData = null;
            this.randomButtonWording = WireFormatNano.EMPTY_BYTES;
            this.syncOutCheckinStatus = 0;
            this.daymonthyear = 0;
            this.localId = 0;
            this.arriveEarlyOrLateTime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.resultCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
            }
            if (this.nextBinaryData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.nextBinaryData);
            }
            if (this.nextBinaryUI != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.nextBinaryUI);
            }
            if (this.nextOvertimeData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.nextOvertimeData);
            }
            if (!Arrays.equals(this.randomButtonWording, WireFormatNano.EMPTY_BYTES)) {
                // Fields from 16 upward need a two-byte tag: field 100 with wire type 2 is 802,
                // encoded as the varint bytes 0xA2 0x06.
                size += CodedOutputByteBufferNano.computeBytesSize(100, this.randomButtonWording);
            }
            if (this.syncOutCheckinStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(101, this.syncOutCheckinStatus);
            }
            if (this.daymonthyear != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(102, this.daymonthyear);
            }
            // localId at field 200 is a uint64; its tag 1600 takes two bytes, so a small nonzero
            // id costs three bytes.
            if (this.localId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(200, this.localId);
            }
            // Signed and written as int32, so a negative value such as -5 is sign-extended to a
            // ten-byte varint while +5 takes one byte, each after a two-byte tag.
            if (this.arriveEarlyOrLateTime != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(201, this.arriveEarlyOrLateTime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.resultCode != 0) {
                output.writeInt32(1, this.resultCode);
            }
            if (this.nextBinaryData != null) {
                output.writeMessage(2, this.nextBinaryData);
            }
            if (this.nextBinaryUI != null) {
                output.writeMessage(3, this.nextBinaryUI);
            }
            if (this.nextOvertimeData != null) {
                output.writeMessage(4, this.nextOvertimeData);
            }
            if (!Arrays.equals(this.randomButtonWording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(100, this.randomButtonWording);
            }
            if (this.syncOutCheckinStatus != 0) {
                output.writeUInt32(101, this.syncOutCheckinStatus);
            }
            if (this.daymonthyear != 0) {
                output.writeUInt32(102, this.daymonthyear);
            }
            if (this.localId != 0) {
                output.writeUInt64(200, this.localId);
            }
            if (this.arriveEarlyOrLateTime != 0) {
                output.writeInt32(201, this.arriveEarlyOrLateTime);
            }
            super.writeTo(output);
        }

        public static NextCheckState parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NextCheckState().mergeFrom(input);
        }

        /**
         * Tag dispatch: 8, 18, 26 and 34 are fields 1 to 4; 802, 808 and 816 are fields 100, 101
         * and 102; 1600 and 1608 are fields 200 and 201, all as field number times 8 plus wire
         * type.
         */
        public NextCheckState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 802) {
                                        if (tag != 808) {
                                            if (tag != 816) {
                                                if (tag != 1600) {
                                                    if (tag != 1608) {
                                                        if (!super.storeUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        this.arriveEarlyOrLateTime = input.readInt32();
                                                    }
                                                } else {
                                                    this.localId = input.readUInt64();
                                                }
                                            } else {
                                                this.daymonthyear = input.readUInt32();
                                            }
                                        } else {
                                            this.syncOutCheckinStatus = input.readUInt32();
                                        }
                                    } else {
                                        this.randomButtonWording = input.readBytes();
                                    }
                                } else {
                                    // nextOvertimeData is created lazily and merged into for tag
                                    // 34, independently of nextBinaryData.
                                    if (this.nextOvertimeData == null) {
                                        this.nextOvertimeData = new CheckNextBinaryData();
                                    }
                                    input.readMessage(this.nextOvertimeData);
                                }
                            } else {
                                if (this.nextBinaryUI == null) {
                                    this.nextBinaryUI = new CheckNextBinaryUIInfo();
                                }
                                input.readMessage(this.nextBinaryUI);
                            }
                        } else {
                            if (this.nextBinaryData == null) {
                                this.nextBinaryData = new CheckNextBinaryData();
                            }
                            input.readMessage(this.nextBinaryData);
                        }
                    } else {
                        // The position is saved before reading resultCode so a value outside 0 to
                        // 11 can be rewound and kept as unknown data; resultCode keeps its earlier
                        // value in that case.
                        int position = input.getPosition();
                        int value = input.readInt32();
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
                                this.resultCode = value;
                                break;
                            default:
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Three fields: a uint64 vid and two Strings, name and headurl; unlike the other messages, the
     * text here is held as String.
     */
    final public static class BgCheckInMember extends ExtendableMessageNano<BgCheckInMember> {
        private static volatile BgCheckInMember[] _emptyArray;
        public String headurl;
        public String name;
        public long vid;

        public BgCheckInMember() {
            clear();
        }

        public static BgCheckInMember[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BgCheckInMember[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BgCheckInMember parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BgCheckInMember(), data);
        }

        public BgCheckInMember clear() {
            this.vid = 0;
            // Strings default to the empty literal, and computeSerializedSize and writeTo call
            // equals on them, so name and headurl must not be null or those calls throw
            // NullPointerException.
            this.name = "";
            this.headurl = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }
            if (!this.name.equals("")) {
                // String size is based on the UTF-8 encoding, not the character count; for example
                // two CJK characters take six data bytes plus the length byte and the tag.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.headurl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.headurl);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vid != 0) {
                output.writeUInt64(1, this.vid);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.headurl.equals("")) {
                output.writeString(3, this.headurl);
            }
            super.writeTo(output);
        }

        public static BgCheckInMember parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BgCheckInMember().mergeFrom(input);
        }

        /**
         * Tags 8, 18 and 26 map to vid, name and headurl; readString decodes the bytes as UTF-8.
         */
        public BgCheckInMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.headurl = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    this.vid = input.readUInt64();
                }
            }
        }
    }

    /**
     * Two repeated message fields, WwAttendance.CheckinData at 1 and WwAttendance.ClientCommSpInfo
     * at 2, plus otBukaBuffer bytes at 3 and an isEffectedBySp flag at 4.
     */
    final public static class InvalidCheckinDataAndProvalListStorage extends ExtendableMessageNano<InvalidCheckinDataAndProvalListStorage> {
        private static volatile InvalidCheckinDataAndProvalListStorage[] _emptyArray;
        public WwAttendance.ClientCommSpInfo[] commSpinfos;
        public WwAttendance.CheckinData[] disableRecordlist;
        public boolean isEffectedBySp;
        public byte[] otBukaBuffer;

        public InvalidCheckinDataAndProvalListStorage() {
            clear();
        }

        public static InvalidCheckinDataAndProvalListStorage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InvalidCheckinDataAndProvalListStorage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static InvalidCheckinDataAndProvalListStorage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InvalidCheckinDataAndProvalListStorage(), data);
        }

        public InvalidCheckinDataAndProvalListStorage clear() {
            // Both repeated fields start as their element classes' shared empty arrays, so their
            // loops contribute nothing until filled.
            this.disableRecordlist = WwAttendance.CheckinData.emptyArray();
            this.commSpinfos = WwAttendance.ClientCommSpInfo.emptyArray();
            this.otBukaBuffer = WireFormatNano.EMPTY_BYTES;
            this.isEffectedBySp = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null record adds tag 10, a length varint and its own size; the second loop
            // does the same with tag 18 for commSpinfos.
            if (this.disableRecordlist != null && this.disableRecordlist.length > 0) {
                for (int i = 0; i < this.disableRecordlist.length; i++) {
                    WwAttendance.CheckinData element = this.disableRecordlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.commSpinfos != null && this.commSpinfos.length > 0) {
                for (int i2 = 0; i2 < this.commSpinfos.length; i2++) {
                    WwAttendance.ClientCommSpInfo element2 = this.commSpinfos[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                    }
                }
            }
            if (!Arrays.equals(this.otBukaBuffer, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.otBukaBuffer);
            }
            if (this.isEffectedBySp) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.isEffectedBySp);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // disableRecordlist is written in full before commSpinfos, so on the wire all field-1
            // records precede all field-2 records.
            if (this.disableRecordlist != null && this.disableRecordlist.length > 0) {
                for (int i = 0; i < this.disableRecordlist.length; i++) {
                    WwAttendance.CheckinData element = this.disableRecordlist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.commSpinfos != null && this.commSpinfos.length > 0) {
                for (int i2 = 0; i2 < this.commSpinfos.length; i2++) {
                    WwAttendance.ClientCommSpInfo element2 = this.commSpinfos[i2];
                    if (element2 != null) {
                        output.writeMessage(2, element2);
                    }
                }
            }
            if (!Arrays.equals(this.otBukaBuffer, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.otBukaBuffer);
            }
            if (this.isEffectedBySp) {
                output.writeBool(4, this.isEffectedBySp);
            }
            super.writeTo(output);
        }

        public static InvalidCheckinDataAndProvalListStorage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InvalidCheckinDataAndProvalListStorage().mergeFrom(input);
        }

        /**
         * Tag dispatch: 10 disableRecordlist, 18 commSpinfos, 26 otBukaBuffer and 32
         * isEffectedBySp.
         */
        public InvalidCheckinDataAndProvalListStorage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.isEffectedBySp = input.readBool();
                            }
                        } else {
                            this.otBukaBuffer = input.readBytes();
                        }
                    } else {
                        // Appends the current run of tag-18 records to commSpinfos. Example: two
                        // held and one incoming give three, read with no trailing readTag since
                        // the run has one record.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int dataLength = this.commSpinfos == null ? 0 : this.commSpinfos.length;
                        WwAttendance.ClientCommSpInfo[] newArray = new WwAttendance.ClientCommSpInfo[(dataLength + arrayLength)];
                        if (dataLength != 0) {
                            System.arraycopy(this.commSpinfos, 0, newArray, 0, dataLength);
                        }
                        while (dataLength < newArray.length - 1) {
                            newArray[dataLength] = new WwAttendance.ClientCommSpInfo();
                            input.readMessage(newArray[dataLength]);
                            input.readTag();
                            dataLength++;
                        }
                        newArray[dataLength] = new WwAttendance.ClientCommSpInfo();
                        input.readMessage(newArray[dataLength]);
                        this.commSpinfos = newArray;
                    }
                } else {
                    // Same run-length append as above but for disableRecordlist; the two arrays
                    // grow independently, so interleaved tag-10 and tag-18 runs each keep their
                    // own order.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int dataLength2 = this.disableRecordlist == null ? 0 : this.disableRecordlist.length;
                    WwAttendance.CheckinData[] newArray2 = new WwAttendance.CheckinData[(dataLength2 + arrayLength2)];
                    if (dataLength2 != 0) {
                        System.arraycopy(this.disableRecordlist, 0, newArray2, 0, dataLength2);
                    }
                    while (dataLength2 < newArray2.length - 1) {
                        newArray2[dataLength2] = new WwAttendance.CheckinData();
                        input.readMessage(newArray2[dataLength2]);
                        input.readTag();
                        dataLength2++;
                    }
                    newArray2[dataLength2] = new WwAttendance.CheckinData();
                    input.readMessage(newArray2[dataLength2]);
                    this.disableRecordlist = newArray2;
                }
            }
        }
    }

    /**
     * Wrapper around repeated OpenDeviceInfo entries at field 1.
     */
    final public static class OpenDeviceInfoList extends ExtendableMessageNano<OpenDeviceInfoList> {
        private static volatile OpenDeviceInfoList[] _emptyArray;
        public OpenDeviceInfo[] devList;

        public OpenDeviceInfoList() {
            clear();
        }

        public static OpenDeviceInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenDeviceInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpenDeviceInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenDeviceInfoList(), data);
        }

        public OpenDeviceInfoList clear() {
            // A cleared list shares OpenDeviceInfo's empty array rather than holding null.
            this.devList = OpenDeviceInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.devList == null || this.devList.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.devList.length; i++) {
                OpenDeviceInfo element = this.devList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.devList != null && this.devList.length > 0) {
                for (int i = 0; i < this.devList.length; i++) {
                    OpenDeviceInfo element = this.devList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static OpenDeviceInfoList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpenDeviceInfoList().mergeFrom(input);
        }

        public OpenDeviceInfoList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Grows devList once per run of consecutive tag-10 records, copying held
                    // entries first so appends keep stream order.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int dataLength = this.devList == null ? 0 : this.devList.length;
                    OpenDeviceInfo[] newArray = new OpenDeviceInfo[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.devList, 0, newArray, 0, dataLength);
                    }
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = new OpenDeviceInfo();
                        input.readMessage(newArray[dataLength]);
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = new OpenDeviceInfo();
                    input.readMessage(newArray[dataLength]);
                    this.devList = newArray;
                }
            }
        }
    }

    /**
     * Nineteen fields: a uint64 deviceid, bytes, uint32 counts and two flags at numbers 1 to 17,
     * then deviceType at 100 and userCntForCommonHw at 101.
     */
    final public static class OpenDeviceInfo extends ExtendableMessageNano<OpenDeviceInfo> {
        /**
         * The two deviceType values mergeFrom accepts; Configable is 0, the default, so it is
         * never written.
         */
        final public static int Configable = 0;
        final public static int OnlyWritable = 1;
        private static volatile OpenDeviceInfo[] _emptyArray;
        public int connectStatus;
        public byte[] curFirmwareVersion;
        public byte[] deviceBrand;
        public byte[] deviceModel;
        public byte[] deviceName;
        public int deviceType;
        public long deviceid;
        public byte[] fingerprintInfoUrl;
        public byte[] firmwareInfoUrl;
        public byte[] lastestUpgradeFirmware;
        public byte[] managerSettingUrl;
        public int maxUserCnt;
        public boolean needUpgradeFirmware;
        public int noFpUserCnt;
        public boolean openSelfInput;
        public byte[] providerCorpName;
        public byte[] sn;
        public int userCnt;
        public int userCntForCommonHw;

        public OpenDeviceInfo() {
            clear();
        }

        public static OpenDeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenDeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpenDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenDeviceInfo(), data);
        }

        public OpenDeviceInfo clear() {
            this.deviceid = 0;
            // Every bytes field shares the one EMPTY_BYTES instance until a parse gives it its own
            // array.
            byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
            this.deviceName = emptyBytes;
            this.connectStatus = 0;
            this.openSelfInput = false;
            this.sn = emptyBytes;
            this.deviceBrand = emptyBytes;
            this.fingerprintInfoUrl = emptyBytes;
            this.noFpUserCnt = 0;
            this.deviceModel = emptyBytes;
            this.userCnt = 0;
            this.maxUserCnt = 0;
            this.providerCorpName = emptyBytes;
            this.curFirmwareVersion = emptyBytes;
            this.firmwareInfoUrl = emptyBytes;
            this.needUpgradeFirmware = false;
            this.lastestUpgradeFirmware = emptyBytes;
            this.managerSettingUrl = emptyBytes;
            this.deviceType = 0;
            this.userCntForCommonHw = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.deviceid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.deviceid);
            }
            if (!Arrays.equals(this.deviceName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.deviceName);
            }
            if (this.connectStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.connectStatus);
            }
            if (this.openSelfInput) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.openSelfInput);
            }
            if (!Arrays.equals(this.sn, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.sn);
            }
            if (!Arrays.equals(this.deviceBrand, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.deviceBrand);
            }
            if (!Arrays.equals(this.fingerprintInfoUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.fingerprintInfoUrl);
            }
            if (this.noFpUserCnt != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.noFpUserCnt);
            }
            if (!Arrays.equals(this.deviceModel, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.deviceModel);
            }
            if (this.userCnt != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.userCnt);
            }
            if (this.maxUserCnt != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.maxUserCnt);
            }
            if (!Arrays.equals(this.providerCorpName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(12, this.providerCorpName);
            }
            if (!Arrays.equals(this.curFirmwareVersion, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, this.curFirmwareVersion);
            }
            if (!Arrays.equals(this.firmwareInfoUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, this.firmwareInfoUrl);
            }
            if (this.needUpgradeFirmware) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.needUpgradeFirmware);
            }
            if (!Arrays.equals(this.lastestUpgradeFirmware, WireFormatNano.EMPTY_BYTES)) {
                // Fields 16 and 17 have tags 130 and 138, which are at least 128, so each costs a
                // two-byte tag.
                size += CodedOutputByteBufferNano.computeBytesSize(16, this.lastestUpgradeFirmware);
            }
            if (!Arrays.equals(this.managerSettingUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(17, this.managerSettingUrl);
            }
            // deviceType at field 100 takes a two-byte tag (800) plus one value byte for its
            // accepted values 0 and 1.
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(100, this.deviceType);
            }
            if (this.userCntForCommonHw != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(101, this.userCntForCommonHw);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.deviceid != 0) {
                output.writeUInt64(1, this.deviceid);
            }
            if (!Arrays.equals(this.deviceName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.deviceName);
            }
            if (this.connectStatus != 0) {
                output.writeUInt32(3, this.connectStatus);
            }
            if (this.openSelfInput) {
                output.writeBool(4, this.openSelfInput);
            }
            if (!Arrays.equals(this.sn, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.sn);
            }
            if (!Arrays.equals(this.deviceBrand, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.deviceBrand);
            }
            if (!Arrays.equals(this.fingerprintInfoUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.fingerprintInfoUrl);
            }
            if (this.noFpUserCnt != 0) {
                output.writeUInt32(8, this.noFpUserCnt);
            }
            if (!Arrays.equals(this.deviceModel, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, this.deviceModel);
            }
            if (this.userCnt != 0) {
                output.writeUInt32(10, this.userCnt);
            }
            if (this.maxUserCnt != 0) {
                output.writeUInt32(11, this.maxUserCnt);
            }
            if (!Arrays.equals(this.providerCorpName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, this.providerCorpName);
            }
            if (!Arrays.equals(this.curFirmwareVersion, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, this.curFirmwareVersion);
            }
            if (!Arrays.equals(this.firmwareInfoUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(14, this.firmwareInfoUrl);
            }
            if (this.needUpgradeFirmware) {
                output.writeBool(15, this.needUpgradeFirmware);
            }
            if (!Arrays.equals(this.lastestUpgradeFirmware, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(16, this.lastestUpgradeFirmware);
            }
            if (!Arrays.equals(this.managerSettingUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(17, this.managerSettingUrl);
            }
            if (this.deviceType != 0) {
                output.writeInt32(100, this.deviceType);
            }
            if (this.userCntForCommonHw != 0) {
                output.writeUInt32(101, this.userCntForCommonHw);
            }
            super.writeTo(output);
        }

        public static OpenDeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpenDeviceInfo().mergeFrom(input);
        }

        /**
         * Tags 800 and 808 (fields 100 and 101) are tested before the switch; the switch covers
         * fields 1 to 17, from tag 8 up to 138.
         */
        public OpenDeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 800) {
                        if (tag != 808) {
                            switch (tag) {
                                case 8:
                                    this.deviceid = input.readUInt64();
                                    break;
                                case 18:
                                    this.deviceName = input.readBytes();
                                    break;
                                case 24:
                                    this.connectStatus = input.readUInt32();
                                    break;
                                case 32:
                                    this.openSelfInput = input.readBool();
                                    break;
                                case 42:
                                    this.sn = input.readBytes();
                                    break;
                                case 50:
                                    this.deviceBrand = input.readBytes();
                                    break;
                                case 58:
                                    this.fingerprintInfoUrl = input.readBytes();
                                    break;
                                case 64:
                                    this.noFpUserCnt = input.readUInt32();
                                    break;
                                case 74:
                                    this.deviceModel = input.readBytes();
                                    break;
                                case 80:
                                    this.userCnt = input.readUInt32();
                                    break;
                                case 88:
                                    this.maxUserCnt = input.readUInt32();
                                    break;
                                case 98:
                                    this.providerCorpName = input.readBytes();
                                    break;
                                case 106:
                                    this.curFirmwareVersion = input.readBytes();
                                    break;
                                case 114:
                                    this.firmwareInfoUrl = input.readBytes();
                                    break;
                                case 120:
                                    this.needUpgradeFirmware = input.readBool();
                                    break;
                                case 130:
                                    this.lastestUpgradeFirmware = input.readBytes();
                                    break;
                                case 138:
                                    this.managerSettingUrl = input.readBytes();
                                    break;
                                default:
                                    // Unknown tags are stored and the loop continues; a false
                                    // return marks an end-group tag and ends the merge.
                                    if (super.storeUnknownField(input, tag)) {
                                        break;
                                    } else {
                                        return this;
                                    }
                            }
                        } else {
                            this.userCntForCommonHw = input.readUInt32();
                        }
                    } else {
                        // The position is saved so a deviceType other than 0 or 1 can be rewound
                        // and kept as unknown data, leaving deviceType unchanged.
                        int position = input.getPosition();
                        int value = input.readInt32();
                        if (value == 0 || value == 1) {
                            this.deviceType = value;
                        } else {
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                        }
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * One repeated uint64 field, deviceid at number 1. writeTo emits it unpacked, while mergeFrom
     * accepts both the unpacked (tag 8) and packed (tag 10) forms.
     */
    final public static class RedPointDeviceIdList extends ExtendableMessageNano<RedPointDeviceIdList> {
        private static volatile RedPointDeviceIdList[] _emptyArray;
        public long[] deviceid;

        public RedPointDeviceIdList() {
            clear();
        }

        public static RedPointDeviceIdList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedPointDeviceIdList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RedPointDeviceIdList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedPointDeviceIdList(), data);
        }

        public RedPointDeviceIdList clear() {
            // Starts from the shared EMPTY_LONG_ARRAY; mergeFrom always allocates a new array
            // before adding ids, so that shared array is never written into.
            this.deviceid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Unpacked, so each id costs its varint plus one tag byte. Example: ids 5 and 300 cost
            // 1 + 2 data bytes and 2 tag bytes, 5 in all.
            if (this.deviceid == null || this.deviceid.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.deviceid.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.deviceid[i]);
            }
            return size + dataSize + (this.deviceid.length * 1);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.deviceid != null && this.deviceid.length > 0) {
                for (int i = 0; i < this.deviceid.length; i++) {
                    // One tag-8 record per id, including zeros: inside a repeated field, zero
                    // values are written and not skipped.
                    output.writeUInt64(1, this.deviceid[i]);
                }
            }
            super.writeTo(output);
        }

        public static RedPointDeviceIdList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedPointDeviceIdList().mergeFrom(input);
        }

        public RedPointDeviceIdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Unpacked run: counts consecutive tag-8 records, grows deviceid once and
                    // reads them, with readTag consuming each repeated tag except after the last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int dataLength = this.deviceid == null ? 0 : this.deviceid.length;
                    long[] newArray = new long[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.deviceid, 0, newArray, 0, dataLength);
                    }
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = input.readUInt64();
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = input.readUInt64();
                    this.deviceid = newArray;
                } else if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 10 is the packed form of field 1: a byte length, then varints back to
                    // back. pushLimit confines reads to that length; the first pass counts values,
                    // rewinds to pos, and the second fills the grown array, so a length of 3
                    // holding 1 and 300 yields two ids.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int pos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    input.rewindToPosition(pos);
                    int i2 = this.deviceid == null ? 0 : this.deviceid.length;
                    long[] newArray2 = new long[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.deviceid, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readUInt64();
                        i2++;
                    }
                    this.deviceid = newArray2;
                    // Restoring the outer limit is needed before the loop's next readTag; without
                    // it the end of the packed block would look like the end of the whole message.
                    input.popLimit(limit);
                }
            }
        }
    }

    /**
     * Two repeated uint64 fields, defaultReportVids at 1 and reportVids at 2; each is written
     * unpacked and read in either packed or unpacked form.
     */
    final public static class CheckInNotifyUserList extends ExtendableMessageNano<CheckInNotifyUserList> {
        private static volatile CheckInNotifyUserList[] _emptyArray;
        public long[] defaultReportVids;
        public long[] reportVids;

        public CheckInNotifyUserList() {
            clear();
        }

        public static CheckInNotifyUserList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckInNotifyUserList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckInNotifyUserList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckInNotifyUserList(), data);
        }

        public CheckInNotifyUserList clear() {
            // Both arrays share the one EMPTY_LONG_ARRAY until a parse replaces them.
            long[] emptyLongs = WireFormatNano.EMPTY_LONG_ARRAY;
            this.reportVids = emptyLongs;
            this.defaultReportVids = emptyLongs;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each value costs its varint plus a one-byte tag (8 for field 1, 16 for field 2).
            // Example: defaultReportVids {1} and reportVids {200, 3} total 2 + 3 + 2 = 7 bytes.
            if (this.defaultReportVids != null && this.defaultReportVids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.defaultReportVids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.defaultReportVids[i]);
                }
                size = size + dataSize + (this.defaultReportVids.length * 1);
            }
            if (this.reportVids == null || this.reportVids.length <= 0) {
                return size;
            }
            int dataSize2 = 0;
            for (int i2 = 0; i2 < this.reportVids.length; i2++) {
                dataSize2 += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.reportVids[i2]);
            }
            return size + dataSize2 + (this.reportVids.length * 1);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // defaultReportVids is written before reportVids, so all field-1 records precede all
            // field-2 records.
            if (this.defaultReportVids != null && this.defaultReportVids.length > 0) {
                for (int i = 0; i < this.defaultReportVids.length; i++) {
                    output.writeUInt64(1, this.defaultReportVids[i]);
                }
            }
            if (this.reportVids != null && this.reportVids.length > 0) {
                for (int i2 = 0; i2 < this.reportVids.length; i2++) {
                    output.writeUInt64(2, this.reportVids[i2]);
                }
            }
            super.writeTo(output);
        }

        public static CheckInNotifyUserList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckInNotifyUserList().mergeFrom(input);
        }

        /**
         * Tags 8 and 10 feed defaultReportVids, unpacked and packed; tags 16 and 18 feed
         * reportVids in the same two forms, and every form appends.
         */
        public CheckInNotifyUserList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int dataLength = this.defaultReportVids == null ? 0 : this.defaultReportVids.length;
                    long[] newArray = new long[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.defaultReportVids, 0, newArray, 0, dataLength);
                    }
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = input.readUInt64();
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = input.readUInt64();
                    this.defaultReportVids = newArray;
                } else if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 18) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Packed reportVids: count the varints inside the pushed limit,
                            // rewind, grow the array once, read them, then pop the limit before
                            // the next tag is read.
                            int limit = input.pushLimit(input.readRawVarint32());
                            int arrayLength2 = 0;
                            int pos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength2++;
                            }
                            input.rewindToPosition(pos);
                            int i2 = this.reportVids == null ? 0 : this.reportVids.length;
                            long[] newArray2 = new long[(i2 + arrayLength2)];
                            if (i2 != 0) {
                                System.arraycopy(this.reportVids, 0, newArray2, 0, i2);
                            }
                            while (i2 < newArray2.length) {
                                newArray2[i2] = input.readUInt64();
                                i2++;
                            }
                            this.reportVids = newArray2;
                            input.popLimit(limit);
                        }
                    } else {
                        // Unpacked reportVids run: the array grows by the count of consecutive
                        // tag-16 records starting here.
                        int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i3 = this.reportVids == null ? 0 : this.reportVids.length;
                        long[] newArray3 = new long[(i3 + arrayLength3)];
                        if (i3 != 0) {
                            System.arraycopy(this.reportVids, 0, newArray3, 0, i3);
                        }
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = input.readUInt64();
                            input.readTag();
                            i3++;
                        }
                        newArray3[i3] = input.readUInt64();
                        this.reportVids = newArray3;
                    }
                } else {
                    // Packed defaultReportVids is handled the same way as packed reportVids,
                    // appending after any ids already held.
                    int limit2 = input.pushLimit(input.readRawVarint32());
                    int arrayLength4 = 0;
                    int pos2 = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength4++;
                    }
                    input.rewindToPosition(pos2);
                    int i4 = this.defaultReportVids == null ? 0 : this.defaultReportVids.length;
                    long[] newArray4 = new long[(i4 + arrayLength4)];
                    if (i4 != 0) {
                        System.arraycopy(this.defaultReportVids, 0, newArray4, 0, i4);
                    }
                    while (i4 < newArray4.length) {
                        newArray4[i4] = input.readUInt64();
                        i4++;
                    }
                    this.defaultReportVids = newArray4;
                    input.popLimit(limit2);
                }
            }
        }
    }

    /**
     * A repeated CheckinReporter field at 1 and a uint32 updatetime at 2.
     */
    final public static class CheckinReporterInfo extends ExtendableMessageNano<CheckinReporterInfo> {
        private static volatile CheckinReporterInfo[] _emptyArray;
        public CheckinReporter[] reporters;
        public int updatetime;

        public CheckinReporterInfo() {
            clear();
        }

        public static CheckinReporterInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckinReporterInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckinReporterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckinReporterInfo(), data);
        }

        public CheckinReporterInfo clear() {
            // reporters starts as CheckinReporter's shared empty array and updatetime at 0, so a
            // cleared instance writes nothing of its own.
            this.reporters = CheckinReporter.emptyArray();
            this.updatetime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.reporters != null && this.reporters.length > 0) {
                for (int i = 0; i < this.reporters.length; i++) {
                    CheckinReporter element = this.reporters[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // updatetime is written after all reporter records, keeping ascending field order;
            // zero is omitted.
            if (this.updatetime != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.updatetime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reporters != null && this.reporters.length > 0) {
                for (int i = 0; i < this.reporters.length; i++) {
                    CheckinReporter element = this.reporters[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.updatetime != 0) {
                output.writeUInt32(2, this.updatetime);
            }
            super.writeTo(output);
        }

        public static CheckinReporterInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckinReporterInfo().mergeFrom(input);
        }

        public CheckinReporterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.updatetime = input.readUInt32();
                    }
                } else {
                    // Appends the run of tag-10 reporter records to reporters. Example: one held
                    // and two incoming give an array of three, the first copied and the last two
                    // read here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int dataLength = this.reporters == null ? 0 : this.reporters.length;
                    CheckinReporter[] newArray = new CheckinReporter[(dataLength + arrayLength)];
                    if (dataLength != 0) {
                        System.arraycopy(this.reporters, 0, newArray, 0, dataLength);
                    }
                    while (dataLength < newArray.length - 1) {
                        newArray[dataLength] = new CheckinReporter();
                        input.readMessage(newArray[dataLength]);
                        input.readTag();
                        dataLength++;
                    }
                    newArray[dataLength] = new CheckinReporter();
                    input.readMessage(newArray[dataLength]);
                    this.reporters = newArray;
                }
            }
        }
    }

    /**
     * Three fields: uint64 vid at 1, uint64 tagid at 2 and leaderName bytes at 3.
     */
    final public static class CheckinReporter extends ExtendableMessageNano<CheckinReporter> {
        private static volatile CheckinReporter[] _emptyArray;
        public byte[] leaderName;
        public long tagid;
        public long vid;

        public CheckinReporter() {
            clear();
        }

        public static CheckinReporter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckinReporter[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckinReporter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckinReporter(), data);
        }

        public CheckinReporter clear() {
            this.vid = 0;
            this.tagid = 0;
            this.leaderName = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // vid and tagid are longs encoded as uint64, so negative values cost ten bytes and
            // zero is omitted.
            if (this.vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }
            if (this.tagid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.tagid);
            }
            if (!Arrays.equals(this.leaderName, WireFormatNano.EMPTY_BYTES)) {
                return size + CodedOutputByteBufferNano.computeBytesSize(3, this.leaderName);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vid != 0) {
                output.writeUInt64(1, this.vid);
            }
            if (this.tagid != 0) {
                output.writeUInt64(2, this.tagid);
            }
            if (!Arrays.equals(this.leaderName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.leaderName);
            }
            super.writeTo(output);
        }

        public static CheckinReporter parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckinReporter().mergeFrom(input);
        }

        /**
         * Tags 8, 16 and 26 map to vid, tagid and leaderName; a repeated tag overwrites the
         * earlier value.
         */
        public CheckinReporter mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.leaderName = input.readBytes();
                        }
                    } else {
                        this.tagid = input.readUInt64();
                    }
                } else {
                    this.vid = input.readUInt64();
                }
            }
        }
    }
}
