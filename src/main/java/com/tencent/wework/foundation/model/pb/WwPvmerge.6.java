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

public interface WwPvmerge {

  /**
   * Field numbers 1 to 5 and their wire types define the encoding. Changing either breaks parsing
   * of data written with the old layout.
   */
  public static final class PVPushkitMutiRejectData extends
      ExtendableMessageNano<PVPushkitMutiRejectData> {
    public PVMergeRejectMsg rejmsg;
    public long msgid;
    public int timestamp;
    public byte[] voipupdata;
    public byte[] txhydata;

    public static PVPushkitMutiRejectData[] emptyArray() {
      // This is double-checked lazy initialization under the shared library lock. The volatile
      // field makes the array visible to other threads once it is set. Every caller gets the same
      // zero-length array.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitMutiRejectData[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile PVPushkitMutiRejectData[] _emptyArray;

    public PVPushkitMutiRejectData() {
      // clear() sets every field to its default, so byte fields start as EMPTY_BYTES rather than
      // null.
      clear();
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
     */
    public static PVPushkitMutiRejectData parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVPushkitMutiRejectData(),
          data);
    }

    /**
     * Resets all fields, including unknown ones, so an instance can be reused for another
     * mergeFrom without carrying over old values.
     */
    public PVPushkitMutiRejectData clear() {
      rejmsg = null;
      msgid = 0L;
      timestamp = 0;
      voipupdata = WireFormatNano.EMPTY_BYTES;
      txhydata = WireFormatNano.EMPTY_BYTES;
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so the next size request recomputes it
      // instead of using a stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (rejmsg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, rejmsg);
      }
      // Zero and empty values are never written, so a receiver cannot tell a field set to 0 from
      // one left unset. msgid goes out as uint64: a negative long round-trips as the same bits but
      // costs 10 bytes. A value of 300 takes 2 bytes plus 1 tag byte.
      if (msgid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
      }
      // timestamp is int32, so a negative value is sign-extended to 64 bits on the wire. For
      // example, -1 costs 10 bytes plus the tag byte.
      if (timestamp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
      }
      // Field 4 is txhydata and field 5 is voipupdata, the reverse of the declaration order.
      // Fields are sized and written in field-number order. These checks must stay identical to
      // those in writeTo, or the computed size will not match the bytes written.
      if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
      }
      if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
      }
      return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if (rejmsg != null) {
        output.writeMessage(1, rejmsg);
      }
      if (msgid != 0L) {
        output.writeUInt64(2, msgid);
      }
      if (timestamp != 0) {
        output.writeInt32(3, timestamp);
      }
      if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, txhydata);
      }
      if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, voipupdata);
      }
      // Unknown fields kept from parsing are written after all known fields.
      super.writeTo(output);
    }

    @Override
    public PVPushkitMutiRejectData mergeFrom(
        final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of the input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Fields not listed here are kept in unknownFieldData and written back by
            // super.writeTo, so a parse and reserialize round trip keeps them. A false return, for
            // an end-group tag, stops parsing at that point.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2, (1 << 3) | 2, a length-delimited embedded message.
          // An existing rejmsg is reused, so a second field 1 in the same input merges into it
          // rather than replacing it.
          case 10: {
            if (rejmsg == null) {
              rejmsg = new PVMergeRejectMsg();
            }
            input.readMessage(rejmsg);
            break;
          }
          case 16: {
            // Tag 16 is (2 << 3) | 0, a varint. If it is repeated, the last value read wins.
            msgid = input.readUInt64();
            break;
          }
          case 24: {
            timestamp = input.readInt32();
            break;
          }
          case 34: {
            // Tag 34 is (4 << 3) | 2. readBytes replaces the array, so if field 4 appears twice
            // only the last value is kept.
            txhydata = input.readBytes();
            break;
          }
          case 42: {
            voipupdata = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Reads from the current position of input until readTag returns 0 or an end-group tag is met.
     */
    public static PVPushkitMutiRejectData parseFrom(
        final CodedInputByteBufferNano input)
        throws IOException {
      return new PVPushkitMutiRejectData().mergeFrom(input);
    }
  }

  /**
   * This has the same layout and field numbers as PVPushkitMutiRejectData, with accmsg as field 1.
   */
  public static final class PVPushkitMutiAccecptData extends
      ExtendableMessageNano<PVPushkitMutiAccecptData> {
    public PVMergeAcceptMsg accmsg;
    public long msgid;
    public int timestamp;
    public byte[] voipupdata;
    public byte[] txhydata;

    public static PVPushkitMutiAccecptData[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitMutiAccecptData[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile PVPushkitMutiAccecptData[] _emptyArray;

    public PVPushkitMutiAccecptData() {
      clear();
    }

    public static PVPushkitMutiAccecptData parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVPushkitMutiAccecptData(),
          data);
    }

    public PVPushkitMutiAccecptData clear() {
      accmsg = null;
      msgid = 0L;
      timestamp = 0;
      voipupdata = WireFormatNano.EMPTY_BYTES;
      txhydata = WireFormatNano.EMPTY_BYTES;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (accmsg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, accmsg);
      }
      if (msgid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
      }
      if (timestamp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
      }
      if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
      }
      if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
      }
      return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if (accmsg != null) {
        output.writeMessage(1, accmsg);
      }
      if (msgid != 0L) {
        output.writeUInt64(2, msgid);
      }
      if (timestamp != 0) {
        output.writeInt32(3, timestamp);
      }
      if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, txhydata);
      }
      if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, voipupdata);
      }
      super.writeTo(output);
    }

    @Override
    public PVPushkitMutiAccecptData mergeFrom(
        final CodedInputByteBufferNano input) throws IOException {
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
            if (accmsg == null) {
              accmsg = new PVMergeAcceptMsg();
            }
            input.readMessage(accmsg);
            break;
          }
          case 16: {
            msgid = input.readUInt64();
            break;
          }
          case 24: {
            timestamp = input.readInt32();
            break;
          }
          case 34: {
            txhydata = input.readBytes();
            break;
          }
          case 42: {
            voipupdata = input.readBytes();
            break;
          }
        }
      }
    }

    public static PVPushkitMutiAccecptData parseFrom(
        final CodedInputByteBufferNano input)
        throws IOException {
      return new PVPushkitMutiAccecptData().mergeFrom(input);
    }
  }

  /**
   * This has the same first three fields as the other push messages but no byte fields, so tags 34
   * and 42 are stored as unknown fields here.
   */
  public static final class PVPushkitAddData extends
      ExtendableMessageNano<PVPushkitAddData> {
    public PVMergeAddMsg addmsg;
    public long msgid;
    public int timestamp;

    public static PVPushkitAddData[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitAddData[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile PVPushkitAddData[] _emptyArray;

    public PVPushkitAddData() {
      clear();
    }

    public static PVPushkitAddData parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVPushkitAddData(), data);
    }

    public PVPushkitAddData clear() {
      addmsg = null;
      msgid = 0L;
      timestamp = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (addmsg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, addmsg);
      }
      if (msgid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
      }
      if (timestamp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if (addmsg != null) {
        output.writeMessage(1, addmsg);
      }
      if (msgid != 0L) {
        output.writeUInt64(2, msgid);
      }
      if (timestamp != 0) {
        output.writeInt32(3, timestamp);
      }
      super.writeTo(output);
    }

    @Override
    public PVPushkitAddData mergeFrom(
        final CodedInputByteBufferNano input) throws IOException {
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
            if (addmsg == null) {
              addmsg = new PVMergeAddMsg();
            }
            input.readMessage(addmsg);
            break;
          }
          case 16: {
            msgid = input.readUInt64();
            break;
          }
          case 24: {
            timestamp = input.readInt32();
            break;
          }
        }
      }
    }

    public static PVPushkitAddData parseFrom(
        final CodedInputByteBufferNano input)
        throws IOException {
      return new PVPushkitAddData().mergeFrom(input);
    }
  }

  /**
   * This has the same layout and field numbers as PVPushkitMutiRejectData, with createmsg as field
   * 1.
   */
  public static final class PVPushkitCreateData extends
      ExtendableMessageNano<PVPushkitCreateData> {
    public PVMergeCreateMsg createmsg;
    public long msgid;
    public int timestamp;
    public byte[] voipupdata;
    public byte[] txhydata;

    public static PVPushkitCreateData[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitCreateData[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile PVPushkitCreateData[] _emptyArray;

    public PVPushkitCreateData() {
      clear();
    }

    public static PVPushkitCreateData parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVPushkitCreateData(),
          data);
    }

    public PVPushkitCreateData clear() {
      createmsg = null;
      msgid = 0L;
      timestamp = 0;
      voipupdata = WireFormatNano.EMPTY_BYTES;
      txhydata = WireFormatNano.EMPTY_BYTES;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (createmsg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, createmsg);
      }
      if (msgid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
      }
      if (timestamp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
      }
      if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
      }
      if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
      }
      return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if (createmsg != null) {
        output.writeMessage(1, createmsg);
      }
      if (msgid != 0L) {
        output.writeUInt64(2, msgid);
      }
      if (timestamp != 0) {
        output.writeInt32(3, timestamp);
      }
      if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, txhydata);
      }
      if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, voipupdata);
      }
      super.writeTo(output);
    }

    @Override
    public PVPushkitCreateData mergeFrom(
        final CodedInputByteBufferNano input) throws IOException {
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
            if (createmsg == null) {
              createmsg = new PVMergeCreateMsg();
            }
            input.readMessage(createmsg);
            break;
          }
          case 16: {
            msgid = input.readUInt64();
            break;
          }
          case 24: {
            timestamp = input.readInt32();
            break;
          }
          case 34: {
            txhydata = input.readBytes();
            break;
          }
          case 42: {
            voipupdata = input.readBytes();
            break;
          }
        }
      }
    }

    public static PVPushkitCreateData parseFrom(
        final CodedInputByteBufferNano input)
        throws IOException {
      return new PVPushkitCreateData().mergeFrom(input);
    }
  }

  /**
   * wording and buff are kept as raw bytes, and no character set is applied to them in this class.
   */
  public static final class PVPushkitMissCallData extends
      ExtendableMessageNano<PVPushkitMissCallData> {
    public byte[] wording;
    public long convid;
    public byte[] buff;
    public long senderid;
    public int timestamp;
    public int invitetype;
    public long invitevid;

    public static PVPushkitMissCallData[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PVPushkitMissCallData[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile PVPushkitMissCallData[] _emptyArray;

    public PVPushkitMissCallData() {
      clear();
    }

    public static PVPushkitMissCallData parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PVPushkitMissCallData(),
          data);
    }

    public PVPushkitMissCallData clear() {
      wording = WireFormatNano.EMPTY_BYTES;
      convid = 0L;
      buff = WireFormatNano.EMPTY_BYTES;
      senderid = 0L;
      timestamp = 0;
      invitetype = 0;
      invitevid = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, wording);
      }
      if (convid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
      }
      if (!Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
      }
      if (senderid != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, senderid);
      }
      if (timestamp != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, timestamp);
      }
      // invitetype is int32, so a negative value is sign-extended and costs 10 bytes plus the tag
      // byte.
      if (invitetype != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, invitetype);
      }
      if (invitevid != 0L) {
        // invitevid is written as uint64. A negative long keeps its bits but always takes the
        // 10-byte maximum.
        size += CodedOutputByteBufferNano.computeUInt64Size(7, invitevid);
      }
      return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, wording);
      }
      if (convid != 0L) {
        output.writeUInt64(2, convid);
      }
      if (!Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, buff);
      }
      if (senderid != 0L) {
        output.writeUInt64(4, senderid);
      }
      if (timestamp != 0) {
        output.writeInt32(5, timestamp);
      }
      if (invitetype != 0) {
        output.writeInt32(6, invitetype);
      }
      if (invitevid != 0L) {
        output.writeUInt64(7, invitevid);
      }
      super.writeTo(output);
    }

    @Override
    public PVPushkitMissCallData mergeFrom(
        final CodedInputByteBufferNano input) throws IOException {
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
            wording = input.readBytes();
            break;
          }
          case 16: {
            convid = input.readUInt64();
            break;
          }
          // Tag 26 is field 3, length-delimited. Tags 32, 40, 48 and 56 are fields 4 to 7, each a
          // varint.
          case 26: {
            buff = input.readBytes();
            break;
          }
          case 32: {
            senderid = input.readUInt64();
            break;
          }
          case 40: {
            timestamp = input.readInt32();
            break;
          }
          case 48: {
            invitetype = input.readInt32();
            break;
          }
          case 56: {
            invitevid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static PVPushkitMissCallData parseFrom(
        final CodedInputByteBufferNano input)
        throws IOException {
      return new PVPushkitMissCallData().mergeFrom(input);
    }
  }
}
