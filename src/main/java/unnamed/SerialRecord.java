/*
 * Encodes and decodes one record in the protobuf nano wire format. readFields, also reached
 * through mergeFrom, loops over tags and overwrites or merges into the current fields.
 * computeSerializedSize and writeTo walk fields 1 to 16 in the same order with the same default
 * tests, and they must stay in step because writeMessage takes a nested record's length prefix
 * from that size. Unknown fields are skipped while reading and are not kept for writing.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano protobuf message with field numbers 1 to 16. A field equal to its default (0, empty bytes
 * or null) is neither sized nor written. After a round trip it reads back as absent, not as an
 * explicit zero. Fields 1, 3 and 11 are the item's type, id and sequence, as PbPushReceiver reads
 * them.
 */
public final class SerialRecord extends MessageNano {
   /**
    * Volatile, so a thread that sees it non-null also sees the finished array.
    */
   public static volatile SerialRecord[] _emptyArray;
   public int msgType;
   public long seq;
   public int field12;
   public long field13;
   public long field14;
   /**
    * Field 16; null means absent, and nothing is sized or written for it.
    */
   public ExtraMessage field16;
   public int field2;
   public long msgId;
   public int field4;
   public int field5;
   public int field6;
   public int field7;
   /**
    * Field 8; clear sets it to the shared empty array, which the Arrays.equals tests treat as
    * absent.
    */
   public byte[] field8;
   public int field9;
   public byte[] trailerBytes;
   /**
    * Field 10; when already set, parsing merges into this instance instead of replacing it.
    */
   public NestedMessage nestedMessage;

   public SerialRecord() {
      this.clear();
   }

   /**
    * Double-checked lazy creation: the unlocked read skips the lock once the array exists, and the
    * second check under the library's shared lock stops two threads that both saw null from each
    * creating one.
    */
   public static SerialRecord[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new SerialRecord[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Puts every field back to the value the writers skip, so a cleared record serializes to zero
    * bytes. Setting cachedSize to -1 marks any size cached from earlier contents as stale. The
    * constructor calls this, so a new record starts this way.
    */
   public SerialRecord clear() {
      this.msgType = 0;
      this.field2 = 0;
      this.msgId = 0L;
      this.field4 = 0;
      this.field5 = 0;
      this.field6 = 0;
      this.field7 = 0;
      this.field8 = WireFormatNano.EMPTY_BYTES;
      this.field9 = 0;
      this.nestedMessage = null;
      this.seq = 0L;
      this.field12 = 0;
      this.field13 = 0L;
      this.field14 = 0L;
      this.trailerBytes = WireFormatNano.EMPTY_BYTES;
      this.field16 = null;
      this.cachedSize = -1;
      return this;
   }

   /**
    * Loops until readTag returns 0 at end of input. A tag is the field number times 8 plus the
    * wire type: 8 is field 1 as a varint, 66 is 8*8+2 for field 8 as length-delimited, and 130 is
    * 16*8+2. Fields are not cleared first, so anything absent from the input keeps its prior
    * value.
    */
   public SerialRecord readFields(CodedInputByteBufferNano input) throws IOException {
      parsing:
      while (true) {
         int tag;
         byte[] bytes;
         switch (tag = input.readTag()) {
         case 0:
            break parsing;
         case 8:
            this.msgType = input.readUInt32();
            break;
         case 16:
            this.field2 = input.readUInt32();
            break;
         case 24:
            this.msgId = input.readUInt64();
            break;
         // Signed read paired with writeInt32; the other int fields use the unsigned forms on both
         // sides.
         case 32:
            this.field4 = input.readInt32();
            break;
         case 40:
            this.field5 = input.readUInt32();
            break;
         case 48:
            this.field6 = input.readUInt32();
            break;
         case 56:
            this.field7 = input.readUInt32();
            break;
         case 66:
            bytes = input.readBytes();
            this.field8 = bytes;
            break;
         case 72:
            this.field9 = input.readUInt32();
            break;
         case 82:
            // Created only when absent, so a second field-10 entry merges into the first rather
            // than replacing it.
            if (this.nestedMessage == null) {
               this.nestedMessage = new NestedMessage();
            }

            input.readMessage(this.nestedMessage);
            break;
         case 88:
            this.seq = input.readUInt64();
            break;
         case 96:
            this.field12 = input.readUInt32();
            break;
         case 104:
            this.field13 = input.readUInt64();
            break;
         case 112:
            this.field14 = input.readUInt64();
            break;
         case 122:
            bytes = input.readBytes();
            this.trailerBytes = bytes;
            break;
         case 130:
            if (this.field16 == null) {
               this.field16 = new ExtraMessage();
            }

            input.readMessage(this.field16);
            break;
         // The library skips the unknown value, and a false return, which comes for an end-group
         // tag, ends parsing. Skipped data is not stored, so writeTo will not reproduce it.
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               break parsing;
            }
         }
      }

      return this;
   }

   /**
    * Must apply exactly the tests writeTo applies. The base class contributes 0, and each present
    * field adds its tag and value bytes. E.g. with only msgType 5 set, one tag byte plus one value
    * byte gives 2.
    */
   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int intValue = this.msgType;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(1, intValue);
      }

      intValue = this.field2;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(2, intValue);
      }

      long longValue = this.msgId;
      if (longValue != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(3, longValue);
      }

      intValue = this.field4;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(4, intValue);
      }

      intValue = this.field5;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(5, intValue);
      }

      intValue = this.field6;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(6, intValue);
      }

      intValue = this.field7;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(7, intValue);
      }

      // A bytes field costs the tag, a length varint and the bytes themselves, e.g. a 3-byte
      // field8 adds 1 + 1 + 3 = 5.
      if (!Arrays.equals(this.field8, WireFormatNano.EMPTY_BYTES)) {
         size += CodedOutputByteBufferNano.computeBytesSize(8, this.field8);
      }

      intValue = this.field9;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(9, intValue);
      }

      NestedMessage nested = this.nestedMessage;
      if (nested != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(10, nested);
      }

      long otherLongValue = this.seq;
      if (otherLongValue != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(11, otherLongValue);
      }

      intValue = this.field12;
      if (intValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(12, intValue);
      }

      otherLongValue = this.field13;
      if (otherLongValue != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(13, otherLongValue);
      }

      longValue = this.field14;
      if (longValue != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(14, longValue);
      }

      if (!Arrays.equals(this.trailerBytes, WireFormatNano.EMPTY_BYTES)) {
         size += CodedOutputByteBufferNano.computeBytesSize(15, this.trailerBytes);
      }

      // Tag 130 exceeds 127, so field 16 needs a two-byte tag, one byte more than field 10 for a
      // submessage of equal size.
      ExtraMessage extra = this.field16;
      if (extra != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(16, extra);
      }

      return size;
   }

   /**
    * Merges into current values exactly as readFields does; clear a reused record first so old
    * fields are not kept.
    */
   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      readFields(input);
      return this;
   }

   /**
    * Writes present fields in ascending field number, skipping the same defaults
    * computeSerializedSize skips.
    */
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      int intValue = this.msgType;
      if (intValue != 0) {
         output.writeUInt32(1, intValue);
      }

      intValue = this.field2;
      if (intValue != 0) {
         output.writeUInt32(2, intValue);
      }

      long longValue = this.msgId;
      if (longValue != 0L) {
         output.writeUInt64(3, longValue);
      }

      intValue = this.field4;
      if (intValue != 0) {
         // writeInt32 writes a negative field4 as a ten-byte varint.
         output.writeInt32(4, intValue);
      }

      intValue = this.field5;
      if (intValue != 0) {
         output.writeUInt32(5, intValue);
      }

      intValue = this.field6;
      if (intValue != 0) {
         output.writeUInt32(6, intValue);
      }

      intValue = this.field7;
      if (intValue != 0) {
         output.writeUInt32(7, intValue);
      }

      if (!Arrays.equals(this.field8, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(8, this.field8);
      }

      intValue = this.field9;
      if (intValue != 0) {
         output.writeUInt32(9, intValue);
      }

      NestedMessage nested = this.nestedMessage;
      if (nested != null) {
         output.writeMessage(10, nested);
      }

      long otherLongValue = this.seq;
      if (otherLongValue != 0L) {
         output.writeUInt64(11, otherLongValue);
      }

      intValue = this.field12;
      if (intValue != 0) {
         output.writeUInt32(12, intValue);
      }

      otherLongValue = this.field13;
      if (otherLongValue != 0L) {
         output.writeUInt64(13, otherLongValue);
      }

      longValue = this.field14;
      if (longValue != 0L) {
         output.writeUInt64(14, longValue);
      }

      if (!Arrays.equals(this.trailerBytes, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(15, this.trailerBytes);
      }

      ExtraMessage extra = this.field16;
      if (extra != null) {
         output.writeMessage(16, extra);
      }

      super.writeTo(output);
   }
}
