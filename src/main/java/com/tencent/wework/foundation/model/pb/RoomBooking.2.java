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

// Nested protobuf message types for meeting room QR codes, room booking results
// and user room-creation configuration.
public interface RoomBooking {
    
    /**
     * Field 1 is a repeated message. Elements keep their wire order.
     */
    public static final class BatchGetGrabMeetingRoomQRCodeRsp extends ExtendableMessageNano<BatchGetGrabMeetingRoomQRCodeRsp> {
        private static volatile BatchGetGrabMeetingRoomQRCodeRsp[] _emptyArray;
        public GrabMeetingRoomQRCode[] qrcode;
        
        public BatchGetGrabMeetingRoomQRCodeRsp() {
            clear();
        }
        
        /**
         * Shared zero-length array, created lazily. The volatile field and the second check inside
         * the lock make every caller see the same fully built instance.
         */
        public static BatchGetGrabMeetingRoomQRCodeRsp[] emptyArray() {
            if (BatchGetGrabMeetingRoomQRCodeRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (BatchGetGrabMeetingRoomQRCodeRsp._emptyArray == null) {
                        BatchGetGrabMeetingRoomQRCodeRsp._emptyArray = new BatchGetGrabMeetingRoomQRCodeRsp[0];
                    }
                }
            }
            return BatchGetGrabMeetingRoomQRCodeRsp._emptyArray;
        }
        
        public static BatchGetGrabMeetingRoomQRCodeRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<BatchGetGrabMeetingRoomQRCodeRsp>mergeFrom(new BatchGetGrabMeetingRoomQRCodeRsp(), data);
        }
        
        public BatchGetGrabMeetingRoomQRCodeRsp clear() {
            // The empty array rather than null keeps loops simple. cachedSize -1 marks the cached
            // size as stale so it is recomputed.
            this.qrcode = GrabMeetingRoomQRCode.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null slots are skipped here and in writeTo alike. The two must agree, or the length
            // prefix an enclosing message writes will not match the bytes that follow it.
            if (this.qrcode != null && this.qrcode.length > 0) {
                for (int i = 0; i < this.qrcode.length; ++i) {
                    final GrabMeetingRoomQRCode element = this.qrcode[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.qrcode != null && this.qrcode.length > 0) {
                for (int i = 0; i < this.qrcode.length; ++i) {
                    final GrabMeetingRoomQRCode element = this.qrcode[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Known fields go out first in field order. Unknown fields kept from parsing follow,
            // so they survive a parse and write round trip.
            super.writeTo(output);
        }

        public static BatchGetGrabMeetingRoomQRCodeRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new BatchGetGrabMeetingRoomQRCodeRsp().mergeFrom(input);
        }
        
        @Override
        public BatchGetGrabMeetingRoomQRCodeRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input, or the current nested limit, is exhausted.
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Looks ahead to count how many consecutive entries carry tag 10, then
                        // rewinds, so the array is grown once per run of entries rather than once
                        // per element.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones are appended. Merging a payload
                        // with 2 entries into one already holding 3 leaves 5.
                        int i = (this.qrcode == null) ? 0 : this.qrcode.length;
                        final GrabMeetingRoomQRCode[] newArray = new GrabMeetingRoomQRCode[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.qrcode, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed on the wire by its repeated tag,
                        // which the inner readTag consumes. The tag after the last element is left
                        // for the outer loop to dispatch.
                        while (i < newArray.length - 1) {
                            input.readMessage(newArray[i] = new GrabMeetingRoomQRCode());
                            input.readTag();
                            ++i;
                        }
                        input.readMessage(newArray[i] = new GrabMeetingRoomQRCode());
                        this.qrcode = newArray;
                        continue;
                    }
                    default: {
                        // Unknown tags are kept for re-serialization. A false result, such as on
                        // an end-group tag, ends this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Field 1 is a repeated uint64. Field 2 is a bool.
     */
    public static final class BatchGetGrabMeetingRoomQRCodeReq extends ExtendableMessageNano<BatchGetGrabMeetingRoomQRCodeReq> {
        private static volatile BatchGetGrabMeetingRoomQRCodeReq[] _emptyArray;
        public long[] meetingroomid;
        public boolean syncPull;
        
        public BatchGetGrabMeetingRoomQRCodeReq() {
            clear();
        }
        
        public static BatchGetGrabMeetingRoomQRCodeReq[] emptyArray() {
            if (BatchGetGrabMeetingRoomQRCodeReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (BatchGetGrabMeetingRoomQRCodeReq._emptyArray == null) {
                        BatchGetGrabMeetingRoomQRCodeReq._emptyArray = new BatchGetGrabMeetingRoomQRCodeReq[0];
                    }
                }
            }
            return BatchGetGrabMeetingRoomQRCodeReq._emptyArray;
        }
        
        public static BatchGetGrabMeetingRoomQRCodeReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<BatchGetGrabMeetingRoomQRCodeReq>mergeFrom(new BatchGetGrabMeetingRoomQRCodeReq(), data);
        }
        
        public BatchGetGrabMeetingRoomQRCodeReq clear() {
            this.meetingroomid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.syncPull = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meetingroomid != null && this.meetingroomid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.meetingroomid.length; ++i) {
                    final long element = this.meetingroomid[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // One tag byte per element, because the field 1 varint tag (8) fits in one byte.
                // Each id is written unpacked. Example: ids [5, 300] take 1 + 2 = 3 data bytes
                // plus 2 tag bytes, so 5 bytes in total.
                size += 1 * this.meetingroomid.length;
            }
            // False is never written, so a reader falls back to the same default after clear.
            if (this.syncPull) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.syncPull);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.meetingroomid != null && this.meetingroomid.length > 0) {
                for (int i = 0; i < this.meetingroomid.length; ++i) {
                    final long element = this.meetingroomid[i];
                    output.writeUInt64(1, element);
                }
            }
            if (this.syncPull) {
                output.writeBool(2, this.syncPull);
            }
            super.writeTo(output);
        }

        public static BatchGetGrabMeetingRoomQRCodeReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new BatchGetGrabMeetingRoomQRCodeReq().mergeFrom(input);
        }
        
        @Override
        public BatchGetGrabMeetingRoomQRCodeReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Unpacked form of field 1: one tag per value.
                    case 8: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = (this.meetingroomid == null) ? 0 : this.meetingroomid.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.meetingroomid, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt64();
                        this.meetingroomid = newArray;
                        continue;
                    }
                    // Tag 10 is field 1 in packed form (1 << 3 | 2). Tag 8 is the unpacked form.
                    // Both are accepted, even mixed in one payload, and each appends to the
                    // existing array.
                    case 10: {
                        // Packed encoding: count the values first, then read them.
                        final int length = input.pushLimit(input.readRawVarint32());
                        final int pos = input.getPosition();
                        int arrayLength2 = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength2;
                        }
                        // The first pass only counts values. Rewinding to pos re-reads the same
                        // bytes into the array, sized once. Packed values carry no tags, so the
                        // second loop calls no readTag.
                        input.rewindToPosition(pos);
                        int j = (this.meetingroomid == null) ? 0 : this.meetingroomid.length;
                        final long[] newArray2 = new long[j + arrayLength2];
                        if (j != 0) {
                            System.arraycopy(this.meetingroomid, 0, newArray2, 0, j);
                        }
                        while (j < newArray2.length) {
                            newArray2[j] = input.readUInt64();
                            ++j;
                        }
                        this.meetingroomid = newArray2;
                        // Restores the enclosing limit. It must come after every packed value has
                        // been read, or the outer loop would stop early or read past this field.
                        input.popLimit(length);
                        continue;
                    }
                    case 16: {
                        // A later occurrence overwrites an earlier one. The last value wins.
                        this.syncPull = input.readBool();
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Field 1 is a uint64 id. Field 2 is raw bytes.
     */
    public static final class GrabMeetingRoomQRCode extends ExtendableMessageNano<GrabMeetingRoomQRCode> {
        private static volatile GrabMeetingRoomQRCode[] _emptyArray;
        public long meetingroomid;
        public byte[] url;
        
        public GrabMeetingRoomQRCode() {
            clear();
        }
        
        public static GrabMeetingRoomQRCode[] emptyArray() {
            if (GrabMeetingRoomQRCode._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GrabMeetingRoomQRCode._emptyArray == null) {
                        GrabMeetingRoomQRCode._emptyArray = new GrabMeetingRoomQRCode[0];
                    }
                }
            }
            return GrabMeetingRoomQRCode._emptyArray;
        }
        
        public static GrabMeetingRoomQRCode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<GrabMeetingRoomQRCode>mergeFrom(new GrabMeetingRoomQRCode(), data);
        }
        
        public GrabMeetingRoomQRCode clear() {
            this.meetingroomid = 0L;
            this.url = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero id is not written, so a receiver cannot tell an id of 0 from an absent one.
            if (this.meetingroomid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
            }
            // Compared by content, so any zero-length array is omitted, not only the shared
            // constant.
            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.url);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.meetingroomid != 0L) {
                output.writeUInt64(1, this.meetingroomid);
            }
            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.url);
            }
            super.writeTo(output);
        }

        public static GrabMeetingRoomQRCode parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new GrabMeetingRoomQRCode().mergeFrom(input);
        }
        
        @Override
        public GrabMeetingRoomQRCode mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // uint64 values above Long.MAX_VALUE arrive as negative longs. The bits
                        // are preserved, so writing the value back gives the same wire bytes.
                        this.meetingroomid = input.readUInt64();
                        continue;
                    }
                    case 18: {
                        // A repeated occurrence replaces the earlier bytes rather than
                        // concatenating them.
                        this.url = input.readBytes();
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Field 1 is a uint32, field 2 a nested message, field 3 a bool.
     */
    public static final class OpUserCreateMeetingRoomCfgRsp extends ExtendableMessageNano<OpUserCreateMeetingRoomCfgRsp> {
        private static volatile OpUserCreateMeetingRoomCfgRsp[] _emptyArray;
        public boolean isUserCanCreate;
        public int userCreateSwitch;
        public RoomVisibleRangeData whiteList;
        
        public OpUserCreateMeetingRoomCfgRsp() {
            clear();
        }
        
        public static OpUserCreateMeetingRoomCfgRsp[] emptyArray() {
            if (OpUserCreateMeetingRoomCfgRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (OpUserCreateMeetingRoomCfgRsp._emptyArray == null) {
                        OpUserCreateMeetingRoomCfgRsp._emptyArray = new OpUserCreateMeetingRoomCfgRsp[0];
                    }
                }
            }
            return OpUserCreateMeetingRoomCfgRsp._emptyArray;
        }
        
        public static OpUserCreateMeetingRoomCfgRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<OpUserCreateMeetingRoomCfgRsp>mergeFrom(new OpUserCreateMeetingRoomCfgRsp(), data);
        }
        
        public OpUserCreateMeetingRoomCfgRsp clear() {
            this.userCreateSwitch = 0;
            this.whiteList = null;
            this.isUserCanCreate = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.userCreateSwitch != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                // The size includes the tag, the length prefix and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.whiteList);
            }
            if (this.isUserCanCreate) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isUserCanCreate);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.userCreateSwitch != 0) {
                output.writeUInt32(1, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                output.writeMessage(2, this.whiteList);
            }
            if (this.isUserCanCreate) {
                output.writeBool(3, this.isUserCanCreate);
            }
            super.writeTo(output);
        }

        public static OpUserCreateMeetingRoomCfgRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new OpUserCreateMeetingRoomCfgRsp().mergeFrom(input);
        }
        
        @Override
        public OpUserCreateMeetingRoomCfgRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 8 is field 1 as a varint. Tag 18 is field 2 length-delimited. Tag 24 is
                    // field 3 as a varint.
                    case 8: {
                        this.userCreateSwitch = input.readUInt32();
                        continue;
                    }
                    case 18: {
                        // An existing nested message is merged into, not replaced. A second
                        // occurrence of field 2 adds its fields to the first.
                        if (this.whiteList == null) {
                            this.whiteList = new RoomVisibleRangeData();
                        }
                        input.readMessage(this.whiteList);
                        continue;
                    }
                    case 24: {
                        this.isUserCanCreate = input.readBool();
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Field 1 and field 2 are uint32s. Field 3 is a nested message. Tags are 8, 16 and 26.
     */
    public static final class OpUserCreateMeetingRoomCfgReq extends ExtendableMessageNano<OpUserCreateMeetingRoomCfgReq> {
        private static volatile OpUserCreateMeetingRoomCfgReq[] _emptyArray;
        public int optype;
        public int userCreateSwitch;
        public RoomVisibleRangeData whiteList;
        
        public OpUserCreateMeetingRoomCfgReq() {
            clear();
        }
        
        public static OpUserCreateMeetingRoomCfgReq[] emptyArray() {
            if (OpUserCreateMeetingRoomCfgReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (OpUserCreateMeetingRoomCfgReq._emptyArray == null) {
                        OpUserCreateMeetingRoomCfgReq._emptyArray = new OpUserCreateMeetingRoomCfgReq[0];
                    }
                }
            }
            return OpUserCreateMeetingRoomCfgReq._emptyArray;
        }
        
        public static OpUserCreateMeetingRoomCfgReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<OpUserCreateMeetingRoomCfgReq>mergeFrom(new OpUserCreateMeetingRoomCfgReq(), data);
        }
        
        public OpUserCreateMeetingRoomCfgReq clear() {
            this.optype = 0;
            this.userCreateSwitch = 0;
            this.whiteList = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values are omitted, so a receiver sees 0 whether the field was sent as 0 or not
            // sent at all.
            if (this.optype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.optype);
            }
            if (this.userCreateSwitch != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.whiteList);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.optype != 0) {
                output.writeUInt32(1, this.optype);
            }
            if (this.userCreateSwitch != 0) {
                output.writeUInt32(2, this.userCreateSwitch);
            }
            if (this.whiteList != null) {
                output.writeMessage(3, this.whiteList);
            }
            super.writeTo(output);
        }

        public static OpUserCreateMeetingRoomCfgReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new OpUserCreateMeetingRoomCfgReq().mergeFrom(input);
        }
        
        @Override
        public OpUserCreateMeetingRoomCfgReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.optype = input.readUInt32();
                        continue;
                    }
                    case 16: {
                        this.userCreateSwitch = input.readUInt32();
                        continue;
                    }
                    case 26: {
                        // Merges into any instance already present, keeping fields that a later
                        // occurrence does not set.
                        if (this.whiteList == null) {
                            this.whiteList = new RoomVisibleRangeData();
                        }
                        input.readMessage(this.whiteList);
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Two optional nested messages under fields 1 and 2. Null means absent and is never written.
     */
    public static final class GrabBookMeetingRoomRsp extends ExtendableMessageNano<GrabBookMeetingRoomRsp> {
        private static volatile GrabBookMeetingRoomRsp[] _emptyArray;
        public BookMeetingInfo bookmeetinginfo;
        public BookMeetingInfo conflictMeetinginfo;
        
        public GrabBookMeetingRoomRsp() {
            clear();
        }
        
        public static GrabBookMeetingRoomRsp[] emptyArray() {
            if (GrabBookMeetingRoomRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GrabBookMeetingRoomRsp._emptyArray == null) {
                        GrabBookMeetingRoomRsp._emptyArray = new GrabBookMeetingRoomRsp[0];
                    }
                }
            }
            return GrabBookMeetingRoomRsp._emptyArray;
        }
        
        public static GrabBookMeetingRoomRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<GrabBookMeetingRoomRsp>mergeFrom(new GrabBookMeetingRoomRsp(), data);
        }
        
        /**
         * Both nested messages become null, so a reused instance does not carry over a previous
         * result.
         */
        public GrabBookMeetingRoomRsp clear() {
            this.bookmeetinginfo = null;
            this.conflictMeetinginfo = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.bookmeetinginfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.bookmeetinginfo);
            }
            if (this.conflictMeetinginfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.conflictMeetinginfo);
            }
            return size;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.bookmeetinginfo != null) {
                output.writeMessage(1, this.bookmeetinginfo);
            }
            if (this.conflictMeetinginfo != null) {
                output.writeMessage(2, this.conflictMeetinginfo);
            }
            super.writeTo(output);
        }

        public static GrabBookMeetingRoomRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new GrabBookMeetingRoomRsp().mergeFrom(input);
        }
        
        @Override
        public GrabBookMeetingRoomRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // The nested message is created only on first sight. Repeated occurrences
                        // of field 1 merge into the same object.
                        if (this.bookmeetinginfo == null) {
                            this.bookmeetinginfo = new BookMeetingInfo();
                        }
                        input.readMessage(this.bookmeetinginfo);
                        continue;
                    }
                    case 18: {
                        if (this.conflictMeetinginfo == null) {
                            this.conflictMeetinginfo = new BookMeetingInfo();
                        }
                        input.readMessage(this.conflictMeetinginfo);
                        continue;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
}
