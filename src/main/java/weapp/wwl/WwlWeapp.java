/*
 * Protocol buffer nano messages for a request and response pair, nested in an interface and made
 * Parcelable through their CREATOR fields. The request carries two strings as fields 1 and 2, and
 * the response carries one bool as field 1. Each class follows the same cycle: clear sets
 * defaults, computeSerializedSize and writeTo skip fields still at their default, and mergeFrom
 * reads tags until the input ends, keeping unrecognised fields so they are written out again.
 */
package weapp.wwl;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableExtendableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public interface WwlWeapp {

    final class CheckXCXVerifyMatchReq extends
            ParcelableExtendableMessageNano<CheckXCXVerifyMatchReq> {
        /**
         * Created lazily by emptyArray with double-checked locking on the shared nano lock;
         * volatile makes the published array visible to other threads.
         */
        private static volatile CheckXCXVerifyMatchReq[] _emptyArray;
        public static final Parcelable.Creator<CheckXCXVerifyMatchReq> CREATOR = new ParcelableMessageNanoCreator<>(
                CheckXCXVerifyMatchReq.class);
        public String xcxAppid;
        public String username;

        public CheckXCXVerifyMatchReq() {
            // clear sets the defaults that writeTo and computeSerializedSize treat as absent.
            this.clear();
        }

        public static CheckXCXVerifyMatchReq[] emptyArray() {
            if (CheckXCXVerifyMatchReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (CheckXCXVerifyMatchReq._emptyArray == null) {
                        CheckXCXVerifyMatchReq._emptyArray = new CheckXCXVerifyMatchReq[0];
                    }

                }
            }
            return CheckXCXVerifyMatchReq._emptyArray;
        }

        public static CheckXCXVerifyMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new CheckXCXVerifyMatchReq(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Empty strings are left out, matching the checks in writeTo, so the computed size
            // equals the bytes written.
            if (!this.xcxAppid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.xcxAppid);
            }

            if (!this.username.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.username);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.xcxAppid.equals("")) {
                output.writeString(1, this.xcxAppid);
            }

            if (!this.username.equals("")) {
                output.writeString(2, this.username);
            }

            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }

        public CheckXCXVerifyMatchReq clear() {
            this.xcxAppid = "";
            this.username = "";
            this.unknownFieldData = null;
            // -1 marks the cached size as not yet computed.
            this.cachedSize = -1;
            return this;
        }

        public static CheckXCXVerifyMatchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckXCXVerifyMatchReq().mergeFrom(input);
        }

        @Override
        public CheckXCXVerifyMatchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs the field number and wire type as number << 3 | type: 10 is field 1
                // and 18 is field 2, both length-delimited (type 2).
                int tag = input.readTag();
                // Tag 0 means the input is exhausted.
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (tag != 18) {
                        // When storeUnknownField returns false, reading stops and the message is
                        // returned as filled so far.
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.username = input.readString();
                        continue;
                    }
                }
                // Reached only for tag 10; a repeated field overwrites the earlier value, so the
                // last occurrence wins.
                this.xcxAppid = input.readString();
            }
            return this;
        }
    }

    final class CheckXCXVerifyMatchRsp extends
            ParcelableExtendableMessageNano<CheckXCXVerifyMatchRsp> {
        private static volatile CheckXCXVerifyMatchRsp[] _emptyArray;
        public static final Parcelable.Creator<CheckXCXVerifyMatchRsp> CREATOR = new ParcelableMessageNanoCreator<>(
                CheckXCXVerifyMatchRsp.class);
        public boolean verifyMatch;

        public CheckXCXVerifyMatchRsp() {
            this.clear();
        }

        public static CheckXCXVerifyMatchRsp[] emptyArray() {
            if (CheckXCXVerifyMatchRsp._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (CheckXCXVerifyMatchRsp._emptyArray == null) {
                        CheckXCXVerifyMatchRsp._emptyArray = new CheckXCXVerifyMatchRsp[0];
                    }

                }
            }
            return CheckXCXVerifyMatchRsp._emptyArray;
        }

        public static CheckXCXVerifyMatchRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a fresh message; malformed data raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(
                    new CheckXCXVerifyMatchRsp(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A false value adds nothing, since false is the default and writeTo omits it.
            return this.verifyMatch ?
                    size + CodedOutputByteBufferNano.computeBoolSize(1, verifyMatch) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.verifyMatch) {
                output.writeBool(1, this.verifyMatch);
            }

            super.writeTo(output);
        }

        public CheckXCXVerifyMatchRsp clear() {
            this.verifyMatch = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public static CheckXCXVerifyMatchRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckXCXVerifyMatchRsp().mergeFrom(input);
        }

        @Override
        public CheckXCXVerifyMatchRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // 8 is field 1 with wire type 0, the varint encoding used for bools.
                    if (tag != 8) {
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    }
                    this.verifyMatch = input.readBool();
                    continue;
                }
                return this;
            }
        }
    }
}
