/*
 * Protocol buffer nano message with one uint64 field, number 1, plus any unknown or extension
 * fields kept by the base class.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TimeStampMessage extends ExtendableMessageNano<TimeStampMessage> {
   public long value;

   public TimeStampMessage() {
      this.clear();
   }

   public TimeStampMessage clear() {
      this.value = 0L;
      this.unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so it is worked out again after a clear.
      this.cachedSize = -1;
      return this;
   }

   public TimeStampMessage readFields(CodedInputByteBufferNano input) throws IOException {

      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         switch(tag) {
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8); a tag of 0 above means the input
            // is used up.
            case 8:
               this.value = input.readUInt64();
               break;
            default:
               if (!super.storeUnknownField(input, tag)) {
                  return this;
               }
         }
      }
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero is never written, so a value of 0 and a missing field read back the same way.
      if (this.value != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(1, this.value);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.value != 0L) {
         output.writeUInt64(1, this.value);
      }

      super.writeTo(output);
   }

}
