package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the journal message classes; members of an interface are implicitly public and static, so
 * each nested class can be built without an outer instance.
 */
public interface WwJournal {
    // region GetIsInApprovalReq
    public static final class GetIsInApprovalReq extends ExtendableMessageNano<GetIsInApprovalReq> {
        private static volatile GetIsInApprovalReq[] _emptyArray;

        public long vid;

        public GetIsInApprovalReq() {
            super();

            clear();
        }

        public static GetIsInApprovalReq[] emptyArray() {
            // Double-checked lazy init. The volatile field makes the finished array visible to
            // other threads, and every caller shares the same zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetIsInApprovalReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses an entire byte array into a fresh instance. The stream overload below stops at
         * tag 0 or an end-group tag.
         */
        public static GetIsInApprovalReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetIsInApprovalReq(), data);
        }

        /**
         * Resets every field to its default and drops unknown fields, so an instance can be reused
         * before another mergeFrom.
         */
        public GetIsInApprovalReq clear() {
            vid = 0L;

            unknownFieldData = null;
            // -1 marks the cached size as stale, so it is recomputed before the next
            // serialisation.
            cachedSize = -1;

            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is not written, so a zero vid and an absent one read back
            // the same.
            if (vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, vid);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (vid != 0L) {
                output.writeUInt64(1, vid);
            }
            // Unknown fields kept from parsing are written after the known ones.
            super.writeTo(output);
        }

        public static GetIsInApprovalReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new GetIsInApprovalReq().mergeFrom(input);
        }

        @Override
        public GetIsInApprovalReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has run out.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField keeps an unrecognised field in unknownFieldData so it
                        // survives reserialisation. It returns false on an end-group tag, which
                        // ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). A repeated occurrence overwrites
                    // the earlier value. readUInt64 fills a signed long, so values of 2^63 and
                    // above appear negative.
                    case 8: {
                        vid = input.readUInt64();
                        break;
                    }
                }
            }
        }
    }
    // endregion

    // region GetJournalListResp
    public static final class GetJournalListResp extends ExtendableMessageNano<GetJournalListResp> {
        private static volatile GetJournalListResp[] _emptyArray;

        public JournalEntry[] entrys;
        public int endflag;

        public GetJournalListResp() {
            super();

            clear();
        }

        public static GetJournalListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJournalListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetJournalListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetJournalListResp(), data);
        }

        public GetJournalListResp clear() {
            // A shared empty array rather than null lets readers iterate without a check. The null
            // tests in sizing and writing still cover a caller that assigns null.
            entrys = JournalEntry.emptyArray();
            endflag = 0;

            unknownFieldData = null;
            cachedSize = -1;

            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entrys != null && entrys.length > 0) {
                for (int i = 0; i < entrys.length; i++) {
                    final JournalEntry element = entrys[i];
                    // Null slots are skipped in both sizing and writing. computeSerializedSize and
                    // writeTo must apply the same checks, or the precomputed size won't match the
                    // bytes written.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (endflag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, endflag);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (entrys != null && entrys.length > 0) {
                for (int i = 0; i < entrys.length; i++) {
                    final JournalEntry element = entrys[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (endflag != 0) {
                output.writeUInt32(2, endflag);
            }
            super.writeTo(output);
        }

        public static GetJournalListResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new GetJournalListResp().mergeFrom(input);
        }

        @Override
        public GetJournalListResp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one length-prefixed
                    // JournalEntry per record.
                    case 10: {
                        // Counts the unbroken run of tag-10 records, starting with the one whose
                        // tag was just read, then rewinds. The count is therefore at least 1,
                        // which the final readMessage below relies on.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New entries go after any already present, so merging two buffers
                        // concatenates the lists rather than replacing them.
                        int i = entrys == null ? 0 : entrys.length;
                        final JournalEntry[] newArray = new JournalEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entrys, 0, newArray, 0, i);
                        }

                        // Between elements the next tag is read and discarded so the following
                        // value can be read. The last element skips this because the outer loop's
                        // readTag reads whatever follows. Only one unbroken run of tag-10 records
                        // is taken per pass; a later run of the same field comes back through this
                        // case and is appended.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JournalEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JournalEntry();
                        input.readMessage(newArray[i]);
                        entrys = newArray;

                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16: {
                        // The unsigned 32-bit value lands in a signed int, so values of 2^31 and
                        // above appear negative.
                        endflag = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }
    // endregion

    // region JournalConditionQueryDetail
    public static final class JournalConditionQueryDetail extends ExtendableMessageNano<JournalConditionQueryDetail> {
        private static volatile JournalConditionQueryDetail[] _emptyArray;

        /**
         * Fields 1 and 2 are unsigned 32-bit values held in signed ints.
         */
        public int starttime;
        public int endtime;
        /**
         * Repeated fields are never null after clear() and grow only by appending during
         * mergeFrom.
         */
        public long[] partyids;
        public long[] vids;
        public int[] eventType;
        public int submissionType;
        public int readStatus;
        /**
         * Repeated ExtCorpParty messages in field 8; null slots are left out when writing.
         */
        public ExtCorpParty[] extPartyids;

        public JournalConditionQueryDetail() {
            super();

            clear();
        }

        public static JournalConditionQueryDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JournalConditionQueryDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JournalConditionQueryDetail parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JournalConditionQueryDetail(), data);
        }

        public JournalConditionQueryDetail clear() {
            starttime = 0;
            endtime = 0;
            partyids = WireFormatNano.EMPTY_LONG_ARRAY;
            vids = WireFormatNano.EMPTY_LONG_ARRAY;
            eventType = WireFormatNano.EMPTY_INT_ARRAY;
            submissionType = 0;
            readStatus = 0;
            extPartyids = ExtCorpParty.emptyArray();

            unknownFieldData = null;
            cachedSize = -1;

            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (starttime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, starttime);
            }
            if (endtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, endtime);
            }
            if (partyids != null && partyids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < partyids.length; i++) {
                    final long element = partyids[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // Each element carries its own tag, and the tags for fields 3 to 5 fit in one
                // byte. For example, partyids {1, 300, 70000} cost 1 + 2 + 3 data bytes plus 3 tag
                // bytes, 9 in all.
                size += 1 * partyids.length;
            }
            if (vids != null && vids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < vids.length; i++) {
                    final long element = vids[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * vids.length;
            }
            if (eventType != null && eventType.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < eventType.length; i++) {
                    final int element = eventType[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * eventType.length;
            }
            if (submissionType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, submissionType);
            }
            if (readStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, readStatus);
            }
            // Message elements are sized with their tag and length prefix included, one record per
            // non-null element.
            if (extPartyids != null && extPartyids.length > 0) {
                for (int i = 0; i < extPartyids.length; i++) {
                    final ExtCorpParty element = extPartyids[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (starttime != 0) {
                output.writeUInt32(1, starttime);
            }
            if (endtime != 0) {
                output.writeUInt32(2, endtime);
            }
            if (partyids != null && partyids.length > 0) {
                for (int i = 0; i < partyids.length; i++) {
                    final long element = partyids[i];
                    output.writeUInt64(3, element);
                }
            }
            if (vids != null && vids.length > 0) {
                for (int i = 0; i < vids.length; i++) {
                    final long element = vids[i];
                    output.writeUInt64(4, element);
                }
            }
            if (eventType != null && eventType.length > 0) {
                for (int i = 0; i < eventType.length; i++) {
                    final int element = eventType[i];
                    output.writeUInt32(5, element);
                }
            }
            if (submissionType != 0) {
                output.writeUInt32(6, submissionType);
            }
            if (readStatus != 0) {
                output.writeUInt32(7, readStatus);
            }
            if (extPartyids != null && extPartyids.length > 0) {
                for (int i = 0; i < extPartyids.length; i++) {
                    final ExtCorpParty element = extPartyids[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JournalConditionQueryDetail parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new JournalConditionQueryDetail().mergeFrom(input);
        }

        @Override
        public JournalConditionQueryDetail mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                    // Tag 24 is field 3 sent as single varints (3 << 3 | 0); tag 26 is the same
                    // field packed (3 << 3 | 2). Both are accepted, but writeTo only emits the
                    // unpacked form.
                    case 24: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = partyids == null ? 0 : partyids.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(partyids, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        partyids = newArray;
                        break;
                    }
                    case 26: {
                        // Packed form: a single length-prefixed block of varints. The limit keeps
                        // reads inside the block. The first pass only counts values so the array
                        // can be sized exactly; the position is then rewound and the values are
                        // read for real.
                        final int byteLimit = input.pushLimit(input.readRawVarint32());
                        final int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);
                        int i = partyids == null ? 0 : partyids.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(partyids, 0, newArray, 0, i);
                        }

                        // Reads exactly the number of values counted above, so the block is
                        // consumed to its end.
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readUInt64();
                        }
                        partyids = newArray;
                        // Restores the enclosing limit. It must follow the last read from the
                        // block, or fields after it would be cut off.
                        input.popLimit(byteLimit);
                        break;
                    }
                    case 32: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = vids == null ? 0 : vids.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vids, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        vids = newArray;
                        break;
                    }
                    case 34: {
                        final int byteLimit = input.pushLimit(input.readRawVarint32());
                        final int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }
                        // Same count-then-read pattern as the packed partyids case, for field 4.
                        input.rewindToPosition(startPos);
                        int i = vids == null ? 0 : vids.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vids, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readUInt64();
                        }
                        vids = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    case 40: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i = eventType == null ? 0 : eventType.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(eventType, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt32();
                        eventType = newArray;
                        break;
                    }
                    case 42: {
                        // Same count-then-read pattern for field 5, using 32-bit varints.
                        final int byteLimit = input.pushLimit(input.readRawVarint32());
                        final int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);
                        int i = eventType == null ? 0 : eventType.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(eventType, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readUInt32();
                        }
                        eventType = newArray;
                        input.popLimit(byteLimit);
                        break;
                    }
                    case 48: {
                        submissionType = input.readUInt32();
                        break;
                    }
                    case 56: {
                        readStatus = input.readUInt32();
                        break;
                    }
                    // Tag 66 is field 8 with wire type 2 (8 << 3 | 2). Messages have no packed
                    // form, so only this tag is handled.
                    case 66: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = extPartyids == null ? 0 : extPartyids.length;
                        final ExtCorpParty[] newArray = new ExtCorpParty[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(extPartyids, 0, newArray, 0, i);
                        }

                        // Same run-reading scheme as in GetJournalListResp; the tag between
                        // elements is discarded and the last one is left for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ExtCorpParty();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ExtCorpParty();
                        input.readMessage(newArray[i]);
                        extPartyids = newArray;

                        break;
                    }
                }
            }
        }
    }
    // endregion
}
