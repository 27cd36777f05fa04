/*
 * Protocol-buffer nano message with an int32 code in field 1 and a string label in field 2. Fields
 * holding their defaults (0 and the empty string) are neither sized nor written, and readFrom
 * restores them from the wire.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntStringMessage extends MessageNano
{

	/**
	 * Shared zero-length array, created lazily under the library's init lock. Declaring it
	 * volatile makes the double-checked null test see a fully built array.
	 */
	public static volatile IntStringMessage[] _emptyArray;
	public int code;
	public String label;

	public static IntStringMessage[] getEmptyArray()
	{
		if (_emptyArray == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (_emptyArray == null)
				{
					_emptyArray = new IntStringMessage[0];
				}
			}
		}
		return _emptyArray;
	}

	public IntStringMessage()
	{
		clear();
	}

	public IntStringMessage clear()
	{
		code = 0;
		label = "";
		// -1 marks the serialized size as not yet computed.
		cachedSize = -1;
		return this;
	}

	public IntStringMessage readFrom(CodedInputByteBufferNano input)
			throws IOException
	{
		while (true)
		{
			// Tag 8 is field 1 as a varint, and 18 is field 2 as length-delimited; 0 means end of
			// input. Unknown fields are skipped, and reading stops at one that can't be skipped.
			int tag = input.readTag();
			switch (tag)
			{
				case 0:
					return this;
				default:
					if (WireFormatNano.parseUnknownField(input, tag))
					{
						continue;
					}
					return this;
				case 8:
					code = input.readInt32();
					break;
				case 18:
					label = input.readString();
					break;
			}
		}
	}

	@Override
	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (code != 0)
		{
			size += CodedOutputByteBufferNano
					.computeInt32Size(1, code);
		}
		if (!label.equals(""))
		{
			size += CodedOutputByteBufferNano
					.computeStringSize(2, label);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input)
			throws IOException
	{
		return readFrom(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (code != 0)
		{
			output.writeInt32(1, code);
		}
		if (!label.equals(""))
		{
			output.writeString(2, label);
		}
		super.writeTo(output);
	}
}
