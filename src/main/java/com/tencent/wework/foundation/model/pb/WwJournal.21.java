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

    /**
     * Nano protobuf message; each public field maps to one field number from 1 to 27, as listed in
     * writeTo.
     */
    public static final class JournalEntry extends ExtendableMessageNano<JournalEntry> {
        private static volatile JournalEntry[] _emptyArray;
        /**
         * No initializer here or on templatePeriodTimeStart; clear(), called from the constructor,
         * sets both.
         */
        public boolean groupTemplate;
        public long templatePeriodTimeStart;
        public long journalid = 0;
        /**
         * uint32 fields are held in a Java int, so values above 2^31 - 1 appear negative here. The
         * != 0 checks in writeTo still hold for them.
         */
        public int createtime = 0;
        public int modifytime = 0;
        public long createvid = 0;
        public byte[] content = WireFormatNano.EMPTY_BYTES;
        public String[] picurl = WireFormatNano.EMPTY_STRING_ARRAY;
        public long[] reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
        public int journaltype = 0;
        public int status = 0;
        public long corpid = 0;
        public String shareurl = "";
        public byte[] clientdata = WireFormatNano.EMPTY_BYTES;
        public int eventType = 0;
        public String detailurlPc = "";
        public String detailurlMobile = "";
        public ShowRecordInfo showinfo = null;
        public byte[] templateName = WireFormatNano.EMPTY_BYTES;
        public byte[] searchshowinfo = WireFormatNano.EMPTY_BYTES;
        public int searchhitcount = 0;
        public int readStatus = 0;
        public long[] readVids = WireFormatNano.EMPTY_LONG_ARRAY;
        public long[] unreadVids = WireFormatNano.EMPTY_LONG_ARRAY;
        public String journaluuid = "";
        public RecordDocInfo docInfo = null;
        public String baseFormId = "";

        public JournalEntry() {
            clear();
        }

        /**
         * One shared zero-length array. The volatile field and the second null check inside the
         * library's lock ensure it is created only once across threads.
         */
        public static JournalEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JournalEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its default and drops stored unknown fields; returns this so calls
         * can be chained.
         */
        public JournalEntry clear() {
            journalid = 0;
            createtime = 0;
            modifytime = 0;
            createvid = 0;
            content = WireFormatNano.EMPTY_BYTES;
            picurl = WireFormatNano.EMPTY_STRING_ARRAY;
            reportvids = WireFormatNano.EMPTY_LONG_ARRAY;
            journaltype = 0;
            status = 0;
            corpid = 0;
            shareurl = "";
            clientdata = WireFormatNano.EMPTY_BYTES;
            eventType = 0;
            detailurlPc = "";
            detailurlMobile = "";
            showinfo = null;
            templateName = WireFormatNano.EMPTY_BYTES;
            searchshowinfo = WireFormatNano.EMPTY_BYTES;
            searchhitcount = 0;
            readStatus = 0;
            readVids = WireFormatNano.EMPTY_LONG_ARRAY;
            unreadVids = WireFormatNano.EMPTY_LONG_ARRAY;
            journaluuid = "";
            groupTemplate = false;

            docInfo = null;
            templatePeriodTimeStart = 0;
            baseFormId = "";

            unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so any size from before the reset is
            // not reused.
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field equal to its default (0, false, empty string, empty array, null message) is
            // not written, so a reader cannot tell it from an absent field and gets the default
            // back.
            if (journalid != 0) {
                output.writeUInt64(1, journalid);
            }
            if (createtime != 0) {
                output.writeUInt32(2, createtime);
            }
            if (modifytime != 0) {
                output.writeUInt32(3, modifytime);
            }
            if (createvid != 0) {
                output.writeUInt64(4, createvid);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, content);
            }
            // Null elements are skipped, not written as empty strings, so they are lost after a
            // round trip.
            if (picurl != null && picurl.length > 0) {
                for (int i = 0; i < picurl.length; i++) {
                    String element = picurl[i];
                    if (element != null) {
                        output.writeString(6, element);
                    }
                }
            }
            // Written unpacked, one tag per element; the per-element tag bytes counted in
            // computeSerializedSize rely on this.
            if (reportvids != null && reportvids.length > 0) {
                for (int i = 0; i < reportvids.length; i++) {
                    output.writeUInt64(7, reportvids[i]);
                }
            }
            if (journaltype != 0) {
                output.writeUInt32(8, journaltype);
            }
            if (status != 0) {
                output.writeUInt32(9, status);
            }
            if (corpid != 0) {
                output.writeUInt64(10, corpid);
            }
            if (!shareurl.equals("")) {
                output.writeString(11, shareurl);
            }
            if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, clientdata);
            }
            if (eventType != 0) {
                output.writeUInt32(13, eventType);
            }
            if (!detailurlPc.equals("")) {
                output.writeString(14, detailurlPc);
            }
            if (!detailurlMobile.equals("")) {
                output.writeString(15, detailurlMobile);
            }
            if (showinfo != null) {
                output.writeMessage(16, showinfo);
            }
            if (!Arrays.equals(templateName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(17, templateName);
            }
            if (!Arrays.equals(searchshowinfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(18, searchshowinfo);
            }
            if (searchhitcount != 0) {
                output.writeUInt32(19, searchhitcount);
            }
            if (readStatus != 0) {
                output.writeUInt32(20, readStatus);
            }
            if (readVids != null && readVids.length > 0) {
                for (int i = 0; i < readVids.length; i++) {
                    output.writeUInt64(21, readVids[i]);
                }
            }
            if (unreadVids != null && unreadVids.length > 0) {
                for (int i = 0; i < unreadVids.length; i++) {
                    output.writeUInt64(22, unreadVids[i]);
                }
            }
            if (!journaluuid.equals("")) {
                output.writeString(23, journaluuid);
            }
            if (groupTemplate) {
                output.writeBool(24, groupTemplate);
            }
            if (docInfo != null) {
                output.writeMessage(25, docInfo);
            }
            if (templatePeriodTimeStart != 0) {
                output.writeUInt64(26, templatePeriodTimeStart);
            }
            if (!baseFormId.equals("")) {
                output.writeString(27, baseFormId);
            }
            // Unknown fields come after all known fields, which are written in field-number order.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must add up exactly what writeTo writes, under the same conditions; a field added to
            // or changed in one method needs the same change in the other.
            int size = super.computeSerializedSize();
            if (journalid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, journalid);
            }
            if (createtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, createtime);
            }
            if (modifytime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, modifytime);
            }
            if (createvid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, createvid);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, content);
            }
            if (picurl != null && picurl.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < picurl.length; i++) {
                    String element = picurl[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per written string, counting only non-null elements, since writeTo
                // skips null ones. Example: {"ab", null} adds 1 length byte, 2 bytes of text and 1
                // tag byte, 4 in all.
                size += 1 * dataCount;
            }
            if (reportvids != null && reportvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < reportvids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(reportvids[i]);
                }
                size += dataSize;
                size += 1 * reportvids.length;
            }
            if (journaltype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, journaltype);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, status);
            }
            if (corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, corpid);
            }
            if (!shareurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, shareurl);
            }
            if (!Arrays.equals(clientdata, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(12, clientdata);
            }
            if (eventType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, eventType);
            }
            if (!detailurlPc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, detailurlPc);
            }
            if (!detailurlMobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, detailurlMobile);
            }
            if (showinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, showinfo);
            }
            if (!Arrays.equals(templateName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(17, templateName);
            }
            if (!Arrays.equals(searchshowinfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(18, searchshowinfo);
            }
            if (searchhitcount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(19, searchhitcount);
            }
            if (readStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(20, readStatus);
            }
            if (readVids != null && readVids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < readVids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(readVids[i]);
                }
                size += dataSize;
                // Tags 168 and 176 (fields 21 and 22) need two varint bytes each, so every element
                // costs two tag bytes here, while the tags of fields 6 and 7 (50 and 56) fit in
                // one. Example: readVids {1, 300} gives 1 + 2 data bytes plus 2 * 2 tag bytes, 7
                // in all.
                size += 2 * readVids.length;
            }
            if (unreadVids != null && unreadVids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < unreadVids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(unreadVids[i]);
                }
                size += dataSize;
                size += 2 * unreadVids.length;
            }
            if (!journaluuid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, journaluuid);
            }
            if (groupTemplate) {
                size += CodedOutputByteBufferNano.computeBoolSize(24, groupTemplate);
            }
            if (docInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, docInfo);
            }
            if (templatePeriodTimeStart != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(26, templatePeriodTimeStart);
            }
            if (!baseFormId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, baseFormId);
            }
            return size;
        }

        @Override
        public JournalEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each case value is (field number << 3) | wire type, e.g. 8 = 1 << 3 | 0 for
                // field 1 and 130 = 16 << 3 | 2 for the embedded message in field 16. writeTo and
                // computeSerializedSize use the bare field numbers.
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or of the current limit.
                    case 0:
                        return this;
                    case 8: {
                        journalid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        createtime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        modifytime = input.readUInt32();
                        break;
                    }
                    case 32: {
                        createvid = input.readUInt64();
                        break;
                    }
                    case 42: {
                        // Scalar, string and bytes fields are overwritten, so the last occurrence
                        // in the input wins.
                        content = input.readBytes();
                        break;
                    }
                    case 50: {
                        // Counts this element and any elements with the same tag directly after
                        // it. New values go after those already held, so a second merge
                        // concatenates the lists rather than replacing them.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = picurl == null ? 0 : picurl.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(picurl, 0, newArray, 0, i);
                        }
                        // Each value but the last is followed by a readTag that consumes the next
                        // element's tag, which getRepeatedFieldArrayLength has already checked is
                        // the same tag. The last value leaves the following tag for the outer loop
                        // to read.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        picurl = newArray;
                        break;
                    }
                    case 56: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 56);
                        int i = reportvids == null ? 0 : reportvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reportvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        reportvids = newArray;
                        break;
                    }
                    // Packed form of field 7 (wire type 2). writeTo never emits this form, but
                    // both forms are accepted and append to the same array.
                    case 58: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The first pass decodes varints only to count them, then the position is
                        // rewound so the second pass can fill an array of exactly the right size.
                        int startPos = input.getPosition();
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
                        // The enclosing limit is restored only after every packed value has been
                        // read.
                        input.popLimit(limit);
                        break;
                    }
                    case 64: {
                        journaltype = input.readUInt32();
                        break;
                    }
                    case 72: {
                        status = input.readUInt32();
                        break;
                    }
                    case 80: {
                        corpid = input.readUInt64();
                        break;
                    }
                    case 90: {
                        shareurl = input.readString();
                        break;
                    }
                    case 98: {
                        clientdata = input.readBytes();
                        break;
                    }
                    case 104: {
                        eventType = input.readUInt32();
                        break;
                    }
                    case 114: {
                        detailurlPc = input.readString();
                        break;
                    }
                    case 122: {
                        detailurlMobile = input.readString();
                        break;
                    }
                    case 130: {
                        // An existing showinfo is merged into, not replaced, so fields from an
                        // earlier occurrence remain unless the new data sets them. docInfo is
                        // handled the same way.
                        if (showinfo == null) {
                            showinfo = new ShowRecordInfo();
                        }
                        input.readMessage(showinfo);
                        break;
                    }
                    case 138: {
                        templateName = input.readBytes();
                        break;
                    }
                    case 146: {
                        searchshowinfo = input.readBytes();
                        break;
                    }
                    case 152: {
                        searchhitcount = input.readUInt32();
                        break;
                    }
                    case 160: {
                        readStatus = input.readUInt32();
                        break;
                    }
                    case 168: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 168);
                        int i = readVids == null ? 0 : readVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(readVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        readVids = newArray;
                        break;
                    }
                    case 170: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = readVids == null ? 0 : readVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(readVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        readVids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 176: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 176);
                        int i = unreadVids == null ? 0 : unreadVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(unreadVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        unreadVids = newArray;
                        break;
                    }
                    case 178: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = unreadVids == null ? 0 : unreadVids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(unreadVids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        unreadVids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 186: {
                        journaluuid = input.readString();
                        break;
                    }
                    case 192: {
                        groupTemplate = input.readBool();
                        break;
                    }
                    case 202: {
                        if (docInfo == null) {
                            docInfo = new RecordDocInfo();
                        }
                        input.readMessage(docInfo);
                        break;
                    }
                    case 208: {
                        templatePeriodTimeStart = input.readUInt64();
                        break;
                    }
                    case 218: {
                        baseFormId = input.readString();
                        break;
                    }
                    default: {
                        // Unknown tags are kept in unknownFieldData and written back by
                        // super.writeTo. A false return means an end-group tag, which ends this
                        // message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance and throws InvalidProtocolBufferNanoException on malformed
         * data.
         */
        public static JournalEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JournalEntry(), data);
        }

        /**
         * Reads until tag 0 or an end-group tag into a fresh instance; unlike mergeFrom on an
         * existing object, no earlier values are kept.
         */
        public static JournalEntry parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JournalEntry().mergeFrom(input);
        }
    }
}
