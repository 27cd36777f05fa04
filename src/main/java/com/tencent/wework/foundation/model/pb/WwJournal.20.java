package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface WwJournal {

    final class JournalEntryList extends ExtendableMessageNano<JournalEntryList> {

        private static volatile JournalEntryList[] _emptyArray;

        /**
         * The same shared zero-length array is handed out every time. The volatile field and
         * second null check under the lock stop two threads from each publishing their own.
         */
        public static JournalEntryList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JournalEntryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JournalEntry[] entries;

        public JournalEntryList() {
            clear();
        }

        public JournalEntryList clear() {
            entries = JournalEntry.emptyArray();
            unknownFieldData = null;
            // -1 marks the size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Null slots are skipped, so a list holding nulls comes back shorter after a round
            // trip.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    JournalEntry element = entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must skip exactly what writeTo skips, or the cached size will not match the
            // bytes written.
            int size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    JournalEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JournalEntryList mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is used up.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are kept so they are written back out. A false
                        // result ends parsing at an end-group tag.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type, since (1 << 3) | 2 =
                    // 10.
                    case 10: {
                        // Consecutive field-1 tags are counted up front so the array grows once;
                        // new entries are appended after any already held, so merging twice
                        // concatenates the lists.
                        int arrayLength
                                = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = entries == null ? 0 : entries.length;
                        JournalEntry[] newArray = new JournalEntry[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        // Every element but the last reads the tag that follows it, which the
                        // counter above has already shown is another 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JournalEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JournalEntry();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                }
            }
        }

        public static JournalEntryList parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JournalEntryList(), data);
        }

        public static JournalEntryList parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JournalEntryList().mergeFrom(input);
        }
    }

    final class RecordDocInfo extends ExtendableMessageNano<RecordDocInfo> {

        private static volatile RecordDocInfo[] _emptyArray;

        public static RecordDocInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordDocInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String docId;
        public String docUrl;
        public long convId;
        public String templateId;
        public boolean lockUpgradeDoc;
        public long lockTime;
        public int type;
        public String formId;

        public RecordDocInfo() {
            clear();
        }

        /**
         * Strings reset to "" rather than null because writeTo calls equals on them. Any string
         * field set to null makes serialization throw.
         */
        public RecordDocInfo clear() {
            docId = "";
            docUrl = "";
            convId = 0L;
            templateId = "";
            lockUpgradeDoc = false;
            lockTime = 0L;
            type = 0;
            formId = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields still at their default ("", 0 or false) are not written, so a parser cannot
            // tell an explicit default from an absent field.
            if (!this.docId.equals("")) {
                output.writeString(1, this.docId);
            }
            if (!this.docUrl.equals("")) {
                output.writeString(2, this.docUrl);
            }
            if (this.convId != 0L) {
                output.writeUInt64(3, this.convId);
            }
            if (!this.templateId.equals("")) {
                output.writeString(4, this.templateId);
            }
            if (this.lockUpgradeDoc != false) {
                output.writeBool(5, this.lockUpgradeDoc);
            }
            if (this.lockTime != 0L) {
                output.writeUInt64(6, this.lockTime);
            }
            if (this.type != 0) {
                output.writeUInt32(7, this.type);
            }
            if (!this.formId.equals("")) {
                output.writeString(8, this.formId);
            }
            // Unknown fields go after the known ones, which are written in ascending field-number
            // order.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Every condition here must mirror the matching one in writeTo.
            if (!this.docId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.docId);
            }
            if (!this.docUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.docUrl);
            }
            if (this.convId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.convId);
            }
            if (!this.templateId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.templateId);
            }
            if (this.lockUpgradeDoc != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.lockUpgradeDoc);
            }
            if (this.lockTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.lockTime);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.type);
            }
            if (!this.formId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.formId);
            }
            return size;
        }

        @Override
        public RecordDocInfo mergeFrom(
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
                    // If a field repeats in the input, the last value read wins.
                    case 10: {
                        this.docId = input.readString();
                        break;
                    }
                    // Each tag is (field number << 3) | wire type. For example, 18 is field 2
                    // length-delimited, and 24 is field 3 varint.
                    case 18: {
                        this.docUrl = input.readString();
                        break;
                    }
                    case 24: {
                        this.convId = input.readUInt64();
                        break;
                    }
                    case 34: {
                        this.templateId = input.readString();
                        break;
                    }
                    case 40: {
                        this.lockUpgradeDoc = input.readBool();
                        break;
                    }
                    case 48: {
                        this.lockTime = input.readUInt64();
                        break;
                    }
                    case 56: {
                        this.type = input.readUInt32();
                        break;
                    }
                    case 66: {
                        this.formId = input.readString();
                        break;
                    }
                }
            }
        }

        public static RecordDocInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // This path reports malformed bytes as InvalidProtocolBufferNanoException, while the
            // stream overload below throws IOException.
            return MessageNano.mergeFrom(new RecordDocInfo(), data);
        }

        public static RecordDocInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RecordDocInfo().mergeFrom(input);
        }
    }
}
