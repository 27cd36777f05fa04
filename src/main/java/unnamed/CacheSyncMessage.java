/*
 * Encodes and decodes a protobuf message, in the nano runtime, that carries up to five optional
 * submessages: message info, contact info, a key/value pair, and two string lists. Each nested
 * class and the outer class follow one cycle. clear() sets defaults, readFrom() loops over tags
 * and dispatches on the raw tag value, computeSerializedSize() adds up the bytes of every
 * non-default field, and writeTo() emits those same fields in field-number order. Fields the
 * reader does not recognize are kept as unknown field data and written back after the known
 * fields, so a round trip preserves them.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds submessages at field 1 and at fields 11 to 14; any other field number is not decoded here
 * and is kept as an unknown field.
 */
public final class CacheSyncMessage extends ExtendableMessageNano<CacheSyncMessage> {

    /**
     * A single repeated string field, number 1, in which every element is written as its own
     * tag-10 record rather than packed.
     */
    public static final class TagListMessage extends ExtendableMessageNano<TagListMessage> {
        public String[] tags;

        public TagListMessage() {
            clear();
        }

        public TagListMessage clear() {
            // Uses the shared empty array rather than null, so a fresh message serializes to zero
            // bytes; readFrom still copes with a null array if a caller sets one.
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            unknownFieldData = null;
            // The value -1 marks the serialized size as not yet computed, so the runtime
            // recomputes it on the next size request instead of reusing an old value.
            cachedSize = -1;
            return this;
        }

        public TagListMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            int availIndex;
            while (true) {
                int tag = input.readTag();
                // readTag yields 0 at the end of input or at the current length limit, which ends
                // this message.
                if (tag == 0) return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), which is how a string is
                // encoded.
                if (tag != 10) {
                    // An unrecognized field is skipped and stored in unknownFieldData; a false
                    // return means an end-group tag was read, which also ends this message.
                    if (!super.storeUnknownField(input, tag)) return this;
                } else {
                    // Counts how many tag-10 records follow back to back, starting with the one
                    // just read, by scanning ahead and rewinding, so the array grows once per run
                    // instead of once per element.
                    int arraysize = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    String[] oldArray = this.tags;
                    if (oldArray == null) {
                        availIndex = 0;
                    } else {
                        availIndex = oldArray.length;
                    }
                    // New elements are appended after any already present, so parsing into a
                    // filled message merges. With 2 existing tags and a run of 3, the array has
                    // length 5: the old two are copied to indices 0 and 1, and the new strings
                    // land in 2, 3 and 4.
                    final String[] newArray = new String[(availIndex + arraysize)];
                    if (availIndex != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, availIndex);
                    }
                    // After each element but the last, the following tag is consumed; the count
                    // above guarantees it is another tag 10. The last string is read without
                    // touching the next tag, so the outer readTag sees that tag.
                    while (availIndex < newArray.length - 1) {
                        newArray[availIndex] = input.readString();
                        input.readTag();
                        availIndex++;
                    }
                    newArray[availIndex] = input.readString();
                    this.tags = newArray;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty array contributes nothing beyond the unknown fields.
            if (this.tags == null || this.tags.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                String[] strArr = this.tags;
                if (i >= strArr.length) {
                    // Each non-null element costs one tag byte, since tag 10 fits in a single
                    // varint byte, plus its length prefix and UTF-8 bytes. For {"ab", null, "c"},
                    // dataSize is 3 + 2 = 5 and dataCount is 2, so the total is 7.
                    return size + dataSize + (dataCount * 1);
                }
                String element = strArr[i];
                // Null elements are skipped here exactly as in writeTo, which keeps the computed
                // size equal to the bytes actually written.
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom without clearing first, so repeated fields append and scalar
            // fields are overwritten by later values.
            return readFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            String[] strArr = this.tags;
            if (strArr != null && strArr.length > 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.tags;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String element = strArr2[i];
                    if (element != null) {
                        // Writes the elements in array order, each as a separate field-1 record;
                        // null entries leave no trace in the output.
                        output.writeString(1, element);
                    }
                    i++;
                }
            }
            // Unknown fields captured during parsing go out after the known fields.
            super.writeTo(output);
        }
    }

    /**
     * Has the same wire layout as TagListMessage, a repeated string in field 1 under tag 10, so
     * bytes written by one parse cleanly as the other.
     */
    public static final class IdListMessage extends ExtendableMessageNano<IdListMessage> {
        public String[] ids;

        public IdListMessage() {
            clear();
        }

        public IdListMessage clear() {
            ids = WireFormatNano.EMPTY_STRING_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public IdListMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            int availIndex;
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) return this;
                } else {
                    // Uses the same run-counting and appending logic as TagListMessage.readFrom,
                    // including the rule that the last string of a run is read without consuming
                    // the next tag.
                    int arraysize = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    String[] oldArray = this.ids;
                    if (oldArray == null) {
                        availIndex = 0;
                    } else {
                        availIndex = oldArray.length;
                    }
                    final String[] newArray = new String[(availIndex + arraysize)];
                    if (availIndex != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, availIndex);
                    }
                    while (availIndex < newArray.length - 1) {
                        newArray[availIndex] = input.readString();
                        input.readTag();
                        availIndex++;
                    }
                    newArray[availIndex] = input.readString();
                    this.ids = newArray;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ids == null || this.ids.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                String[] strArr = this.ids;
                if (i >= strArr.length) {
                    // Adds one tag byte per non-null id plus each string's length-prefixed size;
                    // null ids are skipped, as in writeTo.
                    return size + dataSize + (dataCount * 1);
                }
                String element = strArr[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            String[] strArr = this.ids;
            if (strArr != null && strArr.length > 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.ids;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String element = strArr2[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds two strings: key at field 1 (tag 10) and value at field 2 (tag 18).
     */
    public static final class KeyValueMessage extends ExtendableMessageNano<KeyValueMessage> {
        public String key;
        public String value;

        public KeyValueMessage() {
            clear();
        }

        public KeyValueMessage clear() {
            // Both strings start as empty strings rather than null, because computeSerializedSize
            // and writeTo call equals on them; callers must keep them non-null.
            key = "";
            value = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public KeyValueMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // When a field repeats in the input, the later value overwrites the earlier one.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        value = input.readString();
                    }
                } else {
                    key = input.readString();
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Empty strings are left out entirely, so an empty value and an absent one both read
            // back as the empty string set by clear().
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds four strings at fields 1 to 4 (name, title, phone, email) under tags 10, 18, 26 and
     * 34.
     */
    public static final class ContactInfoMessage extends ExtendableMessageNano<ContactInfoMessage> {
        public String email;
        public String name;
        public String phone;
        public String title;

        public ContactInfoMessage() {
            clear();
        }

        public ContactInfoMessage clear() {
            name = "";
            title = "";
            phone = "";
            email = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public ContactInfoMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The nested checks map tag 10 to name, 18 to title, 26 to phone and 34 to email;
                // a repeated field keeps its last value.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                email = input.readString();
                            }
                        } else {
                            phone = input.readString();
                        }
                    } else {
                        title = input.readString();
                    }
                } else {
                    name = input.readString();
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-empty string adds its tag byte, a length byte and its content: a name of
            // abc alone gives 1 + 1 + 3 = 5.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.email.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.email);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in number order and only when non-empty, mirroring
            // computeSerializedSize.
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.email.equals("")) {
                output.writeString(4, this.email);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds three strings at fields 1 to 3 and a 64-bit integer at field 11.
     */
    public static final class MessageInfoMessage extends ExtendableMessageNano<MessageInfoMessage> {
        public String summary;
        public long timestamp;
        public String title;
        public String url;

        public MessageInfoMessage() {
            clear();
        }

        public MessageInfoMessage clear() {
            title = "";
            url = "";
            summary = "";
            timestamp = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public MessageInfoMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Tag 88 is field 11 with wire type 0 (varint), which readInt64
                            // decodes as a signed 64-bit value.
                            if (tag != 88) {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                timestamp = input.readInt64();
                            }
                        } else {
                            summary = input.readString();
                        }
                    } else {
                        url = input.readString();
                    }
                } else {
                    title = input.readString();
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            if (!this.summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.summary);
            }
            long j = this.timestamp;
            // Zero is the default and is not written. Any other value costs one tag byte plus the
            // varint: 300 takes 2 varint bytes for 3 in total, and any negative value takes 10
            // varint bytes for 11 in total.
            if (j != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(11, j);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (!this.summary.equals("")) {
                output.writeString(3, this.summary);
            }
            long j = this.timestamp;
            if (j != 0) {
                output.writeInt64(11, j);
            }
            super.writeTo(output);
        }
    }

    //region fields
    public MessageInfoMessage info;
    /**
     * Each submessage is null when absent and is written only when non-null; readFrom creates it
     * the first time its field appears.
     */
    public ContactInfoMessage contact;
    public KeyValueMessage keyValue;
    public IdListMessage idList;
    public TagListMessage tagList;
    //endregion

    public static CacheSyncMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses the whole array into a fresh instance; malformed or truncated bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new CacheSyncMessage(), data);
    }

    public CacheSyncMessage() {
        clear();
    }

    public CacheSyncMessage clear() {
        // Resets the submessages to null rather than to empty instances, so a cleared message
        // serializes to zero bytes.
        info = null;
        contact = null;
        keyValue = null;
        idList = null;
        tagList = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public CacheSyncMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 90, 98, 106 and 114 are fields 1, 11, 12, 13 and 14, all with wire type 2,
            // because each carries an embedded message.
            if (tag != 10) {
                if (tag != 90) {
                    if (tag != 98) {
                        if (tag != 106) {
                            if (tag != 114) {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // An existing submessage is reused, so a second field-14 record
                                // merges into it and its tags are appended to those already read.
                                if (tagList == null) {
                                    tagList = new TagListMessage();
                                }
                                input.readMessage(tagList);
                            }
                        } else {
                            if (idList == null) {
                                idList = new IdListMessage();
                            }
                            input.readMessage(idList);
                        }
                    } else {
                        if (keyValue == null) {
                            keyValue = new KeyValueMessage();
                        }
                        input.readMessage(keyValue);
                    }
                } else {
                    if (contact == null) {
                        contact = new ContactInfoMessage();
                    }
                    input.readMessage(contact);
                }
            } else {
                // Because info is reused, a later field-1 record overwrites only the fields it
                // carries and leaves the rest from the earlier record.
                if (info == null) {
                    info = new MessageInfoMessage();
                }
                input.readMessage(info);
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        MessageInfoMessage messageInfoMessage = info;
        if (messageInfoMessage != null) {
            // Each present submessage adds its tag byte, a varint for its length and its own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, messageInfoMessage);
        }
        ContactInfoMessage contactInfoMessage = contact;
        if (contactInfoMessage != null) {
            // A contact with only a name of abc has an inner size of 5, so this adds 1 + 1 + 5 =
            // 7.
            size += CodedOutputByteBufferNano.computeMessageSize(11, contactInfoMessage);
        }
        KeyValueMessage keyValueMessage = keyValue;
        if (keyValueMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, keyValueMessage);
        }
        IdListMessage idListMessage = idList;
        if (idListMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, idListMessage);
        }
        TagListMessage tagListMessage = tagList;
        if (tagListMessage != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(14, tagListMessage);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        MessageInfoMessage messageInfoMessage = info;
        if (messageInfoMessage != null) {
            // Submessages are written in field-number order (1, then 11 to 14), each as a
            // length-prefixed block; absent ones are skipped.
            output.writeMessage(1, messageInfoMessage);
        }
        ContactInfoMessage contactInfoMessage = contact;
        if (contactInfoMessage != null) {
            output.writeMessage(11, contactInfoMessage);
        }
        KeyValueMessage keyValueMessage = keyValue;
        if (keyValueMessage != null) {
            output.writeMessage(12, keyValueMessage);
        }
        IdListMessage idListMessage = idList;
        if (idListMessage != null) {
            output.writeMessage(13, idListMessage);
        }
        TagListMessage tagListMessage = tagList;
        if (tagListMessage != null) {
            output.writeMessage(14, tagListMessage);
        }
        // Unknown fields kept from parsing are appended last.
        super.writeTo(output);
    }
}
