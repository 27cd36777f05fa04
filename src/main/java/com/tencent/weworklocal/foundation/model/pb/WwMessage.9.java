package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface WwMessage {
    final class VoiceTransInfo extends ExtendableMessageNano<VoiceTransInfo> {
        public static final int ST_FAILED = 4;
        public static final int ST_GET_VOICE_ID = 1;
        public static final int ST_NONE = 0;
        public static final int ST_SUCCESS = 3;
        public static final int ST_TEXT_NULL = 6;
        public static final int ST_TIMEOUT = 5;
        public static final int ST_TRANSING = 2;
        private static volatile VoiceTransInfo[] _emptyArray;
        public boolean isend;
        public boolean needMarkRead;
        public long seqid;
        public int state;
        public long transEndTime;
        public long transStartTime;
        public byte[] transText;
        public byte[] voiceid;

        public static VoiceTransInfo[] emptyArray() {
            // This is double-checked locking. The volatile field makes the array fully visible to
            // other threads once it is set.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceTransInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoiceTransInfo() {
            clear();
        }

        public VoiceTransInfo clear() {
            this.voiceid = WireFormatNano.EMPTY_BYTES;
            this.transStartTime = 0;
            this.transEndTime = 0;
            this.seqid = 0;
            this.isend = false;
            this.state = 0;
            this.transText = WireFormatNano.EMPTY_BYTES;
            this.needMarkRead = false;
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The conditions here must match writeTo exactly, or the cached size will disagree
            // with the bytes written. Zero, false and empty fields are left out, so they read back
            // as defaults.
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.voiceid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.voiceid);
            }
            if (this.transStartTime != 0) {
                // The uint64 fields are held in a signed long. A negative value is still written,
                // and takes the full ten-byte varint.
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.transStartTime);
            }
            if (this.transEndTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.transEndTime);
            }
            if (this.seqid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.seqid);
            }
            if (this.isend) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isend);
            }
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.state);
            }
            if (!Arrays.equals(this.transText, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.transText);
            }
            return this.needMarkRead ? size + CodedOutputByteBufferNano.computeBoolSize(8, this.needMarkRead) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.voiceid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.voiceid);
            }
            if (this.transStartTime != 0) {
                output.writeUInt64(2, this.transStartTime);
            }
            if (this.transEndTime != 0) {
                output.writeUInt64(3, this.transEndTime);
            }
            if (this.seqid != 0) {
                output.writeUInt64(4, this.seqid);
            }
            if (this.isend) {
                output.writeBool(5, this.isend);
            }
            if (this.state != 0) {
                output.writeInt32(6, this.state);
            }
            if (!Arrays.equals(this.transText, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.transText);
            }
            if (this.needMarkRead) {
                output.writeBool(8, this.needMarkRead);
            }
            // Unknown fields, including out-of-range state values, are written after the known
            // fields.
            super.writeTo(output);
        }

        @Override
        public VoiceTransInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Fields are merged into the current values. A field that occurs more than once keeps
            // the last value read.
            while (true) {
                // Each tag is (field number << 3) | wire type. For example, 10 is field 1 with
                // wire type 2 (length-delimited), 16 is field 2 as a varint and 58 is field 7
                // length-delimited. A tag of 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.voiceid = input.readBytes();
                        break;
                    case 16:
                        this.transStartTime = input.readUInt64();
                        break;
                    case 24:
                        this.transEndTime = input.readUInt64();
                        break;
                    case 32:
                        this.seqid = input.readUInt64();
                        break;
                    case 40:
                        this.isend = input.readBool();
                        break;
                    case 48:
                        int position = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            // Only values 0 through 6, matching the ST_ constants, are kept in
                            // state; any other value leaves state as it was.
                            case 4:
                            case 5:
                            case 6:
                                this.state = value;
                                break;
                            default:
                                // Unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 58:
                        this.transText = input.readBytes();
                        break;
                    case 64:
                        this.needMarkRead = input.readBool();
                        break;
                    default:
                        // A false return means an end-group tag ended this message, so parsing
                        // stops there.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VoiceTransInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // This parses into a fresh instance, so no earlier values carry over.
            return MessageNano.mergeFrom(new VoiceTransInfo(), data);
        }

        public static VoiceTransInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VoiceTransInfo().mergeFrom(input);
        }
    }

}
