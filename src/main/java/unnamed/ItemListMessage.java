/*
 * Protobuf nano message holding repeated field 1 of nested ListItem messages, plus any fields it
 * does not recognise. Parsing appends items to whatever array is already present. Serialization
 * writes each non-null item as field 1 and then the stored unknown fields. computeSerializedSize
 * must count exactly what writeTo emits.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage extends ExtendableMessageNano<ItemListMessage> {

    public ListItem[] items;

    public ItemListMessage() {
        reset();
    }

    public ItemListMessage reset() {
        this.items = ListItem.emptyArray();
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int total = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i += 1) {
                ListItem item = this.items[i];
                if (item != null) {
                    // Null entries are skipped here and in writeTo, so the computed size and the
                    // output agree.
                    total += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        return total;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano bufferNano) throws IOException {
        return mergeItems(bufferNano);
    }


    public ItemListMessage mergeItems(CodedInputByteBufferNano bufferNano) throws IOException {
        while (true) {
            int tag = bufferNano.readTag();
            // readTag returns 0 at end of input.
            if (tag == 0) {
                return this;
            } else if (tag != 10) {
                if (!super.storeUnknownField(bufferNano, tag)) {
                    return this;
                }
            } else {

                // 数组长度设置为原有长度加上需要添加的长度
                int option = WireFormatNano.getRepeatedFieldArrayLength(bufferNano, tag);
                int len = this.items == null ? 0 : this.items.length;
                int newLength = option + len;

                // 数组移动
                ListItem[] newItems = new ListItem[newLength];
                if (len != 0) {
                    System.arraycopy(this.items, 0, newItems, 0, len);
                }

                // Each item except the last is followed by the next field-1 tag, which readTag
                // consumes. For example, 2 existing items and a run of 3 give length 5: indices 2
                // and 3 are read here, and index 4 is read below without a trailing tag.
                for (int i = len; i < newItems.length - 1; i += 1) {
                    newItems[i] = new ListItem();
                    bufferNano.readMessage(newItems[i]);
                    bufferNano.readTag();
                }

                newItems[newItems.length - 1] = new ListItem();
                bufferNano.readMessage(newItems[newItems.length - 1]);
                this.items = newItems;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano bufferNano) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i += 1) {
                ListItem item = this.items[i];
                if (item != null) {
                    bufferNano.writeMessage(1, item);
                }
            }
        }
        super.writeTo(bufferNano);
    }

    /**
     * One entry of items: a message whose fields no caller names, so all of them are kept as
     * unknown fields and written back unchanged.
     */
    public static final class ListItem extends ExtendableMessageNano<ListItem> {

        /**
         * A shared empty array, so reset allocates nothing.
         */
        private static final ListItem[] EMPTY = new ListItem[0];

        public static ListItem[] emptyArray() {
            return EMPTY;
        }

        public ListItem() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public ListItem mergeFrom(CodedInputByteBufferNano bufferNano) throws IOException {
            while (true) {
                int tag = bufferNano.readTag();
                // ListItem declares no fields, so every tag is stored as unknown data until end of
                // input or until storing returns false.
                if (tag == 0 || !super.storeUnknownField(bufferNano, tag)) {
                    return this;
                }
            }
        }
    }

}
