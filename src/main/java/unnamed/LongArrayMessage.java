/*
 * Hand-written protobuf-nano message holding two repeated uint64 fields: field 1 in values and
 * field 2 in otherValues. parseFields accepts each field in both unpacked (tags 8 and 16) and
 * packed (tags 10 and 18) form, appending to whatever the arrays already hold. writeTo always
 * emits the unpacked form, and computeSerializedSize counts one tag byte per element to match.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LongArrayMessage
  extends MessageNano
{
  /**
   * Repeated field 2; never null after clear, but may be set to null by callers, which every
   * method tolerates.
   */
  public long[] otherValues;
  /**
   * Repeated field 1, same rules as otherValues.
   */
  public long[] values;

  public LongArrayMessage()
  {
    clear();
  }

  public LongArrayMessage clear()
  {
    // Both fields share the same empty constant, which is safe because parsing always allocates a
    // new array instead of writing into the old one.
    otherValues = values = WireFormatNano.EMPTY_LONG_ARRAY;
    // Marks the cached size as not computed, so a later size query recomputes it.
    cachedSize = -1;
    return this;
  }

  /**
   * Reads tags until end of input, or until an end-group tag makes parseUnknownField return false;
   * values are appended to existing arrays rather than replacing them.
   */
  public LongArrayMessage parseFields(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      // Tag 0 means the input is exhausted.
      case 0: 
        return this;
      // Tag 8 is field 1 with varint wire type. The library counts this tag and the identical tags
      // that follow it back-to-back, then rewinds, so one array grows by the whole run.
      case 8: 
      {
        // field 1, unpacked
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
        int i;
        if (this.values == null) {
          i = 0;
        } else {
          i = this.values.length;
        }
        long[] newValues = new long[length + i];
        if (i != 0) {
          System.arraycopy(this.values, 0, newValues, 0, i);
        }
        // Every element except the last is followed by another tag 8, which readTag consumes; the
        // last value is read without a following tag. Example: 2 existing values and a run of 3
        // gives an array of 5, the loop reads indexes 2 and 3, then index 4 is read below.
        for (; i < newValues.length - 1; i++)
        {
          newValues[i] = input.readUInt64();
          input.readTag();
        }
        newValues[i] = input.readUInt64();
        this.values = newValues;
        break;
      }
      // Tag 10 is field 1 as a length-delimited packed block of varints.
      case 10: 
      {
        // field 1, packed
        int limit = input.pushLimit(input.readRawVarint32());
        // Varints have variable width, so the block is scanned once to count elements, then
        // rewound and read again into an array of exact size.
        int startPosition = input.getPosition();
        int count = 0;
        while (input.getBytesUntilLimit() > 0)
        {
          input.readUInt64();
          count++;
        }
        input.rewindToPosition(startPosition);
        int i;
        if (this.values == null) {
          i = 0;
        } else {
          i = this.values.length;
        }
        long[] newValues = new long[count + i];
        if (i != 0) {
          System.arraycopy(this.values, 0, newValues, 0, i);
        }
        for (; i < newValues.length; i++) {
          newValues[i] = input.readUInt64();
        }
        this.values = newValues;
        // Restores the enclosing limit so reading continues after the packed block.
        input.popLimit(limit);
        break;
      }
      // Tag 16 is field 2 unpacked; same handling as tag 8.
      case 16: 
      {
        // field 2, unpacked
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
        int i;
        if (this.otherValues == null) {
          i = 0;
        } else {
          i = this.otherValues.length;
        }
        long[] newValues = new long[length + i];
        if (i != 0) {
          System.arraycopy(this.otherValues, 0, newValues, 0, i);
        }
        for (; i < newValues.length - 1; i++)
        {
          newValues[i] = input.readUInt64();
          input.readTag();
        }
        newValues[i] = input.readUInt64();
        this.otherValues = newValues;
        break;
      }
      // Tag 18 is field 2 packed; same handling as tag 10.
      case 18: 
      {
        // field 2, packed
        int limit = input.pushLimit(input.readRawVarint32());
        int startPosition = input.getPosition();
        int count = 0;
        while (input.getBytesUntilLimit() > 0)
        {
          input.readUInt64();
          count++;
        }
        input.rewindToPosition(startPosition);
        int i;
        if (this.otherValues == null) {
          i = 0;
        } else {
          i = this.otherValues.length;
        }
        long[] newValues = new long[count + i];
        if (i != 0) {
          System.arraycopy(this.otherValues, 0, newValues, 0, i);
        }
        for (; i < newValues.length; i++) {
          newValues[i] = input.readUInt64();
        }
        this.otherValues = newValues;
        input.popLimit(limit);
        break;
      }
      default: 
        // Skips fields this message does not know.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }

  @Override
  public int computeSerializedSize()
  {
    // Adds each element's varint size plus one byte for its tag, since tags 8 and 16 fit in one
    // byte. Example: values {1, 300} adds 1 + 2 data bytes and 2 tag bytes, 5 bytes in all.
    int size = super.computeSerializedSize();
    if ((this.values != null) && (this.values.length > 0))
    {
      int dataSize = 0;
      for (int i = 0; i < this.values.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.values[i]);
      }
      size = size + dataSize + this.values.length * 1;
    }
    if ((this.otherValues != null) && (this.otherValues.length > 0))
    {
      int dataSize = 0;
      for (int i = 0; i < this.otherValues.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.otherValues[i]);
      }
      return size + dataSize + this.otherValues.length * 1;
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Delegates to parseFields, so merging appends to the current arrays.
    parseFields(input);
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Writes one tagged varint per element, unpacked, so the tag 8 and tag 16 paths in parseFields
    // read it back.
    if ((this.values != null) && (this.values.length > 0))
    {
      for (int i = 0; i < this.values.length; i++) {
        output.writeUInt64(1, this.values[i]);
      }
    }
    if ((this.otherValues != null) && (this.otherValues.length > 0))
    {
      for (int i = 0; i < this.otherValues.length; i++) {
        output.writeUInt64(2, this.otherValues[i]);
      }
    }
    super.writeTo(output);
  }
}
