package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/*
 * Nested protobuf message types for single-conversation merge messages, missed-call extra info,
 * remote assist messages, merge messages and exit messages, each with its serialization and
 * parsing code.
 */
public interface WwPvmerge {


    /**
     * Fields 1 buff, 2 convid (uint64), 3 invitetype (int32) and 4 invitevid (uint64).
     */
    final class PVMergeExitMsg extends ExtendableMessageNano<PVMergeExitMsg> {

        private static volatile PVMergeExitMsg[] _emptyArray;
        /**
         * Returns one shared zero-length array, created on first call; sharing is harmless because
         * it has no elements to change.
         */
        public static PVMergeExitMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Rechecked under the lock, with the field volatile, so two threads racing on
                    // the first call publish only one array.
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeExitMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional bytes buff = 1;
        public byte[] buff;

        public long convid;
        public int invitetype;

        public PVMergeExitMsg() {
            clear();
        }

        public PVMergeExitMsg clear() {
            buff = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            convid = 0L;
            invitetype = 0;
            invitevid = 0L;
            // Also drops unknown fields kept from an earlier parse.
            unknownFieldData = null;
            // -1 marks the cached size as stale, so it is recomputed before next use.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields equal to their default (empty bytes, zero, "") are never written, so a reader
            // cannot tell absent from set to default. Each condition here must match the one in
            // writeTo, or the reported size differs from the bytes written. Example: a 3-byte buff
            // costs 1 tag byte + 1 length byte + 3 = 5 bytes; convid 300 costs 1 + 2 = 3.
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
            }
            if (convid != 0L) {
                // uint64 fields live in a long: values above Long.MAX_VALUE show as negative here;
                // the same 64 bits go on the wire, in up to 10 bytes.
                size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
            }
            if (invitetype != 0) {
                // invitetype is int32 on the wire: a negative value is sign-extended to a 10-byte
                // varint, so -1 costs 11 bytes with its tag.
                size += CodedOutputByteBufferNano.computeInt32Size(3, invitetype);
            }
            if (invitevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, invitevid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Arrays.equals compares contents, so any zero-length array counts as default, not
            // only the shared EMPTY_BYTES instance.
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, buff);
            }
            if (convid != 0L) {
                output.writeUInt64(2, convid);
            }
            if (invitetype != 0) {
                output.writeInt32(3, invitetype);
            }
            if (invitevid != 0L) {
                output.writeUInt64(4, invitevid);
            }
            // Fields kept from parsing that this class does not know are written last, after the
            // known fields in field-number order.
            super.writeTo(output);
        }

        @Override
        public PVMergeExitMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends parsing normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are kept in unknownFieldData so writeTo can emit them
                        // again; a false return (an end-group tag) stops parsing of this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is fieldNumber << 3 | wireType: 10 is field 1 length-delimited, 16
                    // field 2 varint, 24 field 3 varint, 32 field 4 varint. Changing a field
                    // number means changing its case label and its write call too.
                    case 10: {
                        buff = input.readBytes();
                        break;
                    }
                    case 16: {
                        convid = input.readUInt64();
                        break;
                    }
                    case 24: {
                        invitetype = input.readInt32();
                        break;
                    }
                    case 32: {
                        invitevid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole buffer into a fresh message; malformed input throws
         * InvalidProtocolBufferNanoException.
         */
        public static PVMergeExitMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeExitMsg(), data);
        }

        /**
         * Reads until end of input or an end-group tag, so the input must be bounded to this
         * message's bytes.
         */
        public static PVMergeExitMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeExitMsg().mergeFrom(input);
        }

        /**
         * Field 4; declared after the parse methods but cleared, sized, written and read like the
         * others.
         */
        public long invitevid;
    }


    /**
     * Eight optional fields numbered 1 to 7 and 9; field 9 nests a PVMergeSingleMissedExtraInfo
     * and is present only when non-null.
     */
    final class PVMergeSingleConvMsg extends ExtendableMessageNano<PVMergeSingleConvMsg> {

        private static volatile PVMergeSingleConvMsg[] _emptyArray;
        public static PVMergeSingleConvMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeSingleConvMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 invitetype = 1;
        public int invitetype;

        // optional uint32 recordtype = 2;
        public int recordtype;

        // optional string recordwording = 3;
        public String recordwording;

        // optional uint32 acceptOrRejectPlatform = 4;
        public int acceptOrRejectPlatform;

        // optional string acceptOrRejectImei = 5;
        public String acceptOrRejectImei;

        // optional bytes buff = 6;
        public byte[] buff;

        // optional int32 validPlatform = 7;
        public int validPlatform;

        // optional PVMergeSingleMissedExtraInfo missedextrainfo = 9;
        public PVMergeSingleMissedExtraInfo missedextrainfo;

        public PVMergeSingleConvMsg() {
            clear();
        }

        public PVMergeSingleConvMsg clear() {
            invitetype = 0;
            recordtype = 0;
            recordwording = "";
            acceptOrRejectPlatform = 0;
            acceptOrRejectImei = "";
            buff = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            validPlatform = 0;
            // Reset to null rather than an empty instance, so a cleared message omits field 9
            // entirely.
            missedextrainfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (invitetype != 0) {
                // uint32 fields live in a Java int: values above 2^31 - 1 show as negative here
                // but are encoded as unsigned, in at most 5 bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, invitetype);
            }
            if (recordtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, recordtype);
            }
            if (!recordwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, recordwording);
            }
            if (acceptOrRejectPlatform != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, acceptOrRejectPlatform);
            }
            if (!acceptOrRejectImei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, acceptOrRejectImei);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, buff);
            }
            if (validPlatform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, validPlatform);
            }
            // Null means absent; a non-null instance holding only defaults is still written, as
            // tag plus zero length, 2 bytes.
            if (missedextrainfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, missedextrainfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (invitetype != 0) {
                output.writeUInt32(1, invitetype);
            }
            if (recordtype != 0) {
                output.writeUInt32(2, recordtype);
            }
            if (!recordwording.equals("")) {
                output.writeString(3, recordwording);
            }
            if (acceptOrRejectPlatform != 0) {
                output.writeUInt32(4, acceptOrRejectPlatform);
            }
            if (!acceptOrRejectImei.equals("")) {
                output.writeString(5, acceptOrRejectImei);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, buff);
            }
            if (validPlatform != 0) {
                output.writeInt32(7, validPlatform);
            }
            if (missedextrainfo != null) {
                output.writeMessage(9, missedextrainfo);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeSingleConvMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        invitetype = input.readUInt32();
                        break;
                    }
                    case 16: {
                        recordtype = input.readUInt32();
                        break;
                    }
                    case 26: {
                        recordwording = input.readString();
                        break;
                    }
                    case 32: {
                        acceptOrRejectPlatform = input.readUInt32();
                        break;
                    }
                    case 42: {
                        acceptOrRejectImei = input.readString();
                        break;
                    }
                    case 50: {
                        buff = input.readBytes();
                        break;
                    }
                    case 56: {
                        validPlatform = input.readInt32();
                        break;
                    }
                    // 74 is field 9 (9 << 3 = 72) plus wire type 2. A second field 9 merges into
                    // the existing instance instead of replacing it, as protobuf does for embedded
                    // messages.
                    case 74: {
                        if (missedextrainfo == null) {
                            missedextrainfo = new PVMergeSingleMissedExtraInfo();
                        }
                        input.readMessage(missedextrainfo);
                        break;
                    }
                }
            }
        }

        public static PVMergeSingleConvMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeSingleConvMsg(), data);
        }

        public static PVMergeSingleConvMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeSingleConvMsg().mergeFrom(input);
        }
    }

    /**
     * Nested record carried in field 9 of PVMergeSingleConvMsg; all three fields follow the same
     * skip-when-default rule.
     */
    final class PVMergeSingleMissedExtraInfo extends ExtendableMessageNano<PVMergeSingleMissedExtraInfo> {

        private static volatile PVMergeSingleMissedExtraInfo[] _emptyArray;
        public static PVMergeSingleMissedExtraInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeSingleMissedExtraInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string recordwording = 1;
        public String recordwording;

        // optional uint64 meetingid = 2;
        public long meetingid;

        // optional string shareCode = 3;
        public String shareCode;

        public PVMergeSingleMissedExtraInfo() {
            clear();
        }

        public PVMergeSingleMissedExtraInfo clear() {
            recordwording = "";
            meetingid = 0L;
            shareCode = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!recordwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, recordwording);
            }
            if (meetingid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, meetingid);
            }
            if (!shareCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, shareCode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!recordwording.equals("")) {
                output.writeString(1, recordwording);
            }
            if (meetingid != 0L) {
                output.writeUInt64(2, meetingid);
            }
            if (!shareCode.equals("")) {
                output.writeString(3, shareCode);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeSingleMissedExtraInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        recordwording = input.readString();
                        break;
                    }
                    case 16: {
                        meetingid = input.readUInt64();
                        break;
                    }
                    case 26:
                        shareCode = input.readString();
                        break;
                }
            }
        }

        public static PVMergeSingleMissedExtraInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeSingleMissedExtraInfo(), data);
        }

        public static PVMergeSingleMissedExtraInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeSingleMissedExtraInfo().mergeFrom(input);
        }
    }

    /**
     * Field 1 is a repeated PVMergeMember, field 2 invitevid (uint64), fields 3 to 5 buff,
     * invitetype and allPlatform.
     */
    final class PVMergeRemoteAssistMsg
            extends ExtendableMessageNano<PVMergeRemoteAssistMsg> {
        private static volatile PVMergeRemoteAssistMsg[] _emptyArray;
        public static PVMergeRemoteAssistMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeRemoteAssistMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated PVMergeMember memlist = 1;
        public PVMergeMember[] memlist;



        // optional bytes buff = 3;
        public byte[] buff;

        // optional int32 invitetype = 4;
        public int invitetype;

        // optional int32 allPlatform = 5;
        public int allPlatform;

        public PVMergeRemoteAssistMsg() {
            clear();
        }

        @Override
        public PVMergeRemoteAssistMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // Counts how many field-1 entries follow back to back, this one included,
                        // without consuming them, so the array grows once per run instead of once
                        // per element.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Entries from an earlier run or an earlier mergeFrom call are kept and
                        // the new ones appended; e.g. 2 existing members plus a run of 3 gives a
                        // 5-element array.
                        int i = memlist == null ? 0 : memlist.length;
                        PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(memlist, 0, newArray, 0, i);
                        }
                        // Each readTag here consumes the tag of the next element in the same run,
                        // which the count above has already confirmed is tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PVMergeMember();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PVMergeMember();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element parsed, so an IOException midway
                        // leaves memlist as it was; the tag after the run is left for the outer
                        // loop's readTag.
                        memlist = newArray;
                        break;
                    }
                    case 16: {
                        invitevid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        buff = input.readBytes();
                        break;
                    }
                    case 32: {
                        invitetype = input.readInt32();
                        break;
                    }
                    case 40: {
                        allPlatform = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static PVMergeRemoteAssistMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeRemoteAssistMsg(), data);
        }

        public static PVMergeRemoteAssistMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeRemoteAssistMsg().mergeFrom(input);
        }
        /**
         * Field 2; declared late but handled in clear, size, write and parse like the rest.
         */
        public long invitevid;

        public PVMergeRemoteAssistMsg clear() {
            // Shared empty array, so clear allocates nothing; mergeFrom builds a new array instead
            // of writing into it.
            memlist = PVMergeMember.emptyArray();
            invitevid = 0L;
            buff = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            invitetype = 0;
            allPlatform = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries are skipped here and in writeTo alike, so they vanish on the wire and a
            // reparsed list is shorter; an empty array writes nothing.
            if (memlist != null && memlist.length > 0) {
                for (int i = 0; i < memlist.length; i++) {
                    PVMergeMember element = memlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (invitevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, invitevid);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
            }
            if (invitetype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, invitetype);
            }
            if (allPlatform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, allPlatform);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (memlist != null && memlist.length > 0) {
                for (int i = 0; i < memlist.length; i++) {
                    PVMergeMember element = memlist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (invitevid != 0L) {
                output.writeUInt64(2, invitevid);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, buff);
            }
            if (invitetype != 0) {
                output.writeInt32(4, invitetype);
            }
            if (allPlatform != 0) {
                output.writeInt32(5, allPlatform);
            }
            super.writeTo(output);
        }
    }


    /**
     * Fields 1 msgtype and 3 timestamp are uint32 kept in an int; fields 2, 4 and 5 are byte
     * payloads, each omitted when empty.
     */
    final class PVMergeMsg extends ExtendableMessageNano<PVMergeMsg> {
        private static volatile PVMergeMsg[] _emptyArray;
        public static PVMergeMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 msgtype = 1;
        public int msgtype;

        // optional bytes data = 2;
        public byte[] data;

        // optional uint32 timestamp = 3;
        public int timestamp;

        // optional bytes txhydata = 4;
        public byte[] txhydata;

        // optional bytes voipupdata = 5;
        public byte[] voipupdata;

        public PVMergeMsg() {
            clear();
        }

        public PVMergeMsg clear() {
            msgtype = 0;
            data = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            timestamp = 0;
            txhydata = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            voipupdata = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msgtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, msgtype);
            }
            if (!java.util.Arrays.equals(data, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, timestamp);
            }
            if (!java.util.Arrays.equals(txhydata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
            }
            if (!java.util.Arrays.equals(voipupdata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msgtype != 0) {
                output.writeUInt32(1, msgtype);
            }
            if (!java.util.Arrays.equals(data, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            if (timestamp != 0) {
                output.writeUInt32(3, timestamp);
            }
            if (!java.util.Arrays.equals(txhydata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, txhydata);
            }
            if (!java.util.Arrays.equals(voipupdata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, voipupdata);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        msgtype = input.readUInt32();
                        break;
                    }
                    case 18: {
                        data = input.readBytes();
                        break;
                    }
                    case 24: {
                        timestamp = input.readUInt32();
                        break;
                    }
                    case 34: {
                        txhydata = input.readBytes();
                        break;
                    }
                    case 42: {
                        voipupdata = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static PVMergeMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeMsg(), data);
        }

        public static PVMergeMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeMsg().mergeFrom(input);
        }
    }
}
