/*
 * Holds one optional nested ItemListEntry as protobuf field 1, read and written through the nano
 * runtime. Any other fields it reads are kept as unknown data, so writeTo passes them on.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ItemListMessage2 extends ExtendableMessageNano<ItemListMessage2> 
{
    public ItemListEntry item;

    public ItemListMessage2()
    {
        clear();
    }

    public ItemListMessage2 clear()
    {
        item = null;
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (item != null)
        {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException 
    {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException 
    {
        if (item != null)
        {
            output.writeMessage(1, item);
        }

        super.writeTo(output);
    }

    public ItemListMessage2 readFields(CodedInputByteBufferNano input) throws IOException 
    {
        while (true) 
        {
            int tag = input.readTag();
            switch (tag)
            {
                // Tag 0 means the input has ended.
                case 0:
                    return this;

                // Tag 10 is field 1 with wire type 2, (1 << 3) | 2. A repeated field 1 merges into
                // the existing entry rather than replacing it.
                case 10:
                    if (item == null)
                    {
                        item = new ItemListEntry();
                    }
                    input.readMessage(item);
                    break;

                default:
                    // storeUnknownField returns false for an end-group tag, which stops reading
                    // here.
                    if (!super.storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
            }
        }
    }
}
