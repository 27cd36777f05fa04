package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/*
 * Protobuf-nano message classes for PV merge requests: room close, accept, reject, add and create.
 * Each one provides its own fields, empty-array cache, parsing, size computation
 * and serialization.
 */
public interface WwPvmerge {
   /**
    * Room-close payload: an opaque buff in field 1 and convid in field 2. A message with every
    * field at its default encodes to zero bytes.
    */
   public static final class PVMergeRoomCloseMsg extends ExtendableMessageNano<PVMergeRoomCloseMsg> {
      public long convid;
      public byte[] buff;

      /**
       * A single shared zero-length array, built once under the library's lazy-init lock. Volatile
       * lets the outer check see a fully built array without taking the lock.
       */
      private static volatile PVMergeRoomCloseMsg[] _emptyArray;
      public static PVMergeRoomCloseMsg[] emptyArray() {
         if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new PVMergeRoomCloseMsg[0];
               }
            }
         }
         return _emptyArray;
      }

      public PVMergeRoomCloseMsg() {
         clear();
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // bytes buff = 1;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
         }
         // uint64 convid = 2;
         if (convid != 0L) {
             // uint64 is held in a signed long. A convid of 300 costs 1 tag byte plus a 2-byte
             // varint; values above Long.MAX_VALUE read as negative and take the full 10-byte
             // varint.
             size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
         }
         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
         // bytes buff = 1;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             output.writeBytes(1, buff);
         }
         // uint64 convid = 2;
         if (convid != 0L) {
             output.writeUInt64(2, convid);
         }
         // Unknown fields kept from parsing are written after the known ones, whatever their
         // original position.
         super.writeTo(output);
      }

      @Override
      public PVMergeRoomCloseMsg mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
         while (true) {
            int tag = input.readTag();
            switch (tag) {
               // Tag 0 means the input ended. Fields absent from the input keep their previous
               // values, so merging onto a used object mixes old and new data.
               case 0:
                  return this;
               // Any other tag is kept by storeUnknownField and written back by super.writeTo, so
               // fields this class does not know survive a parse and re-serialize. A false return
               // means an end-group tag closed this message.
               default: {
                  if (!super.storeUnknownField(input, tag)) {
                     return this;
                  }
                  break;
               }
               // A tag is the field number shifted left by three plus the wire type: 10 is field 1
               // length-delimited and 16 is field 2 varint. Field 1 sent with another wire type
               // goes to default and is kept as unknown.
               case 10: {
                  buff = input.readBytes();
                  break;
               }
               case 16: {
                  convid = input.readUInt64();
                  break;
               }
            }
         }
      }

      /**
       * Parses the whole array into a new message; malformed input is reported as
       * InvalidProtocolBufferNanoException.
       */
      public static PVMergeRoomCloseMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new PVMergeRoomCloseMsg(), data);
      }

      /**
       * Reads until the stream ends or an end-group tag, so on a length-limited stream it reads
       * exactly one message.
       */
      public static PVMergeRoomCloseMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
         return new PVMergeRoomCloseMsg().mergeFrom(input);
      }

      /**
       * Resets every field to its default and drops unknown fields. cachedSize of -1 marks the
       * size as not yet computed, so the next size query recomputes it.
       */
      public PVMergeRoomCloseMsg clear() {
         convid = 0L;
         buff = WireFormatNano.EMPTY_BYTES;
         unknownFieldData = null;
         cachedSize = -1;
         return this;
      }
   }

   /**
    * Accept payload. It has the same field numbers and types as PVMergeRejectMsg, so the bytes do
    * not show which of the two they are; the receiver has to know the type some other way.
    */
   public static final class PVMergeAcceptMsg extends ExtendableMessageNano<PVMergeAcceptMsg> {
      public long convid;
      public byte[] buff;
      public int invitetype;
      public long invitevid;

      private static volatile PVMergeAcceptMsg[] _emptyArray;
      public static PVMergeAcceptMsg[] emptyArray() {
         if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new PVMergeAcceptMsg[0];
               }
            }
         }
         return _emptyArray;
      }

      public PVMergeAcceptMsg() {
         clear();
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // bytes buff = 1;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
         }
         // uint64 convid = 2;
         if (convid != 0L) {
             size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
         }
         // int32 invitetype = 3;
         if (invitetype != 0) {
             // A negative invitetype is sign-extended to a 10-byte varint, so -1 costs 11 bytes
             // with its tag.
             size += CodedOutputByteBufferNano.computeInt32Size(3, invitetype);
         }
         // uint64 invitevid = 4;
         if (invitevid != 0L) {
             size += CodedOutputByteBufferNano.computeUInt64Size(4, invitevid);
         }
         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
         // bytes buff = 1;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             output.writeBytes(1, buff);
         }
         // uint64 convid = 2;
         if (convid != 0L) {
             output.writeUInt64(2, convid);
         }
         // int32 invitetype = 3;
         if (invitetype != 0) {
             output.writeInt32(3, invitetype);
         }
         // uint64 invitevid = 4;
         if (invitevid != 0L) {
             output.writeUInt64(4, invitevid);
         }
         super.writeTo(output);
      }

      @Override
      public PVMergeAcceptMsg mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
         while (true) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  return this;
               default: {
                  if (!super.storeUnknownField(input, tag)) {
                     return this;
                  }
                  break;
               }
               case 10: {
                  buff = input.readBytes();
                  break;
               }
               case 16: {
                  convid = input.readUInt64();
                  break;
               }
               case 24: {
                  invitetype = input.readInt32();
                  break;
               }
               case 32: {
                  invitevid = input.readUInt64();
                  break;
               }
            }
         }
      }

      public static PVMergeAcceptMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new PVMergeAcceptMsg(), data);
      }

      public static PVMergeAcceptMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
         return new PVMergeAcceptMsg().mergeFrom(input);
      }

      public PVMergeAcceptMsg clear() {
         convid = 0L;
         buff = WireFormatNano.EMPTY_BYTES;
         invitetype = 0;
         invitevid = 0L;
         unknownFieldData = null;
         cachedSize = -1;
         return this;
      }
   }

   /**
    * Reject payload, with a wire layout identical to PVMergeAcceptMsg.
    */
   public static final class PVMergeRejectMsg extends ExtendableMessageNano<PVMergeRejectMsg> {
      public long convid;
      public byte[] buff;
      public int invitetype;
      public long invitevid;

      private static volatile PVMergeRejectMsg[] _emptyArray;
      public static PVMergeRejectMsg[] emptyArray() {
         if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new PVMergeRejectMsg[0];
               }
            }
         }
         return _emptyArray;
      }

      public PVMergeRejectMsg() {
         clear();
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // bytes buff = 1;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
         }
         // uint64 convid = 2;
         if (convid != 0L) {
             size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
         }
         // int32 invitetype = 3;
         if (invitetype != 0) {
             size += CodedOutputByteBufferNano.computeInt32Size(3, invitetype);
         }
         // uint64 invitevid = 4;
         if (invitevid != 0L) {
             size += CodedOutputByteBufferNano.computeUInt64Size(4, invitevid);
         }
         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
         // bytes buff = 1;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             output.writeBytes(1, buff);
         }
         // uint64 convid = 2;
         if (convid != 0L) {
             output.writeUInt64(2, convid);
         }
         // int32 invitetype = 3;
         if (invitetype != 0) {
             output.writeInt32(3, invitetype);
         }
         // uint64 invitevid = 4;
         if (invitevid != 0L) {
             output.writeUInt64(4, invitevid);
         }
         super.writeTo(output);
      }

      @Override
      public PVMergeRejectMsg mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
         while (true) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  return this;
               default: {
                  if (!super.storeUnknownField(input, tag)) {
                     return this;
                  }
                  break;
               }
               case 10: {
                  buff = input.readBytes();
                  break;
               }
               case 16: {
                  convid = input.readUInt64();
                  break;
               }
               case 24: {
                  invitetype = input.readInt32();
                  break;
               }
               case 32: {
                  invitevid = input.readUInt64();
                  break;
               }
            }
         }
      }

      public static PVMergeRejectMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new PVMergeRejectMsg(), data);
      }

      public static PVMergeRejectMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
         return new PVMergeRejectMsg().mergeFrom(input);
      }

      public PVMergeRejectMsg clear() {
         convid = 0L;
         buff = WireFormatNano.EMPTY_BYTES;
         invitetype = 0;
         invitevid = 0L;
         unknownFieldData = null;
         cachedSize = -1;
         return this;
      }
   }

   /**
    * Add payload. Field numbers differ from the close, accept and reject messages: here buff is
    * field 3 and field 2 carries invitevid. Parsing these bytes as one of those types would mix
    * the fields.
    */
   public static final class PVMergeAddMsg extends ExtendableMessageNano<PVMergeAddMsg> {
      public PVMergeMember[] memlist;
      public long invitevid;
      public byte[] buff;
      public int invitetype;
      public boolean localInterior;

      private static volatile PVMergeAddMsg[] _emptyArray;
      public static PVMergeAddMsg[] emptyArray() {
         if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new PVMergeAddMsg[0];
               }
            }
         }
         return _emptyArray;
      }

      public PVMergeAddMsg() {
         clear();
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // repeated PVMergeMember memlist = 1;
         if (memlist != null && memlist.length > 0) {
            for (int i = 0; i < memlist.length; i++) {
               com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, element);
               }
            }
         }
         // uint64 invitevid = 2;
         if (invitevid != 0L) {
             size += CodedOutputByteBufferNano.computeUInt64Size(2, invitevid);
         }
         // bytes buff = 3;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
         }
         // int32 invitetype = 4;
         if (invitetype != 0) {
             size += CodedOutputByteBufferNano.computeInt32Size(4, invitetype);
         }
         // bool localInterior = 10;
         if (localInterior) {
             // Field 10 has tag 80, still one byte, so a true flag adds 2 bytes; false is never
             // written.
             size += CodedOutputByteBufferNano.computeBoolSize(10, localInterior);
         }
         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
         // repeated PVMergeMember memlist = 1;
         if (memlist != null && memlist.length > 0) {
            for (int i = 0; i < memlist.length; i++) {
               com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
               if (element != null) {
                  output.writeMessage(1, element);
               }
            }
         }
         // uint64 invitevid = 2;
         if (invitevid != 0L) {
             output.writeUInt64(2, invitevid);
         }
         // bytes buff = 3;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             output.writeBytes(3, buff);
         }
         // int32 invitetype = 4;
         if (invitetype != 0) {
             output.writeInt32(4, invitetype);
         }
         // bool localInterior = 10;
         if (localInterior) {
             output.writeBool(10, localInterior);
         }
         super.writeTo(output);
      }

      @Override
      public PVMergeAddMsg mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
         while (true) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  return this;
               default: {
                  if (!super.storeUnknownField(input, tag)) {
                     return this;
                  }
                  break;
               }
               case 10: {
                  // Counts this entry plus every field-1 tag directly after it, then rewinds the
                  // reader, so one run of members fills the array in a single grow. Example: two
                  // members already held and three in a row on the wire give a new array of five,
                  // with the old two kept in front.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  int i = memlist == null ? 0 : memlist.length;
                  com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[] newArray = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[i + arrayLength];
                  if (i != 0) {
                     System.arraycopy(memlist, 0, newArray, 0, i);
                  }
                  // Each pass reads one member and then consumes the next tag, which the count
                  // above already took as another field-1 entry. The last member is read after the
                  // loop so the outer readTag sees whatever field follows the run.
                  for (; i < newArray.length - 1; i++) {
                     newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                     input.readMessage(newArray[i]);
                     input.readTag();
                  }
                  // Last one without readTag.
                  newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                  input.readMessage(newArray[i]);
                  // Members are appended, not replaced, so merging two buffers into one object
                  // joins their lists.
                  memlist = newArray;
                  break;
               }
               case 16: {
                  invitevid = input.readUInt64();
                  break;
               }
               case 26: {
                  buff = input.readBytes();
                  break;
               }
               case 32: {
                  invitetype = input.readInt32();
                  break;
               }
               // Tag 80 is field 10 as a varint.
               case 80: {
                  localInterior = input.readBool();
                  break;
               }
            }
         }
      }

      public static PVMergeAddMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new PVMergeAddMsg(), data);
      }

      public static PVMergeAddMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
         return new PVMergeAddMsg().mergeFrom(input);
      }

      public PVMergeAddMsg clear() {
         // memlist starts as the shared empty array, not null, so the first parsed run copies
         // nothing and allocates exactly the members read.
         memlist = com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember.emptyArray();
         invitevid = 0L;
         buff = WireFormatNano.EMPTY_BYTES;
         invitetype = 0;
         localInterior = false;
         unknownFieldData = null;
         cachedSize = -1;
         return this;
      }
   }

   /**
    * Create payload, laid out like PVMergeAddMsg in fields 1 to 4 and 10, with createvid in field
    * 2 and an added concreatetype in field 5.
    */
   public static final class PVMergeCreateMsg extends ExtendableMessageNano<PVMergeCreateMsg> {
      public PVMergeMember[] memlist;
      public long createvid;
      public byte[] buff;
      public int invitetype;
      public int concreatetype;
      public boolean localInterior;

      private static volatile PVMergeCreateMsg[] _emptyArray;
      public static PVMergeCreateMsg[] emptyArray() {
         if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new PVMergeCreateMsg[0];
               }
            }
         }
         return _emptyArray;
      }

      public PVMergeCreateMsg() {
         clear();
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // repeated PVMergeMember memlist = 1;
         if (memlist != null && memlist.length > 0) {
            for (int i = 0; i < memlist.length; i++) {
               com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, element);
               }
            }
         }
         // uint64 createvid = 2;
         if (createvid != 0L) {
             size += CodedOutputByteBufferNano.computeUInt64Size(2, createvid);
         }
         // bytes buff = 3;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
         }
         // int32 invitetype = 4;
         if (invitetype != 0) {
             size += CodedOutputByteBufferNano.computeInt32Size(4, invitetype);
         }
         // int32 concreatetype = 5;
         if (concreatetype != 0) {
             size += CodedOutputByteBufferNano.computeInt32Size(5, concreatetype);
         }
         // bool localInterior = 10;
         if (localInterior) {
             size += CodedOutputByteBufferNano.computeBoolSize(10, localInterior);
         }
         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
         // repeated PVMergeMember memlist = 1;
         if (memlist != null && memlist.length > 0) {
            for (int i = 0; i < memlist.length; i++) {
               com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
               if (element != null) {
                  output.writeMessage(1, element);
               }
            }
         }
         // uint64 createvid = 2;
         if (createvid != 0L) {
             output.writeUInt64(2, createvid);
         }
         // bytes buff = 3;
         if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
             output.writeBytes(3, buff);
         }
         // int32 invitetype = 4;
         if (invitetype != 0) {
             output.writeInt32(4, invitetype);
         }
         // int32 concreatetype = 5;
         if (concreatetype != 0) {
             output.writeInt32(5, concreatetype);
         }
         // bool localInterior = 10;
         if (localInterior) {
             output.writeBool(10, localInterior);
         }
         super.writeTo(output);
      }

      @Override
      public PVMergeCreateMsg mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
         while (true) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  return this;
               default: {
                  if (!super.storeUnknownField(input, tag)) {
                     return this;
                  }
                  break;
               }
               case 10: {
                  // Same run-at-once read as in PVMergeAddMsg: existing members are kept and the
                  // new run goes after them.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  int i = memlist == null ? 0 : memlist.length;
                  com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[] newArray = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[i + arrayLength];
                  if (i != 0) {
                     System.arraycopy(memlist, 0, newArray, 0, i);
                  }
                  for (; i < newArray.length - 1; i++) {
                     newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                     input.readMessage(newArray[i]);
                     input.readTag();
                  }
                  // Last one without readTag.
                  newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                  input.readMessage(newArray[i]);
                  memlist = newArray;
                  break;
               }
               case 16: {
                  createvid = input.readUInt64();
                  break;
               }
               case 26: {
                  buff = input.readBytes();
                  break;
               }
               case 32: {
                  invitetype = input.readInt32();
                  break;
               }
               case 40: {
                  concreatetype = input.readInt32();
                  break;
               }
               case 80: {
                  localInterior = input.readBool();
                  break;
               }
            }
         }
      }

      public static PVMergeCreateMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new PVMergeCreateMsg(), data);
      }

      public static PVMergeCreateMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
         return new PVMergeCreateMsg().mergeFrom(input);
      }

      public PVMergeCreateMsg clear() {
         memlist = com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember.emptyArray();
         createvid = 0L;
         buff = WireFormatNano.EMPTY_BYTES;
         invitetype = 0;
         concreatetype = 0;
         localInterior = false;
         unknownFieldData = null;
         cachedSize = -1;
         return this;
      }
   }
}
