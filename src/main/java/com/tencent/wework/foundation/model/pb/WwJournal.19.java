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

public interface WwJournal {
    //日志中的附件对象
    final class JounalAttach extends ExtendableMessageNano<JounalAttach> {

        public int type;
        public byte[] content;
        public String name;
        public long size;
        private static volatile JounalAttach[] _emptyArray;

        /**
         * A zero-length array has no slots to change, so one instance is shared by every caller.
         * Double-checked locking on the volatile field creates it at most once.
         */
        public static JounalAttach[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JounalAttach[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JounalAttach() {
            clear();
        }

        /**
         * Resets every field to the value mergeFrom assumes is absent. Setting cachedSize to -1
         * forces the next size query to recompute, and clearing unknownFieldData drops any fields
         * kept from an earlier parse.
         */
        public JounalAttach clear() {
            type = 0;
            content = WireFormatNano.EMPTY_BYTES;
            name = "";
            size = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must count exactly the fields writeTo emits, under the same conditions, or the
            // output buffer will be sized wrong.
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, content);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (this.size != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.size);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (this.size != 0L) {
                output.writeUInt64(4, this.size);
            }
            // Unknown fields kept by mergeFrom are written last, after all known fields, so they
            // survive a parse-then-write round trip.
            super.writeTo(output);
        }

        public static JounalAttach parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JounalAttach(), data);
        }

        public static JounalAttach parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JounalAttach().mergeFrom(input);
        }

        @Override
        public JounalAttach mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Scalar fields are overwritten by later occurrences. Case 0 means the input is
            // exhausted. Unknown tags are stored, and parsing stops when storeUnknownField refuses
            // a tag, such as an end-group marker.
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
                    // Each tag is the field number shifted left by 3, plus the wire type. For
                    // example, 8 = 1<<3|0 is field 1 as a varint, and 18 = 2<<3|2 is field 2 as a
                    // length-delimited value.
                    case 8: {
                        // A Java int stores the unsigned 32-bit value's bits, so values above
                        // 2147483647 read back as negative.
                        type = input.readUInt32();
                        break;
                    }
                    case 18: {
                        content = input.readBytes();
                        break;
                    }
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    case 32: {
                        size = input.readUInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Per-entry data stored on the client. creatorDisplayName is kept as raw bytes, while
     * creatorPhotoUrl is a string.
     */
    final class JournalEntryClientData extends ExtendableMessageNano<JournalEntryClientData> {
        public byte[] creatorDisplayName;
        public String creatorPhotoUrl;
        public JounalAttach[] attachList;
        private static volatile JournalEntryClientData[] _emptyArray;

        public static JournalEntryClientData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JournalEntryClientData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JournalEntryClientData() {
            clear();
        }

        public JournalEntryClientData clear() {
            creatorDisplayName = WireFormatNano.EMPTY_BYTES;
            creatorPhotoUrl = "";
            // Starts from the shared zero-length array, so a newly cleared message has no
            // attachments and no array is allocated for it.
            attachList = com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(creatorDisplayName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, creatorDisplayName);
            }
            if (!creatorPhotoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, creatorPhotoUrl);
            }
            // Null slots in attachList are skipped here and in writeTo, so they never reach the
            // wire.
            if (attachList != null && attachList.length > 0) {
                for (int i = 0; i < attachList.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach element = attachList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(creatorDisplayName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, creatorDisplayName);
            }
            if (!creatorPhotoUrl.equals("")) {
                output.writeString(2, creatorPhotoUrl);
            }
            if (attachList != null && attachList.length > 0) {
                for (int i = 0; i < attachList.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach element = attachList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JournalEntryClientData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JournalEntryClientData(), data);
        }

        public static JournalEntryClientData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JournalEntryClientData().mergeFrom(input);
        }

        @Override
        public JournalEntryClientData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        creatorDisplayName = input.readBytes();
                        break;
                    }
                    case 18: {
                        creatorPhotoUrl = input.readString();
                        break;
                    }
                    case 26: {
                        // The wire can split a repeated field into several runs.
                        // getRepeatedFieldArrayLength counts only this run of consecutive tag-26
                        // entries, so the new elements are added after the ones from earlier runs
                        // instead of replacing them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = attachList == null ? 0 : attachList.length;
                        com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach[] newArray = new com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attachList, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading its tag, which the
                        // count already showed is another 26. The last element is read without
                        // taking the next tag, so the outer loop's readTag sees whatever field
                        // comes next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JounalAttach();
                        input.readMessage(newArray[i]);
                        attachList = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Both sub-messages are null until set or parsed. A null one is left off the wire entirely.
     */
    final class SubmitJournalResp extends ExtendableMessageNano<SubmitJournalResp> {

        public com.tencent.wework.foundation.model.pb.WwJournal.JournalEntry entry;
        public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp resp;
        private static volatile SubmitJournalResp[] _emptyArray;

        public static SubmitJournalResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubmitJournalResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubmitJournalResp() {
            clear();
        }

        public SubmitJournalResp clear() {
            entry = null;
            resp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entry != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
            }
            if (resp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, resp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entry != null) {
                output.writeMessage(1, entry);
            }
            if (resp != null) {
                output.writeMessage(2, resp);
            }
            super.writeTo(output);
        }

        public static SubmitJournalResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubmitJournalResp(), data);
        }

        public static SubmitJournalResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SubmitJournalResp().mergeFrom(input);
        }

        @Override
        public SubmitJournalResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A repeated occurrence of field 1 merges into the existing entry rather than
                    // replacing it. An object is created only the first time this field is seen.
                    case 10: {
                        if (entry == null) {
                            entry = new com.tencent.wework.foundation.model.pb.WwJournal.JournalEntry();
                        }
                        input.readMessage(entry);
                        break;
                    }
                    case 18: {
                        if (resp == null) {
                            resp = new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp();
                        }
                        input.readMessage(resp);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Field numbers skip 3. Any tag for it falls through to the unknown-field store and is written
     * back unchanged.
     */
    final class SubmitJournalReq extends ExtendableMessageNano<SubmitJournalReq> {

        public int optype;
        public long journalid;
        public byte[] content;
        public String[] picurl;
        public long[] reportvids;
        public int journaltype;
        public byte[] clientdata;
        public long clientjournalid;
        private static volatile SubmitJournalReq[] _emptyArray;

        public static SubmitJournalReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubmitJournalReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubmitJournalReq() {
            clear();
        }

        /**
         * Repeated fields reset to shared zero-length arrays. mergeFrom then appends to these, so
         * calling clear() before reusing the instance keeps old elements from mixing with new
         * ones.
         */
        public SubmitJournalReq clear() {
            optype = 0;
            journalid = 0L;
            content = WireFormatNano.EMPTY_BYTES;
            picurl = WireFormatNano.EMPTY_STRING_ARRAY;
            reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            journaltype = 0;
            clientdata = WireFormatNano.EMPTY_BYTES;
            clientjournalid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (optype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, optype);
            }
            if (journalid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, journalid);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, content);
            }
            if (picurl != null && picurl.length > 0) {
                int dataCount = 0;
                int picurlCount = 0;
                for (int i = 0; i < picurl.length; i++) {
                    String element = picurl[i];
                    if (element != null) {
                        picurlCount++;
                        dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataCount;
                // Each string needs one tag byte, because tag 42 is below 128 and fits in a single
                // varint byte. Null elements add neither data nor a tag, matching writeTo, which
                // skips them.
                size += 1 * picurlCount;
            }
            if (reportvids != null && reportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < reportvids.length; i++) {
                    long element = reportvids[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // One tag byte per element, since tag 48 also fits in one byte. Elements are sized
                // unpacked because writeTo writes each one with its own tag.
                size += 1 * reportvids.length;
            }
            if (journaltype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, journaltype);
            }
            if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, clientdata);
            }
            if (clientjournalid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, clientjournalid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (optype != 0) {
                output.writeUInt32(1, optype);
            }
            if (journalid != 0L) {
                output.writeUInt64(2, journalid);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, content);
            }
            if (picurl != null && picurl.length > 0) {
                for (int i = 0; i < picurl.length; i++) {
                    String element = picurl[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            // reportvids is written unpacked: each value gets its own field-6 tag, even though
            // mergeFrom also accepts the packed form.
            if (reportvids != null && reportvids.length > 0) {
                for (int i = 0; i < reportvids.length; i++) {
                    long element = reportvids[i];
                    output.writeUInt64(6, element);
                }
            }
            if (journaltype != 0) {
                output.writeUInt32(7, journaltype);
            }
            if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, clientdata);
            }
            if (clientjournalid != 0L) {
                output.writeUInt64(9, clientjournalid);
            }
            super.writeTo(output);
        }

        public static SubmitJournalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubmitJournalReq(), data);
        }

        public static SubmitJournalReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SubmitJournalReq().mergeFrom(input);
        }

        @Override
        public SubmitJournalReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        optype = input.readUInt32();
                        break;
                    }
                    case 16: {
                        journalid = input.readUInt64();
                        break;
                    }
                    case 34: {
                        content = input.readBytes();
                        break;
                    }
                    // The same append-to-the-end pattern as attachList, used here for strings. Tag
                    // 42 is field 5 with wire type 2.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = picurl == null ? 0 : picurl.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(picurl, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        picurl = newArray;
                        break;
                    }
                    // Tag 48 is field 6 as separate varints. This is the only form writeTo emits
                    // for reportvids.
                    case 48: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = reportvids == null ? 0 : reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        reportvids = newArray;
                        break;
                    }
                    // Tag 50 is field 6 with wire type 2, the packed form of reportvids. The same
                    // field can arrive as tag 48 or tag 50, and both append to one array. For
                    // example, a length of 3 holding the varints for 1 and 300 counts arrayLength
                    // 2.
                    case 50: {
                        // Packed encoding: count the values first, then read them
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values, so the array can be sized exactly.
                        // The rewind then lets the second pass read the same bytes again.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = reportvids == null ? 0 : reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        reportvids = newArray;
                        // The limit is restored only after the packed bytes have all been read, so
                        // the outer loop continues right after this field.
                        input.popLimit(limit);
                        break;
                    }
                    case 56: {
                        journaltype = input.readUInt32();
                        break;
                    }
                    case 66: {
                        clientdata = input.readBytes();
                        break;
                    }
                    case 72: {
                        clientjournalid = input.readUInt64();
                        break;
                    }
                }
            }
        }
    }


}
