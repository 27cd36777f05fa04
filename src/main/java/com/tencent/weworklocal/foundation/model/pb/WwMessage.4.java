package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface WwMessage {

    /**
     * Message is a nano protobuf message for a chat message. Fields are public and mutable, with
     * no presence tracking, so a field at its default is treated as unset.
     */
    public static final class Message extends
            ExtendableMessageNano<Message> {

        /**
         * SendProgress is a nested message: four int64 fields that are all omitted from the output
         * when they are zero.
         */
        public static final class SendProgress extends
                ExtendableMessageNano<SendProgress> {
            private static volatile SendProgress[] _emptyArray;

            public static SendProgress[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendProgress[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int64 now = 1;
            public long now;

            // optional int64 total = 2;
            public long total;

            // optional int64 send_time_enqueue = 3;
            public long sendTimeEnqueue;

            // optional int64 send_time_actual = 4;
            public long sendTimeActual;

            public SendProgress() {
                clear();
            }

            public SendProgress clear() {
                now = 0L;
                total = 0L;
                sendTimeEnqueue = 0L;
                sendTimeActual = 0L;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // A zero field is skipped, so it reads back as 0, the same as an absent field.
                if (now != 0L) {
                    output.writeInt64(1, now);
                }
                if (total != 0L) {
                    output.writeInt64(2, total);
                }
                if (sendTimeEnqueue != 0L) {
                    output.writeInt64(3, sendTimeEnqueue);
                }
                if (sendTimeActual != 0L) {
                    output.writeInt64(4, sendTimeActual);
                }
                super.writeTo(output);
            }

            /**
             * This must stay in step with writeTo field by field, so that the computed size equals
             * the bytes written.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (now != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, now);
                }
                if (total != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, total);
                }
                if (sendTimeEnqueue != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3,
                            sendTimeEnqueue);
                }
                if (sendTimeActual != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4,
                            sendTimeActual);
                }
                return size;
            }

            /**
             * Tags are 8, 16, 24 and 32, for fields 1 to 4 as varints. Anything else is kept as
             * unknown data.
             */
            @Override
            public SendProgress mergeFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            now = input.readInt64();
                            break;
                        }
                        case 16: {
                            total = input.readInt64();
                            break;
                        }
                        case 24: {
                            sendTimeEnqueue = input.readInt64();
                            break;
                        }
                        case 32: {
                            sendTimeActual = input.readInt64();
                            break;
                        }
                    }
                }
            }

            /**
             * The byte-array form parses into a fresh instance, so no earlier values carry over. A
             * malformed input throws InvalidProtocolBufferNanoException.
             */
            public static SendProgress parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendProgress(), data);
            }

            public static SendProgress parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new SendProgress().mergeFrom(input);
            }
        }

        /**
         * These are the values accepted into ackSendState; the reader stores any other value as
         * unknown data.
         */
        public static final int ACK_INIT = 0;

        public static final int ACK_SENDING = 1;

        public static final int ACK_SENDFAILED = 2;

        public static final int ACK_SENT = 3;

        /**
         * These are the only values mergeFrom accepts into outContact.
         */
        public static final int CONTACT_TYPE_UNKNOWN = 0;

        public static final int CONTACT_TYPE_YES = 1;

        public static final int CONTACT_TYPE_NO = 2;

        public static final int CONTACT_TYPE_WX = 3;

        public static final int CONTACT_TYPE_MAYBE_WX = 4;

        public static final int CONTACT_TYPE_VIP = 5;

        public static final int CONTACT_TYPE_COMMUNITY = 6;

        public static final int CONTACT_TYPE_CORPGROUP = 7;

        private static volatile Message[] _emptyArray;

        /**
         * This returns a shared zero-length array, created once. The field is volatile so that the
         * double-checked lock publishes it safely to other threads.
         */
        public static Message[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check under the lock keeps two racing threads from each creating
                // an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Message[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint64 id = 1;
        public long id;

        // optional uint64 remote_id = 2;
        public long remoteId;

        // optional int32 conv_type = 3;
        public int convType;

        // optional int64 conversation_id = 4;
        public long conversationId;

        // optional uint64 seq = 5;
        public long seq;

        // optional uint64 sender = 6;
        public long sender;

        // optional uint32 content_type = 7;
        public int contentType;

        // optional uint32 send_time = 8;
        public int sendTime;

        // optional string url = 9;
        public String url;

        // optional bytes content = 10;
        public byte[] content;

        // optional int32 flag = 12;
        public int flag;

        // optional bytes appinfo = 13;
        public byte[] appinfo;

        // optional int32 state = 14;
        public int state;

        // optional MessageExtras extras = 15;
        public MessageExtras extras;

        // optional int32 ack_send_state = 16;
        public int ackSendState;

        // optional int64 devinfo = 17;
        public long devinfo;

        // optional uint64 referid = 18;
        public long referid;

        // optional ExtraContent extra_content = 19;
        public com.tencent.weworklocal.foundation.model.pb.WwMessage.ExtraContent extraContent;

        // optional uint64 as_id = 20;
        public long asId;

        // optional SendProgress progress = 101;
        public com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.SendProgress progress;

        // optional bool do_not_add_unread_cnt = 102;
        public boolean doNotAddUnreadCnt;

        // optional bool is_update_msg = 103;
        public boolean isUpdateMsg;

        // optional int32 out_contact = 104;
        public int outContact;

        // optional bool force_add_unread_cnt = 105;
        public boolean forceAddUnreadCnt;

        // optional int32 send_scene = 108;
        public int sendScene;

        // optional bytes fake_collection_msg_appinfo = 109;
        public byte[] fakeCollectionMsgAppinfo;

        // optional bool db_msg_revoked = 10000;
        public boolean dbMsgRevoked;

        public Message() {
            clear();
        }

        /**
         * This resets every field to its schema default and drops unknown fields. It returns this
         * so that it can be chained after new.
         */
        public Message clear() {
            id = 0L;
            remoteId = 0L;
            convType = 0;
            conversationId = 0L;
            seq = 0L;
            sender = 0L;
            contentType = 0;
            sendTime = 0;
            url = "";
            content = WireFormatNano.EMPTY_BYTES;
            flag = 0;
            appinfo = WireFormatNano.EMPTY_BYTES;
            // state defaults to 2, not 0. writeTo and computeSerializedSize skip it only at 2, so
            // a message without field 14 reads back as 2, and an explicit 0 is written out.
            state = 2;
            extras = null;
            ackSendState = 0;
            devinfo = 0L;
            referid = 0L;
            extraContent = null;
            asId = 0L;
            progress = null;
            doNotAddUnreadCnt = false;
            isUpdateMsg = false;
            outContact = 0;
            forceAddUnreadCnt = false;
            // sendScene defaults to 4. Like state, it is omitted from the output only at that
            // value.
            sendScene = 4;
            fakeCollectionMsgAppinfo = WireFormatNano.EMPTY_BYTES;
            dbMsgRevoked = false;
            // Setting cachedSize to -1 marks the cached serialized size as stale, so the next size
            // request recomputes it.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in field-number order. A field equal to its clear() default is not
         * written, so it cannot be told apart from an absent field after a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0L) {
                output.writeUInt64(1, id);
            }
            if (remoteId != 0L) {
                output.writeUInt64(2, remoteId);
            }
            if (convType != 0) {
                output.writeInt32(3, convType);
            }
            if (conversationId != 0L) {
                output.writeInt64(4, conversationId);
            }
            if (seq != 0L) {
                output.writeUInt64(5, seq);
            }
            if (sender != 0L) {
                output.writeUInt64(6, sender);
            }
            if (contentType != 0) {
                output.writeUInt32(7, contentType);
            }
            if (sendTime != 0) {
                output.writeUInt32(8, sendTime);
            }
            // url must not be null here, because url.equals is called on it; clear() sets it to
            // "".
            if (!url.equals("")) {
                output.writeString(9, url);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, content);
            }
            if (flag != 0) {
                output.writeInt32(12, flag);
            }
            if (!Arrays.equals(appinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, appinfo);
            }
            // This compares against the non-zero default from clear(). Changing one side without
            // the other changes what reaches the wire.
            if (state != 2) {
                output.writeInt32(14, state);
            }
            if (extras != null) {
                output.writeMessage(15, extras);
            }
            if (ackSendState != 0) {
                output.writeInt32(16, ackSendState);
            }
            if (devinfo != 0L) {
                output.writeInt64(17, devinfo);
            }
            if (referid != 0L) {
                output.writeUInt64(18, referid);
            }
            if (extraContent != null) {
                output.writeMessage(19, extraContent);
            }
            if (asId != 0L) {
                output.writeUInt64(20, asId);
            }
            if (progress != null) {
                output.writeMessage(101, progress);
            }
            if (doNotAddUnreadCnt != false) {
                output.writeBool(102, doNotAddUnreadCnt);
            }
            if (isUpdateMsg != false) {
                output.writeBool(103, isUpdateMsg);
            }
            if (outContact != 0) {
                output.writeInt32(104, outContact);
            }
            if (forceAddUnreadCnt != false) {
                output.writeBool(105, forceAddUnreadCnt);
            }
            // This must match the default of 4 set in clear(), or a cleared message would write
            // field 108.
            if (sendScene != 4) {
                output.writeInt32(108, sendScene);
            }
            if (!Arrays.equals(fakeCollectionMsgAppinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(109, fakeCollectionMsgAppinfo);
            }
            if (dbMsgRevoked != false) {
                output.writeBool(10000, dbMsgRevoked);
            }
            // Unknown fields kept by mergeFrom are appended after the known ones.
            super.writeTo(output);
        }

        /**
         * Every condition and field number here must match writeTo exactly. The size is used to
         * frame this message when it is nested, and a mismatch corrupts the output.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, id);
            }
            if (remoteId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, remoteId);
            }
            if (convType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, convType);
            }
            if (conversationId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, conversationId);
            }
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, seq);
            }
            if (sender != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, sender);
            }
            if (contentType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, contentType);
            }
            if (sendTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, sendTime);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, url);
            }
            // An empty byte array counts as unset, so empty content is never written.
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, content);
            }
            // A negative int32 is sign-extended to ten bytes. For example, flag = -1 costs 11
            // bytes with its one-byte tag.
            if (flag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, flag);
            }
            if (!Arrays.equals(appinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, appinfo);
            }
            if (state != 2) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, state);
            }
            if (extras != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, extras);
            }
            if (ackSendState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, ackSendState);
            }
            if (devinfo != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, devinfo);
            }
            if (referid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(18, referid);
            }
            if (extraContent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, extraContent);
            }
            if (asId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(20, asId);
            }
            if (progress != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, progress);
            }
            if (doNotAddUnreadCnt != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(102, doNotAddUnreadCnt);
            }
            if (isUpdateMsg != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(103, isUpdateMsg);
            }
            if (outContact != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(104, outContact);
            }
            if (forceAddUnreadCnt != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(105, forceAddUnreadCnt);
            }
            if (sendScene != 4) {
                size += CodedOutputByteBufferNano.computeInt32Size(108, sendScene);
            }
            if (!Arrays.equals(fakeCollectionMsgAppinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(109, fakeCollectionMsgAppinfo);
            }
            if (dbMsgRevoked != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(10000, dbMsgRevoked);
            }
            return size;
        }

        /**
         * This merges into the current values rather than resetting them; call clear() first for a
         * fresh parse. Scalar fields read later override earlier ones.
         */
        @Override
        public Message mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. For example, 24 is field 3 as a
                // varint, and 74 is field 9 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message when it is read as a group.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readUInt64();
                        break;
                    }
                    case 16: {
                        remoteId = input.readUInt64();
                        break;
                    }
                    case 24: {
                        // The position is saved before the varint is read so that an unlisted
                        // value can be re-read as an unknown field.
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        // Only these conv_type values are taken into convType. Any value added to
                        // the schema must also be added here, or it will stay in unknown data.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 10:
                            case 11:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 10000:
                            case 10001:
                            case 9999999:
                                convType = value;
                                break;
                            default: {
                                // An unlisted conv_type value is not dropped. The reader rewinds
                                // to the start of the varint and keeps the whole field as unknown
                                // data, so writeTo re-emits it unchanged through super.writeTo.
                                // convType keeps whatever value it held before.
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 32: {
                        conversationId = input.readInt64();
                        break;
                    }
                    case 40: {
                        seq = input.readUInt64();
                        break;
                    }
                    case 48: {
                        sender = input.readUInt64();
                        break;
                    }
                    case 56: {
                        // uint32 is held in a Java int, so wire values above 2^31 - 1 read back as
                        // negative numbers.
                        contentType = input.readUInt32();
                        break;
                    }
                    case 64: {
                        sendTime = input.readUInt32();
                        break;
                    }
                    case 74: {
                        url = input.readString();
                        break;
                    }
                    case 82: {
                        content = input.readBytes();
                        break;
                    }
                    case 96: {
                        flag = input.readInt32();
                        break;
                    }
                    case 106: {
                        appinfo = input.readBytes();
                        break;
                    }
                    case 112: {
                        // state follows the same rule as conv_type: only 0 to 6 are stored, and
                        // other values are kept as unknown data, leaving state unchanged.
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                state = value;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 122: {
                        // A repeated field 15 merges into the existing MessageExtras instead of
                        // replacing it, as protobuf requires for embedded messages. Nested
                        // messages stay null until their field appears.
                        if (extras == null) {
                            extras = new MessageExtras();
                        }
                        input.readMessage(extras);
                        break;
                    }
                    case 128: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                ackSendState = value;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 136: {
                        devinfo = input.readInt64();
                        break;
                    }
                    case 144: {
                        referid = input.readUInt64();
                        break;
                    }
                    case 154: {
                        if (extraContent == null) {
                            extraContent = new com.tencent.weworklocal.foundation.model.pb.WwMessage.ExtraContent();
                        }
                        input.readMessage(extraContent);
                        break;
                    }
                    case 160: {
                        asId = input.readUInt64();
                        break;
                    }
                    // Tag 810 is field 101 with wire type 2: (101 << 3) | 2. Its varint takes two
                    // bytes because 810 is above 127.
                    case 810: {
                        if (progress == null) {
                            progress = new com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.SendProgress();
                        }
                        input.readMessage(progress);
                        break;
                    }
                    case 816: {
                        doNotAddUnreadCnt = input.readBool();
                        break;
                    }
                    case 824: {
                        isUpdateMsg = input.readBool();
                        break;
                    }
                    case 832: {
                        // Only the CONTACT_TYPE_* constants 0 to 7 are accepted into outContact;
                        // other values go to unknown data.
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_UNKNOWN:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_YES:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_NO:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_WX:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_MAYBE_WX:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_VIP:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_COMMUNITY:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_CORPGROUP:
                                outContact = value;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 840: {
                        forceAddUnreadCnt = input.readBool();
                        break;
                    }
                    // Unlike the other int32 enum-like fields, send_scene is stored without
                    // checking its value, so any int32 read here lands in sendScene.
                    case 864: {
                        sendScene = input.readInt32();
                        break;
                    }
                    case 874: {
                        fakeCollectionMsgAppinfo = input.readBytes();
                        break;
                    }
                    // Tag 80000 is field 10000 with wire type 0: 10000 << 3. The tag varint takes
                    // three bytes, so a true dbMsgRevoked costs 4 bytes in total.
                    case 80000: {
                        dbMsgRevoked = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * This parses into a new Message, so clear() defaults, such as state 2 and sendScene 4,
         * apply to any field absent from data.
         */
        public static Message parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Message(), data);
        }

        public static Message parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Message().mergeFrom(input);
        }
    }

    /**
     * This is an extension on ExtraContent. Type 8 is bool in the descriptor type numbering, and
     * tag 8168 is field 1021 as a varint: 1021 << 3 = 8168.
     */
    public static final Extension<ExtraContent, Boolean> forceAddUnreadCnt =
            Extension.createPrimitiveTyped(8, Boolean.class, 8168L);

}
