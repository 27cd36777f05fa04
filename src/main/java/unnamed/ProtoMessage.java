/*
 * A protobuf nano message with no declared fields. Every tag read while parsing goes to the
 * unknown-field store. Parsing stops at end of input (tag 0) or when storeUnknownField returns
 * false.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoMessage extends
        ExtendableMessageNano<ProtoMessage>
{

    public ProtoMessage()
    {
        clear();
    }

    public ProtoMessage clear()
    {
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }


    public ProtoMessage parseFields(CodedInputByteBufferNano input) throws IOException
    {

        do
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    // readTag returns 0 at the end of the input.
                    return this;

                default:
                {
                    if (!super.storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        } while (true);

    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Merges into this instance rather than a new one, and returns it.
        parseFields(input);
        return this;
    }
}
