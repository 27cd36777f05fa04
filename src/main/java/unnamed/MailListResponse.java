/*
 * Protocol buffer nano message with two repeated message fields: field 1 holds ConversationEntry
 * items and field 2 holds MailTipItem items. Parsing through mergeFrom appends decoded entries to
 * the arrays already present. computeSerializedSize and writeTo walk both arrays in field order
 * and skip null slots, so the size reported matches the bytes written. setDefaults, run by the
 * constructor, resets both arrays to empty and marks the cached size as unknown.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MailListResponse extends MessageNano {
    /**
     * Repeated field 1; null slots are allowed and serialization skips them.
     */
    public ConversationEntry[] conversations;
    /**
     * Repeated field 2, handled the same way as conversations.
     */
    public MailTipItem[] contactItems;

    public MailListResponse() {
        setDefaults();
    }

    public MailListResponse setDefaults() {
        this.conversations = ConversationEntry.emptyArray();
        this.contactItems = MailTipItem.emptyArray();
        // -1 tells the base class that the serialized size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    public MailListResponse mergeFields(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Each pass reads one tag. Tag 0 means the input is exhausted, which ends parsing and
        // returns this message.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Tag 18 below is
            // field 2 in the same way (2 << 3 | 2).
            if (readTag == 10) {
                // Counts the consecutive field-1 entries that follow so the array grows only once.
                // Existing entries are kept, so repeated merges append. Example: 2 stored entries
                // and 3 on the wire give an array of length 5; indices 2 and 3 are read inside the
                // loop and index 4 after it.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ConversationEntry[] conversationEntryArr = this.conversations;
                int length = conversationEntryArr == null ? 0 : conversationEntryArr.length;
                int i2 = length + repeatedFieldArrayLength;
                ConversationEntry[] conversationEntryArr2 = new ConversationEntry[i2];
                if (length != 0) {
                    System.arraycopy(conversationEntryArr, 0, conversationEntryArr2, 0, length);
                }
                // Every entry but the last is followed by a readTag that consumes the next field-1
                // tag. The last entry is read without one, which leaves the following tag for the
                // outer loop.
                while (length < i2 - 1) {
                    conversationEntryArr2[length] = new ConversationEntry();
                    codedInputByteBufferNano.readMessage(conversationEntryArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                conversationEntryArr2[length] = new ConversationEntry();
                codedInputByteBufferNano.readMessage(conversationEntryArr2[length]);
                this.conversations = conversationEntryArr2;
            } else if (readTag != 18) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Field 2 is appended exactly as field 1 is above.
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                MailTipItem[] mailTipItemArr = this.contactItems;
                int length2 = mailTipItemArr == null ? 0 : mailTipItemArr.length;
                int i3 = length2 + repeatedFieldArrayLength2;
                MailTipItem[] mailTipItemArr2 = new MailTipItem[i3];
                if (length2 != 0) {
                    System.arraycopy(mailTipItemArr, 0, mailTipItemArr2, 0, length2);
                }
                while (length2 < i3 - 1) {
                    mailTipItemArr2[length2] = new MailTipItem();
                    codedInputByteBufferNano.readMessage(mailTipItemArr2[length2]);
                    codedInputByteBufferNano.readTag();
                    length2++;
                }
                mailTipItemArr2[length2] = new MailTipItem();
                codedInputByteBufferNano.readMessage(mailTipItemArr2[length2]);
                this.contactItems = mailTipItemArr2;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int i;
        int computeSerializedSize = super.computeSerializedSize();
        ConversationEntry[] conversationEntryArr = this.conversations;
        int i2 = 0;
        if (conversationEntryArr != null && conversationEntryArr.length > 0) {
            int i3 = 0;
            while (true) {
                ConversationEntry[] conversationEntryArr2 = this.conversations;
                if (i3 >= conversationEntryArr2.length) {
                    break;
                }
                ConversationEntry conversationEntry = conversationEntryArr2[i3];
                if (conversationEntry != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, conversationEntry);
                }
                i3++;
            }
        }
        MailTipItem[] mailTipItemArr = this.contactItems;
        if (mailTipItemArr == null || mailTipItemArr.length <= 0) {
            i = computeSerializedSize;
        } else {
            while (true) {
                MailTipItem[] mailTipItemArr2 = this.contactItems;
                i = computeSerializedSize;
                if (i2 >= mailTipItemArr2.length) {
                    break;
                }
                MailTipItem mailTipItem = mailTipItemArr2[i2];
                if (mailTipItem != null) {
                    i = computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, mailTipItem);
                }
                i2++;
                computeSerializedSize = i;
            }
        }
        return i;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        mergeFields(codedInputByteBufferNano);
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ConversationEntry[] conversationEntryArr = this.conversations;
        int i = 0;
        if (conversationEntryArr != null && conversationEntryArr.length > 0) {
            int i2 = 0;
            while (true) {
                ConversationEntry[] conversationEntryArr2 = this.conversations;
                if (i2 >= conversationEntryArr2.length) {
                    break;
                }
                ConversationEntry conversationEntry = conversationEntryArr2[i2];
                if (conversationEntry != null) {
                    codedOutputByteBufferNano.writeMessage(1, conversationEntry);
                }
                i2++;
            }
        }
        MailTipItem[] mailTipItemArr = this.contactItems;
        if (mailTipItemArr != null && mailTipItemArr.length > 0) {
            while (true) {
                MailTipItem[] mailTipItemArr2 = this.contactItems;
                if (i >= mailTipItemArr2.length) {
                    break;
                }
                MailTipItem mailTipItem = mailTipItemArr2[i];
                if (mailTipItem != null) {
                    codedOutputByteBufferNano.writeMessage(2, mailTipItem);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
