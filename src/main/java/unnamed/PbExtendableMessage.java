/*
 * Protobuf nano message with no declared fields, so parsing keeps every field it reads as unknown
 * field data in the ExtendableMessageNano base, where extensions are read from.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PbExtendableMessage extends ExtendableMessageNano<PbExtendableMessage>
{

	public PbExtendableMessage()
	{
		clear();
	}

	public PbExtendableMessage clear()
	{
		unknownFieldData = null;
		// -1 marks the serialized size as not yet computed.
		cachedSize = -1;
		return this;
	}

	public PbExtendableMessage readFrom(
			CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		// readTag returns 0 at the end of input, and storeUnknownField returns false on an
		// end-group tag, which also ends this message.
		while ((tag = input.readTag()) != 0) {
			if (!super.storeUnknownField(input, tag))
			{
				break;
			}
		}
		return this;
	}

	@Override
	public MessageNano mergeFrom(
			CodedInputByteBufferNano input) throws IOException
	{
		// Returns this same instance after reading, so merging adds the new fields to the ones
		// already stored.
		readFrom(input);
		return this;
	}
}
