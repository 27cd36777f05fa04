/*
 * A nano protobuf message with one repeated message field, number 1, holding ListItem6 entries.
 * readFrom parses wire data, appending items and storing other fields as unknown data.
 * computeSerializedSize and writeTo walk the same array and skip null slots. The extendable base
 * then adds the size and bytes of extensions and unknown fields.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListItemArrayMessage extends ExtendableMessageNano<ListItemArrayMessage> {
    public ListItem6[] items;

    public ListItemArrayMessage() {
        reset();
    }

    public ListItemArrayMessage reset() {
        this.items = ListItem6.emptyArray();
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        ListItem6[] listItem6Arr = this.items;
        if (listItem6Arr != null && listItem6Arr.length > 0) {
            int i = 0;
            while (true) {
                ListItem6[] listItem6Arr2 = this.items;
                if (i >= listItem6Arr2.length) {
                    break;
                }
                ListItem6 listItem6 = listItem6Arr2[i];
                if (listItem6 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, listItem6);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readFrom(input);
        return this;
    }

    public ListItemArrayMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. Tag 0 means
                // end of input.
                if (tag != 10) {
                    // If storeUnknownField returns false, as at an end-group tag, parsing stops.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts this item plus the tag-10 items that follow back to back, so the
                    // array grows once per run instead of once per item.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ListItem6[] listItem6Arr = this.items;
                    int length = listItem6Arr == null ? 0 : listItem6Arr.length;
                    int i2 = repeatedFieldArrayLength + length;
                    ListItem6[] listItem6Arr2 = new ListItem6[i2];
                    if (length != 0) {
                        System.arraycopy(listItem6Arr, 0, listItem6Arr2, 0, length);
                    }
                    // Every item except the last is followed by a readTag that consumes the next
                    // tag 10. The last item is read outside the loop, so the outer readTag sees
                    // the tag that follows the run. With 2 existing items and a run of 3, i2 is 5:
                    // slots 2 and 3 are read in the loop and slot 4 after it.
                    while (length < i2 - 1) {
                        listItem6Arr2[length] = new ListItem6();
                        input.readMessage(listItem6Arr2[length]);
                        input.readTag();
                        length++;
                    }
                    listItem6Arr2[length] = new ListItem6();
                    input.readMessage(listItem6Arr2[length]);
                    this.items = listItem6Arr2;
                }
            } else {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ListItem6[] listItem6Arr = this.items;
        if (listItem6Arr != null && listItem6Arr.length > 0) {
            int i = 0;
            while (true) {
                ListItem6[] listItem6Arr2 = this.items;
                if (i >= listItem6Arr2.length) {
                    break;
                }
                ListItem6 listItem6 = listItem6Arr2[i];
                if (listItem6 != null) {
                    output.writeMessage(1, listItem6);
                }
                i++;
            }
        }
        // Extensions and unknown fields are written after field 1.
        super.writeTo(output);
    }
}
