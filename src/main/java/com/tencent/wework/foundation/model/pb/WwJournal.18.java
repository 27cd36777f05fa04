package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 * Nested protobuf message types for journal summaries and journal report vids,
 * with their serialization, parsing and size logic.
 */
public interface WwJournal {
    
    /**
     * Response message with one repeated JournalSummary field, field 1. Merging appends to
     * summarylist rather than replacing it, so call clear() first to start from an empty list.
     */
    public final static class GetJournalSummaryResp extends
            ExtendableMessageNano<GetJournalSummaryResp> {

        /**
         * One zero-length array shared by all callers. It is volatile so the double-checked lock
         * below publishes it fully to other threads.
         */
        private static volatile GetJournalSummaryResp[] _emptyArray;
        public static GetJournalSummaryResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is shared by all message types. The second null check stops two threads
                // from both creating the array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJournalSummaryResp[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * clear() sets this to the shared empty array, but a caller may assign null. Size, write
         * and merge all treat null the same as empty.
         */
        public JournalSummary[] summarylist;

        public GetJournalSummaryResp() {
            clear();
        }

        /**
         * Resets every field to its default. cachedSize -1 marks the serialized size as not yet
         * computed. Returns this so calls can be chained.
         */
        public GetJournalSummaryResp clear() {
            summarylist = com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The superclass total covers the bytes of stored unknown fields.
            int size = super.computeSerializedSize();
            if (summarylist != null && summarylist.length > 0) {
                for (int i = 0; i < summarylist.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summarylist[i];
                    // Null elements are skipped here and in writeTo alike, so the computed size
                    // matches the bytes actually written.
                    if (element != null) {
                        // Counts the tag byte, the length prefix and the embedded message body.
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
            if (summarylist != null && summarylist.length > 0) {
                for (int i = 0; i < summarylist.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summarylist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Unknown fields are written after all known fields.
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. 0 is returned at end of input and ends
                // the merge.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField keeps unrecognised fields so writeTo can emit them
                        // again. It returns false on an end-group tag, which ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 with wire type 2 (length-delimited), holding one embedded
                    // JournalSummary.
                    case 10: {
                        // Counts this field-1 tag and any identical tags that follow it back to
                        // back, then rewinds, so the array can be sized once. Example: three
                        // summaries in a row give 3.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are kept and the new ones go after them. Merging the
                        // same bytes twice doubles the list.
                        int i = summarylist == null ? 0 : summarylist.length;
                        com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[] newArray =
                                new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(summarylist, 0, newArray, 0, i);
                        }
                        // The readTag between elements consumes the next element's field-1 tag.
                        // The count above already confirmed that tag is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                        // The tag after the last element is left unread, so the outer loop's
                        // readTag sees the next field or 0.
                        input.readMessage(newArray[i]);
                        summarylist = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryResp().mergeFrom(input);
        }
    }
    
    /**
     * Same wire layout as GetJournalSummaryResp: field 1, repeated JournalSummary. Bytes written
     * by either class parse as the other.
     */
    public final static class JournalSummaryList extends
            ExtendableMessageNano<JournalSummaryList> {

        private static volatile JournalSummaryList[] _emptyArray;
        public static JournalSummaryList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JournalSummaryList[0];
                    }
                }
            }
            return _emptyArray;
        }


        public JournalSummary[] summaries;

        public JournalSummaryList() {
            clear();
        }

        public JournalSummaryList clear() {
            summaries = com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (summaries != null && summaries.length > 0) {
                for (int i = 0; i < summaries.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summaries[i];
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
            if (summaries != null && summaries.length > 0) {
                for (int i = 0; i < summaries.length; i++) {
                    com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary element = summaries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList mergeFrom(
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
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Appends to existing summaries, as in GetJournalSummaryResp.
                        int i = summaries == null ? 0 : summaries.length;
                        com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[] newArray =
                                new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(summaries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary();
                        input.readMessage(newArray[i]);
                        summaries = newArray;
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummaryList().mergeFrom(input);
        }
    }
    
    /**
     * Two uint32 fields: journaltime as field 1 and type as field 2.
     */
    public final static class JournalSummary extends
            ExtendableMessageNano<JournalSummary> {

        private static volatile JournalSummary[] _emptyArray;
        public static JournalSummary[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JournalSummary[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * Read and written as uint32 but held in a signed int, so wire values above
         * Integer.MAX_VALUE show up here as negative.
         */
        public int journaltime;
        public int type;

        public JournalSummary() {
            clear();
        }

        public JournalSummary clear() {
            journaltime = 0;
            type = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is never written. A missing field and an explicit 0 parse
            // the same.
            if (journaltime != 0) {
                // Example: journaltime = 300 takes 1 tag byte plus 2 varint bytes, 3 in all. A
                // negative int takes 1 + 5 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, journaltime);
            }
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, type);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (journaltime != 0) {
                output.writeUInt32(1, journaltime);
            }
            if (type != 0) {
                output.writeUInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary mergeFrom(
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
                    // 8 is field 1 as a varint and 16 is field 2. If a field appears twice, the
                    // later value wins.
                    case 8: {
                        journaltime = input.readUInt32();
                        break;
                    }
                    case 16: {
                        type = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.tencent.wework.foundation.model.pb.WwJournal.JournalSummary().mergeFrom(input);
        }
    }
    
    /**
     * Request message with three uint32 fields (1 to 3) and one bool (field 4). Zero and false are
     * never written.
     */
    public final static class GetJournalSummaryReq extends
            ExtendableMessageNano<GetJournalSummaryReq> {

        private static volatile GetJournalSummaryReq[] _emptyArray;
        public static GetJournalSummaryReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJournalSummaryReq[0];
                    }
                }
            }
            return _emptyArray;
        }


        public int starttime;
        public int endtime;
        public int eventType;
        public boolean isalltype;

        public GetJournalSummaryReq() {
            clear();
        }

        public GetJournalSummaryReq clear() {
            starttime = 0;
            endtime = 0;
            eventType = 0;
            isalltype = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (starttime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, starttime);
            }
            if (endtime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, endtime);
            }
            if (eventType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(3, eventType);
            }
            // Written only when true. It costs 2 bytes: 1 tag byte and 1 value byte.
            if (isalltype != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, isalltype);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (starttime != 0) {
                output.writeUInt32(1, starttime);
            }
            if (endtime != 0) {
                output.writeUInt32(2, endtime);
            }
            if (eventType != 0) {
                output.writeUInt32(3, eventType);
            }
            if (isalltype != false) {
                output.writeBool(4, isalltype);
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq mergeFrom(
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
                    case 8: {
                        starttime = input.readUInt32();
                        break;
                    }
                    case 16: {
                        endtime = input.readUInt32();
                        break;
                    }
                    // 24 is field 3 as a varint. 32 below is field 4, read as a bool from a
                    // varint, where any nonzero value counts as true.
                    case 24: {
                        eventType = input.readUInt32();
                        break;
                    }
                    case 32: {
                        isalltype = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalSummaryReq().mergeFrom(input);
        }
    }
    
    /**
     * vids (field 1) and mngvids (field 3) are repeated uint64. Parsing accepts both packed and
     * unpacked encodings, but writeTo always emits them unpacked, one tag per element.
     */
    public final static class GetJournalReportVidResp extends
            ExtendableMessageNano<GetJournalReportVidResp> {

        private static volatile GetJournalReportVidResp[] _emptyArray;
        public static GetJournalReportVidResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJournalReportVidResp[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * uint64 values held in a signed long. Wire values above Long.MAX_VALUE appear negative.
         */
        public long[] vids;
        public int version;
        public long[] mngvids;
        public boolean mngvidschange;

        public GetJournalReportVidResp() {
            clear();
        }

        public GetJournalReportVidResp clear() {
            vids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
            version = 0;
            mngvids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
            mngvidschange = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (vids != null && vids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < vids.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(vids[i]);
                }
                size += dataSize;
                // Each element carries its own one-byte tag, since tags 8 and 24 each fit in a
                // single varint byte. Example: vids = {5, 300} costs 1 + 2 data bytes plus 2 tag
                // bytes, 5 in all. A negative long costs 10 data bytes.
                size += 1 * vids.length;
            }
            if (version != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, version);
            }
            if (mngvids != null && mngvids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < mngvids.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(mngvids[i]);
                }
                size += dataSize;
                // Same one-byte-per-element tag cost as vids, for tag 24.
                size += 1 * mngvids.length;
            }
            if (mngvidschange != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, mngvidschange);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (vids != null && vids.length > 0) {
                for (int i = 0; i < vids.length; i++) {
                    // Unpacked: tag 8 is repeated before every value, which matches the
                    // per-element tag count in computeSerializedSize.
                    output.writeUInt64(1, vids[i]);
                }
            }
            if (version != 0) {
                output.writeUInt32(2, version);
            }
            if (mngvids != null && mngvids.length > 0) {
                for (int i = 0; i < mngvids.length; i++) {
                    output.writeUInt64(3, mngvids[i]);
                }
            }
            if (mngvidschange != false) {
                output.writeBool(4, mngvidschange);
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp mergeFrom(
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
                    // 8 is field 1 with unpacked varints. It is handled like the repeated message
                    // case, with one readTag between elements.
                    case 8: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = vids == null ? 0 : vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(vids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        vids = newArray;
                        break;
                    }
                    // 10 is field 1 packed: a length prefix, then varints with no tags. pushLimit
                    // keeps the reads inside that block.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // Count the packed varints, then rewind and read them.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts values. Example: a 3-byte block holding 5 and 300
                        // gives arrayLength 2. The rewind then lets the second pass store them.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        // Packed values are appended after any already parsed, including values
                        // from unpacked tags earlier in the same input.
                        int i = vids == null ? 0 : vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(vids, 0, newArray, 0, i);
                        }
                        // No readTag here: every value sits inside the one length-delimited block.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        vids = newArray;
                        // Restores the outer limit. It must come after the block is fully read, or
                        // later fields would be cut off.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        version = input.readUInt32();
                        break;
                    }
                    // 24 is field 3 (mngvids) unpacked. It follows the same steps as field 1.
                    case 24: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        int i = mngvids == null ? 0 : mngvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(mngvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        mngvids = newArray;
                        break;
                    }
                    // 26 is field 3 packed. It follows the same count, rewind and read steps as
                    // tag 10.
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // Count the packed varints, then rewind and read them.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = mngvids == null ? 0 : mngvids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(mngvids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        mngvids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        mngvidschange = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidResp().mergeFrom(input);
        }
    }
    
    /**
     * Request with a single uint32 field, version, as field 1.
     */
    public final static class GetJournalReportVidReq extends
            ExtendableMessageNano<GetJournalReportVidReq> {

        private static volatile GetJournalReportVidReq[] _emptyArray;
        public static GetJournalReportVidReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJournalReportVidReq[0];
                    }
                }
            }
            return _emptyArray;
        }


        public int version;

        public GetJournalReportVidReq() {
            clear();
        }

        public GetJournalReportVidReq clear() {
            version = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A version of 0 is not sent, so the receiver cannot tell 0 from an absent field.
            if (version != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, version);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (version != 0) {
                output.writeUInt32(1, version);
            }
            super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq mergeFrom(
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
                    case 8: {
                        version = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.tencent.wework.foundation.model.pb.WwJournal.GetJournalReportVidReq().mergeFrom(input);
        }
    }
    
    
}
