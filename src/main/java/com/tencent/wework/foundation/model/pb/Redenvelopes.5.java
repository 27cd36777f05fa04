package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Each nested class is a protobuf nano message. A field holding its default value (zero, empty
 * string, empty bytes) is never written, so after parsing, "absent" and "default" cannot be told
 * apart.
 */
public interface Redenvelopes {
  public static final class GetLiShiInfoResp extends
      ExtendableMessageNano<GetLiShiInfoResp> {
    /**
     * volatile together with the second null check under the shared lock ensures only one empty
     * array is created, and that other threads see it fully built.
     */
    private static volatile GetLiShiInfoResp[] _emptyArray;
    public static GetLiShiInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiShiInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetLiShiInfoResp() {
      clear();
    }

    public GetLiShiInfoResp clear() {
      title = WireFormatNano.EMPTY_BYTES;
      totalnum = 0L;
      totalamount = 0L;
      sendervid = 0L;
      tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
      status = 0;
      unknownFieldData = null;
      // -1 marks the cached size as not yet computed, so the next size request recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Arrays.equals compares contents, so any zero-length title is skipped, not only the shared
      // EMPTY_BYTES instance.
      if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, title);
      }
      if (totalnum != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, totalnum);
      }
      if (totalamount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(3, totalamount);
      }
      if (sendervid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, sendervid);
      }
      {
        // Field 5 is written unpacked, so each element costs its varint plus its own one-byte tag
        // (40 fits in one byte). For example, {1, 300} takes 1 + 2 data bytes plus 2 tag bytes, 5
        // in total.
        int dataSize = 0;
        if (tovidlist != null && tovidlist.length > 0) {
          for (int i = 0; i < tovidlist.length; i++) {
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt64SizeNoTag(tovidlist[i]);
          }
          size += dataSize;
          size += 1 * tovidlist.length;
        }
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(6, status);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!Arrays.equals(title, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, title);
      }
      if (totalnum != 0L) {
        output.writeUInt64(2, totalnum);
      }
      if (totalamount != 0L) {
        output.writeUInt64(3, totalamount);
      }
      if (sendervid != 0L) {
        output.writeUInt64(4, sendervid);
      }
      if (tovidlist != null && tovidlist.length > 0) {
        for (int i = 0; i < tovidlist.length; i++) {
          output.writeUInt64(5, tovidlist[i]);
        }
      }
      if (status != 0) {
        output.writeUInt32(6, status);
      }
      // Unknown fields kept from parsing are written after the known fields.
      super.writeTo(output);
    }

    public byte[] title;
    public long totalnum;
    public long totalamount;
    public long sendervid;
    public long[] tovidlist;
    public int status;

    @Override
    public GetLiShiInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Tag 0 means the end of input. storeUnknownField returns false on a tag that ends the
      // current group, which also stops parsing. Any other unrecognised tag is kept so it survives
      // re-serialisation.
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
            title = input.readBytes();
            break;
          }
          case 16: {
            // uint64 values are held in a signed long. Values above Long.MAX_VALUE read back as
            // negative, and a negative value is sized and written as a 10-byte varint.
            totalnum = input.readUInt64();
            break;
          }
          case 24: {
            totalamount = input.readUInt64();
            break;
          }
          case 32: {
            sendervid = input.readUInt64();
            break;
          }
          // Tag 40 is field 5 sent as separate varints ((5 << 3) | 0). Tag 42 below is the same
          // field in packed form ((5 << 3) | 2). A reader has to accept both.
          case 40: {
            // Counts how many copies of tag 40 follow in a row, starting with the current one, and
            // leaves the input where it was. This lets the array be sized once instead of growing
            // per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
            int i = tovidlist == null ? 0 : tovidlist.length;
            // Values are appended to any existing tovidlist rather than replacing it. Merging two
            // messages, or one message whose field 5 arrives in several runs, gives their
            // concatenation.
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tovidlist, 0, newArray, 0, i);
            }
            // Every element except the last consumes the tag of the next copy. The outer loop's
            // readTag then picks up whatever follows the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt64();
            tovidlist = newArray;
            break;
          }
          // Tag 42 carries a byte length followed by back-to-back varints with no per-element
          // tags.
          case 42: {
            int length = input.readRawVarint32();
            // The limit confines reads to this packed block so the counting pass stops at its end.
            // popLimit must run after the reads to restore the outer message's bounds.
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            // First pass only counts varints. rewindToPosition then returns to the block start so
            // the second pass can store the values.
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = tovidlist == null ? 0 : tovidlist.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tovidlist, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            tovidlist = newArray;
            input.popLimit(limit);
            break;
          }
          // Tag 48 is field 6 as a varint. It is read as uint32 into an int, so values above
          // Integer.MAX_VALUE appear negative.
          case 48: {
            status = input.readUInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete message from the whole array. Malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static GetLiShiInfoResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiShiInfoResp(), data);
    }

    public static GetLiShiInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetLiShiInfoResp().mergeFrom(input);
    }
  }

  public static final class GetLiShiInfoReq extends
      ExtendableMessageNano<GetLiShiInfoReq> {
    private static volatile GetLiShiInfoReq[] _emptyArray;
    public static GetLiShiInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiShiInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetLiShiInfoReq() {
      clear();
    }

    public GetLiShiInfoReq clear() {
      lishiconfigid = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // lishiconfigid is dereferenced here, so it must be non-null when sizing or writing. clear()
      // sets it to "".
      if (!this.lishiconfigid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.lishiconfigid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.lishiconfigid.equals("")) {
        output.writeString(1, this.lishiconfigid);
      }
      super.writeTo(output);
    }

    public String lishiconfigid;

    @Override
    public GetLiShiInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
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
            lishiconfigid = input.readString();
            break;
          }
        }
      }
    }

    public static GetLiShiInfoReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiShiInfoReq(), data);
    }

    public static GetLiShiInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetLiShiInfoReq().mergeFrom(input);
    }
  }
  public static final class ShareHongBaoResp extends
      ExtendableMessageNano<ShareHongBaoResp> {
    private static volatile ShareHongBaoResp[] _emptyArray;
    public static ShareHongBaoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareHongBaoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareHongBaoResp() {
      clear();
    }

    public ShareHongBaoResp clear() {
      url = "";
      groupName = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // url and groupName must be non-null here for the same reason. clear() sets both to "".
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.url);
      }
      if (!this.groupName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.groupName);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (!this.groupName.equals("")) {
        output.writeString(2, this.groupName);
      }
      super.writeTo(output);
    }

    public String url;
    public String groupName;

    @Override
    public ShareHongBaoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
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
            url = input.readString();
            break;
          }
          case 18: {
            groupName = input.readString();
            break;
          }
        }
      }
    }

    public static ShareHongBaoResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareHongBaoResp(), data);
    }

    public static ShareHongBaoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ShareHongBaoResp().mergeFrom(input);
    }
  }

  public static final class ShareHongBaoReq extends
      ExtendableMessageNano<ShareHongBaoReq> {
    private static volatile ShareHongBaoReq[] _emptyArray;
    public static ShareHongBaoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareHongBaoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareHongBaoReq() {
      clear();
    }

    public ShareHongBaoReq clear() {
      hongbaoid = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hongbaoid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hongbaoid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.hongbaoid.equals("")) {
        output.writeString(1, this.hongbaoid);
      }
      super.writeTo(output);
    }

    public String hongbaoid;

    @Override
    public ShareHongBaoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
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
            hongbaoid = input.readString();
            break;
          }
        }
      }
    }

    public static ShareHongBaoReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareHongBaoReq(), data);
    }

    public static ShareHongBaoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ShareHongBaoReq().mergeFrom(input);
    }
  }

}
