package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public interface WwMessage {

  public static final class MessageExtras extends ExtendableMessageNano<MessageExtras> {
    private static volatile MessageExtras[] _emptyArray;
    public long[] readuins;
    public long receiver;
    public String sendername;
    public long[] unreaduins;
    public boolean isAlertReachedReaded;
    public long sendErrorCode;
    public boolean disableDataDetector;
    public byte[] openapiAssociateKey;
    public long openapiAssociateType;
    public int decryptRet;
    public boolean firstSentMessageThatDay;
    public boolean receiptModeEntry;
    public int revokeTime;
    public com.tencent.weworklocal.foundation.model.pb.WwMessage.VoiceTransInfo voiceTextInfo;
    public boolean isSvrFail;
    /**
     * revokeTime and orderTime are carried as uint32 in a Java int. Values above 2147483647 read
     * back as negative.
     */
    public int orderTime;
    public long topMsgCreatorId;
    public boolean isCancelSend;
    public long updateMsgRemoteId;
    public long[] noneedreaduins;
    public boolean isSphLiveStop;
    public byte[] msgSentErrorMsg;
    public boolean isSendBeforeNetFinished;
    public boolean isNativeSendMessage;

    /**
     * This uses double-checked locking on the volatile field, so every caller shares one
     * zero-length array.
     */
    public static MessageExtras[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MessageExtras[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * clear() sets the non-zero defaults, such as decryptRet -1 and isSendBeforeNetFinished true.
     * Plain field initialization would miss them.
     */
    public MessageExtras() {
      clear();
    }
    public MessageExtras clear() {
      readuins = WireFormatNano.EMPTY_LONG_ARRAY;
      receiver = 0L;
      sendername = "";
      unreaduins = WireFormatNano.EMPTY_LONG_ARRAY;
      isAlertReachedReaded = false;
      sendErrorCode = 0L;
      disableDataDetector = false;
      openapiAssociateKey = WireFormatNano.EMPTY_BYTES;
      openapiAssociateType = 0L;
      // The default is -1, not 0, so 0 is a real value and is written. Only -1 is left off the
      // wire, and a reader that finds no field 11 gets -1 back.
      decryptRet = -1;
      firstSentMessageThatDay = false;
      receiptModeEntry = false;
      revokeTime = 0;
      voiceTextInfo = null;
      isSvrFail = false;
      orderTime = 0;
      topMsgCreatorId = 0L;
      isCancelSend = false;
      updateMsgRemoteId = 0L;
      noneedreaduins = WireFormatNano.EMPTY_LONG_ARRAY;
      isSphLiveStop = false;
      msgSentErrorMsg = WireFormatNano.EMPTY_BYTES;
      // The default is true, so only false is written. A reader that finds no field 1000 gets true
      // back.
      isSendBeforeNetFinished = true;
      isNativeSendMessage = false;
      // cachedSize -1 marks the size as not yet computed, so a cleared message is measured again
      // before it is used.
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // The size starts from the unknown fields held by the superclass. These are emitted last by
      // super.writeTo.
      int size = super.computeSerializedSize();
      if (this.readuins != null && this.readuins.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.readuins.length; i++) {
          dataSize += CodedOutputByteBufferNano
              .computeUInt64SizeNoTag(this.readuins[i]);
        }
        size += dataSize;
        // The repeated fields are written unpacked, one tag per element, so each element adds its
        // own tag byte. Three readuins of value 1 cost 3 data bytes plus 3 tag bytes.
        size += 1 * this.readuins.length;
      }
      if (this.receiver != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.receiver);
      }
      // sendername must be non-null. equals is called on it, so null throws NullPointerException
      // here and in writeTo.
      if (!this.sendername.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.sendername);
      }
      if (this.unreaduins != null && this.unreaduins.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.unreaduins.length; i++) {
          dataSize += CodedOutputByteBufferNano
              .computeUInt64SizeNoTag(this.unreaduins[i]);
        }
        size += dataSize;
        size += 1 * this.unreaduins.length;
      }
      if (this.isAlertReachedReaded != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.isAlertReachedReaded);
      }
      if (this.sendErrorCode != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(7, this.sendErrorCode);
      }
      if (this.disableDataDetector != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.disableDataDetector);
      }
      // An empty key is treated as absent and is not serialized. The same holds for
      // msgSentErrorMsg.
      if (!Arrays.equals(this.openapiAssociateKey, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(9, this.openapiAssociateKey);
      }
      if (this.openapiAssociateType != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(10, this.openapiAssociateType);
      }
      if (this.decryptRet != -1) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.decryptRet);
      }
      if (this.firstSentMessageThatDay != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.firstSentMessageThatDay);
      }
      if (this.receiptModeEntry != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.receiptModeEntry);
      }
      if (this.revokeTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(19, this.revokeTime);
      }
      if (this.voiceTextInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(20, this.voiceTextInfo);
      }
      if (this.isSvrFail != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(21, this.isSvrFail);
      }
      if (this.orderTime != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(22, this.orderTime);
      }
      if (this.topMsgCreatorId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(24, this.topMsgCreatorId);
      }
      if (this.isCancelSend != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(25, this.isCancelSend);
      }
      if (this.updateMsgRemoteId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(26, this.updateMsgRemoteId);
      }
      if (this.noneedreaduins != null && this.noneedreaduins.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.noneedreaduins.length; i++) {
          dataSize += CodedOutputByteBufferNano
              .computeUInt64SizeNoTag(this.noneedreaduins[i]);
        }
        size += dataSize;
        // The tag for field 27 is 216 (27 << 3 | 0). That is at least 128, so its varint takes two
        // bytes per element. Fields 2 and 5 use tags 16 and 40, which fit in one byte each.
        size += 2 * this.noneedreaduins.length;
      }
      if (this.isSphLiveStop != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(28, this.isSphLiveStop);
      }
      if (!Arrays.equals(this.msgSentErrorMsg, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(33, this.msgSentErrorMsg);
      }
      // The check is inverted to match the true default. It must stay in step with clear() and the
      // check in writeTo.
      if (this.isSendBeforeNetFinished != true) {
        size += CodedOutputByteBufferNano.computeBoolSize(1000, this.isSendBeforeNetFinished);
      }
      if (this.isNativeSendMessage != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(1001, this.isNativeSendMessage);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.readuins != null && this.readuins.length > 0) {
        for (int i = 0; i < this.readuins.length; i++) {
          output.writeUInt64(2, this.readuins[i]);
        }
      }
      if (this.receiver != 0L) {
        output.writeUInt64(3, this.receiver);
      }
      if (!this.sendername.equals("")) {
        output.writeString(4, this.sendername);
      }
      if (this.unreaduins != null && this.unreaduins.length > 0) {
        for (int i = 0; i < this.unreaduins.length; i++) {
          output.writeUInt64(5, this.unreaduins[i]);
        }
      }
      if (this.isAlertReachedReaded != false) {
        output.writeBool(6, this.isAlertReachedReaded);
      }
      if (this.sendErrorCode != 0L) {
        output.writeUInt64(7, this.sendErrorCode);
      }
      if (this.disableDataDetector != false) {
        output.writeBool(8, this.disableDataDetector);
      }
      if (!Arrays.equals(this.openapiAssociateKey, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(9, this.openapiAssociateKey);
      }
      if (this.openapiAssociateType != 0L) {
        output.writeUInt64(10, this.openapiAssociateType);
      }
      if (this.decryptRet != -1) {
        output.writeInt32(11, this.decryptRet);
      }
      if (this.firstSentMessageThatDay != false) {
        output.writeBool(12, this.firstSentMessageThatDay);
      }
      if (this.receiptModeEntry != false) {
        output.writeBool(13, this.receiptModeEntry);
      }
      if (this.revokeTime != 0) {
        output.writeUInt32(19, this.revokeTime);
      }
      if (this.voiceTextInfo != null) {
        output.writeMessage(20, this.voiceTextInfo);
      }
      if (this.isSvrFail != false) {
        output.writeBool(21, this.isSvrFail);
      }
      if (this.orderTime != 0) {
        output.writeUInt32(22, this.orderTime);
      }
      if (this.topMsgCreatorId != 0L) {
        output.writeUInt64(24, this.topMsgCreatorId);
      }
      if (this.isCancelSend != false) {
        output.writeBool(25, this.isCancelSend);
      }
      if (this.updateMsgRemoteId != 0L) {
        output.writeUInt64(26, this.updateMsgRemoteId);
      }
      if (this.noneedreaduins != null && this.noneedreaduins.length > 0) {
        for (int i = 0; i < this.noneedreaduins.length; i++) {
          output.writeUInt64(27, this.noneedreaduins[i]);
        }
      }
      if (this.isSphLiveStop != false) {
        output.writeBool(28, this.isSphLiveStop);
      }
      if (!Arrays.equals(this.msgSentErrorMsg, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(33, this.msgSentErrorMsg);
      }
      if (this.isSendBeforeNetFinished != true) {
        output.writeBool(1000, this.isSendBeforeNetFinished);
      }
      if (this.isNativeSendMessage != false) {
        output.writeBool(1001, this.isNativeSendMessage);
      }
      // Unknown fields go after all known ones, matching the size counted in
      // computeSerializedSize.
      super.writeTo(output);
    }

    public static MessageExtras parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // The whole byte array must hold one message. Malformed input throws
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new MessageExtras(), data);
    }

    public static MessageExtras parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Parsing stops at tag 0 or an end-group tag, so the caller decides how much of the stream
      // belongs to this message.
      return new MessageExtras().mergeFrom(input);
    }

    @Override
    public MessageExtras mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of input or of the current length limit.
          case 0:
            return this;
          default: {
            // storeUnknownField returns false on an end-group tag, and that ends this message.
            // Other unknown fields are kept and written back by super.writeTo.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // These are unpacked elements. getRepeatedFieldArrayLength counts this tag and the same
          // tags that follow it in a row. New values are appended to any already present, so
          // merging twice concatenates the two lists.
          case 16: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = this.readuins == null ? 0 : this.readuins.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.readuins, 0, newArray, 0, i);
            }
            // Every element but the last consumes the next tag, which is known to repeat this one.
            // The last element leaves the following tag for the outer readTag, so no field is
            // skipped.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            this.readuins = newArray;
            break;
          }
          // This is the packed form of field 2. It is accepted on input even though writeTo only
          // emits the unpacked form. The varints inside the length are counted first, then the
          // position is rewound so the array can be sized exactly before it is filled.
          case 18: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.readuins == null ? 0 : this.readuins.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.readuins, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            this.readuins = newArray;
            // The limit must be popped only after every packed value is read. Popping it earlier
            // would let the reads run into the next field.
            input.popLimit(limit);
            break;
          }
          case 24: {
            this.receiver = input.readUInt64();
            break;
          }
          case 34: {
            this.sendername = input.readString();
            break;
          }
          case 40: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
            int i = this.unreaduins == null ? 0 : this.unreaduins.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.unreaduins, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            this.unreaduins = newArray;
            break;
          }
          case 42: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.unreaduins == null ? 0 : this.unreaduins.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.unreaduins, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            this.unreaduins = newArray;
            input.popLimit(limit);
            break;
          }
          case 48: {
            this.isAlertReachedReaded = input.readBool();
            break;
          }
          case 56: {
            this.sendErrorCode = input.readUInt64();
            break;
          }
          case 64: {
            this.disableDataDetector = input.readBool();
            break;
          }
          case 74: {
            this.openapiAssociateKey = input.readBytes();
            break;
          }
          case 80: {
            this.openapiAssociateType = input.readUInt64();
            break;
          }
          // Only -1, 0 and 1 are taken into decryptRet. Any other value is rewound and kept as an
          // unknown field, so it survives a round trip through writeTo while decryptRet keeps its
          // earlier value.
          case 88: {
            int position = input.getPosition();
            int value = input.readInt32();
            switch (value) {
              case -1:
              case 0:
              case 1:
                this.decryptRet = value;
                break;
              default:
                input.rewindToPosition(position);
                storeUnknownField(input, tag);
                break;
            }
            break;
          }
          case 96: {
            this.firstSentMessageThatDay = input.readBool();
            break;
          }
          case 104: {
            this.receiptModeEntry = input.readBool();
            break;
          }
          case 152: {
            this.revokeTime = input.readUInt32();
            break;
          }
          // A repeated field 20 merges into the existing VoiceTransInfo instead of replacing it,
          // following protobuf merge rules.
          case 162: {
            if (this.voiceTextInfo == null) {
              this.voiceTextInfo = new com.tencent.weworklocal.foundation.model.pb.WwMessage.VoiceTransInfo();
            }
            input.readMessage(this.voiceTextInfo);
            break;
          }
          case 168: {
            this.isSvrFail = input.readBool();
            break;
          }
          case 176: {
            this.orderTime = input.readUInt32();
            break;
          }
          case 192: {
            this.topMsgCreatorId = input.readUInt64();
            break;
          }
          case 200: {
            this.isCancelSend = input.readBool();
            break;
          }
          case 208: {
            this.updateMsgRemoteId = input.readUInt64();
            break;
          }
          case 216: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 216);
            int i = this.noneedreaduins == null ? 0 : this.noneedreaduins.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.noneedreaduins, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            this.noneedreaduins = newArray;
            break;
          }
          case 218: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.noneedreaduins == null ? 0 : this.noneedreaduins.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.noneedreaduins, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readUInt64();
            }
            this.noneedreaduins = newArray;
            input.popLimit(limit);
            break;
          }
          case 224: {
            this.isSphLiveStop = input.readBool();
            break;
          }
          // 266 is the tag for field 33 with length-delimited wire type (33 << 3 | 2).
          case 266: {
            this.msgSentErrorMsg = input.readBytes();
            break;
          }
          // 8000 is the tag for field 1000 as a varint (1000 << 3 | 0). 8008 is the tag for field
          // 1001.
          case 8000: {
            this.isSendBeforeNetFinished = input.readBool();
            break;
          }
          case 8008: {
            this.isNativeSendMessage = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * deviceType is meant to hold one of the EM_DOC_ constants. 0 is the default and is never
   * written.
   */
  public static final class MailDocClearCache extends ExtendableMessageNano<MailDocClearCache> {

    public static final int EM_DOC_ANDROID = 1;
    public static final int EM_DOC_IOS = 2;
    public static final int EM_DOC_PC = 3;
    public static final int EM_DOC_MAC = 4;
    private static volatile MailDocClearCache[] _emptyArray;
    public int deviceType;

    public static MailDocClearCache[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MailDocClearCache[0];
          }
        }
      }
      return _emptyArray;
    }

    public MailDocClearCache() {
      clear();
    }
    public MailDocClearCache clear() {
      deviceType = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A zero deviceType is omitted, so a reader cannot tell it from an unset field.
      if (this.deviceType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.deviceType);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.deviceType != 0) {
        output.writeUInt32(1, this.deviceType);
      }
      super.writeTo(output);
    }

    public static MailDocClearCache parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MailDocClearCache(), data);
    }

    public static MailDocClearCache parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MailDocClearCache().mergeFrom(input);
    }

    @Override
    public MailDocClearCache mergeFrom(
            CodedInputByteBufferNano input)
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
          // Any uint32 is accepted here. Unlike decryptRet, values outside the EM_DOC_ constants
          // are not sent to the unknown fields.
          case 8: {
            this.deviceType = input.readUInt32();
            break;
          }
        }
      }
    }
  }
}
