package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface WwJournal {

    /**
     * Response holding at most one info message, as field 1.
     */
    final class OpOneDataStatInfoResp extends ExtendableMessageNano<OpOneDataStatInfoResp> {

        private static volatile OpOneDataStatInfoResp[] _emptyArray;

        public SummaryInfo info;

        public OpOneDataStatInfoResp() {
            super();
            this.clear();
        }

        public static OpOneDataStatInfoResp[] emptyArray() {
            // Lazily initializes the empty array as 'volatile' variable.
            // Double-check locking is needed for safe publishing.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpOneDataStatInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array. Malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static OpOneDataStatInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpOneDataStatInfoResp(), data);
        }

        public OpOneDataStatInfoResp clear() {
            this.info = null;
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it.
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            // Starts from the size of the unknown fields and extensions held by the base class.
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }

            // Unknown fields and extensions are written after the known fields.
            super.writeTo(output);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static OpOneDataStatInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpOneDataStatInfoResp().mergeFrom(input);
        }

        public OpOneDataStatInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
                    case 10:
                        // A repeated occurrence of field 1 merges into the existing info instead
                        // of replacing it.
                        if (this.info == null) {
                            this.info = new SummaryInfo();
                        }

                        input.readMessage(this.info);
                        break;
                    default:
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Request with an info message in field 1 and an operation type in field 2. On parse, field 2
     * is accepted only as Get or Set.
     */
    final class OpOneDataStatInfoReq extends ExtendableMessageNano<OpOneDataStatInfoReq> {

        public static final int Get = 1;
        public static final int Set = 2;
        private static volatile OpOneDataStatInfoReq[] _emptyArray;

        public SummaryInfo info;
        public int optype;

        public OpOneDataStatInfoReq() {
            super();
            this.clear();
        }

        public static OpOneDataStatInfoReq[] emptyArray() {
            // Lazily initializes the empty array as 'volatile' variable.
            // Double-check locking is needed for safe publishing.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpOneDataStatInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpOneDataStatInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpOneDataStatInfoReq(), data);
        }

        public OpOneDataStatInfoReq clear() {
            this.info = null;
            // Default is Get, the same value that computeSerializedSize and writeTo leave out.
            this.optype = 1;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }

            // 1 is the default set by clear, so Get is never put on the wire, and a reader that
            // sees no field 2 also ends up with 1. This test must match the one in writeTo or the
            // computed size will not match the bytes written.
            if (this.optype != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.optype);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }

            if (this.optype != 1) {
                output.writeInt32(2, this.optype);
            }

            super.writeTo(output);
        }

        public static OpOneDataStatInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpOneDataStatInfoReq().mergeFrom(input);
        }

        public OpOneDataStatInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.info == null) {
                            this.info = new SummaryInfo();
                        }

                        input.readMessage(this.info);
                        break;
                    // Tag 16 is field 2 as a varint: (2 << 3) | 0.
                    case 16:
                        // The position is saved so that an out-of-range value can be re-read as an
                        // unknown field.
                        int position = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                this.optype = value;
                                break;
                            default:
                                // A value other than Get or Set leaves optype unchanged and is
                                // kept as raw unknown data, so it is written back out as it
                                // arrived.
                                input.rewindToPosition(position);
                                this.storeUnknownField(input, tag);
                        }
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Holds a repeated field 1 of SummaryInfo entries. An empty array and null both serialize to
     * nothing.
     */
    final class StoreDataStatListResp extends ExtendableMessageNano<StoreDataStatListResp> {

        private static volatile StoreDataStatListResp[] _emptyArray;

        public SummaryInfo[] infolist;

        public StoreDataStatListResp() {
            super();
            this.clear();
        }

        public static StoreDataStatListResp[] emptyArray() {
            // Lazily initializes the empty array as 'volatile' variable.
            // Double-check locking is needed for safe publishing.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreDataStatListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StoreDataStatListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreDataStatListResp(), data);
        }

        public StoreDataStatListResp clear() {
            // Shared zero-length array, so infolist is not null after clear. Callers may still set
            // it to null, which the size and write paths allow.
            this.infolist = SummaryInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            if (this.infolist != null && this.infolist.length > 0) {
                for (i = 0; i < this.infolist.length; ++i) {
                    SummaryInfo element = this.infolist[i];
                    // Null entries are skipped here and in writeTo alike, so the computed size
                    // matches the bytes written.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            if (this.infolist != null && this.infolist.length > 0) {
                for (i = 0; i < this.infolist.length; ++i) {
                    SummaryInfo element = this.infolist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public static StoreDataStatListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreDataStatListResp().mergeFrom(input);
        }

        public StoreDataStatListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the run of consecutive field-1 entries starting at the tag just
                        // read, so the array is grown once per run instead of once per element.
                        // The count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int index = this.infolist == null ? 0 : this.infolist.length;
                        // New elements are appended after the ones already present, so merging
                        // into a populated message keeps its earlier entries.
                        SummaryInfo[] newArray = new SummaryInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.infolist, 0, newArray, 0, index);
                        }

                        // Reads every element but the last, consuming the repeated tag that
                        // separates each one from the next. With 2 existing elements and 3 on the
                        // wire the array holds 5, and this loop fills indexes 2 and 3.
                        while (index < newArray.length - 1) {
                            newArray[index] = new SummaryInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        // The last element is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next.
                        newArray[index] = new SummaryInfo();
                        input.readMessage(newArray[index]);
                        this.infolist = newArray;
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Same layout and rules as StoreDataStatListResp.
     */
    final class StoreDataStatListReq extends ExtendableMessageNano<StoreDataStatListReq> {

        private static volatile StoreDataStatListReq[] _emptyArray;

        public SummaryInfo[] infolist;

        public StoreDataStatListReq() {
            super();
            this.clear();
        }

        public static StoreDataStatListReq[] emptyArray() {
            // Lazily initializes the empty array as 'volatile' variable.
            // Double-check locking is needed for safe publishing.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreDataStatListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StoreDataStatListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreDataStatListReq(), data);
        }

        public StoreDataStatListReq clear() {
            this.infolist = SummaryInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            if (this.infolist != null && this.infolist.length > 0) {
                for (i = 0; i < this.infolist.length; ++i) {
                    SummaryInfo element = this.infolist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            if (this.infolist != null && this.infolist.length > 0) {
                for (i = 0; i < this.infolist.length; ++i) {
                    SummaryInfo element = this.infolist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public static StoreDataStatListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreDataStatListReq().mergeFrom(input);
        }

        public StoreDataStatListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Same growth scheme as in the response: count the run of field-1 entries,
                        // then append after the existing ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int index = this.infolist == null ? 0 : this.infolist.length;
                        SummaryInfo[] newArray = new SummaryInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.infolist, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new SummaryInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new SummaryInfo();
                        input.readMessage(newArray[index]);
                        this.infolist = newArray;
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Same layout and rules as StoreDataStatListResp.
     */
    final class GetDataStatListResp extends ExtendableMessageNano<GetDataStatListResp> {

        private static volatile GetDataStatListResp[] _emptyArray;

        public SummaryInfo[] infolist;

        public GetDataStatListResp() {
            super();
            this.clear();
        }

        public static GetDataStatListResp[] emptyArray() {
            // Lazily initializes the empty array as 'volatile' variable.
            // Double-check locking is needed for safe publishing.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDataStatListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetDataStatListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDataStatListResp(), data);
        }

        public GetDataStatListResp clear() {
            this.infolist = SummaryInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            if (this.infolist != null && this.infolist.length > 0) {
                for (i = 0; i < this.infolist.length; ++i) {
                    SummaryInfo element = this.infolist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            if (this.infolist != null && this.infolist.length > 0) {
                for (i = 0; i < this.infolist.length; ++i) {
                    SummaryInfo element = this.infolist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public static GetDataStatListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetDataStatListResp().mergeFrom(input);
        }

        public GetDataStatListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Same growth scheme: count the run of field-1 entries, then append after
                        // the existing ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int index = this.infolist == null ? 0 : this.infolist.length;
                        SummaryInfo[] newArray = new SummaryInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.infolist, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new SummaryInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new SummaryInfo();
                        input.readMessage(newArray[index]);
                        this.infolist = newArray;
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Has no fields of its own. Every field read is kept as unknown data and written back through
     * the base class.
     */
    final class GetDataStatListReq extends ExtendableMessageNano<GetDataStatListReq> {

        private static volatile GetDataStatListReq[] _emptyArray;

        public GetDataStatListReq() {
            super();
            this.clear();
        }

        public static GetDataStatListReq[] emptyArray() {
            // Lazily initializes the empty array as 'volatile' variable.
            // Double-check locking is needed for safe publishing.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDataStatListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetDataStatListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDataStatListReq(), data);
        }

        /**
         * With no fields to reset, only the unknown data and the cached size are cleared.
         */
        public GetDataStatListReq clear() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public static GetDataStatListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetDataStatListReq().mergeFrom(input);
        }

        public GetDataStatListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
