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

public interface WwRedenvelopes {

    public static final class HBUserItem extends ExtendableMessageNano<HBUserItem> {
        private static volatile HBUserItem[] _emptyArray;
        public String image;
        public String name;
        /**
         * Unsigned 64-bit on the wire. Values above Long.MAX_VALUE appear negative here and are
         * still written, since only 0 is skipped.
         */
        public long vid;

        /**
         * The shared zero-length array is created once under the library's lazy-init lock. The
         * volatile field lets the unlocked first check see a fully built array. Sharing is
         * harmless because a zero-length array has no elements to change.
         */
        public static HBUserItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HBUserItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HBUserItem() {
            clear();
        }

        /**
         * A cachedSize of -1 marks the serialized size as not yet computed, so the next size query
         * recomputes it. Returns this for chaining.
         */
        public HBUserItem clear() {
            this.vid = 0;
            this.name = "";
            this.image = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields holding their default (0 or "") are not written at all, so they read back as the
         * default and cannot be told apart from unset ones. Unknown fields kept by mergeFrom are
         * written last, by super.writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vid != 0) {
                output.writeUInt64(1, this.vid);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.image.equals("")) {
                output.writeString(3, this.image);
            }
            super.writeTo(output);
        }

        /**
         * Must skip exactly the same defaults and null elements as writeTo. The output buffer is
         * sized from this count, so any mismatch breaks serialization.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.image.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }

        public HBUserItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted. storeUnknownField keeps unrecognized fields
                // for re-serialization and returns false only on an end-group tag, which also ends
                // the loop.
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.vid = input.readUInt64();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (tag == 26) {
                    this.image = input.readString();
                } else if (!super.storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are truncated or malformed.
         */
        public static HBUserItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HBUserItem(), data);
        }

        /**
         * Reads into a fresh instance until tag 0 or an end-group tag.
         */
        public static HBUserItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HBUserItem().mergeFrom(input);
        }
    }

    public static final class ItilHongBaoRankItem extends ExtendableMessageNano<ItilHongBaoRankItem> {
        private static volatile ItilHongBaoRankItem[] _emptyArray;
        public long amount;
        public HBUserItem[] inviteusers;
        /**
         * Unsigned 32-bit on the wire; anything above Integer.MAX_VALUE appears negative here.
         */
        public int showtype;
        public byte[] showwording;
        public HBUserItem user;

        public static ItilHongBaoRankItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilHongBaoRankItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItilHongBaoRankItem() {
            clear();
        }

        public ItilHongBaoRankItem clear() {
            this.user = null;
            // Repeated fields default to the shared empty array rather than null, though writeTo
            // and computeSerializedSize also accept null.
            this.inviteusers = HBUserItem.emptyArray();
            this.amount = 0;
            this.showtype = 0;
            this.showwording = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.user != null) {
                output.writeMessage(1, this.user);
            }
            // Null elements are skipped, so they vanish on a round trip and the parsed array can
            // be shorter than the one written.
            if (this.inviteusers != null && this.inviteusers.length > 0) {
                for (int i = 0; i < this.inviteusers.length; i++) {
                    HBUserItem element = this.inviteusers[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.amount != 0) {
                output.writeUInt64(3, this.amount);
            }
            if (this.showtype != 0) {
                output.writeUInt32(4, this.showtype);
            }
            // Compared by content, so any zero-length array is skipped, not only EMPTY_BYTES
            // itself.
            if (!Arrays.equals(this.showwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.showwording);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
            }
            if (this.inviteusers != null && this.inviteusers.length > 0) {
                for (int i = 0; i < this.inviteusers.length; i++) {
                    HBUserItem element = this.inviteusers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.amount);
            }
            if (this.showtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.showtype);
            }
            if (Arrays.equals(this.showwording, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(5, this.showwording);
        }

        public ItilHongBaoRankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1, length-delimited. An existing user is merged into rather
                    // than replaced, so a second field-1 entry overwrites only the subfields it
                    // carries.
                    if (tag == 10) {
                        if (this.user == null) {
                            this.user = new HBUserItem();
                        }
                        input.readMessage(this.user);
                    } else if (tag == 18) {
                        // Counts how many field-2 entries sit back to back from here, including
                        // the one whose tag was just read, and leaves the stream position
                        // unchanged. New entries are appended to any already held, so merging
                        // twice concatenates: 2 held plus 3 read gives an array of 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.inviteusers == null ? 0 : this.inviteusers.length;
                        HBUserItem[] newArray = new HBUserItem[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.inviteusers, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by another tag 18, which readTag
                        // consumes so the next readMessage starts on the body. The tag after the
                        // last entry is left for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new HBUserItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new HBUserItem();
                        input.readMessage(newArray[i]);
                        this.inviteusers = newArray;
                    } else if (tag == 24) {
                        this.amount = input.readUInt64();
                    } else if (tag == 32) {
                        this.showtype = input.readUInt32();
                    } else if (tag == 42) {
                        this.showwording = input.readBytes();
                    } else if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        public static ItilHongBaoRankItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilHongBaoRankItem(), data);
        }

        public static ItilHongBaoRankItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItilHongBaoRankItem().mergeFrom(input);
        }
    }

    /**
     * Wraps one repeated field, number 1, of rank items; parsing appends to any items already
     * held.
     */
    public static final class ItilHongBaoRankList extends ExtendableMessageNano<ItilHongBaoRankList> {
        private static volatile ItilHongBaoRankList[] _emptyArray;
        public ItilHongBaoRankItem[] ranklist;

        public static ItilHongBaoRankList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilHongBaoRankList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItilHongBaoRankList() {
            clear();
        }

        public ItilHongBaoRankList clear() {
            this.ranklist = ItilHongBaoRankItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ranklist != null && this.ranklist.length > 0) {
                for (int i = 0; i < this.ranklist.length; i++) {
                    ItilHongBaoRankItem element = this.ranklist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ranklist != null && this.ranklist.length > 0) {
                for (int i = 0; i < this.ranklist.length; i++) {
                    ItilHongBaoRankItem element = this.ranklist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public ItilHongBaoRankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // Same append scheme as for inviteusers, counting runs of tag 10 (field 1,
                    // length-delimited).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.ranklist == null ? 0 : this.ranklist.length;
                    ItilHongBaoRankItem[] newArray = new ItilHongBaoRankItem[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.ranklist, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ItilHongBaoRankItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ItilHongBaoRankItem();
                    input.readMessage(newArray[i]);
                    this.ranklist = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public static ItilHongBaoRankList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItilHongBaoRankList(), data);
        }

        public static ItilHongBaoRankList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItilHongBaoRankList().mergeFrom(input);
        }
    }

    public static final class ranklistnewinfo extends ExtendableMessageNano<ranklistnewinfo> {
        private static volatile ranklistnewinfo[] _emptyArray;
        public String btntext;
        /**
         * Signed 32-bit. A negative value is sign-extended on the wire and takes 10 bytes, which
         * computeInt32Size accounts for.
         */
        public int leftamount;
        public String lefttips;
        public HBUserItem[] recvuser;
        public String recvwording;
        public String title;

        public static ranklistnewinfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ranklistnewinfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ranklistnewinfo() {
            clear();
        }

        public ranklistnewinfo clear() {
            this.title = "";
            this.recvwording = "";
            this.btntext = "";
            this.lefttips = "";
            this.leftamount = 0;
            this.recvuser = HBUserItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.recvwording.equals("")) {
                output.writeString(2, this.recvwording);
            }
            if (!this.btntext.equals("")) {
                output.writeString(3, this.btntext);
            }
            if (!this.lefttips.equals("")) {
                output.writeString(4, this.lefttips);
            }
            if (this.leftamount != 0) {
                output.writeInt32(5, this.leftamount);
            }
            if (this.recvuser != null && this.recvuser.length > 0) {
                for (int i = 0; i < this.recvuser.length; i++) {
                    HBUserItem element = this.recvuser[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.recvwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.recvwording);
            }
            if (!this.btntext.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.btntext);
            }
            if (!this.lefttips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.lefttips);
            }
            if (this.leftamount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.leftamount);
            }
            if (this.recvuser == null || this.recvuser.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.recvuser.length; i++) {
                HBUserItem element = this.recvuser[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
            return size;
        }

        public ranklistnewinfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.title = input.readString();
                    } else if (tag == 18) {
                        this.recvwording = input.readString();
                    } else if (tag == 26) {
                        this.btntext = input.readString();
                    } else if (tag == 34) {
                        this.lefttips = input.readString();
                    } else if (tag == 40) {
                        this.leftamount = input.readInt32();
                    } else if (tag == 50) {
                        // Same append scheme, counting runs of tag 50 (field 6, length-delimited:
                        // 6 << 3 | 2).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.recvuser == null ? 0 : this.recvuser.length;
                        HBUserItem[] newArray = new HBUserItem[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.recvuser, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new HBUserItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new HBUserItem();
                        input.readMessage(newArray[i]);
                        this.recvuser = newArray;
                    } else if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        public static ranklistnewinfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ranklistnewinfo(), data);
        }

        public static ranklistnewinfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ranklistnewinfo().mergeFrom(input);
        }
    }

    public static final class WWItilGenHongBaoResult extends ExtendableMessageNano<WWItilGenHongBaoResult> {
        private static volatile WWItilGenHongBaoResult[] _emptyArray;
        public byte[] errmsg;
        public String extend;
        public String hongbaoid;
        public int loadingtime;
        public String noncestr;
        public String openid;
        public String parterid;
        public String reqkey;
        public String sign;
        /**
         * timestamp and loadingtime are unsigned 32-bit on the wire but held in a signed int, so
         * large values appear negative.
         */
        public int timestamp;

        public static WWItilGenHongBaoResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWItilGenHongBaoResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWItilGenHongBaoResult() {
            clear();
        }

        public WWItilGenHongBaoResult clear() {
            this.hongbaoid = "";
            this.reqkey = "";
            this.extend = "";
            this.noncestr = "";
            this.parterid = "";
            this.timestamp = 0;
            this.sign = "";
            this.openid = "";
            this.loadingtime = 0;
            this.errmsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.hongbaoid.equals("")) {
                output.writeString(1, this.hongbaoid);
            }
            if (!this.reqkey.equals("")) {
                output.writeString(2, this.reqkey);
            }
            if (!this.extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (!this.noncestr.equals("")) {
                output.writeString(4, this.noncestr);
            }
            if (!this.parterid.equals("")) {
                output.writeString(5, this.parterid);
            }
            if (this.timestamp != 0) {
                output.writeUInt32(6, this.timestamp);
            }
            if (!this.sign.equals("")) {
                output.writeString(7, this.sign);
            }
            if (!this.openid.equals("")) {
                output.writeString(8, this.openid);
            }
            if (this.loadingtime != 0) {
                output.writeUInt32(9, this.loadingtime);
            }
            if (!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.errmsg);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.hongbaoid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
            }
            if (!this.reqkey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.reqkey);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }
            if (!this.noncestr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.noncestr);
            }
            if (!this.parterid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.parterid);
            }
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.timestamp);
            }
            if (!this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.sign);
            }
            if (!this.openid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.openid);
            }
            if (this.loadingtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.loadingtime);
            }
            if (Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(10, this.errmsg);
        }

        /**
         * When a scalar, string or bytes field appears more than once, the last value read wins.
         */
        public WWItilGenHongBaoResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.hongbaoid = input.readString();
                        break;
                    case 18:
                        this.reqkey = input.readString();
                        break;
                    case 26:
                        this.extend = input.readString();
                        break;
                    case 34:
                        this.noncestr = input.readString();
                        break;
                    case 42:
                        this.parterid = input.readString();
                        break;
                    // 48 and 72 are fields 6 and 9 as varints, and 82 is field 10 as
                    // length-delimited bytes; the other cases are length-delimited strings.
                    case 48:
                        this.timestamp = input.readUInt32();
                        break;
                    case 58:
                        this.sign = input.readString();
                        break;
                    case 66:
                        this.openid = input.readString();
                        break;
                    case 72:
                        this.loadingtime = input.readUInt32();
                        break;
                    case 82:
                        this.errmsg = input.readBytes();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static WWItilGenHongBaoResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWItilGenHongBaoResult(), data);
        }

        public static WWItilGenHongBaoResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWItilGenHongBaoResult().mergeFrom(input);
        }
    }

}
