package com.tencent.wework.foundation.model.pb;

/**
 * Each nested class maps a protobuf message onto public fields. Fields not present on the wire
 * keep the defaults that clear() sets.
 */
public interface WwRedenvelopes {
    /**
     * Tags in mergeFrom are (field number << 3) | wire type, with wire type 0 for varints and 2
     * for length-delimited data. For example, field 13 as bytes is 13*8+2 = 106, and field 11 as a
     * varint is 11*8+0 = 88. Renumbering a field means changing its case label, its writeTo call
     * and its computeSerializedSize call together.
     */
    public final static class ItilHBExtra extends
            com.google.protobuf.nano.ExtendableMessageNano<ItilHBExtra> {

        public static final class ItilHBCorpInviteStepItem extends
                com.google.protobuf.nano.ExtendableMessageNano<ItilHBCorpInviteStepItem> {
            /**
             * The empty array is zero-length, so every caller can share one instance. Volatile
             * plus the second null check under the library lock keeps concurrent first calls from
             * seeing a half-built reference.
             */
            private static volatile ItilHBCorpInviteStepItem[] _emptyArray;

            public static ItilHBCorpInviteStepItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ItilHBCorpInviteStepItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ItilHBCorpInviteStepItem() {
                clear();
            }

            /**
             * This resets every field to the value writeTo treats as absent. It also drops unknown
             * fields and invalidates the cached size (-1), so a reused instance serializes only
             * what is set after this call.
             */
            public ItilHBCorpInviteStepItem clear() {
                title = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
                subtitle = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
                checked = 0;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Fields are emitted in field-number order. Any field equal to its default is skipped,
             * so a receiver cannot tell an explicit empty or zero from a missing field.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Arrays.equals compares content, so any zero-length array is skipped, not only
                // the shared EMPTY_BYTES instance.
                if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(1, title);
                }
                if (!java.util.Arrays.equals(subtitle, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, subtitle);
                }
                // This field is sent as uint32 but held in a Java int. Values above 2147483647
                // appear here as negative numbers while their bits stay intact on the wire.
                if (checked != 0) {
                    output.writeUInt32(3, checked);
                }
                // Unknown fields kept by mergeFrom are written last, after all known fields.
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                // Every condition here has to mirror writeTo exactly. Otherwise the size reserved
                // for this message inside a parent will not match the bytes actually written.
                int size = super.computeSerializedSize();
                if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBytesSize(1, title);
                }
                if (!java.util.Arrays.equals(subtitle, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBytesSize(2, subtitle);
                }
                if (checked != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt32Size(3, checked);
                }
                return size;
            }

            /**
             * Reads until the end of input (tag 0) or an end-group tag. For a scalar field that
             * occurs several times, the last value wins.
             */
            @Override
            public ItilHBCorpInviteStepItem mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // storeUnknownField keeps unrecognised fields so they can be written
                            // back out. A false result means the tag ends a group, so parsing of
                            // this message stops there.
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            title = input.readBytes();
                            break;
                        }
                        case 18: {
                            subtitle = input.readBytes();
                            break;
                        }
                        case 24: {
                            checked = input.readUInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * This overload checks that the whole array was consumed and reports malformed input
             * as InvalidProtocolBufferNanoException.
             */
            public static ItilHBCorpInviteStepItem parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new ItilHBCorpInviteStepItem(), data);
            }

            public static ItilHBCorpInviteStepItem parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                return new ItilHBCorpInviteStepItem().mergeFrom(input);
            }

            public byte[] title;
            public byte[] subtitle;
            public int checked;
        }

        private static volatile ItilHBExtra[] _emptyArray;

        public static ItilHBExtra[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItilHBExtra[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItilHBExtra() {
            clear();
        }

        public ItilHBExtra clear() {
            itilbuttonwording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            inviteWording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            itilhbamounttype = 0;
            corpinviteInvitecorpWording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            // Repeated fields default to the shared zero-length array, not null. This lets the
            // length checks and the append in mergeFrom work on a fresh instance.
            corpinviteStepItem = ItilHBCorpInviteStepItem.emptyArray();
            srctype = 0;
            // A zero-length array of byte arrays means no field-7 entries are sent.
            wxheadurl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES_ARRAY;
            departMainpartyid = 0L;
            departInvitewording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            fullrecvwording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            statusCode = 0;
            itilheaderwording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            itilbuttonjumpurl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!java.util.Arrays.equals(itilbuttonwording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, itilbuttonwording);
            }
            if (!java.util.Arrays.equals(inviteWording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, inviteWording);
            }
            // int32 keeps the sign, so a negative value here costs a 10-byte varint on the wire.
            if (itilhbamounttype != 0) {
                output.writeInt32(3, itilhbamounttype);
            }
            if (!java.util.Arrays.equals(corpinviteInvitecorpWording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, corpinviteInvitecorpWording);
            }
            // Null elements are skipped both here and in computeSerializedSize, so the array may
            // hold null slots without breaking the size/write agreement.
            if (corpinviteStepItem != null && corpinviteStepItem.length > 0) {
                for (int i = 0; i < corpinviteStepItem.length; i++) {
                    ItilHBCorpInviteStepItem element = corpinviteStepItem[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (srctype != 0) {
                output.writeUInt32(6, srctype);
            }
            if (wxheadurl != null && wxheadurl.length > 0) {
                for (int i = 0; i < wxheadurl.length; i++) {
                    byte[] element = wxheadurl[i];
                    if (element != null) {
                        output.writeBytes(7, element);
                    }
                }
            }
            // uint64 is held in a long. Values of 2^63 and above read back as negative.
            if (departMainpartyid != 0L) {
                output.writeUInt64(8, departMainpartyid);
            }
            if (!java.util.Arrays.equals(departInvitewording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, departInvitewording);
            }
            if (!java.util.Arrays.equals(fullrecvwording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, fullrecvwording);
            }
            if (statusCode != 0) {
                output.writeUInt32(11, statusCode);
            }
            if (!java.util.Arrays.equals(itilheaderwording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, itilheaderwording);
            }
            if (!java.util.Arrays.equals(itilbuttonjumpurl,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, itilbuttonjumpurl);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(itilbuttonwording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(1,
                        itilbuttonwording);
            }
            if (!java.util.Arrays.equals(inviteWording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(2,
                        inviteWording);
            }
            if (itilhbamounttype != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3,
                        itilhbamounttype);
            }
            if (!java.util.Arrays.equals(corpinviteInvitecorpWording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(4,
                        corpinviteInvitecorpWording);
            }
            if (corpinviteStepItem != null && corpinviteStepItem.length > 0) {
                for (int i = 0; i < corpinviteStepItem.length; i++) {
                    ItilHBCorpInviteStepItem element = corpinviteStepItem[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            if (srctype != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(6, srctype);
            }
            // Only non-null elements count toward arrayLength, matching the elements writeTo
            // emits.
            if (wxheadurl != null && wxheadurl.length > 0) {
                int dataSize = 0;
                int arrayLength = 0;
                for (int i = 0; i < wxheadurl.length; i++) {
                    byte[] element = wxheadurl[i];
                    if (element != null) {
                        arrayLength++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // one tag byte per non-null element of field 7
                size += 1 * arrayLength;
            }
            if (departMainpartyid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(8,
                        departMainpartyid);
            }
            if (!java.util.Arrays.equals(departInvitewording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(9,
                        departInvitewording);
            }
            if (!java.util.Arrays.equals(fullrecvwording, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(10,
                        fullrecvwording);
            }
            if (statusCode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(11, statusCode);
            }
            if (!java.util.Arrays.equals(itilheaderwording,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(12,
                        itilheaderwording);
            }
            if (!java.util.Arrays.equals(itilbuttonjumpurl,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(13,
                        itilbuttonjumpurl);
            }
            return size;
        }

        @Override
        public ItilHBExtra mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
                        itilbuttonwording = input.readBytes();
                        break;
                    }
                    case 18: {
                        inviteWording = input.readBytes();
                        break;
                    }
                    case 24: {
                        itilhbamounttype = input.readInt32();
                        break;
                    }
                    case 34: {
                        corpinviteInvitecorpWording = input.readBytes();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts how many field-5 entries follow back to
                    // back, starting at the current one. Those entries are appended to the
                    // existing array, not used to replace it. For example, 2 existing items plus 3
                    // consecutive entries gives an array of 5, and slots 2 to 4 are filled here.
                    case 42: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = corpinviteStepItem == null ? 0 : corpinviteStepItem.length;
                        ItilHBCorpInviteStepItem[] newArray = new ItilHBCorpInviteStepItem[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(corpinviteStepItem, 0, newArray, 0, i);
                        }
                        // The tag between consecutive elements is consumed here. The tag after the
                        // last element is left for the outer loop, which is why the last element
                        // is read outside the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItilHBCorpInviteStepItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ItilHBCorpInviteStepItem();
                        input.readMessage(newArray[i]);
                        corpinviteStepItem = newArray;
                        break;
                    }
                    case 48: {
                        srctype = input.readUInt32();
                        break;
                    }
                    // Same append scheme as field 5. Each consecutive field-7 entry becomes one
                    // byte array.
                    case 58: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = wxheadurl == null ? 0 : wxheadurl.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            java.lang.System.arraycopy(wxheadurl, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        newArray[i] = input.readBytes();
                        wxheadurl = newArray;
                        break;
                    }
                    case 64: {
                        departMainpartyid = input.readUInt64();
                        break;
                    }
                    case 74: {
                        departInvitewording = input.readBytes();
                        break;
                    }
                    case 82: {
                        fullrecvwording = input.readBytes();
                        break;
                    }
                    case 88: {
                        statusCode = input.readUInt32();
                        break;
                    }
                    case 98: {
                        itilheaderwording = input.readBytes();
                        break;
                    }
                    case 106: {
                        itilbuttonjumpurl = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ItilHBExtra parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ItilHBExtra(), data);
        }

        public static ItilHBExtra parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new ItilHBExtra().mergeFrom(input);
        }

        public byte[] itilbuttonwording;
        public byte[] inviteWording;
        public int itilhbamounttype;
        public byte[] corpinviteInvitecorpWording;
        public ItilHBCorpInviteStepItem[] corpinviteStepItem;
        public int srctype;
        public byte[][] wxheadurl;
        public long departMainpartyid;
        public byte[] departInvitewording;
        public byte[] fullrecvwording;
        public int statusCode;
        public byte[] itilheaderwording;
        public byte[] itilbuttonjumpurl;
    }

    /**
     * The same tag, default and append rules as ItilHBExtra apply here. This message also carries
     * singular sub-messages that may be null.
     */
    public final static class GetItilHongBaoRankingListItem extends
            com.google.protobuf.nano.ExtendableMessageNano<GetItilHongBaoRankingListItem> {

        private static volatile GetItilHongBaoRankingListItem[] _emptyArray;

        public static GetItilHongBaoRankingListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetItilHongBaoRankingListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetItilHongBaoRankingListItem() {
            clear();
        }

        /**
         * Singular sub-messages reset to null, which writeTo treats as absent. The string resets
         * to empty, which also counts as absent.
         */
        public GetItilHongBaoRankingListItem clear() {
            myinfo = null;
            ranklistinfo = ItilHongBaoRankItem.emptyArray();
            mysortnum = 0;
            toptitle = "";
            totalrecvperson = 0;
            ranknewinfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null sub-message is not written at all, unlike an empty one, which is written as a
            // zero-length entry.
            if (myinfo != null) {
                output.writeMessage(1, myinfo);
            }
            if (ranklistinfo != null && ranklistinfo.length > 0) {
                for (int i = 0; i < ranklistinfo.length; i++) {
                    ItilHongBaoRankItem element = ranklistinfo[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (mysortnum != 0) {
                output.writeInt32(3, mysortnum);
            }
            // toptitle must not be null here or in computeSerializedSize, because equals is called
            // on it directly. clear() guarantees a non-null start.
            if (!this.toptitle.equals("")) {
                output.writeString(4, toptitle);
            }
            if (totalrecvperson != 0) {
                output.writeInt32(5, totalrecvperson);
            }
            if (ranknewinfo != null) {
                output.writeMessage(6, ranknewinfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (myinfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1,
                        myinfo);
            }
            if (ranklistinfo != null && ranklistinfo.length > 0) {
                for (int i = 0; i < ranklistinfo.length; i++) {
                    ItilHongBaoRankItem element = ranklistinfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (mysortnum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, mysortnum);
            }
            if (!this.toptitle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4,
                        toptitle);
            }
            if (totalrecvperson != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5,
                        totalrecvperson);
            }
            if (ranknewinfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6,
                        ranknewinfo);
            }
            return size;
        }

        @Override
        public GetItilHongBaoRankingListItem mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // If myinfo already exists, a second field-1 occurrence merges into it instead
                    // of replacing it. Its set fields overwrite, and its repeated fields append.
                    case 10: {
                        if (myinfo == null) {
                            myinfo = new ItilHongBaoRankItem();
                        }
                        input.readMessage(myinfo);
                        break;
                    }
                    case 18: {
                        // Field 2 uses the same consecutive-count append as the repeated fields of
                        // ItilHBExtra.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = ranklistinfo == null ? 0 : ranklistinfo.length;
                        ItilHongBaoRankItem[] newArray = new ItilHongBaoRankItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(ranklistinfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItilHongBaoRankItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ItilHongBaoRankItem();
                        input.readMessage(newArray[i]);
                        ranklistinfo = newArray;
                        break;
                    }
                    case 24: {
                        mysortnum = input.readInt32();
                        break;
                    }
                    case 34: {
                        toptitle = input.readString();
                        break;
                    }
                    case 40: {
                        totalrecvperson = input.readInt32();
                        break;
                    }
                    // A ranklistnewinfo instance is created only when field 6 appears. Later
                    // occurrences merge into the same instance.
                    case 50: {
                        if (ranknewinfo == null) {
                            ranknewinfo = new ranklistnewinfo();
                        }
                        input.readMessage(ranknewinfo);
                        break;
                    }
                }
            }
        }

        public static GetItilHongBaoRankingListItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new GetItilHongBaoRankingListItem(), data);
        }

        public static GetItilHongBaoRankingListItem parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetItilHongBaoRankingListItem().mergeFrom(input);
        }

        public ItilHongBaoRankItem myinfo;
        public ItilHongBaoRankItem[] ranklistinfo;
        public int mysortnum;
        public String toptitle;
        public int totalrecvperson;
        /**
         * This is null when field 6 was absent from the parsed data.
         */
        public ranklistnewinfo ranknewinfo;
    }

}
